/*
 * Pairs a submit and a fetch for a maintenance report. Submit posts a MaintenanceReportBean as the
 * body, and fetch reads one back by an id placed in the URL path.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceProcessChatInfo;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceReportBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface MaintenanceReportApi {
    /**
     * The reply is MaintenanceProcessChatInfo rather than the report, and a null bean is rejected.
     */
    @POST("/api/maintainGateway/maintenanceReport/")
    Observable<BaseResult<MaintenanceProcessChatInfo>> submitMaintenanceReport(@Body MaintenanceReportBean bean);

    @GET("/api/maintainGateway/maintenanceReport/{id}")
    Observable<BaseResult<MaintenanceReportBean>> getMaintenanceReport(@Path("id")String id);
}
