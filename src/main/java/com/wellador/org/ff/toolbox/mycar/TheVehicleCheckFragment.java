/*
 * Shows today's routine check for one vehicle and drives it. The presenter loads today's record
 * into showTodayCheckRecord, which fills the plate and table labels and sets the state button.
 * Before a check exists, tapping the button submits one through the presenter, and showResult then
 * either opens the report editor or shows the error text. Once a check exists, the tap opens the
 * report detail instead. The table to check against is held in configId and is changed by the
 * check list page, whose result the activity forwards here.
 */
package com.wellador.org.ff.toolbox.mycar;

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

import com.wellador.org.ff.R;
import com.wellador.org.ff.base.fragment.MvpStatusFragment;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.toolbox.mycar.presenter.TodayCheckRecordPresenter;
import com.wellador.org.ff.toolbox.mycar.bean.TodayCheckRecordBean;
import com.wellador.org.ff.toolbox.mycar.view.TodayCheckRecordView;

/**
 * @Description: 出车例检 Fragment
 */

public class TheVehicleCheckFragment extends MvpStatusFragment implements TodayCheckRecordView {

    @BindView(R.id.tv_check_the_table)
    TextView tvCheckTheTable;
    @BindView(R.id.tv_pn)
    TextView tvPn;
    @BindView(R.id.img_check_the_state)
    ImageView imgCheckTheState;
    @BindView(R.id.llay_content)
    LinearLayout llayContent;

    private String vehicleId;
    private String recordId;
    /**
     * True once a check exists for today. updateCheckState sets it to the inverse of its checkable
     * argument and changes the button image at the same time.
     */
    private boolean routineChecked;
    private TodayCheckRecordBean checkRecord;
    /**
     * Table id sent with a new check. It starts as the record's last config id and is replaced
     * when a table is chosen on the check list page.
     */
    private String configId;

    public static TheVehicleCheckFragment newInstance(String vehicleId) {
        TheVehicleCheckFragment fragment = new TheVehicleCheckFragment();
        Bundle bundle = new Bundle();
        bundle.putString("vehicle_id", vehicleId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_the_vehicle_check;
    }

    @Override
    public BasePresenter2 createPresenter() {
        // loadCheckRecord and startRoutineCheck cast getPresenter() to TodayCheckRecordPresenter,
        // so this must keep returning that type.
        return retry();
    }

    public TodayCheckRecordPresenter retry() {
        return new TodayCheckRecordPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            vehicleId = getArguments().getString("vehicle_id");
        }
    }

    @Override
    protected void initViews() {
        loadCheckRecord();
    }

    /**
     * 加载例检单
     */
    private void loadCheckRecord() {
        ((TodayCheckRecordPresenter) getPresenter()).loadTodayCheckRecord(vehicleId);
    }

    @OnClick(R.id.img_check_the_state)
    public void onRoutineCheck() {
        // The pressed image is shown at once. The final image is set later by showResult
        // when the submit result comes back.
        if (!isRoutineChecked()) {
            startRoutineCheck(vehicleId, configId);
            imgCheckTheState.setImageResource(R.drawable.btn_inspect_start_press);
        } else {
            // The recordId used here comes either from today's record or from the latest
            // successful submit.
            Bundle bundle = new Bundle();
            bundle.putString("recordId", recordId);
            Intent intent = new Intent(getActivity(), VehicleCheckReportDetailActivity.class);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        }
    }

    /**
     * 开始例检
     */
    private void startRoutineCheck(String vehId, String configureId) {
        ((TodayCheckRecordPresenter) getPresenter()).submitCheck(vehId, configureId);
    }

    /**
     * 打开表单选择页面
     */
    @OnClick(R.id.llay_check_list)
    public void openCheckListActivity() {
        Intent intent = new Intent(getActivity(), SelCheckListActivity.class);
        Bundle bundle = new Bundle();
        // This needs checkRecord, which is set only by showTodayCheckRecord. The result comes back as
        // code 51 through the activity.
        bundle.putString("orgId", checkRecord.getOrgId());
        bundle.putString("LastConfigId", checkRecord.getLastConfigId());
        intent.putExtras(bundle);
        getActivity().startActivityForResult(intent, 51);
    }

    @Override
    public void showTodayCheckRecord(TodayCheckRecordBean record) {
        checkRecord = record;
        configId = checkRecord.getLastConfigId();   //记录例检条件
        recordId = checkRecord.getTodayRecordId();
        tvPn.setText(StringUtils.nullToEmpty(record.getLicensePlate()));
        String configName = record.getLastConfigName();
        // A null or empty table name shows the generic table label. A name such as A shows 例检表:A.
        if (TextUtils.isEmpty(configName)) {
            tvCheckTheTable.setText("例检表:通用例检表");
        } else {
            tvCheckTheTable.setText("例检表:" + configName);
        }
        // Sets the image and routineChecked from the server's flag, so for a record already
        // checked today the tap opens the detail page.
        updateCheckState(record.isRoutineCheckable());
    }

    @Override
    public void showResult(String checkRecordId, boolean isCheckedState) {
        // On success, the returned id becomes recordId and the editor opens with code 34; the
        // activity forwards that result to the report fragment. On failure, the same string
        // carries the message text.
        if (isCheckedState) {
            /**打开例检编辑*/
            recordId = checkRecordId;
            openReportEditor(recordId);
        } else {
            showMessage(checkRecordId);
        }
        // Success passes false, which shows the finish image and sets routineChecked to true.
        // Failure passes true, which replaces the pressed image set on tap with the start image.
        updateCheckState(!isCheckedState);
    }

    /**
     * 打开例检编辑
     */
    private void openReportEditor(String recordId) {
        Intent intent = new Intent(getActivity(), VehicleCheckReportEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("recordId", recordId);
        intent.putExtras(bundle);
        getActivity().startActivityForResult(intent, 34);
    }

    private boolean isRoutineChecked() {
        return routineChecked;
    }

    private void updateCheckState(boolean checkable) {
        if (checkable) {
            imgCheckTheState.setImageResource(R.drawable.btn_inspect_start);
        } else {
            imgCheckTheState.setImageResource(R.drawable.btn_inspect_finish);
        }
        routineChecked = !checkable;
    }


    @Override
    public void showError(String message) {
        // A load failure switches to the retry view, and loadData below reloads today's record
        // when data is requested again.
        showRetry();
    }

    @Override
    protected View getStatusTargetView() {
        return llayContent;
    }

    @Override
    protected void loadData() {
        loadCheckRecord();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 51 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            // Missing extras fall back to empty strings. An empty name then shows just 例检表:, with
            // no generic label.
            configId = bundle.getString("ConfigId", "");
            // Keeping checkRecord in step means the next opening of the check list receives the
            // table that was just chosen.
            checkRecord.setLastConfigId(configId);
            String configName = bundle.getString("ConfigName", "");
            tvCheckTheTable.setText("例检表:"+configName);
        }
    }

}
