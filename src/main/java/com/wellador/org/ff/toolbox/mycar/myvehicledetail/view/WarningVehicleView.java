package com.wellador.org.ff.toolbox.mycar.myvehicledetail.view;

import com.wellador.org.ff.base.module.FullModule;
import com.wellador.org.ff.toolbox.mycar.bean.WarningVehiclesBean;

/**
 * 功能描述：告警车辆
 * <p>
 */
public interface WarningVehicleView extends FullModule {

    /**
     * 显示告警车辆
     *
     * @param warningVehiclesBean
     */
    void showWarningVehicles(WarningVehiclesBean warningVehiclesBean);

    /**
     * 显示错误信息
     *
     * @param message
     */
    void showError(String message);

}
