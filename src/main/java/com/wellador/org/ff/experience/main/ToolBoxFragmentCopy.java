/*
 * Home screen fragment that shows a two-page swipeable banner of vehicle status counts, a pair of
 * tabs that switch a block of four fuel and driving figures, and links to other vehicle screens.
 * The banner pages are inflated by hand into pageViews, served by an inline PagerAdapter, and
 * tracked by a row of dot views that onPageSelected recolors. Every figure is a fixed string
 * styled with spans so the number and its label differ in color or size. Clicks on banner items go
 * through onClick by view id, and the rest go through ButterKnife OnClick methods.
 */
package com.wellador.org.ff.experience.main;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.TitleFragment;
import com.wellador.org.ff.common.util.DensityUtils;
import com.wellador.org.ff.common.util.PermissionHelper;
import com.wellador.org.ff.experience.faultvehicles.FaultCarListActivityCopy;
import com.wellador.org.ff.experience.maintainrecord.MaintainceRecordListActivityCopy;
import com.wellador.org.ff.experience.maintainreminder.MaintainReminderCarListActivityCopy;
import com.wellador.org.ff.experience.mycar.MyVehicleListActivityCopy;
import com.wellador.org.ff.experience.mycar.MyVehiclesGpsActivityCopy;
import com.wellador.org.ff.experience.mycar.WarningVehiclesLsitActivityCopy;
import com.wellador.org.ff.experience.repair.MaintenanceManagementListActivityCopy;
import com.wellador.org.ff.experience.statisticanalysis.StatisticAnalysisActivityCopy;

import java.util.ArrayList;

public class ToolBoxFragmentCopy extends TitleFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_my_car)
    TextView tvMyVehicle;
    @BindView(R.id.tv_car_statistics)
    TextView tvCarStatistics;
    /**
     * These views are found by hand in initPageViews because they live in the banner page layouts,
     * not in the fragment layout that ButterKnife binds.
     */
    TextView tvWarningCar;
    TextView tvRunCar;
    TextView tvFaultCar;
    TextView tvMaintainCar;
    ImageView imgHint;
    TextView tvOfflineCar;
    @BindView(R.id.tv_average_fuel_consumption)
    TextView tvAverageFuelConsumption;
    @BindView(R.id.tv_the_overall_fuel_consumption)
    TextView tvTheOverallFuelConsumption;
    @BindView(R.id.tv_mileage)
    TextView tvMileage;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_statistics)
    TextView tvStatistics;
    @BindView(R.id.tv_mycar)
    TextView tvMycar;
    @BindView(R.id.tv_gps)
    TextView tvGps;
    @BindView(R.id.tv_repair)
    TextView tvRepair;
    @BindView(R.id.tv_maintain)
    TextView tvMaintain;
    /**
     * Holds one dot per banner page; the child index equals the page index.
     */
    @BindView(R.id.ll_dots)
    LinearLayout llayDots;
    /**
     * Built once in initPageViews; the adapter hands out these same instances rather than
     * inflating a page per position.
     */
    private ArrayList<View> pageViews;
    private PagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.copy_flag_layout_home, container, false);
        // Binds only views in the fragment layout; views in the banner pages do not exist yet.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Order matters: pageViews must exist before the dots are counted and the adapter reads
        // it, and the banner text views must be found before setupStatisticsText writes to them.
        initTitleHolder();
        initPageViews();
        createPageDots(pageViews.size());
        setupViewPager();
        setupStatisticsText();
        // Location permission is requested each time the hosting activity is created, with null
        // passed to the request.
        PermissionHelper.create(getActivity()).requestLocationPermission(null);
    }

    private void initTitleHolder() {

        setTitleRes(R.string.home);
        setLeftText(null);
        // The override of setLeftEnabled below forces true whatever is passed.
        setLeftEnabled(true);

    }

    private void initPageViews() {
        pageViews = new ArrayList<>();
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with the pager as parent only to get its layout params; attachToRoot is false
        // because the adapter adds the page when it is instantiated.
        View oneLayout = inflater.inflate(R.layout.layout_main_banner0, viewPager, false);
        tvWarningCar = (TextView) oneLayout.findViewById(R.id.tv_waring_car);
        tvWarningCar.setOnClickListener(this);

        tvRunCar = (TextView) oneLayout.findViewById(R.id.tv_run_car);
        tvRunCar.setOnClickListener(this);

        tvFaultCar = (TextView) oneLayout.findViewById(R.id.tv_fault_car);
        tvFaultCar.setOnClickListener(this);

        tvMaintainCar = (TextView) oneLayout.findViewById(R.id.tv_maintain_car);
        tvMaintainCar.setOnClickListener(this);

        imgHint = (ImageView) oneLayout.findViewById(R.id.img_hint);

        View twoLayout = inflater.inflate(R.layout.layout_main_banner1, viewPager, false);
        // The second page has only the offline item; the other four banner items and the hint
        // image sit on the first page.
        tvOfflineCar = (TextView) twoLayout.findViewById(R.id.tv_off_line_car);
        tvOfflineCar.setOnClickListener(this);

        pageViews.add(oneLayout);
        pageViews.add(twoLayout);
    }

    private void createPageDots(int count) {
        // Each dot is an 8dp square, with an 8dp left margin on every dot after the first, so n
        // dots take 8n + 8(n - 1) dp, e.g. 24dp for two pages.
        for (int i = 0; i < count; i++) {
            View view = new View(getContext());
            view.setBackgroundResource(R.drawable.cast_point_unselected);

            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(DensityUtils.dp2px(getContext(), 8.0F), DensityUtils.dp2px(getContext(), 8.0F));
            if (i > 0)
                params.leftMargin = DensityUtils.dp2px(getContext(), 8.0F);
            view.setLayoutParams(params);
            llayDots.addView(view);
        }
        // The pager opens on page 0, so the first dot starts selected; onPageSelected takes over
        // after that.
        llayDots.getChildAt(0).setBackgroundResource(R.drawable.cast_point_selected);
    }

    private void setupViewPager() {

        viewPager.addOnPageChangeListener(this);
        // 设置PagerAdapter
        pagerAdapter = new PagerAdapter() {

            @Override
            public int getCount() {
                // The page count follows pageViews, and createPageDots is driven by the same size,
                // so pages and dots stay in step.
                return pageViews.size();
            }

            /**
             * 销毁position位置的界面
             */
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the shared instance so it can be added again later, since a View that
                // already has a parent cannot be added to another.
                container.removeView(pageViews.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Returns the view itself as the page key, which is why isViewFromObject can
                // compare by identity.
                container.addView(pageViews.get(position));
                return pageViews.get(position);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
        viewPager.setAdapter(pagerAdapter);
    }

    private void setupStatisticsText(){
        // The gray span runs from index 1 to the end, covering the newline and the label and
        // leaving the one-digit count in the default color.
        String str1 = "2\n离线车辆";
        Spannable spannableString1 = Spannable.Factory.getInstance().newSpannable(str1);
        spannableString1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.common_light_gray)), 1, str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvOfflineCar.setText(spannableString1);

        String str2 = "2\n运行车辆";
        Spannable spannableString2 = Spannable.Factory.getInstance().newSpannable(str2);
        spannableString2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.common_light_gray)), 1, str2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRunCar.setText(spannableString2);

        // The count here has two digits, so the gray span starts at 2.
        String str3 = "10\n故障车辆";
        Spannable spannableString3 = Spannable.Factory.getInstance().newSpannable(str3);
        spannableString3.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.common_light_gray)), 2, str3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvFaultCar.setText(spannableString3);

        String str4 = "2\n待保养车辆";
        Spannable spannableString4 = Spannable.Factory.getInstance().newSpannable(str4);
        spannableString4.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.common_light_gray)), 1, str4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMaintainCar.setText(spannableString4);

        // The two tab labels are set as plain text; their colors change only when a tab is
        // clicked.
        tvCarStatistics.setText("本组织(3台)");

        String str7 = "14\n预警车辆";
        Spannable spannableString7 = Spannable.Factory.getInstance().newSpannable(str7);
        // The span starts at length - 4: for this string 7 - 4 = 3, just past the newline, so only
        // the four label characters turn gray.
        spannableString7.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.common_light_gray)), str7.length() - 4, str7.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvWarningCar.setText(spannableString7);

        tvMyVehicle.setText("我的车辆1台");

        String str8 = "平均油耗\n64L/100km";
        Spannable spannableString8 = Spannable.Factory.getInstance().newSpannable(str8);
        // The label has 4 characters, so index 4 is the newline; black and 16sp apply from there
        // to the end, making the value stand out from the label.
        spannableString8.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.normal_black)), 4, str8.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString8.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(getContext(), 16.0F)), 4, str8.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAverageFuelConsumption.setText(spannableString8);

        String str9 = "总油耗\n2350L";
        Spannable spannableString9 = Spannable.Factory.getInstance().newSpannable(str9);
        // The label has three characters, so the styled part starts at 3.
        spannableString9.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.normal_black)), 3, str9.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString9.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(getContext(), 16.0F)), 3, str9.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTheOverallFuelConsumption.setText(spannableString9);

        String str10 = "行驶里程\n3506km";
        Spannable spannableString10 = Spannable.Factory.getInstance().newSpannable(str10);
        spannableString10.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.normal_black)), 4, str10.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString10.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(getContext(), 16.0F)), 4, str10.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMileage.setText(spannableString10);

        String str11 = "行驶时间\n58h";
        Spannable spannableString11 = Spannable.Factory.getInstance().newSpannable(str11);
        spannableString11.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.normal_black)), 4, str11.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString11.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(getContext(), 16.0F)), 4, str11.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTime.setText(spannableString11);
    }

    @OnClick(R.id.tv_car_statistics)
    public void selTatisticsVehicle() {
        // Highlights this tab, dims the other, and refills the four figures with the
        // organization-wide set.
        tvCarStatistics.setTextColor(ContextCompat.getColor(getContext(), R.color.text_light_kumquat_color));
        tvMyVehicle.setTextColor(ContextCompat.getColor(getContext(), R.color.text_light_black));
        showStatisticsData();
    }

    @OnClick(R.id.tv_my_car)
    public void selMyVehicle() {
        // Mirror of the tab above, showing the single-vehicle set.
        tvCarStatistics.setTextColor(ContextCompat.getColor(getContext(), R.color.text_light_black));
        tvMyVehicle.setTextColor(ContextCompat.getColor(getContext(), R.color.text_light_kumquat_color));
        showVehicleData();
    }

    @OnClick(R.id.tv_next_my_car)
    public void nextMyCar() {
        // Opens the vehicle list with no status extra, unlike the run and offline banner items.
        navigateTo(MyVehicleListActivityCopy.class);
    }

    private void showStatisticsData() {
        setAverageFuelText("64L/100km");
        setOverallFuelText("2350L");
        setMileageText("3506km");
        setDrivingTimeText("21h");
    }

    private void showVehicleData() {
        setAverageFuelText("62L/100km");
        setOverallFuelText("1350L");
        setMileageText("1506km");
        setDrivingTimeText("21h");
    }

    private void setAverageFuelText(String str) {
        // Builds label, newline, then the value, or " --" when the value is null or empty. The
        // span start equals the label length, so the newline and value get the black 16sp style.
        String str1 = "平均油耗\n" + (TextUtils.isEmpty(str) ? " --" : str);
        Spannable spannableString1 = Spannable.Factory.getInstance().newSpannable(str1);
        spannableString1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.normal_black)), 4, str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(getContext(), 16.0F)), 4, str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAverageFuelConsumption.setText(spannableString1);
    }

    private void setOverallFuelText(String str) {
        // Same pattern with a three-character label, so the styling starts at 3.
        String str2 = "总油耗\n" + (TextUtils.isEmpty(str) ? " --" : str);
        Spannable spannableString2 = Spannable.Factory.getInstance().newSpannable(str2);
        spannableString2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.normal_black)), 3, str2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(getContext(), 16.0F)), 3, str2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTheOverallFuelConsumption.setText(spannableString2);
    }

    private void setMileageText(String str) {
        // Same pattern as the average fuel setter, with a four-character label.
        String str3 = "行驶里程\n" + (TextUtils.isEmpty(str) ? " --" : str);
        Spannable spannableString3 = Spannable.Factory.getInstance().newSpannable(str3);
        spannableString3.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.normal_black)), 4, str3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString3.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(getContext(), 16.0F)), 4, str3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMileage.setText(spannableString3);
    }

    private void setDrivingTimeText(String str) {
        // Unlike the other setters, an empty value gives only the label and newline, so the span
        // covers just the newline.
        String str4 = "行驶时间\n" + (TextUtils.isEmpty(str) ? "" : str);
        Spannable spannableString4 = Spannable.Factory.getInstance().newSpannable(str4);
        spannableString4.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.normal_black)), 4, str4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString4.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(getContext(), 16.0F)), 4, str4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTime.setText(spannableString4);
    }

    @OnClick(R.id.rl_car_management)
    public void onNextGps() {
        // Each of these layout clicks opens its screen with no extras.
        navigateTo(MyVehiclesGpsActivityCopy.class);
    }

    @OnClick(R.id.rl_maintenance_management)
    public void onNextRepairManagement() {
        navigateTo(MaintenanceManagementListActivityCopy.class);
    }

    @OnClick(R.id.rl_maintenance_statistical)
    public void onNextMaintenanceStatistical() {
        navigateTo(MaintainceRecordListActivityCopy.class);
    }

    @OnClick(R.id.rl_statistic_analysis)
    public void onNextStatisticAnalysis() {
        navigateTo(StatisticAnalysisActivityCopy.class);
    }

    @Override
    public void setLeftEnabled(boolean enabled) {
        // Ignores the argument and always enables the left side, so a call with false has no
        // effect here.
        super.setLeftEnabled(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Only onPageSelected is needed to move the highlighted dot; the other two listener callbacks
     * are left empty.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Walks every dot, selecting the one at position and unselecting the rest, so exactly one
        // dot stays highlighted.
        for (int i = 0; i < llayDots.getChildCount(); i++) {
            if (i == position) {
                llayDots.getChildAt(position).setBackgroundResource(R.drawable.cast_point_selected);
            } else {
                llayDots.getChildAt(i).setBackgroundResource(R.drawable.cast_point_unselected);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View view) {
        // Handles only the banner page views, which were registered with this listener by hand in
        // initPageViews; other ids fall through to default.
        switch (view.getId()) {
            case R.id.tv_waring_car:
                navigateTo(WarningVehiclesLsitActivityCopy.class);
                break;
            case R.id.tv_run_car:
                // Running and offline both open the vehicle list and differ only in the status
                // string under the "vehicle_statusd" key.
                Bundle bundle1 = new Bundle();
                bundle1.putString("vehicle_statusd", "ignition_on");
                navigateToWithBundle(MyVehicleListActivityCopy.class, bundle1);
                break;
            case R.id.tv_fault_car:
                navigateTo(FaultCarListActivityCopy.class);
                break;
            case R.id.tv_maintain_car:
                navigateTo(MaintainReminderCarListActivityCopy.class);
                break;
            case R.id.tv_off_line_car:
                Bundle bundle = new Bundle();
                bundle.putString("vehicle_statusd", "offline");
                navigateToWithBundle(MyVehicleListActivityCopy.class, bundle);
                break;
            default:
                break;
        }
    }
}
