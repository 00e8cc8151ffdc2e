/*
 * Retrofit interface that GETs the urea status for one cdtId, returned as a String.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UreaStatusApi {
    @GET("/api/ureaGateway/getUreaStatus")
    Observable<BaseResult<String>>getSettingUreaStatus(@Query("cdtId") String cdtId);
}
