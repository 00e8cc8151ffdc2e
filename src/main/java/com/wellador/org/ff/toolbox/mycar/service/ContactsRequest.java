/*
 * Loads a list of ContactsBean from OrgVehicleTypeApi.loadOrgVehicleTypeList and reports it
 * through a ResultCallback. The subscription is handed to the DisposableCancellable base as soon
 * as it starts, and results come back on the schedulers set by RxSchedulers.composeSchedulers.
 */
package com.wellador.org.ff.toolbox.mycar.service;

import com.wellador.org.ff.common.listener.callback.DisposableCancellable;
import com.wellador.org.ff.common.listener.callback.ResultCallback;
import com.wellador.org.ff.contactperson.bean.ContactsBean;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.OrgVehicleTypeApi;

import java.util.List;

public class ContactsRequest extends DisposableCancellable {

    public void loadContacts(final ResultCallback<List<ContactsBean>> callback) {
        RetrofitClient.createService(OrgVehicleTypeApi.class).loadOrgVehicleTypeList()
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<List<ContactsBean>>() {

                    @Override
                    protected void handleSubscribe(io.reactivex.disposables.Disposable d) {
                        // Kept by the base class before any data or error can arrive.
                        setDisposable(d);
                    }

                    @Override
                    protected void handleData(List<ContactsBean> data) {
                        // With a null callback the result is dropped, but the request still runs.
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
