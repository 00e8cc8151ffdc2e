/*
 * Drives a screen that shows one vehicle's details as tappable rows and lets the user change them.
 * onCreate parses three things through Gson from JSON string fields of JsonToString: the vehicle,
 * the organisations with their equipment types, and the member list. It then fills the rows and
 * the list adapters, which all share one bottom popup. Free-text rows open an editor activity for
 * a result, and the clicked row is held in pendingRow until onActivityResult writes the returned
 * text into it. Usage and brand choices are also written into the parsed vehicle object, and
 * leaving the screen checks that both ids are set.
 */
package com.wellador.org.ff.experience.mycar;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.wellador.org.ff.R;
import com.wellador.org.ff.common.App;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.adapter.CommonRecyclerAdapter;
import com.wellador.org.ff.common.adapter.CommonViewHolder;
import com.wellador.org.ff.common.util.CameraHelper;
import com.wellador.org.ff.common.util.ImageCropper;
import com.wellador.org.ff.common.util.PermissionHelper;
import com.wellador.org.ff.common.util.UserInfoStore;
import com.wellador.org.ff.common.view.BottomPopup;
import com.wellador.org.ff.common.view.CommonInputRow2;
import com.wellador.org.ff.common.view.ConfirmDialog2;
import com.wellador.org.ff.contactperson.bean.ContactsBean;
import com.wellador.org.ff.contactperson.bean.OrgUserListBean;
import com.wellador.org.ff.experience.base.GsonManager;
import com.wellador.org.ff.experience.base.LimaCodeUpdater;
import com.wellador.org.ff.experience.main.bean.JsonToString;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.image.ImageLoader;
import com.wellador.org.ff.own.updatalmcode.limacodedb.LmBrandListBean;
import com.wellador.org.ff.own.updatalmcode.limacodedb.LmUsageListBean;
import com.wellador.org.ff.own.updatalmcode.limacodedb.LmVehicleListBean;
import com.wellador.org.ff.toolbox.mycar.bean.EditVehicleBean;
import com.wellador.org.ff.toolbox.mycar.bean.MyVehicleDetailsBean;
import com.wellador.org.ff.toolbox.mycar.bean.OrgVehicleTypeListBean;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Relies on TitleActivity for setTitle, launchForResult, finishWithResult, finishPage and
 * showMessageDialog.
 */
public class UpdataVehicleActivityCopy extends TitleActivity {

    @BindView(R.id.row_brand_series)
    CommonInputRow2 rowBrandSeries;
    @BindView(R.id.row_car_vin)
    CommonInputRow2 rowCarVin;
    @BindView(R.id.tv_ex_must)
    TextView tvExMust;
    @BindView(R.id.imgv_vehice_image)
    ImageView imgvVehiceImage;
    @BindView(R.id.row_cdt_serial_number)
    CommonInputRow2 rowCdtSerialNumber;//  CDT序列号
    @BindView(R.id.llay_sel_vehicle_head)
    LinearLayout llaySelVehicleHead;
    @BindView(R.id.row_car_plantNum)
    CommonInputRow2 rowCarPlantNum;//车牌号
    @BindView(R.id.row_vehicle_engine_number)
    CommonInputRow2 rowVehicleEngineNumber;//发动机编号
    @BindView(R.id.row_vehicle_device_serial_number)
    CommonInputRow2 rowVehicleDeviceSerialNumber;//设备序列号
    @BindView(R.id.row_vehicle_type)
    CommonInputRow2 rowVehicleType;//车辆类型
    @BindView(R.id.row_vehicle_sheath)
    CommonInputRow2 rowVehicleSheath;//车辆装备（外壳）
    @BindView(R.id.row_vehicle_modification_manufacturer)
    CommonInputRow2 rowVehicleModificationManufacturer;//改装厂商
    @BindView(R.id.row_vehicel_affiliation_org)
    CommonInputRow2 rowVehicelAffiliationOrg;//车辆所属组织
    @BindView(R.id.row_vehicle_driver)
    CommonInputRow2 rowVehicleDriver;//司机
    @BindView(R.id.row_remark)
    CommonInputRow2 rowRemark;//备注
    @BindView(R.id.scrollview)
    ScrollView scrollview;

    /**
     * One popup instance is reused for the usage, brand, series, equipment-type, driver and
     * organisation lists. Every show path sets the title and adapter just before show, so
     * whichever list opened last decides what it holds.
     */
    private BottomPopup popupHelper;

    /**
     * Parsed response that also carries the user's organisation role, which hasOrgPermission
     * reads.
     */
    private MyVehicleDetailsBean detailsBean;
    /**
     * The vehicle record being edited. Usage, brand, remark picture and CDT serial choices are
     * written into it in place, and handleBackPress reads its usage and brand ids.
     */
    private MyVehicleDetailsBean.VehicledetailsBean vehicleInfo;
    private String vehicleId;

    private final String keyItem = "item";
    private final String keyValue = "value";

    /**
     * Target file of the latest crop, created anew in cropPickedImage.
     */
    private File photoFile;

    /**
     * Each list starts empty so the adapters built in initAdapters receive a non-null list. The
     * loaders later swap in new lists through setData.
     */
    private List<ContactsBean> orgList;
    private List<OrgVehicleTypeListBean> vehicleTypeList;
    private List<OrgUserListBean> memberList;
    private List<LmUsageListBean> usageList;
    private List<LmBrandListBean> brandList;
    private List<LmVehicleListBean> seriesList;
    private CommonRecyclerAdapter orgAdapter;
    private CommonRecyclerAdapter vehicleTypeAdapter;
    private CommonRecyclerAdapter memberAdapter;
    private CommonRecyclerAdapter usageAdapter;
    private CommonRecyclerAdapter brandAdapter;
    private CommonRecyclerAdapter seriesAdapter;
    /**
     * Row that launched the pending single-field or remark editor. applyPendingText writes the
     * returned text into it and then resets it to null.
     */
    private CommonInputRow2 pendingRow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updata_vehicle);
        ButterKnife.bind(this);
        createStatusLayout();
        orgList = new ArrayList<>();
        vehicleTypeList = new ArrayList<>();
        memberList = new ArrayList<>();
        usageList = new ArrayList<>();
        brandList = new ArrayList<>();
        seriesList = new ArrayList<>();
        setupHintText();
        // The popup must exist before any row click can open a list.
        initDialogHelper();
        initTitleHolder();
        LimaCodeUpdater.updateLimaCode();
        // Adapters must exist before loadVehicleData runs, because it and loadUsageList call
        // setData on them. Swapping these two calls would throw a NullPointerException.
        initAdapters();
        loadVehicleData();
    }

    //<editor-fold desc="初始化View">
    private void createStatusLayout() {
        setTitle(getResources().getString(R.string.edit_car));
    }

    private void initTitleHolder() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // vehicleId is set only when the starting intent carries extras; otherwise it stays
            // null.
            vehicleId = bundle.getString("recv_vehicle_id");
        }
    }

    private void setupHintText() {
        // Html.fromHtml renders the font tag, so only the asterisk shows in red.
        tvExMust.setText(Html.fromHtml("完善车辆基本信息[注：标有<font color='red'>*</font>为必填项]"));
    }

    private void initDialogHelper() {
        popupHelper = BottomPopup.create(this);
    }

    private void loadVehicleData() {
        // The TypeToken keeps the generic BaseResult type for Gson. getData() is dereferenced
        // without a check, so the string must parse to a result with non-null data.
        BaseResult<MyVehicleDetailsBean> baseResult = GsonManager.getInstance().getGson().fromJson(JsonToString.getInstance().vehcileDetails
                , new TypeToken<BaseResult<MyVehicleDetailsBean>>(){}.getType());
        detailsBean = baseResult.getData();
        vehicleInfo = baseResult.getData().getObject();
        // Rows are filled before the lists below are parsed, so they show the stored names even
        // when a list turns out empty.
        fillFields();
        BaseResult<List<ContactsBean>> orgVehicleTypeBean = GsonManager.getInstance().getGson().fromJson(JsonToString.getInstance().vehcieleType
                , new TypeToken<BaseResult<List<ContactsBean>>>(){}.getType());
        // One parsed list feeds two adapters: its organisations go to the organisation popup, and
        // their nested equipment types, flattened, go to the equipment-type popup.
        vehicleTypeList = collectVehicleTypes(orgVehicleTypeBean.getData());
        vehicleTypeAdapter.setData(vehicleTypeList);
        orgList = orgVehicleTypeBean.getData();
        orgAdapter.setData(orgList);
        BaseResult<List<OrgUserListBean>> organizationMembers = GsonManager.getInstance().getGson().fromJson(JsonToString.getInstance().organizationMembers
                , new TypeToken<BaseResult<List<OrgUserListBean>>>(){}.getType());
        memberList = organizationMembers.getData();
        memberAdapter.setData(memberList);
        // Usage options come from UserInfoStore, not from the JSON strings.
        initUsageData();
    }

    /**
     * Flattens the equipment types of every organisation in order, skipping organisations whose
     * list is null or empty and entries whose uuid is empty. For example, an org holding A (uuid
     * a) and B (empty uuid), followed by an org with a null list, yields just [A]. The orgs
     * argument itself must be non-null, since the for-each loop would throw on null.
     */
    private List<OrgVehicleTypeListBean> collectVehicleTypes(List<ContactsBean> orgs) {
        List<OrgVehicleTypeListBean> vehicleTypes = new ArrayList<>();
        for (ContactsBean org : orgs) {
            List<OrgVehicleTypeListBean> orgVehicleTypeList = org.getOrgVehicleTypeList();
            if (orgVehicleTypeList != null && orgVehicleTypeList.size() > 0) {
                for (OrgVehicleTypeListBean orgVehicleType : orgVehicleTypeList) {
                    if (!TextUtils.isEmpty(orgVehicleType.getUuid())) {
                        vehicleTypes.add(orgVehicleType);
                    }
                }
            }
        }
        return vehicleTypes;
    }

    /**
     * Only the exact role strings admin and creator grant rights; TextUtils.equals returns false
     * for a null role instead of throwing.
     */
    private boolean hasOrgPermission() {
        return TextUtils.equals("admin", detailsBean.getOrgRole()) || TextUtils.equals("creator", detailsBean
                .getOrgRole());
    }

    @Override
    public void onErrorChildClick(View v) {
        super.onErrorChildClick(v);
    }

    /**
     * The usage row and the brand/series row are written only when their text is present, so
     * otherwise they keep whatever the layout set.
     */
    private void fillFields() {
        loadVehicleImage(StringUtils.nullToEmpty(vehicleInfo.getImgUrl()));
        setCdtSerialRow(StringUtils.nullToEmpty(vehicleInfo.getCdtSerialNumber()));
        setPlateNumberRow(StringUtils.nullToEmpty(vehicleInfo.getPlateNumber()));
        setVinRow(StringUtils.nullToEmpty(vehicleInfo.getVin()));
        setEngineNumberRow(StringUtils.nullToEmpty(vehicleInfo.getEngineNumber()));
        setDeviceSerialRow(StringUtils.nullToEmpty(vehicleInfo.getSerialNum()));
        if (!TextUtils.isEmpty(vehicleInfo.getPidLMUsageStr())) {
            setVehicleTypeRow(vehicleInfo.getPidLMUsageStr());
        }
        if (!TextUtils.isEmpty(vehicleInfo.getPidLMBrandStr()) || !TextUtils
                .isEmpty(vehicleInfo.getPidLMVehicleStr())) {
            // Brand and series names are joined by two spaces, the same separator onSeriesSelected
            // uses when it appends a series.
            setBrandSeriesRow(StringUtils.nullToEmpty(vehicleInfo.getPidLMBrandStr() + "  "
                    + StringUtils.nullToEmpty(vehicleInfo.getPidLMVehicleStr())));
        }
        setSheathRow(StringUtils.nullToEmpty(vehicleInfo.getOrgVehicleTypeName()));
        setModifiedFactoryRow(StringUtils.nullToEmpty(vehicleInfo.getModifiedFactory()));
        setAffiliationOrgRow(StringUtils.nullToEmpty(vehicleInfo.getOrgName()));
        setDriverRow(StringUtils.nullToEmpty(vehicleInfo.getMainUserName()));
        setRemarkRow(StringUtils.nullToEmpty(vehicleInfo.getRemark()));
    }

    private void loadVehicleImage(String url) {
        // An empty URL leaves the image view as it is; otherwise ImageLoader shows img_vehicle as
        // the placeholder.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.getInstance().display(url, R.drawable.img_vehicle, imgvVehiceImage, 4);
        }
    }

    private void setCdtSerialRow(String content) {
        rowCdtSerialNumber.setRightText(content);
    }

    private void setPlateNumberRow(String content) {
        rowCarPlantNum.setRightText(content);
    }

    private void setVinRow(String content) {
        rowCarVin.setRightText(content);
    }

    private void setEngineNumberRow(String content) {
        rowVehicleEngineNumber.setRightText(content);
    }

    private void setDeviceSerialRow(String content) {
        rowVehicleDeviceSerialNumber.setRightText(content);
    }

    private void setVehicleTypeRow(String content) {
        rowVehicleType.setRightText(content);
    }

    private void setBrandSeriesRow(String content) {
        rowBrandSeries.setRightText(content);
    }

    private void setSheathRow(String content) {
        rowVehicleSheath.setRightText(content);
    }

    private void setModifiedFactoryRow(String content) {
        rowVehicleModificationManufacturer.setRightText(content);
    }

    private void setAffiliationOrgRow(String orgName) {
        rowVehicelAffiliationOrg.setRightText(orgName);
    }

    private void setDriverRow(String userName) {
        rowVehicleDriver.setRightText(userName);
    }

    private void setRemarkRow(String content) {
        rowRemark.setRightText(content);
    }
    //</editor-fold>

    //<editor-fold desc="加载用途/品牌/系列数据">
    private void initUsageData() {
        loadUsageList();
    }
    //</editor-fold>

    //<editor-fold desc="拍摄车头照片">
    @OnClick(R.id.llay_sel_vehicle_head)
    public void onTakeVehicleHead() {
        // CameraHelper.pickImage is called only from onGranted, so nothing opens until the storage
        // and camera permission request succeeds.
        PermissionHelper.create(this).requestStorageAndCameraPermissions(new PermissionHelper.Callback() {
            @Override
            public void onGranted() {
                CameraHelper.pickImage(UpdataVehicleActivityCopy.this);
            }
        });
    }

    @OnClick(R.id.llay_ex_cdt_serial_number)
    public void goCdtSerialNumber() {
        Bundle bundle = new Bundle();
        // The whole vehicle record is passed under OperatingCDTActivityCopy.TAG. Request code 136
        // makes onActivityResult read the new serial back under the same key.
        bundle.putSerializable(OperatingCDTActivityCopy.TAG, vehicleInfo);
        launchForResult(OperatingCDTActivityCopy.class, bundle, 136);
    }
    //</editor-fold>

    //<editor-fold desc="车辆信息">
    private Bundle buildEditBundle(String title, CommonInputRow2 row, String item) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(EditVehicleBean.TAG, buildVehicleBean(title, row, item));
        return bundle;
    }

    /**
     * Packs what the single-field editor needs: the vehicle id, the screen title, the field key in
     * item, and the row's current hint and text, so the editor starts from what is shown.
     */
    private EditVehicleBean buildVehicleBean(String title, CommonInputRow2 row, String item) {
        EditVehicleBean bean = new EditVehicleBean();
        bean.setVehicleId(vehicleInfo.getVehicleId());
        bean.setTitle(title);
        bean.setItem(item);
        bean.setHint(row.getRighHint());
        bean.setContent(row.getRightText());
        return bean;
    }

    /**
     * Builds the same bean with a verifyType added; the plate editor passes 1 and the VIN editor
     * passes 0.
     */
    private Bundle buildEditBundleWithVerify(String title, CommonInputRow2 row, String item, int verifyType) {
        Bundle bundle = new Bundle();
        EditVehicleBean bean = buildVehicleBean(title, row, item);
        bean.setVerifyType(verifyType);
        bundle.putSerializable(EditVehicleBean.TAG, bean);
        return bundle;
    }

    /** 记录当前点击的行 */
    private void rememberClickedRow(View view) {
        // The cast assumes the clicked view is a CommonInputRow2.
        pendingRow = (CommonInputRow2) view;
    }

    @OnClick({R.id.row_car_plantNum, R.id.tv_truck_number})
    public void goInputVehiclePlantNum(View v) {
        rememberClickedRow(v);
        // Every single-field editor shares request code 102, so onActivityResult tells them apart
        // only through pendingRow.
        launchForResult(EditVehicleItemActivityCopy.class, buildEditBundleWithVerify("编辑车牌号", rowCarPlantNum, "licensePlate", 1), 102);
    }

    @OnClick(R.id.row_car_vin)
    public void goInputVehicleVin(View v) {
        rememberClickedRow(v);
        launchForResult(EditVehicleItemActivityCopy.class, buildEditBundleWithVerify("编辑车辆VIN", rowCarVin, "vin", 0), 102);
    }

    @OnClick(R.id.row_vehicle_engine_number)
    public void goInputVehicleEngineNumber(View v) {
        rememberClickedRow(v);
        launchForResult(EditVehicleItemActivityCopy.class, buildEditBundle("编辑发动机编号", rowVehicleEngineNumber, "engineNum")
                , 102);
    }

    @OnClick(R.id.row_vehicle_device_serial_number)
    public void goInputVehicleDeviceSerialNumber(View v) {
        rememberClickedRow(v);
        launchForResult(EditVehicleItemActivityCopy.class, buildEditBundle("编辑设备序列号", rowVehicleDeviceSerialNumber, "serialNum")
                , 102);
    }

    @OnClick(R.id.row_vehicle_type)
    public void selVehicleType(View v) {
        // showUsagePopup anchors to rowVehicleType itself rather than to the clicked view.
        showUsagePopup();
    }

    @OnClick(R.id.row_brand_series)
    public void selBrandSeries(View v) {
        showBrandPopup(v);
    }

    @OnClick(R.id.row_vehicle_sheath)
    public void selVehicleSheath(View v) {
        showVehicleTypePopup(v);
    }

    @OnClick(R.id.row_vehicle_modification_manufacturer)
    public void goInputVehicleModificationManufacturer(View v) {
        rememberClickedRow(v);
        launchForResult(EditVehicleItemActivityCopy.class, buildEditBundle("编辑改装厂商", rowVehicleModificationManufacturer, "modifiedFactory")
                , 102);
    }

    @OnClick(R.id.row_vehicel_affiliation_org)
    public void selOffiliationOrg(final View anchor) {
        // Only admins and creators get the confirm dialog. Its confirm button dismisses it and
        // opens the organisation list anchored to the clicked row; cancel just dismisses it.
        if (hasOrgPermission()) {
            final ConfirmDialog2 dialog = new ConfirmDialog2(this);
            dialog.setMessage("切换组织后需要重新选择负责司机");
            dialog.setConfirmTextColor(ContextCompat.getColor(UpdataVehicleActivityCopy.this, R.color.text_light_kumquat_color));
            dialog.setCancelTextColor(ContextCompat.getColor(UpdataVehicleActivityCopy.this, R.color.normal_black));
            dialog.setConfirmButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // anchor is declared final so this listener can capture it.
                    showOrgPopup(anchor);
                }
            });
            dialog.setCancelButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } else {
            showMessageDialog("您没有权限切换组织");
        }
    }

    /**
     * Used when required fields are missing. Confirming calls finishWithResult with -1 (the value
     * of RESULT_OK) and a null bundle, the same call a complete record gets, while cancel keeps
     * the screen open.
     */
    private void showUnsavedDialog(String content) {
        final ConfirmDialog2 dialog = new ConfirmDialog2(this);
        dialog.setHtmlMessage(content);
        dialog.setCancelTextColor(ContextCompat.getColor(UpdataVehicleActivityCopy.this, R.color.normal_black));
        dialog.setConfirmTextColor(ContextCompat.getColor(UpdataVehicleActivityCopy.this, R.color.text_light_kumquat_color));
        dialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setConfirmButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishWithResult(-1, (Bundle) null);
            }
        });
    }

    @OnClick(R.id.row_vehicle_driver)
    public void selVehicleDriver(View v) {
        displaySelOrgMembersPop(v);
    }

    @OnClick(R.id.row_remark)
    public void goInputRemark(View v) {
        rememberClickedRow(v);
        Bundle bundle = buildEditBundle("编辑备注", rowRemark, "remark");
        // The remark editor also gets the vehicle's remark picture list. It answers with request
        // code 119, bringing back both the text and the pictures.
        bundle.putStringArrayList("remarkPics", (ArrayList) vehicleInfo.getRemarkPics());
        launchForResult(EditVehicleRemarkActivityCopy.class, bundle, 119);
    }
    //</editor-fold>

    //<editor-fold desc="处理回调事件">
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image results are handled first. The checks below then act only on RESULT_OK (-1) for
        // the editor request codes 102, 119 and 136, and each reads extras from data, which must
        // therefore be non-null on success.
        handleActivityResult(requestCode, data);
        if (requestCode == 102 && resultCode == -1) {
            applyPendingText(data.getStringExtra("value_key"));
        }
        if (requestCode == 119 && resultCode == -1) {
            applyPendingText(data.getStringExtra("value_key"));
            // Remark text goes to the row, and the returned picture list goes into vehicleInfo.
            saveRemarkPics(data.getStringArrayListExtra("remark_pics_key"));
        }
        if (requestCode == 136 && resultCode == -1) {
            saveCdtSerial(data.getStringExtra(OperatingCDTActivityCopy.TAG));
        }
    }

    private void saveCdtSerial(String cdtSN) {
        setCdtSerialRow(cdtSN);
        // The serial is shown in its row and stored in vehicleInfo, which is passed again on the
        // next CDT edit.
        vehicleInfo.setCdtSerialNumber(cdtSN);
    }

    private void saveRemarkPics(List<String> urls) {
        vehicleInfo.setRemarkPics(urls);
    }

    private void applyPendingText(String content) {
        // pendingRow is cleared after use, so a result arriving without a fresh rememberClickedRow
        // before it would throw a NullPointerException.
        pendingRow.setRightText(content);
        pendingRow = null;
    }

    private void handleActivityResult(int requestCode, Intent data) {
        // Request codes 291 and 8738 belong to the image flow; any other code falls to the default
        // and does nothing here.
        switch (requestCode) {
            case 291:
                onPhotoTaken();
                break;
            case 8738:
                if (data == null) {
                    // data can be null, for example when the picker is cancelled; returning here
                    // keeps it away from Matisse.obtainResult.
                    return;
                }
                List<Uri> uris = Matisse.obtainResult(data);
                // Only the first picked URI is cropped, so the result list must hold at least one
                // entry.
                cropPickedImage(uris.get(0));
                break;
            default:
                break;
        }
    }

    private void onPhotoTaken() {
        List<File> photoFiles = new ArrayList<>();
        photoFiles.add(photoFile);
    }

    private void cropPickedImage(Uri sourceUri) {
        // Each crop gets a new file from App.createImageFile, which replaces the previous
        // photoFile reference.
        photoFile = App.createImageFile();
        ImageCropper.crop(this, sourceUri, photoFile, 200);
    }
    //</editor-fold>

    //<editor-fold desc="布局适配器（车辆类型/人员/组织/加载用途/品牌/系列）">
    private void initAdapters() {
        // Each adapter is built over the current list field, and later loads replace its data
        // through setData.
        createVehicleTypeAdapter();
        createMemberAdapter();
        createOrgAdapter();
        createOrgAdapter();// 所属组织
        createUsageAdapter();
        createBrandAdapter();
        createSeriesAdapter();
    }
    //<editor-fold desc="创建VehicleType Adapter">
    private void createVehicleTypeAdapter() {
        vehicleTypeAdapter = new CommonRecyclerAdapter<OrgVehicleTypeListBean>(this
                , R.layout.pop_bottom_item_layout, vehicleTypeList) {
            @Override
            public void convert(CommonViewHolder holder, final OrgVehicleTypeListBean item, int position) {
                // Rows show the type name; a tap applies it and then dismisses the shared popup.
                holder.setText2(R.id.tv_content, item.getTypeName());
                holder.findView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onVehicleTypeSelected(item);
                        popupHelper.dismiss();
                    }
                });
            }
        };
    }

    /**
     * The chosen name goes to the equipment-type row. Unlike usage and brand, nothing here is
     * written into vehicleInfo, so handleBackPress is unaffected.
     */
    private void onVehicleTypeSelected(OrgVehicleTypeListBean item) {
        Map<String, String> params = new HashMap<>();
        params.put(keyItem, "orgVehicleTypeId");
        params.put(keyValue, item.getUuid());
        setSheathRow(item.getTypeName());
    }

    private void showVehicleTypePopup(View v) {
        // An empty list shows a message and opens no popup.
        if (hasNoVehicleTypes()) {
            return;
        }
        popupHelper.setTitle("请选择装备类型");
        popupHelper.setAdapter(vehicleTypeAdapter);
        popupHelper.show(v);
    }

    private boolean hasNoVehicleTypes() {
        if (vehicleTypeList == null || vehicleTypeList.size() == 0) {
            showMessageDialog("您所在的组织暂无装备类型");
            return true;
        }
        return false;
    }
    //</editor-fold>

    //<editor-fold desc="创建Member Adapter">
    private void createMemberAdapter() {
        memberAdapter = new CommonRecyclerAdapter<OrgUserListBean>(this, R.layout.pop_bottom_item_layout, memberList) {
            @Override
            public void convert(CommonViewHolder holder, final OrgUserListBean item, int position) {
                String name = item.getName();
                // A member without a name is listed by phone number.
                holder.setText2(R.id.tv_content, TextUtils.isEmpty(name) ? item.getPhone() : name);
                holder.findView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onMemberSelected(item);
                        popupHelper.dismiss();
                    }
                });
            }
        };
    }

    private void onMemberSelected(OrgUserListBean item) {
        Map<String, String> params = new HashMap<>();
        params.put(keyItem, "mainUserId");
        params.put(keyValue, item.getUuid());
        // The row gets the member's name even when the list showed the phone, so a member with an
        // empty name leaves the driver row blank.
        setDriverRow(item.getName());
    }

    private boolean hasNoMembers() {
        return memberList == null || memberList.size() <= 0;
    }
    //</editor-fold>

    public void displaySelOrgMembersPop(View v) {
        // Unlike showUsagePopup, an empty member list shows a message instead of returning
        // silently.
        if (hasNoMembers()) {
            showMessageDialog("您所在的组织暂无可选成员");
            return;
        }
        popupHelper.setTitle("请选择司机");
        popupHelper.setAdapter(memberAdapter);
        popupHelper.show(v);
    }

    //<editor-fold desc="创建Org Adapter">
    private void createOrgAdapter() {// 创建所属组织适配器
        orgAdapter = new CommonRecyclerAdapter<ContactsBean>(this
                , R.layout.pop_bottom_item_layout, orgList) {
            @Override
            public void convert(CommonViewHolder holder, final ContactsBean item, int position) {
                holder.setText2(R.id.tv_content, item.getOrgName());
                holder.findView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup closes on any tap. Picking the organisation the vehicle
                        // already belongs to, compared by uuid against getOrgId, does nothing
                        // further.
                        popupHelper.dismiss();
                        if (!TextUtils.equals(vehicleInfo.getOrgId(), item.getUuid())) {
                            onOrgSelected(item);
                        }
                    }
                });
            }
        };
    }

    private void onOrgSelected(ContactsBean item) {
        clearDriver();//切换组织的时候 把清空后把司机改为空缺
    }

    private void clearDriver() {
        setDriverRow("");
    }

    private boolean hasNoOrgs() {
        return orgList == null || orgList.size() <= 0;
    }

    private void showOrgPopup(View v) {// 展示所属组织列表
        // Reached only through the confirm dialog in selOffiliationOrg, which itself requires
        // hasOrgPermission.
        if (hasNoOrgs()) {
            showMessageDialog("没有可切换的组织");
            return;
        }
        popupHelper.setTitle("请选择组织");
        popupHelper.setAdapter(orgAdapter);
        popupHelper.show(v);
    }
    //</editor-fold>

    //<editor-fold desc="加载Usage基础数据">
    private void loadUsageList() {
        // Reads the cached usage options from UserInfoStore and hands the new list to the adapter.
        usageList = UserInfoStore.getInstance().getUsageList();
        usageAdapter.setData(usageList);
    }
    //</editor-fold>

    //<editor-fold desc="加载Brand基础数据">
    private void loadBrandList() {
        // Called every time the brand popup opens, so the brand list is re-read from UserInfoStore
        // each time.
        brandList = UserInfoStore.getInstance().getBrandList();
        brandAdapter.setData(brandList);
    }
    //</editor-fold>

    //<editor-fold desc="加载Series基础数据">
    private void loadSeriesForBrand(String brandUuid) {
        // Series are looked up by brand uuid. The result replaces seriesList, which
        // showSeriesPopup then checks for emptiness.
        seriesList = UserInfoStore.getInstance().getVehicleList(brandUuid);
        seriesAdapter.setData(seriesList);
    }
    //</editor-fold>

    //<editor-fold desc="使用Usage适配器">
    private void createUsageAdapter() {
        usageAdapter = new CommonRecyclerAdapter<LmUsageListBean>(this, R.layout.pop_bottom_item_layout, usageList) {
            @Override
            public void convert(CommonViewHolder holder, final LmUsageListBean item, int position) {
                holder.setText2(R.id.tv_content, item.getDescription());
                holder.findView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupHelper.dismiss();
                        onUsageSelected(item);
                    }
                });
            }
        };
    }

    private void onUsageSelected(LmUsageListBean item) {
        Map<String, String> params = new HashMap<>();
        params.put(keyItem, "refIdLMUsage");
        params.put(keyValue, item.getUuid());
        setVehicleTypeRow(item.getDescription());
        // Storing the uuid matters, because handleBackPress treats an empty pidLMUsage as missing
        // required data.
        vehicleInfo.setPidLMUsage(item.getUuid());
        vehicleInfo.setPidLMUsageStr(item.getDescription());
    }

    private boolean hasNoUsages() {
        return usageList == null || usageList.size() <= 0;
    }

    private void showUsagePopup() {
        if (hasNoUsages()) {
            // An empty usage list makes the tap do nothing and shows no message.
            return;
        }
        popupHelper.setTitle("请选择车辆用途");
        popupHelper.setAdapter(usageAdapter);
        popupHelper.show(rowVehicleType);
    }
    //</editor-fold>

    //<editor-fold desc="使用Brand适配器">
    private void createBrandAdapter() {
        brandAdapter = new CommonRecyclerAdapter<LmBrandListBean>(this
                , R.layout.pop_bottom_item_layout, brandList) {
            @Override
            public void convert(CommonViewHolder holder, final LmBrandListBean item, int position) {
                holder.setText2(R.id.tv_content, item.getDescription());
                holder.findView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupHelper.dismiss();//隐藏改品牌选择框，在弹出下面的系列选择框
                        onBrandSelected(item);
                    }
                });
            }
        };
    }

    /**
     * Order matters here. First the row gets the brand name alone, then the series for that brand
     * are loaded, then showSeriesPopup runs, so onSeriesSelected appends to the brand name. For
     * example, brand X followed by series Y gives the row text X, two spaces, Y.
     */
    private void onBrandSelected(LmBrandListBean item) {
        Map<String, String> params = new HashMap<>();
        params.put(keyItem, "pidLMBrand");
        params.put(keyValue, item.getUuid());
        setBrandSeriesRow(item.getDescription());
        loadSeriesForBrand(item.getUuid());
        // This brand uuid is the second id handleBackPress checks as required.
        vehicleInfo.setPidLMBrand(item.getUuid());
        vehicleInfo.setPidLMBrandStr(item.getDescription());
        showSeriesPopup();
    }

    private void showBrandPopup(View v) {
        loadBrandList();
        popupHelper.setTitle("请选择车辆品牌");
        popupHelper.setAdapter(brandAdapter);
        popupHelper.show(v);
    }
    //</editor-fold>

    //<editor-fold desc="使用Series适配器">
    private void createSeriesAdapter() {
        seriesAdapter = new CommonRecyclerAdapter<LmVehicleListBean>(this
                , R.layout.pop_bottom_item_layout, seriesList) {
            @Override
            public void convert(CommonViewHolder holder, final LmVehicleListBean item, int position) {
                holder.setText2(R.id.tv_content, item.getDescription());
                holder.findView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupHelper.dismiss();
                        onSeriesSelected(item);
                    }
                });
            }
        };
    }

    /**
     * Appends to whatever the row shows, so it relies on onBrandSelected having just set the brand
     * name alone.
     */
    private void onSeriesSelected(LmVehicleListBean item) {
        Map<String, String> params = new HashMap<>();
        params.put(keyItem, "pidLMVehicle");
        params.put(keyValue, StringUtils.nullToEmpty(item.getUuid()));
        setBrandSeriesRow(rowBrandSeries.getRightText() + "  " + item.getDescription());
    }

    private boolean hasNoSeries() {
        return seriesList == null || seriesList.size() <= 0;
    }

    private void showSeriesPopup() {
        // When the brand has no series, a blank item is applied instead of a popup, so brand X
        // leaves the row as X followed by two spaces.
        if (hasNoSeries()) {
            final LmVehicleListBean item = new LmVehicleListBean();
            item.setUuid("");
            item.setDescription("");
            onSeriesSelected(item);
            return;
        }
        popupHelper.setTitle("请选择车辆系列");
        popupHelper.setAdapter(seriesAdapter);
        // Anchored to the brand row because this runs from a list callback that has no clicked
        // view.
        popupHelper.show(rowBrandSeries);
    }
    //</editor-fold>
    //</editor-fold>

    //<editor-fold desc="goBack">
    @Override
    public void goBack() {
        // The toolbar back action takes the same path as the system back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so leaving always goes through handleBackPress.
        handleBackPress();
    }

    private void handleBackPress() {
        // With no parsed vehicle there is nothing to check, so the page closes through finishPage.
        if (vehicleInfo == null) {
            finishPage();
        } else if (TextUtils.isEmpty(vehicleInfo.getPidLMUsage()) || TextUtils
                .isEmpty(vehicleInfo.getPidLMBrand())) {
            // Reached when either required id is empty. For example, with usage set but brand
            // empty the warning appears, and only its confirm button closes the screen.
            showUnsavedDialog("您未完善带<font color='red'>*</font>号的必填信息,该信息将影响车辆数据的正确解析,您确定退出");
        } else {
            // With both ids present, this calls finishWithResult with -1 and a null bundle,
            // without asking first.
            finishWithResult(-1, (Bundle) null);
        }
    }
    //</editor-fold>
}
