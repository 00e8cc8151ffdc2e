/*
 * Retrofit interface posting map entries as form fields to get a vehicle's fault codes grouped by
 * system; values go out as their string form, and a null key or value fails the call.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.OrdFautCodeRecordBean;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.Map;

public interface FaultCodeGroupApi {
    @FormUrlEncoded
    @POST("/api/faultCodeGateway/listFaultCodeGroupBySystem/vehicle")
    Observable<BaseResult<OrdFautCodeRecordBean>>listFaultCodeGroupBySystem(@FieldMap Map<String,Object> map);
}
