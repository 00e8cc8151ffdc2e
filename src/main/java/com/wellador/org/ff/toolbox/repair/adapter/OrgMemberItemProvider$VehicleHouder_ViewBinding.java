/*
 * Binds the four views of an OrgMemberItemProvider.VehicleHouder row to its fields and clears them
 * on unbind. viewLine is looked up as a plain View with no cast, while the others are cast to
 * ImageView, TextView and ConstraintLayout. A missing id makes ButterKnife throw during
 * construction, and a second unbind throws IllegalStateException.
 */
package com.wellador.org.ff.toolbox.repair.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class OrgMemberItemProvider$VehicleHouder_ViewBinding implements Unbinder {
  private OrgMemberItemProvider.VehicleHouder target;

  public OrgMemberItemProvider$VehicleHouder_ViewBinding(OrgMemberItemProvider.VehicleHouder target,
      View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    OrgMemberItemProvider.VehicleHouder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.viewLine = null;
    target.constraintLayout = null;
  }
}
