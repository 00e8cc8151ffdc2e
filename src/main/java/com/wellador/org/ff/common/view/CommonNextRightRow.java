/*
 * Builds a row with a title, a right-hand content text, an optional required mark, an optional
 * arrow and two optional dividers. Construction inflates the layout and reads the attributes, and
 * bindViews applies them. After that, callers change the content's text, color and visibility, the
 * title and the arrow's visibility through the setters.
 */
package com.wellador.org.ff.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellador.org.ff.R;

/**
 * 带右箭头功能
 */

public class CommonNextRightRow extends RelativeLayout {
    TextView titleText, contentText, mustText;
    ImageView rightIcon;
    View downDivider, upDivider;

    private View rootView;
    /**
     * 标题文字
     */
    private String titleValue;
    /**
     * 标题内容
     */
    private String contentValue;
    /**
     * 是否显示上分隔符
     */
    private boolean showUpDivider;
    /**
     * 是否显示下分隔符
     */
    private boolean showDownDivider;
    /**
     * 必填项是否显示
     */
    private boolean showMustText;
    /**
     * 是否显示右边箭头
     */
    private boolean showRightIcon;

    public CommonNextRightRow(Context context) {
        super(context);
        // A null AttributeSet leaves every flag false, so the row starts with empty title and
        // content and no mark, arrow or dividers.
        readAttributes(null);
    }

    public CommonNextRightRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    /**
     * 读取属性
     *
     * @param attrs
     */
    private void readAttributes(AttributeSet attrs) {
        // Inflated with this view as parent for layout params, then added by hand.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_common_next_right_row, this, false);
        addView(rootView);

        // Read by position in the styleable array; recycle returns it to the pool, so no read may
        // follow it.
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, com.lima.itelematics.R.styleable.CommonNextRightRow);
        titleValue = attributes.getString(4);
        contentValue = attributes.getString(1);
        showUpDivider = attributes.getBoolean(5, false);
        showDownDivider = attributes.getBoolean(0, false);
        showMustText = attributes.getBoolean(2, false);
        showRightIcon = attributes.getBoolean(3, false);
        attributes.recycle();

        bindViews();
    }

    /**
     * 绑定视图
     */
    private void bindViews() {
        titleText = (TextView) rootView.findViewById(R.id.tv_name);
        contentText = (TextView) rootView.findViewById(R.id.tv_content);
        upDivider = rootView.findViewById(R.id.view_up_divider);
        downDivider = rootView.findViewById(R.id.view_down_divider);
        mustText = (TextView) rootView.findViewById(R.id.tv_must_next);
        rightIcon = (ImageView) rootView.findViewById(R.id.imgv_right);

        titleText.setText(titleValue);
        contentText.setText(contentValue);
        upDivider.setVisibility(showUpDivider ? VISIBLE : GONE);
        downDivider.setVisibility(showDownDivider ? VISIBLE : GONE);
        mustText.setVisibility(showMustText ? VISIBLE : GONE);
        // The arrow image is always set; the attribute only decides whether it is shown.
        rightIcon.setImageResource(R.drawable.enter);
        rightIcon.setVisibility(showRightIcon ? VISIBLE : GONE);
    }

    /**
     * 设置右边的文字
     *
     * @param content
     */
    public void setContentText(CharSequence content) {
        this.contentText.setText(content);
    }


    /**
     * 设置右边文字是否强调
     *
     * @param content     内容
     * @param emphasis    强调
     */
    public void setContentEmphasis(CharSequence content, boolean emphasis) {
        this.contentText.setText(content);
        // emphasis true picks deep_grey and false picks normal_black, so a call with false also
        // undoes an earlier emphasis.
        this.contentText.setTextColor(this.getResources().getColor(emphasis ? R.color.deep_grey : R.color.normal_black));
    }

    /**
     * 获取右边的文字
     */
    public CharSequence getContent() {
        // Returns the view's current text, which may be a styled CharSequence rather than a
        // String.
        return this.contentText.getText();
    }


    /**
     * 设置右边文字颜色
     *
     * @param color
     */
    public void setContentTextColor(int color) {
        this.contentText.setTextColor(color);
    }


    /**
     * 设置右边内容的隐藏
     *
     * @param eye :VISIBLE,GONE
     */
    public void setContentTextVisible(int eye) {
        // Takes a View visibility constant: GONE frees the space and INVISIBLE keeps it.
        this.contentText.setVisibility(eye);
    }


    /**
     * 设置左边的文字
     *
     * @param title
     */
    public void setTitle(String title) {
        titleText.setText(title);
    }


    /**
     * 设置右边图标是否展示
     *
     * @param eye
     */
    public void setRigntVisible(int eye) {
        // Takes the same visibility constants and overrides the arrow visibility set from the
        // attribute at construction.
        rightIcon.setVisibility(eye);
    }


}
