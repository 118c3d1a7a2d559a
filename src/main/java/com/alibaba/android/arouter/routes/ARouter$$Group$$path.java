package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Routes of the group "path", in the form ARouter's compiler generates from @Route: every path
 * the code builds in this group, mapped to the class the path names. A route can name only a
 * class that is in the build: when a class below moves from src/pending/java to src/main/java (or
 * is written), move its line up into the live ones.
 */
@SuppressWarnings("all")
public class ARouter$$Group$$path implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Waiting in src/pending/java:
    // atlas.put("/path/PersonalMaterialActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_mine.activity.PersonalMaterialActivity.class, "/path/PersonalMaterialActivity", "path", null, -1, -2147483648));
  }
}
