/*
 * Wires the views of a ToMaintenanceItemHolder to the ids in its row layout, and clears them
 * again. The constructor looks up each required view in the source view and assigns it to the
 * holder's field, failing if an id is missing or has the wrong view type. unbind nulls every field
 * and may be called only once.
 */
package com.wellador.org.ff.toolbox.maintainreminder.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class ToMaintenanceItemPrivider$ToMaintenanceItemHolder_ViewBinding implements Unbinder {
  private ToMaintenanceItemPrivider.ToMaintenanceItemHolder target;

  public ToMaintenanceItemPrivider$ToMaintenanceItemHolder_ViewBinding(
      ToMaintenanceItemPrivider.ToMaintenanceItemHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the view is missing or has
    // another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.imgMaintain = Utils.findRequiredViewAsType(source, R.id.img_maintain, "field 'imgMaintain'", ImageView.class);
    target.tvNextMaintain = Utils.findRequiredViewAsType(source, R.id.tv_next_maintain, "field 'tvNextMaintain'", TextView.class);
    target.imgGo = Utils.findRequiredViewAsType(source, R.id.img_go, "field 'imgGo'", ImageView.class);
    target.llayGo = Utils.findRequiredViewAsType(source, R.id.llay_go, "field 'llayGo'", LinearLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rlay_item, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ToMaintenanceItemPrivider.ToMaintenanceItemHolder target = this.target;
    // A second call throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means this binding no longer holds the holder once its views are
    // released.
    this.target = null;

    target.tvTitle = null;
    target.tvState = null;
    target.imgMaintain = null;
    target.tvNextMaintain = null;
    target.imgGo = null;
    target.llayGo = null;
    target.relativeLayout = null;
  }
}
