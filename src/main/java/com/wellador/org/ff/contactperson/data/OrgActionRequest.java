/*
 * Removes a member from an organisation through RemoveOrgMemberApi with the caller's param map,
 * and tells an OrgActionCallback whether it worked. The response body is ignored. The subscription
 * is stored in the inherited DisposableCancellable so the call can be cancelled.
 */
package com.wellador.org.ff.contactperson.data;

import com.wellador.org.ff.common.listener.callback.DisposableCancellable;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.RemoveOrgMemberApi;

import java.util.Map;

import io.reactivex.disposables.Disposable;

public class OrgActionRequest extends DisposableCancellable {

    public void sendAction(Map<String, String> param, OrgActionCallback callback) {
        RetrofitClient.createService(RemoveOrgMemberApi.class)
                .removeOrgMember(param)
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<Object>() {
                    @Override
                    protected void handleSubscribe(Disposable disposable) {
                        // Saved so the base class can dispose the request on cancel.
                        setDisposable(disposable);
                    }

                    @Override
                    protected void handleData(Object o) {
                        // Any delivered data, whatever it holds, counts as success.
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    protected void handleError(String message) {
                        if (callback != null) {
                            callback.onFailure(message);
                        }
                    }
                });
    }

    /**
     * Success carries no data, and failure carries only the error message.
     */
    public interface OrgActionCallback {
        void onSuccess();

        void onFailure(String message);
    }
}
