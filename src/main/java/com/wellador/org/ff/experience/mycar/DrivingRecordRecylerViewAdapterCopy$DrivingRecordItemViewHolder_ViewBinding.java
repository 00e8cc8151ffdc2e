/*
 * Wires the name text, clickable item layout and fold icon of a header-row holder from its row
 * view. The holder is kept, so unbind can later clear the same three fields on it.
 */
package com.wellador.org.ff.experience.mycar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class DrivingRecordRecylerViewAdapterCopy$DrivingRecordItemViewHolder_ViewBinding implements Unbinder {
  private DrivingRecordRecylerViewAdapterCopy.DrivingRecordItemViewHolder target;

  public DrivingRecordRecylerViewAdapterCopy$DrivingRecordItemViewHolder_ViewBinding(DrivingRecordRecylerViewAdapterCopy.DrivingRecordItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is a required one, and the quoted field name is used in the error raised when
    // that id is missing or is of another type.
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvItemName'", TextView.class);
    target.llayItem = Utils.findRequiredViewAsType(source, R.id.llay_item, "field 'llayItem'", LinearLayout.class);
    target.imgFold = Utils.findRequiredViewAsType(source, R.id.img_fold, "field 'imgFold'", ImageView.class);
  }

  @Override
  public void unbind() {
    DrivingRecordRecylerViewAdapterCopy.DrivingRecordItemViewHolder target = this.target;
    // The kept target serves as the bound flag, so once it is cleared any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemName = null;
    target.llayItem = null;
    target.imgFold = null;
  }
}
