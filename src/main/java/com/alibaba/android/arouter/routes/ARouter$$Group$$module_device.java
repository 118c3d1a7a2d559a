/*
 * Fills ARouter's path-to-RouteMeta map with the activity routes of the module_device group.
 * loadInto passes each path, the fully qualified name of its destination class and the group to
 * RouteByName.put. That method loads the class by name through its own class loader without
 * running static initialisers and, on success, stores a RouteMeta under the path. A
 * ClassNotFoundException drops only that path, and the next call still runs. No two calls here
 * share a path, so their order does not change the final map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Routes of the group "module_device", in the form ARouter's compiler generates from @Route: every path
 * the code builds in this group and the class it names. Classes are named by name (RouteByName):
 * a route is live once its class is in the build, and skipped while the class is not.
 */
@SuppressWarnings("all")
public class ARouter$$Group$$module_device implements IRouteGroup {
  /**
   * Only adds to the map it is given. Entries under other paths stay, and a path already present
   * gets a newly built RouteMeta in its place, so calling it again yields the same keys.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every call passes "module_device" as the group, the same string as the path's first segment.
    // The route's group comes from this argument, not from parsing the path.
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_device/activity/AdDetailActivity", "com.lorrero.dascom.module_device.activity.AdDetailActivity", "module_device");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_device/activity/AddNewDeviceActivity", "com.lorrero.dascom.module_device.activity.AddNewDeviceActivity", "module_device");
    // Keys and classes need not share a layout: this path has no device_manager segment, yet its
    // class is in the activity.device_manager package, and a lookup uses only the path string.
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_device/activity/AppPedometerSettingActivity", "com.lorrero.dascom.module_device.activity.device_manager.AppPedometerSettingActivity", "module_device");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_device/activity/BlePedometerSettingActivity", "com.lorrero.dascom.module_device.activity.device_manager.BlePedometerSettingActivity", "module_device");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_device/activity/BraceletPedometerSettingActivity", "com.lorrero.dascom.module_device.activity.device_manager.BraceletPedometerSettingActivity", "module_device");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_device/activity/MeterSettingActivity", "com.lorrero.dascom.module_device.activity.device_manager.MeterSettingActivity", "module_device");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_device/activity/OtgPedometerSettingActivity", "com.lorrero.dascom.module_device.activity.device_manager.OtgPedometerSettingActivity", "module_device");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_device/activity/RunPermissionSettingActivity", "com.lorrero.dascom.module_device.activity.RunPermissionSettingActivity", "module_device");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_device/activity/StepModeSwitchActivity", "com.lorrero.dascom.module_device.activity.StepModeSwitchActivity", "module_device");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_device/activity/SugarMeterSettingActivity", "com.lorrero.dascom.module_device.activity.device_manager.SugarMeterSettingActivity", "module_device");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_device/activity/WechatManagementActivity", "com.lorrero.dascom.module_device.activity.device_manager.WechatManagementActivity", "module_device");
    // Here the device_manager segment is in the path too, so callers must include it:
    // "/module_device/activity/DeviceUpgradeActivity" is not a key.
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_device/activity/device_manager/DeviceUpgradeActivity", "com.lorrero.dascom.module_device.activity.device_manager.DeviceUpgradeActivity", "module_device");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_device/activity/device_manager/PillowSettingActivity", "com.lorrero.dascom.module_device.activity.device_manager.PillowSettingActivity", "module_device");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_device/watch/AddWatchActivity", "com.lorrero.dascom.module_device.watch.AddWatchActivity", "module_device");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_device/watch/DeviceManagementActivity", "com.lorrero.dascom.module_device.watch.DeviceManagementActivity", "module_device");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_device/watch/DialPlateActivity", "com.lorrero.dascom.module_device.watch.DialPlateActivity", "module_device");
    // Classes missing from the first commit (write them in the package the path names):
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_device/activity/DeviceActivity", "com.lorrero.dascom.module_device.activity.DeviceActivity", "module_device");
  }
}
