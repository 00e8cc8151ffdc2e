/*
 * Looks up the activity's ListView and empty-state LinearLayout by id in the given root view,
 * throwing if either is absent or of the wrong type. unbind nulls both fields.
 */
package com.wellador.org.ff.toolbox.maintainreminder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class MaintainInitConfigActivity_ViewBinding implements Unbinder {
  private MaintainInitConfigActivity target;

  public MaintainInitConfigActivity_ViewBinding(MaintainInitConfigActivity target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv'", ListView.class);
    target.noneDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_null_maintian, "field 'noneDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MaintainInitConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, any later unbind throws IllegalStateException.
    this.target = null;

    target.lv = null;
    target.noneDataLayout = null;
  }
}
