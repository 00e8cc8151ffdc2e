/*
 * Shows the user's vehicles as a paged, pull-to-refresh list under a drop-down menu, with a search
 * row and a banner that counts unedited vehicles. The menu has an organisation tab and a
 * vehicle-type tab. Loading, paging, filtering and searching are handed to MyCarListPresenter,
 * which answers through the MyCarListView methods here with whole pages, types, contacts and
 * counts. The organisation tab is an OrgSelectView, and its selection comes back through
 * onOrgSelected. Tapping a vehicle opens its detail screen for a result, and an OK result from
 * that screen or from the unedited-vehicle screen reloads the first page and the count.
 */
package com.wellador.org.ff.toolbox.mycar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wellador.org.ff.R;
import com.wellador.org.ff.image.ImageLoader;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.VehicleImageLoader;
import com.wellador.org.ff.common.adapter.CommonRecyclerAdapter;
import com.wellador.org.ff.common.adapter.CommonViewHolder;
import com.wellador.org.ff.common.recyclerviewfoot.OnLoadMoreListener;
import com.wellador.org.ff.common.recyclerviewfoot.RecyclerViewWithFooter;
import com.wellador.org.ff.common.view.CommonSearchRow;
import com.wellador.org.ff.common.view.DropDownMenu;
import com.wellador.org.ff.contactperson.bean.ContactsBean;
import com.wellador.org.ff.http.bean.BasePageListBean;
import com.wellador.org.ff.toolbox.mycar.UnEditVehicleActivity;
import com.wellador.org.ff.toolbox.mycar.bean.OrgVehicleTypeListBean;
import com.wellador.org.ff.toolbox.mycar.bean.UserVehicleBean;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleOpratingStatus;
import com.wellador.org.ff.toolbox.mycar.maycarlist.DropDownContentBuilder;
import com.wellador.org.ff.toolbox.mycar.maycarlist.OrgSelData;
import com.wellador.org.ff.toolbox.mycar.maycarlist.OrgSelectView;
import com.wellador.org.ff.toolbox.mycar.presenter.MyCarListPresenter;
import com.wellador.org.ff.toolbox.mycar.view.MyCarListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的车辆列表
 */

public class MyVehicleListActivity extends TitleActivity implements OrgSelData.OnOrgSelectedListener, MyCarListView {
    /**
     * Hosts both filter tabs, with contentView, the list area, below them.
     */
    @BindView(R.id.drop_down_menu)
    DropDownMenu dropDownMenu;

    /**
     * Created in initOrgPresenter, and released and nulled in releaseResources.
     */
    private OrgSelectView orgPresenter;
    /**
     * Attached to this activity in initVehiclePresenter and detached in releaseResources.
     */
    private MyCarListPresenter vehiclePresenter = null;


    /**
     * Draws vehicles; showPage hands it each new list.
     */
    private CommonRecyclerAdapter vehicleAdapter;
    /**
     * Only assigned inside setupDropDownMenu, so showVehicleTypes depends on onCreate having
     * reached that call.
     */
    private CommonRecyclerAdapter typeAdapter;
    /**
     * Null until a type row is tapped; its uuid is sent with every later filter.
     */
    private OrgVehicleTypeListBean selectedVehicleType;
    /**
     * Null until an organisation is picked in onOrgSelected.
     */
    private String selectedOrgId;
    @BindView(R.id.search_bar)
    CommonSearchRow searchRow;
    private String vehicleStatus;
    /**
     * Index 0 is the 全部车型 row built in onCreate, and showVehicleTypes never removes it.
     */
    private List<OrgVehicleTypeListBean> vehicleTypes = new ArrayList<>();
    /**
     * Replaced wholesale by showPage, not appended to.
     */
    private List<UserVehicleBean> vehicles = new ArrayList<>();
    // 下一页页码，加载更多时使用
    private int nextPage = 2;

    @BindView(R.id.tv_unedited_vehicle_count)
    TextView tvUneditedVehicleCount;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerViewWithFooter recyclerView;
    /**
     * The same RecyclerViewWithFooter object as recyclerView, under a second name.
     */
    private RecyclerViewWithFooter recyclerViewAlias;
    /**
     * Inflated without a parent and handed to the drop-down menu as its content in
     * setupDropDownMenu.
     */
    private View contentView;
    @BindView(R.id.llay_new_edit_vehicle)
    LinearLayout llayNewEditVehicle;
    /**
     * The banner that showUneditedCount shows or hides.
     */
    @BindView(R.id.llay_new_edit_vehicle_parent)
    LinearLayout llayNewEditVehicleParent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_vehicle_list2);
        ButterKnife.bind(this);
        setTitle("我的车辆");
        readStatusExtra();

        // Order matters here. initRecyclerView creates contentView and vehicleAdapter, and
        // initOrgPresenter creates orgPresenter. setupDropDownMenu reads both and creates
        // typeAdapter, which showVehicleTypes later fills. readStatusExtra runs first because the
        // presenter asks getVehicleStatus when it builds the query.
        initRecyclerView();
        initOrgPresenter();
        initVehiclePresenter();
        // The status layout swaps the list area only; the filter tabs stay visible.
        initStatusLayout(swipeRefreshLayout);

        // Built before setupDropDownMenu so the type list opens with this row already in place.
        OrgVehicleTypeListBean firstVehicleType = new OrgVehicleTypeListBean();
        firstVehicleType.setTypeName("全部车型");
        vehicleTypes.add(firstVehicleType);

        setupDropDownMenu();
        setupSearch();
        setupLoadMore();

        // Runs last, once every adapter, listener and presenter it relies on exists.
        loadOrgs();
    }

    /**
     * 读取启动时携带的车辆状态参数
     */
    private void readStatusExtra() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key yields "", and missing extras leave vehicleStatus null. Both leave the
            // list unfiltered by status.
            vehicleStatus = bundle.getString("vehicle_statusd", "");
        }
    }

    /**
     * attachView makes this activity the target of the presenter's callbacks.
     */
    private void initVehiclePresenter() {
        vehiclePresenter = new MyCarListPresenter();
        vehiclePresenter.attachView(this);
    }

    /**
     * 释放资源
     */
    private void releaseResources() {
        // Detaching first keeps late presenter answers from reaching a destroyed activity.
        vehiclePresenter.detachView();
        orgPresenter.release();
        orgPresenter = null;
    }

    private void showUneditedCount(int count) {
        // For example, a count of 3 shows 您所在组织有3辆新增车辆; zero or less hides the banner.
        if (count > 0) {
            llayNewEditVehicleParent.setVisibility(View.VISIBLE);
            tvUneditedVehicleCount.setText("您所在组织有" + count + "辆新增车辆");
        } else {
            llayNewEditVehicleParent.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.llay_new_edit_vehicle)
    public void goUneditVehicleList() {
        // Request code 291 is the one handleActivityResult answers by reloading.
        navigateWithBundleForResult(UnEditVehicleActivity.class, null, 291);
    }

    /**
     * 组织相关presenter
     */
    private void initOrgPresenter() {
        orgPresenter = OrgSelectView.create(this);
    }


    /**
     * 输入框监听
     */
    private void setupSearch() {
        searchRow.setEdittextTextChangedListener(new CommonSearchRow.TextChangeListener() {
            @Override
            public void onContentChanged(String textContent) {
                // Every text change goes to the presenter; what it does with partial input is up
                // to it.
                vehiclePresenter.onKeywordChanged(textContent);
            }
        });
    }


    /**
     * 车辆列表、组织、车型和未认领车辆数
     */
    private void loadOrgs() {
        // The loading state ends in refreshList, which the page, error and empty callbacks call.
        showLoading("加载中");
        // Four separate requests, and each answer arrives through its own callback.
        vehiclePresenter.reloadFirstPage();
        vehiclePresenter.loadContacts();
        vehiclePresenter.loadOrgVehicleTypes();
        vehiclePresenter.loadUnEditCount();
    }

    /**
     * 结束刷新
     */
    private void refreshList() {
        hideLoading();
        // hideLoading always runs, and the spinner is stopped only if a pull refresh is
        // actually showing.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }


    /**
     * 初始化recycler控件
     */
    private void initRecyclerView() {
        // With a null root the inflated layout's own layout_ attributes are dropped; the drop-down
        // menu supplies the parent later.
        contentView = LayoutInflater.from(this).inflate(R.layout.layout_load_more_content, null);
        // find Views
        swipeRefreshLayout = contentView.findViewById(R.id.swipe);
        recyclerView = contentView.findViewById(R.id.rv_load_more);
        recyclerViewAlias = recyclerView;

        // support swipe
        setupSwipeRefresh();
        // recyclerview
        setupAdapter(recyclerViewAlias);
    }

    /**
     * 下拉刷新
     */
    private void setupSwipeRefresh() {
        // 刷新
        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_red_light,
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light
        );
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only reloads; the spinner stops in refreshList once the page or an error comes
                // back.
                vehiclePresenter.reloadFirstPage();
            }
        });
    }

    /**
     * 设置车辆列表适配器
     */
    private void setupAdapter(RecyclerViewWithFooter recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts on the initially empty vehicles list.
        vehicleAdapter = new CommonRecyclerAdapter<UserVehicleBean>(this, R.layout.layout_item_my_vehice, vehicles) {
            @Override
            public void convert(CommonViewHolder holder, UserVehicleBean bean, int position) {
                // Rows are rebound on recycling, so every branch below sets both visibility and
                // text again.
                bindVehicleItem(holder, bean, position);
            }
        };
        recyclerView.setAdapter(vehicleAdapter);
    }

    private void bindVehicleItem(CommonViewHolder holder, UserVehicleBean bean, int position) {
        // 车牌号
        if (TextUtils.isEmpty(bean.getLicensePlate())) {
            // A null or empty plate shows the placeholder in text_light_gray; a real plate is
            // shown in text_gray.
            bindTextColorGray(holder, R.id.tv_car_platenum, "未填写车牌号");
        } else {
            bindTextColorLight(holder, R.id.tv_car_platenum, StringUtils.nullToEmpty(bean.getLicensePlate()));
        }

        // 品牌
        bindBrand(holder, bean.getBrandName());

        // 型号
        bindVehicleTypeText(holder, StringUtils.nullToEmpty(bean.getOrgVehicleTypeName()));

        // 车辆状态
        bindStatusIcon(holder, StringUtils.nullToEmpty(bean.getVehicleStatus()));

        // 司机姓名
        if (TextUtils.isEmpty(bean.getMainUserName())) {
            // The same scheme as the plate: the placeholder in text_light_gray, a driver name in
            // text_gray.
            bindTextColorGray(holder, R.id.tv_name, "未选择司机");
        } else {
            bindTextColorLight(holder, R.id.tv_name, StringUtils.nullToEmpty(bean.getMainUserName()));
        }

        // 3个提示
        bindWarningIcons(holder, bean.getLight());

        // 组织名称
        holder.setText2(R.id.tv_org_name, StringUtils.nullToEmpty(bean.getOrgName()));

        // 车辆图片
        if (!TextUtils.isEmpty(bean.getImgUrl())) {
            // A URL loads from the network, with img_vehicle as the placeholder; without a URL the
            // picture is chosen by brand name.
            ImageLoader.getInstance().loadImage(bean.getImgUrl(),
                    R.drawable.img_vehicle, (ImageView) holder.findView(R.id.imgv_vehice_image), 4);
        } else {
            VehicleImageLoader.loadVehicleImage(StringUtils.nullToEmpty(bean.getBrandName()),
                    (ImageView) holder.findView(R.id.imgv_vehice_image), this);
        }
        // 点击进入车辆详情
        holder.findView(R.id.llay_vehicler_item).setOnClickListener(new VehicleClickListener(bean, position));
    }

    /**
     * 品牌显示
     */
    private void bindBrand(CommonViewHolder holder, String brandName) {
        // A visible brand view with an empty name is hidden. A GONE view is made visible again
        // before its text is set, so a recycled row gets its brand view back; in any other case
        // only the text changes.
        if (TextUtils.isEmpty(brandName) && holder.findView(R.id.tv_brand).getVisibility() == View.VISIBLE) {
            holder.findView(R.id.tv_brand).setVisibility(View.GONE);
        } else if (holder.findView(R.id.tv_brand).getVisibility() == View.GONE) {
            holder.findView(R.id.tv_brand).setVisibility(View.VISIBLE);
            holder.setText2(R.id.tv_brand, brandName);
        } else {
            holder.setText2(R.id.tv_brand, brandName);
        }
    }

    @Override
    public void updateUserVehicles(BasePageListBean<UserVehicleBean> data) {
        showPage(data);
    }

    @Override
    public void displaySearchResults(BasePageListBean<UserVehicleBean> data) {
        showPage(data);
    }

    /**
     * The presenter hands over the whole merged list, so the adapter data is replaced.
     */
    private void showPage(BasePageListBean<UserVehicleBean> data) {
        // Kept for the next load-more request in setupLoadMore.
        nextPage = data.getNextPage();
        if (data.isHasNextPage()) {
            // Lets the footer ask for the next page again.
            recyclerView.resetLoadMore();
        }
        // The presenter's list becomes the new backing list, so what is on screen always matches
        // the latest page data.
        vehicles = data.getList();
        vehicleAdapter.setData(vehicles);
        // Ends both the loading dialog and any pull refresh.
        refreshList();
    }

    @Override
    public void showError(String errorMessage) {
        // Stops loading before the dialog appears, so the spinner does not stay up behind it.
        refreshList();
        showMessageDialog(errorMessage);
    }

    @Override
    public void showVehicleTypes(List<OrgVehicleTypeListBean> typeList) {
        // Row 0 stays the "全部车型" entry added in onCreate.
        vehicleTypes.subList(1, vehicleTypes.size()).clear();
        // For example, rows [全部车型, A, B] with typeList [C] become [全部车型] after the clear and
        // [全部车型, C] here; a null typeList throws here.
        vehicleTypes.addAll(typeList);
        typeAdapter.setData(vehicleTypes);
    }

    @Override
    public void showVehicleTypesError(String errorMessage) {
        showMessageDialog(errorMessage);
    }

    @Override
    public void showContacts(List<ContactsBean> orgList) {
        // Fills the organisation tab; picking an organisation there calls onOrgSelected.
        orgPresenter.setOrgs(orgList);
    }

    @Override
    public void showContactsError(String errorMessage) {
        showMessageDialog(errorMessage);
    }

    @Override
    public void showUnEditCount(int count) {
        // show unedited vehicle count
        showUneditedCount(count);
    }

    @Override
    public void showUnEditCountError(String errorMessage) {
        showMessageDialog(errorMessage);
    }

    @Override
    public void showLoadMoreFinished() {
        // The footer shows this end text once the last page has loaded.
        recyclerView.setEnd("我是有底线的");
    }

    @Override
    public void showLoadMore() {
        recyclerView.resetLoadMore();
    }

    @Override
    public void showContent() {
        // statusLayout comes from initStatusLayout in onCreate and covers only the list area.
        statusLayout.showContent();
    }

    @Override
    public void showEmptyVehicles() {
        refreshList();
        // An empty list with no filter applied shows the standard empty view.
        statusLayout.showEmpty();
    }

    @Override
    public void showFilteredEmpty() {
        refreshList();
        // Empty results under a filter or search get their own layout, distinct from the plain
        // empty view.
        statusLayout.showCustomLayout(R.layout.search_data_empty_prompt_layout);
    }

    @Override
    public void showRetryView() {
        // The error view's retry tap reaches onErrorChildClick, which reloads the first page.
        statusLayout.showError();
    }

    @Override
    public String getVehicleStatus() {
        // Can be null when the screen was opened without extras, or empty when the key was
        // missing.
        return vehicleStatus;
    }

    /**
     * 车辆得提示
     */
    private void bindWarningIcons(CommonViewHolder holder, int lightStat) {
        View info = holder.findView(R.id.img_maintain);
        // Each icon reads its own bit: 1 shows img_maintain, 4 shows img_alert and 2 shows
        // img_warning. For example, 5 (binary 101) shows img_maintain and img_alert and hides
        // img_warning.
        info.setVisibility((lightStat & 1) == 1 ? View.VISIBLE : View.GONE);

        View warning = holder.findView(R.id.img_alert);
        warning.setVisibility((lightStat & 4) == 4 ? View.VISIBLE : View.GONE);

        View alert = holder.findView(R.id.img_warning);
        alert.setVisibility((lightStat & 2) == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * 绑定车辆状态
     */
    private void bindStatusIcon(CommonViewHolder holder, String status) {

        // This local shadows the vehicleStatus field; only the item's own status is mapped here. A
        // switch on a String throws NullPointerException if the mapped value is null.
        String vehicleStatus = VehicleOpratingStatus.getVehicleStatus(status);
        switch (vehicleStatus) {

            case "运行":
                //运行
                ((ImageView) holder.findView(R.id.imgv_item_status)).setImageResource(R.drawable.icon_state_run);
                break;

            case "离线":
                //离线
                ((ImageView) holder.findView(R.id.imgv_item_status)).setImageResource(R.drawable.icon_state_offline);
                break;

            case "在线":
                //在线
                ((ImageView) holder.findView(R.id.imgv_item_status)).setImageResource(R.drawable.icon_state_online);
                break;

            // Any mapped value other than the three labels, 离线 included, gets the offline icon.
            default:
                //离线
                ((ImageView) holder.findView(R.id.imgv_item_status)).setImageResource(R.drawable.icon_state_offline);
                break;
        }

    }

    /**
     * 型号
     */
    private void bindVehicleTypeText(CommonViewHolder holder, String vehicleType) {
        if (TextUtils.isEmpty(vehicleType)) {
            // INVISIBLE keeps the type's space in the row, unlike the brand view, which is set to
            // GONE.
            holder.findView(R.id.tv_vehice_type).setVisibility(View.INVISIBLE);
        } else {
            // Set to VISIBLE again because a recycled row may still be INVISIBLE from an earlier
            // item.
            holder.findView(R.id.tv_vehice_type).setVisibility(View.VISIBLE);
            setItemText(holder, R.id.tv_vehice_type, vehicleType);
        }
    }

    /**
     * 车辆上牌号灰色颜色
     */
    private void bindTextColorLight(CommonViewHolder holder, int viewId, String text) {
        // Used for real values, the plate and the driver name, and applies text_gray.
        setGrayColor(holder, viewId);
        setItemText(holder, viewId, text);
    }

    /**
     * 车辆上牌号浅色颜色
     */
    private void bindTextColorGray(CommonViewHolder holder, int viewId, String text) {
        // Used for placeholders and applies text_light_gray.
        setLightGrayColor(holder, viewId);
        setItemText(holder, viewId, text);
    }

    /**
     * 浅灰色
     */
    private void setLightGrayColor(CommonViewHolder holder, int viewId) {
        ((TextView) holder.findView(viewId)).setTextColor(getResources().getColor(R.color.text_light_gray));
    }


    /**
     * 灰色
     */
    private void setGrayColor(CommonViewHolder holder, int viewId) {
        ((TextView) holder.findView(viewId)).setTextColor(getResources().getColor(R.color.text_gray));
    }

    /**
     * 设置文字
     */
    private void setItemText(CommonViewHolder holder, int viewId, String content) {
        holder.setText2(viewId, content);
    }

    /**
     * 加载更多
     */
    private void setupLoadMore() {
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the page number recorded by the last showPage, which starts at 2 before
                // any page has arrived.
                vehiclePresenter.loadPage(nextPage);
            }
        });
    }


    private void setupDropDownMenu() {
        DropDownContentBuilder builder = new DropDownContentBuilder(dropDownMenu, this);
        // Tab order: organisations first, vehicle types second.
        builder.addViewTab("全部组织", orgPresenter.getView());
        // typeAdapter is assigned inside this argument, which makes it available to
        // showVehicleTypes.
        builder.addTab("全部车型", DropDownContentBuilder.ViewType.LIST_VIEW,
                typeAdapter = new CommonRecyclerAdapter<OrgVehicleTypeListBean>(this,
                        R.layout.layout_sel_pop_text, vehicleTypes) {
                    @Override
                    public void convert(CommonViewHolder holder, final OrgVehicleTypeListBean vehicleType, int position) {
                        // The colour is reset to normal_black first, so a recycled row does not
                        // keep an earlier red highlight.
                        bindVehicleTypeItem(holder, vehicleType);
                        // Row 0 is highlighted while no type, or a type with a null uuid, is
                        // selected; otherwise the row whose uuid equals the selection is. For
                        // example, selecting uuid t1 highlights only the t1 row.
                        boolean isAllVehiceType = position == 0 && (selectedVehicleType == null ||
                                selectedVehicleType.getUuid() == null);
                        boolean isVehiceType = selectedVehicleType != null
                                && TextUtils.equals(selectedVehicleType.getUuid(), vehicleType.getUuid());
                        if (isAllVehiceType || isVehiceType) {
                            setWarnRedColor(holder);
                        }
                        holder.findView(R.id.tv_textview).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                selectedVehicleType = vehicleType;
                                dropDownMenu.setTabText(vehicleType.getTypeName());

                                dropDownMenu.closeMenu();

                                // Rebinds every row so that the highlight moves to the new
                                // selection.
                                notifyDataSetChanged();
                                showLoading("加载中");
                                // Filters with the current organisation id, which may still be
                                // null, together with the chosen type.
                                vehiclePresenter.filterVehicles(selectedOrgId, vehicleType.getUuid());
                            }
                        });
                    }
                });
        dropDownMenu.setCloseMenuListener(new DropDownMenu.CloseMenuListener() {

            @Override
            public void onMenuClosed() {

            }
        });
        // The content has to be set before build so the list area ends up under the tabs.
        builder.setContentView(contentView);
        builder.build();
    }

    private void bindVehicleTypeItem(CommonViewHolder holder, OrgVehicleTypeListBean vehicleType) {
        ((TextView) holder.findView(R.id.tv_textview)).setTextColor(getResources().getColor(R.color.normal_black));
        holder.setText2(R.id.tv_textview, vehicleType.getTypeName());
    }

    private void setWarnRedColor(CommonViewHolder holder) {
        ((TextView) holder.findView(R.id.tv_textview)).setTextColor(getResources().getColor(R.color.warn_red));
    }


    @Override
    public void onOrgSelected(ContactsBean parentOrg, boolean confirm) {
        // The tab text and selectedOrgId change on every call, while only a confirmed choice
        // closes the menu and filters.
        dropDownMenu.setTabText(parentOrg.getOrgName());
        orgPresenter.refresh();
        selectedOrgId = parentOrg.getUuid();
        if (confirm) {
            dropDownMenu.closeMenu();
            showLoading("加载中");
            // Keeps the type filter already chosen, or sends null when no type has been picked.
            vehiclePresenter.filterVehicles(selectedOrgId, selectedVehicleType == null ? null : selectedVehicleType.getUuid());
        }
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, while the views and presenters still exist.
        releaseResources();

        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // check result
        if (resultCode != RESULT_OK) {
            return;
        }
        handleActivityResult(requestCode);
    }

    /**
     * 请求完成之后做什么
     *
     * @param requestCode
     */
    private void handleActivityResult(int requestCode) {
        // 291 comes from the unedited-vehicle screen and 292 from vehicle details; both reload the
        // same way.
        if (requestCode == 291) {
            // from edit vehicle
            reloadVehicles();
        } else if (requestCode == 292) {
            // from details
            reloadVehicles();
        }
    }

    private void reloadVehicles() {
        // Reloads the first page and the unedited count without a loading dialog.
        vehiclePresenter.reloadFirstPage();
        vehiclePresenter.loadUnEditCount();
    }

    @Override
    public void onErrorChildClick(View errorContentChild) {
        super.onErrorChildClick(errorContentChild);
        // The retry tap from the error view reloads the first page.
        vehiclePresenter.reloadFirstPage();
    }

    @Override
    public void onEmptyChildClick(View emptyContentChild) {
        // Only the base handling runs; an empty-view tap does not reload.
        super.onEmptyChildClick(emptyContentChild);
    }

    // Event
    private class VehicleClickListener implements View.OnClickListener {
        /**
         * The vehicle and position are captured when the row is bound.
         */
        private UserVehicleBean vehicle;
        private int position;

        public VehicleClickListener(UserVehicleBean vehicle, int position) {
            this.vehicle = vehicle;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // A null vehicle makes the tap do nothing.
            if (vehicle != null) {
                Bundle bundle = new Bundle();
                bundle.putString("vehicle_id_key", vehicle.getVehicleId());
                bundle.putString("ureaStatus", vehicle.getUreaStatus());
                bundle.putInt("position", position);
                // Request code 292 makes an OK result from the detail screen reload the list.
                navigateWithBundleForResult(MyCarDetialActivity.class, bundle, 292);
            }
        }
    }


}
