/*
 * Screen for changing the signed-in user's password. Text watchers on the old, new and confirm
 * fields toggle the clear and show/hide icons and warn when input has characters other than
 * letters, digits and underscore. They also enable the confirm button only while all three fields
 * are filled. Pressing confirm validates the fields, sends the user's uuid, the old password and
 * the confirm-field password to UpdateBasicUserPswdApi, and on success shows a dialog whose button
 * logs out. When the starting Intent carries a non-empty flag extra, leaving the screen goes to
 * LoginActivity instead of the previous screen.
 */
package com.wellador.org.ff.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.App;
import com.wellador.org.ff.common.EditTextUtils;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.ToastUtils;
import com.wellador.org.ff.common.ViewUtils;
import com.wellador.org.ff.common.view.ConfirmDialog;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.UpdateBasicUserPswdApi;
import com.wellador.org.ff.login.bean.UserInfo;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class ChangePwdActivity extends TitleActivity implements TextWatcher {

    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.iv_delete_old_pwd)
    ImageView ivDeleteOldPwd;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_delete_pwd)
    ImageView ivDeletePwd;
    @BindView(R.id.imgv_hide_show_pwd1)
    ImageView imgvHideShowPwd1;
    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;
    @BindView(R.id.iv_delete_pwd2)
    ImageView ivDeletePwd2;
    @BindView(R.id.imgv_hide_show_pwd2)
    ImageView imgvHideShowPwd2;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Whether the new-password field currently shows plain text. Each tap on its eye icon flips
     * it.
     */
    private boolean pwd1Visible = false;

    /**
     * The same flag for the confirm field and its eye icon.
     */
    private boolean pwd2Visible = false;


    /**
     * Stays empty unless the launching Intent supplies a flag extra, and a missing key gives null.
     * TextUtils.isEmpty treats both as empty, so only a real value sends back navigation to
     * LoginActivity.
     */
    private String flag = "";

    /**
     * Kept in a field so the dialog's own button listener can dismiss it.
     */
    ConfirmDialog loadingDialog;


    /**
     * Accepts one or more letters, digits or underscores that do not start or end with an
     * underscore. For example, a_b matches, while _ab and ab_ do not.
     */
    Pattern pwdPattern = Pattern.compile("^(?!_)(?!.*?_$)[a-zA-Z0-9_]+$"); // 数字 字母  _


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        // Binding must come before createStatusLayout, which uses the bound fields.
        ButterKnife.bind(this);
        createStatusLayout();
    }

    private void createStatusLayout() {
        initTitleHolder();
        setTitle(getString(R.string.change_pwd));
        // One watcher on all three fields means any edit reruns the full check in
        // afterTextChanged.
        etOldPwd.addTextChangedListener(this);
        etPwd.addTextChangedListener(this);
        etConfirmPwd.addTextChangedListener(this);
    }


    private void initTitleHolder() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flag = bundle.getString("flag");
        }
    }

    @Override
    public void goBack() {
        // Routes the title-bar back action through onBackPressed so both follow the flag rule.
        onBackPressed();
    }


    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(flag)) {
            gotoLogin();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 回到登录页面
     */
    private void gotoLogin() {
        Intent intent = new Intent(ChangePwdActivity.this, LoginActivity.class);
        startActivity(intent);
        // finish removes this screen, so pressing back on the login screen does not return here.
        finish();
    }


    @OnClick({R.id.imgv_hide_show_pwd1, R.id.imgv_hide_show_pwd2})
    public void pswdStatus(View view) {
        switch (view.getId()) {
            case R.id.imgv_hide_show_pwd1:
                TransformationMethod method1 = HideReturnsTransformationMethod.getInstance();
                int resId1 = R.drawable.login_eyes;
                // The defaults show plain text with the login_eyes icon. When the text is already
                // visible, they are swapped for masking and login_eyes_off, and the flag flips in
                // either case.
                if (pwd1Visible) {
                    pwd1Visible = !pwd1Visible;
                    method1 = PasswordTransformationMethod.getInstance();
                    resId1 = R.drawable.login_eyes_off;
                } else {
                    pwd1Visible = !pwd1Visible;
                }

                imgvHideShowPwd1.setImageResource(resId1);
                etPwd.setTransformationMethod(method1);
                // The cursor goes to the trimmed text's length, so for "abc " with a trailing
                // space it lands after "c".
                etPwd.setSelection(EditTextUtils.getTrimmedText(etPwd).length());
                break;
            case R.id.imgv_hide_show_pwd2:
                TransformationMethod method2 = HideReturnsTransformationMethod.getInstance();
                int resId2 = R.drawable.login_eyes;
                if (pwd2Visible) {
                    pwd2Visible = !pwd2Visible;
                    method2 = PasswordTransformationMethod.getInstance();
                    resId2 = R.drawable.login_eyes_off;
                } else {
                    pwd2Visible = !pwd2Visible;
                }

                imgvHideShowPwd2.setImageResource(resId2);
                etConfirmPwd.setTransformationMethod(method2);
                etConfirmPwd.setSelection(EditTextUtils.getTrimmedText(etConfirmPwd).length());
                break;
        }
    }

    @OnClick({R.id.iv_delete_old_pwd, R.id.iv_delete_pwd, R.id.iv_delete_pwd2})
    public void onClearEdit(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_old_pwd:
                // Emptying a field triggers afterTextChanged, which disables the confirm button.
                etOldPwd.setText("");
                break;
            case R.id.iv_delete_pwd:
                etPwd.setText("");
                break;
            case R.id.iv_delete_pwd2:
                etConfirmPwd.setText("");
                break;
        }
    }


    @OnClick(R.id.btn_confirm)
    public void onBtnConfirm() {
        // All input checks happen in validateInputs, and the request is sent only when every one
        // passes.
        if (validateInputs()) {
            showLoading(null);
            // The user id comes from the app-wide UserInfo, which must already be present.
            UserInfo userInfo = App.getInstance().getUserInfo();
            Map<String, String> map = new HashMap<>();
            map.put("userId", userInfo.getUuid());
            map.put("oldPswd", etOldPwd.getText().toString());
            // Values are sent as typed, without the trimming that validateInputs applied when
            // comparing them.
            map.put("newPswd", etConfirmPwd.getText().toString());
            // Results reach handleData or handleError of the DataResultObserver below.
            RetrofitClient.createService(UpdateBasicUserPswdApi.class).updateBasicUserPswd(map)
                    .compose(RxSchedulers.composeSchedulers())
                    .subscribe(new DataResultObserver<Object>() {
                        @Override
                        protected void handleSubscribe(Disposable disposable) {

                        }

                        @Override
                        protected void handleData(Object data) {
                            // Loading is hidden before the dialog. The dialog's button logs out
                            // through logout, so the user must sign in again with the new
                            // password.
                            hideLoading();
                            //修改成功后提示，并返回到登录界面
                            loadingDialog = ToastUtils.createConfirmDialog(ChangePwdActivity.this,
                                    "修改密码成功,请重新登录",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            loadingDialog.dismiss();
                                            App.getInstance().logout(ChangePwdActivity.this);
                                        }
                                    });
                        }

                        @Override
                        protected void handleError(String error) {
                            // The loading indicator shown before the request is hidden on both
                            // success and error.
                            hideLoading();
                            showMessageDialog(error);
                        }
                    });
        }
    }


    /**
     * The clear icon shows only while a field has focus and text, and the new and confirm fields
     * also show their eye icon. The old-password field has no eye icon.
     */
    @OnFocusChange({R.id.et_pwd, R.id.et_old_pwd, R.id.et_confirm_pwd})
    public void showImg(View view, boolean focus) {
        switch (view.getId()) {
            case R.id.et_old_pwd:
                if (focus && !EditTextUtils.isTextEmpty(etOldPwd)) {
                    ivDeleteOldPwd.setVisibility(View.VISIBLE);
                } else {
                    ivDeleteOldPwd.setVisibility(View.GONE);
                }
                break;

            case R.id.et_confirm_pwd:
                if (focus && !EditTextUtils.isTextEmpty(etConfirmPwd)) {
                    ivDeletePwd2.setVisibility(View.VISIBLE);
                    imgvHideShowPwd2.setVisibility(View.VISIBLE);

                } else {
                    ivDeletePwd2.setVisibility(View.GONE);
                    imgvHideShowPwd2.setVisibility(View.GONE);
                }
                break;
            case R.id.et_pwd:
                if (focus && !EditTextUtils.isTextEmpty(etPwd)) {
                    ivDeletePwd.setVisibility(View.VISIBLE);
                    imgvHideShowPwd1.setVisibility(View.VISIBLE);

                } else {
                    ivDeletePwd.setVisibility(View.GONE);
                    imgvHideShowPwd1.setVisibility(View.GONE);
                }
                break;
        }
    }


    /**
     * Checks stop at the first failure, focusing that field and setting its error. The order is:
     * old, new and confirm non-empty, then equality, then a length of at least 6.
     */
    private boolean validateInputs() {

        //旧密码
        String oldPwd = etOldPwd.getText().toString().trim();
        if (oldPwd.isEmpty()) {
            etOldPwd.requestFocus();
            etOldPwd.setError(getString(R.string.please_input_old_pwd));
            return false;
        }


        //新密码
        String pwd = etPwd.getText().toString().trim();
        if (pwd.isEmpty()) {
            etPwd.requestFocus();
            etPwd.setError(getString(R.string.please_input_pwd));
            return false;
        }


        //重复密码
        String confirmPwd = etConfirmPwd.getText().toString().trim();
        if (confirmPwd.isEmpty()) {
            etConfirmPwd.requestFocus();
            etConfirmPwd.setError(getString(R.string.please_input_pwd));
            return false;
        }

        //密码一致性
        if (!pwd.equals(confirmPwd)) {
            etConfirmPwd.requestFocus();
            etConfirmPwd.setError(getString(R.string.pad_not_same));
            return false;
        }


        //密码长度小于六位
        if (etPwd.length() < 6) {
            // Length here counts the untrimmed field text, so "12345 " (five digits and a space)
            // counts as 6 and passes.
            etPwd.requestFocus();
            etPwd.setError(getString(R.string.pad_not_length));
            return false;
        }


        //确认密码小于六位
        if (etConfirmPwd.length() < 6) {
            // The trimmed texts already matched, so this check differs from the one above only
            // when the two fields differ in surrounding spaces.
            etConfirmPwd.requestFocus();
            etConfirmPwd.setError(getString(R.string.pad_not_length));
            return false;
        }


        return true;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The hasFocus test limits the icon update and pattern warning to the field being edited.
        // An emptied field is skipped, so it keeps its icons until its focus changes.
        if (!EditTextUtils.isTextEmpty(etOldPwd) && etOldPwd.hasFocus()) {
            showImg(etOldPwd, true);
            if (!pwdPattern.matcher(etOldPwd.getText()).matches()) {
                // The toast shows after every edit while the text breaks the pattern, for example
                // after each keystroke while typing "a b".
                ToastUtils.showShort2(this, getString(R.string.pw_error));
            }
        }

        if (!EditTextUtils.isTextEmpty(etPwd) && etPwd.hasFocus()) {
            showImg(etPwd, true);
            if (!pwdPattern.matcher(etPwd.getText()).matches()) {
                ToastUtils.showShort2(this, getString(R.string.pw_error));
            }
        }

        if (!EditTextUtils.isTextEmpty(etConfirmPwd) && etConfirmPwd.hasFocus()) {
            showImg(etConfirmPwd, true);
            if (!pwdPattern.matcher(etConfirmPwd.getText()).matches()) {
                ToastUtils.showShort2(this, getString(R.string.pw_error));
            }
        }

        //确认按钮是否可以点击
        ViewUtils.setButtonEnabled(this, btnConfirm, !EditTextUtils.isTextEmpty(etPwd)
                && !EditTextUtils.isTextEmpty(etConfirmPwd)
                && !EditTextUtils.isTextEmpty(etOldPwd));
    }
}
