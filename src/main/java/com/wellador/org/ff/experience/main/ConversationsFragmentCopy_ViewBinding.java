/*
 * Binds the fragment's recyclerView field to the view with id recyclerview inside source, and
 * clears it again on unbind. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.wellador.org.ff.experience.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class ConversationsFragmentCopy_ViewBinding implements Unbinder {
  private ConversationsFragmentCopy target;

  public ConversationsFragmentCopy_ViewBinding(ConversationsFragmentCopy target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConversationsFragmentCopy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
