/*
 * Exposes the organisation contacts request as an Observable with the shared RxSchedulers
 * transformer applied. A service is created through RetrofitClient on each call, and callers
 * subscribe to the result.
 */
package com.wellador.org.ff.toolbox.statisticanalysis.api;

import com.wellador.org.ff.contactperson.bean.ContactsBean;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.OrgsApi;
import com.wellador.org.ff.http.bean.BaseResult;

import io.reactivex.Observable;

import java.util.List;

public class ContactsApi {

    public static Observable<BaseResult<List<ContactsBean>>> getContacts() {
        return RetrofitClient.createService(OrgsApi.class)
                .loadOrgsApi()
                .compose(RxSchedulers.composeSchedulers());
    }
}
