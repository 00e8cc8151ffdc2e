/*
 * Wraps only a list of PointsBean, which stays null unless it is set by reflection.
 */
package com.wellador.org.ff.toolbox.mycar.myvehicledetail.bean;

import java.util.List;

/**
 * 轨迹点列表
 */
public class TrackPointListBean {
    private List<PointsBean> points;

    public List<PointsBean> getPoints() {
        return points;
    }
}
