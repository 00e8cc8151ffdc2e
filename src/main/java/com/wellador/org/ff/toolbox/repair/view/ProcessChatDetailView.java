/*
 * Two callbacks on top of BaseModule: one delivers a MaintenanceProcessChatInfo result, the other
 * an error message string.
 */
package com.wellador.org.ff.toolbox.repair.view;

import com.wellador.org.ff.base.module.BaseModule;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceProcessChatInfo;

public interface ProcessChatDetailView extends BaseModule {
	void showProcessChat(MaintenanceProcessChatInfo result);

	void showError(String message);

}
