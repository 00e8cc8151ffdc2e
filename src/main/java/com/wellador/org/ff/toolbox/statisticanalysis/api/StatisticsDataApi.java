/*
 * Wraps four statistics requests, each built the same way. A Retrofit service is created through
 * RetrofitClient on every call, its request method returns an Observable, and the shared
 * RxSchedulers transformer is composed on before it is returned. The presenters subscribe to these
 * and handle the BaseResult; nothing here checks results or errors.
 */
package com.wellador.org.ff.toolbox.statisticanalysis.api;

import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.BrandVehicleListApi;
import com.wellador.org.ff.http.api.StatisticsApi;
import com.wellador.org.ff.http.api.StatisticsDimensionsApi;
import com.wellador.org.ff.http.api.VehicleListByOrgIdApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.BrandBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.SimpleVehicleBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.StatisticsBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.StatisticsDimensionsBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class StatisticsDataApi {

    /**
     * The params map goes to the service unchanged; StatisticsPresenter only calls this once the
     * map holds an orgId key.
     */
    public static Observable<BaseResult<StatisticsBean>> getStatistics(Map<String, Object> params) {
        return RetrofitClient.createService(StatisticsApi.class)
                .getStatistics(params)
                .compose(RxSchedulers.composeSchedulers());
    }

    public static Observable<BaseResult<List<BrandBean>>> getBrands(Map<String, Object> queryParams) {
        return RetrofitClient.createService(BrandVehicleListApi.class)
                .getBrandVehicleList(queryParams)
                .compose(RxSchedulers.composeSchedulers());
    }

    public static Observable<BaseResult<List<SimpleVehicleBean>>> getSimpleVehicles(Map<String, Object> queryParams) {
        return RetrofitClient.createService(VehicleListByOrgIdApi.class)
                .getVehicleListByOrgId(queryParams)
                .compose(RxSchedulers.composeSchedulers());
    }

    /**
     * Takes no arguments, so both presenters that load dimensions send the same request.
     */
    public static Observable<BaseResult<StatisticsDimensionsBean>> getDimensions() {
        return RetrofitClient.createService(StatisticsDimensionsApi.class)
                .getStatisticsDimensions()
                .compose(RxSchedulers.composeSchedulers());
    }
}
