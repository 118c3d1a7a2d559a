/*
 * Registers the navigation recorder class as the provider behind ARouter's PretreatmentService,
 * under the same path and group as its route in the logintest group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

/**
 * Test sources: the navigation recorder is ARouter's PretreatmentService.
 */
@SuppressWarnings("all")
public class ARouter$$Providers$$logintest implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is the service interface's full name, so ARouter finds this class when asked for
    // that type.
    providers.put("com.alibaba.android.arouter.facade.service.PretreatmentService", RouteMeta.build(RouteType.PROVIDER, com.lorrero.dascom.module_login.NavigationLog.class, "/logintest/NavigationLog", "logintest", null, -1, -2147483648));
  }
}
