/*
 * Wires the vehicle list screen's views into the activity's fields and attaches one click handler,
 * in the form ButterKnife bindings take. The constructor finds each view by id in the source view
 * and assigns it to the activity; unbind later clears those fields and the listener. Every lookup
 * is required, so the layout must already be inflated and contain each id. unbind may run only
 * once; a second call throws.
 */
package com.wellador.org.ff.toolbox.mycar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.CommonSearchRow;
import com.wellador.org.ff.common.view.DropDownMenu;

public class MyVehicleListActivity_ViewBinding implements Unbinder {
  private MyVehicleListActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view it was attached to.
   */
  private View sourceView;

  public MyVehicleListActivity_ViewBinding(final MyVehicleListActivity target,
      View source) {
    this.target = target;

    View view;
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.drop_down_menu, "field 'dropDownMenu'", DropDownMenu.class);
    target.searchRow = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchRow'", CommonSearchRow.class);
    target.tvUneditedVehicleCount = Utils.findRequiredViewAsType(source, R.id.tv_unedited_vehicle_count, "field 'tvUneditedVehicleCount'", TextView.class);
    // Found untyped first because this one view both fills a field and receives the click
    // listener; castView then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.llay_new_edit_vehicle, "field 'llayNewEditVehicle' and method 'goUneditVehicleList'");
    target.llayNewEditVehicle = Utils.castView(view, R.id.llay_new_edit_vehicle, "field 'llayNewEditVehicle'", LinearLayout.class);
    sourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goUneditVehicleList();
      }
    });
    target.llayNewEditVehicleParent = Utils.findRequiredViewAsType(source, R.id.llay_new_edit_vehicle_parent, "field 'llayNewEditVehicleParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyVehicleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
    target.searchRow = null;
    target.tvUneditedVehicleCount = null;
    target.llayNewEditVehicle = null;
    target.llayNewEditVehicleParent = null;

    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
