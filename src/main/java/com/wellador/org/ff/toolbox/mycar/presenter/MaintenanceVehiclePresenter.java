/*
 * Drives a maintenance vehicle list screen through three paths: full loads via
 * MaintenanceVehiclesService, a debounced search that queries MaintainRemindApi directly, and
 * contact loads for contact and vehicle type lists. loadMaintenanceVehicles caches the last full
 * result in vehicleList, and the search handler checks that cache to choose between the
 * no-vehicles state and the search result. search stores its parameters in queryParams and then
 * emits into searchSubject. The constructor builds the search pipeline once, so every search on
 * this presenter runs through a single long-lived subscription. Each view call is preceded by a
 * getView() null check.
 */
package com.wellador.org.ff.toolbox.mycar.presenter;

import android.text.TextUtils;

import com.wellador.org.ff.common.listener.callback.ResultCallback;
import com.wellador.org.ff.common.listener.presenter.BasePresenter;
import com.wellador.org.ff.contactperson.bean.ContactsBean;
import com.wellador.org.ff.http.ApiErrorException;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.MaintainRemindApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintenanceVehiclesListBean;
import com.wellador.org.ff.toolbox.mycar.bean.OrgVehicleTypeListBean;
import com.wellador.org.ff.toolbox.mycar.service.ContactsRequest;
import com.wellador.org.ff.toolbox.mycar.service.MaintenanceVehiclesService;
import com.wellador.org.ff.toolbox.mycar.view.VehicleListView;
import com.wellador.org.ff.toolbox.statisticanalysis.api.ContactsApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 保养提醒
 */
public class MaintenanceVehiclePresenter extends BasePresenter<VehicleListView> {

    //快速检索设计：连续输入停顿200毫秒，发出获取新数据请求
    Map<String, Object> queryParams;
    /**
     * Emitted values only mark that a search is wanted; the pipeline never reads them.
     */
    private io.reactivex.subjects.PublishSubject<String> searchSubject = io.reactivex.subjects.PublishSubject.create();
    private MaintenanceVehiclesService vehicleModel;
    /**
     * Last result of a full load, null until the first load succeeds. Search results do not
     * overwrite it.
     */
    private List<MaintenanceVehiclesListBean> vehicleList;
    private ContactsRequest contactModel;

    public MaintenanceVehiclePresenter() {
        this.vehicleModel = new MaintenanceVehiclesService();
        this.contactModel = new ContactsRequest();
        // The service is passed to addDisposable, like the request models in the other presenters.
        addDisposable(vehicleModel);
        setupSearchPipeline();
    }

    public void loadMaintenanceVehicles(Map<String, Object> params) {
        vehicleModel.loadMaintenanceVehicles(params, new ResultCallback<List<MaintenanceVehiclesListBean>>() {
            @Override
            public void onSuccess(List<MaintenanceVehiclesListBean> list) {
                vehicleList = list;
                if (getView() != null) {
                    getView().hideLoading();
                    // A null or empty list shows the no-vehicles state; otherwise the empty state
                    // is hidden and the list is shown.
                    if (list == null || list.size() == 0) {
                        getView().showNoVehicles();
                    } else {
                        getView().hideEmpty();
                        getView().showMaintenanceVehicles(list);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    // An error is reported both inline and as a toast.
                    getView().showError(msg);
                    getView().showErrorToast(msg);
                }
            }
        });
    }

    /**
     * Despite its name, this loads contacts and shows them; it disposes nothing. Its callbacks check
     * the view for null.
     */
    public void disposeAll() {
        ContactsApi.getContacts().subscribe(new DataResultObserver<List<ContactsBean>>() {
            @Override
            protected void handleData(List<ContactsBean> data) {
                if (getView() == null) {
                    return;
                }
                // Any non-null list, even an empty one, is shown as contacts; only a null list
                // leads to showNoContacts with an empty string.
                if (data != null) {
                    getView().hideEmpty();
                    getView().showContacts(data);
                } else {
                    getView().showNoContacts("");
                }
            }

            @Override
            protected void handleSubscribe(io.reactivex.disposables.Disposable d) {
            }

            @Override
            protected void handleError(String errorMessage) {
                if (getView() != null) {
                    getView().showContactsError(errorMessage);
                }
            }
        });
    }

    public void loadContactVehicleTypes() {
        contactModel.loadContacts(new ResultCallback<List<ContactsBean>>() {
            @Override
            public void onSuccess(List<ContactsBean> list) {
                // A null list is treated as empty, and the view is null-checked here.
                if (getView() != null) {
                    getView().showVehicleTypes(extractVehicleTypes(list != null ? list : new ArrayList<ContactsBean>()));
                }
            }

            @Override
            public void onError(String msg) {
                if (getView() != null) {
                    getView().showVehicleTypesError(msg);
                }
            }
        });
    }

    /**
     * Same flattening as in ContactVehiclePresenter: contacts in order, null or empty type lists
     * skipped, items with an empty uuid dropped, duplicates kept.
     */
    private List<OrgVehicleTypeListBean> extractVehicleTypes(List<ContactsBean> list) {
        List<OrgVehicleTypeListBean> result = new ArrayList<>();
        for (ContactsBean bean : list) {
            List<OrgVehicleTypeListBean> orgVehicleTypeList = bean.getOrgVehicleTypeList();
            if (orgVehicleTypeList != null && orgVehicleTypeList.size() > 0) {
                for (OrgVehicleTypeListBean item : orgVehicleTypeList) {
                    if (!TextUtils.isEmpty(item.getUuid())) {
                        result.add(item);
                    }
                }
            }
        }
        return result;
    }

    private void setupSearchPipeline() {
        // A burst of search calls with gaps under 200 ms yields one request, made 200 ms after the
        // last call. Example: calls at 0, 100 and 250 ms give a single request at 450 ms.
        searchSubject.debounce(200L, TimeUnit.MILLISECONDS)
                .switchMap(new io.reactivex.functions.Function<String, io.reactivex.ObservableSource<? extends BaseResult<List<MaintenanceVehiclesListBean>>>>() {
                    @Override
                    public io.reactivex.ObservableSource<? extends BaseResult<List<MaintenanceVehiclesListBean>>> apply(String s) throws Exception {
                        // queryParams is read when the debounced request starts, not when search
                        // was called. Because search assigns the field before emitting, this uses
                        // the parameters of the last call in the burst.
                        return RetrofitClient.createService(MaintainRemindApi.class).getMaintainRemindVehicles(queryParams).compose(RxSchedulers.<BaseResult<List<MaintenanceVehiclesListBean>>>composeSchedulers())
                                .onErrorResumeNext(new io.reactivex.functions.Function<Throwable, io.reactivex.ObservableSource<? extends BaseResult<List<MaintenanceVehiclesListBean>>>>() {
                                    @Override
                                    public io.reactivex.ObservableSource<? extends BaseResult<List<MaintenanceVehiclesListBean>>> apply(Throwable e) throws Exception {
                                        // A failed search shows the same toast as handleError but
                                        // keeps the pipeline alive for later searches.
                                        if (getView() != null) {
                                            getView().showErrorToast(new ApiErrorException(e).getMessage());
                                        }
                                        // The empty observable completes the inner request without
                                        // an item, so the outer subscription stays active and
                                        // handleData is not called for that search.
                                        return io.reactivex.Observable.<BaseResult<List<MaintenanceVehiclesListBean>>>empty();
                                    }
                                });
                    }
                }).subscribe(new DataResultObserver<List<MaintenanceVehiclesListBean>>() {
            @Override
            protected void handleData(List<MaintenanceVehiclesListBean> data) {
                if (getView() != null) {
                    // Checks the list from the last full load, not data, so a search that returns
                    // nothing still calls showMaintenanceVehicles with that result.
                    if (vehicleList == null || vehicleList.size() == 0) {
                        getView().showNoVehicles();
                    } else {
                        getView().hideEmpty();
                        getView().showMaintenanceVehicles(data);
                    }
                }
            }

            // Network failures of a single search are already turned into a toast and an empty
            // result inside switchMap before reaching this observer.
            @Override
            protected void handleError(String errorMessage) {
                if (getView() != null) {
                    getView().showErrorToast(errorMessage);
                }
            }

            @Override
            protected void handleSubscribe(io.reactivex.disposables.Disposable d) {
            }
        });
    }

    /**
     * Callers can call this on every input change; the debounce collapses rapid calls, and
     * queryParams holds only the latest map.
     */
    public void search(Map<String, Object> queryParams) {
        this.queryParams = queryParams;
        // The emitted string is never read; the emission only triggers the pipeline.
        searchSubject.onNext("a");
    }

}
