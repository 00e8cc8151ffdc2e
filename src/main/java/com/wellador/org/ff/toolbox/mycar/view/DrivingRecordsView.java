/*
 * Receives real-time signal data and dispatch records as two separate lists, an error message, and
 * a call ending the loading state; network and empty states come from the extended interfaces.
 */
package com.wellador.org.ff.toolbox.mycar.view;

import com.wellador.org.ff.base.module.BaseModule;
import com.wellador.org.ff.common.listener.EmptyView;
import com.wellador.org.ff.common.listener.NetworkView;
import com.wellador.org.ff.toolbox.mycar.bean.DrivingItemBean;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleSignalDataStreaBean;

import java.util.List;

public interface DrivingRecordsView extends BaseModule, NetworkView, EmptyView {

    /**
     * 展示实时数据列表
     * @param dataStrea
     */
    void showSignalData(List<VehicleSignalDataStreaBean> dataStrea);

    /**
     * 展示发车记录列表
     * @param drivingItems
     */
    void showDrivingItems(List<DrivingItemBean> drivingItems);

    /**
     * 展示失败
     */
    void showError(String msg);

    void hideLoading();
}
