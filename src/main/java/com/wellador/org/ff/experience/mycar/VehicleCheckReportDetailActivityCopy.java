/*
 * Shows the result of a vehicle check as a radar chart with one axis per category, plus a list
 * that breaks the result down by category and item. On arguments, or on a data reload, the report
 * is built from a JSON string held by JsonToString and passed to showReport. showReport stores the
 * total score and category count, configures the chart, fills it with one point per category, then
 * flattens categories, their items and a final comment row into the list. The chart setup must run
 * after score and categoryCount are set, because the axis labels and legend read them.
 */
package com.wellador.org.ff.experience.mycar;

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
import com.google.gson.reflect.TypeToken;
import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.DateUtils;
import com.wellador.org.ff.experience.base.GsonManager;
import com.wellador.org.ff.experience.main.bean.JsonToString;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.adapter.VehicleCheckReportDetailsAdapter;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleCheckReportDetailAdapterBean;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleCheckReportDetailsBean;
import com.wellador.org.ff.toolbox.mycar.presenter.CheckReportDetailsPresenter;
import com.wellador.org.ff.toolbox.mycar.view.VehicleCheckReportDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * 例检结果界面
 */
public class VehicleCheckReportDetailActivityCopy extends MvpLecActivity implements VehicleCheckReportDetailView {

    /**
     * The field name differs from the layout ID redarchart. The binder maps that ID to this field.
     */
    @BindView(R.id.redarchart)
    RadarChart radarchart;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.llay_content)
    LinearLayout llayContent;

    /**
     * Read from the launching intent's extras. It stays null if there are no extras.
     */
    private String recordId;//例检记录ID
    private List<VehicleCheckReportDetailAdapterBean> adapterBeans;//RecyclerView适配Bean
    private String[] categoryNames;//分类名称
    /**
     * Defaults to 100 until a report sets it. It is shown only in the legend text.
     */
    private int score = 100;//总分
    /**
     * Defaults to 5. showReport replaces it with the real category count before the X axis reads
     * it.
     */
    private int categoryCount = 5;//分类数量


    /**
     * retry() builds a new CheckReportDetailsPresenter on every call.
     */
    @Override
    public BasePresenter2 createPresenter() {

        return retry();
    }

    public CheckReportDetailsPresenter retry() {
        return new CheckReportDetailsPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vehicle_check_report_detail;
    }


    @Override
    protected View getStatusTargetView() {
        return null;
    }


    @Override
    public void handleArguments(Bundle arguments) {
        // The title is set before the report loads, so it appears even when showReport returns
        // early.
        setTitleText((CharSequence) "例检结果");
        loadRecordId();
        loadReport();
    }

    /**
     * 记录例检记录ID
     */
    private void loadRecordId() {
        // getExtras() can return null when the intent has no extras, so the null check keeps
        // recordId unset instead of failing.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            recordId = extras.getString("recordId");
        }
    }

    /**
     * 从本地JSON加载例检报告并显示
     */
    private void loadReport() {
        // The report comes from a fixed JSON string, not from the presenter. The anonymous
        // TypeToken subclass keeps BaseResult<VehicleCheckReportDetailsBean> as a full generic
        // type.
        BaseResult result = GsonManager.getInstance().getGson().a(JsonToString.getInstance().detailsoftheinspectionreport, new TypeToken<BaseResult<VehicleCheckReportDetailsBean>>() {
        }.b());
        showReport((VehicleCheckReportDetailsBean) result.getData());
    }

    @Override
    protected void loadData() {
        // Reloading repeats the same local load, so the chart and list are rebuilt from the same
        // data.
        loadReport();
    }

    /**
     * 初始化Radar表
     *
     */
    private void initRadarChart() {

        //默认背景色
        radarchart.setBackgroundColor(ContextCompat.c(this, R.color.bg_kumquat_color));

        radarchart.getDescription().e(false);
        radarchart.setWebLineWidth(1f); //蜘蛛网的边线
        radarchart.setWebColor(Color.WHITE);
        radarchart.setWebLineWidthInner(1f);    //蜘蛛网的内部网格线
        radarchart.setWebColorInner(Color.WHITE);
        radarchart.setWebAlpha(150);    //蜘蛛网透明度

        // The axes and legend are configured before bindRadarData sets data. They read
        // categoryCount and score, which showReport has already updated.
        initXAxis();
        initYAxis();
        initLegend();
    }

    /**
     * 设置X轴显示样式及数据
     */
    private void initXAxis() {
        //x轴上的控件样式
        XAxis xAxis = radarchart.getXAxis();

        // The second argument forces exactly categoryCount labels, one per radar spoke.
        xAxis.setLabelCount(categoryCount, true);
        xAxis.b(Color.WHITE);
        xAxis.e(Color.WHITE);
        //x轴上显示每个分类的名字
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The chart passes axis positions as floats. Taking the value modulo the number of
                // names keeps the index in range, so with 5 names a value of 6.0 maps to index 1.
                // categoryNames is filled later by bindRadarData but read only when the chart
                // draws.
                return categoryNames[(int) (value % categoryNames.length)];
            }
        });

    }

    /**
     * 设置最里面覆盖刻度线
     */
    private void initYAxis() {
        YAxis yAxis = radarchart.getYAxis();
        // The Y axis is forced to 5 labels, independent of the number of categories.
        yAxis.setLabelCount(5, true);
        yAxis.b(0f);
        yAxis.c(1f);

        yAxis.c(false);
        yAxis.b(Color.WHITE);
    }

    /**
     * 初始化图示Legend
     */
    private void initLegend() {
        Legend legend = radarchart.getLegend();
        //图例的位置
        legend.b(5f);
        legend.c(5f);
        legend.e(Color.WHITE);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        //设置哪个数据对应的图例

        legend.a(new int[]{Color.WHITE}, new String[]{"本次得分: " + score + "分"});
        //图例换行
        legend.d(0.2f);
    }

    @Override
    public void showReport(VehicleCheckReportDetailsBean report) {
        // A null report, a null category list or an empty category list leaves the chart and list
        // untouched. An empty list would also give the formatter an empty categoryNames.
        if (report == null || report.getCategoryList() == null || report.getCategoryList().size() <= 0) {
            return;
        }

        // These must be stored before initRadarChart, because initXAxis and initLegend read them.
        score = report.getScore();
        categoryCount = report.getCategoryList().size();//分类数量

        //初始化Radar Chart
        initRadarChart();

        //加载Radar Chart 数据
        bindRadarData(report);

        //构造RadarChart RecyclerView数据
        buildAdapterData(report);
    }

    /**
     * 设置RadarChartUI及数据
     */
    private void bindRadarData(VehicleCheckReportDetailsBean report) {


        List<VehicleCheckReportDetailsBean.CategoryListBean> categoryList = report.getCategoryList();
        // One RadarEntry per category, in list order. This order matches categoryNames, so entry i
        // is labeled with name i.
        ArrayList entries = new ArrayList<>();

        //数据分类的名称，用于显示在X轴上
        categoryNames = new String[categoryList.size()];

        //设置RadarEntry显示出的值
        int count = 0;
        for (VehicleCheckReportDetailsBean.CategoryListBean categoryListBean : categoryList) {
            // count follows the loop position, so each name lands at the same index as its entry.
            categoryNames[count++] = categoryListBean.getSysCategoryName();

            //得分与满分相同或满分为0时显示满格，否则按得分/满分的比例显示
            float value;
            if (categoryListBean.getSysCategoryScore() == categoryListBean.getCategoryFullScore()
                    || categoryListBean.getCategoryFullScore() == 0f) {
                value = 1;
            } else {
                value = categoryListBean.getSysCategoryScore() / categoryListBean.getCategoryFullScore();
            }
            // The plotted value is the fraction of full score (full grid is 1). The entry's data
            // is the raw category score with "分" appended.
            entries.add(new RadarEntry(value, categoryListBean.getSysCategoryScore() + "分"));
        }

        // The data set's label is the report time formatted by DateUtils.formatDate.
        RadarDataSet set1 = new RadarDataSet(entries, DateUtils.formatDate(report.getTime()));
        set1.d(Color.WHITE);
        set1.c(true);
        set1.i(Color.WHITE);
        set1.a(false);
        set1.c(Color.WHITE);


        RadarData data = new RadarData(set1);
        data.b(Color.WHITE);

        // Setting data replaces any previous data set. invalidate() then asks the chart to redraw
        // with it.
        radarchart.setData(data);

        radarchart.invalidate();
    }

    /**
     * 构造RadarChart RecyclerView数据
     */
    private void buildAdapterData(VehicleCheckReportDetailsBean report) {
        // This check repeats the one in showReport, so the method can also be called on its own.
        if (report == null || report.getCategoryList() == null) {
            return;
        }
        //adapterbean初始化
        adapterBeans = new ArrayList<>();
        for (VehicleCheckReportDetailsBean.CategoryListBean categoryListBean : report.getCategoryList()) {
            VehicleCheckReportDetailAdapterBean<VehicleCheckReportDetailsBean.CategoryListBean> categoryBean =
                    new VehicleCheckReportDetailAdapterBean<>();

            categoryBean.setData(categoryListBean);
            categoryBean.setType(0);//一级分类
            adapterBeans.add(categoryBean);

            // The category row has already been added, so a category with a null item list still
            // shows a header with no children.
            if (categoryListBean.getItemList() == null) {
                continue;
            }

            for (VehicleCheckReportDetailsBean.CategoryListBean.ItemListBean itemListBean : categoryListBean.getItemList()) {
                VehicleCheckReportDetailAdapterBean<VehicleCheckReportDetailsBean.CategoryListBean.ItemListBean> itemBean =
                        new VehicleCheckReportDetailAdapterBean<>();

                itemBean.setData(itemListBean);
                itemBean.setType(1);//子类
                adapterBeans.add(itemBean);
            }
        }

        //评语
        VehicleCheckReportDetailAdapterBean<VehicleCheckReportDetailsBean> messageBean =
                new VehicleCheckReportDetailAdapterBean<>();
        messageBean.setData(report);
        messageBean.setType(2);//评语
        // The comment row always comes last and carries the whole report, not a single category.
        adapterBeans.add(messageBean);


        initRecyclerView();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // A new layout manager and adapter are set on each call, so a reload replaces the list
        // instead of adding to it.
        recyclerview.setLayoutManager(new LinearLayoutManager(this));


        // The adapter receives the adapterBeans list itself, so it sees the rows built above in
        // the same order.
        RecyclerView.Adapter adapter = new VehicleCheckReportDetailsAdapter(this, adapterBeans);
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void showMessage5(String message) {
        // Messages reaching this view are shown in a one-button dialog.
        showOneButtonDialog(message);
    }
}
