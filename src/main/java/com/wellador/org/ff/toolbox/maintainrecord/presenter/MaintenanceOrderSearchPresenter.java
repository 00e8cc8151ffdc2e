/*
 * Backs an order summary list with two paths into MaintainRecordService.getOrderSummaries: an
 * unfiltered load, and a keyword search fed through a PublishSubject. Search keywords are
 * debounced and passed through switchMap, so only the latest keyword's request reaches the view,
 * and the chain is rebuilt after any error so searching keeps working. Both paths show non-empty
 * results through showRetry and showOrderSummaries. They treat an empty or null list differently:
 * the search path calls showMessage and the load path calls showEmpty.
 */
package com.wellador.org.ff.toolbox.maintainrecord.presenter;

import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.eventbehavior.bean.MaintenanceOrderSummaryBean;
import com.wellador.org.ff.toolbox.maintainrecord.service.MaintainRecordService;
import com.wellador.org.ff.toolbox.maintainrecord.view.MaintenanceOrderSummaryView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MaintenanceOrderSearchPresenter extends BasePresenter<MaintenanceOrderSummaryView> {

    private MaintainRecordService repository;

    /**
     * A PublishSubject drops keywords sent while nothing is subscribed, so the constructor
     * subscribes before any search call can arrive.
     */
    private PublishSubject<String> searchSubject = PublishSubject.create();

    public MaintenanceOrderSearchPresenter() {
        repository = new MaintainRecordService();

        subscribeSearch();
    }

    public void search(String keyword) {
        // This only feeds the subject; the request itself is made later by the debounced chain, or
        // not at all if another keyword follows within 100 ms.
        searchSubject.onNext(keyword);
    }


    private void subscribeSearch() {
        // Debounce waits until 100 ms pass with no new keyword: typing a, ab and abc 50 ms apart
        // emits only abc, 100 ms after the last one. Its timer runs on RxJava's default
        // computation scheduler.
        searchSubject.debounce(100, TimeUnit.MILLISECONDS)
                .switchMap(new Function<String,
                        Observable<? extends BaseResult<List<MaintenanceOrderSummaryBean>>>>() {
                    @Override
                    public Observable<BaseResult<List<MaintenanceOrderSummaryBean>>> apply(
                            String content) throws
                            Exception {
                        // switchMap disposes the request for an older keyword when a newer one
                        // arrives, so a slow earlier response cannot overwrite newer results.
                        return repository.getOrderSummaries(content);
                    }
                })
                .subscribe(new DataResultObserver<List<MaintenanceOrderSummaryBean>>() {
                    @Override
                    protected void handleData(final List<MaintenanceOrderSummaryBean> summaries) {
                        runOnView(new ViewAction<MaintenanceOrderSummaryView>() {
                            @Override
                            public void perform(final MaintenanceOrderSummaryView baseView) {

                                if (summaries != null && summaries.size() > 0) {
                                    baseView.showRetry();
                                    baseView.showOrderSummaries(summaries);
                                }
                                else {
                                    // A search with no hits calls showMessage, whereas loadSummary
                                    // calls showEmpty for the same case.
                                    baseView.showMessage("");
                                }
                            }
                        });
                    }

                    // An error ends the whole debounced chain, so it is subscribed again here and
                    // later search calls still produce requests.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        subscribeSearch();
                    }

                    @Override
                    protected void handleError(final String msg) {
                        runOnView(new ViewAction<MaintenanceOrderSummaryView>() {
                            @Override
                            public void perform(final MaintenanceOrderSummaryView baseView) {
                                baseView.showErrorMessage("");
                                baseView.showError(msg);
                            }
                        });
                    }

                    @Override
                    protected void handleSubscribe(final Disposable d) {
                        // Each rebuild after an error makes a new subscription, and its disposable
                        // is added as well.
                        addDisposable(d);
                    }
                });
    }


    public void loadSummary() {
        // This runs outside the search subject, so it is neither debounced nor cancelled by a
        // later search, and its result can arrive after a search's result.
        repository.getOrderSummaries("").subscribe(new DataResultObserver<List<MaintenanceOrderSummaryBean>>() {
            @Override
            protected void handleData(final List<MaintenanceOrderSummaryBean> summaries) {
                runOnView(new ViewAction<MaintenanceOrderSummaryView>() {
                    @Override
                    public void perform(final MaintenanceOrderSummaryView baseView) {
                        if (summaries != null && summaries.size() > 0) {
                            baseView.showRetry();
                            baseView.showOrderSummaries(summaries);
                        }
                        else{
                            baseView.showEmpty();
                        }
                    }
                });
            }

            @Override
            protected void handleError(final String msg) {
                runOnView(new ViewAction<MaintenanceOrderSummaryView>() {
                    @Override
                    public void perform(final MaintenanceOrderSummaryView baseView) {
                        baseView.showErrorMessage("");
                        baseView.showError(msg);
                    }
                });
            }

            @Override
            protected void handleSubscribe(final Disposable d) {
                addDisposable(d);
            }
        });

    }

}
