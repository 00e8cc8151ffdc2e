/*
 * Declares a Retrofit call that changes the user's password by posting caller-built form fields.
 * Retrofit rejects a null key or value in the map.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *@Description: 修改个人密码Api
 */

public interface UpdateBasicUserPswdApi {

    @FormUrlEncoded
    @POST("/api/userGateway/updateBasicUserPswd")
    Observable<BaseResult<Object>> updateBasicUserPswd(@FieldMap Map<String, String> paramsMap);
}
