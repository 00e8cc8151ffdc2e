/*
 * Loads a user's withdrawal records and shows them on a WithdrawalView, switching to an empty
 * state when there is nothing to list. loadWithdrawalRecords subscribes to getWithdrawalRecords
 * and passes the Disposable to addDisposable. It then chooses between the record list and the
 * empty state inside the ViewAction given to runOnView.
 */
package com.wellador.org.ff.personalCenter.presenter;

import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.http.BaseResultObserver;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.personalCenter.api.DistributionApi;
import com.wellador.org.ff.personalCenter.bean.WithdrawalRecordBean;
import com.wellador.org.ff.personalCenter.view.WithdrawalView;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class WithdrawalPresenter extends BasePresenter<WithdrawalView> {
    private DistributionApi api;

    public WithdrawalPresenter() {
        api = new DistributionApi();
    }

    /**
     * 加载提现记录
     */
    public void loadWithdrawalRecords(String userId) {
        api.getWithdrawalRecords(userId).subscribe(new BaseResultObserver<List<WithdrawalRecordBean>>() {
            @Override
            protected void handleSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            protected void handleSuccess(BaseResult<List<WithdrawalRecordBean>> result) {
                runOnView(new ViewAction<WithdrawalView>() {
                    @Override
                    public void perform(WithdrawalView view) {
                        // A null result, null data or zero size all lead to showEmpty; for
                        // example, a list of 3 records is shown, while an empty list is not.
                        if (result != null && result.getData() != null && result.getData().size() > 0)
                        {
                            view.showWithdrawalRecords(result.getData());
                        }
                        else
                        {
                            // The empty state is requested with an empty string argument.
                            view.showEmpty("");
                        }
                    }
                });
            }

            @Override
            protected void handleError(String error) {
                runOnView(new ViewAction<WithdrawalView>() {
                    @Override
                    public void perform(WithdrawalView view) {
                        // Errors go only to showWithdrawalError; showErrorMessage is not called
                        // here.
                        view.showWithdrawalError(error);
                    }
                });
            }
        });
    }

}
