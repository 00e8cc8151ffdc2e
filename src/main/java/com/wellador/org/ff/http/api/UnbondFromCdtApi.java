/*
 * Declares a Retrofit call that posts a vehicle id as a form field to the unbondFromCDT endpoint.
 * The reply payload is typed only as Object.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *@Description:  与CDT解绑Api
 */

public interface UnbondFromCdtApi {

    @FormUrlEncoded
    @POST("/api/vehicleGateway/unbondFromCDT")
    Observable<BaseResult<Object>> unbondFromCdt(@Field("vehicleId")String vehicleId);
}
