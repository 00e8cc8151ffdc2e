/*
 * Shows fleet statistics for an organisation, optionally narrowed to a brand, a vehicle and a time
 * period, as overview figures, line charts and pie charts. Four drop-down tabs (organisation,
 * brand, vehicle, time) edit two shared objects. selParam drives the filter lists, their
 * highlighting and reload flags, and statisticParam is what getQueryParams hands to the statistics
 * request. getStatusTargetView inflates the content and builds the menu. handleArguments then
 * reads intent extras, starts loading organisations and dimensions, and adds the chart cards.
 * Presenter results return through the show* callbacks: showContacts chains brand and vehicle
 * loads, and showStatistics refills each chart that has data.
 */
package com.wellador.org.ff.toolbox.statisticanalysis;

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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.LogUtil;
import com.wellador.org.ff.common.Selectorg.OrgItem;
import com.wellador.org.ff.common.Selectorg.OrgSelectListener;
import com.wellador.org.ff.common.Selectorg.OrgSelectorView;
import com.wellador.org.ff.common.Selectorg.SelectionCallback;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.adapter.CommonRecyclerAdapter;
import com.wellador.org.ff.common.adapter.CommonViewHolder;
import com.wellador.org.ff.common.util.DensityUtils;
import com.wellador.org.ff.common.util.TextSpanUtils;
import com.wellador.org.ff.common.util.UserSettings;
import com.wellador.org.ff.common.view.BubbleRelativeLayout;
import com.wellador.org.ff.common.view.CommonPopupWindow;
import com.wellador.org.ff.common.view.DropDownMenu;
import com.wellador.org.ff.common.view.wheelview.WheelView;
import com.wellador.org.ff.contactperson.bean.ContactsBean;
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

import zhy.com.highlight.HighLight;
import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.position.OnBottomPosCallback;
import zhy.com.highlight.shape.RectLightShape;

public class StatisticAnalysisActivity extends MvpLecActivity implements StatisticsDetailView {

    /**
     * Bound menu hosting the four filter tabs; readIntentExtras, the adapters and the selection
     * callbacks all write tab labels through it, so it must be bound before any of them run.
     */
    @BindView(R.id.drop_down_menu)
    DropDownMenu dropDownMenu;


    /**
     * Guide overlay over the right header button; kept in a field because its layout callback and
     * its click handler both refer back to it after construction.
     */
    HighLight highlight;


    /**
     * Created in handleArguments; the pie selection listener formats the tapped value with it,
     * giving exactly one fraction digit and comma grouping, for example 12345.67 becomes
     * "12,345.7" and 0.5 stays "0.5".
     */
    protected DecimalFormat decimalFormat;


    private View contentView;
    private TextView vehicleCountText;
    private TextView mileageText;
    private TextView runTimeText;
    private TextView fuelText;


    /**
     * Intent extras; each is null when its extra is absent, and orgId and vehicleId seed both
     * parameter objects in readIntentExtras.
     */
    private String vehicleId;
    private String orgId;
    private String orgName;
    private String vehicleName;


    private OrgSelectorView orgSelector;
    /**
     * Loader callback created by the organisation selector; showContacts feeds the first level of
     * organisations into it with index 0.
     */
    private OrgSelectListener.OrgsLoadedCallback orgItemsSetter;
    private StatisticsView brandPopup;
    private StatisticsView vehiclePopup;
    private CommonRecyclerAdapter brandAdapter;
    private CommonRecyclerAdapter vehicleAdapter;
    /**
     * Label of the chosen time option, forwarded to the comparison screen; it stays null until
     * showDimensions or the time popup's confirm button sets it.
     */
    private String selectedTime;

    private WheelView dimensionWheel;
    private WheelView optionWheel;


    /**
     * Backs the dimension wheel; set only by showDimensions with a non-empty list, and the wheel's
     * selected index is read against it on confirm.
     */
    private List<StatisticsDimensionsBean.DimensionsBean> dimensionList;
    /**
     * Options of the dimension last chosen, either by default in showDimensions or on the wheel,
     * so the option wheel's index refers into this list.
     */
    private List<StatisticsDimensionsBean.DimensionsBean.OptionsBean> optionList;


    private DropDownContentBuilder dropMenuAdapter;
    private CommonPopupWindow upPopup;
    /**
     * The statistics request reads this object through getQueryParams, so a filter change only
     * affects the numbers once it has been copied here as well as into selParam.
     */
    private StatistisAnalysisParam statisticParam = new StatistisAnalysisParam();
    /**
     * Filter-side state: the current org, brand and vehicle ids, the org level id, the "(本部)"
     * flag, and the per-tab loaded flags that decide whether opening a tab or closing the menu
     * reloads a list.
     */
    private StatisticAnalysisSelParam selParam = new StatisticAnalysisSelParam();

    private final int chartIndexMileage = 0;
    private final int chartIndexRunTime = 1;
    private final int chartIndexSpare = 2;
    private final int chartIndexFuel = 3;
    private final int chartIndexSpareSecond = 4;
    private final int chartIndexVehicleSpeed = 5;
    private final int chartIndexEngineSpeed = 6;
    /**
     * Chart cards by slot. buildChartViews fills slots 0, 1, 3, 5 and 6, and the bind methods read
     * those same slots, so the two must change together.
     */
    private View[] chartViews = new View[7];

    public StatisticAnalysisActivity() {

    }

    /**
     * Positions compared against the index the menu reports on tab clicks and passed to
     * setTabTextAt; they must stay in step with the order in which initDropDownMenu adds the four
     * tabs.
     */
    final int tabOrg = 0, tabBrand = 2, tabVehicle = 4, tabTime = 6;

    @Override
    public BasePresenter2 createPresenter() {
        return newPresenter();
    }

    private void initOrgSelector() {
        orgSelector = new OrgSelectorView(this);
        orgItemsSetter = orgSelector.createLoadCallback();
        // On each level pick, the chosen org becomes the filter, and its children, if any, are
        // offered as the next level.
        orgSelector.setListener(new OrgSelectListener() {
            @Override
            public void onOrgSelected(int layer, final OrgItem currentOrg,
                                      final OrgSelectListener.OrgsLoadedCallback callback) {
                ContactsBean orgBean = (ContactsBean) currentOrg.getData();
                applyOrgSelection(currentOrg.getId(), orgBean == null ? "" : orgBean.getUuid());
                // Children become items with ids 0 to n-1 from toSelectItems. The org itself is
                // prepended as a "(本部)" item with id -1, which applyOrgSelection treats as the
                // oneSelf case. A leaf org, or an item without a ContactsBean, gets an empty next
                // level.
                if (orgBean != null && orgBean.getChildrenOrg() != null
                        && orgBean.getChildrenOrg().size() > 0) {
                    List<OrgItem> items = toSelectItems(orgBean.getChildrenOrg());
                    String orgOneself = StringUtils.nullToEmpty(orgBean.getOrgName()) + "(本部)";
                    items.add(0, createSelectItem(orgOneself, -1, buildOrgBean(orgBean.getOrgName(),orgBean.getSrcOrgId())));
                    callback.onOrgsLoaded(items, -1);
                } else {
                    callback.onOrgsLoaded(Collections.emptyList(), -1);
                }
                // The tab shows the picked item's name, including the "(本部)" suffix when that
                // entry was picked.
                dropDownMenu.setTabTextAt(tabOrg, currentOrg.getName());
            }
        });

        orgSelector.setSelectionListener(new SelectionCallback() {
            @Override
            public void onSelectionDone(ArrayList<OrgItem> result) {
                // Names of all picked levels joined with trailing spaces, for example two levels
                // give "A B ", shown in a toast after the menu is closed.
                String s = "";
                for(OrgItem item : result) {
                    s += item.getName() + " ";
                }
                dropDownMenu.closeMenu();
                Toast.makeText(StatisticAnalysisActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Bean for the "(本部)" entry. It has no children, so picking it yields an empty next level in
     * onOrgSelected.
     */
    private ContactsBean buildOrgBean(String orgName,String orgId) {
        ContactsBean bean = new ContactsBean();
        bean.setOrgName(StringUtils.nullToEmpty(orgName));
        bean.setChildrenOrg(null);
        bean.setSrcOrgId(orgId);
        // The selection reads the uuid, so the "(本部)" entry carries the org's id there too.
        bean.setUuid(orgId);
        return bean;
    }

    /**
     * Ids are list positions, so they are unique only within one level, and the "(本部)" id -1 never
     * collides with them.
     */
    private List<OrgItem> toSelectItems(List<ContactsBean> source) {
        List<OrgItem> result = new ArrayList<>();
        int index = 0;
        for (ContactsBean item : source) {
            result.add(createSelectItem(item.getOrgName(), index++, item));
        }
        return result;
    }

    /**
     * Item that returns the name, id and data captured at creation; nothing about it changes
     * afterwards.
     */
    private OrgItem createSelectItem(final String name, final int id, final Object data) {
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
     * Records an org pick in both parameter objects. For example, picking the third child sets
     * orgPreId 2 and oneSelf "false", and picking "(本部)" sets orgPreId -1 and oneSelf "true".
     * Either way, the brand and vehicle filters return to "all" and both lists are marked for
     * reload.
     */
    private void applyOrgSelection(int orgPreId, String orgUuid) {
        // Don't apply duplicate parameter.
        if (TextUtils.equals(orgUuid, selParam.getOrgId())
                && selParam.getOrgPreId() == orgPreId) {
            return;
        }

        if (orgPreId == -1) {
            selParam.setOneSelf("true");
            statisticParam.setOneSelf("true");
        } else {
            selParam.setOneSelf("false");
            statisticParam.setOneSelf("false");
        }
        selParam.setOrgId(orgUuid);
        statisticParam.setOrgId(orgUuid);

        selParam.setOrgPreId(orgPreId);
        // Clearing these flags makes onMenuClosed and the tab clicks reload brands and vehicles
        // for the new org. Both filters and their tab labels reset to "all".
        selParam.setLoadVehicleSucced(false);
        selParam.setLoadBrandSucced(false);
        selParam.setVehicleId("");
        statisticParam.setVehicleId("");
        selParam.setBrandId("");
        statisticParam.setBrandId("");

        dropDownMenu.setTabTextAt(tabVehicle, "全部车辆");
        dropDownMenu.setTabTextAt(tabBrand, "全部品牌");
    }


    /**
     * Brand tab content; initBrandAdapter must run first because the adapter field's current value
     * is attached here.
     */
    private View createBrandPopup() {
        brandPopup = new StatisticsView(this);
        brandPopup.setFixedSize(true);
        brandPopup.setLayoutManager(new LinearLayoutManager(this));
        brandPopup.setAdapter(brandAdapter);
        return brandPopup.getView();
    }


    /**
     * Starts empty, and showBrands replaces the data. Each row is coloured kumquat when its id
     * equals selParam's brand id and black otherwise, so the "all" row with id "" is highlighted
     * while no brand is chosen.
     */
    private void initBrandAdapter() {
        brandAdapter = new CommonRecyclerAdapter<BrandBean>(this,
                R.layout.layout_sel_pop_text_statistic, Collections.<BrandBean>emptyList()) {
            @Override
            public void convert(CommonViewHolder holder, final BrandBean item, int pos) {
                TextView selText = (TextView) holder.findView(R.id.tv_textview);
                if (TextUtils.equals(selParam.getBrandId(), item.getBrandId())) {
                    selText.setTextColor(ContextCompat.getColor(selText.getContext(),
                            R.color.text_light_kumquat_color));
                } else {
                    selText.setTextColor(ContextCompat.getColor(selText.getContext(),
                            R.color.normal_black));
                }
                holder.setText2(R.id.tv_textview, item.getText());
                // A click applies the brand, rebinds every row so the highlight moves, labels the
                // tab with the brand text and closes the menu.
                selText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectBrand(item.getBrandId());
                        brandAdapter.notifyDataSetChanged();
                        dropDownMenu.setTabText(item.getText());
                        dropDownMenu.closeMenu();
                    }
                });
            }
        };
    }

    private void selectBrand(String selId) {
        // Re-selecting the current brand is ignored. A new brand resets the vehicle filter and its
        // tab to "all vehicles", and the vehicle list reloads for the brand.
        if (TextUtils.equals(selId, selParam.getBrandId())) {
            return;
        }
        dropDownMenu.setTabTextAt(tabVehicle, "全部车辆");
        selParam.setVehicleId("");
        statisticParam.setVehicleId("");
        selParam.setLoadVehicleSucced(false);
        selParam.setBrandId(selId);
        Log.e("BrandId", "selId:" + selParam.getBrandId());
        statisticParam.setBrandId(selId);
    }

    private View createVehiclePopup() {
        vehiclePopup = new StatisticsView(this);
        vehiclePopup.setFixedSize(true);
        vehiclePopup.setLayoutManager(new LinearLayoutManager(this));
        vehiclePopup.setAdapter(vehicleAdapter);
        return vehiclePopup.getView();
    }


    /**
     * Same row binding as the brand list, matched on vehicle id, so the "all vehicles" row with id
     * "" is highlighted while no vehicle is chosen.
     */
    private void initVehicleAdapter() {
        vehicleAdapter = new CommonRecyclerAdapter<SimpleVehicleBean>(this,
                R.layout.layout_sel_pop_text_statistic, Collections.<SimpleVehicleBean>emptyList()) {
            @Override
            public void convert(CommonViewHolder holder, final SimpleVehicleBean item, int pos) {
                TextView selText = (TextView) holder.findView(R.id.tv_textview);
                if (TextUtils.equals(selParam.getVehicleId(), item.getVehicleId())) {
                    selText.setTextColor(ContextCompat.getColor(selText.getContext(),
                            R.color.text_light_kumquat_color));
                } else {
                    selText.setTextColor(ContextCompat.getColor(selText.getContext(),
                            R.color.normal_black));
                }
                holder.setText2(R.id.tv_textview, item.getText());
                selText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectVehicle(item.getVehicleId());
                        vehicleAdapter.notifyDataSetChanged();
                        dropDownMenu.setTabText(item.getText());
                        dropDownMenu.closeMenu();
                    }
                });
            }
        };
    }

    /**
     * Unlike selectBrand, there is no duplicate check and no reset of other filters; the id goes
     * straight into both parameter objects, and "" stands for all vehicles.
     */
    private void selectVehicle(String selId) {
        selParam.setVehicleId(selId);
        statisticParam.setVehicleId(selId);
    }


    /**
     * Time tab content: a dimension wheel at 40% of the width, an option wheel at 60%, and a
     * confirm button that writes the choice into statisticParam only.
     */
    private View createTimePopup() {
        View popup = LayoutInflater.from(this).inflate(R.layout.popup_sel_quarter, null);
        LinearLayout contentLay = (LinearLayout) popup.findViewById(R.id.llay_sel);
        Button confirmBtn = popup.findViewById(R.id.btn_confirm);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both indexes are checked against the current lists, so a confirm before
                // showDimensions has filled them only closes the menu. A confirm changes only
                // statisticParam; selParam keeps no time state.
                int optionIndex = optionWheel.getSelectedIndex();
                int dimensionIndex = dimensionWheel.getSelectedIndex();
                if (optionList != null && optionList.size() > optionIndex) {
                    selectedTime = optionList.get(optionIndex).getText();
                    dropDownMenu.setTabText(optionList.get(optionIndex).getText());
                    statisticParam.setStartDate(optionList.get(optionIndex).getStartDate());
                }
                if (dimensionList != null && dimensionList.size() > dimensionIndex) {
                    statisticParam.setStatisticsDimensions(dimensionList.get(dimensionIndex).getDimensions());
                }
                dropDownMenu.closeMenu();
            }
        });
        dimensionWheel = createWheelView();
        optionWheel = createWheelView();
        contentLay.addView(dimensionWheel, new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.4f));
        contentLay.addView(optionWheel, new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.6f));
        // Moving the dimension wheel swaps optionList and resets the option wheel to its first
        // item. Nothing is written to the parameters until confirm is pressed.
        dimensionWheel.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onItemSelected(int index) {
                if (dimensionList != null && index < dimensionList.size()) {
                    // Update option list.
                    optionList = dimensionList.get(index).getOptions();
                    if (optionList != null && optionList.size() > 0) {
                        String[] optionText = new String[optionList.size()];
                        for (int i = 0; i < optionList.size(); i++) {
                            optionText[i] = optionList.get(i).getText();
                        }
                        optionWheel.setItems(optionText, optionText[0]);
                    }
                }
            }
        });
        return popup;
    }

    /**
     * Shared styling for both time wheels: default typeface at size 14, black outer items, a
     * kumquat centre item and a grey divider of thickness 1.
     */
    protected WheelView createWheelView() {
        Typeface font = Typeface.DEFAULT;
        float textSize = 14.0f;
        int textColorOut = ContextCompat.getColor(this, R.color.normal_black);
        int textColorCenter = ContextCompat.getColor(this, R.color.text_light_kumquat_color);
        WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();
        dividerConfig.setColor(ContextCompat.getColor(this, R.color.line_gery));
        dividerConfig.setRatio(0.0f);
        dividerConfig.setThick(1.0f);

        WheelView wheelView = new WheelView(this);
        wheelView.setLineSpaceMultiplier(2.0f);
        wheelView.setTextPadding(-1);
        wheelView.setTextSize(textSize);
        wheelView.setTypeface(font);
        wheelView.setTextColor(textColorOut, textColorCenter);
        wheelView.setDividerConfig(dividerConfig);
        wheelView.setOffset(3);
        wheelView.setCycleDisable(true);
        wheelView.setUseWeight(true);
        wheelView.setTextSizeAutoFit(true);
        return wheelView;
    }

    /**
     * Order matters: the three init calls create the selector and the adapters that the tab popups
     * below attach. contentView must already be inflated by findHeaderViews before setContentView
     * and build.
     */
    private void initDropDownMenu() {
        initOrgSelector();
        initBrandAdapter();
        initVehicleAdapter();


        dropMenuAdapter = new DropDownContentBuilder(dropDownMenu, this);
        dropMenuAdapter.addViewTab("全部组织", orgSelector.getView());
        dropMenuAdapter.addViewTab("全部品牌", createBrandPopup());
        dropMenuAdapter.addViewTab("全部车辆", createVehiclePopup());
        dropMenuAdapter.addViewTab("选择时间", createTimePopup());
        dropDownMenu.setCloseMenuListener(
                new DropDownMenu.CloseMenuListener() {
                    @Override
                    public void onMenuClosed() {
                        // Closing the menu retries any vehicle or brand list not yet loaded for
                        // selParam, then always asks the presenter for statistics, so every close
                        // refreshes the charts.
                        if (!selParam.isLoadVehicleSucced()) {
                            ((StatisticsPresenter) getPresenter()).loadSimpleVehicles(selParam.getMapParam());
                        }
                        if (!selParam.isLoadBrandSucced()) {
                            ((StatisticsPresenter) getPresenter()).loadBrands(selParam.getMapParam());
                        }
                        ((StatisticsPresenter) getPresenter()).loadStatistics();
                    }
                }
        );
        dropDownMenu.setTableOnClickListener(
                new DropDownMenu.OnTableClickListener() {
                    @Override
                    public void onTableClick(View currentTable, int position) {
                        // Opening a tab loads its list only while the matching flag is false. The
                        // brand and vehicle tabs first show progress and clear stale rows, so an
                        // earlier org's list is not shown meanwhile.
                        switch (position) {
                            case tabBrand:
                                if (!selParam.isLoadBrandSucced()) {
                                    brandPopup.showProgress();
                                    brandAdapter.setData(Collections.emptyList());
                                    ((StatisticsPresenter) getPresenter()).loadBrands(selParam.getMapParam());
                                }
                                break;
                            case tabVehicle:
                                if (!selParam.isLoadVehicleSucced()) {
                                    vehiclePopup.showProgress();
                                    vehicleAdapter.setData(Collections.emptyList());
                                    ((StatisticsPresenter) getPresenter()).loadSimpleVehicles(selParam.getMapParam());
                                }
                                break;
                            case tabTime:
                                if (!selParam.isLoadTimeSucced()) {
                                    ((StatisticsPresenter) getPresenter()).loadDimensions();
                                }
                                break;
                            case tabOrg:
                                if (!selParam.isLoadOrgSucced()) {
                                    ((StatisticsPresenter) getPresenter()).loadContacts();
                                }
                                break;
                        }
                    }
                }
        );
        dropMenuAdapter.setContentView(contentView);
        dropMenuAdapter.build();
    }

    /**
     * Plain presenter returned by createPresenter; the casts to StatisticsPresenter elsewhere rely
     * on this.
     */
    public StatisticsPresenter newPresenter() {
        StatisticsPresenter presenter = new StatisticsPresenter();
        return presenter;
    }

    /**
     * The format is created first so the pie listener can use it. readIntentExtras writes tab
     * labels and buildChartViews adds into contentView, so both need the menu and contentView set
     * up by getStatusTargetView.
     */
    @Override
    public void handleArguments(Bundle data) {
        decimalFormat = new DecimalFormat("###,###,##0.0");

        setRightText("对比");
        setEmptyLayout(R.layout.activity_custom_status_layout);
        readIntentExtras();
        setTitleText("统计分析");


        hideLoading();
        loadInitialData();
        buildChartViews();
        // The guide is shown on every start until its "known" image has been tapped once; the flag
        // lives in UserSettings.
        if (!UserSettings.getInstance().isHighlightShown()) {
            showHighlightGuide();
        }
    }

    /**
     * The highlight is attached in the layout callback, and the header button is its target.
     * Tapping the "known" image stores the flag and removes the overlay.
     */
    public void showHighlightGuide() {
        highlight = new HighLight(this)
                .autoRemove(false)
                .intercept(false)
                .setOnLayoutCallback(new HighLightInterface.OnLayoutCallback() {
                    @Override
                    public void onLayouted() {
                        // Show highlighting.
                        highlight.addHighLight(R.id.btn_header_title_right, R.layout.activity_info_known,
                                new OnBottomPosCallback(),
                                new RectLightShape());
                        highlight.show();
                        ((ImageView) highlight.getHightLightView().findViewById(R.id.iv_known))
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Hide highlighting.
                                        UserSettings.getInstance().setHighlightShown(true);
                                        highlight.remove();
                                    }
                                });
                    }
                });
    }

    /**
     * Opens the comparison screen with the current dimension, start date and period label. The
     * first two are passed as "" when null, while time is passed as it is and may be null before
     * dimensions load.
     */
    @Override
    public void onRightClick() {
        Bundle b = new Bundle();
        b.putString("dimensions", StringUtils.nullToEmpty(statisticParam.getStatisticsDimensions()));
        b.putString("startTime", StringUtils.nullToEmpty(statisticParam.getStartData()));
        b.putString("time",selectedTime);
        navigateWithBundle(SelecterComparisonVehicleActivity.class, b);
    }

    /**
     * Shows a loading status, then requests organisations and time dimensions; their callbacks
     * chain the brand, vehicle and statistics loads.
     */
    private void loadInitialData() {
        showEmpty("加载中...");
        ((StatisticsPresenter) getPresenter()).loadContacts();
        ((StatisticsPresenter) getPresenter()).loadDimensions();
    }

    /**
     * Without a Bundle, both parameter objects keep their defaults. With one, the vehicle and org
     * ids go into both objects and their names into the tab labels. A vehicle id here also stops
     * showContacts from replacing the org with the first one.
     */
    private void readIntentExtras() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            vehicleId = b.getString("vehicle_id");
            orgId = b.getString("org_id");
            orgName = b.getString("org_name");
            vehicleName = b.getString("vehicle_name");
            // Set filter initial value.
            selParam.setOrgId(orgId);
            selParam.setVehicleId(vehicleId);
            // Set statistics initial value.
            statisticParam.setVehicleId(vehicleId);
            statisticParam.setOrgId(orgId);
            // Set title initial value.
            dropDownMenu.setTabTextAt(tabOrg, orgName);
            dropDownMenu.setTabTextAt(tabVehicle, vehicleName);
        }
    }

    /**
     * Inflates contentView and builds the menu around it, returning contentView to the base class.
     */
    @Override
    protected View getStatusTargetView() {
        findHeaderViews();
        initDropDownMenu();
        return contentView;
    }

    /**
     * Base-class load hook; requests statistics only, without reloading any filter list.
     */
    @Override
    protected void loadData() {
        ((StatisticsPresenter) getPresenter()).loadStatistics();
    }

    /**
     * The loaded flag is set even for a null or empty list, so the org tab will not retry, and
     * such a result starts no further loads. Otherwise, the first level goes to the selector, and
     * brands and vehicles load with statisticParam. Statistics follow when isLoadDetails allows.
     */
    @Override
    public void showContacts(List<ContactsBean> contacts) {
        selParam.setLoadOrgSucced(true);
        if (contacts != null && contacts.size() > 0) {
            List<OrgItem> firstOrg = toSelectItems(contacts);
            orgItemsSetter.onOrgsLoaded(firstOrg, 0);
            // Set the first org as default params if there is no vehicle in intent extras
            if (TextUtils.isEmpty(statisticParam.getVehicleId())) {
                statisticParam.setOrgId(((ContactsBean) firstOrg.get(0).getData()).getUuid());
                selParam.setOrgId(((ContactsBean) firstOrg.get(0).getData()).getUuid());
                String name;
                if (firstOrg.get(0) != null && firstOrg.get(0).getName() != null) {
                    name = firstOrg.get(0).getName();
                    dropDownMenu.setTabTextAt(tabOrg, name);
                } else {
                    dropDownMenu.setTabTextAt(tabOrg, "暂无组织名称");
                }
            }

            ((StatisticsPresenter) getPresenter()).loadBrands(statisticParam.getMapParam());
            ((StatisticsPresenter) getPresenter()).loadSimpleVehicles(statisticParam.getMapParam());
            if (statisticParam.isLoadDetails()) {
                // NOTE: Call loadStatistics() at the last.
                ((StatisticsPresenter) getPresenter()).loadStatistics();
            }
        }
    }

    /**
     * A non-empty list gets an "all brands" entry with id "" at position 0, inserted into the list
     * passed in, and the brand filter resets to it. A null or empty list leaves the flag false, so
     * the next tab open or menu close retries.
     */
    @Override
    public void showBrands(List<BrandBean> brands) {
        if (brands != null && brands.size() > 0) {
            BrandBean allBrand = new BrandBean();
            allBrand.setBrandId("");
            allBrand.setText("全部品牌");
            brands.add(0, allBrand);
            // It'll be used when request statistics data, so it'll only be true loaded successfully.
            selParam.setLoadBrandSucced(true);
            selParam.setBrandId(allBrand.getBrandId());
            brandAdapter.setData(brands);
        } else {
            brandPopup.showRemind("该组织配制品牌");
        }
    }

    @Override
    public void showSimpleVehicles(List<SimpleVehicleBean> vehicles) {
        if (vehicles != null && vehicles.size() > 0) {
            // The count uses the size before the "all vehicles" entry is inserted, so 12 vehicles
            // give "统计车辆12台 部分数据不完整车辆未统计".
            String vs = MessageFormat.format("统计车辆{0}台 部分数据不完整车辆未统计", vehicles.size());
            vehicleCountText.setText(vs);
            SimpleVehicleBean allVehicle = new SimpleVehicleBean();
            allVehicle.setText("全部车辆");
            allVehicle.setVehicleId("");
            vehicles.add(0, allVehicle);
            // It'll be used when request statistics data, so it'll only be true loaded successfully.
            selParam.setLoadVehicleSucced(true);
            // After a reload the vehicle filter keeps the vehicle the statistics are for, else
            // falls back to "all", the empty id.
            selParam.setVehicleId(TextUtils.isEmpty(statisticParam.getVehicleId()) ? allVehicle.getVehicleId() : statisticParam.getVehicleId());
            vehicleAdapter.setData(vehicles);
        } else {
            // For a null or empty list, the flag stays false so the list reloads later, and the
            // count line reads 0.
            vehiclePopup.showRemind("该组织没有统计车辆");
            String vs = MessageFormat.format("统计车辆{0}台 部分数据不完整车辆未统计",
                    vehicles == null ? 0 : vehicles.size());
            vehicleCountText.setText(vs);
        }
    }

    @Override
    public void showDimensions(StatisticsDimensionsBean statisticsDimensionsBean) {
        // Only a non-empty dimension list marks time as loaded and sets defaults. Otherwise
        // nothing changes, and opening the time tab requests dimensions again.
        if (statisticsDimensionsBean != null
                && statisticsDimensionsBean.getDimensions() != null
                && statisticsDimensionsBean.getDimensions().size() > 0) {
            // It'll be used when request statistics data, so it'll only be true loaded successfully.
            selParam.setLoadTimeSucced(true);
            dimensionList = statisticsDimensionsBean.getDimensions();
            String[] dimensionLabel = new String[dimensionList.size()];
            // The default is the dimension labelled "月". If several match, the last wins, and with
            // none the first is used. For example, labels "年", "季度", "月" select index 2.
            int defaultSel = 0;
            for (int i = 0; i < dimensionList.size(); i++) {
                dimensionLabel[i] = dimensionList.get(i).getDimensionsText();
                if (TextUtils.equals("月", dimensionLabel[i])) {
                    defaultSel = i;
                }
            }
            dimensionWheel.setItems(dimensionLabel, dimensionLabel[defaultSel]);
            statisticParam.setStatisticsDimensions(dimensionList.get(defaultSel).getDimensions());
            // Init option
            optionList = dimensionList.get(defaultSel).getOptions();
            // The first option becomes the start date, the time tab label and selectedTime; a
            // dimension without options leaves all three unchanged.
            if (optionList != null && optionList.size() > 0) {
                String[] optionLabel = new String[optionList.size()];
                for (int j = 0; j < optionList.size(); j++) {
                    optionLabel[j] = optionList.get(j).getText();
                }
                optionWheel.setItems(optionLabel, optionLabel[0]);
                statisticParam.setStartDate(optionList.get(0).getStartDate());
                selectedTime=optionList.get(0).getText();
                dropDownMenu.setTabTextAt(tabTime, optionList.get(0).getText());
            }
            if (statisticParam.isLoadDetails()) {
                ((StatisticsPresenter) getPresenter()).loadStatistics();
            }
        }
    }

    /**
     * The statistics query is built from statisticParam alone, so selParam's loaded flags do not
     * reach it.
     */
    @Override
    public Map<String, Object> getQueryParams() {
        return statisticParam.getMapParam();
    }

    @Override
    public void showStatistics(StatisticsBean statistics) {
        // Each section is bound only when present, so a missing section leaves its chart showing
        // earlier data. The empty status layout is hidden at the end in every case.
        OverviewBean overview = statistics.getOverview();
        if (overview != null) {
            bindOverview(overview);
        }
        DrivenDistanceBean drivenDistance = statistics.getDrivenDistance();
        if (drivenDistance != null) {
            bindDrivenDistanceChart(drivenDistance);
        }
        WorkDurationBean workTime = statistics.getWorkDuration();
        if (workTime != null) {
            bindWorkDurationChart(workTime);
        }
        FuelConsumptionBean fuelConsumption = statistics.getFuelConsumption();
        if (fuelConsumption != null) {
            bindFuelChart(fuelConsumption);
        }
        EconomicalEngineSpeedProportionBean engineSpeed = statistics.getEconomicalEngineSpeedProportion();
        if (engineSpeed != null) {
            bindEngineSpeedChart(engineSpeed);
        }
        EconomicalVehicleSpeedProportionBean carSpeed = statistics.getEconomicalVehicleSpeedProportion();
        if (carSpeed != null) {
            bindVehicleSpeedChart(carSpeed);
        }
        hideEmpty();
    }

    /**
     * Sums are shown as plain string conversions without decimalFormat, and a missing section
     * shows "暂无".
     */
    private void bindOverview(OverviewBean overview) {
        OverviewBean.DistanceBean distanceOverview = overview.getDistance();
        if (distanceOverview != null) {
            String mileage = distanceOverview.getSum() + "";
            mileageText.setText(mileage);
        } else {
            mileageText.setText("暂无");
        }
        OverviewBean.FuelConsumptionBean fuelOverview = overview.getFuelConsumption();
        if (fuelOverview != null) {
            String fuel = fuelOverview.getSum() + "";
            fuelText.setText(fuel);
        } else {
            fuelText.setText("暂无");
        }
        OverviewBean.WorkDurationBean workOverview = overview.getWorkDuration();
        if (workOverview != null) {
            String runTime = workOverview.getSum() + "";
            runTimeText.setText(runTime);
        } else {
            runTimeText.setText("暂无");
        }
    }


    /**
     * Slot 5 is the vehicle speed pie added in buildChartViews.
     */
    private void bindVehicleSpeedChart(EconomicalVehicleSpeedProportionBean carSpeedBean) {
        List<PieSubListBean> pies = carSpeedBean.getSubList();
        fillPieChart(chartViews[5], pies, carSpeedBean.getOverview());
    }

    /**
     * Slot 6 is the engine speed pie added in buildChartViews.
     */
    private void bindEngineSpeedChart(EconomicalEngineSpeedProportionBean engineSpeed) {
        List<PieSubListBean> pies = engineSpeed.getSubList();
        fillPieChart(chartViews[6], pies, engineSpeed.getOverview());
    }

    /**
     * Fuel uses red rise and green decline icons, unlike the plain icons of the mileage and
     * run-time cards; the text colour still comes from getTrendColor. Slot 3 is the fuel card.
     */
    private void bindFuelChart(FuelConsumptionBean fuelConsumptionBean) {
        List<BarSubListBean> subListBeans = fuelConsumptionBean.getSubList();
        BarOverviewBean barOverviewBean = fuelConsumptionBean.getOverview();
        Spannable trendSpan = buildTrendText(barOverviewBean.getStatisticsDimensions(),
                barOverviewBean.getCompare(), barOverviewBean.getRingThan(),
                getRedRiseIcon(barOverviewBean.getCompare()));
        setTrendText(chartViews[3], trendSpan);
        LineChart chart = (LineChart) (chartViews[3].findViewById(R.id.line_chart));
        fillBarChart(chart, subListBeans);
    }


    /**
     * Slot 1 is the run-time card; its trend uses the plain rise and decline icons.
     */
    private void bindWorkDurationChart(WorkDurationBean workDurationBean) {
        BarOverviewBean overview = workDurationBean.getOverview();
        List<BarSubListBean> subLists = workDurationBean.getSubList();
        Spannable trendTvSpan = buildTrendText(overview.getStatisticsDimensions(),
                overview.getCompare(), overview.getRingThan(),
                getRiseDeclineIcon(overview.getCompare()));
        setTrendText(chartViews[1], trendTvSpan);
        LineChart chart = (LineChart) (chartViews[1].findViewById(R.id.line_chart));

        fillBarChart(chart, subLists);
    }

    /**
     * Slot 0 is the mileage card; its trend uses the plain rise and decline icons.
     */
    private void bindDrivenDistanceChart(DrivenDistanceBean drivenDistanceBean) {
        BarOverviewBean overview = drivenDistanceBean.getOverview();
        Spannable trendTvSpan = buildTrendText(overview.getStatisticsDimensions(),
                overview.getCompare(), overview.getRingThan(),
                getRiseDeclineIcon(overview.getCompare()));
        setTrendText(chartViews[0], trendTvSpan);
        LineChart chart = (LineChart) (chartViews[0].findViewById(R.id.line_chart));
        LogUtil.logDebug("bar:" + chartViews[0].findViewById(R.id.line_chart) + " pie:" + chartViews[0].findViewById(R.id.pie_chart) + " index:" + 0);
        fillBarChart(chart, drivenDistanceBean.getSubList());
    }


    /**
     * Example: dimension "月", compare 3 and ringThan "12.5" give the prefix "比上月" of length 3 and
     * the text "比上月上身12.5%" of length 10. The ranges passed are 5 to 10 and 3 to 5, in green. With
     * compare 0, the text is "比上月 -0 %", coloured from 3 to 8. An unknown dimension gives the
     * prefix "比".
     */
    private Spannable buildTrendText(String dimensions, int compare, String ringThan, Drawable icon) {
        Spannable trendSpan;
        int color = getTrendColor(compare);
        if (compare == 0) {
            String text = "比" + getPeriodLabel(dimensions);
            String fullText = text + " -0 %";
            trendSpan = TextSpanUtils.buildColoredText(fullText, color, text.length(), fullText.length());
        } else {
            String text = "比" + getPeriodLabel(dimensions);
            // The two characters after the period label are covered by the trend icon.
            String fullText = text + "上身" + ringThan + "%";
            trendSpan = TextSpanUtils.buildImageText(fullText, icon, text.length() + 2, fullText.length(),
                    text.length(), text.length() + 2, color);
        }
        return trendSpan;
    }

    /**
     * A compare above zero gives the red rise icon; zero and below give the green decline icon.
     */
    private Drawable getRedRiseIcon(int compare) {
        Drawable icon = ContextCompat.getDrawable(this, R.drawable.decline_green);
        if (compare > 0) {
            icon = ContextCompat.getDrawable(this, R.drawable.rise_red);
        }
        return icon;
    }

    /**
     * A compare above zero gives the rise icon; zero and below give the decline icon.
     */
    private Drawable getRiseDeclineIcon(int compare) {
        Drawable icon = ContextCompat.getDrawable(this, R.drawable.decline);
        if (compare > 0) {
            icon = ContextCompat.getDrawable(this, R.drawable.rise);
        }
        return icon;
    }

    /**
     * Green for zero or above, and warn red only for negative values, so compare -2 turns the
     * trend text red while compare 3 keeps it green.
     */
    private int getTrendColor(int compare) {
        int color = ContextCompat.getColor(this, R.color.green);
        if (compare < 0) {
            color = ContextCompat.getColor(this, R.color.warn_red);
        }
        return color;
    }

    /**
     * Maps the dimension label to the previous period: "月" to "上月", "季度" to "上个季度", "年" to "去年";
     * any other value gives "".
     */
    private String getPeriodLabel(String dimensions) {
        String periodLabel = "";
        switch (dimensions) {
            case "月":
                periodLabel = "上月";
                break;
            case "季度":
                periodLabel = "上个季度";
                break;
            case "年":
                periodLabel = "去年";
                break;
        }
        return periodLabel;
    }

    private void setTrendText(View chartView, Spannable trendSpan) {
        TextView trendTx = chartView.findViewById(R.id.tv_trend);
        trendTx.setText(trendSpan);
    }

    /**
     * Example: three items with date unit "月" sit at x 0, 1 and 2 on an axis from 0 to 3, and the
     * formatter labels them "1月", "2月" and "3月". Position 3, or any other out-of-range position,
     * gets "". Each entry also carries its date unit as data.
     */
    private void fillBarChart(final LineChart lineChart, final List<BarSubListBean> subList) {
        ArrayList<Entry> yVals = new ArrayList<Entry>();
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum((float) subList.size());
        for (int i = 0; i < subList.size(); i++) {
            yVals.add(new Entry(i, subList.get(i).getThisValue(), subList.get(i).getDateUnit()));
        }

        // Old values are cleared before a new LineData replaces them.
        if (lineChart.getData() != null && ((LineData) lineChart.getData()).getDataSetCount() > 0) {
            ((LineData) lineChart.getData()).clearValues();
        }
        // The legend and the count line follow selParam: no vehicle means an org average with the
        // vehicle count shown, and a chosen vehicle hides the count.
        LineDataSet chartSet = new LineDataSet(yVals, TextUtils.isEmpty(selParam.getVehicleId()) ? "本组织均值" : "本车");
        if (!TextUtils.isEmpty(selParam.getVehicleId())) {
            vehicleCountText.setVisibility(View.GONE);
        } else {
            vehicleCountText.setVisibility(View.VISIBLE);
        }

        chartSet.setColor(ContextCompat.getColor(this, R.color.checked_kumquat_color));// 线条颜色
        chartSet.setDrawValues(false);//是否显示数值
        chartSet.setCircleColor(ContextCompat.getColor(this, R.color.checked_kumquat_color));//圆点颜色
        chartSet.setDrawFilled(true);//渐变
        // The gradient drawable fill is used from API level 18 on; older devices get a plain
        // kumquat fill colour.
        if (Utils.getSDKInt() >= 18) {
            chartSet.setFillDrawable(ContextCompat.getDrawable(this, R.drawable.linechart_orange));
        } else {
            chartSet.setFillColor(ContextCompat.getColor(this, R.color.bg_kumquat_color));
        }

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(chartSet);


        lineChart.setData(new LineData(dataSets));
        lineChart.invalidate();


        // Every refill replays a 1400 ms x-axis animation.
        lineChart.animateX(1400, Easing.EasingOption.EaseInOutQuart);

        lineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                int v = Math.round(value);
                String label = "";
                if (v >= 0 && v < subList.size()) {
                    label = (v + 1) + subList.get(v).getDateUnit();
                }
                return label;
            }

        });


    }

    /**
     * Inflated with dropDownMenu as parent for layout params but not attached; the menu builder
     * takes it as content later. The four text views are the ones the callbacks update.
     */
    private void findHeaderViews() {
        contentView = LayoutInflater.from(this).inflate(R.layout.
                layout_statistical_chart_content, dropDownMenu, false);
        vehicleCountText = contentView.findViewById(R.id.tv_statistics_vehicle);
        mileageText = contentView.findViewById(R.id.tv_mileage);
        runTimeText = contentView.findViewById(R.id.tv_run_time);
        fuelText = contentView.findViewById(R.id.tv_fuel_consumption);
    }


    /**
     * Two sections. Operating efficiency holds mileage in km and run time in h. Vehicle economy
     * holds fuel per 100 km and the two pies. Slots 2 and 4 stay empty. The second title gets a
     * fixed 50 dp height and a 10 dp top gap, while the first uses its inflated params.
     */
    private void buildChartViews() {
        LinearLayout chartLayout = contentView.findViewById(R.id.llay_charts);
        String title = "运营效率分析";
        View titleView = createChartTitle(title, chartLayout);
        chartLayout.addView(titleView);
        chartViews[0] = createBarChartView(chartLayout, "行驶里程", "km");
        chartLayout.addView(chartViews[0]);
        chartViews[1] = createBarChartView(chartLayout, "运行时间", "h");
        chartLayout.addView(chartViews[1]);
        title = "车辆经济性分析";
        titleView = createChartTitle(title, chartLayout);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(this, 50.0f));
        params.setMargins(0, DensityUtils.dp2px(this, 10.0f), 0, 0);
        chartLayout.addView(titleView, params);
        chartViews[3] = createBarChartView(chartLayout, "百公里油耗", "L/100km");
        chartLayout.addView(chartViews[3]);
        chartViews[5] = createPieChartView(chartLayout, "经济车速占比");
        chartLayout.addView(chartViews[5]);
        chartViews[6] = createPieChartView(chartLayout, "经济转速占比");
        chartLayout.addView(chartViews[6]);
    }

    private View createChartTitle(String title, LinearLayout layout) {
        View titleView = LayoutInflater.from(this).
                inflate(R.layout.layout_statistical_chart_title, layout, false);
        ((TextView) titleView.findViewById(R.id.tv_title)).setText(title);
        return titleView;
    }

    /**
     * Inflates one line-chart card with type and unit labels and applies the shared axis and
     * legend styling once; fillBarChart later only swaps data.
     */
    private View createBarChartView(LinearLayout layout, String type, String unit) {
        View view = LayoutInflater.from(this).
                inflate(R.layout.layout_statistical_chart_barchart, layout, false);
        TextView mTypeTx = view.findViewById(R.id.tv_type);
        TextView mUnitTx = view.findViewById(R.id.tv_unit);
        mUnitTx.setText(unit);
        mTypeTx.setText(type);
        styleLineChart((LineChart) view.findViewById(R.id.line_chart));
        return view;
    }

    private void styleLineChart(LineChart lineChart) {

        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        styleXAxis(lineChart);
        styleYAxis(lineChart);

    }

    /**
     * Granularity 1 keeps labels on whole x values, which matches the rounding index lookup in
     * fillBarChart's formatter.
     */
    private void styleXAxis(LineChart lineChart) {
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(true);
        xAxis.setGranularity(1f);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setGridColor(ContextCompat.getColor(this, R.color.line_gery));
    }

    /**
     * Values start at 0 on the left axis only; the right axis is switched off.
     */
    private void styleYAxis(LineChart lineChart) {
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setAxisLineColor(ContextCompat.getColor(this, R.color.normal_gery_plus));
        leftAxis.setAxisMinimum(0f);
        lineChart.getAxisRight().setEnabled(false);
        styleLegend(lineChart);
    }

    /**
     * Horizontal grey legend in the top-right corner of each line chart.
     */
    private void styleLegend(LineChart lineChart) {
        lineChart.getLegend().setOrientation(Legend.LegendOrientation.HORIZONTAL);
        Legend l = lineChart.getLegend();
        l.setXEntrySpace(10f);
        l.setYEntrySpace(5f);
        l.setTextColor(Color.GRAY);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setFormToTextSpace(0.2f);

    }

    /**
     * Pie card with a type label; fillPieChart compares that label to decide entry data and the
     * bottom text layout.
     */
    private View createPieChartView(LinearLayout layout, String type) {
        View view = LayoutInflater.from(this).
                inflate(R.layout.layout_statistical_chart_picchart, layout, false);
        TextView mTypeTx = view.findViewById(R.id.tv_type);
        mTypeTx.setText(type);
        stylePieChart((PieChart) view.findViewById(R.id.pie_chart));
        return view;
    }

    /**
     * Bubble popup for the help icon of the run-time card; a tap while it is showing does nothing.
     * It is shifted 16 dp left, and up by its own height plus the anchor's measured height, to sit
     * above the anchor.
     */
    public void showUpPop(View anchor) {
        if (upPopup != null && upPopup.isShowing()) {
            return;
        }
        View view = View.inflate(this, R.layout.popup_top_short, null);
        BubbleRelativeLayout root = view.findViewById(R.id.bubble_view);
        root.setArrowPosition(BubbleRelativeLayout.ArrowPosition.BOTTOM,0.0f);

        upPopup = new CommonPopupWindow.Builder(this)
                .setView(view)
                .setWidthAndHeight(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .create();
        int xOffset = -DensityUtils.dp2px(this, 16.0f);
        int yOffset = -(upPopup.getHeight() + anchor.getMeasuredHeight());
        upPopup.showAsDropDown(anchor, xOffset, yOffset);
    }

    /**
     * Percent values, no slice labels and a vertical legend on the right; the later hole radius of
     * 70 overrides the 52 set first.
     */
    public void stylePieChart(PieChart pieChart) {
        pieChart.getDescription().setEnabled(false);
        pieChart.setHoleRadius(52f);
        pieChart.setTransparentCircleRadius(57f);
        pieChart.setCenterTextSize(9f);
        pieChart.setUsePercentValues(true);
        pieChart.setExtraOffsets(5f, 10f, 10f, 10f);
        pieChart.setDrawEntryLabels(false);
        pieChart.setHoleRadius(70f);

        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setFormSize(10f);
        l.setTextSize(12f);
        l.setYOffset(20f);
        l.setFormToTextSpace(0.2f);
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                boolean hasLabel = e.getData() != null;
                Spannable span = buildPieCenterText(hasLabel, decimalFormat.format(e.getY()),
                        hasLabel ? e.getData().toString() : "");
                pieChart.setCenterText(span);
            }

            @Override
            public void onNothingSelected() {
            }
        });

    }


    private void fillPieChart(View chartView, List<PieSubListBean> pieSubList, PieOverviewBean overviewBean) {
        PieChart pieChart = (PieChart) chartView.findViewById(R.id.pie_chart);
        TextView title = (TextView) chartView.findViewById(R.id.tv_type);
        ArrayList<PieEntry> entries = new ArrayList<>();
        // If no label matches a "normal" category this stays 0, so the first slice is highlighted
        // and used for the centre text. When several labels match, the last one wins.
        int normalItemIndex = 0;
        int[] colors = new int[pieSubList.size()];
        for (int i = 0; i < pieSubList.size(); i++) {
            String label = pieSubList.get(i).getText();
            // For the two titles checked here, each entry also carries its remark as data, which
            // later becomes the centre title.
            if (TextUtils.equals(title.getText().toString(), "运营时间占比")
                    ||
                    TextUtils.equals(title.getText().toString(), "空运行油耗占比")) {
                entries.add(new PieEntry(pieSubList.get(i).getProportion(), label, "" + pieSubList.get(i).getRemark()));
            } else {
                entries.add(new PieEntry(pieSubList.get(i).getProportion(), label));
            }
            // Colour by category: green for economical or effective, golden for low speed or idle,
            // orange for high speed or stopped, red for overspeed, and grey for any other label.
            if (TextUtils.equals(label, "经济车速")
                    || TextUtils.equals(label, "有效运行油耗")
                    || TextUtils.equals(label, "有效运行时间")
                    || TextUtils.equals(label, "经济转速")) {
                normalItemIndex = i;
                colors[i] = ContextCompat.getColor(this, R.color.green);
            } else if (TextUtils.equals(label, "低速车速")
                    || TextUtils.equals(label, "空运行油耗")
                    || TextUtils.equals(label, "空运行时间")
                    || TextUtils.equals(label, "低速转速")) {
                colors[i] = ContextCompat.getColor(this, R.color.golden);
            } else if (TextUtils.equals(label, "高速车速")
                    || TextUtils.equals(label, "停车时间")
                    || TextUtils.equals(label, "高速转速")) {
                colors[i] = ContextCompat.getColor(this, R.color.orange);
            } else if (TextUtils.equals(label, "超速车速")
                    || TextUtils.equals(label, "超速转速")) {
                colors[i] = ContextCompat.getColor(this, R.color.text_red);
            } else {
                colors[i] = ContextCompat.getColor(this, R.color.text_gray);
            }
        }

        PieDataSet chartSet = new PieDataSet(entries, "");
        chartSet.setSliceSpace(3f);
        chartSet.setSelectionShift(5f);
        chartSet.setColors(colors); //这里也是可以直接采用颜色的int 数组
        chartSet.setDrawValues(false);
        PieData data = new PieData(chartSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);

        pieChart.setData(data);
        // Highlights the normal slice with the listener flag set, so onValueSelected runs too; the
        // centre text set below then replaces its result.
        pieChart.highlightValue(normalItemIndex, 0, true);


        // The run-time card shows the idle breakdown instead of the trend line; other pies get the
        // standard trend text with plain icons.
        if (TextUtils.equals("运营时间占比", title.getText().toString())) {
            bindEmptyWorkOverview(chartView, overviewBean);
        } else {
            setBottomTrendText(chartView, buildTrendText(overviewBean.getStatisticsDimensions(),
                    overviewBean.getCompare(), overviewBean.getRingThan(),
                    getRiseDeclineIcon(overviewBean.getCompare())));
        }
        // The centre text shows the highlighted normal slice. Its data, if any, becomes the title,
        // and its raw proportion becomes the value. A pie without slices has no centre text.
        if (entries.isEmpty()) {
            pieChart.setCenterText("");
            pieChart.invalidate();
            return;
        }
        Spannable span = buildPieCenterText(entries.get(normalItemIndex).getData() != null
                        && !TextUtils.isEmpty(entries.get(normalItemIndex).getData().toString()),
                "" + entries.get(normalItemIndex).getValue(),
                entries.get(normalItemIndex).getData() == null ? "" : entries.get(normalItemIndex).getData().toString());
        pieChart.setCenterText(span);
        pieChart.invalidate();

    }

    /**
     * Example: title "Idle" and value "12.5" give "Idle\n12.5%", black at 1.2x over 0 to 4 and
     * green at 1.5x over 4 to 10. Without a title, "12.5%" is green at 1.5x throughout.
     */
    private Spannable buildPieCenterText(boolean hasTitle, String value, String title) {
        int greenResId = R.color.green;
        int blackResId = R.color.normal_black;
        Spannable span;
        if (hasTitle) {
            String fullText = title + "\n" + value + "%";
            span = TextSpanUtils.buildColoredText(fullText,
                    ContextCompat.getColor(this, blackResId),
                    0, title.length());
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, greenResId)),
                    title.length(), fullText.length(), 0);
            span.setSpan(new RelativeSizeSpan(1.2f), 0, title.length(), 0);
            span.setSpan(new RelativeSizeSpan(1.5f), title.length(), fullText.length(), 0);
        } else {
            String fullText = value + "%";
            span = TextSpanUtils.buildColoredText(fullText,
                    ContextCompat.getColor(this, greenResId),
                    0, fullText.length());
            span.setSpan(new RelativeSizeSpan(1.5f), 0, fullText.length(), 0);
        }
        return span;
    }


    private void setBottomTrendText(View chartView, Spannable trendSpan) {
        TextView trendTx = chartView.findViewById(R.id.tv_trend);
        trendTx.setText(trendSpan);
    }

    /**
     * Hides the one-line trend, shows the run-time block and wires the help icon to showUpPop.
     * Example: proportion 20, dimension "月", ringThan 5 and thisOrg 30 give a black "空运行占比20%"
     * over 0 to 8, an icon over 12 to 14 covering "上升", colour over 14 to 16 for "5%", and an
     * unstyled "企业均值30%".
     */
    public void bindEmptyWorkOverview(View chartView, PieOverviewBean oveViewBean) {
        TextView trendTx = chartView.findViewById(R.id.tv_trend);
        trendTx.setVisibility(View.GONE);
        LinearLayout emptyWorkLlay = (LinearLayout) chartView.findViewById(R.id.llay_run_time);
        emptyWorkLlay.setVisibility(View.VISIBLE);
        ImageView mProblemImg = (ImageView) chartView.findViewById(R.id.img_problem);
        mProblemImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showUpPop(view);
            }
        });
        TextView trendBotTx = (TextView) chartView.findViewById(R.id.tv_bot_trend);

        Drawable icon = getRiseDeclineIcon(oveViewBean.getCompare());
        int color = getTrendColor(oveViewBean.getCompare());
        String proportionText = "空运行占比" + oveViewBean.getEmptyWorkProportion() + "%";
        String compareText = proportionText + "\n比" + getPeriodLabel(oveViewBean.getStatisticsDimensions());
        String changeText = compareText + "上升" + oveViewBean.getRingThan() + "%";
        String fullText = changeText + "企业均值" + oveViewBean.getThisOrg() + "%";
        Spannable chartSpan = Spannable.Factory.getInstance().newSpannable(fullText);
        chartSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.normal_black)),
                0, proportionText.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        chartSpan.setSpan(new ImageSpan(icon, ImageSpan.ALIGN_BASELINE),
                compareText.length(),
                compareText.length() + 2
                , Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        chartSpan.setSpan(new ForegroundColorSpan(color),
                compareText.length() + 2,
                changeText.length()
                , Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        trendBotTx.setText(chartSpan);
    }


    /**
     * Loading is shown as the custom statistic layout inside the status layout.
     */
    @Override
    public void showLoading() {
        getStatusLayout().showCustomLayout(R.layout.statistic_analysis_empty);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_statistic_analysis2;
    }
}
