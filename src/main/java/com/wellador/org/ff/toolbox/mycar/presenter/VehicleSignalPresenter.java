/*
 * Loads one signal data stream for a parameter map through SignalStreamRepository and shows it as
 * a trend on TrendView, using runOnView for every view update.
 */
package com.wellador.org.ff.toolbox.mycar.presenter;

import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleSignalDataStreaBean;
import com.wellador.org.ff.toolbox.mycar.service.SignalStreamRepository;
import com.wellador.org.ff.toolbox.mycar.view.TrendView;

import java.util.Map;

public class VehicleSignalPresenter extends BasePresenter<TrendView> {

    SignalStreamRepository model;

    public VehicleSignalPresenter() {
        this.model = new SignalStreamRepository();
    }

    /**
     * The subscription is handed to addDisposable. Success hides loading and the empty state, then
     * shows the trend. An error only hides loading, so no message reaches the view and the
     * previous content stays on screen.
     */
    public void loadVehicleSignal(Map<String, String> params) {
        model.loadSignalStream(params)
                .subscribe(new DataResultObserver<VehicleSignalDataStreaBean>() {
                    @Override
                    protected void handleData(final VehicleSignalDataStreaBean data) {
                        runOnView(new ViewAction<TrendView>() {
                            @Override
                            public void perform(TrendView view) {
                                view.hideLoading();
                                view.hideEmpty();
                                view.showTrend(data);
                            }
                        });
                    }

                    @Override
                    protected void handleSubscribe(io.reactivex.disposables.Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void handleError(String errorMessage) {
                        runOnView(new ViewAction<TrendView>() {
                            @Override
                            public void perform(TrendView view) {
                                view.hideLoading();
                            }
                        });
                    }
                });
    }
}
