/*
 * Lists vehicles awaiting maintenance under a search row and a two-tab filter bar for organization
 * and vehicle type, each tab opening its own drop-down popup. onCreate builds the tab bar, the
 * popups from OrgSelectorHelper and the adapters. createStatusLayout then parses bundled JSON
 * strings for organizations, vehicle types and vehicles and passes them to onOrgListLoaded,
 * onVehicleTypesLoaded and showVehicles. Choices made in the popups are stored in filterParams
 * under "orgId" and "orgVehicleTypeId" and written onto the tapped tab. Tapping a vehicle opens
 * MaintainReminderActivity2Copy with its id, display plate and org id, and any result leads to
 * onRefresh.
 */
package com.wellador.org.ff.experience.maintainreminder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.Selectorg.OrgItem;
import com.wellador.org.ff.common.Selectorg.OrgSelectListener;
import com.wellador.org.ff.common.Selectorg.OrgSelectorHelper;
import com.wellador.org.ff.common.Selectorg.OrgSelectorView;
import com.wellador.org.ff.common.Selectorg.SelectionCallback;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.adapter.CommonRecyclerAdapter;
import com.wellador.org.ff.common.adapter.CommonViewHolder;
import com.wellador.org.ff.common.view.CommonSearchRow;
import com.wellador.org.ff.common.view.DropDownPopup;
import com.wellador.org.ff.common.view.SelDataBar;
import com.wellador.org.ff.contactperson.bean.ContactsBean;
import com.wellador.org.ff.experience.base.GsonManager;
import com.wellador.org.ff.experience.main.bean.JsonToString;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.maintainreminder.adapter.MaintenanceVehicleAdapter;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintenanceVehiclesListBean;
import com.wellador.org.ff.toolbox.mycar.bean.OrgVehicleTypeListBean;
import com.wellador.org.ff.toolbox.mycar.view.VehicleListView;
import com.wellador.org.ff.toolbox.statisticanalysis.view.StatisticsView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

public class MaintainReminderCarListActivityCopy extends TitleActivity implements me.maxwin.view.b_2, AdapterView.OnItemClickListener, VehicleListView, PopupWindow.OnDismissListener, OrgSelectListener, SelectionCallback {
    @BindView(R.id.search_bar)
    CommonSearchRow searchRow;
    @BindView(R.id.lv_reminder_car_list)
    XListView xListView;

    @BindView(R.id.seldata_bar)
    SelDataBar selDataBar;
    private OrgSelectorHelper orgSelectorHelper;
    /**
     * Receives the top-level organization list built in onOrgListLoaded; it is obtained from
     * orgSelectorDialog in onCreate.
     */
    OrgsLoadedCallback orgSelectorCallback;
    private List<MaintenanceVehiclesListBean> vehicleList = new ArrayList<MaintenanceVehiclesListBean>();
    private MaintenanceVehicleAdapter vehicleAdapter;
    /**
     * Filter values keyed "orgId" and "orgVehicleTypeId", set by the organization and vehicle type
     * selections.
     */
    private Map<String, Object> filterParams = new HashMap<String, Object>();
    /**
     * The tab last tapped in the filter bar; it is null until the first tap, and both selectors
     * write the chosen name onto it.
     */
    private TextView selectedTabView;
    private DropDownPopup orgPopup;
    private DropDownPopup typePopup;
    /**
     * Uuid of the chosen vehicle type; rows whose uuid equals it are drawn highlighted.
     */
    private String selectedTypeUuid;
    /**
     * typeAdapter and vehicleTypeAdapter end up as the same object, since initTitleHolder returns
     * the adapter it stores here.
     */
    private CommonRecyclerAdapter typeAdapter;
    private CommonRecyclerAdapter vehicleTypeAdapter;
    private OrgSelectorView orgSelectorDialog;
    private StatisticsView typeSelectorHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_reminder_car_list);
        ButterKnife.bind(this);

        // Tab 0 is the organization filter and tab 1 the vehicle type filter; the click listener
        // branches on this index.
        List<String> titles = new ArrayList<>();
        titles.add("全部组织");
        titles.add("全部车型");
        selDataBar.addTabs(titles);
        selDataBar.setTabViewClickListener(new SelDataBar.OnTabClickListener() {
            @Override
            public void onTabClick(View v, int tabIndex) {
                if (tabIndex == 0) {
                    if (orgLoaded) {
                    }
                    orgPopup.showAsDropDown(v);
                } else {
                    if (typeLoaded) {
                    }
                    typePopup.showAsDropDown(v);
                }
                // Saved here so that the selection handlers can relabel this tab later.
                selectedTabView = (TextView) v;
            }
        });
        //create components
        orgSelectorHelper = new OrgSelectorHelper();
        // The dialog is created first because the load callback and the organization popup both
        // come from it; in the same way, the type adapter comes before the type selector and its
        // popup.
        orgSelectorDialog = orgSelectorHelper.createOrgSelector(this, this, this);
        orgSelectorCallback = orgSelectorDialog.createLoadCallback();
        orgPopup = orgSelectorHelper.createPopupWindow(orgSelectorDialog.getView(), this, this);

        vehicleTypeAdapter = initTitleHolder();
        typeSelectorHelper = orgSelectorHelper.createTypeSelector(vehicleTypeAdapter, this);
        typePopup = orgSelectorHelper.createPopupWindow(typeSelectorHelper.getView(), this, this);


        // These run in this order so that createStatusLayout finds the adapter from initAdapter
        // and the callbacks and popups created above already in place.
        initListView();
        initTitle();
        initSelectors();
        initAdapter();
        initSearch();
        createStatusLayout();
        loadVehicles();
    }

    private void createStatusLayout() {
        // Organizations, vehicle types and vehicles are all parsed with Gson from strings in
        // JsonToString rather than fetched.
        BaseResult<List<ContactsBean>> result =
                GsonManager.getInstance().getGson().fromJson(JsonToString.getInstance().org,
                        new TypeToken<BaseResult<List<ContactsBean>>>() {
                        }.getType());

        onOrgListLoaded(result.getData());

        //车型数据
        BaseResult<List<ContactsBean>> vtResult = GsonManager.getInstance().getGson().fromJson(JsonToString.getInstance().vehcieleType,
                new TypeToken<BaseResult<List<ContactsBean>>>() {
                }.getType());
        // Vehicle types are taken from each organization's nested type list.
        List<OrgVehicleTypeListBean> types = extractVehicleTypes(vtResult.getData());
        onVehicleTypesLoaded(types);

        BaseResult<List<MaintenanceVehiclesListBean>> baseResult =
        GsonManager.getInstance().getGson().fromJson(JsonToString.getInstance().maintainReminderVehicles,
                new TypeToken<BaseResult<List<MaintenanceVehiclesListBean>>>(){}.getType());
        showVehicles(baseResult.getData());
    }

    /**
     * Flattens the per-organization type lists into one list. Entries whose uuid is null or empty
     * are dropped, and organizations with a null or empty list add nothing. Example: one
     * organization with [A, B with empty uuid] and one with null gives [A].
     */
    private List<OrgVehicleTypeListBean> extractVehicleTypes(List<ContactsBean> data) {
        List<OrgVehicleTypeListBean> types = new ArrayList<>();
        for (ContactsBean contactsBean : data) {
            List<OrgVehicleTypeListBean> orgVehicleTypeList = contactsBean.getOrgVehicleTypeList();
            if (orgVehicleTypeList != null && orgVehicleTypeList.size() > 0) {
                for (OrgVehicleTypeListBean type : orgVehicleTypeList) {
                    if (!TextUtils.isEmpty(type.getUuid())) {
                        types.add(type);
                    }
                }
            }
        }
        return types;
    }

    /**
     * Set by the load and failure callbacks; the tab click listener reads them.
     */
    boolean orgLoaded = false;
    boolean typeLoaded = false;

    @Override
    public void onOrgListLoaded(List<ContactsBean> info) {
        orgLoaded = true;
        // A "全部组织" (all organizations) entry is inserted at position 0 of the passed list itself;
        // a null or empty list shows "暂无组织" instead.
        if (info != null && info.size() > 0) {
            ContactsBean allOrg = new ContactsBean();
            allOrg.setOrgName("全部组织");
            info.add(0, allOrg);
            List<OrgItem> list = orgSelectorHelper.toOrgItems(info);
            orgSelectorCallback.onOrgsLoaded(list, 0);
        } else {
            orgSelectorDialog.setErrorText("暂无组织");
        }
    }

    @Override
    public void onOrgListFailed(String error) {
        orgLoaded = false;
    }

    @Override
    public void onVehicleTypesLoaded(List<OrgVehicleTypeListBean> vehicleTypes) {
        typeLoaded = true;
        OrgVehicleTypeListBean allType = new OrgVehicleTypeListBean();
        allType.setTypeName("全部车型");
        // An empty list still gets the "全部车型" entry at position 0; only null shows the "暂无车型"
        // reminder.
        if (vehicleTypes != null) {
            vehicleTypes.add(0, allType);
            vehicleTypeAdapter.setData(vehicleTypes);
        } else {
            typeSelectorHelper.showRemind("暂无车型");
        }
    }

    @Override
    public void onVehicleTypesFailed(String error) {
        typeLoaded = false;
    }

    private CommonRecyclerAdapter initTitleHolder() {
        // The adapter starts with an empty list; onVehicleTypesLoaded later supplies the data
        // through setData.
        typeAdapter = new CommonRecyclerAdapter<OrgVehicleTypeListBean>(this, R.layout.layout_sel_pop_text_statistic, Collections.<OrgVehicleTypeListBean>emptyList()) {
            @Override
            public void convert(CommonViewHolder holder, final OrgVehicleTypeListBean item, int position) {
                TextView tv = holder.findView(R.id.tv_textview);
                holder.setText2(R.id.tv_textview, item.getTypeName());
                // If the all-types entry has a null uuid, TextUtils.equals treats null and null as
                // equal, so that entry is highlighted while nothing is chosen.
                if (TextUtils.equals(selectedTypeUuid, item.getUuid())) {
                    tv.setTextColor(ContextCompat.c(tv.getContext(), R.color.text_light_kumquat_color));
                } else {
                    tv.setTextColor(ContextCompat.c(tv.getContext(), R.color.normal_black));
                }
                tv.setText(StringUtils.nullToEmpty(item.getTypeName()));
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click records the uuid, updates the type filter, relabels the tapped
                        // tab, redraws the list so the highlight moves, closes the popup and
                        // clears the tab bar selection.
                        selectedTypeUuid = item.getUuid();
                        // An empty uuid removes the type key when it is present.
                        if (TextUtils.isEmpty(selectedTypeUuid) && filterParams.containsKey("orgVehicleTypeId")) {
                            filterParams.remove("orgVehicleTypeId");
                        } else {
                            filterParams.put("orgVehicleTypeId", selectedTypeUuid);
                        }
                        // selectedTabView is set by the tab click that opened this popup, before
                        // any row can be tapped.
                        selectedTabView.setText(StringUtils.nullToEmpty(item.getTypeName()));
                        //更新选中的item
                        typeAdapter.f();
                        //关闭dialog
                        typePopup.dismiss();
                        //重置选中样式
                        selDataBar.clearSelection();
                    }
                });
            }
        };
        return typeAdapter;
    }

    private void initSelectors() {
    }

    private void loadVehicles() {
    }

    private void initListView() {
        initStatusLayout(xListView);
    }

    private void initTitle() {
        setTitle("待保养车辆");
    }

    private void initSearch() {
        searchRow.setEdittextTextChangedListener(new CommonSearchRow.TextChangeListener() {
            @Override
            public void onContentChanged(String text) {
            }
        });
    }

    private void initAdapter() {
        // The adapter is created over the still-empty vehicleList; showVehicles later swaps in the
        // parsed list.
        vehicleAdapter = new MaintenanceVehicleAdapter(vehicleList, this);
        xListView.setAdapter(vehicleAdapter);
        // The activity itself handles pull-to-refresh through onRefresh.
        xListView.setPullRefreshEnable(this);
        xListView.setOnItemClickListener(this);
        xListView.i();
    }

    int clickedPosition;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        clickedPosition = position;
        Bundle bundle = new Bundle();
        // position is one ahead of the index in vehicleList, so position 1 opens the first
        // vehicle.
        MaintenanceVehiclesListBean clickedMaintenanceVehiclesListBean = vehicleList.get(position - 1);
        bundle.putString("car_id", clickedMaintenanceVehiclesListBean.getVehicleId());
        bundle.putString("car_name", getDisplayPlate(clickedMaintenanceVehiclesListBean));
        bundle.putString("org_id", clickedMaintenanceVehiclesListBean.getOrgId());
        // Request code 1 is used only to start the screen.
        navigateWithBundleForResult(MaintainReminderActivity2Copy.class, bundle,1);
    }

    /**
     * Falls back from licence plate to VIN to serial number, then to the placeholder "暂无车牌号" (no
     * plate number); a null bean gets the placeholder directly. Example: an empty plate and VIN
     * "LX123" give "LX123".
     */
    private String getDisplayPlate(MaintenanceVehiclesListBean vehiclesBean) {
        if (vehiclesBean == null) {
            return "暂无车牌号";
        } else {
            String plate = vehiclesBean.getLicensePlate();
            if (TextUtils.isEmpty(plate)) {
                plate = vehiclesBean.getVin();
                if (TextUtils.isEmpty(plate)) {
                    plate = vehiclesBean.getSerialNum();
                    if (TextUtils.isEmpty(plate)) {
                        plate = "暂无车牌号";
                    }
                }
            }
            return plate;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every return, including RESULT_CANCELED or null data, triggers onRefresh.
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        loadVehicles();
        xListView.h();
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void onLoadStart() {
        dismissLoading();
        xListView.h();
    }

    @Override
    public void showVehicles(List<MaintenanceVehiclesListBean> vehicles) {
        showFilterBars();
        // The field is replaced by the passed list so that onItemClick indexes the same list the
        // adapter shows.
        vehicleList = vehicles;
        vehicleAdapter.setVehicles(vehicleList);
    }

    private void showFilterBars() {
        // Each bar is shown only if it is currently GONE; an INVISIBLE bar is left as it is.
        if (searchRow.getVisibility() == View.GONE) {
            searchRow.setVisibility(View.VISIBLE);
        }
        if (selDataBar.getVisibility() == View.GONE) {
            selDataBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage(String msg) {
        showMessageDialog(msg);
    }

    @Override
    public void onEmptyChildClick(View ivImage) {
        super.onEmptyChildClick(ivImage);
        // Tapping the empty or error view retries through loadVehicles after the base class has
        // handled the tap.
        loadVehicles();
    }

    @Override
    public void onErrorChildClick(View ivImage) {
        super.onErrorChildClick(ivImage);
        loadVehicles();
    }

    @Override
    public void onLoadError(String msg) {
        statusLayout.showError();
    }

    @Override
    public void showContentView() {
        statusLayout.showContent();
    }

    @Override
    public void showEmptyView() {
        statusLayout.showEmpty(R.layout.search_data_empty_prompt_layout);
    }

    @Override
    public void onNetworkError(String error) {
        statusLayout.showNoNetwork();
    }

    /**
     * Closing either popup clears the tab bar's selection state.
     */
    @Override
    public void onDismiss() {
        selDataBar.clearSelection();
    }

    /**
     * 一级组织的获取入口
     *
     * @param position   选中的一级item项的位置
     * @param item       选中的一级item项的bean
     * @param orgsLoaded 子组织加载完成的回调
     * @see OrgSelectorHelper#toOrgItems(List)
     */
    @Override
    public void onOrgSelected(int position, OrgItem item, OrgsLoadedCallback orgsLoaded) {
        // The selected organization's uuid becomes the org filter; a null bean gives an empty id.
        String orgId = "";
        ContactsBean data = (ContactsBean) item.getData();
        orgId = data == null ? "" : data.getUuid();
        putOrgFilter(orgId);
        // When the organization has children, a head entry named with "(本部)" is placed before
        // them, built from the organization's name and srcOrgId rather than its uuid. For example,
        // an organization "East" with two children gives three entries, the first being
        // "East(本部)". Without children, an empty list goes to the callback.
        if (data != null && data.getChildrenOrg() != null && data.getChildrenOrg().size() > 0) {
            List<ContactsBean> children = data.getChildrenOrg();
            List<OrgItem> list = orgSelectorHelper.toOrgItems(children);
            String name = StringUtils.nullToEmpty(data.getOrgName()) + "(本部)";
            list.add(0, orgSelectorHelper.createOrgItem(name, -1, orgSelectorHelper.createContactsBean(data.getOrgName(), data.getSrcOrgId())));
            orgsLoaded.onOrgsLoaded(list, -1);
        } else {
            orgsLoaded.onOrgsLoaded(Collections.<OrgItem>emptyList(), -1);
        }
        if (item != null) {
            // The tab shows the item's name, or "暂无组织名" (no organization name) when the name is
            // null.
            String orgName = item.getName() == null ? "暂无组织名" : item.getName();
            selectedTabView.setText(orgName);
        }
    }


    /**
     * An empty id removes "orgId" if it is present; a non-empty id replaces any earlier value.
     */
    private void putOrgFilter(String itemUuid) {
        if (TextUtils.isEmpty(itemUuid) && filterParams.containsKey("orgId")) {
            filterParams.remove("orgId");
        } else {
            filterParams.put("orgId", itemUuid);
        }
    }

    @Override
    public void onSelectionDone(ArrayList<OrgItem> selections) {
        String names = "";
        for (OrgItem item : selections) {
            names += item.getName() + " ";
        }
        orgPopup.dismiss();
        Toast.makeText(this, names, Toast.LENGTH_SHORT).show();

    }
}
