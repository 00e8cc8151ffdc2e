/*
 * Loads the routine check configuration for an organization from RoutineCheckUserConfigService and
 * shows it as a list on a CheckListView. The subscription is registered through addDisposable, and
 * results reach the view through runOnView. On success, loading and the empty state are hidden and
 * the list is passed as received, so an empty or null list is not turned into the empty state
 * here. On failure, loading is hidden and showError gets a blank text; the exception message is
 * not passed on.
 */
package com.wellador.org.ff.toolbox.mycar.presenter;

import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.toolbox.mycar.bean.ListRoutineCheckUserConfigBean;
import com.wellador.org.ff.toolbox.mycar.service.RoutineCheckUserConfigService;
import com.wellador.org.ff.toolbox.mycar.view.CheckListView;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class RoutineCheckConfigPresenter extends BasePresenter<CheckListView> {
    private RoutineCheckUserConfigService routineCheckRepository = new RoutineCheckUserConfigService();

    public void loadRoutineCheckConfig(String orgId) {
        routineCheckRepository.getRoutineCheckUserConfig(orgId)
                .subscribe(new DataResultObserver<List<ListRoutineCheckUserConfigBean>>() {
                    @Override
                    protected void handleData(final List<ListRoutineCheckUserConfigBean> configs) {
                        runOnView(new ViewAction<CheckListView>() {
                            @Override
                            public void perform(CheckListView view) {
                                view.hideLoading();
                                view.hideEmpty();
                                view.showCheckList(configs);
                            }
                        });
                    }

                    @Override
                    protected void handleSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void handleError(String exception) {
                        runOnView(new ViewAction<CheckListView>() {
                            @Override
                            public void perform(CheckListView view) {
                                view.hideLoading();
                                view.showError("");
                            }
                        });
                    }
                });
    }
}
