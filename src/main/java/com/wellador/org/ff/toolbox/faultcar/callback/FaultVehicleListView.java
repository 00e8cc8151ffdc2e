/*
 * Callbacks that hand a view either a list of FaultVehicleBean items or an error message.
 */
package com.wellador.org.ff.toolbox.faultcar.callback;

import com.wellador.org.ff.toolbox.faultcar.bean.FaultVehicleBean;

import java.util.List;

public interface FaultVehicleListView {

   //显示车辆信息
    void showVehicles(List<FaultVehicleBean> beans);

    //显示错误
    void showError(String mag);
}
