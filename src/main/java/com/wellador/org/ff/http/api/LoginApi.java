/*
 * Retrofit interface that posts username and password as form fields; it returns a Call, which
 * runs only when executed or enqueued.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.login.bean.UserInfo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginApi {
    @FormUrlEncoded
    @POST("/api/userGateway/login")
    Call<BaseResult<UserInfo>> login(@Field("username")String username, @Field("password")String password);
}
