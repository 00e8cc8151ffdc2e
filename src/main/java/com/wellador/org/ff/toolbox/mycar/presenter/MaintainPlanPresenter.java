/*
 * Loads the maintenance plan of one vehicle from MaintainReminderApi and shows it on a
 * MaintainPlanView. The subscription is registered through addDisposable, and results reach the
 * view through runOnView. A plan is shown only when it has at least one module; otherwise, and on
 * error, the empty state is shown. No loading state is shown or hidden here.
 */
package com.wellador.org.ff.toolbox.mycar.presenter;

import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.toolbox.maintainreminder.api.MaintainReminderApi;
import com.wellador.org.ff.toolbox.mycar.bean.SeeMaintencePlanBean;
import com.wellador.org.ff.toolbox.mycar.view.MaintainPlanView;

import io.reactivex.disposables.Disposable;

public class MaintainPlanPresenter extends BasePresenter<MaintainPlanView> {
    MaintainReminderApi maintainRepository = new MaintainReminderApi();

    public void loadMaintainPlan(final String vehicleId) {
        maintainRepository.getMaintainPlan(vehicleId).subscribe(new DataResultObserver<SeeMaintencePlanBean>() {
            @Override
            protected void handleSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            protected void handleData(final SeeMaintencePlanBean plan) {
                runOnView(new ViewAction<MaintainPlanView>() {
                    @Override
                    public void perform(MaintainPlanView view) {
                        // A null plan, a null module list or an empty module list all show the
                        // empty state, so showMaintenancePlan only gets plans that have at least one
                        // module.
                        if (plan == null || plan.getModuleList() == null || plan.getModuleList().size() == 0) {
                            view.showEmpty("");
                        } else {
                            view.hideEmpty();
                            view.showMaintenancePlan(plan);
                        }
                    }
                });
            }

            @Override
            protected void handleError(final String exception) {
                runOnView(new ViewAction<MaintainPlanView>() {
                    @Override
                    public void perform(MaintainPlanView view) {
                        // On failure the empty state comes first with a blank text, then the error
                        // message from DataResultObserver is shown, so the view receives both
                        // calls.
                        view.showEmpty("");
                        view.showError(exception);
                    }
                });
            }
        });
    }
}
