/*
 * Presenter for the add-member screen: it supplies fixed label lists for the job and role pickers,
 * sends the add-member request and looks up user info by id. Both request objects are created in
 * the constructor and handed to addDisposable. Every call into the view is guarded by getView() !=
 * null, so a reply that arrives after the view has gone is dropped.
 */
package com.wellador.org.ff.contactperson.presenter;

import com.wellador.org.ff.common.listener.callback.ResultCallback;
import com.wellador.org.ff.common.listener.presenter.BasePresenter;
import com.wellador.org.ff.contactperson.data.ContactSearchRequest;
import com.wellador.org.ff.contactperson.data.UserInfoRequest;
import com.wellador.org.ff.contactperson.view.ContactPersonView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 添加成员页面的业务逻辑处理类
 *
 */

public class AddMemberPresenter extends BasePresenter<ContactPersonView> {

    private ContactSearchRequest addModel = null;
    private UserInfoRequest orgUserModel;

    public AddMemberPresenter() {
        addModel = new ContactSearchRequest();
        addDisposable(addModel);
        orgUserModel = new UserInfoRequest();
        addDisposable(orgUserModel);
    }

    /**
     * Returns a fresh list of the three technician-type labels on each call.
     */
    public List<String> getJobs(){
        List<String> tech = new ArrayList<>();
        tech.add("技师");
        tech.add("外协");
        tech.add("司机");
        return tech;
    }

    /**
     * Two choices, administrator and ordinary member, while getMemberRoles offers only the
     * ordinary member, so a caller picks the list according to whether the admin option should be
     * offered.
     */
    public List<String> getAdminRoles(){
        List<String> roles = new ArrayList<>();
        roles.add("管理员");
        roles.add("普通成员");

        return roles;
    }

    public List<String> getMemberRoles() {
        List<String> roles = new ArrayList<>();
        roles.add("普通成员");

        return roles;
    }
    /**
     * The loading message is shown through the view's empty-state slot; hideEmpty in the callbacks
     * clears it.
     */
    private void  showLoading(String msg) {
        if (getView() != null) {
            getView().showEmpty(msg);
        }
    }

    /**
     * Submits params through ContactSearchRequest.search and ignores the returned data. Success
     * clears the loading state and calls initTitleHolder; failure clears it first and then shows
     * the error text.
     */
    public void addMembers(Map<String, String> params) {
        showLoading("添加成员中");
        addModel.search(params, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                if (getView() != null) {
                    getView().hideEmpty();
                    getView().initTitleHolder();
                }
            }

            @Override
            public void onError(String errorMessage) {
                if (getView() != null) {
                    getView().hideEmpty();
                    getView().showError(errorMessage);
                }
            }
        });
    }

    public void loadUsers(String id) {
        orgUserModel.loadUserInfo(id, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                showFailure((String) data);
            }

            public void showFailure(String errorMessage) {
                if (getView() != null) {
                    getView().showFailure(errorMessage);
                }
            }
            @Override
            public void onError(String message) {
                if (getView() != null) {
                    getView().showSuccess(message);
                }
            }
        });
    }
}
