/*
 * Every override only forwards to BLEDevice, so this device behaves exactly like its base class.
 */
package com.lorrero.dascom.device.device;

import android.content.Context;

import com.lorrero.dascom.device.basedevice.BLEDevice;

public class TWBLEDevice extends BLEDevice{


    @Override
    public void perpared(Context context) {
        super.perpared(context);
    }

    @Override
    public void read(int value) {
        super.read(value);
    }

    @Override
    public void write(int value) {
        super.write(value);
    }

    @Override
    public void receive(int value) {
        super.receive(value);
    }

}
