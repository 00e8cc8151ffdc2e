/** Stand-in for the Hyphenate IM SDK's EMChatManager (not served by any registry): keeps conversations in memory and tells the message listeners. */
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Conversations live in memory only, so there is nothing to load. */
    public void loadAllConversations() {
    }

    public synchronized EMConversation getConversation(String id) {
        return conversations.get(id);
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    /**
     * Stores the message in the conversation with its recipient. A message addressed to the
     * signed-in user is delivered back to this client, as the server would do.
     */
    public void sendMessage(EMMessage message) {
        if (message.getFrom() == null) {
            message.setFrom(EMClient.getInstance().getCurrentUser());
        }
        String conversationId = message.getTo();
        if (message.getChatType() == EMMessage.ChatType.Chat
                && conversationId != null && conversationId.equals(EMClient.getInstance().getCurrentUser())) {
            deliver(message);
        } else {
            conversationFor(conversationId, message.getChatType()).appendMessage(message);
        }
        // Success is set and reported before this method returns, on the caller's thread. The SDK
        // sends asynchronously and reports through the callback later.
        message.setStatus(EMMessage.Status.SUCCESS);
        if (message.getMessageStatusCallback() != null) {
            message.getMessageStatusCallback().onSuccess();
        }
    }

    /** Removes the conversation; its messages go with it. */
    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        return conversations.remove(id) != null;
    }

    /**
     * Sends a read receipt for a received message of the conversation with {@code to}; the
     * message is then marked as acked. Fails when no one is signed in.
     */
    public void ackMessageRead(String to, String messageId) throws HyphenateException {
        // This only marks the stored message as acked and sends no receipt, unlike the SDK, which
        // sends one to the other party.
        if (EMClient.getInstance().getCurrentUser() == null) {
            throw new HyphenateException(EMError.USER_AUTHENTICATION_FAILED, "not logged in");
        }
        EMConversation conversation = getConversation(to);
        EMMessage message = conversation == null ? null : conversation.getMessage(messageId);
        if (message != null) {
            message.setAcked(true);
        }
    }

    /** Hands an incoming message to the store and to every listener. */
    void deliver(EMMessage message) {
        List<EMMessage> list = Collections.singletonList(message);
        if (message.getType() == EMMessage.Type.CMD) {
            for (EMMessageListener listener : listeners) {
                listener.onCmdMessageReceived(new ArrayList<>(list));
            }
            return;
        }
        String conversationId = message.getChatType() == EMMessage.ChatType.Chat ? message.getFrom() : message.getTo();
        conversationFor(conversationId, message.getChatType()).appendMessage(message);
        for (EMMessageListener listener : listeners) {
            listener.onMessageReceived(new ArrayList<>(list));
        }
    }

    synchronized void clear() {
        conversations.clear();
    }

    private synchronized EMConversation conversationFor(String id, EMMessage.ChatType chatType) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new EMConversation(id, EMConversation.EMConversationType.values()[chatType.ordinal()]);
            conversations.put(id, conversation);
        }
        return conversation;
    }
}
