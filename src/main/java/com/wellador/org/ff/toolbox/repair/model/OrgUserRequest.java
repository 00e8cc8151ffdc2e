/*
 * Lists the users of an organisation: the orgId is passed to loadSelfOrgUsers on a SelfOrgUsersApi
 * service from RetrofitClient, and the composeSchedulers transformer is applied to the Observable.
 */
package com.wellador.org.ff.toolbox.repair.model;

import com.wellador.org.ff.contactperson.bean.OrgUserListBean;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.SelfOrgUsersApi;
import com.wellador.org.ff.http.bean.BaseResult;

import io.reactivex.Observable;

import java.util.List;

public class OrgUserRequest
{
    public Observable<BaseResult<List<OrgUserListBean>>> getOrgUsers(String orgId){
        return RetrofitClient.createService(SelfOrgUsersApi.class)
                .loadSelfOrgUsers(orgId)
                .compose(RxSchedulers.composeSchedulers());
    }
}
