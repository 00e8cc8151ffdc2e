/*
 * Shows the description of one fault code, passed in the "faultCode" extra, and manages its two
 * picture groups: up to two electrical diagrams and up to three install-position images.
 * loadDetail fetches the detail, and showDetail fills the texts and sorts the pictures into
 * electricPics and installPics. Tapping a filled slot opens a viewer over its group. Tapping the
 * free slot asks for permissions and opens a picker with request code 819 or 1092.
 * onActivityResult records the group in faultCodeType and faultPicType, then compresses and
 * uploads the images. onImagesUploaded registers each returned URL with the server and appends the
 * saved picture to its group.
 */
package com.wellador.org.ff.toolbox.faultcar;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wellador.org.ff.R;
import com.wellador.org.ff.image.ImageLoader;
import com.wellador.org.ff.common.ImageCompressor;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.util.CameraHelper;
import com.wellador.org.ff.common.util.ImagePreviewHelper;
import com.wellador.org.ff.common.util.PermissionHelper;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.FaultCodeDescriptionApi;
import com.wellador.org.ff.http.api.FaultCodeDetailApi;
import com.wellador.org.ff.http.api.FaultPicAddApi;
import com.wellador.org.ff.http.api.callback.ImageUploadView;
import com.wellador.org.ff.http.api.upload.ImageUploadPresenter;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.http.bean.ImgUrlInfo;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultCodeDetail;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultCodeDetail.FaultPicsBean;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultCodeInfo;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaultCodeDetailsActivity extends TitleActivity implements ImageUploadView {

    /**
     * Set from the "faultCode" extra in initTitleHolder, which must run before loadDetail reads
     * it.
     */
    private FaultCodeInfo faultCode;

    @BindView(R.id.tv_part)
    TextView tvPart;
    @BindView(R.id.tv_problem)
    TextView tvProblem;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_method)
    TextView tvMethod;
    @BindView(R.id.img_electrical_diagram1)
    ImageView imgElectricalDiagram1;
    @BindView(R.id.img_electrical_diagram2)
    ImageView imgElectricalDiagram2;
    @BindView(R.id.img_install1)
    ImageView imgInstall1;
    @BindView(R.id.img_install2)
    ImageView imgInstall2;
    @BindView(R.id.img_install3)
    ImageView imgInstall3;

    private ImageUploadPresenter presenter;

    /**
     * Slot views in screen order; a list index is the slot number used by the click handlers and
     * the refresh methods.
     */
    private List<ImageView> electricImages = new ArrayList<>(2);
    private List<ImageView> installImages = new ArrayList<>(3);

    /**
     * Pictures per group, filled by showDetail and extended after each successful add. Their sizes
     * give the number of filled slots and decide whether a tap previews or picks.
     */
    private List<FaultPicsBean> electricPics = new ArrayList<>(2);
    private List<FaultPicsBean> installPics = new ArrayList<>(3);

    private List<FaultPicsBean> faultPics;
    private FaultCodeDetail detail;
    private int selectedIndex = -1;

    /**
     * Compressed files gathered between the compressor's onStart and onFinish, then handed to the
     * presenter in one upload call.
     */
    List<File> imageFiles = new ArrayList<>();
    List<FaultPicsBean> faultPicsBeans = new ArrayList<>();

    /**
     * faultCodeType is the upload category and also picks the group a saved picture joins;
     * faultPicType is the value sent with each add-picture request. Both are set in
     * onActivityResult.
     */
    private String faultCodeType;
    private String faultPicType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fault_code_details);

        ButterKnife.bind(this);

        presenter = new ImageUploadPresenter();
        presenter.attachView(this);

        // createStatusLayout sets the title and fills the slot lists, which the refresh methods
        // index later. initTitleHolder must come before loadDetail because loadDetail reads
        // faultCode.
        createStatusLayout();
        initTitleHolder();
        loadDetail();
    }

    private void createStatusLayout() {
        setTitle("故障码详情");

        electricImages.add(imgElectricalDiagram1);
        electricImages.add(imgElectricalDiagram2);

        installImages.add(imgInstall1);
        installImages.add(imgInstall2);
        installImages.add(imgInstall3);
    }

    private void initTitleHolder() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            faultCode = (FaultCodeInfo) bundle.getSerializable("faultCode");
        }
    }

    private void loadDetail() {
        Observable<BaseResult<FaultCodeDetail>> observable;
        // Looks up by id when one is known, otherwise by code, FMI, node address and brand
        if (faultCode.isOld() || !TextUtils.isEmpty(faultCode.getFaultCodeId())) {
            observable = RetrofitClient.createService(FaultCodeDescriptionApi.class)
                    .getFaultCodeDescriptionLegacy(StringUtils.nullToEmpty(faultCode.getFaultCodeId()));
        } else {
            // Built only when there is no id and the code is not old; the detail lookup then works
            // from these fields.
            Map<String, Object> map = new HashMap();
            if (!TextUtils.isEmpty(faultCode.getFaultCodeDisplay())) {
                // The display kind (such as SPN) and the code go under their own keys.
                map.put("faultCodeDisplay", faultCode.getFaultCodeDisplay());
                map.put("errorCode", StringUtils.nullToEmpty(faultCode.getErrorCode()));
            }
            map.put("fmi", StringUtils.nullToEmpty(faultCode.getFmi()));
            map.put("canNodeAddr", StringUtils.nullToEmpty(faultCode.getSaHex()));
            map.put("lmBrandId", StringUtils.nullToEmpty(faultCode.getLmBrandId()));
            observable = RetrofitClient.createService(FaultCodeDetailApi.class)
                    .getFaultCodeDetailByDetail(map);
        }
        // The request runs on the io scheduler and delivers on the main thread, so handleData can
        // update views directly.
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DataResultObserver<FaultCodeDetail>() {
                    @Override
                    protected void handleData(FaultCodeDetail data) {
                        // Kept in a field along with being shown.
                        detail = data;
                        showDetail(data);
                    }

                    @Override
                    protected void handleError(String msg) {
                        showMessageDialog(msg);
                    }

                    @Override
                    protected void handleSubscribe(io.reactivex.disposables.Disposable d) {

                    }
                });

    }

    private void showDetail(FaultCodeDetail detail) {
        // When the detail is null, all four texts get the placeholder and the picture slots are
        // left as they were.
        String prompt = "暂无相关信息";
        if(detail == null) {
            tvPart.setText(prompt);
            tvProblem.setText(prompt);
            tvReason.setText(prompt);
            tvMethod.setText(prompt);
            return;
        }

        String modulte = StringUtils.nullToEmpty(detail.getRelevant_module_ch());
        if(modulte.isEmpty()) {
            modulte = prompt;
        }
        tvPart.setText(modulte);

        String problem = StringUtils.nullToEmpty(detail.getRaised_problem_ch());
        if(problem.isEmpty()) {
            problem = prompt;
        }
        tvProblem.setText(problem);

        String reason = StringUtils.nullToEmpty(detail.getErr_reason_ch());
        if(reason.isEmpty()) {
            reason = prompt;
        }
        tvReason.setText(reason);

        String solution = StringUtils.nullToEmpty(detail.getSolution_ch());
        if(solution.isEmpty()) {
            solution = prompt;
        }

        tvMethod.setText(solution);

        // Pictures are appended without clearing the group lists, and types other than "electric"
        // and "inst_pos" are dropped. For example, types [electric, inst_pos, electric] give two
        // electric and one install picture.
        faultPics = detail.getFaultPics();

        if(faultPics != null && faultPics.size() > 0) {
            for(FaultPicsBean pic:faultPics) {
                if(TextUtils.equals(pic.getFaultPicType(), "electric")) {
                    electricPics.add(pic);
                } else if(TextUtils.equals(pic.getFaultPicType(), "inst_pos")) {
                    installPics.add(pic);
                }
            }
        }

        // Runs even when there are no pictures, so the first slot of each group shows the camera
        // placeholder.
        refreshElectricImages();
        refreshInstallImages();
    }

    @OnClick({R.id.img_electrical_diagram1, R.id.img_electrical_diagram2})
    public void onElectricalImgClick(View view) {
        int imgIndex = -1;
        switch (view.getId()) {
            case R.id.img_electrical_diagram1:
                imgIndex = 0;
                break;
            case R.id.img_electrical_diagram2:
                imgIndex = 1;
                break;
        }

        selectedIndex = imgIndex;

        // Free slots in the group; for example, one stored picture leaves 1, which caps how many
        // images the picker may return.
        final int remainingCount = 2 - electricPics.size();

        // An index below the group size is a filled slot: the viewer opens on all of the group's
        // URLs, starting at that index. With one picture, tapping slot 1 (index 1, not below 1)
        // opens the picker instead.
        if(imgIndex < electricPics.size()) {
            ArrayList<String> imagePaths = new ArrayList<>();
            for(FaultPicsBean pic:electricPics) {
                imagePaths.add(pic.getPicPath());
            }

            ImagePreviewHelper.openPhotoViewerByUrls(this, imgIndex, imagePaths, view);

        } else {
            PermissionHelper.create(this).requestStorageAndCameraPermissions(new PermissionHelper.Callback() {
                @Override
                public void onGranted() {
                    // Request code 819 is matched in onActivityResult to route the result to the
                    // electric group.
                    CameraHelper.pickImages(FaultCodeDetailsActivity.this, remainingCount, true, 819);
                }
            });

        }
    }

    @OnClick({R.id.img_install1, R.id.img_install2, R.id.img_install3})
    public void onInstallImgClick(View view) {
        int imgIndex = -1;
        switch (view.getId()) {
            case R.id.img_install1:
                imgIndex = 0;
                break;
            case R.id.img_install2:
                imgIndex = 1;
                break;
            case R.id.img_install3:
                imgIndex = 2;
                break;
        }

        selectedIndex = imgIndex;

        // Same logic as the electric group, with three slots; for example, two stored pictures
        // leave 1 free.
        final int remainingCount = 3 - installPics.size();

        if(imgIndex < installPics.size()) {
            ArrayList<String> imagePaths = new ArrayList<>();
            for(FaultPicsBean pic:installPics) {
                imagePaths.add(pic.getPicPath());
            }

            ImagePreviewHelper.openPhotoViewerByUrls(this, imgIndex, imagePaths, view);

        } else {
            PermissionHelper.create(this).requestStorageAndCameraPermissions(new PermissionHelper.Callback() {
                @Override
                public void onGranted() {
                    // Request code 1092 routes the result to the install-position group.
                    CameraHelper.pickImages(FaultCodeDetailsActivity.this, remainingCount, true, 1092);
                }
            });

        }
    }

    // Shows the loaded pictures, then a camera placeholder in the first free slot
    private void refreshElectricImages() {
        // Traced: picCount 0 puts the placeholder in slot 0 and hides slot 1; picCount 1 shows the
        // picture, then the placeholder; picCount 2 shows both pictures and no placeholder.
        // INVISIBLE keeps each hidden slot's layout space.
        int picCount = electricPics.size();
        for(int i=0;i<2;i++) {
            if(picCount > i) {
                electricImages.get(i).setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadImage(electricPics.get(i).getPicPath(), R.drawable.camera_icon, electricImages.get(i), 3);
            } else if(i == picCount && picCount < 2) {
                // Here i equals picCount, so this is the first free slot.
                ImageLoader.getInstance().loadImage(R.drawable.camera_icon, electricImages.get(picCount), 3);
                electricImages.get(picCount).setVisibility(View.VISIBLE);
            } else {
                electricImages.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }


    private void refreshInstallImages() {
        // Same rules with three slots. For example, picCount 2 fills slots 0 and 1 and puts the
        // placeholder in slot 2; picCount 3 shows no placeholder.
        int picCount = installPics.size();

        for(int i=0;i<3;i++) {
            if(picCount > i) {
                installImages.get(i).setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadImage(installPics.get(i).getPicPath(), R.drawable.camera_icon, installImages.get(i), 3);
            } else if(i == picCount && picCount < 3) {
                ImageLoader.getInstance().loadImage(R.drawable.camera_icon, installImages.get(picCount), 3);
                installImages.get(picCount).setVisibility(View.VISIBLE);
            } else {
                installImages.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result (such as a cancelled pick) skips the upload. The type pair is set before
        // uploading because onImagesUploaded and the add callbacks read it later.
        if(requestCode == 819 && data != null) {
            faultCodeType = "FAULTCODE_ELECTRIC";
            faultPicType = "electric";
            List<String> selectPhotoPaths = Matisse.obtainPathResult(data);
            uploadImages(selectPhotoPaths);
        }

        if(requestCode == 1092 && data != null) {
            faultCodeType = "FAULTCODE_INST_POS";
            faultPicType = "inst_pos";
            List<String> selectPhotoPaths = Matisse.obtainPathResult(data);
            uploadImages(selectPhotoPaths);
        }
    }

    private void uploadImages(List<String> filePaths) {
        // Pictures are attached by the fault code's id, so without an id the upload stops here
        // with a dialog.
        if(faultCode.getFaultCodeId() == null) {
            showMessageDialog("该故障码还未完善，暂不可编辑");
            return;
        }

        // An empty selection does nothing, and no loading indicator is shown.
        if (filePaths.size() > 0) {
            ImageCompressor.compressImages(filePaths, this, new ImageCompressor.CompressListener() {
                @Override
                public void onStart() {
                    // Clearing here drops files left over from an earlier upload before the new
                    // batch is gathered.
                    imageFiles.clear();
                    showLoading("上传图片");
                }

                @Override
                public void onSuccess(File file) {
                    imageFiles.add(file);
                }

                @Override
                public void onError(Throwable e) {
                    hideLoading();
                    showMessageDialog(e.getMessage());
                }

                @Override
                public void onFinish() {
                    // Uploads every file collected so far under the current faultCodeType.
                    presenter.upload(faultCodeType, imageFiles);
                }
            });

        }
    }

    @Override
    public void onImagesUploaded(List<ImgUrlInfo> urls) {
        // Nothing came back, so the loading indicator opened in onStart is closed and no add
        // requests are made.
        if (urls == null || urls.size() == 0) {
            hideLoading();
            return;
        }

        // Each URL gets its own add-picture request; every response appends one picture, redraws
        // its group and hides the loading indicator, so the indicator closes when the first
        // request completes.
        faultPicsBeans.clear();
        for (ImgUrlInfo url : urls) {
            FaultPicsBean faultPicsBean = new FaultPicsBean();
            faultPicsBean.setPicPath(url.getUrl());
            faultPicsBean.setFaultPicType(faultCodeType);
            faultPicsBeans.add(faultPicsBean);
            Map<String, Object> map = new HashMap();
            map.put("picPath", url.getUrl());
            map.put("pidFaultCode", faultCode.getFaultCodeId());
            map.put("faultPicType", faultPicType);
            RetrofitClient.createService(FaultPicAddApi.class)
                    .addPicPath(map)
                    .compose(RxSchedulers.composeSchedulers())
                    .subscribe(new DataResultObserver<FaultPicsBean>() {
                        @Override
                        protected void handleData(FaultPicsBean data) {
                            // The group is chosen from faultCodeType as it stands when this
                            // response arrives.
                            if(TextUtils.equals(faultCodeType, "FAULTCODE_INST_POS")) {
                                installPics.add(data);
                                refreshInstallImages();
                            } else {
                                electricPics.add(data);
                                refreshElectricImages();
                            }
                            hideLoading();
                        }

                        @Override
                        protected void handleError(String msg) {
                            hideLoading();
                            showMessageDialog(msg);
                        }

                        @Override
                        protected void handleSubscribe(io.reactivex.disposables.Disposable d) {

                        }
                    });
        }
    }

    @Override
    public void onUploadError(String msg) {
        // Closes the loading indicator opened before the upload and reports the presenter's
        // message.
        hideLoading();
        showMessageDialog(msg);
    }
}
