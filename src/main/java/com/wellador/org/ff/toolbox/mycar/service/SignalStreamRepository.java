/*
 * Returns the vehicle signal data stream request for a parameter map as a scheduled Observable;
 * the caller subscribes and handles the BaseResult.
 */
package com.wellador.org.ff.toolbox.mycar.service;

import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.VehicleSignalDataStreamApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleSignalDataStreaBean;

import io.reactivex.Observable;

import java.util.Map;

public class SignalStreamRepository {

    public Observable<BaseResult<VehicleSignalDataStreaBean>> loadSignalStream(Map<String, String> parms){
        // The map goes straight to the API call.
        return RetrofitClient.createService(VehicleSignalDataStreamApi.class).getVehicleSignalDataStream(parms)
                .compose(RxSchedulers.composeSchedulers());
    }
}
