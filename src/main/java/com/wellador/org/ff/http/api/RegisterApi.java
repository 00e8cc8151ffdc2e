/*
 * Declares a Retrofit call that registers an account by posting username, password,
 * verificationCode and name as four form fields. The reply payload is typed only as Object.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *@Description:注册Api
 */

public interface RegisterApi {

    /**
     * Any null argument is omitted from the body instead of being sent empty.
     */
    @FormUrlEncoded
    @POST("/api/userGateway/register")
    Observable<BaseResult<Object>> register(@Field("username")String username,
                                            @Field("password")String password,
                                            @Field("verificationCode")String verificationCode,
                                            @Field("name")String name);
}
