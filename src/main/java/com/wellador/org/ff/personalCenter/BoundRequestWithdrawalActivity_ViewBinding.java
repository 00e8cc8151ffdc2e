/*
 * Connects the withdrawal activity's fields to views in its layout and routes five clickable views
 * to its handler methods, all through debounced listeners. The constructor assigns every annotated
 * field by ID and keeps each clickable view so unbind can detach its listener. unbind nulls the
 * activity fields and listeners so the activity and its views can be released; it may be called
 * only once.
 */
package com.wellador.org.ff.personalCenter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.AutoTabLayout;

public class BoundRequestWithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private BoundRequestWithdrawalActivity target;

  /**
   * Kept for unbind, which removes the listener from each of these clickable views.
   */
  private View getCodeButton;

  private View confirmBoundButton;

  private View updateButton;

  private View withdrawalAllText;

  private View withdrawalConfirmButton;

  /**
   * Each required lookup fails with an exception naming the field if the ID is missing from the
   * layout or the view has the wrong type, so a layout change surfaces here at bind time.
   */
  public BoundRequestWithdrawalActivity_ViewBinding(final BoundRequestWithdrawalActivity target,
      View source) {
    this.target = target;

    View view;
    target.tabWithdrawl = Utils.findRequiredViewAsType(source, R.id.tab_withdraw, "field 'tabWithdrawl'", AutoTabLayout.class);
    target.tvWithdrawAccountName = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_account_name, "field 'tvWithdrawAccountName'", TextView.class);
    target.editWithdrawalName = Utils.findRequiredViewAsType(source, R.id.edit_withdrawal_name, "field 'editWithdrawalName'", EditText.class);
    target.editWithdrawalAccount = Utils.findRequiredViewAsType(source, R.id.edit_withdrawal_account, "field 'editWithdrawalAccount'", EditText.class);
    target.editWithdrawalPhone = Utils.findRequiredViewAsType(source, R.id.edit_withdrawal_phone, "field 'editWithdrawalPhone'", TextView.class);
    target.editWithdrawalVerificationCode = Utils.findRequiredViewAsType(source, R.id.edit_withdrawal_verification_code, "field 'editWithdrawalVerificationCode'", EditText.class);
    // For clickable views the view is looked up once, cast into the field and also given a
    // listener, so the field and the handler share the same view.
    view = Utils.findRequiredView(source, R.id.btn_withdrawal_get_code, "field 'btnWithdrawalGetCode' and method 'onGetSmsCode'");
    target.btnWithdrawalGetCode = Utils.castView(view, R.id.btn_withdrawal_get_code, "field 'btnWithdrawalGetCode'", Button.class);
    getCodeButton = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onGetSmsCode
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetSmsCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdrawal_confirm_bound, "field 'btnWithdrawalConfirmBound' and method 'onConfirmClike'");
    target.btnWithdrawalConfirmBound = Utils.castView(view, R.id.btn_withdrawal_confirm_bound, "field 'btnWithdrawalConfirmBound'", Button.class);
    confirmBoundButton = view;
    // Routes the bind confirm button to onConfirmClike, which validates the form before any
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClike();
      }
    });
    target.llayWithdrawUnbound = Utils.findRequiredViewAsType(source, R.id.llay_withdraw_unbound, "field 'llayWithdrawUnbound'", LinearLayout.class);
    target.tvRequestWithdrawAcctountName = Utils.findRequiredViewAsType(source, R.id.tv_request_withdraw_acctount_name, "field 'tvRequestWithdrawAcctountName'", TextView.class);
    target.tvWithdrawalAccount = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_account, "field 'tvWithdrawalAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_withdrawal_update, "field 'btnWithdrawalUpdate' and method 'onUpdateAccount'");
    target.btnWithdrawalUpdate = Utils.castView(view, R.id.btn_withdrawal_update, "field 'btnWithdrawalUpdate'", Button.class);
    updateButton = view;
    // Routes the update button to onUpdateAccount, which switches the bound layout back to the
    // entry form.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdrawal_all, "field 'tvWithDrawalAll' and method 'onWithDrawalAll'");
    target.tvWithDrawalAll = Utils.castView(view, R.id.tv_withdrawal_all, "field 'tvWithDrawalAll'", TextView.class);
    withdrawalAllText = view;
    // The "withdraw all" text view is clickable too and fills the amount with the full balance.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWithDrawalAll();
      }
    });
    target.tvWithdrawAvailableMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_available_money, "field 'tvWithdrawAvailableMoney'", TextView.class);
    target.editWithdrawalMoney = Utils.findRequiredViewAsType(source, R.id.edit_withdrawal_money, "field 'editWithdrawalMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_withdrawal_confirm, "field 'btnWithdrawalConfirm' and method 'onWithdrawalConfirm'");
    target.btnWithdrawalConfirm = Utils.castView(view, R.id.btn_withdrawal_confirm, "field 'btnWithdrawalConfirm'", Button.class);
    withdrawalConfirmButton = view;
    // Routes the withdrawal confirm button to onWithdrawalConfirm, which has its own guard against
    // a second pending submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWithdrawalConfirm();
      }
    });
    target.llayWithdrawBound = Utils.findRequiredViewAsType(source, R.id.llay_withdraw_bound, "field 'llayWithdrawBound'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BoundRequestWithdrawalActivity target = this.target;
    // A second call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after they are released.
    target.tabWithdrawl = null;
    target.tvWithdrawAccountName = null;
    target.editWithdrawalName = null;
    target.editWithdrawalAccount = null;
    target.editWithdrawalPhone = null;
    target.editWithdrawalVerificationCode = null;
    target.btnWithdrawalGetCode = null;
    target.btnWithdrawalConfirmBound = null;
    target.llayWithdrawUnbound = null;
    target.tvRequestWithdrawAcctountName = null;
    target.tvWithdrawalAccount = null;
    target.btnWithdrawalUpdate = null;
    target.tvWithDrawalAll = null;
    target.tvWithdrawAvailableMoney = null;
    target.editWithdrawalMoney = null;
    target.btnWithdrawalConfirm = null;
    target.llayWithdrawBound = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    getCodeButton.setOnClickListener(null);
    getCodeButton = null;
    confirmBoundButton.setOnClickListener(null);
    confirmBoundButton = null;
    updateButton.setOnClickListener(null);
    updateButton = null;
    withdrawalAllText.setOnClickListener(null);
    withdrawalAllText = null;
    withdrawalConfirmButton.setOnClickListener(null);
    withdrawalConfirmButton = null;
  }
}
