/*
 * Declares the counterpart to UreaSwitchOffApi: it posts the CDT id plus refIdUreaBrand to the
 * ureaSwitchOn endpoint. It also returns a SeqBean.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.ureatest.bean.SeqBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *@Description: 尿素检测开启Api
 */

public interface UreaSwitchOnApi {

    @FormUrlEncoded
    @POST("/api/ureaGateway/ureaSwitchOn")
    Observable<BaseResult<SeqBean>> ureaSwitchOn(@Field("cdtId")String cdtId, @Field("refIdUreaBrand")String refIdUreaBrand);
}
