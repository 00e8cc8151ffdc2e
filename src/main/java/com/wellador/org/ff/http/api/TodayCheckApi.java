/*
 * Declares a GET that asks whether a vehicle can be checked today and returns that day's record as
 * a TodayCheckRecordBean.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.TodayCheckRecordBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import io.reactivex.Observable;

public interface TodayCheckApi {
    @GET("/api/routineCheckGateway/canTodayCheck")
    Observable<BaseResult<TodayCheckRecordBean>> getTodayCheckStatus(@Query("vehicleId")String vehicleId);
}
