/*
 * Connects the five text views of a single-tire detail row to an ItemViewHoder. The constructor
 * finds each view by id and assigns it. unbind nulls the same fields and drops the holder
 * reference, and it can run only once.
 */
package com.wellador.org.ff.toolbox.tirepressuremonitoring.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class TirePressureMonitoringAdapter$ItemViewHoder_ViewBinding implements Unbinder {
  private TirePressureMonitoringAdapter.ItemViewHoder target;

  public TirePressureMonitoringAdapter$ItemViewHoder_ViewBinding(TirePressureMonitoringAdapter.ItemViewHoder target,
      View source) {
    this.target = target;

    // Throws if a view with this id is missing or is not a TextView; the quoted text names the
    // field in that error.
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvStress = Utils.findRequiredViewAsType(source, R.id.tv_stress, "field 'tvStress'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvPressure = Utils.findRequiredViewAsType(source, R.id.tv_pressure, "field 'tvPressure'", TextView.class);
    target.tvTemperatureContent = Utils.findRequiredViewAsType(source, R.id.tv_temperature_content, "field 'tvTemperatureContent'", TextView.class);
  }

  @Override
  public void unbind() {
    TirePressureMonitoringAdapter.ItemViewHoder target = this.target;
    // After the first unbind, target is null, so any repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPosition = null;
    target.tvStress = null;
    target.tvTemperature = null;
    target.tvPressure = null;
    target.tvTemperatureContent = null;
  }
}
