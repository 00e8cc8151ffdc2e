/*
 * Declares a form-encoded POST that deletes a remark picture, identified by its stored path rather
 * than by an id.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import io.reactivex.Observable;

/** 删除备注图片 */


public interface RemarkPicDeleteApi {
    @FormUrlEncoded
    @POST("/api/vehicleGateway/delRemarkPic")
    Observable<BaseResult<Object>> deleteRemarkPic(@Field("picPath")String picPath);
}
