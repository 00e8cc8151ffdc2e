/*
 * Sends a search-style query to AdaptMemberApi with the caller's param map and returns the raw
 * result object to a ResultCallback. The subscription is kept in the inherited
 * DisposableCancellable for cancelling. The response has no fixed type, so the caller must cast or
 * parse it.
 */
package com.wellador.org.ff.contactperson.data;

import com.wellador.org.ff.common.listener.callback.DisposableCancellable;
import com.wellador.org.ff.common.listener.callback.ResultCallback;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.AdaptMemberApi;

import java.util.Map;

import io.reactivex.disposables.Disposable;

public class ContactSearchRequest extends DisposableCancellable {

    public void search(Map<String, String> param, ResultCallback callback) {
        RetrofitClient.createService(AdaptMemberApi.class)
                .adaptMember(param)
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<Object>() {
                    @Override
                    protected void handleData(Object o) {
                        if (callback != null)
                            callback.onSuccess(o);
                    }

                    @Override
                    protected void handleSubscribe(Disposable disposable) {
                        setDisposable(disposable);
                    }

                    @Override
                    protected void handleError(String message) {
                        // Errors go to onError, following the shared ResultCallback contract
                        // rather than an onFailure method.
                        if (callback != null)
                            callback.onError(message);
                    }
                });
    }
}
