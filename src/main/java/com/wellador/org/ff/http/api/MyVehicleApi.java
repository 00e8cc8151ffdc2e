/*
 * Declares a Retrofit call that posts a vehicle id and returns that vehicle's
 * MyVehicleDetailsBean.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.MyVehicleDetailsBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @Description: 我的车辆详情Api
 */

public interface MyVehicleApi {

    /**
     * The Java parameter vid is sent as the form field vehicleId.
     */
    @FormUrlEncoded
    @POST("/api/vehicleGateway/myVehicle")
    Observable<BaseResult<MyVehicleDetailsBean>> getMyVehicle(@Field("vehicleId") String vid);
}
