/*
 * Loads fault code data for a list of strings through the remote API and passes the typed list or
 * an error message to a callback. The request starts at once. Its subscription goes to the
 * inherited setDisposable so the base class can cancel it.
 */
package com.wellador.org.ff.toolbox.faultcar.request;

import com.wellador.org.ff.common.listener.callback.DisposableCancellable;
import com.wellador.org.ff.common.listener.callback.ResultCallback;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.FaultCodeApi;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultCodeData;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class FaultCodeListRepository extends DisposableCancellable {

    /**
     * Every call subscribes to a new request, and each new subscription is passed to
     * setDisposable.
     */
    public void loadFaultCodes(List<String> list, ResultCallback<List<FaultCodeData>> callback) {
        // 1 请求接口
        RetrofitClient.createService(FaultCodeApi.class)
                .loadFaultCodes(list)
                // 2 切换线程
                .compose(RxSchedulers.composeSchedulers())
                // 3 订阅
                .subscribe(new DataResultObserver<List<FaultCodeData>>() {
                    @Override
                    protected void handleSubscribe(Disposable d) {
                        // The subscription is stored at the start, before any data or error
                        // arrives.
                        setDisposable(d);
                    }
                    @Override
                    protected void handleData(List<FaultCodeData> data) {
                        // With a null callback, both results and errors are ignored.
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
