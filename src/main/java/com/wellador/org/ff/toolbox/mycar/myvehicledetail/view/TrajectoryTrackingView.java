package com.wellador.org.ff.toolbox.mycar.myvehicledetail.view;

import com.wellador.org.ff.base.module.FullModule;
import com.wellador.org.ff.toolbox.mycar.myvehicledetail.bean.TrajectoryTrackingBean;

/**
 * 功能描述：行车轨迹-实时跟踪
 * <p>
 */
public interface TrajectoryTrackingView extends FullModule {

    /**
     * 展示行车轨迹-实时跟踪函数
     *
     * @param trajectoryTrackingBean
     */
    void showTrajectory(TrajectoryTrackingBean trajectoryTrackingBean);

    /**
     * 展示失败
     *
     * @param message
     */
    void showError(String message);

}
