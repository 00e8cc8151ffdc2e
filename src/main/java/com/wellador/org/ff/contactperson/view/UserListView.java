package com.wellador.org.ff.contactperson.view;

import com.wellador.org.ff.contactperson.bean.OrgUserListBean;

import java.util.List;

/**
 * 添加数据回调接口
 */
public interface UserListView {

    /**
     * 添加数据
     */
    void showUsers(List<OrgUserListBean> bean);


    /**
     * 出错提示
     */
    void showUserError(String msg);



}
