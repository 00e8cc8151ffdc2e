/*
 * Declares a Retrofit call that posts a search keyword as a form field and returns the matching
 * maintenance management entries as a list.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceManagementBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MaintenanceManagementApi {
    /**
     * A null keyword is left out of the form body.
     */
    @FormUrlEncoded
    @POST("/api/maintainGateway/maintenanceManagement")
    Observable<BaseResult<List<MaintenanceManagementBean>>> searchMaintenanceManagement(@Field("keyword")String keyword);
}
