/*
 * Shows a comparison screen for the vehicles passed in the launching intent: a three-column grid
 * of the selected vehicles, a drop-down picker for time dimension and period, and three line
 * charts (distance driven, work duration, fuel per 100 km) with one line for each vehicle that has
 * points. handleArguments builds the views and fills both picker wheels from the time-dimension
 * JSON held by JsonToString. It then parses the comparison JSON, splits it into three parallel
 * lists with fillStatisticsLists and hands them to showCharts. Each draw method rebuilds its
 * chart's own legend rows and data sets. The same list index picks a vehicle's colour in all three
 * charts. The picker state (optionsList, dimensions, startDate) is shared between the dimension
 * wheel listener, the confirm button and handleArguments.
 */
package com.wellador.org.ff.experience.statisticanalysis;

import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.google.gson.reflect.TypeToken;
import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.util.DensityUtils;
import com.wellador.org.ff.common.view.ConfirmDialog2;
import com.wellador.org.ff.common.view.DropDownPopup;
import com.wellador.org.ff.common.view.wheelview.WheelView;
import com.wellador.org.ff.experience.base.GsonManager;
import com.wellador.org.ff.experience.main.bean.JsonToString;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.statisticanalysis.adapter.SelectedCompaisonVehicleProvider;
import com.wellador.org.ff.toolbox.statisticanalysis.presenter.StatisticsComparePresenter;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.BarSubListBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.DrivenDistanceBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.FuelConsumptionBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.SelectedCompariVehicleBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.StatisticsCompariBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.StatisticsDimensionsBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.WorkDurationBean;
import com.wellador.org.ff.toolbox.statisticanalysis.view.StatisticsChartView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class StatisticalAnalysisComparisonActivityCopy extends MvpLecActivity implements StatisticsChartView {

    @BindView(R.id.llay_content)
    LinearLayout llayContent;
    /**
     * Chart cards inflated by initChartViews; the draw methods look up their chart, legend rows
     * and unit label inside these views, so they must exist before showCharts runs.
     */
    private View drivenDistanceView;
    private View workDurationView;
    private View fuelConsumptionView;
    private WheelView optionWheel;
    private WheelView dimensionWheel;
    /**
     * Parsed time dimensions; each one carries its own option list, and optionsList is swapped to
     * the chosen dimension's options whenever the dimension wheel changes.
     */
    private List<StatisticsDimensionsBean.DimensionsBean> dimensionsList;
    private List<StatisticsDimensionsBean.DimensionsBean.OptionsBean> optionsList;
    /**
     * Dimension key and start date last confirmed in the picker; only the confirm button writes
     * them.
     */
    private String dimensions;
    private String startDate;
    private DropDownPopup popupWindow;
    /**
     * Parallel lists built by fillStatisticsLists: position i in each list belongs to the same
     * vehicle record, which keeps colours and legend order identical across the three charts.
     */
    private List<DrivenDistanceBean> drivenDistanceList;
    private List<FuelConsumptionBean> fuelConsumptionList;
    private List<WorkDurationBean> workDurationList;
    @BindView(R.id.recy_selected_view)
    RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    /**
     * Same list object the adapter shows; a deletion removes from the adapter's list and this
     * field is reassigned to it.
     */
    private List<SelectedCompariVehicleBean> selectedVehicles;
    private SelectedCompaisonVehicleProvider vehicleProvider;
    /**
     * Vehicle ids mirroring selectedVehicles; its size is what the "已选(n)" title shows.
     */
    private List<String> vehicleIds = new ArrayList<>();
    /**
     * Line colour per vehicle position; it is read with the same index as legendDrawables, so
     * marker i matches line i, and a chart can take at most five vehicles before the index runs
     * past either array.
     */
    private int[] lineColors = new int[]{
            R.color.wine_red, R.color.line_kumquat_color, R.color.line_blue,
            R.color.golden, R.color.dark_green,
    };

    public int[] legendDrawables = new int[]{
            R.drawable.explain_red, R.drawable.explain_orange, R.drawable.explain_blue,
            R.drawable.explain_yellow, R.drawable.explain_green,
    };
    @BindView(R.id.tv_again_sel)
    TextView tvAgainSel;
    @BindView(R.id.tv_titile)
    TextView tvTitle;

    @Override
    public BasePresenter2 createPresenter() {
        return createComparePresenter();
    }

    public StatisticsComparePresenter createComparePresenter() {
        return new StatisticsComparePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_statistical_analysis_comparison2;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    /**
     * Wraps the picker view in a full-screen drop-down; dismissing it by any route (outside touch,
     * bottom area, confirm) runs the dismiss listener, which sets the title bar icon back to
     * drop_down to pair with the drop_up set in onRightClick.
     */
    private DropDownPopup createPopupWindow(View view) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwin_supplier_list, null);
        DropDownPopup popupWindow = new DropDownPopup(contentView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        // A background drawable lets outside touches dismiss the popup on older Android versions;
        // setOutsideTouchable alone does not.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setTitleBarColors(R.drawable.drop_down, 2);
            }
        });

        LinearLayout llayContent = (LinearLayout) contentView.findViewById(R.id.llay_content);
        llayContent.addView(view);

        View bottomLayout = contentView.findViewById(R.id.popwin_supplier_list_bottom);
        bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refers to the local popup just built, not the field, so this listener works even
                // before the field is assigned.
                popupWindow.dismiss();
            }
        });
        return popupWindow;
    }

    /**
     * Builds the two-wheel picker: the left wheel chooses a dimension, the right one an option of
     * that dimension. The confirm listener uses the popupWindow field, which handleArguments
     * assigns right after this view is built, before any click can happen.
     */
    private View createPickerView() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_sel_quarter, null);
        LinearLayout llayTimeSel = (LinearLayout) view.findViewById(R.id.llay_sel);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int optionIndex = optionWheel.getSelectedIndex();
                int dimensionsIndex = dimensionWheel.getSelectedIndex();
                // The right title only changes when the option index is inside the current option
                // list.
                if (optionsList != null && optionsList.size() > optionIndex) {
                    setRightTitle(optionsList.get(optionIndex).getText());
                    setTitleBarColors(R.drawable.drop_down, 2);
                }
                dimensions = dimensionsList.get(dimensionsIndex).getDimensions();

                startDate = optionsList.get(optionIndex).getStartDate();
                // Dimensions and startDate are committed only on confirm, so scrolling the wheels
                // alone never changes the stored selection.
                refreshStatistics();
                popupWindow.dismiss();
            }
        });

        dimensionWheel = createWheelView();
        optionWheel = createWheelView();
        // Zero width with weights 0.4 and 0.6 splits the row, leaving the option wheel wider than
        // the dimension wheel.
        llayTimeSel.addView(dimensionWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.4f));
        llayTimeSel.addView(optionWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.6f));
        // Picking a dimension replaces the shared optionsList and reloads the option wheel with
        // its first entry preselected; a dimension with a null or empty option list leaves the
        // option wheel showing its previous items while optionsList already points at the new
        // list.
        dimensionWheel.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                if (dimensionsList != null && index < dimensionsList.size()) {
                    optionsList = dimensionsList.get(index).getOptions();
                    if (optionsList != null && optionsList.size() > 0) {
                        String[] optionItems = new String[optionsList.size()];
                        for (int i = 0; i < optionsList.size(); i++) {
                            StatisticsDimensionsBean.DimensionsBean.OptionsBean optionBean = optionsList.get(i);
                            optionItems[i] = optionBean.getText();
                        }
                        optionWheel.setItems(optionItems, optionItems[0]);
                    }
                }
            }
        });
        return view;
    }

    /**
     * Both wheels are built here so they share text size, colours and divider style.
     */
    protected WheelView createWheelView() {
        final Typeface tf = Typeface.DEFAULT;
        final int textColorNormal = ContextCompat.getColor(this, R.color.normal_black);
        final int textColorFocus = ContextCompat.getColor(this, R.color.text_light_kumquat_color);
        WheelView.DividerConfig divider = new WheelView.DividerConfig();
        divider.setColor(ContextCompat.getColor(this, R.color.line_gery));
        divider.setRatio(0f);
        divider.setThick(1f);
        WheelView wvOptions = new WheelView(this);
        wvOptions.setLineSpaceMultiplier(2f);
        wvOptions.setTextPadding(-1);
        wvOptions.setTextSize(14);
        wvOptions.setTypeface(tf);
        wvOptions.setTextColor(textColorNormal, textColorFocus);
        wvOptions.setDividerConfig(divider);
        wvOptions.setOffset(3);
        wvOptions.setCycleDisable(true);
        wvOptions.setUseWeight(true);
        wvOptions.setTextSizeAutoFit(true);
        return wvOptions;
    }

    /**
     * Order matters: vehicles are read before initRecyclerView hands selectedVehicles to the
     * adapter, the picker is built before its wheels are filled, and initChartViews runs before
     * showCharts looks up the chart views.
     */
    @Override
    public void handleArguments(Bundle bundle) {
        setTitleText("对比分析");
        readIntentVehicles();
        initRecyclerView();
        popupWindow = createPopupWindow(createPickerView());
        initChartViews();
        BaseResult<StatisticsDimensionsBean> timeDimension = GsonManager.getInstance().getGson().fromJson(JsonToString.getInstance().timeDimension,new TypeToken<BaseResult<StatisticsDimensionsBean>>() {
        }.getType());
        dimensionsList = timeDimension.getData().getDimensions();
        String[] dimensionsItems = new String[dimensionsList.size()];
        //默认位置
        int defaultPos = 0;
        // Keeps the last dimension whose text is "月" as the default, else index 0; for example, if
        // only the third entry reads "月", defaultPos ends as 2 and that dimension's options fill
        // the right wheel.
        for (int j = 0; j < dimensionsList.size(); j++) {
            StatisticsDimensionsBean.DimensionsBean dimensionsBean = dimensionsList.get(j);
            dimensionsItems[j] = dimensionsBean.getDimensionsText();
            if (TextUtils.equals("月", dimensionsItems[j])) {
                defaultPos = j;
            }
        }
        dimensionWheel.setItems(dimensionsItems, dimensionsItems[defaultPos]);
        optionsList = dimensionsList.get(defaultPos).getOptions();
        if (optionsList != null && optionsList.size() > 0) {
            String[] optionItems = new String[optionsList.size()];
            for (int i = 0; i < optionsList.size(); i++) {
                StatisticsDimensionsBean.DimensionsBean.OptionsBean optionBean = optionsList.get(i);
                optionItems[i] = optionBean.getText();
            }
            optionWheel.setItems(optionItems, optionItems[0]);
            // The first option of the default dimension becomes the title bar's right text,
            // matching the preselected option wheel entry.
            setRightTitle(optionsList.get(0).getText());
            setTitleBarColors(R.drawable.drop_down, 2);
        }
        BaseResult<List<StatisticsCompariBean>> result = GsonManager.getInstance().getGson().fromJson(JsonToString.getInstance().correlationData, new TypeToken<BaseResult<List<StatisticsCompariBean>>>() {
        }.getType());
        List<StatisticsCompariBean> data = result.getData();
        // The parsed list is split into the three fields, which are then passed on to the chart
        // drawing.
        fillStatisticsLists(data);
        showCharts(drivenDistanceList, fuelConsumptionList, workDurationList);
    }

    @Override
    public void showDimensions(final StatisticsDimensionsBean dimensionsBean) {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    protected void loadData() {

    }

    private void refreshStatistics() {
    }

    /**
     * Clears and reuses existing lists instead of replacing them, so the fields keep the same list
     * objects between calls. Each input record adds exactly one entry to every list, in input
     * order; a missing sub-bean becomes an empty bean so positions stay aligned. For example,
     * three records where the second has no fuel data still give three fuel entries, the middle
     * one empty. Null or empty input leaves all three lists empty.
     */
    public void fillStatisticsLists(List<StatisticsCompariBean> data) {
        if (drivenDistanceList == null) {
            drivenDistanceList = new ArrayList<>();
        } else {
            drivenDistanceList.clear();
        }
        if (fuelConsumptionList == null) {
            fuelConsumptionList = new ArrayList<>();
        } else {
            fuelConsumptionList.clear();
        }
        if (workDurationList == null) {
            workDurationList = new ArrayList<>();
        } else {
            workDurationList.clear();
        }
        if (data != null && data.size() > 0) {
            for (StatisticsCompariBean bean : data) {
                String licensePlate = bean.getLicensePlate();
                DrivenDistanceBean drivenDistanceBean = bean.getDrivenDistance();
                if (drivenDistanceBean == null) {
                    drivenDistanceBean = new DrivenDistanceBean();
                }
                // The plate and has-data flag are copied from the parent record so each chart
                // entry can label its own legend.
                drivenDistanceBean.setLicensePlate(licensePlate);
                drivenDistanceBean.setHasData(bean.isHasData());
                drivenDistanceList.add(drivenDistanceBean);

                FuelConsumptionBean fuelConsumptionBean = bean.getFuelConsumption();
                if (fuelConsumptionBean == null) {
                    fuelConsumptionBean = new FuelConsumptionBean();
                }
                fuelConsumptionBean.setLicensePlate(licensePlate);
                fuelConsumptionBean.setHasData(bean.isHasData());
                fuelConsumptionList.add(fuelConsumptionBean);

                WorkDurationBean bean1 = bean.getWorkDuration();
                if (bean1 == null) {
                    bean1 = new WorkDurationBean();
                }
                bean1.setLicensePlate(licensePlate);
                bean1.setHasData(bean.isHasData());
                workDurationList.add(bean1);
            }
        }
    }

    /**
     * Shows the selected vehicles three per row through a MultiTypeAdapter with one provider for
     * SelectedCompariVehicleBean.
     */
    private void initRecyclerView() {
        //为recyclerview设置布局管理器
        recyclerView.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);
        adapter = new MultiTypeAdapter();
        vehicleProvider = new SelectedCompaisonVehicleProvider();
        adapter.register(SelectedCompariVehicleBean.class, vehicleProvider);

        vehicleProvider.setListener(new SelectedCompaisonVehicleProvider.DeleteListener() {
            @Override
            public void onDelete(int position) {
                // Deletion is ignored while exactly two vehicles are selected.
                if (selectedVehicles != null && selectedVehicles.size() == 2) return;
                adapter.getItems().remove(position);
                // The adapter's own list, after removal, becomes selectedVehicles, so both always
                // refer to one list.
                selectedVehicles = (List<SelectedCompariVehicleBean>) adapter.getItems();
                adapter.notifyDataSetChanged();
                if (selectedVehicles != null && selectedVehicles.size() > 0) {
                    // The id list is rebuilt from scratch so it matches the remaining vehicles in
                    // order.
                    vehicleIds.clear();
                    for (SelectedCompariVehicleBean bean : selectedVehicles) {
                        vehicleIds.add(bean.getVehicleId());
                    }
                }

                tvTitle.setText("已选(" + vehicleIds.size() + ")");
                refreshStatistics();
            }
        });
        adapter.setItems(selectedVehicles);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Reads the serialized vehicle list under "select_vehicles_key"; with no extras or an empty
     * list, vehicleIds stays empty and the title is left unchanged.
     */
    private void readIntentVehicles() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            selectedVehicles = (List<SelectedCompariVehicleBean>) bundle.getSerializable("select_vehicles_key");
        }
        if (selectedVehicles != null && selectedVehicles.size() > 0) {
            for (SelectedCompariVehicleBean bean : selectedVehicles) {
                vehicleIds.add(bean.getVehicleId());
            }
            tvTitle.setText("已选(" + vehicleIds.size() + ")");
        }
    }

    /**
     * Sets the icon to drop_up while the picker is open; the popup's dismiss listener turns it
     * back.
     */
    @Override
    public void onRightClick(TextView tvRightTitle) {
        setTitleBarColors(R.drawable.drop_up, 2);
        popupWindow.showAsDropDown(titleView);
    }

    /**
     * Finishing after navigating keeps this screen off the back stack, so returning from the
     * selector does not land on the old comparison.
     */
    @OnClick(R.id.tv_again_sel)
    public void onAginSel() {
        navigateTo(SelecterComparisonVehicleActivityCopy.class);
        finish();
    }

    @Override
    public void showError(String error) {
        hideEmpty();
        final ConfirmDialog2 dialog = new ConfirmDialog2(this);
        dialog.setMessage("数据获取失败，是否重试？");
        // Choosing "是" repeats refreshStatistics with the stored dimension and start date before
        // closing the dialog.
        dialog.setPositiveButton("是", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshStatistics();
                dialog.dismiss();
            }
        });

        dialog.setNegativeButton("否", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * A null list skips only its own chart, leaving that chart's previous content in place.
     */
    @Override
    public void showCharts(List<DrivenDistanceBean> drivenDistanceList, List<FuelConsumptionBean> fuelConsumptionList, List<WorkDurationBean> workDurationList) {
        hideEmpty();
        if (drivenDistanceList != null) {
            drawDrivenDistanceChart(drivenDistanceList);
        }
        if (fuelConsumptionList != null) {
            drawFuelConsumptionChart(fuelConsumptionList);
        }
        if (workDurationList != null) {
            drawWorkDurationChart(workDurationList);
        }
    }

    /**
     * Builds one legend entry with the coloured marker for the vehicle at this index on its left;
     * the index must be below the five entries of legendDrawables.
     */
    private TextView createLegendLabel(int index) {
        TextView tv = new TextView(this);
        tv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this,legendDrawables[index]),null,null,null);
        tv.setTextSize(10);
        tv.setTextColor(ContextCompat.getColor(this,R.color.text_light_black));
        return tv;
    }

    private void drawDrivenDistanceChart(List<DrivenDistanceBean> drivenDistanceList) {
        LineChart lineChart = (LineChart) drivenDistanceView.findViewById(R.id.line_chart);
        LinearLayout llayLegendTop = (LinearLayout) drivenDistanceView.findViewById(R.id.llay_legendtop);
        LinearLayout llayLegendTwo = (LinearLayout) drivenDistanceView.findViewById(R.id.llay_legendtwo);
        TextView tvUnit = (TextView) drivenDistanceView.findViewById(R.id.tv_unit);
        tvUnit.setText("km");
        // Old legend labels are removed first so a redraw does not pile new labels onto earlier
        // ones.
        if (llayLegendTop.getChildCount() > 0) {
            llayLegendTop.removeAllViews();
        }
        if (llayLegendTwo.getChildCount() > 0) {
            llayLegendTwo.removeAllViews();
        }

        if (lineChart.getData() != null &&
            ((LineData) lineChart.getData()).d() > 0) {
            ((LineData)lineChart.getData()).j();
        }

        List<ILineDataSet> dataSets = new ArrayList<>();
        int size = drivenDistanceList.size();
        String xValueSuffix = "";
        // Every vehicle gets a legend label, even one without points; only vehicles with a
        // non-empty sub-list get a line. Because i is passed to both, skipping a vehicle never
        // shifts the colours of the others.
        for (int i = 0; i < drivenDistanceList.size(); i++) {
            TextView textViewLegend = createLegendLabel(i);
            textViewLegend.setText(drivenDistanceList.get(i).getLicensePlate());
            LinearLayout.LayoutParams paramsLegend = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsLegend.setMargins(DensityUtils.dp2px(this, 8f), 0, 0, 0);
            // Three or fewer vehicles fit in the top row and the second row is hidden; with more,
            // the first two go on top and the rest on the second row. With five vehicles, indexes
            // 0 and 1 go on top and 2, 3 and 4 below.
            if(size <= 3){
                llayLegendTop.addView(textViewLegend, paramsLegend);
                llayLegendTwo.setVisibility(View.GONE);
            }else if(size > 3){
                if(i<2){
                    llayLegendTop.addView(textViewLegend, paramsLegend);
                }else {
                    llayLegendTwo.setVisibility(View.VISIBLE);
                    llayLegendTwo.addView(textViewLegend, paramsLegend);
                }
            }

            if(drivenDistanceList.get(i).getSubList() != null && drivenDistanceList.get(i).getSubList().size() > 0){
                dataSets.add(buildLineDataSet(drivenDistanceList.get(i).getSubList(),
                        drivenDistanceList.get(i).getLicensePlate(), i));
                // The x-label suffix comes from the first vehicle that has points; later vehicles
                // are assumed to share the same sub-dimension.
                if (TextUtils.isEmpty(xValueSuffix)) {
                    xValueSuffix = drivenDistanceList.get(i).getOverview().getSubStatisticsDimensions();
                }
            }
        }
        bindChartData(lineChart, new LineData(dataSets), xValueSuffix);
    }

    /**
     * Same layout as the distance chart, but with a 5 dp legend margin instead of 8 dp and the
     * fuel unit.
     */
    private void drawFuelConsumptionChart(List<FuelConsumptionBean> fuelConsumptionList) {
        LineChart lineChart = (LineChart) fuelConsumptionView.findViewById(R.id.line_chart);
        LinearLayout llayLegendTop = (LinearLayout) fuelConsumptionView.findViewById(R.id.llay_legendtop);
        LinearLayout llayLegendTwo = (LinearLayout) fuelConsumptionView.findViewById(R.id.llay_legendtwo);
        TextView tvUnit = (TextView) fuelConsumptionView.findViewById(R.id.tv_unit);
        tvUnit.setText("L/100Km");
        if (llayLegendTop.getChildCount() > 0) {
            llayLegendTop.removeAllViews();
        }
        if (llayLegendTwo.getChildCount() > 0) {
            llayLegendTwo.removeAllViews();
        }

        if (lineChart.getData() != null &&
                ((LineData) lineChart.getData()).d() > 0) {
            ((LineData)lineChart.getData()).j();
        }

        int size = fuelConsumptionList.size();
        List<ILineDataSet> dataSets = new ArrayList<>();
        String xValueSuffix = "";
        for (int i = 0; i < size; i++) {
            TextView textViewLegend = createLegendLabel(i);
            textViewLegend.setText(fuelConsumptionList.get(i).getLicensePlate());
            LinearLayout.LayoutParams paramsLegend = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsLegend.setMargins(DensityUtils.dp2px(this, 5f), 0, 0, 0);
            if(size <= 3){
                llayLegendTop.addView(textViewLegend, paramsLegend);
                llayLegendTwo.setVisibility(View.GONE);
            }else if(size > 3){
                if(i<2){
                    llayLegendTop.addView(textViewLegend, paramsLegend);
                }else {
                    llayLegendTwo.setVisibility(View.VISIBLE);
                    llayLegendTwo.addView(textViewLegend, paramsLegend);
                }
            }

            if(fuelConsumptionList.get(i).getSubList() != null && fuelConsumptionList.get(i).getSubList().size() > 0){
                dataSets.add(buildLineDataSet(fuelConsumptionList.get(i).getSubList(),
                        fuelConsumptionList.get(i).getLicensePlate(), i));

                if (TextUtils.isEmpty(xValueSuffix)) {
                    xValueSuffix = fuelConsumptionList.get(i).getOverview().getSubStatisticsDimensions();
                }
            }
        }
        bindChartData(lineChart, new LineData(dataSets), xValueSuffix);
    }

    /**
     * Same flow as the other two draw methods, using the work-duration list and the "h" unit.
     */
    private void drawWorkDurationChart(List<WorkDurationBean> workDurationList) {
        LineChart lineChart = (LineChart) workDurationView.findViewById(R.id.line_chart);
        LinearLayout llayLegendTop = (LinearLayout) workDurationView.findViewById(R.id.llay_legendtop);
        LinearLayout llayLegendTwo = (LinearLayout) workDurationView.findViewById(R.id.llay_legendtwo);
        TextView tvUnit = (TextView) workDurationView.findViewById(R.id.tv_unit);
        tvUnit.setText("h");
        if (llayLegendTop.getChildCount() > 0) {
            llayLegendTop.removeAllViews();
        }
        if (llayLegendTwo.getChildCount() > 0) {
            llayLegendTwo.removeAllViews();
        }

        if (lineChart.getData() != null &&
                ((LineData) lineChart.getData()).d() > 0) {
            ((LineData)lineChart.getData()).j();
        }

        List<ILineDataSet> dataSets = new ArrayList<>();
        int size = workDurationList.size();
        String xValueSuffix = "";
        for (int i = 0; i < size; i++) {
            TextView textViewLegend = createLegendLabel(i);
            textViewLegend.setText(workDurationList.get(i).getLicensePlate());
            LinearLayout.LayoutParams paramsLegend = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsLegend.setMargins(DensityUtils.dp2px(this, 5f), 0, 0, 0);
            if(size <= 3){
                llayLegendTop.addView(textViewLegend, paramsLegend);
                llayLegendTwo.setVisibility(View.GONE);
            }else if(size > 3){
                if(i<2){
                    llayLegendTop.addView(textViewLegend, paramsLegend);
                }else {
                    llayLegendTwo.setVisibility(View.VISIBLE);
                    llayLegendTwo.addView(textViewLegend, paramsLegend);
                }
            }

            // A vehicle without work-duration points keeps its legend label but adds no line, and
            // the next vehicle keeps its own colour index.
            if (workDurationList.get(i).getSubList() != null && workDurationList.get(i).getSubList().size() > 0) {
                dataSets.add(buildLineDataSet(workDurationList.get(i).getSubList(), workDurationList.get(i).getLicensePlate(), i));
                if (TextUtils.isEmpty(xValueSuffix)) {
                    xValueSuffix = workDurationList.get(i).getOverview().getSubStatisticsDimensions();
                }
            }
        }

        bindChartData(lineChart, new LineData(dataSets), xValueSuffix);
    }

    /**
     * Points are placed at x = 0, 1, 2 in sub-list order, with thisValue cast to float as y and
     * the date unit attached as the entry's data; x is the position, not a date, which is why the
     * axis formatter derives labels from it.
     */
    private LineDataSet buildLineDataSet(List<BarSubListBean> subList, String licensePlate, int index) {
        List<Entry> entries = new ArrayList<>();
        int i = 0;
        for (BarSubListBean bean : subList) {
            entries.add(new Entry(i, (float) bean.getThisValue(),bean.getDateUnit()));
            i++;
        }
        LineDataSet dataSet = new LineDataSet(entries, licensePlate);
        //设置线
        dataSet.c(ContextCompat.getColor(this, lineColors[index]));
        dataSet.h(ContextCompat.getColor(this, lineColors[index]));
        //是否在折点显示数值
        dataSet.a(false);

        return dataSet;
    }

    /**
     * Sets the new data and redraws. The suffix is captured per call, so each chart keeps its own
     * unit in the labels.
     */
    private void bindChartData(LineChart lineChart, LineData lineData, final String xValueSuffix) {
        lineChart.setData(lineData);
        lineChart.invalidate();
        lineChart.a(1400, Easing.EasingOption.EaseInOutQuart);

        // x labels show the 1-based index followed by the sub-dimension unit
        lineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Rounding maps the axis value to the entry position. Since the two ints are added
                // before string concatenation, value 2.0 with suffix "天" becomes "3天", not "21天".
                int valueInt = Math.round(value);
                return valueInt + 1 + xValueSuffix;
            }
        });
    }

    /**
     * Cards are added in the order distance, duration, fuel; this sets their order on screen,
     * while showCharts draws them in a different order.
     */
    private void initChartViews() {
        drivenDistanceView = createChartItem(llayContent, "行驶里程");
        llayContent.addView(drivenDistanceView);
        workDurationView = createChartItem(llayContent, "运行时间");
        llayContent.addView(workDurationView);
        fuelConsumptionView = createChartItem(llayContent, "百公里油耗");
        llayContent.addView(fuelConsumptionView);
    }

    private View createChartItem(LinearLayout root, String title) {
        // Inflating against root without attaching gives the card LinearLayout params;
        // initChartViews then adds it to the root itself.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_statistical_comparison_linechart, root, false);
        TextView tvType = (TextView) view.findViewById(R.id.tv_type);
        tvType.setText(title);
        LineChart lineChart = (LineChart) view.findViewById(R.id.line_chart);
        setupChartStyle(lineChart);
        return view;
    }

    /**
     * Styling is applied once when the card is created; the draw methods later only replace data
     * and the x-label formatter.
     */
    private void setupChartStyle(LineChart chart) {
        // no description text
        chart.getDescription().setEnabled(false);

        chart.setDrawGridBackground(false);

        // Puts the x labels (index plus unit) under the plot.
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

        setupXAxis(chart);
        setupLeftAxis(chart);
    }

    private void setupLeftAxis(LineChart chart) {
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.a(true);
        leftAxis.a(ContextCompat.getColor(this, R.color.normal_gery_plus));
        leftAxis.b(0f);

        // The right axis and the built-in legend are turned off; the legend TextViews built in the
        // draw methods replace the built-in legend.
        YAxis rightAxis = chart.getAxisRight();
        //隐藏右Y轴
        rightAxis.setEnabled(false);
        chart.getLegend().setEnabled(false);
    }

    /**
     * Styles the x axis that bindChartData later gives its label formatter; the grid line colour
     * comes from line_gery, the same colour as the wheel dividers.
     */
    private void setupXAxis(LineChart chart) {
        XAxis xAxis = chart.getXAxis();
        xAxis.a(false);

        xAxis.f(true);
        xAxis.b(true);
        xAxis.c(true);
        xAxis.a(1f);
        xAxis.f(true);
        xAxis.b(ContextCompat.getColor(this, R.color.line_gery));
    }

}
