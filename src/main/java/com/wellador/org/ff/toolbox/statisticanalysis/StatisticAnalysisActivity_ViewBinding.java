/*
 * Finds the drop-down menu view by id and stores it in StatisticAnalysisActivity.dropDownMenu;
 * unbind clears that field and the target, and throws if it has already run.
 */
package com.wellador.org.ff.toolbox.statisticanalysis;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.DropDownMenu;

public class StatisticAnalysisActivity_ViewBinding implements Unbinder {
  private StatisticAnalysisActivity target;

  public StatisticAnalysisActivity_ViewBinding(StatisticAnalysisActivity target, View source) {
    this.target = target;

    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.drop_down_menu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    StatisticAnalysisActivity target = this.target;
    // A null target marks the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
  }
}
