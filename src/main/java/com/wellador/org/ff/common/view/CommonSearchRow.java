/*
 * A search input row: an EditText with a hint from XML and a clear icon that shows only while the
 * field holds text. The row registers itself as the EditText's TextWatcher, and after each change
 * afterTextChanged toggles the icon and passes the full text to an optional TextChangeListener.
 * Clicking the icon, clearText and setEditContent all go through setText, so they run the same
 * watcher path and notify the listener as well.
 */
package com.wellador.org.ff.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellador.org.ff.R;

public class CommonSearchRow extends LinearLayout implements TextWatcher {

    private View rootView;
    EditText editText;
    View upDivider;
    View downDivider;
    ImageView clearIcon;
    private String hint;
    private TextChangeListener textChangeListener;

    public CommonSearchRow(Context context) {
        super(context);
        initAttributes(null);
    }

    public CommonSearchRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_common_search_row, this, false);
        addView(rootView);
        TypedArray a = getContext().obtainStyledAttributes(attrs, com.lima.itelematics.R.styleable.CommonSearch);
        // Only the hint is read; without the attribute it is null and the field shows no hint.
        hint = a.getString(0);
        a.recycle();
        initViews();
    }

    private void initViews() {
        editText = (EditText) rootView.findViewById(R.id.et_search_content);
        upDivider = rootView.findViewById(R.id.view_up_divider);
        downDivider = rootView.findViewById(R.id.view_down_divider);
        clearIcon = (ImageView) rootView.findViewById(R.id.imgv_del);

        editText.setHint(hint);
        // Clearing with setText("") fires afterTextChanged, which hides the icon and reports an
        // empty string to the listener.
        clearIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
        // The watcher is added after the hint and click handler are set up; the icon keeps the
        // layout's visibility until the first text change.
        editText.addTextChangedListener(this);

    }

    public String getEditContent() {
        // Surrounding whitespace is trimmed, so "  abc " reads as "abc" and a field holding only
        // spaces reads as empty, even though the clear icon is showing.
        return editText.getText().toString().trim();
    }

    public void setEditContent(CharSequence text) {
        editText.setText(text);
    }

    /**
     * Disabling stops typing and clicks in the field, but for the icon only the clickable flag
     * changes, so it remains visible.
     */
    public void setOnClickAble(boolean clickAble) {
        editText.setClickable(clickAble);
        editText.setEnabled(clickAble);
        clearIcon.setClickable(clickAble);
    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }

    public void setOKListener(OnKeyListener keyListener) {
        // Replaces any key listener already set on the EditText.
        editText.setOnKeyListener(keyListener);
    }

    public void setEdittextTextChangedListener(TextChangeListener textChangeListener) {
        // Only one listener is kept: a new call replaces the old one, and null stops
        // notifications.
        this.textChangeListener = textChangeListener;
    }

    public void clearText() {
        editText.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: deleting the last character leaves length 0 and the icon goes GONE, while
        // typing one character makes it VISIBLE again.
        if (s.length() != 0) {
            clearIcon.setVisibility(VISIBLE);
        } else {
            clearIcon.setVisibility(GONE);
        }
        // The listener is called after the icon update and gets the untrimmed text, unlike
        // getEditContent.
        if (textChangeListener != null) {
            textChangeListener.onContentChanged(s.toString());
        }
    }

    public interface TextChangeListener {
        void onContentChanged(String text);
    }


}
