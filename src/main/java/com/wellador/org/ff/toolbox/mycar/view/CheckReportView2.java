package com.wellador.org.ff.toolbox.mycar.view;

import com.wellador.org.ff.base.module.BaseModule;
import com.wellador.org.ff.common.listener.EmptyView;
import com.wellador.org.ff.common.listener.NetworkView;
import com.wellador.org.ff.toolbox.mycar.bean.CheckItemResultBean;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleCheckReportDetailsBean;

/**
 * 功能描述：检查报告详情与检查项结果
 * <p>
 */

public interface CheckReportView2 extends BaseModule, NetworkView, EmptyView {

    /**
     * Report details and per-item results arrive through separate callbacks. onSaveSuccess is
     * called once a save has completed, and failures go to showError.
     */
    void showReportDetail(VehicleCheckReportDetailsBean vehicleCheckReportDetailsBean);

    void showCheckItemResult(CheckItemResultBean checkItemResultBean);

    void showError(String message);

    void showMessage(String message);

    void showWarning(String message);

    void showEmpty();

    void onSaveSuccess();
}
