/*
 * Finds the required RecyclerView by id and assigns it to the activity's recyclerview field.
 * unbind clears that field and the stored target.
 */
package com.wellador.org.ff.toolbox.maintainrecord;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class MaintainReportDetailActivity_ViewBinding implements Unbinder {
  private MaintainReportDetailActivity target;

  public MaintainReportDetailActivity_ViewBinding(MaintainReportDetailActivity target,
      View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MaintainReportDetailActivity target = this.target;
    // Calling unbind again throws IllegalStateException, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
