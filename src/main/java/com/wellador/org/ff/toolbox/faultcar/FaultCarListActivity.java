/*
 * Shows a searchable, pull-to-refresh list of vehicles and opens the fault-code list for the
 * vehicle the user taps. onCreate binds the views, attaches a FaultVehiclePresenter, builds the
 * adapter and asks the presenter for the "installed" vehicles. The presenter answers through the
 * FaultVehicleView callbacks, and showVehicles or showVehicleList store the list and pass it to
 * the adapter. That stored list is the state onItemClick reads, so taps index the same list the
 * rows were built from. The presenter is detached in onDestroy.
 */
package com.wellador.org.ff.toolbox.faultcar;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.view.CommonSearchRow;
import com.wellador.org.ff.toolbox.faultcar.adapter.FaultVehicleAdapter;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultVehicleBean;
import com.wellador.org.ff.toolbox.faultcar.callback.FaultVehicleView;
import com.wellador.org.ff.toolbox.faultcar.presenter.FaultVehiclePresenter;

import java.util.List;

import me.maxwin.view.XListView;

public class FaultCarListActivity extends TitleActivity implements AdapterView.OnItemClickListener, FaultVehicleView,
        me.maxwin.view.OnRefreshListener {
    @BindView(R.id.lv_malfunction_car_list)
    XListView xListView;

    @BindView(R.id.search_bar)
    CommonSearchRow searchRow;

    FaultVehicleAdapter faultCarAdapter;

    /**
     * Null until the presenter first delivers a list; afterwards it is the same reference passed
     * to the adapter, so onItemClick indexes what the rows show.
     */
    private List<FaultVehicleBean> vehicles;

    private FaultVehiclePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_malfunction_car_list);
        // Binding has to come before the setup calls below, which all use xListView or searchRow.
        ButterKnife.bind(this);

        setupTitle();
        initTitleHolder();
        setupSearch();
        // Runs before setupAdapter and loadData, which both reach the presenter.
        initPresenter();
        setupAdapter();

        // showEmpty forwards the text to the base class's showLoading(String), so this shows a
        // loading state, not an empty one.
        showEmpty("加载故障车辆...");
        loadData();
    }

    private void initTitleHolder() {
        initStatusLayout(xListView);
    }

    private void initPresenter() {
        presenter = new FaultVehiclePresenter();
        presenter.attachView(this);
    }

    private void setupTitle() {
        setTitle("故障车辆");
    }

    @Override
    public void onEmptyChildClick(View v) {
        super.onEmptyChildClick(v);
        // Tapping the empty or error placeholder retries the same load.
        loadData();
    }

    @Override
    public void onErrorChildClick(View v) {
        super.onErrorChildClick(v);
        loadData();
    }

    private void setupSearch() {
        searchRow.setEdittextTextChangedListener(new CommonSearchRow.TextChangeListener() {
            @Override
            public void onContentChanged(String text) {
                // Each text change goes to the presenter, so filtering happens there and not in
                // the adapter.
                presenter.search(text);
            }
        });
    }

    private void setupAdapter() {
        // vehicles is still null here; the adapter gets the real list later through setVehicles.
        faultCarAdapter = new FaultVehicleAdapter(vehicles, this);
        xListView.setAdapter(faultCarAdapter);
        xListView.setPullRefreshEnable(this);
        xListView.setOnItemClickListener(this);
        xListView.startRefresh();
    }

    private void loadData() {
        // The "installed" argument is passed through unchanged; initial load, pull-to-refresh and
        // placeholder retries all use it.
        presenter.loadVehicles("installed");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();

        // The list position is shifted down by one before indexing, so the first vehicle is
        // expected at position 1.
        FaultVehicleBean vehicle = vehicles.get(position - 1);
        // If the entry is null the bundle stays empty, but navigation still happens.
        if (vehicle != null) {
            bundle.putString("vehicle_id_key", vehicle.getVehicleId());
            bundle.putString("vehicle_pn_key", getDisplayPlate(vehicle));
        }

        navigateWithBundle(FaultCodeListAsyncActivity.class, bundle);
    }

    // Falls back to the VIN, then the serial number, when there is no licence plate
    public String getDisplayPlate(FaultVehicleBean vehicle) {
        // TextUtils.isEmpty treats null and "" alike. For example, plate "" and VIN null with
        // serial "S1" gives "S1"; if all three are empty, the fixed placeholder text is returned.
        String licensePlate = vehicle.getLicensePlate();
        if (TextUtils.isEmpty(licensePlate)) {
            licensePlate = vehicle.getVin();
            if (TextUtils.isEmpty(licensePlate)) {
                licensePlate = vehicle.getSerialNum();
                if(TextUtils.isEmpty(licensePlate)) {
                    licensePlate = "暂无车牌号";
                }
            }
        }

        return licensePlate;
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy stops late presenter callbacks from reaching this
        // activity.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void showEmpty(String msg) {
        showLoading(msg);
    }

    @Override
    public void hideEmpty() {
        // Also ends the pull-to-refresh indicator that startRefresh or a pull gesture started.
        hideLoading();
        xListView.stopRefresh();
    }

    @Override
    public void showLoading() {
        // The no-argument showLoading shows the empty-data prompt layout, unlike the
        // showLoading(String) overload that showEmpty calls.
        statusLayout.showCustomLayout(R.layout.search_data_empty_prompt_layout);
    }

    @Override
    public void showMessage(String message) {
        // The message text is ignored; only the content view is shown.
        statusLayout.showContent();
    }

    @Override
    public void showErrorMessage(String msg) {
        // Shows the status layout's error view, whose child tap triggers onErrorChildClick and a
        // reload.
        statusLayout.showError();
    }

    @Override
    public void showRetry() {
        statusLayout.showContent();
    }

    @Override
    public void showVehicles(List<FaultVehicleBean> vehicles) {
        this.vehicles = vehicles;
        faultCarAdapter.setVehicles(vehicles);
    }

    @Override
    public void showError(String msg) {
        // Unlike showErrorMessage, this reports the error in a dialog and leaves the status layout
        // as it is.
        showMessageDialog(msg);
    }

    @Override
    public void createStatusLayout() {
        statusLayout.showCustomLayout(R.layout.activity_fault_car_list_empty);
    }

    @Override
    public void showVehicleList(List<FaultVehicleBean> vehicles) {
        // Does the same as showVehicles; both callbacks keep the stored list and the adapter in
        // step.
        this.vehicles = vehicles;
        faultCarAdapter.setVehicles(vehicles);
    }
}
