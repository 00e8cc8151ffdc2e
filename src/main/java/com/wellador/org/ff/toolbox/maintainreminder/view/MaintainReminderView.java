package com.wellador.org.ff.toolbox.maintainreminder.view;

import com.wellador.org.ff.base.module.FullModule;
import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainConfigBean;

import java.util.List;

/**
 * The maintenance reminder screen: a vehicle's maintenance modules and the result of submitting
 * completed maintenance.
 */
public interface MaintainReminderView extends FullModule {

    /**
     * Receives the vehicle's maintenance modules, one MaintainConfigBean per module.
     */
    void showMaintainItems(List<MaintainConfigBean> maintainItems);

    /** Called with the server's message when the submit succeeded. */
    void showError(String message);

    /** Called with the error message when the submit failed. */
    void showWarning(String message);
}
