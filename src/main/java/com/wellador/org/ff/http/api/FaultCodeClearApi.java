/*
 * Declares a form-encoded POST that clears a vehicle's current fault codes, identified by
 * vehicleId, and returns an untyped Object result.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import io.reactivex.Observable;

public interface FaultCodeClearApi {
    @FormUrlEncoded
    @POST("/api/faultCodeGateway/clearCurrentFaultCode")
    Observable<BaseResult<Object>> clearFaultCode(@Field("vehicleId")String vehicleId);
}
