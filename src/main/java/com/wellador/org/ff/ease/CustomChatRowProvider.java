/*
 * Sorts text chat messages into custom row types and row presenters for an EaseUI chat list, using
 * the checks in FaultMessageChecker. getCustomChatRowType turns the matching
 * ChatFragment.MessageType into an integer type, and getCustomChatRow builds a fresh presenter for
 * the same kinds of message. Each decision is made per message with no shared state, but the two
 * methods run their checks in different orders.
 */
package com.wellador.org.ff.ease;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.wellador.org.ff.contacts.FaultMessageChecker;
import com.wellador.org.ff.ease.customlayout.FaultFeedbackChatRowPresenter;
import com.wellador.org.ff.ease.customlayout.FaultRemindChatRowPresenter;
import com.wellador.org.ff.ease.customlayout.MaintainAlertChatRowPresenter;
import com.wellador.org.ff.ease.customlayout.RepairPlanChatRowPresenter;
import com.wellador.org.ff.ease.customlayout.RepairReportChatRowPresenter;
import com.wellador.org.ff.ease.customlayout.TirePressureRemindAltChatRowPresenter;
import com.wellador.org.ff.ease.customlayout.TirePressureRemindChatRowPresenter;

public final class CustomChatRowProvider implements EaseCustomChatRowProvider {
    @Override
    public int getCustomChatRowTypeCount() {
        // The count equals the number of MessageType constants, and getCustomChatRowType returns
        // ordinal plus one, so valid types run from 1 up to this count.
        return ChatFragment.MessageType.values().length;
    }

    @Override
    public int getCustomChatRowType(EMMessage message) {
        // Stays null for non-text messages and for text messages that match no check.
        ChatFragment.MessageType messageType = null;
        if (message.getType() == EMMessage.Type.TXT) {
            // The checks are independent ifs rather than else-ifs, so when one message matches
            // several, the last matching check decides its type.
            if (FaultMessageChecker.isFaultFeedback(message)) {
                // Feedback, repair plan and repair report messages get separate types depending on
                // whether they were received or sent.
                messageType = (message.direct() == EMMessage.Direct.RECEIVE) ?
                        ChatFragment.MessageType.MESSAGE_TYPE_RECV_FAULT_FEEDBACKE : ChatFragment.MessageType.MESSAGE_TYPE_SENT_FAULT_FEEDBACKE;
            }
            if (FaultMessageChecker.isRepairPlan(message)) {
                messageType = (message.direct() == EMMessage.Direct.RECEIVE) ?
                        ChatFragment.MessageType.MESSAGE_TYPE_RECV_REPAIR_PLAN : ChatFragment.MessageType.MESSAGE_TYPE_SEND_REPAIR_PLAN;
            }
            if (FaultMessageChecker.isRepairReport(message)) {
                messageType = (message.direct() == EMMessage.Direct.RECEIVE) ?
                        ChatFragment.MessageType.MESSAGE_TYPE_RECV_REPAIR_REPORT : ChatFragment.MessageType.MESSAGE_TYPE_SEND_REPAIR_REPORT;
            }
            if (FaultMessageChecker.isFaultRemindVo(message)) {
                // Remind and alert messages have only a received type, chosen whatever the message
                // direction.
                messageType = ChatFragment.MessageType.MESSAGE_TYPE_RECV_FAULT_REMIND;
            }
            if (FaultMessageChecker.isMaintainRemindVo(message)) {
                messageType = ChatFragment.MessageType.MESSAGE_TYPE_RECV_MAINTAIN_REMIND;
            }
            if (FaultMessageChecker.isTireRemindVo(message)) {
                messageType = ChatFragment.MessageType.MESSAGE_TYPES_RECV_TIRE_PRESSURE;
            }
            if (FaultMessageChecker.isAlertVehicleVo(message)) {
                messageType = ChatFragment.MessageType.MESSAGE_TYPES_RECV_WARNING_REMIND;
            }
        }
        // Adds one to the ordinal, so the constant with ordinal 0 gives type 1 and ordinal 3 gives
        // type 4; -1 means no custom type.
        return messageType != null ? messageType.ordinal() + 1 :-1;
    }

    @Override
    public EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
        // Here the first matching check returns, and fault remind is tested second rather than
        // fourth.
        if (message.getType() == EMMessage.Type.TXT) {
            if (FaultMessageChecker.isFaultFeedback(message)) {
                return new FaultFeedbackChatRowPresenter();
            }
            if (FaultMessageChecker.isFaultRemindVo(message)) {
                return new FaultRemindChatRowPresenter();
            }
            if (FaultMessageChecker.isRepairPlan(message)){
                return new RepairPlanChatRowPresenter();
            }
            if (FaultMessageChecker.isRepairReport(message)){
                return new RepairReportChatRowPresenter();
            }
            if (FaultMessageChecker.isMaintainRemindVo(message)){
                return  new MaintainAlertChatRowPresenter();
            }
            if (FaultMessageChecker.isTireRemindVo(message)){
                return  new TirePressureRemindChatRowPresenter();
            }
            if (FaultMessageChecker.isAlertVehicleVo(message)){
                // Vehicle alert messages get the vehicle warning row.
                return new TirePressureRemindAltChatRowPresenter();
            }
        }
        // Reached for non-text messages and for text messages that match none of the checks.
        return null;
    }
}
