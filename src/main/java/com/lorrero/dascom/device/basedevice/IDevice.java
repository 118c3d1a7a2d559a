/*
 * Abstract base for devices: subclasses take an entity, are prepared with a context, handle
 * numbered read, write and receive items, and report completion through the listener stored here.
 */
package com.lorrero.dascom.device.basedevice;

import android.content.Context;

import com.lorrero.dascom.myself.pojo.DeviceManagerEntity;

public abstract class IDevice {
    protected OnFinishListener listener;

    public void setOnFinishListener(OnFinishListener l) {
        this.listener = l;
    }

    public abstract void setDeviceManagerEntity(DeviceManagerEntity dataRequest);

    public abstract void perpared(Context context);

    public abstract void read(int item);

    public abstract void write(int item);

    public abstract void receive(int item);

    public interface OnFinishListener {
        public void onFinish(int type, DeviceManagerEntity result);
    }


}
