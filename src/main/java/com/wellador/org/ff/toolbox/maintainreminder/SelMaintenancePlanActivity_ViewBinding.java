/*
 * Connects the plan screen's four views to its fields by id: the plan list, the setup-hint list
 * and the two text notes. Each lookup throws an exception naming the field if the id is missing or
 * the view has another type. unbind clears the target reference first, then the four fields, and
 * throws IllegalStateException if called a second time.
 */
package com.wellador.org.ff.toolbox.maintainreminder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class SelMaintenancePlanActivity_ViewBinding implements Unbinder {
    private SelMaintenancePlanActivity target;

    public SelMaintenancePlanActivity_ViewBinding(SelMaintenancePlanActivity target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.remindView = Utils.findRequiredViewAsType(source, R.id.remind_view, "field 'remindView'", RecyclerView.class);
        target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
        target.tvOfficialWebsite = Utils.findRequiredViewAsType(source, R.id.tv_official_website, "field 'tvOfficialWebsite'", TextView.class);
    }

    @Override
    public void unbind() {
        SelMaintenancePlanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.remindView = null;
        target.tvRemind = null;
        target.tvOfficialWebsite = null;
    }
}
