/*
 * Loads a paged vehicle list into a UreaVehicleListView by two paths that share one parameter map.
 * loadPage and refresh build paging parameters and call UserVehicleRequest. submitQuery feeds a
 * debounced subject whose switchMap calls the Retrofit API directly. Both paths merge each page
 * into an accumulated list, sort it by a status rank and hand the result to the view. A
 * refreshPending flag decides whether the next merge starts from an empty list. Whether a
 * queryCode is present in the map chooses between the list display and the query-result display.
 */
package com.wellador.org.ff.toolbox.ureatest.presenter;

import android.text.TextUtils;

import com.wellador.org.ff.common.listener.callback.ResultCallback;
import com.wellador.org.ff.common.listener.presenter.BasePresenter;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.VehicleListApi;
import com.wellador.org.ff.http.bean.BasePageListBean;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.UserVehicleBean;
import com.wellador.org.ff.toolbox.mycar.service.UserVehicleRequest;
import com.wellador.org.ff.toolbox.ureatest.view.UreaVehicleListView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class UreaVehicleListPresenter extends BasePresenter<UreaVehicleListView> {

    private Disposable disposable;
    /**
     * The subject starts the search chain; only the last text left after a 500 ms pause reaches
     * switchMap.
     */
    private PublishSubject<String> queryRelay = PublishSubject.create();
    /**
     * One map is reused by every request, so pageNum, pageSize and queryCode stay between calls. A
     * queryCode set by a search is also sent by later loadPage calls until it is removed.
     */
    private Map<String, String> queryParams = new HashMap<>();
    /**
     * Grows page by page and is emptied only at the next merge after a page-1 load or a new query.
     */
    private List<UserVehicleBean> vehicleList = new ArrayList<>();
    private boolean refreshPending = false;
    private UserVehicleRequest vehicleModel = new UserVehicleRequest();

    public UreaVehicleListPresenter() {
        this.addDisposable(vehicleModel);
        // Subscribes in the constructor, so searches run even before a view is attached; their
        // results are dropped while getView() is null.
        subscribeQueries();
    }

    public void refresh() {
        loadPage(1);
    }

    public void loadPage(int pageNum) {
        Map<String, String> params = buildParams(pageNum);
        requestVehicles(params);
    }

    private void requestVehicles(Map<String, String> params) {
        vehicleModel.loadUserVehicles(params, new ResultCallback<BasePageListBean<UserVehicleBean>>() {
            @Override
            public void onSuccess(BasePageListBean<UserVehicleBean> value) {
                if (getView() == null) {
                    return;
                }
                getView().hideLoading();
                // The route is chosen from the map at callback time. If setQueryCode changed it
                // while the request was in flight, the other display path handles the result.
                if (hasQueryCode()) {
                    onQueryLoaded(value);
                } else {
                    onListLoaded(value);
                }
            }

            @Override
            public void onError(String msg) {
                showError(msg);
            }
        });
    }

    private void showError(String msg) {
        if (getView() == null) {
            return;
        }
        getView().hideLoading();
        getView().showMessage(msg);
        getView().showRetry();
    }

    /**
     * Appends the page to the accumulated list, sorts that list in place and puts it back into the
     * page bean, so the view always gets every page loaded so far. For example, pages 1 and 2 of
     * 20 each give a bean holding 40 vehicles.
     */
    private BasePageListBean<UserVehicleBean> mergeVehicles(BasePageListBean<UserVehicleBean> value) {
        clearIfRefreshing();
        vehicleList.addAll(value.getList());
        value.setList(sortByStatus(vehicleList));
        return value;
    }

    private void clearIfRefreshing() {
        if (refreshPending) {
            vehicleList.clear();
            refreshPending = false;
        }
    }

    private boolean hasQueryCode() {
        return queryParams.containsKey("queryCode");
    }

    /**
     * Collections.sort is stable, so vehicles with equal rank keep their arrival order. The result
     * is descending because rhs is subtracted from lhs. Ranks lie between 6 and 15, so the
     * subtraction cannot overflow.
     */
    private static List<UserVehicleBean> sortByStatus(List<UserVehicleBean> vehicles) {
        // Higher rank comes first
        Collections.sort(vehicles, new Comparator<UserVehicleBean>() {
            @Override
            public int compare(UserVehicleBean lhs, UserVehicleBean rhs) {
                return statusRank(rhs) - statusRank(lhs);
            }
        });
        return vehicles;
    }

    /**
     * An ignition_off status gives 15 whatever the light is. An ignition_on status gives 14 down
     * to 9 for light 7, 6, 4, 3, 2 or 1, and 8 for any other light. For example, ignition_on with
     * light 5 gives 8, and any other status with light 3 gives 7.
     */
    private static int statusRank(UserVehicleBean vehicle) {
        final boolean isActive = TextUtils.equals(vehicle.getVehicleStatus(), "ignition_on");
        final int level = vehicle.getLight();

        if (TextUtils.equals(vehicle.getVehicleStatus(), "ignition_off")) {
            return 15;
        }
        if (isActive && level == 7) {
            return 14;
        }
        if (isActive && level == 6) {
            return 13;
        }
        if (isActive && level == 4) {
            return 12;
        }
        if (isActive && level == 3) {
            return 11;
        }
        if (isActive && level == 2) {
            return 10;
        }
        if (isActive && level == 1) {
            return 9;
        }
        if (isActive) {
            return 8;
        }
        if (level > 0) {
            return 7;
        }
        return 6;
    }

    public void submitQuery(String query) {
        queryRelay.onNext(query);
    }

    private Map<String, String> buildParams(int pageNum) {
        // Only page 1 sets the flag; any other page clears it, so later pages append to the list.
        refreshPending = (pageNum == 1);

        putParam("pageNum", "" + pageNum);
        putParam("pageSize", "20");
        return queryParams;
    }

    /**
     * A null or empty code removes the key, which sends later loadPage results back to the plain
     * list path.
     */
    public void setQueryCode(String queryCode) {
        if (!TextUtils.isEmpty(queryCode)) {
            putParam("queryCode", queryCode);
        } else {
            removeParam("queryCode");
        }
    }

    private void putParam(String key, String value) {
        queryParams.put(key, value);
    }

    public void removeParam(String key) {
        queryParams.remove(key);
    }

    private void onListLoaded(BasePageListBean<UserVehicleBean> value) {
        updateFooterState(value);
        // An empty page skips the merge, so the accumulated list is left as it was and a pending
        // refresh stays set for the next non-empty page.
        if (value.getSize() == 0) {
            getView().showEmpty();
        } else {
            getView().initTitleHolder();
            BasePageListBean<UserVehicleBean> merged = mergeVehicles(value);
            ((UreaVehicleListView) getView()).showVehicleList(merged);
        }
    }

    private void onQueryLoaded(BasePageListBean<UserVehicleBean> value) {
        updateFooterState(value);
        if (value.getSize() == 0) {
            // An empty search result shows this status layout rather than showEmpty.
            getView().createStatusLayout();
        } else {
            getView().initTitleHolder();
            BasePageListBean<UserVehicleBean> merged = mergeVehicles(value);
            ((UreaVehicleListView) getView()).showQueryResult(merged);
        }
    }

    private void subscribeQueries() {
        // switchMap drops the still-running request of an older query when a newer one arrives, so
        // only the latest query's result reaches handleData.
        queryRelay.debounce(500L, TimeUnit.MILLISECONDS)
                .switchMap(new Function<String, ObservableSource<? extends BaseResult<BasePageListBean<UserVehicleBean>>>>() {
                    @Override
                    public ObservableSource<? extends BaseResult<BasePageListBean<UserVehicleBean>>> apply(String query) throws Exception {
                        // Writes the code before the request, so this search and any later paging
                        // both use the query path.
                        setQueryCode(query);
                        // Set so that the first merge of the search results replaces the earlier
                        // list instead of adding to it.
                        refreshPending = true;
                        // Sends the shared map, with pageNum reset to 1 for the new search.
                        putParam("pageNum", "1");
                        return RetrofitClient.createService(VehicleListApi.class)
                                .getVehicleList(queryParams)
                                .compose(RxSchedulers.composeSchedulers());
                    }
                }).subscribe(new DataResultObserver<BasePageListBean<UserVehicleBean>>() {
            @Override
            protected void handleSubscribe(Disposable d) {
                // Holds only the current query subscription; a resubscribe after an error replaces
                // it.
                disposable = d;
            }

            @Override
            protected void handleData(BasePageListBean<UserVehicleBean> vehicleListBasePageListBean) {
                if (getView() == null) {
                    return;
                }
                // Goes to the query display even when the text was empty and queryCode was
                // removed.
                onQueryLoaded(vehicleListBasePageListBean);
            }

            @Override
            protected void handleError(String msg) {
                showError(msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An Rx error ends the subscription, so the chain is attached again to the same
                // subject to keep later submitQuery calls working.
                subscribeQueries();
            }
        });
    }

    /**
     * The two checks are independent. A single page that is both first and last shows no-more-data
     * and does not enable load-more.
     */
    private void updateFooterState(BasePageListBean<UserVehicleBean> value) {
        if (value.isLastPage()) {
            getView().showNoMoreData();
        }

        if (value.isFirstPage() && value.isHasNextPage()) {
            getView().enableLoadMore();
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // After disposal the subject has no observers, so later submitQuery values are dropped.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
