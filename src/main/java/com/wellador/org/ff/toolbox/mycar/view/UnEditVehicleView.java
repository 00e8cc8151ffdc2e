/*
 * Receives one page of vehicles wrapped in BasePageListBean, or the error message when the request
 * fails.
 */
package com.wellador.org.ff.toolbox.mycar.view;

import com.wellador.org.ff.common.listener.ViewMarker;
import com.wellador.org.ff.http.bean.BasePageListBean;
import com.wellador.org.ff.toolbox.mycar.bean.UnEditVehicleBean;

/**
 * 功能描述： 不可编辑车辆列表
 * <p>
 */
public interface UnEditVehicleView extends ViewMarker{

    void showVehicles(BasePageListBean<UnEditVehicleBean> data);

    void showError(String message);

}
