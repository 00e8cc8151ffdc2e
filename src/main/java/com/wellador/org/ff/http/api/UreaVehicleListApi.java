/*
 * Declares a Retrofit call that posts a query code and returns the vehicles for the urea feature
 * as a list of UserVehicleBean.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.UserVehicleBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *@Description: 获取有效车辆Api
 */

public interface UreaVehicleListApi {

    /**
     * A null queryCode is left out of the form body.
     */
    @FormUrlEncoded
    @POST("/api/ureaGateway/ureaVehicleList")
    Observable<BaseResult<List<UserVehicleBean>>> getUreaVehicleList(@Field("queryCode")String queryCode);
}
