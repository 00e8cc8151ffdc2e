/*
 * Loads one maintenance detail by id and drives a MaintenanceDetailView through the request. When
 * the request is subscribed, the empty state is hidden. On data the view gets showRetry and then
 * the detail, and on failure it gets the error message. Every view call goes through runOnView.
 */
package com.wellador.org.ff.toolbox.repair.presenter;

import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.toolbox.repair.model.MaintenanceDetailRequest;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceDetailBean;
import com.wellador.org.ff.toolbox.repair.view.MaintenanceDetailView;

import io.reactivex.disposables.Disposable;

public class DetailPresenter extends BasePresenter<MaintenanceDetailView> {

  private MaintenanceDetailRequest repository;

  public DetailPresenter() {
    repository = new MaintenanceDetailRequest();
  }

  /**
   * Each call starts its own request; an earlier load still running is not cancelled, so its
   * result can also reach the view.
   */
  public void loadDetail(String id) {

    repository.getMaintenanceDetail(id).subscribe(new DataResultObserver<MaintenanceDetailBean>() {

      @Override
      protected void handleSubscribe(Disposable disposable) {
        // This runs at subscription, before any data or error, so hideEmpty is the first view call
        // of each load.
        addDisposable(disposable);
        runOnView(new ViewAction<MaintenanceDetailView>() {
          @Override
          public void perform(MaintenanceDetailView view) {
            view.hideEmpty();
          }
        });
      }

      @Override
      protected void handleData(final MaintenanceDetailBean detail) {
        runOnView(new ViewAction<MaintenanceDetailView>() {
          @Override
          public void perform(MaintenanceDetailView view) {
            // showRetry always comes right before showMaintenanceDetail on a successful load.
            view.showRetry();
            view.showMaintenanceDetail(detail);
          }
        });
      }

      @Override
      protected void handleError(final java.lang.String message) {
        runOnView(new ViewAction<MaintenanceDetailView>() {
          @Override
          public void perform(MaintenanceDetailView view) {
            view.showErrorMessage(message);
          }
        });
      }
    });
  }

}
