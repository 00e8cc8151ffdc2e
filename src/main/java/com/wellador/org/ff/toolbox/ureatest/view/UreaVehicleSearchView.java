/*
 * Lets the search presenter deliver either the found vehicles or a failure message to its screen.
 */
package com.wellador.org.ff.toolbox.ureatest.view;

import com.wellador.org.ff.common.listener.ViewMarker;
import com.wellador.org.ff.toolbox.mycar.bean.UserVehicleBean;

import java.util.List;

public interface UreaVehicleSearchView extends ViewMarker {

    void showVehicles(List<UserVehicleBean> vehicles);

    void onVehicleLoadFailed(String msg);
}
