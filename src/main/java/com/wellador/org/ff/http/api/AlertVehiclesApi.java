/*
 * Retrofit interface that GETs alert vehicles, with each map entry sent as a query parameter and
 * the data decoded as WarningVehiclesBean items.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.WarningVehiclesBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

public interface AlertVehiclesApi {

    @GET("/api/vehicleGateway/alertVehicles")
    Observable<BaseResult<List<WarningVehiclesBean>>> getAlertVehicles(@QueryMap Map<String, Object> args);

}
