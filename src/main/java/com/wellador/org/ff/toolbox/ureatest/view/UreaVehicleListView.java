/*
 * Declares the display calls that UreaVehicleListPresenter makes for results, empty states, retry
 * and loading; the other calls it makes, such as showMessage and the load-more footer calls, are
 * inherited from the two parent interfaces.
 */
package com.wellador.org.ff.toolbox.ureatest.view;

import com.wellador.org.ff.common.recyclerviewfoot.LoadMoreView;
import com.wellador.org.ff.http.bean.BasePageListBean;
import com.wellador.org.ff.toolbox.mycar.bean.UserVehicleBean;
import com.wellador.org.ff.toolbox.mycar.view.VehicleListView;

public interface UreaVehicleListView extends LoadMoreView, VehicleListView {

    void showVehicleList(BasePageListBean<UserVehicleBean> value);

    void showQueryResult(BasePageListBean<UserVehicleBean> value);

    /**
     * Called for an empty search result, while showEmpty is called for an empty plain list.
     */
    void createStatusLayout();

    void initTitleHolder();

    void showRetry();

    void hideLoading();

    void showEmpty();
}
