/*
 * Wraps the API that lists a vehicle's routine check records and returns the call as an Observable
 * with the shared RxSchedulers transformer applied. Nothing is sent until the caller subscribes,
 * and the caller owns disposal and error handling.
 */
package com.wellador.org.ff.toolbox.mycar.service;

import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.RoutineCheckRecordsApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.ListRoutineCheckRecordsBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class RoutineCheckRecordsService {

    public Observable<BaseResult<List<ListRoutineCheckRecordsBean>>> getRoutineCheckRecords(Map<String,String> map) {
        return RetrofitClient.createService(RoutineCheckRecordsApi.class)
                .listRoutineCheckRecordsByVehicle(map)
                .compose(RxSchedulers.composeSchedulers());
    }
}
