/*
 * Declares the single callback through which a MaintenanceProgramBean reaches its implementer,
 * beside FullModule's members.
 */
package com.wellador.org.ff.toolbox.repair.view;

import com.wellador.org.ff.base.module.FullModule;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceProgramBean;

public interface MaintenanceProgramView extends FullModule {
	void showMaintenanceProgram(MaintenanceProgramBean bean);
}
