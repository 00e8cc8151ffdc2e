/*
 * Declares a Retrofit call that posts a CDT id to the ureaSwitchOff endpoint and returns a
 * SeqBean.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.ureatest.bean.SeqBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *@Description: 尿素检测关闭Api
 */

public interface UreaSwitchOffApi {

    @FormUrlEncoded
    @POST("/api/ureaGateway/ureaSwitchOff")
    Observable<BaseResult<SeqBean>> ureaSwitchOff(@Field("cdtId")String cdtId);
}
