package com.lorrero.dascom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.android.volley.Request;
import com.lorrero.dascom.core.AppAction;
import com.lorrero.dascom.core.AppActionImpl;
import com.lorrero.dascom.discovery.nearbyroad.Location;
import com.lorrero.dascom.entity.resp.CompeteUserRankResp;
import com.lorrero.dascom.upload.ble.BluetoothLeService;
import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.upload.ble.port.IPort;
import com.lorrero.dascom.util.PictureUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.tinker.loader.shareutil.ShareConstants;

import net.tsz.afinal.FinalBitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Application entry point; the real application logic is delegated to the named ApplicationLike
 * class through the Tinker loader.
 */
public class LorreroApplication extends Location {
    private static final String TAG = LorreroApplication.class.getSimpleName() + " ";

    private static LorreroApplication sInstance;
    /** Serial of the BLE pedometer being read, "" when none. */
    public static String bleSerial = "";
    /** Serial of the OTG device being read, "" when none. */
    public static String otgSerial = "";
    /** The port of the BLE pedometer being read; null while none is connected. */
    public static IPort wbPort;
    /** The GATT service of the older BLE upload (bound by BLEUploadActivity); null while unbound. */
    public static BluetoothLeService mBluetoothLeService;

    /** The older screens, so exit can close them all. */
    private final List<Activity> activitys = new ArrayList<>();
    private AppAction appAction;
    /** The personal ranking a ranking screen keeps while it is rebuilt. */
    private List<CompeteUserRankResp> mData;
    /** The date of the user's last step upload ("yyyy-MM-dd"); null when not known. */
    private String uploadtate;

    public LorreroApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.lorrero.dascom.LorreroApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
        Log.d(TAG, "LorreroApplication()");
        sInstance = this;
    }

    public static LorreroApplication LorreroApplicationgetInstance() {
        return sInstance;
    }

    public static Context getAppContext() {
        return sInstance;
    }

    public static Context getContext() {
        return sInstance;
    }

    public static ImageLoader getImageLoaderIntance() {
        return BaseApplication.getImageLoaderIntance();
    }

    public static FinalBitmap getFinalBitmap() {
        return FinalBitmap.create(sInstance);
    }

    /** Image options that show drawableId while loading, for an empty address and on failure. */
    public static DisplayImageOptions getOptions(int drawableId) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(drawableId)
                .showImageForEmptyUri(drawableId)
                .showImageOnFail(drawableId)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    public static Bitmap readBitMap(Context context, int resId) {
        return PictureUtil.readBitMap(context, resId);
    }

    public void addActivitys(Activity activity) {
        if (activity != null && !activitys.contains(activity)) {
            activitys.add(activity);
        }
    }

    public void removeActivitys(Activity activity) {
        activitys.remove(activity);
    }

    /** The profile page's name for addActivitys. */
    public void addActivity(Activity activity) {
        addActivitys(activity);
    }

    /** The register-success page's name for exit: closes every older screen that was added. */
    public void removeAllActivity() {
        exit();
    }

    /** Closes every older screen that was added. */
    public void exit() {
        for (Activity activity : new ArrayList<>(activitys)) {
            activity.finish();
        }
        activitys.clear();
    }

    /** Queues a Volley request. */
    public void add(Request<?> request) {
        BaseApplication.getIns().getRequestQueue().add(request);
    }

    public AppAction getAppAction() {
        if (appAction == null) {
            appAction = new AppActionImpl(this);
        }
        return appAction;
    }

    public List<CompeteUserRankResp> getmData() {
        return mData;
    }

    public void setmData(List<CompeteUserRankResp> mData) {
        this.mData = mData;
    }

    public String getUploadtate() {
        return uploadtate;
    }
}
