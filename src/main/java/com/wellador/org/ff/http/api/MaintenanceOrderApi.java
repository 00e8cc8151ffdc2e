/*
 * Offers two GET lookups for maintenance orders: a keyword search that returns summary beans, and
 * a fetch by seq that returns one detail bean. Because both are GETs, all inputs travel in the
 * URL.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.eventbehavior.bean.MaintenanceOrderDetailsBean;
import com.wellador.org.ff.toolbox.eventbehavior.bean.MaintenanceOrderSummaryBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MaintenanceOrderApi {

    /**
     * The keyword goes into the query string, so "abc" gives ?keyword=abc. A null keyword omits
     * the parameter.
     */
    @GET("/api/maintainGateway/maintenanceOrder")
    Observable<BaseResult<List<MaintenanceOrderSummaryBean>>> searchMaintenanceOrders(@Query("keyword")String keyword);

    @GET("/api/maintainGateway/maintenanceOrder/{seq}")
    Observable<BaseResult<MaintenanceOrderDetailsBean>> getMaintenanceOrder(@Path("seq")String seq);
}
