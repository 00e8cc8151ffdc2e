/*
 * Binds OrganizationMembersActivity's recycler view by id on construction and clears it on unbind,
 * which throws if called a second time.
 */
package com.wellador.org.ff.toolbox.repair;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class OrganizationMembersActivity_ViewBinding implements Unbinder {
    private OrganizationMembersActivity target;

    public OrganizationMembersActivity_ViewBinding(OrganizationMembersActivity target, View source) {
        this.target = target;

        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrganizationMembersActivity target = this.target;
        // target is nulled before the field is cleared so that a repeat call is caught.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleview = null;
    }
}
