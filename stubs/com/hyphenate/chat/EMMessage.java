/** Stand-in for the Hyphenate IM SDK's EMMessage (not served by any registry): an in-memory chat message with attributes. */
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {

    /**
     * Only four message types exist here; the SDK's EMMessage also has VIDEO, VOICE and FILE
     * messages.
     */
    public enum Type { TXT, IMAGE, LOCATION, CMD }

    public enum ChatType { Chat, GroupChat, ChatRoom }

    public enum Direct { SEND, RECEIVE }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    private Type type;
    private Direct direct;
    private ChatType chatType = ChatType.Chat;
    private Status status = Status.CREATE;
    private com.hyphenate.EMCallBack statusCallback;
    private EMMessageBody body;
    private String from;
    private String to;
    private String msgId;
    private long msgTime;
    private boolean acked;
    private boolean unread;
    private final Map<String, Object> attributes = new HashMap<>();

    private static long nextId = System.currentTimeMillis();

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
        this.msgTime = System.currentTimeMillis();
        synchronized (EMMessage.class) {
            this.msgId = String.valueOf(nextId++);
        }
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.SEND);
        message.from = EMClient.getInstance().getCurrentUser();
        return message;
    }

    public static EMMessage createReceiveMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.RECEIVE);
        message.to = EMClient.getInstance().getCurrentUser();
        message.unread = true;
        return message;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage message = createSendMessage(Type.TXT);
        message.body = new EMTextMessageBody(content);
        message.to = to;
        return message;
    }

    public static EMMessage createLocationSendMessage(double latitude, double longitude, String address, String to) {
        EMMessage message = createSendMessage(Type.LOCATION);
        message.body = new EMLocationMessageBody(address, latitude, longitude);
        message.to = to;
        return message;
    }

    /**
     * sendOriginalImage is ignored and the image body keeps no file, whereas the SDK passes the
     * flag on to the image body so that the full-size picture is sent.
     */
    public static EMMessage createImageSendMessage(String filePath, boolean sendOriginalImage, String to) {
        EMMessage message = createSendMessage(Type.IMAGE);
        message.body = new EMImageMessageBody(new java.io.File(filePath));
        message.to = to;
        return message;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    /** The other party: the recipient of a sent message, the sender of a received one. */
    public String getUserName() {
        return direct == Direct.SEND ? to : from;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /** Told when the message has been sent (or failed). */
    public void setMessageStatusCallback(com.hyphenate.EMCallBack callback) {
        this.statusCallback = callback;
    }

    com.hyphenate.EMCallBack getMessageStatusCallback() {
        return statusCallback;
    }

    /** True once a read receipt has been sent for this received message. */
    public boolean isAcked() {
        return acked;
    }

    void setAcked(boolean acked) {
        this.acked = acked;
    }

    boolean isUnread() {
        return unread;
    }

    void setUnread(boolean unread) {
        this.unread = unread;
    }

    /**
     * Only string attributes can be set here, while the SDK's EMMessage also takes boolean, int,
     * long and JSON values.
     */
    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object value = attributes.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }
}
