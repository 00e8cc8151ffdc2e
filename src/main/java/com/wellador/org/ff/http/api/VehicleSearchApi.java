/*
 * Declares a Retrofit GET that searches vehicles and returns candidates as a list of
 * SelectedCompariVehicleBean.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.SelectedCompariVehicleBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * @Description: 车辆搜索
 */
public interface VehicleSearchApi {

    /**
     * The keywords argument goes into one query parameter named keyword, so "abc" gives
     * ?keyword=abc.
     */
    @GET("/api/vehicleGateway/search")
    Observable<BaseResult<List<SelectedCompariVehicleBean>>> searchVehicles(@Query("keyword")String keywords);
}
