/*
 * Fills the activity's recyclerview field from the view with id recyclerview, and clears it on
 * unbind. The lookup throws if that view is missing or is not a RecyclerView. A second unbind
 * throws IllegalStateException because the stored target is already null.
 */
package com.wellador.org.ff.experience.maintainrecord;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class MaintainReportDetailActivityCopy_ViewBinding implements Unbinder {
  private MaintainReportDetailActivityCopy target;

  public MaintainReportDetailActivityCopy_ViewBinding(MaintainReportDetailActivityCopy target,
      View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MaintainReportDetailActivityCopy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
