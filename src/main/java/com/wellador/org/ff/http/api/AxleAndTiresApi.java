/*
 * Retrofit interface that loads the axle and tire configuration of one vehicle, sent as the
 * vehicleId query parameter.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.bean.AxleConfigListBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AxleAndTiresApi {
    @GET("/api/axleAndTiresGateway/listAxleAndTires")

    Observable<BaseResult<AxleConfigListBean>>listAxleAndTires(@Query("vehicleId") String vehicleId);
}
