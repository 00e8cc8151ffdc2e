/*
 * Requests track playback data for the given parameters and shows the result, or an error message,
 * on the attached TrackPlaybackView. loadPlayback passes the parameter map untouched to
 * VehicleTrackRepository.fetchPlayback; the observer hands each outcome to runOnView and registers
 * its subscription through addDisposable.
 */
package com.wellador.org.ff.toolbox.mycar.myvehicledetail.presenter;

import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.bean.TrackPlaybackBean;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.view.TrackPlaybackView;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.repository.VehicleTrackRepository;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 加放轨迹Presenter
 */

public class PlaybackPresenter extends BasePresenter<TrackPlaybackView> {

    /**
     * A private repository created once per presenter and shared by every loadPlayback call.
     */
    private VehicleTrackRepository repository = new VehicleTrackRepository();

    /**
     * The map is forwarded as is; its keys are whatever the playback request expects, and no check
     * happens here.
     */
    public void loadPlayback(Map<String, Object> param) {
        repository.fetchPlayback(param).subscribe(new DataResultObserver<TrackPlaybackBean>() {
            @Override
            protected void handleData(final TrackPlaybackBean data) {
                runOnView(new ViewAction<TrackPlaybackView>() {
                    @Override
                    public void perform(TrackPlaybackView view) {
                        // The unwrapped TrackPlaybackBean is passed on with no null check.
                        view.showTrackPlayback(data);
                    }
                });
            }

            @Override
            protected void handleError(final String msg) {
                runOnView(new ViewAction<TrackPlaybackView>() {
                    @Override
                    public void perform(TrackPlaybackView view) {
                        view.showErrorMessage(msg);
                    }
                });
            }

            @Override
            protected void handleSubscribe(Disposable disposable) {
                // Each call to loadPlayback adds one more tracked subscription.
                addDisposable(disposable);
            }
        });
    }
}
