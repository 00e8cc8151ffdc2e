/*
 * Fetches the contact list from ContactListApi and passes the list of ContactsBean, or an error
 * message, to a ContactListCallback. The subscription is stored in the inherited
 * DisposableCancellable so a screen can cancel the load. A null callback makes the result go
 * nowhere.
 */
package com.wellador.org.ff.contactperson.data;

import com.wellador.org.ff.common.listener.callback.DisposableCancellable;
import com.wellador.org.ff.contactperson.bean.ContactsBean;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.ContactListApi;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class ContactListRequest extends DisposableCancellable {

    /**
     * onSuccess gets the list exactly as the observer delivers it; onFailure gets a text message
     * rather than an exception.
     */
    public interface ContactListCallback {
        void onSuccess(List<ContactsBean> contactsBeans);
        void onFailure(String message);
    }

    public void loadContacts(ContactListCallback callback) {
        RetrofitClient.createService(ContactListApi.class)
                .getContactList()
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<List<ContactsBean>>() {
                    @Override
                    protected void handleData(List<ContactsBean> contactsBeans) {
                        if (callback != null) {
                            // The list is passed on as is; an empty list still counts as success.
                            callback.onSuccess(contactsBeans);
                        }
                    }

                    @Override
                    protected void handleError(String message) {
                        if (callback != null) {
                            callback.onFailure(message);
                        }
                    }

                    @Override
                    protected void handleSubscribe(Disposable disposable) {
                        // Keeping this handle is what allows the base class to cancel the load.
                        setDisposable(disposable);
                    }
                });
    }
}
