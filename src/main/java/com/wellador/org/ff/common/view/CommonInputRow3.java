/*
 * Builds a row with dividers, a left label, a right EditText and a required mark that can show a
 * star or a drawable. Construction inflates the layout, binds fields with ButterKnife and reads
 * the attributes. bindViews then applies them and sets up editability and a touch listener. Two
 * fields are shared with that listener: editable, and touchHandled, which lets the first touch
 * after editing is enabled restore focus.
 */
package com.wellador.org.ff.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.divider.DividerLinearLayout;
import com.wellador.org.ff.common.util.DensityUtils;

public class CommonInputRow3 extends DividerLinearLayout {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    EditText editRight;
    @BindView(R.id.tv_must)
    TextView tvMustFill;

    // 属性
    private String leftText, rightText, rightHint;
    private boolean showMustFill, editable;
    private int leftColor, rightColor, hintColor, mustDrawableRes;
    private int inputType;
    /**
     * False until the first touch on an editable field; setEditable(true) sets it back to false.
     */
    private boolean touchHandled;

    public CommonInputRow3(Context context) {
        super(context);
        readAttributes(null);
    }

    public CommonInputRow3(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }


    private void readAttributes(AttributeSet attrs) {
        View viewRoot = LayoutInflater.from(getContext()).inflate(R.layout.view_common_input_row3, this, false);
        addView(viewRoot);
        // Binding comes before bindViews, which writes into the bound fields.
        ButterKnife.bind(this, viewRoot);
        //获取配置属性
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, com.lima.itelematics.R.styleable.CommonInputRow3);
        leftText = attributes.getString(3);
        rightText = attributes.getString(8);
        showMustFill = attributes.getBoolean(2, false);
        leftColor = attributes.getColor(4, ContextCompat.getColor(getContext(), R.color.normal_gery_plus));
        rightColor = attributes.getColor(9, ContextCompat.getColor(getContext(), R.color.normal_black));
        // Editing defaults to on, and each color falls back to a resource color when its attribute
        // is unset.
        editable = attributes.getBoolean(1, true);
        rightHint = attributes.getString(5);
        hintColor = attributes.getColor(6, ContextCompat.getColor(getContext(), R.color.edit_hint_color));
        inputType = attributes.getInt(0, -1);
        // Read as a drawable resource id, and 0 means none.
        mustDrawableRes = attributes.getResourceId(7, 0);
        attributes.recycle();
        bindViews();
    }


    private void bindViews() {
        // These setters skip null or empty values, so a missing attribute leaves the layout's own
        // text or hint in place.
        setLeftText(leftText);
        setRightText(rightText);
        setRightHint(rightHint);
        tvLeft.setTextColor(leftColor);
        editRight.setTextColor(rightColor);
        editRight.setHintTextColor(hintColor);

        // -1 表示未配置输入类型
        if (inputType != -1) {
            editRight.setInputType(inputType);
        }

        if (showMustFill) {
            // Only writes the star; without the flag the mark keeps whatever text the layout gives
            // it.
            tvMustFill.setText("*");
        }

        if (mustDrawableRes != 0) {
            tvMustFill.setCompoundDrawablesWithIntrinsicBounds(0, 0, mustDrawableRes, 0);
            // The drawable sits to the right of the mark, with a gap of 10 dp converted by
            // DensityUtils.
            tvMustFill.setCompoundDrawablePadding(DensityUtils.dp2px(getContext(), 10f));
        }

        // Runs after all text is set, so a non-editable row loses focusability last.
        setEditable(editable);
        setupTouchListener();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        // Passing true after editing was disabled does not restore focusability here; the touch
        // listener does that on the next touch.
        if (!this.editable) {
            disableEditing();
        } else {
            touchHandled = false;
        }
    }

    private void disableEditing() {
        // Checked again so that a call while editable changes nothing.
        if (!editable) {
            editRight.setFocusable(false);
            editRight.setFocusableInTouchMode(false);
        }
    }

    private void setupTouchListener() {
        editRight.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // touchHandled is reset by setEditable(true), so focus is re-enabled and requested
                // on the first touch after editing is enabled. Returning false keeps normal
                // EditText touch handling.
                if (!touchHandled && editable) {
                    touchHandled = true;
                    editRight.setFocusableInTouchMode(true);
                    editRight.setFocusable(true);
                    editRight.requestFocus();
                }
                return false;
            }
        });
    }

    /**
     * 设置左边的文字
     *
     * @param text
     */
    public void setLeftText(String text) {
        // Empty or null text is ignored, so this cannot clear the label: setLeftText("") keeps the
        // previous title.
        if (!TextUtils.isEmpty(text)) {
            tvLeft.setText(text);
        }
    }

    /**
     * 设置编辑框过滤器
     *
     * @param filters 过滤器
     */

    public void setEditFilters(InputFilter[] filters) {
        // Replaces every filter already on the field, including any set by the layout.
        editRight.setFilters(filters);
    }

    /**
     * 设置右边的文字
     *
     * @param text
     */
    public void setRightText(String text) {
        // Same rule as setLeftText: null or "" leaves the current text, so this method cannot
        // clear the field.
        if (!TextUtils.isEmpty(text)) {
            editRight.setText(text);
        }

    }

    /**
     * 设置右边输入框提示文字
     *
     * @param hint 提示折文本
     */
    public void setRightHint(String hint) {
        if (!TextUtils.isEmpty(hint)) {
            editRight.setHint(hint);
        }
    }

    /**
     * 设置左边文字颜色
     *
     * @param color 颜色值
     */
    public void setLeftColor(int color) {
        tvLeft.setTextColor(color);
    }

    /**
     * 设置右边输入框文字颜色
     *
     * @param color
     */
    public void setRightColor(int color) {
        editRight.setTextColor(color);
    }

    /**
     * 获取输入框the提示文本
     *
     * @return String
     */
    public String getRighHint() {
        // A row without a hint gives null.
        return editRight.getHint() == null ? null : editRight.getHint().toString();
    }

    /**
     * 获取输入的文本内容
     *
     * @return String
     */
    public String getRightText() {
        // Returns the text untrimmed.
        return editRight.getText().toString();
    }
}
