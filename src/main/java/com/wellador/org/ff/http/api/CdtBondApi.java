/*
 * Declares one form-encoded POST that binds a CDT id to a vehicle; the reply has no typed payload,
 * so its data is read as Object.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import io.reactivex.Observable;

/** CDT设备绑定 */


public interface CdtBondApi {

    @FormUrlEncoded
    @POST("/api/vehicleGateway/bondCDT")
    Observable<BaseResult<Object>> bondCdt(@Field("vehicleId")String vehicleId, @Field("cdtId")String cdtId);

}
