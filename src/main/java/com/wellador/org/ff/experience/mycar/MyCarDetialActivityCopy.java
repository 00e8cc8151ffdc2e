/*
 * Shows one vehicle's detail screen. loadVehicleDetails parses a JSON string held by JsonToString
 * with Gson into vehicleDetails, and refreshUi then fills the header, the fault count and the
 * lower detail rows. Click handlers bound by ButterKnife build bundles from vehicleDetails and
 * open related screens, so every handler assumes a load has already run. Results from screens
 * started for a result come back through onActivityResult, which reloads the data and may set
 * dataChanged so that a back press finishes with RESULT_OK. The VehicleDetailView callbacks can
 * also replace vehicleDetails and redraw, or show the error state.
 */
package com.wellador.org.ff.experience.mycar;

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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wellador.org.ff.R;
import com.wellador.org.ff.image.ImageLoader;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.VehicleImageLoader;
import com.wellador.org.ff.common.util.ImagePreviewHelper;
import com.wellador.org.ff.common.view.CommonTextRow;
import com.wellador.org.ff.common.view.ConfirmDialog;
import com.wellador.org.ff.common.view.ConfirmDialog2;
import com.wellador.org.ff.contactperson.bean.GoBusinessCardBean;
import com.wellador.org.ff.experience.base.GsonManager;
import com.wellador.org.ff.experience.contactperson.BusinessCardActivityCopy;
import com.wellador.org.ff.experience.faultvehicles.FaultCodeListAsyncActivityCopy;
import com.wellador.org.ff.experience.main.bean.JsonToString;
import com.wellador.org.ff.experience.maintainreminder.MaintainReminderActivity2Copy;
import com.wellador.org.ff.experience.mycar.eventbehavior.EventBehaviorActivityCopy;
import com.wellador.org.ff.experience.mycar.oldfault.OldFaultCodeListAsyncActivityCopy;
import com.wellador.org.ff.experience.repair.MalfunctionRepairActivityCopy;
import com.wellador.org.ff.experience.statisticanalysis.StatisticAnalysisActivityCopy;
import com.wellador.org.ff.experience.tirepressuremonitoring.TirePressureMonitoringActivityCopy;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.MyVehicleDetailsBean;
import com.wellador.org.ff.toolbox.mycar.bean.UserVehicleBean;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleOpratingStatus;
import com.wellador.org.ff.toolbox.mycar.view.VehicleDetailView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements VehicleDetailView so a loader can push parsed details through onVehicleDetailsLoaded
 * or report a failure through onLoadFailed; the load path shown here parses locally and calls
 * refreshUi directly.
 */
public class MyCarDetialActivityCopy extends TitleActivity implements VehicleDetailView {

    @BindView(R.id.scrollview)
    ScrollView scrollView;

    @BindView(R.id.llay_basic)
    LinearLayout llayBasic;

    @BindView(R.id.llay_imgs)
    LinearLayout llayImgs;

    @BindView(R.id.imgv_vehice_image)
    ImageView imgVehicleHead;

    @BindView(R.id.img_to_configure)
    ImageView imgToConfigure;

    @BindView(R.id.imgv_item_signal)
    ImageView imgSignal;

    @BindView(R.id.tv_car_platenum)
    TextView tvVehiclePn;

    @BindView(R.id.tv_vehice_type)
    TextView tvVehiceType;

    @BindView(R.id.tv_serial_number)
    TextView tvSerialNumber;

    @BindView(R.id.tv_brand)
    TextView tvBrand;

    @BindView(R.id.tv_org_name)
    TextView tvOrgName;

    @BindView(R.id.tv_waring_num)
    TextView tvWaringNUm;

    @BindView(R.id.tv_fault_codes_num)
    TextView tvFaultCodesNum;

    @BindView(R.id.row_driver)
    CommonTextRow rowDriver;

    @BindView(R.id.row_vin)
    CommonTextRow rowVin;

    @BindView(R.id.row_engine_number)
    CommonTextRow rowEngineNumber;

    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @BindView(R.id.img_remark_0)
    ImageView imgRemark0;

    @BindView(R.id.img_remark_1)
    ImageView imgRemark1;

    @BindView(R.id.img_remark_2)
    ImageView imgRemark2;

    /**
     * Holds the three remark image slots in index order 0, 1, 2, which fillRemarkPictures uses as
     * slot positions; it is built in initTitleHolder because the bound views are null until
     * ButterKnife.bind runs.
     */
    private ImageView[] remarkImages;
    /**
     * Read from the extras under "vehicle_id_key" and null if there were no extras; only
     * onNextRepaying and onNextWaring use it, while the other handlers take the id from
     * vehicleDetails.
     */
    private String vehicleId;
    /**
     * Set by loadVehicleDetails or onVehicleDetailsLoaded; every fill method and click handler
     * dereferences it, so none of them may run before a load.
     */
    private MyVehicleDetailsBean.VehicledetailsBean vehicleDetails;
    /**
     * Gets "" when extras exist but lack the key, and stays null when there are no extras at all.
     */
    private String ureaStatus;
    /**
     * Rewritten by updateMaintainButton on every refresh; handleActivityResult reads it to decide
     * whether a return from the maintenance reminder (request 136) reloads.
     */
    private boolean hasMaintainTitle;

    /**
     * 标识 车辆详情信息是否有修改
     */
    private boolean dataChanged;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_car_detial);
        // Binding must follow setContentView because ButterKnife looks the views up in the
        // inflated layout; the calls below then depend on that order: remarkImages needs the bound
        // views, and loadVehicleDetails runs last because refreshUi writes into all of them.
        ButterKnife.bind(this);
        // 初始化标题栏
        initTitle();
        // 读取参数
        readIntentExtras();
        // 初始化
        initTitleHolder();
        // 加载车辆数据
        loadVehicleDetails();

    }

    // 初始化 控件
    private void initTitleHolder() {
        remarkImages = new ImageView[]{imgRemark0, imgRemark1, imgRemark2};
    }

    private void initTitle() {
        setTitle(getString(R.string.car_details));
    }

    @Override
    public void onRightClick() {
        // The right title button is labelled by refreshUi as the delete action, so tapping it goes
        // to the delete confirmation.
        super.onRightClick();
        showDeleteDialog();
    }

    // 你确定删除车辆
    private void showDeleteDialog() {

        // Confirming only dismisses the dialog and finishes this screen; no delete request is made
        // in this code, and cancel just dismisses.
        final ConfirmDialog2 dialog = new ConfirmDialog2(this);

        dialog.setMessage("你确定删除车辆");
        dialog.setLeftButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }

        });

        dialog.setRightButton("取消", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * 读取参数
     */
    private void readIntentExtras() {
        // getExtras returns null when the activity was started without extras, in which case both
        // vehicleId and ureaStatus keep their default null.
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            vehicleId = extras.getString("vehicle_id_key");
            ureaStatus = extras.getString("ureaStatus", "");
        }
    }

    /**
     * 查看大图
     */
    @OnClick(R.id.imgv_vehice_image)
    public void onImgHeadClick(View v) {
        // With an image URL the preview gets a one-item list opened at index 0; otherwise it
        // previews the bundled vehicle drawable, so the header is always tappable.
        if (!TextUtils.isEmpty(vehicleDetails.getImgUrl())) {
            ArrayList<String> imgList = new ArrayList<>();
            imgList.add(vehicleDetails.getImgUrl());
            ImagePreviewHelper.showImages(this, 0, imgList, v);
        } else {
            ImagePreviewHelper.showImageResources(this, 0, new int[]{R.drawable.img_vehicle}, v);
        }

    }

    @OnClick(R.id.llay_the_vehicle_check)
    public void onVehicleCheckClick() {
        /**
         * 车辆校验
         */
        Bundle bundle = new Bundle();
        // Passes the id taken from the loaded details, not from the intent, under the key
        // "vehicle_id".
        bundle.putString("vehicle_id", vehicleDetails.getVehicleId());
        navigateWithBundle(TheVehicleCheckActivityCopy.class, bundle);
    }

    /**
     * 加载车辆详情
     */
    private void loadVehicleDetails() {
        Gson mGson= GsonManager.getInstance().getGson();
        // The TypeToken keeps the generic argument, so Gson builds a MyVehicleDetailsBean inside
        // BaseResult rather than a generic map.
        Type objectType = new TypeToken<BaseResult<MyVehicleDetailsBean>>() {}.getType();

        // The source is the fixed string in the JsonToString singleton, so every reload yields the
        // same data.
        BaseResult<com.wellador.org.ff.toolbox.mycar.bean.MyVehicleDetailsBean> baseResult = mGson.fromJson(JsonToString.getInstance().vehcileDetails, objectType);

        // refreshUi expects getData() to be non-null; the inner object becomes the single shared
        // state for the whole screen.
        vehicleDetails = baseResult.getData().getObject();
        refreshUi();

    }

    private void refreshUi() {
        // The right button text is set again on each refresh, so it appears once the first load
        // completes.
        setRightText("删除车辆");
        fillBasicInfo();
        fillFaultCount();
        fillDetailRows();
    }

    /**
     * 填充基本信息，包括车型，车牌号，车辆序列号等等
     */
    private void fillBasicInfo() {
        // 填充头像
        loadVehicleImage();
        // 信号状态
        updateStatusIcon();
        // 车牌号
        fillPlateNumber();
        // 车辆品牌
        fillBrand();
        // 设备型号
        fillVehicleType();
        // 车辆序列号
        fillSerialNumber();
        // 归属组织
        fillOrgName();
        // 车辆预警数量
        tvWaringNUm.setText("4");



    }

    /**
     * 有保养标题时隐藏配置图标，否则显示
     */
    private void updateMaintainButton() {
        // Called from fillFaultCount; a non-empty maintenance title hides the configure icon and
        // sets the flag used by request 136, and an empty or null title shows the icon.
        if (!TextUtils.isEmpty(vehicleDetails.getMaintainTitle())) {
            hasMaintainTitle = true;
            imgToConfigure.setVisibility(View.GONE);
        } else {
            hasMaintainTitle = false;
            imgToConfigure.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新车辆状态图标
     */
    private void updateStatusIcon() {
        // getVehicleStatus turns the status code into a label that is matched against the run,
        // offline and online labels; any other label falls back to the offline icon.
        String status = VehicleOpratingStatus.getVehicleStatus(vehicleDetails.getVehicleStatus());
        switch (status) {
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

    /**
     * 填充车牌
     */
    private void fillPlateNumber() {
        String plateNum = vehicleDetails.getPlateNumber();

        // An empty plate number switches the text to light gray and shows the "not filled in"
        // placeholder instead.
        if (TextUtils.isEmpty(plateNum)) {
            tvVehiclePn.setTextColor(getResources().getColor(R.color.text_light_gray));
            plateNum = "未填写车牌号";
        }

        tvVehiclePn.setText(plateNum);
    }

    /**
     * 车设备型号
     */
    private void fillVehicleType() {
        String vehicleType = vehicleDetails.getOrgVehicleTypeName();
        if (TextUtils.isEmpty(vehicleType)) {
            // INVISIBLE keeps the view's space in the layout, so an empty type leaves a blank gap
            // rather than shifting the neighbouring views.
            tvVehiceType.setVisibility(View.INVISIBLE);
        } else {
            tvVehiceType.setText(vehicleType);
        }
    }

    /**
     * 车辆设备序列号
     */
    private void fillSerialNumber() {
        String snNumber = vehicleDetails.getSerialNum();
        snNumber = TextUtils.isEmpty(snNumber) ? "未填写车辆序列号" : snNumber;
        tvSerialNumber.setText(snNumber);
    }

    /**
     * 填写品牌
     */
    private void fillBrand() {
        String brandName = vehicleDetails.getBrandName();

        if (TextUtils.isEmpty(brandName)) {
            // GONE removes the brand view's space entirely; setText below still runs with the
            // empty or null value.
            tvBrand.setVisibility(View.GONE);
        }

        tvBrand.setText(brandName);
    }

    /**
     * 车辆归属组织
     */
    private void fillOrgName() {

        String orgName = vehicleDetails.getOrgName();
        orgName = TextUtils.isEmpty(orgName) ? "暂无归属组织" : orgName;
        tvOrgName.setText(orgName);
    }

    /**
     * 车辆头像,如果没有图片地址，则按品牌加载默认车辆头像
     */
    private void loadVehicleImage() {
        if (!TextUtils.isEmpty(vehicleDetails.getImgUrl())) {
            // A non-empty URL is loaded over the network with the default photo icon as
            // placeholder; without a URL the brand name chooses a local default image.
            ImageLoader.getInstance().displayImage(vehicleDetails.getImgUrl(),
                    R.drawable.the_default_photo_icon, imgVehicleHead, 4);
        } else {
            VehicleImageLoader.loadVehicleImage(vehicleDetails.getBrandName(), imgVehicleHead, getApplicationContext());
        }

    }

    /**
     * 故障码报警数量
     */
    private void fillFaultCount() {
        // toStringSafe converts the count into the text shown in the fault badge.
        tvFaultCodesNum.setText(StringUtils.toStringSafe(vehicleDetails.getFaultCount()));
        // Placed here so the configure icon is updated on every refresh together with the fault
        // count.
        updateMaintainButton();
    }

    /**
     * 填写下半部分
     */
    private void fillDetailRows() {
        // 司机
        fillDriverRow();
        // VIN
        fillVinRow();
        // 发动机号码
        fillEngineNumberRow();
        // 备注
        fillRemark();
        // 图片列表
        fillRemarkPictures();
    }

    /**
     * 司机
     */
    private void fillDriverRow() {
        String main_name = vehicleDetails.getMainUserName();
        main_name = TextUtils.isEmpty(main_name) ? "未选择司机" : main_name;
        rowDriver.setRightText(main_name);
    }

    /**
     * 车辆VIN
     */
    private void fillVinRow() {
        String vin = vehicleDetails.getVin();
        vin = TextUtils.isEmpty(vin) ? "未填写VIN" : vin;
        rowVin.setRightText(vin);
    }

    /**
     * 发动机
     */
    private void fillEngineNumberRow() {
        String engine_number = vehicleDetails.getEngineNumber();
        engine_number = TextUtils.isEmpty(engine_number) ? "未填写发动机号" : engine_number;
        rowEngineNumber.setRightText(engine_number);
    }

    /**
     * 备注
     */
    private void fillRemark() {
        tvRemark.setText(vehicleDetails.getRemark());
    }

    /**
     * 备注图片
     */
    private void fillRemarkPictures() {
        final List<String> picList = vehicleDetails.getRemarkPics();
        ArrayList<String> limtPicList = null;
        // Caps the list at three pictures, one per slot; for example, five URLs become a new list
        // holding the first three.
        if (picList != null && picList.size() > 3) {
            // 最多三张
            limtPicList = new ArrayList<>(picList.subList(0, 3));
        } else {
            // With three or fewer pictures the original list is used directly; the cast relies on
            // the list Gson builds for a List field, which by default is an ArrayList.
            limtPicList = (ArrayList<String>) picList;
        }
        // A null or empty list leaves the picture row and its slots untouched.
        if (picList != null && picList.size() > 0) {
            // picSize is the uncapped size, but the loop stops at 3, so get(i) only reaches
            // indexes the capped list has; with two pictures, slots 0 and 1 load and slot 2 is
            // hidden.
            final int picSize = picList.size();
            // 显示布局
            llayImgs.setVisibility(View.VISIBLE);
            // 加载图片
            for (int i = 0; i < 3; i++) {
                if (i < picSize) {
                    final String netUrl = limtPicList.get(i);
                    ImageLoader.getInstance().displayImage(netUrl, R.drawable.the_default_photo_icon, remarkImages[i],
                            4);

                    // 图片点击 查看大图
                    final ArrayList<String> previewPics = limtPicList;
                    remarkImages[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The preview start index comes from the clicked view's position among
                            // llayImgs' children minus one, not from the loop index i.
                            int cCount = llayImgs.getChildCount();
                            for (int j = 0; j < cCount; j++) {
                                if (v == llayImgs.getChildAt(j)) {
                                    ImagePreviewHelper.showImages(MyCarDetialActivityCopy.this, j - 1, previewPics, v);
                                }
                            }
                        }
                    });


                } else { // 其他隐藏
                    // INVISIBLE rather than GONE keeps the used slots at the same positions in the
                    // row.
                    remarkImages[i].setVisibility(View.INVISIBLE);
                }
            }

        }


    }

    /**
     * 编辑车辆信息
     */
    @OnClick(R.id.llay_user_the_vehicle)
    public void goEditVehicle() {

        Bundle bundle = new Bundle();
        // Request 102 returns through handleActivityResult's general branch, which marks
        // dataChanged and reloads.
        bundle.putString("recv_vehicle_id", vehicleDetails.getVehicleId());

        navigateForResult(UpdataVehicleActivityCopy.class, bundle, 102);
    }

    /**
     * 当前故障码
     */
    @OnClick(R.id.llay_current_fault_code)
    public void goCurrentFaultCode() {

        Bundle bundle = new Bundle();
        bundle.putString("vehicle_id_key", vehicleDetails.getVehicleId());

        // Request 119 also takes the general branch, so a RESULT_OK from the fault code list marks
        // the data as changed and reloads.
        navigateForResult(FaultCodeListAsyncActivityCopy.class, bundle, 119);
    }

    /**
     * 历史故障码
     */
    @OnClick(R.id.llay_historical_fault_code)
    public void goHistoricalFaultCode() {
        Bundle bundle = new Bundle();
        // History passes the CDT serial and the vehicle id under its own keys and expects no
        // result.
        bundle.putString("cdtId", vehicleDetails.getCdtSerialNumber());
        bundle.putString("ID", vehicleDetails.getVehicleId());
        navigateWithBundle(OldFaultCodeListAsyncActivityCopy.class, bundle);
    }

    /**
     * 保养到期提醒
     */
    @OnClick(R.id.llay_maintenance_to_remind)
    public void goMaintenanceToRemind() {
        Bundle bundle = new Bundle();
        bundle.putString("orgin_id", vehicleDetails.getOrgId());
        bundle.putString("car_id", vehicleDetails.getVehicleId());
        // Request 136 reloads only when hasMaintainTitle is set and never marks dataChanged.
        navigateForResult(MaintainReminderActivity2Copy.class, bundle, 136);
    }

    /**
     * 司机个人名片
     */
    @OnClick(R.id.llay_personal_business_card)
    public void goPersonalBusinessCard() {

        // Without a main driver id, a message dialog appears and nothing is opened.
        if (TextUtils.isEmpty(vehicleDetails.getMainUserId())) {
            showMessageDialog("暂无司机");
            return;
        }

        Bundle b = new Bundle();
        GoBusinessCardBean bcp = new GoBusinessCardBean();
        bcp.setUserId(vehicleDetails.getMainUserId());
        bcp.setOrgId(vehicleDetails.getOrgId());
        // The card bean goes in under its own TAG key; request 1 falls into the general reload
        // branch.
        b.putSerializable(GoBusinessCardBean.TAG, bcp);
        navigateForResult(BusinessCardActivityCopy.class, b, 1);
    }

    /**
     * 行驶数据
     */
    @OnClick(R.id.llay_drivin_data)
    public void goDrivinngData() {
        Bundle bundle = new Bundle();
        bundle.putString("vehicle_id_key", vehicleDetails.getVehicleId());
        bundle.putString("vehicle_vin_key", vehicleDetails.getVin());
        // Sends both id and VIN, and the VIN may be null when the details lack one.
        navigateWithBundle(DrivingRecordsActivityCopy.class, bundle);
    }

    /**
     * 尿素檢測
     */
    @OnClick(R.id.llay_urea_overhaul)
    public void goUreaOverhaul() {
        // Only builds a notice dialog whose confirm button dismisses it; no screen is opened.
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage("该功能请用正式版");
        //设置点击事件
        dialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 故障反馈
     */
    @OnClick(R.id.llay_fault_feedback)
    public void goFaultFeedback() {
        Bundle bundle = new Bundle();
        // Copies the plate, org, brand, id, VIN and fault code list into a UserVehicleBean, which
        // is what the repair screen receives, together with the chat type and group id.
        UserVehicleBean vehicleBean = new UserVehicleBean();
        vehicleBean.setLicensePlate(vehicleDetails.getPlateNumber());
        vehicleBean.setOrgId(vehicleDetails.getOrgId());
        vehicleBean.setBrandName(vehicleDetails.getBrandName());
        vehicleBean.setVehicleId(vehicleDetails.getVehicleId());
        vehicleBean.setVin(vehicleDetails.getVin());
        vehicleBean.setFaultCodeList(vehicleDetails.getFaultCodeList());

        bundle.putSerializable("vehicle_key", vehicleBean);
        bundle.putInt("em_chattype", 2);
        bundle.putString("em_chatid", vehicleDetails.getEmGroupId());
        navigateWithBundle(MalfunctionRepairActivityCopy.class, bundle);
    }

    /**
     * 胎压监测
     */
    @OnClick(R.id.llay_tire_pressure_monitoring)
    public void goTirePressureMonitoring() {
        Bundle bundle = new Bundle();
        bundle.putString("vehicleId", vehicleDetails.getVehicleId());
        navigateWithBundle(TirePressureMonitoringActivityCopy.class, bundle);
    }

    /**
     * 事件行为
     */
    @OnClick(R.id.llay_event_behavior)
    public void goEventBehavior() {
        Bundle bundle = new Bundle();
        // The whole details bean is passed as a Serializable, so the event screen gets every
        // field, not only the id.
        bundle.putSerializable("vehicle_INFO", vehicleDetails);

        navigateWithBundle(EventBehaviorActivityCopy.class, bundle);
    }

    /**
     * 统计分析
     */

    @OnClick(R.id.llay_statistic_analysis)
    public void geStatisticAnalysis() {

        Bundle bundle = new Bundle();
        bundle.putString("vehicle_id", vehicleDetails.getVehicleId());
        bundle.putString("org_id", vehicleDetails.getOrgId());
        bundle.putString("org_name", vehicleDetails.getOrgName());

        // The display name falls back from plate number to VIN to a fixed placeholder; unlike
        // resolvePlateNumber it never uses the serial number.
        String vpn = "";
        if(TextUtils.isEmpty(vehicleDetails.getPlateNumber())) {
            vpn = vehicleDetails.getVin();
        } else {
            vpn =vehicleDetails.getPlateNumber();
        }
        vpn = TextUtils.isEmpty(vpn) ? "未知车牌号" : vpn;
        bundle.putString("vehicle_name", vpn);
        navigateWithBundle(StatisticAnalysisActivityCopy.class, bundle);
    }

    /**
     * 轨迹跟踪
     */
    @OnClick(R.id.llay_trajectory_tracking)
    public void onNextTrajectoryTracking() {
        Bundle bundle = new Bundle();
        bundle.putString("vehicle_id", vehicleDetails.getVehicleId());
        navigateWithBundle(TrajectoryTrackingActivityCopy.class, bundle);
    }

    /**
     * 轨迹回放
     */
    @OnClick(R.id.llay_repaying)
    public void onNextRepaying() {
        Bundle bundle = new Bundle();
        // Uses the id read from the intent, which may differ from vehicleDetails' id or be null.
        bundle.putString("vehicle_id", vehicleId);
        navigateWithBundle(TrackPlayBacActivityCopy.class, bundle);
    }

    /**
     * 车辆预警
     */
    @OnClick(R.id.llay_waring_vehicle)
    public void onNextWaring() {
        Bundle bundle = new Bundle();
        bundle.putString("vehicleId", vehicleId);
        bundle.putString("vehicle_pn", resolvePlateNumber(vehicleDetails));
        navigateWithBundle(WarningVehicleActivityCopy.class, bundle);
    }

    /**
     * 车牌号,如果为空，则依次由vin、序列号代替
     */
    private String resolvePlateNumber(MyVehicleDetailsBean.VehicledetailsBean b) {

        // Falls back plate, then VIN, then serial, then the placeholder; for example, an empty
        // plate and VIN with serial "SN1" return "SN1".
        if (b == null) {
            return "暂无车牌号";
        }

        String tempStr = b.getPlateNumber();

        if (TextUtils.isEmpty(tempStr)) {
            tempStr = b.getVin();
            if (TextUtils.isEmpty(tempStr)) {
                tempStr = b.getSerialNum();
                if (TextUtils.isEmpty(tempStr)) {
                    tempStr = "暂无车牌号";
                }
            }
        }
        return tempStr;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK, including a cancelled screen, changes nothing.
        if (resultCode == RESULT_OK) {
            handleActivityResult(requestCode);
        }

    }

    private void handleActivityResult(int requestCode) {

        // For 102, 119 or 1 the else branch sets dataChanged and reloads; request 153 takes that
        // branch and then the check below, so it reloads twice.
        if (requestCode == 136) {
            if (hasMaintainTitle) { // 有保养标题时才刷新
                loadVehicleDetails();
            }
        } else {
            dataChanged = true;
            loadVehicleDetails();
        }
        if (requestCode == 153) {
            loadVehicleDetails();
        }

    }

    @Override
    public void onBackPressed() {
        // After any change, finishing with RESULT_OK lets the calling screen know it should
        // refresh; otherwise the default back behaviour applies.
        if (dataChanged) { // 如果车辆详情中有修改过数据
            finishWithResult(RESULT_OK, null);
        } else {
            super.onBackPressed();
        }

    }


    @Override
    public void onLoadResult(String result, boolean cache) {

    }

    @Override
    public void onLoadFailed(String error) {
        // On failure the loading indicator is hidden and the inherited status layout switches to
        // its error view.
        hideLoading();
        statusLayout.showError();

    }

    @Override
    public void onVehicleDetailsLoaded(MyVehicleDetailsBean details) {
        // Replaces the shared details and redraws through the same refreshUi path as the local
        // parse.
        vehicleDetails = details.getObject();

        refreshUi();

    }

    @Override
    public void onRequestFinished() {

    }

    @Override
    public void onErrorChildClick(View clickView) {
        // The retry on the error view reloads the details before the parent handles the click.
        loadVehicleDetails();
        super.onErrorChildClick(clickView);
    }
}
