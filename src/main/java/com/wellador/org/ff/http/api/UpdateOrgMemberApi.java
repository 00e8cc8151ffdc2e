/*
 * Declares a Retrofit call that updates an organization member from caller-built form fields and
 * returns a String payload.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *@Description: 组织里更新成员信息Api
 */

public interface UpdateOrgMemberApi {

    @FormUrlEncoded
    @POST("/api/orgGateway/updateMember")
    Observable<BaseResult<String>> updateMember(@FieldMap Map<String, String> paramsMap);
}
