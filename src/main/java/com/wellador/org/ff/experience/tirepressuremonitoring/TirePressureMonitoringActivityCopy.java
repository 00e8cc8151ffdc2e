/*
 * Builds the tire pressure monitoring list for one vehicle. initData reads vehicleId, prepares the
 * purchase-sensor view, pull-to-refresh and the adapter, then parses a bundled JSON string and
 * flattens it into items through buildItems. buildItems turns structured axles into type 0 rows
 * and, when scattered tires exist, one type 1 header followed by type 2 rows. showAxleConfigs
 * rebuilds the same list, hands it to the adapter and toggles a weak-signal hint. openAxleConfig
 * starts the axle configuration screen for a result, passing vehicleId along.
 */
package com.wellador.org.ff.experience.tirepressuremonitoring;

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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.util.AppInstallHelper;
import com.wellador.org.ff.common.view.ConfirmDialog2;
import com.wellador.org.ff.experience.base.GsonManager;
import com.wellador.org.ff.experience.main.bean.JsonToString;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.adapter.TirePressureMonitoringAdapter;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.bean.AxleConfigListBean;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.bean.ScatteredBean;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.bean.StructuredBean;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.bean.TirePressureMonitoringBean;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.presenter.AxleConfigCheckPresenter;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.view.AxleConfigView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 胎压监测主页面
 */
public class TirePressureMonitoringActivityCopy extends MvpLecActivity implements AxleConfigView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_signal_hint)
    TextView tvSignalHint;
    @BindView(R.id.swipe_refresh_view)
    SwipeRefreshLayout swipeRefreshView;
    @BindView(R.id.relay_content)
    RelativeLayout relayContent;

    private TirePressureMonitoringAdapter adapter;
    /**
     * Given to the adapter at construction and rebuilt in place by buildItems, which clears it
     * first.
     */
    private List<TirePressureMonitoringBean> items = new ArrayList<>();
    private String vehicleId;
    private View purchaseView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_tire_pressure_monitoring;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    public BasePresenter2 createPresenter() {
        return retry();
    }

    public AxleConfigCheckPresenter retry() {
        return new AxleConfigCheckPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleText("胎压监测");
        setRightText("车桥配置");
        //读取标识码
        readVehicleId();

        // Inflated with relayContent only as the source of layout params (attachToRoot false), so
        // it stays off screen until showPurchaseView hands it to the status manager.
        initPurchaseView();

        setupSwipeRefresh();

        setupRecyclerView();

        String jsonStr = JsonToString.getInstance().tirepressuremonitoring;
        Gson gson = GsonManager.getInstance().getGson();
        Type objectType = new TypeToken<BaseResult<AxleConfigListBean>>() {
        }.getType();
        BaseResult<AxleConfigListBean> result = gson.fromJson(jsonStr, objectType);

        buildItems(result.getData());
    }

    private void readVehicleId() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            vehicleId = bundle.getString("vehicleId");
        }
    }

    private void setupSwipeRefresh() {
        // A pull gesture reloads the configuration; the spinner it starts is stopped in
        // hideLoading.
        swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadAxleConfig(vehicleId);
            }
        });
    }

    private void setupRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TirePressureMonitoringAdapter(this, items);
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void openAxleConfig() {
        Bundle bundle=new Bundle();
        bundle.putString("vehicleId",vehicleId);
        // vehicleId goes in the bundle under the same key that the configuration screen reads in
        // readVehicleId.
        openActivityForResult(this, AxleConfigurationActivityCopy.class, bundle, 34);
    }

    @Override
    protected void loadData() {
        loadAxleConfig(vehicleId);
    }

    private void loadAxleConfig(String vehicleId) {
    }

    @Override
    public void showAxleConfigs(AxleConfigListBean data) {
        // A signal below 10 shows the hint and 10 or more hides it: 9 shows it, 10 hides it.
        if(data.getSignal()<10){
            tvSignalHint.setVisibility(View.VISIBLE);
        }else{
            tvSignalHint.setVisibility(View.GONE);
        }
        buildItems(data);
        adapter.setBeans(items);
    }

    /**
     * 生成界面需要了items
     *
     * @param data 车桥配置信息
     */
    private void buildItems(AxleConfigListBean data) {
        items.clear();
        // items is cleared before the null check, so a null response leaves an empty list.
        if(data==null) return;
        // 添加结构化轮胎
        List<StructuredBean> structured = data.getStructured();
        if (structured != null && structured.size() > 0) {
            for (StructuredBean axle : structured) {
                TirePressureMonitoringBean item = new TirePressureMonitoringBean<>();
                // Row types are 0 for an axle, 1 for the scattered-tire header and 2 for a single
                // scattered tire; two axles and three scattered tires give [0, 0, 1, 2, 2, 2].
                item.setItemType(0);
                item.setData(axle);
                items.add(item);
            }
        }
        // 添加非结构化轮胎
        List<ScatteredBean> scattered = data.getScattered();
        // The header is added only when at least one scattered tire exists, so no empty section
        // appears.
        if (scattered != null && scattered.size() > 0) {
            TirePressureMonitoringBean title = new TirePressureMonitoringBean<>();
            title.setItemType(1);
            items.add(title);
            for (ScatteredBean tire : scattered) {
                TirePressureMonitoringBean item = new TirePressureMonitoringBean<>();
                item.setItemType(2);
                item.setData(tire);
                items.add(item);
            }
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Besides the base loading state, stops the refresh spinner that a pull gesture started.
        swipeRefreshView.setRefreshing(false);
    }

    @Override
    public void showTitle(String s) {
        showToast(s);
    }

    //初始化购买传感器的界面
    private void initPurchaseView() {
        purchaseView = LayoutInflater.from(this).inflate(R.layout.layout_purchase_sensor, relayContent, false);
        TextView tvContact = purchaseView.findViewById(R.id.tv_contact);
        // In the dialog, cancel only dismisses, while confirm dials the number and then dismisses.
        tvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ConfirmDialog2 dialog = new ConfirmDialog2(TirePressureMonitoringActivityCopy.this);
                dialog.setMessage("拨打 13000000000");
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppInstallHelper.dial(TirePressureMonitoringActivityCopy.this, "13000000000");
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public void showPurchaseView() {
        // Hides the signal hint so it does not show along with the purchase view.
        tvSignalHint.setVisibility(View.GONE);
        getStatusManager().showView(purchaseView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
