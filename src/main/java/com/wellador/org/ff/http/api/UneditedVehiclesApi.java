/*
 * Declares a Retrofit call that posts caller-built form fields and returns one page of
 * UnEditVehicleBean items wrapped in BasePageListBean.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BasePageListBean;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.UnEditVehicleBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *@Description: 获取待绑定车辆
 */

public interface UneditedVehiclesApi {

    /**
     * Each entry becomes a form field, and a null map, key or value is rejected before sending.
     */
    @FormUrlEncoded
    @POST("/api/vehicleGateway/uneditedVehicles")
    Observable<BaseResult<BasePageListBean<UnEditVehicleBean>>> getUneditedVehicles(@FieldMap Map<String, String> paramsMap);

}
