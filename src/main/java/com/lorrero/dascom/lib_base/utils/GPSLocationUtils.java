/*
 * Looks up the device's last known location and reverse-geocodes it into place names, with the
 * work run on a ThreadPoolUtil worker. getCity returns a cached region at once and refreshes the
 * "city" and "signup_city" preferences in the background. getLocationCity, getWatchCity and
 * getWatchLocation report through listener callbacks instead. Wherever permissions are checked,
 * each lookup tries the network provider first, then GPS, then passive, the last two only with
 * fine-location permission. Every successful fix is written into the shared latitude and longitude
 * fields. Geocoding failures yield an empty string, which callers turn into a stored fallback or
 * an error callback.
 */
package com.lorrero.dascom.lib_base.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;

import java.util.List;

/**
 * Title: GPSLocationUtils
 * <p>
 * Description: 获取GPS信息工具类
 * </p>
 */
public class GPSLocationUtils {
    /**
     * Written from worker threads by every lookup that gets a fix, so they hold the most recent
     * fix (0.0 before any); readers on other threads may see one field updated before the other.
     */
    public double longitude;//经度
    public double latitude;//纬度
    private String citySp;

    public static final int OPEN_GPS_CODE =103;

    /**
     * Created lazily by getInstance; every caller shares this one object and therefore the
     * coordinate fields.
     */
    private static GPSLocationUtils instance;

    private GPSLocationUtils() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static GPSLocationUtils getInstance() {
        if (instance == null) {
            instance = new GPSLocationUtils();
        }
        return instance;
    }

    /**
     * 返回缓存的城市，同时在后台重新定位并更新城市缓存
     * @param context
     * @return 缓存的城市，没有时取登录信息中的城市
     */
    @SuppressLint("MissingPermission")
    public String getCity(final Context context) {
        // Read before the worker starts, so the return value is what an earlier call cached, not
        // what the lookup started here will find.
        String spCity = PreferenceHelper.getSpData("lorrero_sp", "city", "");
        // Runs asynchronously; its result only reaches the preference store and the coordinate
        // fields, never this call's return value.
        ThreadPoolUtil.getInstance().execute(() -> {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location location = null;
            // On API 23 and above the runtime permissions gate the lookup: coarse permission
            // allows the network provider, and fine permission adds the GPS and then passive
            // fallbacks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                        if (location == null) {
                            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        }
                        if (location == null) {
                            location = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
                        }
                    }
                }
            } else {
                // Below API 23 there are no runtime checks, and the providers are tried only while
                // the GPS provider is enabled; with GPS off the location stays null and nothing is
                // cached.
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    if (location == null) {
                        location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    }
                    if (location == null) {
                        location = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
                    }
                }
            }
            if (location != null) {
                //不为空,显示地理位置经纬度
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                // Besides returning the admin area, getAddress writes the joined "signup_city"
                // value as a side effect.
                String addressSp = getAddress(context,location.getLatitude(),location.getLongitude());
                Log.i("GPS: ","经度：" + location.getLatitude() + " 纬度：" + location.getLongitude()+"  城市信息："+addressSp);
                // An empty or null geocode result leaves the previously cached city in place
                // rather than clearing it.
                if (!TextUtils.isEmpty(addressSp)){
                    PreferenceHelper.putSpData("lorrero_sp", "city", addressSp);
                }
            } else {
                Log.i("GPS: ", "获取位置信息失败，请检查是够开启GPS,是否授权");
            }
        });

        // Uses the login info's city while nothing has been cached yet, for example on the first
        // call.
        return TextUtils.isEmpty(spCity) ? LoginInfoSp.getInstance(context).getCity() : spCity;
    }

    /**
     * Requests at most one result from the Geocoder; any exception, such as no network or no
     * geocoding backend, is swallowed and leaves list null, so the method returns "".
     */
    public String getAddress(Context context, double latitude, double longitude) {
        String result = "";
        Geocoder geocoder = new Geocoder(context);
        List<Address> list = null;
        try {
            list = geocoder.getFromLocation(latitude, longitude, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If several entries came back, the last non-null one wins for both the returned value and
        // the stored "signup_city".
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                Address address = list.get(i);
                if (address != null) {
                    // The admin area, labelled province in the log, is what getCity caches as
                    // "city"; it may be null, and getCity's isEmpty check then skips caching.
                    result = address.getAdminArea();
                    Log.e("TAG", "国家：" + address.getCountryName() + " 省: " + address.getAdminArea() + " 市：" + address.getLocality() + " 位置信息：" + address.getSubLocality() + " " + address.getSubAdminArea() + " " + address.getFeatureName());
                    // Null parts are left out, e.g. country "China", admin area "Beijing" and a
                    // null locality give "ChinaBeijing...".
                    PreferenceHelper.putSpData("lorrero_sp", "signup_city", emptyIfNull(address.getCountryName()) + emptyIfNull(address.getAdminArea()) + emptyIfNull(address.getLocality()) +
                            emptyIfNull(address.getSubLocality()) + emptyIfNull(address.getSubAdminArea()) + emptyIfNull(address.getFeatureName()));
                }
            }
        }
        return result;
    }

    /**
     * Keeps the concatenation above from inserting the literal text "null" for missing address
     * parts.
     */
    private static String emptyIfNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * 获取当前位置所在的城市
     * @param context
     * @param cityListener
     */
    @SuppressLint("MissingPermission")
    public void getLocationCity(final Context context, ProCityListener cityListener) {
        // Uses the same provider order as getCity's API 23+ branch, but there is no separate
        // branch by API level here.
        ThreadPoolUtil.getInstance().execute(() -> {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location location = null;
            if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    if (location == null) {
                        location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    }
                    if (location == null) {
                        location = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
                    }
                }
            }
            if (location != null) {
                //不为空,显示地理位置经纬度
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                // getLocationAddress returns the full joined address rather than only the admin
                // area, and it writes no preferences.
                String addressSp = getLocationAddress(context, location.getLatitude(), location.getLongitude());
                Log.i("GPS: ", "经度：" + location.getLatitude() + " 纬度：" + location.getLongitude() + "  城市信息：" + addressSp);
                LogUtils.pInfo(GPSLocationUtils.class, "经度：" + location.getLatitude() + " 纬度：" + location.getLongitude() + "  城市信息：" + addressSp);
                // An empty address, whether from a geocoder failure or from every part being
                // missing, is handled like a missing fix and routed to the stored fallbacks.
                if (addressSp==null||TextUtils.isEmpty(addressSp)) {
                    errorHandle(cityListener);
                }else {
                    if (cityListener != null) {
                        cityListener.cityLocationChanged(addressSp);
                    }
                }
            } else {
                errorHandle(cityListener);
                LogUtils.pInfo(GPSLocationUtils.class, "location=null");
                Log.i("GPS: ", "获取位置信息失败，请检查是够开启GPS,是否授权");
            }
        });
    }

    /**
     * Fallback order is the detailed "signup_city", then the "city" cache, and the error callback
     * only when both are empty; for example, signup_city "" and city "X" gives
     * cityLocationChanged("X"). With a null listener only the log line runs.
     */
    private void errorHandle(ProCityListener cityListener) {
        String signUpCity = PreferenceHelper.getSpData("lorrero_sp", "signup_city", "");
        String city = PreferenceHelper.getSpData("lorrero_sp", "city", "");
        LogUtils.pInfo(GPSLocationUtils.class, "signup_city:" + signUpCity + " , city:" + city);
        if (!TextUtils.isEmpty(signUpCity)) {
            if (cityListener != null) {
                cityListener.cityLocationChanged(signUpCity);
            }
        } else if (!TextUtils.isEmpty(city)) {
            if (cityListener != null) {
                cityListener.cityLocationChanged(city);
            }
        } else {
            if (cityListener != null) {
                cityListener.cityNameError();
            }
        }
    }

    /**
     * 根据经纬度获取详细地址
     * @param context
     * @param latitude
     * @param longitude
     * @return 省市区及位置名称拼接的地址
     */
    public String getLocationAddress(Context context, double latitude, double longitude) {
        // Makes the same single-result geocode request as getAddress, with failures leaving the
        // result "".
        String address = "";
        Geocoder geocoder = new Geocoder(context);
        List<Address> list = null;
        try {
            list = geocoder.getFromLocation(latitude, longitude, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                Address addressBean = list.get(i);
                if (addressBean != null) {
                    String adminArea = addressBean.getAdminArea();
                    String locality = addressBean.getLocality();
                    String subLocality = addressBean.getSubLocality();
                    String subAdminArea = addressBean.getSubAdminArea();
                    String featureName = addressBean.getFeatureName();
                    // Each missing or empty part becomes "" so the join skips it; for example,
                    // admin area "A", locality "B" and the rest null give "AB". Unlike
                    // "signup_city", the country is not included.
                    if (adminArea == null || TextUtils.isEmpty(adminArea)) {
                        adminArea = "";
                    }
                    if (locality == null || TextUtils.isEmpty(locality)) {
                        locality = "";
                    }
                    if (subLocality == null || TextUtils.isEmpty(subLocality)) {
                        subLocality = "";
                    }
                    if (subAdminArea == null || TextUtils.isEmpty(subAdminArea)) {
                        subAdminArea = "";
                    }
                    if (featureName == null || TextUtils.isEmpty(featureName)) {
                        featureName = "";
                    }
                    address = adminArea + locality + subLocality + subAdminArea + featureName;
                    Log.e("TAG", "国家：" + addressBean.getCountryName() + " 省: " + addressBean.getAdminArea() + " 市：" + addressBean.getLocality() + " 位置信息：" + addressBean.getSubLocality() + " " + addressBean.getSubAdminArea() + " " + addressBean.getFeatureName());
                }
            }
        }
        return address;
    }

    /**
     * Callback for getWatchLocation; location receives longitude before latitude.
     */
    public interface LocationListener {
        void location(double longitude, double latitude);

        void error();
    }

    /***获取精确位置
     * @param context
     * @param locationListener
     */
    @SuppressLint("MissingPermission")
    public void getWatchLocation(final Context context, LocationListener locationListener) {
        // Without GPS hardware, the toast and the error callback run synchronously on the calling
        // thread; otherwise results arrive later on the worker thread.
        if (hasGpsHardware(context)) {
            ThreadPoolUtil.getInstance().execute(() -> {
                LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                Location location = null;
                if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        // The toast is posted to the UI thread because this code runs on a worker;
                        // the lookup still continues with the last known locations.
                        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            ThreadUtil.runOnUiThread(() -> {
                                ToastUtils.showToastBlackBg("请检查GPS是否开启");
                            });
                        }
                        if (location == null) {
                            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        }
                        if (location == null) {
                            location = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
                        }
                    }
                }
                if (location != null) {
                    //不为空,显示地理位置经纬度
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    // The geocoded locality is only logged; the listener receives the raw
                    // coordinates.
                    String addressSp = getWatchAddress(context, location.getLatitude(), location.getLongitude());
                    Log.i("GPS: ", "纬度：" + location.getLatitude() + " 经度：" + location.getLongitude() + "  城市信息：" + addressSp);
                    if (locationListener != null) {
                        locationListener.location(location.getLongitude(), location.getLatitude());
                    }
                } else {
                    if (locationListener != null) {
                        locationListener.error();
                    }
                    Log.i("GPS: ", "获取位置信息失败，请检查是够开启GPS,是否授权");
                }
            });
        } else {
            ToastUtils.showToastBlackBg("该手机不具备GPS功能");
            if (locationListener != null) {
                locationListener.error();
            }
        }
    }

    @SuppressLint("MissingPermission")
    public void getWatchCity(final Context context, ProCityListener cityListener) {
        // Uses the same lookup as getWatchLocation but reports getWatchAddress's locality; unlike
        // getLocationCity, an empty result goes straight to cityNameError with no stored fallback.
        if (hasGpsHardware(context)) {
            ThreadPoolUtil.getInstance().execute(() -> {
                LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                Location location = null;
                if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            ThreadUtil.runOnUiThread(() -> {
                                ToastUtils.showToastBlackBg("请检查GPS是否开启");
                            });
                        }
                        if (location == null) {
                            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        }
                        if (location == null) {
                            location = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
                        }
                    }
                }
                if (location != null) {
                    //不为空,显示地理位置经纬度
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    String addressSp = getWatchAddress(context, location.getLatitude(), location.getLongitude());
                    Log.i("GPS: ", "经度：" + location.getLatitude() + " 纬度：" + location.getLongitude() + "  城市信息：" + addressSp);
                    if (addressSp == null || TextUtils.isEmpty(addressSp)) {
                        if (cityListener != null) {
                            cityListener.cityNameError();
                        }
                    } else {
                        if (cityListener != null) {
                            cityListener.cityLocationChanged(addressSp);
                        }
                    }
                } else {
                    if (cityListener != null) {
                        cityListener.cityNameError();
                    }
                    Log.i("GPS: ", "获取位置信息失败，请检查是够开启GPS,是否授权");
                }
            });
        } else {
            ToastUtils.showToastBlackBg("该手机不具备GPS功能");
            if (cityListener != null) {
                cityListener.cityNameError();
            }
        }
    }

    /**
     * Returns only the locality of the last non-null result, or "" when the locality is missing or
     * geocoding fails.
     */
    public String getWatchAddress(Context context, double latitude, double longitude) {
        String address = "";
        Geocoder geocoder = new Geocoder(context);
        List<Address> list = null;
        try {
            list = geocoder.getFromLocation(latitude, longitude, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                Address addressBean = list.get(i);
                if (addressBean != null) {
                    String adminArea = addressBean.getAdminArea();
                    String locality = addressBean.getLocality();
                    String subLocality = addressBean.getSubLocality();
                    String subAdminArea = addressBean.getSubAdminArea();
                    String featureName = addressBean.getFeatureName();
                    if (adminArea == null || TextUtils.isEmpty(adminArea)) {
                    }
                    if (locality == null || TextUtils.isEmpty(locality)) {
                        address = "";
                    }else{
                        address =locality;
                    }
                    if (subLocality == null || TextUtils.isEmpty(subLocality)) {
                    }
                    if (subAdminArea == null || TextUtils.isEmpty(subAdminArea)) {
                    }
                    if (featureName == null || TextUtils.isEmpty(featureName)) {
                    }
                    Log.e("TAG", "国家：" + addressBean.getCountryName() + " 省: " + addressBean.getAdminArea() + " 市：" + addressBean.getLocality() + " 位置信息：" + addressBean.getSubLocality() + " " + addressBean.getSubAdminArea() + " " + addressBean.getFeatureName());
                }
            }
        }
        return address;
    }


    /**判断手机硬件是否具备GPS功能
     *
     * @return
     */
    public boolean hasGpsHardware(Context context) {
        // Checks the declared system feature, not whether GPS is currently switched on.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS);
    }

}
