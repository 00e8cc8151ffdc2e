/*
 * Shows one vehicle's routine check records for a single month, as a line chart of scores and as a
 * list. tvTime holds the displayed date. The two month buttons step it back or forward, set
 * rangeStartTime and rangeEndTime, and reload through the presenter, which calls showRecords with
 * the result. The current month runs from its first day to now, while an earlier month covers the
 * whole month. A code 34 result from the report editor, forwarded by the activity, moves the end
 * of the range to now and reloads.
 */
package com.wellador.org.ff.toolbox.mycar;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.wellador.org.ff.R;
import com.wellador.org.ff.base.fragment.MvpStatusFragment;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.DateUtils;
import com.wellador.org.ff.toolbox.mycar.presenter.RoutineCheckRecordsPresenter;
import com.wellador.org.ff.toolbox.mycar.adapter.CheckRecordAdapter;
import com.wellador.org.ff.toolbox.mycar.bean.ListRoutineCheckRecordsBean;
import com.wellador.org.ff.toolbox.mycar.view.CheckReportView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 出车例检报告 Fragment
 */

public class TheVehicleCheckReportFragment extends MvpStatusFragment implements CheckReportView {


    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.subtract_one_month)
    TextView subtractOneMonth;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.add_one_month)
    TextView addOneMonth;
    @BindView(R.id.llay_content)
    LinearLayout llayContent;

    /**
     * Rebuilt by every toEntries call, and holds the chart points of the last non-empty load.
     */
    List<Entry> entries;

    private CheckRecordAdapter adapter;

    /**
     * These three are computed once, when the fragment object is built. Later clicks and results
     * refresh rangeEndTime, but todayDate stays as it was.
     */
    private String todayDate = DateUtils.formatDate(DateUtils.now());
    private String rangeStartTime = DateUtils.firstDayOfMonth(todayDate);
    /**
     * The pattern writes the date, a literal T, the time and a literal Z.
     */
    private String rangeEndTime = DateUtils.formatDate(DateUtils.now(), "yyyy-MM-dd'T'HH:mm:ss'Z'");

    private List<ListRoutineCheckRecordsBean> records = new ArrayList<>();

    private String vehicleId;

    public static TheVehicleCheckReportFragment newInstance(String vehicleId) {
        TheVehicleCheckReportFragment fragment = new TheVehicleCheckReportFragment();
        Bundle bundle = new Bundle();
        bundle.putString("vehicle_id", vehicleId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_the_vehicle_check_report;
    }

    @Override
    public BasePresenter2 createPresenter() {
        return retry();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            vehicleId = getArguments().getString("vehicle_id");
        }
    }

    @Override
    protected void initViews() {
        // The label is set first because month navigation reads the current month back from
        // tvTime.
        showDate(todayDate);
        initChart();        // 设置趋势图
        initRecyclerView(); // 显示例检记录列表
        loadRecords();      // 加载例检记录
    }

    /**
     * 显示例检记录列表
     */
    private void initRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with the empty list, and showRecords later hands it each new list
        // through setRecords.
        adapter = new CheckRecordAdapter(getActivity(), records);
        recyclerview.setAdapter(adapter);
    }

    private void showDate(String date) {
        tvTime.setText(date);
    }


    /**
     * Sends the vehicle id and the current range, so both range fields must be set before this is
     * called, as both month handlers do.
     */
    private void loadRecords() {
        Map<String, String> queryParam = new HashMap<>();
        queryParam.put("vehicleId", vehicleId);
        queryParam.put("startTime", rangeStartTime);
        queryParam.put("endTime", rangeEndTime);
        ((RoutineCheckRecordsPresenter) getPresenter()).loadRoutineCheckRecords(queryParam);
    }

    /**
     * The label text is the only record of the displayed month; no separate field holds it.
     */
    private String getDisplayedDate() {
        return tvTime.getText().toString();
    }

    /**
     * 显示前一个月的例检记录
     */
    @OnClick(R.id.subtract_one_month)
    public void subtractOneMonthClick() {
        String newYearMonth = DateUtils.minusOneMonth(getDisplayedDate());
        // According to the branch comments, 0 means the same month as today and -1 means an
        // earlier month. Any other result returns without changing the label or the range.
        int compareMonths = DateUtils.compareMonths(newYearMonth, todayDate);
        if (compareMonths == 0) {
            // 在当前月
            rangeStartTime = DateUtils.firstDayOfMonth(todayDate);
            // For the current month, the range ends now rather than on the month's last day.
            rangeEndTime = DateUtils.formatDate(DateUtils.now(), "yyyy-MM-dd'T'HH:mm:ss'Z'");
        } else if (compareMonths == -1) {
            // 在当前月之前的月
            rangeStartTime = DateUtils.firstDayOfMonth(newYearMonth);
            rangeEndTime = DateUtils.lastDayOfMonth(newYearMonth);
        } else {
            return;
        }
        // The label changes only after a valid step, so the next click starts from the month
        // shown.
        showDate(newYearMonth);
        loadRecords();
    }

    /**
     * 显示后一个月的例检记录
     */
    @OnClick(R.id.add_one_month)
    public void addOneMonth() {
        String newYearMonth = DateUtils.plusOneMonth(getDisplayedDate());
        // Uses the same rule as stepping back: landing on the current month ends the range at now,
        // and any result other than 0 or -1 leaves everything unchanged.
        int compareMonths = DateUtils.compareMonths(newYearMonth, todayDate);
        if (compareMonths == 0) {
            rangeStartTime = DateUtils.firstDayOfMonth(todayDate);
            rangeEndTime = DateUtils.formatDate(DateUtils.now(), "yyyy-MM-dd'T'HH:mm:ss'Z'");
        } else if (compareMonths == -1) {       // 在当前月之前的月
            rangeStartTime = DateUtils.firstDayOfMonth(newYearMonth);
            rangeEndTime = DateUtils.lastDayOfMonth(newYearMonth);
        } else {
            return;
        }
        showDate(newYearMonth);
        loadRecords();
    }


    public RoutineCheckRecordsPresenter retry() {
        return new RoutineCheckRecordsPresenter();
    }

    @Override
    protected View getStatusTargetView() {
        return llayContent;
    }

    @Override
    protected void loadData() {
        loadRecords();
    }

    @Override
    public void showRecords(List<ListRoutineCheckRecordsBean> records) {
        this.records = records;
        // Null or empty results clear the old chart points and the list, so an earlier month's
        // data does not stay on screen.
        if ((this.records == null) || (this.records.size() == 0)) {
            // getData is null before the first non-empty load, so there is nothing to clear then.
            if (lineChart.getData() != null) {
                ((LineData) lineChart.getData()).clearValues();
                lineChart.invalidate();
            }
            // A fresh empty list is passed instead of records, because records may be null here.
            adapter.setRecords(new ArrayList<ListRoutineCheckRecordsBean>());
        } else {
            adapter.setRecords(this.records);
            // Every non-empty load rebuilds the chart from a new data set.
            showChartData(toEntries(records));
        }
    }

    /**
     * 设置趋势图
     */
    private void initChart() {
        lineChart.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.bg_kumquat_color)); // 趋势图背景设置
        lineChart.getDescription().setEnabled(false);    // 描述
        lineChart.animateX(1000); //动画
        lineChart.setBorderColor(Color.WHITE);
        // 启用或禁用所有的触摸交互的图表
        lineChart.setTouchEnabled(true);
        // 启用/禁用缩放
        lineChart.setScaleEnabled(true);
        // 如果禁用,缩放分别为X轴和Y轴,如果启用,两个轴将保持缩放同样的。
        lineChart.setPinchZoom(false);
        // This text shows while the chart has no data set, before the first non-empty load.
        lineChart.setNoDataText("本车暂无例检数据");

        configXAxis();
        configLeftAxis();
        hideLegend();
    }

    /**
     * 显示本月例检数据趋势图
     */
    private void showChartData(List<Entry> data) {
        LineDataSet set1 = new LineDataSet(data, "");
        set1.setColor(ContextCompat.getColor(getActivity(), R.color.white));
        set1.setValueTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        set1.setLineWidth(0.1f);
        set1.setCircleColor(Color.WHITE);
        set1.setHighLightColor(Color.WHITE);

        // 创建数据集的数据
        LineData Data = new LineData(set1);
        lineChart.setData(Data);
        lineChart.invalidate();
    }

    /**
     * 隐藏图例
     */
    private void hideLegend() {
        lineChart.getLegend().setEnabled(false);
    }

    /**
     * 配置X轴（底部)属性
     */
    private void configXAxis() {
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(10f);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setGridColor(Color.WHITE);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Labels read as whole day numbers; for example, an x of 14.6 shows as 15日.
                return Math.round(value) + "日";
            }
        });
    }

    /**
     * 配置左边的Y轴属性
     */
    public void configLeftAxis() {
        lineChart.getAxisRight().setEnabled(false);  // 禁用Y轴右边
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawZeroLine(false);
        leftAxis.setLabelCount(5);
        // The y range is fixed at 0 to 100 whatever the scores are, with 5 labels.
        leftAxis.setAxisMaximum(100f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGridColor(Color.WHITE);
        leftAxis.setTextColor(Color.WHITE);
        leftAxis.setAxisLineColor(Color.WHITE);
        leftAxis.setDrawAxisLine(true);
    }

    /**
     * 格式化例检数据
     */
    private List<Entry> toEntries(List<ListRoutineCheckRecordsBean> records) {
        entries = new ArrayList<>();
        for (ListRoutineCheckRecordsBean item : records) {
            // x comes from each record's time through DateUtils.toChartX, and y is the record's
            // score.
            entries.add(new Entry(DateUtils.toChartX(item.getOccuredTime()), item.getScore()));
        }
        // MPAndroidChart line data expects entries in ascending x, so reversing gives that order
        // only when records arrive newest first.
        Collections.reverse(entries);
        return entries;
    }

    @Override
    public void showError(String message) {
        // Errors here only show the message text.
        showMessage(message);
    }

    /**
     * 响应例检编辑页面的返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 34) {
            // Any result with code 34 reloads, so a report that was just edited shows up. The end
            // moves to now because it was last set when the fragment was built or during
            // navigation.
            rangeEndTime = DateUtils.formatDate(DateUtils.now(), "yyyy-MM-dd'T'HH:mm:ss'Z'");
            loadRecords();
        }
    }

}
