/*
 * Declares a Retrofit GET that fetches a maintenance record's content as
 * MaintainReportDetailsInfo.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.maintainrecord.bean.MaintainReportDetailsInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 *@Description：通过保养编号获取保养台账
 */

public interface VehicleMaintainContentApi {

    /**
     * The Java name maintainId is sent as the query parameter seq.
     */
    @GET("/api/maintainGateway/vehicleMaintainContent")
    Observable<BaseResult<MaintainReportDetailsInfo>> getVehicleMaintainContent(@Query("seq")String maintainId);
}
