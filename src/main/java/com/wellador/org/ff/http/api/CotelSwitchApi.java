/*
 * Declares a form-encoded POST that switches cotel on or off for a vehicle and returns a SeqBean.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.ureatest.bean.SeqBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import io.reactivex.Observable;

public interface CotelSwitchApi {

    //开关
    @FormUrlEncoded
    @POST("/api/specialGateway/cotelSwitch")
    Observable<BaseResult<SeqBean>> switchCotel(@Field("vehicleId")String vehicleId, @Field("onOrOff")String onOrOff);

}
