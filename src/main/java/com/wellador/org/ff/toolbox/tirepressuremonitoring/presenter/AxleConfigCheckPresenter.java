/*
 * Loads the axle configuration for the given vin and chooses which view calls to make from it. On
 * success it looks through the structured entries for a tire with a sensor code or a bond flag,
 * and failing that checks whether the scattered list is non-empty; either counts as having a
 * configuration. The response and any error reach the view only through runOnView, and hideEmpty
 * is called first on both paths.
 */
package com.wellador.org.ff.toolbox.tirepressuremonitoring.presenter;

import android.text.TextUtils;

import com.wellador.org.ff.base.presenter.BasePresenter;
import com.wellador.org.ff.http.DataResultObserver;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.model.AxleConfigApi;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.bean.AxleConfigListBean;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.bean.StructuredBean;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.bean.TireListBean;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.view.AxleConfigView;

import io.reactivex.disposables.Disposable;

public class AxleConfigCheckPresenter extends BasePresenter<AxleConfigView> {
    /**
     * Created once in the constructor and reused for every load.
     */
    private AxleConfigApi api;

    public AxleConfigCheckPresenter() {
        api = new AxleConfigApi();
    }

    public void loadAxleConfig(String vin) {
        api.fetchAxleConfig(vin).subscribe(new DataResultObserver<AxleConfigListBean>() {
            @Override
            protected void handleData(AxleConfigListBean listBean) {
                runOnView(new ViewAction<AxleConfigView>() {
                    @Override
                    public void perform(AxleConfigView view) {
                        view.hideEmpty();
                        // Stays false for a null response, so a null listBean takes the
                        // showLoading branch below.
                        boolean hasConfig = false;
                        if (listBean != null) {
                            boolean hasBondedTire = false;
                            // A null or empty structured list skips the scan and leaves
                            // hasBondedTire false.
                            if (listBean.getStructured() != null && listBean.getStructured().size() > 0) {
                                for (StructuredBean structured : listBean.getStructured()) {
                                    if (structured != null && structured.getTireList() != null) {
                                        for (TireListBean tire : structured.getTireList()) {
                                            // Example: a tire with an empty sensorCode but
                                            // bondStatus true counts, while one with a null
                                            // sensorCode and bondStatus false does not, since
                                            // TextUtils.isEmpty treats null as empty.
                                            if (!TextUtils.isEmpty(tire.getSensorCode()) || tire.isBondStatus()) {
                                                hasBondedTire = true;
                                                break;
                                            }
                                        }
                                        // The inner break leaves only the tire loop, so this
                                        // second break stops the outer scan at the first bonded
                                        // tire.
                                        if (hasBondedTire) {
                                            break;
                                        }
                                    }
                                }
                            }
                            // The scattered list is consulted only when no bonded tire was found,
                            // because a bonded tire alone is enough.
                            if (!hasBondedTire) {
                                if (listBean.getScattered() != null && listBean.getScattered().size() > 0) {
                                    hasConfig = true;
                                }
                            } else {
                                hasConfig = true;
                            }
                        }
                        // 没有已绑定的轮胎，也没有散装配置
                        if (!hasConfig) {
                            // With no configuration the view gets showLoading, and showAxleConfigs
                            // is not called.
                            view.showLoading();
                        } else {
                            // showRetry runs before showAxleConfigs, and the whole response is
                            // passed on, including any null or empty list inside it.
                            view.showRetry();
                            view.showAxleConfigs(listBean);
                        }
                    }
                });
            }

            @Override
            protected void handleError(String message) {
                runOnView(new ViewAction<AxleConfigView>() {
                    @Override
                    public void perform(AxleConfigView view) {
                        view.hideEmpty();
                        // The error view gets an empty string, and the observer's message goes to
                        // showTitle instead.
                        view.showErrorMessage("");
                        view.showTitle(message);
                    }
                });
            }

            @Override
            protected void handleSubscribe(Disposable d) {

            }
        });
    }
}
