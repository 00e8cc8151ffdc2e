/*
 * Loads routine check records for the given query parameters and shows them on a CheckReportView.
 * Loading is requested through runOnView before the request is made, and each outcome hides it
 * again. On success the empty state is hidden and the records are passed as received. On failure
 * the empty state is shown with a blank text, followed by the error message.
 */
package com.wellador.org.ff.toolbox.mycar.presenter;

import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.toolbox.mycar.bean.ListRoutineCheckRecordsBean;
import com.wellador.org.ff.toolbox.mycar.service.RoutineCheckRecordsService;
import com.wellador.org.ff.toolbox.mycar.view.CheckReportView;

import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class RoutineCheckRecordsPresenter extends BasePresenter<CheckReportView> {
    RoutineCheckRecordsService checkRecordsRepository = new RoutineCheckRecordsService();

    public void loadRoutineCheckRecords(Map<String, String> parameters) {
        runOnView(new BasePresenter.ViewAction<CheckReportView>() {
            @Override
            public void perform(CheckReportView view) {
                view.showLoading("");
            }
        });

        // The parameter map goes to the service unchanged, and the caller owns its contents,
        // including any paging keys.
        checkRecordsRepository.getRoutineCheckRecords(parameters)
                .subscribe(new DataResultObserver<List<ListRoutineCheckRecordsBean>>() {
                    @Override
                    protected void handleSubscribe(Disposable d) {
                    }

                    @Override
                    protected void handleData(final List<ListRoutineCheckRecordsBean> records) {
                        runOnView(new ViewAction<CheckReportView>() {
                            @Override
                            public void perform(CheckReportView view) {
                                view.hideLoading();
                                view.hideEmpty();
                                view.showRecords(records);
                            }
                        });
                    }

                    @Override
                    protected void handleError(final String exception) {
                        runOnView(new ViewAction<CheckReportView>() {
                            @Override
                            public void perform(CheckReportView view) {
                                view.hideLoading();
                                // The empty state is shown before the error message. Records shown
                                // earlier are not cleared by this method.
                                view.showEmpty("");
                                view.showError(exception);
                            }
                        });
                    }
                });
    }
}
