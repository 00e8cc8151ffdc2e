/*
 * Receives a vehicle's GPS entries as a list, or the error message when loading them fails.
 */
package com.wellador.org.ff.toolbox.mycar.view;

import com.wellador.org.ff.base.module.FullModule;
import com.wellador.org.ff.toolbox.mycar.bean.MyVehicleGpsListBean;

import java.util.List;

public interface MyVehicleView extends FullModule {

    /**
     * 展示Gps
     */
    void showGpsList(List<MyVehicleGpsListBean> gpsList);

    /**
     * 展示Gps失败
     */
    void showError(String message);

}
