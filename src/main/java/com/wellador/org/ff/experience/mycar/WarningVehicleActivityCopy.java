/*
 * Shows a vehicle's warning list, parsed from a sample JSON string bundled in the app, in a
 * RecyclerView backed by MultiTypeAdapter. handleArguments reads the vehicleId extra, sets a plain
 * title and builds the adapter with an empty list. It then parses the JSON and calls
 * showWarningVehicles. That call replaces the title with a two-line heading ending in a vehicle
 * identifier and swaps in the alert list.
 */
package com.wellador.org.ff.experience.mycar;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.experience.base.GsonManager;
import com.wellador.org.ff.experience.main.bean.JsonToString;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.adapter.WaringVehicleItemInfoPrivider;
import com.wellador.org.ff.toolbox.mycar.bean.WaringVehicleInfoBean;
import com.wellador.org.ff.toolbox.mycar.bean.WarningVehiclesBean;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.presenter.WarningPresenter;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.presenterview.WarningVehicleView;

import java.util.Collections;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Vehicle warning list fed from the bundled sample JSON.
 */
public class WarningVehicleActivityCopy extends MvpLecActivity implements WarningVehicleView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.framelayout)
    FrameLayout frameLayout;

    /**
     * Has a binder registered only for WaringVehicleInfoBean, so the alert list is expected to
     * hold that type.
     */
    private MultiTypeAdapter adapter;
    private String vehicleId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_warning_vehicle;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public BasePresenter2 createPresenter() {
        // Delegates to retry, which returns a new WarningPresenter on each call.
        return retry();
    }

    public WarningPresenter retry() {
        return new WarningPresenter();
    }

    @Override
    public void handleArguments(Bundle savedInstanceState) {
        readIntentExtras();
        setTitleText("车辆预警");
        // The adapter must exist before showWarningVehicles calls setItems on it.
        initRecyclerView();
        String warningVehicles = JsonToString.getInstance().singWarningVehicle;
        // The TypeToken keeps the generic type BaseResult<WarningVehiclesBean> for Gson.
        BaseResult<WarningVehiclesBean> bean = GsonManager.getInstance().getGson()
                .fromJson(warningVehicles, new TypeToken<BaseResult<WarningVehiclesBean>>() {
                }.getType());
        showWarningVehicles(bean.getData());
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            vehicleId = extras.getString("vehicleId");
        }
    }

    private void initRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MultiTypeAdapter();
        adapter.register(WaringVehicleInfoBean.class,
                new WaringVehicleItemInfoPrivider());
        // The adapter starts with an empty list so the RecyclerView has valid items before the
        // data arrives.
        adapter.setItems(Collections.emptyList());
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected View getStatusTargetView() {
        // The frame layout is returned as this screen's status target view.
        return frameLayout;
    }

    @Override
    public void showWarningVehicles(WarningVehiclesBean bean) {
        String title = "车辆预警\n" + buildTitle(bean);
        Spannable ss = new Spannable.Factory().newSpannable(title);
        // "车辆预警" has four characters, so index 4 is the newline. Everything from there to the end
        // is drawn at 60% size: for identifier "S01" the span covers indices 4 to 8.
        ss.setSpan(new RelativeSizeSpan(0.6f), 4, title.length(), 0);
        setTitleText(ss);
        adapter.setItems(bean.getAlertVOList());
        adapter.f();
    }

    /**
     * Falls back in order from licence plate to VIN to serial number, skipping null or empty
     * values, and ends at "暂无车牌号". A null bean also gives "暂无车牌号". With an empty plate, a null VIN
     * and serial "S01", the result is "S01".
     */
    private String buildTitle(WarningVehiclesBean bean) {
        String showTitle = "";
        if (null == bean) {
            showTitle = "暂无车牌号";
        } else {
            showTitle = bean.getLicensePlate();
            if (TextUtils.isEmpty(showTitle)) {
                showTitle = bean.getVin();
                if (TextUtils.isEmpty(showTitle)) {
                    showTitle = bean.getSerialNum();
                    if (TextUtils.isEmpty(showTitle)) {
                        showTitle = "暂无车牌号";
                    }
                }
            }
        }
        return showTitle;
    }

    @Override
    public void onLoadFailed(String error) {
        // Shows the error in a single-button dialog.
        showOneButtonDialog(error);
    }
}
