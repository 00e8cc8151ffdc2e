/*
 * Retrofit interface posting a form to the member adapt endpoint; each map entry becomes one form
 * field, and the response data stays untyped.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.Map;

public interface AdaptMemberApi {
    @FormUrlEncoded
    @POST("/api/orgGateway/adapMember")
    Observable<BaseResult<Object>> adaptMember(@FieldMap Map<String, String> map);
}
