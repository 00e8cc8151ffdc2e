/*
 * Registration request. register builds the API service through RetrofitClient and applies the
 * shared scheduler transformer. It then subscribes a BaseResultObserver that reports to the given
 * RegisterCallback, calling onSuccess or calling onFailure with the error text. callback must not
 * be null, because both outcomes call it without a check.
 */
package com.wellador.org.ff.register;

import com.wellador.org.ff.http.BaseResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.RegisterApi;
import com.wellador.org.ff.http.bean.BaseResult;

import io.reactivex.disposables.Disposable;

/**
 * Sends the registration form (phone as user name, password, SMS code, WeChat number as name).
 */
public class RegisterModel {

    public interface RegisterCallback {
        void onFailure(String errMsg);

        void onSuccess();
    }

    public void register(String phone, String verifyCode, String password, String wechatNo,
                         final RegisterCallback callback) {
        // The API takes the password before the code, so the arguments are passed in a different
        // order from this method's parameters.
        RetrofitClient.createService(RegisterApi.class)
                .register(phone, password, verifyCode, wechatNo)
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new BaseResultObserver<Object>() {
                    @Override
                    protected void handleSubscribe(Disposable disposable) {
                    }

                    @Override
                    protected void handleSuccess(BaseResult<Object> result) {
                        callback.onSuccess();
                    }

                    @Override
                    protected void handleError(String msg) {
                        callback.onFailure(msg);
                    }
                });
    }
}
