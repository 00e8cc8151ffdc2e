/*
 * Shows a line chart of one vehicle signal over a chosen time range. handleArguments reads the
 * vehicle id, redefine id and title from the intent extras, builds the chart, and requests data
 * from the start of today until now through VehicleSignalPresenter. Results arrive in showTrend.
 * There, convertToEntries turns the samples into indexed entries, and renderChart draws them with
 * x-axis labels mapped back to each sample's clock time. Picking a new range in the time dialog
 * updates the range label and repeats the same request.
 */
package com.wellador.org.ff.toolbox.mycar;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.Utils;
import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.view.dialog.DoubleTimeSelectDialog;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleSignalDataStreaBean;
import com.wellador.org.ff.toolbox.mycar.presenter.VehicleSignalPresenter;
import com.wellador.org.ff.toolbox.mycar.view.TendencyChartView;
import com.wellador.org.ff.toolbox.mycar.view.TrendView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class DrivingRecordsTrendActivity extends MvpLecActivity implements TrendView {
    @BindView(R.id.re_layout)
    RelativeLayout relativeLayout;
    @BindView(R.id.tv_sel_time)
    TextView tvSelTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Points from the latest result; convertToEntries replaces this list on every call.
     */
    private List<Entry> entries;

    /**
     * Created on the first tap and reused afterwards, so its listener is attached only once.
     */
    private DoubleTimeSelectDialog timeSelectDialog;
    private String title;
    private String vehicleId;
    private String redefineId;

    /**
     * Built in initChart; convertToEntries and renderChart both use it, so it must exist before
     * any result is handled.
     */
    private TendencyChartView chartView;


    @Override
    public BasePresenter2 createPresenter() {
        // The cast in loadData relies on this presenter being a VehicleSignalPresenter.
        return retry();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected View getStatusTargetView() {
        return relativeLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_driving_records_trend;
    }

    /**
     * Builds a bordered, touchable chart with a grid, a bottom x axis, six left y-axis labels and
     * no right axis, then adds it to the RelativeLayout.
     */
    private void initChart() {
        // The legend is always hidden by TendencyChartView.
        chartView = new TendencyChartView.Builder(this)
                .setDescriptionEnabled(false)
                /*animation*/
                .setAnimationDuration(1000)
                /*chart border*/
                .setBorderColor(ContextCompat.getColor(this, R.color.border_line))
                .setTouchEnabled(true)
                .setGridLinesEnabled(true)
                /*no data*/
                .setNoDataText("暂无数据")
                /*x axis*/
                .setXAxisPosition(XAxis.XAxisPosition.BOTTOM)
                .setXAxisTextSize(10.0F)
                .setXAxisLabelCount(ContextCompat.getColor(this, R.color.text_gray))
                .setXAxisLabelRotation(ContextCompat.getColor(this, R.color.text_light_gray))
                .setRightAxisEnabled(false)
                /*y axis*/
                .setYAxisLabelCount(6)
                .setYAxisTextColor(ContextCompat.getColor(this, R.color.text_light_gray))
                .setYAxisGridColor(ContextCompat.getColor(this, R.color.text_gray))
                .setYAxisLineColor(ContextCompat.getColor(this, R.color.border_line))
                .setYAxisDrawLine(true)
                .setYAxisLineWidth(20.0F)
                .build()
        ;
        // Reference lines at y = 60, 80 and 100 are added only when the title equals this exact
        // literal; any other signal gets a plain chart.
        if (TextUtils.equals(title, "车速")) {
            chartView.addLimitLine(createLimitLine(100, "", Color.RED));
            chartView.addLimitLine(createLimitLine(60, "", Color.YELLOW));
            chartView.addLimitLine(createLimitLine(80, "", Color.GREEN));
        }
        relativeLayout.addView(chartView);
    }

    /**
     * The line is 1 unit wide, and its label, when not empty, sits at the top right in size-10
     * text.
     */
    private LimitLine createLimitLine(float limit, String label, int color) {
        LimitLine limitLine = new LimitLine(limit, label);
        limitLine.setLineWidth(1f);
        limitLine.setLineColor(color);
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        limitLine.setTextSize(10f);
        return limitLine;
    }

    /**
     * Without extras, all three fields stay null and are sent as null values in the request map.
     */
    private void initArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            vehicleId = bundle.getString("vehicleId");
            redefineId = bundle.getString("redefineId");
            title = bundle.getString("title");
        }
    }

    /**
     * The range goes out as Joda's ISO 8601 strings under startTime and endTime, alongside the two
     * ids.
     */
    private void loadData(DateTime startTime, DateTime endTime) {
        Map<String, String> params = new HashMap<>();
        params.put("vehicleId", vehicleId);
        params.put("redefineId", redefineId);
        params.put("startTime", startTime.toString());
        params.put("endTime", endTime.toString());
        ((VehicleSignalPresenter) getPresenter()).loadVehicleSignal(params);
    }

    private void setChartTitle() {
        setTitleText(title + "趋势图");
    }

    /**
     * The dialog opens at the current time. Each chosen range is shown as start~end in tvTime and
     * triggers a fresh load, whose result is drawn through showTrend.
     */
    @OnClick(R.id.tv_sel_time)
    public void OnSelTimeListener() {
        if (timeSelectDialog == null) {
            timeSelectDialog = new DoubleTimeSelectDialog(this, new DateTime());
            timeSelectDialog.setListener(new DoubleTimeSelectDialog.OnTimeSelectedListener() {
                @Override
                public void onTimeSelected(DateTime startTime, DateTime endTime) {
                    tvTime.setText(startTime.toString("yyyy年MM月dd日HH:mm") + "~" + endTime.toString("yyyy年MM月dd日HH:mm"));
                    loadData(startTime, endTime);
                }
            });
        }
        timeSelectDialog.show();
    }

    /**
     * Order matters: arguments come first because initChart checks the title and loadData sends
     * the ids, and the chart comes next because results are drawn into it. The default label and
     * request cover midnight today through now.
     */
    @Override
    public void handleArguments(Bundle bundle) {
        initArguments();
        initChart();
        setChartTitle();
        tvTime.setText(DateTime.now().withTimeAtStartOfDay().toString("yyyy年MM月dd日HH:mm") + "~" + DateTime.now().toString("yyyy年MM月dd日HH:mm"));
        loadData(new DateTime().withTimeAtStartOfDay(), new DateTime());
    }

    /**
     * x values are consecutive indexes rather than timestamps, and each entry carries its time as
     * HH:mm:ss; for example, three samples get x = 0, 1 and 2. An empty or null list clears any
     * data already on the chart, so an old curve does not remain after a range with no samples.
     */
    private List<Entry> convertToEntries(List<VehicleSignalDataStreaBean.DataListBean> list) {
        entries = new ArrayList<>();
        if (list == null || list.size() == 0) {
            if (chartView.getLineChart().getData() != null &&
                    ((LineData) chartView.getLineChart().getData()).getDataSetCount() > 0) {
                ((LineData) chartView.getLineChart().getData()).clearValues();
                chartView.getLineChart().invalidate();
            }
            return entries;
        }
        int index = 0;
        for (VehicleSignalDataStreaBean.DataListBean item : list) {
            DateTime dateTime = new DateTime(item.getTimeStamp());
            entries.add(new Entry(index++, item.getValue(), dateTime.toString("HH:mm:ss")));
        }
        return entries;
    }

    /**
     * Returns without drawing for an empty list, leaving the chart as convertToEntries cleared it.
     */
    private void renderChart(final List<Entry> entries) {
        if (entries.size() == 0) {
            return;
        }
        // Maps an axis position back to a sample. For example, 1.6 rounds to 1 and returns the
        // HH:mm:ss text of entries.get(1), while positions that round outside 0 to size-1, such as
        // -0.7, give an empty label.
        chartView.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (entries == null || entries.size() == 0) {
                    return "";
                }
                if (Math.round(value) >= 0 && Math.round(value) < entries.size()) {
                    return entries.get(Math.round(value)).getData() + "";
                }
                return "";
            }
        });
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setColor(ContextCompat.getColor(this, R.color.bg_kumquat_color));
        dataSet.setValueTextColor(ContextCompat.getColor(this, R.color.text_light_kumquat_color));
        // Drawn as a smoothed, filled curve without point circles; a touched point is highlighted
        // in red.
        dataSet.setDrawCircles(false);
        dataSet.setDrawFilled(true);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        if (Utils.getSDKInt() >= 18) {

            // api level 18 and above: fill with a drawable, otherwise with a plain color
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.linechart_orange);
            dataSet.setFillDrawable(drawable);
        } else {
            dataSet.setFillColor(ContextCompat.getColor(this, R.color.bg_kumquat_color));
        }
        dataSet.setHighLightColor(Color.RED);
        LineData data = new LineData(dataSet);
        chartView.setData(data);
    }

    public VehicleSignalPresenter retry() {
        return new VehicleSignalPresenter();
    }

    @Override
    public void showTrend(VehicleSignalDataStreaBean item) {
        // convertToEntries refreshes the entries field that the next line passes to renderChart,
        // so these two calls must stay in this order.
        convertToEntries(item.getDataList());
        renderChart(entries);
    }
}
