/*
 * Looks up a user name by phone number through UserNameApi and passes the string, or an error
 * message, to a ResultCallback. The subscription is stored in the inherited DisposableCancellable
 * so the lookup can be cancelled. With a null callback the result is dropped.
 */
package com.wellador.org.ff.contactperson.data;

import com.wellador.org.ff.common.listener.callback.DisposableCancellable;
import com.wellador.org.ff.common.listener.callback.ResultCallback;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.UserNameApi;

import io.reactivex.disposables.Disposable;

public class UserInfoRequest extends DisposableCancellable {

    /**
     * The phone is sent as given, without being checked or trimmed.
     */
    public void loadUserInfo(String phone, ResultCallback<String> callback) {
        RetrofitClient.createService(UserNameApi.class)
                .loadUserNameByPhone(phone)
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<String>() {
                    @Override
                    protected void handleData(String s) {
                        // Sends the name through a local helper so the null-callback check sits in
                        // one place.
                        onSuccess(s);
                    }

                    @Override
                    protected void handleSubscribe(Disposable disposable) {
                        // This handle lets the base class cancel the lookup.
                        setDisposable(disposable);
                    }

                    protected void onSuccess(String s) {
                        if (callback != null) {
                            callback.onSuccess(s);
                        }
                    }

                    @Override
                    protected void handleError(String message) {
                        if (callback != null) {
                            // The error goes to onError, the failure method of the shared
                            // ResultCallback.
                            callback.onError(message);
                        }
                    }
                });
    }
}
