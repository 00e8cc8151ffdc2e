/*
 * Holds one date string together with the event entries listed under it; both fields are set and
 * read through plain accessors and may be null.
 */
package com.wellador.org.ff.toolbox.eventbehavior.bean;

import java.util.List;

public class EventBehaviorBean {
    private String date;
    private List<EventVOListBean> eventVOList;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<EventVOListBean> getEventVOList() {
        return eventVOList;
    }

    public void setEventVOList(List<EventVOListBean> eventVOList) {
        this.eventVOList = eventVOList;
    }
}
