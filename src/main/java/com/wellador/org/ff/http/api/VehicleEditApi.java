/*
 * Declares a form-encoded POST that edits a vehicle: vehicleId is sent as its own field, and every
 * map entry is sent as a further field.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import io.reactivex.Observable;

import java.util.Map;

/** 编辑车辆信息 */


public interface VehicleEditApi {

    /**
     * If map also holds a vehicleId key, the request carries two form fields with that name.
     */
    @FormUrlEncoded
    @POST("/api/vehicleGateway/editVehicle")
    Observable<BaseResult<Object>> editVehicle(@Field("vehicleId")String vehicleId, @FieldMap Map<String,String> map);
}
