/*
 * Binds the three text views of a detail row to the holder's fields by looking each up by id in
 * the row view, and clears them again on unbind. Unbind may run only once per binding, because it
 * clears target and any later call throws.
 */
package com.wellador.org.ff.toolbox.mycar.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class DrivingRecordRecylerViewAdapter$DrivingRecordDetailsViewHolder_ViewBinding implements Unbinder {
  private DrivingRecordRecylerViewAdapter.DrivingRecordDetailsViewHolder target;

  public DrivingRecordRecylerViewAdapter$DrivingRecordDetailsViewHolder_ViewBinding(DrivingRecordRecylerViewAdapter.DrivingRecordDetailsViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the layout lacks the id or
    // the view there has another type.
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    DrivingRecordRecylerViewAdapter.DrivingRecordDetailsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
    target.tvUnit = null;
    target.tvName = null;
  }
}
