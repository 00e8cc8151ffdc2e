/*
 * Retrofit interface that GETs the current organization member for an orgId query parameter,
 * returned as a String.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CurrentOrgMemberApi {
    @GET("/api/orgGateway/getCurrentOrgMember")
    Observable<BaseResult<String>> getCurrentOrgMember(@Query("orgId") String orgId);
}
