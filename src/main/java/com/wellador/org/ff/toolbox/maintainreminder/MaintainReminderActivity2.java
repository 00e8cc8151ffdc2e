/*
 * Maintenance reminder screen for one vehicle. It loads the vehicle's maintenance modules through
 * MaintainConfigPresenter and shows them in two tabs, a filtered "to maintain" list and the full
 * list, each in its own fragment. handleArguments reads the car extras, sets the title, adds the
 * tabs and starts the fetch. showMaintainItems then creates both fragments on the first result and
 * refreshes them afterwards. Items edited in another screen come back through onActivityResult,
 * are written into maintainConfigs and queued in maintainBean's status list, which submitClick
 * sends through the presenter.
 */
package com.wellador.org.ff.toolbox.maintainreminder;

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

import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpLecActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.ToastUtils;
import com.wellador.org.ff.common.view.AutoTabLayout;
import com.wellador.org.ff.common.view.ConfirmDialog2;
import com.wellador.org.ff.toolbox.maintainreminder.bean.DoVehicleMaintainBean;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainConfigBean;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainConfigInfo;
import com.wellador.org.ff.toolbox.maintainreminder.presenter.MaintainConfigPresenter;
import com.wellador.org.ff.toolbox.maintainreminder.view.MaintainReminderView;
import com.wellador.org.ff.toolbox.mycar.SeeAboutMaintenancePlanActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 保养提醒
 */

public class MaintainReminderActivity2 extends MvpLecActivity implements MaintainReminderView {

    @BindView(R.id.fragment_content)
    FrameLayout llayContent;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.tab_item)
    AutoTabLayout tabItem;
    /**
     * These values are read from intent extras. carId is also the vehicle id in maintainBean and
     * the argument for every fetch.
     */
    private String carId;
    private String carName;
    private String orgId;
    /**
     * 按照系统排列的全部保养数据
     */
    private List<MaintainConfigBean> maintainConfigs;
    /**
     * These tags let showMaintainItems find both fragments again when the fragment manager already
     * holds them.
     */
    private String toMaintainTag = "toMaintainTag";
    private String allMaintainTag = "allMaintainTag";
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Upload payload that collects edited items until submitClick sends it. Its vehicle id comes
     * from the car_id extra.
     */
    private DoVehicleMaintainBean maintainBean = new DoVehicleMaintainBean();
    /**
     * Both fragment fields are assigned in showMaintainItems, either as new instances on the first
     * load or by tag lookup afterwards.
     */
    private AllMaintainFragment allMaintainFragment;
    private ToMaintainFragment toMaintainFragment;

    @Override
    public BasePresenter2 createPresenter() {
        // Delegates to retry, which builds a new MaintainConfigPresenter on each call.
        return retry();
    }

    public MaintainConfigPresenter retry() {
        return new MaintainConfigPresenter();
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void handleArguments(Bundle extras) {
        readIntentExtras();
        // The title is "保养提醒", a newline and the car name, and a missing name appears as "null".
        // The span from index 4 covers the newline and the name and shrinks them to 60% size. For
        // example, name "A1" gives length 7 and indices 4 to 6 are shrunk.
        String titleStr = "保养提醒\n" + carName;
        Spannable sp = new Spannable.Factory().newSpannable(titleStr);
        sp.setSpan(new RelativeSizeSpan(0.6f), 4, titleStr.length(), 0);
        setTitleText(sp);
        setRightText("保养方案");

        // fragmentManager must be set before the tab listener or showMaintainItems use it.
        fragmentManager = getSupportFragmentManager();

        setupTabs();
        showLoading("加载中...");
        ((MaintainConfigPresenter) getPresenter()).fetchMaintainConfigList(carId);
    }

    private void readIntentExtras() {
        Bundle data = getIntent().getExtras();
        if (data != null) {
            carId = data.getString("car_id");
            carName = data.getString("car_name");
            orgId = data.getString("org_id");
            // The vehicle id in maintainBean is set only when the intent carries extras.
            maintainBean.setVehicleId(carId);
        }

    }


    @Override
    public void onRightClick() {
        Bundle data = new Bundle();
        data.putString("vehicle_id", carId);
        data.putString("org_id", orgId);
        // onActivityResult matches request code 1911 and refetches the list when the plan screen
        // returns RESULT_OK.
        navigateWithBundleForResult(SeeAboutMaintenancePlanActivity.class, data, 1911);
    }

    private void setupTabs() {
        // Tab 0 is the to-maintain tab and tab 1 shows all items. onTabSelected depends on these
        // positions, and updateTabTitle rewrites tab 0's text with the count.
        tabItem.addTab(tabItem.newTab().setText(R.string.toolbox_maintainreminder_to_maintain));
        tabItem.addTab(tabItem.newTab().setText(R.string.toolbox_maintainreminder_all_maintain));
        tabItem.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Both fragments stay added and are only hidden or shown, so each keeps its state
                // while the user switches tabs.
                if (tab.getPosition() == 1) {
                    fragmentManager.beginTransaction().hide(toMaintainFragment).show(allMaintainFragment).commit();
                } else {
                    fragmentManager.beginTransaction().hide(allMaintainFragment).show(toMaintainFragment).commit();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    /**
     * 提交保养信息
     */
    @OnClick(R.id.tv_submit)
    public void submitClick() {
        // All edited items collected in maintainBean are sent in one presenter call.
        showLoading("提交中...");
        ((MaintainConfigPresenter) getPresenter()).doVehicleMaintain(maintainBean);
    }

    @Override
    protected View getStatusTargetView() {
        // The fragment container is the view the base class uses as the status target.
        return llayContent;
    }

    @Override
    protected void loadData() {
        ((MaintainConfigPresenter) getPresenter()).fetchMaintainConfigList(carId);
    }

    @Override
    public void showMaintainItems(List<MaintainConfigBean> maintainItems) {
        fragmentTransaction = fragmentManager.beginTransaction();
        tabItem.setVisibility(View.VISIBLE);
        hideEmpty();
        maintainConfigs = maintainItems;
        // filterMaintainItems resets and recounts displayedCount, so it must run before
        // updateTabTitle writes that count into tab 0.
        List<MaintainConfigBean> toMaintainList = filterMaintainItems(maintainItems);
        updateTabTitle();
        // With no fragments yet, this is the first load. Both fragments are created and added
        // under their tags, and the full list is hidden so the to-maintain tab shows first.
        if (fragmentManager.getFragments().size() == 0) {
            toMaintainFragment = ToMaintainFragment.newInstance(toMaintainList);
            allMaintainFragment = AllMaintainFragment.newInstance(maintainItems);
            fragmentTransaction.add(R.id.fragment_content, toMaintainFragment, toMaintainTag).add(R.id.fragment_content, allMaintainFragment, allMaintainTag).hide(allMaintainFragment).commit();
        } else {
            // After the activity is recreated, the fields are null while the manager still holds
            // the fragments, so both are looked up by tag before refreshing.
            if (toMaintainFragment == null || allMaintainFragment == null) {
                toMaintainFragment = (ToMaintainFragment) fragmentManager.findFragmentByTag(toMaintainTag);
                allMaintainFragment = (AllMaintainFragment) fragmentManager.findFragmentByTag(allMaintainTag);
            }
            toMaintainFragment.refreshList(toMaintainList);
            allMaintainFragment.refreshList(maintainItems);
        }

    }

    @Override
    public void showError(String message) {
        hideEmpty();
        ToastUtils.showPromptDialog("提交成功", this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishWithResult(RESULT_OK, null);
            }
        });
    }

    @Override
    public void showWarning(String message) {
        hideEmpty();
        showMessageDialog(message);
    }

    /**
     * Reset to zero at the start of each filterMaintainItems call.
     */
    int displayedCount = 0;//记录待保养的个数

    private void updateTabTitle() {
        String title = "待保养 (" + displayedCount + ")";
        tabItem.getTabAt(0).setText(title);
    }

    /**
     * Builds the to-maintain list. For each module, items with non-null displayed maintain info
     * are cloned into a new module bean with the same id and name, and modules with no such items
     * are dropped. For example, items A (info set), B (none) and C (info set) yield a copy holding
     * clones of A and C and add 2 to displayedCount.
     */
    private List<MaintainConfigBean> filterMaintainItems(List<MaintainConfigBean> maintainItems) {
        displayedCount = 0;
        List<MaintainConfigBean> result = new ArrayList<>();
        for (MaintainConfigBean module : maintainItems) {//保养选项
            List<MaintainConfigInfo> items = module.getItems();//保养项
            List<MaintainConfigInfo> _2kmItems = new ArrayList<>();
            if (items != null && items.size() > 0) {
                for (MaintainConfigInfo item : items) {
                    if (item.getDisplayedVehicleMaintainInfo() != null) {//有保养信息的为待保养项
                        displayedCount++;
                        try {
                            // A clone failure is only printed, so that item is left out of the
                            // list but has already been counted.
                            _2kmItems.add(item.clone());
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (_2kmItems.size() > 0) {
                    MaintainConfigBean maintainConfigBean = new MaintainConfigBean();
                    maintainConfigBean.setSysMaintainModuleId(module.getSysMaintainModuleId());
                    maintainConfigBean.setSysMaintainModuleName(module.getSysMaintainModuleName());
                    maintainConfigBean.setItems(_2kmItems);
                    result.add(maintainConfigBean);
                }
            }
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful reply to the plan screen opened by onRightClick refetches the whole list.
        if (requestCode == 1911 && resultCode == RESULT_OK) {
            showLoading("加载中...");
            ((MaintainConfigPresenter) getPresenter()).fetchMaintainConfigList(carId);
        }
        // The 1911 reply carries no data and stops here; an edited item comes back with "select_item".
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Any successful edit reveals the submit button.
        tvSubmit.setVisibility(View.VISIBLE);
        MaintainConfigInfo maintainConfigInfo = (MaintainConfigInfo) data.getExtras().getSerializable("select_item");
        // The edited item replaces its original, found first by module id and then by item id.
        // exists is set only on the branch that adds the first upload entry; otherwise the loop
        // goes on through the remaining modules.
        boolean exists = false;
        for (MaintainConfigBean maintainConfigBean : maintainConfigs) {
            if (exists) {
                break;
            }
            //updae 保养信息
            if (TextUtils.equals(maintainConfigInfo.getSysMaintainModuleId(), maintainConfigBean.getSysMaintainModuleId())) {
                List<MaintainConfigInfo> items = maintainConfigBean.getItems();
                // A matching module with no items ends the method and skips both refreshes.
                if (items != null && items.size() > 0) {
                    int i = 0;
                    for (MaintainConfigInfo maintainConfigInfo1 : items) {
                        if (TextUtils.equals(maintainConfigInfo1.getSysMaintainItemId(), maintainConfigInfo.getSysMaintainItemId())) {
                            // i tracks the matched item's position, so set replaces it in place
                            // inside maintainConfigs.
                            items.set(i, maintainConfigInfo);
                            //已有记录更新,没有记录增加

                            List<MaintainConfigInfo> vehicleMaintainStatusList = maintainBean.getVehicleMaintainStatusList();//上传的参数
                            // Upload entries are matched by uuid: a match is replaced and anything
                            // else is appended, so editing the same item twice keeps one entry.
                            // For example, entries u1 and u2 plus an edited u2 replace index 1.
                            if (vehicleMaintainStatusList.size() > 0) {

                                boolean isUpdate = false;
                                for (int j = 0; j < vehicleMaintainStatusList.size(); j++) {
                                    // A null uuid on the edited item or on an entry already in
                                    // the list is compared as "".
                                    if (StringUtils.nullToEmpty(vehicleMaintainStatusList.get(j).getUuid()).equals(StringUtils.nullToEmpty(maintainConfigInfo.getUuid()))) {
                                        maintainBean.getVehicleMaintainStatusList().set(j, maintainConfigInfo);
                                        isUpdate = true;
                                        break;
                                    }
                                }
                                if (!isUpdate) {
                                    maintainBean.getVehicleMaintainStatusList().add(maintainConfigInfo);
                                }
                            } else {
                                maintainBean.getVehicleMaintainStatusList().add(maintainConfigInfo);
                                exists = true;
                            }
                            break;
                        }
                        i++;
                    }
                } else {
                    return;
                }
            }
        }
        // The to-maintain list is rebuilt only when the edited item has displayed maintain info.
        // The full list is refreshed with the updated maintainConfigs whenever the method gets
        // this far.
        if (maintainConfigInfo.getDisplayedVehicleMaintainInfo() != null) {
            toMaintainFragment.refreshList(filterMaintainItems(maintainConfigs));
        }
        allMaintainFragment.refreshList(maintainConfigs);
    }

    @Override
    public void onBackPressed() {
        // With no pending uploads the screen finishes with RESULT_OK and no data. Otherwise a
        // ConfirmDialog2 is built whose positive button does the same and whose negative button
        // only dismisses it.
        if (maintainBean.getVehicleMaintainStatusList().size() > 0) {
            final ConfirmDialog2 dialog = new ConfirmDialog2(this);
            dialog.setMessage("您还未提交保养,确认退出？");
            dialog.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    finishWithResult(RESULT_OK, null);
                }
            });
            dialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        } else {
            finishWithResult(RESULT_OK, null);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_maintain_reminder2;
    }

}
