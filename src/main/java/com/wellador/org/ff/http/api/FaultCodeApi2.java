/*
 * Declares two fault-code calls: a form-encoded lookup of one code's description by faultCodeId,
 * and a JSON list query used by the newer screen. The description call uses the same path and
 * field as FaultCodeDescriptionApi.getFaultCodeDescriptionLegacy.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultCodeDetail;
import com.wellador.org.ff.toolbox.faultcar.bean.SingleFaultCodeListBean;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface FaultCodeApi2 {

    @FormUrlEncoded
    @POST("/api/maintainGateway/faultCodeDescription")
    Observable<BaseResult<FaultCodeDetail>> getFaultCodeDescription(@Field("faultCodeId") String faultCodeId);

    //调用新版本界面请求一排故障码列表
    @Headers({"Content-Type: application/json"})
    @POST("/fault-code/api/faultCodeGateway/queryFaultCodeList")
    Observable<BaseResult<List<SingleFaultCodeListBean>>> queryFaultCodeList(@Body Map<String, Object> body);
}
