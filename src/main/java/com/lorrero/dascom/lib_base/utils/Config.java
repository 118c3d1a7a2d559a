package com.lorrero.dascom.lib_base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.lorrero.dascom.lib_base.base.BaseApplication;

import java.io.File;

/**
 * Process-wide settings: the client version and access token sent with every request, the app's
 * storage folders (each ending with a separator) and the state of a device binding started from a
 * scan. Nothing here is persisted.
 */
public class Config {
    private static final String TAG = "Config";

    /** Version name of the app, sent as clientVersion (the application sets it at start). */
    public static String CLIENTVERSION = "";
    /** The logged-in user's access token (set from LoginInfoSp when the home screen starts). */
    public static String ACCESSTOKEN = "";
    /** The phone's system type sent to the server: 1 is Android. */
    public static final int SYSTEMTYPE = 1;

    /** Internal files folder of the app. */
    public static String FILE_PATH;
    /** Internal cache folder of the app. */
    public static String FILE_CACHE_PATH;
    /** The app's folder on the external storage (internal when there is none). */
    public static String EXTERNAL_FILE_PATH;
    /** The app's cache folder on the external storage (internal when there is none). */
    public static String EXTERNAL_CACHE_PATH;
    /** The file that keeps the recipe in progress. */
    public static String RECIPE_CACHE;

    static {
        initPaths(BaseApplication.getContext());
    }

    public static boolean isGetDataSuccess = false;

    // device binding started from the scan screen
    public static String deviceserial;
    public static String deviceType;
    public static String BindingUsernum;
    public static boolean isNeedBindJBQ_FROM_SCAN = false;
    public static boolean isNeedBindPW_FROM_SCAN = false;
    public static boolean isNeedBindSW_FROM_SCAN = false;
    public static boolean isNeedBindBW = false;

    private static String competeAid = "";

    /**
     * Points the folders at the application's storage (the application calls it when it starts).
     */
    public static void initPaths(Context context) {
        FILE_PATH = folder(context, false, false);
        FILE_CACHE_PATH = folder(context, false, true);
        EXTERNAL_FILE_PATH = folder(context, true, false);
        EXTERNAL_CACHE_PATH = folder(context, true, true);
        RECIPE_CACHE = FILE_CACHE_PATH + "recipe_cache";
        FileUtils.FILEPATH = EXTERNAL_CACHE_PATH + "formats" + File.separator;
    }

    private static String folder(Context context, boolean external, boolean cache) {
        if (context == null) {
            return "";
        }
        File dir = null;
        if (external) {
            dir = cache ? context.getExternalCacheDir() : context.getExternalFilesDir(null);
        }
        if (dir == null) {
            dir = cache ? context.getCacheDir() : context.getFilesDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * The folder of the user's pictures (head pictures, shared images); made when missing.
     */
    public static String path() {
        String path = FILE_PATH + "headpic" + File.separator;
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }

    public static String getVerName(Context context) {
        PackageInfo info = packageInfo(context, context.getPackageName());
        return info == null ? "" : info.versionName;
    }

    /**
     * The version code of the package; -1 when it is not installed.
     */
    @SuppressWarnings("deprecation")
    public static int getVerCode(Context context, String packageName) {
        PackageInfo info = packageInfo(context, packageName);
        return info == null ? -1 : info.versionCode;
    }

    public static String getPackageVersionName() {
        return getVerName(BaseApplication.getContext());
    }

    public static int getPackageVersionCode() {
        Context context = BaseApplication.getContext();
        return getVerCode(context, context.getPackageName());
    }

    private static PackageInfo packageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.toString());
            return null;
        }
    }

    /** The competition the home screen was asked to open. */
    public static void setCompeteAid(String aid) {
        competeAid = aid;
    }

    public static String getCompeteAid() {
        return competeAid;
    }
}
