package com.wellador.org.ff.contactperson.view;

import com.wellador.org.ff.common.listener.EmptyView;
import com.wellador.org.ff.common.listener.ViewMarker;
import com.wellador.org.ff.contactperson.presenter.AddMemberView;
import com.wellador.org.ff.toolbox.mycar.bean.UpadteVehicleOrgBean;

import java.util.List;

/**
 * 添加数据回调接口
 */
public interface OrgListView extends EmptyView,ViewMarker, AddMemberView, MessageView, BusinessCardView, NoticeView {

    /**
     * 添加数据
     */
    void showVehicleOrgs(List<UpadteVehicleOrgBean> orgBeanList);

    /**
     * 出错提示
     */
    void showError2(String msg);


}
