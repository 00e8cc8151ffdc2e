/*
 * Submits a maintenance report and shows the process chat entry returned for it on a
 * ProcessChatDetailView. submitReport subscribes to the repository's submit request and hands the
 * subscription to addDisposable. Through runOnView it sends the entry to showProcessChat, or the
 * failure message to showError.
 */
package com.wellador.org.ff.toolbox.repair.presenter;

import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.toolbox.repair.model.MaintenanceReportRequest;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceProcessChatInfo;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceReportBean;
import com.wellador.org.ff.toolbox.repair.view.ProcessChatDetailView;

import io.reactivex.disposables.Disposable;

public class ReportChatPresenter extends BasePresenter<ProcessChatDetailView> {

  private MaintenanceReportRequest repository;

  public ReportChatPresenter() {
    this.repository = new MaintenanceReportRequest();
  }

  public void submitReport(MaintenanceReportBean report) {
    // Each call sends a new submit request, so calling it twice submits the report twice and both
    // entries reach the view.
    repository.submitMaintenanceReport(report).subscribe(new DataResultObserver<MaintenanceProcessChatInfo>() {
      @Override
      protected void handleSubscribe(Disposable disposable) {
        // Nothing is shown at subscription, unlike the load presenters, which hide the empty state
        // at this point.
        addDisposable(disposable);
      }

      @Override
      protected void handleData(final MaintenanceProcessChatInfo data) {
        runOnView(new BasePresenter.ViewAction<ProcessChatDetailView>() {

          @Override
          public void perform(ProcessChatDetailView view) {
            view.showProcessChat(data);
          }
        });
      }

      @Override
      protected void handleError(final String message) {
        runOnView(new BasePresenter.ViewAction<ProcessChatDetailView>(){

          @Override
          public void perform(ProcessChatDetailView view) {
            // The failure message goes to showError unchanged, with no empty showErrorMessage call
            // before it.
            view.showError(message);
          }
        });
      }
    });
  }
}
