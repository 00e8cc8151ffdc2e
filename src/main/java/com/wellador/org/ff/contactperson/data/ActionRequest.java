/*
 * Sends a member update: the param map goes to UpdateOrgMemberApi.updateMember, and the outcome is
 * reported to an ActionCallback. The subscription's Disposable goes to the inherited
 * DisposableCancellable, so the request can be cancelled through the base class. The response
 * string is dropped, and success carries no data.
 */
package com.wellador.org.ff.contactperson.data;

import com.wellador.org.ff.common.listener.callback.DisposableCancellable;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.UpdateOrgMemberApi;

import java.util.Map;

import io.reactivex.disposables.Disposable;

public class ActionRequest extends DisposableCancellable {

    /**
     * Both methods are optional to handle, since a null callback is skipped.
     */
    public interface ActionCallback {
        void onSuccess();

        void onFailure(String message);
    }

    public void submit(Map<String, String> param, ActionCallback callback) {
        RetrofitClient.createService(UpdateOrgMemberApi.class)
                .updateMember(param)
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<String>() {
                    @Override
                    protected void handleData(String s) {
                        onSuccess(s);
                    }

                    @Override
                    protected void handleSubscribe(Disposable disposable) {
                        // Handing the Disposable to the base class is what lets the caller cancel
                        // the request later.
                        setDisposable(disposable);
                    }


                    // A local helper with no override, so the response body ends here and only the
                    // success signal reaches the callback.
                    protected void onSuccess(String s) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    protected void handleError(String message) {
                        // The message is whatever DataResultObserver passes on for a failed call.
                        if (callback != null) {
                            callback.onFailure(message);
                        }
                    }
                });
    }
}
