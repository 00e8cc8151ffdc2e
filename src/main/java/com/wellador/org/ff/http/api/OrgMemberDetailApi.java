/*
 * Retrofit interface posting map entries as form fields to get one member's details as a
 * BusinessCardBean; a null key or value fails the call.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.contactperson.bean.BusinessCardBean;
import com.wellador.org.ff.http.bean.BaseResult;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.Map;

public interface OrgMemberDetailApi {
    @FormUrlEncoded
    @POST("/api/orgGateway/getOrgMemberDetail")
    Observable<BaseResult<BusinessCardBean>>getOrgMemberDetail(@FieldMap Map<String,String> map);
}
