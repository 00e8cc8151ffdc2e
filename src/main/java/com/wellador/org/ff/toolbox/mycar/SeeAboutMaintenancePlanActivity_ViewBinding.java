/*
 * Binds SeeAboutMaintenancePlanActivity's three views by id from the given root view, and clears
 * them again on unbind so the activity no longer holds them.
 */
package com.wellador.org.ff.toolbox.mycar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class SeeAboutMaintenancePlanActivity_ViewBinding implements Unbinder {
    private SeeAboutMaintenancePlanActivity target;

    public SeeAboutMaintenancePlanActivity_ViewBinding(SeeAboutMaintenancePlanActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type. The error message
        // names the field, for example "field 'tvName'".
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.llayContent = Utils.findRequiredViewAsType(source, R.id.llay_content, "field 'llayContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SeeAboutMaintenancePlanActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.recyclerview = null;
        target.llayContent = null;
    }
}
