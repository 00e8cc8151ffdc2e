/*
 * Wraps the event query result: a boolean named bottomFlag and a list of per-date event groups,
 * each an EventBehaviorBean. The presenter hands it to the view unchanged.
 */
package com.wellador.org.ff.toolbox.eventbehavior.bean;

import java.util.List;

public class EventBottomFlagBean {
    private boolean bottomFlag;
    private List<EventBehaviorBean> eventByDateVOList;

    public boolean isBottomFlag() {
        return bottomFlag;
    }

    public void setBottomFlag(boolean bottomFlag) {
        this.bottomFlag = bottomFlag;
    }

    public List<EventBehaviorBean> getEventByDateVOList() {
        return eventByDateVOList;
    }

    public void setEventByDateVOList(List<EventBehaviorBean> eventByDateVOList) {
        this.eventByDateVOList = eventByDateVOList;
    }
}
