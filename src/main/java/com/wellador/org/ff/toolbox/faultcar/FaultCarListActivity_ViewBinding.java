/*
 * Binds the list and search views of FaultCarListActivity from a root view. findRequiredViewAsType
 * throws if an id is missing or has the wrong type. unbind nulls both fields and may be called
 * only once.
 */
package com.wellador.org.ff.toolbox.faultcar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.CommonSearchRow;

import me.maxwin.view.XListView;

public class FaultCarListActivity_ViewBinding implements Unbinder {
  private FaultCarListActivity activity;

  public FaultCarListActivity_ViewBinding(FaultCarListActivity activity, View source) {
    this.activity = activity;

    activity.xListView = Utils.findRequiredViewAsType(source, R.id.lv_malfunction_car_list, "field 'xListView'", XListView.class);
    activity.searchRow = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchRow'", CommonSearchRow.class);
  }

  @Override
  public void unbind() {
    FaultCarListActivity target = activity;
    // A second unbind call fails here, because the first call nulled activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.xListView = null;
    target.searchRow = null;
  }
}
