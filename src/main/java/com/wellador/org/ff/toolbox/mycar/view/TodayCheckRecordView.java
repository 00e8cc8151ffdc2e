package com.wellador.org.ff.toolbox.mycar.view;

import com.wellador.org.ff.base.module.BaseModule;
import com.wellador.org.ff.common.listener.EmptyView;
import com.wellador.org.ff.common.listener.NetworkView;
import com.wellador.org.ff.toolbox.mycar.bean.TodayCheckRecordBean;

/**
 * 日常检查 -- 今日检查记录
 */

public interface TodayCheckRecordView extends BaseModule, NetworkView, EmptyView {

    /**
     * Receives today's check record. showResult passes a path together with a flag saying whether
     * it concerns equipment.
     */
    void showTodayCheckRecord(TodayCheckRecordBean todayCheckRecordBean);

    void showResult(String path, boolean isEquipment);
}
