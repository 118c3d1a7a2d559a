package com.lorrero.dascom.module_mine.iface;

/**
 * Told when the user's nickname was changed.
 */
public interface MineNiceNameListener {
    void setNiceName(String nickName);
}
