/*
 * Lets the user edit a vehicle's remark text and up to three remark pictures, then returns the
 * result to the caller. The intent supplies the vehicle and any existing server picture URLs.
 * remarkImgs mirrors the three-column grid and ends with a take-picture placeholder while fewer
 * than three pictures are shown. New pictures are compressed and queued in imageFiles, while
 * server pictures are deleted on the server as soon as they are removed. Saving runs as a chain:
 * changed text is submitted first, then queued files are uploaded and each returned URL is
 * submitted as a remarkPic item, and the activity finishes once every submit succeeds.
 */
package com.wellador.org.ff.toolbox.mycar;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wellador.org.ff.R;
import com.wellador.org.ff.image.ImageLoader;
import com.wellador.org.ff.common.ImageCompressor;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.adapter.CommonRecyclerAdapter;
import com.wellador.org.ff.common.adapter.CommonViewHolder;
import com.wellador.org.ff.common.filter.EmojiFilter;
import com.wellador.org.ff.common.util.CameraHelper;
import com.wellador.org.ff.common.util.PermissionHelper;
import com.wellador.org.ff.common.view.ConfirmDialog2;
import com.wellador.org.ff.http.api.callback.ImageUploadView;
import com.wellador.org.ff.http.api.upload.ImageUploadPresenter;
import com.wellador.org.ff.http.bean.ImgUrlInfo;
import com.wellador.org.ff.toolbox.mycar.bean.EditVehicleBean;
import com.wellador.org.ff.toolbox.mycar.bean.EditVehicleRemarkImgsBean;
import com.wellador.org.ff.toolbox.mycar.presenter.VehicleFormPresenter;
import com.wellador.org.ff.toolbox.mycar.presenter.VehicleStatusPresenter;
import com.wellador.org.ff.toolbox.mycar.view.EditCallback;
import com.wellador.org.ff.toolbox.mycar.view.RemarkDeleteCallback;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class EditVehicleRemarkActivity extends TitleActivity {
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.btn_save)
    Button btnSave;

    private CommonRecyclerAdapter<EditVehicleRemarkImgsBean> adapter;
    /**
     * Grid items in display order, kept at three entries or fewer. It is a LinkedList because
     * refreshAdapter reads its last element.
     */
    private List<EditVehicleRemarkImgsBean> remarkImgs = new LinkedList<>();
    /**
     * Compressed local files picked by the user and not yet uploaded. An entry leaves this list
     * only when its grid item is deleted.
     */
    private List<File> imageFiles = new ArrayList<>();
    /**
     * Counts remarkPic submits still waiting for a reply. It is set from the size of the upload
     * result and decremented by each PicUploadCallback success.
     */
    private int pendingUploads;
    private ImageUploadPresenter imageUploader;
    private VehicleFormPresenter remarkTextUploader;
    /**
     * Stays null until an image batch returns, so finishWithResult adds nothing when no pictures
     * were uploaded.
     */
    private List<String> uploadedUrls;
    private EditVehicleBean vehicle;
    /**
     * Server picture URLs from the intent. Pictures deleted on the server are removed from it, and
     * newly uploaded URLs are appended before it is returned.
     */
    private List<String> remotePics;
    private VehicleStatusPresenter picDeleter;

    /**
     * The order matters here: extras must be read before the grid items and text views use them,
     * and the adapter must exist before initRecyclerView attaches it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_vehicle_remark);
        ButterKnife.bind(this);
        initTitle();
        initTitleHolder();
        initRemarkImgs();
        initPresenters();
        initAdapter();
        initViews();
        initRecyclerView();
    }

    private void initTitle() {
        setTitle("编辑备注信息");
    }

    /**
     * Routes the title bar's back action through onBackPressed, so both paths return the same
     * result.
     */
    @Override
    public void goBack() {
        onBackPressed();
    }

    /**
     * Reads the vehicle and the server picture URLs. The later setup steps read vehicle without a
     * null check, so the caller must pass it.
     */
    private void initTitleHolder() {
        Bundle data = getIntent().getExtras();
        if (data != null) {
            vehicle = (EditVehicleBean) data.getSerializable(EditVehicleBean.TAG);
            remotePics = data.getStringArrayList("remarkPics");
        }
    }

    /**
     * Shows at most the first three server pictures and adds the placeholder only if room is left.
     * Five URLs give three picture tiles and no placeholder, two URLs give two tiles plus the
     * placeholder, and none gives only the placeholder.
     */
    private void initRemarkImgs() {
        if (remotePics != null && remotePics.size() != 0) {

            int length = remotePics.size();
            if (length > 3) {
                length = 3;
            }
            for (int i = 0; i < length; i++) {
                EditVehicleRemarkImgsBean imgVO = new EditVehicleRemarkImgsBean();
                imgVO.setPath(remotePics.get(i));
                remarkImgs.add(imgVO);
            }
            if (remarkImgs.size() < 3) {
                addTakePicItem();
            }

        } else {
            addTakePicItem();
        }
    }

    private void addTakePicItem() {
        EditVehicleRemarkImgsBean takePicItem = new EditVehicleRemarkImgsBean();
        takePicItem.setTakePic(true);
        takePicItem.setRes(R.drawable.btn_upload_photo);
        remarkImgs.add(takePicItem);
    }

    private void initPresenters() {
        initImageUploader();
        initRemarkTextUploader();
        initPicDeleter();
    }

    private void initImageUploader() {
        imageUploader = new ImageUploadPresenter();
    }

    private void initRemarkTextUploader() {
        remarkTextUploader = new VehicleFormPresenter();
    }

    private void initPicDeleter() {
        picDeleter = new VehicleStatusPresenter();
    }

    private void initViews() {
        initInputFilter();
        initHint();
        fillContent();
    }

    private void initInputFilter() {
        editRemark.setFilters(new InputFilter[]{
                new EmojiFilter()
        });
    }

    private void initHint() {
        editRemark.setHint(vehicle.getHint());
    }

    /**
     * Places the cursor after any existing text, so typing continues at the end.
     */
    private void fillContent() {
        editRemark.setText(vehicle.getContent());

        String originRemark = vehicle.getContent();
        boolean hasRemark = originRemark != null && originRemark.length() > 0;
        if (hasRemark) {
            int length = vehicle.getContent().length();
            setCursorPosition(length);
        }
    }

    private void setCursorPosition(int length) {
        editRemark.setSelection(length);
    }

    @OnClick(R.id.btn_save)
    public void OnSaveRemark() {
        onSaveClicked();
    }

    /**
     * TextUtils.equals treats a null saved content and an empty field as different, so that case
     * also submits the text. With unchanged text, the chain starts at the picture upload, or
     * finishes at once when nothing is queued.
     */
    private void onSaveClicked() {
        boolean remarkTextChanged = !TextUtils.equals(editRemark.getText().toString(), vehicle.getContent());
        if (remarkTextChanged) {
            saveRemarkText();
        } else {
            if (imageFiles.size() > 0) {
                uploadImages();
            } else {
                finishWithResult();
            }
        }
    }

    /**
     * The upload view is attached after upload is called. Its callback then submits each returned
     * URL as its own remarkPic item.
     */
    private void uploadImages() {
        imageUploader.upload("VEHICLE_REMARK_PIC", imageFiles);
        imageUploader.attachView(new ImageUploadView() {
            @Override
            public void onImagesUploaded(List<ImgUrlInfo> imgUrlInfos) {
                // An empty result starts no submits and leaves pendingUploads and uploadedUrls as
                // they were.
                int length = imgUrlInfos.size();
                if (length > 0) {
                    uploadedUrls = new ArrayList<>();
                    // The counter is set to the full count before the loop, so each success counts
                    // down from it: three URLs give 3, and the third success finishes.
                    EditVehicleRemarkActivity.this.pendingUploads = length;
                }

                for (int i = 0; i < length; i++) {
                    showLoading("上传第" + (i + 1) + "图片");
                    uploadRemarkPic(imgUrlInfos.get(i).getUrl(), i);
                    uploadedUrls.add(imgUrlInfos.get(i).getUrl());
                }
            }

            @Override
            public void onUploadError(String msg) {
                hideLoading();
                showMessageDialog("上传图片失败");
            }
        });
    }

    /**
     * Each picture gets its own presenter and callback, so replies for different positions do not
     * share a view.
     */
    private void uploadRemarkPic(String path, int position) {
        Map<String, String> data = new HashMap<>();
        data.put("item", "remarkPic");
        data.put("value", path);
        VehicleFormPresenter remarkImgUploader = new VehicleFormPresenter();
        remarkImgUploader.submitVehicle(vehicle.getVehicleId(), data);
        remarkImgUploader.attachView(new PicUploadCallback(position));
    }

    /**
     * On success the saved content is updated first, so a later back press or a failed picture
     * upload keeps the newly saved text.
     */
    private void saveRemarkText() {
        showLoading("保存中...");
        Map<String, String> data = new HashMap<>();
        data.put("item", "remark");
        data.put("value", editRemark.getText().toString());
        remarkTextUploader.submitVehicle(vehicle.getVehicleId(), data);
        remarkTextUploader.attachView(new EditCallback() {
            @Override
            public void onSuccess() {
                vehicle.setContent(editRemark.getText().toString());
                if (imageFiles.size() > 0) {
                    uploadImages();
                } else {
                    finishWithResult();
                }
            }

            @Override
            public void onError(String msg) {
                hideLoading();
                showMessageDialog(msg);
            }
        });
    }

    /**
     * Returns the text under value_key and the full picture URL list under remark_pics_key. The
     * cast relies on remotePics being an ArrayList, which holds both for the bundle's list and for
     * the list created here.
     */
    private void finishWithResult() {
        Bundle data = new Bundle();
        data.putString("value_key", editRemark.getText().toString());
        if (uploadedUrls != null) {
            // Adds the new URLs to the list passed in, or to a new list if none came with the
            // intent.
            if (remotePics == null) {
                remotePics = new ArrayList<>();
            }
            remotePics.addAll(uploadedUrls);
        }
        data.putStringArrayList("remark_pics_key", (ArrayList<String>) remotePics);
        finishWithResult(RESULT_OK, data);
    }

    private void initAdapter() {
        // Binds each tile. The placeholder opens the camera and hides the delete button. Picture
        // tiles have no click action on the image, and their delete button is bound to the
        // position at bind time.
        adapter = new CommonRecyclerAdapter<EditVehicleRemarkImgsBean>(this, R.layout.view_edit_vehicle_remark_img_item_layout, remarkImgs) {
            @Override
            public void convert(CommonViewHolder viewHolder, EditVehicleRemarkImgsBean data, int position) {
                ImageView imgContent = (ImageView) viewHolder.findView(R.id.img_content);
                loadImage(data, imgContent);

                if (data.isTakePic()) {
                    viewHolder.findView(R.id.img_remark_deleter).setVisibility(View.GONE);
                    viewHolder.findView(R.id.img_content).setOnClickListener(new TakePicClickListener());
                } else {
                    // The listener is cleared because a recycled holder may still carry a
                    // placeholder's click handler.
                    viewHolder.findView(R.id.img_content).setOnClickListener(null);
                    viewHolder.findView(R.id.img_remark_deleter).setVisibility(View.VISIBLE);
                    viewHolder.findView(R.id.img_remark_deleter).setOnClickListener(new DeleteClickListener(position));
                }
            }
        };
    }

    /**
     * The item is removed only after the positive button is pressed.
     */
    private void confirmDeleteImage(int position) {
        final ConfirmDialog2 dialog = new ConfirmDialog2(this);
        dialog.setMessage("你确定要删除备注图片？");
        dialog.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                removeImage(position);
            }
        });
    }

    /**
     * Picks the image source by kind: the placeholder drawable first, then a local file URI, then
     * a server path with a default icon. An item with none of these loads nothing.
     */
    private void loadImage(EditVehicleRemarkImgsBean data, ImageView imgContent) {
        if (data.isTakePic()) {
            ImageLoader.getInstance().loadImage(data.getRes(), imgContent, 4);
        } else if (data.getImgUri() != null) {
            ImageLoader.getInstance().loadImage(data.getImgUri(), imgContent, 4);
        } else if (!TextUtils.isEmpty(data.getPath())) {
            ImageLoader.getInstance().loadImage(data.getPath(), R.drawable.the_default_photo_icon, imgContent, 4);
        }
    }

    /**
     * The grid item and the URL are removed only after the server confirms, using the position
     * captured when the delete was requested. On error the grid stays unchanged.
     */
    private void deleteRemarkPic(final String path, final int position) {
        picDeleter.loadStatus(path);
        picDeleter.setView(new RemarkDeleteCallback() {
            @Override
            public void onDeleteSuccess(Object result) {
                removeRemarkImg(position);
                remotePics.remove(path);
                refreshAdapter();
            }

            @Override
            public void onDeleteError(Object result) {
                showMessageDialog("删除图片失败");
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The camera opens only once storage and camera permissions are granted, and its result comes
     * back through onActivityResult.
     */
    private void openImagePicker() {
        PermissionHelper.create(this).requestStorageAndCameraPermissions(new PermissionHelper.Callback() {
            @Override
            public void onGranted() {
                CameraHelper.openCamera(EditVehicleRemarkActivity.this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleActivityResult(requestCode, data);
    }

    /**
     * Only the first returned path is used, and a null intent is ignored. Other request codes do
     * nothing.
     */
    private void handleActivityResult(int requestCode, Intent data) {
        switch (requestCode) {
            // result of the image picker
            case 8738:
                if (data == null) {
                    return;
                }
                List<String> strings = Matisse.obtainPathResult(data);
                compressImage(strings.get(0));
                break;
        }
    }

    /**
     * Compression reports through a callback. On success the file is queued for upload and shown
     * in the grid.
     */
    private void compressImage(String path) {
        ImageCompressor.compressImage(path, this, new ImageCompressor.CompressCallback() {
            @Override
            public void onSuccess(File imgFile) {
                imageFiles.add(imgFile);
                addImageFile(imgFile);
            }

            @Override
            public void onError(String msg) {
                showMessageDialog("图片压缩失败");
            }
        });
    }

    /**
     * Inserts the new picture just before the placeholder, or replaces the placeholder when the
     * grid reaches three: [a, +] becomes [a, new, +], and [a, b, +] becomes [a, b, new].
     */
    private void addImageFile(File imgFile) {
        int length = remarkImgs.size();
        EditVehicleRemarkImgsBean vehicleImgVO = new EditVehicleRemarkImgsBean();
        vehicleImgVO.setTakePic(false);
        vehicleImgVO.setImgUri(imgFile);
        if (length < 3) {
            remarkImgs.add(length - 1, vehicleImgVO);
        } else if (length == 3) {
            remarkImgs.set(length - 1, vehicleImgVO);
        }
        adapter.setData(remarkImgs);
    }

    /**
     * The queued file is dropped first because removeImageAt may remove the grid item, after which
     * its URI can no longer be read.
     */
    private void removeImage(int position) {
        removeImageFile(position);
        removeImageAt(position);
    }

    private void removeImageFile(int index) {
        // The grid item at this index is matched to its queued file, so remote pictures before
        // the local ones do not shift the match.
        if (index < remarkImgs.size()) {
            Uri imgUri = remarkImgs.get(index).getImgUri();
            for (File file : imageFiles) {
                if (Uri.fromFile(file).equals(imgUri)) {
                    imageFiles.remove(file);
                    break;
                }
            }
        }
    }

    /**
     * A tile with a server path is deleted on the server and removed in the callback. A local tile
     * is removed right away.
     */
    private void removeImageAt(int position) {
        int size = remarkImgs.size();
        if (position < size) {
            String path = remarkImgs.get(position).getPath();
            if (!TextUtils.isEmpty(path)) {
                deleteRemarkPic(path, position);
            } else {
                removeRemarkImg(position);
                refreshAdapter();
            }
        }
    }

    private void removeRemarkImg(int position) {
        remarkImgs.remove(position);
    }

    private void refreshAdapter() {
        // After a removal from a full grid, the last tile is a picture, so the placeholder is
        // restored: [a, b, c] minus b gives [a, c], then [a, c, +].
        boolean imgLengthEquals3 = !((LinkedList<EditVehicleRemarkImgsBean>) remarkImgs).getLast().isTakePic();
        if (imgLengthEquals3) {
            addTakePicItem();
        }
        adapter.setData(remarkImgs);
    }

    @Override
    public void onBackPressed() {
        // Back returns RESULT_OK with the last saved text, so unsaved edits are dropped; the
        // pictures deleted on the server go back too.
        editRemark.setText(vehicle.getContent());
        finishWithResult();
    }

    private class TakePicClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            openImagePicker();
        }
    }

    /**
     * Holds the adapter position from bind time, which confirmDeleteImage passes on to the
     * removal.
     */
    private class DeleteClickListener implements View.OnClickListener {
        private int position;

        public DeleteClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            confirmDeleteImage(position);
        }
    }

    /**
     * Counts down pendingUploads, and only the last success finishes. Any error hides loading and
     * shows which position failed, without finishing.
     */
    private class PicUploadCallback implements EditCallback {
        private int position;

        public PicUploadCallback(int position) {
            this.position = position;
        }

        @Override
        public void onSuccess() {
            pendingUploads--;
            if (pendingUploads == 0) {
                hideLoading();
                finishWithResult();
            }
        }

        @Override
        public void onError(String msg) {
            hideLoading();
            showMessageDialog("第" + position + "图片上传失败");
        }
    }
}
