/*
 * Loads one routine check record's details by report id and returns them as an Observable with the
 * shared scheduler transformer. VehicleCheckService.getVehicleCheckReport calls the same endpoint
 * in the same way.
 */
package com.wellador.org.ff.toolbox.mycar.service;

import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.RoutineCheckRecordDetailApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleCheckReportDetailsBean;

import io.reactivex.Observable;

public class VehicleCheckReportService {
    public Observable<BaseResult<VehicleCheckReportDetailsBean>> getVehicleCheckReportDetails(String reportID) {
        return RetrofitClient.createService(RoutineCheckRecordDetailApi.class)
                .getRoutineCheckRecordDetail(reportID)
                .compose(RxSchedulers.composeSchedulers());
    }
}
