/*
 * Builds a row with a head image, a title, a content text, an arrow icon and two optional
 * dividers. Both constructors run readAttributes, which inflates and attaches the layout and reads
 * the XML attributes into fields. It then calls bindViews, which looks up the children and pushes
 * those values into them. After construction, callers can swap the head image from a network URL
 * or a local Uri, or replace the content text. Those setters depend on the child views that
 * bindViews looks up.
 */
package com.wellador.org.ff.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.wellador.org.ff.R;
import com.wellador.org.ff.image.ImageLoader;

/**
 * 带头像，箭头，分割线的具体内容对象
 */
public class CommonHeadRow extends LinearLayout {
    private View rootView;
    TextView nameText, contentText;
    ImageView headIcon;
    View downDivider, upDivider;
    /**
     * 标题文字
     */
    private String titleText;
    /**
     * 标题内容
     */
    private String contentValue;
    /**
     * 默认icon
     */
    private int defaultIconRes;
    /**
     * 是否显示上分隔符
     */
    private boolean showUpDivider;
    /**
     * 是否显示下分隔符
     */
    private boolean showDownDivider;
    /**
     * context
     */
    Context context;

    public CommonHeadRow(Context context) {
        super(context);
        // With no AttributeSet, every getter falls back to its default, so the row starts with the
        // default photo, no title or content, and both dividers hidden.
        readAttributes(null);
        // readAttributes uses only getContext(), so this field is first needed by the Glide
        // setters.
        this.context = context;
    }

    public CommonHeadRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        this.context = context;
    }

    /**
     * 读取属性
     *
     * @param attrs
     */
    private void readAttributes(AttributeSet attrs) {
        // Inflating with this view as parent but attachToRoot false gives the root layout params
        // from this parent; addView then attaches it by hand.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_common_head_row, this, false);
        addView(rootView);

        // Values are read by position in the styleable array, and recycle must follow the last
        // read because the TypedArray goes back to a shared pool.
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, com.lima.itelematics.R.styleable.CommonHeadRow);
        defaultIconRes = attributes.getResourceId(1, R.drawable.the_default_photo_icon);
        titleText = attributes.getString(3);
        contentValue = attributes.getString(2);
        showUpDivider = attributes.getBoolean(4, false);
        showDownDivider = attributes.getBoolean(0, false);
        attributes.recycle();

        bindViews();
    }

    /**
     * 绑定界面视图
     */
    private void bindViews() {
        headIcon = (ImageView) rootView.findViewById(R.id.imgv_head);
        nameText = (TextView) rootView.findViewById(R.id.tv_name);
        contentText = (TextView) rootView.findViewById(R.id.tv_content);
        upDivider = rootView.findViewById(R.id.view_up_divider);
        downDivider = rootView.findViewById(R.id.view_down_divider);
        ImageView rightIcon = (ImageView) rootView.findViewById(R.id.imgv_right);

        headIcon.setImageResource(defaultIconRes);
        rightIcon.setImageResource(R.drawable.enter);
        nameText.setText(titleText);
        contentText.setText(contentValue);

        // GONE rather than INVISIBLE, so a hidden divider takes no space.
        upDivider.setVisibility(showUpDivider ? VISIBLE : GONE);
        downDivider.setVisibility(showDownDivider ? VISIBLE : GONE);
    }

    /**
     * 设置网络头像
     *
     * @param url 网络图片url
     */
    public void setNetHeadIcon(String url) {
        // Passes the URL, the default photo resource, the head image view and a further argument
        // to the shared ImageLoader, which does the loading.
        ImageLoader.getInstance().loadImage(url, R.drawable.the_default_photo_icon, headIcon, 4);
    }

    /**
     * 设置本地存储的圆形头像
     *
     * @param img
     */
    public void setCircularSDHeadIcon(Uri img) {
        // Glide shows the default photo while the Uri loads and again if loading fails, so this
        // call never leaves the head image blank.
        Glide.with(context)
                .load(img)
                .placeholder(R.drawable.the_default_photo_icon)
                .error(R.drawable.the_default_photo_icon)
                .into(headIcon);
    }


    /**
     * 设置本地存储的头像
     *
     * @param img 本地图片
     */
    public void setSquareSDHeadIcon(Uri img) {
        Glide.with(context)
                .load(img)
                .placeholder(R.drawable.the_default_photo_icon)
                .error(R.drawable.the_default_photo_icon)
                .into(headIcon);
    }

    public void setHintText(CharSequence signature) {
        // Writes to the same content view that the content attribute filled in bindViews.
        this.contentText.setText(signature);
    }
}
