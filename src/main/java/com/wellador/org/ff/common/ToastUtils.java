/*
 * Shows user feedback: toasts gated by one global switch, a confirm dialog, a prompt that closes
 * itself, and a vehicle-profile reminder that appears only when the stored count is positive.
 */
package com.wellador.org.ff.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.util.UserSettings;
import com.wellador.org.ff.common.view.ConfirmDialog;
import com.wellador.org.ff.common.view.NormalPromptDialog;
import com.wellador.org.ff.common.view.dialog.NormalEditedVehicleDialog;

public class ToastUtils {

    /**
     * Starts false, so neither toast method shows anything until some code sets it to true.
     */
    public static boolean showToastEnabled = false;

    public static void showShort2(Context context, CharSequence message) {
        if (showToastEnabled) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
        // Logs every call, whether or not a toast was shown.
        Log.d("ToastUtils", "showShort() called with: context = [" + context + "], message = [" + message + "]");
    }

    /**
     * duration is passed straight to Toast.makeText, and nothing is logged.
     */
    public static void showWithDuration(Context context, CharSequence message, int duration) {
        if (showToastEnabled) {
            Toast.makeText(context, message, duration).show();
        }
    }

    /**
     * 创建确认对话框
     */
    public static ConfirmDialog createConfirmDialog(Activity activity, String prompt, View.OnClickListener onClickListener) {
        ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.setMessage(prompt);
        confirmDialog.setCancelable(false);
        confirmDialog.setPositiveButton(R.string.sure, onClickListener);
        return confirmDialog;
    }

    /**
     * 显示提示警报
     *
     * @param message  提示信息
     * @param context
     * @param listener 关闭弹框后的事件
     */
    public static void showPromptDialog(String message, Context context, final View.OnClickListener listener) {
        NormalPromptDialog.Builder builder = new NormalPromptDialog.Builder(context);
        builder.setPrompt(message);
        final NormalPromptDialog dialog = builder.create();
        dialog.show();

        // The Handler binds to the calling thread's looper, so this method must run on a thread
        // that has one, normally the main thread.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                if (listener != null) {
                    // The listener gets a null view, since no click took place.
                    listener.onClick(null);
                }
            }
        };

        // The dialog closes after 1000 ms, and only then does the listener run.
        handler.postDelayed(runnable, 1000);
    }

    /** 显示车辆档案修改提示对话框 **/
    public static void showEditedVehicleDialog(Context context) {
        int needModifyCount = UserSettings.getInstance().getUnEditedVehicleCount();// 需要修改的车辆档案数
        // Nothing is shown when the count is zero or negative.
        if (needModifyCount > 0) {
            NormalEditedVehicleDialog.Builder builder = new NormalEditedVehicleDialog.Builder(context);
            NormalEditedVehicleDialog dialog = builder.create();
            dialog.show();
        }
    }
}
