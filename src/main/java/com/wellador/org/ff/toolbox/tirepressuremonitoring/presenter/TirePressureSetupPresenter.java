/*
 * Issues four kinds of tire pressure requests through one TirePressureApi: the axle configuration
 * by vin, and three calls keyed by a string map that fetch a structured entry, return a plain
 * string, or query a structured status. Each success path calls hideEmpty and then one display
 * call, and each error path calls hideEmpty and then routes the message to a different view method
 * per request. Only loadAxleConfig passes its Disposable to addDisposable.
 */
package com.wellador.org.ff.toolbox.tirepressuremonitoring.presenter;

import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.model.TirePressureApi;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.bean.AxleConfigListBean;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.bean.StructuredBean;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.view.TirePressureView;

import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * Presenter for tire pressure setup; each load method issues one request and reports the outcome
 * to the attached view through runOnView.
 */
public class TirePressureSetupPresenter extends BasePresenter<TirePressureView> {
    /**
     * Package-private and set once in the constructor; every load method goes through this one
     * instance.
     */
    TirePressureApi api;

    public TirePressureSetupPresenter() {
        api = new TirePressureApi();
    }

    public void loadAxleConfig(String vin) {
        api.fetchAxleConfig(vin).subscribe(new DataResultObserver<AxleConfigListBean>() {
            @Override
            protected void handleData(AxleConfigListBean response) {
                // Calls are routed through runOnView rather than touching a view directly, so
                // the callback runs against whatever view is attached when the response arrives.
                runOnView(new ViewAction<TirePressureView>() {
                    @Override
                    public void perform(TirePressureView view) {
                        view.hideEmpty();
                        // showRetry comes before the list, the same order AxleConfigCheckPresenter
                        // uses.
                        view.showRetry();
                        // Only the structured list reaches the view; the signal and scattered list
                        // in the same response are not used here.
                        view.showTirePressureList(response.getStructured());
                    }
                });
            }

            @Override
            protected void handleError(String message) {
                runOnView(new ViewAction<TirePressureView>() {
                    @Override
                    public void perform(TirePressureView view) {
                        view.hideEmpty();
                        // Errors here go to showTitle, while the other loads use showTip,
                        // showWarning or showButtonText.
                        view.showTitle(message);
                    }
                });
            }

            @Override
            protected void handleSubscribe(Disposable d) {
                // Registers this subscription with addDisposable, the only load in this class that
                // does so.
                addDisposable(d);
            }
        });
    }

    /**
     * The map goes to the api unchanged; its keys and values are not checked here.
     */
    public void loadStructuredConfig(Map<String, String> map) {
        api.fetchStructuredByParams(map).subscribe(new DataResultObserver<StructuredBean>() {
            @Override
            protected void handleData(StructuredBean response) {
                runOnView(new ViewAction<TirePressureView>() {
                    @Override
                    public void perform(TirePressureView view) {
                        view.hideEmpty();
                        // The fetched entry is not kept in the presenter; it goes straight to
                        // showTirePressure.
                        view.showTirePressure(response);
                    }
                });
            }

            @Override
            protected void handleError(String message) {
                runOnView(new ViewAction<TirePressureView>() {
                    @Override
                    public void perform(TirePressureView view) {
                        view.hideEmpty();
                        // Failure is reported through showTip rather than a title.
                        view.showTip(message);
                    }
                });
            }

            @Override
            protected void handleSubscribe(Disposable d) {

            }
        });
    }

    /**
     * Success yields a plain String whose content is not read; it only triggers the progress
     * display.
     */
    public void loadScatteredConfig(Map<String, String> map) {
        api.fetchStringResult(map).subscribe(new DataResultObserver<String>() {
            @Override
            protected void handleData(String response) {
                handleStatus(response);
            }

            // Not an override but a helper of this anonymous observer, called only from
            // handleData, and its status argument is not read.
            protected void handleStatus(String status) {
                runOnView(new ViewAction<TirePressureView>() {
                    @Override
                    public void perform(TirePressureView view) {
                        view.hideEmpty();
                        // The matching hideProgress call is in the success path of
                        // loadStructuredStatus.
                        view.showProgress();
                    }
                });
            }

            @Override
            protected void handleError(String message) {
                runOnView(new ViewAction<TirePressureView>() {
                    @Override
                    public void perform(TirePressureView view) {
                        view.hideEmpty();
                        // Failure is reported through showWarning.
                        view.showWarning(message);
                    }
                });
            }

            @Override
            protected void handleSubscribe(Disposable d) {

            }
        });
    }

    /**
     * Like loadStructuredConfig this yields a StructuredBean, but through fetchStructuredByQuery
     * and without showing it.
     */
    public void loadStructuredStatus(Map<String, String> map) {
        api.fetchStructuredByQuery(map).subscribe(new DataResultObserver<StructuredBean>() {
            @Override
            protected void handleData(StructuredBean response) {
                runOnView(new ViewAction<TirePressureView>() {
                    @Override
                    public void perform(TirePressureView view) {
                        view.hideEmpty();
                        // The returned entry is not read; success only clears the empty state and
                        // hides progress.
                        view.hideProgress();
                    }
                });
            }

            @Override
            protected void handleError(String message) {
                runOnView(new ViewAction<TirePressureView>() {
                    @Override
                    public void perform(TirePressureView view) {
                        view.hideEmpty();
                        // The message becomes button text; hideProgress is called only on the
                        // success path of this load.
                        view.showButtonText(message);
                    }
                });
            }

            @Override
            protected void handleSubscribe(Disposable d) {

            }
        });
    }
}
