/*
 * Connects three views of the urea vehicle list screen to fields of its activity, and disconnects
 * them again on unbind.
 */
package com.wellador.org.ff.toolbox.ureatest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.CommonSearchRow;

/**
 * Binds the list, the search row and the refresh layout.
 */
public class UreaVehicleListActivity_ViewBinding implements Unbinder {
  private UreaVehicleListActivity target;

  @UiThread
  public UreaVehicleListActivity_ViewBinding(UreaVehicleListActivity target, View source) {
    this.target = target;

    // Butter Knife's required lookup fails when no view with that id exists or when the view has
    // another class. The quoted field name appears in that error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.searchRow = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchRow'", CommonSearchRow.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UreaVehicleListActivity target = this.target;
    // A second unbind throws because the first one cleared target. The binding drops its own
    // reference before nulling the activity's view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.searchRow = null;
    target.swipe = null;
  }
}
