/*
 * Binds the activity's list and date bar to views found by id in the layout, each required and
 * cast to its type. unbind nulls both fields.
 */
package com.wellador.org.ff.experience.mycar.eventbehavior;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.SelDataBar;

public class EventBehaviorActivityCopy_ViewBinding implements Unbinder {
  private EventBehaviorActivityCopy target;

  public EventBehaviorActivityCopy_ViewBinding(EventBehaviorActivityCopy target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.selDataBar = Utils.findRequiredViewAsType(source, R.id.sel_data_bar, "field 'selDataBar'", SelDataBar.class);
  }

  @Override
  public void unbind() {
    EventBehaviorActivityCopy target = this.target;
    // The target is cleared on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.selDataBar = null;
  }
}
