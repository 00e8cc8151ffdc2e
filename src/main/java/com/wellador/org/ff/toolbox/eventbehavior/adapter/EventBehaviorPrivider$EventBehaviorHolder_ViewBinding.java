/*
 * Connects the three text views of an event row holder to views found by id in the row, and clears
 * them on unbind so the holder stops referencing them.
 */
package com.wellador.org.ff.toolbox.eventbehavior.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class EventBehaviorPrivider$EventBehaviorHolder_ViewBinding implements Unbinder {
  private EventBehaviorPrivider.EventBehaviorHolder target;

  public EventBehaviorPrivider$EventBehaviorHolder_ViewBinding(
      EventBehaviorPrivider.EventBehaviorHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, and the quoted field
    // name appears in that error message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvEvent = Utils.findRequiredViewAsType(source, R.id.tv_event, "field 'tvEvent'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    EventBehaviorPrivider.EventBehaviorHolder target = this.target;
    // Unbinding twice fails here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvEvent = null;
    target.tvAddress = null;
  }
}
