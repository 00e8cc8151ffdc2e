/*
 * Declares a Retrofit call that posts a vehicle id and a target organization id as form fields to
 * move the vehicle. The reply payload is typed only as Object.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *@Description: 车辆移动Api
 */

public interface AllocVehicleInSrcOrgApi {

    @FormUrlEncoded
    @POST("/api/vehicleGateway/allocVehicleInSrcOrgWithCdt")
    Observable<BaseResult<Object>> allocVehicleInSrcOrgWithCdt(@Field("vehicleId")String vehicleId, @Field("targetOrgId")String targetOrgId);
}
