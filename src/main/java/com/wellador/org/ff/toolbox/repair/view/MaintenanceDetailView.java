/*
 * Declares the single callback that hands a MaintenanceDetailBean to its implementer, beside
 * FullModule's members.
 */
package com.wellador.org.ff.toolbox.repair.view;

import com.wellador.org.ff.base.module.FullModule;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceDetailBean;

public interface MaintenanceDetailView extends FullModule {
	void showMaintenanceDetail(MaintenanceDetailBean bean);
}
