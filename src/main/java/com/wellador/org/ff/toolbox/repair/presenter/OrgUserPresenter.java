/*
 * Loads the users of one organisation by id and shows them on an OrgUserListView. Subscribing
 * hides the empty state. A non-empty list gives showRetry and then the users. A null or empty list
 * calls showMessage with an empty string, and an error does the same before passing its message to
 * showError.
 */
package com.wellador.org.ff.toolbox.repair.presenter;

import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.contactperson.bean.OrgUserListBean;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.toolbox.repair.model.OrgUserRequest;
import com.wellador.org.ff.toolbox.repair.view.OrgUserListView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class OrgUserPresenter extends BasePresenter<OrgUserListView> {

  /**
   * This field has no access modifier, so code in the same package can also reach the request.
   */
  OrgUserRequest repository;

  public OrgUserPresenter() {
    repository = new OrgUserRequest();
  }

  public void loadOrgUsers(String orgId){
    repository.getOrgUsers(orgId).subscribe(new DataResultObserver<List<OrgUserListBean>>() {
      @Override
      protected void handleData(final List<OrgUserListBean> users) {
          runOnView(new ViewAction<OrgUserListView>() {
            @Override
            public void perform(OrgUserListView view) {
              // Only a list with at least one user is shown. An empty list takes the showMessage
              // branch, and showRetry is not called for it.
              if(users != null && users.size() != 0) {
                view.showRetry();
                view.showOrgUsers(users);
              } else {
                view.showMessage("");
              }
            }
          });
      }

      @Override
      protected void handleError(final java.lang.String message) {
        runOnView(new ViewAction<OrgUserListView>() {
          @Override
          public void perform(OrgUserListView view) {
            // The empty showMessage always runs before showError on failure.
            view.showMessage("");
            view.showError(message);
          }
        });
      }

      @Override
      protected void handleSubscribe(Disposable disposable) {
        // Although it is declared last, this runs at subscription, before data or error, so
        // hideEmpty is the first view call of each load.
        addDisposable(disposable);
        runOnView(new ViewAction<OrgUserListView>() {
          @Override
          public void perform(OrgUserListView view) {
            view.hideEmpty();
          }
        });
      }
    });
  }
}
