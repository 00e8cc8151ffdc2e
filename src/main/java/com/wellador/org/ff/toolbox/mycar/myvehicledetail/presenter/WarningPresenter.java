/*
 * Loads the alert details for one status string and shows them, an empty state, or an error with
 * retry on the attached WarningVehicleView. loadWarnings builds the VehicleAlertApi service on
 * each call, applies the shared RxSchedulers composition and registers the subscription through
 * addDisposable.
 */
package com.wellador.org.ff.toolbox.mycar.myvehicledetail.presenter;

import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.VehicleAlertApi;
import com.wellador.org.ff.toolbox.mycar.bean.WarningVehiclesBean;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.view.WarningVehicleView;

import io.reactivex.disposables.Disposable;

/**
 * 我的云车预警信息Presenter
 */

public class WarningPresenter extends BasePresenter<WarningVehicleView>{

    /**
     * The status string is passed straight to getVehicleAlert without any check.
     */
    public void loadWarnings(String status){
        RetrofitClient.createService(VehicleAlertApi.class)
                .getVehicleAlert(status)
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<WarningVehiclesBean>(){

                    @Override
                    protected void handleData(final WarningVehiclesBean data) {
                        runOnView(new ViewAction<WarningVehicleView>() {
                            @Override
                            public void perform(WarningVehicleView view) {
                                // A null bean, a null alert list and an empty alert list all count
                                // as empty; e.g. a bean whose list has size 0 goes to
                                // showEmpty("").
                                if (data != null && data.getAlertVOList() != null && data.getAlertVOList().size() > 0) {
                                    // The empty state is hidden before the data is shown, so a
                                    // screen that was empty before is cleared.
                                    view.hideEmpty();
                                    view.showWarningVehicles(data);
                                } else {
                                    view.showEmpty("");
                                }
                            }
                        });
                    }

                    @Override
                    protected void handleError(final String msg) {
                        runOnView(new ViewAction<WarningVehicleView>(){
                            @Override
                            public void perform(WarningVehicleView view) {
                                // The error message is shown before the retry option, the reverse
                                // of VehicleListPresenter's failure order.
                                view.showErrorMessage(msg);
                                view.showRetry();
                            }
                        });
                    }

                    @Override
                    protected void handleSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }
                });
    }
}
