/*
 * Lets a technician review a maintenance order's vehicle, symptoms, photos and fault codes, write
 * a fault analysis and a repair plan, attach photos, and submit the result. handleArguments reads
 * a MaintenanceDetailBean from the intent and fills the read-only views. Fault codes are grouped
 * by system into flow layouts, and their chips open either a code list or one code's details.
 * Photos come from the camera after a permission check, are compressed, and are kept in imageFiles
 * next to the llayAddImgs previews. On submit the inputs are validated and any photos are uploaded
 * first. ProgramChatPresenter then submits the plan and reports back through showProcessChat or
 * showError.
 */
package com.wellador.org.ff.toolbox.repair;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.library.AutoFlowLayout;
import com.hyphenate.easeui.EaseConstant;
import com.wellador.org.ff.R;
import com.wellador.org.ff.image.ImageLoader;
import com.wellador.org.ff.base.activity.MvpActivity;
import com.wellador.org.ff.common.App;
import com.wellador.org.ff.common.ImageCompressor;
import com.wellador.org.ff.common.ToastUtils;
import com.wellador.org.ff.common.VehicleImageLoader;
import com.wellador.org.ff.common.util.CameraHelper;
import com.wellador.org.ff.common.util.DensityUtils;
import com.wellador.org.ff.common.util.PermissionHelper;
import com.wellador.org.ff.common.util.TextSpanUtils;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.view.ThreeImagesLinerLayout;
import com.wellador.org.ff.ease.ChatHelper;
import com.wellador.org.ff.http.api.callback.ImageUploadView;
import com.wellador.org.ff.http.api.upload.ImageUploadPresenter;
import com.wellador.org.ff.http.bean.ImgUrlInfo;
import com.wellador.org.ff.toolbox.faultcar.FaultCodeDetailsActivity;
import com.wellador.org.ff.toolbox.faultcar.SingleFaultCodeListActivity;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultCodeInfo;
import com.wellador.org.ff.toolbox.repair.bean.MaintainFaultCodInfoBean;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceDetailBean;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceProcessChatInfo;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceProgramBean;
import com.wellador.org.ff.toolbox.repair.presenter.ProgramChatPresenter;
import com.wellador.org.ff.toolbox.repair.view.ProcessChatView;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 技术员填写维修方案
 */

public class FillInTheMaintenancePlantActivity extends MvpActivity<ProgramChatPresenter> implements
        ThreeImagesLinerLayout.OnImgClickListener, ProcessChatView {

    @BindView(R.id.tv_pn)
    TextView tvPn;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_model_content)
    TextView tvModelContent;
    @BindView(R.id.tv_vin)
    TextView tvVin;
    @BindView(R.id.tv_vin_content)
    TextView tvVinContent;
    @BindView(R.id.tv_engine_num)
    TextView tvEngineNum;
    @BindView(R.id.tv_engine_num_content)
    TextView tvEngineNumContent;
    @BindView(R.id.tv_serial_number)
    TextView tvSerialNumber;
    @BindView(R.id.tv_serial_number_content)
    TextView tvSerialNumberContent;
    @BindView(R.id.tv_seq)
    TextView tvSeq;
    @BindView(R.id.tv_fault_phenomenon)
    TextView tvFaultPhenomenon;
    @BindView(R.id.llay_imgs)
    ThreeImagesLinerLayout llayImgs;
    @BindView(R.id.llay_fault_codes)
    LinearLayout llayFaultCodes;
    @BindView(R.id.edit_fault_analysis)
    EditText editFaultAnalysis;
    @BindView(R.id.edit_maintenance_plan)
    EditText editMaintenancePlan;
    @BindView(R.id.llay_add_imgs)
    ThreeImagesLinerLayout llayAddImgs;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_brand)
    TextView tvBrand;

    /**
     * Set once from the intent extras under the key "MaintenanceDetailinfo". Every display and
     * build method dereferences it, so it must be loaded before showDetail runs.
     */
    private MaintenanceDetailBean maintenanceDetail;
    /**
     * Compressed photos in the order they were added. Index i matches the i-th image in
     * llayAddImgs, and onImgDelete depends on that.
     */
    private List<File> imageFiles = new ArrayList<>();
    /**
     * Separate from the MVP presenter. Used only when photos must be uploaded before the plan is
     * submitted.
     */
    private ImageUploadPresenter fileUploader;

    @Override
    public ProgramChatPresenter createPresenter() {
        return new ProgramChatPresenter();
    }

    @Override
    public void handleArguments(Bundle bundle) {
        setTitleText("填写维修方案");
        fileUploader = new ImageUploadPresenter();

        // Order matters: loadDetailFromIntent must fill maintenanceDetail before showDetail reads
        // its fields.
        initImageSelector();
        loadDetailFromIntent();
        showDetail();
    }

    /**
     * Uses the order's own vehicle photo when there is one, otherwise an image chosen from the
     * brand description. Each optional text field either fills its content view or hides both its
     * label and content. An empty licence plate instead shows a grey placeholder.
     */
    private void showVehicleInfo() {
        if (!TextUtils.isEmpty(maintenanceDetail.getPhysicalPicPath())) {
            ImageLoader.getInstance().loadImage(maintenanceDetail.getPhysicalPicPath(), R.drawable.img_vehicle, imgHead, 4);
        } else {
            VehicleImageLoader.loadVehicleImage(maintenanceDetail.getBrandDescription(), imgHead, FillInTheMaintenancePlantActivity.this);
        }

        String licensePlate = maintenanceDetail.getLicensePlate(), vehicleVersion = maintenanceDetail.getVehicleVersion(),
                vin = maintenanceDetail.getVin(), engineNum = maintenanceDetail.getEngineNum(),
                serialNum = maintenanceDetail.getSerialNum();

        //车辆品牌
        String brandDescription = maintenanceDetail.getBrandDescription();
        if (!TextUtils.isEmpty(brandDescription)) {
            tvBrand.setText(brandDescription);
        } else {
            tvBrand.setVisibility(View.GONE);
        }

        //车牌号
        if (TextUtils.isEmpty(licensePlate)) {
            tvPn.setTextColor(ContextCompat.getColor(this, R.color.normal_gery_plus));
            tvPn.setText("未填写车牌号");
        } else {
            tvPn.setText(licensePlate);
        }

        //车辆型号
        if (TextUtils.isEmpty(vehicleVersion)) {
            tvModel.setVisibility(View.GONE);
            tvModelContent.setVisibility(View.GONE);
        } else {
            tvModelContent.setText(vehicleVersion);
        }

        //vin码
        if (TextUtils.isEmpty(vin)) {
            tvVin.setVisibility(View.GONE);
            tvVinContent.setVisibility(View.GONE);
        } else {
            tvVinContent.setText(vin);
        }

        //发动机号
        if (TextUtils.isEmpty(engineNum)) {
            tvEngineNum.setVisibility(View.GONE);
            tvEngineNumContent.setVisibility(View.GONE);
        } else {
            tvEngineNumContent.setText(engineNum);
        }

        if (TextUtils.isEmpty(serialNum)) {
            tvSerialNumber.setVisibility(View.GONE);
            tvSerialNumberContent.setVisibility(View.GONE);
        } else {
            tvSerialNumberContent.setText(serialNum);
        }
    }

    private void initImageSelector() {
        llayAddImgs.showUploadButton();
        llayAddImgs.setOnImgClickListener(this);
    }

    private void loadDetailFromIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            maintenanceDetail = (MaintenanceDetailBean) extras.getSerializable("MaintenanceDetailinfo");
        }
    }

    private void showDetail() {
        showVehicleInfo();

        tvSeq.setText("单号：" + StringUtils.nullToEmpty(maintenanceDetail.getSeq()));
        if (TextUtils.isEmpty(maintenanceDetail.getMalfunctionDescription())) {
            tvFaultPhenomenon.setTextColor(ContextCompat.getColor(this, R.color.normal_gery_plus));
            tvFaultPhenomenon.setText("未填写故障现象");
        } else {
            tvFaultPhenomenon.setText(StringUtils.nullToEmpty(maintenanceDetail.getMalfunctionDescription()));
        }
        // Greys the character range 0 to 5, which covers the five-character label, so the
        // engineer's name after it keeps the default colour.
        TextSpanUtils.setColoredText("方案工程师  " + App.getInstance().getUserInfo().getName(), tvName, ContextCompat.getColor(this
                , R.color.normal_gery_plus), 0, 5);

        List<String> spotPhotoList = maintenanceDetail.getSpotPhotoList();
        // Spot photos are shown read-only. With none, the whole image row is hidden.
        if (spotPhotoList != null && spotPhotoList.size() > 0) {
            for (String photPath : spotPhotoList) {
                llayImgs.addImage(photPath);
            }
        } else {
            llayImgs.setVisibility(View.GONE);
        }

        List<MaintainFaultCodInfoBean> faultCodeList = maintenanceDetail.getFaultCodeList();
        if (faultCodeList != null && faultCodeList.size() > 0) {
            // Groups codes by classified system name. For example, codes in systems A, B, A give
            // A→[1st, 3rd] and B→[2nd]. A HashMap accepts a null name as one group and does not
            // keep insertion order, so the groups can appear in any order.
            Map<String, List<MaintainFaultCodInfoBean>> faultCodeListMap = new HashMap<>();
            for (MaintainFaultCodInfoBean codInfoBean : faultCodeList) {
                if (faultCodeListMap.containsKey(codInfoBean.getClassifiedSystemName())) {
                    faultCodeListMap.get(codInfoBean.getClassifiedSystemName()).add(codInfoBean);
                } else {
                    List<MaintainFaultCodInfoBean> cur = new ArrayList<>();
                    cur.add(codInfoBean);
                    faultCodeListMap.put(codInfoBean.getClassifiedSystemName(), cur);
                }
            }

            int length = faultCodeListMap.keySet().size();
            int i = 0;
            for (String key : faultCodeListMap.keySet()) {
                View faultCodeGroup = createFaultCodeGroupView(faultCodeListMap.get(key),
                        key);
                // Only the last group added gets a 15dp bottom margin. Its inflated layout params
                // are replaced with wrap-content params that carry this margin.
                if (i == length - 1) {
                    LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layout.setMargins(0, 0, 0, DensityUtils.dp2px(this, 15.0F));
                    faultCodeGroup.setLayoutParams(layout);
                }
                llayFaultCodes.addView(faultCodeGroup);
                i++;
            }
        } else {
            // With no fault codes, a grey placeholder text with 15dp left and bottom margins is
            // shown in place of the groups.
            TextView textView = new TextView(this);
            textView.setText("没有故障信息");
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.setMargins(DensityUtils.dp2px(this, 15.0F), 0, 0, DensityUtils.dp2px(this, 15.0F));
            textView.setTextColor(ContextCompat.getColor(this, R.color.normal_gery_plus));
            textView.setLayoutParams(layout);
            llayFaultCodes.addView(textView);
        }
    }

    @OnClick(R.id.btn_confirm)
    public void onSubmitClick() {
        // The loading indicator shown here is hidden by showProcessChat, showError or
        // onUploadError, whichever one ends the submission.
        if (validateInput()) {
            showLoading("提交中");
            submitPlan();
        }
    }

    /**
     * Checks the analysis before the plan and stops at the first empty field, so only one message
     * shows at a time. TextUtils.isEmpty checks only length, so text made only of spaces passes.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(editFaultAnalysis.getText().toString())) {
            showMessageDialog("请填写故障分析");
            return false;
        }
        if (TextUtils.isEmpty(editMaintenancePlan.getText().toString())) {
            showMessageDialog("请填写维修方案");
            return false;
        }
        return true;
    }

    private void submitPlan() {
        // Without photos the plan goes straight to the presenter. With photos the upload must
        // finish first, so the returned URLs can be attached to the plan.
        if (imageFiles.size() == 0) {
            getPresenter().submitProgram(buildMaintenanceProgram());
        } else {
            fileUploader.upload("MAINTENANCE_DETAIL", imageFiles);
            fileUploader.attachView(new ImageUploadView() {
                @Override
                public void onImagesUploaded(List<ImgUrlInfo> urlInfoList) {
                    // The program is built when the upload finishes, so it holds the edit-text
                    // contents at that moment rather than at the time of the click.
                    MaintenanceProgramBean program = buildMaintenanceProgram();
                    // URLs are copied in the order they were returned. A null or empty result
                    // submits the plan with no picture list.
                    if (urlInfoList != null && urlInfoList.size() > 0) {
                        List<String> imgUrls = new ArrayList<>();
                        for (ImgUrlInfo urlInfo : urlInfoList) {
                            imgUrls.add(urlInfo.getUrl());
                        }
                        program.setSolutionPictureList(imgUrls);
                    }
                    getPresenter().submitProgram(program);
                }

                @Override
                public void onUploadError(String error) {
                    hideLoading();
                    showMessageDialog(error);
                }
            });
        }
    }

    private MaintenanceProgramBean buildMaintenanceProgram() {
        MaintenanceProgramBean bean = new MaintenanceProgramBean();
        // The seq links the plan to the order. The technician id and name come from the logged-in
        // user held by App.
        bean.setSeq(maintenanceDetail.getSeq());
        bean.setMalfunctionAnalysis(editFaultAnalysis.getText().toString());
        bean.setMaintenanceSolution(editMaintenancePlan.getText().toString());
        bean.setTechnicianId(App.getInstance().getUserInfo().getUuid());
        bean.setTechnicianName(App.getInstance().getUserInfo().getName());
        return bean;
    }

    /**
     * Inflates one titled group using llayFaultCodes for layout params but without attaching it,
     * so the caller adds it. Each chip shows the p_code, or if that is empty, spn and fmi joined
     * by a dash; spn 520 with fmi 3 shows "520-3".
     */
    public View createFaultCodeGroupView(final List<MaintainFaultCodInfoBean> faultCodes, String title) {
        View groupView = LayoutInflater.from(this).inflate(R.layout.layout_fault_flowlayout,
                llayFaultCodes, false);
        TextView tvTitle = groupView.findViewById(R.id.tv_text);
        final AutoFlowLayout flowLayout = groupView.findViewById(R.id.afl_cotent);
        tvTitle.setText(StringUtils.nullToEmpty(title));
        flowLayout.setAdapter(new com.example.library.FlowAdapter<MaintainFaultCodInfoBean>(faultCodes) {

            @Override
            public View getView(final int i) {
                View view = LayoutInflater.from(FillInTheMaintenancePlantActivity.this)
                        .inflate(R.layout.layout_fault_flowlayout_item, flowLayout, false);
                TextView itemText = view.findViewById(R.id.tv_item);

                final MaintainFaultCodInfoBean fault = faultCodes.get(i);
                itemText.setText(!TextUtils.isEmpty(fault.getP_code()) ? fault.getP_code() :
                        (StringUtils.toStringSafe(faultCodes.get(i).getSpn()) + "-" + faultCodes.get(i).getFmi()));
                itemText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // A code with both a display string and an error code opens the list of
                        // matching codes for this vehicle. Any other code opens that one code's
                        // details by uuid, flagged as old.
                        if (!TextUtils.isEmpty(faultCodes.get(i).getFaultCodeDisplay()) &&
                                !TextUtils.isEmpty(faultCodes.get(i).getErrorCode())) {
                            bundle.putString("vehicleId", maintenanceDetail.getVehicleId());
                            bundle.putString("errorCode", faultCodes.get(i).getErrorCode());
                            bundle.putString("faultCodeDisplay", faultCodes.get(i).getFaultCodeDisplay());
                            navigateWithBundle(SingleFaultCodeListActivity.class, bundle);
                        } else {
                            FaultCodeInfo faultCodeInfo = new FaultCodeInfo();
                            faultCodeInfo.setFaultCodeId(faultCodes.get(i).getUuid());
                            faultCodeInfo.setOld(true);

                            bundle.putSerializable("faultCode", faultCodeInfo);
                            navigateWithBundle(FaultCodeDetailsActivity.class ,bundle);
                        }
                    }
                });
                return view;
            }
        });
        return groupView;
    }

    private void requestPhotoPicker() {
        // The camera opens only from onGranted, after the storage and camera permissions have been
        // granted.
        PermissionHelper.create(this).requestStorageAndCameraPermissions(new PermissionHelper.Callback() {
            @Override
            public void onGranted() {
                CameraHelper.openCamera(FillInTheMaintenancePlantActivity.this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handlePickedImage(requestCode, data);
    }

    private void handlePickedImage(int requestCode, Intent data) {
        // Only results with request code 8738 are handled. A result with no data is ignored, and
        // only the first returned path is used.
        if (requestCode == 8738) {
            if (data == null) {
                return;
            }
            List<String> imagePaths = Matisse.obtainPathResult(data);
            String targetPath = imagePaths.get(0);
            compressAndAddImage(targetPath);
        }
    }

    private void compressAndAddImage(String imagePath) {
        // Compression completes through a callback. On success the file and its preview are added
        // together, keeping imageFiles and llayAddImgs index-aligned. On failure neither is added.
        ImageCompressor.compressImage(imagePath, this, new ImageCompressor.CompressCallback() {
            @Override
            public void onSuccess(File file) {
                imageFiles.add(file);
                llayAddImgs.addImageFromFile(file);
            }

            @Override
            public void onError(String error) {
                showMessageDialog("图片压缩失败");
            }
        });
    }

    @Override
    public void showProcessChat(MaintenanceProcessChatInfo processChatInfo) {
        hideLoading();
        // The repair-plan chat message is sent only when the process chat id differs from the
        // current user's chat user name.
        if (!TextUtils.equals(App.getInstance().getUserInfo().getEmUserName(), processChatInfo.getEmChatId())) {
            ChatHelper.getInstance().sendMessage2(ChatHelper.getInstance()
                            .createRepairPlanMessage(processChatInfo, processChatInfo.getEmChatId()),
                    EaseConstant.getChatType(processChatInfo.getEmChatType()));
        }

        // The activity finishes with RESULT_OK only when the success dialog is tapped, not when
        // submission succeeds.
        ToastUtils.showPromptDialog("提交成功", this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishWithResult(RESULT_OK, null);
            }
        });
    }

    @Override
    public void showError(String error) {
        hideLoading();
        showMessageDialog(error);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_fill_in_the_maintenance_plant;
    }

    @Override
    public void onItemClick(int i, View view) {
    }

    @Override
    public void onImgDelete(int i) {
        // Removes the file at the same position as the deleted preview, which works only while the
        // two lists are added to in step.
        imageFiles.remove(i);
    }

    @Override
    public void onUploadClick() {
        // The add button starts the permission check, which then opens the camera.
        requestPhotoPicker();
    }
}
