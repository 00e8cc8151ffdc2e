package com.wellador.org.ff.toolbox.repair.model;

import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.MaintenanceProgramApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceProcessChatInfo;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceProgramBean;

import io.reactivex.g_2;

public class MaintenanceProgramRequest
{
    /**
     * Loads the maintenance program for one uid through the shared scheduler transform.
     */
    public g_2<BaseResult<MaintenanceProgramBean>> getMaintenanceProgram(String uid){
        return RetrofitClient.createService(MaintenanceProgramApi.class)
                .getMaintenanceProgram(uid)
                .a(RxSchedulers.composeSchedulers());
    }

    /**
     * Submits the program bean; like the other submit calls, the result is a
     * MaintenanceProcessChatInfo.
     */
    public g_2<BaseResult<MaintenanceProcessChatInfo>> submitMaintenanceProgram(MaintenanceProgramBean bean){
        return RetrofitClient.createService(MaintenanceProgramApi.class)
                .submitMaintenanceProgram(bean)
                .a(RxSchedulers.composeSchedulers());
    }
}
