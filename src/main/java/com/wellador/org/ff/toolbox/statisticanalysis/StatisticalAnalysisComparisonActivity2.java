/*
 * Shows line charts that compare several vehicles over one statistics dimension and period:
 * driving distance, running time and fuel use per hundred kilometres. handleArguments reads the
 * chosen vehicles, dimension and start date from the intent, then builds the vehicle grid, the
 * dimension/period popup and the three chart cards, and asks the presenter for the available
 * dimensions. showDimensions fills both wheels, supplies defaults for any missing dimension or
 * start date, and calls loadData4, which sends vehicleIds, selectedDimensions and startTime to the
 * presenter. The presenter answers through showCharts or showError. Deleting a vehicle or
 * confirming the popup changes that shared state and calls loadData4 again.
 */
package com.wellador.org.ff.toolbox.statisticanalysis;

import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.util.DensityUtils;
import com.wellador.org.ff.common.view.ConfirmDialog2;
import com.wellador.org.ff.common.view.DropDownPopup;
import com.wellador.org.ff.common.view.wheelview.WheelView;
import com.wellador.org.ff.toolbox.statisticanalysis.adapter.SelectedCompaisonVehicleProvider;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.BarSubListBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.DrivenDistanceBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.FuelConsumptionBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.SelectedCompariVehicleBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.StatisticsDimensionsBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.WorkDurationBean;
import com.wellador.org.ff.toolbox.statisticanalysis.presenter.StatisticsComparePresenter;
import com.wellador.org.ff.toolbox.statisticanalysis.view.StatisticsChartView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Acts as the StatisticsChartView for its presenter, so the presenter's callbacks arrive in
 * showDimensions, showCharts, showError and showLoading.
 */
public class StatisticalAnalysisComparisonActivity2 extends MvpLecActivity implements StatisticsChartView {

    /**
     * Shows the selected count as 已选(n); it is set on start and again after each delete.
     */
    @BindView(R.id.tv_titile)
    TextView tvTitle;

    @BindView(R.id.tv_again_sel)
    TextView tvAgainSel;

    /**
     * Three-column grid of the selected vehicles; each cell's delete goes through the listener set
     * in setupRecyclerView.
     */
    @BindView(R.id.recy_selected_view)
    RecyclerView recyclerView;

    /**
     * Column that receives the three chart cards built in addChartViews.
     */
    @BindView(R.id.llay_content)
    LinearLayout llayContent;

    /**
     * Filled from the intent, then replaced by the adapter's item list after a delete; vehicleIds
     * is derived from it and is rebuilt whenever it changes.
     */
    private List<SelectedCompariVehicleBean> selectedVehicles;

    /**
     * Dimension key and period start date sent with every loadComparison call; when the intent has
     * no value for one, showDimensions fills it.
     */
    private String selectedDimensions;
    private String startTime;
    /**
     * Label of the chosen period, passed back by onAginSel; only the popup confirm and the
     * defaults in showDimensions set it, while the "time" extra goes only to the title-bar text.
     */
    private String time;
    /**
     * Ids sent to the presenter, kept in the same order as selectedVehicles.
     */
    private List<String> vehicleIds = new ArrayList<>();

    private MultiTypeAdapter adapter;
    private SelectedCompaisonVehicleProvider vehicleProvider;

    /**
     * Created once in handleArguments and reused each time the right title button opens it.
     */
    private DropDownPopup popupWindow;

    /**
     * dimensionWheel picks the dimension; optionWheel lists that dimension's periods and is
     * refilled whenever the dimension changes.
     */
    private WheelView dimensionWheel;
    private WheelView optionWheel;

    /**
     * Both stay null until showDimensions runs, which is why the confirm handler and the wheel
     * listener check them before indexing.
     */
    private List<StatisticsDimensionsBean.DimensionsBean> dimensionsList;
    private List<StatisticsDimensionsBean.DimensionsBean.OptionsBean> optionsList;

    /**
     * Line colours by vehicle position; index i also picks legendIcons[i], so with five entries
     * each chart supports at most five vehicles.
     */
    private int[] lineColors = new int[] { R.color.wine_red, R.color.line_kumquat_color, R.color.line_blue,
            R.color.golden, R.color.dark_green };

    /**
     * Chart cards from addChartViews; each fill method looks up its chart, legend rows and unit
     * label inside its own card.
     */
    private View drivingDistanceView;
    private View workDurationView;
    private View fuelConsumptionView;

    /* 图例 */
    public int[] legendIcons = new int[] { R.drawable.explain_red, R.drawable.explain_orange, R.drawable.explain_blue,
            R.drawable.explain_yellow, R.drawable.explain_green };

    @Override
    public int getLayoutId() {
        return R.layout.activity_statistical_analysis_comparison2;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    /**
     * Later code casts getPresenter() to StatisticsComparePresenter, so createComparePresenter
     * must keep returning that type.
     */
    @Override
    public BasePresenter2 createPresenter() {
        return createComparePresenter();
    }

    public StatisticsComparePresenter createComparePresenter() {
        return new StatisticsComparePresenter();
    }

    /**
     * Wraps contentView in a full-screen popup frame. The background drawable lets outside touches
     * dismiss it, as PopupWindow needs one for setOutsideTouchable to work on older Android
     * releases. Every way of closing it runs the dismiss listener, which restores the drop-down
     * arrow that onRightClick switched to drop-up.
     */
    private DropDownPopup createPopupWindow(View contentView) {
        View view = LayoutInflater.from(this).inflate(R.layout.popwin_supplier_list, null);
        DropDownPopup popupWindow = new DropDownPopup(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setRightIconRes(R.drawable.drop_down);
            }
        });
        LinearLayout llayContent = view.findViewById(R.id.llay_content);

        llayContent.addView(contentView);

        // A tap on the popwin_supplier_list_bottom view closes the popup without committing the
        // wheel choices.
        view.findViewById(R.id.popwin_supplier_list_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        return popupWindow;
    }

    /**
     * Builds the popup body: two wheels side by side at 40/60 width weights, plus a confirm button
     * that commits both choices and reloads.
     */
    private View createPopupView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_sel_quarter, null);
        LinearLayout llayContent = contentView.findViewById(R.id.llay_sel);
        Button btnConfirm = contentView.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both indices are checked against their lists because the lists stay null until
                // showDimensions has filled the wheels.
                int optionWheelIndex = optionWheel.getSelectedIndex();

                int dimensionIndex = dimensionWheel.getSelectedIndex();

                if (optionsList != null && optionsList.size() > optionWheelIndex) {
                    // time and the title-bar text take the chosen period's label; startTime takes
                    // its start date further down.
                    time = optionsList.get(optionWheelIndex).getText();
                    setRightText(optionsList.get(optionWheelIndex).getText());
                }

                if (dimensionsList != null && dimensionsList.size() > dimensionIndex) {
                    selectedDimensions = dimensionsList.get(dimensionIndex).getDimensions();
                }
                if (optionsList != null && optionsList.size() > optionWheelIndex) {
                    startTime = optionsList.get(optionWheelIndex).getStartDate();
                }

                // Reloads with the new dimension and start date; vehicleIds is unchanged.
                loadData4();

                popupWindow.dismiss();

            }
        });

        dimensionWheel = createWheelView();

        optionWheel = createWheelView();

        // A width of 0 with weights 0.4 and 0.6 splits the row 40/60 between the two wheels.
        llayContent.addView(dimensionWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,
                0.4f));
        llayContent.addView(optionWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,
                0.6f));

        // Picking a dimension only swaps optionsList and resets optionWheel to its first option;
        // nothing is committed or reloaded until confirm.
        dimensionWheel.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onItemSelected(int index) {
                if (dimensionsList != null && index < dimensionsList.size()) {
                    optionsList = dimensionsList.get(index).getOptions();
                    if (optionsList != null && optionsList.size() > 0) {
                        String[] array = new String[optionsList.size()];
                        for (int i = 0; i < optionsList.size(); i++) {
                            array[i] = optionsList.get(i).getText();
                        }
                        optionWheel.setItems(array, array[0]);
                    }
                }
            }
        });


        return contentView;
    }

    /**
     * Shared styling for both wheels: grey 1px divider, non-cycling list, auto-fit 14sp text,
     * black for unselected items and the kumquat colour for the selected one.
     */
    protected WheelView createWheelView() {
        Typeface typeface = Typeface.DEFAULT;

        int textColor = ContextCompat.getColor(this, R.color.normal_black);
        int selectedTxtColor = ContextCompat.getColor(this, R.color.text_light_kumquat_color);
        WheelView.DividerConfig config = new WheelView.DividerConfig();
        config.setColor(ContextCompat.getColor(this, R.color.line_gery));
        config.setRatio(0.0f);
        config.setThick(1.0f);

        WheelView wheelView = new WheelView(this);
        wheelView.setLineSpaceMultiplier(2.0f);
        wheelView.setTextPadding(-1);
        wheelView.setTextSize(14f);
        wheelView.setTypeface(typeface);
        wheelView.setTextColor(textColor, selectedTxtColor);
        wheelView.setDividerConfig(config);
        wheelView.setOffset(3);
        wheelView.setCycleDisable(true);
        wheelView.setUseWeight(true);
        wheelView.setTextSizeAutoFit(true);

        return wheelView;
    }

    /**
     * Empty: handleArguments starts the first load and showDimensions continues it.
     */
    @Override
    protected void loadData() {
    }

    /**
     * The order matters. readIntentExtras must fill selectedVehicles before setupRecyclerView
     * hands them to the adapter. The popup and chart cards must exist before the presenter's
     * callbacks fill the wheels and charts.
     */
    @Override
    public void handleArguments(Bundle arguments) {
        setTitleText("对比分析");

        readIntentExtras();
        setupRecyclerView();

        popupWindow = createPopupWindow(createPopupView());
        addChartViews();

        /*初始加载数据*/
        showLoading("加载数据...");

        ((StatisticsComparePresenter) getPresenter()).loadDimensions();
    }

    /**
     * The delete listener keeps at least two vehicles: while exactly two remain, a delete is
     * ignored. Otherwise it removes the item, rebuilds vehicleIds, updates the count and reloads.
     * Example: with four vehicles, deleting position 1 leaves three ids and the title 已选(3).
     */
    private void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        adapter = new MultiTypeAdapter();
        adapter.register(SelectedCompariVehicleBean.class, (vehicleProvider = new SelectedCompaisonVehicleProvider()));
        vehicleProvider.setListener(new SelectedCompaisonVehicleProvider.DeleteListener() {
            @Override
            public void onDelete(int position) {
                if (selectedVehicles != null && selectedVehicles.size() == 2) {
                    return;
                }
                adapter.getItems()
                        .remove(position);
                selectedVehicles = (List<SelectedCompariVehicleBean>) adapter.getItems();
                adapter.notifyDataSetChanged();

                // vehicleIds is rebuilt from scratch instead of dropping one id, so it stays in
                // list order.
                if (selectedVehicles != null && selectedVehicles.size() > 0) {
                    vehicleIds.clear();
                    for (SelectedCompariVehicleBean selected : selectedVehicles) {
                        vehicleIds.add(selected.getVehicleId());
                    }
                }

                tvTitle.setText("已选(" + vehicleIds.size() + ")");

                loadData4();
            }
        });

        adapter.setItems(selectedVehicles);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Restores the comparison state from the extras: the vehicle list under select_vehicles_key,
     * the dimension, startTime, and the period label shown as title-bar text. Missing extras leave
     * the fields null, so showDimensions supplies its defaults.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            selectedVehicles = (List<SelectedCompariVehicleBean>) extras.getSerializable("select_vehicles_key");
            selectedDimensions = extras.getString("dimensions");
            startTime = extras.getString("startTime");
            setRightText(extras.getString("time"));

            setRightIconRes(R.drawable.drop_down);

            /* 车辆ID集合赋值 */
            if (selectedVehicles != null && selectedVehicles.size() > 0) {
                for (SelectedCompariVehicleBean selected : selectedVehicles) {
                    vehicleIds.add(selected.getVehicleId());
                }

                tvTitle.setText("已选(" + vehicleIds.size() + ")");
            }
        }
    }

    /* 加载统计数据 */
    private void loadData4() {
        // Every reload goes through here. The presenter's reply ends in showCharts or showError,
        // and both hide this indicator.
        showLoading("加载数据...");

        ((StatisticsComparePresenter) getPresenter()).loadComparison(vehicleIds, selectedDimensions, startTime);
    }

    /**
     * Opens the period popup under the right title button and flips its arrow up; the popup's
     * dismiss listener flips it back.
     */
    @Override
    public void onRightClick() {
        setRightIconRes(R.drawable.drop_up);
        popupWindow.showAsDropDown(rightBtn);
    }

    @Override
    public void showLoading() {
        showLoading("加载数据...");
    }

    /**
     * Returns to the vehicle picker with the current dimension, start date and period label, then
     * closes this screen; the vehicle list itself is not passed back.
     */
    @OnClick({ R.id.tv_again_sel })
    public void onAginSel() {
        Bundle extras = new Bundle();
        extras.putString("dimensions", selectedDimensions);
        extras.putString("startTime", startTime);
        extras.putString("time", time);
        navigateWithBundle(SelecterComparisonVehicleActivity.class, extras);

        finish();
    }

    /**
     * Hides the loading indicator and sets up a retry dialog: its Yes button calls loadData4 again
     * and its No button only dismisses.
     */
    @Override
    public void showError(String msg) {
        hideLoading();

        ConfirmDialog2 dialog = new ConfirmDialog2(this);
        dialog.setMessage("数据获取失败，是否重试？");
        dialog.setPositiveButton("是", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData4();
                dialog.dismiss();
            }
        });

        dialog.setNegativeButton("否", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Presenter callback with one list per chart. A null list leaves that chart showing its
     * previous content, while an empty list clears its legend and lines.
     */
    @Override
    public void showCharts(List<DrivenDistanceBean> drivenDistanceBeans,
                           List<FuelConsumptionBean> fuelConsumptionBeans,
                           List<WorkDurationBean> workDurationBeans) {

        hideLoading();

        /* 行驶里程 */
        if (drivenDistanceBeans != null) {
            fillDrivenDistanceChart(drivenDistanceBeans);
        }

        /* 百公里油耗 */
        if (fuelConsumptionBeans != null) {
            fillFuelConsumptionChart(fuelConsumptionBeans);
        }

        /* 运行时间 */
        if (workDurationBeans != null) {
            fillWorkDurationChart(workDurationBeans);
        }
    }

    /**
     * Builds a legend entry with the colour icon for this position on its left; the caller sets
     * the plate text and layout parameters.
     */
    private TextView createLegendView(int index) {
        TextView tvLegend = new TextView(this);
        tvLegend.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, legendIcons[index]), null, null, null);
        tvLegend.setTextSize(10);
        tvLegend.setTextColor(ContextCompat.getColor(this, R.color.text_light_black));

        return tvLegend;
    }

    /**
     * Old legend entries and chart values are cleared first so that repeated loads do not pile up.
     * Every vehicle gets a legend entry. With up to three vehicles all entries go in the top row
     * and the second row is hidden; with more, the first two go on top and the rest below, so five
     * vehicles split 2 and 3.
     */
    private void fillDrivenDistanceChart(List<DrivenDistanceBean> beans) {
        /* 行驶里程 */
        LineChart lineChart = drivingDistanceView.findViewById(R.id.line_chart);
        LinearLayout llayLegendTop = drivingDistanceView.findViewById(R.id.llay_legendtop);
        LinearLayout llayLegendTwo = drivingDistanceView.findViewById(R.id.llay_legendtwo);
        TextView tvUnit = drivingDistanceView.findViewById(R.id.tv_unit);
        tvUnit.setText("km");

        if (llayLegendTop.getChildCount() > 0) {
            llayLegendTop.removeAllViews();
        }

        if (llayLegendTwo.getChildCount() > 0) {
            llayLegendTwo.removeAllViews();
        }

        // Empties the previous LineData before the new one replaces it in bindChartData.
        if (lineChart.getData() != null && ((LineData) lineChart.getData()).getDataSetCount() > 0) {
            ((LineData) lineChart.getData()).clearValues();
        }

        List<ILineDataSet> dataSets = new ArrayList<>();
        // Axis label suffix, taken from the first vehicle that has data; an empty suffix gives
        // bare numbers on the x axis.
        String dimensions = "";

        int size = beans.size();
        for (int i = 0; i < beans.size(); i++) {
            TextView tvLegend = createLegendView(i);
            tvLegend.setText(beans.get(i)
                    .getLicensePlate());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // 8dp left gap here; the other two charts use 5dp.
            params.setMargins(DensityUtils.dp2px(this, 8), 0, 0, 0);

            if (size <= 3) {
                llayLegendTop.addView(tvLegend, params);
                llayLegendTwo.setVisibility(View.GONE);
            } else if (size > 3) {
                if (i < 2) {
                    llayLegendTop.addView(tvLegend, params);
                } else {
                    llayLegendTwo.setVisibility(View.VISIBLE);
                    llayLegendTwo.addView(tvLegend, params);
                }
            }

            // A vehicle without sub-list data keeps its legend entry but gets no line. The colour
            // index stays i either way, so the remaining lines still match their legend icons.
            if (beans.get(i)
                    .getSubList() != null && beans.get(i)
                    .getSubList()
                    .size() > 0) {
                LineDataSet lineDataSet = createLineDataSet(beans.get(i)
                        .getSubList(), beans.get(i)
                        .getLicensePlate(), i);

                if (TextUtils.isEmpty(dimensions)) {
                    dimensions = beans.get(i)
                            .getOverview()
                            .getSubStatisticsDimensions();
                }

                dataSets.add(lineDataSet);
            }
        }

        LineData lineData = new LineData(dataSets);

        bindChartData(lineChart, lineData, dimensions);
    }

    /**
     * Follows the same steps as the driving-distance chart, with the unit L/100Km and a 5dp legend
     * gap.
     */
    private void fillFuelConsumptionChart(List<FuelConsumptionBean> beans) {
        /* 百公里油耗 */
        LineChart lineChart = fuelConsumptionView.findViewById(R.id.line_chart);
        LinearLayout llayLegendTop = fuelConsumptionView.findViewById(R.id.llay_legendtop);
        LinearLayout llayLegendTwo = fuelConsumptionView.findViewById(R.id.llay_legendtwo);
        TextView tvUnit = fuelConsumptionView.findViewById(R.id.tv_unit);
        tvUnit.setText("L/100Km");

        if (llayLegendTop.getChildCount() > 0) {
            llayLegendTop.removeAllViews();
        }

        if (llayLegendTwo.getChildCount() > 0) {
            llayLegendTwo.removeAllViews();
        }

        if (lineChart.getData() != null && ((LineData) lineChart.getData()).getDataSetCount() > 0) {
            ((LineData) lineChart.getData()).clearValues();
        }

        int size = beans.size();
        List<ILineDataSet> dataSets = new ArrayList<>();

        String dimensions = "";

        for (int i = 0; i < size; i++) {
            TextView tvLegend = createLegendView(i);
            tvLegend.setText(beans.get(i)
                    .getLicensePlate());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(DensityUtils.dp2px(this, 5), 0, 0, 0);

            if (size <= 3) {
                llayLegendTop.addView(tvLegend, params);
                llayLegendTwo.setVisibility(View.GONE);
            } else if (size > 3) {
                if (i < 2) {
                    llayLegendTop.addView(tvLegend, params);
                } else {
                    llayLegendTwo.setVisibility(View.VISIBLE);
                    llayLegendTwo.addView(tvLegend, params);
                }
            }

            if (beans.get(i)
                    .getSubList() != null && beans.get(i)
                    .getSubList()
                    .size() > 0) {
                LineDataSet lineDataSet = createLineDataSet(beans.get(i)
                        .getSubList(), beans.get(i)
                        .getLicensePlate(), i);
                // Only the first vehicle with data sets the suffix; the dimensions of later
                // vehicles are ignored.
                if (TextUtils.isEmpty(dimensions)) {
                    dimensions = beans.get(i)
                            .getOverview()
                            .getSubStatisticsDimensions();
                }

                dataSets.add(lineDataSet);
            }
        }

        LineData lineData = new LineData(dataSets);

        bindChartData(lineChart, lineData, dimensions);
    }

    /**
     * Follows the same steps again for running time, with the unit h.
     */
    private void fillWorkDurationChart(List<WorkDurationBean> beans) {
        /* 运行时间 */
        LineChart lineChart = this.workDurationView.findViewById(R.id.line_chart);
        LinearLayout llayLegendTop = this.workDurationView.findViewById(R.id.llay_legendtop);
        LinearLayout llayLegendTwo = this.workDurationView.findViewById(R.id.llay_legendtwo);
        TextView tvUnit = this.workDurationView.findViewById(R.id.tv_unit);
        tvUnit.setText("h");

        if (llayLegendTop.getChildCount() > 0) {
            llayLegendTop.removeAllViews();
        }

        if (llayLegendTwo.getChildCount() > 0) {
            llayLegendTwo.removeAllViews();
        }

        if (lineChart.getData() != null && ((LineData) lineChart.getData()).getDataSetCount() > 0) {
            ((LineData) lineChart.getData()).clearValues();
        }

        String dimensions = "";
        List<ILineDataSet> dataSets = new ArrayList<>();

        int size = beans.size();
        for (int i = 0; i < size; i++) {
            TextView tvLegend = createLegendView(i);
            tvLegend.setText(beans.get(i)
                    .getLicensePlate());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(DensityUtils.dp2px(this, 5), 0, 0, 0);

            if (size <= 3) {
                llayLegendTop.addView(tvLegend, params);
                llayLegendTwo.setVisibility(View.GONE);
            } else if (size > 3) {
                if (i < 2) {
                    llayLegendTop.addView(tvLegend, params);
                } else {
                    llayLegendTwo.setVisibility(View.VISIBLE);
                    llayLegendTwo.addView(tvLegend, params);
                }
            }
            // Same rule as the other charts: the legend entry is always added, but a line only
            // when the sub-list is non-empty.
            if (beans.get(i)
                    .getSubList() != null && beans.get(i)
                    .getSubList()
                    .size() > 0) {
                LineDataSet lineDataSet = createLineDataSet(beans.get(i)
                        .getSubList(), beans.get(i)
                        .getLicensePlate(), i);
                if (TextUtils.isEmpty(dimensions)) {
                    dimensions = beans.get(i)
                            .getOverview()
                            .getSubStatisticsDimensions();
                }

                dataSets.add(lineDataSet);
            }
        }

        LineData lineData = new LineData(dataSets);

        bindChartData(lineChart, lineData, dimensions);
    }

    /**
     * 创建波形
     */
    private LineDataSet createLineDataSet(List<BarSubListBean> dataList, String licensePlate, int colorIndex) {
        // x counts 0, 1, 2… in list order, so vehicles line up by position rather than by date. y
        // is thisValue, and each entry carries dateUnit as its data. Example: three sub-items give
        // points at x = 0, 1 and 2.
        int i = 0;
        List<Entry> values = new ArrayList<Entry>();

        for (BarSubListBean barSubListBean : dataList) {
            values.add(new Entry(i, barSubListBean.getThisValue(), barSubListBean.getDateUnit()));
            i++;
        }

        LineDataSet lineDataSet = new LineDataSet(values, licensePlate);

        // colorIndex is the vehicle's position in the response, the same index that chose its
        // legend icon.
        lineDataSet.setColor(ContextCompat.getColor(this, lineColors[colorIndex]));
        lineDataSet.setCircleColor(ContextCompat.getColor(this, lineColors[colorIndex]));

        // Point values are not drawn; only the line and its circles appear.
        lineDataSet.setDrawValues(false);

        return lineDataSet;
    }

    /**
     * Sets the data, animates it in along x over 1400 ms, and labels each x position as index+1
     * followed by the suffix. Example: with suffix 月, x = 0 reads 1月 and x = 2 reads 3月. The
     * formatter is replaced on every bind, so it always uses the latest suffix.
     */
    private void bindChartData(LineChart lineChart, LineData lineData, final String dimensions) {
        /* 绑定数据 */
        lineChart.setData(lineData);
        lineChart.invalidate();
        lineChart.animateX(1400, Easing.EasingOption.EaseInOutQuart);

        lineChart.getXAxis()
                .setValueFormatter(new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        // Rounding keeps an axis value such as 1.9999 on position 2 before the +1
                        // turns the 0-based x into a 1-based label.
                        int index = Math.round(value) + 1;
                        return index + dimensions;
                    }
                });
    }

    /**
     * Fills the dimension wheel and starts the first comparison load. The default is the last
     * dimension whose text is 月, or the first if none is. Intent values win, because
     * selectedDimensions and startTime are defaulted only when null. With no dimensions the
     * loading indicator is hidden and nothing loads; if the default dimension has no options,
     * loadData4 is not called here.
     */
    @Override
    public void showDimensions(StatisticsDimensionsBean statisticsDimensionsBean) {
        if (statisticsDimensionsBean != null && statisticsDimensionsBean.getDimensions() != null &&
                statisticsDimensionsBean.getDimensions()
                        .size() > 0) {
            dimensionsList = statisticsDimensionsBean.getDimensions();

            String[] arrays = new String[dimensionsList.size()];
            int defaultIndex = 0;
            for (int i = 0; i < dimensionsList.size(); i++) {
                arrays[i] = dimensionsList.get(i)
                        .getDimensionsText();

                if (TextUtils.equals("月", arrays[i])) {
                    defaultIndex = i;
                }
            }

            dimensionWheel.setItems(arrays, arrays[defaultIndex]);

            if (selectedDimensions == null) {
                selectedDimensions = dimensionsList.get(defaultIndex)
                        .getDimensions();
            }

            optionsList = dimensionsList.get(defaultIndex)
                    .getOptions();

            if (optionsList != null && optionsList.size() > 0) {
                String[] array = new String[optionsList.size()];
                for (int i = 0; i < optionsList.size(); i++) {
                    array[i] = optionsList.get(i)
                            .getText();
                }

                optionWheel.setItems(array, array[0]);

                // The default period is the first option: its start date, its label and the
                // matching title-bar text.
                if (startTime == null) {
                    startTime = optionsList.get(0)
                            .getStartDate();
                    time = optionsList.get(0)
                            .getText();
                    setRightText(optionsList.get(0)
                            .getText());
                    setRightIconRes(R.drawable.drop_down);
                }

                loadData4();
            }
        } else {
            hideLoading();
        }
    }

    /* 添加图表 */
    private void addChartViews() {
        // The order of addView calls is the on-screen order: distance, running time, fuel
        // consumption.
        drivingDistanceView = createChartView(llayContent, "行驶里程");
        llayContent.addView(drivingDistanceView);

        workDurationView = createChartView(llayContent, "运行时间");
        llayContent.addView(workDurationView);

        fuelConsumptionView = createChartView(llayContent, "百公里油耗");
        llayContent.addView(fuelConsumptionView);
    }

    /**
     * Inflates one chart card without attaching it, so the caller adds it. The title goes into
     * tv_type and the chart gets the common axis setup.
     */
    private View createChartView(LinearLayout container, String chartTitle) {
        View workDurationView = LayoutInflater.from(StatisticalAnalysisComparisonActivity2.this)
                .inflate(R.layout.layout_statistical_comparison_linechart, container, false);
        TextView tvType = workDurationView.findViewById(R.id.tv_type);
        tvType.setText(chartTitle);

        setupChart(workDurationView.findViewById(R.id.line_chart));
        return workDurationView;
    }

    /**
     * Axis setup shared by all three charts; the fill methods later change only the data and the x
     * label formatter.
     */
    private void setupChart(LineChart lineChart) {
        lineChart.getDescription()
                .setEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.getXAxis()
                .setPosition(XAxis.XAxisPosition.BOTTOM);
        setupXAxis(lineChart);
        setupLeftAxis(lineChart);
    }

    private void setupXAxis(LineChart lineChart) {
        XAxis xAxis = lineChart.getXAxis();

        xAxis.setDrawAxisLine(false);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(true);
        xAxis.setTextSize(10f);
        // Granularity 1 keeps x labels on whole indices, matching the entry positions from
        // createLineDataSet.
        xAxis.setGranularity(1f);
        xAxis.setGridColor(ContextCompat.getColor(this, R.color.line_gery));
    }

    private void setupLeftAxis(LineChart lineChart) {
        YAxis leftAxis = lineChart.getAxisLeft();

        leftAxis.setDrawAxisLine(true);
        leftAxis.setAxisLineColor(ContextCompat.getColor(this, R.color.normal_gery_plus));
        // Every chart's y axis starts at zero.
        leftAxis.setAxisMinimum(0f);

        // The right axis and the built-in legend are turned off; the legend rows built in the fill
        // methods take the legend's place.
        lineChart.getAxisRight()
                .setEnabled(false);
        lineChart.getLegend()
                .setEnabled(false);
    }
}
