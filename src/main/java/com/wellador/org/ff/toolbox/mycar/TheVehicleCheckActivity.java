/*
 * Hosts the vehicle check screen. Two fragments share one container: the check form starts visible
 * and the report list starts hidden. A two-button radio group swaps which fragment is shown and
 * sets the matching title. initViews first reads the vehicle id from the launching intent. It then
 * reuses any fragments the fragment manager already holds under their tags, creates the rest with
 * that id, and adds any that are not yet added. Both fragments start their sub-pages through this
 * activity, so results with request codes 34 and 51 arrive here and are handed to the fragment
 * that handles each one.
 */
package com.wellador.org.ff.toolbox.mycar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.BaseTitleActivity;
import com.wellador.org.ff.common.view.CommonTitleView;
import com.wellador.org.ff.common.view.MyRadioButton;

/**
 * @Description: 出车例检与例检报告 Activity
 */

public class TheVehicleCheckActivity extends BaseTitleActivity {

    @BindView(R.id.view_header_title)
    CommonTitleView viewHeaderTitle;
    @BindView(R.id.rbtn_car_check)
    MyRadioButton rbtnCarCheck;
    @BindView(R.id.rbtn_car_check_report)
    MyRadioButton rbtnCarCheckReport;
    @BindView(R.id.rg_main_menu)
    RadioGroup rgMainMenu;

    /**
     * Index 0 titles the check fragment and index 1 titles the report fragment; initViews and the
     * menu listener pick titles by these indexes.
     */
    private String[] titles = {"出车例检", "例检报告"};  // 菜单标题

    private String vehicleId;
    /**
     * Stays null until setupFragments runs, and the menu listener ignores a switch while it is
     * null.
     */
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    private static final String TAG_CHECK = "tag_vehicle_check";
    private static final String TAG_REPORT = "tag_vehicle_check_report";

    private TheVehicleCheckFragment vehicleCheckFragment;
    private TheVehicleCheckReportFragment reportFragment;


    @Override
    public int getLayoutId() {
        return R.layout.activity_the_vehicle_check;
    }

    @Override
    public void initViews() {
        // Order matters here. createFragments passes vehicleId into newInstance, so the id must be
        // read first. The listener can be bound before setupFragments because it checks
        // fragmentManager for null.
        readIntentArguments();
        createFragments();
        bindMenuListener();
        setTitleText((CharSequence) titles[0]);
        setupFragments();
    }

    /**
     * 设置 Fragments
     */
    private void setupFragments() {
        fragmentManager = this.getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // After the activity is recreated, createFragments finds these fragments by tag and they
        // are already added, so they are not added a second time.
        if (!vehicleCheckFragment.isAdded()) {
            fragmentTransaction.add(R.id.fragment_content, vehicleCheckFragment, TAG_CHECK);
        }
        if (!reportFragment.isAdded()) {
            // The report fragment is added hidden so that only the check form shows at start,
            // matching the first title.
            fragmentTransaction.add(R.id.fragment_content, reportFragment, TAG_REPORT).hide(reportFragment);
        }
        fragmentTransaction.commit();
    }

    /**
     * 读取 Activity 参数
     */
    private void readIntentArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras, vehicleId stays null and both fragments are created with a null id.
            vehicleId = bundle.getString("vehicle_id");
        }
    }

    /**
     * 创建 Fragments
     */
    private void createFragments(){
        FragmentManager fm = this.getSupportFragmentManager();
        vehicleCheckFragment = (TheVehicleCheckFragment) fm.findFragmentByTag(TAG_CHECK);
        reportFragment = (TheVehicleCheckReportFragment) fm.findFragmentByTag(TAG_REPORT);
        if (vehicleCheckFragment == null) {
            vehicleCheckFragment = TheVehicleCheckFragment.newInstance(vehicleId);
        }
        if (reportFragment == null) {
            reportFragment = TheVehicleCheckReportFragment.newInstance(vehicleId);
        }
    }

    /**
     * 绑定菜单切换处理程序
     */
    private void bindMenuListener() {
        rgMainMenu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbtn_car_check:
                        if (fragmentManager != null) {
                            setTitleText((CharSequence) titles[0]);
                            fragmentTransaction = fragmentManager.beginTransaction();
                            // Showing and hiding in one transaction keeps both fragments alive, so
                            // each keeps its state across switches.
                            fragmentTransaction.show(vehicleCheckFragment).hide(reportFragment).commit();
                        }
                        break;
                    case R.id.rbtn_car_check_report:
                        if (fragmentManager != null) {
                            setTitleText((CharSequence) titles[1]);
                            fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.show(reportFragment).hide(vehicleCheckFragment).commit();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * 将例检相关页面的返回结果转交给对应的 Fragment
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 34 comes from the report editor that the check fragment opens. Every result code is
        // passed on, so the report list reloads even when the editor returns without RESULT_OK.
        if (requestCode == 34){
            reportFragment.onActivityResult(requestCode, resultCode, data);
        }
        // Code 51 comes from the check list page. Only a RESULT_OK result reaches the check
        // fragment, which then reads the chosen table from data.
        if (requestCode == 51 && resultCode == RESULT_OK) {
            vehicleCheckFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

}
