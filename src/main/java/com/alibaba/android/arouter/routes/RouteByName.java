package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.Map;

/**
 * Puts a route of an ARouter$$Group$$ class into the atlas as ARouter's compiler writes it, naming the
 * class by name: a class that is not (yet) in the build has no route.
 */
final class RouteByName {

    private RouteByName() {
    }

    static void put(Map<String, RouteMeta> atlas, RouteType type, String path, String className, String group) {
        try {
            Class<?> destination = Class.forName(className, false, RouteByName.class.getClassLoader());
            atlas.put(path, RouteMeta.build(type, destination, path, group, null, -1, -2147483648));
        } catch (ClassNotFoundException notInBuild) {
            // the class is still waiting in src/pending/java
        }
    }
}
