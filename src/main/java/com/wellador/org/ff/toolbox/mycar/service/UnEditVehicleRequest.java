/*
 * Loads one page of unedited vehicles from UneditedVehiclesApi for a map of query parameters and
 * hands the BasePageListBean to a ResultCallback. It uses BaseResultObserver, whose success hook
 * receives the whole BaseResult, so handleSuccess unwraps it with getData. The subscription is
 * given to the DisposableCancellable base.
 */
package com.wellador.org.ff.toolbox.mycar.service;

import com.wellador.org.ff.common.listener.callback.DisposableCancellable;
import com.wellador.org.ff.common.listener.callback.ResultCallback;
import com.wellador.org.ff.http.BaseResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.UneditedVehiclesApi;
import com.wellador.org.ff.http.bean.BasePageListBean;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.UnEditVehicleBean;

import java.util.Map;

public class UnEditVehicleRequest extends DisposableCancellable {

    public void loadUnEditVehicles(Map<String, String> params, final ResultCallback<BasePageListBean<UnEditVehicleBean>> callback) {
        RetrofitClient.createService(UneditedVehiclesApi.class).getUneditedVehicles(params)
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new BaseResultObserver<BasePageListBean<UnEditVehicleBean>>() {

                    @Override
                    protected void handleSubscribe(io.reactivex.disposables.Disposable d) {
                        // Stored before any result arrives.
                        setDisposable(d);
                    }

                    @Override
                    protected void handleSuccess(BaseResult<BasePageListBean<UnEditVehicleBean>> result) {
                        if (callback != null) {
                            // Only the payload is forwarded and the other BaseResult fields are
                            // dropped; a null payload reaches the callback as null.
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
