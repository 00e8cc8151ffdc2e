/*
 * Retrofit interface fetching vehicles due for a maintenance reminder; map entries become query
 * parameters in string form, and a null value makes Retrofit reject the call.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintenanceVehiclesListBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

public interface MaintainRemindApi{
    @GET("/api/maintainGateway/maintainRemindVehicles")
    Observable<BaseResult<List<MaintenanceVehiclesListBean>>> getMaintainRemindVehicles(@QueryMap Map<String,Object> args);
}
