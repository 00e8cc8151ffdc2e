/*
 * Searches maintenance management records: the keyword is passed to searchMaintenanceManagement on
 * a MaintenanceManagementApi service built by RetrofitClient, and the result list is wrapped in
 * BaseResult after the composeSchedulers transformer.
 */
package com.wellador.org.ff.toolbox.repair.model;

import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.MaintenanceManagementApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceManagementBean;

import io.reactivex.Observable;

import java.util.List;

public class MaintenanceManagementRequest
{
    public Observable<BaseResult<List<MaintenanceManagementBean>>> getMaintenanceManagement(String keyword){
        return RetrofitClient.createService(MaintenanceManagementApi.class)
                .searchMaintenanceManagement(keyword)
                .compose(RxSchedulers.composeSchedulers());
    }
}
