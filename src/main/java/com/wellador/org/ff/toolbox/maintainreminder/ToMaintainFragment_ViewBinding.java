/*
 * Assigns the fragment's recycler view from the inflated layout by id and clears it on unbind.
 * unbind nulls the stored target first, so a second call throws IllegalStateException.
 */
package com.wellador.org.ff.toolbox.maintainreminder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class ToMaintainFragment_ViewBinding implements Unbinder {
  private ToMaintainFragment target;

  public ToMaintainFragment_ViewBinding(ToMaintainFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ToMaintainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
