/*
 * Declares a Retrofit call that sends a DoVehicleMaintainBean as the whole request body and
 * returns a String payload.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.maintainreminder.bean.DoVehicleMaintainBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 *@Description:完成保养Api
 */

public interface DoVehicleMaintainApi {

    /**
     * The converter serializes the bean, and a null bean makes Retrofit throw before sending.
     */
    @POST("/api/maintainGateway/doVehicleMaintain")
    Observable<BaseResult<String>> doVehicleMaintain(@Body DoVehicleMaintainBean bean);
}
