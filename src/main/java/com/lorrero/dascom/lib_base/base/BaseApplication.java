/*
 * Holds the app's process-wide state behind the Tinker shell. The constructor and
 * onBaseContextAttached fill the statics ins and context, so getIns() and getContext() work before
 * onCreate. onCreate sets up paths, starts the foreground counter, configures the image loader and
 * only then forwards to the delegates. Each of the four lifecycle methods calls super first and
 * then every registered delegate, in the order they were added. The Volley queue is built on first
 * use.
 */
package com.lorrero.dascom.lib_base.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.standin.BackendRedirect;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.tencent.tinker.entry.DefaultApplicationLike;

import java.util.ArrayList;
import java.util.List;

/**
 * The application's shared state, created by the Tinker shell (LorreroApplication) through the
 * ApplicationLike six-argument constructor. Code anywhere reaches the application through the
 * statics getIns() and getContext().
 */
public class BaseApplication extends DefaultApplicationLike {

    /**
     * Null until the shell constructs this object; set again in onCreate.
     */
    private static BaseApplication ins;
    /**
     * Holds the Application itself from onBaseContextAttached, then its application context from
     * onCreate; while it is null, getImageLoaderIntance leaves the loader uninitialised.
     */
    private static Context context;
    /** True while at least one activity of the app is started (visible). */
    public static boolean isForeground = false;

    private final List<ApplicationDelegate> delegates = new ArrayList<>();
    private RequestQueue requestQueue;
    private boolean appLoginState = false;
    /**
     * Goes up in onActivityStarted and down in onActivityStopped. Example: A starts (1), B starts
     * (2), A stops (1): isForeground stays true. Only after B stops too (0) does it turn false.
     */
    private int startedActivities = 0;

    public BaseApplication(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                           long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
        // Set here as well as in onCreate, so getIns() already works during onBaseContextAttached.
        ins = this;
    }

    public static BaseApplication getIns() {
        return ins;
    }

    /**
     * The application context.
     */
    public static Context getContext() {
        return context;
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // Until onCreate replaces it, getContext() returns the Application object rather than its
        // application context.
        context = getApplication();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ins = this;
        context = getApplication().getApplicationContext();
        // Runs before any delegate's onCreate, so delegates start with the paths already set.
        Config.initPaths(context);
        // isForeground and the counter change only for activities started after this registration.
        getApplication().registerActivityLifecycleCallbacks(new ForegroundCallbacks());
        initImageLoader(context);
        // A delegate added after this loop never gets onCreate, but it still gets the later
        // lifecycle calls.
        for (ApplicationDelegate delegate : delegates) {
            delegate.onCreate();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        for (ApplicationDelegate delegate : delegates) {
            delegate.onTerminate();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        for (ApplicationDelegate delegate : delegates) {
            delegate.onLowMemory();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        for (ApplicationDelegate delegate : delegates) {
            delegate.onTrimMemory(level);
        }
    }

    /**
     * Registers a module's delegate; it must be added before onCreate to take part in it.
     */
    public void addDelegate(ApplicationDelegate delegate) {
        delegates.add(delegate);
    }

    /**
     * This and the next two pass through to the Application given to the constructor, because the
     * lifecycle object is not itself that Application.
     */
    public Context getApplicationContext() {
        return getApplication().getApplicationContext();
    }

    public Context getBaseContext() {
        return getApplication().getBaseContext();
    }

    public Object getSystemService(String name) {
        return getApplication().getSystemService(name);
    }

    /** Whether a user is logged in on this phone (the home screen sets it, a logout clears it). */
    public void setAppLoginState(boolean loginState) {
        appLoginState = loginState;
    }

    public boolean getAppLoginState() {
        return appLoginState;
    }

    /**
     * Starts what may run only after the user agreed to the privacy policy (the application
     * overrides it).
     */
    public void initSDKWithPrivacy() {
    }

    /**
     * Queues a Volley request on the application's request queue.
     */
    public <T> Request<T> add(Request<T> request) {
        return getRequestQueue().add(request);
    }

    public RequestQueue getRequestQueue() {
        // The first caller creates the queue and every later call reuses it, so all requests share
        // one queue.
        if (requestQueue == null) {
            // the backend setting (BackendRedirect) points Volley's requests at this machine too
            requestQueue = Volley.newRequestQueue(getApplicationContext(), new HurlStack(BackendRedirect::rewrite));
        }
        return requestQueue;
    }

    public static ImageLoader getImageLoaderIntance() {
        ImageLoader imageLoader = ImageLoader.getInstance();
        // Before any context is known, the loader is returned uninitialised rather than
        // configured.
        if (!imageLoader.isInited() && context != null) {
            initImageLoader(context);
        }
        return imageLoader;
    }

    /**
     * Configures Universal Image Loader once: memory and disc cache, images kept by URL.
     */
    public static void initImageLoader(Context context) {
        // Only the first call configures the loader; later calls, even with another context,
        // change nothing.
        if (ImageLoader.getInstance().isInited()) {
            return;
        }
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        // Priority NORM_PRIORITY - 2 = 5 - 2 = 3. The disc cache is 50 * 1024 * 1024 = 52,428,800
        // bytes, with file names as MD5 of the URI. LIFO loads the most recently requested image
        // first. Only one size of each image is kept in memory.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(options)
                .build();
        ImageLoader.getInstance().init(config);
    }

    private class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
            isForeground = true;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivities--;
            isForeground = startedActivities > 0;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
