/*
 * Submits a maintenance program and shows the process chat entry returned for it on a
 * ProcessChatView. submitProgram subscribes to the repository's submit request and hands the
 * subscription to addDisposable. Through runOnView it sends the returned entry to showProcessChat,
 * or the failure message to showError.
 */
package com.wellador.org.ff.toolbox.repair.presenter;

import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.toolbox.repair.model.MaintenanceProgramRequest;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceProcessChatInfo;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceProgramBean;
import com.wellador.org.ff.toolbox.repair.view.ProcessChatView;

import io.reactivex.disposables.Disposable;

public class ProgramChatPresenter extends BasePresenter<ProcessChatView> {

  private MaintenanceProgramRequest repository;

  public ProgramChatPresenter() {
    this.repository = new MaintenanceProgramRequest();
  }

  public void submitProgram(MaintenanceProgramBean program) {
    // Each call sends a new submit request, so calling it twice submits the program twice and both
    // entries reach the view.
    repository.submitMaintenanceProgram(program).subscribe(new DataResultObserver<MaintenanceProcessChatInfo>() {
      @Override
      protected void handleSubscribe(Disposable disposable) {
        // No view call is made at subscription, so a submit causes no empty-state change on the
        // view.
        addDisposable(disposable);
      }

      @Override
      protected void handleData(final MaintenanceProcessChatInfo data) {
        // The ViewAction is written with the BasePresenter qualifier; it is the same nested type
        // the other presenters name without it.
        runOnView(new BasePresenter.ViewAction<ProcessChatView>() {
          @Override
          public void perform(ProcessChatView view) {
            view.showProcessChat(data);
          }
        });
      }

      @Override
      protected void handleError(final String message) {
        runOnView(new BasePresenter.ViewAction<ProcessChatView>() {
          @Override
          public void perform(ProcessChatView view) {
            view.showError(message);
          }
        });
      }
    });
  }
}
