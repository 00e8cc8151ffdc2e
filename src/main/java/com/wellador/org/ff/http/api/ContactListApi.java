/*
 * Declares a POST with no parameters that returns the contact list wrapped in BaseResult.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.contactperson.bean.ContactsBean;
import com.wellador.org.ff.http.bean.BaseResult;

import retrofit2.http.POST;
import retrofit2.http.Streaming;

import io.reactivex.Observable;

import java.util.List;

/** 联系人列表 */


public interface ContactListApi {

    @POST("/api/userGateway/contactList")
    @Streaming
    Observable<BaseResult<List<ContactsBean>>> getContactList();
}
