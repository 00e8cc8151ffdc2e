/*
 * Submits a maintenance detail and shows the process chat entry returned for it on a
 * ProcessChatListView. submitDetail subscribes to the repository's submit request and hands the
 * subscription to addDisposable. Success and error are both routed to the view through runOnView.
 */
package com.wellador.org.ff.toolbox.repair.presenter;

import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.http.BaseResultObserver;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.repair.model.MaintenanceDetailRequest;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceDetailBean;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceProcessChatInfo;
import com.wellador.org.ff.toolbox.repair.view.ProcessChatListView;

import io.reactivex.disposables.Disposable;

public class DetailChatPresenter extends BasePresenter<ProcessChatListView> {

  private MaintenanceDetailRequest repository;

  public DetailChatPresenter() {
    this.repository = new MaintenanceDetailRequest();
  }

  public void submitDetail(MaintenanceDetailBean detail) {
    // This observer gets the whole BaseResult and unwraps getData itself, while the other
    // presenters here get the unwrapped data through DataResultObserver.
    repository.submitMaintenanceDetail(detail).subscribe(new BaseResultObserver<MaintenanceProcessChatInfo>() {
      @Override
      protected void handleSubscribe(Disposable disposable) {
        // No view call is made at subscription, so a submit causes no empty-state change on the
        // view.
        addDisposable(disposable);
      }

      @Override
      protected void handleSuccess(final BaseResult<MaintenanceProcessChatInfo> result) {
          runOnView(new ViewAction<ProcessChatListView>() {
            @Override
            public void perform(ProcessChatListView view) {
              view.showProcessChat(result.getData());
            }
          });
      }

      @Override
      protected void handleError(final java.lang.String message) {
        runOnView(new ViewAction<ProcessChatListView>() {
          @Override
          public void perform(ProcessChatListView view) {
            // The failure message goes to showError unchanged, with no empty showErrorMessage call
            // before it.
            view.showError(message);
          }
        });

      }
    });
  }
}
