/*
 * Loads comparison statistics for a set of vehicles and splits each vehicle's result into three
 * parallel lists: driven distance, fuel consumption and work duration. The lists are then handed
 * to the chart view together. loadComparison fetches the data and fillLists rebuilds the three
 * list fields; only after that is showCharts called through runOnView. A separate loadDimensions
 * fetches the dimension options, and every subscription is passed to addDisposable from
 * BasePresenter.
 */
package com.wellador.org.ff.toolbox.statisticanalysis.presenter;

import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.StatisticsComparisonApi;
import com.wellador.org.ff.toolbox.statisticanalysis.api.StatisticsDataApi;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.DrivenDistanceBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.FuelConsumptionBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.StatisticsCompariBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.StatisticsDimensionsBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.WorkDurationBean;
import com.wellador.org.ff.toolbox.statisticanalysis.view.StatisticsChartView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class StatisticsComparePresenter extends BasePresenter<StatisticsChartView> {
    /**
     * The three lists are created once and then cleared and refilled on every load. The view is
     * given the same list objects each time, so references it kept from an earlier load change
     * too.
     */
    private List<DrivenDistanceBean> drivenDistances;
    private List<FuelConsumptionBean> fuelConsumptions;
    private List<WorkDurationBean> workDurations;

    /**
     * The vehicle ids, dimension string and start date go to the comparison service as given, with
     * no checks here.
     */
    public void loadComparison(List<String> vehicleIds, String dimensions, String startDate) {
        RetrofitClient.createService(StatisticsComparisonApi.class)
                .getStatisticsComparison(vehicleIds, dimensions, startDate)
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<List<StatisticsCompariBean>>() {
                    @Override
                    protected void handleData(List<StatisticsCompariBean> data) {
                        // fillLists must run before the view action, so the fields hold this
                        // response when showCharts reads them.
                        fillLists(data);
                        StatisticsComparePresenter.this.runOnView(new ViewAction<StatisticsChartView>() {
                            @Override
                            public void perform(StatisticsChartView view) {
                                view.showCharts(drivenDistances, fuelConsumptions, workDurations);
                            }
                        });
                    }

                    @Override
                    protected void handleError(final String error) {
                        StatisticsComparePresenter.this.runOnView(new ViewAction<StatisticsChartView>() {
                            @Override
                            public void perform(StatisticsChartView view) {
                                view.showError(error);
                            }
                        });
                    }

                    @Override
                    protected void handleSubscribe(Disposable disposable) {
                        StatisticsComparePresenter.this.addDisposable(disposable);
                    }
                });
    }

    /**
     * Keeps the three lists aligned: every response item adds exactly one entry to each list, so
     * index i refers to the same vehicle in all three. A null or empty response leaves all three
     * lists empty, and showCharts still receives them.
     */
    public void fillLists(List<StatisticsCompariBean> data) {
        if (drivenDistances == null) {
            drivenDistances = new ArrayList<>();
        } else {
            drivenDistances.clear();
        }
        if (fuelConsumptions == null) {
            fuelConsumptions = new ArrayList<>();
        } else {
            fuelConsumptions.clear();
        }
        if (workDurations == null) {
            workDurations = new ArrayList<>();
        } else {
            workDurations.clear();
        }
        if (data != null && data.size() > 0) {
            for (StatisticsCompariBean bean : data) {
                String licensePlate = bean.getLicensePlate();
                DrivenDistanceBean drivenDistanceBean = bean.getDrivenDistance();
                // A missing sub-result is replaced by a new empty bean rather than skipped, which
                // keeps the indices aligned. For example, two vehicles where the second has no
                // fuel data still give two fuel entries, the second holding only the plate and the
                // hasData flag.
                if (drivenDistanceBean == null) {
                    drivenDistanceBean = new DrivenDistanceBean();
                }
                // The response beans are changed in place to carry the vehicle's plate and hasData
                // flag, because the view receives only these sub-beans and not their parent item.
                drivenDistanceBean.setLicensePlate(licensePlate);
                drivenDistanceBean.setHasData(bean.isHasData());
                drivenDistances.add(drivenDistanceBean);

                FuelConsumptionBean fuelConsumptionBean = bean.getFuelConsumption();
                if (fuelConsumptionBean == null) {
                    fuelConsumptionBean = new FuelConsumptionBean();
                }
                fuelConsumptionBean.setLicensePlate(licensePlate);
                fuelConsumptionBean.setHasData(bean.isHasData());
                fuelConsumptions.add(fuelConsumptionBean);

                WorkDurationBean workDurationBean = bean.getWorkDuration();
                if (workDurationBean == null) {
                    workDurationBean = new WorkDurationBean();
                }
                workDurationBean.setLicensePlate(licensePlate);
                workDurationBean.setHasData(bean.isHasData());
                workDurations.add(workDurationBean);
            }
        }
    }

    public void loadDimensions() {
        StatisticsDataApi.getDimensions()
                .subscribe(new DataResultObserver<StatisticsDimensionsBean>() {
                    @Override
                    protected void handleData(final StatisticsDimensionsBean data) {
                        StatisticsComparePresenter.this.runOnView(new ViewAction<StatisticsChartView>() {
                            @Override
                            public void perform(StatisticsChartView view) {
                                view.showDimensions(data);
                            }
                        });
                    }

                    // A failed dimension load only calls hideEmpty; the error text is not shown.
                    @Override
                    protected void handleError(String error) {
                        StatisticsComparePresenter.this.runOnView(new ViewAction<StatisticsChartView>() {
                            @Override
                            public void perform(StatisticsChartView view) {
                                view.hideEmpty();
                            }
                        });
                    }

                    @Override
                    protected void handleSubscribe(Disposable disposable) {
                        StatisticsComparePresenter.this.addDisposable(disposable);
                    }
                });
    }
}
