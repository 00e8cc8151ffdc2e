/*
 * Wires the activity's three annotated view fields to views looked up by id in the source view,
 * and clears them again on unbind. The activity calls ButterKnife.bind, which creates this
 * binding, before it uses those fields.
 */
package com.wellador.org.ff.toolbox.maintainreminder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.CommonSearchRow;
import com.wellador.org.ff.common.view.SelDataBar;

import me.maxwin.view.XListView;

public class MaintainReminderCarListActivity_ViewBinding implements Unbinder {
  private MaintainReminderCarListActivity target;

  public MaintainReminderCarListActivity_ViewBinding(MaintainReminderCarListActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the layout lacks the id or the view has the wrong type.
    // The quoted field name goes into that failure message.
    target.xListView = Utils.findRequiredViewAsType(source, R.id.lv_reminder_car_list, "field 'xListView'", XListView.class);
    target.searchRow = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchRow'", CommonSearchRow.class);
    target.selDataBar = Utils.findRequiredViewAsType(source, R.id.seldata_bar, "field 'selDataBar'", SelDataBar.class);
  }

  @Override
  public void unbind() {
    MaintainReminderCarListActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xListView = null;
    target.searchRow = null;
    target.selDataBar = null;
  }
}
