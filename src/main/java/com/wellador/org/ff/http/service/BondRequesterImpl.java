package com.wellador.org.ff.http.service;

import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.VerifySmsCodeApi;

import io.reactivex.a.b_2;

public class BondRequesterImpl implements BondRequester {

    private b_2 disposable;

    public b_2 requestBond(String permissionCode, String phone, String carrier, final BondCallback callback) {
        RetrofitClient.createService(VerifySmsCodeApi.class)
                .verifySmsCode(phone, permissionCode, carrier)
                .a(RxSchedulers.composeSchedulers())
                .a(new DataResultObserver<String>() {

                    @Override
                    protected void handleData(String data) {
                        handleSuccess(data);
                    }

                    @Override
                    protected void handleSubscribe(b_2 disposable) {
                        BondRequesterImpl.this.disposable = disposable;
                    }

                    protected void handleSuccess(String cdtId) {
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
