/** Stand-in for the Hyphenate IM SDK's EMChatManager (not served by any registry): keeps conversations in memory and tells the message listeners. */
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private boolean conversationsLoaded;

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

    /** Conversations live in memory only, so loading just marks them as available. */
    public void loadAllConversations() {
        conversationsLoaded = true;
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
            conversationFor(conversationId).appendMessage(message);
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
        conversationFor(conversationId).appendMessage(message);
        for (EMMessageListener listener : listeners) {
            listener.onMessageReceived(new ArrayList<>(list));
        }
    }

    synchronized void clear() {
        conversations.clear();
        conversationsLoaded = false;
    }

    private synchronized EMConversation conversationFor(String id) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new EMConversation(id);
            conversations.put(id, conversation);
        }
        return conversation;
    }
}
