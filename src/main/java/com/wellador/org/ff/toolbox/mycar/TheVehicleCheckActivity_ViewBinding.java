/*
 * Connects the activity's title view, its two menu buttons and its radio group to their fields by
 * id, and clears those fields again on unbind.
 */
package com.wellador.org.ff.toolbox.mycar;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.CommonTitleView;
import com.wellador.org.ff.common.view.MyRadioButton;

public class TheVehicleCheckActivity_ViewBinding implements Unbinder {
  private TheVehicleCheckActivity target;

  public TheVehicleCheckActivity_ViewBinding(TheVehicleCheckActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the id or holds a view of another type,
    // instead of leaving the field null.
    target.viewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title, "field 'viewHeaderTitle'", CommonTitleView.class);
    target.rbtnCarCheck = Utils.findRequiredViewAsType(source, R.id.rbtn_car_check, "field 'rbtnCarCheck'", MyRadioButton.class);
    target.rbtnCarCheckReport = Utils.findRequiredViewAsType(source, R.id.rbtn_car_check_report, "field 'rbtnCarCheckReport'", MyRadioButton.class);
    target.rgMainMenu = Utils.findRequiredViewAsType(source, R.id.rg_main_menu, "field 'rgMainMenu'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    TheVehicleCheckActivity target = this.target;
    // Calling unbind a second time throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHeaderTitle = null;
    target.rbtnCarCheck = null;
    target.rbtnCarCheckReport = null;
    target.rgMainMenu = null;
  }
}
