/*
 * Defines what a statistics chart screen offers its presenter. The presenter pushes in the
 * dimension options, then either the three chart data sets together or an error text. Loading
 * state comes through the inherited LoadingView.
 */
package com.wellador.org.ff.toolbox.statisticanalysis.view;

import com.wellador.org.ff.base.module.FullModule;
import com.wellador.org.ff.common.listener.LoadingView;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.DrivenDistanceBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.FuelConsumptionBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.StatisticsDimensionsBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.WorkDurationBean;

import java.util.List;

/**
 * 统计分析
 */

public interface StatisticsChartView extends FullModule, LoadingView {
    void showDimensions(StatisticsDimensionsBean dimensions);

    /**
     * The three lists always arrive in one call and in this order: distance, fuel consumption,
     * work duration.
     */
    void showCharts(List<DrivenDistanceBean> dataList1, List<FuelConsumptionBean> dataList2, List<WorkDurationBean> dataList3);

    void showError(String message);

}
