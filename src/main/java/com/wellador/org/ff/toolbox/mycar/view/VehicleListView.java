/*
 * Extends the maintenance-vehicle callbacks with separate states for no vehicles to maintain, an
 * error toast and no contacts, plus its own error callbacks for contacts and vehicle types and a
 * hideLoading call.
 */
package com.wellador.org.ff.toolbox.mycar.view;

import com.wellador.org.ff.common.listener.EmptyView;
import com.wellador.org.ff.common.listener.LoadingView;
import com.wellador.org.ff.common.listener.NetworkView;
import com.wellador.org.ff.common.listener.ViewMarker;

/**
 * Combines the listed view interfaces and adds the states MaintenanceVehiclePresenter shows.
 */
public interface VehicleListView extends NetworkView, EmptyView, LoadingView, ViewMarker, MaintenanceView {

    void hideLoading();

    //没有需要保养的车辆
    void showNoVehicles();

    void showErrorToast(String msg);

    void showNoContacts(String msg);

    void showContactsError(String msg);

    void showVehicleTypesError(String msg);
}
