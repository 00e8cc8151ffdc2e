/*
 * Declares a Retrofit GET that searches maintenance parts by a keyword in the query string and
 * returns a list of PartBean.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.repair.bean.PartBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MaintenancePartApi {

    @GET("/api/maintainGateway/maintenancePart")
    Observable<BaseResult<List<PartBean>>> searchMaintenanceParts(@Query("keyword")String keyword);
}
