/*
 * Binds the title view, both radio buttons and the radio group of TheVehicleCheckActivityCopy from
 * a source view, and throws at bind time if any id is missing or has the wrong type. unbind nulls
 * those fields once; a second call throws because target is already cleared. No click listeners
 * are attached here, so nothing else needs releasing.
 */
package com.wellador.org.ff.experience.mycar;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.CommonTitleView;
import com.wellador.org.ff.common.view.MyRadioButton;

public class TheVehicleCheckActivityCopy_ViewBinding implements Unbinder {
  private TheVehicleCheckActivityCopy target;

  public TheVehicleCheckActivityCopy_ViewBinding(TheVehicleCheckActivityCopy target, View source) {
    this.target = target;

    target.viewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title, "field 'viewHeaderTitle'", CommonTitleView.class);
    target.rbtnCarCheck = Utils.findRequiredViewAsType(source, R.id.rbtn_car_check, "field 'rbtnCarCheck'", MyRadioButton.class);
    target.rbtnCarCheckReport = Utils.findRequiredViewAsType(source, R.id.rbtn_car_check_report, "field 'rbtnCarCheckReport'", MyRadioButton.class);
    // This group is the view the activity later gives its tab-switch listener.
    target.rgMainMenu = Utils.findRequiredViewAsType(source, R.id.rg_main_menu, "field 'rgMainMenu'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    TheVehicleCheckActivityCopy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHeaderTitle = null;
    target.rbtnCarCheck = null;
    target.rbtnCarCheckReport = null;
    target.rgMainMenu = null;
  }
}
