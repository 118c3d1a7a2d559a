/*
 * Holds the type and data of a tapped push notification as two public fields set by the
 * constructor; toString prints both fields.
 */
package com.lorrero.dascom.push.entity;

/**
 * 推送消息体：通知栏点击时保存的消息类型和数据，由 PushUtils.push2Page 跳转时读取
 */
public class PushMsgBody {
    public String type;
    public String data;

    public PushMsgBody(String type, String data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public String toString() {
        return "PushMsgBody{type='" + type + "', data='" + data + "'}";
    }
}
