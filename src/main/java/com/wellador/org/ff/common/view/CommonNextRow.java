/*
 * A tappable form row built from XML attributes: on construction it inflates a layout as its only
 * child, reads a title, content, hint and three visibility flags, and then writes them into the
 * child views. Both constructors run the same path, initAttributes and then initViews, so the
 * child view fields are filled before any public method can use them. After that, the setters
 * change only the content text and the two text colors, and getContentText reads back what the
 * content view currently shows.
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

public class CommonNextRow extends RelativeLayout {

    private View rootView;
    Context context;
    TextView tvName;
    TextView tvContent;
    View upDivider;
    View downDivider;
    TextView tvMustNext;

    private String title;
    private String contentText;
    private String hint;
    private boolean upDividerVisible;
    private boolean downDividerVisible;
    private boolean mustNext;

    public CommonNextRow(Context context) {
        super(context, null);
        this.context = context;
        initAttributes(null);
    }

    public CommonNextRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        // Inflating with attachToRoot false and then calling addView makes the inflated layout a
        // single child of this RelativeLayout, so rootView refers to that layout and not to this.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_common_next_row, this, false);
        addView(rootView);
        // Values are read by their position in the styleable array, so a string index and a flag
        // index must match the declared attribute order.
        TypedArray a = getContext().obtainStyledAttributes(attrs, com.lima.itelematics.R.styleable.CommonNextRow);
        title = a.getString(4);
        contentText = a.getString(2);
        hint = a.getString(1);
        upDividerVisible = a.getBoolean(5, false);
        downDividerVisible = a.getBoolean(0, false);
        mustNext = a.getBoolean(3, false);
        // Recycling returns the shared TypedArray to the pool, so every read has to come before
        // this line.
        a.recycle();
        initViews();
    }

    private void initViews() {
        tvName = (TextView) rootView.findViewById(R.id.tv_name);
        tvContent = (TextView) rootView.findViewById(R.id.tv_content);
        upDivider = rootView.findViewById(R.id.view_up_divider);
        downDivider = rootView.findViewById(R.id.view_down_divider);
        tvMustNext = (TextView) rootView.findViewById(R.id.tv_must_next);
        ImageView imgvRight = (ImageView) rootView.findViewById(R.id.imgv_right);

        tvName.setText(title);
        tvContent.setText(contentText);
        tvContent.setHint(hint);
        // The flags default to false, so a row without these attributes shows no dividers and no
        // must-fill marker, and those views take no space.
        upDivider.setVisibility(upDividerVisible ? VISIBLE : GONE);
        downDivider.setVisibility(downDividerVisible ? VISIBLE : GONE);
        tvMustNext.setVisibility(mustNext ? VISIBLE : GONE);
        // The arrow drawable is set in code, so every instance shows the same icon whatever the
        // layout declares.
        imgvRight.setImageResource(R.drawable.enter);
    }


    public void setContentText(CharSequence text) {
        tvContent.setText(text);
    }

    public void setContentColor(int colorId) {
        // Takes a color resource id and resolves it through Resources, so passing an already
        // resolved ARGB value here would fail the lookup or pick a wrong color.
        tvContent.setTextColor(getResources().getColor(colorId));
    }

    public void setTitleColor(int colorId) {
        tvName.setTextColor(getResources().getColor(colorId));
    }


    public String getContentText() {
        // Returns the shown text, not the hint; an empty view gives an empty string.
        return tvContent.getText().toString();
    }
}
