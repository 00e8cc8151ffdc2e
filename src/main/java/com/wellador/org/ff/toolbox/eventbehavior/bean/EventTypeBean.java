/*
 * Pairs an event type id with a name. Both values are given to the constructor and can be replaced
 * later through setters, and no other logic is attached to them.
 */
package com.wellador.org.ff.toolbox.eventbehavior.bean;

public class EventTypeBean {

    private String evenTypeId;
    private String evenName;

    public EventTypeBean(String evenTypeId, String evenName) {
        this.evenTypeId = evenTypeId;
        this.evenName = evenName;
    }

    public String getEvenTypeId() {
        return evenTypeId;
    }

    public void setEvenTypeId(String evenTypeId) {
        this.evenTypeId = evenTypeId;
    }

    public String getEvenName() {
        return evenName;
    }

    public void setEvenName(String evenName) {
        this.evenName = evenName;
    }
}
