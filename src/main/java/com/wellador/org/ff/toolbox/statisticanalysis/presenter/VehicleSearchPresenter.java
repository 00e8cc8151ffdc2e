/*
 * Runs a live vehicle search. Each text change is pushed into a PublishSubject, and a 200 ms quiet
 * period lets the latest text through. That text starts a search request whose result list goes to
 * the view's showVehicles, or whose error text goes to showError. The pipeline is subscribed in
 * the constructor and again after each error, and each subscription's disposable is passed to
 * addDisposable.
 */
package com.wellador.org.ff.toolbox.statisticanalysis.presenter;

import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.VehicleSearchApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.SelectedCompariVehicleBean;
import com.wellador.org.ff.toolbox.statisticanalysis.view.VehicleCompareView;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class VehicleSearchPresenter extends BasePresenter<VehicleCompareView> {

    /**
     * The stream is built in the constructor and built again after an error, so every query typed
     * into this presenter flows through the same pipeline.
     */
    private PublishSubject<String> querySubject;

    public VehicleSearchPresenter() {
        // The subject is created before setupSearch subscribes to it; a PublishSubject does not
        // replay, so values sent with no subscriber are lost.
        querySubject = PublishSubject.create();
        setupSearch();
    }

    /**
     * Only the latest value in a burst is searched: for example, "a", "ab", "abc" sent less than
     * 200 ms apart produce one request, for "abc". RxJava 2 subjects do not accept null, so
     * vehicleName must not be null.
     */
    public void onQueryChanged(String vehicleName) {
        querySubject.onNext(vehicleName);
    }

    private void setupSearch() {
        // debounce without a scheduler argument times on the computation scheduler, so the request
        // below is created off the calling thread; the thread for results comes from
        // composeSchedulers.
        querySubject.debounce(200L, TimeUnit.MILLISECONDS)
                .switchMap(new Function<String, ObservableSource<? extends BaseResult<List<SelectedCompariVehicleBean>>>>() {
                    @Override
                    public ObservableSource<? extends BaseResult<List<SelectedCompariVehicleBean>>> apply(String s) throws Exception {
                        // A new request is created for each query that passes the wait; switchMap
                        // drops the results of an older request still in flight.
                        return RetrofitClient.createService(VehicleSearchApi.class)
                                .searchVehicles(s)
                                .compose(RxSchedulers.<BaseResult<List<SelectedCompariVehicleBean>>>composeSchedulers());
                    }
                })
                .subscribe(new DataResultObserver<List<SelectedCompariVehicleBean>>() {
                    @Override
                    protected void handleSubscribe(Disposable disposable) {
                        VehicleSearchPresenter.this.addDisposable(disposable);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's handling runs first. Then the pipeline is subscribed
                        // again on the same querySubject, which adds another disposable through
                        // handleSubscribe.
                        super.onError(e);
                        // An error ends this stream, so a new one is set up for later queries.
                        setupSearch();
                    }

                    @Override
                    protected void handleData(final List<SelectedCompariVehicleBean> data) {
                        VehicleSearchPresenter.this.runOnView(new ViewAction<VehicleCompareView>() {
                            @Override
                            public void perform(VehicleCompareView view) {
                                view.showVehicles(data);
                            }
                        });
                    }

                    @Override
                    protected void handleError(final String error) {
                        VehicleSearchPresenter.this.runOnView(new ViewAction<VehicleCompareView>() {
                            @Override
                            public void perform(VehicleCompareView view) {
                                view.showError(error);
                            }
                        });
                    }
                });
    }
}
