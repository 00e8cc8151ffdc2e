package com.wellador.org.ff.toolbox.mycar.view;

import com.wellador.org.ff.common.listener.ViewMarker;

/**
 * 当切换机构时候的View接口
 */
public interface OrgSwitchCallback extends ViewMarker {
    /**
     * Called once the vehicle has moved to the new organization; onError receives the failure
     * message.
     */
    void onSuccess();

    void onError(String message);
}
