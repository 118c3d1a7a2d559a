package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Test sources: the route of the navigation recorder, as ARouter's compiler writes a provider's.
 */
@SuppressWarnings("all")
public class ARouter$$Group$$logintest implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/logintest/NavigationLog", RouteMeta.build(RouteType.PROVIDER, com.lorrero.dascom.module_login.NavigationLog.class, "/logintest/NavigationLog", "logintest", null, -1, -2147483648));
  }
}
