/*
 * Lets the user edit one vehicle's axle and tire sensor setup. It loads the current axles through
 * TirePressureSetupPresenter and lists them in an AxleConfiguraAdapter. Each adapter action
 * (delete an axle, save axle info, bind a sensor) becomes a presenter request. Before sending,
 * each action records in groupPosition, and for binds also tirePosition, which row it touched; the
 * presenter callbacks then use those indexes to insert, remove or mark rows in place. Going back
 * finishes with RESULT_OK.
 */
package com.wellador.org.ff.toolbox.tirepressuremonitoring;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.ToastUtils;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.adapter.AxleConfiguraAdapter;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.presenter.TirePressureSetupPresenter;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.bean.StructuredBean;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.bean.TireListBean;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.view.TirePressureView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 车桥配置
 */

public class AxleConfigurationActivity extends MvpLecActivity implements TirePressureView {
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.llay_content)
    LinearLayout llayContent;
    @BindView(R.id.llay_title)
    LinearLayout llayTitle;
    private String vehicleId;

    /**
     * Backing list shared with the adapter. It starts with one empty StructuredBean, and loaded
     * axles are inserted ahead of it, so that entry stays last.
     */
    private List<StructuredBean> structuredList = new ArrayList<>();
    private AxleConfiguraAdapter adapter;
    /**
     * Index of the axle row touched by the last adapter action, -1 until one happens. The
     * callbacks below read it, so each action sets it before its request.
     */
    int groupPosition = -1;
    /**
     * Index, inside that axle's tire list, of the tire from the last sensor bind; showProgress
     * reads it.
     */
    int tirePosition = -1;

    @Override
    public BasePresenter2 createPresenter() {
        return retry();
    }

    /**
     * createPresenter returns this new TirePressureSetupPresenter, and every request below casts
     * getPresenter() to that type.
     */
    public TirePressureSetupPresenter retry() {
        return new TirePressureSetupPresenter();
    }

    @Override
    public void handleArguments(Bundle bundle) {
        // Order matters: the empty row is added before the adapter is built around structuredList,
        // and vehicleId is read before the first load request uses it.
        setTitleText((CharSequence) "车桥配置");
        initStructuredData();
        readVehicleId();
        setupRecyclerView();
        loadData(vehicleId);

    }

    private void initStructuredData() {
        StructuredBean bean = new StructuredBean();
        structuredList.add(bean);
    }

    /**
     * Routes the title bar back action through onBackPressed, so it also returns RESULT_OK.
     */
    @Override
    public void onBack() {
        onBackPressed();
        super.onBack();
    }

    private void readVehicleId() {
        // When the intent has no extras, vehicleId stays null and every request carries a null id.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            vehicleId = bundle.getString("vehicleId");
        }
    }

    private void loadData(String vehicleId) {
        ((TirePressureSetupPresenter) getPresenter()).loadAxleConfig(vehicleId);
    }

    private void setupRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AxleConfiguraAdapter(this, structuredList);
        recyclerview.setAdapter(adapter);

        adapter.setListener(new AxleConfiguraAdapter.AxleActionListener() {
            @Override
            public void onAxleDelete(String axleId, int position) {
                // hideProgress removes the row at this index.
                groupPosition = position;
                Map<String, String> params = new HashMap<>();
                params.put("vehicleId", vehicleId);
                params.put("axleId", axleId);
                ((TirePressureSetupPresenter) getPresenter()).loadStructuredStatus(params);
            }

            @Override
            public void onAxleInfoSaved(String axleCode, String axleCount, int position) {
                groupPosition = position;
                Map<String, String> params = new HashMap<>();
                params.put("vehicleId", vehicleId);
                params.put("tireMode", axleCode);
                // axleCount is sent under the key pressure, and only when it is not empty; the
                // axle code is always sent.
                if (!TextUtils.isEmpty(axleCount)) {
                    params.put("pressure", axleCount);
                }
                ((TirePressureSetupPresenter) getPresenter()).loadStructuredConfig(params);
            }

            @Override
            public void onSensorBind(String sensorSerial, TireListBean tire, int position) {
                // The tire's own position is later used as an index into its axle's tire list, so
                // it has to match the order of that list.
                tirePosition = tire.getTirePosition();
                groupPosition = position;
                Map<String, String> params = new HashMap<>();
                params.put("sensorCode", sensorSerial);
                params.put("tireId", tire.getUuid());
                ((TirePressureSetupPresenter) getPresenter()).loadScatteredConfig(params);
            }

        });
    }

    @Override
    protected View getStatusTargetView() {
        return llayContent;
    }

    @Override
    protected void loadData() {
        loadData(vehicleId);
    }

    /**
     * Inserts the loaded axles at index 0, which keeps the empty row last: two loaded axles give
     * [a1, a2, empty]. The title row is shown only when something was loaded. In both cases the
     * adapter then receives the whole list.
     */
    @Override
    public void showTirePressureList(List<StructuredBean> structuredList) {
        if (structuredList != null && structuredList.size() > 0) {
            this.structuredList.addAll(0, structuredList);
            setTitleVisible(true);
        } else {
            setTitleVisible(false);
        }
        adapter.setAxles(this.structuredList);
    }

    /**
     * Changes visibility only on a real GONE/VISIBLE transition and keeps tvHint in step with the
     * title row. An INVISIBLE title row is left unchanged either way.
     */
    private void setTitleVisible(boolean visible) {
        if (visible) {
            if (llayTitle.getVisibility() == View.GONE) {
                llayTitle.setVisibility(View.VISIBLE);
                tvHint.setVisibility(View.VISIBLE);
            }
        } else if (llayTitle.getVisibility() == View.VISIBLE) {
            llayTitle.setVisibility(View.GONE);
            tvHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTirePressure(StructuredBean tireBean) {
        // Inserts the new axle at the row that triggered the save, which moves that row down by
        // one. An insert at index 0 turns the title on.
        adapter.getAxles().add(groupPosition, tireBean);
        adapter.notifyItemInserted(groupPosition);
        if (groupPosition == 0) {
            setTitleVisible(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showTip(String s) {
        showMessageDialog(s);
    }

    @Override
    public void showButtonText(String text) {
        showMessageDialog(text);
    }

    @Override
    public void showTitle(String title) {

    }

    /**
     * Marks the tire picked in the last onSensorBind as bound, refreshes that axle row and shows a
     * success prompt. It needs groupPosition and tirePosition from that bind; with their initial
     * value of -1 the list lookups throw.
     */
    @Override
    public void showProgress() {
        ((TireListBean) ((StructuredBean) adapter.getAxles().get(groupPosition)).getTireList().get(tirePosition)).setBondStatus(true);
        adapter.notifyItemChanged(groupPosition);
        ToastUtils.showPromptDialog("绑定成功!", this, null);
    }

    @Override
    public void showWarning(String s) {
        showMessageDialog(s);
    }

    @Override
    public void hideProgress() {
        // Removes the axle row recorded by the last action. Removing index 0 hides the title,
        // mirroring showTirePressure.
        adapter.getAxles().remove(groupPosition);
        adapter.notifyItemRemoved(groupPosition);
        if (groupPosition == 0) {
            setTitleVisible(false);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Gives the opener RESULT_OK before the default back handling finishes the screen;
        // TirePressureMonitoringActivity reloads in onActivityResult.
        finishWithResult(Activity.RESULT_OK, null);
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_axle_configuration;
    }
}
