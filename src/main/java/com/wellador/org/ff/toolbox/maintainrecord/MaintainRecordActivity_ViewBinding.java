/*
 * Finds the required XListView by id and assigns it to the activity's lv field; unbind nulls that
 * field.
 */
package com.wellador.org.ff.toolbox.maintainrecord;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

import me.maxwin.view.XListView;

public class MaintainRecordActivity_ViewBinding implements Unbinder {
  private MaintainRecordActivity target;

  public MaintainRecordActivity_ViewBinding(MaintainRecordActivity target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv_maintenance_record, "field 'lv'", XListView.class);
  }

  @Override
  public void unbind() {
    MaintainRecordActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
  }
}
