package com.lorrero.dascom.discovery.nearbyroad;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.tencent.tinker.loader.app.TinkerApplication;

/**
 * The application's location part: one Baidu location client for the nearby screens, the last
 * fix (longitude, latitude) and the screen told when a fix arrives.
 */
public abstract class Location extends TinkerApplication implements BDLocationListener {

    /** The screen told of each new fix. */
    public interface LocationListener {
        void finished();
    }

    public static double longitude;
    public static double latitude;

    public LocationClient mLocationClient;
    private LocationListener mListener;

    protected Location(int tinkerFlags, String delegateClassName, String loaderClassName,
                       boolean tinkerLoadVerifyFlag) {
        super(tinkerFlags, delegateClassName, loaderClassName, tinkerLoadVerifyFlag);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mLocationClient = new LocationClient(this);
        mLocationClient.registerLocationListener(this);
    }

    public void setListener(LocationListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null) {
            return;
        }
        longitude = location.getLongitude();
        latitude = location.getLatitude();
        if (mListener != null) {
            mListener.finished();
        }
    }

    @Override
    public void onConnectHotSpotMessage(String message, int state) {
    }
}
