/*
 * Loads a maintenance program by uid and submits an edited program, both through
 * MaintenanceProgramApi. Each method builds its own service through RetrofitClient and applies the
 * composeSchedulers transformer to the Observable.
 */
package com.wellador.org.ff.toolbox.repair.model;

import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.MaintenanceProgramApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceProcessChatInfo;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceProgramBean;

import io.reactivex.Observable;

public class MaintenanceProgramRequest
{
    public Observable<BaseResult<MaintenanceProgramBean>> getMaintenanceProgram(String uid){
        return RetrofitClient.createService(MaintenanceProgramApi.class)
                .getMaintenanceProgram(uid)
                .compose(RxSchedulers.composeSchedulers());
    }

    /**
     * The submit reply is typed as MaintenanceProcessChatInfo, the same reply type the detail and
     * report submits use.
     */
    public Observable<BaseResult<MaintenanceProcessChatInfo>> submitMaintenanceProgram(MaintenanceProgramBean bean){
        return RetrofitClient.createService(MaintenanceProgramApi.class)
                .submitMaintenanceProgram(bean)
                .compose(RxSchedulers.composeSchedulers());
    }
}
