/*
 * Connects EventBehaviorView to EventBottomFlagRequest: loadBottomFlag subscribes to the request
 * with a DataResultObserver whose callbacks each post one action to the view. Success calls
 * showRetry and then showBottomFlag with the data; an error calls hideEmpty and then showError
 * with the message. The subscription's Disposable is registered with the base presenter through
 * addDisposable.
 */
package com.wellador.org.ff.toolbox.eventbehavior.presenter;

import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.toolbox.eventbehavior.model.EventBottomFlagRequest;
import com.wellador.org.ff.toolbox.eventbehavior.bean.EventBottomFlagBean;
import com.wellador.org.ff.toolbox.eventbehavior.view.EventBehaviorView;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Loads the event list for the view and passes the result or error to it through runOnView.
 */
public class EventBehaviorPresenter extends BasePresenter<EventBehaviorView> {

    /**
     * One request object is created per presenter and reused for every load call.
     */
    private EventBottomFlagRequest request = new EventBottomFlagRequest();

    public void loadBottomFlag(Map<String,Object> param){
        request.fetchBottomFlag(param).subscribe(new DataResultObserver<EventBottomFlagBean>() {
            @Override
            protected void handleData(final EventBottomFlagBean data) {
                runOnView(new ViewAction<EventBehaviorView>() {
                    @Override
                    public void perform(EventBehaviorView view) {
                        view.showRetry();
                        view.showBottomFlag(data);
                    }
                });
            }

            @Override
            protected void handleError(final String msg) {
                runOnView(new ViewAction<EventBehaviorView>() {
                    @Override
                    public void perform(EventBehaviorView view) {
                        view.hideEmpty();
                        view.showError(msg);
                    }
                });
            }

            @Override
            protected void handleSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

}
