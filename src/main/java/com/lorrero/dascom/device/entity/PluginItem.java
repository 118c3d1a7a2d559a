package com.lorrero.dascom.device.entity;

import java.io.Serializable;

/**
 * One item of the device's screen interface: its name, whether it is shown, and the label the
 * device is sent for it.
 */
public class PluginItem implements Serializable {
    private String name;
    private boolean open;
    private int mLable;

    public PluginItem(String name, boolean open, int mLable) {
        this.name = name;
        this.open = open;
        this.mLable = mLable;
    }

    public String getName() {
        return name;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public int getmLable() {
        return mLable;
    }

    @Override
    public String toString() {
        return "PluginItem{name=" + name + ", open=" + open + ", mLable=" + mLable + "}";
    }
}
