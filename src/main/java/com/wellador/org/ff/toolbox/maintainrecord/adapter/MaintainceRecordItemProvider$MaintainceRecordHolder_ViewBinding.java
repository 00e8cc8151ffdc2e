/*
 * Fills MaintainceRecordHolder's five view fields from an inflated list row and clears them again
 * on unbind. Each lookup requires the id to exist and to be of the declared type, and otherwise
 * fails with the quoted field name. unbind may be called once, after which the holder keeps no
 * view references.
 */
package com.wellador.org.ff.toolbox.maintainrecord.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class MaintainceRecordItemProvider$MaintainceRecordHolder_ViewBinding implements Unbinder {
  private MaintainceRecordItemProvider.MaintainceRecordHolder target;

  @UiThread
  public MaintainceRecordItemProvider$MaintainceRecordHolder_ViewBinding(MaintainceRecordItemProvider.MaintainceRecordHolder target,
      View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPn = Utils.findRequiredViewAsType(source, R.id.tv_pn, "field 'tvPn'", TextView.class);
    // tvAddress is wired to tv_sqe, the view that MaintainceRecordItemProvider fills with the
    // order number.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_sqe, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MaintainceRecordItemProvider.MaintainceRecordHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind hit the check above.
    this.target = null;

    target.tvType = null;
    target.tvPn = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.constraintLayout = null;
  }
}
