/*
 * Shows an upgrade prompt in an AlertDialog whose window content is replaced by a custom layout,
 * and lets callers fill in the title, message and two buttons. The constructor builds and shows
 * the dialog at once, and every later setter or dismiss works on the views found there. Each
 * public method first checks that the activity is set and not finishing, and catches any exception
 * and prints it, so calls on a dialog that never opened do nothing.
 */
package com.wellador.org.ff.common.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.App;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.util.StringResolver;

public class AppUpgradeDialog {

    private AlertDialog dialog;
    /**
     * Set only when init ran with a live activity; while it stays null, every public method
     * returns without acting.
     */
    private Activity activity;
    private TextView titleView;
    private TextView upgradeTitleView;
    private TextView segmentView;
    private TextView contentView;
    private TextView okButton;
    private TextView cancelButton;

    public AppUpgradeDialog(Activity activity) {
        // All texts are null here, so the title and message keep the layout's own text and the
        // buttons get the default confirm and cancel strings.
        init(activity, null, null, null, null);
    }

    private void init(Activity activity, String title, String msg, String okText, String cancelText) {
        try {
            if (activity != null && !activity.isFinishing()) {
                this.activity = activity;

                dialog = new AlertDialog.Builder(activity).create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                // show() runs before the window's content is set, so the AlertDialog has already
                // built its own content and the custom layout then takes its place; the views
                // looked up below exist only after this.
                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(R.layout.dialog_app_upgrade);
                titleView = (TextView) window.findViewById(R.id.tv_title);
                upgradeTitleView = window.findViewById(R.id.tv_upgrade_title);
                segmentView = window.findViewById(R.id.tv_upgrade_segmentation);
                contentView = (TextView) window.findViewById(R.id.tv_content);
                okButton = (TextView) window.findViewById(R.id.btn_ok);
                cancelButton = (TextView) window.findViewById(R.id.btn_cancel);

                if (!StringUtils.isNullOrEmptyOrNullText(title)) {
                    setTitle(title);
                }

                if (!StringUtils.isNullOrEmptyOrNullText(msg)) {
                    setContent(msg);
                }

                if (!StringUtils.isNullOrEmptyOrNullText(okText)) {
                    okButton.setText(okText);
                } else {
                    // Falls back to the app-wide string resource when no button text is given.
                    okButton.setText(StringResolver.getString(App.getInstance(), R.string.sure));
                }

                if (!StringUtils.isNullOrEmptyOrNullText(cancelText)) {
                    cancelButton.setText(cancelText);
                } else {
                    cancelButton.setText(StringResolver.getString(App.getInstance(), R.string.cancel));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTitle(String str) {
        try {
            if (activity != null && !activity.isFinishing()) {
                titleView.setText(str);
                // The size is in scaled pixels, since the one-argument setTextSize uses that unit.
                titleView.setTextSize(20);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setContent(String content) {
        try {
            if (activity != null && !activity.isFinishing()) {
                contentView.setText(content);
                contentView.setTextSize(13);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        try {
            if (activity != null && !activity.isFinishing()) {
                if (dialog != null) {
                    dialog.dismiss();
                    // Clearing the field makes a second dismiss do nothing.
                    dialog = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces both the text and the click handler; nothing here dismisses the dialog, so a
     * listener that should close it must call dismiss itself.
     */
    public void setOkButton(String btn1, View.OnClickListener l) {
        try {
            if (activity != null && !activity.isFinishing()) {
                okButton.setText(btn1);
                okButton.setOnClickListener(l);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCancelButton(String btn2, View.OnClickListener l) {
        try {
            if (activity != null && !activity.isFinishing()) {
                cancelButton.setText(btn2);
                cancelButton.setOnClickListener(l);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
