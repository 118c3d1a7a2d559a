package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Routes of the group "module_device", in the form ARouter's compiler generates from @Route: every path
 * the code builds in this group, mapped to the class the path names. A route can name only a
 * class that is in the build: when a class below moves from src/pending/java to src/main/java (or
 * is written), move its line up into the live ones.
 */
@SuppressWarnings("all")
public class ARouter$$Group$$module_device implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Waiting in src/pending/java:
    // atlas.put("/module_device/activity/AdDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_device.activity.AdDetailActivity.class, "/module_device/activity/AdDetailActivity", "module_device", null, -1, -2147483648));
    // atlas.put("/module_device/activity/AddNewDeviceActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_device.activity.AddNewDeviceActivity.class, "/module_device/activity/AddNewDeviceActivity", "module_device", null, -1, -2147483648));
    // atlas.put("/module_device/activity/AppPedometerSettingActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_device.activity.device_manager.AppPedometerSettingActivity.class, "/module_device/activity/AppPedometerSettingActivity", "module_device", null, -1, -2147483648));
    // atlas.put("/module_device/activity/BlePedometerSettingActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_device.activity.device_manager.BlePedometerSettingActivity.class, "/module_device/activity/BlePedometerSettingActivity", "module_device", null, -1, -2147483648));
    // atlas.put("/module_device/activity/BraceletPedometerSettingActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_device.activity.device_manager.BraceletPedometerSettingActivity.class, "/module_device/activity/BraceletPedometerSettingActivity", "module_device", null, -1, -2147483648));
    // atlas.put("/module_device/activity/MeterSettingActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_device.activity.device_manager.MeterSettingActivity.class, "/module_device/activity/MeterSettingActivity", "module_device", null, -1, -2147483648));
    // atlas.put("/module_device/activity/OtgPedometerSettingActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_device.activity.device_manager.OtgPedometerSettingActivity.class, "/module_device/activity/OtgPedometerSettingActivity", "module_device", null, -1, -2147483648));
    // atlas.put("/module_device/activity/RunPermissionSettingActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_device.activity.RunPermissionSettingActivity.class, "/module_device/activity/RunPermissionSettingActivity", "module_device", null, -1, -2147483648));
    // atlas.put("/module_device/activity/StepModeSwitchActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_device.activity.StepModeSwitchActivity.class, "/module_device/activity/StepModeSwitchActivity", "module_device", null, -1, -2147483648));
    // atlas.put("/module_device/activity/SugarMeterSettingActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_device.activity.device_manager.SugarMeterSettingActivity.class, "/module_device/activity/SugarMeterSettingActivity", "module_device", null, -1, -2147483648));
    // atlas.put("/module_device/activity/WechatManagementActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_device.activity.device_manager.WechatManagementActivity.class, "/module_device/activity/WechatManagementActivity", "module_device", null, -1, -2147483648));
    // atlas.put("/module_device/activity/device_manager/DeviceUpgradeActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_device.activity.device_manager.DeviceUpgradeActivity.class, "/module_device/activity/device_manager/DeviceUpgradeActivity", "module_device", null, -1, -2147483648));
    // atlas.put("/module_device/activity/device_manager/PillowSettingActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_device.activity.device_manager.PillowSettingActivity.class, "/module_device/activity/device_manager/PillowSettingActivity", "module_device", null, -1, -2147483648));
    // atlas.put("/module_device/watch/AddWatchActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_device.watch.AddWatchActivity.class, "/module_device/watch/AddWatchActivity", "module_device", null, -1, -2147483648));
    // atlas.put("/module_device/watch/DeviceManagementActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_device.watch.DeviceManagementActivity.class, "/module_device/watch/DeviceManagementActivity", "module_device", null, -1, -2147483648));
    // atlas.put("/module_device/watch/DialPlateActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_device.watch.DialPlateActivity.class, "/module_device/watch/DialPlateActivity", "module_device", null, -1, -2147483648));
    // Classes missing from the first commit (write them in the package the path names):
    // atlas.put("/module_device/activity/DeviceActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_device.activity.DeviceActivity.class, "/module_device/activity/DeviceActivity", "module_device", null, -1, -2147483648));
  }
}
