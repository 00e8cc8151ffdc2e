/*
 * Declares a Retrofit GET, marked @Streaming, for a vehicle's signal data stream. Its query
 * parameters come from a map of strings.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleSignalDataStreaBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

/**
 * @Description: 车辆信号数据流Api
 */

public interface VehicleSignalDataStreamApi {

    @Streaming
    @GET("/api/drivingDataGateway/vehicleSignalDataStream")
    Observable<BaseResult<VehicleSignalDataStreaBean>> getVehicleSignalDataStream(@QueryMap() Map<String, String> paramMap);
}
