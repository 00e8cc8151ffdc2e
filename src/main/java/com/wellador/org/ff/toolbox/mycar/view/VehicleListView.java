package com.wellador.org.ff.toolbox.mycar.view;

import com.wellador.org.ff.common.listener.EmptyView;
import com.wellador.org.ff.common.listener.LoadingView;
import com.wellador.org.ff.common.listener.NetworkView;
import com.wellador.org.ff.common.listener.ViewMarker;

/**
 * Declares no methods of its own and only combines the listed view interfaces.
 */
public interface VehicleListView extends NetworkView, EmptyView, LoadingView, ViewMarker, MaintenanceView {
}
