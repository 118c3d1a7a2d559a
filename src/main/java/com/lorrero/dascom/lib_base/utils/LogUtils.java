/*
 * Offers two logging paths. d, i, e, v, w and p write to logcat under the tag "lorrero", or to
 * standard output, but only when isOpen is true. The pInfo, pWarn, pError and pDebug methods
 * always go through log4j and put the class simple name or the tag and a tab before the message. A
 * null class, or a null or empty tag, makes them return without logging.
 */
package com.lorrero.dascom.lib_base.utils;

import android.util.Log;

import org.apache.log4j.Logger;

public class LogUtils {
    private static final String TAG = "lorrero";
    /**
     * Read once when the class loads, from Utils.isAppDebug(). Later changes do not turn logcat
     * output on or off.
     */
    private static final boolean isOpen = Utils.isAppDebug();

    // logcat打印锁
    public static void d(String msg) {

        if (isOpen) {
            Log.d(TAG, msg);
        }
    }

    public static void i(String msg) {
        if (isOpen) {
            Log.i(TAG, msg);
        }
    }

    public static void e(String msg) {

        if (isOpen) {
            Log.e(TAG, msg);
        }
    }

    public static void v(String msg) {

        if (isOpen) {
            Log.v(TAG, msg);
        }
    }

    public static void w(String msg) {

        if (isOpen) {
            Log.w(TAG, msg);
        }
    }

    /** sout锁 */
    public static void p(Object msg) {
        if (isOpen) {
            System.out.println(msg);
        }
    }

    /**
     * Example: pInfo(LastUploadTimeUtils.class, "x") logs "LastUploadTimeUtils\tx" with a logger
     * named after the full class name.
     */
    public static void pInfo(Class clazz, Object msg) {

        if (clazz == null) {
            return;
        }

        Logger logger = Logger.getLogger(clazz);

        logger.info(clazz.getSimpleName() + "\t" + msg);

    }

    /**
     * The tag is used both as the logger name and as the message prefix.
     */
    public static void pInfo(String tag, Object msg) {
        if (tag == null || tag.equals("")) {
            return;
        }
        Logger logger = Logger.getLogger(tag);

        logger.info(tag + "\t" + msg);
    }

    public static void pWarn(Class clazz, Object msg) {

        if (clazz == null) {
            return;
        }

        Logger logger = Logger.getLogger(clazz);

        logger.warn(clazz.getSimpleName() + "\t" + msg);
    }

    public static void pError(Class clazz, Object msg) {
        if (clazz == null) {
            return;
        }
        Logger logger = Logger.getLogger(clazz);
        logger.error(clazz.getSimpleName() + "\t" + msg);
    }

    /**
     * The message is passed at debug level, below the INFO level LogConfigUtil sets, so that
     * configuration filters it out.
     */
    public static void pDebug(Class clazz, Object msg) {

        if (clazz == null) {
            return;
        }
        Logger logger = Logger.getLogger(clazz);
        logger.debug(clazz.getSimpleName() + "\t" + msg);
    }

    public static void pDebug(String clazz, Object msg) {
        if (clazz == null || clazz.equals("")) {
            return;
        }
        Logger logger = Logger.getLogger(clazz);
        logger.debug(clazz + "\t" + msg);
    }

}
