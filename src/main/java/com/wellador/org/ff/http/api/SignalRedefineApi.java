/*
 * Declares a Retrofit GET with no parameters that fetches the signal redefinition list, wrapped as
 * a single SignalRedefineBean rather than a Java list.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.SignalRedefineBean;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * @Description: 获取信号重定义列表Api
 */
public interface SignalRedefineApi {

    @GET("/api/drivingDataGateway/signalRedefineList")
    Observable<BaseResult<SignalRedefineBean>> getSignalRedefineList();
}
