/**
 * Stand-in for the Hyphenate IM SDK's EMClient (not served by any registry): an in-process chat
 * client. Sign-in needs a non-empty user name and password; conversations and messages are kept
 * in memory and connection listeners are told when the session starts.
 */
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static EMClient instance;

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private String currentUser;

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    /** Nothing to set up: the client lives in this process. */
    public void init(Context context, EMOptions options) {
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null) {
            connectionListeners.add(listener);
        }
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /**
     * Callbacks run before this returns and no server checks the password, unlike the SDK, whose
     * sign-in is asynchronous and checked by the server.
     */
    public void login(String userName, String password, EMCallBack callback) {
        if (userName == null || userName.trim().isEmpty()) {
            if (callback != null) {
                callback.onError(EMError.INVALID_USER_NAME, "invalid user name");
            }
            return;
        }
        if (password == null || password.isEmpty()) {
            if (callback != null) {
                callback.onError(EMError.USER_AUTHENTICATION_FAILED, "invalid password");
            }
            return;
        }
        if (currentUser != null && !currentUser.equals(userName)) {
            if (callback != null) {
                callback.onError(EMError.USER_ALREADY_LOGIN, "another user is logged in");
            }
            return;
        }
        currentUser = userName;
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Ends the session and drops the in-memory conversations. */
    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = null;
        chatManager.clear();
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
