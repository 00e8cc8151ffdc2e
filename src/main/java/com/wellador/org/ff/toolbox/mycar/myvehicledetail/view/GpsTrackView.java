package com.wellador.org.ff.toolbox.mycar.myvehicledetail.view;

import com.wellador.org.ff.base.module.BaseModule;
import com.wellador.org.ff.toolbox.mycar.bean.MyVehicleGpsListBean;

import java.util.List;

/**
 * 功能描述：Gps
 * <p>
 */
public interface GpsTrackView extends BaseModule {

    /**
     * 展示Gps功能
     */
    void showGpsList(List<MyVehicleGpsListBean> gpsList);

    /**
     * 网络请求失败
     */
    void showError(String message);
}
