/*
 * Merges the network, empty, loading, marker and FaultVehicleListView contracts, then adds
 * showVehicleList and createStatusLayout. An implementer therefore receives vehicle lists through
 * both showVehicles and showVehicleList.
 */
package com.wellador.org.ff.toolbox.faultcar.callback;

import com.wellador.org.ff.common.listener.EmptyView;
import com.wellador.org.ff.common.listener.LoadingView;
import com.wellador.org.ff.common.listener.NetworkView;
import com.wellador.org.ff.common.listener.ViewMarker;
import com.wellador.org.ff.toolbox.faultcar.bean.FaultVehicleBean;

import java.util.List;

public interface FaultVehicleView extends NetworkView,EmptyView,LoadingView,ViewMarker,FaultVehicleListView {

    //展示故障车列表
    void showVehicleList(List<FaultVehicleBean> data);

    void createStatusLayout();

}
