/*
 * Shows tire pressure data for one vehicle. It requests the axle configuration through
 * AxleConfigCheckPresenter, flattens the response into typed rows for
 * TirePressureMonitoringAdapter, and shows a hint when the reported signal is low.
 * Pull-to-refresh, the base class reload hook and returning from AxleConfigurationActivity all
 * send the same loadAxleConfig request. While loading, a header view with a contact action fills
 * the status layout. The items list is rebuilt in place on each response.
 */
package com.wellador.org.ff.toolbox.tirepressuremonitoring;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.util.AppInstallHelper;
import com.wellador.org.ff.common.view.ConfirmDialog2;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.adapter.TirePressureMonitoringAdapter;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.presenter.AxleConfigCheckPresenter;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.bean.AxleConfigListBean;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.bean.ScatteredBean;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.bean.StructuredBean;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.bean.TirePressureMonitoringBean;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.view.AxleConfigView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 胎压监测
 */

public class TirePressureMonitoringActivity extends MvpLecActivity implements AxleConfigView {
    @BindView(R.id.tv_signal_hint)
    TextView tvSignalHint;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.swipe_refresh_view)
    SwipeRefreshLayout swipeRefreshView;
    @BindView(R.id.relay_content)
    RelativeLayout relayContent;
    private String vehicleId;
    private TirePressureMonitoringAdapter adapter;
    /**
     * The same instance given to the adapter's constructor and to setBeans. It is cleared and
     * refilled, never replaced.
     */
    private List<TirePressureMonitoringBean> items = new ArrayList<>();
    /**
     * Inflated once in setupHeader and shown again on each showLoading.
     */
    private View headerView;

    @Override
    public BasePresenter2 createPresenter() {
        return retry();
    }

    public AxleConfigCheckPresenter retry() {
        return new AxleConfigCheckPresenter();
    }

    @Override
    public void handleArguments(Bundle bundle) {
        // Sets the title and the right-hand action that opens the axle configuration screen, then
        // wires the header and the refresh before requesting data.
        setTitleText((CharSequence) "胎压监测");
        setRightText("车桥配置");
        readVehicleId();
        setupHeader();
        setupRefresh();
        loadData(vehicleId);
        setupRecyclerView();
    }


    private void readVehicleId() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            vehicleId = bundle.getString("vehicleId");
        }
    }

    private void setupRefresh() {
        // Pull-to-refresh sends the request again; hideEmpty turns the spinner off afterwards.
        swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(vehicleId);
            }
        });
    }

    private void setupRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TirePressureMonitoringAdapter(this, items);
        recyclerview.setAdapter(adapter);
    }

    private void loadData(String vehicleId) {
        ((AxleConfigCheckPresenter) getPresenter()).loadAxleConfig(vehicleId);
    }

    @Override
    public void onRightClick() {
        // Passes the vehicle id on and waits for a result under request code 0x22.
        // onActivityResult reloads whatever comes back.
        Bundle bundle = new Bundle();
        bundle.putString("vehicleId", vehicleId);
        navigateWithBundleForResult(AxleConfigurationActivity.class, bundle, 0x22);
    }

    @Override
    protected View getStatusTargetView() {
        return recyclerview;
    }

    @Override
    protected void loadData() {
        loadData(vehicleId);
    }

    @Override
    public void showAxleConfigs(AxleConfigListBean dataBean) {
        // A signal below 10 shows the signal hint: 9 shows it, 10 hides it.
        if (dataBean.getSignal() < 10) {
            tvSignalHint.setVisibility(View.VISIBLE);
        } else {
            tvSignalHint.setVisibility(View.GONE);
        }
        bindItems(dataBean);
        adapter.setBeans(items);
    }

    /**
     * Flattens the response into adapter rows. Each structured axle becomes a type 0 row. Only if
     * scattered entries exist, one type 1 row with no data follows, then one type 2 row per entry.
     * Two structured and three scattered entries give 0, 0, 1, 2, 2, 2; no scattered entries means
     * no type 1 row.
     */
    private void bindItems(AxleConfigListBean dataBean) {
        // The list is cleared before the null check, so a null response still leaves it empty.
        items.clear();
        if (dataBean == null) {
            return;
        }

        List<StructuredBean> structured = dataBean.getStructured();
        if (structured != null && structured.size() > 0) {
            for (StructuredBean bean : structured) {
                TirePressureMonitoringBean<StructuredBean> tmb = new TirePressureMonitoringBean();
                tmb.setItemType(0);
                tmb.setData(bean);
                items.add(tmb);
            }
        }
        List<ScatteredBean> scatteredBeans = dataBean.getScattered();
        if (scatteredBeans != null && scatteredBeans.size() > 0) {
            TirePressureMonitoringBean bean = new TirePressureMonitoringBean();
            bean.setItemType(1);
            items.add(bean);
            for (ScatteredBean scBean : scatteredBeans) {
                TirePressureMonitoringBean<ScatteredBean> tmib = new TirePressureMonitoringBean();
                tmib.setItemType(2);
                tmib.setData(scBean);
                items.add(tmib);
            }
        }
    }

    @Override
    public void hideEmpty() {
        // Also stops the pull-to-refresh spinner once the base class hides its empty state.
        super.hideEmpty();
        swipeRefreshView.setRefreshing(false);
    }

    private void setupHeader() {
        // Inflated against relayContent without attaching, so it gets that parent's layout params
        // but reaches the screen only through showLoading.
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_purchase_sensor, relayContent, false);

        headerView.findViewById(R.id.tv_contact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is built on each tap. Cancel dismisses it; confirm places the call
                // through AppInstallHelper and then dismisses it.
                ConfirmDialog2 dialog = new ConfirmDialog2(TirePressureMonitoringActivity.this);
                dialog.setMessage("拨打 12345678901");
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppInstallHelper.callPhone(TirePressureMonitoringActivity.this, "12345678901");
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public void showTitle(String title) {
        // Titles from the presenter are shown in a message dialog, not in the title bar.
        showMessageDialog(title);
    }


    @Override
    public void showLoading() {
        // Hides the signal hint while a request runs and puts the header in the status layout's
        // custom slot.
        tvSignalHint.setVisibility(View.GONE);
        getStatusLayout().showCustomLayout(headerView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after any result, whatever the request or result code, so changes made on the
        // axle screen show up here.
        loadData(vehicleId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tire_pressure_monitoring;
    }
}
