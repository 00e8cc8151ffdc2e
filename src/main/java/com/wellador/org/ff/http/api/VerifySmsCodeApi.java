/*
 * Declares a Retrofit call that checks an SMS code for a phone number and SMS type and returns a
 * String payload.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *@Description:验证码验证Api
 */

public interface VerifySmsCodeApi {

    /**
     * The parameter order here is smsType, phone, code, which differs from SmsCodeApi's phone,
     * smsType order.
     */
    @FormUrlEncoded
    @POST("/api/userGateway/verifySmsCode")
    Observable<BaseResult<String>> verifySmsCode(@Field("smsType") String smsType, @Field("phone") String phoneNumber, @Field("smsCode") String smsCode);
}
