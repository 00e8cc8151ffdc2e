package com.wellador.org.ff.toolbox.mycar.view;

import com.wellador.org.ff.common.listener.ViewMarker;
import com.wellador.org.ff.toolbox.mycar.bean.MyVehicleDetailsBean;

/**
 * 功能描述：车辆 -- 车辆详情页面
 * <p>
 */

public interface VehicleDetailView extends ViewMarker {
    void showResult(String path, boolean isEquipment);
    void showError(String message);
    void onDeleted();
    /**
     * Receives the loaded vehicle details; failures go to showError.
     */
    void showVehicleDetail(MyVehicleDetailsBean bean);
}
