/*
 * Declares a Retrofit call that records a typed-in result for one routine check record item and
 * returns the resulting CheckItemResultBean.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.CheckItemResultBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *@Description:输入型日检查结果Api
 */

public interface UpdateRoutineCheckItemEditableApi {

    /**
     * The result travels as a free-text form field, and a null result is left out of the body.
     */
    @FormUrlEncoded
    @POST("/api/routineCheckGateway/updateRoutineCheckRecordItemEditable")
    Observable<BaseResult<CheckItemResultBean>> updateRoutineCheckItemEditable(@Field("recordItemId")String recordItemId, @Field("result")String result);
}
