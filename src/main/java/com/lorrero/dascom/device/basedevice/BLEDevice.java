/*
 * IDevice implementation whose every method has an empty body, so each call on a BLEDevice is
 * accepted and does nothing with its entity, context or item.
 */
package com.lorrero.dascom.device.basedevice;

import android.content.Context;

import com.lorrero.dascom.myself.pojo.DeviceManagerEntity;

public class BLEDevice extends IDevice {

    public BLEDevice() {
    }

    @Override
    public void setDeviceManagerEntity(DeviceManagerEntity deviceManagerEntity) {
    }

    @Override
    public void perpared(Context context) {
    }

    @Override
    public void read(int item) {
    }

    @Override
    public void write(int item) {
    }

    @Override
    public void receive(int item) {
    }

}
