/*
 * Drives a screen where a maintainer completes a repair report for one vehicle. A serialized basis
 * bean from the launching intent fills the read-only vehicle and diagnosis sections. The user adds
 * supplements, work content, hours, cost, warranty months, parts and scene photos. On confirm,
 * work content is required; any compressed scene photos are uploaded first and their URLs
 * attached, then the built report goes to the ReportChatPresenter. Its success callback may send a
 * chat message and then finishes with RESULT_OK. Part rows sit in llayParts ahead of a fixed
 * trailing add-part row, and picFiles follows the scene picture strip by index.
 */
package com.wellador.org.ff.toolbox.repair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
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

import com.hyphenate.easeui.EaseConstant;
import com.wellador.org.ff.R;
import com.wellador.org.ff.image.ImageLoader;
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
import com.wellador.org.ff.common.view.ConfirmDialog2;
import com.wellador.org.ff.common.view.ThreeImagesLinerLayout;
import com.wellador.org.ff.common.view.dialog.SelPartDialog;
import com.wellador.org.ff.ease.ChatHelper;
import com.wellador.org.ff.http.api.callback.ImageUploadView;
import com.wellador.org.ff.http.api.upload.ImageUploadPresenter;
import com.wellador.org.ff.http.bean.ImgUrlInfo;
import com.wellador.org.ff.toolbox.repair.adapter.PartItemProvider;
import com.wellador.org.ff.toolbox.repair.bean.FillInTheMaintenanceReportBasisBean;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceProcessChatInfo;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceReportBean;
import com.wellador.org.ff.toolbox.repair.bean.PartBean;
import com.wellador.org.ff.toolbox.repair.bean.PartListBean;
import com.wellador.org.ff.toolbox.repair.presenter.ReportChatPresenter;
import com.wellador.org.ff.toolbox.repair.view.ProcessChatDetailView;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as the listener for the scene picture strip and as the view for the report presenter. The
 * click handlers and buildReportBean depend on reportBasis and timePopup, which handleArguments
 * sets up.
 */
public class FillInTheMaintenanceReportActivity extends MvpActivity implements ThreeImagesLinerLayout.OnImgClickListener, ProcessChatDetailView {

    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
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
    @BindView(R.id.tv_add_analysis)
    TextView tvAddAnalysis;
    @BindView(R.id.edit_add_fault_analysis)
    EditText editAddFaultAnalysis;
    @BindView(R.id.tv_maintenance_plan)
    TextView tvMaintenancePlan;
    @BindView(R.id.tv_add_plan)
    TextView tvAddPlan;
    @BindView(R.id.edit_add_maintenance_plan)
    EditText editAddMaintenancePlan;
    @BindView(R.id.llay_imgs)
    ThreeImagesLinerLayout llayImgs;
    @BindView(R.id.llay_scene_picture)
    ThreeImagesLinerLayout llayScenePicture;
    @BindView(R.id.llay_parts)
    LinearLayout llayParts;
    @BindView(R.id.edit_job_content)
    EditText editJobContent;
    @BindView(R.id.row_input_time)
    CommonInputRow3 rowInputTime;
    @BindView(R.id.row_input_cost)
    CommonInputRow3 rowInputCost;
    @BindView(R.id.row_sel_time)
    CommonNextTextRow rowSelTime;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Read from the intent extras in readIntentExtras. bindBasisInfo, bindReportInfo and
     * buildReportBean all read it without a null check, so the launching intent must carry it
     * under FillInTheMaintenanceReportBasisBean.TAG.
     */
    private FillInTheMaintenanceReportBasisBean reportBasis;

    private BottomPopup timePopup;
    /**
     * Compressed local photos waiting for upload. A file is appended only when compression
     * succeeds and removed by index in onImgDelete. An empty list makes submitReport skip the
     * upload step.
     */
    private List<File> picFiles = new ArrayList<>();
    private SelPartDialog selPartDialog;

    /**
     * Kept separate from the main presenter; used only when picFiles is non-empty at submit time.
     */
    private ImageUploadPresenter imageUploader;

    /**
     * submitReport later casts this presenter back to ReportChatPresenter, so newReportPresenter
     * must keep returning that type.
     */
    @Override
    public BasePresenter2 createPresenter() {
        return newReportPresenter();
    }

    public ReportChatPresenter newReportPresenter() {
        return new ReportChatPresenter();
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    /**
     * When there is pending input, builds a confirm dialog whose positive button calls the
     * superclass method directly. This bypasses this override, so the unsaved-input check does not
     * run again. With nothing entered, the screen closes at once.
     */
    @Override
    public void onBackPressed() {
        if (hasUnsavedInput()) {
            ConfirmDialog2 dialog = new ConfirmDialog2(this);
            dialog.setMessage("维修报告还未提交，是否确认退出？？");
            dialog.setMessageColor(ContextCompat.getColor(this, R.color.deep_gery_plus));
            dialog.setPositiveColor(ContextCompat.getColor(this, R.color.text_light_kumquat_color));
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
                    FillInTheMaintenanceReportActivity.super.onBackPressed();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returns true on the first non-empty text field, then falls back to child counts. Pictures in
     * llayImgs are not checked, because they come from the basis rather than the user.
     */
    private boolean hasUnsavedInput() {
        if (!TextUtils.isEmpty(editJobContent.getText().toString())) return true;
        if (!TextUtils.isEmpty(rowInputCost.getRightText())) return true;
        if (!TextUtils.isEmpty(rowInputTime.getRightText())) return true;
        if (!TextUtils.isEmpty(editAddFaultAnalysis.getText().toString())) return true;
        if (!TextUtils.isEmpty(editAddMaintenancePlan.getText().toString())) return true;
        // Both containers hold one fixed child (the add row) when nothing was added
        if (llayParts.getChildCount() != 1) return true;
        if (llayScenePicture.getChildCount() != 1) return true;

        return false;
    }

    @Override
    public void handleArguments(Bundle savedInstanceState) {
        imageUploader = new ImageUploadPresenter();
        // Must run before bindReportInfo, which reads the reportBasis set here.
        readIntentExtras();
        // Builds the popup once so onSelTime can show it on every tap.
        initTimePopup();
        setTitleText("填写维修报告");
        initScenePictures();
        bindReportInfo();
    }

    /**
     * Offers warranty choices from 0 to 12. Each item shows the number with the month suffix, and
     * a tap writes that same text into rowSelTime. buildReportBean strips the suffix again, so
     * tapping "3" sends a warranty of "3".
     */
    private void initTimePopup() {
        timePopup = BottomPopup.create(this);
        timePopup.setTitle("请选择保修期");
        timePopup.setAdapter(
                new CommonRecyclerAdapter<String>(this, R.layout.pop_bottom_item_layout, Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12")) {

                    @Override
                    public void convert(CommonViewHolder o, final String s, int position) {
                        o.setText2(R.id.tv_content, s + "个月");
                        o.findView(R.id.tv_content).setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                rowSelTime.setRightText(s + "个月");
                                timePopup.dismiss();
                            }
                        });
                    }
                }
        );
    }

    /**
     * With no extras, reportBasis stays null.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null)
            reportBasis = (FillInTheMaintenanceReportBasisBean) extras.getSerializable(FillInTheMaintenanceReportBasisBean.TAG);
    }

    /**
     * Uses the vehicle photo URL with a placeholder drawable when there is one, otherwise a
     * brand-based image. Each optional field hides both its label and its value when empty. An
     * empty plate instead shows grey placeholder text, so that row is never hidden.
     */
    private void bindBasisInfo() {
        if (!TextUtils.isEmpty(reportBasis.getPhysicalPicPath())) {
            ImageLoader.getInstance().loadImage(reportBasis.getPhysicalPicPath(), R.drawable.img_vehicle, imgHead, 4);
        } else {
            VehicleImageLoader.loadVehicleImage(reportBasis.getBrandDescription(), imgHead, this);
        }

        String pn = reportBasis.getLicensePlate();
        String version = reportBasis.getVehicleVersion();
        String vin = reportBasis.getVin();
        String engineNumber = reportBasis.getEngineNum();
        String serialNumber = reportBasis.getSerialNum();
        String brandDes = reportBasis.getBrandDescription();

        if (TextUtils.isEmpty(pn)) {
            tvPn.setTextColor(ContextCompat.getColor(this, R.color.normal_gery_plus));
            tvPn.setText("未填写车牌号");
        } else tvPn.setText(pn);

        if (!TextUtils.isEmpty(brandDes)) tvBrand.setText(brandDes);

        if (TextUtils.isEmpty(version)) {
            tvModel.setVisibility(View.GONE);
            tvModelContent.setVisibility(View.GONE);
        } else tvModelContent.setText(version);

        if (TextUtils.isEmpty(vin)) {
            tvVin.setVisibility(View.GONE);
            tvVinContent.setVisibility(View.GONE);
        } else tvVinContent.setText(vin);

        if (TextUtils.isEmpty(engineNumber)) {
            tvEngineNum.setVisibility(View.GONE);
            tvEngineNumContent.setVisibility(View.GONE);
        } else tvEngineNumContent.setText(engineNumber);

        if (TextUtils.isEmpty(serialNumber)) {
            tvSerialNumber.setVisibility(View.GONE);
            tvSerialNumberContent.setVisibility(View.GONE);
        } else tvSerialNumberContent.setText(serialNumber);
        // Decimal filters are set here, before the user can type, so both values reach
        // buildReportBean already limited in precision.
        rowInputCost.setEditFilters(new InputFilter[]{new TwoDecimalFilter()});
        rowInputTime.setEditFilters(new InputFilter[]{new OneDecimalFilter()});
    }

    /**
     * The vehicle section is bound first, then the diagnosis text; null strings become empty so
     * the TextViews never show "null".
     */
    private void bindReportInfo() {
        bindBasisInfo();
        tvSeq.setText(StringUtils.nullToEmpty(reportBasis.getSqe()));
        tvFaultAnalysis.setText(StringUtils.nullToEmpty(reportBasis.getMalfunctionAnalysis()));
        tvMaintenancePlan.setText(StringUtils.nullToEmpty(reportBasis.getMaintenanceSolution()));
        // A null or empty list hides the reference strip entirely. Otherwise the click listener is
        // set before the images are added, and each tap opens the viewer on the full list at the
        // tapped position.
        final List<String> pictures = reportBasis.getSolutionPictureList();
        if (pictures != null && pictures.size() > 0) {
            llayImgs.setImgItemClickListener(new ThreeImagesLinerLayout.OnImgItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    ImagePreviewHelper.openPhotoViewerByUrls(FillInTheMaintenanceReportActivity.this, position, (ArrayList<String>) pictures, view);
                }
            });
            for (String url : pictures) {
                llayImgs.addImage(url);
            }
        } else llayImgs.setVisibility(View.GONE);
    }

    /**
     * Shows the upload button and routes onUploadClick, onImgDelete and onItemClick back to this
     * activity.
     */
    private void initScenePictures() {
        llayScenePicture.showUploadButton();
        llayScenePicture.setOnImgClickListener(this);
    }

    /**
     * Hides the link after revealing the editor so it cannot be tapped again. An editor that is
     * never opened still supplies an empty string to buildReportBean.
     */
    @OnClick(R.id.tv_add_analysis)
    public void onAddFaultAnalysis() {
        editAddFaultAnalysis.setVisibility(View.VISIBLE);
        tvAddAnalysis.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_add_plan)
    public void onAddMaintenancePlan() {
        editAddMaintenancePlan.setVisibility(View.VISIBLE);
        tvAddPlan.setVisibility(View.GONE);
    }

    /**
     * The popup is anchored to the tapped row.
     */
    @OnClick(R.id.row_sel_time)
    public void onSelTime(View view) {
        timePopup.show(view);
    }

    /**
     * A new dialog is built on each tap. The listener reaches the dialog through the selPartDialog
     * field, which is assigned before show().
     */
    @OnClick(R.id.tv_add_part)
    public void onAddPart() {
        selPartDialog = new SelPartDialog.Builder(this)
                .setOnPartClickListener(
                        new PartItemProvider.OnPartClickListener() {
                            @Override
                            public void onPartClick(PartBean bean) {
                                selPartDialog.dismiss();
                                // For example, with one part already shown the count is 2, so the
                                // new row goes in at index 1, ahead of the add row.
                                int count = llayParts.getChildCount();
                                // Insert before the trailing add-part row
                                llayParts.addView(createPartView(bean), count - 1);
                            }
                        }
                )
                .build();
        selPartDialog.show();
    }

    /**
     * The loading indicator shown here is hidden by showError, onUploadError or showProcessChat,
     * depending on how submission ends.
     */
    @OnClick(R.id.btn_confirm)
    public void onBtnConfirm() {
        if (!validateInput()) return;
        showLoading("");
        submitReport();
    }

    /**
     * Work content is the only required field; hours, cost, warranty, parts and photos may be left
     * empty.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(editJobContent.getText().toString())) {
            showMessageDialog("请填工作内容");
            return false;
        }
        return true;
    }

    /**
     * Takes one of two paths: with no photos the report goes straight to the presenter; otherwise
     * the upload's result callback builds and submits it.
     */
    private void submitReport() {
        if (picFiles.size() == 0) {
            ((ReportChatPresenter) getPresenter()).submitReport(buildReportBean());
            return;
        }

        // When the callback delivers URLs, they are collected in the order returned. An empty or
        // null result still submits the report, just without pictures.
        imageUploader.upload("MAINTENANCE_DETAIL", picFiles);
        imageUploader.attachView(new ImageUploadView() {
            @Override
            public void onImagesUploaded(List<ImgUrlInfo> data) {
                MaintenanceReportBean bean = buildReportBean();
                if (data != null && data.size() > 0) {
                    List<String> photos = new ArrayList<>();
                    for (ImgUrlInfo photo : data) {
                        photos.add(photo.getUrl());
                    }
                    bean.setReportPictureList(photos);
                }
                ((ReportChatPresenter) getPresenter()).submitReport(bean);
            }

            // Upload failure ends the flow here, so the report is never submitted to the
            // presenter.
            @Override
            public void onUploadError(String msg) {
                hideLoading();
                showMessageDialog(msg);
            }
        });
    }

    /**
     * Values are copied as raw strings from the fields, with no parsing. The maintainer name and
     * id come from the app's current user info. The record ids come from the basis bean.
     */
    private MaintenanceReportBean buildReportBean() {
        MaintenanceReportBean bean = new MaintenanceReportBean();
        bean.setMaintainerName(App.getInstance().getUserInfo().getName());
        bean.setMaintainerId(App.getInstance().getUserInfo().getUuid());
        bean.setSeq(reportBasis.getSqe());
        bean.setDetailId(reportBasis.getDetailId());
        bean.setProgramId(reportBasis.getPlanId());
        bean.setMalfunctionAnalysisSupplement(editAddFaultAnalysis.getText().toString());
        bean.setMaintenanceSolutionSupplement(editAddMaintenancePlan.getText().toString());
        bean.setWorkContent(editJobContent.getText().toString());
        bean.setWorkHour(rowInputTime.getRightText());
        bean.setManHourFee(rowInputCost.getRightText());

        // An empty warranty row means the user never picked one, and "0" is sent in that case.
        if (TextUtils.isEmpty(rowSelTime.getRightText()))
            bean.setWarrantyPeriod("0");
        else
            bean.setWarrantyPeriod(rowSelTime.getRightText().replace("个月", ""));
        // For example, with two parts added childCount is 3, so rows 0 and 1 are read and row 2,
        // the add row, is skipped.
        int childCount = llayParts.getChildCount();
        // The last child of llayParts is the add-part row, not a part
        if (childCount > 1) {
            List<PartListBean> partList = new ArrayList<>();
            for (int i = 0; i < childCount - 1; i++) {
                PartListBean part = new PartListBean();
                View partView = llayParts.getChildAt(i);
                TextView tvName = partView.findViewById(R.id.tv_name);
                EditText editNumber = partView.findViewById(R.id.edit_number);
                EditText editCount = partView.findViewById(R.id.edit_count);
                EditText editPrice = partView.findViewById(R.id.edit_price);
                EditText editRemark = partView.findViewById(R.id.edit_remark);
                // createPartView stored the selected PartBean as a tag on tvName. It supplies the
                // ids that the row does not display.
                PartBean originBean = (PartBean) tvName.getTag();

                part.setAmount(editCount.getText().toString());
                part.setPartName(tvName.getText().toString());
                part.setRemark(editRemark.getText().toString());
                part.setUnitPrice(editPrice.getText().toString());
                part.setUuid(originBean.getUuid());
                part.setSysMaintainItemId(originBean.getSysMaintainItemId());
                part.setSysMaintainModuleId(originBean.getSysMaintainModuleId());
                part.setSerialNum(editNumber.getText().toString());
                partList.add(part);
            }
            bean.setPartList(partList);
        }
        return bean;
    }

    /**
     * Inflates without attaching to the parent so the caller can insert the row before the add
     * row. A preset serial number fills the number field and disables it against editing.
     */
    private View createPartView(PartBean bean) {
        View partView = LayoutInflater.from(this).inflate(R.layout.layout_maintenance_report_part, llayParts, false);
        TextView tvIndex = partView.findViewById(R.id.tv_index);
        TextView tvName = partView.findViewById(R.id.tv_name);
        TextView editNumber = partView.findViewById(R.id.edit_number);
        tvName.setText(bean.getItemName());
        if (!TextUtils.isEmpty(bean.getSerialNum())) {
            editNumber.setText(bean.getSerialNum());
            editNumber.setEnabled(false);
        }
        tvName.setTag(bean);
        final EditText editRemark = partView.findViewById(R.id.edit_remark);
        TextView tvRemark = partView.findViewById(R.id.tv_remark);
        tvRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editRemark.setVisibility(View.VISIBLE);
            }
        });
        // The tag holds the whole row, so the delete handler removes the row rather than just the
        // button.
        TextView tvDelete = partView.findViewById(R.id.tv_detele);
        tvDelete.setTag(partView);
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final ConfirmDialog2 dialog = new ConfirmDialog2(FillInTheMaintenanceReportActivity.this);
                dialog.setMessage("是否确认删除该零部件？");
                dialog.setMessageColor(ContextCompat.getColor(v.getContext(), R.color.deep_gery_plus));
                dialog.setPositiveColor(ContextCompat.getColor(v.getContext(), R.color.text_light_kumquat_color));
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // After removal, indexes are rebuilt so the numbering stays continuous,
                        // e.g. deleting part 1 of 3 relabels the others 1 and 2.
                        llayParts.removeView((View) v.getTag());
                        int count = llayParts.getChildCount();
                        // Renumber the remaining parts starting from 1
                        for (int i1 = 0; i1 < count - 1; i1++) {
                            TextView tvIndex = llayParts.getChildAt(i1).findViewById(R.id.tv_index);
                            tvIndex.setText((i1 + 1) + "");
                        }
                        dialog.dismiss();
                    }
                });
            }
        });
        // Set from the child count before insertion. With only the add row present the count is 1,
        // so the first part is labelled "1"; with two parts plus the add row it is labelled "3".
        tvIndex.setText(llayParts.getChildCount() + "");
        return partView;
    }

    /**
     * The camera opens only inside onGranted, so nothing starts unless both storage and camera
     * permissions are granted.
     */
    private void openPictureSource() {
        PermissionHelper.create(FillInTheMaintenanceReportActivity.this)
                .requestStorageAndCameraPermissions(new PermissionHelper.Callback() {
                    @Override
                    public void onGranted() {
                        CameraHelper.openCamera(FillInTheMaintenanceReportActivity.this);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass runs first, then the result is checked for pictures.
        super.onActivityResult(requestCode, resultCode, data);
        onPictureResult(requestCode, data);
    }

    /**
     * A null intent returns without change. Only the first returned path is used, so one picture
     * is added per result.
     */
    private void onPictureResult(int requestCode, Intent data) {
        // Result of the picture picker
        if (requestCode == 8738) {
            if (data == null) return;
            List<String> localPaths = Matisse.obtainPathResult(data);
            compressAndAddPicture(localPaths.get(0));
        }
    }

    /**
     * Success appends to picFiles and to the strip together, keeping their indexes aligned. On
     * error neither changes and only a message is shown.
     */
    private void compressAndAddPicture(String localPath) {
        ImageCompressor.compressImage(
                localPath, this,
                new ImageCompressor.CompressCallback() {
                    @Override
                    public void onSuccess(File file) {
                        picFiles.add(file);
                        llayScenePicture.addImageFromFile(file);
                    }

                    @Override
                    public void onError(String msg) {
                        showMessageDialog("图片压缩失败");
                    }
                }
        );
    }

    /**
     * Presenter success callback. Hides loading, then sends the repair-report chat message only
     * when the current user's chat name differs from the info's chat id. The prompt's button
     * finishes the screen with RESULT_OK and no extras.
     */
    @Override
    public void showProcessChat(MaintenanceProcessChatInfo info) {
        hideLoading();
        if (!TextUtils.equals(App.getInstance().getUserInfo().getEmUserName(), info.getEmChatId())) {
            ChatHelper.getInstance().sendMessage2(ChatHelper.getInstance().createProcessRepairReportMessage(info, info.getEmChatId()), EaseConstant.getChatType(info.getEmChatType()));
        }
        ToastUtils.showPromptDialog("维修完毕", this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishWithResult(Activity.RESULT_OK, (Bundle) null);
            }
        });
    }

    /**
     * Presenter failure leaves all input in place, so the user can retry the confirm.
     */
    @Override
    public void showError(String msg) {
        hideLoading();
        showMessageDialog(msg);
    }

    /**
     * The index comes from the scene strip and is used directly on picFiles.
     */
    @Override
    public void onImgDelete(int index) {
        picFiles.remove(index);
    }

    /**
     * Taps on scene pictures do nothing.
     */
    @Override
    public void onItemClick(int position, View view) {
    }

    /**
     * Starts the permission check, then the camera flow.
     */
    @Override
    public void onUploadClick() {
        openPictureSource();
    }

    /**
     * Supplies the layout that holds every view bound above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_fill_in_the_maintenance_report;
    }
}
