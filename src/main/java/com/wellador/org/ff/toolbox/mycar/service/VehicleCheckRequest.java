/*
 * Calls RemoveVehicleApi.removeVehicle for a sysCode and reports only the outcome to a
 * VehicleCheckCallback.Listener: success carries no data, and failure carries the error message.
 * Unlike the DisposableCancellable requests, it keeps the subscription in its own private field.
 */
package com.wellador.org.ff.toolbox.mycar.service;

import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.RemoveVehicleApi;

public class VehicleCheckRequest implements VehicleCheckCallback {

    private io.reactivex.disposables.Disposable disposable;

    public void requestCheck(String sysCode, final Listener listener) {
        RetrofitClient.createService(RemoveVehicleApi.class).removeVehicle(sysCode)
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<Object>() {
                    @Override
                    protected void handleSubscribe(io.reactivex.disposables.Disposable d) {
                        disposable = d;
                    }

                    @Override
                    protected void handleData(Object data) {
                        // The response body is ignored, and only success is signalled.
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }

                    @Override
                    protected void handleError(String error) {
                        if (listener != null) {
                            listener.onFailure(error);
                        }
                    }
                });
    }
}
