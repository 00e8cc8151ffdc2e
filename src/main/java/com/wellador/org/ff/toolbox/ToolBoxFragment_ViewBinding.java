/*
 * Connects a ToolBoxFragment to its inflated layout. The constructor looks up each required view
 * under source and stores it in the matching fragment field. For eight clickable views it also
 * installs a click listener that forwards to a fragment method. Those eight views are kept in
 * private fields here because unbind needs them to detach the listeners after it has nulled the
 * fragment's own fields. The constructor runs once on an inflated view tree and unbind once
 * afterwards; a second unbind throws.
 */
package com.wellador.org.ff.toolbox;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellador.org.ff.R;

public class ToolBoxFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here is how unbind recognises a
     * repeated call.
     */
    private ToolBoxFragment target;

    /**
     * Keeps the tvGps view so unbind can remove its listener; the other seven View fields below do
     * the same for their own clickable views.
     */
    private View gpsView;

    private View myCarView;

    private View repairView;

    private View maintainView;

    private View statisticsView;

    private View carStatisticsView;

    private View myVehicleView;

    private View shareView;

    /**
     * Each findRequiredView call throws when the id is missing from source, and its message names
     * the field and method. castView throws when the view is not of the expected class. A layout
     * lacking any of these ids therefore fails here instead of leaving a null field.
     */
    public ToolBoxFragment_ViewBinding(final ToolBoxFragment target, View source) {
        this.target = target;

        // view is reused for every clickable lookup, so its value is saved in a dedicated field
        // before the next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_gps, "field 'tvGps' and method 'onNextGps'");
        target.tvGps = Utils.castView(view, R.id.tv_gps, "field 'tvGps'", TextView.class);
        gpsView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap
        // normally reaches onNextGps only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextGps();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mycar, "field 'tvMycar' and method 'onNextMyCar'");
        target.tvMycar = Utils.castView(view, R.id.tv_mycar, "field 'tvMycar'", TextView.class);
        myCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextMyCar();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_repair, "field 'tvRepair' and method 'onNextRepairManagement'");
        target.tvRepair = Utils.castView(view, R.id.tv_repair, "field 'tvRepair'", TextView.class);
        repairView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextRepairManagement();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_maintain, "field 'tvMaintain' and method 'onNextMaintenanceStatistical'");
        target.tvMaintain = Utils.castView(view, R.id.tv_maintain, "field 'tvMaintain'", TextView.class);
        maintainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextMaintenanceStatistical();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_statistics, "field 'tvStatistics' and method 'onNextStatisticAnalysis'");
        target.tvStatistics = Utils.castView(view, R.id.tv_statistics, "field 'tvStatistics'", TextView.class);
        statisticsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextStatisticAnalysis();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_car_statistics, "field 'tvCarStatistics' and method 'selTatisticsVehicle'");
        target.tvCarStatistics = Utils.castView(view, R.id.tv_car_statistics, "field 'tvCarStatistics'", TextView.class);
        carStatisticsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selTatisticsVehicle();
            }
        });
        // R.id.tv_my_car is a separate id from R.id.tv_mycar above; the two feed different fields
        // and call different handlers.
        view = Utils.findRequiredView(source, R.id.tv_my_car, "field 'tvMyVehicle' and method 'selMyVehicle'");
        target.tvMyVehicle = Utils.castView(view, R.id.tv_my_car, "field 'tvMyVehicle'", TextView.class);
        myVehicleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selMyVehicle();
            }
        });
        // These views get no listener, so findRequiredViewAsType does the lookup and cast in one
        // call, and unbind only has to null their fields.
        target.tvAverageFuelConsumption = Utils.findRequiredViewAsType(source, R.id.tv_average_fuel_consumption, "field 'tvAverageFuelConsumption'", TextView.class);
        target.tvTheOverallFuelConsumption = Utils.findRequiredViewAsType(source, R.id.tv_the_overall_fuel_consumption, "field 'tvTheOverallFuelConsumption'", TextView.class);
        target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_view, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.llayDots = Utils.findRequiredViewAsType(source, R.id.ll_dots, "field 'llayDots'", LinearLayout.class);
        // Bound as a plain View, so no cast is checked for it.
        target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        view = Utils.findRequiredView(source, R.id.img_next_share, "field 'imgNextShare' and method 'onNextShare'");
        target.imgNextShare = Utils.castView(view, R.id.img_next_share, "field 'imgNextShare'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextShare();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before this.target is cleared so the fragment's fields can still be
        // reset below.
        ToolBoxFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fragment's fields lets the view tree be released even while the fragment
        // object lives on.
        target.tvGps = null;
        target.tvMycar = null;
        target.tvRepair = null;
        target.tvMaintain = null;
        target.tvStatistics = null;
        target.tvCarStatistics = null;
        target.tvMyVehicle = null;
        target.tvAverageFuelConsumption = null;
        target.tvTheOverallFuelConsumption = null;
        target.tvMileage = null;
        target.tvTime = null;
        target.swipeRefreshLayout = null;
        target.viewPager = null;
        target.llayDots = null;
        target.mFakeStatusBar = null;
        target.imgNextShare = null;

        // Each anonymous listener holds the fragment, so the listeners are removed and then the
        // view fields are nulled. After a completed constructor these fields cannot be null,
        // because a missing view would have thrown there.
        gpsView.setOnClickListener(null);
        gpsView = null;
        myCarView.setOnClickListener(null);
        myCarView = null;
        repairView.setOnClickListener(null);
        repairView = null;
        maintainView.setOnClickListener(null);
        maintainView = null;
        statisticsView.setOnClickListener(null);
        statisticsView = null;
        carStatisticsView.setOnClickListener(null);
        carStatisticsView = null;
        myVehicleView.setOnClickListener(null);
        myVehicleView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
