/*
 * Searches maintenance management records by keyword and shows them on a MaintenanceListView. A
 * search can run at once through searchManagements, or as the user types through emitKeyword.
 * Keywords from emitKeyword pass through a subject into the debounced pipeline that the
 * constructor starts, where each settled keyword replaces any request still running. Both paths
 * end the same way: showRetry, then the list if it has items, or a no-results message if it is
 * null or empty. Every view call goes through runOnView.
 */
package com.wellador.org.ff.toolbox.repair.presenter;

import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.http.ApiErrorException;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.repair.model.MaintenanceManagementRequest;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceManagementBean;
import com.wellador.org.ff.toolbox.repair.view.MaintenanceListView;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ManagementListPresenter extends BasePresenter<MaintenanceListView> {

  private MaintenanceManagementRequest repository;
  /**
   * Carries keywords from emitKeyword into the debounced pipeline. As a PublishSubject it passes
   * on only keywords emitted after that pipeline has subscribed.
   */
  private PublishSubject<String> disposables;

  public ManagementListPresenter() {
    repository = new MaintenanceManagementRequest();
    disposables = PublishSubject.create();
    // Starting the pipeline here subscribes it before any emitKeyword call, so no early keyword is
    // lost.
    startDebouncedSearch();
  }

  /**
   * Runs one search at once without the debounce. It does not cancel a debounced request in
   * flight, so results from both paths can reach the view.
   */
  public void searchManagements(String keyword) {

    repository.getMaintenanceManagement(keyword).subscribe(new DataResultObserver<List<MaintenanceManagementBean>>() {
      @Override
      protected void handleSubscribe(Disposable disposable) {
        // hideEmpty runs at subscription, so it comes before this search's result or error.
        addDisposable(disposable);
        runOnView(new ViewAction<MaintenanceListView>() {
          @Override
          public void perform(MaintenanceListView view) {
            view.hideEmpty();
          }
        });

      }

      @Override
      protected void handleData(final List<MaintenanceManagementBean> items) {
        runOnView(new ViewAction<MaintenanceListView>() {
          @Override
          public void perform(MaintenanceListView view) {
            runOnView(new ViewAction<MaintenanceListView>() {
              @Override
              public void perform(MaintenanceListView view) {
                view.showRetry();
                // A null or empty list counts as no result; an empty list, for example, shows the
                // no-results message.
                if (items != null && items.size() > 0) {
                  view.showMaintenanceList(items);
                } else {
                  view.showMessage("搜索无结果");
                }
              }
            });
          }
        });
      }

      @Override
      protected void handleError(final java.lang.String message) {

        runOnView(new ViewAction<MaintenanceListView>() {
          @Override
          public void perform(MaintenanceListView view) {
            // showErrorMessage gets an empty string first, and then the real message goes to
            // showError.
            view.showErrorMessage("");
            view.showError(message);
          }
        });
      }
    });
  }

  /**
   * This only feeds the subject. The request starts once 100 ms pass without another keyword.
   */
  public void emitKeyword(String keyword) {
    disposables.onNext(keyword);
  }

  // Queries with the latest keyword once input has paused for 100 ms.
  public void startDebouncedSearch() {
    // The constructor already calls this once. Each further call adds another subscriber to the
    // subject, so every keyword would then run one more request. switchMap disposes the request
    // for an older keyword when a newer one arrives; if a, ab and abc are typed quickly, only abc
    // is queried, and a slow reply for an earlier keyword never reaches the view.
    disposables.debounce(100L, TimeUnit.MILLISECONDS)
        .switchMap(new Function<String, Observable<BaseResult<List<MaintenanceManagementBean>>>>() {
          @Override
          public Observable<BaseResult<List<MaintenanceManagementBean>>> apply(
              String keyword) throws Exception {
            // An error in this inner request would otherwise end the whole keyword stream and stop
            // all later searches. doOnError reports it to the view, using the message from an
            // ApiErrorException built from the throwable. onErrorResumeNext then completes the
            // inner request empty, so the outer stream keeps running.
            return repository.getMaintenanceManagement(keyword)
                .doOnError(new Consumer<Throwable>() {
                  @Override
                  public void accept(final Throwable throwable) throws Exception {
                    runOnView(new ViewAction<MaintenanceListView>() {
                      @Override
                      public void perform(MaintenanceListView view) {
                        view.showError(new ApiErrorException(throwable).getMessage());
                      }
                    });
                  }
                })
                .onErrorResumeNext(Observable.<BaseResult<List<MaintenanceManagementBean>>>empty());
          }
        }).subscribe(new DataResultObserver<List<MaintenanceManagementBean>>() {
          @Override
          protected void handleSubscribe(Disposable disposable) {
            // Once this disposable is disposed, the subject has no subscriber and keywords emitted
            // later start no request.
            addDisposable(disposable);
          }

          @Override
          protected void handleData(final List<MaintenanceManagementBean> items) {
            runOnView(new ViewAction<MaintenanceListView>() {
              @Override
              public void perform(MaintenanceListView view) {
                runOnView(new ViewAction<MaintenanceListView>() {
                  @Override
                  public void perform(MaintenanceListView view) {
                    view.showRetry();
                    // The same rule as in searchManagements: an empty or null list gives the
                    // no-results message instead of the list.
                    if (items != null && items.size() > 0) {
                      view.showMaintenanceList(items);
                    } else {
                      view.showMessage("搜索无结果");
                    }
                  }
                });
              }
            });
          }

          @Override
          protected void handleError(final java.lang.String message) {
            runOnView(new ViewAction<MaintenanceListView>() {
              @Override
              public void perform(MaintenanceListView view) {
                // Request failures are already handled inside switchMap, so only errors that reach
                // the observer in other ways arrive here.
                view.showError(message);
              }
            });

          }
        });
  }


}
