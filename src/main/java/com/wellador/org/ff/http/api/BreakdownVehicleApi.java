/*
 * Retrofit interface for a parameterless GET that returns the breakdown vehicle list as
 * FaultVehicleBean items.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultVehicleBean;

import io.reactivex.Observable;
import retrofit2.http.GET;

import java.util.List;

public interface BreakdownVehicleApi {
    @GET("/api/vehicleGateway/breakdownVehicleList")
    Observable<BaseResult<List<FaultVehicleBean>>>listBreakdownVehicles();

}
