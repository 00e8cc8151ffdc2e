/*
 * Loads one organisation member's details from OrgMemberDetailApi using the caller's param map,
 * and hands the BusinessCardBean or an error message to a BusinessCardCallback. The Disposable is
 * stored in the inherited DisposableCancellable so the request can be cancelled. A null callback
 * is allowed, and the result is then dropped.
 */
package com.wellador.org.ff.contactperson.data;

import com.wellador.org.ff.common.listener.callback.DisposableCancellable;
import com.wellador.org.ff.contactperson.bean.BusinessCardBean;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.OrgMemberDetailApi;

import java.util.Map;

import io.reactivex.disposables.Disposable;

public class BusinessCardRequest extends DisposableCancellable {

    public void loadBusinessCard(Map<String, String> param, BusinessCardCallback callback) {
        RetrofitClient.createService(OrgMemberDetailApi.class)
                .getOrgMemberDetail(param)
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<BusinessCardBean>() {
                    @Override
                    protected void handleSubscribe(Disposable disposable) {
                        // Stored so the base class can dispose the request if the caller cancels.
                        setDisposable(disposable);
                    }

                    @Override
                    protected void handleData(BusinessCardBean businessCardBean) {
                        // The bean is passed through as DataResultObserver gives it, with no check
                        // of its fields.
                        if (callback != null) {
                            callback.onSuccess(businessCardBean);
                        }
                    }

                    @Override
                    protected void handleError(String message) {
                        if (callback != null)
                            callback.onFailure(message);
                    }
                });
    }

    /**
     * Exactly one of the two methods is called per request, unless the request is cancelled first.
     */
    public interface BusinessCardCallback {
        void onSuccess(BusinessCardBean businessCardBean);

        void onFailure(String message);
    }
}
