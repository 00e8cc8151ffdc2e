/*
 * Receives the list of past check records or an error message, and is asked to show loading with a
 * message or to hide it; network and empty states are inherited.
 */
package com.wellador.org.ff.toolbox.mycar.view;

import com.wellador.org.ff.base.module.BaseModule;
import com.wellador.org.ff.common.listener.EmptyView;
import com.wellador.org.ff.common.listener.NetworkView;
import com.wellador.org.ff.toolbox.mycar.bean.ListRoutineCheckRecordsBean;

import java.util.List;

/**
 * 日常检查 -- 历史检查报告界面
 */

public interface CheckReportView extends BaseModule, NetworkView, EmptyView {

    void showRecords(List<ListRoutineCheckRecordsBean> listRoutineCheckRecordsBeans);

    void showError(String message);

    void showLoading(String message);

    void hideLoading();
}
