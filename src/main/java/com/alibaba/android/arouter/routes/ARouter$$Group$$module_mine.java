package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Routes of the group "module_mine", in the form ARouter's compiler generates from @Route: every path
 * the code builds in this group and the class it names. Classes are named by name (RouteByName):
 * a route is live once its class is in the build, and skipped while the class is not.
 */
@SuppressWarnings("all")
public class ARouter$$Group$$module_mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_mine/Activity/HonorActivity", "com.lorrero.dascom.module_mine.activity.HonorActivity", "module_mine");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_mine/Activity/VIPDetailsActivity", "com.lorrero.dascom.module_mine.activity.VIPDetailsActivity", "module_mine");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_mine/CaptureActivity", "com.lorrero.dascom.module_mine.activity.CaptureActivity", "module_mine");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_mine/LocationPermissionActivity", "com.lorrero.dascom.module_mine.activity.LocationPermissionActivity", "module_mine");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_mine/activity/CertificateShowActivity", "com.lorrero.dascom.module_mine.activity.CertificateShowActivity", "module_mine");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_mine/activity/CertifiedMemberActivity", "com.lorrero.dascom.module_mine.activity.CertifiedMemberActivity", "module_mine");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_mine/activity/FriendTalkingActivity", "com.lorrero.dascom.module_mine.activity.FriendTalkingActivity", "module_mine");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_mine/activity/MedalDetailActivity", "com.lorrero.dascom.module_mine.activity.MedalDetailActivity", "module_mine");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_mine/activity/MineInfoActivity", "com.lorrero.dascom.module_mine.activity.MineInfoActivity", "module_mine");
  }
}
