package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The groups of the module module_community, as ARouter's compiler generates them from its @Route paths.
 */
@SuppressWarnings("all")
public class ARouter$$Root$$module_community implements IRouteRoot {

  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("module_community", ARouter$$Group$$module_community.class);
    routes.put("activity", ARouter$$Group$$activity.class);
  }
}
