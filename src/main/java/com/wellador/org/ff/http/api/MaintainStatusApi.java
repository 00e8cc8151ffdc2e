/*
 * Declares a form-encoded POST that returns a vehicle's maintenance status. Each element of the
 * returned list is a MaintainConfigBean, the same type that MaintainConfigApi returns.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainConfigBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import io.reactivex.Observable;

import java.util.List;

public interface MaintainStatusApi {
    @FormUrlEncoded
    @POST("/api/maintainGateway/vehicleMaintainStatus")
    Observable<BaseResult<List<MaintainConfigBean>>> getMaintainStatus(@Field("vehicleId") String vehicleId);
}
