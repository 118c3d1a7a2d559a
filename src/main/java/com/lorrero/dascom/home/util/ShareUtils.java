package com.lorrero.dascom.home.util;

import java.io.File;

/**
 * The older share menu's file helpers: lib_base's SharedUtils, and removing a shared picture.
 */
public class ShareUtils extends com.lorrero.dascom.lib_base.utils.SharedUtils {

    public static void delete(String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }
}
