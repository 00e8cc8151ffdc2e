/*
 * Returns two vehicle check requests as scheduled Observables for the caller to subscribe to: one
 * runs a routine check for a vehicle and record id and yields a String result, and the other
 * fetches today's check status.
 */
package com.wellador.org.ff.toolbox.mycar.service;

import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.RoutineCheckDoApi;
import com.wellador.org.ff.http.api.TodayCheckApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.TodayCheckRecordBean;

import io.reactivex.Observable;

public class VehicleRepository {

    /**
     * recodId is passed to doRoutineCheck as its second argument.
     */
    public Observable<BaseResult<String>> loadCheckRecords(String vehicleUuid, String recodId){
        return RetrofitClient.createService(RoutineCheckDoApi.class).doRoutineCheck(vehicleUuid,recodId)
                .compose(RxSchedulers.composeSchedulers());
    }

    public Observable<BaseResult<TodayCheckRecordBean>> loadTodayRecord(String vehicleUuid){
        return RetrofitClient.createService(TodayCheckApi.class).getTodayCheckStatus(vehicleUuid)
                .compose(RxSchedulers.composeSchedulers());
    }
}
