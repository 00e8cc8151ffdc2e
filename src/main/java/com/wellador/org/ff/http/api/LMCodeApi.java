/*
 * Retrofit interface posting map entries as form fields to fetch one LMCodeBean; values are sent
 * as their string form and must not be null.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.own.updatalmcode.limacodedb.LMCodeBean;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.Map;

public interface LMCodeApi {
    @FormUrlEncoded
    @POST("/api/cdtGateway/getLMCode")
    Observable<BaseResult<LMCodeBean>>getLMCode(@FieldMap Map<String,Object> lMcodeMap);
}
