/*
 * Fetches the GPS list from VehicleTrackRepository and hands it to a MyVehicleView through
 * runOnView, registering the subscription with addDisposable. Neither a loading state nor an empty
 * state is touched. The list goes to showGpsList as received, and an error goes to showError with
 * its message.
 */
package com.wellador.org.ff.toolbox.mycar.presenter;

import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.toolbox.mycar.bean.MyVehicleGpsListBean;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.repository.VehicleTrackRepository;
import com.wellador.org.ff.toolbox.mycar.view.MyVehicleView;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class VehicleGpsPresenter extends BasePresenter<MyVehicleView> {
    VehicleTrackRepository gpsRepository = new VehicleTrackRepository();

    public void loadGpsList() {
        // The fetch takes no arguments, so each call starts a new request for the whole list.
        // Earlier requests are not cancelled here.
        gpsRepository.fetchGpsList().subscribe(new DataResultObserver<List<MyVehicleGpsListBean>>() {
            @Override
            protected void handleData(final List<MyVehicleGpsListBean> gpsList) {
                runOnView(new ViewAction<MyVehicleView>() {
                    @Override
                    public void perform(MyVehicleView view) {
                        view.showGpsList(gpsList);
                    }
                });
            }

            @Override
            protected void handleError(final String exception) {
                runOnView(new ViewAction<MyVehicleView>() {
                    @Override
                    public void perform(MyVehicleView view) {
                        view.showError(exception);
                    }
                });
            }

            @Override
            protected void handleSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }
}
