/*
 * Connects three views of an inflated layout to fields of the activity object and later clears
 * them. The constructor looks up each view by id under the given root and assigns it to the
 * target, and unbind() nulls those fields and drops the target so the views are no longer held.
 */
package com.wellador.org.ff.experience.maintainreminder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.view.CommonSearchRow;
import com.wellador.org.ff.common.view.SelDataBar;

import me.maxwin.view.XListView;

public class MaintainReminderCarListActivityCopy_ViewBinding implements Unbinder {
    private MaintainReminderCarListActivityCopy target;

    /**
     * Each lookup fails with an exception if the id is absent or the view has another type, and
     * the quoted field name goes into that message.
     */
    public MaintainReminderCarListActivityCopy_ViewBinding(MaintainReminderCarListActivityCopy target, View source) {
        this.target = target;

        target.xListView = Utils.findRequiredViewAsType(source, R.id.lv_reminder_car_list, "field 'xListView'", XListView.class);
        target.searchRow = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchRow'", CommonSearchRow.class);
        target.selDataBar = Utils.findRequiredViewAsType(source, R.id.seldata_bar, "field 'selDataBar'", SelDataBar.class);
    }

    @Override
    public void unbind() {
        MaintainReminderCarListActivityCopy target = this.target;
        // Because this.target is cleared below, a second unbind() call ends here with this
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xListView = null;
        target.searchRow = null;
        target.selDataBar = null;
    }
}
