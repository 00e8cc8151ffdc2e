/*
 * Presenter behind the organization list screen that runs several independent requests: loading a
 * member's business card, listing branch organizations, setting permissions, removing a member and
 * moving a user to another organization. Only the card request is built in the constructor;
 * setPermissions, removeMember and changeOrg each need their matching init method called first.
 * Every request shows a loading message through the view's empty-state slot and clears it in both
 * its success and failure callbacks, but only while a view is attached.
 */
package com.wellador.org.ff.contactperson.presenter;

import io.reactivex.disposables.Disposable;
import com.wellador.org.ff.common.listener.callback.ResultCallback;
import com.wellador.org.ff.common.listener.presenter.BasePresenter;
import com.wellador.org.ff.contactperson.data.ActionRequest;
import com.wellador.org.ff.contactperson.data.BusinessCardRequest;
import com.wellador.org.ff.contactperson.data.ContactSearchRequest;
import com.wellador.org.ff.contactperson.data.OrgActionRequest;
import com.wellador.org.ff.contactperson.bean.BusinessCardBean;
import com.wellador.org.ff.contactperson.bean.ContactsBean;
import com.wellador.org.ff.contactperson.view.OrgListView;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.OrgStreamApi;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.toolbox.mycar.bean.UpadteVehicleOrgBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ContactsPresenter extends BasePresenter<OrgListView> {

    private BusinessCardRequest cardModel = null;
    private List<ContactsBean> contacts = new ArrayList<>();

    private ActionRequest permissionModel;
    private ContactSearchRequest changeOrgModel;
    private OrgActionRequest removeModel;

    /**
     * Each init method replaces the request object; calling one twice registers a second object
     * with addDisposable, and the earlier one is no longer referenced here.
     */
    public void initRemoveModel() {
        removeModel = new OrgActionRequest();
        addDisposable(removeModel);
    }

    public void initPermissionModel() {
        permissionModel = new ActionRequest();
        addDisposable(permissionModel);
    }

    public void initChangeOrgModel() {
        changeOrgModel = new ContactSearchRequest();
        addDisposable(changeOrgModel);
    }

    public ContactsPresenter() {
        cardModel = new BusinessCardRequest();
        addDisposable(cardModel);
    }

    /**
     * 加载成员名片信息
     */
    public void loadBusinessCard(Map<String, String> params) {
        showLoading("加载成员名片中...");
        // Success passes the BusinessCardBean straight to the view; failure goes to showCardError,
        // a separate error slot from showError.
        cardModel.loadBusinessCard(params, new BusinessCardRequest.BusinessCardCallback() {
            @Override
            public void onSuccess(BusinessCardBean data) {
                if (getView() != null) {
                    getView().showBusinessCard(data);
                    hideLoading();
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (getView() != null) {
                    getView().showCardError(errorMessage);
                    hideLoading();
                }
            }
        });
    }

    /**
     * The empty-state area doubles as the loading indicator; hideLoading undoes it.
     */
    private void showLoading(String msg) {
        if (getView() != null) {
            getView().showEmpty(msg);
        }
    }

    /**
     * Has no null check of its own; every caller here invokes it only inside a getView() != null
     * branch, and new callers must do the same.
     */
    private void hideLoading() {
        getView().hideEmpty();
    }

    public void disposeAll() {

    }

    /**
     * Builds the API service on each call and subscribes directly, with composeSchedulers choosing
     * the threads. Results arrive as UpadteVehicleOrgBean entries for showVehicleOrgs; errors go
     * to showError2.
     */
    public void loadOrgs(String id, String firmOrDept) {
        showLoading("加载组织列表...");
        RetrofitClient.createService(OrgStreamApi.class).getBranchOrgList(id)
                .compose(RxSchedulers.composeSchedulers())
                .subscribe(new DataResultObserver<List<UpadteVehicleOrgBean>>() {

                    @Override
                    protected void handleData(List<UpadteVehicleOrgBean> data) {
                        if (getView() != null) {
                            getView().showVehicleOrgs(data);
                            hideLoading();
                        }
                    }

                    @Override
                    protected void handleError(String errorMessage) {
                        if (getView() != null) {
                            getView().showError2(errorMessage);
                            hideLoading();
                        }
                    }

                    @Override
                    protected void handleSubscribe(Disposable disposable) {

                    }
                });
    }

    /**
     * Call initPermissionModel first. Success calls both the view's dismissLoading and
     * hideLoading; failure shows the message as a toast.
     */
    public void setPermissions(Map<String, String> params) {
        showLoading("设置权限中...");
        permissionModel.submit(params, new ActionRequest.ActionCallback() {
            @Override
            public void onSuccess() {
                if (getView() != null) {
                    getView().dismissLoading();
                    hideLoading();
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (getView() != null) {
                    getView().showToast(errorMessage);
                    hideLoading();
                }

            }
        });
    }

    /**
     * Call initRemoveModel first. Success dismisses the notice; failure reports the message
     * through showNotice rather than a toast.
     */
    public void removeMember(Map<String, String> params) {
        showLoading("移除该成员...");
        removeModel.sendAction(params, new OrgActionRequest.OrgActionCallback() {
            @Override
            public void onSuccess() {
                if (getView() != null) {
                    getView().dismissNotice();
                    hideLoading();
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (getView() != null) {
                    getView().showNotice(errorMessage);
                    hideLoading();
                }

            }
        });
    }

    /**
     * Call initChangeOrgModel first. Reuses the search request type to submit the change; the
     * reply data is ignored, and success only rebuilds the title holder.
     */
    public void changeOrg(Map<String, String> params) {
        showLoading("更改用户所属组织...");
        changeOrgModel.search(params, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                if (getView() != null) {
                    getView().initTitleHolder();
                    hideLoading();
                }
            }

            @Override
            public void onError(String errorMessage) {
                if (getView() != null) {
                    getView().showError(errorMessage);
                    hideLoading();
                }
            }
        });
    }
}
