/*
 * Retrofit interface for a parameterless POST that loads organizations as a list of ContactsBean.
 */
package com.wellador.org.ff.http.api;

import com.wellador.org.ff.contactperson.bean.ContactsBean;
import com.wellador.org.ff.http.bean.BaseResult;

import io.reactivex.Observable;
import retrofit2.http.POST;

import java.util.List;

public interface OrgsApi {
    @POST("/api/orgGateway/loadOrgs")
    Observable<BaseResult<List<ContactsBean>>> loadOrgsApi();
}
