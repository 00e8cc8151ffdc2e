/*
 * Shows today's routine-check state for one vehicle and lets the user start a check, open its
 * report or pick another checklist. initView parses the JSON string held by JsonToString into a
 * TodayCheckRecordBean and shows it. loadData also asks TodayCheckRecordPresenter for the record,
 * which comes back through the TodayCheckRecordView callbacks. showTodayCheckRecord stores the
 * record, its last config id and today's record id, and sets the button state; a tap then starts a
 * check or opens the report detail, depending on the checking flag. Child screens are started on
 * the host activity with codes 34 and 51, and the host routes code 51 back here.
 */
package com.wellador.org.ff.experience.mycar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.wellador.org.ff.R;
import com.wellador.org.ff.base.fragment.MvpStatusFragment;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.experience.base.GsonManager;
import com.wellador.org.ff.experience.main.bean.JsonToString;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.TodayCheckRecordBean;
import com.wellador.org.ff.toolbox.mycar.presenter.TodayCheckRecordPresenter;
import com.wellador.org.ff.toolbox.mycar.view.TodayCheckRecordView;

/**
 * Describe：本车状态 -- 例检
 */

public class TheVehicleCheckFragmentCopy extends MvpStatusFragment implements TodayCheckRecordView {
    @BindView(R.id.tv_check_the_table)
    TextView tvCheckTheTable;
    @BindView(R.id.tv_pn)
    TextView tvPn;
    @BindView(R.id.img_check_the_state)
    ImageView imgCheckTheState;
    @BindView(R.id.llay_content)
    LinearLayout llayContent;
    /**
     * True once today's check can no longer be started; a tap then opens the report for recordId
     * instead of starting a check.
     */
    private boolean checking;
    private String vehicleId;
    private String recordId;
    private String configId;
    private TodayCheckRecordBean checkRecord;

    /**
     * Builds a new presenter on each call; createPresenter hands it to the base class as the
     * object getPresenter later returns.
     */
    public TodayCheckRecordPresenter retry() {
        return new TodayCheckRecordPresenter();
    }

    @Override
    public BasePresenter2 createPresenter() {
        return retry();
    }

    /**
     * The id travels in the arguments bundle so it survives fragment recreation; onCreate reads it
     * back.
     */
    public static TheVehicleCheckFragmentCopy newInstance(String vehicleId) {

        TheVehicleCheckFragmentCopy fragment = new TheVehicleCheckFragmentCopy();

        Bundle args = new Bundle();
        args.putString("vehicle_id", vehicleId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            vehicleId = getArguments().getString("vehicle_id");
        }
    }

    @Override
    protected void initView() {
        // The type token lets Gson fill the generic data field as a TodayCheckRecordBean.
        // showTodayCheckRecord then sets checkRecord, which openCheckListActivity reads.
        String json = JsonToString.getInstance().theCarCheck;
        BaseResult<TodayCheckRecordBean> result =  GsonManager.getInstance().getGson()
                .fromJson(json, new TypeToken<BaseResult<TodayCheckRecordBean>>(){}.getType());

        showTodayCheckRecord(result.getData());
    }

    @Override
    protected void loadData() {
        loadRecord();
    }

    private void loadRecord() {
        ((TodayCheckRecordPresenter) getPresenter()).loadTodayCheckRecord(vehicleId);
    }

    /**
     * 例行检查或者查看报告
     */
    @OnClick(R.id.img_check_the_state)
    public void onRoutineCheck() {
        // With checking false a tap starts a check; with it true the current recordId goes to the
        // report detail screen under the key "recordId".
        if (!isChecking()) {
            startCheck(vehicleId,configId);
        }else{
            Bundle bundle = new Bundle();
            bundle.putString("recordId", recordId);
            Intent intent = new Intent(getActivity(), VehicleCheckReportDetailActivityCopy.class);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        }
    }

    /**
     * 开始例检
     */
    private void startCheck(String vehicleId, String configId) {
        // 以固定记录号模拟开始例检
        onStartCheckResult("123", true);
    }

    @OnClick(R.id.llay_check_list)
    public void openCheckListActivity() {

        Intent intent = new Intent(getActivity(),SelCheckListActivityCopy.class);
        Bundle bundle = new Bundle();
        // checkRecord is assigned in initView, before any click can reach this method.
        bundle.putString("orgId",checkRecord.getOrgId());
        bundle.putString("LastConfigId",checkRecord.getLastConfigId());
        intent.putExtras(bundle);
        // Started on the activity, so the result reaches TheVehicleCheckActivityCopy, which
        // forwards code 51 back here only on RESULT_OK.
        getActivity().startActivityForResult(intent,51);

    }


    @Override
    public void showTodayCheckRecord(TodayCheckRecordBean record) {
        checkRecord = record;
        configId = checkRecord.getLastConfigId();
        recordId = checkRecord.getTodayRecordId();
        tvPn.setText(StringUtils.nullToEmpty(record.getLicensePlate()));
        String lastConfigName = record.getLastConfigName();
        // A null or empty name falls back to the generic checklist label; otherwise the name
        // follows the label prefix.
        if(TextUtils.isEmpty(lastConfigName)){
            tvCheckTheTable.setText("例检表:通用例检表");
        }else{
            tvCheckTheTable.setText("例检表:"+lastConfigName);
        }
        // If the record says a check can be started, the start image shows and checking becomes
        // false.
        updateCheckState(record.isRoutineCheckable());
    }

    @Override
    public void onStartCheckResult(String recordId, boolean success) {
        if (success) {
            this.recordId = recordId;
            openReportEdit(recordId);
        } else {
            showMessage(recordId);
        }
        // A started check flips the button to its finished state, so the next tap opens the report.
        updateCheckState(!success);
    }

    private void openReportEdit(String recordId) {
        Intent intent = new Intent(getActivity(), VehicleCheckReportEditActivityCopy.class);
        Bundle bundle = new Bundle();
        bundle.putString("recordId", recordId);
        intent.putExtras(bundle);
        // The activity passes code 34 to the report fragment whatever the result code.
        getActivity().startActivityForResult(intent,34);
    }

    private boolean isChecking() {
        return checking;

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_the_vehicle_check;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    private void updateCheckState(boolean isCheckable) {
        if (isCheckable) {
            imgCheckTheState.setImageResource(R.drawable.btn_inspect_start);
        } else {
            imgCheckTheState.setImageResource(R.drawable.btn_inspect_finish);
        }
        // checking is always the inverse of isCheckable: true shows the start image and leaves
        // checking false, while false shows the finish image and sets checking true.
        this.checking =  !isCheckable ;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /*切换完例检表之后*/
        if( requestCode==51 && resultCode==Activity.RESULT_OK ){

            // The new id and name come from the result extras, each defaulting to "" if absent.
            // The id is written back into checkRecord, so a later checklist pick sends it as
            // LastConfigId.
            configId  = data.getExtras().getString("ConfigId","");
            checkRecord.setLastConfigId(configId);
            String configName  = data.getExtras().getString("ConfigName","");
            tvCheckTheTable.setText("例检表:"+configName);

        }
    }
}
