/*
 * Declares a Retrofit call that records the chosen option for one routine check record item, with
 * an error message, and returns a String payload.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *@Description: 选择型日检查结果Api
 */

public interface UpdateRoutineCheckItemOptionalApi {
    /**
     * A null errorMsg is dropped from the form body, so the caller can leave it unset.
     */
    @FormUrlEncoded
    @POST("/api/routineCheckGateway/updateRoutineCheckRecordItemOptional")
    Observable<BaseResult<String>> updateRoutineCheckItemOptional(@Field("recordItemId")String recordItemId, @Field("optionId")String optionId, @Field("errorMsg")String errorMsg);
}
