/*
 * Declares a Retrofit call that posts a serial number and account type as form fields. It returns
 * running account details typed as MaintainReportDetailsInfo, the same type
 * VehicleMaintainContentApi returns.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.maintainrecord.bean.MaintainReportDetailsInfo;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *@Description: 获取车辆行车数据台账详情Api
 */

public interface VehicleRunningAccountApi {

    @FormUrlEncoded
    @POST("/api/vehicleGateway/runningAccountDetail")
    Observable<BaseResult<MaintainReportDetailsInfo>> getRunningAccountDetail(@Field("serialNumber")String serialNumber, @Field("accountType")String accountType);
}
