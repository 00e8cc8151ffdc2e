package com.wellador.org.ff.toolbox.ureatest.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.toolbox.ureatest.bean.VehicleContactsBean;

import java.util.List;

/**
 * Asks before switching the urea mode: shows the vehicle's contacts; "去验证" reports onVerified,
 * "取消" (or backing out) reports onCancel.
 */
public class UreaVerificationCodePromptDialog {

    public interface OnVerifiedListener {
        void onVerified();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    private Context context;
    private List<VehicleContactsBean> contacts;
    private OnVerifiedListener onVerifiedListener;
    private OnCancelListener onCancelListener;

    public UreaVerificationCodePromptDialog(Context context) {
        this.context = context;
    }

    /**
     * The list is read when the dialog is shown, so contacts added later are still listed.
     */
    public void setContacts(List<VehicleContactsBean> contacts) {
        this.contacts = contacts;
    }

    public void setOnVerifiedListener(OnVerifiedListener listener) {
        this.onVerifiedListener = listener;
    }

    public void setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
    }

    public void show() {
        StringBuilder message = new StringBuilder("车辆联系人:");
        if (contacts == null || contacts.isEmpty()) {
            message.append("\n暂无车辆联系人");
        } else {
            for (VehicleContactsBean contact : contacts) {
                message.append("\n").append(StringUtils.nullToEmpty(contact.getName()))
                        .append("  ").append(StringUtils.nullToEmpty(contact.getPhone()));
            }
        }
        new AlertDialog.Builder(context)
                .setTitle("安全验证")
                .setMessage(message.toString())
                .setPositiveButton("去验证", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onVerifiedListener != null) {
                            onVerifiedListener.onVerified();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (onCancelListener != null) {
                            onCancelListener.onCancel();
                        }
                    }
                })
                .show();
    }
}
