/*
 * Screen for filing a malfunction repair: it fills the vehicle rows from a vehicle passed in the
 * launching intent or picked on SelVehicleActivityCopy, lets the user pick a contact from
 * OrganizationMembersActivityCopy, and collects compressed photos. Both pickers and picked images
 * report back through onActivityResult, which routes each result by request code. The vehicle's
 * org id, kept in orgId, is shared state: it is passed to the vehicle picker and must be non-empty
 * before the contact picker opens. Photo files in selectedImages mirror the thumbnails in llayImgs
 * by index.
 */
package com.wellador.org.ff.experience.repair;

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

import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.ImageCompressor;
import com.wellador.org.ff.common.LogUtil;
import com.wellador.org.ff.common.util.CameraHelper;
import com.wellador.org.ff.common.util.DensityUtils;
import com.wellador.org.ff.common.util.PermissionHelper;
import com.wellador.org.ff.common.view.CommonInputRow3;
import com.wellador.org.ff.common.view.CommonNextTextRow;
import com.wellador.org.ff.common.view.ThreeImagesLinerLayout;
import com.wellador.org.ff.contactperson.bean.OrgUserListBean;
import com.wellador.org.ff.http.api.upload.ImageUploadPresenter;
import com.wellador.org.ff.toolbox.mycar.bean.UserVehicleBean;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceProcessChatInfo;
import com.wellador.org.ff.toolbox.repair.presenter.DetailChatPresenter;
import com.wellador.org.ff.toolbox.repair.view.ProcessChatListView;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MalfunctionRepairActivityCopy extends MvpActivity implements ThreeImagesLinerLayout.OnImgClickListener,ProcessChatListView{
    @BindView(R.id.row_sel_vehicle)
    CommonNextTextRow rowSelVehicle;
    @BindView(R.id.row_vehicle_model)
    CommonInputRow3 rowVehicleModel;
    @BindView(R.id.row_vehicle_vin)
    CommonInputRow3 rowVehicleVin;
    @BindView(R.id.row_vehicle_engine_number)
    CommonInputRow3 rowVehicleEngineNumber;
    @BindView(R.id.row_vehicle_device_serial_number)
    CommonInputRow3 rowVehicleDeviceSerialNumber;
    @BindView(R.id.row_vehicle_fault_code)
    CommonNextTextRow rowVehicleFaultCode;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.llay_imgs)
    ThreeImagesLinerLayout llayImgs;
    @BindView(R.id.row_sel_name)
    CommonNextTextRow rowSelName;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private String orgId;
    private ImageUploadPresenter presenter2;
    /**
     * These request codes let onActivityResult tell the vehicle picker's result (17) from the
     * contact picker's (18), so they must stay distinct from each other and from the image code
     * checked in handlePickedImage.
     */
    private int vehicleRequestCode=17;
    private int contactRequestCode=18;
    private UserVehicleBean vehicle;
    private OrgUserListBean selectedUser;
    /**
     * Filled by initVehicleRows; refreshVehicleInfo makes each of these rows visible, so this
     * array must be set before any vehicle is shown.
     */
    private LinearLayout[] vehicleRows;
    /**
     * Compressed photo files, appended in the same order as the images added to llayImgs, so a
     * delete position from the layout indexes this list directly.
     */
    private List<File> selectedImages=new ArrayList<>();
    private int chatType;
    private String chatId;

    @Override
    public BasePresenter2 createPresenter() {return createMalfunctionPresenter();}

    public DetailChatPresenter createMalfunctionPresenter() {return new DetailChatPresenter();}

    @Override
    public int getLayoutId(){
        return R.layout.activity_malfunction_repair;
    }

    @Override
    public void handleArguments(Bundle savedInstanceState) {
        // Must run before readIntentExtras, because a vehicle in the intent triggers
        // refreshVehicleInfo, which loops over vehicleRows and would hit a null array otherwise.
        this.initVehicleRows();
        this.readIntentExtras();
        this.setTitleText("故障报修");
        // Starts the contact row blank; a name appears only after a contact is returned from the
        // picker.
        this.setContactName("");
        this.presenter2=new ImageUploadPresenter();
        this.initImageLayout();
    }

    private void initVehicleRows(){
        vehicleRows=new LinearLayout[]{rowVehicleModel,rowVehicleVin,rowVehicleEngineNumber,rowVehicleDeviceSerialNumber,rowVehicleFaultCode};
    }

    private void initImageLayout(){
        llayImgs.showUploadButton();
        llayImgs.setOnImgClickListener(this);
    }

    private void setContactName(String name){
        String contactName = TextUtils.isEmpty(name)? "":name;
        rowSelName.setRightText(contactName);
    }

    //读Intent里面的ChatId和VehicleBean
    private void readIntentExtras(){
        Bundle bundle=this.getIntent().getExtras();
        // With no extras, chatId, chatType, vehicle and orgId keep their defaults and the vehicle
        // rows are not filled.
        if (bundle!=null){
            chatId=bundle.getString("em_chatid");
            LogUtil.logDebug("故障报修接收到的:"+chatId);
            chatType=bundle.getInt("em_chattype");
            vehicle=(UserVehicleBean)bundle.getSerializable("vehicle_key");
            // When a vehicle was passed, refreshVehicleInfo below overwrites this orgId with the
            // vehicle's own org id, so the extra only counts when no vehicle is given.
            orgId=bundle.getString("org_id");
            if (vehicle!=null){
                refreshVehicleInfo();
            }
        }
    }

    @Override
    public void showProcessChat(MaintenanceProcessChatInfo info) {

    }

    @OnClick(R.id.row_sel_vehicle)
    public void onSelVeicleClick(){
        Bundle bundle = new Bundle();
        // Forwards the current org id, which stays null until it comes from the intent or a chosen
        // vehicle.
        bundle.putString("org_id", this.orgId);
        launchForResult(this, SelVehicleActivityCopy.class, bundle, vehicleRequestCode);
    }

    @OnClick(R.id.row_sel_name)
    public void onSelContactsClick() {
        // The contact picker receives the org id, so without one the user is told to pick a
        // vehicle first and nothing is launched.
        if(TextUtils.isEmpty(orgId)){
            showOneButtonDialog("请先选择车辆");
            return;
        }
        Bundle bundle = new Bundle();
        // The key is "ORG_ID" here, unlike "org_id" for the vehicle picker, to match what
        // OrganizationMembersActivityCopy reads.
        bundle.putString("ORG_ID",orgId);
        launchForResult(this, OrganizationMembersActivityCopy.class, bundle, contactRequestCode);
    }

    @OnClick(R.id.btn_confirm)
    public void onConfirmClick() {
        this.finish();
    }

    @OnClick(R.id.row_vehicle_fault_code)
    public void onNextLookFaultCodes() {
        // Opens the fault-code list only when the vehicle has at least one code; a null or empty
        // list makes the tap do nothing.
        if(this.vehicle.getFaultCodeList()!=null&&this.vehicle.getFaultCodeList().size()>0){
            Bundle bundle = new Bundle();
            // The list is cast to Serializable to fit the bundle and is stored under the key
            // BatchLoadFaultCodeActivityCopy.TAG.
            bundle.putSerializable(BatchLoadFaultCodeActivityCopy.TAG, (Serializable)vehicle.getFaultCodeList());
            launchWithBundle(this, BatchLoadFaultCodeActivityCopy.class, bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled vehicle pick leaves the current vehicle and rows as they were; on success
        // the returned vehicle replaces the old one and refreshVehicleInfo also takes orgId from
        // it.
        if (requestCode == this.vehicleRequestCode && resultCode == RESULT_OK) {
            this.vehicle=(UserVehicleBean) data.getExtras().getSerializable("vehicleInfo");
            this.refreshVehicleInfo();
        }
        // Called for every result; handlePickedImage filters on its own request code, so vehicle
        // and contact results pass through it untouched.
        this.handlePickedImage(requestCode,data);
        if (requestCode == this.contactRequestCode && resultCode == RESULT_OK) {
            selectedUser=(OrgUserListBean) data.getExtras().getSerializable("userInfo");
            // A null user leaves the previously shown contact name in place.
            if(selectedUser!=null){
                this.setContactName(selectedUser.getName());
            }
        }
    }

    //选择图片要压缩
    private void handlePickedImage(int requestCode, Intent data) {
        // Only results with request code 8738 are treated as picked images, and a null intent
        // means nothing came back; only the first returned path is used, so each pick adds one
        // image.
        if (requestCode == 8738) {
            if (data == null) return;
            String imagePath = Matisse.obtainPathResult(data).get(0);
            this.compressAndAddImage(imagePath);
        }
    }

    private void compressAndAddImage(String filePath){
        // Only on success is the file added, to the list and the layout together, which keeps
        // their indexes aligned for onImgDelete; on failure a dialog is shown and nothing is
        // added.
        ImageCompressor.compressImage(filePath, this, new ImageCompressor.CompressCallback() {
            @Override
            public void onSuccess(File file) {
                selectedImages.add(file);
                llayImgs.addImageFromFile(file);
            }

            @Override
            public void onError(String errorMsg) {
                showOneButtonDialog("图片压缩失败");
            }
        });
    }

    private void refreshVehicleInfo(){
        // Makes every vehicle row visible before filling them, even when vehicle is null.
        for(int i=0;i<vehicleRows.length;i++){
            vehicleRows[i].setVisibility(View.VISIBLE);
        }
        if(this.vehicle!=null){
            String licensePlate= this.vehicle.getLicensePlate();
            String brand= this.vehicle.getBrandName();
            // Taking orgId from the vehicle is what unlocks the contact picker in
            // onSelContactsClick.
            this.orgId=this.vehicle.getOrgId();
            licensePlate = TextUtils.isEmpty(licensePlate)? "":licensePlate;
            // The brand is wrapped in parentheses only when a plate exists: plate A1 with brand B
            // gives "A1 (B)", an empty plate with brand B gives " B", and plate A1 with no brand
            // gives "A1 ".
            brand = TextUtils.isEmpty(brand)? "":(TextUtils.isEmpty(licensePlate)?brand:"("+brand+")");
            rowSelVehicle.setRightText(licensePlate+" "+brand);
            rowSelVehicle.setDividerPaddingLeft(DensityUtils.dp2px(this,15.0F));
            rowSelVehicle.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.linerlayout_dividing_line_15dp));
            rowSelVehicle.setShowDividers(LinearLayout.SHOW_DIVIDER_END);
            btnConfirm.setEnabled(true);

            if(TextUtils.isEmpty("")){
                rowVehicleModel.setEditable(true);
            }
            else{
                rowVehicleModel.setRightText("");
            }

            // For VIN, device serial number and engine number, an empty value turns the row into
            // an editable field for manual entry; otherwise the value is shown as fixed text.
            String v=this.vehicle.getVin();
            if(TextUtils.isEmpty(v)){
                rowVehicleVin.setEditable(true);
            }
            else {
                rowVehicleVin.setRightText(v);
            }

            v=this.vehicle.getSerialNum();
            if(TextUtils.isEmpty(v)){
                rowVehicleDeviceSerialNumber.setEditable(true);
            }
            else {
                rowVehicleDeviceSerialNumber.setRightText(v);
            }

            v=this.vehicle.getEngineNum();
            if(TextUtils.isEmpty(v)){
                rowVehicleEngineNumber.setEditable(true);
            }
            else {
                rowVehicleEngineNumber.setRightText(v);
            }

            // The fault-code row shows a count such as "3条故障码" only when the list is non-empty;
            // otherwise its text is left as it was.
            if(this.vehicle.getFaultCodeList()!=null&&this.vehicle.getFaultCodeList().size()>0){
                rowVehicleFaultCode.setRightText(this.vehicle.getFaultCodeList().size()+"条故障码");
            }
        }
    }

    @Override
    public void showError(String error) {
        // Dismisses any loading indicator first so the error dialog does not appear while loading
        // is still shown.
        this.dismissLoading();
        this.showOneButtonDialog(error);
    }

    @Override
    public void onItemClick(int pos, View v) {

    }

    @Override
    public void onImgDelete(int pos) {
        // Removes by index, relying on the alignment kept by compressAndAddImage; a position
        // outside the list makes ArrayList.remove throw.
        this.selectedImages.remove(pos);
    }

    @Override
    public void onUploadClick() {
        this.requestStoragePermission();
    }

    private void requestStoragePermission(){
        // The camera opens only once storage and camera permissions are granted; only the granted
        // case is handled in this callback.
        PermissionHelper.create(this).requestStorageAndCameraPermissions(new PermissionHelper.Callback() {
            @Override
            public void onGranted() {
                CameraHelper.openCamera(MalfunctionRepairActivityCopy.this);
            }
        });
    }
}
