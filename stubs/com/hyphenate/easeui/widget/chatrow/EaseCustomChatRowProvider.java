/** Stand-in for the EaseUI kit's EaseCustomChatRowProvider (not served by any registry): supplies the app's own chat rows. */
package com.hyphenate.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

public interface EaseCustomChatRowProvider {
    /** How many custom row types there are; their types run from 1 to this count. */
    int getCustomChatRowTypeCount();

    /** The custom row type of the message, or a value below 1 for a plain row. */
    int getCustomChatRowType(EMMessage message);

    /** The presenter for the message, or null for a plain row. */
    EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
