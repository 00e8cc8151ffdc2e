/*
 * Implementers get either a list of MaintenanceManagementBean items or an error string through
 * these callbacks, in addition to what FullModule and LoadingView require.
 */
package com.wellador.org.ff.toolbox.repair.view;

import com.wellador.org.ff.base.module.FullModule;
import com.wellador.org.ff.common.listener.LoadingView;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceManagementBean;

import java.util.List;

public interface MaintenanceListView extends FullModule, LoadingView {

	void showMaintenanceList(List<MaintenanceManagementBean> maintenanceManagementBeanList);

	void showError(String m);

}
