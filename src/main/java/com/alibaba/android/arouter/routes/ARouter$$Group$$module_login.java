package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Routes of the group "module_login", in the form ARouter's compiler generates from @Route: every path
 * the code builds in this group and the class it names. Classes are named by name (RouteByName):
 * a route is live once its class is in the build, and skipped while the class is not.
 */
@SuppressWarnings("all")
public class ARouter$$Group$$module_login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_login/activity/GuideActivity", "com.lorrero.dascom.module_login.activity.GuideActivity", "module_login");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_login/LoginActivity", "com.lorrero.dascom.module_login.activity.LoginActivity", "module_login");
    RouteByName.put(atlas, RouteType.ACTIVITY, "/module_login/SplashActivity", "com.lorrero.dascom.module_login.activity.SplashActivity", "module_login");
  }
}
