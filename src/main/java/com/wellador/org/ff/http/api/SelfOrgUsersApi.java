/*
 * Retrofit interface posting an orgId form field to the loadSelfOrgUsers endpoint, with the users
 * returned as OrgUserListBean items.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.contactperson.bean.OrgUserListBean;
import com.wellador.org.ff.http.bean.BaseResult;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;

public interface SelfOrgUsersApi {
    @FormUrlEncoded
    @POST("/api/orgGateway/loadSelfOrgUsers")
    Observable<BaseResult<List<OrgUserListBean>>> loadSelfOrgUsers(@Field("orgId") String orgId);
}
