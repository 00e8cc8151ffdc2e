/*
 * Sends vehicleId and a parameter map to VehicleEditApi.editVehicle and reports the untyped
 * response, or an error message, through a ResultCallback. The Rx subscription is handed to the
 * DisposableCancellable base, and results come back on the schedulers from
 * RxSchedulers.composeSchedulers.
 */
package com.wellador.org.ff.toolbox.mycar.service;

import com.wellador.org.ff.common.listener.callback.DisposableCancellable;
import com.wellador.org.ff.common.listener.callback.ResultCallback;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.VehicleEditApi;

import java.util.Map;

public class SignalDataRequest extends DisposableCancellable {

    public void requestSignalData(String vehicleId, Map<String, String> params, final ResultCallback<Object> callback)
    {
        RetrofitClient.createService(VehicleEditApi.class).editVehicle(vehicleId, params)
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<Object>() {

                    @Override
                    protected void handleSubscribe(io.reactivex.disposables.Disposable d) {
                        setDisposable(d);
                    }

                    @Override
                    protected void handleData(Object data) {
                        // The response body is passed on as an untyped Object.
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    protected void handleError(String error) {
                        // Errors arrive as a message string; a null callback drops them.
                        if (callback != null) {
                            callback.onError(error);
                        }
                    }
                });
    }
}
