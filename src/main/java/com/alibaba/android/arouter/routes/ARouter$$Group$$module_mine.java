package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Routes of the group "module_mine", in the form ARouter's compiler generates from @Route: every path
 * the code builds in this group, mapped to the class the path names. A route can name only a
 * class that is in the build: when a class below moves from src/pending/java to src/main/java (or
 * is written), move its line up into the live ones.
 */
@SuppressWarnings("all")
public class ARouter$$Group$$module_mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Waiting in src/pending/java:
    // atlas.put("/module_mine/Activity/HonorActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_mine.activity.HonorActivity.class, "/module_mine/Activity/HonorActivity", "module_mine", null, -1, -2147483648));
    // atlas.put("/module_mine/Activity/VIPDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_mine.activity.VIPDetailsActivity.class, "/module_mine/Activity/VIPDetailsActivity", "module_mine", null, -1, -2147483648));
    // atlas.put("/module_mine/CaptureActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_mine.activity.CaptureActivity.class, "/module_mine/CaptureActivity", "module_mine", null, -1, -2147483648));
    // atlas.put("/module_mine/LocationPermissionActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_mine.activity.LocationPermissionActivity.class, "/module_mine/LocationPermissionActivity", "module_mine", null, -1, -2147483648));
    // atlas.put("/module_mine/activity/CertificateShowActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_mine.activity.CertificateShowActivity.class, "/module_mine/activity/CertificateShowActivity", "module_mine", null, -1, -2147483648));
    // atlas.put("/module_mine/activity/CertifiedMemberActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_mine.activity.CertifiedMemberActivity.class, "/module_mine/activity/CertifiedMemberActivity", "module_mine", null, -1, -2147483648));
    // atlas.put("/module_mine/activity/FriendTalkingActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_mine.activity.FriendTalkingActivity.class, "/module_mine/activity/FriendTalkingActivity", "module_mine", null, -1, -2147483648));
    // atlas.put("/module_mine/activity/MedalDetailActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_mine.activity.MedalDetailActivity.class, "/module_mine/activity/MedalDetailActivity", "module_mine", null, -1, -2147483648));
    // atlas.put("/module_mine/activity/MineInfoActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_mine.activity.MineInfoActivity.class, "/module_mine/activity/MineInfoActivity", "module_mine", null, -1, -2147483648));
  }
}
