/*
 * Declares a form-encoded POST that attaches a picture path to a fault code and returns the stored
 * picture as a FaultCodeDetail.FaultPicsBean.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultCodeDetail;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import io.reactivex.Observable;

import java.util.Map;

public interface FaultPicAddApi {
    /**
     * No keys are fixed here, so every form field comes from params exactly as the caller supplies
     * them.
     */
    @FormUrlEncoded
    @POST("/api/faultCodeGateway/addPicPath")
    Observable<BaseResult<FaultCodeDetail.FaultPicsBean>> addPicPath(@FieldMap Map<String,Object> params);
}
