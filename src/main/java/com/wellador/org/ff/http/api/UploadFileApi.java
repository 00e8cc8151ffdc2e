/*
 * Declares a multipart Retrofit upload that sends one type part plus a list of file parts and
 * returns a list of ImgUrlInfo.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.http.bean.ImgUrlInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 *@Description: 文件上传Api
 */

public interface UploadFileApi {

    /**
     * The type body becomes a part named "type". Each MultipartBody.Part in files carries its own
     * name and headers.
     */
    @Multipart
    @POST("/api/uploadGateway/uploadFile")
    Observable<BaseResult<List<ImgUrlInfo>>> uploadFile(@Part("type") RequestBody type, @Part List<MultipartBody.Part> files);
}
