/*
 * Connects a ForgetPwdActivity to its inflated layout. The constructor looks up nine views by id,
 * assigns them to the activity's fields and attaches listeners that forward to onEditFocusChange,
 * onTextChang, onImgClearClick, onSendCodeClick and onNextStep. Each view and each text watcher is
 * also stored here, because unbind needs the same instances to detach them. The phone,
 * new-password and confirm inputs get both a focus listener and a watcher, while the code input
 * gets only a watcher. unbind releases everything and may be called once.
 */
package com.wellador.org.ff.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value marks the bindings as already released.
   */
  private ForgetPwdActivity target;

  private View etPhoneNumView;

  /**
   * Kept because removeTextChangedListener removes only the exact watcher instance that was added.
   */
  private TextWatcher etPhoneNumTextWatcher;

  private View ivDeletePhoneView;

  private View etVerifyCodeView;

  private TextWatcher etVerifyCodeTextWatcher;

  private View btnVertifyCodeView;

  private View etNewPwdView;

  private TextWatcher etNewPwdTextWatcher;

  private View ivClearNewPwdView;

  private View etConfirmPwdView;

  private TextWatcher etConfirmPwdTextWatcher;

  private View ivClearConfirmPwdView;

  private View btnNextStepView;

  /**
   * findRequiredView throws if an id is missing under source, and the error reports the
   * description string naming the field and methods. Binding stops at the first missing id.
   */
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhoneNum', method 'onEditFocusChange', and method 'onTextChang'");
    target.etPhoneNum = Utils.castView(view, R.id.et_phone, "field 'etPhoneNum'", EditText.class);
    etPhoneNumView = view;
    // Focus changes on the three clearable inputs all go to one handler, which uses the view's id
    // to decide which clear icon to show.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onEditFocusChange(v, hasFocus);
      }
    });
    // Only beforeTextChanged forwards to the activity, matching the BEFORE_TEXT_CHANGED callback
    // declared on onTextChang; the other two methods do nothing.
    etPhoneNumTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        target.onTextChang();
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etPhoneNumTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_delete_phone, "field 'ivDeletePhone' and method 'onImgClearClick'");
    target.ivDeletePhone = Utils.castView(view, R.id.iv_delete_phone, "field 'ivDeletePhone'", ImageView.class);
    ivDeletePhoneView = view;
    // ButterKnife's debouncing listener drops a tap that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgClearClick(v);
      }
    });
    // The code input counts toward enabling the next-step button but has no clear icon, so it gets
    // no focus listener.
    view = Utils.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode' and method 'onTextChang'");
    target.etVerifyCode = Utils.castView(view, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    etVerifyCodeView = view;
    etVerifyCodeTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        target.onTextChang();
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etVerifyCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_vertify_code, "field 'btnVertifyCode' and method 'onSendCodeClick'");
    target.btnVertifyCode = Utils.castView(view, R.id.btn_vertify_code, "field 'btnVertifyCode'", Button.class);
    btnVertifyCodeView = view;
    // The send-code handler takes no view argument. The activity keeps this button disabled while
    // its countdown runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_new_pwd, "field 'etNewPwd', method 'onEditFocusChange', and method 'onTextChang'");
    target.etNewPwd = Utils.castView(view, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    etNewPwdView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onEditFocusChange(v, hasFocus);
      }
    });
    etNewPwdTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        target.onTextChang();
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etNewPwdTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_clear_new_pwd, "field 'ivClearNewPwd' and method 'onImgClearClick'");
    target.ivClearNewPwd = Utils.castView(view, R.id.iv_clear_new_pwd, "field 'ivClearNewPwd'", ImageView.class);
    ivClearNewPwdView = view;
    // All three clear icons route to one handler, which tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgClearClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_confirm_pwd, "field 'etConfirmPwd', method 'onEditFocusChange', and method 'onTextChang'");
    target.etConfirmPwd = Utils.castView(view, R.id.et_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
    etConfirmPwdView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onEditFocusChange(v, hasFocus);
      }
    });
    etConfirmPwdTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        target.onTextChang();
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etConfirmPwdTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_clear_confirm_pwd, "field 'ivClearConfirmPwd' and method 'onImgClearClick'");
    target.ivClearConfirmPwd = Utils.castView(view, R.id.iv_clear_confirm_pwd, "field 'ivClearConfirmPwd'", ImageView.class);
    ivClearConfirmPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgClearClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onNextStep'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    btnNextStepView = view;
    // onNextStep runs its own validation, so enabling this button is not the only guard on the
    // input.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextStep();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // Nulling target before releasing anything makes a repeated call fail here rather than on
    // fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNum = null;
    target.ivDeletePhone = null;
    target.etVerifyCode = null;
    target.btnVertifyCode = null;
    target.etNewPwd = null;
    target.ivClearNewPwd = null;
    target.etConfirmPwd = null;
    target.ivClearConfirmPwd = null;
    target.btnNextStep = null;

    // Listeners are removed from the stored views so input events after unbind no longer call into
    // the activity. Each watcher must be removed from the same view it was added to.
    etPhoneNumView.setOnFocusChangeListener(null);
    ((TextView) etPhoneNumView).removeTextChangedListener(etPhoneNumTextWatcher);
    etPhoneNumTextWatcher = null;
    etPhoneNumView = null;
    ivDeletePhoneView.setOnClickListener(null);
    ivDeletePhoneView = null;
    ((TextView) etVerifyCodeView).removeTextChangedListener(etVerifyCodeTextWatcher);
    // The code input had no focus listener, so only its watcher is removed.
    etVerifyCodeTextWatcher = null;
    etVerifyCodeView = null;
    btnVertifyCodeView.setOnClickListener(null);
    btnVertifyCodeView = null;
    etNewPwdView.setOnFocusChangeListener(null);
    ((TextView) etNewPwdView).removeTextChangedListener(etNewPwdTextWatcher);
    etNewPwdTextWatcher = null;
    etNewPwdView = null;
    ivClearNewPwdView.setOnClickListener(null);
    ivClearNewPwdView = null;
    etConfirmPwdView.setOnFocusChangeListener(null);
    ((TextView) etConfirmPwdView).removeTextChangedListener(etConfirmPwdTextWatcher);
    etConfirmPwdTextWatcher = null;
    etConfirmPwdView = null;
    ivClearConfirmPwdView.setOnClickListener(null);
    ivClearConfirmPwdView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
  }
}
