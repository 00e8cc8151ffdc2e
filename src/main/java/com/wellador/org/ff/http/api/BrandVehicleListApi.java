/*
 * Declares a Retrofit GET that fetches the brand vehicle list as BaseResult-wrapped BrandBean
 * items, with each params entry sent as a query parameter.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.BrandBean;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface BrandVehicleListApi {
    @GET("/api/brandGateway/vehicleList")
    Observable<BaseResult<List<BrandBean>>> getBrandVehicleList(@QueryMap Map<String, Object> params);
}
