package com.wellador.org.ff.http.service;

import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.LatestVersionApi;
import com.wellador.org.ff.http.bean.AppVersion;
import com.wellador.org.ff.http.bean.BaseResult;

import io.reactivex.a.b_2;
import io.reactivex.c.d_2;

public class AppVersionChecker implements AppVersionListener {

    public b_2 checkVersion(String appType, final AppVersionCallback callback) {
        return RetrofitClient.createService(LatestVersionApi.class)
                .getLatestVersion(appType)
                .a(RxSchedulers.composeSchedulers())
                .a(new d_2<BaseResult<AppVersion>>() {
                    @Override
                    public void a(BaseResult<AppVersion> baseResult) throws Exception {
                        callback.onVersionLoaded(baseResult.getData());
                    }
                }, new d_2<Throwable>() {
                    @Override
                    public void a(Throwable throwable) throws Exception {
                        callback.onVersionError(throwable.getMessage());
                    }
                });
    }
}
