package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Routes of the group "module_login", in the form ARouter's compiler generates from @Route: every path
 * the code builds in this group, mapped to the class the path names. A route can name only a
 * class that is in the build: when a class below moves from src/pending/java to src/main/java (or
 * is written), move its line up into the live ones.
 */
@SuppressWarnings("all")
public class ARouter$$Group$$module_login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/module_login/activity/GuideActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_login.activity.GuideActivity.class, "/module_login/activity/GuideActivity", "module_login", null, -1, -2147483648));
    // Classes missing from the first commit (write them in the package the path names):
    // atlas.put("/module_login/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_login.activity.LoginActivity.class, "/module_login/LoginActivity", "module_login", null, -1, -2147483648));
    // atlas.put("/module_login/SplashActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_login.activity.SplashActivity.class, "/module_login/SplashActivity", "module_login", null, -1, -2147483648));
  }
}
