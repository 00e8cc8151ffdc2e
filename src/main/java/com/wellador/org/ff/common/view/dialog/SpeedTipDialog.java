/*
 * Wraps an AlertDialog that shows a custom tip layout as soon as the wrapper is constructed,
 * provided the activity is present and not finishing. dismiss and setOkClickListener act only
 * under the same condition, and every step swallows exceptions by printing them.
 */
package com.wellador.org.ff.common.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellador.org.ff.R;

public class SpeedTipDialog {

    private Activity activity;
    private AlertDialog dialog;
    private TextView message;
    private TextView okButton;
    private RelativeLayout okLayout;


    public SpeedTipDialog(Activity activity) {
        try {
            if (null != activity && !activity.isFinishing()) {
                this.activity = activity;
                dialog = (new AlertDialog.Builder(activity)).create();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                // The window content is set after show(), replacing the dialog's default layout
                // with dialog_speed_tip.
                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(R.layout.dialog_speed_tip);
                message = window.findViewById(R.id.message);
                okButton = window.findViewById(R.id.btn_ok);
                okLayout = window.findViewById(R.id.rl_ok);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        try {
            if (null != activity && !activity.isFinishing() && null != dialog) {
                dialog.dismiss();
                // Cleared so that a second dismiss does nothing.
                dialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOkClickListener(View.OnClickListener okClickListener) {
        try {
            if (null != activity && !activity.isFinishing()) {
                // The listener goes on the rl_ok container rather than the button, and it does not
                // close the dialog by itself.
                okLayout.setOnClickListener( okClickListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
