/*
 * Receives the user's configured check items as a list, or an error message, and is told when
 * loading ends; network and empty states come from the interfaces it extends.
 */
package com.wellador.org.ff.toolbox.mycar.view;

import com.wellador.org.ff.base.module.BaseModule;
import com.wellador.org.ff.common.listener.EmptyView;
import com.wellador.org.ff.common.listener.NetworkView;
import com.wellador.org.ff.toolbox.mycar.bean.ListRoutineCheckUserConfigBean;

import java.util.List;

/**
 * 日常检查 -- 查检项界面
 */

public interface CheckListView extends BaseModule, NetworkView, EmptyView {

    void showCheckList(List<ListRoutineCheckUserConfigBean> list);

    void hideLoading();

    void showError(String message);
}
