/*
 * Fetches an organisation contact: getContact builds an OrgStreamApi service through
 * RetrofitClient, passes userId and ecode to loadOrgStream, and applies the composeSchedulers
 * transformer before returning the Observable.
 */
package com.wellador.org.ff.toolbox.repair.model;

import com.wellador.org.ff.contactperson.bean.ContactsBean;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.OrgStreamApi;
import com.wellador.org.ff.http.bean.BaseResult;

import io.reactivex.Observable;

public class ContactRequest
{
    public Observable<BaseResult<ContactsBean>> getContact(String userId, String ecode){
        return RetrofitClient.createService(OrgStreamApi.class)
                .loadOrgStream(userId, ecode)
                .compose(RxSchedulers.composeSchedulers());
    }
}
