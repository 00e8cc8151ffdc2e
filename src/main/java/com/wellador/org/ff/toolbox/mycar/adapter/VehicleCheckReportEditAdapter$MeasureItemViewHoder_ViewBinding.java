/*
 * Binds the single note EditText of a MeasureItemViewHoder by looking up its id in the item view,
 * and releases it on unbind. unbind works once: the stored holder is then null and another call
 * throws IllegalStateException.
 */
package com.wellador.org.ff.toolbox.mycar.adapter;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class VehicleCheckReportEditAdapter$MeasureItemViewHoder_ViewBinding implements Unbinder {
  private VehicleCheckReportEditAdapter.MeasureItemViewHoder target;

  public VehicleCheckReportEditAdapter$MeasureItemViewHoder_ViewBinding(VehicleCheckReportEditAdapter.MeasureItemViewHoder target,
      View source) {
    this.target = target;

    target.editMeasure = Utils.findRequiredViewAsType(source, R.id.edit_measure, "field 'editMeasure'", EditText.class);
  }

  @Override
  public void unbind() {
    VehicleCheckReportEditAdapter.MeasureItemViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the EditText is cleared here; the holder's textWatcher field is left as it is.
    target.editMeasure = null;
  }
}
