/*
 * A label and value row configured from the CommonNormal attributes, with optional dividers above
 * and below. The constructors inflate the layout as a single child, read the title, content and
 * divider flags, and then initViews locates the child views and applies those values. The public
 * setters adjust colors, text and visibility on the stored views after construction.
 */
package com.wellador.org.ff.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellador.org.ff.R;

/**
 * 示例：left : right
 * 属性分别决定上下是否有divider
 */
public class CommonNormalRow extends RelativeLayout {

    private View rootView;
    TextView tvName;
    TextView tvRowContent;
    View upDivider;
    View downDivider;
    private String title;
    private String contentText;
    private boolean upDividerVisible;
    private boolean downDividerVisible;

    public CommonNormalRow(Context context) {
        super(context);
        initAttributes(null);
    }

    public CommonNormalRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_common_normal_row, this, false);
        addView(rootView);
        // The CommonNormal styleable uses different positions from CommonNormalGray: 2 for the
        // title, 1 for the content, and 3 and 0 for the dividers.
        TypedArray a = getContext().obtainStyledAttributes(attrs, com.lima.itelematics.R.styleable.CommonNormal);
        title = a.getString(2);
        contentText = a.getString(1);
        upDividerVisible = a.getBoolean(3, false);
        downDividerVisible = a.getBoolean(0, false);
        a.recycle();
        initViews();
    }

    private void initViews() {
        tvName = (TextView) rootView.findViewById(R.id.tv_name);
        tvRowContent = (TextView) rootView.findViewById(R.id.tv_row_content);
        upDivider = rootView.findViewById(R.id.view_up_divider);
        downDivider = rootView.findViewById(R.id.view_down_divider);

        tvName.setText(title);
        tvRowContent.setText(contentText);
        upDivider.setVisibility(upDividerVisible ? VISIBLE : GONE);
        downDivider.setVisibility(downDividerVisible ? VISIBLE : GONE);
    }

    public void setTitleColor(int colorId) {
        // This setter takes a color resource id and resolves it, while setContentTextColor takes a
        // ready color value, so swapping the kinds of argument gives a wrong color.
        tvName.setTextColor(getResources().getColor(colorId));
    }

    public void setContentText(CharSequence text) {
        tvRowContent.setText(text);
    }

    public void setContentTextColor(int colorId) {
        // The color value is applied as is, with no resource lookup.
        tvRowContent.setTextColor(colorId);
    }

    public void setContentTextVisible(int visibility) {
        // Only the value view is shown or hidden; the title keeps its own visibility.
        tvRowContent.setVisibility(visibility);
    }
}
