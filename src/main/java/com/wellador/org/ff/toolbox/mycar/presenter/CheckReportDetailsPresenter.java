/*
 * Loads one vehicle check report by id and hands the outcome to a VehicleCheckReportDetailView.
 * The request comes from VehicleCheckReportService, and its subscription is registered through
 * addDisposable. Each view call is wrapped in runOnView, so the view is reached through the
 * presenter base instead of a stored reference. On data, the loading and empty states are hidden
 * before the details are shown. On error, loading is hidden and the message is shown, and the
 * empty state is left as it was.
 */
package com.wellador.org.ff.toolbox.mycar.presenter;

import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleCheckReportDetailsBean;
import com.wellador.org.ff.toolbox.mycar.service.VehicleCheckReportService;
import com.wellador.org.ff.toolbox.mycar.view.VehicleCheckReportDetailView;

import io.reactivex.disposables.Disposable;

public class CheckReportDetailsPresenter extends BasePresenter<VehicleCheckReportDetailView> {
    VehicleCheckReportService reportDetailsRepository = new VehicleCheckReportService();

    public void loadCheckReportDetails(String id) {
        // Each call subscribes to a fresh observable from the service, so every call starts its
        // own request. Nothing in this method cancels an earlier request that is still in flight.
        reportDetailsRepository.getVehicleCheckReportDetails(id)
                .subscribe(new DataResultObserver<VehicleCheckReportDetailsBean>() {
                    @Override
                    protected void handleSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void handleData(final VehicleCheckReportDetailsBean details) {
                        runOnView(new ViewAction<VehicleCheckReportDetailView>() {
                            @Override
                            public void perform(VehicleCheckReportDetailView view) {
                                view.hideLoading();
                                view.hideEmpty();
                                // Details are passed on unchecked; a null reply reaches
                                // showReportDetail.
                                view.showReportDetail(details);
                            }
                        });
                    }

                    @Override
                    protected void handleError(final String exception) {
                        runOnView(new ViewAction<VehicleCheckReportDetailView>() {
                            @Override
                            public void perform(VehicleCheckReportDetailView view) {
                                view.hideLoading();
                                view.showError(exception);
                            }
                        });
                    }
                });
    }
}
