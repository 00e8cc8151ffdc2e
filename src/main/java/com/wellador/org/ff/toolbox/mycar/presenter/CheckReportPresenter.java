/*
 * Drives a vehicle check report screen through one VehicleCheckService: it loads the report, saves
 * a remark, saves the pass status of one item and loads the result of one item. Each method
 * subscribes to the service's observable with a DataResultObserver and sends the outcome to
 * CheckReportView2 through runOnView. Every success and error path hides loading, but none of
 * these methods shows it, so the caller shows it before calling. The four requests run
 * independently, and no state is kept between them.
 */
package com.wellador.org.ff.toolbox.mycar.presenter;

import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.toolbox.mycar.bean.CheckItemResultBean;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleCheckReportDetailsBean;
import com.wellador.org.ff.toolbox.mycar.service.VehicleCheckService;
import com.wellador.org.ff.toolbox.mycar.view.CheckReportView2;

import io.reactivex.disposables.Disposable;

public class CheckReportPresenter extends BasePresenter<CheckReportView2> {
    VehicleCheckService checkReportRepository = new VehicleCheckService();

    /**
     * 加载车辆检查单
     */
    public void loadCheckReport(String id) {
        // Fetches the full report for the given id as a VehicleCheckReportDetailsBean. The reply's
        // category list decides whether the view gets the report or the empty state.
        checkReportRepository.getVehicleCheckReport(id)
                .subscribe(new DataResultObserver<VehicleCheckReportDetailsBean>() {
                    @Override
                    protected void handleData(final VehicleCheckReportDetailsBean report) {
                        runOnView(new ViewAction<CheckReportView2>() {
                            @Override
                            public void perform(CheckReportView2 view) {
                                view.hideLoading();
                                // A null report or a null category list shows the empty state. An
                                // empty category list still goes to showReportDetail.
                                if (report == null || report.getCategoryList() == null) {
                                    view.showEmpty("");
                                } else {
                                    view.hideEmpty();
                                    view.showReportDetail(report);
                                }
                            }
                        });
                    }

                    @Override
                    protected void handleSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    protected void handleError(final String exception) {
                        runOnView(new ViewAction<CheckReportView2>() {
                            @Override
                            public void perform(CheckReportView2 view) {
                                // On failure the empty state is shown with a blank text, and the
                                // error message is not passed to the view. The other three methods
                                // hand their message to a dedicated error callback instead.
                                view.showEmpty("");
                                view.hideLoading();
                            }
                        });
                    }
                });
    }

    /**
     * Sends the remark for report id to the service. The view learns of success only through
     * onSaveSuccess, and a failure goes to showRemarkError with its message.
     */
    public void saveCheckRemark(String id, String remark) {
        checkReportRepository.getCheckReportString(id, remark)
                .subscribe(new DataResultObserver<String>() {
                    @Override
                    protected void handleData(String s) {
                        handleRemarkSaved(s);
                    }

                    @Override
                    protected void handleSubscribe(Disposable d) {

                    }

                    // Called from handleData. The result parameter is not read, so any delivered
                    // reply counts as success, including an empty one.
                    protected void handleRemarkSaved(final String result) {
                        runOnView(new ViewAction<CheckReportView2>() {
                            @Override
                            public void perform(CheckReportView2 view) {
                                view.hideLoading();
                                view.onSaveSuccess();
                            }
                        });
                    }

                    @Override
                    protected void handleError(final String msg) {
                        runOnView(new ViewAction<CheckReportView2>() {
                            @Override
                            public void perform(CheckReportView2 view) {
                                view.hideLoading();
                                view.showRemarkError(msg);
                            }
                        });
                    }
                });
    }

    /**
     * Saves passStatus for item detailId within report id, passing the values to the service
     * without checking them. The view hears back only through onStatusSaved or showStatusError.
     */
    public void saveCheckResult(String id, String detailId, String passStatus) {
        checkReportRepository.getCheckReportStatus(id, detailId, passStatus)
                .subscribe(new DataResultObserver<String>() {
                    @Override
                    protected void handleSubscribe(Disposable d) {
                    }

                    @Override
                    protected void handleData(String s) {
                        handleStatusSaved(s);
                    }

                    // Like handleRemarkSaved, this ignores the returned text and treats any
                    // delivered reply as a saved status.
                    protected void handleStatusSaved(final String result) {
                        runOnView(new ViewAction<CheckReportView2>() {
                            @Override
                            public void perform(CheckReportView2 view) {
                                view.hideLoading();
                                view.onStatusSaved();
                            }
                        });
                    }

                    @Override
                    protected void handleError(final String msg) {
                        runOnView(new ViewAction<CheckReportView2>() {
                            @Override
                            public void perform(CheckReportView2 view) {
                                view.hideLoading();
                                view.showStatusError(msg);
                            }
                        });
                    }
                });
    }

    /**
     * Fetches the result of one check item, keyed by report id and item detailId. The bean goes to
     * showCheckItemResult as received, and a failure goes to showCheckItemError with its message.
     */
    public void loadCheckItemResult(String id, String detailId) {
        checkReportRepository.getCheckItemResult(id, detailId)
                .subscribe(new DataResultObserver<CheckItemResultBean>() {
                    @Override
                    protected void handleSubscribe(Disposable d) {
                    }

                    @Override
                    protected void handleData(final CheckItemResultBean checkItemResult) {
                        runOnView(new ViewAction<CheckReportView2>() {
                            @Override
                            public void perform(CheckReportView2 view) {
                                view.hideLoading();

                                view.showCheckItemResult(checkItemResult);
                            }
                        });
                    }

                    @Override
                    protected void handleError(final String msg) {
                        runOnView(new ViewAction<CheckReportView2>() {
                            @Override
                            public void perform(CheckReportView2 view) {
                                view.hideLoading();
                                view.showCheckItemError(msg);
                            }
                        });
                    }
                });
    }
}
