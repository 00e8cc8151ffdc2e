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
     * 组织架构加载完成
     */
    void onOrgsLoaded(List<ContactsBean> orgs);

    /**
     * 组织架构加载失败
     */
    void onOrgsLoadFailed(String error);

    /**
     * 车型加载完成
     */
    void onVehicleTypesLoaded(List<OrgVehicleTypeListBean> types);

    /**
     * 车型加载失败
     */
    void onVehicleTypesLoadFailed(String error);

    /**
     * 预警车辆加载完成
     */
    void onWarningVehiclesLoaded(List<WarningVehiclesBean> vehicles);

    /**
     * 预警车辆加载失败
     */
    void onWarningVehiclesLoadFailed(String message);

    /**
     * 重试
     */
    void onRetry();
}
