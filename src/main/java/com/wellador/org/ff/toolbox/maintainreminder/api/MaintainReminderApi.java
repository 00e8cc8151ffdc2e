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

import io.reactivex.g_2;

import java.util.List;

/**
 * Each call builds a fresh service and applies the shared scheduler composition, so subscribers
 * receive results on whatever threads that composition selects.
 */
public class MaintainReminderApi {

    public g_2<BaseResult<List<MaintainConfigBean>>> getMaintainConfigs(String vin) {
        return RetrofitClient.createService(MaintainStatusApi.class)
                .getMaintainStatus(vin)
                .a(RxSchedulers.composeSchedulers());
    }

    public g_2<BaseResult<String>> submitVehicleMaintain(DoVehicleMaintainBean doVehicleMaintainBean) {
        return RetrofitClient.createService(DoVehicleMaintainApi.class)
                .doVehicleMaintain(doVehicleMaintainBean)
                .a(RxSchedulers.composeSchedulers());
    }

    /**
     * Fetches the plan for a vehicle. It calls getVehicleMaintainConfig on MaintainApi, which is a
     * different service from getMaintainConfigs.
     */
    public g_2<BaseResult<SeeMaintencePlanBean>> getMaintainPlan(String vin) {
        return RetrofitClient.createService(MaintainApi.class)
                .getVehicleMaintainConfig(vin)
                .a(RxSchedulers.composeSchedulers());
    }
}
