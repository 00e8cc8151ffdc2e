/*
 * Connects the three views of a VehicleCheckReportDetailActivityCopy screen to its fields by ID,
 * and clears them again on unbind.
 */
package com.wellador.org.ff.experience.mycar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.RadarChart;
import com.wellador.org.ff.R;

public class VehicleCheckReportDetailActivityCopy_ViewBinding implements Unbinder {
    private VehicleCheckReportDetailActivityCopy target;

    public VehicleCheckReportDetailActivityCopy_ViewBinding(VehicleCheckReportDetailActivityCopy target, View source) {
        this.target = target;

        // Layout ID redarchart fills the field radarchart. A missing view or one of another type
        // fails at bind time.
        target.radarchart = Utils.findRequiredViewAsType(source, R.id.redarchart, "field 'radarchart'", RadarChart.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.llayContent = Utils.findRequiredViewAsType(source, R.id.llay_content, "field 'llayContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        VehicleCheckReportDetailActivityCopy target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radarchart = null;
        target.recyclerview = null;
        target.llayContent = null;
    }
}
