/*
 * Builds a labeled input row with an optional required mark, optional divider lines and a clear
 * icon. Construction inflates the layout and reads the title, hint, input type and flags. It then
 * binds the views and registers this object as the EditText's focus, text and touch listener. Two
 * callbacks drive the clear icon's visibility: afterTextChanged shows it while the field is
 * focusable and has text, and onFocusChange shows it only while the field has focus and non-blank
 * text. Clicking the icon empties the field, and afterTextChanged then hides the icon.
 */
package com.wellador.org.ff.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;

/**
 * One instance serves as the text watcher, focus listener and touch listener for its own EditText.
 */
public class CommonInputRow extends LinearLayout implements TextWatcher, View.OnFocusChangeListener, View.OnTouchListener {
    TextView titleText, mustTag;
    EditText editText;
    View topLine, bottomLine;
    ImageView clearIcon;

    private View rootView;
    /**
     * 标题内容
     */
    private String titleValue;
    /**
     * 编辑框提示
     */
    private String hintValue;
    /**
     * 输入框属性
     */
    private int inputType;
    /**
     * 上分隔线标志位
     */
    private boolean showTopLine;
    /**
     * 下分隔线标志位
     */
    private boolean showBottomLine;
    /**
     * 必填项标志位
     */
    private boolean showMustTag;

    public CommonInputRow(Context context) {
        // A null AttributeSet leaves every attribute at its getter default: no title or hint, no
        // lines, no required mark.
        super(context, null);
        readAttributes(null);
    }

    public CommonInputRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    /**
     * 读取自定义属性值
     *
     * @param attrs
     */
    private void readAttributes(AttributeSet attrs) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_common_input_row, this, false);
        addView(rootView);

        TypedArray attributes = getContext().obtainStyledAttributes(attrs, com.lima.itelematics.R.styleable.CommonInputRow);
        showMustTag = attributes.getBoolean(4, false);
        titleValue = attributes.getString(5);
        hintValue = attributes.getString(3);
        showTopLine = attributes.getBoolean(6, false);
        showBottomLine = attributes.getBoolean(2, false);
        // Without the attribute the field uses plain text input.
        inputType = attributes.getInt(0, InputType.TYPE_CLASS_TEXT);
        attributes.recycle();
        bindViews();

    }

    /**
     * 绑定布局视图
     */
    private void bindViews() {
        titleText = (TextView) rootView.findViewById(R.id.tv_item_name);
        editText = (EditText) rootView.findViewById(R.id.et_content);
        topLine = rootView.findViewById(R.id.view_up_divider);
        bottomLine = rootView.findViewById(R.id.view_down_divider);
        mustTag = (TextView) rootView.findViewById(R.id.tv_must);
        clearIcon = (ImageView) rootView.findViewById(R.id.imgv_del);

        titleText.setText(titleValue);
        editText.setHint(hintValue);
        topLine.setVisibility(showTopLine ? VISIBLE : GONE);
        bottomLine.setVisibility(showBottomLine ? VISIBLE : GONE);
        mustTag.setVisibility(showMustTag ? VISIBLE : GONE);
        editText.setInputType(inputType);
        // Hidden at start; the listeners below show it once there is text to clear.
        clearIcon.setVisibility(View.GONE);

        editText.setOnFocusChangeListener(this);
        editText.addTextChangedListener(this);
        editText.setOnTouchListener(this);
        clearIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
    }

    /**
     * 获得输入框内容
     *
     * @return
     */
    public String getEditContent() {
        // Trims whitespace, so a blank entry comes back as an empty string.
        return editText.getText().toString().trim();
    }

    /**
     * 设置输入框内容
     *
     * @param content
     */
    public void setEditContent(CharSequence content) {
        // setText fires afterTextChanged, which can show the clear icon; calling onFocusChange
        // with false right after hides it, so text set from code shows no icon until the field is
        // focused again.
        editText.setText(content);
        onFocusChange(editText, false);
    }

    /**
     * 设置是否可编辑
     *
     * @param clickable
     */

    public void setOnClickAble(boolean clickable) {
        // Turns both clickable and enabled off on the field, but only clickability on the clear
        // icon, which keeps its current visibility.
        editText.setClickable(clickable);
        editText.setEnabled(clickable);
        clearIcon.setClickable(clickable);
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitleName(String title) {
        titleText.setText(title);
    }

    public EditText getEditText() {
        return this.editText;
    }

    /**
     * 设置输入框的类型
     *
     * @param inputType
     */
    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    /**
     * 设置editText的监听
     *
     * @param textWatcher
     */
    public void addTextWatcher(TextWatcher textWatcher) {
        // The new watcher is added next to this row's own watcher, which stays registered.
        editText.addTextChangedListener(textWatcher);
    }

    /**
     * 设置输入框校验提示
     *
     * @param error 错误提示
     */
    public void setError(String error) {
        // Focus is requested first so the error is shown on the field that now has focus.
        editText.requestFocus();
        editText.setError(error);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // 选择输入文字后，删除叉号显示
        if (editText.isFocusable() && s.length() > 0) {
            // Tests isFocusable, not hasFocus, so text typed or set while the field is focusable
            // shows the icon; an empty field always hides it.
            clearIcon.setVisibility(View.VISIBLE);
        } else {
            clearIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // If focusability was removed elsewhere, a touch turns on focus in touch mode again;
        // returning false lets the EditText handle the touch as usual.
        if (!editText.isFocusable()) {
            editText.setFocusableInTouchMode(true);
        }
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        //  光标在editText中才显示删除叉号
        if (hasFocus && !StringUtils.isBlank(editText.getText().toString())) {
            // Needs actual focus and non-blank text per StringUtils.isBlank, so losing focus
            // always hides the icon.
            clearIcon.setVisibility(View.VISIBLE);
        } else {
            clearIcon.setVisibility(View.GONE);
        }
    }
}
