/*
 * Loads a vehicle's driving items and, separately, today's data for selected signals, pushing
 * results to DrivingRecordsView through runOnView. loadSignalRedefine stores the vehicle id,
 * fetches the signal redefinitions and starts one stream request per matching signal, counting
 * them in pendingCount. Each stream reply or error lowers the count, and the collected signalList
 * is shown once it reaches zero. vehicleId is only set by loadSignalRedefine, so buildSignalParams
 * depends on that call having run first.
 */
package com.wellador.org.ff.toolbox.mycar.presenter;

import android.text.TextUtils;

import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.toolbox.mycar.bean.DrivingItemBean;
import com.wellador.org.ff.toolbox.mycar.bean.SignalRedefineBean;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleSignalDataStreaBean;
import com.wellador.org.ff.toolbox.mycar.service.SignalRepository;
import com.wellador.org.ff.toolbox.mycar.view.DrivingRecordsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * 车辆行驶数据展示
 */
public class DrivingDataPresenter extends BasePresenter<DrivingRecordsView> {

    private SignalRepository model;
    /**
     * Number of stream requests started and not yet answered; display of signalList waits for it
     * to return to zero.
     */
    private int pendingCount = 0;
    /**
     * Collects stream replies for the current redefine load; it is replaced by a new list on each
     * non-empty redefine result.
     */
    private List<VehicleSignalDataStreaBean> signalList = new ArrayList<>();
    private String vehicleId;

    public DrivingDataPresenter() {
        model = new SignalRepository();
    }

    /**
     * The subscription is handed to addDisposable. Success hides loading and the empty state, then
     * shows the items; an error hides loading and shows the message.
     */
    public void loadDrivingItems(String vehicleId) {
        model.loadDrivingItems(vehicleId)
                .subscribe(new DataResultObserver<List<DrivingItemBean>>() {
                    @Override
                    protected void handleData(final List<DrivingItemBean> items) {
                        runOnView(new ViewAction<DrivingRecordsView>() {
                            @Override
                            public void perform(DrivingRecordsView view) {
                                view.hideLoading();
                                view.hideEmpty();
                                view.showDrivingItems(items);
                            }
                        });
                    }

                    @Override
                    protected void handleSubscribe(io.reactivex.disposables.Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void handleError(final String errorMessage) {
                        runOnView(new ViewAction<DrivingRecordsView>() {
                            @Override
                            public void perform(DrivingRecordsView view) {
                                view.hideLoading();
                                view.showError(errorMessage);
                            }
                        });
                    }
                });
    }

    public void loadSignalRedefine(String vehicleId) {
        this.vehicleId = vehicleId;
        model.loadSignalRedefine()
                .subscribe(new DataResultObserver<SignalRedefineBean>() {
                    @Override
                    protected void handleData(SignalRedefineBean data) {
                        handleSignalRedefine(data);
                    }

                    @Override
                    protected void handleError(String errorMessage) {
                        // Resetting the counter on failure means the next redefine load starts
                        // counting from zero.
                        pendingCount = 0;
                        runOnView(new ViewAction<DrivingRecordsView>() {
                            @Override
                            public void perform(DrivingRecordsView view) {
                                view.hideLoading();
                            }
                        });
                    }

                    @Override
                    protected void handleSubscribe(io.reactivex.disposables.Disposable d) {
                    }
                });
    }
    /**
     * Only proceeds when the redefine list is non-empty; for a null or empty result no view method
     * is called here.
     */
    private void handleSignalRedefine(SignalRedefineBean redefineBean) {
        boolean succeed = redefineBean != null
                && redefineBean.getListSignalRedefine() != null
                && redefineBean.getListSignalRedefine().size() > 0;
        if(succeed){
            signalList = new ArrayList<>();
            for(SignalRedefineBean.ListSignalRedefineBean item : redefineBean.getListSignalRedefine()){
                // Only entries whose redefine name equals one of three fixed names start a stream
                // request; all others are skipped.
                if(TextUtils.equals(item.getRedefineName(), "车速") || TextUtils.equals(item.getRedefineName(), "发动机转速") || TextUtils.equals(item.getRedefineName(), "发动机温度")){
                    Map<String, String> params = buildSignalParams(item.getRedefineId());
                    loadSignalData(params);
                    // The count goes up once per started request. Example: two matches give 2; the
                    // first reply brings it to 1 and nothing is shown; the second brings it to 0
                    // and shows both.
                    pendingCount++;//动态增加
                }
            }
            // If no entry matched, pendingCount is still zero here, so the view is shown the empty
            // signalList at once.
            notifyIfDone();
        }
    }

    private void notifyIfDone() {
        // Shows only when the count is exactly zero, so intermediate replies add to signalList
        // without updating the view.
        if(pendingCount == 0) {
            runOnView(new ViewAction<DrivingRecordsView>() {
                @Override
                public void perform(DrivingRecordsView view) {
                    view.hideLoading();
                    view.hideEmpty();
                    view.showSignalData(signalList);
                }
            });
        }
    }
    private Map<String, String> buildSignalParams(String redefineId) {
        Map<String, String> params = new HashMap<>();
        params.put("vehicleId", vehicleId);
        params.put("redefineId", redefineId);
        // The window runs from midnight today to now in the default time zone, both as ISO-8601
        // strings from Joda's toString. Example: a call at 14:30 gives 00:00 to 14:30 of the same
        // day.
        params.put("startTime", DateTime.now().withTimeAtStartOfDay().toString());
        params.put("endTime", DateTime.now().toString());
        return params;
    }

    public void loadSignalData(Map<String, String> params) {
        model.loadSignalStream(params)
                .subscribe(new DataResultObserver<VehicleSignalDataStreaBean>() {
                    @Override
                    protected void handleData(final VehicleSignalDataStreaBean data) {
                        // Replies are appended in arrival order, not in the order the requests
                        // were started.
                        signalList.add(data);
                        pendingCount--;
                        notifyIfDone();
                    }

                    @Override
                    protected void handleSubscribe(io.reactivex.disposables.Disposable d) {
                    }

                    @Override
                    protected void handleError(String errorMessage) {
                        // A failed stream still counts as answered, so the remaining replies can
                        // be shown; the list then holds only the successful ones.
                        pendingCount--;
                        notifyIfDone();

                        // Loading is hidden on every stream error, even while other requests are
                        // still pending.
                        runOnView(new ViewAction<DrivingRecordsView>() {
                            @Override
                            public void perform(DrivingRecordsView view) {
                                view.hideLoading();
                            }
                        });
                    }
                });
    }

    }
