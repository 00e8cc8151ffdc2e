/*
 * Runs the forgotten-password form. ButterKnife binds the inputs, and the focus and text-change
 * handlers keep each input's clear icon and the next-step button in step with what is typed. The
 * send-code button validates the phone, starts a 60-second countdown on itself and asks
 * RegisterModel2 to send a code. The next-step button validates all four inputs and posts phone,
 * new password and code through ModifyForgetPwdApi. The check methods write the validated values
 * into phoneNum, verifyCode and newPwd, which the request methods then read, so each request must
 * follow its check.
 */
package com.wellador.org.ff.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.util.StringUtils;
import com.wellador.org.ff.common.EditTextUtils;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.ViewUtils;
import com.wellador.org.ff.common.listener.callback.ResultCallback;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.ModifyForgetPwdApi;
import com.wellador.org.ff.register.RegisterModel2;

import io.reactivex.disposables.Disposable;

/**
 * Password reset screen: phone, SMS code, new password twice, then a server call that goes back
 * to the login screen on success (the login screen closed itself when it opened this one).
 */
public class ForgetPwdActivity extends TitleActivity {
  @BindView(R.id.et_phone)
  EditText etPhoneNum;
  @BindView(R.id.iv_delete_phone)
  ImageView ivDeletePhone;
  @BindView(R.id.et_verify_code)
  EditText etVerifyCode;
  @BindView(R.id.btn_vertify_code)
  Button btnVertifyCode;
  @BindView(R.id.et_new_pwd)
  EditText etNewPwd;
  @BindView(R.id.iv_clear_new_pwd)
  ImageView ivClearNewPwd;
  @BindView(R.id.et_confirm_pwd)
  EditText etConfirmPwd;
  @BindView(R.id.iv_clear_confirm_pwd)
  ImageView ivClearConfirmPwd;
  @BindView(R.id.btn_next_step)
  Button btnNextStep;

  /**
   * Set only by checkPhoneInput and checkResetInput after they pass; they hold trimmed text and
   * keep the last validated values between attempts.
   */
  private String phoneNum, verifyCode, newPwd;

  /**
   * Created in onCreate through initTitleHolder, before any click handler can use it.
   */
  private RegisterModel2 registerService;

  /**
   * Non-null only while a countdown runs; onFinish resets it to null so the next valid press
   * starts a fresh one.
   */
  private VerifyCodeTimer verifyCodeTimer;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_forget_pwd);
    // Binding must come after setContentView so the ids resolve in the inflated layout.
    ButterKnife.bind(this);
    createStatusLayout();
    initTitleHolder();
  }

  private void createStatusLayout() {
    setTitle(getString(R.string.forget_pwd));
  }

  private void initTitleHolder() {
    registerService = new RegisterModel2();
  }

  /**
   * The countdown starts on a valid press when none is running; the button stays disabled until onFinish,
   * so later presses cannot send again during the 60 s wait.
   */
  @OnClick(R.id.btn_vertify_code)
  public void onSendCodeClick() {
    if (!checkPhoneInput()) return;
    if (verifyCodeTimer == null) {
      verifyCodeTimer = new VerifyCodeTimer(1000 * 60, 1000);
      verifyCodeTimer.start();
      btnVertifyCode.setEnabled(false);
    }
    // Sends to the phoneNum that checkPhoneInput stored just above.
    sendVerifyCode();
  }
  @OnClick(R.id.btn_next_step)
  public void onNextStep() {
    if (!checkResetInput()) return;
    resetPassword();
  }
  private void sendVerifyCode() {
    showLoading((String) null);
    // On success only the loading indicator is hidden. On error the message from the callback is
    // shown, and the countdown that was already started keeps running.
    registerService.sendRequest(phoneNum, "forgetPassword", new ResultCallback<String>() {
      @Override
      public void onSuccess(String message) {
        hideLoading();
      }

      @Override
      public void onError(String message) {
        hideLoading();
        showMessageDialog(message);
      }
    });
  }
  private void resetPassword() {
    showLoading((String) null);
    RetrofitClient.createService(ModifyForgetPwdApi.class)
        .modifyForgetPwd(phoneNum, newPwd, verifyCode)
        .compose(RxSchedulers.composeSchedulers())
        .subscribe(new DataResultObserver<Object>() {
          // Success goes back to the login screen without a message.
          @Override
          protected void handleData(Object data) {
            hideLoading();
            startActivity(new Intent(ForgetPwdActivity.this, LoginActivity.class));
            finish();
          }

          @Override
          protected void handleError(String msg) {
            hideLoading();
            showMessageDialog(msg);
          }

          @Override
          protected void handleSubscribe(Disposable d) {

          }
        });

  }
  private boolean checkResetInput() {
    // Checks run in screen order and stop at the first failure, moving focus to the field at
    // fault. A true result from requireNotEmpty is treated as an empty field.
    if (!checkPhoneInput()) return false;
    if (EditTextUtils.requireNotEmpty(etVerifyCode, getString(R.string.please_input_verify_code))) {
      etVerifyCode.requestFocus();
      return false;
    }
    if (EditTextUtils.requireNotEmpty(etNewPwd, "请输入新密码")) {
      etNewPwd.requestFocus();
      return false;
    }
    if (EditTextUtils.requireNotEmpty(etConfirmPwd, "请确认密码")) {
      etConfirmPwd.requestFocus();
      return false;
    }
    // The comparison uses the raw text, while the stored password is trimmed. For example, "abc "
    // against "abc" fails here even though both trim to the same value.
    if (!TextUtils.equals(etNewPwd.getText().toString(), etConfirmPwd.getText().toString())) {
      showMessageDialog("两次密码不统一");
      return false;
    }
    verifyCode = EditTextUtils.getTrimmedText(etVerifyCode);
    newPwd = EditTextUtils.getTrimmedText(etNewPwd);
    return true;
  }
  private boolean checkPhoneInput() {
    if (EditTextUtils.requireNotEmpty(etPhoneNum, getString(R.string.please_input_mobile))) {
      etPhoneNum.requestFocus();
      return false;
    }

    // The phone is trimmed for the format check and again when stored, so surrounding spaces never
    // reach a request.
    if (!StringUtils.isPhoneNumber(EditTextUtils.getTrimmedText(etPhoneNum))) {
      etPhoneNum.requestFocus();
      etPhoneNum.setError(getString(R.string.please_input_true_mobile));
      return false;
    }
    phoneNum = EditTextUtils.getTrimmedText(etPhoneNum);
    return true;
  }

  @OnClick({R.id.iv_delete_phone, R.id.iv_clear_new_pwd, R.id.iv_clear_confirm_pwd})
  public void onImgClearClick(View view) {
    // One handler serves all three clear icons, told apart by the clicked view's id.
    switch (view.getId()) {
      case R.id.iv_delete_phone:
        etPhoneNum.setText("");
        break;
      case R.id.iv_clear_new_pwd:
        etNewPwd.setText("");
        break;
      case R.id.iv_clear_confirm_pwd:
        etConfirmPwd.setText("");
        break;
    }
  }
  @OnFocusChange({R.id.et_phone, R.id.et_new_pwd, R.id.et_confirm_pwd})
  public void onEditFocusChange(View view, boolean hasFocus) {
    // All three icons are hidden first, so after the switch at most one is visible, the one for a
    // focused non-empty field. A lose-focus event leaves all three hidden.
    ivDeletePhone.setVisibility(View.GONE);
    ivClearNewPwd.setVisibility(View.GONE);
    ivClearConfirmPwd.setVisibility(View.GONE);
    switch (view.getId()) {
      case R.id.et_phone:
        if (hasFocus && !EditTextUtils.isTextEmpty(etPhoneNum)) {
          ivDeletePhone.setVisibility(View.VISIBLE);
        }
        break;
      case R.id.et_new_pwd:
        if (hasFocus && !EditTextUtils.isTextEmpty(etNewPwd)) {
          ivClearNewPwd.setVisibility(View.VISIBLE);
        }
        break;
      case R.id.et_confirm_pwd:
        if (hasFocus && !EditTextUtils.isTextEmpty(etConfirmPwd)) {
          ivClearConfirmPwd.setVisibility(View.VISIBLE);
        }
        break;
    }
  }

  /**
   * The BEFORE_TEXT_CHANGED callback runs before the edit is applied, so the emptiness checks here
   * read each field's previous content.
   */
  @OnTextChanged(value = {R.id.et_phone, R.id.et_verify_code, R.id.et_new_pwd, R.id.et_confirm_pwd},
      callback = OnTextChanged.Callback.BEFORE_TEXT_CHANGED)
  public void onTextChang() {
    // Re-running the focus handler for the focused field refreshes its clear icon while the user
    // types. The verify-code field has no clear icon and is left out.
    if (etPhoneNum.hasFocus()) {
      onEditFocusChange(etPhoneNum, true);
    }
    if (etNewPwd.hasFocus()) {
      onEditFocusChange(etNewPwd, true);
    }
    if (etConfirmPwd.hasFocus()) {
      onEditFocusChange(etConfirmPwd, true);
    }
    // Next step is enabled only when all four fields are non-empty.
    ViewUtils.setButtonEnabled(this, btnNextStep,
        !(EditTextUtils.isTextEmpty(etPhoneNum) || EditTextUtils.isTextEmpty(etVerifyCode)
            || EditTextUtils.isTextEmpty(etNewPwd) || EditTextUtils.isTextEmpty(etConfirmPwd)));
  }

  class VerifyCodeTimer extends CountDownTimer {
    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
      // Integer division drops the fraction, so 59400 ms left shows as "59s".
      btnVertifyCode.setText(String.valueOf(millisUntilFinished / 1000) + "s");
    }

    @Override
    public void onFinish() {
      btnVertifyCode.setEnabled(true);
      btnVertifyCode.setTextColor(getResources().getColor(R.color.theme_title_bar));
      btnVertifyCode.setText(getString(R.string.get_verify_code));
      // Dropping the reference lets onSendCodeClick create a new timer on the next valid press.
      verifyCodeTimer = null;
    }
  }

  @Override
  protected void onDestroy() {
    // Cancelling stops tick and finish callbacks from reaching the button after the activity is
    // destroyed.
    if (verifyCodeTimer != null) verifyCodeTimer.cancel();
    super.onDestroy();
  }
}
