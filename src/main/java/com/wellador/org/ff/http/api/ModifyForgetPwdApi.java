/*
 * Declares a Retrofit call that resets a password by posting the phone number, new password and
 * SMS code as form fields.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *@Description:修改忘记密码Api
 */

public interface ModifyForgetPwdApi {

    /**
     * The Java names differ from the wire names: phoneNumber goes out as phone and smsCode as
     * code.
     */
    @FormUrlEncoded
    @POST("/api/userGateway/modifiedForgetPwd")
    Observable<BaseResult<Object>> modifyForgetPwd(@Field("phone")String phoneNumber, @Field("pwd")String pwd, @Field("code")String smsCode);
}
