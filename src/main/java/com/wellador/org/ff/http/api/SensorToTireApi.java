/*
 * Declares a Retrofit call that posts caller-built form fields to the sensorToTire endpoint and
 * returns a String payload. A null key or value in the map is rejected.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @Description: 传感器与轮胎Api
 */
public interface SensorToTireApi {
    @FormUrlEncoded
    @POST("/api/axleAndTiresGateway/sensorToTire")
    Observable<BaseResult<String>> sensorToTire(@FieldMap Map<String, String> paramsMap);
}
