/*
 * Declares a Retrofit call that posts a vehicle id and returns that vehicle's driving parameters
 * as a list of DrivingItemBean.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.DrivingItemBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @Description: 车辆相关行车参数Api
 */

public interface DrivingDataApi {

    /**
     * The Java parameter vid goes out under the form field name vehicleId.
     */
    @FormUrlEncoded
    @POST("/api/vehicleGateway/drivingData")
    Observable<BaseResult<List<DrivingItemBean>>> getDrivingData(@Field("vehicleId") String vid);
}
