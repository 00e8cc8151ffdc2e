/*
 * Fetches the vehicles that have maintenance reminders and reports the result through a callback
 * instead of returning an Observable. The request starts as soon as the method is called. The
 * subscription handle is stored through setDisposable on the inherited DisposableCancellable base.
 */
package com.wellador.org.ff.toolbox.mycar.service;

import com.wellador.org.ff.common.listener.callback.DisposableCancellable;
import com.wellador.org.ff.common.listener.callback.ResultCallback;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.MaintainRemindApi;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintenanceVehiclesListBean;

import java.util.List;
import java.util.Map;

public class MaintenanceVehiclesService extends DisposableCancellable {
    public void loadMaintenanceVehicles(Map<String, Object> options, final ResultCallback<List<MaintenanceVehiclesListBean>> callback){
        // Options pass unchanged to the remind API, and the shared transformer from RxSchedulers
        // is applied before subscribing.
        RetrofitClient.createService(MaintainRemindApi.class)
                .getMaintainRemindVehicles(options)
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<List<MaintenanceVehiclesListBean>>() {
                    @Override
                    protected void handleSubscribe(io.reactivex.disposables.Disposable d) {
                        setDisposable(d);
                    }

                    @Override
                    protected void handleData(List<MaintenanceVehiclesListBean> maintenanceVehiclesListBeans) {
                        // A null callback is allowed: the request still runs, and its data or
                        // error message is dropped.
                        if(callback != null){
                            callback.onSuccess(maintenanceVehiclesListBeans);
                        }
                    }

                    @Override
                    protected void handleError(String error) {
                        if(callback != null){
                            callback.onError(error);
                        }
                    }
                });
    }
}
