/*
 * Shows warning vehicles in a list, with two filter tabs, organisation and vehicle type, that each
 * open a drop-down popup. handleArguments builds the tabs, both popups and the list, then
 * loadData2 parses three JSON strings from JsonToString and passes the results into the
 * VehicleDetailView callbacks. Picking an org or vehicle type stores its id in a selected field
 * and in queryParams. The popups and adapters must exist before loadData2 runs, since the load
 * callbacks write straight into them.
 */
package com.wellador.org.ff.experience.mycar;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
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
import com.wellador.org.ff.experience.base.GsonManager;
import com.wellador.org.ff.experience.main.bean.JsonToString;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.adapter.WaringVehicleItemPrivider;
import com.wellador.org.ff.toolbox.mycar.bean.OrgVehicleTypeListBean;
import com.wellador.org.ff.toolbox.mycar.bean.WarningVehiclesBean;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.presenter.VehicleListPresenter;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.presenterview.VehicleDetailView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * @description 预警车辆
 */
public class WarningVehiclesLsitActivityCopy extends MvpLecActivity implements PopupWindow.OnDismissListener, OrgSelectListener, SelectionCallback, VehicleDetailView {
    @BindView(R.id.search_bar)
    CommonSearchRow searchBar;
    @BindView(R.id.rv_load_more)
    RecyclerView recyclerview;

    @BindView(R.id.seldata_bar)
    SelDataBar selDataBar;

    private DropDownPopup vehicleTypePopupWindow;
    private DropDownPopup orgPopupWindow;
    /**
     * orgLoading is set true when orgs arrive and false on an org load error; vehicleTypeLoading
     * is only ever set false, on a type load error.
     */
    private boolean orgLoading, vehicleTypeLoading;
    private int page = 1;
    /**
     * Receives the top-level org items; taken from the org selector view in handleArguments.
     */
    OrgSelectListener.OrgsLoadedCallback orgSelector;
    private String selectedVehicleTypeId;
    /**
     * The tab view last tapped, set in onTabClick; onOrgSelected writes the chosen org name into
     * it.
     */
    private TextView tabTextView;
    /**
     * After createVehicleTypeAdapter runs, this and vehicleTypePopAdapter refer to the same
     * adapter instance.
     */
    CommonRecyclerAdapter vehicleTypeAdapter;
    private CommonRecyclerAdapter vehicleTypePopAdapter;
    /**
     * Filter values under the keys "orgId" and "orgVehicleTypeId", updated by saveOrgId and the
     * vehicle type row click.
     */
    Map<String, Object> queryParams = new HashMap<>();
    @BindView(R.id.framelayout)
    FrameLayout frameLayout;
    private MultiTypeAdapter warningAdapter;
    private OrgSelectorHelper orgSelectorHelper;
    private String selectedOrgId;


    @Override
    public BasePresenter2 createPresenter() {
        return createVehicleListPresenter();
    }

    public VehicleListPresenter createVehicleListPresenter() {
        return new VehicleListPresenter();
    }


    @Override
    public void handleArguments(Bundle arguments2) {
        // Tab 0 is the org filter and tab 1 the vehicle type filter; onTabClick maps position 0 to
        // the org popup and any other position to the vehicle type popup.
        List<String> titles = new ArrayList<>();
        titles.add("全部组织");
        titles.add("全部车型");
        selDataBar.addTabs(titles);
        selDataBar.setTabViewClickListener(new SelDataBar.OnTabClickListener() {
            @Override
            public void onTabClick(View tab, int position) {
                if (position == 0) {
                    orgPopupWindow.showAsDropDown(tab);
                } else {
                    vehicleTypePopupWindow.showAsDropDown(tab);
                }
                // Recorded on every tap so the selection handlers relabel the tab the user
                // actually opened.
                WarningVehiclesLsitActivityCopy.this.tabTextView = (TextView) tab;
            }
        });
        initSearchBar();
        setTitleText("预警车辆");
        orgSelectorHelper = new OrgSelectorHelper();

        // The activity serves as the selection listener and callback for the org selector and its
        // popup.
        OrgSelectorView orgSelectorView = orgSelectorHelper.createOrgSelector(this, this, this);
        orgSelector = orgSelectorView.createLoadCallback();
        orgPopupWindow = orgSelectorHelper.createPopupWindow(orgSelectorView.getView(), this, this);
        // The adapter must exist before its popup is built, since the list selector wraps it.
        this.vehicleTypePopAdapter = createVehicleTypeAdapter();
        this.vehicleTypePopupWindow = orgSelectorHelper.createPopupWindow(orgSelectorHelper.createListSelector(vehicleTypePopAdapter, this).getView(), this, this);
        // The recycler view is set up before loadData2 because onWarningVehiclesLoaded writes into
        // warningAdapter.
        initRecyclerView();
        loadData2();
    }

    private void loadData2() {
        // Each parse passes a TypeToken so Gson keeps the generic element type of the BaseResult
        // data list.
        List<ContactsBean> orgs = ((BaseResult<List<ContactsBean>>) GsonManager.getInstance().getGson().fromJson(JsonToString.getInstance().org, new TypeToken<BaseResult<List<ContactsBean>>>() {
        }.getType())).getData();
        onOrgsLoaded(orgs);
        List<ContactsBean> alltypes = ((BaseResult<List<ContactsBean>>) GsonManager.getInstance().getGson().fromJson(JsonToString.getInstance().vehcieleType, new TypeToken<BaseResult<List<ContactsBean>>>() {
        }.getType())).getData();
        // Types are flattened before display, so the popup only ever gets vehicle type entries,
        // not orgs.
        onVehicleTypesLoaded(filterVehicleTypes(alltypes));
        List<WarningVehiclesBean> carData = ((BaseResult<List<WarningVehiclesBean>>) GsonManager.getInstance().getGson().fromJson(JsonToString.getInstance().WarningVehicles, new TypeToken<BaseResult<List<WarningVehiclesBean>>>() {
        }.getType())).getData();
        onWarningVehiclesLoaded(carData);
    }


    /**
     * Flattens each org's vehicle type list into one list, keeping only entries with a non-empty
     * uuid; e.g. org X with [A uuid "1", B uuid ""] and org Y with a null list yield just [A].
     */
    private List<OrgVehicleTypeListBean> filterVehicleTypes(List<ContactsBean> alltypes) {
        List<OrgVehicleTypeListBean> vehicleTypes = new ArrayList<>();
        for (ContactsBean types : alltypes) {
            List<OrgVehicleTypeListBean> orgVehicleTypeList = types.getOrgVehicleTypeList();
            if (orgVehicleTypeList != null && orgVehicleTypeList.size() > 0) {
                for (OrgVehicleTypeListBean orgVehicleTypeListBean : orgVehicleTypeList) {
                    if (!TextUtils.isEmpty(orgVehicleTypeListBean.getUuid())) {
                        vehicleTypes.add(orgVehicleTypeListBean);
                    }
                }
            }
        }
        return vehicleTypes;
    }

    private void initSearchBar() {
        this.searchBar.setEdittextTextChangedListener(new CommonSearchRow.TextChangeListener() {
            @Override
            public void onContentChanged(String newString) {

            }
        });
    }


    private void initRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        warningAdapter = new MultiTypeAdapter();
        // Only WarningVehiclesBean rows have a registered binder, rendered by
        // WaringVehicleItemPrivider.
        warningAdapter.register(WarningVehiclesBean.class, new WaringVehicleItemPrivider());
        // The list starts empty and is filled by onWarningVehiclesLoaded.
        warningAdapter.setItems(Collections.emptyList());
        recyclerview.setAdapter(warningAdapter);
    }

    private CommonRecyclerAdapter createVehicleTypeAdapter() {
        // Starts with no rows; onVehicleTypesLoaded supplies the data through setData.
        vehicleTypeAdapter = new CommonRecyclerAdapter<OrgVehicleTypeListBean>(this, R.layout.layout_sel_pop_text_statistic, Collections.emptyList()) {
            @Override
            public void convert(CommonViewHolder holder, final OrgVehicleTypeListBean item, int position) {
                final TextView textView2 = (TextView) holder.findView(R.id.tv_textview);
                holder.setText2(R.id.tv_textview, item.getTypeName());
                // Highlights the row whose uuid matches the selection; the "all" entry has no
                // uuid, so with nothing selected TextUtils.equals(null, null) is true and that
                // entry is the one highlighted.
                if (TextUtils.equals(WarningVehiclesLsitActivityCopy.this.selectedVehicleTypeId, item.getUuid())) {
                    textView2.setTextColor(ContextCompat.getColor(textView2.getContext(), R.color.text_light_kumquat_color));
                } else {
                    textView2.setTextColor(ContextCompat.getColor(textView2.getContext(), R.color.normal_black));
                }
                // Sets the text a second time, with a null name shown as an empty string.
                textView2.setText(StringUtils.nullToEmpty(item.getTypeName()));
                textView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WarningVehiclesLsitActivityCopy.this.selectedVehicleTypeId = item.getUuid();
                        // An empty id drops the key only if present; when the id is empty and the
                        // key is absent, the else branch runs and stores that empty id under the
                        // key.
                        if (TextUtils.isEmpty(WarningVehiclesLsitActivityCopy.this.selectedVehicleTypeId) && queryParams.containsKey("orgVehicleTypeId")) {
                            queryParams.remove("orgVehicleTypeId");
                        } else {
                            queryParams.put("orgVehicleTypeId", selectedVehicleTypeId);
                        }
                        // Full refresh so the old row loses its highlight and the new one gains
                        // it.
                        WarningVehiclesLsitActivityCopy.this.vehicleTypeAdapter.notifyDataSetChanged();
                        WarningVehiclesLsitActivityCopy.this.vehicleTypePopupWindow.dismiss();
                        selDataBar.clearSelection();
                    }
                });
            }
        };
        return vehicleTypeAdapter;
    }

    @Override
    protected View getStatusTargetView() {
        // Empty and status views are placed over the recycler view.
        return recyclerview;
    }

    @Override
    public void onRetry() {
        hideEmpty();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_warning_vehicles;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Remembers the selected org, offers its child orgs as the next level and shows its name on the tab.
     */
    @Override
    public void onOrgSelected(int position, OrgItem item, OrgSelectListener.OrgsLoadedCallback callback) {
        // The item data may be null; orgId then stays "" and saveOrgId drops the org filter.
        ContactsBean itemData = (ContactsBean) item.getData();
        String orgId = "";
        if (itemData != null) {
            orgId = itemData.getUuid();
        }
        this.saveOrgId(orgId);
        if (itemData != null && itemData.getChildrenOrg() != null && itemData.getChildrenOrg().size() > 0) {
            List<OrgItem> orgChilds = orgSelectorHelper.toOrgItems(itemData.getChildrenOrg());
            // Prepends an entry standing for the selected org itself, labelled with its name plus
            // a suffix and built from its name and source org id.
            orgChilds.add(0, orgSelectorHelper.createOrgItem(StringUtils.nullToEmpty(itemData.getOrgName()) + "(本部)", -1, orgSelectorHelper.createContactsBean(itemData.getOrgName(), itemData.getSrcOrgId())));
            callback.onOrgsLoaded(orgChilds, -1);
        } else {
            // An org with no children passes an empty list as the next level.
            callback.onOrgsLoaded(Collections.emptyList(), -1);
        }
        // Falls back to a fixed label when the item has no name.
        String name = item.getName() == null ? "暂无组织名" : item.getName();
        // Relies on tabTextView being set, which onTabClick does before the popup opens.
        this.tabTextView.setText(name);
    }

    private void saveOrgId(String orgId) {
        this.selectedOrgId = orgId;
        // Same rule as the vehicle type filter: an empty id removes "orgId" if present, otherwise
        // the value is stored.
        if (TextUtils.isEmpty(this.selectedOrgId) && queryParams.containsKey("orgId")) {
            queryParams.remove("orgId");
        } else {
            queryParams.put("orgId", orgId);
        }
    }

    @Override
    public void onSelectionDone(ArrayList<OrgItem> selectedItems) {
        String text = "";
        // Joins names with a trailing space each, e.g. items A and B give "A B ".
        for (OrgItem item : selectedItems) {
            text = text + item.getName() + " ";
        }
        orgPopupWindow.dismiss();
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onOrgsLoaded(List<ContactsBean> orgs) {
        // The "all" entry is inserted into the caller's list itself; a null or empty list shows
        // nothing and leaves the selector as it was.
        this.orgLoading = true;
        if (orgs != null && orgs.size() > 0) {
            ContactsBean all = new ContactsBean();
            all.setOrgName("全部组织");
            orgs.add(0, all);
            List<OrgItem> orgItems = orgSelectorHelper.toOrgItems(orgs);
            orgSelector.onOrgsLoaded(orgItems, 0);
        }
    }

    @Override
    public void onOrgLoadError(String error) {
        this.orgLoading = false;
    }

    @Override
    public void onVehicleTypesLoaded(List<OrgVehicleTypeListBean> vts) {
        // The "all" entry has no uuid, which filterVehicleTypes guarantees no real type shares; it
        // goes to index 0 of the caller's list, and a null list leaves the adapter empty.
        OrgVehicleTypeListBean all = new OrgVehicleTypeListBean();
        all.setTypeName("全部车型");
        if (vts != null) {
            vts.add(0, all);
            vehicleTypePopAdapter.setData(vts);
        }
    }

    @Override
    public void onVehicleTypeLoadError(String message) {
        this.vehicleTypeLoading = false;
    }

    @Override
    public void onWarningVehiclesLoaded(List<WarningVehiclesBean> WarningVehicles) {
        this.warningAdapter.setItems(WarningVehicles);
        // Redraws the whole list with the newly set items.
        warningAdapter.notifyDataSetChanged();
    }

    @Override
    public void onWarningVehiclesError(String message) {
        showOneButtonDialog(message);
    }

    @Override
    public void onDismiss() {
        // Closing a popup resets the highlighted tab, whether by a pick or by tapping outside.
        selDataBar.clearSelection();
    }


}
