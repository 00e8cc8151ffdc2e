/*
 * Binds the activity's four view fields through ButterKnife. The constructor finds each view in
 * source by id and assigns it to the matching field, and findRequiredViewAsType fails if a view is
 * missing or of the wrong type. unbind clears them all again.
 */
package com.wellador.org.ff.experience.mycar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.CommonSearchRow;
import com.wellador.org.ff.common.view.SelDataBar;

public class WarningVehiclesLsitActivityCopy_ViewBinding implements Unbinder {
    private WarningVehiclesLsitActivityCopy target;

    public WarningVehiclesLsitActivityCopy_ViewBinding(WarningVehiclesLsitActivityCopy target, View source) {
        this.target = target;
        // The quoted field name is only used in the error message when the view cannot be found or
        // cast.
        target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", CommonSearchRow.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rv_load_more, "field 'recyclerview'", RecyclerView.class);
        target.selDataBar = Utils.findRequiredViewAsType(source, R.id.seldata_bar, "field 'selDataBar'", SelDataBar.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'frameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        WarningVehiclesLsitActivityCopy target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind call fail at the check above.
        this.target = null;

        target.searchBar = null;
        target.recyclerview = null;
        target.selDataBar = null;
        target.frameLayout = null;
    }
}
