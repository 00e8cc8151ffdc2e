package com.wellador.org.ff.toolbox.mycar.view;

import com.wellador.org.ff.common.listener.ViewMarker;

/**
 * 当切换机构时候的View接口
 */
public interface OrgSwitchCallback extends ViewMarker {
    /**
     * One overload carries the new organization's name; the other carries none.
     */
    void onOrgSwitch(String orgName);

    void onOrgSwitch();
}
