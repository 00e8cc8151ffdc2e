/*
 * Shows a list of fault vehicles in an XListView with a search row above it and a status layout
 * wrapped around the list. onCreate binds the views, sets the title, ties the status layout to the
 * list, attaches a presenter, builds the adapter and then fills it. The data comes from
 * loadVehicles, which converts the faultVehiclesList string held by JsonToString and passes the
 * result to the adapter. Taps on the empty view or the error view, and calls to d_, run
 * loadVehicles again. Every method that gives the adapter new data also replaces the vehicles
 * field, because item clicks read rows from that field. Tapping a row opens
 * FaultCodeListAsyncActivityCopy with that vehicle's id.
 */
package com.wellador.org.ff.experience.faultvehicles;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.view.CommonSearchRow;
import com.wellador.org.ff.experience.base.GsonManager;
import com.wellador.org.ff.experience.main.bean.JsonToString;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.faultcar.adapter.FaultVehicleAdapter;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultVehicleBean;
import com.wellador.org.ff.toolbox.faultcar.presenter.FaultVehiclePresenter;
import com.wellador.org.ff.toolbox.faultcar.callback.FaultVehicleView;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

/**
 * 故障车辆列表
 */
public class FaultCarListActivityCopy extends TitleActivity implements AdapterView.OnItemClickListener,
        FaultVehicleView,
        me.maxwin.view.b_2 {


    @BindView(R.id.search_bar)
    CommonSearchRow searchRow;
    @BindView(R.id.lv_malfunction_car_list)
    XListView xListView;
    FaultVehicleAdapter adapter;


    /**
     * Kept in step with the adapter's data so onItemClick can find the tapped row; new data
     * replaces this reference rather than adding to the old list.
     */
    private List<FaultVehicleBean> vehicles = new ArrayList<>();
    private FaultVehiclePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_malfunction_car_list);
        // Must follow setContentView, because binding looks up searchRow and xListView in the
        // inflated layout, and every init step below uses those fields.
        ButterKnife.bind(this);
        initTitle();
        initTitleHolder();
        initSearchRow();
        initPresenter();
        // initAdapter has to come before loadVehicles, which calls adapter.setVehicles and would
        // meet a null adapter if the order were swapped.
        initAdapter();
        loadVehicles();
    }

    private void initTitleHolder() {
        initStatusLayout(xListView);
    }


    private void initPresenter() {

        presenter = new FaultVehiclePresenter();
        presenter.attachView(this);

    }

    private void initTitle() {
        setTitle("故障车辆");
    }

    @Override
    public void onEmptyChildClick(View view) {
        super.onEmptyChildClick(view);
        loadVehicles();
    }

    @Override
    public void onErrorChildClick(View view) {
        super.onErrorChildClick(view);

        loadVehicles();
    }

    private void initSearchRow() {
        searchRow.setEdittextTextChangedListener(new CommonSearchRow.TextChangeListener() {
            @Override
            public void onContentChanged(String newStr) {

            }
        });
    }

    private void initAdapter() {
        // At this point the adapter and the field share the same empty list object.
        adapter = new FaultVehicleAdapter(vehicles, this);
        xListView.setAdapter(adapter);
        // This activity is passed as the listener because it implements b_2.
        xListView.setPullRefreshEnable(this);
        xListView.setOnItemClickListener(this);
        xListView.i();
    }

    private void loadVehicles() {
        BaseResult<List<FaultVehicleBean>> result = GsonManager.getInstance().getGson().a(JsonToString.getInstance().faultVehiclesList, new com.google.a.c.a_2<BaseResult<List<FaultVehicleBean>>>() {
        }.b());
        // The field and the adapter must point to the same list, since onItemClick reads the field
        // by the adapter's row position.
        vehicles = result.getData();
        adapter.setVehicles(vehicles);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // 第 0 项为列表头部
        FaultVehicleBean current = vehicles.get(position - 1);
        // A tap on the first data row gives position 1, which reads vehicles.get(0); a null bean
        // still opens the next screen, but the bundle has no vehicle_id_key.
        if (current != null) {
            bundle.putString("vehicle_id_key", current.getVehicleId());
        }
        launchActivity(FaultCodeListAsyncActivityCopy.class, bundle);
    }


    @Override
    protected void onDestroy() {
        // Pairs with the attachView call in initPresenter.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void d_() {
        loadVehicles();
    }

    @Override
    public void showEmpty(String message) {
        showProgress(message);
    }

    @Override
    public void hideEmpty() {
        hideProgress();
        xListView.h();
    }

    @Override
    public void showLoading() {
        statusLayout.showEmptyView(R.layout.search_data_empty_prompt_layout);
    }

    @Override
    public void showMessage(String empty) {
        statusLayout.showErrorView();
    }

    @Override
    public void showErrorMessage(String error) {
        statusLayout.showNoNetworkView();
    }

    @Override
    public void showRetry() {
        statusLayout.showContentView();
    }

    @Override
    public void showVehicles(List<FaultVehicleBean> vehicles) {
        // showVehicles and showVehicleList both replace the field and the adapter data in the same
        // way.
        this.vehicles = vehicles;
        adapter.setVehicles(vehicles);
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void showVehicleList(List<FaultVehicleBean> vehicles) {
        this.vehicles = vehicles;
        adapter.setVehicles(vehicles);
    }

    @Override
    public void h() {
    }
}
