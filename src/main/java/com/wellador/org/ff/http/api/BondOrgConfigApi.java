/*
 * Declares a Retrofit call that posts a title id and a vehicle id as form fields to the
 * bondOrgConfig endpoint and returns a String payload.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *@Description:将订购人和该vin码的创建者组织添加到信息显示组织设置中Api
 */

public interface BondOrgConfigApi {
    @FormUrlEncoded
    @POST("/api/maintainGateway/bondOrgConfig")
    Observable<BaseResult<String>> bondOrgConfig(@Field("titleId")String titleId, @Field("vehicleId")String vehicleId);
}
