/*
 * Declares a Retrofit GET that lists an organization's vehicles as SimpleVehicleBean. All query
 * parameters come from a map whose values are turned into strings.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.SimpleVehicleBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 *@Description:根据组织Id获取组织下车辆Api
 */

public interface VehicleListByOrgIdApi {

    @GET("/api/vehicleGateway/vehicleListByOrgId")
    Observable<BaseResult<List<SimpleVehicleBean>>> getVehicleListByOrgId(@QueryMap Map<String, Object> paramMap);
}
