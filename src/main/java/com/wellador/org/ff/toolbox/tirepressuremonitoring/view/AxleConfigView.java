/*
 * Contract a screen implements to show a list of axle configurations and a title; it also takes on
 * the network, empty-state and loading callbacks of the interfaces it extends.
 */
package com.wellador.org.ff.toolbox.tirepressuremonitoring.view;

import com.wellador.org.ff.base.module.BaseModule;
import com.wellador.org.ff.common.listener.EmptyView;
import com.wellador.org.ff.common.listener.LoadingView;
import com.wellador.org.ff.common.listener.NetworkView;
import com.wellador.org.ff.toolbox.tirepressuremonitoring.bean.AxleConfigListBean;

public interface AxleConfigView extends BaseModule, NetworkView, EmptyView, LoadingView {

    void showAxleConfigs(AxleConfigListBean axleConfigs);

    void showTitle(String title);
}
