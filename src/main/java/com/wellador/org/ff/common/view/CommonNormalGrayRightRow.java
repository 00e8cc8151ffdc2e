/*
 * A label and value row: construction inflates the layout into this RelativeLayout, reads a label,
 * content and two divider flags from the CommonNormalGray attribute set, and writes them into the
 * child views. The child views are looked up once in initViews, and every public getter and setter
 * works on those stored fields.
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
 * function: 名称+value
 */
public class CommonNormalGrayRightRow extends RelativeLayout {

    private View rootView;
    TextView tvName;
    TextView tvRowContent;
    View upDivider;
    View downDivider;
    private String hintName;
    private String contentText;
    private boolean upDividerVisible;
    private boolean downDividerVisible;

    public CommonNormalGrayRightRow(Context context) {
        super(context);
        initAttributes(null);
    }

    public CommonNormalGrayRightRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_common_normal_gery_right_row, this, false);
        addView(rootView);
        // This row shares its styleable with CommonNormalGrayRow and reads the same indexes, so
        // one set of XML attributes configures either row.
        TypedArray a = getContext().obtainStyledAttributes(attrs, com.lima.itelematics.R.styleable.CommonNormalGray);
        hintName = a.getString(3);
        contentText = a.getString(2);
        // Both flags default to false, so the dividers stay GONE unless the XML turns them on.
        upDividerVisible = a.getBoolean(4, false);
        downDividerVisible = a.getBoolean(0, false);
        a.recycle();
        initViews();
    }

    private void initViews() {
        tvName = (TextView) rootView.findViewById(R.id.tv_name);
        tvRowContent = (TextView) rootView.findViewById(R.id.tv_row_content);
        upDivider = rootView.findViewById(R.id.view_up_divider);
        downDivider = rootView.findViewById(R.id.view_down_divider);

        tvName.setText(hintName);
        tvRowContent.setText(contentText);
        upDivider.setVisibility(upDividerVisible ? VISIBLE : GONE);
        downDivider.setVisibility(downDividerVisible ? VISIBLE : GONE);
    }

    public String getContentText() {
        // Returns the shown value as a String; text that was cleared or set to null comes back as
        // an empty string.
        return tvRowContent.getText().toString();
    }

    public void setContentText(CharSequence text) {
        tvRowContent.setText(text);
    }

    public void setHintName(CharSequence text) {
        // Replaces only the displayed label; the hintName field keeps the XML value.
        tvName.setText(text);
    }

    public void setContentTextColor(int colorId) {
        // Takes a resolved color value, not a resource id; a resource id passed here would be read
        // as a raw ARGB int.
        tvRowContent.setTextColor(colorId);
    }

    public void setContentTextVisible(int visibility) {
        // Expects View.VISIBLE, INVISIBLE or GONE; only the value view changes and the label
        // stays.
        tvRowContent.setVisibility(visibility);
    }


}
