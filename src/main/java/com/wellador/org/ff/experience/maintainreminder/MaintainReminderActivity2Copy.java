/*
 * Presents one vehicle's maintenance items, taken from the launching intent's extras and a bundled
 * JSON string, as a pending tab and an all tab whose two fragments share one container.
 * handleArguments reads the extras, builds a two-line title, adds the tabs and parses the config
 * list. showMaintainItems trims that list into pending items with filterMaintainItems, then
 * creates or refreshes the fragments. unbindViews opens the plan screen for a result. An item sent
 * back to onActivityResult replaces its entry in maintainConfigs in place and is recorded in
 * vehicleMaintainBean's status list, which onBackPressed checks before finishing.
 */
package com.wellador.org.ff.experience.maintainreminder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.ToastUtils;
import com.wellador.org.ff.common.view.AutoTabLayout;
import com.wellador.org.ff.common.view.ConfirmDialog2;
import com.wellador.org.ff.experience.main.bean.JsonToString;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.maintainreminder.AllMaintainFragment;
import com.wellador.org.ff.toolbox.maintainreminder.ToMaintainFragment;
import com.wellador.org.ff.toolbox.maintainreminder.bean.DoVehicleMaintainBean;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainConfigBean;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainConfigInfo;
import com.wellador.org.ff.toolbox.maintainreminder.presenter.MaintainConfigPresenter;
import com.wellador.org.ff.toolbox.maintainreminder.view.MaintainReminderView;

import java.util.ArrayList;
import java.util.List;

public class MaintainReminderActivity2Copy  extends MvpLecActivity
        implements MaintainReminderView{

    @BindView(R.id.tab_item)
    AutoTabLayout tabItem;
    @BindView(R.id.fragment_content)
    FrameLayout llayContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private ToMaintainFragment toMaintainFragment;
    private AllMaintainFragment allMaintainFragment;
    /**
     * Tags given to the two fragments when they are first added to fragment_content.
     */
    private String toMaintainFragmentTag = "toMaintainTag";
    private String allMaintainFragmentTag = "allMaintainTag";
    /**
     * Filled from the extras keys car_id, car_name and org_id; they stay null when the intent
     * carries no extras.
     */
    private String carId, carName, orgId;
    /**
     * Full config list kept from showMaintainItems; onActivityResult searches and edits it in
     * place, so it must be set before any result arrives.
     */
    private List<MaintainConfigBean> maintainConfigs;


    /**
     * Collects the items returned by the plan screen, kept unique by uuid; its vehicle id is set
     * in readExtras, and a non-empty status list makes onBackPressed ask before leaving.
     */
    private DoVehicleMaintainBean vehicleMaintainBean = new DoVehicleMaintainBean();


    @Override
    public int getLayoutId() {
        return R.layout.activity_maintain_reminder2;
    }

    @Override
    public BasePresenter2 createPresenter() {
        return retry();
    }

    /**
     * Builds a new MaintainConfigPresenter on each call; createPresenter uses it for its
     * presenter.
     */
    public MaintainConfigPresenter retry() {
        return new MaintainConfigPresenter();
    }


    @Override
    protected View getStatusTargetView() {
        return llayContent;
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void handleArguments(Bundle bundle) {
        // readExtras must run first, since the title below uses carName.
        readExtras();
        String carInfo = "保养提醒\n" + this.carName;
        Spannable span = new Spannable.Factory().newSpannable(carInfo);
        // The span starts at index 4, the newline after the four-character heading, so only the
        // car name line is drawn at 60 percent; with carName "AB1" the text has length 8 and the
        // span covers 4 to 8.
        span.setSpan(new RelativeSizeSpan(0.6f), 4, carInfo.length(), 0);
        setTitleText(span);
        setRightText("保养方案");
        // fragmentManager must be set before initTabs and loadMaintainConfig, because the tab
        // listener and showMaintainItems both use it.
        fragmentManager = getSupportFragmentManager();
        initTabs();
        // Runs last so the tabs already exist when updateTabTitle relabels the first one.
        loadMaintainConfig();
    }

    /**
     * Number of modules that have a displayed item; filterMaintainItems resets and recounts it,
     * and updateTabTitle shows it.
     */
    int pendingCount = 0;

    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            carId = extras.getString("car_id");
            carName = extras.getString("car_name");
            orgId = extras.getString("org_id");
            vehicleMaintainBean.setVehicleId(carId);
        }
    }

    private void loadMaintainConfig() {
        // No request is made: the list is parsed with Gson from a string held by JsonToString, and
        // the TypeToken keeps the generic type so each element becomes a MaintainConfigBean.
        BaseResult<List<MaintainConfigBean>> baseResult = new Gson().fromJson(JsonToString.getInstance().maintainReminder,
                new TypeToken<BaseResult<List<MaintainConfigBean>>>() {
                }.getType());
        showMaintainItems(baseResult.getData());
    }

    @Override
    public void unbindViews() {
        // The plan screen receives the vehicle and organization ids; its result comes back to
        // onActivityResult, which does not check request code 1911.
        Bundle bundle = new Bundle();
        bundle.putString("vehicle_id", carId);
        bundle.putString("org_id", orgId);
        launchForResult(this, SeeAboutMaintenancePlanActivityCopy.class, bundle, 1911);
    }

    private void initTabs() {
        tabItem.a(tabItem.a().c(R.string.toolbox_maintainreminder_to_maintain));
        tabItem.a(tabItem.a().c(R.string.toolbox_maintainreminder_all_maintain));
        tabItem.a(new TabLayout.b_2() {
            @Override
            public void a(TabLayout.Tab tab) {
                if (tab.c() == 1) {
                    fragmentManager.a().b(toMaintainFragment)
                            .c(allMaintainFragment).c();
                } else {
                    fragmentManager.a().b(allMaintainFragment)
                            .c(toMaintainFragment).c();
                }

            }

            @Override
            public void b(TabLayout.Tab tab) {

            }

            @Override
            public void c(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void showMaintainItems(List<MaintainConfigBean> maintainConfigBeans) {
        fragmentTransaction = fragmentManager
                .a();
        tabItem.setVisibility(View.VISIBLE);
        hideEmpty();
        this.maintainConfigs = maintainConfigBeans;//全部保养
        // Filtering has to come before updateTabTitle because it recomputes pendingCount.
        List<MaintainConfigBean> betoMaintainBeans = filterMaintainItems(maintainConfigBeans);//待保养
        updateTabTitle();
        // When the manager's list is empty, both fragments are built and added with their tags; on
        // later calls the fragments kept in the fields just receive refreshData with the new
        // lists.
        if (fragmentManager.d().size() == 0) {
            toMaintainFragment = ToMaintainFragment.newInstance(betoMaintainBeans);
            allMaintainFragment = AllMaintainFragment.newInstance(maintainConfigBeans);

            fragmentTransaction
                    .a(R.id.fragment_content, toMaintainFragment, toMaintainFragmentTag)
                    .a(R.id.fragment_content, allMaintainFragment, allMaintainFragmentTag)
                    .b(allMaintainFragment).c();
        } else {
            toMaintainFragment.refreshData(betoMaintainBeans);
            allMaintainFragment.refreshData(maintainConfigBeans);
        }
    }

    @OnClick(R.id.tv_submit)
    public void submitClick() {
        // Submitting goes straight to showError, whose prompt closes the screen.
        showLoading("提交中...");
        showError("");
    }

    @Override
    public void showError(String msg) {
        // A fixed prompt text is shown; its button finishes with RESULT_OK and no data, which the
        // car list answers with onRefresh.
        ToastUtils.showPromptDialog("提交成功", MaintainReminderActivity2Copy.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult(Activity.RESULT_OK, null);
            }
        });
    }

    @Override
    public void showWarning(String warn) {
        showOneButtonDialog(warn);
    }

    private void updateTabTitle() {
        // With pendingCount 3 the first tab reads "待保养 (3)"; the second tab keeps its resource
        // title.
        String toMaintainStr = "待保养 (" + pendingCount + ")";
        tabItem.a(0).a(toMaintainStr);

    }


    /**
     * For each module, the first item with a displayed maintain info is kept. The module's items
     * are replaced by a one-element list and the module is added to the result. Modules with no
     * such item, or with null or empty items, are left out. setItems runs on the passed beans
     * themselves, not on copies. Example: module A with items x (no info), y and z (both with
     * info) yields A holding only y, and pendingCount 1.
     */
    private List<MaintainConfigBean> filterMaintainItems(List<MaintainConfigBean> MaintainConfigBeans) {
        // Reset first so repeated calls, as from onActivityResult, do not add to the old count.
        pendingCount = 0;
        List<MaintainConfigBean> filterList = new ArrayList<>();
        for (MaintainConfigBean maintainConfig : MaintainConfigBeans) {
            List<MaintainConfigInfo> items = maintainConfig.getItems();
            List<MaintainConfigInfo> filterItems = new ArrayList<>();
            if (items != null && items.size() > 0) {
                for (MaintainConfigInfo maintainConfigItem : items) {
                    //暂时每个ModuleApp下面只会有一个保养条目
                    if (maintainConfigItem.getDisplayedVehicleMaintainInfo() != null) {
                        pendingCount++;
                        filterItems.add(maintainConfigItem);
                        maintainConfig.setItems(filterItems);
                        filterList.add(maintainConfig);
                        // The break keeps a module from being added twice when several of its
                        // items qualify.
                        break;
                    }
                }
            }
        }
        return filterList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any RESULT_OK with data is handled as a selected
        // item.
        if (resultCode == RESULT_OK && data != null) {
            tvSubmit.setVisibility(View.VISIBLE);
            MaintainConfigInfo maintainConfigItem = (MaintainConfigInfo) data.getExtras()
                    .getSerializable("select_item");
            boolean isFind = false;
            // The module is matched by module id, then the item by item id; isFind stops the outer
            // loop after the first hit.
            for (MaintainConfigBean maintainConfig : maintainConfigs) {
                if (isFind) {
                    break;
                }
                if (TextUtils.equals(maintainConfigItem.getSysMaintainModuleId(), maintainConfig.getSysMaintainModuleId())) {
                    List<MaintainConfigInfo> maintainConfigItems = maintainConfig.getItems();
                    if (maintainConfigItems != null && maintainConfigItems.size() > 0) {
                        int index = 0;
                        for (MaintainConfigInfo maintainConfigItem2 : maintainConfigItems) {
                            if (TextUtils.equals(maintainConfigItem2.getSysMaintainItemId(), maintainConfigItem.getSysMaintainItemId())) {
                                isFind = true;
                                // index counts positions in the inner loop so the returned item
                                // replaces the old one at the same slot.
                                maintainConfigItems.set(index, maintainConfigItem);

                                // The status list is kept unique by uuid: a matching uuid is
                                // overwritten, otherwise the item is appended. Null uuids compare
                                // as empty strings, so two items without a uuid count as the same;
                                // e.g. with the list [u1, null], a returned item with a null uuid
                                // replaces position 1.
                                List<MaintainConfigInfo> vehicleMaintainStatusList = vehicleMaintainBean.getVehicleMaintainStatusList();
                                if (vehicleMaintainStatusList.size() > 0) {
                                    boolean isUpdated = false;
                                    for (int i = 0; i < vehicleMaintainStatusList.size(); i++) {
                                        MaintainConfigInfo tempDoItem = vehicleMaintainStatusList.get(i);
                                        if (StringUtils.nullToEmpty(tempDoItem.getUuid()).equals(StringUtils.nullToEmpty(maintainConfigItem.getUuid()))) {
                                            //直接更新列表
                                            vehicleMaintainBean.getVehicleMaintainStatusList().set(i, maintainConfigItem);
                                            isUpdated = true;
                                            break;
                                        }
                                    }
                                    if (!isUpdated) {
                                        vehicleMaintainBean.getVehicleMaintainStatusList().add(maintainConfigItem);
                                    }
                                } else {
                                    vehicleMaintainBean.getVehicleMaintainStatusList().add(maintainConfigItem);
                                }
                                break;
                            }
                            index++;
                        }
                    } else {
                        // A matching module with no items ends the method here, skipping both
                        // refreshes below, although the submit view was already made visible.
                        return;
                    }
                }
            }

            // The pending tab is recomputed only when the returned item has displayed info; the
            // all tab is refreshed in every case that reaches this point.
            if (maintainConfigItem.getDisplayedVehicleMaintainInfo() != null) {
                List<MaintainConfigBean> betoMaintainBeans = filterMaintainItems(maintainConfigs);//待保养
                toMaintainFragment.refreshData(betoMaintainBeans);
            }
            allMaintainFragment.refreshData(maintainConfigs);
        }
    }

    @Override
    public void onBackPressed() {
        // Unsubmitted selections lead to a confirmation dialog: confirm closes it and finishes
        // with RESULT_OK, cancel only closes it.
        if (vehicleMaintainBean.getVehicleMaintainStatusList().size() > 0) {
            ConfirmDialog2 dialog2 = new ConfirmDialog2(this);
            dialog2.setMessage("您还未提交保养,确认退出？");
            dialog2.setPositiveButton("确认", v -> {
                dialog2.dismissDialog();
                finishWithResult(Activity.RESULT_OK, null);
            });
            dialog2.setNegativeButton("取消", v -> dialog2.dismissDialog());
        } else {
            // With nothing pending, the screen finishes with RESULT_OK at once, which still makes
            // the car list refresh.
            finishWithResult(Activity.RESULT_OK, null);
        }
    }
}
