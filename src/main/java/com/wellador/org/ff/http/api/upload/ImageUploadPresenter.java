/*
 * Sends an order number and a list of image files as one multipart upload, and passes the outcome
 * to an attached view. attachView sets the view. upload checks its input, builds one form part per
 * file and hands both to ImageUploaderImpl, keeping the returned Disposable. detachView clears the
 * view and cancels that request. Both callbacks check the view for null, so results that arrive
 * after detach are dropped.
 */
package com.wellador.org.ff.http.api.upload;

import com.wellador.org.ff.http.api.callback.ImageUploadView;
import com.wellador.org.ff.http.bean.ImgUrlInfo;
import com.wellador.org.ff.http.service.ImageUploader;
import com.wellador.org.ff.http.service.ImageUploaderImpl;

import java.io.File;
import java.util.List;

import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 处理图片上传的presenter
 */
public class ImageUploadPresenter {
    private ImageUploadView view = null;
    private ImageUploaderImpl uploader = new ImageUploaderImpl();
    /**
     * Holds only the most recent upload's handle, so detachView cancels that upload.
     */
    private Disposable disposable;

    private List<MultipartBody.Part> buildParts(List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        RequestBody fileBody;
        for (File file : files) {
            // Each file becomes a form part named multipartFile, carrying its own file name. For
            // files a.jpg and b.jpg, two parts come back that share the same field name.
            fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("multipartFile", file.getName(), fileBody);
        }
        // Building the body and taking its parts lets the uploader receive the parts one by one
        // rather than as a single body.
        return builder.build().parts();
    }

    /**
     * A null order number or a null or empty file list is reported to the view, if one is attached,
     * and nothing is sent.
     */
    public void upload(String orderNo, List<File> files) {
        if (orderNo == null || files == null || files.isEmpty()) {
            if (view != null)
                view.onUploadError("请求数据不能为空");
            return;
        }
        RequestBody orderNoBody = RequestBody.create(MediaType.parse("multipart/form-data"), orderNo);
        disposable = uploader.uploadImages(orderNoBody, buildParts(files), new ImageUploader.ImageUploadCallback() {
            @Override
            public void onUploadSuccess(List<ImgUrlInfo> imgInfoList) {
                if (view != null)
                    view.onImagesUploaded(imgInfoList);
            }

            @Override
            public void onUploadError(String errorMsg) {
                if (view != null)
                    view.onUploadError(errorMsg);
            }
        });
    }

    public void attachView(ImageUploadView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
