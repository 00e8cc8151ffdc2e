package com.wellador.org.ff.http.api.upload;

import com.wellador.org.ff.http.api.callback.AppVersionView;
import com.wellador.org.ff.http.bean.AppVersion;
import com.wellador.org.ff.http.service.AppVersionChecker;
import com.wellador.org.ff.http.service.AppVersionListener;

import io.reactivex.disposables.Disposable;

public class AppVersionPresenter {

    private Disposable disposable;
    private AppVersionView view;
    private AppVersionChecker model = new AppVersionChecker();

    /**
     * Starts the check and stores its Disposable so detachView can cancel it. A second call
     * cancels the previous check before storing the new handle. The callbacks use view
     * without a null check, so attachView must be called first.
     */
    public void fetchVersion(String versionName) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = model.checkVersion(versionName, new AppVersionListener.AppVersionCallback() {
            @Override
            public void onVersionError(String errorMsg) {
                view.setData(errorMsg);
            }

            @Override
            public void onVersionLoaded(AppVersion appVersion) {
                view.attach(appVersion);
            }
        });
    }

    public void attachView(AppVersionView view) {
        this.view = view;
    }

    /**
     * Drops the view first, then cancels the check only if it is still running.
     */
    public void detachView() {
        view = null;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
