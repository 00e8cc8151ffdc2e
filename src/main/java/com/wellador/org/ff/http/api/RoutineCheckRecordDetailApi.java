/*
 * Retrofit interface that GETs one routine check report, picked by the routineCheckRecordTitleId
 * query parameter and decoded as VehicleCheckReportDetailsBean.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleCheckReportDetailsBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RoutineCheckRecordDetailApi {
    @GET("/api/routineCheckGateway/getRoutineCheckRecordDetail")
    Observable<BaseResult<VehicleCheckReportDetailsBean>>getRoutineCheckRecordDetail(@Query("routineCheckRecordTitleId") String routineCheckRecordTitleId);
}
