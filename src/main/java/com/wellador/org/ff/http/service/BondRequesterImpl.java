/*
 * Verifies an SMS code through VerifySmsCodeApi and reports the outcome through a BondCallback.
 * The anonymous DataResultObserver overrides handleData, handleError and handleSubscribe.
 * handleSubscribe stores the subscription in the disposable field, so requestBond can return it.
 * Every call shares that one field, so it holds only the latest subscription.
 */
package com.wellador.org.ff.http.service;

import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.VerifySmsCodeApi;

import io.reactivex.disposables.Disposable;

public class BondRequesterImpl implements BondRequester {

    /**
     * Written by handleSubscribe and returned by requestBond; each new call overwrites it.
     */
    private Disposable disposable;

    public Disposable requestBond(String phone, String smsType, String smsCode, final BondCallback callback) {
        // The arguments go out in the order smsType, phone, smsCode, which differs from the order
        // of this method's parameters.
        RetrofitClient.createService(VerifySmsCodeApi.class)
                .verifySmsCode(smsType, phone, smsCode)
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<String>() {

                    @Override
                    protected void handleData(String data) {
                        handleSuccess(data);
                    }

                    @Override
                    protected void handleSubscribe(Disposable disposable) {
                        BondRequesterImpl.this.disposable = disposable;
                    }

                    // The returned data, named cdtId here, is not passed on, because onBondSuccess
                    // takes no arguments.
                    protected void handleSuccess(String cdtId) {
                        // With a null callback, both success and error end silently.
                        if (callback != null) {
                            callback.onBondSuccess();
                        }
                    }

                    @Override
                    protected void handleError(String errMsg) {
                        if (callback != null) {
                            callback.onBondError(errMsg);
                        }
                    }
                });

        // set synchronously by handleSubscribe when the subscription starts
        return disposable;
    }
}
