/*
 * Fills the header-row holder's name label, clickable container and fold icon from the inflated
 * row, and sets them to null on unbind. Unbind may run only once, since it clears target and a
 * second call throws.
 */
package com.wellador.org.ff.toolbox.mycar.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class DrivingRecordRecylerViewAdapter$DrivingRecordItemViewHolder_ViewBinding implements Unbinder {
  private DrivingRecordRecylerViewAdapter.DrivingRecordItemViewHolder target;

  public DrivingRecordRecylerViewAdapter$DrivingRecordItemViewHolder_ViewBinding(DrivingRecordRecylerViewAdapter.DrivingRecordItemViewHolder target,
      View source) {
    this.target = target;

    // The label field is bound to the tv_type_name id, so the row layout must contain a TextView
    // with that id or binding throws.
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvItemName'", TextView.class);
    target.llayItem = Utils.findRequiredViewAsType(source, R.id.llay_item, "field 'llayItem'", LinearLayout.class);
    target.imgFold = Utils.findRequiredViewAsType(source, R.id.img_fold, "field 'imgFold'", ImageView.class);
  }

  @Override
  public void unbind() {
    DrivingRecordRecylerViewAdapter.DrivingRecordItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemName = null;
    target.llayItem = null;
    target.imgFold = null;
  }
}
