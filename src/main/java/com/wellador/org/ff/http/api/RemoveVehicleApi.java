/*
 * Declares a Retrofit call that posts a vehicle id as a form field to the removeVehicle endpoint.
 * The reply payload is typed only as Object.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *@Description:  移除车辆Api
 */

public interface RemoveVehicleApi {

    @FormUrlEncoded
    @POST("/api/vehicleGateway/removeVehicle")
    Observable<BaseResult<Object>> removeVehicle(@Field("vehicleId")String vehicleId);
}
