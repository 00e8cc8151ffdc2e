/*
 * Edits one vehicle's record field by field, and each change is sent to the server as soon as the
 * user makes it. onCreate reads the vehicle ID from the intent and requests the details. When they
 * arrive, VehicleDetailsCallback fills the rows and starts loading the lists the pickers need:
 * sub-orgs (admin or creator only), equipment types, drivers and usages. A tap on a row either
 * opens an edit screen, whose value comes back through onActivityResult into the remembered row,
 * or opens the single shared BottomPopup with a picker adapter. A pick submits an item/value pair
 * and, on success, updates the row and vehicleDetails. On back press, leaving without a confirm
 * dialog requires both the usage ID and the brand ID to be set.
 */
package com.wellador.org.ff.toolbox.mycar;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wellador.org.ff.R;
import com.wellador.org.ff.image.ImageLoader;
import com.wellador.org.ff.common.App;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.ToastUtils;
import com.wellador.org.ff.common.adapter.CommonRecyclerAdapter;
import com.wellador.org.ff.common.adapter.CommonViewHolder;
import com.wellador.org.ff.common.util.CameraHelper;
import com.wellador.org.ff.common.util.ImageCropper;
import com.wellador.org.ff.common.util.PermissionHelper;
import com.wellador.org.ff.common.util.UserInfoStore;
import com.wellador.org.ff.common.view.BottomPopup;
import com.wellador.org.ff.common.view.CommonInputRow2;
import com.wellador.org.ff.common.view.ConfirmDialog2;
import com.wellador.org.ff.contactperson.bean.OrgUserListBean;
import com.wellador.org.ff.contactperson.presenter.OrgUserPresenter;
import com.wellador.org.ff.contactperson.view.UserListView;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.OrgStreamApi;
import com.wellador.org.ff.http.api.callback.ImageUploadView;
import com.wellador.org.ff.http.api.upload.ImageUploadPresenter;
import com.wellador.org.ff.http.bean.ImgUrlInfo;
import com.wellador.org.ff.own.updatalmcode.LmCodeUpdater;
import com.wellador.org.ff.own.updatalmcode.limacodedb.LmBrandListBean;
import com.wellador.org.ff.own.updatalmcode.limacodedb.LmUsageListBean;
import com.wellador.org.ff.own.updatalmcode.limacodedb.LmVehicleListBean;
import com.wellador.org.ff.toolbox.mycar.bean.EditVehicleBean;
import com.wellador.org.ff.toolbox.mycar.bean.MyVehicleDetailsBean;
import com.wellador.org.ff.toolbox.mycar.bean.OrgVehicleTypeListBean;
import com.wellador.org.ff.toolbox.mycar.bean.UpadteVehicleOrgBean;
import com.wellador.org.ff.toolbox.mycar.bean.UpdataVehicleInitDataStatusBean;
import com.wellador.org.ff.toolbox.mycar.presenter.ContactVehiclePresenter;
import com.wellador.org.ff.toolbox.mycar.presenter.VehicleDetailsPresenter;
import com.wellador.org.ff.toolbox.mycar.presenter.VehicleFormPresenter;
import com.wellador.org.ff.toolbox.mycar.presenter.VehicleUpdatePresenter;
import com.wellador.org.ff.toolbox.mycar.view.EditCallback;
import com.wellador.org.ff.toolbox.mycar.view.EquipmentTypeListener;
import com.wellador.org.ff.toolbox.mycar.view.OrgSwitchCallback;
import com.wellador.org.ff.toolbox.mycar.view.VehicleDetailView;
import com.zhihu.matisse.Matisse;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdataVehicleActivity extends TitleActivity {
    /**
     * Each CommonInputRow2 shows one vehicle field as its right text. buildEditBean also reads
     * that text as the current content, so the rows serve as the screen's copy of the edited
     * values.
     */
    @BindView(R.id.row_vehicle_type)
    CommonInputRow2 rowVehicleType;
    @BindView(R.id.row_vehicle_sheath)
    CommonInputRow2 rowVehicleSheath;
    @BindView(R.id.row_vehicle_modification_manufacturer)
    CommonInputRow2 rowVehicleModificationManufacturer;
    @BindView(R.id.row_vehicel_affiliation_org)
    CommonInputRow2 rowVehicelAffiliationOrg;
    @BindView(R.id.row_vehicle_device_serial_number)
    CommonInputRow2 rowVehicleDeviceSerialNumber;
    @BindView(R.id.row_vehicle_engine_number)
    CommonInputRow2 rowVehicleEngineNumber;
    @BindView(R.id.row_car_vin)
    CommonInputRow2 rowCarVin;
    @BindView(R.id.row_car_plantNum)
    CommonInputRow2 rowCarPlantNum;
    @BindView(R.id.row_cdt_serial_number)
    CommonInputRow2 rowCdtSerialNumber;
    @BindView(R.id.row_vehicle_driver)
    CommonInputRow2 rowVehicleDriver;
    @BindView(R.id.row_brand_series)
    CommonInputRow2 rowBrandSeries;
    @BindView(R.id.tv_ex_must)
    TextView tvExMust;
    @BindView(R.id.row_remark)
    CommonInputRow2 rowRemark;

    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.imgv_vehice_image)
    ImageView imgvVehiceImage;
    @BindView(R.id.llay_sel_vehicle_head)
    LinearLayout llaySelVehicleHead;


    /**
     * There are six presenters, one per kind of server call. The select methods call submitVehicle
     * on the shared vehicleInfoUpdater and then attach a new EditCallback, and that callback
     * decides which row and field change on success.
     */
    private ImageUploadPresenter imageUploader;
    private OrgUserPresenter contactPersonPresenter;
    private VehicleFormPresenter vehicleInfoUpdater;
    private ContactVehiclePresenter equipmentTypePresenter;
    private VehicleDetailsPresenter detailsPresenter;
    private VehicleUpdatePresenter orgPresenter;

    /**
     * Set by cropHeadPic before the crop screen starts. The crop result needs it to upload the
     * image, and refreshVehicleHead needs it to show the image locally.
     */
    private File headPicFile;
    /**
     * Comes from the intent extras and may be null. Picker selections and the head picture submit
     * under this ID, while the edit screens receive vehicleDetails' own vehicle ID.
     */
    private String vehicleId;
    /**
     * The full details response. It is kept for its org role, which isAdminOrCreator reads.
     */
    private MyVehicleDetailsBean myVehicleDetails;
    /**
     * The vehicle object inside the details response. It stays null until showVehicleDetail runs,
     * which is why the edit handlers check it first. Successful edits write back into it.
     */
    private MyVehicleDetailsBean.VehicledetailsBean vehicleDetails;
    /**
     * Holds flags set by the loaders. In this class only the brand flag is read, by
     * showBrandPopup.
     */
    private UpdataVehicleInitDataStatusBean initDataStatus;

    /**
     * One popup serves every picker, so each show method sets the title and adapter right before
     * calling show.
     */
    private BottomPopup bottomPopup;
    private CommonRecyclerAdapter vehicleTypeAdapter;
    /**
     * The adapters are built over these initial empty lists. Later loads replace the field and
     * call setData on the adapter.
     */
    private List<OrgVehicleTypeListBean> vehicleTypeList = new ArrayList<>();
    private CommonRecyclerAdapter memberAdapter;
    private List<OrgUserListBean> memberList = new ArrayList<>();
    private CommonRecyclerAdapter orgAdapter;
    private List<UpadteVehicleOrgBean> orgList = new ArrayList<>();
    private CommonRecyclerAdapter usageAdapter, brandAdapter, seriesAdapter;
    private List<LmUsageListBean> usageList = new ArrayList<>();
    private List<LmBrandListBean> brandList = new ArrayList<>();
    private List<LmVehicleListBean> seriesList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updata_vehicle);
        ButterKnife.bind(this);
        // createStatusLayout only sets the edit-car title. The status layout wrapping the scroll
        // view is set up next, by initScrollView.
        createStatusLayout();
        initScrollView();
        initExplainText();
        initDetailsBean();
        initPopup();
        initTitleHolder();

        LmCodeUpdater.updateLmCode();
        // The presenters must exist before loadVehicleDetails uses detailsPresenter. The details
        // callback then uses the adapters, for example in loadUsageTypes, so it must not be
        // delivered before initAdapters has run.
        initPresenters();
        loadVehicleDetails();
        initAdapters();

    }

    private void createStatusLayout() {
        setTitle(getResources().getString(R.string.edit_car));
    }

    private void initTitleHolder() {
        // Without extras, vehicleId stays null and is still passed to the details request.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            vehicleId = bundle.getString("recv_vehicle_id");
        }

    }

    private void initScrollView() {
        // The scroll view is handed to the status layout, which the details callback switches
        // between content and error.
        initStatusLayout(scrollview);
    }

    private void initExplainText() {
        // Html.fromHtml renders the red asterisk that marks required fields.
        tvExMust.setText(Html.fromHtml("完善车辆基本信息[注：标有<font color='red'>*</font>为必填项]"));
    }

    private void initDetailsBean() {
        // A fresh status object with no flags set. The loaders set flags on it as their data
        // arrives.
        initDataStatus = new UpdataVehicleInitDataStatusBean();
    }

    private void initPopup() {
        bottomPopup = BottomPopup.create(this);
    }

    private final String itemKey = "item";
    private final String valueKey = "value";

    private void initPresenters() {
        initDetailsPresenter();
        initUploadPresenter();
        initEquipmentPresenter();
        initContactPresenter();
        initVehicleInfoUpdater();
        initOrgPresenter();
    }

    private void initOrgPresenter() {
        orgPresenter = new VehicleUpdatePresenter();
    }

    private void initDetailsPresenter() {
        detailsPresenter = new VehicleDetailsPresenter();
        detailsPresenter.attachView(new VehicleDetailsCallback());
    }

    /**
     * Reads myVehicleDetails, so this may only be called after showVehicleDetail. Only the "admin" and
     * "creator" org roles may move the vehicle to another org.
     */
    private boolean isAdminOrCreator() {
        // TextUtils.equals is null-tolerant, so a missing role matches neither string and the
        // result is false.
        return TextUtils.equals("admin", myVehicleDetails.getOrgRole()) || TextUtils.equals("creator", myVehicleDetails.getOrgRole());
    }

    @Override
    public void onErrorChildClick(View view) {
        // Tapping the error view retries the details request. A success then refills the rows and
        // reloads every list.
        super.onErrorChildClick(view);
        loadVehicleDetails();
    }

    private void initUploadPresenter() {
        imageUploader = new ImageUploadPresenter();
    }

    private void initEquipmentPresenter() {
        equipmentTypePresenter = new ContactVehiclePresenter();
        equipmentTypePresenter.setView(new EquipmentTypeCallback());
    }

    private void initContactPresenter() {
        contactPersonPresenter = new OrgUserPresenter();
        contactPersonPresenter.setView(new DriverListCallback());
    }

    /**
     * Fetches the branch orgs under the vehicle's current org. On success it replaces orgList and
     * pushes it into orgAdapter; errors appear as a message dialog, and the subscription handle is
     * ignored. It runs only for admins and creators, so orgList stays empty for everyone else.
     */
    private void loadVehicleOrgs() {
        OrgStreamApi api = RetrofitClient.createService(OrgStreamApi.class);
        api.getBranchOrgList(vehicleDetails.getOrgId())
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<List<UpadteVehicleOrgBean>>() {
                    @Override
                    protected void handleData(List<UpadteVehicleOrgBean> bean) {
                        initDataStatus.setObtainVehicleOwnershipOrgSucceed(true);
                        orgList = bean;
                        orgAdapter.setData(orgList);
                    }

                    @Override
                    protected void handleError(String errorMsg) {
                        showMessageDialog(errorMsg);
                    }

                    @Override
                    protected void handleSubscribe(Disposable d) {
                    }
                });
    }


    private void initVehicleInfoUpdater() {
        vehicleInfoUpdater = new VehicleFormPresenter();
    }

    private void loadVehicleDetails() {
        detailsPresenter.loadVehicleDetails(vehicleId);
    }

    /**
     * Null fields are turned into empty strings before display. The usage row is only overwritten
     * when text exists, which keeps the row's own state otherwise. Brand and series are joined
     * with two spaces: brand "A" with a null series shows "A  ".
     */
    private void fillVehicleDetails() {
        loadHeadImage(StringUtils.nullToEmpty(vehicleDetails.getImgUrl()));
        setCdtSerialRow(StringUtils.nullToEmpty(vehicleDetails.getCdtSerialNumber()));
        setPlantNumRow(StringUtils.nullToEmpty(vehicleDetails.getPlateNumber()));
        setVinRow(StringUtils.nullToEmpty(vehicleDetails.getVin()));
        setEngineNumberRow(StringUtils.nullToEmpty(vehicleDetails.getEngineNumber()));
        setDeviceSerialRow(StringUtils.nullToEmpty(vehicleDetails.getSerialNum()));
        if (!TextUtils.isEmpty(vehicleDetails.getPidLMUsageStr())) {
            setVehicleTypeRow(vehicleDetails.getPidLMUsageStr());
        }
        if (!TextUtils.isEmpty(vehicleDetails.getPidLMBrandStr()) || !TextUtils.isEmpty(vehicleDetails.getPidLMVehicleStr())) {
            setBrandSeriesRow(StringUtils.nullToEmpty(vehicleDetails.getPidLMBrandStr()) + "  " +
                    StringUtils.nullToEmpty(vehicleDetails.getPidLMVehicleStr()));
        }
        setSheathRow(StringUtils.nullToEmpty(vehicleDetails.getOrgVehicleTypeName()));
        setModifiedFactoryRow(StringUtils.nullToEmpty(vehicleDetails.getModifiedFactory()));
        setAffiliationOrgRow(StringUtils.nullToEmpty(vehicleDetails.getOrgName()));
        setDriverRow(StringUtils.nullToEmpty(vehicleDetails.getMainUserName()));
        setRemarkRow(StringUtils.nullToEmpty(vehicleDetails.getRemark()));
    }

    private void loadHeadImage(String imgUrl) {
        // With an empty URL nothing is loaded, and the image view keeps what the layout gave it.
        if (!TextUtils.isEmpty(imgUrl)) {
            ImageLoader.getInstance().loadImage(imgUrl, R.drawable.img_vehicle, imgvVehiceImage, 4);
        }
    }

    private void setCdtSerialRow(String cdtSerialNumber) {
        // The set...Row helpers write only the right text of a row. Callers update vehicleDetails
        // separately where that is needed.
        rowCdtSerialNumber.setRightText(cdtSerialNumber);
    }

    private void setPlantNumRow(String plantNum) {
        rowCarPlantNum.setRightText(plantNum);
    }

    private void setVinRow(String vin) {
        rowCarVin.setRightText(vin);
    }

    private void setEngineNumberRow(String engineNumber) {
        rowVehicleEngineNumber.setRightText(engineNumber);
    }

    private void setDeviceSerialRow(String deviceSeries) {
        rowVehicleDeviceSerialNumber.setRightText(deviceSeries);
    }

    private void setVehicleTypeRow(String vehicleType) {
        rowVehicleType.setRightText(vehicleType);
    }

    private void setBrandSeriesRow(String brandSeries) {
        rowBrandSeries.setRightText(brandSeries);
    }

    private void setSheathRow(String sheath) {
        rowVehicleSheath.setRightText(sheath);
    }

    private void setModifiedFactoryRow(String modifiedFactory) {
        rowVehicleModificationManufacturer.setRightText(modifiedFactory);
    }

    private void setAffiliationOrgRow(String orgName) {
        rowVehicelAffiliationOrg.setRightText(orgName);
    }

    private void setDriverRow(String driver) {
        rowVehicleDriver.setRightText(driver);
    }

    private void setRemarkRow(String remark) {
        rowRemark.setRightText(remark);
    }

    /**
     * Runs after each successful details load, including after a retry. Usages are read at once
     * from UserInfoStore, while orgs, equipment types and drivers arrive through callbacks. Brands
     * are not loaded here; they load on the first brand tap.
     */
    private void loadAllData() {
        loadOrgsIfAdmin();
        loadEquipmentTypes();
        loadDriverMembers();
        loadUsageTypes();
    }

    private void loadOrgsIfAdmin() {
        if (isAdminOrCreator()) {
            loadVehicleOrgs();
        }
    }

    private void loadEquipmentTypes() {
        equipmentTypePresenter.loadContacts();
    }

    private void loadDriverMembers() {
        // Uses vehicleDetails' current org ID, so after switchOrg has set the new ID this loads
        // the new org's members.
        contactPersonPresenter.loadUsers(vehicleDetails.getOrgId());
    }

    @OnClick(R.id.llay_sel_vehicle_head)
    public void onTakeVehicleHead() {
        // Storage and camera permissions are requested first. Only the granted callback is
        // overridden, so nothing here runs on a denial.
        PermissionHelper.create(this).requestStorageAndCameraPermissions(new PermissionHelper.Callback() {
            @Override
            public void onGranted() {
                CameraHelper.openCamera(UpdataVehicleActivity.this);
            }
        });
    }

    //--------------关联CDT设备--------------
    @OnClick(R.id.row_cdt_serial_number)
    public void goCdtSerialNumber() {
        Bundle bundle = new Bundle();
        // The whole vehicleDetails object is passed to the CDT screen as a Serializable extra.
        bundle.putSerializable(OperatingCDTActivity.TAG, vehicleDetails);
        // The vehicle details go to the CDT screen. Its result comes back under request code
        // 0x88 with the new serial number.
        navigateWithBundleForResult(OperatingCDTActivity.class, bundle, 0x88);
    }

    /*保存 selectedRow*/
    private CommonInputRow2 selectedRow;

    /**
     * Used for fields with no verify type; buildEditBundleWithVerify adds one.
     */
    private Bundle buildEditBundle(String title, CommonInputRow2 row, String item) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(EditVehicleBean.TAG, buildEditBean(title, row, item));
        return bundle;
    }

    /**
     * The edit screen gets the row's hint and its current right text. A field never filled
     * therefore opens with an empty or null content.
     */
    private EditVehicleBean buildEditBean(String title, CommonInputRow2 row, String item) {
        EditVehicleBean bean = new EditVehicleBean();
        bean.setVehicleId(vehicleDetails.getVehicleId());
        bean.setTitle(title);
        bean.setItem(item);
        bean.setHint(row.getRighHint());
        bean.setContent(row.getRightText());
        return bean;
    }

    private Bundle buildEditBundleWithVerify(String title, CommonInputRow2 row, String item, int verifyType) {
        Bundle bundle = new Bundle();
        EditVehicleBean bean = buildEditBean(title, row, item);
        bean.setVerifyType(verifyType);
        bundle.putSerializable(EditVehicleBean.TAG, bean);
        return bundle;
    }

    private void saveClickedRow(View row) {
        // The cast assumes the clicked view is one of the bound CommonInputRow2 rows. The row
        // stays remembered until the matching result writes into it.
        selectedRow = (CommonInputRow2) row;
    }

    @OnClick({R.id.row_car_plantNum, 2131297384})
    public void goInputVehiclePlantNum(View row) {
        // Edits need the loaded vehicle ID. Before showVehicleDetail, or if the server omitted the ID, the
        // user is told to reopen the page.
        if (vehicleDetails == null || vehicleDetails.getVehicleId() == null) {
            showMessageDialog("车辆ID为null,请重新进入该界面");
            return;
        }
        // The plate number is sent with verify type 1 and the VIN with verify type 0. Engine
        // number, serial number and modification factory use buildEditBundle and set no verify
        // type.
        saveClickedRow(row);
        navigateWithBundleForResult(EditVehicleItemActivity.class,
                buildEditBundleWithVerify("编辑车牌号", rowCarPlantNum, "licensePlate", 1), 0x66);
    }

    //--------------设置车辆VIN----------------
    @OnClick({R.id.row_car_vin})
    public void goInputVehicleVin(View row) {
        if (vehicleDetails == null || vehicleDetails.getVehicleId() == null) {
            showMessageDialog("车辆ID为null,请重新进入该界面");
            return;
        }
        // Same guard and flow as the plate row, with the item key "vin".
        saveClickedRow(row);
        navigateWithBundleForResult(EditVehicleItemActivity.class,
                buildEditBundleWithVerify("编辑车辆VIN", rowCarVin, "vin", 0), 0x66);
    }

    //--------------设置发动机编号----------------
    @OnClick({R.id.row_vehicle_engine_number})
    public void goInputVehicleEngineNumber(View row) {
        if (vehicleDetails == null || vehicleDetails.getVehicleId() == null) {
            showMessageDialog("车辆ID为null,请重新进入该界面");
            return;
        }
        // All of these simple text rows share request code 0x66. A single handler in
        // onActivityResult writes the returned value into selectedRow.
        saveClickedRow(row);
        navigateWithBundleForResult(EditVehicleItemActivity.class,
                buildEditBundle("编辑发动机编号", rowVehicleEngineNumber, "engineNum"), 0x66);
    }

    @OnClick({R.id.row_vehicle_device_serial_number})
    public void goInputVehicleDeviceSerialNumber(View row) {
        if (vehicleDetails == null || vehicleDetails.getVehicleId() == null) {
            showMessageDialog("车辆ID为null,请重新进入该界面");
            return;
        }
        saveClickedRow(row);
        navigateWithBundleForResult(EditVehicleItemActivity.class,
                buildEditBundle("编辑设备序列号", rowVehicleDeviceSerialNumber, "serialNum"), 0x66);
    }

    @OnClick({R.id.row_vehicle_type})
    public void selVehicleType(View row) {
        // Opens the usage picker, which always anchors to rowVehicleType whatever view was tapped.
        showUsagePopup();
    }

    @OnClick({R.id.row_brand_series})
    public void selBrandSeries(View row) {
        showBrandPopup(row);
    }

    @OnClick({R.id.row_vehicle_sheath})
    public void selVehicleSheath(View row) {
        showVehicleTypePopup(row);
    }

    @OnClick({R.id.row_vehicle_modification_manufacturer})
    public void goInputVehicleModificationManufacturer(View row) {
        if (vehicleDetails == null || vehicleDetails.getVehicleId() == null) {
            showMessageDialog("车辆ID为null,请重新进入该界面");
            return;
        }
        saveClickedRow(row);
        navigateWithBundleForResult(EditVehicleItemActivity.class,
                buildEditBundle("编辑改装厂商", rowVehicleModificationManufacturer, "modifiedFactory"), 0x66);
    }

    /**
     * Only admins and creators get the dialog. Its positive button dismisses it and opens the org
     * picker. Everyone else gets a no-permission message. The dialog text warns that the driver
     * must be rebound, and switchOrg's reset clears the driver row for that reason.
     */
    @OnClick({R.id.row_vehicel_affiliation_org})
    public void selOffiliationOrg(final View anchor) {
        if (isAdminOrCreator()) {
            final ConfirmDialog2 dialog = new ConfirmDialog2(this);
            dialog.setMessage("切换组织后需要重新绑定负责司机");
            dialog.setPositiveColor(ContextCompat.getColor(this, R.color.text_light_kumquat_color));
            dialog.setMessageColor(ContextCompat.getColor(this, R.color.normal_black));
            dialog.setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    showOrgPopup(anchor);
                }
            });
            dialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } else {
            showMessageDialog("您没有权限切换组织");
        }
    }

    private void showDiscardDialog(String content) {
        // Confirming finishes with RESULT_OK and no bundle, the same result as leaving with
        // required fields complete. Cancel only dismisses the dialog.
        ConfirmDialog2 dialog = new ConfirmDialog2(this);
        dialog.setMessage(content);
        dialog.setMessageColor(ContextCompat.getColor(this, R.color.normal_black));
        dialog.setPositiveColor(ContextCompat.getColor(this, R.color.text_light_kumquat_color));
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishWithResult(RESULT_OK, (Bundle) null);
            }
        });
    }

    @OnClick({R.id.row_vehicle_driver})
    public void selVehicleDriver(View row) {
        // Opens the driver picker anchored to the tapped row. With no members it shows a message
        // instead.
        displaySelOrgMembersPop(row);

    }

    @OnClick(R.id.row_remark)
    public void goInputRemark(View row) {
        if (vehicleDetails == null || vehicleDetails.getVehicleId() == null) {
            showMessageDialog("车辆ID为null,请重新进入该界面");
            return;
        }
        // Remarks use their own screen and request code 0x77 because the picture list travels
        // along with the text.
        saveClickedRow(row);
        Bundle bundle = buildEditBundle("编辑备注", rowRemark, "remark");
        // The cast needs the stored remark picture list to be an ArrayList, or null, for
        // putStringArrayList.
        ArrayList<String> remarkPicsList = (ArrayList<String>) vehicleDetails.getRemarkPics();
        bundle.putStringArrayList("remarkPics", remarkPicsList);
        navigateWithBundleForResult(EditVehicleRemarkActivity.class, bundle, 0x77);
    }


    //---------------接收结果---------------------
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Crop and gallery codes are handled first. A cancelled crop (291) is ignored.
        if (requestCode != ImageCropper.REQUEST_CROP || resultCode == RESULT_OK) {
            handleActivityResultCode(requestCode, data);
        }
        // The edit screen returns the new text under "value_key". It goes into the row remembered
        // at click time, and selectedRow is then cleared.
        if (requestCode == 0x66 && resultCode == RESULT_OK) {
            applyClickedRowValue(data.getStringExtra("value_key"));
        }
        // The remark screen also returns its picture list, which replaces vehicleDetails' remark
        // pictures so the next remark edit starts from it.
        if (requestCode == 0x77 && resultCode == RESULT_OK) {
            applyClickedRowValue(data.getStringExtra("value_key"));
            ArrayList<String> remarkPics = data.getStringArrayListExtra("remark_pics_key");
            setRemarkPics(remarkPics);
        }

        // The CDT screen returns the serial number under its TAG key. Both the row and
        // vehicleDetails are updated.
        if (requestCode == 0x88 && resultCode == RESULT_OK) {
            applyCdtSerial(data.getStringExtra(OperatingCDTActivity.TAG));
        }


    }

    private void applyCdtSerial(String CdtSerial) {
        // Only this result updates vehicleDetails as well as the row; the text edit results change
        // just the row.
        setCdtSerialRow(CdtSerial);
        vehicleDetails.setCdtSerialNumber(CdtSerial);
    }

    private void setRemarkPics(List<String> remarkPics) {
        vehicleDetails.setRemarkPics(remarkPics);
    }

    /**
     * Requires selectedRow to have been set when the edit screen opened. Clearing it afterwards
     * stops a later result from writing into the wrong row.
     */
    private void applyClickedRowValue(String value) {
        selectedRow.setRightText(value);
        selectedRow = null;
    }

    /**
     * Image flow: a gallery pick (8738) is cropped into a new file; the crop result (REQUEST_CROP)
     * then uploads that file. Other request codes fall through to default here and are handled in
     * onActivityResult instead.
     */
    private void handleActivityResultCode(int requestCode, Intent data) {
        switch (requestCode) {
            // photo cropped by the system crop screen
            case ImageCropper.REQUEST_CROP:
                // The crop result code uploads headPicFile, once a file has been set.
                if (headPicFile == null) {
                    // Without a file from cropHeadPic there is nothing to upload.
                    return;
                }
                uploadHeadPic();
                break;
            // photo picked from the gallery
            case 8738:
                if (data == null) {
                    return;
                }
                // Only the first picked URI is used, and the code assumes the result list is
                // non-empty.
                List<Uri> list = Matisse.obtainResult(data);
                cropHeadPic(list.get(0));
                break;
            default:
                break;
        }
    }

    private void uploadHeadPic() {
        // The cropped file is uploaded under the "VEHICLE_HEAD_PIC" tag. On success the first
        // returned URL is saved to the vehicle. An upload error shows as a short toast. An empty
        // URL list does nothing.
        List<File> list = new ArrayList<>();
        list.add(headPicFile);
        imageUploader.upload("VEHICLE_HEAD_PIC", list);
        imageUploader.attachView(new ImageUploadView() {

            @Override
            public void onImagesUploaded(List<ImgUrlInfo> list) {
                if (list != null && list.size() > 0) {
                    uploadHeadPicToServer(list.get(0).getUrl());
                }
            }

            @Override
            public void onUploadError(String message) {
                ToastUtils.showWithDuration(UpdataVehicleActivity.this, message, Toast.LENGTH_SHORT);
            }
        });
    }

    private void uploadHeadPicToServer(final String headPicUrl) {
        // Same item/value shape as the other single-field edits, with the item "physicalPicPath".
        Map<String, String> params = new HashMap<>();
        params.put("item", "physicalPicPath");
        params.put("value", headPicUrl);
        vehicleInfoUpdater.submitVehicle(vehicleId, params);
        vehicleInfoUpdater.attachView(new EditCallback() {
            @Override
            public void onSuccess() {
                // After the server accepts the URL, the image is reloaded from the local cropped
                // file rather than downloaded.
                refreshVehicleHead();
            }

            @Override
            public void onError(String message) {
                showMessageDialog(message);
            }

        });

    }

    private void cropHeadPic(Uri uri) {
        // Each crop gets a new file from App.createImageFile. Keeping it in headPicFile lets the
        // crop result and the image reload find it.
        headPicFile = App.createImageFile();
        ImageCropper.crop(this, uri, headPicFile, 200);
    }

    private void refreshVehicleHead() {
        ImageLoader.getInstance().loadImage(Uri.fromFile(headPicFile), imgvVehiceImage, 4);
    }
    //-----------初始化适配器---------

    private void initAdapters() {
        // All pickers share the pop_bottom_item_layout row. A tap on an item's tv_content runs
        // that picker's select method and dismisses bottomPopup.
        initVehicleTypeAdapter();
        initMemberAdapter();
        initOrgAdapter();
        initOrgAdapter();
        initUsageAdapter();
        initBrandAdapter();
        initSeriesAdapter();
    }

    private void initVehicleTypeAdapter() {
        vehicleTypeAdapter = new CommonRecyclerAdapter<OrgVehicleTypeListBean>(this,
                R.layout.pop_bottom_item_layout, vehicleTypeList) {
            @Override
            public void convert(CommonViewHolder holder,
                                final OrgVehicleTypeListBean item, int position) {
                // Equipment types are listed by type name, and a pick is submitted before the
                // popup closes.
                holder.setText2(R.id.tv_content, item.getTypeName());
                holder.findView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectVehicleType(item);
                        bottomPopup.dismiss();
                    }
                });
            }
        };
    }

    private void selectVehicleType(final OrgVehicleTypeListBean item) {
        // Submits the type's uuid as "orgVehicleTypeId". On success vehicleDetails keeps the ID
        // and the sheath row shows the type name.
        Map<String, String> params = new HashMap<>();
        params.put("item", "orgVehicleTypeId");
        params.put("value", item.getUuid());
        vehicleInfoUpdater.submitVehicle(vehicleId, params);
        vehicleInfoUpdater.attachView(new EditCallback() {
            @Override
            public void onSuccess() {
                vehicleDetails.setOrgVehicleTypeId(item.getUuid());
                setSheathRow(item.getTypeName());
            }

            @Override
            public void onError(String message) {
                showMessageDialog(message);
            }
        });
    }

    private void showVehicleTypePopup(View anchor) {
        // An empty or null type list shows a message and keeps the popup closed.
        if (hasNoVehicleTypes()) {
            return;
        }
        bottomPopup.setTitle("请选择装备类型");
        bottomPopup.setAdapter(vehicleTypeAdapter);
        bottomPopup.show(anchor);
    }

    private boolean hasNoVehicleTypes() {
        // Unlike the other has... checks, this one also shows the empty-list message itself.
        if (vehicleTypeList == null || vehicleTypeList.size() == 0) {
            showMessageDialog("您所在的组织暂无装备类型");
            return true;
        }
        return false;
    }

    private void initMemberAdapter() {
        memberAdapter = new CommonRecyclerAdapter<OrgUserListBean>(this,
                R.layout.pop_bottom_item_layout, memberList) {
            @Override
            public void convert(CommonViewHolder holder,
                                final OrgUserListBean item, int position) {
                String name = item.getName();
                // Members without a name are listed by phone number. For example, a member with an
                // empty name and phone "123" shows as "123".
                holder.setText2(R.id.tv_content, TextUtils.isEmpty(name) ? item.getPhone() : name);
                holder.findView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectMember(item);
                        bottomPopup.dismiss();
                    }
                });
            }
        };
    }

    private void selectMember(final OrgUserListBean item) {
        Map<String, String> params = new HashMap<>();
        // Submits the member's uuid as "mainUserId". On success the driver row shows the member's
        // name.
        params.put("item", "mainUserId");
        params.put("value", item.getUuid());
        vehicleInfoUpdater.submitVehicle(vehicleId, params);
        vehicleInfoUpdater.attachView(new EditCallback() {
            @Override
            public void onSuccess() {
                vehicleDetails.setMainUserId(item.getUuid());
                setDriverRow(item.getName());
            }

            @Override
            public void onError(String message) {
                showMessageDialog(message);
            }
        });
    }

    private boolean hasNoMembers() {
        // A null list or an empty one counts as no members.
        return memberList == null || memberList.size() <= 0;
    }

    /**
     * //司机
     */
    public void displaySelOrgMembersPop(View anchor) {
        // The member list comes from DriverListCallback. It is empty until that load succeeds, and
        // again after an org switch until the reload arrives.
        if (hasNoMembers()) {
            showMessageDialog("您所在的组织暂无可选成员");
            return;
        }
        bottomPopup.setTitle("请选择司机");
        bottomPopup.setAdapter(memberAdapter);
        bottomPopup.show(anchor);
    }


    private void initOrgAdapter() {
        orgAdapter = new CommonRecyclerAdapter<UpadteVehicleOrgBean>(this,
                R.layout.pop_bottom_item_layout, orgList) {
            @Override
            public void convert(CommonViewHolder holder,
                                final UpadteVehicleOrgBean item, int position) {
                holder.setText2(R.id.tv_content, item.getOrgName());
                holder.findView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomPopup.dismiss();
                        // Picking the vehicle's current org only closes the popup, so no request
                        // is sent.
                        if (TextUtils.equals(vehicleDetails.getOrgId(), item.getUuid())) {
                            return;
                        }
                        switchOrg(item);
                    }
                });
            }
        };
    }

    private void switchOrg(final UpadteVehicleOrgBean item) {
        // Saves the new org ID through orgPresenter. On success the new org ID is stored before
        // the reset runs, because the reset reloads drivers using vehicleDetails' org ID.
        orgPresenter.saveVehicle(vehicleId, item.getUuid());
        orgPresenter.attachView(new OrgSwitchCallback() {
            @Override
            public void onSuccess() {
                vehicleDetails.setOrgId(item.getUuid());
                setAffiliationOrgRow(item.getOrgName());
                onOrgChangedReset();
            }

            @Override
            public void onError(String message) {
                showMessageDialog(message);
            }
        });

    }

    private void onOrgChangedReset() {
        // Clears the driver row and its loaded flag, then requests the new org's members. The old
        // driver list stays in memberAdapter until that response replaces it.
        setDriverRow("");
        initDataStatus.setObtainVehicleDriverSucceed(false);
        loadDriverMembers();
    }

    private boolean hasNoOrgs() {
        // A null list or an empty one counts as no orgs, so non-admins, whose org list is never
        // loaded, would get the no-org message.
        return orgList == null || orgList.size() <= 0;
    }

    private void showOrgPopup(View anchor) {
        if (hasNoOrgs()) {
            showMessageDialog("没有可切换的组织");
            return;
        }
        bottomPopup.setTitle("请选择组织");
        bottomPopup.setAdapter(orgAdapter);
        bottomPopup.show(anchor);
    }


    //车辆用途
    private void loadUsageTypes() {
        // Usages are read from UserInfoStore rather than from the server, and the flag is set even
        // when the stored list is empty.
        usageList = UserInfoStore.getInstance().getLmUsageList();
        usageAdapter.setData(usageList);
        initDataStatus.setObtainVehicleTypeSucceed(true);
    }

    //车辆品牌数据
    private void loadBrands() {
        // Brands are read at each brand tap, so the popup reflects the store at that moment.
        brandList = UserInfoStore.getInstance().getLmBrandList();
        brandAdapter.setData(brandList);
        initDataStatus.setObtainVehicleBrandSucceed(true);
    }

    //车辆系列数据
    private void loadSeries(String uuid) {
        // Series are looked up by the chosen brand's uuid, so seriesList always belongs to the
        // brand picked last.
        seriesList = UserInfoStore.getInstance().getLmVehicleList(uuid);
        seriesAdapter.setData(seriesList);
        initDataStatus.setObtainVehicleSeriesSucceed(true);
    }


    private void initUsageAdapter() {
        usageAdapter = new CommonRecyclerAdapter<LmUsageListBean>(this,
                R.layout.pop_bottom_item_layout, usageList) {
            @Override
            public void convert(CommonViewHolder holder, final LmUsageListBean item,
                                int position) {
                // Usages are listed by description. A tap dismisses the popup first and then
                // submits.
                holder.setText2(R.id.tv_content, item.getDescription());
                holder.findView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomPopup.dismiss();
                        selectUsage(item);
                    }
                });
            }
        };
    }

    private void selectUsage(final LmUsageListBean usage) {
        // Submits the usage uuid as "refIdLMUsage". On success the row and both usage fields of
        // vehicleDetails are updated; the usage ID is what handleBackPress checks.
        Map<String, String> params = new HashMap<>();
        params.put("item", "refIdLMUsage");
        params.put("value", usage.getUuid());
        vehicleInfoUpdater.submitVehicle(vehicleId, params);
        vehicleInfoUpdater.attachView(new EditCallback() {
            @Override
            public void onSuccess() {
                setVehicleTypeRow(usage.getDescription());
                vehicleDetails.setPidLMUsage(usage.getUuid());
                vehicleDetails.setPidLMUsageStr(usage.getDescription());
            }

            @Override
            public void onError(String message) {
                showMessageDialog(message);
            }
        });
    }

    private boolean hasNoUsages() {
        return usageList == null || usageList.size() <= 0;
    }

    private void showUsagePopup() {
        // An empty usage list returns silently, with no message.
        if (hasNoUsages()) {
            return;
        }
        bottomPopup.setTitle("请选择车辆用途");
        bottomPopup.setAdapter(usageAdapter);
        bottomPopup.show(rowVehicleType);
    }

    private void initBrandAdapter() {
        brandAdapter = new CommonRecyclerAdapter<LmBrandListBean>(this,
                R.layout.pop_bottom_item_layout, brandList) {
            @Override
            public void convert(CommonViewHolder holder, final LmBrandListBean item,
                                int position) {
                // Brands are listed by description, and a tap dismisses the popup before
                // submitting.
                holder.setText2(R.id.tv_content, item.getDescription());
                holder.findView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomPopup.dismiss();
                        selectBrand(item);
                    }
                });
            }
        };
    }

    private void selectBrand(final LmBrandListBean brand) {
        // Submits the brand uuid as "pidLMBrand". On success the row shows just the brand, the
        // series list loads for it, and the series picker opens next.
        Map<String, String> params = new HashMap<>();
        params.put("item", "pidLMBrand");
        params.put("value", brand.getUuid());
        vehicleInfoUpdater.submitVehicle(vehicleId, params);
        vehicleInfoUpdater.attachView(new EditCallback() {
            @Override
            public void onSuccess() {
                setBrandSeriesRow(brand.getDescription());//品牌填写后自动显示系列选择框
                // The series list must load before showSeriesPopup, which decides from seriesList
                // whether to show a picker.
                loadSeries(brand.getUuid());
                vehicleDetails.setPidLMBrand(brand.getUuid());
                vehicleDetails.setPidLMBrandStr(brand.getDescription());
                showSeriesPopup();
            }

            @Override
            public void onError(String message) {
                showMessageDialog(message);
            }
        });

    }

    private boolean hasNoBrands() {
        return brandList == null || brandList.size() <= 0;
    }

    private void showBrandPopup(View anchor) {
        // The message needs both an empty list and an earlier successful load. On the first tap
        // the flag is still false, so loadBrands runs and the popup opens even if empty. A later
        // tap with an empty list then gets the message.
        if (hasNoBrands() && initDataStatus.isObtainVehicleBrandSucceed()) {
            showMessageDialog("暂无车辆品牌");
            return;
        }
        loadBrands();
        bottomPopup.setTitle("请选择车辆品牌");
        bottomPopup.setAdapter(brandAdapter);
        bottomPopup.show(anchor);
    }

    private void initSeriesAdapter() {
        // Series items are listed by description, and a tap dismisses the popup before submitting.
        seriesAdapter = new CommonRecyclerAdapter<LmVehicleListBean>(this,
                R.layout.pop_bottom_item_layout, seriesList) {
            @Override
            public void convert(CommonViewHolder holder, final LmVehicleListBean item,
                                int position) {
                holder.setText2(R.id.tv_content, item.getDescription());
                holder.findView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomPopup.dismiss();
                        selectSeries(item);
                    }
                });
            }
        };
    }


    private void selectSeries(final LmVehicleListBean series) {
        Map<String, String> params = new HashMap<>();
        params.put("item", "pidLMVehicle");
        // A null uuid is sent as an empty value, which is how showSeriesPopup submits "no series".
        params.put("value", StringUtils.nullToEmpty(series.getUuid()));
        vehicleInfoUpdater.submitVehicle(vehicleId, params);
        vehicleInfoUpdater.attachView(new EditCallback() {
            @Override
            public void onSuccess() {
                // The series is appended to the row text, which selectBrand has just set to the
                // brand alone. Brand "A" with series "B" becomes "A  B".
                setBrandSeriesRow(rowBrandSeries.getRightText() + "  " + series.getDescription());
            }

            @Override
            public void onError(String message) {
                showMessageDialog(message);
            }
        });
    }

    private boolean hasNoSeries() {
        return seriesList == null || seriesList.size() <= 0;
    }

    private void showSeriesPopup() {
        if (hasNoSeries()) {
            // A brand with no series still submits an empty series, so the series no longer
            // belongs to the old brand. The row then ends as the brand followed by two spaces.
            LmVehicleListBean lmVehicleListBean = new LmVehicleListBean();
            lmVehicleListBean.setUuid("");
            lmVehicleListBean.setDescription("");
            selectSeries(lmVehicleListBean);
            return;
        }
        bottomPopup.setTitle("请选择车辆系列");
        bottomPopup.setAdapter(seriesAdapter);
        bottomPopup.show(rowBrandSeries);
    }

    @Override
    public void goBack() {
        // The title bar's back action follows the same path as the system back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    private void handleBackPress() {
        // Before the details load there is nothing to check, so the screen closes without a
        // result.
        if (vehicleDetails == null) {
            close();
            return;
        }
        // Only the usage ID and the brand ID count as required here. When both are non-empty the
        // screen finishes with RESULT_OK at once. Otherwise the discard dialog asks for
        // confirmation.
        boolean canShowList = !TextUtils.isEmpty(vehicleDetails.getPidLMUsage()) && !TextUtils.isEmpty(vehicleDetails.getPidLMBrand());
        if (canShowList) {
            finishWithResult(RESULT_OK, (Bundle) null);
            return;
        }

        showDiscardDialog("您未完善带<font color='red'>*</font>号的必填信息," +
                "该信息将影响车辆数据的正确解析,您确定退出");
    }

    /**
     * Receives the vehicle details. Only showVehicleDetail and showError do anything here;
     * showRefreshFailed and showResult are left empty.
     */
    private class VehicleDetailsCallback implements VehicleDetailView {
        @Override
        public void showRefreshFailed() {

        }

        @Override
        public void showError(String message) {
            // A failed load switches to the error view, from which onErrorChildClick retries.
            statusLayout.showError();
        }

        @Override
        public void showVehicleDetail(MyVehicleDetailsBean bean) {
            // The content is shown and both detail fields are stored before filling, because
            // fillVehicleDetails and loadAllData both read vehicleDetails.
            statusLayout.showContent();
            myVehicleDetails = bean;
            vehicleDetails = bean.getObject();
            fillVehicleDetails();
            loadAllData();
        }

        @Override
        public void showResult(String message, boolean isOpen) {

        }
    }

    //加载车辆装备类型数据--------------------------

    private class EquipmentTypeCallback implements EquipmentTypeListener {


        @Override
        public void showVehicleTypes(List<OrgVehicleTypeListBean> list) {
            // Replaces the type list the vehicle-type popup uses and hides the loading indicator.
            // Errors only hide the indicator and show the message.
            initDataStatus.setObtainVehicleEquipmentTypeSucceed(true);
            hideLoading();
            vehicleTypeList = list;
            vehicleTypeAdapter.setData(vehicleTypeList);
        }

        @Override
        public void showVehicleTypesError(String message) {
            hideLoading();
            showMessageDialog(message);
        }
    }

    /**
     * Receives the org's members for the driver picker. It runs after each details load and after
     * each successful org switch.
     */
    private class DriverListCallback implements UserListView {


        @Override
        public void showUsers(List<OrgUserListBean> beanList) {
            hideLoading();
            // The driver flag is set again here after onOrgChangedReset cleared it, once the new
            // org's members have arrived.
            initDataStatus.setObtainVehicleDriverSucceed(true);
            memberList = beanList;
            memberAdapter.setData(memberList);

        }

        @Override
        public void showUserError(String tip) {
            hideLoading();
            showMessageDialog(tip);
        }

    }


}
