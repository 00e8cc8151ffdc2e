package com.wellador.org.ff.toolbox.maintainreminder.view;

import com.wellador.org.ff.base.module.BaseModule;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainConfigBean;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintianItemTitleInfo;
import com.wellador.org.ff.toolbox.mycar.bean.SeeMaintenanModuleBean;

import java.util.List;

/**
 * The maintenance plan screen: plan titles, a plan's items, a vehicle's modules, and the results of
 * opening or closing a plan.
 */
public interface MaintenanceDetailView extends BaseModule {

    /**
     * Each load has a paired error callback that receives a message instead of data: titles,
     * config items and modules.
     */
    void showTitles(List<MaintianItemTitleInfo> titles);

    void showTitlesError(String msg);

    void showConfigItems(List<MaintainConfigBean> configs);

    void showConfigItemsError(String msg);

    void showModules(List<SeeMaintenanModuleBean> modules);

    void showModulesError(String msg);

    /** The plan was opened for the vehicle. */
    void showEmptyState();

    void showSubmitError(String msg);

    /** The plan was closed for the vehicle. */
    void hideEmptyState();

    void showSaveError(String msg);
}
