/*
 * Binds the search bar and drop-down menu into the activity's fields by view id; a missing view or
 * a view of the wrong type makes the constructor throw. unbind nulls both fields.
 */
package com.wellador.org.ff.experience.repair;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.CommonSearchRow;
import com.wellador.org.ff.common.view.DropDownMenu;

public class SelVehicleActivityCopy_ViewBinding implements Unbinder {
  private SelVehicleActivityCopy target;

  public SelVehicleActivityCopy_ViewBinding(SelVehicleActivityCopy target, View source) {
    this.target = target;

    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", CommonSearchRow.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.drop_down_menu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    SelVehicleActivityCopy target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBar = null;
    target.dropDownMenu = null;
  }
}
