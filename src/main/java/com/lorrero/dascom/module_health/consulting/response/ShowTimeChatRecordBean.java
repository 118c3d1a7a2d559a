package com.lorrero.dascom.module_health.consulting.response;

import com.lorrero.dascom.lib_db.entity.HealthConsultChatInfo;

/**
 * One row of the consultation chat: the message, and whether a time header is shown above it
 * (showTime 0 shows it, 1 hides it).
 */
public class ShowTimeChatRecordBean {
    private int showTime;
    private HealthConsultChatInfo chatRecordInfo;

    public int getShowTime() {
        return showTime;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public HealthConsultChatInfo getChatRecordInfo() {
        return chatRecordInfo;
    }

    public void setChatRecordInfo(HealthConsultChatInfo chatRecordInfo) {
        this.chatRecordInfo = chatRecordInfo;
    }
}
