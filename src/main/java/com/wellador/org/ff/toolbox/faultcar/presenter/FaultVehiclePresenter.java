/*
 * Loads the list of breakdown vehicles and filters it by a search keyword. loadVehicles fetches
 * the list and stores it in vehicles. search records the keyword and pushes it into a
 * PublishSubject, which waits for 100 ms without new input before filterVehicles rebuilds
 * filteredVehicles from vehicles. Both paths share vehicles, filteredVehicles and keyword, so a
 * load that finishes after a search applies the latest keyword again. The search subscription is
 * made in the constructor and disposed in detachView.
 */
package com.wellador.org.ff.toolbox.faultcar.presenter;

import android.text.TextUtils;

import com.wellador.org.ff.common.listener.presenter.BasePresenter;
import com.wellador.org.ff.common.util.StringUtils;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.BreakdownVehicleApi;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultVehicleBean;
import com.wellador.org.ff.toolbox.faultcar.callback.FaultVehicleView;
import com.wellador.org.ff.toolbox.faultcar.request.FaultVehicleRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FaultVehiclePresenter extends BasePresenter<FaultVehicleView> {

    /**
     * Emits each keyword passed to search. It is subscribed once in the constructor, so search
     * works as soon as the presenter exists.
     */
    private PublishSubject<String> searchSubject;

    private List<FaultVehicleBean> vehicles;
    /**
     * A single list that filterVehicles clears and refills in place, so any reference already
     * handed to the view changes with later filters.
     */
    private List<FaultVehicleBean> filteredVehicles;

    /**
     * Set at once by search, before the debounce, so a load that completes while a debounced
     * filter is still pending already sees the newest keyword.
     */
    private String keyword;

    /**
     * Holds the search subscription so that detachView can dispose it.
     */
    private Disposable disposable;

    private FaultVehicleRepository vehicleRepository;

    public FaultVehiclePresenter() {
        searchSubject = PublishSubject.create();

        vehicles = new ArrayList<>();
        filteredVehicles = new ArrayList<>();

        vehicleRepository = new FaultVehicleRepository();

        addDisposable(vehicleRepository);

        // Must run after vehicles and filteredVehicles are created, because the subscriber's
        // onNext calls filterVehicles, which reads both lists.
        subscribeSearch();
    }

    private boolean hasKeyword() {
        return !TextUtils.isEmpty(keyword);
    }

    /**
     * 加载车辆列表
     */
    public void loadVehicles(String keyword) {
        RetrofitClient.createService(BreakdownVehicleApi.class).listBreakdownVehicles()
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<List<FaultVehicleBean>>() {
                    @Override
                    protected void handleData(List<FaultVehicleBean> data) {

                        if (getView() != null) {
                            getView().hideEmpty();
                            // Stored only while a view is attached; with no view the response is
                            // discarded and vehicles keeps its earlier contents. A null response
                            // is stored as null.
                            vehicles = data;

                            // With a keyword set, the filtered list goes to showVehicleList.
                            // Without one, the full response goes to showVehicles, and an empty
                            // response calls createStatusLayout rather than showLoading.
                            if (hasKeyword()) {
                                filterVehicles(FaultVehiclePresenter.this.keyword);

                                // A null data list counts as empty, because filterVehicles returns
                                // early without touching filteredVehicles.
                                if (data == null || data.size() == 0 || filteredVehicles.size() == 0) {
                                    getView().showLoading();
                                } else {
                                    getView().showVehicleList(filteredVehicles);
                                }
                            } else {
                                if (vehicles == null || vehicles.size() <= 0) {
                                    getView().createStatusLayout();
                                } else {
                                    getView().showRetry();
                                    getView().showVehicles(data);
                                }
                            }
                        }
                    }

                    @Override
                    protected void handleError(String message) {
                        if (getView() != null) {
                            getView().hideEmpty();
                            getView().showError(message);
                            getView().showErrorMessage(message);
                        }
                    }

                    @Override
                    protected void handleSubscribe(Disposable d) {

                    }
                });
    }


    public void search(String keyword) {
        this.keyword = keyword;
        searchSubject.onNext(keyword);
    }

    private void subscribeSearch() {
        // debounce emits a keyword only after 100 ms pass with no newer one, so typing a, ab and
        // abc within 100 ms filters once, for abc.
        searchSubject.debounce(100L, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(String keyword) {
                        // Filters with the debounced keyword, which can differ from the keyword
                        // field if search has been called again since.
                        filterVehicles(keyword);

                        if (getView() != null) {
                            getView().hideEmpty();
                            // A load that stored null data counts as an empty list.
                            if (filteredVehicles == null || vehicles == null || vehicles.size() == 0 || filteredVehicles.size() == 0) {
                                getView().showLoading();
                            } else {
                                getView().showRetry();
                                getView().showVehicleList(filteredVehicles);
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().showErrorMessage(e.getMessage());
                        }
                    }
                });
    }

    private void filterVehicles(String keyword) {
        // Returns without clearing when there are no vehicles, so filteredVehicles keeps the
        // results of the last filter that ran.
        if (vehicles == null || vehicles.size() == 0) {
            return;
        }
        filteredVehicles.clear();

        for (FaultVehicleBean vehicle : vehicles) {
            // Each call passes the keyword first and a vehicle field second. A vehicle is kept if
            // any of the five fields matches, and a null or empty keyword keeps every vehicle
            // through the TextUtils.isEmpty check.
            if (StringUtils.contains(keyword, vehicle.getBrandName()) ||
                    StringUtils.contains(keyword, vehicle.getLicensePlate()) ||
                    StringUtils.contains(keyword, vehicle.getPhone()) ||
                    StringUtils.contains(keyword, vehicle.getOrgName()) ||
                    StringUtils.contains(keyword, vehicle.getMainUserName())
                    || TextUtils.isEmpty(keyword)
                    ) {
                filteredVehicles.add(vehicle);
            }
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // Disposes the search subscription after the base detach, so no debounced keyword reaches
        // filterVehicles afterwards.
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }
}
