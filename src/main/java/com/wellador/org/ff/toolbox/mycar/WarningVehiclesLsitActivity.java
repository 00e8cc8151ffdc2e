/*
 * Shows a paged list of warning vehicles filtered by organization, vehicle type and a search code,
 * with all filters held in the shared queryParams map that every load sends to
 * VehicleListPresenter. handleArguments builds two tabs, two drop-down popups and the recycler,
 * then loads organizations, vehicle types and the first page at once. A tab click opens its popup
 * and reloads that popup's data when its loaded flag is false, and picks in the popups write
 * filters into queryParams. Presenter results come back through the VehicleDetailView callbacks,
 * and onDismiss re-runs the warning-vehicle query with whatever filters are set.
 */
package com.wellador.org.ff.toolbox.mycar;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.common.Selectorg.OrgItem;
import com.wellador.org.ff.common.Selectorg.OrgSelectListener;
import com.wellador.org.ff.common.Selectorg.OrgSelectorHelper;
import com.wellador.org.ff.common.Selectorg.OrgSelectorView;
import com.wellador.org.ff.common.Selectorg.SelectionCallback;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.adapter.CommonRecyclerAdapter;
import com.wellador.org.ff.common.adapter.CommonViewHolder;
import com.wellador.org.ff.common.view.CommonSearchRow;
import com.wellador.org.ff.common.view.DropDownPopup;
import com.wellador.org.ff.common.view.SelDataBar;
import com.wellador.org.ff.contactperson.bean.ContactsBean;
import com.wellador.org.ff.toolbox.mycar.adapter.WaringVehicleItemPrivider;
import com.wellador.org.ff.toolbox.mycar.bean.OrgVehicleTypeListBean;
import com.wellador.org.ff.toolbox.mycar.bean.WarningVehiclesBean;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.presenter.VehicleListPresenter;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.view.VehicleDetailView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 预警车辆列表
 */
public class WarningVehiclesLsitActivity extends MvpLecActivity implements PopupWindow.OnDismissListener, OrgSelectListener,
        SelectionCallback, VehicleDetailView {

    @BindView(R.id.search_bar)
    CommonSearchRow searchBar;
    @BindView(R.id.rv_load_more)
    RecyclerView recyclerview;
    @BindView(R.id.seldata_bar)
    SelDataBar selDataBar;
    /**
     * Built in handleArguments by orgSelectorHelper and shown under the clicked tab.
     */
    private DropDownPopup orgPopup;
    private DropDownPopup vehicleTypePopup;
    /**
     * Tab last clicked; onOrgSelected writes the chosen org name into it, so it must be set before
     * an org pick arrives.
     */
    private TextView selectedTabView;
    /**
     * Load callback taken from the org selector view; onOrgsLoaded pushes the top-level org items
     * into it.
     */
    OrgsLoadedCallback orgPopupListener;
    /**
     * Same object as typeListAdapter: createVehicleTypeAdapter stores it here and returns it, and
     * the row click handler refreshes through this field.
     */
    CommonRecyclerAdapter vehicleTypeAdapter;
    private CommonRecyclerAdapter typeListAdapter;
    private OrgSelectorHelper orgSelectorHelper;
    /**
     * These ids mirror the filters in queryParams; selectedVehicleTypeId also picks the highlight
     * colour in the type list.
     */
    private String selectedOrgId;
    private String selectedVehicleTypeId;
    /**
     * True after a successful org load and false after a failure, so an org tab click calls
     * loadContacts only while no list has arrived.
     */
    private boolean orgLoaded;
    /**
     * Only ever assigned false in this class, so every type tab click calls loadOrgVehicleTypes
     * again.
     */
    private boolean typeLoaded;
    /**
     * Sent as the string "1" with the first query; nothing in this class changes it.
     */
    private int pageNum = 1;
    @BindView(R.id.framelayout)
    FrameLayout frameLayout;

    /**
     * Single filter map shared by every load: pageNum and pageSize are added at setup, while
     * orgId, orgVehicleTypeId and queryCode are added or removed as the user filters.
     */
    Map<String, Object> queryParams = new HashMap<>();
    private MultiTypeAdapter multiTypeAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_warning_vehicles;
    }

    @Override
    public BasePresenter createPresenter() {
        // Delegates to retry(), which builds a new VehicleListPresenter on each call.
        return retry();
    }

    public VehicleListPresenter retry(){
        return new VehicleListPresenter();
    }

    @Override
    public void handleArguments(Bundle savedInstanceState) {
        // Tab 0 is the organization filter and tab 1 the vehicle type filter; the click handler
        // tells them apart by position.
        List<String> strings = new ArrayList<>();
        strings.add("全部组织");
        strings.add("全部车型");
        selDataBar.addTabs(strings);
        selDataBar.setTabViewClickListener(new SelDataBar.OnTabClickListener() {
            @Override
            public void onTabClick(View tab, int position) {
                // Any position other than 0 opens the type popup. Each popup is shown at once,
                // even while its load is still running.
                if (position == 0) {
                    if (!WarningVehiclesLsitActivity.this.orgLoaded) {
                        ((VehicleListPresenter) WarningVehiclesLsitActivity.this.getPresenter()).loadContacts();
                    }

                    WarningVehiclesLsitActivity.this.orgPopup.showAsDropDown(tab);
                } else {
                    if (!WarningVehiclesLsitActivity.this.typeLoaded) {
                        ((VehicleListPresenter) WarningVehiclesLsitActivity.this.getPresenter()).loadOrgVehicleTypes();
                    }

                    WarningVehiclesLsitActivity.this.vehicleTypePopup.showAsDropDown(tab);
                }

                // Stored within the same click that opens the popup, so it is set before any pick
                // in that popup can reach onOrgSelected.
                WarningVehiclesLsitActivity.this.selectedTabView = (TextView) tab;
            }
        });
        this.initSearchBar();

        setTitleText("预警车辆");
        // The org popup gets a selector view whose load callback is kept in orgPopupListener; the
        // type popup wraps typeListAdapter.
        orgSelectorHelper = new OrgSelectorHelper();
        OrgSelectorView orgSelectorView = this.orgSelectorHelper.createOrgSelector(this, this, this);
        this.orgPopupListener = orgSelectorView.createLoadCallback();
        this.orgPopup = this.orgSelectorHelper.createPopupWindow(orgSelectorView.getView(), this, this);
        typeListAdapter = this.createVehicleTypeAdapter();
        this.vehicleTypePopup = this.orgSelectorHelper.createPopupWindow(this.orgSelectorHelper.createStatisticsView(typeListAdapter, this).getView(), this, this);

        // The recycler and multiTypeAdapter must exist before the first warning-vehicle result can
        // be set.
        this.initRecyclerView();
        ((VehicleListPresenter) this.getPresenter()).loadContacts();
        ((VehicleListPresenter) this.getPresenter()).loadOrgVehicleTypes();
        // The first page is requested with {pageNum="1", pageSize="20"}, both stored as strings,
        // before any filter is chosen.
        showLoading("加载预警车辆...");
        queryParams.put("pageNum", pageNum+"");
        queryParams.put("pageSize", 20+"");
        ((VehicleListPresenter) this.getPresenter()).loadWarningVehicles(queryParams);
    }

    private void initSearchBar() {
        this.searchBar.setEdittextTextChangedListener(new CommonSearchRow.TextChangeListener() {
            @Override
            public void onContentChanged(String content) {
                // Empty text removes queryCode only when the key is present; empty text with no
                // key stores an empty queryCode. The map goes to the presenter through setParams,
                // and no load is started here.
                if (TextUtils.isEmpty(content) && queryParams.containsKey("queryCode")) {
                    queryParams.remove("queryCode");
                } else {
                    queryParams.put("queryCode", content);
                }
                ((VehicleListPresenter) WarningVehiclesLsitActivity.this.getPresenter()).setParams(queryParams);
            }
        });
    }

    private void initRecyclerView() {
        this.recyclerview.setLayoutManager(new LinearLayoutManager(WarningVehiclesLsitActivity.this));
        multiTypeAdapter = new MultiTypeAdapter();
        // Only WarningVehiclesBean rows are registered, so any list passed to setItems must hold
        // that type.
        multiTypeAdapter.register(WarningVehiclesBean.class, new WaringVehicleItemPrivider());
        // Stays empty until onWarningVehiclesLoaded replaces the items.
        multiTypeAdapter.setItems(Collections.emptyList());
        recyclerview.setAdapter(multiTypeAdapter);
    }

    private CommonRecyclerAdapter createVehicleTypeAdapter() {
        // Rows use layout_sel_pop_text_statistic and start with an empty list;
        // onVehicleTypesLoaded supplies the data.
        vehicleTypeAdapter = new CommonRecyclerAdapter<OrgVehicleTypeListBean>(this, R.layout.layout_sel_pop_text_statistic, Collections.emptyList()) {
            @Override
            public void convert(CommonViewHolder holder, final OrgVehicleTypeListBean bean, int position) {
                TextView textView = (TextView) holder.findView(R.id.tv_textview);
                holder.setText2(R.id.tv_textview, bean.getTypeName());
                // The row matching selectedVehicleTypeId is drawn in the highlight colour and the
                // rest in black; notifyDataSetChanged after a click rebinds every row to move the
                // highlight.
                if (TextUtils.equals(selectedVehicleTypeId, bean.getUuid())) {
                    textView.setTextColor(android.support.v4.content.ContextCompat.getColor(textView.getContext(), R.color.text_light_kumquat_color));
                } else {
                    textView.setTextColor(android.support.v4.content.ContextCompat.getColor(textView.getContext(), R.color.normal_black));
                }

                textView.setText(StringUtils.nullToEmpty(bean.getTypeName()));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WarningVehiclesLsitActivity.this.selectedVehicleTypeId = bean.getUuid();
                        // Example: after a real type was chosen, picking the "全部车型" entry, when
                        // its uuid is empty, removes orgVehicleTypeId so the query covers all
                        // types; picking a type with a uuid stores that uuid.
                        if (TextUtils.isEmpty(selectedVehicleTypeId) &&
                                queryParams.containsKey("orgVehicleTypeId")) {
                            queryParams.remove("orgVehicleTypeId");
                        } else {
                            queryParams.put("orgVehicleTypeId", selectedVehicleTypeId);
                        }
                        WarningVehiclesLsitActivity.this.selDataBar.setTabText(2, StringUtils.nullToEmpty(bean.getTypeName()));
                        WarningVehiclesLsitActivity.this.vehicleTypeAdapter.notifyDataSetChanged();
                        // The popup closes here; the changed queryParams is sent with the next
                        // warning-vehicle load.
                        WarningVehiclesLsitActivity.this.vehicleTypePopup.dismiss();
                        selDataBar.clearSelection();
                    }
                });
            }
        };
        return vehicleTypeAdapter;
    }

    @Override
    protected View getStatusTargetView() {
        // The recycler is handed to the base activity as the target view for its status handling.
        return recyclerview;
    }

    /**
     * Reload path called by the base activity; it reuses the current queryParams, so filters and
     * page stay as last set.
     */
    @Override
    protected void loadData() {
        ((VehicleListPresenter) this.getPresenter()).loadWarningVehicles(queryParams);
    }


    @Override
    public void onOrgSelected(int position, OrgItem item, OrgsLoadedCallback callback) {
        // The item data is cast to ContactsBean; a null bean clears the orgId filter through an
        // empty id.
        ContactsBean bean = (ContactsBean) item.getData();
        setSelectedOrgId(bean == null ? "" : bean.getUuid());
        // An org with children sends its children to the callback, led by a "(本部)" item for the
        // org itself built from its name and srcOrgId. A leaf org sends an empty list, and both
        // cases pass -1.
        if (bean != null && bean.getChildrenOrg() != null && bean.getChildrenOrg().size() > 0) {
            List orgItems = this.orgSelectorHelper.toOrgItems(bean.getChildrenOrg());
            orgItems.add(0, this.orgSelectorHelper.createOrgItem(StringUtils.nullToEmpty(bean.getOrgName()) + "(本部)", -1, this.orgSelectorHelper.createContactsBean(bean.getOrgName(),bean.getSrcOrgId())));
            callback.onOrgsLoaded(orgItems, -1);
        } else {
            callback.onOrgsLoaded(Collections.emptyList(), -1);
        }

        // The tab text falls back to "暂无组织名" when the item has no name.
        String orgName = item.getName() == null ? "暂无组织名" : item.getName();
        this.selectedTabView.setText(orgName);
    }

    private void setSelectedOrgId(String orgId) {
        this.selectedOrgId = orgId;
        // An empty id removes orgId only when the key is present; otherwise the id is stored,
        // including an empty one when no key exists yet.
        if (TextUtils.isEmpty(selectedOrgId) && queryParams.containsKey("orgId")){
            queryParams.remove("orgId");
        }else {
            queryParams.put("orgId", orgId);
        }
    }

    @Override
    public void onSelectionDone(ArrayList<OrgItem> selectedItems) {
        // Joins each selected name with a trailing space, so items A and B give "A B ". It then
        // closes the org popup and shows the string as a toast.
        String temp = "";

        for (Iterator iterator = selectedItems.iterator(); iterator.hasNext(); temp = temp + ((OrgItem) iterator.next()).getName() + " ") {
            ;
        }

        orgPopup.dismiss();
        Toast.makeText(this, temp, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onOrgsLoaded(List<ContactsBean> data) {
        this.orgLoaded = true;
        // A null or empty result leaves the popup untouched even though orgLoaded is already true.
        // Otherwise a "全部组织" entry is inserted at index 0 of the received list itself, and the
        // list is pushed with 0.
        if (data != null && data.size() > 0) {
            ContactsBean item = new ContactsBean();
            item.setOrgName("全部组织");
            data.add(0, item);
            List orgItems = this.orgSelectorHelper.toOrgItems(data);
            this.orgPopupListener.onOrgsLoaded(orgItems, 0);
        }

    }

    @Override
    public void onOrgsLoadFailed(String error) {
        // Reset so the next org tab click retries loadContacts.
        this.orgLoaded = false;
    }

    @Override
    public void onVehicleTypesLoaded(List<OrgVehicleTypeListBean> types) {

        OrgVehicleTypeListBean all = new OrgVehicleTypeListBean();
        all.setTypeName("全部车型");
        // "全部车型" is inserted at the front of the received list; a null list leaves the adapter's
        // previous data in place.
        if (types != null) {
            types.add(0, all);
            this.typeListAdapter.setData(types);
        }

    }

    @Override
    public void onVehicleTypesLoadFailed(String error) {
        this.typeLoaded = false;
    }

    @Override
    public void onWarningVehiclesLoaded(List<WarningVehiclesBean> bean) {
        // Replaces all items instead of appending, so only the latest result is shown.
        multiTypeAdapter.setItems(bean);
        multiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onWarningVehiclesLoadFailed(String message) {
        // The message is shown in a dialog, and the current list stays.
        showMessageDialog(message);
    }

    //弹框取消
    @Override
    public void onDismiss() {
        ((VehicleListPresenter) this.getPresenter()).loadWarningVehicles(queryParams);
        // Every dismissal has already re-sent queryParams above, whether or not a filter changed;
        // this line then clears the tab bar selection.
        selDataBar.clearSelection();
    }

    @Override
    public void onRetry() {
        // Only hides the empty view; it starts no load itself.
        this.hideEmpty();
    }
}
