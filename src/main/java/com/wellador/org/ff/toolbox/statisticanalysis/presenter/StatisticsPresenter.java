/*
 * Drives the statistics detail screen. It loads the statistics plus the contacts, vehicles, brands
 * and dimensions used to filter them, and pushes each result to the StatisticsDetailView. The
 * loads are independent and may be called in any order. loadStatistics alone reads its query from
 * the view, while loadSimpleVehicles and loadBrands take the caller's map. Each subscription is
 * passed to addDisposable, and on failure every load except loadStatistics only calls hideEmpty.
 */
package com.wellador.org.ff.toolbox.statisticanalysis.presenter;

import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.toolbox.statisticanalysis.api.ContactsApi;
import com.wellador.org.ff.toolbox.statisticanalysis.api.StatisticsDataApi;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.BrandBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.SimpleVehicleBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.StatisticsBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.StatisticsDimensionsBean;
import com.wellador.org.ff.toolbox.statisticanalysis.view.StatisticsDetailView;
import com.wellador.org.ff.contactperson.bean.ContactsBean;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class StatisticsPresenter extends BasePresenter<StatisticsDetailView> {

    /**
     * The request starts inside a view action because the query parameters come from the view. The
     * result callbacks then use that captured view directly instead of going through runOnView
     * again.
     */
    public void loadStatistics() {
        runOnView(new ViewAction<StatisticsDetailView>() {
            @Override
            public void perform(final StatisticsDetailView view) {
                // Without an orgId key the query is dropped silently, with no request and no
                // loading or error state. getQueryParams is called again below, so the map checked
                // and the map sent come from two separate calls.
                if (!view.getQueryParams().containsKey("orgId")) {
                    return;
                }
                StatisticsDataApi.getStatistics(view.getQueryParams())
                        .subscribe(new DataResultObserver<StatisticsBean>() {
                            @Override
                            protected void handleData(StatisticsBean data) {
                                // A non-null result calls showRetry before showStatistics; a null
                                // result calls only showLoading.
                                if (data != null) {
                                    view.showRetry();
                                    view.showStatistics(data);
                                } else {
                                    view.showLoading();
                                }
                            }

                            @Override
                            protected void handleError(String error) {
                                // The error string from the observer is dropped; showErrorMessage
                                // receives an empty string after hideEmpty.
                                view.hideEmpty();
                                view.showErrorMessage("");
                            }

                            @Override
                            protected void handleSubscribe(Disposable disposable) {
                                // The disposable is registered as soon as the request is
                                // subscribed, before any result arrives.
                                StatisticsPresenter.this.addDisposable(disposable);
                            }
                        });
            }
        });
    }

    /**
     * Contacts load without parameters, and the list goes to showContacts as received.
     */
    public void loadContacts() {
        ContactsApi.getContacts()
                .subscribe(new DataResultObserver<List<ContactsBean>>() {
                    @Override
                    protected void handleData(final List<ContactsBean> data) {
                        StatisticsPresenter.this.runOnView(new ViewAction<StatisticsDetailView>() {
                            @Override
                            public void perform(StatisticsDetailView view) {
                                view.showContacts(data);
                            }
                        });
                    }

                    @Override
                    protected void handleError(String error) {
                        StatisticsPresenter.this.runOnView(new ViewAction<StatisticsDetailView>() {
                            @Override
                            public void perform(StatisticsDetailView view) {
                                view.hideEmpty();
                            }
                        });
                    }

                    @Override
                    protected void handleSubscribe(Disposable disposable) {
                        StatisticsPresenter.this.addDisposable(disposable);
                    }
                });
    }

    /**
     * The caller's map goes straight to the vehicle list request, and the result goes to
     * showSimpleVehicles unchanged.
     */
    public void loadSimpleVehicles(Map<String, Object> queryParams) {
        StatisticsDataApi.getSimpleVehicles(queryParams)
                .subscribe(new DataResultObserver<List<SimpleVehicleBean>>() {
                    @Override
                    protected void handleData(final List<SimpleVehicleBean> data) {
                        StatisticsPresenter.this.runOnView(new ViewAction<StatisticsDetailView>() {
                            @Override
                            public void perform(StatisticsDetailView view) {
                                view.showSimpleVehicles(data);
                            }
                        });
                    }

                    @Override
                    protected void handleError(String error) {
                        StatisticsPresenter.this.runOnView(new ViewAction<StatisticsDetailView>() {
                            @Override
                            public void perform(StatisticsDetailView view) {
                                view.hideEmpty();
                            }
                        });
                    }

                    @Override
                    protected void handleSubscribe(Disposable disposable) {
                        StatisticsPresenter.this.addDisposable(disposable);
                    }
                });
    }

    /**
     * Follows the same pattern as loadSimpleVehicles with the brand request: the caller's map is
     * sent as given and the list goes to showBrands.
     */
    public void loadBrands(Map<String, Object> queryParams) {
        StatisticsDataApi.getBrands(queryParams)
                .subscribe(new DataResultObserver<List<BrandBean>>() {
                    @Override
                    protected void handleData(final List<BrandBean> data) {
                        StatisticsPresenter.this.runOnView(new ViewAction<StatisticsDetailView>() {
                            @Override
                            public void perform(StatisticsDetailView view) {
                                view.showBrands(data);
                            }
                        });
                    }

                    @Override
                    protected void handleError(String error) {
                        StatisticsPresenter.this.runOnView(new ViewAction<StatisticsDetailView>() {
                            @Override
                            public void perform(StatisticsDetailView view) {
                                view.hideEmpty();
                            }
                        });
                    }

                    @Override
                    protected void handleSubscribe(Disposable disposable) {
                        StatisticsPresenter.this.addDisposable(disposable);
                    }
                });
    }

    /**
     * Sends the same request with the same handling as the comparison presenter's loadDimensions,
     * but delivers to the detail view's showDimensions.
     */
    public void loadDimensions() {
        StatisticsDataApi.getDimensions()
                .subscribe(new DataResultObserver<StatisticsDimensionsBean>() {
                    @Override
                    protected void handleData(final StatisticsDimensionsBean data) {
                        StatisticsPresenter.this.runOnView(new ViewAction<StatisticsDetailView>() {
                            @Override
                            public void perform(StatisticsDetailView view) {
                                view.showDimensions(data);
                            }
                        });
                    }

                    // As in the other filter loads, the error text is not used; only hideEmpty is
                    // called.
                    @Override
                    protected void handleError(String error) {
                        StatisticsPresenter.this.runOnView(new ViewAction<StatisticsDetailView>() {
                            @Override
                            public void perform(StatisticsDetailView view) {
                                view.hideEmpty();
                            }
                        });
                    }

                    @Override
                    protected void handleSubscribe(Disposable disposable) {
                        StatisticsPresenter.this.addDisposable(disposable);
                    }
                });
    }
}
