/*
 * Four int fields that its methods can only set, never read; a caller fills them with the setters,
 * and any field left unset stays 0.
 */
package com.lorrero.dascom.lib_http.response;

public class DeleteFriendMessage {
    private int recipientId;
    private int senderId;
    private int time;
    private int type;

    public void setRecipientId(int recipientId) {
        this.recipientId = recipientId;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
