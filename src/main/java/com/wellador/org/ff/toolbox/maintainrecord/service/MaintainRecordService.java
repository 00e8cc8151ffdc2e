/*
 * Wraps the maintenance-order and maintain-content HTTP APIs as RxJava Observables. Each call
 * builds its Retrofit service through RetrofitClient, invokes one endpoint and applies the shared
 * RxSchedulers transformer. The request is made when the returned Observable is subscribed, and
 * the result arrives wrapped in BaseResult.
 */
package com.wellador.org.ff.toolbox.maintainrecord.service;

import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.MaintenanceOrderApi;
import com.wellador.org.ff.http.api.VehicleMaintainContentApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.eventbehavior.bean.MaintenanceOrderDetailsBean;
import com.wellador.org.ff.toolbox.eventbehavior.bean.MaintenanceOrderSummaryBean;
import com.wellador.org.ff.toolbox.maintainrecord.bean.MaintainReportDetailsInfo;

import io.reactivex.Observable;

import java.util.List;

/**
 * 类说明：  保养记录相关业务类
 */
public class MaintainRecordService {

    public Observable<BaseResult<List<MaintenanceOrderSummaryBean>>> getOrderSummaries(String driverId) {

        // A service instance is requested from RetrofitClient on every call; this class stores
        // nothing between calls.
        return RetrofitClient.createService(MaintenanceOrderApi.class)
                .searchMaintenanceOrders(driverId).compose(RxSchedulers.composeSchedulers());
    }

    public Observable<BaseResult<MaintenanceOrderDetailsBean>> getOrderDetails(String orderSeq) {
        return RetrofitClient.createService(MaintenanceOrderApi.class)
                .getMaintenanceOrder(orderSeq).compose(RxSchedulers.composeSchedulers());
    }

    /**
     * Static, unlike the two order methods, so it can be called without an instance.
     */
    public static Observable<BaseResult<MaintainReportDetailsInfo>> getReportDetails(String reportSeq) {
        return RetrofitClient.createService(VehicleMaintainContentApi.class)
                .getVehicleMaintainContent(reportSeq).compose(RxSchedulers.composeSchedulers());
    }
}
