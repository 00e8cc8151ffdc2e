/*
 * Shows a code-verification dialog that is built anew on each show call from the context, contacts
 * and listeners stored beforehand. show picks a contact phone and then takes one of two paths.
 * Without a phone it turns the dialog into a notice with one button. With a phone it wires the
 * get-code button to an SMS request and the confirm button to a verification request. Contacts are
 * read once, inside show, while both listener fields are read only when a button is clicked.
 */
package com.wellador.org.ff.toolbox.ureatest.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.SmsCodeApi;
import com.wellador.org.ff.http.service.BondRequester;
import com.wellador.org.ff.http.service.BondRequesterImpl;
import com.wellador.org.ff.toolbox.ureatest.bean.VehicleContactsBean;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * SMS check before switching the urea mode: a code goes to the vehicle's contact and must be
 * verified. When it is, the dialog closes and reports onCancel, after which the caller switches.
 * A vehicle without a contact phone cannot get a code: "去完善" reports onVerified, for the caller
 * to open the vehicle's details. "取消" only closes the dialog.
 */
public class UreaVerificationCodePromptDialog {

    /**
     * Sent with both the code request and the verification request, so both calls name the same
     * purpose.
     */
    private static final String SMS_TYPE = "ureaSwitch";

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

    /**
     * Stores the context only; no Android dialog exists until show is called.
     */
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
        final Dialog dialog = new Dialog(context);
        // Comes before setContentView because Android requires window features to be requested
        // before content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_urea_verification_code);
        TextView message = (TextView) dialog.findViewById(R.id.tv_verify_message);
        final TextView tip = (TextView) dialog.findViewById(R.id.tv_verify_tip);
        final EditText code = (EditText) dialog.findViewById(R.id.et_verify_code);
        TextView ok = (TextView) dialog.findViewById(R.id.tv_verify_ok);
        // Cancel only dismisses and calls neither listener.
        dialog.findViewById(R.id.tv_verify_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The loop has no break, so the last contact with a non-empty phone wins: for A with a
        // phone, B with "" and C with a phone, C is chosen. A null list, or one where every phone
        // is null or empty, leaves contact null.
        VehicleContactsBean contact = null;
        if (contacts != null) {
            for (VehicleContactsBean c : contacts) {
                if (!TextUtils.isEmpty(c.getPhone())) {
                    contact = c;
                }
            }
        }
        // The return keeps the code-sending and verification handlers from being attached, so in
        // this case the dialog can only send the user to complete the vehicle or be cancelled.
        if (contact == null) {
            message.setText("该车辆没有联系人手机号，无法发送验证码，请先完善车辆信息");
            dialog.findViewById(R.id.llay_verify_code).setVisibility(View.GONE);
            ok.setText("去完善");
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (onVerifiedListener != null) {
                        onVerifiedListener.onVerified();
                    }
                }
            });
            dialog.show();
            return;
        }
        // Captured once, so both click handlers use this number even if the contacts list changes
        // while the dialog is open.
        final String phone = contact.getPhone();
        message.setText("验证码将发送至车辆联系人 " + StringUtils.nullToEmpty(contact.getName()) + " " + phone);
        dialog.findViewById(R.id.tv_get_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sends a new request. Success shows a fixed notice in tip, failure shows
                // the error text there, and the dialog stays open in both cases.
                RetrofitClient.createService(SmsCodeApi.class).getSmsCode(phone, SMS_TYPE)
                        .compose(RxSchedulers.composeSchedulers())
                        .subscribe(new DataResultObserver<String>() {
                            @Override
                            protected void handleSubscribe(Disposable d) {
                            }

                            @Override
                            protected void handleData(String data) {
                                tip.setText("验证码已发送");
                            }

                            @Override
                            protected void handleError(String msg) {
                                tip.setText(msg);
                            }
                        });
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so input of only spaces counts as empty and no request is made.
                String input = code.getText().toString().trim();
                if (input.isEmpty()) {
                    tip.setText("请输入验证码");
                    return;
                }
                // The bond request carries the same phone and SMS_TYPE as the code request, plus
                // the typed code.
                new BondRequesterImpl().requestBond(phone, SMS_TYPE, input, new BondRequester.BondCallback() {
                    @Override
                    public void onBondSuccess() {
                        // Dismissed before the listener runs, so the caller acts with the dialog
                        // already closed. On error the dialog stays open with the message in tip,
                        // and the user can correct the code and tap again.
                        dialog.dismiss();
                        if (onCancelListener != null) {
                            onCancelListener.onCancel();
                        }
                    }

                    @Override
                    public void onBondError(String errMsg) {
                        tip.setText(errMsg);
                    }
                });
            }
        });
        dialog.show();
    }
}
