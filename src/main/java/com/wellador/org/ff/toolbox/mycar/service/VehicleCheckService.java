/*
 * Groups the calls for a vehicle check report: fetching its details, confirming the check, and
 * updating a single check item. Each method builds the Retrofit service for its API, applies the
 * shared RxSchedulers transformer and returns the Observable. No request is sent until the caller
 * subscribes.
 */
package com.wellador.org.ff.toolbox.mycar.service;

import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.RoutineCheckConfirmApi;
import com.wellador.org.ff.http.api.RoutineCheckRecordDetailApi;
import com.wellador.org.ff.http.api.UpdateRoutineCheckItemEditableApi;
import com.wellador.org.ff.http.api.UpdateRoutineCheckItemOptionalApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.CheckItemResultBean;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleCheckReportDetailsBean;

import io.reactivex.Observable;

public class VehicleCheckService {
    public Observable<BaseResult<VehicleCheckReportDetailsBean>> getVehicleCheckReport(String reportID) {
        return RetrofitClient.createService(RoutineCheckRecordDetailApi.class)
                .getRoutineCheckRecordDetail(reportID)
                .compose(RxSchedulers.composeSchedulers());
    }

    /**
     * Sends the routine check confirmation for the given report and vehicle, then returns the
     * server's string result.
     */
    public Observable<BaseResult<String>> getCheckReportString(String reportID, String vehicleID) {
        return RetrofitClient.createService(RoutineCheckConfirmApi.class)
                .confirmRoutineCheck(reportID, vehicleID)
                .compose(RxSchedulers.composeSchedulers());
    }

    /**
     * Calls the item-editable update for one item of a report and returns the resulting
     * CheckItemResultBean.
     */
    public Observable<BaseResult<CheckItemResultBean>> getCheckItemResult(String reportId, String itemId) {
        return RetrofitClient.createService(UpdateRoutineCheckItemEditableApi.class)
                .updateRoutineCheckItemEditable(reportId, itemId)
                .compose(RxSchedulers.composeSchedulers());
    }

    /**
     * Calls the item-optional update for one item of a report, passes stats through as the third
     * argument, and returns a string result.
     */
    public Observable<BaseResult<String>> getCheckReportStatus(String reportID, String itemID, String stats) {
        return RetrofitClient.createService(UpdateRoutineCheckItemOptionalApi.class)
                .updateRoutineCheckItemOptional(reportID, itemID, stats)
                .compose(RxSchedulers.composeSchedulers());
    }
}
