/*
 * Loads one maintenance report by id and passes the outcome to a MaintainReportDetailsView. On
 * subscription it hides the empty state, on data it draws the report, and on error it shows an
 * error message. The request comes from the static MaintainRecordService.getReportDetails, and its
 * subscription is handed to the base presenter through addDisposable.
 */
package com.wellador.org.ff.toolbox.maintainrecord.presenter;

import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.toolbox.maintainrecord.service.MaintainRecordService;
import com.wellador.org.ff.toolbox.maintainrecord.bean.MaintainReportDetailsInfo;
import com.wellador.org.ff.toolbox.maintainrecord.view.MaintainReportDetailsView;

import io.reactivex.disposables.Disposable;

/**
 * Presenter for one maintenance report; every view update goes through runOnView rather than
 * touching the view directly.
 */
public class MaintainReportPresenter extends BasePresenter<MaintainReportDetailsView> {

    /**
     * Each call starts a new request, and nothing here cancels earlier ones, so two quick calls
     * can both reach the view in whatever order they finish.
     */
    public void loadReport(String reportId) {

        MaintainRecordService.getReportDetails(reportId).subscribe(new DataResultObserver<MaintainReportDetailsInfo>() {

            @Override
            protected void handleData(final MaintainReportDetailsInfo bean) {
                // showRetry is called before showReportDetails, so the retry state is set first and the
                // report is then drawn on top of it.
                runOnView(new ViewAction<MaintainReportDetailsView>() {
                    @Override
                    public void perform(final MaintainReportDetailsView baseView) {
                        baseView.showRetry();
                        baseView.showReportDetails(bean);
                    }
                });
            }

            @Override
            protected void handleError(final String msg) {
                runOnView(new ViewAction<MaintainReportDetailsView>() {
                    @Override
                    public void perform(final MaintainReportDetailsView baseView) {
                        baseView.showErrorMessage("");
                    }
                });
            }


            @Override
            protected void handleSubscribe(final Disposable d) {
                // The disposable is registered first and outside runOnView, so it is recorded
                // whatever runOnView does with the view action.
                addDisposable(d);
                runOnView(new ViewAction<MaintainReportDetailsView>() {
                    @Override
                    public void perform(final MaintainReportDetailsView baseView) {
                        baseView.hideEmpty();
                    }
                });
            }
        });
    }
}
