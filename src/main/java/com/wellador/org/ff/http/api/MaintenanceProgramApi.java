/*
 * Pairs a submit and a fetch for a maintenance program. Submit posts a MaintenanceProgramBean as
 * the body, and fetch reads one back by an id placed in the URL path.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceProcessChatInfo;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceProgramBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface MaintenanceProgramApi {

    /**
     * The reply is MaintenanceProcessChatInfo, not the submitted bean, and a null bean is
     * rejected.
     */
    @POST("/api/maintainGateway/maintenanceProgram")
    Observable<BaseResult<MaintenanceProcessChatInfo>> submitMaintenanceProgram(@Body MaintenanceProgramBean bean);

    @GET("/api/maintainGateway/maintenanceProgram/{id}")
    Observable<BaseResult<MaintenanceProgramBean>> getMaintenanceProgram(@Path("id")String id);
}
