/*
 * Builds the fixed list of maintenance methods. Each is a MaintainWayBean that pairs a Chinese
 * display name with a constant UUID, in this order: replace, maintain, adjust, clean, inspect,
 * tighten, add.
 */
package com.wellador.org.ff.common;

import com.wellador.org.ff.toolbox.maintainreminder.bean.MaintainWayBean;

import java.util.ArrayList;
import java.util.List;

public class MaintainWayData {
    /**
     * Creates a new list and seven new beans on every call, so a caller can change its copy
     * without affecting later callers. The order of the adds is the order shown to users of the
     * list.
     */
    public static List<MaintainWayBean> getMaintainWays() {
        List<MaintainWayBean> types = new ArrayList<>();
        MaintainWayBean navigateBean = new MaintainWayBean();
        navigateBean.setName("更换");
        navigateBean.setUuid("03596e00-81c6-11e7-869f-562565ccbf7d");
        types.add(navigateBean);
        MaintainWayBean liveWorkBean = new MaintainWayBean();
        liveWorkBean.setName("保养");
        liveWorkBean.setUuid("1e32bfe8-81c6-11e7-869f-562565ccbf7d");
        types.add(liveWorkBean);
        MaintainWayBean securityBean = new MaintainWayBean();
        securityBean.setName("调整");
        securityBean.setUuid("2190d54d-81c6-11e7-869f-562565ccbf7d");
        types.add(securityBean);
        MaintainWayBean funAndGameBean = new MaintainWayBean();
        funAndGameBean.setName("清洗");
        funAndGameBean.setUuid("2e0d10a8-81c6-11e7-869f-562565ccbf7d");
        types.add(funAndGameBean);
        MaintainWayBean travelBean = new MaintainWayBean();
        travelBean.setName("检查");
        travelBean.setUuid("318e0b75-81c6-11e7-869f-562565ccbf7d");
        types.add(travelBean);
        MaintainWayBean ConsumerBean = new MaintainWayBean();
        ConsumerBean.setName("紧固");
        ConsumerBean.setUuid("39703545-81c6-11e7-869f-562565ccbf7d");
        types.add(ConsumerBean);
        MaintainWayBean homeServiceBean = new MaintainWayBean();
        homeServiceBean.setName("添加");
        homeServiceBean.setUuid("3d2a7fc8-81c6-11e7-869f-562565ccbf7d");
        types.add(homeServiceBean);
        return types;
    }
}
