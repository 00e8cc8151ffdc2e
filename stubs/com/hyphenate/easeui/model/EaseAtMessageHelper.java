/** Stand-in for the EaseUI kit's EaseAtMessageHelper (not served by any registry): reads the @-list attribute of a group message. */
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.HashSet;
import java.util.Set;

public class EaseAtMessageHelper {
    public static final String AT_LIST_KEY = "em_at_list";
    public static final String AT_ALL = "ALL";

    private static EaseAtMessageHelper instance;

    /** Groups holding a message that names the signed-in user, until their chat is opened. */
    private final Set<String> atMeGroups = new HashSet<>();

    public static synchronized EaseAtMessageHelper get() {
        if (instance == null) {
            instance = new EaseAtMessageHelper();
        }
        return instance;
    }

    public synchronized boolean hasAtMeMsg(String groupId) {
        return atMeGroups.contains(groupId);
    }

    public synchronized void removeAtMeGroup(String groupId) {
        atMeGroups.remove(groupId);
    }

    /** True when a received message names the signed-in user (or everyone) in its @-list. */
    public boolean isAtMeMsg(EMMessage message) {
        if (message == null || message.direct() != EMMessage.Direct.RECEIVE) {
            return false;
        }
        String atList = message.getStringAttribute(AT_LIST_KEY, null);
        if (atList == null) {
            return false;
        }
        boolean atMe = AT_ALL.equalsIgnoreCase(atList.trim());
        String me = EMClient.getInstance().getCurrentUser();
        for (String id : atList.replace("[", "").replace("]", "").replace("\"", "").split(",")) {
            if (id.trim().equals(me)) {
                atMe = true;
            }
        }
        if (atMe && message.getChatType() == EMMessage.ChatType.GroupChat) {
            synchronized (this) {
                atMeGroups.add(message.getTo());
            }
        }
        return atMe;
    }
}
