/*
 * Binding for LoginActivity. The constructor looks up each required view in the source, casts it
 * into the activity's fields, and attaches focus, text and debounced click listeners that forward
 * to the activity's annotated handlers. Each listened view and text watcher is kept in its own
 * field so that unbind can detach it later. unbind works once: it nulls the activity's fields,
 * removes every listener, and throws if called again.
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

/**
 * Binds the login screen's fields, focus, text and click handlers; a missing required id throws
 * during construction.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target marks the binding as already cleared.
   */
  private LoginActivity target;

  /**
   * Views with listeners are kept so that unbind removes the listeners from the same objects.
   */
  private View viewEtAccount;
  /**
   * The text watcher is stored because removeTextChangedListener needs the same instance that was
   * added.
   */
  private TextWatcher viewEtAccountTextWatcher;
  private View viewIvDeletePhone;
  private View viewEtPwd;
  private TextWatcher viewEtPwdTextWatcher;
  private View viewIvDeletePwd;
  private View viewBtnLogin;
  private View viewBtnRegister;
  private View viewBtnLoginForgetPwd;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the message names the field and the methods that needed the
    // view.
    view = Utils.findRequiredView(source, R.id.et_account, "field 'etAccount', method 'onAccountFocusChange', and method 'onAccountTextChanged'");
    target.etAccount = Utils.castView(view, R.id.et_account, "field 'etAccount'", EditText.class);
    viewEtAccount = view;
    // Forwards only the focus flag; the view argument is dropped.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onAccountFocusChange(p1);
      }
    });
    viewEtAccountTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the new text is passed on; the activity needs none of the other arguments.
        target.onAccountTextChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtAccountTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_delete_phone, "field 'ivDeletePhone' and method 'OnClearClicked'");
    target.ivDeletePhone = Utils.castView(view, R.id.iv_delete_phone, "field 'ivDeletePhone'", ImageView.class);
    viewIvDeletePhone = view;
    // Debounced listener, so taps in quick succession run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is an ImageView, as OnClearClicked declares.
        target.OnClearClicked(Utils.castParam(p0, "doClick", 0, "OnClearClicked", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.et_pwd, "field 'etPwd', method 'onPwdFocusChange', and method 'onPwdTextChanged'");
    target.etPwd = Utils.castView(view, R.id.et_pwd, "field 'etPwd'", EditText.class);
    viewEtPwd = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onPwdFocusChange(p1);
      }
    });
    viewEtPwdTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPwdTextChanged(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtPwdTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_delete_pwd, "field 'ivDeletePwd' and method 'OnClearClicked'");
    target.ivDeletePwd = Utils.castView(view, R.id.iv_delete_pwd, "field 'ivDeletePwd'", ImageView.class);
    viewIvDeletePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClearClicked(Utils.castParam(p0, "doClick", 0, "OnClearClicked", 0, ImageView.class));
      }
    });
    // Only the field is bound here, since the show/hide icon has no handler in this binding.
    target.imgvHideShowPwd = Utils.findRequiredViewAsType(source, R.id.imgv_hide_show_pwd, "field 'imgvHideShowPwd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onLoginClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
    // The register and forget-password buttons share one handler that switches on the view id; the
    // activity keeps no field for either.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'OnNextActClicked'");
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnNextActClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_forget_pwd, "method 'OnNextActClicked'");
    viewBtnLoginForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnNextActClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails at once instead of touching view references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it no longer holds the views after unbinding.
    target.etAccount = null;
    target.ivDeletePhone = null;
    target.etPwd = null;
    target.ivDeletePwd = null;
    target.imgvHideShowPwd = null;
    target.btnLogin = null;

    // Each listener is detached before its stored view reference is dropped.
    viewEtAccount.setOnFocusChangeListener(null);
    ((TextView) viewEtAccount).removeTextChangedListener(viewEtAccountTextWatcher);
    viewEtAccountTextWatcher = null;
    viewEtAccount = null;
    viewIvDeletePhone.setOnClickListener(null);
    viewIvDeletePhone = null;
    viewEtPwd.setOnFocusChangeListener(null);
    ((TextView) viewEtPwd).removeTextChangedListener(viewEtPwdTextWatcher);
    viewEtPwdTextWatcher = null;
    viewEtPwd = null;
    viewIvDeletePwd.setOnClickListener(null);
    viewIvDeletePwd = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewBtnLoginForgetPwd.setOnClickListener(null);
    viewBtnLoginForgetPwd = null;
  }
}
