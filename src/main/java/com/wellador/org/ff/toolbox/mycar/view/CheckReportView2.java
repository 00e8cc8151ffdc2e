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
     * Report details and per-item results arrive through separate callbacks. onStatusSaved and
     * onSaveSuccess are called once the matching save has completed; each failure has its own
     * callback.
     */
    void showReportDetail(VehicleCheckReportDetailsBean vehicleCheckReportDetailsBean);

    void showCheckItemResult(CheckItemResultBean checkItemResultBean);

    void showCheckItemError(String message);

    //检查项状态已保存
    void onStatusSaved();

    void showStatusError(String message);

    //备注已保存，报告提交完成
    void onSaveSuccess();

    void showRemarkError(String message);

    void hideLoading();

}
