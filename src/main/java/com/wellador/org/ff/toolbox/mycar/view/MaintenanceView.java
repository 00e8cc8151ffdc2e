package com.wellador.org.ff.toolbox.mycar.view;

import com.wellador.org.ff.contactperson.bean.ContactsBean;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintenanceVehiclesListBean;
import com.wellador.org.ff.toolbox.mycar.bean.OrgVehicleTypeListBean;

import java.util.List;

/**
 * 展示需要保养车辆信息
 */
public interface MaintenanceView {

    //展示需要保养车辆信息
    void showMaintenanceVehicles(List<MaintenanceVehiclesListBean> maintenanceVehiclesListBeans);

    //展示车主联系人列表
    void showContacts(List<ContactsBean> contactsBeanList);

    //展示车辆类型列表
    void showVehicleTypes(List<OrgVehicleTypeListBean> orgVehicleTypeLists);

    //展示错误信息
    void showError(String message);

    //展示提示信息
    void showMessage(String message);

    //展示警告信息
    void showWarning(String message);

}
