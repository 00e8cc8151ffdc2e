/*
 * Declares a form-encoded POST that starts a routine check for a vehicle under a given user config
 * and returns a string result.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import io.reactivex.Observable;

/** 开始检查接口 */
//开始例行检查
public interface RoutineCheckDoApi {

    @FormUrlEncoded
    @POST("/api/routineCheckGateway/doRoutineCheck")
    Observable<BaseResult<String>> doRoutineCheck(@Field("vehicleId")String vehicleId, @Field("userConfigId")String userConfigId);

}
