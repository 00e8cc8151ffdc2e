/*
 * Shows a pick-a-vehicle screen: a list of user vehicles under a drop-down menu with an
 * organization tab and a vehicle-type tab. handleArguments runs the setup in a fixed order.
 * Adapters come before the recycler view that uses them, and the org selector comes before the
 * menu that embeds its view. The menu builds vehicleTypeAdapter, which the final load step fills.
 * Startup data is parsed with Gson from JSON strings held by JsonToString. Paging is driven by the
 * shared loadState and pageNumber fields, which refreshList, loadNextPage and handleListResult
 * read and write around each vehicle page delivered to showUserVehicles.
 */
package com.wellador.org.ff.experience.repair;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.ListDividerDecoration;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.adapter.CommonRecyclerAdapter;
import com.wellador.org.ff.common.adapter.CommonViewHolder;
import com.wellador.org.ff.common.adapter2.FooterItem;
import com.wellador.org.ff.common.adapter2.ItemCollection;
import com.wellador.org.ff.common.adapter2.StatusFooterBinder;
import com.wellador.org.ff.common.util.DensityUtils;
import com.wellador.org.ff.common.view.CommonSearchRow;
import com.wellador.org.ff.common.view.DropDownMenu;
import com.wellador.org.ff.contactperson.bean.ContactsBean;
import com.wellador.org.ff.experience.base.GsonManager;
import com.wellador.org.ff.experience.main.bean.JsonToString;
import com.wellador.org.ff.http.bean.BasePageListBean;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.OrgVehicleTypeListBean;
import com.wellador.org.ff.toolbox.mycar.bean.UserVehicleBean;
import com.wellador.org.ff.toolbox.mycar.maycarlist.DropDownContentBuilder;
import com.wellador.org.ff.toolbox.mycar.maycarlist.OrgSelData;
import com.wellador.org.ff.toolbox.mycar.maycarlist.OrgSelectView;
import com.wellador.org.ff.toolbox.repair.adapter.VehicleItemProvider;
import com.wellador.org.ff.toolbox.repair.presenter.VehicleSelectPresenter;
import com.wellador.org.ff.toolbox.repair.view.VehicleSelectView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class SelVehicleActivityCopy extends MvpLecActivity implements SwipeRefreshLayout.OnRefreshListener, OrgSelData.OnOrgSelectedListener, VehicleSelectView {

    @BindView(R.id.search_bar)
    CommonSearchRow searchBar;
    @BindView(R.id.drop_down_menu)
    DropDownMenu dropDownMenu;


    /**
     * Created in initDropDownMenu over the vehicleTypes list, so loadVehicleTypes and
     * showVehicleTypes may only run after the menu is built.
     */
    private CommonRecyclerAdapter vehicleTypeAdapter;


    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private View contentView;


    private OrgSelectView orgSelector;


    private StatusFooterBinder loadMoreListener;

    /**
     * Stays null until a type row is tapped; null, or a type whose uuid is null, makes row 0 the
     * highlighted one.
     */
    private OrgVehicleTypeListBean selectedVehicleType;
    /**
     * Read from the "org_id" extra; stays null when the intent carries no extras.
     */
    private String orgId;

    /**
     * Index 0 always holds the placeholder from addAllVehicleTypeOption, and loaded types are
     * appended after it. addAll does not deduplicate, so repeated loads append the same types
     * again.
     */
    private ArrayList<OrgVehicleTypeListBean> vehicleTypes = new ArrayList<>();

    // indicate org and vehicle type are loaded.
    private boolean typesLoaded;
    /**
     * orgsLoaded is set by showVehicleTypes and checked before tab 1 requests types; typesLoaded
     * is set by showContacts and checked before tab 0 requests orgs.
     */
    private boolean orgsLoaded;
    private String selectedOrgUuid;
    /**
     * Holds the footer item plus every vehicle loaded so far; after each page it is sorted and
     * handed to multiTypeAdapter.
     */
    private ItemCollection pageData;
    private MultiTypeAdapter multiTypeAdapter;


    /**
     * Starts at 0; refreshList resets it to 1 and loadNextPage increments it before each request.
     */
    private int pageNumber = 0;


    @Override
    public BasePresenter2 retry() {
        return createPresenter();
    }

    public VehicleSelectPresenter createPresenter() {
        return new VehicleSelectPresenter();
    }

    private void readOrgIdFromExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orgId = extras.getString("org_id");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sel_vehicle;
    }


    /**
     * Order matters: initAdapters must precede initRecyclerView, initOrgSelector must precede
     * initDropDownMenu, and loadOrgsAndCars needs the adapters both of those create.
     */
    @Override
    public void handleArguments(Bundle bundle) {
        setTitleText("选择车辆");
        readOrgIdFromExtras();
        initOrgSelector();
        addAllVehicleTypeOption();
        initAdapters();
        initRecyclerView();
        initDropDownMenu();
        initSearchBar();
        loadOrgsAndCars();
    }


    /**
     * Org JSON and car-list JSON are each parsed into a BaseResult wrapper. The orgs go to the
     * selector, and the cars are set on multiTypeAdapter directly rather than through pageData.
     */
    private void loadOrgsAndCars() {
        BaseResult<List<ContactsBean>> baseResult = GsonManager.getInstance().getGson().a(JsonToString.getInstance().org, new TypeToken<BaseResult<List<ContactsBean>>>() {
        }.getType());
        List<ContactsBean> data = baseResult.getData();
        orgSelector.setOrgs(data);

        BaseResult<BasePageListBean<UserVehicleBean>> baseMyCarListResult = GsonManager.getInstance().getGson()
                .a(JsonToString.getInstance().mycarList, new TypeToken<BaseResult<BasePageListBean<UserVehicleBean>>>() {
        }.getType());
        List<UserVehicleBean> mycarList = baseMyCarListResult.getData().getList();
        multiTypeAdapter.setItems(mycarList);
        multiTypeAdapter.f();
        loadVehicleTypes();
    }

    /**
     * The type JSON is parsed as ContactsBean entries that each carry an org's vehicle types; the
     * flattened types are appended after the placeholder row.
     */
    private void loadVehicleTypes() {
        BaseResult<List<ContactsBean>> baseResult = GsonManager.getInstance().getGson().a(JsonToString.getInstance().vehcieleType, new TypeToken<BaseResult<List<ContactsBean>>>() {
        }.getType());
        vehicleTypes.addAll(extractVehicleTypes(baseResult.getData()));
        vehicleTypeAdapter.setData(vehicleTypes);
    }

    /**
     * Flattens every org's type list, skipping null or empty lists and types with an empty uuid.
     * Example: orgs with [A(uuid "1"), B(uuid "")] and a null list yield [A].
     */
    private List<OrgVehicleTypeListBean> extractVehicleTypes(List<ContactsBean> contentBuilder) {
        List<OrgVehicleTypeListBean> vehicleTypes = new ArrayList<>();
        for (ContactsBean contactsBean : contentBuilder) {
            List<OrgVehicleTypeListBean> data = contactsBean.getOrgVehicleTypeList();
            if (data != null && data.size() > 0) {
                for (OrgVehicleTypeListBean vehicleType : data) {
                    if (!TextUtils.isEmpty(vehicleType.getUuid())) {
                        vehicleTypes.add(vehicleType);
                    }
                }
            }
        }
        return vehicleTypes;
    }

    // init the org selector menu of all org. The menu will be filled later.
    private void initOrgSelector() {
        orgSelector = OrgSelectView.create(this);
        orgSelector.setOrgs(Collections.<ContactsBean>emptyList());
    }

    /**
     * The placeholder gets a name but no uuid; convert relies on that null uuid to treat it as "no
     * specific type".
     */
    private void addAllVehicleTypeOption() {
        OrgVehicleTypeListBean allType = new OrgVehicleTypeListBean();
        allType.setTypeName("全部车型");
        vehicleTypes.add(allType);
    }


    // init the search bar. When text changes in the bar, the list is marked for refresh.
    private void initSearchBar() {
        // Setting loadState to 3 makes the next handleListResult stop the spinner and clear
        // pageData before the new page is added.
        searchBar.setEdittextTextChangedListener(new CommonSearchRow.TextChangeListener() {
            @Override
            public void onContentChanged(String text) {
                loadState = 3;
            }
        });
    }

    /**
     * The layout is inflated with dropDownMenu as parent only for layout params, not attached;
     * builder.setContentView places it in the menu later. Rows get a 10dp divider in the ashen
     * theme colour.
     */
    private void initRecyclerView() {
        contentView = LayoutInflater.from(this).inflate(R.layout.layout_refresh_recyclerview_content, dropDownMenu, false);
        refreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swipe);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_load_more);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.a(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL,
                DensityUtils.dpToPx(this, 10.0F),
                ContextCompat.getColor(this, R.color.theme_bg_ashen)));
        recyclerView.setAdapter(multiTypeAdapter);
    }


    /**
     * Tabs are added in the order orgs, then types, and the table click listener depends on that
     * order: 0 is orgs, 1 is types.
     */
    private void initDropDownMenu() {
        DropDownContentBuilder builder = new DropDownContentBuilder(dropDownMenu, this);
        builder.addViewTab("全部组织", orgSelector.getView());


        // use list view tab
        vehicleTypeAdapter = new CommonRecyclerAdapter<OrgVehicleTypeListBean>(this, R.layout.layout_sel_pop_text, vehicleTypes) {
            @Override
            public void convert(CommonViewHolder holder, final OrgVehicleTypeListBean data, int position) {
                // Resets the text to black first because holders are recycled; without it, a row
                // that was once highlighted would stay red.
                bindVehicleTypeItem(holder, data);
                boolean selectedItem = false;
                // && binds tighter than ||, so a row is selected when it is row 0 and no specific
                // type is chosen, or when its uuid equals the chosen one. With selectedVehicleType
                // null, only row 0 turns red.
                if (position == 0
                        && (selectedVehicleType == null || selectedVehicleType.getUuid() == null)
                        || (selectedVehicleType != null && TextUtils.equals(selectedVehicleType.getUuid(), data.getUuid()))) {
                    selectedItem = true; // true means selected.
                }

                if (selectedItem) {
                    highlightSelectedItem(holder);
                }

                // Records the tapped type and shows its name on the tab. Closing the menu fires
                // the close listener, which marks the list for refresh.
                holder.findView(R.id.tv_textview).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedVehicleType = data;
                        dropDownMenu.setTabText(data.getTypeName());
                        dropDownMenu.closeMenu();
                        f();
                    }
                });
            }

        };

        builder.addTab("全部车型", DropDownContentBuilder.ViewType.LIST_VIEW, vehicleTypeAdapter);


        dropDownMenu.setCloseMenuListener(new DropDownMenu.CloseMenuListener() {
            @Override
            public void onCloseMenu() {

                if (selectedVehicleType == null) {

                } else {
                    String uuid = selectedVehicleType.getUuid();
                    if (uuid == null) {

                    }

                }
                // Every menu close marks the list for refresh, whatever was selected.
                loadState = 3;
            }
        });

        dropDownMenu.setTableOnClickListener(new DropDownMenu.OnTableClickListener() {
            @Override
            public void onTableClick(View view, int index) {
                switch (index) {
                    case 0: // select org
                        if (!typesLoaded) {
                            requestOrgs(false);
                        }
                        break;
                    case 1: // vehicle type
                        if (!orgsLoaded) {
                            requestVehicleTypes(false);
                        }
                        break;
                }
            }
        });

        builder.setContentView(contentView);
        builder.build();
    }

    // Make the Vehicle type selected by highlight
    private void highlightSelectedItem(CommonViewHolder holder) {
        ((TextView) holder.findView(R.id.tv_textview)).setTextColor(ContextCompat.getColor(this, R.color.warn_red));
    }

    /**
     * Sets the type name on the row after restoring the default colour; highlightSelectedItem may
     * then override the colour.
     */
    private void bindVehicleTypeItem(final CommonViewHolder holder, final OrgVehicleTypeListBean data) {
        ((TextView) holder.findView(R.id.tv_textview)).setTextColor(ContextCompat.getColor(this, R.color.normal_black));

        holder.setText2(R.id.tv_textview, data.getTypeName());
    }


    /**
     * The footer is added to pageData first, so it is part of every item list built from pageData.
     * Its binder's onLoad drives paging, and the binder is kept in loadMoreListener so the paging
     * code can switch the footer between loading and end.
     */
    private void initAdapters() {
        pageData = new ItemCollection();
        multiTypeAdapter = new MultiTypeAdapter();


        pageData.addItem(new FooterItem());
        multiTypeAdapter.register(FooterItem.class, loadMoreListener = new StatusFooterBinder() {
            @Override
            public void onLoad() {
                loadNextPage();
            }
        });

        multiTypeAdapter.register(UserVehicleBean.class, new VehicleItemProvider());
    }

    /**
     * Status views attach to the recycler view, which is only non-null after initRecyclerView.
     */
    @Override
    protected View getStatusTargetView() {
        return recyclerView;
    }

    @Override
    protected void loadData() {
        requestVehicles(true);
    }

    /**
     * handleListResult runs before the new items are added, so a pending refresh clears the old
     * items first. The content is then ordered by fault code count, largest first.
     */
    @Override
    public void showUserVehicles(BasePageListBean<UserVehicleBean> userVehicleBean) {
        handleListResult(userVehicleBean);
        pageData.addItems(userVehicleBean.getList());
        Collections.sort(pageData.getContent(), new Comparator<Object>() {
            @Override
            public int compare(Object lhs, Object rhs) {
                UserVehicleBean leftBean = null;
                if (lhs instanceof UserVehicleBean) {
                    leftBean = (UserVehicleBean) lhs;
                }

                UserVehicleBean rightBean = null;
                if (rhs instanceof UserVehicleBean) {
                    rightBean = (UserVehicleBean) rhs;
                }

                // Right minus left gives descending order: left with 1 code and right with 3
                // returns 2, so the right bean sorts first.
                return rightBean.getFaultCodeList().size() - leftBean.getFaultCodeList().size();

            }
        });
        multiTypeAdapter.setItems(pageData.getItems());
        multiTypeAdapter.f();
    }

    /**
     * Appends to the list that already holds the placeholder and any earlier types, then rebinds
     * the menu list.
     */
    @Override
    public void showVehicleTypes(List<OrgVehicleTypeListBean> types) {
        orgsLoaded = true;
        vehicleTypes.addAll(types);
        vehicleTypeAdapter.setData(vehicleTypes);
        vehicleTypeAdapter.f();

    }

    /**
     * Replaces the selector's orgs with the loaded list, which was empty since initOrgSelector.
     */
    @Override
    public void showContacts(List<ContactsBean> org) {
        typesLoaded = true;
        orgSelector.setOrgs(org);
    }

    @Override
    public void showVehicleInfo(String tag, String msg) {
        switch (tag) {
            case "network_error":// network error

                break;
            case "dataEmpty":// 空
                break;

        }
    }

    /**
     * Shows a fixed message; the error text passed in is not displayed.
     */
    @Override
    public void showError(String error) {
        showOneButtonDialog("获取全部车型失败");
    }

    /**
     * Like showError, shows a fixed message and ignores the argument.
     */
    @Override
    public void showMessage6(String error) {
        showOneButtonDialog("获取全部组织失败");
    }

    // 0 no status. 1 the last page has been loaded. 2 loading next page. 3 need refresh
    private int loadState = 0;

    /**
     * A null org uuid is stored as an empty string. The menu closes only for the all-orgs choice;
     * picking a single org leaves it open.
     */
    @Override
    public void onOrgSelected(ContactsBean org, boolean isAllOrgs) {
        selectedOrgUuid = StringUtils.nullToEmpty(org.getUuid());
        dropDownMenu.setTabText(org.getOrgName());
        orgSelector.refresh();
        if (isAllOrgs) {
            dropDownMenu.closeMenu();
        }
    }

    @Override
    public void onRefresh() {
        refreshList();
    }

    /**
     * Restarts paging at page 1. State 3 makes the result handler clear the list and stop the
     * swipe spinner.
     */
    public void refreshList() {
        pageNumber = 1;
        requestVehicles(false);
        loadState = 3;
    }

    /**
     * Does nothing once the last page is loaded (state 1). Otherwise it advances the page (e.g. 1
     * to 2), enters state 2 and shows the footer's loading view.
     */
    public void loadNextPage() {
        if (loadState == 1) { // indicates that the last page has been loaded
            return;
        }
        pageNumber++;
        requestVehicles(false);
        loadState = 2;
        loadMoreListener.showLoading();
    }

    /**
     * Only state 3 needs work before the page is applied; state 2 falls through. The last page
     * sets state 1 with the footer's end view; any other page sets state 0 so the footer can load
     * more.
     */
    private void handleListResult(BasePageListBean<UserVehicleBean> pageListBean) {
        switch (loadState) {
            case 3: // need refresh
                refreshLayout.setRefreshing(false);
                pageData.clearItems();
                break;
        }
        if (pageListBean.isLastPage()) {
            loadState = 1;
            loadMoreListener.showEnd();
        } else {
            loadState = 0;
            loadMoreListener.showLoading();
        }

    }

    /**
     * Also stops the swipe spinner so it does not keep spinning when the empty view is hidden.
     */
    @Override
    public void hideEmpty() {
        super.hideEmpty();
        refreshLayout.setRefreshing(false);
    }

    private void requestVehicles(boolean showDialog) {

    }

    private void requestOrgs(final boolean showDialog) {

    }

    private void requestVehicleTypes(final boolean showDialog) {

    }


}
