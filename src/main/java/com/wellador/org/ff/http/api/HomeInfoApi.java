/*
 * Retrofit interface for a parameterless GET of the vehicle gateway index, decoded into
 * HomeInfoBean.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.contacts.bean.HomeInfoBean;
import com.wellador.org.ff.http.bean.BaseResult;

import io.reactivex.Observable;
import retrofit2.http.GET;

public interface HomeInfoApi {
    @GET("/api/vehicleGateway/index")
    Observable<BaseResult<HomeInfoBean>> loadHomeInfo();
}
