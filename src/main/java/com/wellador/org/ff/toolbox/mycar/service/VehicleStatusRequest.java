/*
 * Calls RemarkPicDeleteApi.deleteRemarkPic with a vehicle uuid and reports only success, or the
 * error message, to an OperationCallback.Listener. The subscription is kept in a private field
 * instead of a DisposableCancellable base.
 */
package com.wellador.org.ff.toolbox.mycar.service;

import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.RemarkPicDeleteApi;

public class VehicleStatusRequest implements OperationCallback{

    private io.reactivex.disposables.Disposable disposable;

    public void requestStatus (String vehicleUuid, final Listener listener) {
        RetrofitClient.createService(RemarkPicDeleteApi.class).deleteRemarkPic(vehicleUuid)
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<Object>() {
                    @Override
                    protected void handleSubscribe(io.reactivex.disposables.Disposable d) {
                        disposable = d;
                    }

                    @Override
                    protected void handleData(Object data) {
                        // The response data is discarded, and a null listener gets nothing.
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
