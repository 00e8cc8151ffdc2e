/*
 * Shows the details of one fault code: four text fields, up to two electric-diagram pictures and
 * up to three install-position pictures, all built from the faultCodeDetails string in
 * JsonToString as a BaseResult<FaultCodeDetail>. onCreate attaches an ImageUploadPresenter, fills
 * the slot view lists, reads the FaultCodeInfo passed under "faultCode" and then shows the detail.
 * Pictures are sorted by type into electricPics and installPics. Each refresh method shows one
 * slot per stored picture, plus a camera-icon slot at the next free place. Tapping a filled slot
 * previews that category; tapping the free slot asks for storage and camera permission and then
 * opens a picker, whose request code (819 or 1092) tells onActivityResult which category to tag.
 * onImagesUploaded turns each URL into a FaultPicAddApi call and adds the returned bean to the
 * matching list before redrawing.
 */
package com.wellador.org.ff.experience.faultvehicles;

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
import com.wellador.org.ff.common.ImageCompressor;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.util.CameraHelper;
import com.wellador.org.ff.common.util.ImagePreviewHelper;
import com.wellador.org.ff.common.util.PermissionHelper;
import com.wellador.org.ff.experience.base.GsonManager;
import com.wellador.org.ff.experience.main.bean.JsonToString;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.FaultPicAddApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.http.bean.ImgUrlInfo;
import com.wellador.org.ff.http.api.upload.ImageUploadPresenter;
import com.wellador.org.ff.http.api.callback.ImageUploadView;
import com.wellador.org.ff.image.ImageLoader;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultCodeDetail;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultCodeInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 故障码详情
 */
public class FaultCodeDetailsActivityCopy extends TitleActivity implements ImageUploadView {
    @BindView(R.id.img_electrical_diagram1)
    ImageView imgElectricalDiagram1;
    @BindView(R.id.img_electrical_diagram2)
    ImageView imgElectricalDiagram2;
    @BindView(R.id.tv_part)
    TextView tvPart;
    @BindView(R.id.tv_problem)
    TextView tvProblem;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_method)
    TextView tvMethod;
    @BindView(R.id.img_install1)
    ImageView imgInstall1;
    @BindView(R.id.img_install2)
    ImageView imgInstall2;
    @BindView(R.id.img_install3)
    ImageView imgInstall3;

    /**
     * Slot views in a fixed order: the view at index i shows picture i of electricPics or
     * installPics.
     */
    private List<ImageView> electricImgViews = new ArrayList<>(2);
    private List<ImageView> installImgViews = new ArrayList<>(3);

    /**
     * Pictures for each category; the refresh loops show at most 2 electric and 3 install
     * pictures, however many are stored.
     */
    private List<FaultCodeDetail.FaultPicsBean> electricPics = new ArrayList<>(2);
    private List<FaultCodeDetail.FaultPicsBean> installPics = new ArrayList<>(3);

    private FaultCodeDetail faultCodeDetail;
    private FaultCodeInfo faultCodeInfo;
    private List<FaultCodeDetail.FaultPicsBean> faultPics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fault_code_details);
        ButterKnife.bind(this);
        presenter = new ImageUploadPresenter();
        presenter.attachView(this);
        // Must follow ButterKnife.bind, because it adds the bound ImageView fields to the slot
        // lists; called before binding, the lists would hold nulls.
        createStatusLayout();
        initTitleHolder();
        // Runs last, so the slot lists are already filled when the refresh methods index into
        // them.
        loadDetail();

    }

    private void createStatusLayout() {
        setTitle("故障码详情");
        electricImgViews.add(imgElectricalDiagram1);
        electricImgViews.add(imgElectricalDiagram2);
        installImgViews.add(imgInstall1);
        installImgViews.add(imgInstall2);
        installImgViews.add(imgInstall3);
    }

    private void initTitleHolder() {
        Bundle data = getIntent().getExtras();
        // faultCodeInfo stays null when the intent has no extras; onImagesUploaded reads its id,
        // so it relies on this extra being present.
        if (data != null) {
            faultCodeInfo = (FaultCodeInfo) data.getSerializable("faultCode");
        }
    }


    private void loadDetail() {
        BaseResult<FaultCodeDetail> result = GsonManager.getInstance().getGson().a(JsonToString.getInstance().faultCodeDetails,
                new com.google.a.c.a_2<BaseResult<FaultCodeDetail>>() {
                }.b());
        faultCodeDetail = result.getData();
        showDetail(faultCodeDetail);
    }

    private void showDetail(FaultCodeDetail detail) {
        // With no detail, only the four texts get the placeholder; the picture slots are not
        // refreshed and keep their state from the layout.
        if (detail == null) {
            tvPart.setText("暂无相关信息");
            tvProblem.setText("暂无相关信息");
            tvReason.setText("暂无相关信息");
            tvMethod.setText("暂无相关信息");
            return;
        }
        // Each of the four texts shows the placeholder when its value is empty after nullToEmpty.
        String relevantPart = StringUtils.nullToEmpty(detail.getRelevant_module_ch());
        relevantPart = relevantPart.isEmpty() ? "暂无相关信息" : relevantPart;
        tvPart.setText(relevantPart);
        String problem = StringUtils.nullToEmpty(detail.getRaised_problem_ch());
        problem = problem.isEmpty() ? "暂无相关信息" : problem;
        tvProblem.setText(problem);
        String reason = StringUtils.nullToEmpty(detail.getErr_reason_ch());
        reason = reason.isEmpty() ? "暂无相关信息" : reason;
        tvReason.setText(reason);
        String method = StringUtils.nullToEmpty(detail.getSolution_ch());
        method = method.isEmpty() ? "暂无相关信息" : method;
        tvMethod.setText(method);

        faultPics = detail.getFaultPics();

        // Only the exact types "electric" and "inst_pos" are kept, because TextUtils.equals
        // compares whole strings; any other type is dropped.
        if (faultPics != null && faultPics.size() > 0) {
            for (FaultCodeDetail.FaultPicsBean picsBean : faultPics) {
                if (TextUtils.equals(picsBean.getFaultPicType(), "electric")) {
                    electricPics.add(picsBean);
                } else if (TextUtils.equals(picsBean.getFaultPicType(), "inst_pos")) {
                    installPics.add(picsBean);
                }
            }
        }
        refreshElectricImgs();
        refreshInstallImgs();

    }

    @OnClick({R.id.img_electrical_diagram1, R.id.img_electrical_diagram2})
    public void onElectricalImgClick(View view) {
        // Maps the tapped view to its slot index, or -1 for any other id.
        switch (view.getId()) {
            case R.id.img_electrical_diagram1:
                selectedIndex = 0;
                break;
            case R.id.img_electrical_diagram2:
                selectedIndex = 1;
                break;
            default:
                selectedIndex = -1;
                break;
        }


        // Number of free electric slots, for example 2 - 1 = 1 when one picture is stored, so the
        // picker allows one image.
        int remaining = 2 - electricPics.size();

        // A slot holding a picture opens the preview at that index over all electric pictures.
        // Only the slot just past the last picture gets here, because refreshElectricImgs hides
        // later slots. With one picture, slot 0 previews and slot 1 opens the picker.
        if (selectedIndex < electricPics.size()) {
            ArrayList<String> photos = new ArrayList<>();
            for (FaultCodeDetail.FaultPicsBean picsBean : electricPics) {
                photos.add(picsBean.getPicPath());
            }
            ImagePreviewHelper.preview(this, selectedIndex, photos, view);
            return;
        }

        // Request code 819 comes back to onActivityResult and marks the picked images as electric.
        PermissionHelper.create(this).requestStorageAndCameraPermissions(new PermissionHelper.Callback() {
            @Override
            public void onGranted() {
                CameraHelper.pickImages(FaultCodeDetailsActivityCopy.this,
                        remaining, true, 819);
            }
        });
    }

    @OnClick({R.id.img_install1, R.id.img_install2, R.id.img_install3})
    public void onInstallImgClick(View view) {
        switch (view.getId()) {
            case R.id.img_install1:
                selectedIndex = 0;
                break;
            case R.id.img_install2:
                selectedIndex = 1;
                break;
            case R.id.img_install3:
                selectedIndex = 2;
                break;
            default:
                selectedIndex = -1;
                break;
        }


        // Same scheme with three slots: with two install pictures, slots 0 and 1 preview, and slot
        // 2 opens the picker for 3 - 2 = 1 image under request code 1092.
        int remaining = 3 - installPics.size();

        if (selectedIndex < installPics.size()) {
            ArrayList<String> photos = new ArrayList<>();
            for (FaultCodeDetail.FaultPicsBean picsBean : installPics) {
                photos.add(picsBean.getPicPath());
            }
            ImagePreviewHelper.preview(this, selectedIndex, photos, view);
            return;
        }


        PermissionHelper.create(this).requestStorageAndCameraPermissions(new PermissionHelper.Callback() {
            @Override
            public void onGranted() {
                CameraHelper.pickImages(FaultCodeDetailsActivityCopy.this,
                        remaining, true, 1092);
            }
        });
    }


    /**
     * For each of the two slots: slot i shows picture i if there is one; the first empty slot (i
     * == size) shows the camera icon as the tap target for adding; any later slot becomes
     * INVISIBLE but keeps its space. With size 1, slot 0 loads the URL and slot 1 shows the icon.
     * With size 2, both load URLs and there is no add slot.
     */
    private void refreshElectricImgs() {
        int size = electricPics.size();
        for (int i = 0; i < 2; i++) {
            if (size > i) {
                electricImgViews.get(i).setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadUrl(electricPics.get(i).getPicPath(),
                        R.drawable.camera_icon, electricImgViews.get(i), 3);
            } else if (i == size && size < 2) {
                ImageLoader.getInstance().loadResource(R.drawable.camera_icon, electricImgViews.get(size), 3);
                electricImgViews.get(size).setVisibility(View.VISIBLE);
            } else {
                electricImgViews.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Same rule over three slots: with size 0, slot 0 shows the camera icon and slots 1 and 2 are
     * INVISIBLE.
     */
    private void refreshInstallImgs() {
        int size = installPics.size();
        for (int i = 0; i < 3; i++) {
            if (size > i) {
                installImgViews.get(i).setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadUrl(installPics.get(i).getPicPath(),
                        R.drawable.camera_icon, installImgViews.get(i), 3);
            } else if (i == size && size < 3) {
                ImageLoader.getInstance().loadResource(R.drawable.camera_icon, installImgViews.get(size), 3);
                installImgViews.get(size).setVisibility(View.VISIBLE);
            } else {
                installImgViews.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * Written by the click handlers before the index comparison, and holds the last tapped slot.
     */
    private int selectedIndex = -1;
    /**
     * Written in onActivityResult and read later by onImagesUploaded and by each handleData. The
     * value it holds when a callback runs decides the category that callback uses.
     */
    private String faultPicType;
    private ImageUploadPresenter presenter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null data intent decide whether an upload starts;
        // resultCode is not consulted.
        if (requestCode == 819 && data != null) {
            faultPicType = "FAULTCODE_ELECTRIC";
            List<String> currentPhotoPaths = com.zhihu.matisse.a_2.b(data);
            uploadImages(currentPhotoPaths);
        }
        if (requestCode == 1092 && data != null) {
            faultPicType = "FAULTCODE_INST_POS";
            List<String> currentPhotoPaths = com.zhihu.matisse.a_2.b(data);
            uploadImages(currentPhotoPaths);
        }
    }

    List<File> pendingFiles = new ArrayList<>();
    List<FaultCodeDetail.FaultPicsBean> uploadedPics = new ArrayList<>();

    /**
     * An empty path list returns at once, without showing progress.
     */
    private void uploadImages(List<String> paths) {
        if (paths.size() > 0) {
            ImageCompressor.compressImages(paths, this, new ImageCompressor.CompressListener() {
                @Override
                public void onStart() {
                    // Clears the previous batch so pendingFiles holds only the files compressed in
                    // this run.
                    pendingFiles.clear();
                    showProgress("上传图片");
                }

                @Override
                public void onSuccess(File file) {
                    pendingFiles.add(file);
                }

                @Override
                public void onError(Throwable e) {
                    // Hides the progress shown in onStart and shows the error text as a toast.
                    hideProgress();
                    showToast(e.getMessage());
                }


                @Override
                public void onFinish() {
                }
            });

        }
    }

    @Override
    public void onImagesUploaded(List<ImgUrlInfo> urls) {
        // A null or empty URL list only hides the progress dialog.
        if (urls == null || urls.size() == 0) {
            hideProgress();
            return;
        }
        // Rebuilt on every call, with one bean per URL tagged with the current faultPicType.
        uploadedPics.clear();
        for (ImgUrlInfo item : urls) {
            FaultCodeDetail.FaultPicsBean picsBean = new FaultCodeDetail.FaultPicsBean();
            picsBean.setPicPath(item.getUrl());
            picsBean.setFaultPicType(faultPicType);
            uploadedPics.add(picsBean);
            // Each URL goes out in its own addPicPath request together with the fault code id, so
            // n URLs mean n requests and n callbacks.
            Map<String, Object> params = new HashMap<>();
            params.put("picPath", item.getUrl());
            params.put("pidFaultCode", faultCodeInfo.getFaultCodeId());
            params.put("faultPicType", faultPicType);

            RetrofitClient.createService(FaultPicAddApi.class)
                    .addPicPath(params)
                    .a(RxSchedulers.composeSchedulers())
                    .a(new DataResultObserver<FaultCodeDetail.FaultPicsBean>() {
                        @Override
                        protected void handleData(FaultCodeDetail.FaultPicsBean data) {
                            // Any type other than FAULTCODE_INST_POS goes to the electric list;
                            // the refresh then shows the new picture and moves the camera slot one
                            // place along.
                            if (TextUtils.equals(faultPicType, "FAULTCODE_INST_POS")) {
                                installPics.add(data);
                                refreshInstallImgs();
                            } else {
                                // ELECTRIC_DIAGRAM
                                electricPics.add(data);
                                refreshElectricImgs();
                            }
                            // Runs once for each successful response, so with several URLs it is
                            // called several times.
                            hideProgress();
                        }


                        @Override
                        protected void handleSubscribe(io.reactivex.a.b_2 disposable) {

                        }

                        @Override
                        protected void handleError(String message) {
                            hideProgress();
                            showToast(message);
                        }
                    });
        }
    }

    @Override
    public void onUploadError(String message) {
        // Failure reported by the presenter is handled the same way as handleError: progress is
        // hidden and the message is shown.
        hideProgress();
        showToast(message);
    }
}
