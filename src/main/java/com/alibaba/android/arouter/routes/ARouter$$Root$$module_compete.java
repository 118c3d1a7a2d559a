package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The groups of the module module_compete, as ARouter's compiler generates them from its @Route paths.
 */
@SuppressWarnings("all")
public class ARouter$$Root$$module_compete implements IRouteRoot {

  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("module_compete", ARouter$$Group$$module_compete.class);
  }
}
