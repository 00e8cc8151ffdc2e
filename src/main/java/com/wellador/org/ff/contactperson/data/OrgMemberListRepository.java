/*
 * Loads an organisation's users by orgId from SelfOrgUsersApi and hands the list to an
 * OrgMemberListCallback. Unlike the request classes, it uses plain RxJava Consumers and returns
 * the Disposable, so the caller owns cancellation.
 */
package com.wellador.org.ff.contactperson.data;

import com.wellador.org.ff.contactperson.bean.OrgUserListBean;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.SelfOrgUsersApi;
import com.wellador.org.ff.http.bean.BaseResult;

import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class OrgMemberListRepository implements OrgMemberListApi {

    /**
     * The callback is called with no null check, so callers must pass a non-null one.
     */
    public Disposable loadMembers(String orgId, final OrgMemberListCallback callback) {
        return RetrofitClient.createService(SelfOrgUsersApi.class)
                .loadSelfOrgUsers(orgId)
                .compose(RxSchedulers.<BaseResult<List<OrgUserListBean>>>composeSchedulers())
                .subscribe(new Consumer<BaseResult<List<OrgUserListBean>>>() {
                    @Override
                    public void accept(BaseResult<List<OrgUserListBean>> listBaseResult) throws Exception {
                        // getData() is passed on without looking at any status in BaseResult, so
                        // the list may be null.
                        callback.onSuccess(listBaseResult.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Throwable.getMessage() can be null, so onFailure may get null.
                        callback.onFailure(throwable.getMessage());
                    }
                });
    }
}
