/*
 * Lists warnings for one vehicle and shows that vehicle's identifier in a two-line title.
 * handleArguments reads the vehicle id, installs an adapter with an empty list and asks the
 * presenter for warnings; loadData repeats the same request. showWarningVehicles builds the title
 * from the plate, VIN or serial number and swaps in the warning list, while showError shows a
 * dialog.
 */
package com.wellador.org.ff.toolbox.mycar;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.toolbox.mycar.adapter.WaringVehicleItemInfoPrivider;
import com.wellador.org.ff.toolbox.mycar.bean.WaringVehicleInfoBean;
import com.wellador.org.ff.toolbox.mycar.bean.WarningVehiclesBean;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.presenter.WarningPresenter;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.view.WarningVehicleView;

import java.util.Collections;

import me.drakeet.multitype.MultiTypeAdapter;

public class WarningVehicleActivity extends MvpLecActivity implements WarningVehicleView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.framelayout)
    FrameLayout frameLayout;
    private String vehicleId;
    /**
     * Registered for a single row type, WaringVehicleInfoBean, so every item set on it must be of
     * that class.
     */
    private MultiTypeAdapter adapter;

    @Override
    public BasePresenter2 createPresenter() {
        return retry();
    }

    public WarningPresenter retry() {
        return new WarningPresenter();
    }

    /**
     * vehicleId is read before the request that sends it, and the adapter exists before any result
     * can arrive.
     */
    @Override
    public void handleArguments(Bundle bundle) {
        readVehicleIdFromIntent();
        setTitleText("车辆预警");
        setupRecyclerView();
        showLoading("加载中...");
        ((WarningPresenter) getPresenter()).loadWarnings(vehicleId);
    }

    private void readVehicleIdFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            vehicleId = bundle.getString("vehicleId");
        }
    }

    private void setupRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MultiTypeAdapter();
        adapter.register(WaringVehicleInfoBean.class, new WaringVehicleItemInfoPrivider());
        // Starting with an empty list lets the adapter be attached before any data arrives.
        adapter.setItems(Collections.<WaringVehicleInfoBean>emptyList());
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected View getStatusTargetView() {
        return frameLayout;
    }

    /**
     * A reload sends the request without showing the loading state that handleArguments shows.
     */
    @Override
    protected void loadData() {
        ((WarningPresenter) getPresenter()).loadWarnings(vehicleId);
    }

    /**
     * Runs even for a null bean, which gives the placeholder title and an empty list.
     */
    @Override
    public void showWarningVehicles(WarningVehiclesBean bean) {
        hideEmpty();
        String licensePlate = resolveLicensePlate(bean);
        // A 7-character plate gives 12 characters in all, and the span covers indices 4 to 11: the
        // newline and the plate.
        licensePlate = "车辆预警\n" + licensePlate;
        Spannable spannable = new Spannable.Factory().newSpannable(licensePlate);
        // Shrink everything after the 4-character title
        spannable.setSpan(new RelativeSizeSpan(0.6f),4, licensePlate.length(), 0);
        setTitleText(spannable);
        // A null bean shows an empty list, as the plate text above allows
        // for null.
        adapter.setItems(bean == null ? Collections.<WaringVehicleInfoBean>emptyList() : bean.getAlertVOList());
        adapter.notifyDataSetChanged();
    }

    /**
     * Falls back from plate to VIN to serial number, taking the first that is neither null nor
     * empty, and otherwise returns the placeholder text.
     */
    private String resolveLicensePlate(WarningVehiclesBean bean) {
        if (bean == null) {
            return "暂无车牌号";
        }
        String licensePlate = bean.getLicensePlate();
        if (TextUtils.isEmpty(licensePlate)) {
            licensePlate = bean.getVin();
            if (TextUtils.isEmpty(licensePlate)) {
                licensePlate = bean.getSerialNum();
                if (TextUtils.isEmpty(licensePlate)) {
                    licensePlate = "暂无车牌号";
                }
            }
        }
        return licensePlate;
    }

    /**
     * Hides any empty state before the message dialog; the list keeps its current items.
     */
    @Override
    public void showError(String message) {
        hideEmpty();
        showMessageDialog(message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_warning_vehicle;
    }
}
