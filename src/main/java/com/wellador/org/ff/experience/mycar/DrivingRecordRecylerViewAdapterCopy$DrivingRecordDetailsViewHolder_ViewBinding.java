/*
 * Wires and releases the three text views of a detail-row holder. The constructor looks each view
 * up by id in the row view and assigns it to the holder. unbind later sets those same fields back
 * to null, so the holder no longer points at its views.
 */
package com.wellador.org.ff.experience.mycar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class DrivingRecordRecylerViewAdapterCopy$DrivingRecordDetailsViewHolder_ViewBinding implements Unbinder {
  private DrivingRecordRecylerViewAdapterCopy.DrivingRecordDetailsViewHolder target;

  public DrivingRecordRecylerViewAdapterCopy$DrivingRecordDetailsViewHolder_ViewBinding(DrivingRecordRecylerViewAdapterCopy.DrivingRecordDetailsViewHolder target,
      View source) {
    this.target = target;

    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    DrivingRecordRecylerViewAdapterCopy.DrivingRecordDetailsViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a second call to unbind throws here
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
    target.tvUnit = null;
    target.tvName = null;
  }
}
