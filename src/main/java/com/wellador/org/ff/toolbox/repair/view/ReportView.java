/*
 * Delivers either a MaintenanceReportBean or an error message to its implementer, in addition to
 * FullModule's members.
 */
package com.wellador.org.ff.toolbox.repair.view;

import com.wellador.org.ff.base.module.FullModule;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceReportBean;

public interface ReportView extends FullModule {
	void showMaintenanceReport(MaintenanceReportBean bean);

	void showError(String m);
}
