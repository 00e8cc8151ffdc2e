/*
 * Hosts the routine-check screen, which has two tabs: a check fragment and a report fragment
 * stacked in one container. A radio group switches the tabs by showing one fragment, hiding the
 * other and updating the title. initView reads vehicle_id from the intent extras, builds both
 * fragments with it, attaches the menu listener and sets the first title. It then adds the
 * fragments, or adopts the ones the FragmentManager restored under the tags "check" and "report".
 * Results for request codes 34 and 51 arrive here because the fragments start their child screens
 * on this activity, and they are forwarded to the fragment that owns them.
 */
package com.wellador.org.ff.experience.mycar;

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
 * Describe：本车  -- 例检
 */

public class TheVehicleCheckActivityCopy extends BaseTitleActivity {


    @BindView(R.id.view_header_title)
    CommonTitleView viewHeaderTitle;
    @BindView(R.id.rbtn_car_check)
    MyRadioButton rbtnCarCheck;
    @BindView(R.id.rbtn_car_check_report)
    MyRadioButton rbtnCarCheckReport;
    @BindView(R.id.rg_main_menu)
    RadioGroup rgMainMenu;

    private TheVehicleCheckFragmentCopy checkFragment;
    private TheVehicleCheckReportFragmentCopy reportFragment;
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    private String[] tabTitles = new String[]{"出车例检","例检报告"};
    private String vehicleId;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must run before createFragments, since newInstance copies vehicleId into each fragment's
        // arguments; with no extras both fragments receive a null id.
        readVehicleId();
        createFragments();
        bindMenuListener();
        setTitleText(tabTitles[0]);
        // Runs after bindMenuListener; the listener skips any tab change while fragmentManager is
        // still null.
        setupFragments();
    }

    private void setupFragments() {
        fragmentManager = getSupportFragmentManager();
        TheVehicleCheckFragmentCopy restoredCheck =
                (TheVehicleCheckFragmentCopy) fragmentManager.findFragmentByTag("check");
        TheVehicleCheckReportFragmentCopy restoredReport =
                (TheVehicleCheckReportFragmentCopy) fragmentManager.findFragmentByTag("report");
        // After recreation both tagged fragments already sit in the container, so the fresh
        // instances from createFragments are dropped in favour of the restored ones. If only one
        // of them was restored, both new instances are added.
        if (restoredCheck != null && restoredReport != null) {
            checkFragment = restoredCheck;
            reportFragment = restoredReport;
            return;
        }
        fragmentTransaction = fragmentManager.beginTransaction();
        // Both fragments share the container, and hiding the report keeps the check tab visible at
        // start while each keeps its state across tab switches.
        fragmentTransaction
                .add(R.id.fragment_content,checkFragment,"check")
                .add(R.id.fragment_content,reportFragment,"report")
                .hide(reportFragment)
                .commit();
    }

    private void readVehicleId() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            vehicleId = bundle.getString("vehicle_id");
        }
    }

    private void createFragments() {
        checkFragment = TheVehicleCheckFragmentCopy.newInstance(vehicleId);
        reportFragment = TheVehicleCheckReportFragmentCopy.newInstance(vehicleId);
    }

    private void bindMenuListener() {
        rgMainMenu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbtn_car_check:
                        if (fragmentManager != null) {
                            // 设置顶部标题
                            setTitleText(tabTitles[0]);
                            fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.show(checkFragment).hide(reportFragment).commit();
                        }
                        break;
                    case R.id.rbtn_car_check_report:
                        if (fragmentManager != null) {
                            setTitleText(tabTitles[1]);
                            fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.show(reportFragment).hide(checkFragment).commit();
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 例检报告编辑页返回
        if( requestCode==34 ){
            reportFragment.onActivityResult(requestCode, resultCode, data);
        }
        // 选择例检表返回
        if( requestCode==51 && resultCode==RESULT_OK ){
            checkFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_the_vehicle_check;
    }
}
