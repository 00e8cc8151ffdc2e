/*
 * Callbacks the event presenter drives: showBottomFlag receives the loaded result, and showError
 * receives the failure message.
 */
package com.wellador.org.ff.toolbox.eventbehavior.view;

import com.wellador.org.ff.base.module.FullModule;
import com.wellador.org.ff.toolbox.eventbehavior.bean.EventBottomFlagBean;

public interface EventBehaviorView extends FullModule {

    void showBottomFlag(EventBottomFlagBean bottomFlag);

    void showError(String msg);
}
