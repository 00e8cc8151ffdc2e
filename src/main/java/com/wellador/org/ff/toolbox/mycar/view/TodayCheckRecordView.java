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
     * Receives today's check record. showResult passes the new record id (or the error text)
     * together with a flag saying whether starting the check succeeded.
     */
    void showTodayCheckRecord(TodayCheckRecordBean todayCheckRecordBean);

    void showResult(String result, boolean success);

    void showLoading(String message);

    void hideLoading();

    void showError(String message);
}
