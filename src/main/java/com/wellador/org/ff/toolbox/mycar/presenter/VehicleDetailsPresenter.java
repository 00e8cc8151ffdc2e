/*
 * Loads vehicle details through VehicleDetailsRequest and refreshes a device's urea setting status
 * by calling UreaStatusApi directly through the shared scheduler transform. Both requests are
 * handed to addDisposable: the model in the constructor, and each refresh subscription wrapped in
 * a DisposableCancellable. Results reach VehicleDetailView only while a view is attached; a failed
 * refresh reports showRefreshFailed without a message.
 */
package com.wellador.org.ff.toolbox.mycar.presenter;

import com.wellador.org.ff.common.listener.callback.DisposableCancellable;
import com.wellador.org.ff.common.listener.callback.ResultCallback;
import com.wellador.org.ff.common.listener.presenter.BasePresenter;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.UreaStatusApi;
import com.wellador.org.ff.toolbox.mycar.bean.MyVehicleDetailsBean;
import com.wellador.org.ff.toolbox.mycar.service.VehicleDetailsRequest;
import com.wellador.org.ff.toolbox.mycar.view.VehicleDetailView;

/**
 * 车辆资料详情
 */
public class VehicleDetailsPresenter extends BasePresenter<VehicleDetailView> {

    private VehicleDetailsRequest model;

    public VehicleDetailsPresenter() {
        model = new VehicleDetailsRequest();
        addDisposable(model);
    }

    /**
     * The vehicle id goes straight to the request model. Success forwards the details bean as
     * received, and failure forwards the message to showError.
     */
    public void loadVehicleDetails(String vehicleId) {
        model.loadVehicleDetails(vehicleId, new ResultCallback<MyVehicleDetailsBean>() {
            @Override
            public void onSuccess(MyVehicleDetailsBean myVehicleDetailsBean) {
                if (getView() != null) {
                    getView().showVehicleDetail(myVehicleDetailsBean);
                }
            }

            @Override
            public void onError(final String msg) {
                if (getView() != null) {
                    getView().showError(msg);
                }
            }
        });
    }

    /**
     * The refresh flag plays no part in the request; it is returned unchanged to showResult
     * together with the status string.
     */
    public void refreshVehicle(String deviceImei, final boolean refresh){
        RetrofitClient.createService(UreaStatusApi.class).getSettingUreaStatus(deviceImei)
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<String>() {
                    @Override
                    protected void handleData(String data) {
                        handleUreaStatus(data);
                    }

                    // A plain helper, not an override; handleData delegates to it so the
                    // forwarding lives in one place.
                    protected void handleUreaStatus(String status) {
                        // Like loadVehicleDetails, these callbacks check the view for null.
                        if (getView() != null) {
                            getView().showResult(status,refresh);
                        }
                    }

                    @Override
                    protected void handleError(String errorMessage) {
                        if (getView() != null) {
                            // The error text is not passed on here; the view only learns that the
                            // refresh failed.
                            getView().showRefreshFailed();
                        }
                    }

                    @Override
                    protected void handleSubscribe(io.reactivex.disposables.Disposable d) {
                        // Registered like the details request, so detachView cancels it.
                        DisposableCancellable refreshRequest = new DisposableCancellable();
                        refreshRequest.setDisposable(d);
                        addDisposable(refreshRequest);
                    }
                });
    }

}
