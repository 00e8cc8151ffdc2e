package com.wellador.org.ff.toolbox.mycar.myvehicledetail.presenter;

import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.bean.TrackPlaybackBean;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.presenterview.TrackPlaybackView;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.repository.VehicleTrackRepository;

import io.reactivex.a.b_2;

import java.util.Map;

/**
 * 加放轨迹Presenter
 */

public class PlaybackPresenter extends BasePresenter<TrackPlaybackView> {

    private VehicleTrackRepository repository = new VehicleTrackRepository();

    /**
     * Hands the playback result to the view as received, without checking for null data.
     */
    public void loadPlayback(Map<String, Object> param) {
        repository.fetchPlayback(param).a(new DataResultObserver<TrackPlaybackBean>() {
            @Override
            protected void handleData(final TrackPlaybackBean data) {
                ifViewAttached(new ViewAction<TrackPlaybackView>() {
                    @Override
                    public void run(TrackPlaybackView view) {
                        view.showPlayback(data);
                    }
                });
            }

            @Override
            protected void handleError(final String msg) {
                ifViewAttached(new ViewAction<TrackPlaybackView>() {
                    @Override
                    public void run(TrackPlaybackView view) {
                        view.showErrorMessage(msg);
                    }
                });
            }

            @Override
            protected void handleSubscribe(b_2 disposable) {
                // Added to the presenter's disposables so a pending request ends when they are
                // cleared.
                addDisposable(disposable);
            }
        });
    }
}
