package com.wellador.org.ff.toolbox.mycar.myvehicledetail.view;

import com.wellador.org.ff.base.module.FullModule;
import com.wellador.org.ff.contactperson.bean.ContactsBean;
import com.wellador.org.ff.toolbox.mycar.bean.OrgVehicleTypeListBean;
import com.wellador.org.ff.toolbox.mycar.bean.WarningVehiclesBean;

import java.util.List;

/**
 * 功能描述：车辆详情页
 * <p>
 */
public interface VehicleDetailView extends FullModule {

    /**
     * show vehicle type
     *
     * @param orgVehicleTypeList
     */
    void showVehicleTypes(List<OrgVehicleTypeListBean> orgVehicleTypeList);

    /**
     * show contacts
     *
     * @param contactsBeanList
     */
    void showContacts(List<ContactsBean> contactsBeanList);

    /**
     * show warning vehicles
     *
     * @param orgVehicleTypeList
     */
    void showWarningVehicles(List<WarningVehiclesBean> orgVehicleTypeList);

    /**
     * show error
     *
     * @param message
     */
    void showError(String message);

    /**
     * show empty
     */
    void showEmpty();

    /**
     * show message
     *
     * @param message
     */
    void showMessage(String message);

    /**
     * show warning
     *
     * @param message
     */
    void showWarning(String message);
}
