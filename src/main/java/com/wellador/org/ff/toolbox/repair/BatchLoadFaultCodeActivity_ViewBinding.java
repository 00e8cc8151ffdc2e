/*
 * Points the activity's recyclerview field at the view with id recyclerview in the inflated
 * layout, failing if that view is missing, and clears the reference on unbind.
 */
package com.wellador.org.ff.toolbox.repair;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class BatchLoadFaultCodeActivity_ViewBinding implements Unbinder {
  private BatchLoadFaultCodeActivity target;

  public BatchLoadFaultCodeActivity_ViewBinding(BatchLoadFaultCodeActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BatchLoadFaultCodeActivity target = this.target;
    // A second unbind call throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
