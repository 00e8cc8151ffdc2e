/*
 * Connects the activity's RecyclerView field to the view with ID recyclerview when it is
 * constructed, and clears that field again on unbind.
 */
package com.wellador.org.ff.experience.repair;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class BatchLoadFaultCodeActivityCopy_ViewBinding implements Unbinder {

    private BatchLoadFaultCodeActivityCopy target;

    public BatchLoadFaultCodeActivityCopy_ViewBinding(BatchLoadFaultCodeActivityCopy target, View source) {
        this.target = target;

        // Throws if the layout has no view with this ID, or if that view is not a RecyclerView.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BatchLoadFaultCodeActivityCopy target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes a second unbind throw instead of passing
        // silently.
        this.target = null;

        target.recyclerview = null;
    }
}
