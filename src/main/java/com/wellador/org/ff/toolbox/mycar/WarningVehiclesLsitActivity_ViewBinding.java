/*
 * Binds and unbinds the four view fields of WarningVehiclesLsitActivity: the constructor looks up
 * each id in the source view and casts it to the field type, and unbind sets the fields back to
 * null. Each lookup is given a field description that it uses when a view is missing or has the
 * wrong type.
 */
package com.wellador.org.ff.toolbox.mycar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.CommonSearchRow;
import com.wellador.org.ff.common.view.SelDataBar;

public class WarningVehiclesLsitActivity_ViewBinding implements Unbinder {
  private WarningVehiclesLsitActivity target;

  public WarningVehiclesLsitActivity_ViewBinding(WarningVehiclesLsitActivity target, View source) {
    this.target = target;

    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", CommonSearchRow.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rv_load_more, "field 'recyclerview'", RecyclerView.class);
    target.selDataBar = Utils.findRequiredViewAsType(source, R.id.seldata_bar, "field 'selDataBar'", SelDataBar.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WarningVehiclesLsitActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBar = null;
    target.recyclerview = null;
    target.selDataBar = null;
    target.frameLayout = null;
  }
}
