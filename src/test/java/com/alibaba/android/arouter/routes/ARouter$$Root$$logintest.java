/*
 * Maps the group name logintest to its generated group class, whose table holds the group's
 * routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Test sources: the group of the navigation recorder (com.lorrero.dascom.module_login.NavigationLog).
 */
@SuppressWarnings("all")
public class ARouter$$Root$$logintest implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // This key must match the group string in that class's RouteMeta entries.
    routes.put("logintest", ARouter$$Group$$logintest.class);
  }
}
