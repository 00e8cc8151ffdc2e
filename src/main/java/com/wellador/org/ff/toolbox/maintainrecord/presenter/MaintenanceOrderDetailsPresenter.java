/*
 * Loads one maintenance order by its seq and drives a MaintenanceOrderDetailsView through the
 * request. It hides the empty state when subscribed, shows the retry state and the order on
 * success, and makes two error calls on failure. It owns its own MaintainRecordService instance,
 * created in the constructor, and registers each request's disposable with the base presenter.
 */
package com.wellador.org.ff.toolbox.maintainrecord.presenter;

import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.http.BaseResultObserver;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.eventbehavior.bean.MaintenanceOrderDetailsBean;
import com.wellador.org.ff.toolbox.maintainrecord.service.MaintainRecordService;
import com.wellador.org.ff.toolbox.maintainrecord.view.MaintenanceOrderDetailsView;

import io.reactivex.disposables.Disposable;

public class MaintenanceOrderDetailsPresenter extends BasePresenter<MaintenanceOrderDetailsView> {

    private MaintainRecordService repository;


    public MaintenanceOrderDetailsPresenter() {
        repository = new MaintainRecordService();
    }


    /**
     * Each call subscribes afresh and nothing here cancels a previous request, so repeated calls
     * run side by side.
     */
    public void loadOrderDetails(String seq) {

        repository.getOrderDetails(seq).subscribe(new BaseResultObserver<MaintenanceOrderDetailsBean>() {
            @Override
            protected void handleSubscribe(final Disposable d) {
                addDisposable(d);
                runOnView(new ViewAction<MaintenanceOrderDetailsView>() {
                    @Override
                    public void perform(final MaintenanceOrderDetailsView baseView) {
                        baseView.hideEmpty();
                    }
                });
            }

            @Override
            protected void handleSuccess(final BaseResult<MaintenanceOrderDetailsBean> bean) {
                runOnView(new ViewAction<MaintenanceOrderDetailsView>() {
                    @Override
                    public void perform(final MaintenanceOrderDetailsView baseView) {
                        baseView.showRetry();
                        baseView.showOrderDetails(bean.getData());
                    }
                });
            }

            @Override
            protected void handleError(final String msg) {
                runOnView(new ViewAction<MaintenanceOrderDetailsView>() {
                    @Override
                    public void perform(final MaintenanceOrderDetailsView baseView) {
                        // Two calls are made: showErrorMessage receives an empty string, and
                        // showError receives the message text from the observer.
                        baseView.showErrorMessage("");
                        baseView.showError(msg);
                    }
                });
            }
        });
    }
}
