package com.wellador.org.ff.toolbox.repair.model;

import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.MaintenanceReportApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceProcessChatInfo;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceReportBean;

import io.reactivex.g_2;

public class MaintenanceReportRequest
{
    /**
     * Loads the maintenance report for one uid through the shared scheduler transform.
     */
    public g_2<BaseResult<MaintenanceReportBean>> getMaintenanceReport(String uid){
        return RetrofitClient.createService(MaintenanceReportApi.class)
                .getMaintenanceReport(uid)
                .a(RxSchedulers.composeSchedulers());
    }

    /**
     * Submits the report bean; the result is a MaintenanceProcessChatInfo, as with detail and
     * program.
     */
    public g_2<BaseResult<MaintenanceProcessChatInfo>> submitMaintenanceReport(MaintenanceReportBean bean){
        return RetrofitClient.createService(MaintenanceReportApi.class)
                .submitMaintenanceReport(bean)
                .a(RxSchedulers.composeSchedulers());
    }
}
