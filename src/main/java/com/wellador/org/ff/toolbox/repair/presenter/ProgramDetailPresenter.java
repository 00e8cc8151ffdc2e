/*
 * Loads one maintenance program by id and shows it on a MaintenanceProgramView. The subscription
 * goes to addDisposable, and the empty state is hidden as soon as the request starts. A result
 * leads to showRetry and then showMaintenanceProgram; a failure leads to showErrorMessage with an
 * empty string. All view calls go through runOnView.
 */
package com.wellador.org.ff.toolbox.repair.presenter;

import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.toolbox.repair.model.MaintenanceProgramRequest;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceProgramBean;
import com.wellador.org.ff.toolbox.repair.view.MaintenanceProgramView;

import io.reactivex.disposables.Disposable;

public class ProgramDetailPresenter extends BasePresenter<MaintenanceProgramView> {

  private MaintenanceProgramRequest repository;

  public ProgramDetailPresenter() {
    repository = new MaintenanceProgramRequest();
  }

  /**
   * Each call starts its own request; a load still running is not cancelled, so its result can
   * also reach the view.
   */
  public void loadProgram(String id) {

    repository.getMaintenanceProgram(id).subscribe(new DataResultObserver<MaintenanceProgramBean>() {

      @Override
      protected void handleSubscribe(Disposable disposable) {
        addDisposable(disposable);
        // hideEmpty runs when the request is subscribed, so it comes before any result or error of
        // the same load.
        runOnView(new ViewAction<MaintenanceProgramView>() {
          @Override
          public void perform(MaintenanceProgramView view) {
            view.hideEmpty();
          }
        });

      }

      @Override
      protected void handleData(final MaintenanceProgramBean program) {
        runOnView(new ViewAction<MaintenanceProgramView>() {
          @Override
          public void perform(MaintenanceProgramView view) {
            // showRetry always comes right before the program is shown on a successful load.
            view.showRetry();
            view.showMaintenanceProgram(program);
          }
        });
      }

      // message is not passed to the view; every failure reaches showErrorMessage as an empty
      // string.
      @Override
      protected void handleError(java.lang.String message) {
        runOnView(new ViewAction<MaintenanceProgramView>() {

          @Override
          public void perform(MaintenanceProgramView view) {
            view.showErrorMessage("");
          }
        });
      }
    });
  }


}
