/*
 * Loads organizations as ContactsBean items from OrgsApi.loadOrgsApi and passes them to a
 * ResultCallback, with scheduling applied by RxSchedulers.composeSchedulers. The subscription goes
 * to the DisposableCancellable base when the request starts.
 */
package com.wellador.org.ff.toolbox.mycar.service;

import com.wellador.org.ff.common.listener.callback.DisposableCancellable;
import com.wellador.org.ff.common.listener.callback.ResultCallback;
import com.wellador.org.ff.contactperson.bean.ContactsBean;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.OrgsApi;

import java.util.List;

public class OrgContactsRequest extends DisposableCancellable {

    public void loadOrgContacts(final ResultCallback<List<ContactsBean>> callback) {
        RetrofitClient.createService(OrgsApi.class).loadOrgsApi()
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<List<ContactsBean>>() {

                    @Override
                    protected void handleSubscribe(io.reactivex.disposables.Disposable d) {
                        // Saved before data or an error can arrive.
                        setDisposable(d);
                    }

                    @Override
                    protected void handleData(List<ContactsBean> data) {
                        // Data and errors are forwarded only when a callback was given; with a
                        // null callback the response is discarded.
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
