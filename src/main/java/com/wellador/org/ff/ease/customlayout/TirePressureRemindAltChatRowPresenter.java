package com.wellador.org.ff.ease.customlayout;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

/**
 * Produces the same TirePressureRemindChatRowText row as TirePressureRemindChatRowPresenter, so
 * both message kinds render alike.
 */
public class TirePressureRemindAltChatRowPresenter extends EaseChatRowPresenter {
  @Override
  protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position,
      BaseAdapter adapter) {
    EaseChatRow tirePressureRemindChatRowText = new TirePressureRemindChatRowText(cxt, message, position, adapter);
    return tirePressureRemindChatRowText;
  }
}
