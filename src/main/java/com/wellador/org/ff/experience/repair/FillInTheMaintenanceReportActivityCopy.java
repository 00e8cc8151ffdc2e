/*
 * Shows a maintenance-report form for one vehicle. It displays the vehicle and the earlier fault
 * analysis and plan from a FillInTheMaintenanceReportBasisBean passed in the intent, and lets the
 * user add analysis, a plan, a warranty period, cost, hours and scene photos. Scene photos go
 * through a permission request, an image picker and compression, and then into both pictureFiles
 * and the photo row; deleting a photo from the row removes the matching file by index. The confirm
 * button only finishes the activity, while showProcessChat and showError are the presenter's
 * result callbacks.
 */
package com.wellador.org.ff.experience.repair;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.easeui.EaseConstant;
import com.wellador.org.ff.R;
import com.wellador.org.ff.base.activity.MvpActivity;
import com.wellador.org.ff.base.presenter.BasePresenter2;
import com.wellador.org.ff.common.App;
import com.wellador.org.ff.common.ImageCompressor;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.ToastUtils;
import com.wellador.org.ff.common.VehicleImageLoader;
import com.wellador.org.ff.common.adapter.CommonRecyclerAdapter;
import com.wellador.org.ff.common.adapter.CommonViewHolder;
import com.wellador.org.ff.common.filter.OneDecimalFilter;
import com.wellador.org.ff.common.filter.TwoDecimalFilter;
import com.wellador.org.ff.common.util.CameraHelper;
import com.wellador.org.ff.common.util.ImagePreviewHelper;
import com.wellador.org.ff.common.util.PermissionHelper;
import com.wellador.org.ff.common.view.BottomPopup;
import com.wellador.org.ff.common.view.CommonInputRow3;
import com.wellador.org.ff.common.view.CommonNextTextRow;
import com.wellador.org.ff.common.view.ConfirmDialog;
import com.wellador.org.ff.common.view.ConfirmDialog2;
import com.wellador.org.ff.common.view.ThreeImagesLinerLayout;
import com.wellador.org.ff.ease.ChatHelper;
import com.wellador.org.ff.http.api.upload.ImageUploadPresenter;
import com.wellador.org.ff.image.ImageLoaderManager;
import com.wellador.org.ff.toolbox.repair.bean.FillInTheMaintenanceReportBasisBean;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceProcessChatInfo;
import com.wellador.org.ff.toolbox.repair.presenter.ReportChatPresenter;
import com.wellador.org.ff.toolbox.repair.view.ProcessChatDetailView;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements OnImgClickListener to receive upload, delete and item events from the scene-photo
 * row, and ProcessChatDetailView to receive ReportChatPresenter results.
 */
public class FillInTheMaintenanceReportActivityCopy extends MvpActivity 
        implements ThreeImagesLinerLayout.OnImgClickListener, ProcessChatDetailView {

    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_pn)
    TextView tvPn;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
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
    @BindView(R.id.tv_fault_analysis)
    TextView tvFaultAnalysis;
    @BindView(R.id.tv_maintenance_plan)
    TextView tvMaintenancePlan;
    @BindView(R.id.llay_imgs)
    ThreeImagesLinerLayout llayImgs;
    @BindView(R.id.tv_add_analysis)
    TextView tvAddAnalysis;
    @BindView(R.id.edit_add_fault_analysis)
    EditText editAddFaultAnalysis;
    @BindView(R.id.tv_add_plan)
    TextView tvAddPlan;
    @BindView(R.id.edit_add_maintenance_plan)
    EditText editAddMaintenancePlan;
    @BindView(R.id.row_sel_time)
    CommonNextTextRow rowSelTime;
    @BindView(R.id.edit_job_content)
    EditText editJobContent;
    @BindView(R.id.row_input_cost)
    CommonInputRow3 rowInputCost;
    @BindView(R.id.row_input_time)
    CommonInputRow3 rowInputTime;
    @BindView(R.id.llay_parts)
    LinearLayout llayParts;
    @BindView(R.id.llay_scene_picture)
    ThreeImagesLinerLayout llayScenePicture;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Built once in initMaintenancePeriodPopup and shown by onSelTime, so it must be initialised
     * before the warranty row can be tapped.
     */
    private BottomPopup bottomPicker;
    private ImageUploadPresenter repairApi;
    private FillInTheMaintenanceReportBasisBean basisBean;
    /**
     * Holds the compressed scene photos in the order they were added to llayScenePicture;
     * onImgDelete removes by the row's index, so the two must stay in step.
     */
    private List<File> pictureFiles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_fill_in_the_maintenance_report;
    }

    @Override
    public BasePresenter2 createPresenter() {
        // MvpActivity receives its presenter from here; the concrete ReportChatPresenter reports
        // back through showProcessChat and showError.
        return createRepairPresenter();
    }

    public ReportChatPresenter createRepairPresenter() {
        return new ReportChatPresenter();
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // With anything entered, a ConfirmDialog2 is built whose positive button calls the
        // superclass directly, so this override's check is not run again. With nothing entered,
        // back proceeds at once.
        if (hasUnsavedContent()) {
            ConfirmDialog2 dialog = new ConfirmDialog2(this);
            dialog.setMessage("维修报告还未提交，是否确认退出？？");
            dialog.setPositiveTextColor(ContextCompat.getColor(this, R.color.deep_gery_plus));
            dialog.setNegativeTextColor(ContextCompat.getColor(this, R.color.text_light_kumquat_color));
            dialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // The qualified form is needed because a plain super inside the anonymous
                    // listener would refer to the listener's own superclass, not the activity's.
                    FillInTheMaintenanceReportActivityCopy.super.onBackPressed();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    private boolean hasUnsavedContent() {
        // Checks run in order and return at the first hit; for example, with only a cost typed,
        // the result is true at the second check and the later fields are never read.
        if (!TextUtils.isEmpty(editJobContent.getText().toString()))
            return true;
        if (!TextUtils.isEmpty(rowInputCost.getRightText()))
            return true;
        if (!TextUtils.isEmpty(rowInputTime.getRightText()))
            return true;
        if (!TextUtils.isEmpty(editAddFaultAnalysis.getText().toString()))
            return true;
        if (!TextUtils.isEmpty(editAddMaintenancePlan.getText().toString()))
            return true;
        //只有一个子view时，说明列表中没有添加过
        if (llayParts.getChildCount() != 1)
            return true;
        // The same single-child rule applies to the scene-photo row: any child count other than
        // one counts as unsaved content.
        if (llayScenePicture.getChildCount() != 1)
            return true;
        return false;
    }

    @Override
    public void handleArguments(Bundle args) {
        repairApi = new ImageUploadPresenter();
        // Must run before showReportContent, which calls showVehicleInfo; both read basisBean
        // getters without a null check, so the intent has to carry the bean under
        // FillInTheMaintenanceReportBasisBean.TAG.
        readBasisFromIntent();
        initMaintenancePeriodPopup();
        setTitleText("填写维修报告");
        initScenePictures();
        showReportContent();
    }

    private void initMaintenancePeriodPopup() {
        bottomPicker = BottomPopup.create(this);
        bottomPicker.setTitle("请选择保修期");
        // There are thirteen fixed choices from 0 to 12, and each row shows its number followed by
        // the month suffix.
        bottomPicker.setAdapter(new CommonRecyclerAdapter<String>(this,
                R.layout.pop_bottom_item_layout,
                Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12")) {
            @Override
            public void convert(CommonViewHolder holder, final String item, int position) {
                holder.setText2(R.id.tv_content, item + "个月");
                holder.findView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping an item copies its label to the warranty row (choosing "3" sets
                        // the row to "3个月") and closes the popup; the choice is kept only as the
                        // row's text.
                        rowSelTime.setRightText(item + "个月");
                        bottomPicker.dismiss();
                    }
                });
            }
        });
    }

    private void readBasisFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras, basisBean stays null.
            basisBean = (FillInTheMaintenanceReportBasisBean) bundle.getSerializable(FillInTheMaintenanceReportBasisBean.TAG);
        }
    }

    private void showVehicleInfo() {
        // A stored picture path takes priority; otherwise VehicleImageLoader picks the image from
        // the brand description.
        if (!TextUtils.isEmpty(basisBean.getPhysicalPicPath())) {
            ImageLoaderManager.getInstance().loadImage(basisBean.getPhysicalPicPath(),
                    R.drawable.img_vehicle, imgHead, 4);
        } else {
            VehicleImageLoader.loadVehicleImage(basisBean.getBrandDescription(), imgHead, this);
        }

        String plate = basisBean.getLicensePlate();
        String model = basisBean.getVehicleVersion();
        String vin = basisBean.getVin();
        String engineNum = basisBean.getEngineNum();
        String serialNum = basisBean.getSerialNum();
        String brand = basisBean.getBrandDescription();

        // A missing plate is shown as grey placeholder text instead of being hidden, unlike the
        // optional fields below.
        if (TextUtils.isEmpty(plate)) {
            tvPn.setTextColor(ContextCompat.getColor(this, R.color.normal_gery_plus));
            tvPn.setText("未填写车牌号");
        } else {
            tvPn.setText(plate);
        }

        if (!TextUtils.isEmpty(brand)) {
            tvBrand.setText(brand);
        }

        if (TextUtils.isEmpty(model)) {
            // Each optional field hides both its label and its value view when empty, so no label
            // is left standing without a value.
            tvModel.setVisibility(View.GONE);
            tvModelContent.setVisibility(View.GONE);
        } else {
            tvModelContent.setText(model);
        }
        if (TextUtils.isEmpty(vin)) {
            tvVin.setVisibility(View.GONE);
            tvVinContent.setVisibility(View.GONE);
        } else {
            tvVinContent.setText(vin);
        }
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

        //工时和金额限制
        rowInputCost.setEditFilters(new InputFilter[]{new TwoDecimalFilter()});
        rowInputTime.setEditFilters(new InputFilter[]{new OneDecimalFilter()});
    }

    private void showReportContent() {
        showVehicleInfo();
        // nullToEmpty keeps null bean values from reaching setText.
        tvSeq.setText(StringUtils.nullToEmpty(basisBean.getSqe()));
        tvFaultAnalysis.setText(StringUtils.nullToEmpty(basisBean.getMalfunctionAnalysis()));
        tvMaintenancePlan.setText(StringUtils.nullToEmpty(basisBean.getMaintenanceSolution()));
        // Captured final for the click listener; showPreview receives it cast to ArrayList, so the
        // bean must supply an ArrayList for the cast to succeed when a picture is tapped.
        final List<String> solutionPictures = basisBean.getSolutionPictureList();

        // A null or empty list hides the whole row instead of leaving empty slots.
        if (solutionPictures != null && solutionPictures.size() > 0) {
            llayImgs.setImgItemClickListener(new ThreeImagesLinerLayout.OnImgItemClickListener() {
                @Override
                public void onItemClick(int i, View view) {
                    ImagePreviewHelper.showPreview(FillInTheMaintenanceReportActivityCopy.this,
                            i, (ArrayList<String>) solutionPictures, view);
                }
            });
            for (String path : solutionPictures) {
                llayImgs.addImage(path);
            }
        } else {
            llayImgs.setVisibility(View.GONE);
        }
    }

    private void initScenePictures() {
        // The row starts with its upload button. Taps on it arrive in onUploadClick, and removals
        // arrive in onImgDelete.
        llayScenePicture.showUploadButton();
        llayScenePicture.setOnImgClickListener(this);
    }

    @OnClick(R.id.tv_add_analysis)
    public void onAddFaultAnalysis() {
        // Reveals the extra field and hides its trigger text, so each extra field can be opened
        // once and is never closed again from here.
        editAddFaultAnalysis.setVisibility(View.VISIBLE);
        tvAddAnalysis.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_add_plan)
    public void onAddMaintenancePlan() {
        editAddMaintenancePlan.setVisibility(View.VISIBLE);
        tvAddPlan.setVisibility(View.GONE);
    }

    @OnClick(R.id.row_sel_time)
    public void onSelTime(View view) {
        bottomPicker.show(view);
    }

    @OnClick(R.id.tv_add_part)
    public void onAddPart() {
        // Adding parts only shows a message, so this class never adds children to llayParts.
        new ConfirmDialog(this).showMessage("请到正式版体验");
    }

    @OnClick(R.id.btn_confirm)
    public void onBtnConfirm() {
        // Confirming only closes the screen; nothing entered in the form is read here.
        finish();
    }

    private void requestStoragePermission() {
        // The image picker opens only from onGranted, so a refused permission leaves the form
        // unchanged.
        PermissionHelper.create(this).requestStorageAndCameraPermissions(
                new PermissionHelper.Callback() {
                    @Override
                    public void onGranted() {
                        CameraHelper.selectImage(FillInTheMaintenanceReportActivityCopy.this);
                    }
                }
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not passed on, so a picker result is recognised only by its request
        // code and non-null data.
        handleImagePickResult(requestCode, data);
    }

    private void handleImagePickResult(int requestCode, Intent data) {
        switch (requestCode) {
            // Only request code 8738 is handled; any other code falls through the switch with no
            // effect.
            case 8738:
                if (data == null) {
                    return;
                }
                List<String> imgPathList = Matisse.obtainPathResult(data);
                // Only the first returned path is used, so picking several images adds just one
                // photo.
                compressAndAddImage(imgPathList.get(0));
                break;
        }
    }

    private void compressAndAddImage(String path) {
        // Compression reports through a callback. On success the file goes into pictureFiles and
        // the row in the same order, which keeps the indexes used by onImgDelete aligned.
        ImageCompressor.compressImage(path, this, new ImageCompressor.CompressCallback() {
            @Override
            public void onSuccess(File file) {
                pictureFiles.add(file);
                llayScenePicture.addImageFromFile(file);
            }

            @Override
            public void onError(String msg) {
                // On failure, nothing is added to either the list or the row, so they stay in
                // step.
                showOneButtonDialog("图片压缩失败");
            }
        });
    }

    @Override
    public void showProcessChat(MaintenanceProcessChatInfo maintenanceProcessChatInfo) {
        // Both presenter callbacks dismiss the loading indicator before showing their result.
        dismissLoading();

        //如果不是自己的聊天，发送环信消息
        if (!TextUtils.equals(App.getInstance().getUserInfo().getEmUserName(), maintenanceProcessChatInfo.getEmChatId())) {
            // The message is built for, and sent to, the chat's own id, with the chat type mapped
            // by EaseConstant from the info's type value.
            ChatHelper.getInstance().sendMessage2(
                    ChatHelper.getInstance().createProcessRepairReportMessage(maintenanceProcessChatInfo, maintenanceProcessChatInfo.getEmChatId()),
                    EaseConstant.getChatType(maintenanceProcessChatInfo.getEmChatType()));
        }

        ToastUtils.showPromptDialog("维修完毕", this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the prompt finishes with RESULT_OK and no extras, so the caller learns
                // only that the report went through.
                finishWithResult(RESULT_OK, (Bundle) null);
            }
        });
    }

    @Override
    public void showError(String errorMessage) {
        dismissLoading();
        showOneButtonDialog(errorMessage);
    }

    @Override
    public void onImgDelete(int index) {
        // The index comes from the photo row; because both lists grow together, removing the same
        // position drops the matching compressed file.
        pictureFiles.remove(index);
    }

    @Override
    public void onUploadClick() {
        requestStoragePermission();
    }

    /**
     * Taps on single scene photos are ignored here; previews are wired only for the
     * solution-pictures row in showReportContent.
     */
    @Override
    public void onItemClick(int position, View view) {

    }
}
