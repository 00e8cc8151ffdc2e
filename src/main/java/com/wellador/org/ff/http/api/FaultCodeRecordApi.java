/*
 * Retrofit interface posting String map entries as form fields to list fault code records as
 * FaultRecordBean items; Retrofit rejects a null key or value in the map.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.FaultRecordBean;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;
import java.util.Map;

public interface FaultCodeRecordApi {
    @FormUrlEncoded
    @POST("/api/faultCodeGateway/listFaultCodeRecord")
    Observable<BaseResult<List<FaultRecordBean>>>listFaultCodeRecord(@FieldMap Map<String,String> map);
}
