package com.wellador.org.ff.toolbox.mycar.view;

import com.wellador.org.ff.common.listener.EmptyView;
import com.wellador.org.ff.common.listener.LoadingView;
import com.wellador.org.ff.http.bean.BasePageListBean;
import com.wellador.org.ff.toolbox.mycar.bean.UserVehicleBean;

/**
 * 功能描述：车辆列表界面
 * <p>
 */
public interface MyCarListView extends EmptyView, LoadingView, EquipmentTypeListener, ContactsView, UserVehicleView {

    //展示用户总车辆数
    void showCount(int count);

    //展示用户车辆列表信息
    void updateUserVehicles(BasePageListBean<UserVehicleBean> data);

    //停止刷新动画
    void stopRefresh();

    //提示
    void showMessage(String message);

    //隐藏加载更多
    void hideLoadMore();

    //显示加载完毕
    void showLoadMoreFinished();

    //显示车辆列表为空
    void showEmptyVehicles();

    //隐藏刷新
    void hideRefresh();

    //拿到搜索关键词
    String getSearchKeyword();
}
