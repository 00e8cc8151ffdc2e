/*
 * Adds a second button and colour setters to ConfirmDialog. Like the base setters, each one does
 * nothing once the dialog is dismissed or the activity is finishing.
 */
package com.wellador.org.ff.common.view;

import android.app.Activity;
import android.support.annotation.ColorInt;
import android.view.View;

/**
 * Confirm dialog with a cancel (negative) button beside the confirm (positive) one, and settable
 * text colours.
 */
public class ConfirmDialog2 extends ConfirmDialog {

    public ConfirmDialog2(Activity activity) {
        super(activity);
    }

    public ConfirmDialog2(Activity activity, String message) {
        super(activity);
        // The super constructor has already shown the dialog, so the message appears on the
        // visible dialog.
        setMessage(message);
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        if (isAlive()) {
            // Showing the cancel button also shows the divider that separates it from the confirm
            // button.
            negativeButton.setVisibility(View.VISIBLE);
            buttonDivider.setVisibility(View.VISIBLE);
            negativeButton.setText(text);
            negativeButton.setOnClickListener(listener);
        }
    }

    public void setMessageColor(@ColorInt int color) {
        if (isAlive()) {
            messageView.setTextColor(color);
        }
    }

    public void setPositiveColor(@ColorInt int color) {
        if (isAlive()) {
            positiveButton.setTextColor(color);
        }
    }
}
