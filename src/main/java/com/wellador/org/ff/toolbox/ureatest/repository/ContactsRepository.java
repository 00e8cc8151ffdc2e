/*
 * Requests one vehicle's contact data over HTTP and hands the outcome to the caller's callback on
 * the schedulers set by RxSchedulers.
 */
package com.wellador.org.ff.toolbox.ureatest.repository;

import com.wellador.org.ff.common.listener.callback.DisposableCancellable;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.VehicleContactsApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.ureatest.bean.VehicleContactsBean;

import io.reactivex.disposables.Disposable;

/**
 * Loads the contacts of one vehicle; only the latest request can be cancelled.
 */
public class ContactsRepository extends DisposableCancellable {

    public void loadContacts(String vehicleId, final ContactsContract.Callback callback) {
        // The explicit type argument fixes the stream as BaseResult of VehicleContactsBean. The
        // observer's handlers then receive the bean itself or an error string, and each is passed
        // to the callback without a null check.
        RetrofitClient.createService(VehicleContactsApi.class)
                .getVehicleContacts(vehicleId)
                .compose(RxSchedulers.<BaseResult<VehicleContactsBean>>composeSchedulers())
                .subscribe(new DataResultObserver<VehicleContactsBean>() {
                    @Override
                    protected void handleSubscribe(Disposable d) {
                        // Hands the subscription to the base class as soon as the request starts,
                        // before any data or error arrives.
                        setDisposable(d);
                    }

                    @Override
                    protected void handleData(VehicleContactsBean data) {
                        // Exactly one of onSuccess or onError is reached for each load, through
                        // handleData or handleError.
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void handleError(String error) {
                        callback.onError(error);
                    }
                });
    }
}
