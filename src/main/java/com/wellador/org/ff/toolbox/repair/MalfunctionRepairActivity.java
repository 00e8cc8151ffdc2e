/*
 * Collects a vehicle fault report, submits it, then posts a matching chat message and closes the
 * screen. The launching intent's extras supply the chat id, chat type, organisation id and,
 * optionally, a preselected vehicle. The user can also pick a vehicle and a contact in other
 * screens; their results arrive in onActivityResult and fill the shared vehicle, contact and orgId
 * fields. Photos the user takes are compressed into imageFiles. On confirm, any photos are
 * uploaded first, their URLs are added to a MaintenanceDetailBean built from the fields and rows,
 * and the presenter submits it; showProcessChat or showError then ends the loading state.
 */
package com.wellador.org.ff.toolbox.repair;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpActivity;
import com.wellador.org.ff.common.App;
import com.wellador.org.ff.common.ImageCompressor;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.util.CameraHelper;
import com.wellador.org.ff.common.util.DensityUtils;
import com.wellador.org.ff.common.util.PermissionHelper;
import com.wellador.org.ff.common.view.CommonInputRow3;
import com.wellador.org.ff.common.view.CommonNextTextRow;
import com.wellador.org.ff.common.view.ThreeImagesLinerLayout;
import com.wellador.org.ff.contactperson.bean.OrgUserListBean;
import com.wellador.org.ff.ease.ChatHelper;
import com.wellador.org.ff.http.api.callback.ImageUploadView;
import com.wellador.org.ff.http.api.upload.ImageUploadPresenter;
import com.wellador.org.ff.http.bean.ImgUrlInfo;
import com.wellador.org.ff.toolbox.mycar.bean.UserVehicleBean;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceDetailBean;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceProcessChatInfo;
import com.wellador.org.ff.toolbox.repair.presenter.DetailChatPresenter;
import com.wellador.org.ff.toolbox.repair.view.ProcessChatListView;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 故障报修
 */
public class MalfunctionRepairActivity extends MvpActivity<DetailChatPresenter>
        implements ProcessChatListView, ThreeImagesLinerLayout.OnImgClickListener {

    /**
     * Bound by MalfunctionRepairActivity_ViewBinding, which also wires the click handlers of the
     * four clickable rows and the button.
     */
    @BindView(R.id.row_sel_vehicle) CommonNextTextRow rowSelVehicle;
    @BindView(R.id.row_vehicle_model) CommonInputRow3 rowVehicleModel;
    @BindView(R.id.row_vehicle_vin) CommonInputRow3 rowVehicleVin;
    @BindView(R.id.row_vehicle_engine_number) CommonInputRow3 rowVehicleEngineNumber;
    @BindView(R.id.row_vehicle_device_serial_number) CommonInputRow3 rowVehicleDeviceSerialNumber;
    @BindView(R.id.row_vehicle_fault_code) CommonNextTextRow rowVehicleFaultCode;
    @BindView(R.id.edit_remark) EditText editRemark;
    @BindView(R.id.llay_imgs) ThreeImagesLinerLayout llayImgs;
    @BindView(R.id.row_sel_name) CommonNextTextRow rowSelName;
    @BindView(R.id.btn_confirm) Button btnConfirm;

    // extras数据

    private String orgId;
    /**
     * chatId and chatType come from the em_chatid and em_chattype extras; chatType is 0 when the
     * extra is absent, as Bundle.getInt returns by default.
     */
    private String chatId;
    private int chatType;
    /**
     * Set from the vehicle_key extra or from the vehicle picker's result; null until one of those
     * supplies a vehicle.
     */
    private UserVehicleBean vehicle;
    /**
     * Null until a member is picked; while it is null, buildMaintenanceDetail falls back to the
     * logged-in user.
     */
    private OrgUserListBean contact;
    /**
     * Rows shown together once a vehicle is known; filled in initVehicleRows because the bound
     * views must exist first.
     */
    private LinearLayout[] vehicleRows;

    /**
     * Request codes that let onActivityResult tell a vehicle pick from a contact pick.
     */
    private int vehicleRequestCode = 17;
    private int contactRequestCode = 18;

    private ImageUploadPresenter imageUploader;
    /**
     * Compressed photos in the order they were added, kept index-aligned with the thumbnails in
     * llayImgs so onImgDelete can remove by position.
     */
    private List<File> imageFiles = new ArrayList<>();

    @Override public int getLayoutId() {
        return R.layout.activity_malfunction_repair;
    }

    @Override public DetailChatPresenter createPresenter() {
        return new DetailChatPresenter();
    }

    /**
     * The order matters: vehicleRows must exist before readIntentExtras, because a vehicle passed
     * in the extras triggers fillVehicleInfo, which loops over vehicleRows. The contact row starts
     * with the logged-in user's name, which is also the default contact used on submit.
     */
    @Override public void handleArguments(Bundle savedInstanceState) {
        initVehicleRows();
        readIntentExtras();
        setTitleText("故障报修");
        setSelectedName(App.getInstance().getUserInfo().getName());
        imageUploader = new ImageUploadPresenter();
        initImageLayout();
    }

    private void initVehicleRows() {
        vehicleRows = new LinearLayout[] {
                rowVehicleModel,
                rowVehicleVin,
                rowVehicleEngineNumber,
                rowVehicleDeviceSerialNumber, rowVehicleFaultCode
        };
    }

    private void initImageLayout() {
        llayImgs.showUploadButton();
        llayImgs.setOnImgClickListener(this);
    }

    private void setSelectedName(String name) {
        // A null or empty name shows as an empty row rather than the text null.
        name = TextUtils.isEmpty(name) ? "" : name;
        rowSelName.setRightText(name);
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // Without extras, every chat and vehicle field keeps its default and no vehicle rows are
        // filled.
        if (extras == null) return;

        chatId = extras.getString("em_chatid");
        chatType = extras.getInt("em_chattype");
        vehicle = (UserVehicleBean) extras.getSerializable("vehicle_key");
        // fillVehicleInfo later replaces this orgId with the vehicle's own organisation id.
        orgId = extras.getString("org_id");
        if (vehicle != null) fillVehicleInfo();
    }

    @OnClick(R.id.row_sel_vehicle) public void onSelVeicleClick() {
        Bundle args = new Bundle();
        args.putString("org_id", orgId);
        // The picker's result comes back under vehicleRequestCode, with the vehicle in the
        // vehicleInfo extra.
        navigateWithBundleForResult(SelVehicleActivity.class, args, vehicleRequestCode);
    }

    @OnClick(R.id.row_sel_name) public void onSelContactsClick() {
        // The member list is scoped to an organisation, so a contact can be chosen only once orgId
        // is known, either from the extras or from a selected vehicle.
        if (TextUtils.isEmpty(orgId)) {
            showMessageDialog("请先选择车辆");
            return;
        }
        Bundle bundle = new Bundle();
        // The members screen reads this uppercase ORG_ID key, unlike the lowercase org_id key used
        // for the vehicle picker.
        bundle.putString("ORG_ID", orgId);
        navigateWithBundleForResult(OrganizationMembersActivity.class, bundle, contactRequestCode);
    }

    @OnClick(R.id.btn_confirm) public void onConfirmClick() {
        // Loading stays shown until showProcessChat, showError or an upload error hides it.
        showLoading("报修中");
        uploadImagesAndSubmit();
    }

    @OnClick(R.id.row_vehicle_fault_code) public void onNextLookFaultCodes() {
        // Opens the fault code list only when the vehicle has at least one code; with a null or
        // empty list the click does nothing.
        if (vehicle.getFaultCodeList() != null && vehicle.getFaultCodeList().size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(BatchLoadFaultCodeActivity.TAG,
                    (Serializable) vehicle.getFaultCodeList());
            navigateWithBundle(BatchLoadFaultCodeActivity.class, bundle);
        }
    }

    private void submitMaintenanceDetail(MaintenanceDetailBean maintenanceInfo) {
        getPresenter().submitDetail(maintenanceInfo);
    }

    private void uploadImagesAndSubmit() {
        // With no photos, the report is submitted at once and the uploader is not used.
        if (imageFiles.size() == 0) {
            submitMaintenanceDetail(buildMaintenanceDetail());
            return;
        }

        // Photos are uploaded under the MAINTENANCE_DETAIL category; the listener attached next
        // receives either the URL list or an error message.
        imageUploader.upload("MAINTENANCE_DETAIL", imageFiles);
        imageUploader.attachView(new ImageUploadView() {
            @Override public void onImagesUploaded(List<ImgUrlInfo> imgInfoList) {
                // The report is built when the upload completes, so it reflects the form at that
                // moment; a null or empty URL list submits the report without spot photos.
                MaintenanceDetailBean imageMaintenance = buildMaintenanceDetail();
                if (imgInfoList != null && imgInfoList.size() > 0) {
                    List<String> imageUrls = new ArrayList<>();
                    for (ImgUrlInfo imgInfo : imgInfoList) {
                        imageUrls.add(imgInfo.getUrl());
                    }
                    imageMaintenance.setSpotPhotoList(imageUrls);
                }
                submitMaintenanceDetail(imageMaintenance);
            }

            @Override public void onUploadError(String errorMsg) {
                hideLoading();
                showMessageDialog(errorMsg);
            }
        });
    }

    private MaintenanceDetailBean buildMaintenanceDetail() {
        MaintenanceDetailBean maintenanceDetail = new MaintenanceDetailBean();

        // With chatType 2, the report is tied to the chat id from the extras; any other value,
        // including the default 0, uses the current user's chat user name.
        if (chatType == 2) {
            maintenanceDetail.setEmChatId(chatId);
        } else {
            maintenanceDetail.setEmChatId(App.getInstance().getUserInfo().getEmUserName());
        }
        maintenanceDetail.setEmChatType(String.valueOf(chatType));

        // 车辆信息

        if (vehicle != null) {
            // The vehicle id and fault codes come from the chosen vehicle, while the four
            // descriptive values below are read back from the rows, so text typed into editable
            // rows is what gets submitted.
            maintenanceDetail.setVehicleId(vehicle.getVehicleId());
            maintenanceDetail.setFaultCodeList(vehicle.getFaultCodeList());
        }
        maintenanceDetail.setVehicleVersion(rowVehicleModel.getRightText());
        maintenanceDetail.setVin(rowVehicleVin.getRightText());
        maintenanceDetail.setEngineNum(rowVehicleEngineNumber.getRightText());
        maintenanceDetail.setSerialNum(rowVehicleDeviceSerialNumber.getRightText());

        // 其它

        maintenanceDetail.setMalfunctionDescription(
                StringUtils.nullToEmpty(editRemark.getText().toString()));

        // 联系人信息

        if (contact != null) {
            // Both branches set an id and a name, so the report always carries contact fields.
            maintenanceDetail.setContactId(contact.getUuid());
            maintenanceDetail.setContactName(contact.getName());
        } else {
            // 默认将用户自己设置未联系人
            maintenanceDetail.setContactId(App.getInstance().getUserInfo().getUuid());
            maintenanceDetail.setContactName(App.getInstance().getUserInfo().getName());
        }
        return maintenanceDetail;
    }

    private void checkPermissionAndPickImage() {
        // The camera opens only after storage and camera permissions are granted; the callback
        // does nothing else.
        PermissionHelper.create(this).requestStorageAndCameraPermissions(new PermissionHelper.Callback() {
            @Override public void onGranted() {
                CameraHelper.openCamera(MalfunctionRepairActivity.this);
            }
        });
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both checks are needed, since a cancelled picker returns a different result code and no
        // vehicle extra.
        if (requestCode == vehicleRequestCode && resultCode == RESULT_OK) {
            vehicle = (UserVehicleBean) data.getExtras().getSerializable("vehicleInfo");
            fillVehicleInfo();
        }

        // Called for every result; the method filters on its own request code.
        handlePickedImages(requestCode, data);

        if (requestCode == contactRequestCode && resultCode == RESULT_OK) {
            // A null contact leaves the shown name unchanged and contact stays null, so the
            // default contact is used.
            contact = (OrgUserListBean) data.getExtras().getSerializable("userInfo");
            if(contact != null) setSelectedName(contact.getName());
        }

    }

    private void handlePickedImages(int requestCode, Intent data) {
        // Only results under request code 8738 are treated as picked images; other codes, and a
        // missing intent, are ignored.
        if (requestCode != 8738) return;

        if (data == null) return;

        // Only the first returned path is used, so each pick adds at most one photo.
        String imagePath = Matisse.obtainPathResult(data).get(0);
        compressAndAddImage(imagePath);
    }

    private void compressAndAddImage(String imagePath) {
        // Only a successful compression adds the file, and it adds it to both imageFiles and the
        // thumbnail strip, which keeps the two aligned.
        ImageCompressor.compressImage(imagePath, this, new ImageCompressor.CompressCallback() {
            @Override public void onSuccess(File compressedFile) {
                imageFiles.add(compressedFile);
                llayImgs.addImageFromFile(compressedFile);
            }

            @Override public void onError(String msg) {
                showMessageDialog("图片压缩失败");
            }
        });
    }

    /**
     * Shows the vehicle rows, writes the plate and brand into the selection row and enables
     * confirm. For each detail it either shows the vehicle's value or, when that value is empty,
     * makes the row editable.
     */
    private void fillVehicleInfo() {

        // 选择车辆后显示车辆各栏目

        for (int i = 0; i < vehicleRows.length; i++) {
            vehicleRows[i].setVisibility(View.VISIBLE);
        }
        if(vehicle == null) return;

        String licensePlate = vehicle.getLicensePlate();
        String brandName = vehicle.getBrandName();
        // orgId is replaced here so the contact picker lists members of the vehicle's
        // organisation.
        orgId = vehicle.getOrgId();

        licensePlate = TextUtils.isEmpty(licensePlate) ? "" : licensePlate;
        // The brand is bracketed only when a plate exists. Plate AB12 with brand Kx gives "AB12
        // (Kx)"; no plate gives " Kx"; neither gives a single space.
        brandName = TextUtils.isEmpty(brandName) ? "" : TextUtils.isEmpty(licensePlate) ? brandName
                : "(" + brandName + ")";

        rowSelVehicle.setRightText(licensePlate + " " + brandName);
        rowSelVehicle.setDividerPaddingLeft(DensityUtils.dp2px(this, 15.0F));
        rowSelVehicle.setDividerDrawable(
                ContextCompat.getDrawable(this, R.drawable.linerlayout_dividing_line_15dp));
        rowSelVehicle.setShowDividers(LinearLayout.SHOW_DIVIDER_END);

        // 确认按钮

        btnConfirm.setEnabled(true);

        // 车辆信息

        String model = "";
        if (TextUtils.isEmpty(model)) {
            rowVehicleModel.setEditable(true);
        } else {
            rowVehicleModel.setRightText(model);
        }

        String vin = vehicle.getVin();
        // An empty value makes the row editable so the user can type it, and
        // buildMaintenanceDetail reads the typed text back.
        if (TextUtils.isEmpty(vin)) {
            rowVehicleVin.setEditable(true);
        } else {
            rowVehicleVin.setRightText(vin);
        }

        String serialNumber = vehicle.getSerialNum();
        if (TextUtils.isEmpty(serialNumber)) {
            rowVehicleDeviceSerialNumber.setEditable(true);
        } else {
            rowVehicleDeviceSerialNumber.setRightText(serialNumber);
        }

        String engineNum = vehicle.getEngineNum();
        if (TextUtils.isEmpty(engineNum)) {
            rowVehicleEngineNumber.setEditable(true);
        } else {
            rowVehicleEngineNumber.setRightText(engineNum);
        }

        // 故障码列表
        if (vehicle.getFaultCodeList() != null && vehicle.getFaultCodeList().size() > 0) {
            // Shows the code count, so three codes display as 3条故障码; a null or empty list leaves
            // the row text unchanged.
            rowVehicleFaultCode.setRightText(vehicle.getFaultCodeList().size() + "条故障码");
        }
    }

    /**
     * 报修提交成功：发送IM消息并关闭页面
     */
    @Override public void showProcessChat(MaintenanceProcessChatInfo messageInfo) {
        // Builds a fault feedback message from the server response, sends it to the chat in chatId
        // with the response's chat type mapped through EaseConstant.getChatType, then closes the
        // screen.
        hideLoading();
        ChatHelper cHelper = ChatHelper.getInstance();
        int emChatType = messageInfo.getEmChatType();
        EMMessage imMessage = cHelper.createFaultFeedbackMessage(messageInfo, chatId);
        cHelper.sendMessage2(imMessage, EaseConstant.getChatType(emChatType));
        close();
    }

    @Override public void showError(String errorMsg) {
        hideLoading();
        showMessageDialog(errorMsg);
    }

    @Override public void onImgDelete(int position) {
        // Removes by index, relying on imageFiles matching the thumbnail order.
        imageFiles.remove(position);
    }

    /**
     * The thumbnail strip's upload button starts the permission check and the camera flow.
     */
    @Override public void onUploadClick() {
        checkPermissionAndPickImage();
    }

    @Override public void onItemClick(int position, View view) {}
}
