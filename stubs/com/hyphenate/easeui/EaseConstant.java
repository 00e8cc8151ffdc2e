/** Stand-in for the EaseUI kit's EaseConstant (not served by any registry). */
package com.hyphenate.easeui;

import com.hyphenate.chat.EMMessage;

public class EaseConstant {
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;

    public static final String EXTRA_CHAT_TYPE = "chatType";
    public static final String EXTRA_USER_ID = "userId";

    /** The message chat type for a CHATTYPE_* value; anything else is a single chat. */
    public static EMMessage.ChatType getChatType(int chatType) {
        if (chatType == CHATTYPE_GROUP) {
            return EMMessage.ChatType.GroupChat;
        } else if (chatType == CHATTYPE_CHATROOM) {
            return EMMessage.ChatType.ChatRoom;
        }
        return EMMessage.ChatType.Chat;
    }
}
