/*
 * Retrofit interface that posts a phone number as a form field and gets back the matching user
 * name as a String.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserNameApi {
    @FormUrlEncoded
    @POST("/api/userGateway/loadUserNameByPhone")
    Observable<BaseResult<String>> loadUserNameByPhone(@Field("phone") String phone);
}
