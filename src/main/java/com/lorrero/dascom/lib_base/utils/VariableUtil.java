/*
 * Holds app-wide boolean flags, all false at start, in one instance created when getInstance first
 * loads the holder class.
 */
package com.lorrero.dascom.lib_base.utils;

/**
 * <p>
 * 该类表示公共变量
 */

public class VariableUtil {
    public boolean isShowNotice = false;
    public boolean refusePermission = false;
    public boolean refuseFirstPagePermission = false;

    //单例模式
    private static class SingleVariableUtil {
        private static final VariableUtil instance = new VariableUtil();
    }

    public static VariableUtil getInstance() {
        return SingleVariableUtil.instance;
    }
}
