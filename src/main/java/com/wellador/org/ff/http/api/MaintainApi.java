/*
 * Retrofit interface with three maintenance calls: GET a vehicle's plan, GET module data for a
 * vehicle and title, and POST an initial config. The POST is not form-encoded; its bean is written
 * into the request body by the converter registered with Retrofit, and the reply data is a String.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.maintainreminder.bean.InitVehcileMaintainConfigBean;
import com.wellador.org.ff.toolbox.mycar.bean.SeeMaintenanModuleBean;
import com.wellador.org.ff.toolbox.mycar.bean.SeeMaintencePlanBean;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

public interface MaintainApi {

    /**
     * The plan for one vehicle, keyed by the vehicleId query parameter.
     */
    @GET("/api/maintainGateway/vehicleMaintainConfig")
    Observable<BaseResult<SeeMaintencePlanBean>> getVehicleMaintainConfig(@Query("vehicleId") String vehicleId);


    /**
     * 保养模块数据
     */
    @GET("/api/maintainGateway/vehicleMaintainData")
    Observable<BaseResult<List<SeeMaintenanModuleBean>>> getVehicleMaintainData(@Query("vehicleId") String vehicleId, @Query("titleId") String titleId);


    /**
     * 保养初始化配置
     */
    @POST("/api/maintainGateway/initVehicleMaintainConfig")
    Observable<BaseResult<String>> initVehicleMaintainConfig(@Body InitVehcileMaintainConfigBean vehicleMaintainConfigNewRequest);
}
