/*
 * Loads the returns detail list for one user and shows it on a ReturnsView. loadReturnsDetail
 * subscribes to getReturnsDetails with a DataResultObserver, which hands over the list itself
 * rather than a wrapper. It registers the Disposable with addDisposable and reports the list or
 * the error through runOnView.
 */
package com.wellador.org.ff.personalCenter.presenter;

import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.personalCenter.api.DistributionApi;
import com.wellador.org.ff.personalCenter.bean.ReturnsDetailedBean;
import com.wellador.org.ff.personalCenter.view.ReturnsView;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class ReturnsPresenter extends BasePresenter<ReturnsView> {
    private DistributionApi api;

    public ReturnsPresenter() {
        api = new DistributionApi();
    }

    /**
     * 加载返佣详情
     * @param userId 用户ID
     */
    public void loadReturnsDetail(String userId) {
        api.getReturnsDetails(userId).subscribe(new DataResultObserver<List<ReturnsDetailedBean>>() {
            @Override
            protected void handleData(List<ReturnsDetailedBean> returnsDetailedBeans) {
                runOnView(new ViewAction<ReturnsView>() {
                    @Override
                    public void perform(ReturnsView view) {
                        // The list is passed to the view as received, with no check for null or
                        // empty.
                        view.showReturnsDetail(returnsDetailedBeans);
                    }
                });
            }

            @Override
            protected void handleError(String error) {
                runOnView(new ViewAction<ReturnsView>() {
                    @Override
                    public void perform(ReturnsView view) {
                        // On failure the view gets two calls in this order: showErrorMessage with
                        // an empty string, then showReturnsError with the actual error text.
                        view.showErrorMessage("");
                        view.showReturnsError(error);
                    }
                });
            }

            @Override
            protected void handleSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }

}
