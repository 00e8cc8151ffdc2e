/*
 * Loads one maintenance report by id and shows it on a ReportView. Starting the request hides the
 * empty state, and a result leads to showRetry and then showMaintenanceReport. A failure first
 * sends an empty string to showErrorMessage and then the real message to showError. All view calls
 * go through runOnView.
 */
package com.wellador.org.ff.toolbox.repair.presenter;

import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.toolbox.repair.model.MaintenanceReportRequest;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceReportBean;
import com.wellador.org.ff.toolbox.repair.view.ReportView;

import io.reactivex.disposables.Disposable;

public class ReportDetailPresenter extends BasePresenter<ReportView> {

  private MaintenanceReportRequest repository;

  public ReportDetailPresenter() {
    repository = new MaintenanceReportRequest();
  }

  /**
   * Each call starts its own request; an earlier load still running is not cancelled, so its
   * result can also reach the view.
   */
  public void loadReport(String id) {
    repository.getMaintenanceReport(id).subscribe(new DataResultObserver<MaintenanceReportBean>() {
      @Override
      protected void handleSubscribe(Disposable disposable) {
        addDisposable(disposable);
        // This runs at subscription, before any result or error, so hideEmpty is the first view
        // call of each load.
        runOnView(new ViewAction<ReportView>() {

          @Override
          public void perform(ReportView view) {
            view.hideEmpty();
          }
        });

      }

      @Override
      protected void handleData(final MaintenanceReportBean report) {
        runOnView(new ViewAction<ReportView>() {
          @Override
          public void perform(ReportView view) {
            // showRetry always comes right before the report is shown on a successful load.
            view.showRetry();
            view.showMaintenanceReport(report);
          }
        });
      }

      @Override
      protected void handleError(final java.lang.String message) {
        runOnView(new ViewAction<ReportView>() {
          @Override
          public void perform(ReportView view) {
            // The empty showErrorMessage always runs before showError gets the real message.
            view.showErrorMessage("");
            view.showError(message);
          }
        });
      }
    });
  }


}
