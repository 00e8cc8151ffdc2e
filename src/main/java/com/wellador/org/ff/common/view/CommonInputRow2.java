/*
 * Builds a row with a left label, a right EditText, an arrow icon, a required mark and three
 * optional divider lines, with the views bound through ButterKnife. The constructors call
 * bindViews, which inflates and attaches the layout, binds the annotated fields and reads the XML
 * attributes. It then calls readAttributes to apply those values to the views. When the row is not
 * editable, the right field is made non-focusable, and dispatchTouchEvent also hands every touch
 * to the row's own onTouchEvent before the normal dispatch.
 */
package com.wellador.org.ff.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;

public class CommonInputRow2 extends RelativeLayout {
    /**
     * ButterKnife.bind fills these fields in bindViews, so they are null until then, and they
     * cannot be private because the binder assigns them directly.
     */
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    EditText editRight;
    @BindView(R.id.view_top_divider)
    View topLine;
    @BindView(R.id.view_bot_divider_long)
    View botLongLine;
    @BindView(R.id.view_bot_divider_short)
    View botShortLine;
    @BindView(R.id.imgv_right)
    ImageView rightIcon;
    @BindView(R.id.tv_must)
    TextView tvMustFill;
    @BindView(R.id.llay_llay)
    LinearLayout llay;

    // 属性
    private String leftText, rightText, rightHint;
    /**
     * Every flag defaults to false when its attribute is absent, so a bare row shows only the
     * label and the field, with editing off.
     */
    private boolean showTopLine, showBotLongLine, showBotShortLine, showRightIcon, showMustFill, editable;
    private int leftColor, rightColor, hintColor;
    private Context context;

    public CommonInputRow2(Context context) {
        super(context);
        this.context = context;
        bindViews(null);
    }

    public CommonInputRow2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        bindViews(attrs);
    }


    private void bindViews(AttributeSet attrs) {
        View viewRoot = LayoutInflater.from(getContext()).inflate(R.layout.view_common_input_row2, this, false);
        addView(viewRoot);
        // Binding must come after the layout is added and before readAttributes, which writes into
        // the bound views.
        ButterKnife.bind(this, viewRoot);
        //获取配置属性
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, com.lima.itelematics.R.styleable.CommonInputRow2);
        leftText = attributes.getString(6);
        rightText = attributes.getString(10);
        showBotLongLine = attributes.getBoolean(2, false);
        showBotShortLine = attributes.getBoolean(3, false);
        showTopLine = attributes.getBoolean(5, false);
        showRightIcon = attributes.getBoolean(4, false);
        showMustFill = attributes.getBoolean(1, false);
        // The resource colors apply only when the attribute is missing.
        leftColor = attributes.getColor(7, context.getResources().getColor(R.color.normal_black));
        rightColor = attributes.getColor(7, context.getResources().getColor(R.color.normal_black));
        editable = attributes.getBoolean(0, false);
        rightHint = attributes.getString(8);
        hintColor = attributes.getColor(9, context.getResources().getColor(R.color.divider));
        attributes.recycle();
        readAttributes();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // For a non-editable row, the row's onTouchEvent sees each event first and its result is
        // ignored. super still dispatches the same event to the children.
        if (!editable) {
            this.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    private void readAttributes() {
        tvLeft.setText(leftText);
        tvLeft.setTextColor(leftColor);
        editRight.setHint(rightHint);
        editRight.setText(rightText);
        editRight.setTextColor(rightColor);
        editRight.setHintTextColor(hintColor);
        // Editing is blocked only by removing focusability; the field stays enabled and keeps its
        // text color.
        editRight.setFocusable(editable);
        topLine.setVisibility(showTopLine ? VISIBLE : GONE);
        botLongLine.setVisibility(showBotLongLine ? VISIBLE : GONE);
        botShortLine.setVisibility(showBotShortLine ? VISIBLE : GONE);
        // The arrow image is always set; the attribute only decides whether it is shown.
        rightIcon.setImageResource(R.drawable.enter);
        rightIcon.setVisibility(showRightIcon ? VISIBLE : GONE);
        tvMustFill.setVisibility(showMustFill ? VISIBLE : GONE);
    }

    /**
     * 设置左边的文字
     *
     * @param text
     */
    public void setLeftText(String text) {
        tvLeft.setText(text);
    }

    /**
     * 设置右边的文字
     *
     * @param text
     */
    public void setRightText(String text) {
        editRight.setText(text);
    }

    /**
     * 设置右边输入框提示文字
     *
     * @param hint 提示折文本
     */
    public void setRightHint(String hint) {
        editRight.setHint(hint);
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
     * 设置右边图标是否展示
     *
     * @param eye
     */
    public void setRigntVisible(int eye) {
        // Takes a View visibility constant such as VISIBLE or GONE.
        rightIcon.setVisibility(eye);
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
        // Returns the text as typed, without trimming.
        return editRight.getText().toString();
    }
}
