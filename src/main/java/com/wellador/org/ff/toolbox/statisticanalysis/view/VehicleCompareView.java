/*
 * Defines a vehicle comparison screen: the presenter pushes either the selected vehicles or an
 * error text.
 */
package com.wellador.org.ff.toolbox.statisticanalysis.view;

import com.wellador.org.ff.base.module.FullModule;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.SelectedCompariVehicleBean;

import java.util.List;

/**
 * 车辆对比
 */

public interface VehicleCompareView extends FullModule {

    void showVehicles(List<SelectedCompariVehicleBean> dataList);

    void showError(String message);
}
