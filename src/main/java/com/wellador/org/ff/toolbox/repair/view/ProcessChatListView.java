/*
 * Same two members as ProcessChatDetailView: a MaintenanceProcessChatInfo result on success or a
 * message string on failure, over BaseModule.
 */
package com.wellador.org.ff.toolbox.repair.view;

import com.wellador.org.ff.base.module.BaseModule;
import com.wellador.org.ff.toolbox.repair.bean.MaintenanceProcessChatInfo;

public interface ProcessChatListView extends BaseModule {
	void showProcessChat(MaintenanceProcessChatInfo result);

	void showError(String message);

}
