/*
 * Returns an Observable for the routine check user configuration of an organisation id, wrapped
 * with the shared RxSchedulers transformer. The request is made only on subscribe, and the caller
 * handles the BaseResult and any error.
 */
package com.wellador.org.ff.toolbox.mycar.service;

import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.RoutineCheckUserConfigApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.ListRoutineCheckUserConfigBean;

import io.reactivex.Observable;

import java.util.List;

public class RoutineCheckUserConfigService {

    public Observable<BaseResult<List<ListRoutineCheckUserConfigBean>>> getRoutineCheckUserConfig(String orgId) {
        return RetrofitClient.createService(RoutineCheckUserConfigApi.class)
                .listRoutineCheckUserConfig(orgId)
                .compose(RxSchedulers.composeSchedulers());
    }
}
