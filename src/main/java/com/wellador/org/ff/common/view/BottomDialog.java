/*
 * Builds a bottom-anchored dialog from a layout that has an item column and a cancel row.
 * Subclasses fill the column through addItem, and the cancel row dismisses the dialog.
 */
package com.wellador.org.ff.common.view;

import android.content.Context;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellador.org.ff.R;

/**
 * Dialog at the bottom of the screen: a column of text rows and a cancel row below them.
 */
public class BottomDialog extends Dialog {

    private final LinearLayout itemsLayout;

    protected BottomDialog(Context context) {
        super(context);
        // Must come before setContentView, because Android refuses window features once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_bottom_dialog);
        itemsLayout = (LinearLayout) findViewById(R.id.ll_bottom_dialog_items);
        findViewById(R.id.tv_bottom_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window window = getWindow();
        // A transparent window background lets the layout's own background show, at the full width
        // set below.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Adds a row; a null listener makes it a plain label. */
    protected TextView addItem(String text, View.OnClickListener listener) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        // The minimum height is 48dp in pixels, for example 96px at density 2.
        item.setMinHeight((int) (48 * getContext().getResources().getDisplayMetrics().density));
        // Label rows are gray and clickable rows are dark, so a heading reads apart from the
        // choices.
        item.setTextColor(listener == null ? Color.GRAY : Color.parseColor("#333333"));
        item.setOnClickListener(listener);
        itemsLayout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The row is returned so a subclass can style it further.
        return item;
    }
}
