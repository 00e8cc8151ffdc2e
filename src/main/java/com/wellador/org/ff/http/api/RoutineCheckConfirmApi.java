/*
 * Declares a form-encoded POST that manually ends a routine check awaiting confirmation and sends
 * a note with it.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import io.reactivex.Observable;

//待确认的项手动结束接口
public interface RoutineCheckConfirmApi {
    /**
     * The routineCheckId argument is sent under the form key routineCheckRecordId.
     */
    @FormUrlEncoded
    @POST("/api/routineCheckGateway/confirmRoutineCheck")
    Observable<BaseResult<String>> confirmRoutineCheck(@Field("routineCheckRecordId") String routineCheckId,@Field("note") String note);
}
