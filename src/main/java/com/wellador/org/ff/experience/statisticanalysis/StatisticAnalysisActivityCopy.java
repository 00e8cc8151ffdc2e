/*
 * Builds a statistics screen with four filter tabs (organisation, brand, vehicle, time period)
 * above a scrolling set of line and pie charts, and fills them from JSON strings held by
 * JsonToString, parsed with Gson. getStatusTargetView must run before handleArguments: it inflates
 * contentView and builds the drop-down menu, which creates the wheels, adapters and org callback
 * that the loading code writes into. handleArguments then reads intent extras, adds the chart
 * cards to contentView and calls loadData3. loadData3 sets the defaults in both parameter objects,
 * fills the menus and draws each chart section that is present. Menu handlers later change
 * analysisParam, which getQueryParams exposes as a map, and selParam, which drives the list
 * highlight and the line-chart legend label.
 */
package com.wellador.org.ff.experience.statisticanalysis;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.Selectorg.OrgItem;
import com.wellador.org.ff.common.Selectorg.OrgSelectListener;
import com.wellador.org.ff.common.Selectorg.OrgSelectorView;
import com.wellador.org.ff.common.Selectorg.SelectionCallback;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.adapter.CommonRecyclerAdapter;
import com.wellador.org.ff.common.adapter.CommonViewHolder;
import com.wellador.org.ff.common.util.DensityUtils;
import com.wellador.org.ff.common.util.TextSpanUtils;
import com.wellador.org.ff.common.view.BubbleRelativeLayout;
import com.wellador.org.ff.common.view.CommonPopupWindow;
import com.wellador.org.ff.common.view.DropDownMenu;
import com.wellador.org.ff.common.view.wheelview.WheelView;
import com.wellador.org.ff.contactperson.bean.ContactsBean;
import com.wellador.org.ff.experience.base.GsonManager;
import com.wellador.org.ff.experience.main.bean.JsonToString;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.maycarlist.DropDownContentBuilder;
import com.wellador.org.ff.toolbox.statisticanalysis.presenter.StatisticsPresenter;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.BarOverviewBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.BarSubListBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.BrandBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.DrivenDistanceBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.EconomicalEngineSpeedProportionBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.EconomicalVehicleSpeedProportionBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.FuelConsumptionBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.OverviewBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.PieOverviewBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.PieSubListBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.SimpleVehicleBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.StatisticAnalysisSelParam;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.StatisticsBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.StatisticsDimensionsBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.StatistisAnalysisParam;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.WorkDurationBean;
import com.wellador.org.ff.toolbox.statisticanalysis.view.StatisticsDetailView;
import com.wellador.org.ff.toolbox.statisticanalysis.view.StatisticsView;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 统计分析
 */

public class StatisticAnalysisActivityCopy extends MvpLecActivity implements StatisticsDetailView {

    /**
     * Container for the four filter tabs; the chart content is placed inside it through
     * DropDownContentBuilder.setContentView in initMenu.
     */
    @BindView(R.id.drop_down_menu)
    DropDownMenu dropDownMenu;

    /**
     * Set in handleArguments to "###,###,##0.0", so a tapped pie value of 1234.56 shows as
     * "1,234.6" and 0.04 shows as "0.0".
     */
    protected DecimalFormat decimalFormat;

    /**
     * 品牌
     */
    private CommonRecyclerAdapter brandAdapter;
    /**
     * 车辆
     */
    private CommonRecyclerAdapter vehicleAdapter;
    /**
     * Organisation picker shown under the first tab; its listener loads the child level each time
     * an organisation is tapped.
     */
    private OrgSelectorView orgSelector;
    /**
     * Obtained from orgSelector in initOrgSelector; loadData3 hands the top-level organisations to
     * it.
     */
    private OrgSelectListener.OrgsLoadedCallback orgCallback;
    private StatisticsView brandListView;
    private StatisticsView vehicleListView;
    /**
     * Left wheel of the time popup, listing dimension labels; its selection decides which option
     * list the right wheel shows.
     */
    private WheelView dimensionWheel;
    /**
     * Right wheel of the time popup, listing the options of the current dimension.
     */
    private WheelView optionWheel;
    /**
     * Set once in loadData3 from the parsed time data; both the wheel listener and the confirm
     * button index into it by wheel position.
     */
    private List<StatisticsDimensionsBean.DimensionsBean> dimensions;
    /**
     * Option list of the dimension currently on the left wheel; it is replaced in loadData3 and in
     * the dimension wheel listener, and the confirm button reads it.
     */
    private List<StatisticsDimensionsBean.DimensionsBean.OptionsBean> options;
    private DropDownContentBuilder menuAdapter;
    private CommonPopupWindow popupWindow;
    /**
     * Set only from the "vehicle_id" extra; when present, loadData3 keeps it as the selected
     * vehicle and does not apply a default organisation.
     */
    private String vehicleId;

    private String orgId;

    private String orgName;
    private String vehicleName;
    /**
     * 统计参数
     */
    private StatistisAnalysisParam analysisParam = new StatistisAnalysisParam();
    /**
     * 过滤参数
     */
    private StatisticAnalysisSelParam selParam = new StatisticAnalysisSelParam();

    /**
     * Inflated by bindContentViews with dropDownMenu as layout parent but not attached; initMenu
     * then passes it to the menu builder as the page body.
     */
    private View contentView;
    /**
     * 统计车辆数
     */
    private TextView vehicleStatisticsText;
    /**
     * 总里程
     */
    private TextView mileageText;
    /**
     * 总运行时间
     */
    private TextView runTimeText;
    /**
     * 总燃油消耗
     */
    private TextView fuelConsumptionText;

    /**
     * Delegates to newStatisticPresenter, which is public, so a subclass can swap the presenter by
     * overriding that one method.
     */
    @Override
    public BasePresenter2 createPresenter() {
        return newStatisticPresenter();
    }

    private void initOrgSelector() {
        // The selector has to exist before initMenu adds its view as the first tab, which is why
        // initMenu calls this method first.
        orgSelector = new OrgSelectorView(this);
        orgCallback = orgSelector.createLoadCallback();
        orgSelector.setListener(new OrgSelectListener() {
            @Override
            public void onOrgSelected(int tabIndex, OrgItem item, OrgsLoadedCallback cb) {
                // The item data is cast without a type check, so every OrgItem given to the
                // selector must carry a ContactsBean or null; toOrgItems and the "(本部)" item both
                // meet this.
                ContactsBean data = (ContactsBean) item.getData();
                StatisticAnalysisActivityCopy.this.onTabSelected(item.getId(), data == null ? "" : data.getUuid());
                // Only an organisation with at least one child opens a further level; a null or
                // empty child list loads an empty list instead.
                if (data != null && data.getChildrenOrg() != null
                        && data.getChildrenOrg().size() > 0) {
                    List<OrgItem> items = toOrgItems(data.getChildrenOrg());
                    // Puts an entry for the parent itself at the head of the child list, labelled
                    // with its name plus "(本部)" and id -1. Its data is a contact with no children,
                    // so choosing it ends the drill-down and does not open another level.
                    items.add(0, buildOrgItem(StringUtils.nullToEmpty(data.getOrgName()) + "(本部)",
                            -1,
                            createContact(data.getOrgName(), data.getSrcOrgId())));
                    // Both branches pass -1 as the second argument, while the initial load in
                    // loadData3 passes 0.
                    cb.onOrgsLoaded(items, -1);
                } else {
                    cb.onOrgsLoaded(Collections.<OrgItem>emptyList()
                            , -1);
                }
                // The tapped organisation's name replaces the first tab's caption on every tap,
                // whether or not it has children.
                dropDownMenu.setTabTextAt(0, item.getName());
            }
        });
        orgSelector.setSelectionListener(new SelectionCallback() {
            @Override
            public void onSelectionDone(ArrayList<OrgItem> items) {
                // Joins the chosen names, each followed by a space, so ["A", "B"] gives "A B " for
                // the toast.
                String text = "";
                for (OrgItem item : items) {
                    text += item.getName() + " ";
                }
                dropDownMenu.closeMenu();
                Toast.makeText(StatisticAnalysisActivityCopy.this, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Makes a leaf contact for the "(本部)" entry: the name is null-safe and children are null, so
     * onOrgSelected takes its no-children branch for it.
     */
    private ContactsBean createContact(final String orgName, String orgId) {
        ContactsBean data = new ContactsBean();
        data.setOrgName(StringUtils.nullToEmpty(orgName));
        data.setChildrenOrg(null);
        data.setSrcOrgId(orgId);
        return data;
    }

    /**
     * Gives ids by position starting at 0, so three contacts get ids 0, 1 and 2 in list order; an
     * empty list yields an empty list.
     */
    private List<OrgItem> toOrgItems(List<ContactsBean> orgItems) {
        List<OrgItem> items = new ArrayList<>();
        int id = 0;
        for (ContactsBean item : orgItems) {
            items.add(buildOrgItem(item.getOrgName(), id++, item));
        }
        return items;
    }

    /**
     * Wraps a name, id and data object in an anonymous OrgItem that returns the captured values
     * unchanged, so several items may share the same id.
     */
    private OrgItem buildOrgItem(final String name, final int id, final Object data) {
        return new OrgItem() {
            @Override
            public String getName() {
                return name;
            }

            @Override
            public int getId() {
                return id;
            }

            @Override
            public Object getData() {
                return data;
            }
        };
    }


    /**
     * The brand adapter must exist before this runs, since the list view takes it here; initMenu
     * calls initBrandAdapter first.
     */
    private View createBrandListView() {
        brandListView = new StatisticsView(this);
        brandListView.setFixedSize(true);
        brandListView.setLayoutManager(new LinearLayoutManager(this));
        brandListView.setAdapter(brandAdapter);
        return brandListView.getView();
    }

    /**
     * Starts with an empty list; loadData3 or showBrands later sets the rows through setData.
     */
    private void initBrandAdapter() {
        brandAdapter = new CommonRecyclerAdapter<BrandBean>(
                this, R.layout.layout_sel_pop_text_statistic, Collections.<BrandBean>emptyList()) {
            @Override
            public void convert(CommonViewHolder holder, final BrandBean brandBean, final int position) {
                TextView tvText = holder.findView(R.id.tv_textview);
                // The row whose id equals selParam's brand id is shown in the highlight colour;
                // TextUtils.equals treats two nulls as equal, and loadData3 sets the id to "" so
                // the "全部品牌" row starts highlighted.
                if (TextUtils.equals(selParam.getBrandId(), brandBean.getBrandId())) {
                    tvText.setTextColor(ContextCompat.getColor(tvText.getContext(), R.color.text_light_kumquat_color));
                } else {
                    tvText.setTextColor(ContextCompat.getColor(tvText.getContext(), R.color.normal_black));
                }
                holder.setText2(R.id.tv_textview, brandBean.getText());
                tvText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBrandSelected(brandBean.getBrandId());
                        // Rebinds every row so the highlight colour follows the selection.
                        brandAdapter.notifyDataSetChanged();
                        dropDownMenu.setTabText(brandBean.getText());
                        dropDownMenu.closeMenu();

                    }
                });
            }
        };
    }

    private void onBrandSelected(String brandId) {
    }

    /**
     * Same setup as the brand list but bound to vehicleAdapter, which initMenu creates first.
     */
    private View createVehicleListView() {
        vehicleListView = new StatisticsView(this);
        vehicleListView.setFixedSize(true);
        vehicleListView.setLayoutManager(new LinearLayoutManager(this));
        vehicleListView.setAdapter(vehicleAdapter);
        return vehicleListView.getView();
    }


    /**
     * Rows come from loadData3, with a "全部车辆" row of empty id at the top.
     */
    private void initVehicleAdapter() {
        vehicleAdapter = new CommonRecyclerAdapter<SimpleVehicleBean>(
                this, R.layout.layout_sel_pop_text_statistic, Collections.<SimpleVehicleBean>emptyList()) {

            @Override
            public void convert(CommonViewHolder holder, final SimpleVehicleBean vehicle, final int position) {
                TextView tvText = holder.findView(R.id.tv_textview);
                // The highlight follows selParam's vehicle id, which the click handler sets.
                if (TextUtils.equals(selParam.getVehicleId(), vehicle.getVehicleId())) {
                    tvText.setTextColor(ContextCompat.getColor(tvText.getContext(), R.color.text_light_kumquat_color));
                } else {
                    tvText.setTextColor(ContextCompat.getColor(tvText.getContext(), R.color.normal_black));
                }
                holder.setText2(R.id.tv_textview, vehicle.getText());
                tvText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // selParam holds the id used for row highlighting and for the line-chart
                        // legend label; analysisParam holds the id sent through getQueryParams, so
                        // both are set on each tap.
                        selParam.setVehicleId(vehicle.getVehicleId());
                        analysisParam.setVehicleId(vehicle.getVehicleId());
                        // Rebinds all rows so only the tapped vehicle keeps the highlight colour.
                        vehicleAdapter.notifyDataSetChanged();
                        dropDownMenu.setTabText(vehicle.getText());
                        dropDownMenu.closeMenu();

                    }
                });
            }
        };
    }


    /**
     * Builds the time popup: two side-by-side wheels and a confirm button that copies the chosen
     * dimension and option into analysisParam.
     */
    private View createDimensionPopView() {
        View v = LayoutInflater.from(this).inflate(R.layout.popup_sel_quarter, null);
        LinearLayout llaySel = v.findViewById(R.id.llay_sel);
        Button btnConfirm = v.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both wheel indexes are read when confirm is pressed, not while the wheels move,
                // so nothing in analysisParam changes until confirm.
                int optionIndex = optionWheel.getSelectedIndex();
                int dimensionIndex = dimensionWheel.getSelectedIndex();
                // The option step is skipped when the index is outside the current list, leaving
                // the previous start date and tab caption in place.
                if (options != null && options.size() > optionIndex) {
                    dropDownMenu.setTabText(options.get(optionIndex).getText());
                    analysisParam.setStartDate(options.get(optionIndex).getStartDate());
                }
                analysisParam.setStatisticsDimensions(dimensions.get(dimensionIndex).getDimensions());
                dropDownMenu.closeMenu();
            }
        });

        // Both wheels are created here, so dimensionWheel and optionWheel are null until initMenu
        // has run; loadData3 depends on that order.
        dimensionWheel = createWheel();
        optionWheel = createWheel();
        // Zero width with weights 0.4 and 0.6 splits the row's width 40/60 between the dimension
        // and option wheels.
        llaySel.addView(dimensionWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.4f));
        llaySel.addView(optionWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.6f));
        dimensionWheel.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onItemSelected(int i) {
                // Switching dimension swaps the option list and resets the right wheel to its
                // first entry, e.g. moving from "月" to "年" shows that dimension's options starting
                // at index 0.
                if (dimensions != null && i < dimensions.size()) {
                    options = dimensions.get(i).getOptions();
                    if (options != null && options.size() > 0) {
                        String[] optionText = new String[options.size()];
                        for (int j = 0; j < options.size(); j++) {
                            optionText[j] = options.get(j).getText();
                        }
                        optionWheel.setItems(optionText, optionText[0]);
                    }
                }
            }
        });
        return v;
    }

    /**
     * 预定义{@link WheelView}规格
     *
     * @return {@link WheelView}
     */
    protected WheelView createWheel() {
        // Gives both wheels of the time popup the same font, colours, divider and spacing.
        Typeface typeface = Typeface.DEFAULT;
        int textNormalColor = ContextCompat.getColor(this, R.color.normal_black);
        int textSelectedColor = ContextCompat.getColor(this, R.color.text_light_kumquat_color);
        WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();
        dividerConfig.setColor(ContextCompat.getColor(this, R.color.line_gery));
        dividerConfig.setRatio(0f);
        dividerConfig.setThickness(1f);
        WheelView wheel = new WheelView(this);
        wheel.setLineSpaceMultiplier(2.0f);
        wheel.setTextPadding(-1);
        wheel.setTextSize(14.0f);
        wheel.setTypeface(typeface);
        wheel.setTextColors(textNormalColor, textSelectedColor);
        wheel.setDividerConfig(dividerConfig);
        wheel.setOffset(3);
        wheel.setCycleDisable(true);
        wheel.setUseWeight(true);
        wheel.setTextSizeAutoFit(true);
        return wheel;
    }

    /**
     * Order matters: the selector and both adapters must exist before their views are added as
     * tabs, and the tabs go in as organisation, brand, vehicle, time. contentView must already be
     * inflated, which getStatusTargetView does by calling bindContentViews before this.
     */
    private void initMenu() {
        initOrgSelector();
        initBrandAdapter();
        initVehicleAdapter();
        menuAdapter = new DropDownContentBuilder(dropDownMenu, this);
        menuAdapter.addTab("全部组织", orgSelector.getView());
        menuAdapter.addTab("全部品牌", createBrandListView());
        menuAdapter.addTab("全部车辆", createVehicleListView());
        menuAdapter.addTab("选择时间", createDimensionPopView());
        dropDownMenu.setCloseMenuListener(new DropDownMenu.CloseMenuListener() {
            @Override
            public void onCloseMenu() {

            }
        });
        dropDownMenu.setTableOnClickListener(new DropDownMenu.OnTableClickListener() {
            @Override
            public void onTableClick(View v, int position) {

            }
        });
        menuAdapter.setContentView(contentView);
        // Called last, after every tab and the content view have been registered with the builder.
        menuAdapter.build();
    }

    private void onTabSelected(int tabIndex, String orgId) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_statistic_analysis2;
    }

    /**
     * Factory used by createPresenter; it always returns a new StatisticsPresenter.
     */
    public StatisticsPresenter newStatisticPresenter() {
        return new StatisticsPresenter();
    }

    /**
     * Relies on getStatusTargetView having run first, because the steps below use contentView,
     * dropDownMenu's tabs, the wheels and the adapters.
     */
    @Override
    public void handleArguments(Bundle arguments) {
        // Created before any pie chart can be tapped, since the tap listener formats values with
        // it.
        decimalFormat = new DecimalFormat("###,###,##0.0");
        setRightTitle("对比");
        // Read before loadData3, because loadData3 checks the vehicle id from the extras to decide
        // whether to apply the default organisation and which vehicle to select.
        readIntentExtras();
        setTitleText("统计分析");
        // Must come before loadData3, which draws into chartViews that this call fills.
        buildChartLayout();
        loadData3();
        dismissLoading();
    }

    @Override
    public void unbindViews() {
        //选择对比车辆
        navigateTo(SelecterComparisonVehicleActivityCopy.class);
    }

    @Override
    protected void loadData() {
    }

    /**
     * Loads every section from in-memory JSON in a fixed order: organisations, time dimensions,
     * brands, vehicles, then the statistics; each step writes its defaults into selParam and
     * analysisParam.
     */
    private void loadData3() {
        //加载组织
        showEmpty("加载中...");
        selParam.setLoadOrgSucced(true);


        // The anonymous TypeToken keeps the generic type so Gson can build a BaseResult of a
        // ContactsBean list.
        BaseResult<List<ContactsBean>> org = GsonManager.getInstance().getGson().fromJson(JsonToString.getInstance().org, new TypeToken<BaseResult<List<ContactsBean>>>() {
        }.getType());
        // The organisation step is skipped when the list is null or empty; the other steps still
        // run.
        if (org.getData() != null && org.getData().size() > 0) {
            List<OrgItem> items = toOrgItems(org.getData());
            orgCallback.onOrgsLoaded(items, 0);
            // The first organisation becomes the default only when no vehicle id came from the
            // extras, so a screen opened for one vehicle keeps the organisation passed with it.
            if (TextUtils.isEmpty(analysisParam.getVehicleId())) {
                analysisParam.setOrgId(((ContactsBean) items.get(0).getData()).getUuid());
                selParam.setOrgId(((ContactsBean) items.get(0).getData()).getUuid());
                dropDownMenu.setTabTextAt(0, items.get(0).getName());
            }
        }
        //加载时间
        BaseResult<StatisticsDimensionsBean> timeDimension = GsonManager.getInstance().getGson().fromJson(JsonToString.getInstance().timeDimension, new TypeToken<BaseResult<StatisticsDimensionsBean>>() {
        }.getType());
        selParam.setLoadTimeSucced(true);
        // The statistics data and its dimension list are used without null checks, so this step
        // expects the time JSON to carry both.
        dimensions = timeDimension.getData().getDimensions();
        String[] dimensionsText = new String[dimensions.size()];
        // Defaults to the last dimension whose label is "月", or to index 0 if none is; for labels
        // ["年", "季度", "月"] it picks 2.
        int dimensionSize = 0;
        for (int i = 0; i < dimensions.size(); i++) {
            dimensionsText[i] = dimensions.get(i).getDimensionsText();
            if (TextUtils.equals("月", dimensionsText[i])) {
                dimensionSize = i;
            }
        }
        dimensionWheel.setItems(dimensionsText, dimensionsText[dimensionSize]);
        analysisParam.setStatisticsDimensions(dimensions.get(dimensionSize).getDimensions());
        // Sets up the right wheel for the default dimension by hand, because setItems on the left
        // wheel here does not go through the dimension listener in this code.
        options = dimensions.get(dimensionSize).getOptions();
        if (options != null && options.size() > 0) {
            String[] optionText = new String[options.size()];
            for (int j = 0; j < options.size(); j++) {
                optionText[j] = options.get(j).getText();
            }
            optionWheel.setItems(optionText, optionText[0]);
            // The first option's start date is the default query start, matching the right wheel's
            // first entry.
            analysisParam.setStartDate(options.get(0).getStartDate());
            dropDownMenu.setTabTextAt(6, options.get(0).getText());
        }
        //加载品牌
        BaseResult<List<BrandBean>> brands = GsonManager.getInstance().getGson().fromJson(JsonToString.getInstance().brand, new TypeToken<BaseResult<List<BrandBean>>>() {
        }.getType());
        // Adds a "全部品牌" row with an empty id at the top and selects it; the selection uses "", not
        // null, so the highlight check matches this row.
        BrandBean brandBean = new BrandBean();
        brandBean.setBrandId("");
        brandBean.setText("全部品牌");
        brands.getData().add(0, brandBean);
        selParam.setLoadBrandSucced(true);
        selParam.setBrandId(brandBean.getBrandId());
        brandAdapter.setData(brands.getData());
        //加载车辆
        BaseResult<List<SimpleVehicleBean>> vehicles = GsonManager.getInstance().getGson().fromJson(JsonToString.getInstance().vehicleList, new TypeToken<BaseResult<List<SimpleVehicleBean>>>() {
        }.getType());
        // The count is taken before the "全部车辆" row is inserted, so it counts only real vehicles;
        // MessageFormat adds grouping to numbers, so 1234 prints as "1,234".
        String text = MessageFormat.format("统计车辆{0}台 部分数据不完整车辆未统计", vehicles.getData().size());
        vehicleStatisticsText.setText(text);
        SimpleVehicleBean vehicleBean = new SimpleVehicleBean();
        vehicleBean.setText("全部车辆");
        vehicleBean.setVehicleId("");
        vehicles.getData().add(0, vehicleBean);
        selParam.setLoadVehicleSucced(true);
        // Keeps the vehicle from the extras if one was given, otherwise selects the "全部车辆" row
        // through its empty id.
        selParam.setVehicleId(TextUtils.isEmpty(vehicleId) ? vehicleBean.getVehicleId() : vehicleId);
        vehicleAdapter.setData(vehicles.getData());

        //加载数据
        BaseResult<StatisticsBean> statisticsDetails = GsonManager.getInstance().getGson().fromJson(JsonToString.getInstance().statisticsDetails, new TypeToken<BaseResult<StatisticsBean>>() {
        }.getType());
        // Each section below is drawn only when present; a missing section leaves its card as
        // built by buildChartLayout.
        StatisticsBean data = statisticsDetails.getData();
        //总览
        OverviewBean overview = data.getOverview();
        if (overview != null) {
            showOverview(overview);
        }
        //行驶里程
        DrivenDistanceBean drivenDistance = data.getDrivenDistance();
        if (drivenDistance != null) {
            showDistanceChart(drivenDistance);
        }
        //运行时间
        WorkDurationBean workDuration = data.getWorkDuration();
        if (workDuration != null) {
            showDurationChart(workDuration);
        }
        //燃油消耗
        FuelConsumptionBean fuelConsumption = data.getFuelConsumption();
        if (fuelConsumption != null) {
            showFuelChart(fuelConsumption);
        }
        //经济转速占比
        EconomicalEngineSpeedProportionBean engineSpeedProportion = data.getEconomicalEngineSpeedProportion();
        if (engineSpeedProportion != null) {
            showEngineSpeedChart(engineSpeedProportion);
        }
        //经济车速占比
        EconomicalVehicleSpeedProportionBean vehicleSpeedProportion = data.getEconomicalVehicleSpeedProportion();
        if (vehicleSpeedProportion != null) {
            showVehicleSpeedChart(vehicleSpeedProportion);
        }

    }

    /**
     * Does nothing when there are no extras; otherwise copies organisation and vehicle ids into
     * both parameter objects and puts the names on the tabs. Missing keys give null values.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            vehicleId = extras.getString("vehicle_id");
            orgId = extras.getString("org_id");
            orgName = extras.getString("org_name");
            vehicleName = extras.getString("vehicle_name");
            selParam.setOrgId(orgId);
            selParam.setVehicleId(vehicleId);
            analysisParam.setVehicleId(vehicleId);
            analysisParam.setOrgId(orgId);
            dropDownMenu.setTabTextAt(0, orgName);
            dropDownMenu.setTabTextAt(4, vehicleName);
        }
    }

    /**
     * Returns the map built from analysisParam, so the organisation, vehicle, dimension and start
     * date set by the menus all reach the query.
     */
    @Override
    public Map<String, Object> getQueryParams() {
        return analysisParam.getMapParam();
    }

    /**
     * 加载品牌
     *
     * @param brands 品牌数据
     */
    @Override
    public void showBrands(List<BrandBean> brands) {
        // Same steps as the brand part of loadData3 for a list delivered through the view
        // interface; the "全部品牌" row is inserted into the caller's list itself.
        if (brands != null && brands.size() > 0) {
            BrandBean brandBean = new BrandBean();
            brandBean.setBrandId("");
            brandBean.setText("全部品牌");
            brands.add(0, brandBean);
            selParam.setLoadBrandSucced(true);
            selParam.setBrandId(brandBean.getBrandId());
            brandAdapter.setData(brands);
        } else {
            // A null or empty list leaves the adapter unchanged and shows the message in the brand
            // list instead.
            brandListView.showEmptyMessage("该组织配制品牌");
        }
    }

    @Override
    public void showDimensions(StatisticsDimensionsBean dimensionBean) {
    }

    @Override
    public void showContacts(List<ContactsBean> items) {
    }

    @Override
    public void showSimpleVehicles(List<SimpleVehicleBean> vehicle) {

    }

    @Override
    public void showStatistics(StatisticsBean statistics) {
    }

    /**
     * Fills the three summary numbers; each sum is turned into text by string concatenation, and a
     * missing part shows "暂无".
     */
    private void showOverview(OverviewBean overview) {
        //行驶里程
        OverviewBean.DistanceBean distance = overview.getDistance();
        if (distance != null) {
            String sum = distance.getSum() + "";
            mileageText.setText(sum);
        } else {
            mileageText.setText("暂无");
        }
        //燃油消耗
        OverviewBean.FuelConsumptionBean fuelConsumption = overview.getFuelConsumption();
        if (fuelConsumption != null) {
            fuelConsumptionText.setText(fuelConsumption.getSum() + "");
        } else {
            fuelConsumptionText.setText("暂无");
        }
        //运行时间
        OverviewBean.WorkDurationBean workDuration = overview.getWorkDuration();
        if (workDuration != null) {
            String s = workDuration.getSum() + "";
            runTimeText.setText(s);
        } else {
            runTimeText.setText("暂无");
        }
    }

    /**
     * Draws the economical vehicle speed pie in slot 5 of chartViews, which buildChartLayout fills
     * with the "经济车速占比" card.
     */
    private void showVehicleSpeedChart(EconomicalVehicleSpeedProportionBean vehicleSpeedProportionBean) {
        List<PieSubListBean> subList = vehicleSpeedProportionBean.getSubList();
        setPieChartData(chartViews[speedChartIndex], subList, vehicleSpeedProportionBean.getOverview());
    }

    /**
     * Draws the economical engine speed pie in slot 6, filled by buildChartLayout with the
     * "经济转速占比" card.
     */
    private void showEngineSpeedChart(EconomicalEngineSpeedProportionBean engineSpeedProportionBean) {
        List<PieSubListBean> subList = engineSpeedProportionBean.getSubList();
        setPieChartData(chartViews[engineChartIndex], subList, engineSpeedProportionBean.getOverview());
    }

    /**
     * Writes the trend line and the line chart of the "百公里油耗" card, stored in slot 3 of
     * chartViews.
     */
    private void showFuelChart(FuelConsumptionBean fuelConsumptionBean) {
        List<BarSubListBean> subList = fuelConsumptionBean.getSubList();
        BarOverviewBean overview = fuelConsumptionBean.getOverview();
        setTrendText(chartViews[fuelChartIndex], buildTrendText(overview.getStatisticsDimensions(), overview.getCompare(), overview.getRingThan()));
        setLineChartData((LineChart) chartViews[3].findViewById(R.id.line_chart), subList);
    }

    /**
     * Same steps as showFuelChart, applied to the "运行时间" card in slot 1.
     */
    private void showDurationChart(WorkDurationBean workDurationBean) {
        BarOverviewBean overview = workDurationBean.getOverview();
        List<BarSubListBean> subList = workDurationBean.getSubList();
        setTrendText(chartViews[durationChartIndex], buildTrendText(overview.getStatisticsDimensions(), overview.getCompare(), overview.getRingThan()));
        setLineChartData((LineChart) chartViews[durationChartIndex].findViewById(R.id.line_chart), subList);
    }

    /**
     * Same steps for the "行驶里程" card in slot 0.
     */
    private void showDistanceChart(DrivenDistanceBean drivenDistanceBean) {
        BarOverviewBean distanceOverview = drivenDistanceBean.getOverview();
        setTrendText(chartViews[distanceChartIndex], buildTrendText(distanceOverview.getStatisticsDimensions(), distanceOverview.getCompare(), distanceOverview.getRingThan()));
        setLineChartData((LineChart) chartViews[distanceChartIndex].findViewById(R.id.line_chart), drivenDistanceBean.getSubList());
    }

    /**
     * 构建趋势
     *
     * @param dimension 时间维度
     * @param compare   比较结果
     * @param ringThan  环比
     * @return 趋势字符串
     */
    private Spannable buildTrendText(String dimension, int compare, String ringThan) {
        // Picks the icon and colour from the sign of compare; only the non-zero branch uses the
        // icon. With dimension "月" the prefix is "比上月" (3 characters).
        Drawable trendDrawable = trendIcon(compare);
        int trentTextColor = trendColor(compare);
        // A zero comparison shows a fixed "-0 %" in the trend colour: for "月" the text is "比上月 -0
        // %" and the coloured range is 3 to 8.
        if (compare == 0) {
            String text = "比" + periodLabel(dimension);
            String str = text + " -0 %";
            return TextSpanUtils.buildColoredText(str, trentTextColor, text.length(), str.length());
        } else {
            String text = "比" + periodLabel(dimension);
            // the two characters after the period label are covered by the trend icon
            String str = text + "上身" + ringThan + "%";
            // For dimension "月" and ringThan "12.5", str is "比上月上身12.5%" (10 characters), so the
            // ranges passed are 5 to 10 and 3 to 5.
            Spannable spannable = TextSpanUtils.buildImageText(str, trendDrawable, text.length() + 2, str.length(),
                    text.length(), text.length() + 2, trentTextColor);
            return spannable;
        }
    }

    /**
     * Any compare of zero or below uses the decline icon; only a positive value gets the rise
     * icon.
     */
    private Drawable trendIcon(int compare) {
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.decline);
        if (compare > 0) {
            drawable = ContextCompat.getDrawable(this, R.drawable.rise);
        }
        return drawable;
    }

    /**
     * Green for zero and positive values; only a negative compare gives the warning red.
     */
    private int trendColor(int compare) {
        int trentTextColor = ContextCompat.getColor(this, R.color.green);
        if (compare < 0) {
            trentTextColor = ContextCompat.getColor(this, R.color.warn_red);
        }
        return trentTextColor;
    }

    /**
     * Maps "年", "季度" and "月" to the previous period's label; any other value gives "", so the
     * trend text starts with just "比". A null dimension throws NullPointerException, because
     * switch on a String calls hashCode.
     */
    private String periodLabel(String dimension) {
        String label = "";
        switch (dimension) {
            case "年":
                label = "去年";
                break;
            case "季度":
                label = "上个季度";
                break;
            case "月":
                label = "上月";
                break;
        }
        return label;
    }

    /**
     * Expects the card to contain a TextView with id tv_trend; the bar and pie layouts are both
     * used with it.
     */
    private void setTrendText(View chartView, Spannable text) {
        TextView textView = chartView.findViewById(R.id.tv_trend);
        textView.setText(text);
    }

    final int defaultIndex = 0;
    final int indexTwo = 2;
    final int indexFour = 4;
    final int indexSix = 6;

    /**
     * Turns each sub-list item into a point at x = its index, y = its current value, with its date
     * unit attached as the entry's data. A null list throws; an empty list gives a data set with
     * no points and every axis label blank.
     */
    private void setLineChartData(LineChart lineChart, final List<BarSubListBean> subListBeans) {
        ArrayList<Entry> values = new ArrayList<>();
        XAxis xAxis = lineChart.getXAxis();
        xAxis.b(0f);
        xAxis.c((float) subListBeans.size());
        for (int i = 0; i < subListBeans.size(); i++) {
            values.add(new Entry(i, subListBeans.get(i).getThisValue(), subListBeans.get(i).getDateUnit()));
        }
        // Existing data on the chart is handled before the new data set is built, so redrawing the
        // same chart works on the freshly set data.
        if (lineChart.getData() != null && lineChart.getData().d() > 0) {
            lineChart.getData().j();
        }
        // The legend label follows selParam: "本组织均值" when no vehicle is chosen, "本车" when one is.
        LineDataSet set1 = new LineDataSet(values, TextUtils.isEmpty(selParam.getVehicleId()) ? "本组织均值" : "本车");
        // The vehicle-count line is shown only for the organisation-wide view and hidden once a
        // vehicle is chosen.
        if (!TextUtils.isEmpty(selParam.getVehicleId())) {
            vehicleStatisticsText.setVisibility(View.GONE);
        } else {
            vehicleStatisticsText.setVisibility(View.VISIBLE);
        }
        set1.c(ContextCompat.getColor(this, R.color.checked_kumquat_color));
        set1.a(false);
        set1.h(ContextCompat.getColor(this, R.color.checked_kumquat_color));
        set1.c(true);
        if (Utils.d() >= 18) {
            set1.setFillDrawable(ContextCompat.getDrawable(this, R.drawable.linechart_orange));
        } else {
            set1.i(ContextCompat.getColor(this, R.color.bg_kumquat_color));
        }
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the data sets
        // create a data object with the data sets
        LineData data = new LineData(dataSets);
        // The data is attached first and invalidate then asks the chart to redraw with it.
        lineChart.setData(data);
        lineChart.invalidate();
        lineChart.a(1400, Easing.EasingOption.EaseInOutQuart);
        // Labels use the rounded x value plus one and that point's date unit, so x = 0 with unit
        // "月" reads "1月"; values outside the list, or below zero after rounding, get an empty
        // label.
        lineChart.getXAxis().a(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int round = Math.round(value);
                if (round >= 0 && round < subListBeans.size()) {
                    return (round + 1) + subListBeans.get(round).getDateUnit();
                } else {
                    return "";
                }
            }
        });
    }

    /**
     * Seven slots indexed by the constants below; buildChartLayout fills slots 0, 1, 3, 5 and 6,
     * so slots 2 and 4 stay null.
     */
    private View[] chartViews = new View[7];
    /**
     * 行驶里程
     */
    private final int distanceChartIndex = 0;
    /**
     * 运行时间
     */
    private final int durationChartIndex = 1;
    /**
     * Index 2 has no card created in buildChartLayout, so its chartViews slot stays null.
     */
    private final int spareChartIndex = 2;
    /**
     * 燃油消耗
     */
    private final int fuelChartIndex = 3;
    /**
     * Index 4 likewise has no card and stays null.
     */
    private final int spareChartIndex2 = 4;
    /**
     * 经济车速
     */
    private final int speedChartIndex = 5;
    /**
     * 经济转速
     */
    private final int engineChartIndex = 6;

    /**
     * Inflates the page body and keeps the summary text views; it must run before buildChartLayout
     * and before anything writes to those fields.
     */
    private void bindContentViews() {
        contentView = LayoutInflater.from(this).inflate(R.layout.layout_statistical_chart_content, dropDownMenu, false);
        vehicleStatisticsText = contentView.findViewById(R.id.tv_statistics_vehicle);
        mileageText = contentView.findViewById(R.id.tv_mileage);
        runTimeText = contentView.findViewById(R.id.tv_run_time);
        fuelConsumptionText = contentView.findViewById(R.id.tv_fuel_consumption);
    }

    /**
     * Appends the cards in display order and stores each chart card in its chartViews slot, which
     * later draw calls look up by index.
     */
    private void buildChartLayout() {
        LinearLayout lc = contentView.findViewById(R.id.llay_charts);
        lc.addView(buildTitleView("运营效率分析", lc));
        lc.addView(chartViews[0] = buildBarChartView(lc, "行驶里程", "km"));
        lc.addView(chartViews[1] = buildBarChartView(lc, "运行时间", "h"));
        // Only the second section title gets explicit params, 50dp high with a 10dp top margin to
        // separate the two groups; the first uses the layout's own params.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(this, 50f));
        params.setMargins(0, DensityUtils.dp2px(this, 10f), 0, 0);
        lc.addView(buildTitleView("车辆经济性分析", lc), params);
        lc.addView(chartViews[3] = buildBarChartView(lc, "百公里油耗", "L/100km"));
        lc.addView(chartViews[5] = buildPieChartView(lc, "经济车速占比"));
        lc.addView(chartViews[6] = buildPieChartView(lc, "经济转速占比"));
    }

    /**
     * Inflated against the charts layout for its layout params but not attached; the caller adds
     * it.
     */
    private View buildTitleView(String title, LinearLayout chartsLayout) {
        View effectiveView = LayoutInflater.from(this).inflate(R.layout.layout_statistical_chart_title, chartsLayout, false);
        TextView tvEffectiveTitle = (TextView) effectiveView.findViewById(R.id.tv_title);
        tvEffectiveTitle.setText(title);
        return effectiveView;
    }

    /**
     * Builds a line-chart card with a caption and a unit label, for example "行驶里程" with "km", and
     * applies the shared line-chart styling.
     */
    private View buildBarChartView(LinearLayout chartsLayout, String text, String unit) {
        View distanceView = LayoutInflater.from(this).inflate(R.layout.layout_statistical_chart_barchart, chartsLayout, false);
        TextView tvPieChartType = (TextView) distanceView.findViewById(R.id.tv_type);
        TextView tv_unit = (TextView) distanceView.findViewById(R.id.tv_unit);
        tv_unit.setText(unit);
        tvPieChartType.setText(text);
        LineChart lineChart = distanceView.findViewById(R.id.line_chart);
        styleLineChart(lineChart);
        return distanceView;
    }

    /**
     * Applies the shared look: no description or grid background, X axis at the bottom, then the
     * axis styles. styleYAxis also calls styleLegend, so the legend is set up here too.
     */
    private void styleLineChart(LineChart lineChart) {
        lineChart.getDescription().e(false);
        lineChart.setDrawGridBackground(false);
        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        styleXAxis(lineChart);
        styleYAxis(lineChart);
    }

    private void styleXAxis(LineChart lineChart) {
        XAxis xAxis = lineChart.getXAxis();
        xAxis.a(false);
        xAxis.f(true);
        xAxis.b(true);
        xAxis.c(true);
        xAxis.a(1.0f);
        xAxis.f(true);
        xAxis.b(ContextCompat.getColor(this, R.color.line_gery));
    }

    /**
     * Styles the left axis, sets up the right axis, and then styles the legend.
     */
    private void styleYAxis(LineChart lineChart) {
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.a(true);
        leftAxis.a(ContextCompat.getColor(this, R.color.normal_gery_plus));
        leftAxis.b(0f);
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.e(false);
        styleLegend(lineChart);
    }

    /**
     * Places the legend in a horizontal row at the top right of the chart.
     */
    private void styleLegend(LineChart lineChart) {
        //图例
        lineChart.getLegend().setOrientation(Legend.LegendOrientation.HORIZONTAL);
        Legend l = lineChart.getLegend();
        l.b(10f);
        l.c(5f);
        l.e(Color.GRAY);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.d(0.2f);
    }

    /**
     * Builds a pie-chart card with its caption and applies stylePieChart; setPieChartData later
     * reads that caption to choose entry types and trend layout.
     */
    private View buildPieChartView(LinearLayout chartsLayout, String text) {
        View balanceView = LayoutInflater.from(this).inflate(R.layout.layout_statistical_chart_picchart, chartsLayout, false);
        TextView tvPieChartType = (TextView) balanceView.findViewById(R.id.tv_type);
        tvPieChartType.setText(text);
        PieChart pieChart = balanceView.findViewById(R.id.pie_chart);
        stylePieChart(pieChart);
        return balanceView;
    }

    /**
     * Returns at once while a popup is already showing, so repeated taps do not stack popups.
     */
    public void showUpPop(View view) {
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        View contentView = View.inflate(StatisticAnalysisActivityCopy.this, R.layout.popup_top_short, null);
        BubbleRelativeLayout bubble = contentView.findViewById(R.id.bubble_view);
        bubble.setArrow(BubbleRelativeLayout.ArrowPosition.BOTTOM, 0f);
        popupWindow = new CommonPopupWindow.Builder(StatisticAnalysisActivityCopy.this)
                .setView(contentView)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        // The negative y offset lifts the popup by its own height plus the anchor's measured
        // height, placing it above the anchor, which matches the bubble arrow pointing down from
        // its bottom edge.
        popupWindow.showAsDropDown(view, -DensityUtils.dp2px(this, 16f), -(popupWindow.getHeight() + view.getMeasuredHeight()));
    }

    /**
     * Sets the pie look with entry labels hidden and percent values on, and a listener that
     * rewrites the centre text for the tapped slice.
     */
    public void stylePieChart(final PieChart mPieChart) {
        mPieChart.getDescription().e(false);
        mPieChart.setHoleRadius(52f);
        mPieChart.setTransparentCircleRadius(57f);
        mPieChart.setCenterTextSize(9f);
        mPieChart.setUsePercentValues(true);
        mPieChart.b(5, 10, 10, 10);
        mPieChart.setDrawEntryLabels(false);
        mPieChart.setHoleRadius(70f);

        Legend l = mPieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);

        l.a(false);
        l.a(10f);
        l.g(12f);
        l.f(20f);
        l.d(0.2f);
        // On a tap the centre text shows the tapped entry's number formatted with decimalFormat;
        // when the entry carries data, its text is shown above the number.
        mPieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                boolean b = e.h() != null;
                Spannable text = buildCenterText(b, decimalFormat.format(e.b()), b ? e.h().toString() : "");
                mPieChart.setCenterText(text);
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Draws one pie card: one entry per sub-list item, a colour chosen from the slice name, a
     * default slice, the trend line and the centre text for the default slice.
     */
    private void setPieChartData(View balanceView, List<PieSubListBean> subListBeans, PieOverviewBean overview) {
        PieChart pieChart = balanceView.findViewById(R.id.pie_chart);
        TextView tvPieChartType = (TextView) balanceView.findViewById(R.id.tv_type);
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        // One colour per slice, in the same order as the entries.
        int[] colors = new int[subListBeans.size()];
        //管理默认选中
        int defaultHighIndex = 0;

        // The default slice index starts at 0 and ends as the last slice whose name is in the
        // green group; with no such slice, slice 0 is used.
        for (int i = 0; i < subListBeans.size(); i++) {
            final String pieName = subListBeans.get(i).getText();
            // Only cards titled "运营时间占比" or "空运行油耗占比" attach the remark as entry data; the two pie
            // cards built in buildChartLayout are titled otherwise, so their entries carry no
            // remark.
            if (TextUtils.equals(tvPieChartType.getText().toString(), "运营时间占比") || TextUtils.equals(tvPieChartType.getText().toString(), "空运行油耗占比")) {
                pieEntries.add(new PieEntry(subListBeans.get(i).getProportion(), pieName, subListBeans.get(i).getRemark() + ""));
            } else {
                pieEntries.add(new PieEntry(subListBeans.get(i).getProportion(), pieName));
            }
            // Green marks the economical or effective slice, golden the low or idle slice, orange
            // high speed or parking, red over-speed, and any other name gets grey.
            if (TextUtils.equals(pieName, "经济车速") || TextUtils.equals(pieName, "有效运行油耗")
                    || TextUtils.equals(pieName, "有效运行时间") || TextUtils.equals(pieName, "经济转速")) {
                colors[i] = ContextCompat.getColor(this, R.color.green);
                defaultHighIndex = i;
            } else if (TextUtils.equals(pieName, "低速车速") || TextUtils.equals(pieName, "空运行油耗")
                    || TextUtils.equals(pieName, "空运行时间") || TextUtils.equals(pieName, "低速转速")) {
                colors[i] = ContextCompat.getColor(this, R.color.golden);
            } else if (TextUtils.equals(pieName, "高速车速") || TextUtils.equals(pieName, "停车时间")
                    || TextUtils.equals(pieName, "高速转速")) {
                colors[i] = ContextCompat.getColor(this, R.color.orange);
            } else if (TextUtils.equals(pieName, "超速车速") || TextUtils.equals(pieName, "超速转速")) {
                colors[i] = ContextCompat.getColor(this, R.color.text_red);
            } else {
                colors[i] = ContextCompat.getColor(this, R.color.text_gray);
            }
        }
        PieDataSet dataSet = new PieDataSet(pieEntries, "");
        dataSet.c(3f);
        dataSet.d(5f);
        dataSet.setColors(colors);
        dataSet.a(false);
        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new com.github.mikephil.charting.c.g());
        pieData.a(11f);
        pieData.b(Color.WHITE);
        pieChart.setData(pieData);
        // Uses the index found in the loop so the green slice is the one picked by default.
        pieChart.a(defaultHighIndex, 0, true);

        // Only a "运营时间占比" card uses the two-line run-time trend; every other pie card gets the
        // one-line trend from buildTrendText.
        if (TextUtils.equals("运营时间占比", tvPieChartType.getText().toString())) {
            showRunTimeTrend(balanceView, overview);
        } else {
            setBottomTrendText(balanceView, buildTrendText(overview.getStatisticsDimensions(), overview.getCompare(), overview.getRingThan()));
        }


        // A pie without slices has no centre text.
        if (pieEntries.isEmpty()) {
            pieChart.setCenterText("");
            pieChart.invalidate();
            return;
        }
        // The remark counts only when the default entry has data whose text is not empty.
        boolean hasRemark = false;
        if (pieEntries.get(defaultHighIndex).h() != null && !TextUtils.isEmpty(pieEntries.get(defaultHighIndex).h().toString())) {
            hasRemark = true;
        }
        Spannable centerText = buildCenterText(hasRemark, pieEntries.get(defaultHighIndex).a() + "", pieEntries.get(defaultHighIndex).h() == null ? "" : pieEntries.get(defaultHighIndex).h().toString());
        pieChart.setCenterText(centerText);
        pieChart.invalidate();

    }

    /**
     * With a remark, for example "A" and "40.0", the text is "A\n40.0%": the remark is black at
     * 1.2x size and the rest green at 1.5x. Without a remark, "40.0%" is all green at 1.5x.
     */
    private Spannable buildCenterText(boolean hasRemark, String pieValue, String remark) {
        Spannable centerText;
        if (hasRemark) {
            String text = remark + "\n" + pieValue + "%";
            centerText = TextSpanUtils.buildColoredText(text, ContextCompat.getColor(this, R.color.normal_black), 0, remark.length());
            centerText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.green)), remark.length(), text.length(), 0);
            centerText.setSpan(new RelativeSizeSpan(1.2f), 0, remark.length(), 0);
            centerText.setSpan(new RelativeSizeSpan(1.5f), remark.length(), text.length(), 0);
        } else {
            String text = pieValue + "%";
            centerText = TextSpanUtils.buildColoredText(text, ContextCompat.getColor(this, R.color.green), 0, text.length());
            centerText.setSpan(new RelativeSizeSpan(1.5f), 0, text.length(), 0);
        }
        return centerText;
    }

    private void setBottomTrendText(View chartView, Spannable spannable) {
        TextView tvTend = chartView.findViewById(R.id.tv_trend);
        tvTend.setText(spannable);
    }

    /**
     * Hides the one-line trend, shows the run-time block, wires the help icon to the bubble popup,
     * and builds a two-line text from the overview.
     */
    public void showRunTimeTrend(View balanceView, PieOverviewBean overview) {
        TextView tvTend = balanceView.findViewById(R.id.tv_trend);
        tvTend.setVisibility(View.GONE);
        ((LinearLayout) balanceView.findViewById(R.id.llay_run_time)).setVisibility(View.VISIBLE);
        ImageView imgProblem = balanceView.findViewById(R.id.img_problem);
        imgProblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showUpPop(view);
            }
        });
        TextView tvBottomTendText = (TextView) balanceView.findViewById(R.id.tv_bot_trend);
        //趋势图片
        Drawable riseDrawable = trendIcon(overview.getCompare());
        int tendTextColor = trendColor(overview.getCompare());
        // With a proportion of 30 this is "空运行占比30%", 8 characters long, and is coloured black as
        // the first line.
        String startSpan = "空运行占比" + overview.getEmptyWorkProportion() + "%";
        String space = "\n";
        String expend = "比" + periodLabel(overview.getStatisticsDimensions());
        String vehicleValue = "上升" + overview.getRingThan() + "%";
        String org = "企业均值" + overview.getThisOrg() + "%";
        // The image span replaces the two characters "上升" at the start of vehicleValue with the
        // trend icon.
        final int iconSize = 2;
        // With the 8-character first line, the newline and "比上月", vehicleValue starts at index 12.
        String totalTrendText = startSpan + space + expend + vehicleValue + org;
        Spannable spanner = Spannable.Factory.getInstance().newSpannable(totalTrendText);
        spanner.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.normal_black)), 0, startSpan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // For the example above the icon covers indexes 12 to 14, the "上升" characters.
        spanner.setSpan(new ImageSpan(riseDrawable, ImageSpan.ALIGN_BASELINE), startSpan.length() + space.length() + expend.length(),
                startSpan.length() + space.length() + expend.length() + iconSize, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The trend colour covers the rest of vehicleValue: for ringThan 5, "上升5%" is 4 characters
        // long, so indexes 14 to 16 ("5%") are coloured; the "企业均值" part keeps the default style.
        spanner.setSpan(new ForegroundColorSpan(tendTextColor), startSpan.length() + space.length() + expend.length() + iconSize,
                startSpan.length() + space.length() + expend.length() + vehicleValue.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvBottomTendText.setText(spanner);
    }


    /**
     * 处理View引用绑定
     */
    @Override
    protected View getStatusTargetView() {
        // Binding must come before initMenu, which hands contentView to the menu builder; the
        // returned contentView is the view this screen reports as its status target.
        bindContentViews();
        initMenu();
        return contentView;
    }

    /**
     * Sets statistic_analysis_empty as the status layout's empty layout.
     */
    @Override
    public void showLoading() {
        getStatusLayout().setEmptyLayout(R.layout.statistic_analysis_empty);
    }
}
