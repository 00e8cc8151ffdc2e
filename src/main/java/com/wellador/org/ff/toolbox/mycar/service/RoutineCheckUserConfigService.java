package com.wellador.org.ff.toolbox.mycar.service;

import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.RoutineCheckUserConfigApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.ListRoutineCheckUserConfigBean;

import io.reactivex.g_2;

import java.util.List;

public class RoutineCheckUserConfigService {

    /**
     * Returns the request with schedulers already applied; nothing is sent until the caller
     * subscribes.
     */
    public g_2<BaseResult<List<ListRoutineCheckUserConfigBean>>> getRoutineCheckUserConfig(String vehicleID) {
        return RetrofitClient.createService(RoutineCheckUserConfigApi.class)
                .listRoutineCheckUserConfig(vehicleID)
                .a(RxSchedulers.composeSchedulers());
    }
}
