/*
 * Retrofit interface posting cdtId and seq as form fields to the urea status loop endpoint, with
 * the data returned as a String.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UreaStatusLoopApi {
    @FormUrlEncoded
    @POST("/api/ureaGateway/getSettingUreaStatusLoop")
    Observable<BaseResult<String>> getSettingUreaStatusLoop(@Field("cdtId") String cdtId,@Field("seq") String seq);
}
