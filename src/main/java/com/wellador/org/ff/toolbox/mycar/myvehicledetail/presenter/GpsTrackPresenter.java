/*
 * Loads the vehicle GPS list and hands the result or an error message to the attached
 * GpsTrackView. loadGpsList subscribes to VehicleTrackRepository.fetchGpsList; the observer gives
 * each outcome to runOnView and registers the subscription with the base presenter through
 * addDisposable.
 */
package com.wellador.org.ff.toolbox.mycar.myvehicledetail.presenter;

import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.toolbox.mycar.bean.MyVehicleGpsListBean;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.view.GpsTrackView;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.repository.VehicleTrackRepository;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Gps数据列表Presenter
 */

public class GpsTrackPresenter extends BasePresenter<GpsTrackView> {

    /**
     * Each presenter instance creates its own repository; the field is package-private.
     */
    VehicleTrackRepository repository = new VehicleTrackRepository();

    public void loadGpsList() {
        repository.fetchGpsList().subscribe(new DataResultObserver<List<MyVehicleGpsListBean>>() {
            @Override
            protected void handleData(final List<MyVehicleGpsListBean> list) {
                // The view is reached only through runOnView, never held directly by this
                // observer.
                runOnView(new ViewAction<GpsTrackView>() {
                    @Override
                    public void perform(GpsTrackView view) {
                        view.showGpsList(list);
                    }
                });
            }

            @Override
            protected void handleError(final String msg) {
                runOnView(new ViewAction<GpsTrackView>() {
                    @Override
                    public void perform(GpsTrackView view) {
                        view.showError(msg);
                    }
                });
            }

            @Override
            protected void handleSubscribe(Disposable disposable) {
                // The subscription is tracked with the presenter's others through addDisposable.
                addDisposable(disposable);
            }
        });
    }
}
