package com.lorrero.dascom.module_device.entity;

import java.io.Serializable;

/**
 * One item of the bracelet's screen (界面设置): its display name, whether it is shown, and the
 * label code the device is sent for it. Serializable: the list is stored as a whole.
 */
public class PluginItem implements Serializable {
    private String mName;
    private boolean open;
    private int mLable;

    public PluginItem(String name, boolean open, int lable) {
        this.mName = name;
        this.open = open;
        this.mLable = lable;
    }

    public String getmName() {
        return mName;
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
        return "PluginItem{mName=" + mName + ", open=" + open + ", mLable=" + mLable + "}";
    }
}
