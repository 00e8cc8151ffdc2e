/*
 * Read-only event behaviour entry: a time kept as a long, an address, an avatar link and the
 * message text. All fields are private with no setters, so only reflective filling sets them.
 */
package com.wellador.org.ff.toolbox.eventbehavior.bean;

/**
 * 一条事件行为
 */
public class EventVOListBean {
    private long occurredTime;
    private String address;
    private String eventAvatar;
    private String eventMessage;

    public long getOccurredTime() {
        return occurredTime;
    }

    public String getAddress() {
        return address;
    }

    public String getEventAvatar() {
        return eventAvatar;
    }

    public String getEventMessage() {
        return eventMessage;
    }
}
