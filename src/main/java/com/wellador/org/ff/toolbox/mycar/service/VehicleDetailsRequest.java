/*
 * Fetches one vehicle's MyVehicleDetailsBean from MyVehicleApi.getMyVehicle by id and passes it,
 * or the error message, to a ResultCallback. Scheduling comes from RxSchedulers.composeSchedulers,
 * and the subscription goes to the DisposableCancellable base.
 */
package com.wellador.org.ff.toolbox.mycar.service;

import com.wellador.org.ff.common.listener.callback.DisposableCancellable;
import com.wellador.org.ff.common.listener.callback.ResultCallback;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.MyVehicleApi;
import com.wellador.org.ff.toolbox.mycar.bean.MyVehicleDetailsBean;

public class VehicleDetailsRequest extends DisposableCancellable {

    public void loadVehicleDetails(String id, final ResultCallback<MyVehicleDetailsBean> callback) {
        RetrofitClient.createService(MyVehicleApi.class).getMyVehicle(id)
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<MyVehicleDetailsBean>() {

                    @Override
                    protected void handleSubscribe(io.reactivex.disposables.Disposable d) {
                        // Handed over before any result.
                        setDisposable(d);
                    }

                    @Override
                    protected void handleData(MyVehicleDetailsBean data) {
                        // A null callback drops the result, but the request still completes.
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    protected void handleError(String error) {
                        if (callback != null) {
                            callback.onError(error);
                        }
                    }
                });
    }
}
