/*
 * Binds the drop_down_menu view from source into StatisticAnalysisActivityCopy's dropDownMenu
 * field, failing if it is absent or not a DropDownMenu. unbind clears that field once and throws
 * if called again.
 */
package com.wellador.org.ff.experience.statisticanalysis;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.DropDownMenu;

public class StatisticAnalysisActivityCopy_ViewBinding implements Unbinder {
  private StatisticAnalysisActivityCopy target;

  public StatisticAnalysisActivityCopy_ViewBinding(StatisticAnalysisActivityCopy target, View source) {
    this.target = target;

    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.drop_down_menu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    StatisticAnalysisActivityCopy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeat unbind throw at the check above.
    this.target = null;

    target.dropDownMenu = null;
  }
}
