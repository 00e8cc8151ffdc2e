/*
 * Drives the maintenance reminder screen. It fetches a vehicle's module list and submits completed
 * maintenance through MaintainReminderApi, then reports each outcome to MaintainReminderView. Both
 * calls subscribe a DataResultObserver that hands its subscription to addDisposable and reaches
 * the view only through runOnView.
 */
package com.wellador.org.ff.toolbox.maintainreminder.presenter;

import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.toolbox.maintainreminder.api.MaintainReminderApi;
import com.wellador.org.ff.toolbox.maintainreminder.bean.DoVehicleMaintainBean;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainConfigBean;
import com.wellador.org.ff.toolbox.maintainreminder.view.MaintainReminderView;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class MaintainConfigPresenter extends BasePresenter<MaintainReminderView> {

    /**
     * One API wrapper is created with the presenter and reused by both requests.
     */
    MaintainReminderApi model = new MaintainReminderApi();

    /**
     * Unlike MaintainItemPresenter, this method applies no scheduler composition, so threading is
     * whatever the observable from getMaintainConfigs uses.
     */
    public void fetchMaintainConfigList(String vehicleId) {
        model.getMaintainConfigs(vehicleId)
                .subscribe(new DataResultObserver<List<MaintainConfigBean>>() {
                    @Override
                    protected void handleSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    protected void handleData(final List<MaintainConfigBean> configs) {
                        runOnView(new ViewAction<MaintainReminderView>() {
                            @Override
                            public void perform(MaintainReminderView view) {
                                // hideEmpty is called on every successful reply before the list
                                // check, so it runs even when the list then proves empty.
                                view.hideEmpty();
                                // A null list and a zero-size list take the same branch: neither
                                // showRetry nor showMaintainItems is called, only showMessage with
                                // an empty string.
                                if (configs != null && configs.size() > 0) {
                                    view.showRetry();
                                    view.showMaintainItems(configs);
                                } else {
                                    view.showMessage("");
                                }
                            }
                        });
                    }

                    @Override
                    protected void handleError(String message) {
                        runOnView(new ViewAction<MaintainReminderView>() {
                            @Override
                            public void perform(MaintainReminderView view) {
                                // The message received is not forwarded, and the view gets an
                                // empty string instead.
                                view.showErrorMessage("");
                            }
                        });
                    }
                });
    }


    /* 提交保养信息 */
    public void doVehicleMaintain(DoVehicleMaintainBean bean) {
        // The reply string goes unchanged to showError on success, and the failure text goes
        // unchanged to showWarning.
        model.submitVehicleMaintain(bean)
                .subscribe(new DataResultObserver<String>() {
                    @Override
                    protected void handleSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    protected void handleData(final String message) {
                        runOnView(new ViewAction<MaintainReminderView>() {
                            @Override
                            public void perform(MaintainReminderView view) {
                                view.showError(message);
                            }
                        });
                    }

                    @Override
                    protected void handleError(final String message) {
                        runOnView(new ViewAction<MaintainReminderView>() {
                            @Override
                            public void perform(MaintainReminderView view) {
                                view.showWarning(message);
                            }
                        });
                    }
                });
    }
}
