/*
 * Shows a vehicle check report for editing: a radar chart of per-category scores above a list
 * where each check item's result can be typed or picked, then submits a closing remark.
 * handleArguments configures the chart, reads the record id from the intent and asks the presenter
 * for the report. showReportDetail then fills the chart and builds the list rows. Each edit calls
 * the presenter and stores its row position and item in shared fields, which the presenter
 * callbacks use to write the item back into that row. Confirming sends the adapter's last text as
 * the remark, and a successful save finishes with RESULT_OK.
 */
package com.wellador.org.ff.toolbox.mycar;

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
import com.wellador.org.ff.common.view.CommonTitleView;
import com.wellador.org.ff.toolbox.mycar.adapter.VehicleCheckReportEditAdapter;
import com.wellador.org.ff.toolbox.mycar.bean.CheckItemResultBean;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleCheckReportDetailAdapterBean;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleCheckReportDetailsBean;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleCheckReportDetailsBean.CategoryListBean;
import com.wellador.org.ff.toolbox.mycar.presenter.CheckReportPresenter;
import com.wellador.org.ff.toolbox.mycar.view.CheckReportView2;

import java.util.ArrayList;
import java.util.List;

public class VehicleCheckReportEditActivity extends MvpLecActivity implements CheckReportView2 {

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
     * Null until a report has loaded and setupRecyclerView has run; onConfirmClick checks this
     * before submitting.
     */
    private VehicleCheckReportEditAdapter adapter;
    private String recordId;
    /**
     * Filled by bindRadarData in category order, so name i labels radar entry i; null until a
     * report is bound.
     */
    private String[] categoryNames;
    /**
     * Flat row list handed to the adapter; see buildAdapterData for its order.
     */
    private List<VehicleCheckReportDetailAdapterBean> detailList;
    /**
     * Row index and item of the latest edit, set by the adapter listener and read by
     * showCheckItemResult and onStatusSaved. They hold only one edit at a time, so a newer edit
     * replaces them.
     */
    private int pendingPosition;
    private VehicleCheckReportDetailsBean.CategoryListBean.ItemListBean pendingItem;
    /**
     * Put into the legend text; still 0 when setupRadarChart first builds the legend, until
     * showReportDetail sets it.
     */
    private int score=0;
    /**
     * configureXAxis reads this only once, during setupRadarChart, when it still holds its initial
     * 5.
     */
    private int categoryCount=5;


    /**
     * Delegates to retry, which builds a new CheckReportPresenter on each call; the casts in this
     * class rely on that type.
     */
    @Override
    public BasePresenter2 createPresenter() {
        return retry();
    }

    public CheckReportPresenter retry() {
        return new CheckReportPresenter();
    }

    @Override
    public void onBack() {
        finishWithResult(RESULT_OK, null);
    }

    /**
     * recordId must be read before loadDetail sends it, and the chart is configured first so the
     * loaded data has a chart to fill.
     */
    @Override
    public void handleArguments(Bundle bundle) {
        setTitleText("例检结果");
        setupRadarChart();
        loadRecordId();
        loadDetail();
    }

    /**
     * recordId stays null when the intent carries no extras.
     */
    private void loadRecordId() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            recordId = bundle.getString("recordId");
        }
    }

    private void loadDetail() {
        CheckReportPresenter presenter = (CheckReportPresenter) getPresenter();
        presenter.loadCheckReport(recordId);
    }

    @Override
    protected View getStatusTargetView() {
        return relyContent;
    }

    /**
     * A reload asks for the same recordId again, and its answer rebuilds both chart and list.
     */
    @Override
    protected void loadData() {
        loadDetail();
    }

    @Override
    public void showReportDetail(VehicleCheckReportDetailsBean bean) {
        // A missing or empty category list leaves the chart and list as they are.
        if (bean == null || bean.getCategoryList() == null || bean.getCategoryList().size() <= 0) {
            return;
        }
        // Sets the score and rebuilds the legend so its text shows the loaded score.
        this.score = bean.getScore();
        configureLegend();
        categoryCount = bean.getCategoryList().size();
        bindRadarData(bean);
        buildAdapterData(bean);
    }

    /**
     * Draws the web in white at alpha 150 on the kumquat background; the axes and legend are set
     * up next, before any data exists.
     */
    private void setupRadarChart() {

        radarchart.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_kumquat_color));
        radarchart.getDescription().setEnabled(false);
        radarchart.setWebLineWidth(1f);
        radarchart.setWebColor(Color.WHITE);
        radarchart.setWebLineWidthInner(1f);
        radarchart.setWebColorInner(Color.WHITE);
        radarchart.setWebAlpha(150);
        configureXAxis();
        configureYAxis();
        configureLegend();
    }

    private void configureXAxis() {
        XAxis xAxis = radarchart.getXAxis();
        // Forcing the count makes the axis place exactly categoryCount labels.
        xAxis.setLabelCount(categoryCount, true);
        xAxis.setGridColor(Color.WHITE);
        xAxis.setTextColor(Color.WHITE);
        // Axis labels are the category names, indexed by entry position
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            // Value is cast to int after the modulo, so a value of 6 with 5 names picks name 1.
            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
                // Taking the value modulo the name count keeps any axis value in range. The names
                // array stays null until showReportDetail has bound data.
                return categoryNames[(int) (value % categoryNames.length)];
            }
        });
    }

    /**
     * The range 0 to 1 fits the entries, each a category's score over its full score. Five forced
     * labels put the grid rings at 0, 0.25, 0.5, 0.75 and 1, while the label text stays hidden.
     */
    private void configureYAxis() {
        YAxis yAxis = radarchart.getYAxis();
        yAxis.setLabelCount(5, true);
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(1f);
        yAxis.setDrawLabels(false);
        yAxis.setGridColor(Color.WHITE);
    }

    /**
     * Replaces the dataset's own legend with one custom white entry. Its text is built from score
     * at call time, so it shows a new score only when this is called again.
     */
    private void configureLegend() {
        Legend l = radarchart.getLegend();
        l.setXOffset(5f);
        l.setYOffset(5f);
        l.setTextColor(Color.WHITE);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setCustom(new int[]{Color.WHITE}, new String[]{"本次得分: "+score+"分"});
        l.setFormToTextSpace(0.2f);
    }

    /**
     * Builds one entry per category in list order, valued as the category's score over its full
     * score, so 20 out of 20 lands on the outer ring at 1. The entry's data object is the score
     * text followed by 分.
     */
    private void bindRadarData(VehicleCheckReportDetailsBean bean) {

        List<CategoryListBean> categoryList = bean.getCategoryList();
        ArrayList<RadarEntry> entries = new ArrayList<>();
        // A new array replaces any previous one, so after a reload the axis formatter reads the
        // current categories.
        categoryNames = new String[categoryList.size()];
        int index = 0;
        for (CategoryListBean categoryListBean : categoryList) {
            categoryNames[index++] = categoryListBean.getSysCategoryName();
            entries.add(new RadarEntry(categoryListBean.getSysCategoryScore()/categoryListBean.getCategoryFullScore(), categoryListBean.getSysCategoryScore()+"分"));
        }
        // The set's label is not drawn, because configureLegend has swapped in a custom legend.
        RadarDataSet set1 = new RadarDataSet(entries, "当前车况");
        set1.setColor(Color.WHITE);
        set1.setDrawFilled(true);
        set1.setFillColor(Color.WHITE);
        set1.setDrawValues(false);
        set1.setValueTextColor(Color.WHITE);
        RadarData data = new RadarData(set1);
        data.setValueTextColor(Color.WHITE);
        // invalidate makes the chart redraw with the new data.
        radarchart.setData(data);
        radarchart.invalidate();
    }

    /**
     * Flattens the report into rows: each category row followed by its item rows, then one closing
     * row that holds the whole report. Two categories with 3 and 2 items give 1+3+1+2+1 = 8 rows,
     * at positions 0 to 7.
     */
    private void buildAdapterData(VehicleCheckReportDetailsBean bean) {
        if (bean == null || bean.getCategoryList() == null) {
            return;
        }
        detailList = new ArrayList<>();
        // Row types: 0 = category, 1 = check item, 2 = whole report at the end
        for (CategoryListBean categoryBean : bean.getCategoryList()) {
            VehicleCheckReportDetailAdapterBean<CategoryListBean> temp = new VehicleCheckReportDetailAdapterBean<>();
            temp.setData(categoryBean);
            temp.setType(0);
            detailList.add(temp);

            // A category whose item list is null still gets its own row, with no item rows after
            // it.
            if (categoryBean.getItemList() != null) {
                for (CategoryListBean.ItemListBean itemListBean : categoryBean.getItemList()) {
                    VehicleCheckReportDetailAdapterBean<CategoryListBean.ItemListBean> temp1 = new VehicleCheckReportDetailAdapterBean<>();
                    temp1.setData(itemListBean);
                    temp1.setType(1);
                    detailList.add(temp1);
                }
            }
        }
        VehicleCheckReportDetailAdapterBean<VehicleCheckReportDetailsBean> remark = new VehicleCheckReportDetailAdapterBean<>();
        remark.setData(bean);
        remark.setType(2);
        detailList.add(remark);

        // Runs on every load, so a reload replaces the adapter and its listener along with the
        // rows.
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VehicleCheckReportEditAdapter(this, detailList);
        adapter.setListener(new VehicleCheckReportEditAdapter.OnItemEditListener() {
            // Sends the typed text to the presenter, then records the row and sets the item's
            // result locally; showCheckItemResult later sets its normal flag from the reply.
            @Override
            public void onTextInput(String s, CategoryListBean.ItemListBean itemListBean, int pendingPosition) {
                showLoading("更新数据");
                ((CheckReportPresenter) getPresenter()).loadCheckItemResult(itemListBean.getItemId(), s);
                VehicleCheckReportEditActivity.this.pendingPosition = pendingPosition;
                pendingItem = itemListBean;
                pendingItem.setResult(s);
            }

            // Saves the chosen option's id and description, then sets the item's result and normal
            // flag locally from the option; onStatusSaved later puts the item back into its row.
            @Override
            public void onOptionSelected(CategoryListBean.ItemListBean itemListBean, CategoryListBean.ItemListBean.OptionsBean option, int pendingPosition) {
                showLoading("更新数据");
                ((CheckReportPresenter) getPresenter()).saveCheckResult(itemListBean.getItemId(), option.getOptionId(), option.getDescription());
                VehicleCheckReportEditActivity.this.pendingPosition = pendingPosition;
                pendingItem = itemListBean;
                pendingItem.setResult(option.getDescription());
                pendingItem.setNormal(option.isNormal());
            }
        });
        recyclerview.setAdapter(adapter);
    }

    /**
     * Takes the normal flag from the reply, stores pendingItem at pendingPosition and redraws only
     * that row.
     */
    @Override
    public void showCheckItemResult(CheckItemResultBean checkItemResultBean) {
        this.pendingItem.setNormal(checkItemResultBean.getNormal());
        ((VehicleCheckReportDetailAdapterBean) adapter.getItems().get(pendingPosition)).setData(pendingItem);
        adapter.notifyItemChanged(pendingPosition);
    }

    /**
     * Same row write-back as showCheckItemResult, without touching the normal flag already set
     * from the option.
     */
    @Override
    public void onStatusSaved() {
        ((VehicleCheckReportDetailAdapterBean) adapter.getItems().get(pendingPosition)).setData(pendingItem);
        adapter.notifyItemChanged(pendingPosition);
    }

    /**
     * The error callbacks only show the message; the item keeps the result already set on it
     * locally.
     */
    @Override
    public void showStatusError(String message) {
        showMessageDialog(message);
    }

    @Override
    public void showCheckItemError(String message) {
        showMessageDialog(message);
    }

    /**
     * Ends the screen with RESULT_OK, the same result onBack returns.
     */
    @Override
    public void onSaveSuccess() {
        finishWithResult(RESULT_OK, null);
    }

    @Override
    public void showRemarkError(String message) {
        showMessageDialog(message);
    }

    /**
     * Nothing happens before a report has built the adapter; otherwise a loading state is shown
     * and the remark is submitted.
     */
    @OnClick(R.id.tv_confirm)
    public void onConfirmClick() {
        if (adapter == null) {
            return;
        }
        showLoading("提交中");
        submitReport();
    }

    /**
     * The remark is sent for the same recordId that the report was loaded with.
     */
    private void submitReport() {
        String lastText = adapter.getLastText();
        ((CheckReportPresenter) getPresenter()).saveCheckRemark(recordId, lastText);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vehicle_check_report_edit;
    }
}
