/*
 * Declares a Retrofit call that requests an SMS code for a phone number. It passes smsType through
 * unchanged and returns a String payload.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @Description:获取验证码Api
 */

public interface SmsCodeApi {

    @FormUrlEncoded
    @POST("/api/userGateway/getSmsCode")
    Observable<BaseResult<String>> getSmsCode(@Field("phone") String phoneNumber, @Field("smsType") String smsType);
}
