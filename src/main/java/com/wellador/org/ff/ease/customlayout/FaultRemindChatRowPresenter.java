/*
 * Supplies the chat row for fault reminder messages. Each time the list needs a row view,
 * onCreateChatRow passes the context, message, position and adapter straight into a new
 * FaultRemindChatRowText.
 */
package com.wellador.org.ff.ease.customlayout;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

public class FaultRemindChatRowPresenter extends EaseChatRowPresenter {
  @Override
  protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position,
      BaseAdapter adapter) {
    EaseChatRow faultRemindChatRowText = new FaultRemindChatRowText(cxt, message, position, adapter);
    return faultRemindChatRowText;
  }
}
