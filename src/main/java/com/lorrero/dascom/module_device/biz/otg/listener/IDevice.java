/*
 * Abstract base for device handlers that take a PedometerDevice entity and a USB serial driver and
 * implement the receive, read and write steps. It holds one OnFinishListener, which takes a type
 * code and a PedometerDevice.
 */
package com.lorrero.dascom.module_device.biz.otg.listener;

import android.content.Context;

import com.lorrero.dascom.lib_base.otg.driver.UsbSerialDriver;
import com.lorrero.dascom.module_device.common.DeviceConst;
import com.lorrero.dascom.module_device.entity.PedometerDevice;

/*
 * 不同的接口类型可以扩展
 * */
public abstract class IDevice implements DeviceConst {

    /**
     * Null until setOnFinishListener is called; a later call replaces the earlier listener rather
     * than adding a second one.
     */
    protected IDevice.OnFinishListener listener;

    public void setOnFinishListener(IDevice.OnFinishListener listener) {
        this.listener = listener;
    }

    public abstract void setDeviceEntity(PedometerDevice device);

    public abstract void prepared(Context context, UsbSerialDriver driver);

    public abstract void receive(int type);

    public abstract void read(int type);

    public abstract void write(int isOtherBind);

    public interface OnFinishListener{
        void onFinish(int type, PedometerDevice device);
    }
}
