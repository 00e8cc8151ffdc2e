/*
 * Requests an SMS code for a phone number and action through the Retrofit SmsCodeApi, with the
 * shared RxSchedulers transform applied, and forwards the outcome to a ResultCallback. The
 * subscription handle is kept through setDisposable from the DisposableCancellable parent. A null
 * callback makes both outcomes silent.
 */
package com.wellador.org.ff.register;

import com.wellador.org.ff.common.listener.callback.DisposableCancellable;
import com.wellador.org.ff.common.listener.callback.ResultCallback;
import com.wellador.org.ff.http.BaseResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.SmsCodeApi;
import com.wellador.org.ff.http.bean.BaseResult;

import io.reactivex.disposables.Disposable;

public class RegisterModel2 extends DisposableCancellable {
    public void sendRequest(String phone, String action, ResultCallback<String> callback) {
        final SmsCodeApi service = RetrofitClient.createService(SmsCodeApi.class);
        service.getSmsCode(phone, action)
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new BaseResultObserver<String>() {
                    @Override
                    protected void handleSubscribe(Disposable d) {
                        // Hands the handle to the parent class on subscribe, so cancelling through
                        // it can stop the request before either callback fires.
                        setDisposable(d);
                    }

                    @Override
                    protected void handleSuccess(BaseResult<String> result) {
                        if (callback != null) {
                            // Only the data field of the result reaches the caller, not the
                            // wrapper around it.
                            callback.onSuccess(result.getData());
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
