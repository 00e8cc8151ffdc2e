/*
 * Retrofit interface that GETs one page of vehicles, with query parameters taken from the map and
 * the data decoded as a BasePageListBean of UserVehicleBean.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BasePageListBean;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.UserVehicleBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

import java.util.Map;

public interface VehicleListApi {
    @GET("/api/vehicleGateway/vehicleList")
    @Streaming
    Observable<BaseResult<BasePageListBean<UserVehicleBean>>> getVehicleList(@QueryMap Map<String,String> args);
}
