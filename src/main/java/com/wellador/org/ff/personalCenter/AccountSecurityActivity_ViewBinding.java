/*
 * Binds the password row of AccountSecurityActivity to llPwd and routes its debounced clicks to
 * modifyPswd. unbind clears that field and removes the listener. Calling unbind again after the
 * first time throws IllegalStateException.
 */
package com.wellador.org.ff.personalCenter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  private View llPwdView;

  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    // Fails if ll_pwd is absent from source, and the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.ll_pwd, "field 'llPwd' and method 'modifyPswd'");
    target.llPwd = Utils.castView(view, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    llPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyPswd();
      }
    });
  }

  @Override
  public void unbind() {
    AccountSecurityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPwd = null;

    llPwdView.setOnClickListener(null);
    llPwdView = null;
  }
}
