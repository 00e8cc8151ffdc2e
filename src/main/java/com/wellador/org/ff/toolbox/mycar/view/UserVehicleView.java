/*
 * Receives one page of the user's vehicles wrapped in BasePageListBean, or the error message when
 * loading fails.
 */
package com.wellador.org.ff.toolbox.mycar.view;

import com.wellador.org.ff.common.listener.ViewMarker;
import com.wellador.org.ff.http.bean.BasePageListBean;
import com.wellador.org.ff.toolbox.mycar.bean.UserVehicleBean;

/**
 * 功能描述：用户车辆列表接口数据
 * <p>
 */
public interface UserVehicleView extends ViewMarker{

    void showUserVehicles(BasePageListBean<UserVehicleBean> data);

    void showUserVehiclesError(String message);

}
