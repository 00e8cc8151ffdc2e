/*
 * Retrofit interface with two calls to the same vehicle type list endpoint that differ in what
 * they send and how items decode.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.contactperson.bean.ContactsBean;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.OrgVehicleTypeListBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;

public interface OrgVehicleTypeApi {
    /**
     * With no fields this POST sends no orgId, and it decodes items as ContactsBean.
     */
    @POST("/api/orgGateway/loadOrgVehicleTypeList")
    Observable<BaseResult<List<ContactsBean>>> loadOrgVehicleTypeList();

    /**
     * Sends orgId as a form field and decodes items as OrgVehicleTypeListBean.
     */
    @FormUrlEncoded
    @POST("/api/orgGateway/loadOrgVehicleTypeList")
    Observable<BaseResult<List<OrgVehicleTypeListBean>>> loadOrgVehicleTypeListByOrg(@Field("orgId") String orgId);
}
