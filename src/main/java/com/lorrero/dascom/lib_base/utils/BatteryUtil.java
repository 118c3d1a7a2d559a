package com.lorrero.dascom.lib_base.utils;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import java.util.Locale;

/**
 * Keeping the step counter alive in the background: the system's battery optimisation and each
 * maker's page for letting the app start and run in the background.
 */
public class BatteryUtil {

    private final Context context;

    private BatteryUtil(Context context) {
        this.context = context;
    }

    public static BatteryUtil getInstance(Context context) {
        return new BatteryUtil(context);
    }

    /** The phone's brand in lower case ("huawei", "xiaomi", "vivo", "oppo", "samsung", ...). */
    public String getPhoneBrand() {
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
        if (brand.equals("honor")) {
            return "huawei";
        }
        if (brand.equals("redmi")) {
            return "xiaomi";
        }
        return brand;
    }

    /** Whether the app is out of the system's battery optimisation. */
    public boolean isIgnoringBatteryOptimizations(Context context) {
        PowerManager manager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return manager != null && manager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    /**
     * Asks the system to take the app out of battery optimisation; an activity hears the answer
     * as request 1222 (LocationPermissionActivity then shows it as set).
     */
    public void requestIgnoreBatteryOptimizations(Context context) {
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        if (context instanceof android.app.Activity) {
            try {
                ((android.app.Activity) context).startActivityForResult(intent, 1222);
                return;
            } catch (ActivityNotFoundException | SecurityException ignored) {
                // falls back to the app's settings page below
            }
        }
        start(context, intent);
    }

    public void HuaWeiManager(Context context) {
        openComponent(context, "com.huawei.systemmanager",
                "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
    }

    public void XiaoMiManager(Context context) {
        openComponent(context, "com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity");
    }

    public void VivoManager(Context context) {
        openComponent(context, "com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager");
    }

    public void OppoManager(Context context) {
        openComponent(context, "com.coloros.safecenter",
                "com.coloros.safecenter.permission.startup.StartupAppListActivity");
    }

    public void SamsungManager() {
        openComponent(context, "com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity");
    }

    /** The app's own settings page. */
    public void SystemManager() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        start(context, intent);
    }

    /** MIUI's battery saver page of the app ("no restrictions"). */
    public void XiaoMiLimited(Context context) {
        Intent intent = new Intent("miui.intent.action.HIDDEN_APPS_CONFIG_ACTIVITY");
        intent.putExtra("package_name", context.getPackageName());
        intent.putExtra("package_label", context.getApplicationInfo().loadLabel(context.getPackageManager()));
        start(context, intent);
    }

    private void openComponent(Context context, String packageName, String className) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, className));
        start(context, intent);
    }

    private void start(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + context.getPackageName()));
            settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(settings);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
