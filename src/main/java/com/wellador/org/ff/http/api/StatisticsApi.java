/*
 * Declares a Retrofit GET for statistics that takes its query parameters from a map. The Object
 * values are turned into strings before they go into the URL.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.StatisticsBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 *@Description:获取统计数据
 */
public interface StatisticsApi {

    @GET("/api/statisticsGateway/statistics")
    Observable<BaseResult<StatisticsBean>> getStatistics(@QueryMap Map<String, Object> paramsMap);
}
