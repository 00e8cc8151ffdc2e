/*
 * Shows a line chart of one vehicle signal over a time range, built from JSON text held by the
 * JsonToString singleton. handleArguments reads the intent extras first, because initChart uses
 * the title to decide on threshold lines and setupTitle uses it for the heading. It then labels
 * and loads the range from the start of today to now. Loading parses the joined JSON, buildEntries
 * turns its data list into chart entries stored in the entries field, and drawChart hands those to
 * the chart. Picking a range in the time dialog shows that range in tvTime and repeats the load.
 */
package com.wellador.org.ff.experience.mycar;

import android.graphics.Color;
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
import com.github.mikephil.charting.components.h;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.h.j;
import com.google.gson.reflect.TypeToken;
import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.view.dialog.DoubleTimeSelectDialog;
import com.wellador.org.ff.experience.base.GsonManager;
import com.wellador.org.ff.experience.main.bean.JsonToString;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleSignalDataStreaBean;
import com.wellador.org.ff.toolbox.mycar.presenter.VehicleSignalPresenter;
import com.wellador.org.ff.toolbox.mycar.view.TendencyChartView;
import com.wellador.org.ff.toolbox.mycar.view.TrendView;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Activity whose presenter comes from newPresenter and which receives parsed data through the
 * TrendView callback showTrendData.
 */
public class DrivingRecordsTrendActivityCopy extends MvpLecActivity implements TrendView {

    @BindView(R.id.re_layout)
    RelativeLayout relativeLayout;

    @BindView(R.id.tv_sel_time)
    TextView tvSelTime;

    @BindView(R.id.tv_time)
    TextView tvTime;

    private TendencyChartView trendChartView;
    /**
     * Created on the first tap of tv_sel_time and reused after that, so its listener is registered
     * only once.
     */
    private DoubleTimeSelectDialog timeDialog;
    //车辆Id
    private String vehicleId;
    //自定义ID
    private String redefineId;
    //标题名称
    private String title;
    /**
     * Replaced by a new list on every load in buildEntries, then read by showTrendData to draw the
     * chart.
     */
    private List<Entry> entries;

    @Override
    public BasePresenter2 createPresenter() {
        // Builds a new VehicleSignalPresenter on each call by going through newPresenter.
        return newPresenter();
    }

    @Override
    public void handleArguments(Bundle bundle) {
        // Must run before initChart and setupTitle, since both read title; without extras title
        // stays null, so no threshold lines are added.
        readIntentExtras();
        initChart();
        setupTitle();
        // Start is midnight of the current day and end is now, both formatted down to the minute;
        // a launch at 14:05 shows a range from 00:00 to 14:05 of the same day.
        tvTime.setText(DateTime.now().withTimeAtStartOfDay().toString("yyyy年MM月dd日HH:mm") + "~" + DateTime.now().toString("yyyy年MM月dd日HH:mm"));
        loadTrendData(new DateTime().withTimeAtStartOfDay(), new DateTime());
    }

    @Override
    protected void loadData() {

    }

    private void initChart() {
        // The chart is built in code and added to re_layout at the end of this method, so
        // relativeLayout must already be bound; the builder sets six axis labels, only the left
        // axis and a no-data text.
        trendChartView = new TendencyChartView.Builder(this)
                .setDescriptionEnabled(false)
                .setAnimationDuration(1000)
                .setBorderColor(ContextCompat.getColor(this, R.color.border_line))
                .setDrawBorders(true)
                .setTouchEnabled(true)
                .setNoDataText("暂无数据")
                .setXAxisPosition(h.a_2.BOTTOM)
                .setXAxisTextSize(10f)
                .setXAxisTextColor(ContextCompat.getColor(this, R.color.text_gray))
                .setDrawXGridLines(false)
                .setDrawYGridLines(true)
                .setGridColor(ContextCompat.getColor(this, R.color.text_light_gray))
                .setRightAxisEnabled(false)
                .setLabelCount(6)
                .setAxisLineColor(ContextCompat.getColor(this, R.color.text_light_gray))
                .setYAxisTextColor(ContextCompat.getColor(this, R.color.text_gray))
                .setTopColor(ContextCompat.getColor(this, R.color.border_line))
                .setLegendEnabled(true)
                .setExtraTopOffset(20f)
                .build();

        // Only when the title is exactly 车速 are three horizontal threshold lines added, at 100, 60
        // and 80, in red, yellow and green.
        if (TextUtils.equals(title, "车速"))
        {

            trendChartView.addLimitLine(createLimitLine(100f, "", Color.RED));
            trendChartView.addLimitLine(createLimitLine(60f, "", Color.YELLOW));
            trendChartView.addLimitLine(createLimitLine(80f, "", Color.GREEN));
        }


        relativeLayout.addView(trendChartView);
    }

    /**
     * Builds a limit line at value with the given label and passes color on to it, with the label
     * placed at the right top; every call here passes an empty label.
     */
    private LimitLine createLimitLine(float value, String label, int color) {
        LimitLine limitLine = new LimitLine(value, label);
        limitLine.a(1f);
        limitLine.a(color);
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        limitLine.g(10f);
        return limitLine;
    }

    private void readIntentExtras() {
        // Extras may be absent, in which case all three fields stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            vehicleId = bundle.getString("vehicleId");
            redefineId = bundle.getString("redefineId");
            title = bundle.getString("title");
        }
    }

    /**
     * Joins the two JSON strings from the JsonToString singleton into one document and parses it
     * with the shared Gson; the TypeToken keeps the generic BaseResult<VehicleSignalDataStreaBean>
     * type for Gson. The parsed data goes straight to showTrendData.
     */
    private void loadTrendData(DateTime start, DateTime end) {
        String result1 = JsonToString.getInstance().Enginetrendmap1;
        String result2 = JsonToString.getInstance().Enginetrendmap2;
        BaseResult<VehicleSignalDataStreaBean> baseResult = GsonManager.getInstance().getGson().fromJson(result1 + result2, new TypeToken<BaseResult<VehicleSignalDataStreaBean>>() {}.getType());
        VehicleSignalDataStreaBean dataStreamBean = baseResult.getData();
        showTrendData(dataStreamBean);
    }

    private void setupTitle() {
        setTitleText(title + "趋势图");
    }

    @OnClick(R.id.tv_sel_time)
    public void OnSelTimeListener() {
        if (timeDialog == null) {
            timeDialog = new DoubleTimeSelectDialog(this, new DateTime());
            timeDialog.setOnTimeSelectedListener(new DoubleTimeSelectDialog.OnTimeSelectedListener() {
                @Override
                public void onTimeSelected(DateTime start, DateTime end) {
                    // Uses the same format as the initial label, so both ranges read alike.
                    tvTime.setText(start.toString("yyyy年MM月dd日HH:mm") + "~" + end.toString("yyyy年MM月dd日HH:mm"));
                    loadTrendData(start, end);
                }
            });
        }

        timeDialog.show();
    }

    /**
     * 封装数据
     */

    private List<Entry> buildEntries(List<VehicleSignalDataStreaBean.DataListBean> items) {
        // Always replaces the entries field with a fresh list; the returned list is that same
        // field, which showTrendData reads.
        entries = new ArrayList<>();
        // With a null or empty list, data already in the chart is passed through LineData's own
        // calls and the chart is invalidated; an empty list comes back, so drawChart returns
        // early.
        if (items == null || items.size() == 0) {
            if (trendChartView.getLineChart().getData() != null &&
                    ((LineData) trendChartView.getLineChart().getData()).d() > 0) {
                ((LineData) trendChartView.getLineChart().getData()).j();
                trendChartView.getLineChart().invalidate();
            }
            return entries;
        }
        // X values are list positions 0, 1, 2 and so on, not timestamps, so points are evenly
        // spaced; each timestamp is formatted as HH:mm:ss and stored in the entry as its third
        // argument.
        int i = 0;
        for (VehicleSignalDataStreaBean.DataListBean item : items) {
            DateTime dateTime = new DateTime(item.getTimeStamp());
            entries.add(new Entry(i, item.getValue(), dateTime.toString("HH:mm:ss")));
            i++;
        }

        return entries;
    }

    /**
     * 线条
     */
    private void drawChart(final List<Entry> entries) {
        // Nothing is drawn for an empty list, which leaves the chart as buildEntries left it.
        if (entries.size() == 0) {
            return;
        }
        // Rounds an axis value to the nearest index and labels it from that entry; values outside
        // 0..size-1 get an empty label. With 5 entries, 3.6 rounds to 3 and gets a label, while
        // 4.6 rounds to 5 and gets none.
        trendChartView.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (entries == null || entries.size() == 0) {
                    return "";
                }

                if (Math.round(value) < 0 || Math.round(value) >= entries.size()) {
                    return "";
                }

                return entries.get(Math.round(value)).h() + "";
            }
        });

        // A single data set with an empty label, styled with the theme orange and drawn as a cubic
        // Bézier curve.
        LineDataSet lineDataSet = new LineDataSet(entries, "");
        lineDataSet.c(ContextCompat.getColor(this, R.color.theme_orange));
        lineDataSet.d(ContextCompat.getColor(this, R.color.theme_orange));
        lineDataSet.b(false);
        lineDataSet.c(true);
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        // Which fill is set depends on j.d() being at least 18: a drawable in one case, the orange
        // colour in the other.
        if (j.d() >= 18) {
            lineDataSet.setFillDrawable(ContextCompat.getDrawable(this, R.drawable.linechart_orange));
        } else {
            lineDataSet.i(ContextCompat.getColor(this, R.color.theme_orange));
        }
        lineDataSet.a(Color.RED);

        LineData lineData = new LineData(lineDataSet);
        trendChartView.setData(lineData);
    }

    public VehicleSignalPresenter newPresenter() {
        return new VehicleSignalPresenter();
    }

    /**
     * dataStreamBean must not be null, because getDataList is called on it directly.
     */
    @Override
    public void showTrendData(VehicleSignalDataStreaBean dataStreamBean) {
        buildEntries(dataStreamBean.getDataList());
        drawChart(entries);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_driving_records_trend;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }
}
