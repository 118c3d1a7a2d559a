package com.lorrero.dascom.lib_base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * The bound Bluetooth device ("device_bind_ble.sp") and pictures made for sharing.
 */
public class SharedUtils {

    private static final String BIND_FILE = "device_bind_ble.sp";

    /**
     * The kind of the bound Bluetooth pedometer or watch: "TW" for any TW pedometer or bracelet
     * (TW313, TW338...: the health strip and the step-mode icon ask for "TW"), else its model
     * (e.g. "WSW-7"); "" when none.
     */
    public static String getDeviceModel(Context context) {
        String model = PreferenceHelper.get(context, BIND_FILE, "bind_ble_pedometer", "");
        return model.startsWith("TW") ? "TW" : model;
    }

    /**
     * The Bluetooth address of the bound WSW-7 watch, as its callers compare it with a device's
     * ("D0:AA:BB:CC:00:31"; the serial is kept without colons); "" when no watch is bound.
     */
    public static String getDeviceMac(Context context) {
        if (!getDeviceModel(context).contains("WSW-7")) {
            return "";
        }
        String serial = PreferenceHelper.get(context, BIND_FILE, "bind_ble_pedometer_serial", "");
        return serial.replace(":", "").replaceAll("(..)(?!$)", "$1:");
    }

    /** The folder of screenshots to share, ending with a separator; made when missing. */
    public static String initPath() {
        String path = Config.EXTERNAL_CACHE_PATH + "share" + File.separator;
        new File(path).mkdirs();
        return path;
    }

    /** The picture at path read at most width x height. */
    public static Bitmap compressBySize(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / sample > width || options.outHeight / sample > height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
