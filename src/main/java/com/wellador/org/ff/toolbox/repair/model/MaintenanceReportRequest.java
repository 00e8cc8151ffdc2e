/*
 * Loads a maintenance report by uid and submits one, both through MaintenanceReportApi. Each
 * method builds a service through RetrofitClient and applies the composeSchedulers transformer to
 * the Observable it returns.
 */
package com.wellador.org.ff.toolbox.repair.model;

import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.MaintenanceReportApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceProcessChatInfo;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceReportBean;

import io.reactivex.Observable;

public class MaintenanceReportRequest
{
    public Observable<BaseResult<MaintenanceReportBean>> getMaintenanceReport(String uid){
        return RetrofitClient.createService(MaintenanceReportApi.class)
                .getMaintenanceReport(uid)
                .compose(RxSchedulers.composeSchedulers());
    }

    /**
     * The submit reply is typed as MaintenanceProcessChatInfo, not as a report bean.
     */
    public Observable<BaseResult<MaintenanceProcessChatInfo>> submitMaintenanceReport(MaintenanceReportBean bean){
        return RetrofitClient.createService(MaintenanceReportApi.class)
                .submitMaintenanceReport(bean)
                .compose(RxSchedulers.composeSchedulers());
    }
}
