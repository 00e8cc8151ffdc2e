/*
 * Contract for a list screen with three outcomes: a list of order summaries to display, an error
 * message, or an empty state.
 */
package com.wellador.org.ff.toolbox.maintainrecord.view;

import com.wellador.org.ff.base.module.FullModule;
import com.wellador.org.ff.toolbox.eventbehavior.bean.MaintenanceOrderSummaryBean;

import java.util.List;

public interface MaintenanceOrderSummaryView extends FullModule {

    void showOrderSummaries(List<MaintenanceOrderSummaryBean> orderSummaries);

    void showError(String message);

    void showEmpty();

}
