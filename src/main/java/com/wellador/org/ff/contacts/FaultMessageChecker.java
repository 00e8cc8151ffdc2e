/*
 * Classifies a chat message. Seven checks test whether a named string attribute is present, and
 * two compare the chat type with single chat and group chat. Each attribute lookup uses a null
 * default, so a missing attribute gives false while an empty string still gives true.
 */
package com.wellador.org.ff.contacts;

import com.hyphenate.chat.EMMessage;

/**
 * 判断当前消息状态
 */
public class FaultMessageChecker {
    /**
     * 告警反馈信息
     */
    public static boolean isFaultFeedback(EMMessage message){
        String fault = message.getStringAttribute("faultFeedback",null);
        return fault != null;
    }

    /**
     * 故障配件信息
     */
    public static boolean isFaultRemindVo(EMMessage message){
        String fault = message.getStringAttribute("faultRemindVo",null);
        return fault != null;
    }

    /**
     * 维修通知信息
     */
    public static boolean isMaintainRemindVo(EMMessage message){
        String fault = message.getStringAttribute("maintainRemindVo",null);
        return fault != null;
    }

    /**
     * 维修结果计划信息
     */
    public static boolean isRepairPlan(EMMessage message){
        // The keys are matched exactly as written, and their case differs, as RepairPlan,
        // RepairReport and alertVehicleVO show.
        String fault = message.getStringAttribute("RepairPlan",null);
        return fault != null;
    }

    /**
     * 维修结果报告信息
     */
    public static boolean isRepairReport(EMMessage message){
        String fault = message.getStringAttribute("RepairReport",null);
        return fault != null;
    }

    /**
     * 轮胎提醒信息
     */
    public static boolean isTireRemindVo(EMMessage message){
        String fault = message.getStringAttribute("tireRemindVo",null);
        return fault != null;
    }

    /**
     * 告警信息
     */
    public static boolean isAlertVehicleVo(EMMessage message){
        String fault = message.getStringAttribute("alertVehicleVO",null);
        return fault != null;
    }

    /**
     * 单聊消息
     */
    public static boolean isChatMessage(EMMessage message){
        // A message matches at most one of these two checks; any other chat type matches neither.
        return message.getChatType() == EMMessage.ChatType.Chat;
    }

    /**
     * 群聊消息
     */
    public static boolean isGroupMessage(EMMessage message){
        return message.getChatType() == EMMessage.ChatType.GroupChat;
    }
}
