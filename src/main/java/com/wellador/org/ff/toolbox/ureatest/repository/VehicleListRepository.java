/*
 * Requests the list of vehicles matching a query text over HTTP and passes the list or an error
 * message to the caller's callback.
 */
package com.wellador.org.ff.toolbox.ureatest.repository;

import com.wellador.org.ff.common.listener.callback.DisposableCancellable;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.UreaVehicleListApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.UserVehicleBean;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Loads the vehicles that can use the urea switch, filtered by the query text; only the latest
 * request can be cancelled.
 */
public class VehicleListRepository extends DisposableCancellable {

    /**
     * queryCode is passed to the API unchanged. The explicit type argument on composeSchedulers
     * fixes the stream as BaseResult of the vehicle list, so handleData receives the list itself.
     */
    public void loadVehicles(String queryCode, final VehicleListContract.Callback callback) {
        RetrofitClient.createService(UreaVehicleListApi.class)
                .getUreaVehicleList(queryCode)
                .compose(RxSchedulers.<BaseResult<List<UserVehicleBean>>>composeSchedulers())
                .subscribe(new DataResultObserver<List<UserVehicleBean>>() {
                    @Override
                    protected void handleSubscribe(Disposable d) {
                        // Stored with the base class at subscription time, so it is held from the
                        // moment the request starts.
                        setDisposable(d);
                    }

                    @Override
                    protected void handleData(List<UserVehicleBean> data) {
                        // The list is handed over as received, without copying or filtering here,
                        // and the callback is not null-checked.
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void handleError(String error) {
                        callback.onError(error);
                    }
                });
    }
}
