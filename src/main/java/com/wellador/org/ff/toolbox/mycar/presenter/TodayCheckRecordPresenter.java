/*
 * Covers a vehicle's check for today: it loads the current record and submits a status, both
 * through VehicleRepository. Each subscription is registered through addDisposable, and outcomes
 * reach TodayCheckRecordView through runOnView. Loading the record shows a loading state first and
 * hides it on either outcome, while submitting neither shows nor hides loading. On a load failure,
 * showError gets a blank text and the message is not passed on.
 */
package com.wellador.org.ff.toolbox.mycar.presenter;

import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.toolbox.mycar.bean.TodayCheckRecordBean;
import com.wellador.org.ff.toolbox.mycar.service.VehicleRepository;
import com.wellador.org.ff.toolbox.mycar.view.TodayCheckRecordView;

import io.reactivex.disposables.Disposable;

public class TodayCheckRecordPresenter extends BasePresenter<TodayCheckRecordView> {
    private VehicleRepository checkRecordRepository = new VehicleRepository();

    /**
     * The result of a submit goes to showResult with true on success and false on failure.
     * On failure the error text is passed in place of the result.
     */
    public void submitCheck(String id, String status) {
        // The submit uses the repository's loadCheckRecords call with the record id and status.
        // The reply string is passed through as the result text.
        checkRecordRepository.loadCheckRecords(id, status).subscribe(new DataResultObserver<String>() {
            @Override
            protected void handleSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void handleData(String s) {
                handleSubmitted(s);
            }

            // Called from handleData. It hides the empty state before reporting success, while the
            // failure path only calls showResult and leaves the empty state as it was.
            protected void handleSubmitted(final String result) {
                runOnView(new ViewAction<TodayCheckRecordView>() {
                    @Override
                    public void perform(TodayCheckRecordView view) {
                        view.hideEmpty();
                        view.showResult(result, true);
                    }
                });
            }

            @Override
            protected void handleError(final String exception) {
                runOnView(new ViewAction<TodayCheckRecordView>() {
                    @Override
                    public void perform(TodayCheckRecordView view) {
                        view.showResult(exception, false);
                    }
                });
            }
        });
    }

    public void loadTodayCheckRecord(String vehicleId) {
        runOnView(new BasePresenter.ViewAction<TodayCheckRecordView>() {
            @Override
            public void perform(TodayCheckRecordView view) {
                // The fixed loading text is shown before the request is made, and both handlers
                // below hide it.
                view.showLoading("加载中");
            }
        });

        checkRecordRepository.loadTodayRecord(vehicleId)
                .subscribe(new DataResultObserver<TodayCheckRecordBean>() {
                    @Override
                    protected void handleSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void handleData(final TodayCheckRecordBean record) {
                        runOnView(new ViewAction<TodayCheckRecordView>() {
                            @Override
                            public void perform(TodayCheckRecordView view) {
                                view.hideLoading();
                                view.hideEmpty();
                                // The record is passed as received, so a null reply is not turned
                                // into the empty state.
                                view.showTodayCheckRecord(record);
                            }
                        });
                    }

                    @Override
                    protected void handleError(final String msg) {
                        runOnView(new ViewAction<TodayCheckRecordView>() {
                            @Override
                            public void perform(TodayCheckRecordView view) {
                                view.hideLoading();
                                view.showError("");

                            }
                        });
                    }
                });
    }
}
