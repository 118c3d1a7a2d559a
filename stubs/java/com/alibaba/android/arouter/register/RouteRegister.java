/*
 * Stand-in for ARouter's auto-register Gradle plugin (com.alibaba:arouter-register), which this Maven
 * build can't run. At build time the plugin finds the route classes of the package
 * com.alibaba.android.arouter.routes (ARouter$$Root$$*, ARouter$$Providers$$*,
 * ARouter$$Interceptors$$*, of the app and of its libraries) and has LogisticsCenter register each
 * one by name, so that ARouter.init does not scan the APK's dex files (which Robolectric doesn't have).
 * Here the same classes are found at run time on the class path (folders and jars) and handed to
 * LogisticsCenter's register in the same way. Call load() before ARouter.init. Where the class path
 * lists nothing (a device: dex files), nothing is registered and ARouter scans its dex as usual.
 * A process has one Application, but under Robolectric every test makes a new one in the same JVM,
 * where ARouter is still initialised with the one before (and would start its activities from it):
 * load() then lets ARouter start over, so that the new Application's ARouter.init takes effect.
 */
package com.alibaba.android.arouter.register;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class RouteRegister {
    private static final String PACKAGE = "com.alibaba.android.arouter.routes";
    private static final String[] PREFIXES = {"ARouter$$Root$$", "ARouter$$Providers$$", "ARouter$$Interceptors$$"};

    private RouteRegister() {
    }

    public static void load() {
        startOver();
        TreeSet<String> names = new TreeSet<>();
        try {
            ClassLoader loader = RouteRegister.class.getClassLoader();
            Enumeration<URL> roots = loader.getResources(PACKAGE.replace('.', '/'));
            while (roots.hasMoreElements()) {
                collect(roots.nextElement(), names);
            }
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String name : names) {
                register.invoke(null, name);
            }
        } catch (Exception e) {
            throw new IllegalStateException("ARouter routes could not be registered", e);
        }
    }

    private static void startOver() {
        try {
            ARouter.getInstance().destroy();
            LogisticsCenter.suspend();
        } catch (InitException firstApplication) {
            // ARouter is not initialised yet
        }
    }

    private static void collect(URL root, TreeSet<String> names) throws IOException {
        if ("file".equals(root.getProtocol())) {
            String[] files = new File(URLDecoder.decode(root.getPath(), "UTF-8")).list();
            if (files != null) {
                for (String file : files) {
                    add(file, names);
                }
            }
        } else if ("jar".equals(root.getProtocol())) {
            JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
            String folder = PACKAGE.replace('.', '/') + "/";
            for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                String entry = entries.nextElement().getName();
                if (entry.startsWith(folder) && entry.indexOf('/', folder.length()) < 0) {
                    add(entry.substring(folder.length()), names);
                }
            }
        }
    }

    private static void add(String file, TreeSet<String> names) {
        if (!file.endsWith(".class")) {
            return;
        }
        String simpleName = file.substring(0, file.length() - ".class".length());
        for (String prefix : PREFIXES) {
            if (simpleName.startsWith(prefix) && simpleName.indexOf('$', prefix.length()) < 0) {
                names.add(PACKAGE + "." + simpleName);
            }
        }
    }
}
