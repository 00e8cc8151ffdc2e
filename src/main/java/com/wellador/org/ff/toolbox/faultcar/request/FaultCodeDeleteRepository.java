/*
 * Clears fault codes for a vehicle id through the remote API and reports the result to a callback.
 * The Rx chain is built, given its schedulers and subscribed right away. The subscription is
 * stored through the inherited setDisposable so that it can be cancelled.
 */
package com.wellador.org.ff.toolbox.faultcar.request;

import com.wellador.org.ff.common.listener.callback.DisposableCancellable;
import com.wellador.org.ff.common.listener.callback.ResultCallback;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.FaultCodeClearApi;

import io.reactivex.disposables.Disposable;

public class FaultCodeDeleteRepository extends DisposableCancellable {

    /**
     * 清除故障码
     */
    public void clearFaultCode(String vehicleId,final ResultCallback callback) {
        // 1 请求接口
        RetrofitClient.createService(FaultCodeClearApi.class)
                .clearFaultCode(vehicleId)
                // 2 切换线程
                .compose(RxSchedulers.composeSchedulers())
                // 3 订阅
                .subscribe(new DataResultObserver<Object>() {
                    @Override
                    protected void handleSubscribe(Disposable d) {
                        // Stores the subscription as soon as it starts, so it can be cancelled
                        // before a reply arrives.
                        setDisposable(d);
                    }
                    @Override
                    protected void handleData(Object data) {
                        // The callback is optional; with null the result is dropped.
                        if(callback != null){
                            callback.onSuccess(data);
                        }
                    }
                    @Override
                    protected void handleError(String error) {
                        if(callback != null){
                            callback.onError(error);
                        }
                    }
                });
    }

}
