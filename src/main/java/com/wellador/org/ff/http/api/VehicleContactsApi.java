/*
 * Declares a Retrofit call that posts a vehicle id and returns that vehicle's contacts as one
 * VehicleContactsBean.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.ureatest.bean.VehicleContactsBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *@Description: 获取车辆联系人Api
 */

public interface VehicleContactsApi {

    /**
     * The Java parameter vid goes out as the form field vehicleId.
     */
    @FormUrlEncoded
    @POST("/api/vehicleGateway/vehicleContacts")
    Observable<BaseResult<VehicleContactsBean>> getVehicleContacts(@Field("vehicleId")String vid);
}
