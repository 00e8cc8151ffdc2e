/*
 * Wraps a text editor with optional top and bottom lines and a running character count.
 * Construction inflates the layout and reads the hint, line flags, editable flag and text color
 * from XML. It then binds the views and registers itself as the editor's TextWatcher. Every edit
 * ends in afterTextChanged, which rewrites the count label and turns it red once the length
 * reaches 500.
 */
package com.wellador.org.ff.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellador.org.ff.R;

/**
 * Serves as the editor's own TextWatcher; only afterTextChanged does any work.
 */
public class CommonHintsEditext extends LinearLayout implements TextWatcher {
    private Context context;
    /**
     * 内容实体
     */
    EditText editor;
    /**
     * 顶部分隔线
     */
    View topLine;
    /**
     * 底部分隔线
     */
    View bottomLine;
    /**
     * 内容剩余字数
     */
    TextView fontCountText;

    private View rootView;
    /**
     * 提示文字内容
     */
    private String hintText;
    /**
     * 显示顶部分隔线
     */
    private boolean showTopLine;
    /**
     * 显示底部部分隔线
     */
    private boolean showBottomLine;
    /**
     * 是否可编辑
     */
    private boolean editable;
    /**
     * 编辑框文字颜色
     */
    private int textColor;

    public CommonHintsEditext(Context context) {
        super(context);
        // Assigned before readAttributes because the default text color is looked up through this
        // field.
        this.context = context;
        readAttributes(null);
    }

    public CommonHintsEditext(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(attrs);
    }

    /**
     * 读取自定义属性值
     *
     * @param attrs
     */
    private void readAttributes(AttributeSet attrs) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_common_hints_edittext, this, false);
        addView(rootView);

        TypedArray attributes = getContext().obtainStyledAttributes(attrs, com.lima.itelematics.R.styleable.CommonHintsEditext);
        hintText = attributes.getString(2);
        // Both lines and editing default to on when their attributes are absent.
        showTopLine = attributes.getBoolean(4, true);
        showBottomLine = attributes.getBoolean(0, true);
        editable = attributes.getBoolean(3, true);
        textColor = attributes.getColor(1, context.getResources().getColor(R.color.edit_hint_color));
        attributes.recycle();
        bindViews();
    }

    /**
     * 绑定视图
     */
    private void bindViews() {
        editor = (EditText) rootView.findViewById(R.id.id_editor_detail);
        topLine = rootView.findViewById(R.id.line_top);
        bottomLine = rootView.findViewById(R.id.line_down);
        fontCountText = (TextView) rootView.findViewById(R.id.id_editor_detail_font_count);

        // Only the disabled case is applied; an editable editor keeps the enabled state it has
        // from the layout.
        if (!editable) {
            editor.setEnabled(editable);
        }
        editor.setHint(hintText);
        editor.setTextColor(textColor);
        topLine.setVisibility(showTopLine ? VISIBLE : GONE);
        bottomLine.setVisibility(showBottomLine ? VISIBLE : GONE);
        // No text is set here, so the count label stays as the layout has it until the first edit
        // or setTextContent call.
        editor.addTextChangedListener(this);
    }

    /**
     * 获取编辑框内容
     *
     * @return
     */
    public String getEditContent() {
        // Trims surrounding whitespace, so a field holding only spaces returns an empty string.
        return editor.getText().toString().trim();
    }

    /**
     * 设置编辑框内容
     *
     * @param content
     */
    public void setTextContent(String content) {
        // Null becomes empty, so the editor is cleared. setText then fires afterTextChanged, so
        // setting "abc" shows 3/500.
        content = content == null ? "" : content;
        editor.setText(content);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The label is the current length over a fixed 500. For 499 characters it reads 499/500 in
        // the hint color; at 500 or more it turns red.
        fontCountText.setText(s.length() + "/500");
        if (s.length() >= 500) {
            // context is set by both constructors.
            fontCountText.setTextColor(ContextCompat.getColor(context, R.color.warn_red));
        } else {
            fontCountText.setTextColor(ContextCompat.getColor(context, R.color.edit_hint_color));
        }
    }
}
