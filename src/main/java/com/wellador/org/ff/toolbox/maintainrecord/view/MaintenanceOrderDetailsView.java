/*
 * Contract for a screen with two outcomes: it displays one MaintenanceOrderDetailsBean or shows an
 * error message string.
 */
package com.wellador.org.ff.toolbox.maintainrecord.view;

import com.wellador.org.ff.base.module.FullModule;
import com.wellador.org.ff.toolbox.eventbehavior.bean.MaintenanceOrderDetailsBean;

public interface MaintenanceOrderDetailsView extends FullModule {
    void showOrderDetails(MaintenanceOrderDetailsBean orderDetailsBean);
    void showError(String message);
}
