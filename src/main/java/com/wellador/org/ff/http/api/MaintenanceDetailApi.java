/*
 * Pairs a submit and a fetch for a maintenance detail record. Submit posts a MaintenanceDetailBean
 * as the body and receives MaintenanceProcessChatInfo, and fetch reads a bean back by id.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceDetailBean;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceProcessChatInfo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface MaintenanceDetailApi {

    @POST("/api/maintainGateway/maintenanceDetail/")
    Observable<BaseResult<MaintenanceProcessChatInfo>> submitMaintenanceDetail(@Body MaintenanceDetailBean bean);

    /**
     * The id is URL-encoded into the path segment, so a "/" inside it cannot add segments. A null
     * id is rejected.
     */
    @GET("/api/maintainGateway/maintenanceDetail/{id}")
    Observable<BaseResult<MaintenanceDetailBean>> getMaintenanceDetail(@Path("id")String id);
}
