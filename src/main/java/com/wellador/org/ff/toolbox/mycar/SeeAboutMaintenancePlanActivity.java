/*
 * Shows one vehicle's maintenance plan. handleArguments reads the vehicle and org ids from the
 * launching intent, builds a list adapter with one item type, then asks MaintainPlanPresenter for
 * the plan. The presenter answers through showMaintenancePlan or showError. The plan's title name
 * fills tvName, and its module list becomes the adapter's items. When the plan selection screen
 * opened from the right title returns RESULT_OK, this screen also finishes with RESULT_OK and no
 * data.
 */
package com.wellador.org.ff.toolbox.mycar;

import android.content.Intent;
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
import com.wellador.org.ff.toolbox.mycar.adapter.SeeAboutMaintenancePrivider;
import com.wellador.org.ff.toolbox.mycar.bean.SeeMaintenanModuleBean;
import com.wellador.org.ff.toolbox.mycar.bean.SeeMaintencePlanBean;
import com.wellador.org.ff.toolbox.mycar.presenter.MaintainPlanPresenter;
import com.wellador.org.ff.toolbox.mycar.view.MaintainPlanView;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Maintenance plan screen for one vehicle; the right title opens plan selection.
 */
public class SeeAboutMaintenancePlanActivity extends MvpLecActivity implements MaintainPlanView {

    /**
     * These views are filled by the matching _ViewBinding class and set back to null when it
     * unbinds.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.llay_content)
    LinearLayout llayContent;
    /**
     * Holds the most recent plan passed to showMaintenancePlan; stays null until the first load
     * succeeds.
     */
    private SeeMaintencePlanBean plan;
    private MultiTypeAdapter adapter;
    /**
     * vehicleId and orgId stay null when the intent carries no extras. vehicleId is sent to the
     * presenter unchanged, and both ids are forwarded to plan selection.
     */
    private String vehicleId;
    private String orgId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_see_about_maintenance_plan;
    }

    /*
     * 获取车辆的保养方案
     * */
    @Override
    protected void loadData() {
        ((MaintainPlanPresenter) getPresenter()).loadMaintainPlan(vehicleId);
    }

    @Override
    public BasePresenter2 createPresenter() {
        return new MaintainPlanPresenter();
    }

    @Override
    public void handleArguments(Bundle savedInstanceState) {
        setTitleText("保养方案");
        setRightText("更换保养方案");
        // Extras must be read before loadData, since loadData sends vehicleId to the presenter.
        readIntentExtras();
        initRecyclerView();
        // Must run after initRecyclerView, because showMaintenancePlan writes into the adapter created there.
        loadData();
    }

    /**
     * A missing extras bundle leaves both ids null instead of failing. A missing key also gives
     * null.
     */
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            vehicleId = bundle.getString("vehicle_id");
            orgId = bundle.getString("org_id");
        }
    }

    @Override
    public void onRightClick() {
        // The selection screen gets the same org and vehicle ids. current_Plan_id is always sent
        // as an empty string from here.
        Bundle bundle = new Bundle();
        bundle.putString("org_id", orgId);
        bundle.putString("vehicle_id", vehicleId);
        bundle.putString("current_Plan_id", "");
        // The request code 1638 is never checked in onActivityResult, so any RESULT_OK coming back
        // to this activity closes it.
        navigateWithBundleForResult(com.wellador.org.ff.toolbox.maintainreminder.SelMaintenancePlanActivity.class, bundle, 1638);
    }

    private void initRecyclerView() {
        adapter = new MultiTypeAdapter();
        // Only SeeMaintenanModuleBean has a binder registered, so every item in the module list
        // has to be of that type.
        adapter.register(SeeMaintenanModuleBean.class, new SeeAboutMaintenancePrivider());
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected View getStatusTargetView() {
        return llayContent;
    }

    @Override
    public void showMaintenancePlan(SeeMaintencePlanBean plan) {
        hideEmpty();
        // Uses a placeholder label when the plan has no config title, or when its name is null or
        // empty. For example, a title object whose name is "" still shows the placeholder.
        if (plan.getConfigTitle() == null || TextUtils.isEmpty(plan.getConfigTitle().getTitleName())) {
            tvName.setText("暂无配置表名称");
        } else {
            tvName.setText(plan.getConfigTitle().getTitleName());
        }
        this.plan = plan;
        // The whole list is redrawn with notifyDataSetChanged rather than updated item by item.
        List<SeeMaintenanModuleBean> moduleBeanList = plan.getModuleList();
        adapter.setItems(moduleBeanList);
        adapter.notifyDataSetChanged();
    }



    @Override
    public void showError(String msg) {
        // An error hides the empty state and shows the message in a dialog. Items loaded earlier
        // stay in the list.
        hideEmpty();
        showMessageDialog(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is acted on; a cancelled selection leaves this screen open. The result
        // passed back carries no bundle.
        if (resultCode == RESULT_OK) {
            finishWithResult(RESULT_OK, null);
        }
    }

}
