/*
 * Callback pair: onReadReceive takes a raw byte array and onUploadServerEvent an Event.
 */
package com.lorrero.dascom.upload.ble.interfaces;

import com.lorrero.dascom.upload.ble.entity.Event;

/**
 * @name:OnUploadEventListener
 * @description: 上传数据模块的消息接口
 */
public interface OnUploadEventListener {
    public void onReadReceive(byte[] datas);

    public void onUploadServerEvent(Event event);
}
