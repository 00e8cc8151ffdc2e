package com.wellador.org.ff.http.api;

import com.wellador.org.ff.contactperson.bean.ContactsBean;
import com.wellador.org.ff.http.bean.BaseResult;

import d.b.o;
import d.b.w;

import io.reactivex.g_2;

import java.util.List;

/** 联系人列表 */


public interface ContactListApi {

    @o(a = "/api/userGateway/contactList")
    @w
    g_2<BaseResult<List<ContactsBean>>> getContactList();
}
