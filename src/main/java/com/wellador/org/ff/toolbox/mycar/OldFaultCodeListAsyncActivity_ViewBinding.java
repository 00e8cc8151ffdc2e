/*
 * Connects the fault statistics screen's six view fields to its layout: the constructor finds each
 * required view by id and casts it to the field's type, and unbind clears those fields and drops
 * the target. The quoted field names go into the exception raised when a view is missing or has
 * another type.
 */
package com.wellador.org.ff.toolbox.mycar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.HistogramView;

public class OldFaultCodeListAsyncActivity_ViewBinding implements Unbinder {
  private OldFaultCodeListAsyncActivity target;

  public OldFaultCodeListAsyncActivity_ViewBinding(OldFaultCodeListAsyncActivity target,
      View source) {
    this.target = target;

    target.mHistogramView = Utils.findRequiredViewAsType(source, R.id.bar_chart_view, "field 'mHistogramView'", HistogramView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvQuarter = Utils.findRequiredViewAsType(source, R.id.tv_quarter, "field 'tvQuarter'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.xlvListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'xlvListview'", ListView.class);
    target.llayRemind = Utils.findRequiredViewAsType(source, R.id.llay_remind, "field 'llayRemind'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OldFaultCodeListAsyncActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHistogramView = null;
    target.tvMonth = null;
    target.tvQuarter = null;
    target.tvYear = null;
    target.xlvListview = null;
    target.llayRemind = null;
  }
}
