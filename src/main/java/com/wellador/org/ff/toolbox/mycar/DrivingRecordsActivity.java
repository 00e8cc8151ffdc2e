/*
 * Shows one vehicle's VIN and its driving data as a single flat list in a six-span grid. The
 * vehicle id and VIN come from intent extras. loadData asks DrivingDataPresenter for trend signals
 * and for driving item categories, and the answers come back through showSignalData and
 * showDrivingItems in either order. Both answers are merged into dataNodes, the list the adapter
 * was built with, and the adapter is refreshed after each one. Trend rows (type 2) come first,
 * then each category row (type 0) followed by its item rows (type 1), which are linked to it by
 * parentId.
 */
package com.wellador.org.ff.toolbox.mycar;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.toolbox.mycar.adapter.DrivingRecordRecylerViewAdapter;
import com.wellador.org.ff.toolbox.mycar.bean.DrivingDataAdapterBean;
import com.wellador.org.ff.toolbox.mycar.bean.DrivingItemBean;
import com.wellador.org.ff.toolbox.mycar.bean.DrivingItemListBean;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleSignalDataStreaBean;
import com.wellador.org.ff.toolbox.mycar.presenter.DrivingDataPresenter;
import com.wellador.org.ff.toolbox.mycar.view.DrivingRecordsView;
import com.wellador.org.ff.toolbox.mycar.view.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 行驶数据页面
 */
public class DrivingRecordsActivity extends MvpLecActivity implements DrivingRecordsView {


    @BindView(R.id.llay_Content)
    LinearLayout llayContent;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_vehicle_vin)
    TextView tvVehcileVIN;

    private DrivingRecordRecylerViewAdapter adapter;

    private String vehicleId;
    private String vehicleVin;
    /**
     * The one list handed to the adapter; both answer callbacks add to it, and every refresh
     * passes it back in.
     */
    private List<DrivingDataAdapterBean> dataNodes = new ArrayList<>();
    /**
     * Holds the trend rows built in showSignalData before they are inserted at the head of
     * dataNodes.
     */
    private List<DrivingDataAdapterBean> signalDataList = new ArrayList<>();

    /**
     * Created in handleArguments and cancelled in onDestroy when present.
     */
    private PauseCheckTimer countDownTimer = null;
    /**
     * Set in onPause and read by the timer's onFinish.
     */
    private boolean paused;


    @Override
    public BasePresenter2 createPresenter() {
        return new DrivingDataPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_driving_records;
    }

    @Override
    protected View getStatusTargetView() {
        return llayContent;
    }

    @Override
    public void handleArguments(Bundle savedInstanceState) {
        // Extras are read first because showVin and loadData below use vehicleVin and vehicleId.
        readIntentExtras();
        setupTitle();
        // The adapter has to exist before loadData, since either answer callback calls
        // adapter.refreshData.
        setupRecyclerView();
        // One second in total, with a tick interval of one second.
        countDownTimer = new PauseCheckTimer(1000, 1000);

        showVin();
        loadData();

    }

    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing extras leave both ids null; the presenter calls below still run with a null
            // vehicleId.
            vehicleId = bundle.getString("vehicle_id_key");
            vehicleVin = bundle.getString("vehicle_vin_key");
        }
    }

    private void setupTitle() {
        setTitleText((CharSequence) getString(R.string.driving_recods));
    }

    private void showVin() {
        // A null or empty VIN shows the 暂无VIN号 placeholder after the same label.
        if (!TextUtils.isEmpty(vehicleVin)) {
            tvVehcileVIN.setText("车架号(VIN): " + vehicleVin);
        } else {
            tvVehcileVIN.setText("车架号(VIN): 暂无VIN号");
        }
    }


    private void buildDataNodes(List<DrivingItemBean> drivingItems) {
        for (DrivingItemBean drivingItemBean : drivingItems) {

            // A category becomes a type 0 row with an empty parentId, so it acts as a top-level
            // header.
            DrivingDataAdapterBean item = new DrivingDataAdapterBean();
            item.setId(drivingItemBean.getTypeId());
            item.setParentId("");
            item.setItemType(0);
            item.setName(drivingItemBean.getTypeName());
            item.setData(drivingItemBean);
            dataNodes.add(item);

            // A category whose item list is null or empty adds only its header row.
            if (drivingItemBean.getDrivingItemList() == null || drivingItemBean.getDrivingItemList().size() <= 0) {
                continue;
            }
            for (DrivingItemListBean drivingItemListBean : drivingItemBean.getDrivingItemList()) {
                DrivingDataAdapterBean detailsItem = new DrivingDataAdapterBean();
                detailsItem.setId(drivingItemListBean.getSignalId());
                // Each item row records its category's typeId as parentId, which ties it to the
                // header added just before.
                detailsItem.setParentId(drivingItemBean.getTypeId());
                detailsItem.setItemType(1);
                detailsItem.setName(drivingItemListBean.getName());
                detailsItem.setData(drivingItemListBean);
                dataNodes.add(detailsItem);
            }
        }
    }

    private void setupRecyclerView() {
        // Six spans per row, vertical scrolling, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(recyclerview.getContext(), 6, GridLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        GridItemDecoration divider = new GridItemDecoration(this);

        recyclerview.addItemDecoration(divider);

        try {
            // If construction throws, the exception is only printed and no adapter is set.
            adapter = new DrivingRecordRecylerViewAdapter(DrivingRecordsActivity.this, dataNodes, 0);
            recyclerview.setAdapter(adapter);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void loadData() {
        // Shown before both requests go out.
        showLoading("加载中");
        DrivingDataPresenter presenter = (DrivingDataPresenter) getPresenter();
        // Trend rows (speed, engine speed, engine temperature) and the driving item categories
        // arrive separately; trends are always put in front.
        presenter.loadSignalRedefine(vehicleId);
        presenter.loadDrivingItems(vehicleId);
    }

    @Override
    public void showSignalData(List<VehicleSignalDataStreaBean> trendData) {
        // A null list adds nothing and skips the refresh.
        if (trendData != null) {
            for (VehicleSignalDataStreaBean item : trendData) {
                DrivingDataAdapterBean drivingDataAdapterBean = new DrivingDataAdapterBean();
                drivingDataAdapterBean.setItemType(2);
                drivingDataAdapterBean.setParentId("");
                drivingDataAdapterBean.setData(item);

                // The display name is the redefine name with 趋势 appended, for example Speed
                // becomes Speed趋势.
                drivingDataAdapterBean.setName(item.getObject().getRedefineName() + "趋势");
                // The id is the redefine id with xx appended, for example 12 becomes 12xx.
                drivingDataAdapterBean.setId(item.getObject().getRedefineId() + "xx");
                signalDataList.add(drivingDataAdapterBean);
            }
            try {
                // Inserting at index 0 keeps trend rows ahead of the category rows, whether the
                // categories arrived earlier or not.
                dataNodes.addAll(0, signalDataList);
                adapter.refreshData(dataNodes);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showDrivingItems(List<DrivingItemBean> drivingItems) {
        // Appends to dataNodes after any trend rows already there, then redraws.
        buildDataNodes(drivingItems);
        try {
            adapter.refreshData(dataNodes);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String msg) {
        // Errors from either request go to the same dialog.
        showMessageDialog(msg);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stays true after resume, since onResume does not clear it here.
        paused = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before handleArguments created the timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Inner, not static, so onFinish can read the activity's paused field.
     */
    class PauseCheckTimer extends CountDownTimer {

        public PauseCheckTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if (paused) {

            }
        }
    }

}
