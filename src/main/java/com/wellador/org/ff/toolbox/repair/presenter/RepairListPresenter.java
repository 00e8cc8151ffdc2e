/*
 * Loads user vehicles, organisation vehicle types and a contacts tree, and hands results, empty
 * states and errors to the attached VehicleSelectView through runOnView. One mutable map of query
 * parameters is shared by every vehicle request. search feeds that map into a debounced stream
 * whose switchMap lets a newer query replace an in-flight one, while loadPage and filterByOrg call
 * loadVehicles at once. The contacts tree is flattened depth-first into orgList before display,
 * and every subscription is registered with addDisposable.
 */
package com.wellador.org.ff.toolbox.repair.presenter;

import android.text.TextUtils;

import com.wellador.org.ff.contactperson.bean.ContactsBean;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.bean.BasePageListBean;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.OrgVehicleTypeListBean;
import com.wellador.org.ff.toolbox.mycar.bean.UserVehicleBean;
import com.wellador.org.ff.toolbox.repair.model.ContactRequest;
import com.wellador.org.ff.toolbox.repair.model.UserVehicleRequest;
import com.wellador.org.ff.toolbox.repair.model.VehicleTypeRequest;
import com.wellador.org.ff.toolbox.repair.view.VehicleSelectView;
import com.wellador.org.ff.base.presenter.BasePresenter;

import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Every vehicle request reads the shared queryParams map, so values set by search, filterByOrg and
 * loadPage accumulate until an empty argument removes them.
 */
public class RepairListPresenter extends BasePresenter<VehicleSelectView> {
    /**
     * Carries the shared queryParams instance itself, so the request made after the debounce sees
     * any changes made to the map in the meantime.
     */
    private io.reactivex.subjects.PublishSubject<Map<String, String>> queryParamsSubject = io.reactivex.subjects.PublishSubject.create();
    private Map<String, String> queryParams = new HashMap<>();
    /**
     * Rebuilt on each successful loadContacts call; flattenOrg appends into the fresh list.
     */
    private List<ContactsBean> orgList = new ArrayList<>();

    public RepairListPresenter() {
        super();
        // Runs after the field initialisers and the instance initialiser block, so
        // vehicleRepository is already set when the search pipeline is built.
        bindSearch();
    }

    private UserVehicleRequest vehicleRepository;
    private VehicleTypeRequest orgVehicleTypeRepository;
    private ContactRequest contactsRepository;
    private boolean orgTypeLoading, contactsLoading;

    {
        vehicleRepository = new UserVehicleRequest();
        orgVehicleTypeRepository = new VehicleTypeRequest();
        contactsRepository = new ContactRequest();
    }

    // Search requests are emitted through the subject and rate-limited before loading vehicles
    private void bindSearch() {
        // Example: search called at 0, 200 and 400 ms yields a single request about 500 ms after
        // the last call; if a newer query passes the debounce while that request is running,
        // switchMap disposes the older one and only the newer result reaches handleData.
        queryParamsSubject.debounce(500, TimeUnit.MILLISECONDS)
                .switchMap(new io.reactivex.functions.Function<Map<String, String>, io.reactivex.ObservableSource<? extends BaseResult<BasePageListBean<UserVehicleBean>>>>() {
                    @Override
                    public io.reactivex.ObservableSource<? extends BaseResult<BasePageListBean<UserVehicleBean>>> apply(Map<String, String> queryParams) throws Exception {
                        return vehicleRepository.getUserVehicles(queryParams);
                    }
                }).subscribe(new DataResultObserver<BasePageListBean<UserVehicleBean>>() {
                    // Kept so the error handler can dispose this subscription before bindSearch
                    // builds its replacement.
                    private io.reactivex.disposables.Disposable searchDisposable;

                    @Override
                    protected void handleSubscribe(io.reactivex.disposables.Disposable disposable) {
                        searchDisposable = disposable;
                        addDisposable(disposable);
                    }

                    @Override
                    protected void handleData(final BasePageListBean<UserVehicleBean> data) {
                        runOnView(new ViewAction<VehicleSelectView>() {
                            @Override
                            public void perform(VehicleSelectView view) {
                                // Null data, a null list and an empty list all take the no-data
                                // branch with a fixed message; otherwise the page goes to
                                // showUserVehicles.
                                if (data == null || data.getList() == null || data.getList().size() == 0) {
                                    view.hideEmpty();
                                    view.showMessage("暂无数据");
                                }else {
                                    view.showRetry();
                                    view.showUserVehicles(data);
                                }
                            }
                        });
                    }

                    @Override
                    protected void handleError(final String message) {
                        runOnView(new ViewAction<VehicleSelectView>() {
                            @Override
                            public void perform(VehicleSelectView view) {
                                // The view receives the error twice: once as a message and once as
                                // vehicle info tagged "network_error".
                                view.showErrorMessage(message);
                                view.showVehicleInfo("network_error", message);
                            }
                        });
                        // Starts a new search subscription so later queries are still requested.
                        if (searchDisposable != null) {
                            searchDisposable.dispose();
                        }
                        bindSearch();
                    }
                });
    }

    public void loadPage(int page, boolean refresh) {
        // The page number is stored as a string because the query map only holds strings; search
        // and filter requests set it back to 1.
        queryParams.put("pageNum", page + "");
        // Skips the debounce and keeps any queryCode, orgId or orgVehicleTypeId left by earlier
        // calls, so loadPage(3, false) after search("abc") requests page 3 of the abc results.
        loadVehicles(refresh);
    }

    public void search(String text) {
        // TextUtils.isEmpty treats both null and "" as empty, so either removes queryCode; a blank
        // such as " " is not empty and is sent as the query.
        if (!TextUtils.isEmpty(text)) {
            queryParams.put("queryCode", text);
        } else {
            if (queryParams.containsKey("queryCode")) {
                queryParams.remove("queryCode");
            }
        }

        queryParams.put("pageNum", "1");
        // Nothing is loaded here; the request runs only after the debounce in bindSearch releases
        // this emission.
        queryParamsSubject.onNext(queryParams);
    }

    public void filterByOrg(String orgId, String orgVehicleTypeId) {
        // The two ids are handled independently: filterByOrg("12", null) sets orgId to "12" and
        // drops any orgVehicleTypeId, while a queryCode from search is kept.
        if (!TextUtils.isEmpty(orgId)) {
            queryParams.put("orgId", orgId);
        } else {
            if (queryParams.containsKey("orgId")) {
                queryParams.remove("orgId");
            }

        }
        if (!TextUtils.isEmpty(orgVehicleTypeId)) {
            queryParams.put("orgVehicleTypeId", orgVehicleTypeId);
        } else {
            if (queryParams.containsKey("orgVehicleTypeId")) {
                queryParams.remove("orgVehicleTypeId");
            }
        }
        queryParams.put("pageNum", "1");
        // Loads at once, outside the debounce and switchMap, so a later search does not cancel
        // this request.
        loadVehicles(false);
    }

    /**
     * Issues one request with the current queryParams; refresh only adds a hideEmpty call before
     * showRetry and showUserVehicles when results exist.
     */
    public void loadVehicles(final boolean refresh) {
        vehicleRepository.getUserVehicles(queryParams).subscribe(new DataResultObserver<BasePageListBean<UserVehicleBean>>() {
            @Override
            protected void handleData(final BasePageListBean<UserVehicleBean> bean) {
                runOnView(new ViewAction<VehicleSelectView>() {
                    @Override
                    public void perform(VehicleSelectView view) {
                        // Emptiness here is judged by a null list or a getSize() of 0, whereas the
                        // search path tests data and its list for null and counts the list itself.
                        if (bean.getList() == null || bean.getSize() == 0) {
                            view.hideEmpty();
                            view.showMessage("");
                        } else {
                            if (refresh) {
                                view.hideEmpty();
                                view.showRetry();
                                view.showUserVehicles(bean);
                            } else {
                                view.showRetry();
                                view.showUserVehicles(bean);
                            }

                        }
                    }
                });
            }

            @Override
            protected void handleSubscribe(io.reactivex.disposables.Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            protected void handleError(String message) {
                runOnView(new ViewAction<VehicleSelectView>() {
                    @Override
                    public void perform(VehicleSelectView view) {
                        // The message received by handleError is not passed on; the view receives
                        // an empty string.
                        view.showErrorMessage("");
                    }
                });
            }
        });
    }

    /**
     * Fetches the vehicle types for one organisation; results are always shown, while silent
     * suppresses only the error callback.
     */
    public void loadOrgVehicleTypes(String orgId, final boolean silent) {
        if (!orgTypeLoading) {
            orgTypeLoading = true;
        }

        orgVehicleTypeRepository.getVehicleTypes(orgId).subscribe(new DataResultObserver<List<OrgVehicleTypeListBean>>() {
            @Override
            protected void handleSubscribe(io.reactivex.disposables.Disposable d) {
                orgTypeLoading = false;
                addDisposable(d);
            }

            @Override
            protected void handleData(final List<OrgVehicleTypeListBean> list) {
                runOnView(new ViewAction<VehicleSelectView>() {
                    @Override
                    public void perform(VehicleSelectView view) {
                        view.showVehicleTypes(list);
                    }
                });
            }

            @Override
            protected void handleError(final String msg) {
                if (!silent) {
                    runOnView(new ViewAction<VehicleSelectView>() {
                        @Override
                        public void perform(VehicleSelectView view) {
                            view.showError(msg);
                        }
                    });

                }
            }
        });
    }

    /**
     * Requests the contact tree for userId with the fixed argument "down"; a null result leaves
     * the view untouched, and silent suppresses only the error callback.
     */
    public void loadContacts(String userId,final boolean silent) {
        if (!contactsLoading) {
            contactsLoading = true;
        }
        contactsRepository.getContact(userId, "down").subscribe(new DataResultObserver<ContactsBean>() {

            @Override
            protected void handleSubscribe(io.reactivex.disposables.Disposable d) {
                contactsLoading = false;
                addDisposable(d);
            }

            @Override
            protected void handleData(ContactsBean list) {
                if (list != null) {
                    // Must be reset before flattenOrg, which only appends; without it a second
                    // load would show the previous tree followed by the new one.
                    orgList = new ArrayList<>();
                    flattenOrg(list);
                    // The view receives the list built for this load; later loads build a new one.
                    final List<ContactsBean> list2 = orgList;
                    runOnView(new ViewAction<VehicleSelectView>() {
                        @Override
                        public void perform(VehicleSelectView view) {
                            view.showContacts(list2);
                        }
                    });
                }
            }

            @Override
            protected void handleError(final String msg) {
                if (!silent) {
                    runOnView(new ViewAction<VehicleSelectView>() {
                        @Override
                        public void perform(VehicleSelectView view) {
                            view.showContactsError(msg);
                        }
                    });

                }
            }
        });
    }

    // Adds the organization and all of its child organizations to orgList
    private List<ContactsBean> flattenOrg(ContactsBean contactsBean) {
        // Pre-order depth-first: a root A with children B (which has child D) and C gives orgList
        // [A, B, D, C]; null nodes and null or empty child lists add nothing.
        if (contactsBean != null) {
            orgList.add(contactsBean);
            if (contactsBean.getChildrenOrg() != null && contactsBean.getChildrenOrg().size() > 0) {
                for (ContactsBean c : contactsBean.getChildrenOrg()) {
                    flattenOrg(c);
                }
            }
        }
        // Returns the shared orgList itself, not a new list, so every recursive call returns the
        // same object.
        return orgList;
    }

}
