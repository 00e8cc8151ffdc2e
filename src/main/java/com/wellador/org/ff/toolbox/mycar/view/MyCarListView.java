/*
 * Drives the vehicle list screen. Besides the inherited vehicle-type and contact callbacks, it
 * receives paged vehicle lists, separate empty states for the whole list and for filtered results,
 * load-more states, and the unclaimed count, and it supplies a status filter.
 */
package com.wellador.org.ff.toolbox.mycar.view;

import com.wellador.org.ff.http.bean.BasePageListBean;
import com.wellador.org.ff.toolbox.mycar.bean.UserVehicleBean;

/**
 * 功能描述：车辆列表界面
 * <p>
 */
public interface MyCarListView extends EquipmentTypeListener, ContactsView {

    void hideLoading();

    //展示错误信息
    void showError(String message);

    //显示重新加载
    void showRetryView();

    void showContent();

    //展示用户车辆列表信息
    void updateUserVehicles(BasePageListBean<UserVehicleBean> data);

    //展示筛选后的车辆列表
    void displaySearchResults(BasePageListBean<UserVehicleBean> data);

    //显示车辆列表为空
    void showEmptyVehicles();

    //显示筛选结果为空
    void showFilteredEmpty();

    //显示加载完毕
    void showLoadMoreFinished();

    //显示加载更多
    void showLoadMore();

    //车辆状态筛选（启动页面时带入）
    String getVehicleStatus();

    //展示未认领车辆数
    void showUnEditCount(int count);

    void showUnEditCountError(String message);
}
