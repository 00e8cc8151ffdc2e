/*
 * Shows the details of one vehicle and acts as the hub for every per-vehicle tool screen. onCreate
 * reads the vehicle id, and an optional urea mode, from the intent extras, shows a loading state
 * and asks VehicleDetailsPresenter for the details. The presenter answers through the
 * VehicleDetailView callbacks, and showVehicleDetail stores the beans and fills the header, the
 * counters and the detail rows. Click handlers build bundles from the loaded detail bean and open
 * other screens, some of them for a result. onActivityResult then reloads the page and marks it
 * changed, so that back returns RESULT_OK. Deleting the vehicle goes through SignalDataPresenter,
 * whose success callback closes the screen.
 */
package com.wellador.org.ff.toolbox.mycar;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wellador.org.ff.R;
import com.wellador.org.ff.image.ImageLoader;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.VehicleImageLoader;
import com.wellador.org.ff.common.util.ImagePreviewHelper;
import com.wellador.org.ff.common.view.CommonTextRow;
import com.wellador.org.ff.common.view.ConfirmDialog2;
import com.wellador.org.ff.contactperson.BusinessCardActivity;
import com.wellador.org.ff.contactperson.bean.GoBusinessCardBean;
import com.wellador.org.ff.toolbox.eventbehavior.EventBehaviorActivity;
import com.wellador.org.ff.toolbox.faultcar.FaultCodeListAsyncActivity;
import com.wellador.org.ff.toolbox.maintainreminder.MaintainReminderActivity2;
import com.wellador.org.ff.toolbox.maintainreminder.SelMaintenancePlanActivity;
import com.wellador.org.ff.toolbox.mycar.bean.MyVehicleDetailsBean;
import com.wellador.org.ff.toolbox.mycar.bean.UserVehicleBean;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleOpratingStatus;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.TrackPlayBacActivity;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.TrajectoryTrackingActivity;
import com.wellador.org.ff.toolbox.mycar.presenter.SignalDataPresenter;
import com.wellador.org.ff.toolbox.mycar.presenter.VehicleDetailsPresenter;
import com.wellador.org.ff.toolbox.mycar.view.OperationCallback;
import com.wellador.org.ff.toolbox.mycar.view.VehicleDetailView;
import com.wellador.org.ff.toolbox.repair.MalfunctionRepairActivity;
import com.wellador.org.ff.toolbox.statisticanalysis.StatisticAnalysisActivity;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.TirePressureMonitoringActivity;
import com.wellador.org.ff.toolbox.ureatest.UreaDisclaimerActivity;
import com.wellador.org.ff.toolbox.ureatest.UreaTestActivity;
import com.wellador.org.ff.toolbox.ureatest.bean.UreaVehicleBean;

import java.util.ArrayList;
import java.util.List;

public class MyCarDetialActivity extends TitleActivity implements VehicleDetailView {

    /**
     * Full response bean, kept so the org role can be read. vehicleDetail below is its inner
     * object, taken from getObject on each load.
     */
    MyVehicleDetailsBean vehicleDetails;
    /**
     * Read from the "vehicle_id_key" extra. It drives every detail load and is also passed as-is
     * to the playback and warning screens, while the other screens use the id from the loaded
     * bean.
     */
    private String vehicleId;
    private MyVehicleDetailsBean.VehicledetailsBean vehicleDetail;
    /**
     * Starts as the "ureaStatus" extra and is overwritten whenever showResult arrives. The value
     * "on" picks the urea test screen; any other value picks the disclaimer screen.
     */
    private String ureaStatus;
    /**
     * 页面传入的用来展示的图片控件
     */
    @BindView(R.id.img_remark_0)
    ImageView imgRemark0;
    @BindView(R.id.img_remark_1)
    ImageView imgRemark1;
    @BindView(R.id.img_remark_2)
    ImageView imgRemark2;
    @BindView(R.id.llay_basic)
    LinearLayout llayBasic;
    /**
     * 页面传入的动态添加的图片布局
     */
    @BindView(R.id.llay_imgs)
    LinearLayout llayImgs;
    @BindView(R.id.tv_remark)
    TextView tvRemark;//备注
    @BindView(R.id.tv_car_platenum)
    TextView tvVehiclePn;//车牌号
    @BindView(R.id.tv_vehice_type)
    //品牌车型
            TextView tvVehiceType;
    @BindView(R.id.tv_serial_number)
    //序列号
            TextView tvSerialNumber;
    @BindView(R.id.tv_brand)
    //品牌
            TextView tvBrand;
    @BindView(R.id.tv_fault_codes_num)
    //故障码统计
            TextView tvFaultCodesNum;
    @BindView(R.id.tv_waring_num)
    //报警总数
            TextView tvWaringNum;
    @BindView(R.id.tv_org_name)
    //所属组织
            TextView tvOrgName;
    @BindView(R.id.imgv_item_signal)
    //上线离线图标
            ImageView imgSignal;
    @BindView(R.id.img_to_configure)
    //保养配置
            ImageView imgToConfigure;
    @BindView(R.id.row_driver)
    //司机
            CommonTextRow rowDriver;
    @BindView(R.id.row_vin)//VIN
            CommonTextRow rowVin;

    @BindView(R.id.row_engine_number)//发动机号
            CommonTextRow rowEngineNumber;

    @BindView(R.id.imgv_vehice_image)
    //车辆图片
            ImageView imgVehicleHead;
    @BindView(R.id.scrollview)
    ScrollView scrollView;
    private VehicleDetailsPresenter detailPresenter;
    private SignalDataPresenter vehicleOperator;
    /**
     * Set when a screen started for a result comes back with RESULT_OK (all request codes except
     * 136). onBackPressed reads it to report RESULT_OK to the caller.
     */
    private boolean resultChanged;
    /**
     * Index order matters: slot i shows the i-th remark picture, and at most three slots exist.
     */
    private ImageView[] remarkImages;
    /**
     * Records whether the last loaded detail had a maintenance title. A RESULT_OK from the
     * reminder screen (request 136) reloads the page only when this is true.
     */
    private boolean hasMaintainTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_car_detial);
        // Views must be bound before initTitleHolder and initRemarkImages run, because both read
        // the bound fields. Reading the extras and creating the presenters must also precede
        // loadVehicleDetail, which needs vehicleId and detailPresenter.
        ButterKnife.bind(this);
        initTitleHolder();
        initTitle();
        showLoadingStatus();
        readIntentExtras();
        initRemarkImages();
        initDetailPresenter();
        initVehicleOperator();
        loadVehicleDetail();
    }

    private void initTitleHolder() {
        // Wraps the scroll view in the status layout, so showContent and showError can swap
        // between the page and the error view.
        initStatusLayout(scrollView);
    }

    private void initRemarkImages() {
        // Built after ButterKnife.bind; built earlier, the array would hold nulls.
        remarkImages = new ImageView[]{imgRemark0, imgRemark1, imgRemark2};
    }

    /**
     * Only the delete flow uses this presenter. Both callbacks hide the loading state. On success
     * the screen finishes with RESULT_OK and no data; on failure the message is shown in a dialog.
     */
    private void initVehicleOperator() {
        vehicleOperator = new SignalDataPresenter();
        vehicleOperator.setView(new OperationCallback() {
            @Override
            public void onFailure(Object param) {
                // The failure parameter is cast to String and used as the dialog text.
                showFailure((String) param);

            }

            @Override
            public void onSuccess(Object param) {
                hideLoading();
                finishWithResult(RESULT_OK, null);
            }

            public void showFailure(String message) {
                hideLoading();
                showMessageDialog(message);

            }
        });
    }

    private void initDetailPresenter() {
        detailPresenter = new VehicleDetailsPresenter();
        // Routes the presenter's results back to this activity's VehicleDetailView methods.
        detailPresenter.attachView(this);
    }

    private void initTitle() {
        setTitle(getString(R.string.car_details));
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // Deletion is offered to any role other than "member"; a null role also passes, because
        // TextUtils.equals(null, "member") is false. This check matches the one in fillViews that
        // shows the right-hand "delete" text.
        if (!TextUtils.equals(vehicleDetails.getOrgRole(), "member"))
            showDeleteConfirmDialog();
    }

    private void showDeleteConfirmDialog() {

        // The positive button dismisses the dialog first and then starts the delete request. The
        // negative button only dismisses it.
        final ConfirmDialog2 dialog = new ConfirmDialog2(this);
        dialog.setMessage("你确定删除车辆");
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                deleteVehicle();
            }
        });
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    private void deleteVehicle() {
        showLoading("删除车辆中");
        // Sends the id from the loaded bean; the outcome comes back through the OperationCallback
        // set in initVehicleOperator.
        vehicleOperator.loadStatus(vehicleDetail.getVehicleId());

    }

    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        // With no extras, vehicleId and ureaStatus stay null. A null ureaStatus still counts as
        // empty in showVehicleDetail, so the background urea lookup still runs.
        if (bundle != null) {
            vehicleId = bundle.getString("vehicle_id_key");
            // The "" default applies only when the key is absent.
            ureaStatus = bundle.getString("ureaStatus", "");
        }
    }

    @OnClick({R.id.imgv_vehice_image})
    public void onImgHeadClick(View view) {
        // A non-empty image URL is previewed from position 0. Otherwise the bundled placeholder
        // drawable is previewed in its place.
        if (!TextUtils.isEmpty(vehicleDetail.getImgUrl())) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(vehicleDetail.getImgUrl());
            ImagePreviewHelper.openPhotoViewerByUrls(this, 0, paths, view);
        } else {
            ImagePreviewHelper.openPhotoViewerByIds(this, 0, new int[]{R.drawable.img_vehicle}, view);
        }
    }

    @OnClick(R.id.vehice_check)
    public void onVehicleCheckClick() {
        Bundle bundle = new Bundle();
        bundle.putString("vehicle_id", vehicleDetail.getVehicleId());
        navigateWithBundle(TheVehicleCheckActivity.class, bundle);
    }

    private void loadVehicleDetail() {
        // Asynchronous. The result arrives in showVehicleDetail, showError or showRefreshFailed.
        detailPresenter.loadVehicleDetails(vehicleId);
    }

    @Override
    public void showRefreshFailed() {
        // A failed refresh only hides the loading state, so content already on screen stays as it
        // was.
        hideLoading();
    }

    @Override
    public void showError(String status) {
        hideLoading();
        // Switches to the error view; tapping it reaches onErrorChildClick, which retries the
        // load.
        statusLayout.showError();
    }

    @Override
    public void showVehicleDetail(MyVehicleDetailsBean vehicleDetail) {
        hideLoading();
        statusLayout.showContent();
        // Both fields must be set before fillViews, because every fill method reads vehicleDetail
        // and fillViews reads the role from vehicleDetails.
        this.vehicleDetails = vehicleDetail;
        this.vehicleDetail = vehicleDetail.getObject();
        fillViews();
        // The urea mode is fetched in the background only when the caller passed none. The false
        // flag tells showResult to store the value without opening the urea screen.
        if (TextUtils.isEmpty(ureaStatus)) {
            detailPresenter.refreshVehicle(this.vehicleDetail.getCdtSerialNumber(),
                  false);
        }
    }

    @Override
    public void showResult(String ureaStatus, boolean result) {
        // The mode is always stored. The urea screen opens only when result is true, which is the
        // flag goUreaOverhaul passes; the background lookup passes false.
        this.ureaStatus = ureaStatus;
        if (result) {
            hideLoading();
            startUreaActivity();
        }
    }

    private void fillViews() {
        // Called on every reload. Nothing here removes the text once it has been set.
        if (!TextUtils.equals(vehicleDetails.getOrgRole(), "member"))
            setRightText("删除车辆");
        fillVehicleInfo();
        updateFaultCount();
        fillDetailRows();
    }

    /**
     * 填充上方的车辆信息
     */
    private void fillVehicleInfo() {
        loadVehicleImage();
        updateVehicleStatusIcon();
        updatePlateNumber();
        updateVehicleType();
        updateSerialNumber();
        updateBrand();
        updateOrgName();
        updateWarningCount();
    }

    private void updateMaintainButton() {
        // A non-empty title means a maintenance plan exists, so the configure icon is hidden.
        // goMaintenanceToRemind checks the same title to choose its target screen.
        if (!TextUtils.isEmpty(vehicleDetail.getMaintainTitle())) {
            hasMaintainTitle = true;
            imgToConfigure.setVisibility(View.GONE);
        } else {
            hasMaintainTitle = false;
            imgToConfigure.setVisibility(View.VISIBLE);
        }
    }

    private void updateVehicleStatusIcon() {
        // Matches the label returned by VehicleOpratingStatus.getVehicleStatus. Any label other
        // than the three listed, null included, gets the offline icon.
        switch (VehicleOpratingStatus.getVehicleStatus(vehicleDetail.getVehicleStatus())) {
            case "运行":
                imgSignal.setImageResource(R.drawable.icon_state_run);
                break;
            case "离线":
                imgSignal.setImageResource(R.drawable.icon_state_offline);
                break;
            case "在线":
                imgSignal.setImageResource(R.drawable.icon_state_online);
                break;
            default:
                imgSignal.setImageResource(R.drawable.icon_state_offline);
                break;
        }
    }

    private void updatePlateNumber() {
        String plateNumber = vehicleDetail.getPlateNumber();
        if (TextUtils.isEmpty(plateNumber)) {
            // An empty plate shows the placeholder text in light gray.
            tvVehiclePn.setTextColor(getResources().getColor(R.color.text_light_gray));
            plateNumber = "未填写车牌号";
        }
        tvVehiclePn.setText(plateNumber);
    }

    private void updateVehicleType() {
        String vehicleType = vehicleDetail.getOrgVehicleTypeName();
        if (TextUtils.isEmpty(vehicleType)) {
            // INVISIBLE keeps the row's space in the layout; the brand view below uses GONE and
            // collapses instead.
            tvVehiceType.setVisibility(View.INVISIBLE);
        } else {
            tvVehiceType.setVisibility(View.VISIBLE);
            tvVehiceType.setText(vehicleType);
        }
    }

    private void updateSerialNumber() {
        String serialNumber = vehicleDetail.getSerialNum();
        if (TextUtils.isEmpty(serialNumber)) {
            serialNumber = "未填写车辆序列号";
        }
        tvSerialNumber.setText(serialNumber);
    }

    private void updateBrand() {
        String brand = vehicleDetail.getBrandName();
        if (TextUtils.isEmpty(brand)) {
            tvBrand.setVisibility(View.GONE);
        } else {
            tvBrand.setVisibility(View.VISIBLE);
        }
        // The text is set even when the view is hidden, so an empty brand leaves the view empty.
        tvBrand.setText(brand);
    }

    private void updateOrgName() {
        String orgName = vehicleDetail.getOrgName();
        if (TextUtils.isEmpty(orgName)) {
            orgName = "暂无归属组织";
        }
        tvOrgName.setText(orgName);
    }

    private void loadVehicleImage() {
        if (!TextUtils.isEmpty(vehicleDetail.getImgUrl())) {
            // A remote URL loads with the default photo icon as placeholder. Without a URL,
            // VehicleImageLoader picks an image from the brand name.
            ImageLoader.getInstance().loadImage(vehicleDetail.getImgUrl(),
                    R.drawable.the_default_photo_icon, imgVehicleHead, 4);
        } else {
            VehicleImageLoader.loadVehicleImage(vehicleDetail.getBrandName(), imgVehicleHead, getApplicationContext());
        }

    }

    private void updateFaultCount() {
        // The maintenance button state is refreshed here together with the fault count.
        tvFaultCodesNum.setText(StringUtils.toStringSafe(vehicleDetail.getFaultCount()));
        updateMaintainButton();
    }

    private void updateWarningCount() {
        tvWaringNum.setText(StringUtils.nullToEmpty(vehicleDetail.getAlertCount()));
    }

    /**
     * 填充 司机 VIN 备注
     */
    private void fillDetailRows() {
        updateDriverRow();
        updateVinRow();
        updateEngineNumberRow();
        updateRemark();
        updateRemarkImages();
    }

    private void updateDriverRow() {
        String driverName = vehicleDetail.getMainUserName();
        if (TextUtils.isEmpty(driverName)) {
            driverName = "未选择司机";
        }
        rowDriver.setRightText(driverName);
    }

    private void updateVinRow() {
        String vin = vehicleDetail.getVin();
        if (TextUtils.isEmpty(vin)) {
            vin = "未填写VIN";
        }
        rowVin.setRightText(vin);
    }

    private void updateEngineNumberRow() {
        String engineNumber = vehicleDetail.getEngineNumber();
        if (TextUtils.isEmpty(engineNumber)) {
            engineNumber = "未填写发动机号";
        }
        rowEngineNumber.setRightText(engineNumber);
    }

    private void updateRemark() {
        tvRemark.setText(vehicleDetail.getRemark());
    }

    private void updateRemarkImages() {
        List<String> pictures = vehicleDetail.getRemarkPics();
        // Only three image slots exist, so a longer list is copied down to its first three
        // entries; for example, five URLs become the first three.
        if (pictures != null && pictures.size() > 3) {
            pictures = new ArrayList<>(pictures.subList(0, 3));
        }
        // The same list object as pictures, held so the click listeners can pass it to the photo
        // viewer.
        ArrayList<String> finalImages = (ArrayList<String>) pictures;


        // A null or empty list returns without touching llayImgs or the image slots, so they keep
        // the state from an earlier fill.
        if (pictures != null && pictures.size() > 0) {
            int picCount = pictures.size();
            llayImgs.setVisibility(View.VISIBLE);

            /**
             * 需要展示的图片张数 3张
             */
            for (int i = 0; i < remarkImages.length; i++) {
                // With two pictures, slots 0 and 1 become visible, load their URL and get a click
                // listener; slot 2 is set INVISIBLE.
                if (i < picCount) {
                    remarkImages[i].setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().loadImage(pictures.get(i), R.drawable.the_default_photo_icon, remarkImages[i], 4);
                    final ArrayList<String> pictures1 = finalImages;

                    remarkImages[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {//每个图片添加了点击事件
                            // Finds the tapped view's position among llayImgs' children and
                            // derives from it the start index for the viewer over the capped list.
                            int count = llayImgs.getChildCount();
                            for (int j = 0; j < count; j++) {
                                if (v == llayImgs.getChildAt(j)) {
                                    ImagePreviewHelper.openPhotoViewerByUrls(MyCarDetialActivity.this, j - 1, pictures1, v);
                                }
                            }
                        }
                    });
                } else {
                    remarkImages[i].setVisibility(View.INVISIBLE);
                }
            }
        }

    }

    @OnClick(R.id.tv_look_more)
    public void goEditVehicle() {
        Bundle bundle = new Bundle();
        bundle.putString("recv_vehicle_id", vehicleDetail.getVehicleId());
        // Request 102 with RESULT_OK marks the page changed and reloads it.
        navigateWithBundleForResult(UpdataVehicleActivity.class, bundle, 102);
    }

    @OnClick(R.id.tv_look_current_vehicle_faultcode)
    public void goCurrentFaultCode() {
        Bundle bundle = new Bundle();
        // The plate value falls back through getDisplayPlate, so this extra is never empty.
        bundle.putString("vehicle_pn_key", getDisplayPlate(vehicleDetail));
        bundle.putString("vehicle_id_key", vehicleDetail.getVehicleId());
        navigateWithBundleForResult(FaultCodeListAsyncActivity.class, bundle, 119);
    }

    @OnClick(R.id.tv_look_histroy_vehicle_faultcode)
    public void goHistoricalFaultCode() {
        Bundle bundle = new Bundle();
        bundle.putString("cdtId", vehicleDetail.getCdtSerialNumber());
        bundle.putString("ID", vehicleDetail.getVehicleId());
        navigateWithBundle(OldFaultCodeListAsyncActivity.class, bundle);
    }

    @OnClick(R.id.tv_maintena_remainder_look_more)
    public void goMaintenanceToRemind() {
        Bundle bundle;
        // Without a maintenance title the plan selection screen opens (request 153); with one, the
        // reminder screen opens (request 136). Each request code is handled differently in
        // handleActivityResult.
        if (TextUtils.isEmpty(vehicleDetail.getMaintainTitle())) {
            bundle = new Bundle();
            bundle.putString("org_id", vehicleDetail.getOrgId());
            bundle.putString("form_type", "myCarDetail");
            bundle.putString("vehicle_id", vehicleDetail.getVehicleId());
            navigateWithBundleForResult(SelMaintenancePlanActivity.class, bundle, 153);
        } else {
            bundle = new Bundle();
            bundle.putString("org_id", vehicleDetail.getOrgId());
            bundle.putString("car_id", vehicleDetail.getVehicleId());
            bundle.putString("car_name", getDisplayPlate(vehicleDetail));
            navigateWithBundleForResult(MaintainReminderActivity2.class, bundle, 136);
        }
    }

    /**
     * Fallback chain: plate, then VIN, then serial number, then the fixed "no plate" text. For
     * example, an empty plate with VIN "ABC" returns "ABC". A null bean returns the fixed text at
     * once.
     */
    private String getDisplayPlate(final MyVehicleDetailsBean.VehicledetailsBean vehicleBean) {
        if (vehicleBean == null) {
            return "暂无车牌号";
        }
        String vehicleNo = vehicleBean.getPlateNumber();
        if (TextUtils.isEmpty(vehicleNo)) {
            vehicleNo = vehicleBean.getVin();
            if (TextUtils.isEmpty(vehicleNo)) {
                vehicleNo = vehicleBean.getSerialNum();
                if (TextUtils.isEmpty(vehicleNo)) {
                    vehicleNo = "暂无车牌号";
                }
            }
        }
        return vehicleNo;
    }

    @OnClick(R.id.tv_look_more_driver_info)
    public void goPersonalBusinessCard() {
        // Without a driver user id a message is shown and nothing opens.
        if (TextUtils.isEmpty(vehicleDetail.getMainUserId())) {
            showMessageDialog("暂无司机");
            return;
        }
        Bundle bundle = new Bundle();
        GoBusinessCardBean businessCardBean = new GoBusinessCardBean();
        businessCardBean.setUserId(vehicleDetail.getMainUserId());
        businessCardBean.setOrgId(vehicleDetail.getOrgId());
        bundle.putSerializable(GoBusinessCardBean.TAG, businessCardBean);
        // Request code 1 is shared with the urea screens; a RESULT_OK from any of them goes to the
        // generic reload branch.
        navigateWithBundleForResult(BusinessCardActivity.class, bundle, 1);
    }

    @OnClick(R.id.tv_drive_record_look_more)
    public void goDrivinngData() {
        Bundle bundle = new Bundle();
        bundle.putString("vehicle_id_key", vehicleDetail.getVehicleId());
        bundle.putString("vehicle_vin_key", vehicleDetail.getVin());
        navigateWithBundle(DrivingRecordsActivity.class, bundle);
    }

    @OnClick(R.id.cyrl_urea_text)
    public void goUreaOverhaul() {
        // Shows the loading state and asks for the current urea mode with the flag true.
        // showResult then hides the loading state and calls startUreaActivity.
        showLoading("获取模式状态");
        detailPresenter.refreshVehicle(vehicleDetail.getCdtSerialNumber()
                , true);

    }

    private void startUreaActivity() {
        Bundle bundle = new Bundle();
        UreaVehicleBean ureaVehicleBean = new UreaVehicleBean();
        ureaVehicleBean.setVehicleId(vehicleDetail.getVehicleId());
        ureaVehicleBean.setCdtId(vehicleDetail.getCdtSerialNumber());
        ureaVehicleBean.setUreaStatus(ureaStatus);
        ureaVehicleBean.setVehicleState(vehicleDetail.getVehicleStatus());
        bundle.putSerializable(UreaVehicleBean.TAG, ureaVehicleBean);
        // Exactly "on" opens the test screen. Anything else, including null or "", opens the
        // disclaimer screen.
        if (TextUtils.equals(ureaStatus, "on")) {
            navigateWithBundleForResult(UreaTestActivity.class, bundle, 1);
        } else {
            navigateWithBundleForResult(UreaDisclaimerActivity.class, bundle, 1);
        }
    }

    @OnClick(R.id.tv_failure_feedback_look_more)
    public void goFaultFeedback() {
        Bundle bundle = new Bundle();
        UserVehicleBean vehicleBean = new UserVehicleBean();
        vehicleBean.setLicensePlate(vehicleDetail.getPlateNumber());
        vehicleBean.setOrgId(vehicleDetail.getOrgId());
        vehicleBean.setBrandName(vehicleDetail.getBrandName());
        vehicleBean.setVehicleId(vehicleDetail.getVehicleId());
        vehicleBean.setEngineNum(vehicleDetail.getEngineNumber());
        vehicleBean.setSerialNum(vehicleDetail.getSerialNum());
        vehicleBean.setVin(vehicleDetail.getVin());
        vehicleBean.setFaultCodeList(vehicleDetail.getFaultCodeList());
        bundle.putSerializable("vehicle_key", vehicleBean);
        bundle.putInt("em_chattype", 2);
        bundle.putString("em_chatid", vehicleDetail.getEmGroupId());
        navigateWithBundle(MalfunctionRepairActivity.class, bundle);
    }

    @OnClick(R.id.img_tyre_pressure_monitoring)
    public void goTirePressureMonitoring() {
        Bundle bundle = new Bundle();
        bundle.putString("vehicleId", vehicleDetail.getVehicleId());
        navigateWithBundle(TirePressureMonitoringActivity.class, bundle);
    }

    @OnClick(R.id.tv_event_behavior_look_more)
    public void goEventBehavior() {
        Bundle bundle = new Bundle();
        // Passes the whole detail bean, which must be Serializable for putSerializable.
        bundle.putSerializable("vehicle_INFO", vehicleDetail);
        navigateWithBundle(EventBehaviorActivity.class, bundle);
    }

    @OnClick(R.id.tv_statistical_analysis_look_more)
    public void geStatisticAnalysis() {
        Bundle bundle = new Bundle();
        bundle.putString("vehicle_id", vehicleDetail.getVehicleId());
        bundle.putString("org_id", vehicleDetail.getOrgId());
        bundle.putString("org_name", vehicleDetail.getOrgName());
        // Uses the plate, else the VIN, else the fixed "unknown plate" text. Unlike
        // getDisplayPlate, the serial number is not tried.
        String vehicle_pn = TextUtils.isEmpty(vehicleDetail.getPlateNumber()) ?
                vehicleDetail.getVin() : vehicleDetail.getPlateNumber();
        bundle.putString("vehicle_name", TextUtils.isEmpty(vehicle_pn) ? "未知车牌号" : vehicle_pn);
        navigateWithBundle(StatisticAnalysisActivity.class, bundle);
    }

    @OnClick(R.id.img_gps)
    public void onNextTrajectoryTracking() {
        Bundle bundle = new Bundle();
        bundle.putString("vehicle_id", vehicleDetail.getVehicleId());
        navigateWithBundle(TrajectoryTrackingActivity.class, bundle);
    }

    @OnClick(R.id.img_repaying)
    public void onNextRepaying() {
        Bundle bundle = new Bundle();
        // Uses the intent's vehicleId rather than the loaded bean, so this tap works even before
        // the detail has loaded.
        bundle.putString("vehicle_id", vehicleId);
        navigateWithBundle(TrackPlayBacActivity.class, bundle);
    }

    @OnClick(R.id.img_retaial)
    public void onNextWaring() {
        Bundle bundle = new Bundle();
        bundle.putString("vehicleId", vehicleId);
        bundle.putString("vehicle_pn", getDisplayPlate(vehicleDetail));
        navigateWithBundle(WarningVehicleActivity.class, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled screen, are ignored.
        if (resultCode == RESULT_OK) {
            handleActivityResult(requestCode);
        }
    }

    private void handleActivityResult(int requestCode) {
        //当保养提醒返回时仅当存在保养列表时刷新
        if (requestCode == 136) {//保养提醒返回
            if (hasMaintainTitle) {
                loadVehicleDetail();
            }
        } else {
            resultChanged = true;
            loadVehicleDetail();
        }
        //选择保养方案返回  刷新页面
        if (requestCode == 153) {
            loadVehicleDetail();
        }
    }

    @Override
    public void onBackPressed() {
        // Returns RESULT_OK with no data once any child screen has reported a change. Otherwise
        // back behaves as usual.
        if (resultChanged) {
            finishWithResult(RESULT_OK, null);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onErrorChildClick(View view) {
        // Retries the detail load before the base class handles the click on the error view.
        loadVehicleDetail();
        super.onErrorChildClick(view);
    }

}
