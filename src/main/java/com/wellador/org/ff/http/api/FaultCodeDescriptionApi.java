/*
 * Declares a single form-encoded POST that returns one fault code's FaultCodeDetail, looked up by
 * its faultCodeId.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultCodeDetail;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import io.reactivex.Observable;

/** 故障码详情 */


public interface FaultCodeDescriptionApi {

    /**
     * Uses the same endpoint and form field as FaultCodeApi2.getFaultCodeDescription, so a change
     * to one request affects what both describe.
     */
    @FormUrlEncoded
    @POST("/api/maintainGateway/faultCodeDescription")
    Observable<BaseResult<FaultCodeDetail>> getFaultCodeDescriptionLegacy(@Field("faultCodeId")String faultCodeId);

}
