/*
 * Connects the maintenance-record list screen's search row and list fields to views in the
 * inflated layout. Each field is found by its id. unbind clears them again. The constructor must
 * run before the activity uses either field, and unbind may run only once.
 */
package com.wellador.org.ff.toolbox.maintainrecord;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.CommonSearchRow;

/**
 * Binds the search row and the order list.
 */
public class MaintainceRecordListActivity_ViewBinding implements Unbinder {
    private MaintainceRecordListActivity target;

    public MaintainceRecordListActivity_ViewBinding(MaintainceRecordListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has another type.
        target.commonSearchRow = Utils.findRequiredViewAsType(source, R.id.commonSearchRow, "field 'commonSearchRow'", CommonSearchRow.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MaintainceRecordListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonSearchRow = null;
        target.recyclerView = null;
    }
}
