/*
 * Binds the two annotated views of FaultCarListActivityCopy from a source view, and clears them
 * again in unbind.
 */
package com.wellador.org.ff.experience.faultvehicles;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.CommonSearchRow;

import me.maxwin.view.XListView;

public class FaultCarListActivityCopy_ViewBinding implements Unbinder {
    private FaultCarListActivityCopy target;

    public FaultCarListActivityCopy_ViewBinding(FaultCarListActivityCopy target, View source) {
        this.target = target;

        target.xListView = Utils.findRequiredViewAsType(source, R.id.lv_malfunction_car_list, "field 'xListView'", XListView.class);
        target.searchRow = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchRow'", CommonSearchRow.class);
    }

    @Override
    public void unbind() {
        FaultCarListActivityCopy target = this.target;
        // A second unbind call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xListView = null;
        target.searchRow = null;
    }
}
