/*
 * Declares a Retrofit GET with no parameters that fetches the available statistics dimensions as
 * one StatisticsDimensionsBean.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.StatisticsDimensionsBean;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 *@Description:获取统计维度Api
 */
public interface StatisticsDimensionsApi {
    @GET("/api/statisticsGateway/statisticsDimensions")
    Observable<BaseResult<StatisticsDimensionsBean>> getStatisticsDimensions();
}
