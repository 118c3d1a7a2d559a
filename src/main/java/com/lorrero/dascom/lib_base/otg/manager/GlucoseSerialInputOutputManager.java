package com.lorrero.dascom.lib_base.otg.manager;

import com.lorrero.dascom.lib_base.otg.driver.UsbSerialDriver;

/**
 * The serial manager of the glucose meter. While isreadserialtata is set the meter is sending its
 * stored records, which can take longer than a reply to one command, so no reply timeout is
 * raised then.
 */
public class GlucoseSerialInputOutputManager extends SerialInputOutputManager {
    public static volatile boolean isreadserialtata = false;

    public GlucoseSerialInputOutputManager(UsbSerialDriver driver, Listener listener) {
        super(driver, listener);
    }

    @Override
    protected boolean awaitingReply() {
        return !isreadserialtata && super.awaitingReply();
    }
}
