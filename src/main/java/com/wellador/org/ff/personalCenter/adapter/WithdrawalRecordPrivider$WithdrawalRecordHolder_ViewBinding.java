/*
 * Connects the withdrawal-row holder to its layout by looking up three TextViews by resource id in
 * the constructor, and sets those holder fields back to null in unbind().
 */
package com.wellador.org.ff.personalCenter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class WithdrawalRecordPrivider$WithdrawalRecordHolder_ViewBinding implements Unbinder {
  private WithdrawalRecordPrivider.WithdrawalRecordHolder holder;

  public WithdrawalRecordPrivider$WithdrawalRecordHolder_ViewBinding(
      WithdrawalRecordPrivider.WithdrawalRecordHolder holder, View source) {
    this.holder = holder;

    // Each view is required, so a missing id or wrong view type in the row layout throws here when
    // the holder is built.
    holder.tvWithdrawalRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_record_time, "field 'tvWithdrawalRecordTime'", TextView.class);
    holder.tvWithdrawalRecordDetail = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_record_detail, "field 'tvWithdrawalRecordDetail'", TextView.class);
    holder.tvWithdrawalRecordMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_record_money, "field 'tvWithdrawalRecordMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawalRecordPrivider.WithdrawalRecordHolder holder = this.holder;
    // The holder reference is nulled before its fields, so a second unbind() sees null and throws
    // instead of clearing twice.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvWithdrawalRecordTime = null;
    holder.tvWithdrawalRecordDetail = null;
    holder.tvWithdrawalRecordMoney = null;
  }
}
