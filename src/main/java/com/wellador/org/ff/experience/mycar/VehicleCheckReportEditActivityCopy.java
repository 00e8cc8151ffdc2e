/*
 * Shows a vehicle check report parsed from a sample JSON string bundled in the app. It draws each
 * category's score on a radar chart, with the total score in the legend, and lists categories,
 * items and a footer in an editable RecyclerView. handleArguments configures the chart with the
 * default score and category count, reads the intent extras, then parses the report and hands it
 * to showReportDetails, which fills the chart and the list. An edit callback stores the edited
 * item and its row in pendingItem and pendingPosition, then calls onItemSaved or refreshItem,
 * which write that item back into the adapter row. The confirm button finishes the activity with
 * RESULT_OK.
 */
package com.wellador.org.ff.experience.mycar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.wellador.org.ff.common.view.CommonTitleView;
import com.wellador.org.ff.experience.base.GsonManager;
import com.wellador.org.ff.experience.main.bean.JsonToString;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.adapter.VehicleCheckReportEditAdapter;
import com.wellador.org.ff.toolbox.mycar.adapter.VehicleCheckReportEditAdapter.OnItemEditListener;
import com.wellador.org.ff.toolbox.mycar.bean.CheckItemResultBean;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleCheckReportDetailAdapterBean;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleCheckReportDetailsBean;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleCheckReportDetailsBean.CategoryListBean;
import com.wellador.org.ff.toolbox.mycar.presenter.CheckReportPresenter;
import com.wellador.org.ff.toolbox.mycar.view.CheckReportView2;

import java.util.ArrayList;
import java.util.List;

/**
 * Check report editor fed from the bundled sample JSON.
 */
public class VehicleCheckReportEditActivityCopy extends MvpLecActivity
        implements CheckReportView2 {

    @BindView(R.id.view_header_title)
    CommonTitleView viewHeaderTitle;
    @BindView(R.id.redarchart)
    RadarChart radarchart;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rely_content)
    RelativeLayout relyContent;

    /**
     * Shown in the legend. initLegend runs again once the report is parsed, so the legend shows
     * the parsed score.
     */
    private int score = 0;
    /**
     * Read by initXAxis for the label count. initXAxis runs only from initRadarChart, before the
     * report is parsed, so the count set later in showReportDetails does not reach the axis
     * labels.
     */
    private int categoryCount = 5;

    private String recordId;
    /**
     * Stays null until fillRadarData runs. Its order matches the radar entries, so the x-axis
     * formatter can index it by axis value.
     */
    private String[] categoryNames;

    /**
     * One flat list for the adapter: a type 0 row for each category, followed by its type 1 item
     * rows, then a single type 2 footer row holding the whole report.
     */
    private List<VehicleCheckReportDetailAdapterBean> detailList;
    private VehicleCheckReportEditAdapter adapter;
    //Item being updated.
    private VehicleCheckReportDetailsBean.CategoryListBean.ItemListBean pendingItem;
    //The position of the pending item in the list of adapter.
    private int pendingPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vehicle_check_report_edit;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public BasePresenter2 createPresenter() {
        // Delegates to retry, which builds a new CheckReportPresenter on each call.
        return retry();
    }

    public CheckReportPresenter retry() {
        return new CheckReportPresenter();
    }

    @Override
    public void onBack() {
        finishWithResult(Activity.RESULT_OK, null);
    }

    @Override
    public void handleArguments(Bundle savedInstanceState) {
        // The chart is configured before the report is loaded, because showReportDetails writes
        // its data into that chart.
        setTitleText("例检结果");
        initRadarChart();
        readIntentExtras();
        loadReportDetails();
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            recordId = extras.getString("recordId");
        }
    }

    /**
     * The TypeToken keeps the generic type BaseResult<VehicleCheckReportDetailsBean> for Gson.
     * getData() is passed on unchecked, and showReportDetails filters out a null result.
     */
    private void loadReportDetails() {
        showReportDetails((VehicleCheckReportDetailsBean) ((BaseResult) GsonManager.getInstance().getGson()
                .fromJson(JsonToString.getInstance().detailsoftheinspectionreport,
                        new TypeToken<BaseResult<VehicleCheckReportDetailsBean>>() {
                        }.getType())).getData());
    }

    @Override
    public void showReportDetails(VehicleCheckReportDetailsBean data) {
        // A null report, or a null or empty category list, leaves the chart and list untouched, so
        // the legend keeps showing score 0.
        if (data != null && data.getCategoryList() != null && data.getCategoryList().size() > 0) {
            this.score = data.getScore();
            this.categoryCount = data.getCategoryList().size();
            // The legend label is built from score when initLegend runs, so it must run again
            // after score changes.
            initLegend();
            fillRadarData(data);
            buildAdapterData(data);
        }
    }

    /**
     * Init the Spider Chart.
     */
    private void initRadarChart() {
        radarchart.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_orange));
        radarchart.getDescription().setEnabled(false);
        radarchart.setWebLineWidth(1f);
        radarchart.setWebColor(Color.WHITE);
        radarchart.setWebLineWidthInner(1f);
        radarchart.setWebColorInner(Color.WHITE);
        radarchart.setWebAlpha(150);
        //Init XY axis and Legend.
        initXAxis();
        initYAxis();
        initLegend();
    }

    private void initXAxis() {
        XAxis xAxis = radarchart.getXAxis();
        // The second argument forces exactly categoryCount labels (5 at this point), one per web
        // spoke.
        xAxis.setLabelCount(categoryCount, true);
        xAxis.b(-1);
        xAxis.e(Color.WHITE);
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The cast truncates the value and the modulo wraps it. With 5 names, value 5.0
                // gives index 0 and 2.7 gives index 2.
                return categoryNames[(int) (value % categoryNames.length)];
            }
        });
    }

    private void initYAxis() {
        YAxis yAxis = radarchart.getYAxis();
        yAxis.setLabelCount(5, true);
        yAxis.b(0f);
        yAxis.c(1f);
        yAxis.c(false);
        yAxis.b(-1);
    }

    private void initLegend() {
        Legend legend = radarchart.getLegend();
        legend.b(5f);
        legend.c(5f);
        legend.e(-1);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        //本次得分: 100分
        legend.a(new int[]{Color.WHITE}, new String[]{"本次得分: " + score + "分"});
        legend.d(0.2f);
    }

    /**
     * Fill the Spider Chart with the score of every category.
     */
    private void fillRadarData(VehicleCheckReportDetailsBean data) {
        List<VehicleCheckReportDetailsBean.CategoryListBean> categoryList = data.getCategoryList();
        ArrayList<RadarEntry> entries = new ArrayList<>();
        // The array is sized to the category list, so index i matches the i-th radar entry added
        // in the loop.
        categoryNames = new String[categoryList.size()];
        int i = 0;
        //Fill the score and the category name in a same loop.
        for (VehicleCheckReportDetailsBean.CategoryListBean item : categoryList) {
            categoryNames[i++] = item.getSysCategoryName();
            // Each entry's value is the category score divided by that category's full score. Its
            // attached data is the raw score with "分" appended, so a score of 18 becomes "18分".
            entries.add(new RadarEntry(item.getSysCategoryScore()
                    / item.getCategoryFullScore(),
                    item.getSysCategoryScore() + "分"));
        }
        RadarDataSet dataSet = new RadarDataSet(entries, "当前车况");
        dataSet.d(Color.WHITE);
        dataSet.c(true);
        dataSet.i(Color.WHITE);
        dataSet.a(false);
        dataSet.c(Color.WHITE);
        RadarData rdata = new RadarData(dataSet);

        rdata.b(Color.WHITE);
        // setData replaces any earlier data, and invalidate makes the chart redraw with it.
        radarchart.setData(rdata);
        radarchart.invalidate();
    }

    private void buildAdapterData(VehicleCheckReportDetailsBean data) {
        if (data != null && data.getCategoryList() != null) {
            detailList = new ArrayList<>();
            //Combine in a loop.
            for (VehicleCheckReportDetailsBean.CategoryListBean category : data.getCategoryList()) {
                //Add category.
                VehicleCheckReportDetailAdapterBean<VehicleCheckReportDetailsBean.CategoryListBean> categoryAdapterBean = new VehicleCheckReportDetailAdapterBean<>();
                categoryAdapterBean.setData(category);
                categoryAdapterBean.setType(0);
                detailList.add(categoryAdapterBean);
                //Then add all checking items in this category.
                if (category.getItemList() != null) {
                    for (VehicleCheckReportDetailsBean.CategoryListBean.ItemListBean itemBean : category.getItemList()) {
                        VehicleCheckReportDetailAdapterBean<VehicleCheckReportDetailsBean.CategoryListBean.ItemListBean> itemAdapterBean
                                = new VehicleCheckReportDetailAdapterBean<>();
                        itemAdapterBean.setData(itemBean);
                        itemAdapterBean.setType(1);
                        detailList.add(itemAdapterBean);
                    }
                }
            }
            //Add a comment in the footer.
            VehicleCheckReportDetailAdapterBean<VehicleCheckReportDetailsBean> headerBean = new VehicleCheckReportDetailAdapterBean<>();
            headerBean.setData(data);
            headerBean.setType(2);
            detailList.add(headerBean);

            // The RecyclerView is set up only after the list is complete, and each call creates a
            // new adapter over the new detailList.
            initRecyclerView();
        }
    }

    private void initRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VehicleCheckReportEditAdapter(this, detailList);
        // Both callbacks record the position and item before any write-back, because onItemSaved
        // and refreshItem read only these fields.
        adapter.setListener(new OnItemEditListener() {

            @Override
            public void onTextInput(String content, CategoryListBean.ItemListBean data, int position) {
                showLoading("更新数据");
                pendingPosition = position;
                pendingItem = data;
                // The typed text becomes the result. onItemSaved is called directly with null, and
                // it does not read its argument.
                pendingItem.setResult(content);
                onItemSaved(null);
            }

            @Override
            public void onOptionSelected(CategoryListBean.ItemListBean item, CategoryListBean.ItemListBean.OptionsBean bean, int position) {
                showLoading("更新数据");
                pendingPosition = position;
                pendingItem = item;
                // The option sets both the result text and the normal flag. refreshItem then
                // writes them back without changing normal.
                pendingItem.setResult(bean.getDescription());
                pendingItem.setNormal(bean.isNormal());
                refreshItem();
            }
        });
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void onItemSaved(CheckItemResultBean itemResultBean) {
        hideLoading();
        // Marks the item normal whatever text was entered. pendingItem must already have been set
        // by an edit callback, or this line dereferences null.
        pendingItem.setNormal(true);
        adapter.getItems().get(pendingPosition).setData(pendingItem);
        adapter.c(pendingPosition);
    }

    @Override
    public void onLoadFailed(String error) {
        // Every failure callback shows its error in a single-button dialog.
        showOneButtonDialog(error);
    }

    @Override
    public void refreshItem() {
        hideLoading();
        adapter.getItems().get(pendingPosition).setData(pendingItem);
        adapter.c(pendingPosition);
    }

    @Override
    public void onSubmitFailed(String error) {
        showOneButtonDialog(error);
    }

    @Override
    public void finishWithResult() {
        // Same result as onBack: RESULT_OK with no data.
        finishWithResult(Activity.RESULT_OK, null);
    }

    @Override
    public void onUpdateFailed(String error) {
        showOneButtonDialog(error);
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @OnClick(R.id.tv_confirm)
    public void onConfirmClick() {
        // Loading is shown, then submitReport asks the adapter for its last text and finishes
        // through finishWithResult.
        showLoading("提交中");
        submitReport();
    }

    private void submitReport() {
        adapter.getLastText();
        finishWithResult();
    }
}
