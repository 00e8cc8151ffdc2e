/*
 * Declares a Retrofit call that removes an organization member, with every form field supplied by
 * the caller in a map.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *@Description: 组织里移除成员Api
 */

public interface RemoveOrgMemberApi {

    /**
     * A null map, key or value makes Retrofit throw before any request is sent.
     */
    @FormUrlEncoded
    @POST("/api/orgGateway/removeOrgMember")
    Observable<BaseResult<Object>> removeOrgMember(@FieldMap Map<String, String> paramsMap);
}
