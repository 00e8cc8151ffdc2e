/*
 * Fetches the latest app version for an app type through LatestVersionApi and passes the outcome
 * to an AppVersionCallback. The request is made when checkVersion subscribes, on the schedulers
 * that RxSchedulers.composeSchedulers applies. The returned Disposable lets the caller cancel the
 * request.
 */
package com.wellador.org.ff.http.service;

import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.LatestVersionApi;
import com.wellador.org.ff.http.bean.AppVersion;
import com.wellador.org.ff.http.bean.BaseResult;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * AppVersionListener declares no methods, so implementing it only brings the nested callback type
 * into scope.
 */
public class AppVersionChecker implements AppVersionListener {

    /**
     * callback must be non-null, because neither consumer checks it before calling it.
     */
    public Disposable checkVersion(String appType, final AppVersionCallback callback) {
        return RetrofitClient.createService(LatestVersionApi.class)
                .getLatestVersion(appType)
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new Consumer<BaseResult<AppVersion>>() {
                    @Override
                    public void accept(BaseResult<AppVersion> baseResult) throws Exception {
                        callback.onVersionLoaded(baseResult.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport and parsing failures arrive here; getMessage can be null, and
                        // it is passed on unchanged.
                        callback.onVersionError(throwable.getMessage());
                    }
                });
    }
}
