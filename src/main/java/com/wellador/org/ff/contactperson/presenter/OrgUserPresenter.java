/*
 * Loads the member list of one organization through OrgMemberListRepository and passes either the
 * members or the error text to the view. Unlike the other presenters it does not extend
 * BasePresenter; the view comes only from setView, and replies that arrive while view is null are
 * dropped.
 */
package com.wellador.org.ff.contactperson.presenter;

import com.wellador.org.ff.contactperson.data.OrgMemberListApi;
import com.wellador.org.ff.contactperson.data.OrgMemberListRepository;
import com.wellador.org.ff.contactperson.bean.OrgUserListBean;
import com.wellador.org.ff.contactperson.view.UserListView;

import java.util.List;

/**
 * 业务逻辑实现层
*/

public class OrgUserPresenter {
    public void setView(UserListView view) {
        this.view = view;
    }

    UserListView view;
    OrgMemberListRepository userModel = new OrgMemberListRepository();

    public void loadUsers(String orgId) {
        userModel.loadMembers(orgId, new OrgMemberListApi.OrgMemberListCallback() {
            @Override
            public void onFailure(String errorMessage) {
                if (view != null ) {
                    view.showUserError(errorMessage);
                }
            }

            @Override
            public void onSuccess(List<OrgUserListBean> data) {
                if (view != null) {
                    view.showUsers(data);
                }
            }
        });
    }

}
