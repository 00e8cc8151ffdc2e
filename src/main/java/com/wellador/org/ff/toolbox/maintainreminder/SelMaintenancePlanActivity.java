/*
 * Lets the user pick one of the organization's maintenance plans, view its items, and submit it as
 * the vehicle's maintenance setup. handleArguments reads the extras, prepares the plan list and
 * asks the presenter for the plans; they arrive in showTitles. The confirm button opens one of two
 * dialogs, chosen by form_type, and requests that dialog's data. The data comes back through
 * showConfigItems or showModules. Confirming a dialog sends the modules through
 * initMaintainConfig, and hideEmptyState then ends the screen with RESULT_OK.
 */
package com.wellador.org.ff.toolbox.maintainreminder;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.divider.NumberedDivider;
import com.wellador.org.ff.common.view.dialog.MaintenanceInit0Dialog;
import com.wellador.org.ff.common.view.dialog.MaintenanceInitializationDialog;
import com.wellador.org.ff.common.view.dialog.MaintenancePlanDetailDialog;
import com.wellador.org.ff.toolbox.maintainreminder.adapter.NoMaintenanceAdapter;
import com.wellador.org.ff.toolbox.maintainreminder.adapter.SelMaintenancePlanPrivider;
import com.wellador.org.ff.toolbox.maintainreminder.bean.InitVehcileMaintainConfigBean;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainConfigBean;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainConfigInfo;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainModuleListBean;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintianItemTitleInfo;
import com.wellador.org.ff.toolbox.maintainreminder.bean.NoMaintenanceToRemindBean;
import com.wellador.org.ff.toolbox.maintainreminder.presenter.MaintainItemPresenter;
import com.wellador.org.ff.toolbox.maintainreminder.view.MaintenanceDetailView;
import com.wellador.org.ff.toolbox.mycar.bean.SeeMaintenanModuleBean;
import com.wellador.org.ff.toolbox.mycar.bean.SeeMaintenanModuleItemBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Lets the user pick a maintenance plan and then either initialize reminders (opened from the car
 * detail screen) or change the plan. The "action" field tells showConfigItems which dialog the
 * loaded data belongs to.
 */
public class SelMaintenancePlanActivity extends MvpLecActivity implements MaintenanceDetailView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.remind_view)
    RecyclerView remindView;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.tv_official_website)
    TextView tvOfficialWebsite;
    /**
     * The plan list and the setup-hint list both use this field; once showNoPlanHint runs, it
     * points to the hint list's adapter.
     */
    private MultiTypeAdapter adapter;
    /**
     * UUID of the plan last tapped. onRightClick refuses to open either dialog while it is empty.
     */
    private String selectedPlanId;
    private String selectedPlanName;
    MaintenancePlanDetailDialog planDetailDialog;
    private String orgId;
    private String vehicleId;
    private String formType;
    /**
     * Holds "detail", "initialize" or "change". It is set just before the matching request, so the
     * callbacks know which dialog the reply is for.
     */
    private String action;
    private String userType;
    private MaintenanceInit0Dialog initializeDialog;
    private MaintenanceInitializationDialog initializationDialog;
    /**
     * While true, detailLoading makes the detail click return early and submitting does the same
     * for the confirm button. The data and error callbacks set them back to false.
     */
    boolean detailLoading = false;
    boolean submitting = false;

    private MaintainItemPresenter presenter() {
        // The cast holds because createPresenter returns a new MaintainItemPresenter.
        return (MaintainItemPresenter) getPresenter();
    }

    @Override
    public void handleArguments(Bundle savedInstanceState) {
        // Extras must be read before loadPlanList, because that request sends orgId to the
        // presenter.
        readIntentExtras();
        setTitleText("选择保养方案");
        setRightText("确定");
        initPlanList();
        loadPlanList();
    }

    private void loadPlanList() {
        // the plans are those of the vehicle's organization
        presenter().loadConfigTitle(orgId);
    }

    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Each value stays null when the intent has no extras. A null formType sends the
            // confirm button down the plan-change branch.
            orgId = bundle.getString("org_id");
            vehicleId = bundle.getString("vehicle_id");
            formType = bundle.getString("form_type");
        }
    }

    @Override
    protected View getStatusTargetView() {
        return recyclerview;
    }

    @Override
    public void onRightClick() {
        if (submitting) return;
        if (TextUtils.isEmpty(selectedPlanId)) {
            showMessageDialog("请先选择保养方案");
            return;
        }
        if (TextUtils.equals(formType, "myCarDetail")) {   //如果是我的车详情界面，初始化保养提醒
            action = "initialize";
            // The dialog opens empty. showConfigItems fills it once the items for the selected
            // plan arrive with action set to "initialize".
            initializeDialog = new MaintenanceInit0Dialog.MaintenanceDialogBuilder(this).setOnConfirmListener(new MaintenanceInit0Dialog.MaintenanceDialogBuilder.OnConfirmListener() {
                @Override
                public void onConfirm(List<MaintainConfigBean> data) {
                    // showEmpty puts up the submitting state. hideEmpty takes it down again in
                    // hideEmptyState, showSubmitError or showSaveError.
                    showEmpty("提交中...");
                    // The request carries three things: the vehicle id, the selected plan's UUID
                    // wrapped in a title bean, and the confirmed modules converted by
                    // buildModuleList.
                    InitVehcileMaintainConfigBean configBean = new InitVehcileMaintainConfigBean();
                    configBean.setVehicleId(vehicleId);
                    MaintianItemTitleInfo itemTitleInfo = new MaintianItemTitleInfo();
                    itemTitleInfo.setUuid(selectedPlanId);
                    configBean.setConfigTitle(itemTitleInfo);
                    configBean.setModuleList(buildModuleList(data));
                    // On success the presenter calls showEmptyState, which finishes this screen
                    // with RESULT_OK.
                    presenter().initMaintainConfig(configBean);
                }
            }).build();
            initializeDialog.showDialog();
            // 初始化加数据
            presenter().loadMaintainConfigList(selectedPlanId);
        } else {
            action = "change";  // 更换方案及初始化保养提醒
            // This dialog is filled by showModules, using the vehicle's modules for the selected
            // plan, not by showConfigItems.
            initializationDialog = new MaintenanceInitializationDialog.Builder(this).setOnConfirmListener(new MaintenanceInitializationDialog.Builder.OnConfirmListener() {
                @Override
                public void onConfirm(List<MaintainConfigBean> data) {
                    // Builds the same request as the initialize branch; only the dialog that
                    // supplies the modules differs.
                    showEmpty("提交中...");
                    InitVehcileMaintainConfigBean configBean = new InitVehcileMaintainConfigBean();
                    configBean.setVehicleId(vehicleId);
                    MaintianItemTitleInfo configTitle = new MaintianItemTitleInfo();
                    configTitle.setUuid(selectedPlanId);
                    configBean.setConfigTitle(configTitle);
                    configBean.setModuleList(buildModuleList(data));
                    presenter().initMaintainConfig(configBean);
                }
            }).create();
            initializationDialog.showDialog();

            presenter().loadSeeMaintenanceModules(vehicleId, selectedPlanId);
        }
    }

    private void showNoPlanHint() {
        // Called only from showTitles, when there are no plans and the user type is not "member".
        // It lists three setup steps, each with an illustration.
        remindView.setVisibility(View.VISIBLE);
        remindView.setHasFixedSize(true);
        remindView.setLayoutManager(new LinearLayoutManager(this));
        remindView.addItemDecoration(new NumberedDivider(this));
        adapter = new MultiTypeAdapter();
        adapter.register(NoMaintenanceToRemindBean.class, new NoMaintenanceAdapter());
        List<NoMaintenanceToRemindBean> list = new ArrayList<>();
        list.add(new NoMaintenanceToRemindBean("维保管理-保养方案-点击\"新增\"。", R.drawable.pic1));
        list.add(new NoMaintenanceToRemindBean("填写方案名称,选择车辆用途,添加保养项,点击\"保存\"。", R.drawable.pic2));
        list.add(new NoMaintenanceToRemindBean("在手机端选择保养方案", R.drawable.pic3));
        adapter.setItems(list);
        remindView.setAdapter(adapter);
    }

    private void initPlanList() {
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.line_gery)));
        recyclerview.addItemDecoration(dividerItemDecoration);
        adapter = new MultiTypeAdapter();
        adapter.register(MaintianItemTitleInfo.class, new SelMaintenancePlanPrivider(new SelMaintenancePlanPrivider.SelectionListener() {
            @Override
            public void onSelectionChanged(MaintianItemTitleInfo plan) {
                // Single selection: every plan is re-marked so that only the one with the tapped
                // UUID is selected, then the whole list redraws.
                selectedPlanId = plan.getUuid();
                // The cast relies on showTitles having filled the adapter with plan beans only.
                List<MaintianItemTitleInfo> list = (List<MaintianItemTitleInfo>) adapter.getItems();
                for (MaintianItemTitleInfo planBean : list
                        ) {
                    if (TextUtils.equals(selectedPlanId, planBean.getUuid()))
                        planBean.setSel(true);
                    else
                        planBean.setSel(false);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onDetailClick(MaintianItemTitleInfo plan) {  //点击查看保养项
                // Returns early while a detail request is pending.
                if (detailLoading) return;
                selectedPlanName = plan.getTitleName();
                // Viewing details leaves selectedPlanId unchanged; only onSelectionChanged sets
                // it.
                action = "detail";
                planDetailDialog = new MaintenancePlanDetailDialog.Builder(SelMaintenancePlanActivity.this).setTitle(selectedPlanName).create();
                planDetailDialog.showDialog();
                // The items come back in showConfigItems, which passes them to planDetailDialog.
                presenter().loadMaintainConfigList(plan.getUuid());
            }
        }));
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void showTitles(List<MaintianItemTitleInfo> data) {
        // An empty or null plan list clears the confirm text. It then shows either the member
        // reminder or the website note together with the setup hints.
        if (data == null || data.size() == 0) {
            setRightText("");
            if (TextUtils.equals(userType, "member"))
                tvRemind.setVisibility(View.VISIBLE);
            else {
                tvOfficialWebsite.setVisibility(View.VISIBLE);
                showNoPlanHint();
            }
        } else {
            adapter.setItems(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showTitlesError(String msg) {
        showMessageDialog(msg);
    }

    @Override
    public void showConfigItems(List<MaintainConfigBean> data) {
        // First drops items that have no month, km or hour interval, then drops modules left with
        // no items. For example, a module holding oil (5000 km) and filter (no intervals) keeps
        // only oil, while a module holding only filter is removed.
        if (data != null && data.size() != 0) {
            // Explicit iterators allow removing entries during the walk without a
            // ConcurrentModificationException.
            Iterator<MaintainConfigBean> it = data.iterator();
            while (it.hasNext()) {
                MaintainConfigBean bean = it.next();
                Iterator<MaintainConfigInfo> subIt = bean.getItems().iterator();
                while (subIt.hasNext()) {
                    MaintainConfigInfo subBean = subIt.next();
                    if (subBean.getHourInterval() == null && subBean.getKmInterval() == null && subBean.getMonthInterval() == null) {
                        subIt.remove();
                    }
                }
                if (bean.getItems() == null || bean.getItems().size() == 0) {
                    it.remove();
                }
            }
            // If filtering removed every module, the reply counts as empty data.
            if (data.size() == 0) {
                showMessageDialog("数据为空");
                return;
            }
            // Only "detail" and "initialize" are handled here; the change dialog receives its data
            // through showModules.
            switch (action) {
                case "detail":
                    detailLoading = false;
                    planDetailDialog.refreshData(data);
                    break;
                case "initialize":
                    submitting = false;
                    initializeDialog.setData(data);
                    break;
            }
        } else showMessageDialog("数据为空");
    }

    @Override
    public void showConfigItemsError(String msg) {
        showMessageDialog(msg);
        // Resets the flag of the request named by action: submitting for "initialize",
        // detailLoading for anything else.
        if (TextUtils.equals(action, "initialize"))
            submitting = false;
        else
            detailLoading = false;
    }

    @Override
    public void showModules(List<SeeMaintenanModuleBean> data) {  //保养项初始化
        if (data == null || data.size() == 0) {
            showMessageDialog("数据为空");
            return;
        }
        // Converts each module into the dialog's bean type. For every item it copies the month,
        // hour and km intervals and offsets, and skips items with no interval. Only modules with
        // at least one item left are kept.
        List<MaintainConfigBean> list = new ArrayList<>();
        for (SeeMaintenanModuleBean moduleBean : data
                ) {
            MaintainConfigBean bean = new MaintainConfigBean();
            bean.setSysMaintainModuleId(moduleBean.getSysMaintainModuleId());
            bean.setSysMaintainModuleName(moduleBean.getSysMaintainModuleName());
            if (moduleBean.getItemList() != null) {
                List<MaintainConfigInfo> itemBeanList = new ArrayList<>();
                for (SeeMaintenanModuleItemBean itemBean : moduleBean.getItemList()
                        ) {
                    if (itemBean.getMonthInterval() == null && itemBean.getKmInterval() == null && itemBean.getHourInterval() == null)
                        continue;
                    MaintainConfigInfo itemBeanInfo = new MaintainConfigInfo();
                    itemBeanInfo.setSysMaintainItemId(itemBean.getSysMaintainItemId());
                    itemBeanInfo.setSysMaintainItemName(itemBean.getSysMaintainItemName());
                    itemBeanInfo.setMonthInterval(itemBean.getMonthInterval());
                    itemBeanInfo.setMonthOffset(itemBean.getMonthOffset());
                    itemBeanInfo.setHourInterval(itemBean.getHourInterval());
                    itemBeanInfo.setHourOffset(itemBean.getHourOffset());
                    itemBeanInfo.setKmInterval(itemBean.getKmInterval());
                    itemBeanInfo.setKmOffset(itemBean.getKmOffset());
                    // Every copied item records the id of the module it came from.
                    itemBeanInfo.setSysMaintainModuleId(moduleBean.getSysMaintainModuleId());
                    itemBeanInfo.setSysMaintainModuleName(itemBean.getSysMaintainItemName());
                    itemBeanList.add(itemBeanInfo);
                }
                bean.setItems(itemBeanList);
            }
            if (bean.getItems().size() > 0) {
                list.add(bean);
            }
        }
        // initializationDialog was created in the change branch of onRightClick before this
        // request was sent.
        initializationDialog.refreshData(list);
        submitting = false;
    }

    @Override
    public void showModulesError(String msg) {
        showMessageDialog(msg);
        submitting = false;
    }

    @Override
    public void showEmptyState() {
        // Both success callbacks end here: the submitting state is hidden and the screen finishes
        // with RESULT_OK and no data.
        hideEmptyState();
    }

    @Override
    public void showSubmitError(String msg) {
        // Failures only remove the submitting state and show the message, so the screen stays open
        // for another attempt.
        hideEmpty();
        showMessageDialog(msg);
    }

    @Override
    public void hideEmptyState() {
        hideEmpty();
        finishWithResult(RESULT_OK, null);
    }

    @Override
    public void showSaveError(String msg) {
        hideEmpty();
        showMessageDialog(msg);
    }

    /**
     * Makes one module bean per confirmed module, each tagged with this screen's vehicleId and
     * carrying that module's items. An empty input gives an empty list.
     */
    private List<MaintainModuleListBean> buildModuleList(List<MaintainConfigBean> data) {
        List<MaintainModuleListBean> configList = new ArrayList<>();
        for (MaintainConfigBean bean : data
                ) {
            MaintainModuleListBean moduleListBean = new MaintainModuleListBean();
            moduleListBean.setSysMaintainModuleId(bean.getSysMaintainModuleId());
            moduleListBean.setSysMaintainModuleName(bean.getSysMaintainModuleName());
            moduleListBean.setVehicleId(vehicleId);
            moduleListBean.setItemList(bean.getItems());
            configList.add(moduleListBean);
        }
        return configList;
    }

    @Override
    public BasePresenter2 createPresenter() {
        return new MaintainItemPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sel_maintenance_plan;
    }

    @Override
    protected void loadData() {

    }

}
