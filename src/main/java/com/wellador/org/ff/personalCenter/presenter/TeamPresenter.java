/*
 * Fetches a user's team list and a single member's detail for a TeamView through the presenter's
 * own DistributionApi. Both methods subscribe to an API call, pass the Disposable to addDisposable
 * and report results through runOnView. loadTeam uses BaseResultObserver and reads the list out of
 * the wrapper, while loadTeamDetail uses a raw DataResultObserver whose data is cast to String.
 */
package com.wellador.org.ff.personalCenter.presenter;

import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.http.BaseResultObserver;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.personalCenter.api.DistributionApi;
import com.wellador.org.ff.personalCenter.bean.MyTeamBean;
import com.wellador.org.ff.personalCenter.view.TeamView;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class TeamPresenter extends BasePresenter<TeamView> {
    private DistributionApi api;

    public TeamPresenter() {
        api = new DistributionApi();
    }

    /**
     * 加载我的团队，获取列表
     */
    public void loadTeam(String userId, String level) {
        api.getMyTeam(userId, level).subscribe(new BaseResultObserver<List<MyTeamBean>>() {
            @Override
            protected void handleSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            protected void handleSuccess(BaseResult<List<MyTeamBean>> result) {
                runOnView(new ViewAction<TeamView>() {
                    @Override
                    public void perform(TeamView view) {
                        // result.getData() is forwarded without a null or empty check, so the view
                        // has to cope with both.
                        view.showTeamList(result.getData());
                    }
                });
            }

            @Override
            protected void handleError(String error) {
                runOnView(new ViewAction<TeamView>() {
                    @Override
                    public void perform(TeamView view) {
                        // A failure drives two view calls with the same text: the shared
                        // showErrorMessage first, then showLoadError.
                        view.showErrorMessage(error);
                        view.showLoadError(error);
                    }
                });
            }
        });
    }

    /**
     * 提交团队请求，结果以字符串返回
     */
    public void loadTeamDetail(String userId, String memberId) {
        // With the raw observer type, handleData receives Object; the value emitted by
        // submitMyTeam is expected to be a String.
        api.submitMyTeam(userId, memberId).subscribe(new DataResultObserver() {
            @Override
            protected void handleData(Object data) {
                // The cast happens here, before handleDetail runs; a non-String value would throw
                // ClassCastException at this point.
                handleDetail((String)data);
            }

            // handleDetail is a helper on this anonymous observer, not an override; the final
            // parameter lets the ViewAction capture detail.
            protected void handleDetail(final String detail) {
                runOnView(new ViewAction<TeamView>() {
                    @Override
                    public void perform(TeamView view) {
                        view.showDetailLoaded(detail);
                    }
                });
            }

            @Override
            protected void handleError(String error) {
                runOnView(new ViewAction<TeamView>() {
                    @Override
                    public void perform(TeamView view) {
                        view.showDetailError(error);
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
