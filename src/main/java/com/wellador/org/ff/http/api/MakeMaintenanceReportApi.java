/*
 * Declares a Retrofit call that submits a repair report as caller-built form fields and returns
 * RepairReportDetailsInfo.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.message.bean.RepairReportDetailsInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *@Description: 提交维修Api
 */

public interface MakeMaintenanceReportApi {
    /**
     * Each map entry becomes one form field, and a null map, key or value makes Retrofit throw
     * before sending.
     */
    @FormUrlEncoded
    @POST("/api/vehicleGateway/makeMaintenanceReport")
    Observable<BaseResult<RepairReportDetailsInfo>> makeMaintenanceReport(@FieldMap Map<String, String> maintenanceReportParam);
}
