package com.wellador.org.ff.toolbox.mycar.view;

import com.wellador.org.ff.common.listener.ViewMarker;
import com.wellador.org.ff.toolbox.mycar.bean.MyVehicleDetailsBean;

/**
 * 功能描述：车辆 -- 车辆详情页面
 * <p>
 */

public interface VehicleDetailView extends ViewMarker {
    /**
     * Receives the urea mode of the vehicle's device; refresh is the flag the caller passed to
     * VehicleDetailsPresenter.refreshVehicle.
     */
    void showResult(String status, boolean refresh);

    void showError(String message);

    //尿素状态获取失败
    void showRefreshFailed();

    /**
     * Receives the loaded vehicle details; failures go to showError.
     */
    void showVehicleDetail(MyVehicleDetailsBean bean);
}
