/*
 * Receives the organization's vehicle types as a list, or the error message when fetching them
 * fails.
 */
package com.wellador.org.ff.toolbox.mycar.view;

import com.wellador.org.ff.common.listener.ViewMarker;
import com.wellador.org.ff.toolbox.mycar.bean.OrgVehicleTypeListBean;

import java.util.List;

public interface EquipmentTypeListener extends ViewMarker {
    void showVehicleTypes(List<OrgVehicleTypeListBean> orgVehicleTypeLists);

    void showVehicleTypesError(String message);
}
