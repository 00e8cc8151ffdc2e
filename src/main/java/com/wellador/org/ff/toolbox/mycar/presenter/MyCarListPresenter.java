/*
 * Pages through the user's vehicles, merges the pages into one sorted list and drives a
 * MyCarListView. It also loads company contacts, vehicle types and the count from
 * UnEditVehicleRequest. Every vehicle list request builds its parameters in the shared queryParams
 * map through buildQuery, which also sets refreshing for page 1 so that mergeVehicles clears
 * vehicleList first. A reply goes to the plain or the search display depending on whether any
 * filter key is in that map. Keyword search runs through a debounced PublishSubject that is
 * created in the constructor and disposed in detachView.
 */
package com.wellador.org.ff.toolbox.mycar.presenter;

import android.text.TextUtils;

import com.wellador.org.ff.common.listener.callback.ResultCallback;
import com.wellador.org.ff.common.listener.presenter.BasePresenter;
import com.wellador.org.ff.contactperson.bean.ContactsBean;
import com.wellador.org.ff.http.ApiErrorException;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.VehicleListApi;
import com.wellador.org.ff.http.bean.BasePageListBean;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.OrgVehicleTypeListBean;
import com.wellador.org.ff.toolbox.mycar.bean.UnEditVehicleBean;
import com.wellador.org.ff.toolbox.mycar.bean.UserVehicleBean;
import com.wellador.org.ff.toolbox.mycar.service.ContactsRequest;
import com.wellador.org.ff.toolbox.mycar.service.OrgContactsRequest;
import com.wellador.org.ff.toolbox.mycar.service.UnEditVehicleRequest;
import com.wellador.org.ff.toolbox.mycar.service.UserVehicleRequest;
import com.wellador.org.ff.toolbox.mycar.view.MyCarListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

public class MyCarListPresenter extends BasePresenter<MyCarListView> {

    // 车辆列表
    private List<UserVehicleBean> vehicleList = new ArrayList<>();
    /**
     * Holds the filter keys orgId, orgVehicleTypeId and queryCode, plus vehicleStatus, pageNum and
     * pageSize written by buildQuery. The same map object is passed to every vehicle list request,
     * so a filter stays in effect for later pages until its setter receives an empty value.
     */
    private Map<String, String> queryParams = new HashMap<>();

    // rxjava2 searchview 防抖动
    private PublishSubject<String> querySubject = PublishSubject.create();

    // 车辆状态
    private String vehicleStatus;

    // 是否刷新中
    private boolean refreshing = false;

    private UserVehicleRequest vehicleRepository = new UserVehicleRequest();
    // 获取公司联系人
    private OrgContactsRequest contactsRepository = new OrgContactsRequest();
    // 获取公司车辆类型
    private ContactsRequest orgVehicleTypeRepository = new ContactsRequest();
    // 获取未认领车辆
    private UnEditVehicleRequest unEditVehicleRepository = new UnEditVehicleRequest();

    /**
     * The request objects are registered with addDisposable before setupSearch subscribes. As a
     * result, the search stream is live from construction and handles keywords sent through
     * onKeywordChanged from the start.
     */
    public MyCarListPresenter() {

        addDisposable(vehicleRepository);
        addDisposable(contactsRepository);
        addDisposable(orgVehicleTypeRepository);
        addDisposable(unEditVehicleRepository);

        setupSearch();
    }

    public void reloadFirstPage() {
        requestVehicles(buildQuery(1));
    }

    /**
     * For page 2 onward the reply is appended to vehicleList and the whole list is re-sorted.
     * Example: after pages 1 and 2 of 20 each, a page 3 holding 5 vehicles leaves 45 entries, all
     * passed to the view.
     */
    public void loadPage(int page) {
        requestVehicles(buildQuery(page));
    }

    private void requestVehicles(Map<String, String> query) {
        vehicleRepository.loadUserVehicles(query, new ResultCallback<BasePageListBean<UserVehicleBean>>() {
            @Override
            public void onSuccess(BasePageListBean<UserVehicleBean> beans) {
                // The filter check runs when the reply arrives, not when the request was made. A
                // filter set in between therefore sends the reply to the search display.
                if (getView() != null) {
                    getView().hideLoading();
                    if (isFiltered()) {
                        // 如果是筛选进入的请求
                        showSearchResults(beans);
                    } else {
                        showVehicles(beans);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                // On failure, vehicleList and the paging footer are left as they were, and the
                // retry view is shown after loading is hidden.
                if (getView() != null) {
                    getView().showError(msg);
                    getView().hideLoading();
                    getView().showRetryView();
                }
            }
        });
    }

    /**
     * The paging footer is updated before the size check, so it follows the reply even when the
     * reply is empty. An empty reply leaves vehicleList untouched, even on page 1, because
     * clearing happens only in mergeVehicles.
     */
    private void showVehicles(BasePageListBean<UserVehicleBean> beans) {
        updatePagingState(beans);
        if (beans.getSize() == 0) {
            getView().showEmptyVehicles();
        } else {
            getView().showContent();
            beans = mergeVehicles(beans);
            getView().updateUserVehicles(beans);
        }

    }

    /**
     * Returns the same bean with its list replaced by vehicleList itself, because sortVehicles
     * sorts in place and returns its argument. The view therefore receives every vehicle loaded
     * since the last page-1 request, not just this page.
     */
    private BasePageListBean<UserVehicleBean> mergeVehicles(BasePageListBean<UserVehicleBean> beans) {
        clearListIfRefreshing();

        vehicleList.addAll(beans.getList());

        // 排序后的列表
        List<UserVehicleBean> sortedList = sortVehicles(vehicleList);
        beans.setList(sortedList);

        return beans;
    }

    /**
     * A page with no next page shows the finished footer, and a first page with a next page shows
     * load-more. A middle page changes neither. A single page that is both first and last gets
     * only the finished footer.
     */
    private void updatePagingState(BasePageListBean<UserVehicleBean> beans) {
        if (!beans.isHasNextPage()) {
            getView().showLoadMoreFinished();
        }
        if (beans.isFirstPage() && beans.isHasNextPage()) {
            getView().showLoadMore();
        }
    }

    /**
     * Follows the same flow as showVehicles but uses the filtered empty state and
     * displaySearchResults. Both paths share vehicleList, so switching between them relies on the
     * page-1 refresh to clear it.
     */
    private void showSearchResults(BasePageListBean<UserVehicleBean> results) {
        updatePagingState(results);

        if (results.getSize() == 0) {
            getView().showFilteredEmpty();
        } else {
            getView().showContent();
            results = mergeVehicles(results);
            getView().displaySearchResults(results);
        }
    }

    private static List<UserVehicleBean> sortVehicles(List<UserVehicleBean> list) {
        Collections.sort(list, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareVehicles((UserVehicleBean) o1, (UserVehicleBean) o2);
            }

            public int compareVehicles(UserVehicleBean lhs, UserVehicleBean rhs) {
                // Subtracting lhs from rhs puts higher priorities first, and Collections.sort is
                // stable, so equal priorities keep their merge order. Priorities lie between 5 and
                // 15, so the difference cannot overflow. Example: a pinned vehicle (15) against
                // one with ignition off (7) gives 7 − 15 = −8, so the pinned vehicle comes first.
                return getVehiclePriority(rhs) - getVehiclePriority(lhs);
            }
        });

        return list;
    }

    // 车辆优先级排序
    private static int getVehiclePriority(UserVehicleBean vehicle) {
        // The checks run top to bottom and the first match wins. The order is: pinned; ignition on
        // with light type 7, 6, 4, 3, 2 or 1; any other ignition-on vehicle; ignition off; any
        // positive light; then the rest. Example: ignition on with light 5 matches none of the
        // listed types and gets 8, and ignition off with light 7 gets 7.
        boolean isIgnitionOn = TextUtils.equals(vehicle.getVehicleStatus(), "ignition_on");
        boolean isIgnitionOff = TextUtils.equals(vehicle.getVehicleStatus(), "ignition_off");
        int lightType = vehicle.getLight();

        // 置顶
        if (vehicle.isTopFlag()) {
            return 15;
        }
        if (isIgnitionOn && lightType == 7) {
            return 14;
        }
        if (isIgnitionOn && lightType == 6) {
            return 13;
        }
        if (isIgnitionOn && lightType == 4) {
            return 12;
        }
        if (isIgnitionOn && lightType == 3) {
            return 11;
        }
        if (isIgnitionOn && lightType == 2) {
            return 10;
        }
        if (isIgnitionOn && lightType == 1) {
            return 9;
        }
        if (isIgnitionOn) {
            return 8;
        }
        // 熄火
        if (isIgnitionOff) {
            return 7;
        }
        if (lightType > 0) {
            return 6;
        }
        return 5;
    }

    /**
     * Clearing waits for a non-empty page-1 reply to be merged, so vehicleList keeps its contents
     * until such a reply arrives.
     */
    private void clearListIfRefreshing() {
        if (refreshing) {
            vehicleList.clear();
        }
    }

    /**
     * A null or empty id removes that filter before page 1 is reloaded. If all filter keys end up
     * absent, the reply goes to the plain display.
     */
    public void filterVehicles(String organId, String orgVehicleTypeId) {
        setOrgId(organId);
        setOrgVehicleTypeId(orgVehicleTypeId);
        reloadFirstPage();
    }

    /**
     * Side effects: buildQuery sets the refreshing flag and writes into the shared map. If the
     * view is detached, the last known vehicleStatus is used. An empty status removes the
     * vehicleStatus key.
     */
    private Map<String, String> buildQuery(int pageNum) {
        // Each call sets refreshing: only page 1 sets it to true, and any later page sets it back
        // to false. The flag therefore matches the last query built, including one built by the
        // search.
        refreshing = pageNum == 1;
        if (getView() != null) {
            vehicleStatus = getView().getVehicleStatus();
        }

        if (!TextUtils.isEmpty(vehicleStatus)) queryParams.put("vehicleStatus", vehicleStatus);
        else queryParams.remove("vehicleStatus");
        queryParams.put("pageNum", pageNum + "");
        queryParams.put("pageSize", "20");

        return queryParams;
    }

    private boolean isFiltered() {
        return queryParams.containsKey("orgVehicleTypeId")
                || queryParams.containsKey("queryCode")
                || queryParams.containsKey("orgId");
    }

    public void onKeywordChanged(String keyword) {
        querySubject.onNext(keyword);
    }

    /**
     * An empty or null keyword removes queryCode, so later paged requests no longer send it.
     */
    public void setQueryCode(String code) {
        if (!TextUtils.isEmpty(code))
            putParam("queryCode", code);
        else
            removeParam("queryCode");
    }

    public void setOrgId(String orgId) {
        if (!TextUtils.isEmpty(orgId))
            putParam("orgId", orgId);
        else
            removeParam("orgId");
    }

    public void setOrgVehicleTypeId(String orgVehicleTypeId) {
        if (!TextUtils.isEmpty(orgVehicleTypeId))
            putParam("orgVehicleTypeId", orgVehicleTypeId);
        else
            removeParam("orgVehicleTypeId");
    }

    private void putParam(String key, String value) {
        queryParams.put(key, value);
    }

    public void removeParam(String key) {
        queryParams.remove(key);
    }

    public void loadContacts() {
        contactsRepository.loadOrgContacts(new ResultCallback<List<ContactsBean>>() {
            @Override
            public void onSuccess(List<ContactsBean> beans) {
                if (getView() != null) {
                    getView().showContacts(beans);
                }
            }

            @Override
            public void onError(String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showContactsError(msg);
                }
            }
        });
    }

    public void loadOrgVehicleTypes() {
        orgVehicleTypeRepository.loadContacts(new ResultCallback<List<ContactsBean>>() {
            @Override
            public void onSuccess(List<ContactsBean> beans) {
                if (getView() != null) {
                    getView().showVehicleTypes(extractVehicleTypes(beans));
                }
            }

            @Override
            public void onError(String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showVehicleTypesError(msg);
                }
            }
        });
    }

    /**
     * Flattens the vehicle type lists of all beans in order, skipping null or empty lists and
     * types whose uuid is empty. Example: beans holding [A with uuid "x", B with uuid ""] and null
     * give [A].
     */
    private List<OrgVehicleTypeListBean> extractVehicleTypes(List<ContactsBean> beans) {
        List<OrgVehicleTypeListBean> list = new ArrayList<>();

        for (ContactsBean bean : beans) {
            List<OrgVehicleTypeListBean> orgVehicleTypes = bean.getOrgVehicleTypeList();
            if (orgVehicleTypes != null && orgVehicleTypes.size() > 0) {
                for (OrgVehicleTypeListBean b : orgVehicleTypes) {
                    if (!TextUtils.isEmpty(b.getUuid())) {
                        list.add(b);
                    }
                }
            }
        }

        return list;
    }

    /**
     * Keystrokes within 200 ms of each other collapse into one request. switchMap drops the reply
     * of an older request once a newer keyword arrives. The search always requests page 1 and so
     * clears vehicleList before merging.
     */
    private void setupSearch() {
        querySubject
                .debounce(200, TimeUnit.MILLISECONDS)
                .switchMap(new Function<String, ObservableSource<? extends BaseResult<BasePageListBean<UserVehicleBean>>>>() {

                    @Override
                    public ObservableSource<? extends BaseResult<BasePageListBean<UserVehicleBean>>> apply(String keyword) throws Exception {
                        setQueryCode(keyword);
                        // The request is built here, after the debounce, so setQueryCode and
                        // buildQuery(1) run just before it is sent. Errors are turned into an
                        // empty stream, so the outer subscription survives and later keywords
                        // still search.
                        return RetrofitClient.createService(VehicleListApi.class)
                                .getVehicleList(buildQuery(1))
                                .compose(RxSchedulers.composeSchedulers())
                                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends BaseResult<BasePageListBean<UserVehicleBean>>>>() {
                                    @Override
                                    public ObservableSource<? extends BaseResult<BasePageListBean<UserVehicleBean>>> apply(Throwable e) throws Exception {
                                        if (getView() != null) {
                                            getView().hideLoading();
                                            getView().showError(new ApiErrorException(e).getMessage());
                                            getView().showRetryView();
                                        }
                                        return Observable.<BaseResult<BasePageListBean<UserVehicleBean>>>empty();
                                    }
                                });
                    }
                })
                .subscribe(new DataResultObserver<BasePageListBean<UserVehicleBean>>() {
                    @Override
                    protected void handleSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    protected void handleData(BasePageListBean<UserVehicleBean> data) {
                        // Search replies always go to showSearchResults, even when the keyword was
                        // empty and no filter is set.
                        if (getView() != null) {
                            getView().hideLoading();
                            // 搜索车辆页面
                            showSearchResults(data);
                        }
                    }

                    @Override
                    protected void handleError(String errorMsg) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showError(errorMsg);
                            getView().showRetryView();
                        }
                    }
                });
    }

    private Disposable disposable;

    /**
     * Uses its own map, so queryParams is untouched. It requests page 1 with page size 0 and shows
     * the size reported in the reply as the count.
     */
    public void loadUnEditCount() {
        Map<String, String> map = new HashMap<>();
        // 拉取未认领车辆列表
        map.put("pageNum", 1 + "");
        map.put("pageSize", "" + 0);

        unEditVehicleRepository.loadUnEditVehicles(map, new ResultCallback<BasePageListBean<UnEditVehicleBean>>() {
            @Override
            public void onSuccess(BasePageListBean<UnEditVehicleBean> actors) {
                if (getView() != null) {
                    getView().showUnEditCount(actors.getSize());
                }
            }

            @Override
            public void onError(String msg) {
                if (getView() != null) {
                    getView().showUnEditCountError(msg);
                }
            }
        });
    }

    @Override
    public void detachView() {
        super.detachView();

        // Disposing ends the search stream, so a reply still in flight is dropped. Keywords sent
        // to the PublishSubject after this point reach no subscriber.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
