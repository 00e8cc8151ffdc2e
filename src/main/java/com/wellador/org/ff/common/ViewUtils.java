/*
 * Small view helpers: one sets a button's enabled state together with its text color and
 * background, two show bottom dialogs, and one widens a dialog's window to full width.
 */
package com.wellador.org.ff.common;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.CallPhonesBottomDialog;
import com.wellador.org.ff.common.view.LogoutBottomDialog;

public class ViewUtils {

    /**
     * 设置按钮的可用、不可用状态
     *
     * @param activity
     * @param button
     * @param isEnable
     */
    public static void setButtonEnabled(Activity activity, Button button, boolean isEnable) {
        // State and style change together so the look follows the state. The text is white when
        // enabled and white_button when disabled, and each state has its own background drawable.
        if (isEnable) {
            button.setEnabled(true);
            button.setTextColor(activity.getResources().getColor(R.color.white));
            button.setBackgroundResource(R.drawable.shape_btn_press);
        } else {
            button.setEnabled(false);
            button.setBackgroundResource(R.drawable.button_shape_create);
            button.setTextColor(activity.getResources().getColor(R.color.white_button));
        }
    }

    public static void showCallPhonesDialog(Activity activity, String[] phones) {
        // The phone array is passed to the dialog as it is.
        CallPhonesBottomDialog dialog = new CallPhonesBottomDialog(activity, phones);
        dialog.show();

    }

    public static void showLogoutDialog(Activity activity) {
        LogoutBottomDialog dialog = new LogoutBottomDialog(activity);
        dialog.show();
    }

    /** 将Dialog设置成充满整个屏幕宽度 **/
    public static void setDialogFullWidth(Dialog dialog){
        Window dialogWindow = dialog.getWindow();
        // Only the width is changed; the other attributes are written back as they were read.
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(attributes);
    }
}
