/*
 * Declares a Retrofit GET that compares statistics across several vehicles for one dimension,
 * starting from a given date.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.StatisticsCompariBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * @Description: 对比查询
 */
public interface StatisticsComparisonApi {

    /**
     * Each vehicle id becomes its own query pair, so [a, b] gives vehicleIds=a&vehicleIds=b. Null
     * elements in the list are skipped.
     */
    @GET("/api/statisticsGateway/comparison")
    Observable<BaseResult<List<StatisticsCompariBean>>> getStatisticsComparison(
            @Query("vehicleIds") List<String> vehicleIds, @Query("statisticsDimensions") String statisticsDimensions,
            @Query("startDate") String startDate
    );
}
