/*
 * Keeps one shared instance that drives AMapUtil's location client and caches the latest
 * successful fix in static state. startLocation hands the static listener to AMapUtil and starts
 * it. Each successful callback replaces the cached point and forwards it to the single registered
 * OnLocationChangeListener. getLocation asks AMapUtil to stop once a point exists, and
 * destroyLocation stops and then destroys the client.
 */
package com.lorrero.dascom.lib_base.utils;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;

public class LocationUtil {
    private static LatLng latLng;
    private static LocationUtil locationUtil;
    private static Context mContext;
    private static OnLocationChangeListener onLocationChangeListener;

    /**
     * Overwrites the stored context on every call, even when the instance already exists, so later
     * AMapUtil calls use the most recent context.
     */
    public static LocationUtil getIntense(Context con) {
        mContext = con;
        if (locationUtil == null) {
            locationUtil = new LocationUtil();
        }
        return locationUtil;
    }

    public LocationUtil startLocation() {
        AMapUtil.getIntense(mContext).initLocation(locationListener);
        AMapUtil.getIntense(mContext).startLocation();
        return locationUtil;
    }

    /**
     * Replaces any previous listener and then starts location, so setting a listener is enough to
     * begin receiving updates.
     */
    public void setOnLocationClientChangeListener(OnLocationChangeListener listener) {
        onLocationChangeListener = listener;
        startLocation();
    }

    /**
     * Returns null until the first successful fix. Once a point exists, each call also asks
     * AMapUtil to stop location, so a later update needs startLocation again.
     */
    public LatLng getLocation() {
        if (null != latLng) {
            AMapUtil.getIntense(mContext).stopLocation();
        }
        return latLng;
    }

    /**
     * 删除定位
     */
    public void destroyLocation() {
        AMapUtil.getIntense(mContext).stopLocation();
        AMapUtil.getIntense(mContext).destroyLocation();
    }

    private static AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (null != loc) {
                //解析定位结果
                StringBuffer sb = new StringBuffer();

                // Only error code 0 replaces the cached point and notifies the listener.
                if (loc.getErrorCode() == 0) {
                    sb.append("定位成功" + "\n");
                    sb.append("经度: " + loc.getLongitude() + "\n");
                    sb.append("纬度: " + loc.getLatitude());
                    // LatLng takes latitude first, then longitude.
                    latLng = new LatLng(loc.getLatitude(), loc.getLongitude());

                    if (onLocationChangeListener != null) {
                        onLocationChangeListener.locationChange(latLng);
                    }

                } else {
                    // A failed fix leaves the previous cached point in place, so getLocation can
                    // still return an older position.
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + loc.getErrorCode() + "\n");
                    sb.append("错误信息:" + loc.getErrorInfo() + "\n");
                    sb.append("错误描述:" + loc.getLocationDetail());
                }
                Log.e("lochelper", "我还在哦！！！");
            } else {
                Log.e("lochelper", "定位失败，loc is null");
            }
        }
    };

    public interface OnLocationChangeListener {
        void locationChange(LatLng latLng);
    }
}
