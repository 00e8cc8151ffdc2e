/*
 * Lists vehicles for the urea feature and hands the chosen one to the urea screens. Two sources
 * fill the same adapter: the presenter, used on creation, pull-to-refresh, retry clicks and a
 * cleared search box, and a debounced search stream that calls the vehicle list API directly while
 * the user types. Tapping a row builds a UreaVehicleBean and opens the test screen or the
 * disclaimer, chosen by urea status. A RESULT_OK from there closes this screen with RESULT_OK too.
 */
package com.wellador.org.ff.toolbox.ureatest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellador.org.ff.R;
import com.wellador.org.ff.image.ImageLoader;
import com.wellador.org.ff.common.StringUtils;
import com.wellador.org.ff.common.TitleActivity;
import com.wellador.org.ff.common.VehicleImageLoader;
import com.wellador.org.ff.common.adapter.CommonRecyclerAdapter;
import com.wellador.org.ff.common.adapter.CommonViewHolder;
import com.wellador.org.ff.common.view.CommonSearchRow;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.http.RetrofitClient;
import com.wellador.org.ff.http.RxSchedulers;
import com.wellador.org.ff.http.api.UreaVehicleListApi;
import com.wellador.org.ff.http.bean.BaseResult;
import com.wellador.org.ff.toolbox.mycar.bean.UserVehicleBean;
import com.wellador.org.ff.toolbox.ureatest.bean.UreaVehicleBean;
import com.wellador.org.ff.toolbox.ureatest.presenter.UreaVehicleSearchPresenter;
import com.wellador.org.ff.toolbox.ureatest.view.UreaVehicleSearchView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class UreaVehicleListActivity extends TitleActivity implements UreaVehicleSearchView {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.search_bar)
    CommonSearchRow searchRow;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;


    /**
     * Bound to the vehicles list at creation; later results replace its data through setData.
     */
    private CommonRecyclerAdapter<UserVehicleBean> vehicleAdapter;
    private List<UserVehicleBean> vehicles = new ArrayList<>();
    /**
     * Carries every search box change to the debounced stream built in observeSearch.
     */
    private PublishSubject<String> searchSubject;
    /**
     * Held so onDestroy can end the search stream.
     */
    private Disposable searchDisposable;
    private UreaVehicleSearchPresenter vehiclePresenter;

    @Override
    public void onVehicleLoadFailed(String msg) {
        // Clears both the loading dialog and the pull-to-refresh spinner before showing the error
        // layout, whose retry click reloads.
        hideLoading();
        stopRefreshing();
        statusLayout.showError();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_vehicle_list);
        ButterKnife.bind(this);
        // The subject and the presenter exist before initSearch and loadVehicles use them, and the
        // adapter is set before the first load can report results.
        searchSubject = PublishSubject.create();
        createStatusLayout();
        initTitleHolder();
        showLoadingStatus();
        initSearch();
        setTitle(getString(R.string.my_car));
        initRefresh();
        initAdapter();
        loadVehicles();
        // A PublishSubject does not replay, so text pushed before this subscription would not be
        // searched.
        observeSearch();
    }

    private void createStatusLayout() {
        // The presenter gets this activity as its view, whose callbacks are onVehicleLoadFailed
        // and showVehicles.
        vehiclePresenter = new UreaVehicleSearchPresenter();
        vehiclePresenter.attachView(this);
    }

    private void initTitleHolder() {
        initStatusLayout(recyclerview);
    }

    private void initRefresh() {
        swipe.setColorSchemeResources(R.color.theme_bg);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads with the current search text, so a filtered list stays
                // filtered.
                loadVehicles();
            }
        });

    }

    private void initSearch() {
        searchRow.setEdittextTextChangedListener(new CommonSearchRow.TextChangeListener() {
            @Override
            public void onContentChanged(String content) {
                // Every change goes to the search stream, so clearing the box drops a pending
                // search; the full list then reloads through the presenter.
                searchSubject.onNext(content);
                if (content.length() == 0) {
                    loadVehicles();
                }


            }
        });
    }

    private void initAdapter() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        vehicleAdapter = new CommonRecyclerAdapter<UserVehicleBean>(
                this,
                R.layout.layout_item_urea_test_car,
                vehicles) {
            @Override
            public void convert(CommonViewHolder holder, final UserVehicleBean vehicle, int position) {
                // Null fields become empty strings, so each bind overwrites the text a recycled
                // row held for its previous vehicle.
                holder.setText2(R.id.tv_pn, StringUtils.nullToEmpty(vehicle.getLicensePlate()));
                String brand = StringUtils.nullToEmpty(vehicle.getBrandName());
                if (TextUtils.isEmpty(brand)) {
                    // A recycled row hidden here is made visible again in the else branch.
                    holder.findView(R.id.tv_brand).setVisibility(View.GONE);
                } else {
                    holder.findView(R.id.tv_brand).setVisibility(View.VISIBLE);
                    holder.setText2(R.id.tv_brand, brand);
                }
                holder.setText2(R.id.tv_phone, StringUtils.nullToEmpty(vehicle.getPhone()));
                holder.setText2(R.id.tv_contacts, StringUtils.nullToEmpty(vehicle.getMainUserName()));
                holder.setText2(R.id.tv_org, StringUtils.nullToEmpty(vehicle.getOrgName()));

                // With an image URL the loader shows it over a placeholder; without one the head
                // image is chosen from the brand name.
                if (!TextUtils.isEmpty(vehicle.getImgUrl())) {
                    ImageLoader.getInstance().loadImage(vehicle.getImgUrl(),
                            R.drawable.img_vehicle,
                            (ImageView) holder.findView(R.id.imgv_head),
                            4);
                } else {
                    VehicleImageLoader.loadVehicleImage(StringUtils.nullToEmpty(vehicle.getBrandName()),
                            (ImageView) holder.findView(R.id.imgv_head),
                            context
                    );
                }
                holder.findView(R.id.llay_car_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Id, terminal id, urea status and vehicle state are what the next
                        // screens read.
                        UreaVehicleBean ureaVehicleBean = new UreaVehicleBean();
                        ureaVehicleBean.setVehicleId(vehicle.getVehicleId());
                        ureaVehicleBean.setCdtId(vehicle.getCdtId());
                        ureaVehicleBean.setUreaStatus(vehicle.getUreaStatus());
                        ureaVehicleBean.setVehicleState(vehicle.getVehicleStatus());
                        bundle.putSerializable(UreaVehicleBean.TAG, ureaVehicleBean);
                        // Urea status "on" goes straight to the test screen; any other value
                        // goes to the disclaimer first.
                        if (TextUtils.equals(vehicle.getUreaStatus(), "on")) {
                            navigateWithBundleForResult(UreaTestActivity.class, bundle, 1);
                        } else {
                            navigateWithBundleForResult(UreaDisclaimerActivity.class, bundle, 1);
                        }
                    }
                });
            }


        };
        recyclerview.setAdapter(vehicleAdapter);
    }

    private void loadVehicles() {
        String searchContent = searchRow.getEditContent();
        // An empty search box is passed to the presenter as null.
        searchContent = TextUtils.isEmpty(searchContent) ? null : searchContent;
        vehiclePresenter.search(searchContent);
    }

    @Override
    public void onEmptyChildClick(View emptyChild) {
        super.onEmptyChildClick(emptyChild);
        // Retry clicks on the empty or error layout reload with the current search text.
        loadVehicles();
    }

    @Override
    public void onErrorChildClick(View errorChild) {
        super.onErrorChildClick(errorChild);
        loadVehicles();
    }

    private void observeSearch() {
        searchSubject
                .debounce(500L, TimeUnit.MILLISECONDS)
                .switchMap(new Function<String, ObservableSource<? extends BaseResult<List<UserVehicleBean>>>>() {
                    @Override
                    public ObservableSource<? extends BaseResult<List<UserVehicleBean>>> apply(String s) throws Exception {
                        // An empty query yields nothing here; the cleared box is reloaded through
                        // loadVehicles instead.
                        if (TextUtils.isEmpty(s)) {
                            return Observable.<BaseResult<List<UserVehicleBean>>>empty();
                        }
                        // A failed request shows the error layout and is replaced by an empty
                        // stream, so nothing reaches the observer for that query.
                        return RetrofitClient.createService(UreaVehicleListApi.class).getUreaVehicleList(s).compose(RxSchedulers.<BaseResult<List<UserVehicleBean>>>composeSchedulers())
                                .doOnError(new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        statusLayout.showError();
                                    }
                                })
                                .onErrorResumeNext(Observable.<BaseResult<List<UserVehicleBean>>>empty());
                    }
                }).subscribe(new DataResultObserver<List<UserVehicleBean>>() {

            @Override
            protected void handleSubscribe(Disposable d) {
                searchDisposable = d;
            }

            @Override
            protected void handleData(List<UserVehicleBean> data) {
                // Unlike showVehicles, this path leaves the search row and loading state alone,
                // and an empty result shows the search-specific empty layout rather than the
                // general empty view.
                vehicleAdapter.setData(data);
                if (data.size() > 0) {
                    statusLayout.showContent();
                } else {
                    statusLayout.showCustomLayout(R.layout.search_data_empty_prompt_layout);
                }


            }

            @Override
            protected void handleError(String msg) {
                // Request errors are handled per search, so later searches keep working.
                statusLayout.showError();
            }


        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes RESULT_OK from the test or disclaimer screen up to this screen's caller and
        // closes.
        if (resultCode == Activity.RESULT_OK) {
            finishWithResult(Activity.RESULT_OK, null);
        }
    }

    private void stopRefreshing() {
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
    }

    @Override
    public void showVehicles(List<UserVehicleBean> data) {
        hideLoading();
        stopRefreshing();
        // With results the search row is shown; with none it is hidden only when the box is empty,
        // so a search that finds nothing keeps the row for editing the query.
        if (data != null && data.size() > 0) {
            statusLayout.showContent();
            showSearchRow();
            vehicleAdapter.setData(data);
        } else {
            statusLayout.showEmpty();
            if (TextUtils.isEmpty(searchRow.getEditContent())) {
                hideSearchRow();
            }
        }
    }

    private void showSearchRow() {
        if (searchRow.getVisibility() == View.GONE) {
            searchRow.setVisibility(View.VISIBLE);
        }
    }

    private void hideSearchRow() {
        if (searchRow.getVisibility() == View.VISIBLE) {
            searchRow.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Ends the search stream first, so a late debounce or response no longer reaches this
        // screen.
        disposeSearch();
        super.onDestroy();
    }

    private void disposeSearch() {
        // Null until the stream has subscribed; a stream already disposed is skipped.
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
    }
}
