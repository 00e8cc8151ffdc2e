/*
 * Shows one vehicle check report, both as a radar chart and as a list of scores. handleArguments
 * reads recordId from the intent extras and asks CheckReportDetailsPresenter for the report, and
 * loadData repeats that request. When showReportDetail gets a report with categories, it stores
 * the total score and the category count and only then sets up the chart, because the legend and
 * the label count read those fields. Each category is then plotted as its score divided by its
 * full score, between 0 and 1. The list is built in a flat order: each category (type 0), followed
 * by its items (type 1), and finally a summary row for the whole report (type 2).
 */
package com.wellador.org.ff.toolbox.mycar;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.DateUtils;
import com.wellador.org.ff.toolbox.mycar.adapter.VehicleCheckReportDetailsAdapter;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleCheckReportDetailAdapterBean;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleCheckReportDetailsBean;
import com.wellador.org.ff.toolbox.mycar.presenter.CheckReportDetailsPresenter;
import com.wellador.org.ff.toolbox.mycar.view.VehicleCheckReportDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆检测报告
 *
 */
public class VehicleCheckReportDetailActivity extends MvpLecActivity implements VehicleCheckReportDetailView {

    /**
     * Filled by the base activity's ButterKnife binding; the layout id is spelled redarchart.
     */
    @BindView(R.id.redarchart)
    RadarChart radarchart;
    @BindView(R.id.llay_content)
    LinearLayout llayContent;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Rebuilt from scratch for each report and given to a new adapter.
     */
    private List<VehicleCheckReportDetailAdapterBean> adapterBeans;
    /**
     * Stays null when the intent has no extras, and is sent to the presenter as it is.
     */
    private String recordId;
    /**
     * Defaults shown until a report arrives; showReportDetail overwrites both before the chart is set
     * up.
     */
    private int score = 100;
    private int categoryCount = 5;

    /**
     * Filled in setupRadarData before radarchart.setData, so the x-axis formatter has names by the
     * time the chart asks for labels.
     */
    private String[] categoryNames;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vehicle_check_report_detail;
    }

    @Override
    public BasePresenter2 createPresenter() {
        // Delegates to newDetailsPresenter; loadReport casts getPresenter() back to that type.
        return newDetailsPresenter();
    }

    public CheckReportDetailsPresenter newDetailsPresenter() {
        return new CheckReportDetailsPresenter();
    }

    @Override
    public void handleArguments(Bundle savedInstanceState) {
        setTitleText("例检结果");
        readRecordId();
        loadReport();
    }


    private void readRecordId() {
        // Without extras, recordId stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            recordId = bundle.getString("recordId");
        }
    }

    /**
     * 加载报告
     */
    private void loadReport() {
        ((CheckReportDetailsPresenter) getPresenter()).loadCheckReportDetails(recordId);
    }

    @Override
    protected View getStatusTargetView() {
        return llayContent;
    }

    @Override
    protected void loadData() {
        loadReport();
    }

    /**
     * 初始化雷达图
     */
    private void initRadarChart() {
        radarchart.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_kumquat_color));//设置背景颜色
        radarchart.getDescription().setEnabled(false);//是否需要描述
        radarchart.setWebLineWidth(1f);//设置网格线的粗细
        radarchart.setWebColor(Color.WHITE);
        radarchart.setWebLineWidthInner(1f);
        radarchart.setWebColorInner(Color.WHITE);
        radarchart.setWebAlpha(150);//设置蒙板的透明度
        // initXAxis and initLegend read categoryCount and score, so those fields must be set
        // before this runs.
        initXAxis();
        initYAxis();
        initLegend();
    }

    /**
     * 初始化雷达图X轴设置，
     */
    private void initXAxis() {
        XAxis xAxis = radarchart.getXAxis();
        // The forced label count gives one label per category, for example 5 labels for 5
        // categories.
        xAxis.setLabelCount(categoryCount, true);
        xAxis.setGridColor(Color.WHITE);
        xAxis.setTextColor(Color.WHITE);//这里是定点特征的文字颜色，和之前的web_color区分开
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The modulo keeps the index inside the array; with 5 names, the value 7 maps to
                // index 2.
                return categoryNames[(int) (value % categoryNames.length)];
            }
        });
    }

    /**
     * 初始化雷达图Y轴设置，
     */
    private void initYAxis() {
        YAxis yAxis = radarchart.getYAxis();
        yAxis.setLabelCount(5, true);
        yAxis.setAxisMinimum(0f);
        // A maximum of 1 matches the fractions setupRadarData plots, so a full score reaches the
        // outer ring.
        yAxis.setAxisMaximum(1);
        yAxis.setDrawLabels(false);//是否画标签
        yAxis.setGridColor(Color.WHITE);
    }

    /**
     * 初始化雷达图说明设置，
     */
    private void initLegend() {
        Legend legend = radarchart.getLegend();
        legend.setXOffset(5f);
        legend.setYOffset(5f);
        legend.setTextColor(Color.WHITE); //说明文字颜色
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        // The legend text is built once from score at this point; a later change to score does not
        // update it until the chart is set up again.
        legend.setCustom(new int[]{Color.WHITE}, new String[]{"本次得分: " + score + "分"});//设置说明的颜色和文字
        legend.setFormToTextSpace(0.2f);
    }

    @Override
    public void showReportDetail(VehicleCheckReportDetailsBean bean) {
        // A report with no categories changes nothing: the chart stays unconfigured and the list
        // stays empty.
        if (bean == null || bean.getCategoryList() == null || bean.getCategoryList().size() <= 0) {
            return;
        }
        // Must come before initRadarChart, which writes score into the legend text.
        score = bean.getScore();
        categoryCount = bean.getCategoryList().size();
        initRadarChart();
        //构建网状图数据
        setupRadarData(bean);
        //构建列表数据
        buildAdapterData(bean);
    }

    /**
     * 构建网状图数据
     */
    private void setupRadarData(VehicleCheckReportDetailsBean bean) {
        List<VehicleCheckReportDetailsBean.CategoryListBean> beanList = bean.getCategoryList();
        ArrayList<RadarEntry> entries = new ArrayList<>();
        categoryNames = new String[beanList.size()];
        int i = 0;
        for (VehicleCheckReportDetailsBean.CategoryListBean categoryBean : beanList) {
            categoryNames[i] = categoryBean.getSysCategoryName();
            // The index moves ahead before the entry is added, so names and entries stay in the
            // same order.
            i++;
            float y;
            // A zero full score is plotted as 1, which avoids dividing by zero; a score equal to
            // its full score, such as 10 of 10, is also 1.
            if (categoryBean.getSysCategoryScore() == categoryBean.getCategoryFullScore() || categoryBean.getCategoryFullScore() == 0) {
                y = 1;
            } else {
                y = categoryBean.getSysCategoryScore() / categoryBean.getCategoryFullScore();
            }
            // The score text is attached to the entry as data; it is not drawn, because
            // setDrawValues(false) is set below.
            entries.add(new RadarEntry(y, categoryBean.getSysCategoryScore() + "分"));
        }
        // The data set is labelled with the formatted report time, but the legend shows the custom
        // score entry set in initLegend.
        RadarDataSet dataSet = new RadarDataSet(entries, DateUtils.formatDate(bean.getTime()));
        dataSet.setColor(Color.WHITE);//设置整体的颜色
        dataSet.setDrawFilled(true);
        dataSet.setFillColor(Color.WHITE);
        dataSet.setDrawValues(false);
        dataSet.setValueTextColor(Color.WHITE);

        RadarData data = new RadarData(dataSet);
        data.setValueTextColor(Color.WHITE);

        radarchart.setData(data);
        // Forces a redraw with the new data.
        radarchart.invalidate();
    }

    /**
     * 构建列表数据
     */
    private void buildAdapterData(VehicleCheckReportDetailsBean bean) {
        if (bean == null || bean.getCategoryList() == null) {
            return;
        }
        adapterBeans = new ArrayList<>();
        for (VehicleCheckReportDetailsBean.CategoryListBean categoryBean : bean.getCategoryList()) {
            VehicleCheckReportDetailAdapterBean adapterBean = new VehicleCheckReportDetailAdapterBean();
            adapterBean.setData(categoryBean);
            adapterBean.setType(0);
            adapterBeans.add(adapterBean);
            if (categoryBean.getItemList() != null) {
                for (VehicleCheckReportDetailsBean.CategoryListBean.ItemListBean itemBean : categoryBean.getItemList()) {
                    adapterBean = new VehicleCheckReportDetailAdapterBean();
                    adapterBean.setData(itemBean);
                    adapterBean.setType(1);
                    adapterBeans.add(adapterBean);
                }
            }
        }
        //最终的数据增加一条作为统计放在最后
        VehicleCheckReportDetailAdapterBean adapterBean = new VehicleCheckReportDetailAdapterBean();
        adapterBean.setData(bean);
        adapterBean.setType(2);
        adapterBeans.add(adapterBean);
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is created for each report, so no adapter state carries over from an
        // earlier one.
        recyclerview.setAdapter(new VehicleCheckReportDetailsAdapter(this, adapterBeans));
    }

    @Override
    public void showError(String msg) {
        // Errors appear in a dialog; the status layout is not switched.
        showMessageDialog(msg);
    }
}
