package com.lorrero.dascom.module_device.watch.bean;

/**
 * One kind of phone notification the watch can be sent: its icon, its name, and its switch
 * (status 1 on, 0 off), stored under "watch_app_notify" / "watch_message_" + index, the key that
 * WatchNotificationService reads.
 */
public class NotifyAppBean {
    public String appName;
    private final int drawable;
    private final int index;
    private int status;

    public NotifyAppBean(String appName, int drawable, int index, int status) {
        this.appName = appName;
        this.drawable = drawable;
        this.index = index;
        this.status = status;
    }

    public int getDrawable() {
        return drawable;
    }

    public int getIndex() {
        return index;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
