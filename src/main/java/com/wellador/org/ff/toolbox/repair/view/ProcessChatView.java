/*
 * Repeats the ProcessChatDetailView shape: one callback for a MaintenanceProcessChatInfo result,
 * one for an error message, over BaseModule.
 */
package com.wellador.org.ff.toolbox.repair.view;

import com.wellador.org.ff.base.module.BaseModule;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceProcessChatInfo;

public interface ProcessChatView extends BaseModule {
	void showProcessChat(MaintenanceProcessChatInfo result);

	void showError(String message);

}
