/*
 * Supplies the chat row for tire pressure reminder messages. onCreateChatRow hands the context,
 * message, list position and adapter unchanged to a new TirePressureRemindChatRowText, and a fresh
 * row is built on every call.
 */
package com.wellador.org.ff.ease.customlayout;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

/**
 * @describe : 轮胎压力提醒
 */
public class TirePressureRemindChatRowPresenter extends EaseChatRowPresenter {
  @Override
  protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position,
      BaseAdapter adapter) {
    EaseChatRow tirePressureRemindChatRowText = new TirePressureRemindChatRowText(cxt, message, position, adapter);
    return tirePressureRemindChatRowText;
  }
}
