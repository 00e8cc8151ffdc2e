/*
 * Declares a GET that reads a vehicle's cotel status as a plain string; a null vehicleId leaves
 * the query parameter out.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

import io.reactivex.Observable;

public interface CotelStatusApi {

    //获取状态
    @GET("/api/specialGateway/getCotelStatus")
    Observable<BaseResult<String>> getCotelStatus(@Query("vehicleId")String vehicleId);
}
