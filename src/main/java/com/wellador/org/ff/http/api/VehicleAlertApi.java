/*
 * Declares a Retrofit GET that reads alert data for one vehicle, passing its id as the vehicleId
 * query parameter.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.WarningVehiclesBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 *@Description:车辆报警信息Api
 */

public interface VehicleAlertApi {

    @GET("/api/vehicleGateway/vehicleAlert")
    Observable<BaseResult<WarningVehiclesBean>> getVehicleAlert(@Query("vehicleId")String vehicleId);
}
