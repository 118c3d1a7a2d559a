package com.lorrero.dascom.module_mine.iface;

/**
 * Told when the user's head picture was changed; the argument is the path of the new picture.
 */
public interface MineHeadPicListener {
    void setHeadPic(String headPicUrl);
}
