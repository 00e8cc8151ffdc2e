/*
 * Butter Knife binding for OrganizationMembersActivityCopy: the constructor finds the required
 * RecyclerView and assigns it to the activity's recycleview field, failing if the id is missing,
 * and unbind clears that field once.
 */
package com.wellador.org.ff.experience.repair;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class OrganizationMembersActivityCopy_ViewBinding implements Unbinder {
  private OrganizationMembersActivityCopy target;

  public OrganizationMembersActivityCopy_ViewBinding(OrganizationMembersActivityCopy target,
      View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrganizationMembersActivityCopy target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
  }
}
