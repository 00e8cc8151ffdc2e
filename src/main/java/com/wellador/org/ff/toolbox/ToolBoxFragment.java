/*
 * Drives the toolbox home screen: a two-page banner pager with matching indicator dots, a fleet
 * summary of vehicle counts, four metric text views that switch between fleet and personal
 * figures, and entries that open other activities. initViews builds the banners, dots and pager,
 * then calls loadHomeInfo, which also fetches member info. The HomeInfoBean response is cached in
 * homeInfo and rendered by showHomeInfo. Pull-to-refresh and the retry dialog both run
 * loadHomeInfo again. The tab handlers redraw the metrics from the cached homeInfo, and the share
 * entry waits for memberInfo.
 */
package com.wellador.org.ff.toolbox;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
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
import butterknife.OnClick;

import com.wellador.org.ff.R;
import com.wellador.org.ff.base.fragment.BaseFragment;
import com.wellador.org.ff.common.App;
import com.wellador.org.ff.common.util.DensityUtils;
import com.wellador.org.ff.common.view.ConfirmDialog2;
import com.wellador.org.ff.contacts.bean.HomeInfoBean;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.HomeInfoApi;
import com.wellador.org.ff.login.bean.UserInfo;
import com.wellador.org.ff.personalCenter.ShareMakeMoneyActivity;
import com.wellador.org.ff.personalCenter.api.DistributionApi;
import com.wellador.org.ff.personalCenter.bean.MemberInfoBean;
import com.wellador.org.ff.toolbox.faultcar.FaultCarListActivity;
import com.wellador.org.ff.toolbox.maintainrecord.MaintainceRecordListActivity;
import com.wellador.org.ff.toolbox.maintainreminder.MaintainReminderCarListActivity;
import com.wellador.org.ff.toolbox.mycar.MyVehicleListActivity;
import com.wellador.org.ff.toolbox.mycar.MyVehiclesGpsActivity;
import com.wellador.org.ff.toolbox.mycar.WarningVehiclesLsitActivity;
import com.wellador.org.ff.toolbox.repair.MaintenanceManagementListActivity;
import com.wellador.org.ff.toolbox.statisticanalysis.StatisticAnalysisActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class ToolBoxFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {


    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.ll_dots)
    LinearLayout llayDots;

    @BindView(R.id.tv_the_overall_fuel_consumption)
    TextView tvTheOverallFuelConsumption;

    @BindView(R.id.tv_average_fuel_consumption)
    TextView tvAverageFuelConsumption;

    @BindView(R.id.tv_mileage)
    TextView tvMileage;

    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_car_statistics)
    TextView tvCarStatistics;

    @BindView(R.id.tv_my_car)
    TextView tvMyVehicle;

    @BindView(R.id.tv_statistics)
    TextView tvStatistics;

    @BindView(R.id.tv_mycar)
    TextView tvMycar;
    @BindView(R.id.tv_repair)
    TextView tvRepair;

    @BindView(R.id.tv_maintain)
    TextView tvMaintain;

    @BindView(R.id.tv_gps)
    TextView tvGps;

    @BindView(R.id.fake_status_bar)
    View mFakeStatusBar;

    /**
     * Null until the member-info request succeeds; onNextShare does nothing while it is null.
     */
    MemberInfoBean memberInfo;
    /**
     * These views live inside the banner layouts rather than the fragment layout, so initBanners
     * finds them by hand instead of through BindView.
     */
    TextView tvOffLineCar;
    TextView tvRunCar;
    TextView tvFaultCar;
    TextView tvMaintainCar;
    TextView tvWarningCar;
    ImageView imgHint;
    /**
     * Holds only the latest member-info subscription. Each loadHomeInfo call overwrites it, and
     * onDestroy disposes it.
     */
    private Disposable disposable;
    @BindView(R.id.img_next_share)
    ImageView imgNextShare;
    private DistributionApi memberModel;
    private ArrayList<View> banners;
    private PagerAdapter bannerAdapter;
    @BindView(R.id.swipe_refresh_view)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The last successful home response, cached so that the two tab handlers can redraw the
     * metrics without a new request.
     */
    private HomeInfoBean homeInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_layout_home;
    }

    @Override
    protected void initViews() {
        setStatusBarColor();
        // initBanners must run before addDots, which sizes the dots by banners.size(), and before
        // initViewPager, whose adapter reads the same list.
        initBanners();
        addDots(banners.size());
        initViewPager();
        // Created before loadHomeInfo because loadMemberInfo calls getMemberInfo on it; if it were
        // still null there, the first load would throw.
        this.memberModel = new DistributionApi();
        loadHomeInfo();
        initSwipeRefresh();
    }

    private void setStatusBarColor() {
        mFakeStatusBar.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.theme_orange));
    }

    private void initBanners() {
        banners = new ArrayList<>();
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with attachToRoot false so the pager adapter can add and remove each view
        // itself; the pager is passed only for layout parameters.
        View banner0 = inflater.inflate(R.layout.layout_main_banner0, viewPager, false);
        tvWarningCar = (TextView) banner0.findViewById(R.id.tv_waring_car);
        tvWarningCar.setOnClickListener(this);
        tvRunCar = (TextView) banner0.findViewById(R.id.tv_run_car);
        tvRunCar.setOnClickListener(this);
        tvFaultCar = (TextView) banner0.findViewById(R.id.tv_fault_car);
        tvFaultCar.setOnClickListener(this);
        tvMaintainCar = (TextView) banner0.findViewById(R.id.tv_maintain_car);
        tvMaintainCar.setOnClickListener(this);
        imgHint = (ImageView) banner0.findViewById(R.id.img_hint);

        View banner1 = inflater.inflate(R.layout.layout_main_banner1, viewPager, false);
        tvOffLineCar = (TextView) banner1.findViewById(R.id.tv_off_line_car);
        tvOffLineCar.setOnClickListener(this);
        // List order is page order: banner0 with its four counts is page 0, and the offline count
        // is page 1.
        banners.add(banner0);
        banners.add(banner1);
    }

    private void addDots(int count) {
        // Each dot is 8dp square, and every dot after the first gets an 8dp left margin, so two
        // dots sit 8dp apart. The getChildAt(0) call after the loop needs at least one dot, which
        // the two banners provide.
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            dot.setBackgroundResource(R.drawable.cast_point_unselected);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    DensityUtils.dp2px(getContext(), 8.0F),
                    DensityUtils.dp2px(getContext(), 8.0F));

            if (i > 0) {
                params.leftMargin = DensityUtils.dp2px(getContext(), 8.0F);
            }
            dot.setLayoutParams(params);
            llayDots.addView(dot);
        }
        //默认选中的是第一个点
        llayDots.getChildAt(0).setBackgroundResource(R.drawable.cast_point_selected);

    }

    private void initViewPager() {
        viewPager.addOnPageChangeListener(this);
        // Serves the prebuilt banner views directly. instantiateItem adds the stored view and
        // returns that same view as its key, so isViewFromObject can compare by identity.
        // destroyItem removes that view, which lets it be added again later.
        bannerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return banners.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object obj) {
                container.removeView(banners.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(banners.get(position));
                return banners.get(position);
            }

            @Override
            public boolean isViewFromObject(View view, Object obj) {
                return view == obj;
            }
        };
        viewPager.setAdapter(bannerAdapter);
    }

    private void initSwipeRefresh() {
        // Each pull runs the full load again, member info included.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadHomeInfo();
            }
        });
    }

    private void loadHomeInfo() {
        loadMemberInfo();
        RetrofitClient.createService(HomeInfoApi.class)
                .loadHomeInfo()
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<HomeInfoBean>() {
                    @Override
                    protected void handleData(HomeInfoBean data) {
                        // Cached even when the fragment has no activity, so a later tab switch can
                        // still show it.
                        homeInfo = data;
                        // After the fragment is detached, getActivity() is null, and showHomeInfo
                        // would need a context the fragment no longer has.
                        if (getActivity() != null) {
                            showHomeInfo(data);
                        }
                        // hideLoading runs on both paths, covering the loading shown by the
                        // retry button.
                        hideLoading();
                    }

                    @Override
                    protected void handleError(String error) {
                        // Runs before the detached check so that a loading indicator shown by a
                        // retry is cleared even if the fragment is gone.
                        hideLoading();
                        if (getActivity() == null) {
                            return;
                        }
                        // Offers a retry. 是 shows a loading indicator and runs loadHomeInfo again,
                        // so each further failure opens another dialog.
                        ConfirmDialog2 confirmDialog = new ConfirmDialog2(getActivity());
                        confirmDialog.setMessage("数据获取失败，是否重试？");
                        confirmDialog.setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLoading("加载首页信息");
                                loadHomeInfo();
                                confirmDialog.dismiss();
                            }
                        });
                        confirmDialog.setNegativeButton("否", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmDialog.dismiss();
                            }
                        });
                    }

                    @Override
                    protected void handleSubscribe(Disposable d) {
                        // Stops the pull-to-refresh spinner as soon as the request subscribes,
                        // before any response arrives.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * The logged-in user's member info, whose invitation code the 分享 entry hands on. A user with
     * no member record gets an error and 分享 stays without effect.
     */
    private void loadMemberInfo() {
        // Without user info there is no phone number to query, so memberInfo stays as it is.
        UserInfo info = App.getInstance().getUserInfo();
        if (info == null) {
            return;
        }
        // Errors are ignored, which leaves memberInfo at its previous value.
        memberModel.getMemberInfo(info.getPhone()).subscribe(new DataResultObserver<MemberInfoBean>() {
            @Override
            protected void handleData(MemberInfoBean data) {
                memberInfo = data;
            }

            @Override
            protected void handleError(String error) {
            }

            @Override
            protected void handleSubscribe(Disposable d) {
                disposable = d;
            }
        });
    }

    private void showHomeInfo(HomeInfoBean bean) {
        // Each count line is the number, a newline, then a label. The gray span covers only the
        // label by counting back its length. For a count of 12, "12\n离线车辆" has length 7, so 7 - 4
        // = 3 starts the span at 离.
        String offStr = bean.getOfflineCount() + "\n离线车辆";
        Spannable sp = Spannable.Factory.getInstance().newSpannable(offStr);
        sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.common_light_gray)),
                offStr.length() - 4, offStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvOffLineCar.setText(sp);

        String runStr = bean.getRunningCount() + "\n运行车辆";
        sp = Spannable.Factory.getInstance().newSpannable(runStr);
        sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.common_light_gray)),
                runStr.length() - 4, runStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRunCar.setText(sp);

        String faultStr = bean.getBreakdownCount() + "\n故障车辆";
        sp = Spannable.Factory.getInstance().newSpannable(faultStr);
        // The hint image shows only when at least one vehicle is broken down.
        if (bean.getBreakdownCount() > 0) {
            imgHint.setVisibility(View.VISIBLE);
        } else {
            imgHint.setVisibility(View.GONE);
        }
        sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.common_light_gray)),
                faultStr.length() - 4, faultStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvFaultCar.setText(sp);

        String maintainStr = bean.getUpkeepCount() + "\n待保养车辆";
        sp = Spannable.Factory.getInstance().newSpannable(maintainStr);
        // The offset is 5 here because 待保养车辆 has five characters, unlike the four-character labels
        // above.
        sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.common_light_gray)),
                maintainStr.length() - 5, maintainStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMaintainCar.setText(sp);

        // Plain text with no span; a count of 3 gives 统计车辆(3台).
        String analysisStr = "统计车辆" + "(" + bean.getStatisticCount() + "台)";
        tvCarStatistics.setText(analysisStr);

        String warnStr = bean.getAlertCount() + "\n预警车辆";
        sp = Spannable.Factory.getInstance().newSpannable(warnStr);
        sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.common_light_gray)),
                warnStr.length() - 4, warnStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvWarningCar.setText(sp);

        // With a count of 0 or 1, the my-vehicles tab is hidden instead of labeled.
        if (bean.getMyCount() > 1) {
            String myCarStr = "我的车辆" + "(" + bean.getMyCount() + "台)";
            tvMyVehicle.setText(myCarStr);
        } else {
            tvMyVehicle.setVisibility(View.GONE);
        }

    }

    /**
     * Does nothing before the first successful response, while homeInfo is still null.
     */
    private void showStatisticInfo() {
        if (homeInfo == null) {
            return;
        }
        showAvgFuelConsumption(homeInfo.getAvgFuelConsumption());
        showTotalFuelConsumption(homeInfo.getTodayFuelConsumption());
        showMileage(homeInfo.getTodayMileage());
        showRunningTime(homeInfo.getRunningTime());
    }

    /**
     * Feeds the My-prefixed figures of the same cached bean through the same four renderers as
     * showStatisticInfo.
     */
    private void showMyInfo() {
        if (homeInfo == null) {
            return;
        }
        showAvgFuelConsumption(homeInfo.getMyAvgFuelConsumption());
        showTotalFuelConsumption(homeInfo.getMyTodayFuelConsumption());
        showMileage(homeInfo.getMyTodayMileage());
        showRunningTime(homeInfo.getMyRunningTime());
    }

    private void showAvgFuelConsumption(String fuel) {
        // A null or empty value shows as " --". The spans start at index 4, the newline after the
        // four-character label, so they color and enlarge the newline and the value. For "8.5",
        // the text "平均油耗\n8.5" has length 8 and the spans cover 4..8.
        String avgFuel = "平均油耗\n" + (TextUtils.isEmpty(fuel) ? " --" : fuel);
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(avgFuel);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.normal_black)),
                4, avgFuel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(getContext(), 16.0F)),
                4, avgFuel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAverageFuelConsumption.setText(spannable);
    }

    private void showTotalFuelConsumption(String totalFuel) {
        // Start index 3 matches the three-character label 总油耗, which again puts the newline and
        // the value under the black 16sp spans.
        String totalConsumeStr = "总油耗\n" + (TextUtils.isEmpty(totalFuel) ? " --" : totalFuel);
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(totalConsumeStr);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.normal_black)),
                3, totalConsumeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(getContext(), 16.0F)),
                3, totalConsumeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTheOverallFuelConsumption.setText(spannable);
    }

    private void showMileage(String kmStr) {
        kmStr = "行驶里程" + "\n" + (TextUtils.isEmpty(kmStr) ? " --" : kmStr);
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(kmStr);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.normal_black)),
                4, kmStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(getContext(), 16.0F)),
                4, kmStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMileage.setText(spannable);
    }

    private void showRunningTime(String duration) {
        // Unlike the other metrics, an empty duration falls back to an empty string, so the spans
        // cover only the newline.
        duration = "行驶时间" + "\n" + (TextUtils.isEmpty(duration) ? "" : duration);
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(duration);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.normal_black)),
                4, duration.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(getContext(), 16.0F)),
                4, duration.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTime.setText(spannable);
    }

    @OnClick(R.id.tv_car_statistics)
    public void selTatisticsVehicle() {
        // Highlights the chosen tab, dims the other one and redraws the metrics from the cached
        // response; selMyVehicle does the mirror image.
        tvCarStatistics.setTextColor(ContextCompat.getColor(getContext(), R.color.text_light_kumquat_color));
        tvMyVehicle.setTextColor(ContextCompat.getColor(getContext(), R.color.text_light_black));
        showStatisticInfo();
    }

    @OnClick(R.id.tv_my_car)
    public void selMyVehicle() {
        tvCarStatistics.setTextColor(ContextCompat.getColor(getContext(), R.color.text_light_black));
        tvMyVehicle.setTextColor(ContextCompat.getColor(getContext(), R.color.text_light_kumquat_color));
        showMyInfo();
    }

    @OnClick(R.id.tv_gps)
    public void onNextGps() {
        navigateTo(MyVehiclesGpsActivity.class);
    }

    @OnClick(R.id.tv_mycar)
    public void onNextMyCar() {
        navigateTo(MyVehicleListActivity.class);
    }

    @OnClick(R.id.tv_repair)
    public void onNextRepairManagement() {
        navigateTo(MaintenanceManagementListActivity.class);
    }

    @OnClick(R.id.tv_maintain)
    public void onNextMaintenanceStatistical() {
        navigateTo(MaintainceRecordListActivity.class);
    }

    @OnClick(R.id.tv_statistics)
    public void onNextStatisticAnalysis() {
        navigateTo(StatisticAnalysisActivity.class);
    }

    @OnClick(R.id.img_next_share)
    public void onNextShare() {
        // Tapping before member info has loaded, or after that request failed, does nothing.
        if (memberInfo != null) {
            Bundle bundle = new Bundle();
            // The invitation code is passed under the key invitationCode.
            bundle.putString("invitationCode", memberInfo.getInvateCode());
            navigateToWithBundle(ShareMakeMoneyActivity.class, bundle);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public void onPageSelected(int position) {
        // Repaints every dot so that only the one at position is marked selected. Position stays
        // in range because the dots and the pages are both counted from banners.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_off_line_car:
                Bundle offlineBundle = new Bundle();
                // Both count entries open the same vehicle list and differ only in the
                // vehicle_statusd value: offline or ignition_on.
                offlineBundle.putString("vehicle_statusd", "offline");
                navigateToWithBundle(MyVehicleListActivity.class, offlineBundle);
                break;
            case R.id.tv_run_car:
                Bundle runBundle = new Bundle();
                runBundle.putString("vehicle_statusd", "ignition_on");
                navigateToWithBundle(MyVehicleListActivity.class, runBundle);
                break;
            case R.id.tv_fault_car:
                // The remaining three entries open their own lists with no extras.
                navigateTo(FaultCarListActivity.class);
                break;
            case R.id.tv_maintain_car:
                navigateTo(MaintainReminderCarListActivity.class);
                break;
            case R.id.tv_waring_car:
                navigateTo(WarningVehiclesLsitActivity.class);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Disposes the stored member-info subscription if it is still active before the fragment
        // is torn down.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
