/*
 * Connects a ToolBoxFragmentCopy to the views of its inflated layout and releases them again. The
 * constructor looks up each required view by id, stores it in the fragment's matching field, and
 * gives seven text views click listeners that forward to fragment methods. Those seven clickable
 * views are also kept in this object's own fields. The target field is shared state: unbind clears
 * the fragment's fields and the listeners, and it may run only once after construction.
 */
package com.wellador.org.ff.experience.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class ToolBoxFragmentCopy_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null here marks bindings already cleared and makes a second
     * unbind throw.
     */
    private ToolBoxFragmentCopy target;

    /**
     * These references keep the clickable views, so unbind can still detach their listeners after
     * the fragment's fields are nulled.
     */
    private View viewTvCarStatistics;
    private View viewTvMyVehicle;
    private View viewTvMaintain;

    private View viewTvStatistics;

    private View viewTvGps;
    private View viewTvRepair;
    private View viewTvMycar;
    public ToolBoxFragmentCopy_ViewBinding(final ToolBoxFragmentCopy target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error quoting this description if the layout has no
        // tv_gps, so a renamed id surfaces at bind time, not later as a null field.
        view = Utils.findRequiredView(source, R.id.tv_gps, "field 'tvGps' and method 'onNextGps'");
        target.tvGps = Utils.castView(view, R.id.tv_gps, "field 'tvGps'", TextView.class);
        viewTvGps = view;
        // The debouncing listener ignores a click that follows another too closely, so a fast
        // double tap calls onNextGps once. Each anonymous listener captures target, which is why
        // unbind must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextGps();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mycar, "field 'tvMycar' and method 'nextMyCar'");
        target.tvMycar = Utils.castView(view, R.id.tv_mycar, "field 'tvMycar'", TextView.class);
        viewTvMycar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nextMyCar();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_repair, "field 'tvRepair' and method 'onNextRepairManagement'");
        target.tvRepair = Utils.castView(view, R.id.tv_repair, "field 'tvRepair'", TextView.class);
        viewTvRepair = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextRepairManagement();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_maintain, "field 'tvMaintain' and method 'onNextMaintenanceStatistical'");
        target.tvMaintain = Utils.castView(view, R.id.tv_maintain, "field 'tvMaintain'", TextView.class);
        viewTvMaintain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextMaintenanceStatistical();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_statistics, "field 'tvStatistics' and method 'onNextStatisticAnalysis'");
        target.tvStatistics = Utils.castView(view, R.id.tv_statistics, "field 'tvStatistics'", TextView.class);
        viewTvStatistics = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextStatisticAnalysis();
            }
        });
        // These four views get no click handler, so they are looked up and cast in one step and
        // are not kept in this object.
        target.tvAverageFuelConsumption = Utils.findRequiredViewAsType(source, R.id.tv_average_fuel_consumption, "field 'tvAverageFuelConsumption'", TextView.class);
        target.tvTheOverallFuelConsumption = Utils.findRequiredViewAsType(source, R.id.tv_the_overall_fuel_consumption, "field 'tvTheOverallFuelConsumption'", TextView.class);
        target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // Same pattern as above: the view is stored both in the fragment field and here, since
        // unbind needs it for listener removal.
        view = Utils.findRequiredView(source, R.id.tv_car_statistics, "field 'tvCarStatistics' and method 'selTatisticsVehicle'");
        target.tvCarStatistics = Utils.castView(view, R.id.tv_car_statistics, "field 'tvCarStatistics'", TextView.class);
        viewTvCarStatistics = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selTatisticsVehicle();
            }
        });
        // The layout id tv_my_car feeds the field tvMyVehicle, not tvMycar, which is bound from
        // tv_mycar above.
        view = Utils.findRequiredView(source, R.id.tv_my_car, "field 'tvMyVehicle' and method 'selMyVehicle'");
        target.tvMyVehicle = Utils.castView(view, R.id.tv_my_car, "field 'tvMyVehicle'", TextView.class);
        viewTvMyVehicle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selMyVehicle();
            }
        });
        // The pager and dot container are not clickable and need no cleanup beyond nulling the
        // fragment fields.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.llayDots = Utils.findRequiredViewAsType(source, R.id.ll_dots, "field 'llayDots'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before this.target is cleared, so the lines below still
        // reach the fragment.
        ToolBoxFragmentCopy target = this.target;
        // A second call finds target null and throws, and nothing is cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field keeps the fragment from holding views of a layout that is no
        // longer in use.
        target.tvGps = null;
        target.tvMycar = null;
        target.tvRepair = null;
        target.tvMaintain = null;
        target.tvStatistics = null;
        target.tvAverageFuelConsumption = null;
        target.tvTheOverallFuelConsumption = null;
        target.tvMileage = null;
        target.tvTime = null;
        target.tvCarStatistics = null;
        target.tvMyVehicle = null;
        target.viewPager = null;
        target.llayDots = null;

        // Each listener is removed through the stored view, since the fragment's fields were
        // cleared above. The stored reference is then dropped.
        viewTvGps.setOnClickListener(null);
        viewTvGps = null;
        viewTvMycar.setOnClickListener(null);
        viewTvMycar = null;
        viewTvRepair.setOnClickListener(null);
        viewTvRepair = null;
        viewTvMaintain.setOnClickListener(null);
        viewTvMaintain = null;
        viewTvStatistics.setOnClickListener(null);
        viewTvStatistics = null;
        viewTvCarStatistics.setOnClickListener(null);
        viewTvCarStatistics = null;
        viewTvMyVehicle.setOnClickListener(null);
        viewTvMyVehicle = null;
    }
}
