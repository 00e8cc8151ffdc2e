/*
 * Receives the details of one past check report or an error message, and is told when loading
 * ends; network and empty states come from the extended interfaces.
 */
package com.wellador.org.ff.toolbox.mycar.view;

import com.wellador.org.ff.base.module.BaseModule;
import com.wellador.org.ff.common.listener.EmptyView;
import com.wellador.org.ff.common.listener.NetworkView;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleCheckReportDetailsBean;

/**
 * 历史日常检查 -- 检查详情界面
 */

public interface VehicleCheckReportDetailView extends BaseModule, NetworkView, EmptyView {

    void showReportDetail(VehicleCheckReportDetailsBean vehicleCheckReportDetailsBean);

    void showError(String message);

    void hideLoading();
}
