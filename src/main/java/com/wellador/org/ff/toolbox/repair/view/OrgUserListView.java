/*
 * Implementers receive either a list of OrgUserListBean items or an error message through these
 * two callbacks, on top of FullModule.
 */
package com.wellador.org.ff.toolbox.repair.view;

import com.wellador.org.ff.base.module.FullModule;
import com.wellador.org.ff.contactperson.bean.OrgUserListBean;

import java.util.List;

public interface OrgUserListView extends FullModule {
	void showOrgUsers(List<OrgUserListBean> beans);

	void showError(String m);
}
