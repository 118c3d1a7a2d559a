package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Routes of the group "activity", in the form ARouter's compiler generates from @Route: every path
 * the code builds in this group and the class it names. Classes are named by name (RouteByName):
 * a route is live once its class is in the build, and skipped while the class is not.
 */
@SuppressWarnings("all")
public class ARouter$$Group$$activity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    RouteByName.put(atlas, RouteType.ACTIVITY, "/activity/ClubCheckActivity", "com.lorrero.dascom.module_community.club.activity.ClubCheckActivity", "activity");
  }
}
