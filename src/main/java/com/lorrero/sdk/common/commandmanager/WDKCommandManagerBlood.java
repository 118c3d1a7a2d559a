/*
 * Builds blood-pressure meter frames: a fixed read of memory info, and a read of one stored record
 * by its position.
 */
package com.lorrero.sdk.common.commandmanager;

import com.lorrero.sdk.common.WDKTool;

/**
 * 血压计指令的管理,单例模式,供血压计——绑定设备模块读取历史</br>
 */
public class WDKCommandManagerBlood {
    private WDKCommandManagerBlood() {

    }

    private static class WDKCommandManagerBloodHolder {
        private static final WDKCommandManagerBlood INSTANCE = new WDKCommandManagerBlood();
    }

    public static final WDKCommandManagerBlood getInstance() {
        return WDKCommandManagerBloodHolder.INSTANCE;
    }

    /**
     * 读取血压计存储信息
     */
    public static final String CMD_MEMORY_NUMBER = "108A0000";

    /**
     * 读取某位置的血压数据
     */
    public String getReadBloodDataCmd(int location) {
        // With one payload byte the checksum equals that byte, so the location hex is emitted
        // twice: location 5 gives 108b01 followed by the getLow form of 5 twice.
        String low = WDKTool.getLow(Integer.toHexString(location));
        String lowTotal;
        lowTotal = WDKTool.getLow(Integer.toHexString(location));
        return "108b01" + lowTotal + low;
    }

}
