/*
 * Defines what a statistics detail screen offers its presenter. Most calls push data in: the
 * statistics result, the dimension options, and the contact, brand and simple vehicle lists.
 * getQueryParams works the other way: the presenter reads the current query from the view as a
 * key/value map.
 */
package com.wellador.org.ff.toolbox.statisticanalysis.view;

import com.wellador.org.ff.base.module.FullModule;
import com.wellador.org.ff.common.listener.LoadingView;
import com.wellador.org.ff.contactperson.bean.ContactsBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.BrandBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.SimpleVehicleBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.StatisticsBean;
import com.wellador.org.ff.toolbox.statisticanalysis.bean.StatisticsDimensionsBean;

import java.util.List;
import java.util.Map;

public interface StatisticsDetailView extends FullModule, LoadingView {
    void showStatistics(StatisticsBean data);

    void showDimensions(StatisticsDimensionsBean dimensions);

    void showContacts(List<ContactsBean> dataList);

    void showBrands(List<BrandBean> dataList);

    void showSimpleVehicles(List<SimpleVehicleBean> dataList);

    Map<String, Object> getQueryParams();
}
