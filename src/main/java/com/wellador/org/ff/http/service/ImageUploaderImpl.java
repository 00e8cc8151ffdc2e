/*
 * Uploads a batch of multipart image parts through UploadFileApi and reports the outcome through
 * an ImageUploadCallback. A reply is routed by its success flag: a failed reply goes to
 * onUploadError with the server's message, and a successful one goes to onUploadSuccess with the
 * URL list. A transport error also goes to onUploadError. The returned Disposable cancels the
 * upload.
 */
package com.wellador.org.ff.http.service;

import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.UploadFileApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.http.bean.ImgUrlInfo;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImageUploaderImpl implements ImageUploader {


    /**
     * callback may be null; in that case every result and error is dropped.
     */
    public Disposable uploadImages(RequestBody type,
                                 List<MultipartBody.Part> partMapList,
                                 final ImageUploadCallback callback) {
        return RetrofitClient.createService(UploadFileApi.class)
                .uploadFile(type, partMapList)
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new Consumer<BaseResult<List<ImgUrlInfo>>>() {
                    @Override
                    public void accept(BaseResult<List<ImgUrlInfo>> listBaseResult) throws Exception {
                        // Example: with a callback set, isSuccess false calls
                        // onUploadError(getErrorMsg()) and isSuccess true calls
                        // onUploadSuccess(getData()); a null callback skips both branches.
                        if (callback != null && !listBaseResult.isSuccess()) {
                            callback.onUploadError(listBaseResult.getErrorMsg());
                        } else if (callback != null) {
                            callback.onUploadSuccess(listBaseResult.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // getMessage can be null, and it is passed through unchanged.
                        if (callback != null) {
                            callback.onUploadError(throwable.getMessage());
                        }
                    }
                });
    }
}
