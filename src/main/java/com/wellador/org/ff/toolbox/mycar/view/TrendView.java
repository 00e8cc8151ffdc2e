/*
 * Receives one signal data stream to draw as a trend and is told when loading ends, alongside
 * inherited network and empty-state callbacks.
 */
package com.wellador.org.ff.toolbox.mycar.view;

import com.wellador.org.ff.base.module.BaseModule;
import com.wellador.org.ff.common.listener.EmptyView;
import com.wellador.org.ff.common.listener.NetworkView;
import com.wellador.org.ff.toolbox.mycar.bean.VehicleSignalDataStreaBean;

public interface TrendView extends BaseModule, NetworkView, EmptyView {

    /**
     * 展示趋势数据
     * @param trend
     */
    void showTrend(VehicleSignalDataStreaBean trend);

    void hideLoading();
}
