/** Stand-in for the EaseUI kit's EaseCommonUtils (not served by any registry). */
package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class EaseCommonUtils {
    /** A one-line summary of a message for notifications and lists. */
    public static String getMessageDigest(EMMessage message, Context context) {
        switch (message.getType()) {
            case TXT:
                EMTextMessageBody body = (EMTextMessageBody) message.getBody();
                return body == null ? "" : body.getMessage();
            case IMAGE:
                return "[图片]";
            case LOCATION:
                return "[位置]";
            // Voice, video and file messages give an empty digest here, while EaseUI gives each of
            // them a label.
            default:
                return "";
        }
    }
}
