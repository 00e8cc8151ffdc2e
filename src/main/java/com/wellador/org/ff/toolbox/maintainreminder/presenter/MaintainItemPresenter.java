/*
 * Backs the maintenance detail screen for one vehicle. It loads the template titles, the module
 * and item configuration and the recorded maintenance data, and it opens or closes a template.
 * Each method builds a service with RetrofitClient.createService, applies
 * RxSchedulers.composeSchedulers and subscribes a DataResultObserver that hands its subscription
 * to addDisposable. Results and errors reach MaintenanceDetailView only through runOnView, and
 * each request has its own pair of view methods. The requests share no state beyond the
 * presenter's disposables.
 */
package com.wellador.org.ff.toolbox.maintainreminder.presenter;

import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.BondOrgConfigApi;
import com.wellador.org.ff.http.api.MaintainApi;
import com.wellador.org.ff.http.api.MaintainConfigApi;
import com.wellador.org.ff.http.api.MaintainConfigTitleApi;
import com.wellador.org.ff.toolbox.maintainreminder.bean.InitVehcileMaintainConfigBean;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainConfigBean;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintianItemTitleInfo;
import com.wellador.org.ff.toolbox.maintainreminder.view.MaintenanceDetailView;
import com.wellador.org.ff.toolbox.mycar.bean.SeeMaintenanModuleBean;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class MaintainItemPresenter extends BasePresenter<MaintenanceDetailView> {

    /***
     * 加载保养项目标题
     */
    public void loadConfigTitle(String vehicleId) {
        // createService is invoked on each call, and no service instance is stored in the
        // presenter.
        RetrofitClient.createService(MaintainConfigTitleApi.class)
                .getOrgMaintainConfigTitle(vehicleId, "")
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<List<MaintianItemTitleInfo>>() {
                    @Override
                    protected void handleSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    protected void handleData(final List<MaintianItemTitleInfo> titles) {
                        runOnView(new ViewAction<MaintenanceDetailView>() {
                            @Override
                            public void perform(MaintenanceDetailView view) {
                                // The list is passed as received, with no check, so a null or
                                // empty result reaches showTitles unchanged.
                                view.showTitles(titles);
                            }
                        });
                    }

                    @Override
                    protected void handleError(final String message) {
                        runOnView(new ViewAction<MaintenanceDetailView>() {
                            @Override
                            public void perform(MaintenanceDetailView view) {
                                // Title failures use their own view method, so the view can tell
                                // which request failed.
                                view.showTitlesError(message);
                            }
                        });
                    }
                });
    }

    /***
     * 加载保养项目标题数据
     */
    public void loadMaintainConfigList(String vehicleId) {
        // Fetches modules in the same MaintainConfigBean form that MaintainConfigPresenter
        // receives, but through MaintainConfigApi instead of MaintainReminderApi.
        RetrofitClient.createService(MaintainConfigApi.class)
                .getMaintainConfigContent(vehicleId)
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<List<MaintainConfigBean>>() {
                    @Override
                    protected void handleSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    protected void handleData(final List<MaintainConfigBean> configs) {
                        runOnView(new ViewAction<MaintenanceDetailView>() {
                            @Override
                            public void perform(MaintenanceDetailView view) {
                                // Unlike fetchMaintainConfigList there is no empty-list branch, so
                                // every successful reply goes to showConfigItems.
                                view.showConfigItems(configs);
                            }
                        });
                    }

                    @Override
                    protected void handleError(final String message) {
                        runOnView(new ViewAction<MaintenanceDetailView>() {
                            @Override
                            public void perform(MaintenanceDetailView view) {
                                view.showConfigItemsError(message);
                            }
                        });
                    }
                });
    }


    /***
     * 查看保养项目
     */
    public void loadSeeMaintenanceModules(String vehicleId, String configId) {
        // configId is passed with vehicleId straight to getVehicleMaintainData, and neither is
        // checked here.
        RetrofitClient.createService(MaintainApi.class)
                .getVehicleMaintainData(vehicleId, configId)
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<List<SeeMaintenanModuleBean>>() {
                    @Override
                    protected void handleSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    protected void handleData(final List<SeeMaintenanModuleBean> modules) {
                        runOnView(new ViewAction<MaintenanceDetailView>() {
                            @Override
                            public void perform(MaintenanceDetailView view) {
                                // Results are SeeMaintenanModuleBean objects from the mycar
                                // package, not the module beans used by the other loads.
                                view.showModules(modules);
                            }
                        });
                    }

                    @Override
                    protected void handleError(final String message) {
                        runOnView(new ViewAction<MaintenanceDetailView>() {
                            @Override
                            public void perform(MaintenanceDetailView view) {
                                view.showModulesError(message);
                            }
                        });
                    }
                });
    }


    /***
     * 开通保养模板
     */
    public void initMaintainConfig(InitVehcileMaintainConfigBean bean) {
        // The bean is passed whole to initVehicleMaintainConfig, and no view method is called
        // before the reply arrives.
        RetrofitClient.createService(MaintainApi.class)
                .initVehicleMaintainConfig(bean)
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<String>() {
                    @Override
                    protected void handleSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    protected void handleData(String message) {
                        // Success is delegated to onInitSuccess, a helper declared on this
                        // anonymous observer and so visible only inside this subscription.
                        onInitSuccess(message);
                    }

                    // The reply message is not used, and the view action calls showEmptyState from
                    // a second runOnView nested inside the first.
                    protected void onInitSuccess(final String message) {
                        runOnView(new ViewAction<MaintenanceDetailView>() {
                            @Override
                            public void perform(MaintenanceDetailView view) {
                                runOnView(new ViewAction<MaintenanceDetailView>() {
                                    @Override
                                    public void perform(MaintenanceDetailView view) {
                                        view.showEmptyState();
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    protected void handleError(final String message) {
                        runOnView(new ViewAction<MaintenanceDetailView>() {
                            @Override
                            public void perform(MaintenanceDetailView view) {
                                // Failures reach showSubmitError with the server's message
                                // unchanged.
                                view.showSubmitError(message);
                            }
                        });
                    }
                });
    }

    /***
     * 关闭保养模板
     */
    public void clearMaintainConfig(String vehicleId, String configId) {
        // Closing goes through BondOrgConfigApi.bondOrgConfig with the vehicle and template ids,
        // not through MaintainApi as the open and load calls do.
        RetrofitClient.createService(BondOrgConfigApi.class)
                .bondOrgConfig(vehicleId, configId)
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<String>() {
                    @Override
                    protected void handleSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    protected void handleData(String message) {
                        // onClearSuccess ignores the reply text and calls hideEmptyState, while a
                        // successful initMaintainConfig calls showEmptyState.
                        onClearSuccess(message);
                    }

                    protected void onClearSuccess(String message) {
                        runOnView(new ViewAction<MaintenanceDetailView>() {
                            @Override
                            public void perform(MaintenanceDetailView view) {
                                view.hideEmptyState();
                            }
                        });

                    }

                    @Override
                    protected void handleError(final String message) {
                        runOnView(new ViewAction<MaintenanceDetailView>() {
                            @Override
                            public void perform(MaintenanceDetailView view) {
                                // Failure messages reach the view through showSaveError.
                                view.showSaveError(message);
                            }
                        });
                    }
                });

    }
}
