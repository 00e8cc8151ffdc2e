/*
 * Declares a Retrofit call that updates basic user information, sending each map entry as a form
 * field. The reply payload is typed only as Object.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *@Description: 更新基本的个人信息Api
 */

public interface UpdateBasicUserInfoApi {

    @FormUrlEncoded
    @POST("/api/userGateway/updateBasicUserInfo")
    Observable<BaseResult<Object>> updateBasicUserInfo(@FieldMap Map<String, String> paramsMap);
}
