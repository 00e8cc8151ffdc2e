/*
 * A two-column row with a left label, a right value, an optional must-fill marker and an optional
 * icon, styled from XML attributes. Construction inflates the layout, binds the three TextViews
 * through ButterKnife, reads the attributes into fields, and then applyValues pushes them into the
 * views. The right text starts in the hint color and changes to rightColor only when setRightText
 * later gets a non-empty value. getRightText treats the XML default text as empty, so callers read
 * back only a value that was set afterwards.
 */
package com.wellador.org.ff.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.divider.DividerLinearLayout;
import com.wellador.org.ff.common.util.DensityUtils;

public class CommonNextTextRow extends DividerLinearLayout {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_must)
    TextView tvMust;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private String leftText;
    private String rightText;
    private boolean mustVisible;
    private int rightIconRes;
    private int leftColor;
    private int rightColor;
    private int hintColor;

    public CommonNextTextRow(Context context) {
        // Without attributes the row inflates and binds with the default values.
        super(context, null);
        initAttributes(null);
    }

    public CommonNextTextRow(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_common_next_text_row, this, false);
        addView(rootView);
        // Binding has to come before applyValues, because the bound fields are null until this
        // call.
        ButterKnife.bind(this, rootView);
        // Without an AttributeSet the theme-aware call is used; with one,
        // Resources.obtainAttributes resolves the raw values without applying the theme or a
        // style.
        TypedArray a = attrs == null
                ? getContext().obtainStyledAttributes(null, com.lima.itelematics.R.styleable.CommonNextTextRow)
                : getResources().obtainAttributes(attrs, com.lima.itelematics.R.styleable.CommonNextTextRow);
        leftText = a.getString(2);
        rightText = a.getString(5);
        mustVisible = a.getBoolean(1, false);
        rightIconRes = a.getResourceId(4, 0);
        // Each color falls back to a color resource when its attribute is absent.
        leftColor = a.getColor(3, ContextCompat.getColor(getContext(), R.color.normal_gery_plus));
        rightColor = a.getColor(6, ContextCompat.getColor(getContext(), R.color.normal_black));
        hintColor = a.getColor(0, ContextCompat.getColor(getContext(), R.color.edit_hint_color));
        a.recycle();
        applyValues();
    }

    private void applyValues() {
        setLeftText(leftText);
        setRightText(rightText);
        if (mustVisible) {
            tvMust.setText("*");
        }
        // A zero id means no icon was given; a non-zero id is drawn at the end of tvMust with a
        // 10dp gap, converted to pixels.
        if (rightIconRes != 0) {
            tvMust.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightIconRes, 0);
            tvMust.setCompoundDrawablePadding(DensityUtils.dp2px(getContext(), 10.0F));
        }
        tvLeft.setTextColor(leftColor);
        // This runs after setRightText, so the initial right text is drawn in hintColor even when
        // the XML supplied one.
        tvRight.setTextColor(hintColor);
    }

    public void setLeftText(String leftText) {
        // Null or empty input is ignored, so the previous label stays in place and is not cleared.
        if (!TextUtils.isEmpty(leftText)) tvLeft.setText(leftText);
    }

    public void setRightText(String rightText) {
        // Empty input leaves both the text and the color unchanged, so this method cannot clear
        // the value.
        if (!TextUtils.isEmpty(rightText)) {
            tvRight.setTextColor(rightColor);
            tvRight.setText(rightText);
        }
    }

    public String getRightText() {
        String text = tvRight.getText().toString();
        // The rightText field keeps the XML value, because the setter's parameter shadows it.
        // Example: with XML text "Select", a view still showing "Select" returns "", an empty view
        // returns "", and after setRightText("Beijing") it returns "Beijing".
        return TextUtils.equals(text, rightText) || TextUtils.isEmpty(text) ? "" : text;
    }
}
