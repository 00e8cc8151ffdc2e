/*
 * Drives the vehicle list screen: it loads the organization tree, the vehicle types under it, and
 * the list of warning vehicles, and sends each result or failure to the VehicleDetailView. Warning
 * vehicles come either from a one-off call to loadWarningVehicles or from a debounced search:
 * setParams pushes a trigger into a PublishSubject that the constructor subscribes to, and after
 * 200 ms of quiet the latest params are sent as a request. Empty results go to showEmpty, failures
 * go to showRetry plus a failure callback, and every subscription is registered through
 * addDisposable.
 */
package com.wellador.org.ff.toolbox.mycar.myvehicledetail.presenter;

import android.text.TextUtils;

import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.common.listener.callback.ResultCallback;
import com.wellador.org.ff.contactperson.bean.ContactsBean;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.AlertVehiclesApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.view.VehicleDetailView;
import com.wellador.org.ff.toolbox.mycar.service.ContactsRequest;
import com.wellador.org.ff.toolbox.mycar.bean.OrgVehicleTypeListBean;
import com.wellador.org.ff.toolbox.mycar.bean.WarningVehiclesBean;
import com.wellador.org.ff.toolbox.statisticanalysis.api.ContactsApi;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 车辆列表界面中用到的Presenter
 */

public class VehicleListPresenter extends BasePresenter<VehicleDetailView> {

    /**
     * Carries only triggers; the search conditions themselves live in params.
     */
    private PublishSubject<String> searchSubject = PublishSubject.create();
    private ContactsRequest orgVehicleTypeRepository = new ContactsRequest();
    /**
     * The current search subscription, kept so handleError can dispose it before subscribing
     * again.
     */
    private Disposable searchDisposable;
    /**
     * Read each time a debounced search request is built, not captured when setParams is called.
     */
    Map<String, Object> params;/**车辆预警搜索条件**/

    public VehicleListPresenter() {
        // Subscribing here means setParams works from the first call onward.
        subscribeWarningSearch();
    }

    /**
     * 获取组织架构
     */
    public void loadContacts() {
        // Organization data comes from the static ContactsApi, not from ContactsRequest.
        ContactsApi.getContacts().subscribe(new DataResultObserver<List<ContactsBean>>() {
            @Override
            protected void handleData(final List<ContactsBean> list) {
                runOnView(new ViewAction<VehicleDetailView>() {
                    @Override
                    public void perform(VehicleDetailView view) {
                        view.onOrgsLoaded(list);
                    }
                });
            }

            @Override
            protected void handleError(final String msg) {
                runOnView(new ViewAction<VehicleDetailView>() {
                    @Override
                    public void perform(VehicleDetailView view) {
                        view.onOrgsLoadFailed(msg);
                    }
                });
            }

            @Override
            protected void handleSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }

    /**
     * 获取组织机构下的车辆品牌信息
     */
    public void loadOrgVehicleTypes() {
        // Vehicle types come from ContactsRequest through a plain callback, so no disposable is
        // registered for this load.
        orgVehicleTypeRepository.loadContacts(new ResultCallback<List<ContactsBean>>() {
            @Override
            public void onSuccess(final List<ContactsBean> data) {
                runOnView(new ViewAction<VehicleDetailView>() {
                    @Override
                    public void perform(VehicleDetailView view) {
                        // The flattening runs inside perform, so it only happens once runOnView
                        // delivers to a view.
                        List<OrgVehicleTypeListBean> typeListBeens = filterVehicleTypes(data);
                        view.onVehicleTypesLoaded(typeListBeens);
                    }
                });
            }

            @Override
            public void onError(final String msg) {
                runOnView(new ViewAction<VehicleDetailView>() {
                    @Override
                    public void perform(VehicleDetailView view) {
                        view.onVehicleTypesLoadFailed(msg);
                    }
                });
            }
        });
    }

    /**
     * 把组织机构下的车辆品牌信息转为list格式
     */
    private List<OrgVehicleTypeListBean> filterVehicleTypes(List<ContactsBean> orgVehicleTypeList) {
        // Flattens the vehicle types of every organization into one list. Organizations whose list
        // is null or empty are skipped, and types with an empty uuid are dropped; e.g. one org
        // with types uuid "1" and "" and another with null gives just the "1" type. Duplicates
        // across organizations are kept, in input order.
        List<OrgVehicleTypeListBean> typeListBeens = new ArrayList<>();
        for (ContactsBean bean : orgVehicleTypeList) {
            List<OrgVehicleTypeListBean> temp = bean.getOrgVehicleTypeList();
            if (temp == null || temp.size() <= 0)
                continue;
            for (OrgVehicleTypeListBean typeListBean : temp) {
                if (!TextUtils.isEmpty(typeListBean.getUuid()))
                    typeListBeens.add(typeListBean);
            }
        }
        return typeListBeens;
    }


    /**
     * 首次加载我的云车列表或筛选条件
     */
    public void loadWarningVehicles(Map<String, Object> params) {
        RetrofitClient
                .createService(AlertVehiclesApi.class)
                .getAlertVehicles(params)
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<List<WarningVehiclesBean>>() {

                    @Override
                    protected void handleData(final List<WarningVehiclesBean> data) {
                        runOnView(new ViewAction<VehicleDetailView>() {
                            @Override
                            public void perform(VehicleDetailView view) {
                                // A null or empty list shows the empty state; otherwise the empty
                                // state is hidden before the list is delivered.
                                if (data == null || data.size() == 0) {
                                    view.showEmpty("");
                                } else {
                                    view.hideEmpty();
                                    view.onWarningVehiclesLoaded(data);
                                }
                            }
                        });
                    }

                    @Override
                    protected void handleError(final String msg) {
                        runOnView(new ViewAction<VehicleDetailView>() {
                            @Override
                            public void perform(VehicleDetailView view) {
                                // showRetry comes before the failure callback.
                                view.showRetry();
                                view.onWarningVehiclesLoadFailed(msg);
                            }
                        });
                    }

                    @Override
                    protected void handleSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }
                });
    }

    /**
     * 我的云车条件的Rqx搜索
     *
     * @param params 搜索关键字
     */
    public void setParams(Map<String, Object> params) {
        // The emitted "A" is only a trigger; apply reads params when the debounced request starts,
        // 200 ms after the last call, after the assignment below has run.
        searchSubject.onNext("A");
        this.params = params;
    }

    private void subscribeWarningSearch() {
        // Bursts of setParams calls yield one request; e.g. calls at 0, 100 and 250 ms produce a
        // single request at about 450 ms.
        searchSubject.debounce(200L, TimeUnit.MILLISECONDS)
                .switchMap(new Function<String, ObservableSource<? extends BaseResult<List<WarningVehiclesBean>>>>() {
                    @Override
                    public ObservableSource<? extends BaseResult<List<WarningVehiclesBean>>> apply(String value) throws Exception {
                        return RetrofitClient
                                .createService(AlertVehiclesApi.class)
                                .getAlertVehicles(params)
                                .compose(RxSchedulers.composeSchedulers());
                    }
                })
                .subscribe(new DataResultObserver<List<WarningVehiclesBean>>() {

                    @Override
                    protected void handleData(final List<WarningVehiclesBean> data) {
                        runOnView(new ViewAction<VehicleDetailView>() {
                            @Override
                            public void perform(VehicleDetailView view) {
                                // Same empty or hide-then-deliver rule as loadWarningVehicles, so
                                // both paths leave the view in the same state.
                                if (data == null || data.size() == 0) {
                                    view.showEmpty("");
                                } else {
                                    view.hideEmpty();
                                    view.onWarningVehiclesLoaded(data);
                                }
                            }
                        });
                    }

                    @Override
                    protected void handleError(final String msg) {
                        // The failed chain's disposable is disposed first; the new subscription
                        // then replaces searchDisposable through handleSubscribe.
                        if (searchDisposable != null) {
                            searchDisposable.dispose();
                        }
                        subscribeWarningSearch();
                        runOnView(new ViewAction<VehicleDetailView>() {
                            @Override
                            public void perform(VehicleDetailView view) {
                                // An error ends this observer; a new one is subscribed so later
                                // setParams calls still send requests.
                                view.showRetry();
                                view.onWarningVehiclesLoadFailed(msg);
                            }
                        });
                    }

                    @Override
                    protected void handleSubscribe(Disposable disposable) {
                        // Kept in its own field as well as in the shared set, so this chain alone
                        // can be disposed on error.
                        searchDisposable = disposable;
                        addDisposable(disposable);
                    }

                });
    }
}
