package com.wellador.org.ff.toolbox.mycar.view;

import com.wellador.org.ff.base.module.FullModule;
import com.wellador.org.ff.toolbox.mycar.bean.SeeMaintencePlanBean;

/**
 * 功能描述：保养计划
 * <p>
 */
public interface MaintainPlanView extends FullModule {

    /**
     * 展示保养计划
     *
     * @param seeMaintencePlanBean
     */
    void showMaintenancePlan(SeeMaintencePlanBean seeMaintencePlanBean);

    /**
     * 显示错误原因
     *
     * @param message
     */
    void showError(String message);

}
