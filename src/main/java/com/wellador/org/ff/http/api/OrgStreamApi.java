/*
 * Retrofit interface for organization structure: a form POST of orgId and orgStream that returns a
 * ContactsBean, and a GET of branch organizations that returns UpadteVehicleOrgBean items.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.contactperson.bean.ContactsBean;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.UpadteVehicleOrgBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

/**
 * Both calls take orgId, but the POST sends it as a form field and the GET sends it as a query
 * parameter.
 */
public interface OrgStreamApi {
    //用于获取组织流
    @FormUrlEncoded
    @POST("/api/orgGateway/loadOrgStream")
    Observable<BaseResult<ContactsBean>> loadOrgStream(@Field("orgId") String orgId, @Field("orgStream") String orgStream);


    //获取分支机构列表
    @GET("/api/orgGateway/getBranchOrgList")
    Observable<BaseResult<List<UpadteVehicleOrgBean>>> getBranchOrgList(@Query("orgId") String orgId);

}
