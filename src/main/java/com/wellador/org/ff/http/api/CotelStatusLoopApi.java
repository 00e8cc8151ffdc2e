/*
 * Retrofit interface posting vehicleId and seq as form fields to the getSettingCotelStatusLoop
 * endpoint, with the data returned as a plain String.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CotelStatusLoopApi {
    @FormUrlEncoded
    @POST("/api/specialGateway/getSettingCotelStatusLoop")
    Observable<BaseResult<String>> getSettingCotelStatusLoop(@Field("vehicleId") String vehicleId,@Field("seq") String seq);
}
