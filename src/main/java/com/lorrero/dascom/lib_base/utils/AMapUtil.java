/*
 * Wraps the AMap SDK for one shared instance: it sets up a map view and its location dot, runs a
 * location client, draws recorded tracks as polylines with start, pause and end markers, and
 * measures great-circle distance. initMap must run before drawTrackLine because drawing uses the
 * aMap it stores. initLocation(listener) must run before startLocation because that method uses
 * the client and option fields without a null check. drawTrackLine writes lineState before each
 * segment, and drawTrackOnMap reads it to choose marker icons. The static context is replaced on
 * every getIntense call, so later location clients are built from the most recent caller's
 * application context.
 */
package com.lorrero.dascom.lib_base.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.lorrero.dascom.lib_base.R;

import java.util.LinkedList;
import java.util.List;

/**
 * description：高德地图常规操作工具类（初始化地图，定位，画轨迹，画曲线）
 */

public class AMapUtil {

    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;

    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    private UiSettings uiSettings;


    private static Context mContext;
    private static AMapUtil aMapUtil;

    /**
     * Every caller gets the same instance, so map, location and marker fields are shared across
     * screens. The context is overwritten even when the instance already exists.
     */
    public static AMapUtil getIntense(Context context) {
        mContext = context;
        if (aMapUtil == null)
            aMapUtil = new AMapUtil();
        return aMapUtil;
    }

    /**
     * Returns the map so the caller can add its own overlays; the same map is also kept for
     * drawTrackOnMap.
     */
    public AMap initMap(MapView mapView, Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        uiSettings = aMap.getUiSettings();
        initAMap();

        return aMap;
    }


    private void initAMap() {
        //蓝点展示和自定义显示
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // The location dot refreshes every 2 * 1000 = 2000 ms, matching the 2000 ms interval in
        // getDefaultOption.
        myLocationStyle.interval(2 * 1000);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_track_myself));//设置定位蓝点的图标

        myLocationStyle.strokeColor(Color.argb(255, 245, 140, 40));//设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.radiusFillColor(Color.argb(100, 245, 140, 40));//设置定位蓝点精度圆圈的填充颜色的方法。

        myLocationStyle.strokeWidth(5.0f);// 设置定位蓝点精度圆圈的边框宽度的方法。
        myLocationStyle.myLocationType(5);//设置定位蓝点的Style
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style

        aMap.getUiSettings().setZoomControlsEnabled(false); //隐藏缩放按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(false); //设置默认定位按钮是否显示，非必需设置。
        aMap.getUiSettings().setCompassEnabled(false);//是否显示指南针(烦人)
        aMap.setMyLocationEnabled(true);//显示定位图层

        //标尺
        uiSettings.setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
        uiSettings.setScaleControlsEnabled(true);//设置是否显示比例尺
    }

    /**
     * 初始化定位，创建监听
     */
    public void initLocation(AMapLocationListener mapLocationListener) {
        //初始化 locationClient
        try {// the served SDK's constructor declares Exception (its privacy check)
            // A constructor failure surfaces as an unchecked IllegalStateException carrying the
            // cause, so callers see a runtime failure rather than a checked one.
            locationClient = new AMapLocationClient(mContext.getApplicationContext());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // 设置定位参数
        locationOption = getDefaultOption();
        // The option is kept in locationOption because startLocation applies it again before each
        // start.
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(mapLocationListener);

    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setGpsFirst(true);//可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        mOption.setInterval(2000);//可选，设置定位间隔。默认为2秒
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息。默认是true
        mOption.setOnceLocation(false);//可选，设置是否单次定位。默认是false
        mOption.setOnceLocationLatest(false);//可选，设置单次定位时是否等待wifi刷新取精度最高的结果，默认为false
        // This is called on the class rather than on mOption, so the protocol is not part of the
        // returned option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议。可选HTTP或者HTTPS。默认为HTTP
        mOption.setSensorEnable(false);//可选，设置是否使用传感器。默认是false
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mOption.setLocationCacheEnable(false); //可选，设置是否使用缓存定位，默认为true
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//可选，设置逆地理信息的语言，默认值为默认语言（根据所在地区选择语言）
        return mOption;
    }


    /**
     * 用给定参数创建定位客户端
     */
    public AMapLocationClient initLocation(AMapLocationClientOption mapLocationClientOption) {

        AMapLocationClient locationClient;
        try {
            locationClient = new AMapLocationClient(mContext.getApplicationContext());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        locationClient.setLocationOption(mapLocationClientOption);
        return locationClient;
    }

    /**
     * Only the interval and the once-location flag are set; everything else keeps the SDK
     * defaults. A timeout of 0 or less leaves the default interval in place.
     */
    public AMapLocationClientOption getDefaultOption(long mLocationTimeOut, boolean isonceLocation) {
        AMapLocationClientOption mOption = new AMapLocationClientOption();

        if (mLocationTimeOut > 0) {
            mOption.setInterval(mLocationTimeOut);//可选，设置定位间隔。默认为2秒
        }
        mOption.setOnceLocation(isonceLocation);
        return mOption;
    }

    /**
     * 开始定位
     */
    public void startLocation() {
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        if (locationClient != null)
            locationClient.stopLocation();
    }

    /**
     * 销毁定位
     */
    public void destroyLocation() {
        // Clearing both fields makes later stopLocation and destroyLocation calls no-ops until
        // initLocation builds a new client.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }


    /**
     * These overloads act only on a client the caller owns and never touch the fields used by
     * startLocation() and stopLocation().
     */
    public void startLocation(AMapLocationClient locationClient, AMapLocationClientOption locationOption) {
        if (locationClient != null) {
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    public void stopLocation(AMapLocationClient locationClient) {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    public void destroyLocation(AMapLocationClient locationClient) {
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    /**
     * Every start, pause and end marker is appended here, and this class never removes any of
     * them.
     */
    private List<Marker> endMarkers = new LinkedList<>();

    /**
     * Holds "whole", "first", "other" or "last" for the segment being drawn.
     */
    private String lineState;

    /**
     * 画轨迹线路
     */

    public void drawTrackLine(List<List<LatLng>> points) {
        // Example: three segments are drawn as "first", "other", "last"; a single segment is drawn
        // as "whole". A null or empty list draws nothing.
        if (points == null || points.size() == 0) {
            return;
        } else {
            //判断是不是只有一段线
            if (points.size() == 1) {
                lineState = "whole";
                drawSmoothLine(points.get(0));
            } else {
                for (int i = 0; i < points.size(); i++) {
                    if (i == 0) {
                        lineState = "first";
                    } else if (i == points.size() - 1) {
                        lineState = "last";
                    } else {
                        lineState = "other";
                    }
                    drawSmoothLine(points.get(i));

                }

            }
        }

    }

    private PathSmoothTool mpathSmoothTool;
    private Polyline mOriginPolyline;

    //绘制平滑线
    private void drawSmoothLine(List<LatLng> points) {
        // A new smoothing tool is created for each segment, and pathOptimize uses the last one
        // created. Calling pathOptimize before any drawTrackLine call therefore hits a null
        // mpathSmoothTool.
        mpathSmoothTool = new PathSmoothTool();

        mpathSmoothTool.setIntensity(4);

        List<LatLng> pathoptimizeList = points;
        // An empty segment skips smoothing and goes to drawTrackOnMap unchanged, which then draws
        // nothing for it.
        if (points.size() > 0) { //优化
            pathoptimizeList = mpathSmoothTool.pathOptimize(points);
        }
        drawTrackOnMap(pathoptimizeList);

    }


    /**
     * 在地图上绘制轨迹线路
     */
    private void drawTrackOnMap(List<LatLng> points) {
        // Segments with zero points draw nothing, and one-point segments that are not "last" draw
        // nothing either. A one-point "last" segment gets only an end marker.
        if (points.size() <= 1) {
            if (points.size() == 1 && "last".equals(lineState)) {
                LatLng latLng2 = points.get(0);
                LatLng targetLatlng = new LatLng(latLng2.latitude, latLng2.longitude);
                MarkerOptions overlayOptions = new MarkerOptions().position(targetLatlng).
                        icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_track_end));
                endMarkers.add(aMap.addMarker(overlayOptions));
                return;
            } else {
                return;
            }
        }
        if (points.size() > 0) {
            LatLng latLng = points.get(0);
            LatLng targetLatlng = new LatLng(latLng.latitude, latLng.longitude);
            // Example with two segments: the first gets a start icon at its first point and a
            // pause icon at its last point. The second gets a pause icon at its first point and an
            // end icon at its last point.
            if ("first".equals(lineState) || "whole".equals(lineState)) {
                MarkerOptions overlayOptions = new MarkerOptions().position(targetLatlng).
                        icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_track_start));
                endMarkers.add(aMap.addMarker(overlayOptions));
            } else {
                MarkerOptions overlayOptions = new MarkerOptions().position(targetLatlng).
                        icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_track_line_pause));
                endMarkers.add(aMap.addMarker(overlayOptions));
            }
        }
        // 结束点

        if (points.size() > 1) {
            LatLng latLng2 = points.get(points.size() - 1);
            LatLng targetLatlng2 = new LatLng(latLng2.latitude, latLng2.longitude);
            if (("last".equals(lineState)) || "whole".equals(lineState)) {
                // At the end of a "last" or "whole" segment, the end marker appears only when one
                // of these flags is set. The polyline below is drawn either way.
                if (Constants.END_LINE || Constants.LEADER_END_LINE) {
                    MarkerOptions overlayOptions = new MarkerOptions().position(targetLatlng2).
                            icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_track_end));
                    endMarkers.add(aMap.addMarker(overlayOptions));
                }
            } else {
                MarkerOptions overlayOptions = new MarkerOptions().position(targetLatlng2).
                        icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_track_line_pause));
                endMarkers.add(aMap.addMarker(overlayOptions));
            }

        }

        // Each segment gets its own polyline, so the gap between one segment's end and the next
        // segment's start is never joined.
        PolylineOptions mFinalPolylineOptions = new PolylineOptions();
        mFinalPolylineOptions.color(Color.BLUE).width(20).geodesic(true);
        mFinalPolylineOptions.addAll(points);
        aMap.addPolyline(mFinalPolylineOptions); // 添加圆滑的线显示

    }

    /**
     * 把离散的点轨迹优化
     */
    public List<LatLng> pathOptimize(List<LatLng> points) {

        // This delegates to the tool left behind by the last drawSmoothLine call, so it smooths
        // with intensity 4.
        return mpathSmoothTool.pathOptimize(points);
    }

    private static final double EARTH_RADIUS = 6378137.0; // 地球半径

    /**
     * 根据经纬度,计算两点间距离，单位为M
     *
     * @param lng1 经度1
     * @param lat1 纬度1
     * @param lng2 经度二
     * @param lat2 纬度二
     * @return 返回m
     */
    public double getDistance(double lng1, double lat1, double lng2, double lat2) {
        // Haversine formula on a sphere with EARTH_RADIUS. Example: from (lng 0, lat 0) to (lng 0,
        // lat 1), a = 0.0174533 rad and b = 0, so s = 2·asin(sin(0.00872665)) = 0.0174533.
        // Multiplied by 6378137, that gives 111319.4908 m.
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Rounds to four decimal places, for example 111319.490793 becomes 111319.4908.
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    /**
     * Converts degrees to radians; 180 gives π.
     */
    private double rad(double d) {
        return d * Math.PI / 180.0;
    }


}
