/*
 * Builds three Retrofit requests, for driving items, signal redefinitions and the signal data
 * stream, and returns them as Observables with RxSchedulers.composeSchedulers applied. Nothing is
 * subscribed here, so the caller starts each request and owns its disposal.
 */
package com.wellador.org.ff.toolbox.mycar.service;

import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.DrivingDataApi;
import com.wellador.org.ff.http.api.SignalRedefineApi;
import com.wellador.org.ff.http.api.VehicleSignalDataStreamApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.DrivingItemBean;
import com.wellador.org.ff.toolbox.mycar.bean.SignalRedefineBean;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleSignalDataStreaBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class SignalRepository {

    /**
     * Each call creates a new service through RetrofitClient.createService.
     */
    public Observable<BaseResult<List<DrivingItemBean>>> loadDrivingItems(String vehicleUuid){
        return RetrofitClient.createService(DrivingDataApi.class).getDrivingData(vehicleUuid)
                .compose(RxSchedulers.composeSchedulers());
    }

    public Observable<BaseResult<SignalRedefineBean>> loadSignalRedefine(){
        return RetrofitClient.createService(SignalRedefineApi.class).getSignalRedefineList()
                .compose(RxSchedulers.composeSchedulers());
    }

    /**
     * Same request as SignalStreamRepository.loadSignalStream.
     */
    public Observable<BaseResult<VehicleSignalDataStreaBean>> loadSignalStream(Map<String, String> parms){
        return RetrofitClient.createService(VehicleSignalDataStreamApi.class).getVehicleSignalDataStream(parms)
                .compose(RxSchedulers.composeSchedulers());
    }
}
