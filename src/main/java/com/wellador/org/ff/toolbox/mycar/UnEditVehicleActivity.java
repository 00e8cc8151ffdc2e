/*
 * Lists the user's vehicles that still need details, twenty per page, and opens the edit screen
 * for one when its row is tapped. Each request goes through UnEditVehiclePresenter, which answers
 * through showVehicles or showError. pageNum is shared by pull-to-refresh, load-more, retry and
 * the return from editing, and each of them then calls requestVehicles. A successful edit reloads
 * page one and marks the result as changed, so pressing back later hands RESULT_OK to the caller.
 */
package com.wellador.org.ff.toolbox.mycar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.adapter.CommonRecyclerAdapter;
import com.wellador.org.ff.common.adapter.CommonViewHolder;
import com.wellador.org.ff.common.recyclerviewfoot.OnLoadMoreListener;
import com.wellador.org.ff.common.recyclerviewfoot.RecyclerViewWithFooter;
import com.wellador.org.ff.http.bean.BasePageListBean;
import com.wellador.org.ff.toolbox.mycar.bean.UnEditVehicleBean;
import com.wellador.org.ff.toolbox.mycar.presenter.UnEditVehiclePresenter;
import com.wellador.org.ff.toolbox.mycar.view.UnEditVehicleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 未完善车辆界面
 *
 */
public class UnEditVehicleActivity extends TitleActivity implements UnEditVehicleView {
    /**
     * Filled by ButterKnife.bind in onCreate; the matching _ViewBinding class assigns these three
     * fields.
     */
    @BindView(R.id.rv_load_more)
    RecyclerViewWithFooter rvLoadMore;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.relay_load_more)
    RelativeLayout relayLoadMore;

    /**
     * Created and attached in initPresenter, which onCreate runs before the first requestVehicles
     * call.
     */
    private UnEditVehiclePresenter presenter;
    private CommonRecyclerAdapter adapter;
    /**
     * Page number the next request sends; 1 means the list is rebuilt from scratch when the answer
     * arrives.
     */
    private int pageNum = 1;
    /**
     * Last page response received; stays null until the first answer, and until then load-more
     * does nothing.
     */
    private BasePageListBean<UnEditVehicleBean> pageBean;
    /**
     * The same list object is handed to the adapter and kept up to date in place by showVehicles.
     */
    private List<UnEditVehicleBean> vehicles = new ArrayList<>();

    /**
     * Set once an edit screen returns RESULT_OK and never reset, so onBackPressed can report the
     * change.
     */
    private boolean resultChanged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_un_edit_vehicle);
        ButterKnife.bind(this);
        createStatusLayout();
        initTitleHolder();
        // Must run before requestVehicles, which calls the presenter.
        initPresenter();
        requestVehicles();
        initSwipe();
        initAdapter();
        initLoadMore();
    }

    /**
     * Despite its name, this only sets the screen title.
     */
    private void createStatusLayout() {
        setTitle("新增车辆");
    }

    private void initTitleHolder() {
        // Puts the status layout over relayLoadMore; showVehicles and showError then switch it
        // between content, empty and error.
        initStatusLayout(relayLoadMore);
    }

    private void initSwipe() {
        swipe.setColorSchemeResources(R.color.theme_bg);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadFirstPage();
            }
        });
    }

    private void reloadFirstPage() {
        // Resetting to 1 makes checkLastPage clear the old rows when the answer arrives, so the
        // list is replaced, not appended to.
        pageNum = 1;
        requestVehicles();
    }

    private void initPresenter() {
        presenter = new UnEditVehiclePresenter();
        presenter.attachView(this);
    }

    private void requestVehicles() {
        Map<String,String> map =new HashMap<>();
        // The page number is sent as a decimal string, and the page size is fixed at 20.
        map.put("pageNum",""+pageNum);
        map.put("pageSize","20");
        presenter.loadUnEditVehicles(map);
    }

    private void finishLoading() {
        // Called after both success and failure, so the refresh spinner never stays on.
        hideLoading();
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
    }

    private void checkLastPage(BasePageListBean<UnEditVehicleBean> bean) {
        // Clearing happens before showVehicles appends the new page, so on page 1 the list holds
        // exactly the new rows.
        if (pageNum == 1) {
            vehicles.clear();
        }
        // When the page just loaded is the last one, the footer shows the end text and stops
        // asking for more. With lastPage 3, this happens after page 3 arrives; after pages 1 and 2
        // load-more is reset instead.
        if (pageNum == bean.getLastPage()) {
            rvLoadMore.setEnd("我是有底线的");
        } else {
            rvLoadMore.resetLoadMore();
        }
    }

    @Override
    public void onEmptyChildClick(View emptyChild) {
        super.onEmptyChildClick(emptyChild);
        // Retries with the current pageNum, so a failed later page is requested again rather than
        // page 1.
        requestVehicles();
    }

    @Override
    public void onErrorChildClick(View errorChild) {
        super.onErrorChildClick(errorChild);
        requestVehicles();
    }

    private void initAdapter() {
        rvLoadMore.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonRecyclerAdapter<UnEditVehicleBean>(this, R.layout.unedited_vehicle_item_layout, vehicles) {
            @Override
            public void convert(CommonViewHolder holder, UnEditVehicleBean vehicle, int position) {
                // A null serial number shows as the bare label, not as "null".
                holder.setText2(R.id.tv_serial_number,"序列号:"+StringUtils.nullToEmpty(vehicle.getCdtId()));
                // A new listener is bound on each convert, so a recycled row always opens the
                // vehicle it shows now.
                holder.findView(R.id.llay_edit_vehicle).setOnClickListener(new VehicleClickListener(vehicle));
            }


        };
        rvLoadMore.setAdapter(adapter);
    }

    @Override
    public void showVehicles(BasePageListBean<UnEditVehicleBean> bean) {
        // Must come before the addAll below, because on page 1 it empties the list.
        checkLastPage(bean);
        pageBean = bean;
        vehicles.addAll(bean.getList());
        // The list can only be empty here when the first page came back empty.
        if (vehicles.size() == 0) {
            statusLayout.showEmpty();
        } else {
            statusLayout.showContent();
            adapter.setData(vehicles);
        }
        finishLoading();
    }

    @Override
    public void showError(String errorMsg) {
        statusLayout.showError();
        finishLoading();
    }

    /**
     * 初始化上拉加载更多的监听
     */
    private void initLoadMore() {
        rvLoadMore.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Uses the next page the server reported, not pageNum + 1.
                if (pageBean != null) {
                    pageNum = pageBean.getNextPage();
                    requestVehicles();
                }
            }
        });
    }

    private class VehicleClickListener implements View.OnClickListener {
        private UnEditVehicleBean vehicle;

        public VehicleClickListener(UnEditVehicleBean vehicle) {
            this.vehicle = vehicle;
        }

        @Override
        public void onClick(View view) {
            Bundle bundle=new Bundle();
            bundle.putString("recv_vehicle_id",vehicle.getUuid());
            // Request code 1; onActivityResult does not check it and reacts to any RESULT_OK.
            navigateWithBundleForResult(UpdataVehicleActivity.class,bundle,1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit leaves the list as it is.
        if(resultCode==Activity.RESULT_OK){
            resultChanged=true;
            reloadFirstPage();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Tells the caller that at least one vehicle was changed while this screen was open.
        if (resultChanged) {
            finishWithResult(Activity.RESULT_OK, null);
        } else {
            super.onBackPressed();
        }
    }
}
