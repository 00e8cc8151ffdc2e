/*
 * Connects the records-row holder to its layout by looking up its four TextViews by resource id in
 * the constructor and storing them on the holder, and clears those fields again in unbind().
 */
package com.wellador.org.ff.personalCenter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class ReturnsDetailPrivider$ReturnsDetailHolder_ViewBinding implements Unbinder {
  private ReturnsDetailPrivider.ReturnsDetailHolder holder;

  public ReturnsDetailPrivider$ReturnsDetailHolder_ViewBinding(
      ReturnsDetailPrivider.ReturnsDetailHolder holder, View source) {
    this.holder = holder;

    // A required lookup throws if the row layout lacks the id or the view is not a TextView, so a
    // layout mismatch fails when the holder is created.
    holder.tvReturnRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_return_record_time, "field 'tvReturnRecordTime'", TextView.class);
    holder.tvReturnRecordOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_return_record_order_num, "field 'tvReturnRecordOrderNum'", TextView.class);
    holder.tvReturnRecordExpense = Utils.findRequiredViewAsType(source, R.id.tv_return_record_expense, "field 'tvReturnRecordExpense'", TextView.class);
    holder.tvReturnRecordMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_record_money, "field 'tvReturnRecordMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    ReturnsDetailPrivider.ReturnsDetailHolder holder = this.holder;
    // The binding can be cleared only once. The holder reference is nulled before its fields, so a
    // repeated unbind() hits this check and throws.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvReturnRecordTime = null;
    holder.tvReturnRecordOrderNum = null;
    holder.tvReturnRecordExpense = null;
    holder.tvReturnRecordMoney = null;
  }
}
