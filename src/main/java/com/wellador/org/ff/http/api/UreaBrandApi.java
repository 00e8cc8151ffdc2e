/*
 * Retrofit interface for a parameterless POST that returns the urea brand list as UreaBrandBean
 * items.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.ureatest.bean.UreaBrandBean;

import io.reactivex.Observable;
import retrofit2.http.POST;

import java.util.List;

public interface UreaBrandApi {
    @POST("/api/ureaGateway/loadUreaBrandList")
    Observable<BaseResult<List<UreaBrandBean>>> loadUreaBrandList();
}
