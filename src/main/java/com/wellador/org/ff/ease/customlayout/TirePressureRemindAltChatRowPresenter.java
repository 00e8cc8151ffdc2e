/*
 * Despite the tire pressure name, this presenter creates VehicleWarningChatRowText rows.
 * onCreateChatRow hands the context, message, list position and adapter unchanged to that row's
 * constructor, and a fresh row is built on every call.
 */
package com.wellador.org.ff.ease.customlayout;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

/**
 * Builds a VehicleWarningChatRowText for vehicle alert ("alertVehicleVO") messages.
 */
public class TirePressureRemindAltChatRowPresenter extends EaseChatRowPresenter {
  @Override
  protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position,
      BaseAdapter adapter) {
    EaseChatRow vehicleWarningChatRowText = new VehicleWarningChatRowText(cxt, message, position, adapter);
    return vehicleWarningChatRowText;
  }
}
