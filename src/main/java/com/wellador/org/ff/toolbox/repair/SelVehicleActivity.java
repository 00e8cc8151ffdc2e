/*
 * Shows the user's vehicles in a paged, pull-to-refresh list, under a two-tab drop-down filter
 * (organisation at tab position 0, vehicle type at position 1) and a search bar. handleArguments
 * builds the screen in a fixed order: the org view, the type list and the list adapters must exist
 * before initRecyclerView and initDropDownMenu attach them, and the loads start only after
 * vehicleTypeAdapter exists, because showVehicleTypes dereferences it. Requests go through
 * RepairListPresenter, which answers through the VehicleSelectView callbacks. Refresh, search,
 * filter and paging all share pageNum and loadState, and updatePageState reads loadState when a
 * page arrives to decide whether to clear the list first.
 */
package com.wellador.org.ff.toolbox.repair;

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

import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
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
import com.wellador.org.ff.http.bean.BasePageListBean;
import com.wellador.org.ff.toolbox.mycar.bean.OrgVehicleTypeListBean;
import com.wellador.org.ff.toolbox.mycar.bean.UserVehicleBean;
import com.wellador.org.ff.toolbox.mycar.maycarlist.DropDownContentBuilder;
import com.wellador.org.ff.toolbox.mycar.maycarlist.OrgSelData;
import com.wellador.org.ff.toolbox.mycar.maycarlist.OrgSelectView;
import com.wellador.org.ff.toolbox.repair.adapter.VehicleItemProvider;
import com.wellador.org.ff.toolbox.repair.presenter.RepairListPresenter;
import com.wellador.org.ff.toolbox.repair.view.VehicleSelectView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 选择维修车辆
 */
public class SelVehicleActivity extends MvpLecActivity implements SwipeRefreshLayout.OnRefreshListener, OrgSelData.OnOrgSelectedListener,
        VehicleSelectView {

    /**
     * One-based page index; reset to 1 on refresh, search and filter, and incremented before each
     * next-page load.
     */
    private int pageNum = 1;
    /**
     * Read from the "org_id" extra and passed to the contacts and vehicle-type loads; it stays
     * null when the intent has no extras.
     */
    private String orgId;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Holds the rows behind adapter: the FooterItem added in initAdapters plus every vehicle
     * appended by showUserVehicles.
     */
    private ItemCollection listHelper;
    private MultiTypeAdapter adapter;
    /**
     * Its onLoad hook starts loadNextPage, and updatePageState switches it between the loading and
     * end states.
     */
    private StatusFooterBinder loadMoreHelper;
    /**
     * The inflated list layout, which the drop-down builder places as the menu's content view.
     */
    private View contentView;

    /**
     * Org picker shown in the first tab; it starts with an empty list until showContacts fills it.
     */
    private OrgSelectView orgAdapter;
    private CommonRecyclerAdapter vehicleTypeAdapter;
    /**
     * Backs the type tab; index 0 is the uuid-less all-types entry from addAllTypeOption, and
     * showVehicleTypes appends server types after it.
     */
    private ArrayList<OrgVehicleTypeListBean> vehicleTypes = new ArrayList<>();
    /**
     * Uuid of the org picked in the first tab, sent to filterByOrg; it is null until an org is
     * picked and empty when the picked org has no uuid.
     */
    private String userUuid;
    //待选车型
    private OrgVehicleTypeListBean selectedVehicleType;
    /**
     * Set by showVehicleTypes and showContacts; while a flag is false, opening its tab requests
     * that data again.
     */
    private boolean vehicleTypesLoaded, contactsLoaded;
    @BindView(R.id.search_bar)
    CommonSearchRow searchBar;
    @BindView(R.id.drop_down_menu)
    DropDownMenu dropDownMenu;

    private void readIntentExtras(){
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            orgId = bundle.getString("org_id");
        }
    }

    @Override
    public RepairListPresenter createPresenter() {
        return new RepairListPresenter();
    }

    /**
     * Order matters here: addAllTypeOption runs before the type adapter wraps vehicleTypes,
     * initAdapters runs before initRecyclerView calls setAdapter, and initDropDownMenu runs before
     * bindStatusLayout and the loads.
     */
    @Override
    public void handleArguments(Bundle arguments) {
        setTitleText("选择车辆");
        readIntentExtras();

        initOrgAdapter();

        addAllTypeOption();
        initAdapters();

        initRecyclerView();
        initDropDownMenu();
        bindStatusLayout(recyclerView);

        // The first loads pass fromCache true; refresh, paging and tab retries pass false.
        loadUserVehicles(true);
        loadContacts(true);
        loadVehicleTypes(true);

        initSearchBar();
    }

    private void initOrgAdapter() {
        orgAdapter = OrgSelectView.create(this);
        orgAdapter.setOrgs(Collections.emptyList());
    }

    /**
     * The entry has no uuid, so choosing it sends a null type uuid to filterByOrg, and convert
     * highlights row 0 for it.
     */
    private void addAllTypeOption() {
        OrgVehicleTypeListBean vehicleType = new OrgVehicleTypeListBean();
        vehicleType.setTypeName("全部车型");
        vehicleTypes.add(vehicleType);
    }

    /**
     * The request carries whatever pageNum holds, so callers set pageNum before calling this.
     */
    private void loadUserVehicles(boolean fromCache) {
        ((RepairListPresenter) getPresenter()).loadPage(pageNum, fromCache);
    }

    private void loadContacts(boolean fromCache) {
        ((RepairListPresenter) getPresenter()).loadContacts(orgId, fromCache);
    }
    private void loadVehicleTypes(boolean fromCache){
        ((RepairListPresenter) getPresenter()).loadOrgVehicleTypes(orgId, fromCache);

    }

    /**
     * Every text change restarts at page 1 and marks REFRESH_DATA, so the result replaces the rows
     * instead of being appended.
     */
    private void initSearchBar() {
        searchBar.setEdittextTextChangedListener(new CommonSearchRow.TextChangeListener() {
            @Override
            public void onContentChanged(String content) {
                loadState = REFRESH_DATA;
                pageNum = 1;
                ((RepairListPresenter) getPresenter()).search(content);
            }
        });
    }


    private void initRecyclerView() {
        // Inflated against dropDownMenu for layout params but not attached, because the drop-down
        // builder places it through setContentView.
        contentView = LayoutInflater.from(this).inflate(R.layout.layout_refresh_recyclerview_content, dropDownMenu, false);
        refreshLayout = contentView.findViewById(R.id.swipe);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = contentView.findViewById(R.id.rv_load_more);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL,
                DensityUtils.dp2px(this, 10.0F), ContextCompat.getColor(this, R.color.theme_bg_ashen)));
        recyclerView.setAdapter(adapter);
    }


    private void initDropDownMenu() {
        DropDownContentBuilder builder = new DropDownContentBuilder(dropDownMenu, this);
        builder.addViewTab("\u5168部组织", orgAdapter.getView());
        builder.addTab("\u5168部车型", DropDownContentBuilder.ViewType.LIST_VIEW, vehicleTypeAdapter = new CommonRecyclerAdapter<OrgVehicleTypeListBean>(SelVehicleActivity.this, R.layout.layout_sel_pop_text, vehicleTypes) {
            @Override
            public void convert(CommonViewHolder holder, OrgVehicleTypeListBean item, int position) {
                bindTypeItem(holder, item);
                //选择第一项或者选中项高亮
                boolean selectedItemSelected = position == 0 && (selectedVehicleType == null ||
                        selectedVehicleType.getUuid() == null);
                boolean itemSelected = selectedVehicleType != null &&
                        TextUtils.equals(selectedVehicleType.getUuid(), item.getUuid());
                if (selectedItemSelected || itemSelected) {
                    highlightSelected(holder);
                }

                // A click stores the choice, renames the tab, closes the menu and redraws so the
                // highlight moves; the filter request itself is sent from the close listener
                // below.
                holder.findView(R.id.tv_textview)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                selectedVehicleType = item;
                                dropDownMenu.setTabText(item.getTypeName());
                                dropDownMenu.closeMenu();
                                notifyDataSetChanged();
                            }
                        });
            }
        });

        // Whenever the menu reports closing, paging restarts at page 1 with REFRESH_DATA and the
        // list is filtered by the current org uuid and type uuid (null for all types).
        dropDownMenu.setCloseMenuListener(new DropDownMenu.CloseMenuListener() {
            @Override
            public void onMenuClosed() {
                String selectedVehicleTypeUuid = selectedVehicleType != null ? selectedVehicleType.getUuid() : null;
                loadState = REFRESH_DATA;
                pageNum = 1;
                ((RepairListPresenter) getPresenter()).filterByOrg(userUuid, selectedVehicleTypeUuid);
            }
        });
        // Opening a tab requests its data again, bypassing the cache, only if it has not arrived
        // yet; position 0 is the org tab and position 1 the type tab.
        dropDownMenu.setTableOnClickListener(new DropDownMenu.OnTableClickListener() {
            @Override
            public void onTableClick(View tabView, int position) {
                switch (position){
                    case 0:
                        if (!contactsLoaded){
                            loadContacts(false);
                        }
                        break;
                    case 1:
                        if (!vehicleTypesLoaded){
                            loadVehicleTypes(false);
                        }
                        break;
                }
            }
        });
        builder.setContentView(contentView);
        builder.build();
    }

    /**
     * Applied after bindTypeItem, so red overrides the default black for the chosen row.
     */
    private void highlightSelected(CommonViewHolder holder) {
        //选中项红色高亮显示
        ((TextView) holder.findView(R.id.tv_textview))
                .setTextColor(ContextCompat.getColor(this, R.color.warn_red));
    }

    /**
     * The colour is reset to black first because rows are reused; without the reset a reused row
     * that was highlighted would stay red.
     */
    private void bindTypeItem(CommonViewHolder holder, OrgVehicleTypeListBean item) {
        ((TextView) holder.findView(R.id.tv_textview))
                .setTextColor(ContextCompat.getColor(this, R.color.normal_black));
        holder.setText2(R.id.tv_textview, item.getTypeName());
    }

    /**
     * The footer goes in before any vehicle rows, and both row classes are registered so the
     * MultiTypeAdapter can bind each kind.
     */
    private void initAdapters() {
        listHelper = new ItemCollection();
        adapter = new MultiTypeAdapter();

        listHelper.addItem(new FooterItem());
        loadMoreHelper = new StatusFooterBinder() {
            @Override
            public void onLoad() {
                loadNextPage();
            }
        };
        adapter.register(FooterItem.class, loadMoreHelper);
        adapter.register(UserVehicleBean.class, new VehicleItemProvider());

    }

    @Override
    protected View getStatusTargetView() {
        return recyclerView;
    }

    @Override
    protected void loadData() {
        loadUserVehicles(true);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sel_vehicle;
    }

    @Override
    public void showUserVehicles(BasePageListBean<UserVehicleBean> result) {
        // Page state is updated first so that a refresh clears the old rows before the new page is
        // added; the whole content, footer included, is then re-sorted and handed to the adapter.
        updatePageState(result);
        listHelper.addItems(result.getList());
        // 故障码多的车辆排在前面
        Collections.sort(listHelper.getContent(), new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                // Non-vehicle entries such as the footer count -1 and stay last; no list counts 0.
                // Descending by fault-code count, e.g. counts 2 and 5 give 5 - 2 = 3, so the
                // vehicle with 5 sorts first.
                return faultCount(o2) - faultCount(o1);
            }
        });
        adapter.setItems(listHelper.getItems());
        adapter.notifyDataSetChanged();
    }

    /**
     * For example, the footer gives -1, a vehicle with a null fault list gives 0, and a vehicle
     * with three codes gives 3.
     */
    private static int faultCount(Object o) {
        if (!(o instanceof UserVehicleBean)) return -1;
        List<?> codes = ((UserVehicleBean) o).getFaultCodeList();
        return codes == null ? 0 : codes.size();
    }

    @Override
    public void showVehicleTypes(List<OrgVehicleTypeListBean> list) {
        // The server types are appended after the all-types entry, and the flag stops later tab
        // clicks from reloading them.
        vehicleTypesLoaded = true;
        vehicleTypes.addAll(list);
        vehicleTypeAdapter.setData(vehicleTypes);
        vehicleTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showContacts(List<ContactsBean> list) {
        // Marks contacts as loaded so the org tab no longer requests them, then fills the picker.
        contactsLoaded = true;
        orgAdapter.setOrgs(list);
    }

    @Override
    public void showVehicleInfo(String errorType, String errorMsg) {
        switch (errorType){
            case "network_error":
                break;
            case "dataEmpty":
                break;
        }
    }

    @Override
    public void showError(String errorMsg) {
        showMessageDialog("获取全部车型失败");
    }

    @Override
    public void showContactsError(String tip) {
        showMessageDialog("获取全部组织失败");
    }

    /**
     * Stores the org uuid for the next filterByOrg call, renames the tab and redraws the picker;
     * the menu closes only when selected is true.
     */
    @Override
    public void onOrgSelected(ContactsBean org, boolean selected) {
        userUuid = StringUtils.nullToEmpty(org.getUuid());
        dropDownMenu.setTabText(org.getOrgName());
        orgAdapter.refresh();
        if (selected){
            dropDownMenu.closeMenu();
        }
    }


    @Override
    public void onRefresh() {
        reloadFirstPage();
    }

    /**
     * Restarts at page 1 and bypasses the cache; REFRESH_DATA makes updatePageState clear the list
     * and stop the refresh spinner.
     */
    public void reloadFirstPage() {
        pageNum = 1;
        loadUserVehicles(false);
        loadState = REFRESH_DATA;
    }

    /**
     * Once the last page has arrived this does nothing; otherwise it moves to the next page (for
     * example from 2 to 3), requests it without the cache and shows the footer's loading state.
     */
    public void loadNextPage() {
        if (loadState == PAGE_END){
            return;
        }

        pageNum++;
        loadUserVehicles(false);
        loadState = LOAD_MORE;
        loadMoreHelper.showLoading();
    }

    /**
     * Values of loadState: updatePageState clears the list only for REFRESH_DATA, and loadNextPage
     * stops only at PAGE_END.
     */
    private final int REFRESH_DATA = 3;
    private final int LOAD_MORE = 2;
    private final int NORMAL = 0;
    private final int PAGE_END = 1;
    private int loadState = NORMAL;

    private void updatePageState(BasePageListBean<UserVehicleBean> result) {
        switch (loadState){
            case REFRESH_DATA:
                // A refresh ends here: the spinner stops and the old rows are dropped before
                // showUserVehicles adds the new page.
                refreshLayout.setRefreshing(false);
                listHelper.clearItems();
                break;
        }

        // Only the last page shows the end state on the footer; only PAGE_END blocks loadNextPage.
        if (result.isLastPage()){
            loadState = PAGE_END;
            loadMoreHelper.showEnd();
        }else {
            loadState = NORMAL;
            loadMoreHelper.showLoading();
        }

    }

    @Override
    public void hideEmpty() {
        super.hideEmpty();
        refreshLayout.setRefreshing(false);
    }

}
