/*
 * Registration screen driven by RegisterPresenter. initViews finds the fields, wires both buttons
 * to onClick and attaches the presenter, which answers later through the RegisterView methods.
 * Asking for a code validates the phone, disables the code button and shows loading.
 * createStatusLayout then starts a VerifyCodeTimer that counts the button down and re-enables it,
 * while showMessage re-enables it at once. Registering validates every input first. After that,
 * initTitleHolder opens LoginActivity and finishes, or onRegisterFailure shows the error.
 * onDestroy cancels the timer and detaches the presenter.
 */
package com.wellador.org.ff.register;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.BaseTitleActivity;
import com.wellador.org.ff.common.EditTextUtils;
import com.wellador.org.ff.common.util.StringUtils;
import com.wellador.org.ff.login.LoginActivity;

/**
 * Registration screen: phone, SMS code (60 s countdown once sent), password and WeChat number.
 * On success the user is told and taken back to the login screen.
 */
public class RegisterActivity extends BaseTitleActivity implements RegisterView, View.OnClickListener {
    private EditText etPhone;
    private EditText etVerifyCode;
    private Button btnVertifyCode;
    private EditText etPwd;
    private EditText etWechatNo;

    /**
     * Created and attached in initViews and detached in onDestroy, so onClick and onDestroy both
     * assume initViews has run.
     */
    private RegisterPresenter presenter;

    /**
     * Null until the first code is sent. On each later send the old timer is cancelled and a new
     * one replaces it.
     */
    private VerifyCodeTimer verifyCodeTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews() {
        setTitleText("注册");
        etPhone = findViewById(R.id.et_phone);
        etVerifyCode = findViewById(R.id.et_verify_code);
        btnVertifyCode = findViewById(R.id.btn_vertify_code);
        etPwd = findViewById(R.id.et_pwd);
        etWechatNo = findViewById(R.id.et_wechat_no);
        btnVertifyCode.setOnClickListener(this);
        findViewById(R.id.btn_register).setOnClickListener(this);
        presenter = new RegisterPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_vertify_code:
                if (!checkPhoneInput()) return;
                // Disabled until the code is sent (then the countdown re-enables it) or the request fails.
                btnVertifyCode.setEnabled(false);
                showLoading(null);
                presenter.requestCode(EditTextUtils.getTrimmedText(etPhone));
                break;
            case R.id.btn_register:
                if (!checkRegisterInput()) return;
                showLoading("注册中...");
                // Phone, code and WeChat number are trimmed, but the password goes as typed, so
                // leading or trailing spaces count toward its value and length.
                presenter.register(EditTextUtils.getTrimmedText(etPhone), EditTextUtils.getTrimmedText(etVerifyCode),
                        etPwd.getText().toString(), EditTextUtils.getTrimmedText(etWechatNo));
                break;
        }
    }

    /**
     * Focuses the phone field and returns false when the field is empty or not a phone number. A
     * true result from requireNotEmpty is treated as the failing case.
     */
    private boolean checkPhoneInput() {
        if (EditTextUtils.requireNotEmpty(etPhone, getString(R.string.please_input_mobile))) {
            etPhone.requestFocus();
            return false;
        }
        if (!StringUtils.isPhoneNumber(EditTextUtils.getTrimmedText(etPhone))) {
            etPhone.requestFocus();
            etPhone.setError(getString(R.string.please_input_true_mobile));
            return false;
        }
        return true;
    }

    /**
     * Phone, then code, then password; the password must be 6 to 32 characters like at login.
     */
    private boolean checkRegisterInput() {
        if (!checkPhoneInput()) return false;
        if (EditTextUtils.requireNotEmpty(etVerifyCode, getString(R.string.please_input_verify_code))) {
            etVerifyCode.requestFocus();
            return false;
        }
        String password = etPwd.getText().toString();
        if (TextUtils.isEmpty(password)) {
            etPwd.requestFocus();
            showMessageDialog("密码不能为空");
            return false;
        }
        // Length is counted on the untrimmed text: "12345" (5 characters) fails, any length from 6
        // to 32 passes, and 33 fails.
        if (!(password.length() >= 6 && password.length() <= 32)) {
            etPwd.requestFocus();
            showMessageDialog("密码不能少于6数位大于32位数");
            return false;
        }
        return true;
    }

    /**
     * The SMS code was sent: start the 60 s countdown on the code button.
     */
    @Override
    public void createStatusLayout() {
        hideLoading();
        showToast("验证码已发送");
        // Cancelling a running timer first stops two timers from writing to the same button.
        if (verifyCodeTimer != null) verifyCodeTimer.cancel();
        verifyCodeTimer = new VerifyCodeTimer(1000 * 60, 1000);
        verifyCodeTimer.start();
    }

    /**
     * The SMS code request failed.
     */
    @Override
    public void showMessage(String msg) {
        hideLoading();
        // onClick disabled the button, so without this the user could not ask for a code again
        // after a failed request.
        btnVertifyCode.setEnabled(true);
        showMessageDialog(msg);
    }

    /**
     * Registered: back to the login screen (it closed itself when it opened this one).
     */
    @Override
    public void initTitleHolder() {
        hideLoading();
        showToast("注册成功，请登录");
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onRegisterFailure(String errMsg) {
        // Unlike showMessage, this leaves the code button as it is.
        hideLoading();
        showMessageDialog(errMsg);
    }

    class VerifyCodeTimer extends CountDownTimer {
        VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 42,700 ms left shows "42s".
            btnVertifyCode.setText(String.valueOf(millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            btnVertifyCode.setEnabled(true);
            btnVertifyCode.setText(getString(R.string.get_verify_code));
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling first means no tick touches the button after the activity is gone.
        if (verifyCodeTimer != null) verifyCodeTimer.cancel();
        presenter.detachView();
        super.onDestroy();
    }
}
