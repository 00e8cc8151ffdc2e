/*
 * Gathers the callbacks for choosing a vehicle: a paged list of user vehicles, brand and series
 * names, OrgVehicleTypeListBean types and contacts, plus message and error strings, beside
 * BaseModule, NetworkView and EmptyView.
 */
package com.wellador.org.ff.toolbox.repair.view;

import com.wellador.org.ff.base.module.BaseModule;
import com.wellador.org.ff.common.listener.EmptyView;
import com.wellador.org.ff.common.listener.NetworkView;
import com.wellador.org.ff.contactperson.bean.ContactsBean;
import com.wellador.org.ff.http.bean.BasePageListBean;
import com.wellador.org.ff.toolbox.mycar.bean.OrgVehicleTypeListBean;
import com.wellador.org.ff.toolbox.mycar.bean.UserVehicleBean;

import java.util.List;

public interface VehicleSelectView extends BaseModule, NetworkView, EmptyView {

	void showUserVehicles(BasePageListBean<UserVehicleBean> beans);

	void showVehicleInfo(String brandName, String seriesName);

	void showVehicleTypes(List<OrgVehicleTypeListBean> data);

	void showContacts(List<ContactsBean> userList);

	/**
	 * Contact loading reports failure through this separate callback rather than the general
	 * showError.
	 */
	void showContactsError(String m);

	void showError(String m);

	void showMessage(String m);
}
