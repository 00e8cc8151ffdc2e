/*
 * Wraps three maintenance HTTP calls keyed by vehicle data. Each method creates its Retrofit
 * service through RetrofitClient.createService on every call, then applies
 * RxSchedulers.composeSchedulers to the returned Observable. Callers subscribe to the result, and
 * each response arrives wrapped in BaseResult.
 */
package com.wellador.org.ff.toolbox.maintainreminder.api;

import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.DoVehicleMaintainApi;
import com.wellador.org.ff.http.api.MaintainApi;
import com.wellador.org.ff.http.api.MaintainStatusApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.maintainreminder.bean.DoVehicleMaintainBean;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainConfigBean;
import com.wellador.org.ff.toolbox.mycar.bean.SeeMaintencePlanBean;

import io.reactivex.Observable;

import java.util.List;

public class MaintainReminderApi {

    /**
     * Fetches the module list for a vin through MaintainStatusApi.getMaintainStatus; this list is
     * what the module binders display.
     */
    public Observable<BaseResult<List<MaintainConfigBean>>> getMaintainConfigs(String vin) {
        return RetrofitClient.createService(MaintainStatusApi.class)
                .getMaintainStatus(vin)
                .compose(RxSchedulers.composeSchedulers());
    }

    /**
     * Posts the given DoVehicleMaintainBean; the response body is a BaseResult holding a String.
     */
    public Observable<BaseResult<String>> submitVehicleMaintain(DoVehicleMaintainBean doVehicleMaintainBean) {
        return RetrofitClient.createService(DoVehicleMaintainApi.class)
                .doVehicleMaintain(doVehicleMaintainBean)
                .compose(RxSchedulers.composeSchedulers());
    }

    /**
     * Despite the method name, this calls MaintainApi.getVehicleMaintainConfig and yields a
     * SeeMaintencePlanBean.
     */
    public Observable<BaseResult<SeeMaintencePlanBean>> getMaintainPlan(String vin) {
        return RetrofitClient.createService(MaintainApi.class)
                .getVehicleMaintainConfig(vin)
                .compose(RxSchedulers.composeSchedulers());
    }
}
