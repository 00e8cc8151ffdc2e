package com.wellador.org.ff.http.service;

import b.ab;
import b.w;

import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.UploadFileApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.http.bean.ImgUrlInfo;

import io.reactivex.a.b_2;
import io.reactivex.c.d_2;

import java.util.List;

public class ImageUploaderImpl implements ImageUploader {


    public b_2 uploadImages(ab type,
                                 List<w.b_2> partMapList,
                                 final ImageUploadCallback callback) {
        return RetrofitClient.createService(UploadFileApi.class)
                .uploadFile(type, partMapList)
                .a(RxSchedulers.composeSchedulers())
                .a(new d_2<BaseResult<List<ImgUrlInfo>>>() {
                    @Override
                    public void a(BaseResult<List<ImgUrlInfo>> listBaseResult) throws Exception {
                        if (callback != null) {
                            callback.onUploadSuccess(listBaseResult.getData());
                        }
                    }
                }, new d_2<Throwable>() {
                    @Override
                    public void a(Throwable throwable) throws Exception {
                        if (callback != null) {
                            callback.onUploadError(throwable.getMessage());
                        }
                    }
                });
    }
}
