/*
 * Sends a vehicle uuid and a target org id to AllocVehicleInSrcOrgApi.allocVehicleInSrcOrgWithCdt
 * and reports the untyped response, or the error, through a ResultCallback. The subscription goes
 * to the DisposableCancellable base.
 */
package com.wellador.org.ff.toolbox.mycar.service;

import com.wellador.org.ff.common.listener.callback.DisposableCancellable;
import com.wellador.org.ff.common.listener.callback.ResultCallback;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.AllocVehicleInSrcOrgApi;

public class VehicleOperationRequest extends DisposableCancellable {

    /**
     * callback is a raw ResultCallback, so onSuccess receives the response as a plain Object.
     */
    public void requestOperation(final String vehicleUuid, final String allocOrgId, final ResultCallback callback) {
        RetrofitClient.createService(AllocVehicleInSrcOrgApi.class).allocVehicleInSrcOrgWithCdt(vehicleUuid, allocOrgId)
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<Object>() {
                    @Override
                    protected void handleSubscribe(io.reactivex.disposables.Disposable d) {
                        setDisposable(d);
                    }

                    @Override
                    protected void handleData(Object data) {
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    protected void handleError(String error) {
                        // The error message is forwarded only when a callback was given.
                        if (callback != null) {
                            callback.onError(error);
                        }
                    }
                });
    }
}
