/*
 * Loads one page of the user's vehicles from VehicleListApi.getVehicleList for a map of query
 * parameters and hands the BasePageListBean to a ResultCallback. BaseResultObserver passes the
 * whole BaseResult to handleSuccess, which unwraps it with getData. The subscription goes to the
 * DisposableCancellable base.
 */
package com.wellador.org.ff.toolbox.mycar.service;

import com.wellador.org.ff.common.listener.callback.DisposableCancellable;
import com.wellador.org.ff.common.listener.callback.ResultCallback;
import com.wellador.org.ff.http.BaseResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.VehicleListApi;
import com.wellador.org.ff.http.bean.BasePageListBean;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.UserVehicleBean;

import java.util.Map;

public class UserVehicleRequest extends DisposableCancellable {

    public void loadUserVehicles(Map<String, String> params, final ResultCallback<BasePageListBean<UserVehicleBean>> callback) {
        RetrofitClient.createService(VehicleListApi.class).getVehicleList(params)
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new BaseResultObserver<BasePageListBean<UserVehicleBean>>() {

                    @Override
                    protected void handleSubscribe(io.reactivex.disposables.Disposable d) {
                        // Stored before any result arrives.
                        setDisposable(d);
                    }

                    @Override
                    protected void handleSuccess(BaseResult<BasePageListBean<UserVehicleBean>> result) {
                        // Only the payload reaches the callback; with a null callback, results and
                        // errors are dropped.
                        if (callback != null) {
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
