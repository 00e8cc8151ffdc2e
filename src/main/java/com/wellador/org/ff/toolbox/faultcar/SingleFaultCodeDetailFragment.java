/*
 * Shows the details of one fault code and lets the user add electrical and installation-position
 * pictures to it. The detail comes from fragment arguments set by newInstance or later from
 * setDetail, and bindDetail writes it into the text views and splits its pictures into two URL
 * lists shown in two image rows with maximum sizes of 2 and 3. Tapping a row's add button asks for
 * storage and camera permissions and starts an image picker with request code 819 or 1092.
 * onActivityResult maps that code to an upload type and a picture type, then the picked files are
 * compressed and handed to ImageUploadPresenter. When the upload reports back, the first returned
 * URL is saved to the fault code through FaultPicAddApi and then appended to the matching list and
 * row.
 */
package com.wellador.org.ff.toolbox.faultcar;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.wellador.org.ff.R;
import com.wellador.org.ff.base.fragment.BaseFragment;
import com.wellador.org.ff.common.ImageCompressor;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.util.CameraHelper;
import com.wellador.org.ff.common.util.ImagePreviewHelper;
import com.wellador.org.ff.common.util.PermissionHelper;
import com.wellador.org.ff.common.view.FaultCodeImagesLinerLayout;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.FaultPicAddApi;
import com.wellador.org.ff.http.api.callback.ImageUploadView;
import com.wellador.org.ff.http.api.upload.ImageUploadPresenter;
import com.wellador.org.ff.http.bean.ImgUrlInfo;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultCodeDetail;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleFaultCodeDetailFragment extends BaseFragment implements ImageUploadView {

    @BindView(R.id.tv_ex_must)
    TextView tvExMust;
    @BindView(R.id.tv_part)
    TextView tvPart;
    @BindView(R.id.tv_problem)
    TextView tvProblem;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_method)
    TextView tvMethod;
    @BindView(R.id.llay_electrical_imgs)
    FaultCodeImagesLinerLayout llayElectricalImgs;
    @BindView(R.id.llay_install1_imgs)
    FaultCodeImagesLinerLayout llayInstallImgs;
    @BindView(R.id.tv_single_fault_code_list_describe)
    TextView tvSingleFaultCodeListDescribe;
    @BindView(R.id.tv_single_fault_code_list_system)
    TextView tvSingleFaultCodeListSystem;
    @BindView(R.id.tv_single_fault_code_list_modle)
    TextView tvSingleFaultCodeListModle;
    @BindView(R.id.llay_fault_code_item)
    LinearLayout llayFaultCodeItem;
    /**
     * The detail being shown; uploadImages needs its uuid before any picture can be attached.
     */
    private FaultCodeDetail faultCodeDetail;
    private List<FaultCodeDetail.FaultPicsBean> faultPics;
    /**
     * These lists back the image previews, so their order is the order of the images in each row.
     */
    private List<String> electricImgUrls = new ArrayList<>(2);
    private List<String> installImgUrls = new ArrayList<>(3);
    private ImageUploadPresenter uploadPresenter;
    private int selectedPos = -1;
    /**
     * Compressed files waiting for upload; emptied after each upload result, whether success or
     * failure.
     */
    List<File> uploadFiles = new ArrayList<>();
    /**
     * uploadType and picType are set together in onActivityResult and read again when the upload
     * and the save return.
     */
    private String uploadType;
    private String picType;

    public static SingleFaultCodeDetailFragment newInstance(FaultCodeDetail detail) {
        SingleFaultCodeDetailFragment fragment = new SingleFaultCodeDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("faultCodeDetail", detail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, faultCodeDetail stays null until setDetail is called.
        if (getArguments() != null) {
            faultCodeDetail = (FaultCodeDetail) getArguments().getSerializable("faultCodeDetail");
        }
    }


    public void setDetail(FaultCodeDetail detail) {
        // Used by SingleFaultCodeListActivity to show a new code in a fragment already added; it
        // rebinds at once, so the views must already be bound.
        faultCodeDetail = detail;
        bindDetail(faultCodeDetail);
    }

    @Override
    protected void initViews() {
        // The presenter is attached before any picture can be picked, since upload results come
        // back through this view.
        uploadPresenter = new ImageUploadPresenter();
        uploadPresenter.attachView(this);
        bindDetail(faultCodeDetail);
    }

    private void bindDetail(FaultCodeDetail detail) {
        String NoMessage = "暂无相关信息";
        // With no detail, only the four text sections show the placeholder; the header lines and
        // image rows are left as they are.
        if (detail == null) {
            tvPart.setText(NoMessage);
            tvProblem.setText(NoMessage);
            tvReason.setText(NoMessage);
            tvMethod.setText(NoMessage);
        } else {
            tvSingleFaultCodeListDescribe.setCompoundDrawablesWithIntrinsicBounds(getPriorityIcon(detail.getPriority(), getContext()), null, null, null);
            tvSingleFaultCodeListDescribe.setCompoundDrawablePadding(5);
            tvSingleFaultCodeListDescribe.setText(StringUtils.nullToEmpty(detail.getDescription_ch()));
            tvSingleFaultCodeListModle.setText("类别: " + StringUtils.nullToEmpty(detail.getLmEcuVerName()));
            tvSingleFaultCodeListSystem.setText("系统: " + StringUtils.nullToEmpty(detail.getClassifiedSystemName()));
            String part = StringUtils.nullToEmpty(detail.getRelevant_module_ch());
            // Each of the four sections shows the placeholder when its field is null or empty.
            if (part.isEmpty()) {
                part = NoMessage;
            }
            tvPart.setText(part);
            String problem = StringUtils.nullToEmpty(detail.getRaised_problem_ch());
            if (problem.isEmpty()) {
                problem = NoMessage;
            }
            tvProblem.setText(problem);
            String reason = StringUtils.nullToEmpty(detail.getErr_reason_ch());
            if (reason.isEmpty()) {
                reason = NoMessage;
            }
            tvReason.setText(reason);
            String method = StringUtils.nullToEmpty(detail.getSolution_ch());
            if (method.isEmpty()) {
                method = NoMessage;
            }
            tvMethod.setText(method);

            // Only the types "electric" and "inst_pos" are kept, and others are ignored. The lists
            // and image rows are cleared first, so binding again replaces them.
            electricImgUrls.clear();
            installImgUrls.clear();
            llayElectricalImgs.removeAllViews();
            llayInstallImgs.removeAllViews();
            faultPics = detail.getFaultPics();
            if (faultPics != null && faultPics.size() > 0) {
                for (FaultCodeDetail.FaultPicsBean bean : faultPics) {
                    if (TextUtils.equals(bean.getFaultPicType(), "electric")) {
                        electricImgUrls.add(bean.getPicPath());
                    } else if (TextUtils.equals(bean.getFaultPicType(), "inst_pos")) {
                        installImgUrls.add(bean.getPicPath());
                    }
                }
            }
            // Both rows are rebuilt from the freshly filled lists.
            bindElectricImages();
            bindInstallImages();
        }
    }

    private Drawable getPriorityIcon(int priority, Context context) {
        // Priorities 1 to 5 each have their own icon; any other value, for example 0 or 7, falls
        // through the switch to the priority 3 icon.
        switch (priority) {
            case 1:
                return ContextCompat.getDrawable(context, R.drawable.priority_1_icon);
            case 2:
                return ContextCompat.getDrawable(context, R.drawable.priority_2_icon);
            case 3:
                return ContextCompat.getDrawable(context, R.drawable.priority_3_icon);
            case 4:
                return ContextCompat.getDrawable(context, R.drawable.priority_4_icon);
            case 5:
                return ContextCompat.getDrawable(context, R.drawable.priority_5_icon);

        }
        return ContextCompat.getDrawable(context, R.drawable.priority_3_icon);
    }

    private void bindElectricImages() {
        // With a maximum of 2: no URLs shows only the add button; one URL adds that image and then
        // the add button once i reaches 1; two URLs fill the row with no add button; any URLs past
        // the second are not shown.
        int maxElectricImageCount = 2;
        int urlCount = electricImgUrls.size();
        llayElectricalImgs.setMaxSize(maxElectricImageCount);
        if (urlCount == 0) {
            llayElectricalImgs.showAddButton();
        } else {
            for (int i = 0; i < maxElectricImageCount; i++) {
                if (i >= urlCount) {
                    llayElectricalImgs.showAddButton();
                    break;
                }
                String location = electricImgUrls.get(i);
                llayElectricalImgs.addImage(location);
            }
        }
        // Add picks one image with request code 819, which onActivityResult maps to electrical
        // uploads; tapping an image previews the whole electrical list from that position.
        llayElectricalImgs.setImgItemClickListener(new FaultCodeImagesLinerLayout.OnImageClickListener() {
            @Override
            public void onAddClick() {
                PermissionHelper.create(getActivity())
                        .requestStorageAndCameraPermissions(new PermissionHelper.Callback() {
                            @Override
                            public void onGranted() {
                                // 819: request code for electrical images
                                CameraHelper.pickImages(getActivity(), 1,
                                        true, 819);
                            }
                        });
            }

            @Override
            public void onImageClick(int position, View imgView) {
                ImagePreviewHelper.openPhotoViewerByUrls(getActivity(), position, (ArrayList<String>) electricImgUrls, imgView);
            }
        });
    }


    private void bindInstallImages() {
        // Same rule as the electrical row but with a maximum of 3: for two URLs both are added and
        // the add button follows at i = 2.
        int maxInstallImageCount = 3;
        int urlCount = installImgUrls.size();
        llayInstallImgs.setMaxSize(maxInstallImageCount);
        if (urlCount == 0) {
            llayInstallImgs.showAddButton();
        } else {
            for (int i = 0; i < maxInstallImageCount; i++) {
                if (i >= urlCount) {
                    llayInstallImgs.showAddButton();
                    break;
                }
                String location = installImgUrls.get(i);
                llayInstallImgs.addImage(location);
            }
        }
        // Tapping an image previews installImgUrls from that position; add picks one image with
        // request code 1092.
        llayInstallImgs.setImgItemClickListener(new FaultCodeImagesLinerLayout.OnImageClickListener() {
            @Override
            public void onImageClick(int position, View imgView) {
                ImagePreviewHelper.openPhotoViewerByUrls(getActivity(), position, (ArrayList<String>) installImgUrls, imgView);
            }

            @Override
            public void onAddClick() {
                PermissionHelper.create(getActivity())
                        .requestStorageAndCameraPermissions(new PermissionHelper.Callback() {
                            @Override
                            public void onGranted() {
                                // 1092: request code for installation position images
                                CameraHelper.pickImages(getActivity(), 1,
                                        true, 1092);
                            }
                        });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code sets its matching upload type and picture type before uploading; a
        // result with null data is ignored.
        if (requestCode == 819 && data != null) {
            uploadType = "FAULTCODE_ELECTRIC";
            picType = "electric";
            uploadImages(Matisse.obtainPathResult(data));
        }
        if (requestCode == 1092 && data != null) {
            uploadType = "FAULTCODE_INST_POS";
            picType = "inst_pos";
            uploadImages(Matisse.obtainPathResult(data));
        }

    }

    /**
     * Nothing is uploaded for a code without a uuid, because the saved picture has to point at it.
     */
    private void uploadImages(final List<String> strings) {
        if (faultCodeDetail.getUuid() == null) {
            showMessageDialog("该故障码还未完善，暂不可编辑");
            return;
        }
        // An empty selection does nothing, so no loading indicator is shown.
        if (strings.size() > 0) {
            ImageCompressor.compressImages(strings, getContext(), new ImageCompressor.CompressListener() {
                @Override
                public void onStart() {
                    showLoading("上传图片");
                }

                @Override
                public void onSuccess(File file) {
                    // Each compressed file joins the pending list, and the whole pending list is
                    // sent for upload.
                    uploadFiles.add(file);
                    uploadPresenter.upload(uploadType, uploadFiles);

                }

                @Override
                public void onError(Throwable e) {
                    // A compression error ends the loading state and shows the error's message.
                    hideLoading();
                    showMessageDialog(e.getMessage());
                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    @Override
    public void onImagesUploaded(List<ImgUrlInfo> imgUrls) {
        // Pending files are dropped first, so the next upload starts from an empty list.
        uploadFiles.clear();
        hideLoading();
        // Only the first returned URL is saved to the code (as picType) and then shown. It goes to
        // whichever category uploadType names.
        final String url = imgUrls.get(0).getUrl();
        // The save request names the URL, the fault code's uuid and the picture type chosen in
        // onActivityResult.
        Map<String, Object> map = new HashMap<>();
        map.put("picPath", url);
        map.put("pidFaultCode", faultCodeDetail.getUuid());
        map.put("faultPicType", picType);
        RetrofitClient.createService(FaultPicAddApi.class)
                .addPicPath(map)
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<FaultCodeDetail.FaultPicsBean>() {
                    @Override
                    protected void handleData(FaultCodeDetail.FaultPicsBean data) {
                        // The URL is added only after the save succeeds, to the list and row of
                        // the same category, which keeps preview positions in step with the row.
                        if (TextUtils.equals(uploadType, "FAULTCODE_INST_POS")) {
                            installImgUrls.add(url);
                            llayInstallImgs.addImage(url);
                        } else {
                            electricImgUrls.add(url);
                            llayElectricalImgs.addImage(url);
                        }
                    }

                    @Override
                    protected void handleError(String msg) {
                        // A failed save shows the server message and leaves the lists and rows
                        // unchanged.
                        showMessageDialog(msg);
                    }

                    @Override
                    protected void handleSubscribe(io.reactivex.disposables.Disposable d) {

                    }
                });
    }

    @Override
    public void onUploadError(String error) {
        // Clearing the pending files here keeps a failed file from being sent again with the next
        // pick.
        uploadFiles.clear();
        hideLoading();
        showMessageDialog("上传图片失败");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_fault_code_detail;
    }


}
