/*
 * Connects EventOrientationActivity's six annotated view fields to views in its inflated layout
 * and releases them again. The constructor looks each id up in source and casts it to the field's
 * type, throwing if a view is missing or of another type. unbind nulls the stored target before
 * clearing the fields, so calling it twice throws instead of silently repeating.
 */
package com.wellador.org.ff.toolbox.eventbehavior;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class EventOrientationActivity_ViewBinding implements Unbinder {
  private EventOrientationActivity target;

  public EventOrientationActivity_ViewBinding(EventOrientationActivity target, View source) {
    this.target = target;

    // Each lookup pairs a layout id with the field it fills; the quoted name only appears in the
    // failure message.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvVehicleLocation = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_location, "field 'tvVehicleLocation'", TextView.class);
    target.tvPlayback = Utils.findRequiredViewAsType(source, R.id.tv_playback, "field 'tvPlayback'", TextView.class);
    target.tvEventName = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tvEventName'", TextView.class);
  }

  @Override
  public void unbind() {
    EventOrientationActivity target = this.target;
    // A cleared target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.viewPager = null;
    target.tvRight = null;
    target.tvVehicleLocation = null;
    target.tvPlayback = null;
    target.tvEventName = null;
  }
}
