/*
 * Tells which of four maker groups the device belongs to by matching name fragments against the
 * lowercase brand and manufacturer. getRomInfo tests the groups in a fixed order and, for the
 * first match, reads that group's version from a system property through reflection. With no match
 * it reports the raw manufacturer and the build's display string.
 */
package com.lorrero.dascom.lib_base.utilcode;

import android.os.Build;

import java.lang.reflect.Method;

/**
 * Which maker's system (ROM) the phone runs, told by its brand and manufacturer.
 */
public class RomUtils {

    private static final String[] HUAWEI = {"huawei", "honor"};
    private static final String[] XIAOMI = {"xiaomi", "redmi"};
    private static final String[] VIVO = {"vivo"};
    private static final String[] OPPO = {"oppo", "realme", "oneplus"};

    public static boolean isHuawei() {
        return is(HUAWEI);
    }

    public static boolean isXiaomi() {
        return is(XIAOMI);
    }

    public static boolean isVivo() {
        return is(VIVO);
    }

    public static boolean isOppo() {
        return is(OPPO);
    }

    /**
     * A fragment anywhere in either field counts, so a brand "Redmi" lowered to "redmi" matches
     * the second group; String.valueOf turns a null field into the text "null" instead of
     * throwing.
     */
    private static boolean is(String[] names) {
        String brand = String.valueOf(Build.BRAND).toLowerCase();
        String manufacturer = String.valueOf(Build.MANUFACTURER).toLowerCase();
        for (String name : names) {
            if (brand.contains(name) || manufacturer.contains(name)) {
                return true;
            }
        }
        return false;
    }

    /** The ROM's name and its version. */
    public static RomInfo getRomInfo() {
        RomInfo info = new RomInfo();
        // A device matching two groups gets the name of the earlier test.
        if (isHuawei()) {
            info.name = "huawei";
            info.version = systemProperty("ro.build.version.emui");
        } else if (isXiaomi()) {
            info.name = "xiaomi";
            info.version = systemProperty("ro.build.version.incremental");
        } else if (isVivo()) {
            info.name = "vivo";
            info.version = systemProperty("ro.vivo.os.build.display.id");
        } else if (isOppo()) {
            info.name = "oppo";
            info.version = systemProperty("ro.build.version.opporom");
        } else {
            // Unlike the fixed lowercase names above, this keeps the manufacturer's own spelling.
            info.name = Build.MANUFACTURER;
            info.version = Build.DISPLAY;
        }
        return info;
    }

    /**
     * android.os.SystemProperties is not public API, so it is reached by reflection; any failure
     * gives "", and an unset key gives "" too, through the default argument.
     */
    private static String systemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Its fields have no setters; only getRomInfo in the outer class writes them.
     */
    public static class RomInfo {
        private String name;
        private String version;

        public String getName() {
            return name;
        }

        public String getVersion() {
            return version;
        }
    }
}
