package com.wellador.org.ff.toolbox.mycar.service;

import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.VehicleSignalDataStreamApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleSignalDataStreaBean;

import io.reactivex.g_2;

import java.util.Map;

/**
 * Returns an unsubscribed stream call with the shared schedulers applied. The map is passed
 * through unchanged.
 */
public class SignalStreamRepository {

    public g_2<BaseResult<VehicleSignalDataStreaBean>> loadSignalStream(Map<String, String> parms){
        return RetrofitClient.createService(VehicleSignalDataStreamApi.class).getVehicleSignalDataStream(parms)
                .a(RxSchedulers.composeSchedulers());
    }
}
