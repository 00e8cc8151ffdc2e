/*
 * Requests a vehicle's trajectory snapshot and shows it, or an error message, on the attached
 * TrajectoryTrackingView. Unlike the other presenters here it uses BaseResultObserver, so
 * handleSuccess gets the whole BaseResult and unwraps it with getData before calling the view. The
 * subscription is registered through addDisposable as soon as it starts.
 */
package com.wellador.org.ff.toolbox.mycar.myvehicledetail.presenter;

import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.http.BaseResultObserver;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.bean.TrajectoryTrackingBean;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.view.TrajectoryTrackingView;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.repository.VehicleTrackRepository;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 轨迹点信息Presenter
 */

public class TrajectoryPresenter extends BasePresenter<TrajectoryTrackingView> {

    private VehicleTrackRepository repository = new VehicleTrackRepository();

    /**
     * The parameter map goes unchanged to VehicleTrackRepository.fetchTrajectory.
     */
    public void loadTrajectory(Map<String, Object> param){
        repository.fetchTrajectory(param).subscribe(new BaseResultObserver<TrajectoryTrackingBean>() {

            @Override
            protected void handleSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            protected void handleSuccess(final BaseResult<TrajectoryTrackingBean> result) {
                runOnView(new ViewAction<TrajectoryTrackingView>() {
                    @Override
                    public void perform(TrajectoryTrackingView view) {
                        // getData is read inside perform, so the view gets whatever the wrapper
                        // holds, null included.
                        view.showTrajectory(result.getData());
                    }
                });
            }

            @Override
            protected void handleError(final String msg) {
                runOnView(new ViewAction<TrajectoryTrackingView>() {
                    @Override
                    public void perform(TrajectoryTrackingView view) {
                        view.showErrorMessage(msg);
                    }
                });
            }
        });
    }
}
