package com.wellador.org.ff.common.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.annotation.StringRes;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.wellador.org.ff.R;

/**
 * Message dialog with one confirm button, built on a plain AlertDialog like AppUpgradeDialog. It
 * shows itself when created; the button does not dismiss by itself, its listener does.
 */
public class ConfirmDialog {

    protected AlertDialog dialog;
    protected Activity activity;
    protected TextView messageView;
    protected TextView positiveButton;
    protected TextView negativeButton;
    protected View buttonDivider;

    /**
     * With a null or finishing activity, dialog stays null and every setter below does nothing.
     */
    public ConfirmDialog(Activity activity) {
        this.activity = activity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // show() must run before the window content is set and the views are looked up.
        dialog = new AlertDialog.Builder(activity).create();
        // Turns off closing by outside touch; setCancelable below does not change this setting.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.view_confirm_dialog);
        messageView = (TextView) window.findViewById(R.id.tv_confirm_message);
        positiveButton = (TextView) window.findViewById(R.id.tv_confirm_positive);
        negativeButton = (TextView) window.findViewById(R.id.tv_confirm_negative);
        buttonDivider = window.findViewById(R.id.view_confirm_divider);
    }

    protected boolean isAlive() {
        // False after dismiss or once the activity is finishing; the setters check it so they
        // never touch a closed or dying dialog.
        return dialog != null && activity != null && !activity.isFinishing();
    }

    /** The message is HTML, so a caller's {@code <font color>} mark shows in its colour. */
    public void setMessage(String message) {
        if (isAlive()) {
            // Because the text is parsed as HTML, a literal "<" or "&" must be escaped to show.
            messageView.setText(Html.fromHtml(message));
        }
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        if (isAlive()) {
            positiveButton.setText(text);
            positiveButton.setOnClickListener(listener);
        }
    }

    public void setPositiveButton(@StringRes int textId, View.OnClickListener listener) {
        setPositiveButton(activity.getString(textId), listener);
    }

    /** Back key and outside touches close the dialog only when cancelable. */
    public void setCancelable(boolean cancelable) {
        if (isAlive()) {
            dialog.setCancelable(cancelable);
        }
    }

    public boolean isShowing() {
        // Unlike isAlive, this ignores the activity state.
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        // Cleared after dismissing, so a second dismiss does nothing.
        if (isAlive()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
