/*
 * Retrofit interface listing a vehicle's routine check records; each String map entry becomes a
 * query parameter, and a null key or value makes Retrofit reject the call.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.ListRoutineCheckRecordsBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

public interface RoutineCheckRecordsApi {
    @GET("/api/routineCheckGateway/listRoutineCheckRecordsByVehicle")
    Observable<BaseResult<List<ListRoutineCheckRecordsBean>>> listRoutineCheckRecordsByVehicle(@QueryMap Map<String,String> args);
}
