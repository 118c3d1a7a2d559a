/*
 * Draws recorded tracks on an AMap map and runs AMap location clients behind a single shared
 * instance. getIntense must come first, because it stores the Context that both initLocation
 * overloads use; initMap then supplies the aMap that every draw method writes to. A track arrives
 * as a list of segments: the drawTrackLine and drawTrackLineChange loops set lineState for each
 * segment before drawing it, and the drawing methods read lineState to choose start, pause or end
 * icons. Markers and polylines are kept in list fields, and countKilometer caches the last summed
 * distance in dis and oldSize.
 */
package com.lorrero.dascom.module_health.track.utils;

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
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.PathSmoothTool;
import com.lorrero.dascom.lib_db.entity.TrackInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class AMapUtil {
    /**
     * 地球半径
     */
    private static final double EARTH_RADIUS = 6378137.0;
    /**
     * Static, so it is replaced by every getIntense call and shared by whatever code holds the
     * singleton.
     */
    private static Context mContext;
    /**
     * Created once by getIntense and returned on every later call.
     */
    private static AMapUtil aMapUtil;
    private UiSettings uiSettings;
    private PathSmoothTool mpathSmoothTool;
    /**
     * Set by the two segment loops and read by the drawing methods: "whole" for a one-segment
     * track, otherwise "first", "other" or "last" by position.
     */
    private String lineState;
    /**
     * drawTrackOnMap clears this list before adding its line, so after a multi-segment draw it
     * holds only the last segment's polyline, while drawTrackOnMapChange keeps appending.
     */
    private List<Polyline> polylines = new LinkedList<>();
    /**
     * Holds every start, pause and end marker that is added; no method in this class removes them.
     */
    private List<Marker> endMarkers = new LinkedList<>();
    private MyLocationStyle myLocationStyle;
    private AMap aMap;
    private AMapLocationClient locationClient;//定位
    private AMapLocationClientOption locationOption;//定位参数
    private Polyline mOriginPolyline;
    /**
     * Filled by cul with one color per point, in point order, so that the gradient colors line up
     * with the polyline vertices index by index.
     */
    private static ArrayList<Integer> colorList = new ArrayList<>();
    /**
     * Index 0 is used for every point of a "Running" track; indexes 1 to 3 are chosen by speed
     * band.
     */
    private int[] colorArr = {0xFF00A0E9, 0xFFEEEE00, 0xFF7FFF00, 0xFFFF0000};
    /**
     * Size of the list that dis was last computed for; it starts at 0.
     */
    private long oldSize;
    private double dis;

    /**
     * 初始化数据
     *
     * @param mContext
     */
    public static AMapUtil getIntense(Context mContext) {
        // The context is overwritten on every call, even when the instance already exists.
        AMapUtil.mContext = mContext;
        if (aMapUtil == null) {
            aMapUtil = new AMapUtil();
        }
        // colorList is also reset at the start of every drawTrackOnMapChange call, which then
        // appends one color per point. Each new gradient polyline receives only its own colors.
        colorList = new ArrayList<>();
        return aMapUtil;
    }

    /**
     * 实例化地图
     *
     * @return
     */
    public AMap initMap(MapView mapView, Bundle savedInstanceState) {
        // The MapView has to receive onCreate before getMap is called.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        uiSettings = aMap.getUiSettings();
        initAMap();
        return aMap;
    }

    /**
     * 地图相关设置
     */
    private void initAMap() {
        myLocationStyle = new MyLocationStyle();
        // Interval in milliseconds, the same 2000 used for the location client option.
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_track_myself));
        myLocationStyle.strokeColor(Color.argb(255, 245, 140, 40));//圆形边框的颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 245, 140, 40));//圆形外圈的颜色
        myLocationStyle.strokeWidth(5f);
        myLocationStyle.myLocationType(5);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setZoomControlsEnabled(false);//是否显示缩放按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setCompassEnabled(false);//指南针
        // Enables the my-location layer, which uses the style set above.
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，为false表示隐藏定位蓝点并不进行定位，默认是false。
        uiSettings.setMyLocationButtonEnabled(false); //设置默认定位按钮是否显示，非必需设置。
        uiSettings.setScaleControlsEnabled(true);//比例尺
    }


    /************************************************************定位相关******************************************************************/

    /**
     * 初始化定位并拿数据
     *
     * @param listener
     */
    public void initLocation(AMapLocationListener listener) {
        //初始化client
        try {// the served SDK's constructor declares Exception (its privacy check)
            // The application context is used rather than the stored one; mContext must already be
            // set by getIntense, or this line throws a NullPointerException.
            locationClient = new AMapLocationClient(mContext.getApplicationContext());
        } catch (Exception e) {
            // The checked exception is wrapped, so callers see an unchecked failure instead of a
            // null client.
            throw new IllegalStateException(e);
        }
        // The option is stored so that startLocation can apply it again before each start.
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(listener);
    }

    /**
     * 获取定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.High_Accuracy，高精度模式。
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setGpsFirst(true);
        // 设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        mOption.setHttpTimeOut(30000);
        // 设置定位间隔
        mOption.setInterval(2000);
        // 设置是否返回地址信息（默认返回地址信息）
        mOption.setNeedAddress(true);
        // 设置是否只定位一次。默认为false。
        //该方法默认为false。*如果设置为true，setOnceLocationLatest(boolean b)接口也会被设置为true，
        //而且会忽略setInterval(long l)接口。*定位完成之后，定位SDK会主动销毁，所以每次需要重新定位都需要新创建AMapLocationClient。
        mOption.setOnceLocation(false);
        // 设置是否等待wifi刷新，默认为false。
        //如果设置为true,只有在网络是wifi状态下才会等待，其他状态定位请求会立即返回结果。
        //如果设置为true,会自动变为单次定位，持续定位时不要使用
        mOption.setOnceLocationLatest(false);
        // 设置是否使用传感器。默认是false
        mOption.setSensorEnable(false);
        // 设置是否开启wifi扫描。默认为true。如果设置为false，则不会进行wifi扫描，从而定位结果里不会包含地址信息。
        mOption.setWifiScan(true);
        //是否使用缓存策略
        //注意：单次定位请求不支持缓存策略，默认会忽略
        mOption.setLocationCacheEnable(true);
        //使用https能防止篡改返回的定位信息，但会在一定程度上影响定位速度
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        //设置逆地理信息的语言,默认值为默认语言（根据所在地区选择语言）
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        // The returned option is a new object on each call. setLocationProtocol above is a static
        // call, so it changes the protocol for all clients and not only this option.
        return mOption;
    }


    /**
     * 初始化定位
     */
    public AMapLocationClient initLocation(AMapLocationClientOption mOption) {
        //初始化client
        AMapLocationClient locationClient;
        try {// the served SDK's constructor declares Exception (its privacy check)
            // A separate client that is not stored in the locationClient field; the caller owns it
            // and must stop and destroy it through the overloads that take a client.
            locationClient = new AMapLocationClient(mContext.getApplicationContext());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        //设置定位参数
        locationClient.setLocationOption(mOption);
        return locationClient;
    }

    /**
     * 获取定位默认参数
     *
     * @param interval  定位间隔
     * @param onceLoact 是否单次定位 true：单次定位  false:连续定位
     */
    public AMapLocationClientOption getDefaultOption(long interval, boolean onceLoact) {
        // Only the interval and the once flag are set; every other setting keeps the SDK default.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        // 设置定位间隔
        if (interval > 0) {
            // A zero or negative interval is skipped, so the SDK default interval applies.
            mOption.setInterval(interval);
        }
        mOption.setOnceLocation(onceLoact);
        return mOption;
    }

    /**
     * 启动定位
     */
    public void startLocation() {
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        // 停止定位
        if (null != locationClient) {
            // A null check makes this safe to call before initLocation or after destroyLocation,
            // when it does nothing.
            locationClient.stopLocation();
        }
    }

    /**
     * 销毁定位
     */
    public void destroyLocation() {
        // Does nothing if no client was ever created or it was already destroyed.
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            // Clearing both fields makes later stopLocation calls no-ops, and startLocation then
            // needs a new initLocation call.
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * 启动定位
     */
    public void startLocation(AMapLocationClient client, AMapLocationClientOption mOption) {
        // A null client is ignored, and nothing is started.
        if (null != client) {
            //给定位客户端对象设置定位参数
            client.setLocationOption(mOption);
            // 启动定位
            client.startLocation();
        }
    }

    /**
     * 停止定位
     */
    public void stopLocation(AMapLocationClient client) {
        // 停止定位
        if (null != client) {
            // Same null guard as above; the caller's reference is left as it is.
            client.stopLocation();
        }
    }

    /**
     * 销毁定位
     */
    public void destroyLocation(AMapLocationClient client) {
        // The caller's reference is not cleared here, so the caller should drop it after this
        // call.
        if (null != client) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            client.onDestroy();
        }
    }

    /*********************************************画轨迹******************************************************************/

    /**
     * 多个点的连线
     */
    public void drawTrackLine(List<List<LatLng>> latLngs) {
        // A null or empty track draws nothing.
        if (latLngs == null || latLngs.size() == 0) {
            return;
        } else if (latLngs.size() == 1) {
            // A single segment is "whole", so it gets a start icon and may get an end icon.
            lineState = "whole";
            drawSmoothLine(latLngs.get(0));
        } else {
            // Example with three segments: index 0 is "first", index 1 is "other" and index 2 is
            // "last", each set just before its draw.
            for (int i = 0; i < latLngs.size(); i++) {
                if (i == 0) {
                    lineState = "first";
                } else if (i == latLngs.size() - 1) {
                    lineState = "last";
                } else {
                    lineState = "other";
                }
                drawSmoothLine(latLngs.get(i));
            }
        }
    }

    private void drawSmoothLine(List<LatLng> latLngs) {
        // A new smoothing tool is created for each segment, with intensity 2; pathOptimize relies
        // on this field being set.
        mpathSmoothTool = new PathSmoothTool();
        mpathSmoothTool.setIntensity(2);
        // Only segments with more than 10 points are smoothed; shorter ones are drawn exactly as
        // given.
        if (latLngs.size() > 10) {
            latLngs = pathOptimize(latLngs);
        }
        drawTrackOnMap(latLngs);
    }

    private void drawTrackOnMap(List<LatLng> latLngs) {
        MarkerOptions mDestinationOptions;
        Marker destinationMarker;
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        LatLng latLng;

        PolylineOptions polylineOptions = new PolylineOptions();
        // Fixed blue line, 20 pixels wide, unlike the speed-colored gradient used by
        // drawTrackOnMapChange.
        polylineOptions.color(Color.BLUE).width(20);

        // A one-point last segment gets only an end marker. Anything else with fewer than two
        // points returns without adding a marker or a line.
        if (latLngs.size() <= 1) {
            // With one point and state "last", only the end icon is placed and no line is drawn.
            if (latLngs.size() == 1 && "last".equals(lineState)) {
                latLng = latLngs.get(0);
                latLng = new LatLng(latLng.latitude, latLng.longitude);
                mDestinationOptions = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_track_end));
                endMarkers.add(aMap.addMarker(mDestinationOptions));
                return;
            } else {
                return;
            }
        }

        //画起点标记
        if (latLngs.size() > 0) {
            //起点
            latLng = latLngs.get(0);
            latLng = new LatLng(latLng.latitude, latLng.longitude);
            // The start icon appears only where the whole track begins; each later segment starts
            // with a pause icon.
            if (("first".equals(lineState)||"whole".equals(lineState))){
                mDestinationOptions = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_track_start));
            }else{
                mDestinationOptions = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_track_line_pause));
            }
            destinationMarker = aMap.addMarker(mDestinationOptions);
            endMarkers.add(destinationMarker);
        }
        //画终点标记
        if (latLngs.size() > 1) {
            //终点
            latLng = latLngs.get(latLngs.size() - 1);
            latLng = new LatLng(latLng.latitude, latLng.longitude);
            // For the last or whole segment, an end icon is added only if one of the two Constants
            // flags is true; otherwise no marker is added at that end.
            if (("last".equals(lineState) || "whole".equals(lineState)) && (Constants.END_LINE || Constants.LEADER_END_LINE)) {
                mDestinationOptions = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_track_end));
                destinationMarker = aMap.addMarker(mDestinationOptions);
                endMarkers.add(destinationMarker);
            } else if (!("last".equals(lineState) || "whole".equals(lineState))) {
                mDestinationOptions = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_track_line_pause));
                destinationMarker = aMap.addMarker(mDestinationOptions);
                endMarkers.add(destinationMarker);
            }
        }

        // All points are passed at once; the options object is new for each call, so segments are
        // not joined.
        polylineOptions.addAll(latLngs);
        polylines.clear();
        Polyline polyline = aMap.addPolyline(polylineOptions);
        polylines.add(polyline);
    }

    /************************************************间断********************************************************/

    public void drawTrackLineChange(List<List<TrackInfo>> latLngs, String type) {
        // Same segment walk as drawTrackLine, but the points carry speed and are drawn with a
        // gradient and without smoothing.
        if (latLngs == null || latLngs.size() == 0) {
            return;
        } else if (latLngs.size() == 1) {
            lineState = "whole";
            drawTrackOnMapChange(latLngs.get(0), type);
        } else {
            for (int i = 0; i < latLngs.size(); i++) {
                if (i == 0) {
                    lineState = "first";
                    drawTrackOnMapChange(latLngs.get(i), type);
                } else if (i == latLngs.size() - 1) {
                    lineState = "last";
                    drawTrackOnMapChange(latLngs.get(i), type);
                } else {
                    lineState = "other";
                    drawTrackOnMapChange(latLngs.get(i), type);
                }
            }
        }
    }

    /**
     * 算公里数
     *
     * @param latLngs
     * @return
     */
    public float countKilometer(List<TrackInfo> latLngs) {
        // The sum is recomputed only when the list size differs from the last call. A list with
        // different points but the same size returns the cached dis.
        if (latLngs.size() != oldSize) {
            double lng1, lat1, lng2, lat2;
            double dis = 0;
            // Adds up the distances between consecutive points; an empty or one-point list leaves
            // the sum at 0.
            for (int i = 0; i < latLngs.size() - 1; i++) {
                lng1 = latLngs.get(i).getLng();
                lat1 = latLngs.get(i).getLat();
                lng2 = latLngs.get(i + 1).getLng();
                lat2 = latLngs.get(i + 1).getLat();
                dis += getDistance(lng1, lat1, lng2, lat2);
            }
            // The local sum is copied into the field so that the cache survives between calls.
            this.dis = dis;
            oldSize = latLngs.size();
        }
        // Meters are converted to kilometers and rounded half-up to two decimals, e.g. 1537 m
        // gives 1.537 and then 1.54.
        BigDecimal b = new BigDecimal(dis / 1000 * 1.0);
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * Adds each TrackInfo as a vertex and appends one color to colorList for each vertex, in the
     * same order.
     */
    private void cul(List<TrackInfo> latLngs, PolylineOptions polylineOptions, String type) {
        for (int i = 0; i < latLngs.size(); i++) {
            LatLng latLng = new LatLng(latLngs.get(i).getLat(), latLngs.get(i).getLng());
            polylineOptions.add(latLng);
            float v = latLngs.get(i).getSpeed();
            if ("Running".equals(type)){
                colorList.add(colorArr[0]);
            }else{
                // Speeds below 120 take colorArr[1], speeds from 120 up to but not including 150
                // take colorArr[2], and 150 or more take colorArr[3]; e.g. a speed of 130 gives
                // colorArr[2].
                if (v < 120) {
                    colorList.add(colorArr[1]);
                } else if (v >= 120 && v < 150) {
                    colorList.add(colorArr[2]);
                } else if (v >= 150) {
                    colorList.add(colorArr[3]);
                }
            }
        }
    }

    /**
     * 按速度以渐变色画轨迹
     *
     * @param latLngs
     * @param type
     */
    private void drawTrackOnMapChange(List<TrackInfo> latLngs, String type) {
        MarkerOptions mDestinationOptions;
        Marker destinationMarker;
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        LatLng latLng;

        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.width(20);
        // The list is rebuilt before cul so that this polyline's colors are only its own points.
        colorList = new ArrayList<>();
        cul(latLngs, polylineOptions, type);
        polylineOptions.useGradient(true);
        // The colors are attached before the size check, so the options are fully built even on
        // paths that return early.
        polylineOptions.colorValues(colorList);
        // A one-point "last" segment gets only an end marker; a one-point "first" segment goes
        // on. Other short segments return before anything is added to the map.
        if (latLngs.size() <= 1) {
            if (latLngs.size() == 1 && "last".equals(lineState)) {
                latLng = new LatLng(latLngs.get(0).getLat(), latLngs.get(0).getLng());
                latLng = new LatLng(latLng.latitude, latLng.longitude);
                mDestinationOptions = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_track_end));
                endMarkers.add(aMap.addMarker(mDestinationOptions));
                return;
            } else if (latLngs.size() == 1 && "first".equals(lineState)) {
                latLng = new LatLng(latLngs.get(0).getLat(), latLngs.get(0).getLng());
                latLng = new LatLng(latLng.latitude, latLng.longitude);
                mDestinationOptions = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_track_start));
            } else {
                return;
            }
        }
        //画起点
        if (latLngs.size() > 0) {
            //起点
            latLng = new LatLng(latLngs.get(0).getLat(), latLngs.get(0).getLng());
            latLng = new LatLng(latLng.latitude, latLng.longitude);
            // Chooses the start or pause icon in the same way as drawTrackOnMap.
            if (("first".equals(lineState)||"whole".equals(lineState))){
                mDestinationOptions = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_track_start));
            }else{
                mDestinationOptions = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_track_line_pause));
            }
            destinationMarker = aMap.addMarker(mDestinationOptions);
            endMarkers.add(destinationMarker);
        }
        //画终点
        if (latLngs.size() > 1) {
            //终点
            latLng = new LatLng(latLngs.get(latLngs.size() - 1).getLat(), latLngs.get(latLngs.size() - 1).getLng());
            latLng = new LatLng(latLng.latitude, latLng.longitude);
            // The end icon again depends on the Constants flags, as in drawTrackOnMap.
            if (("last".equals(lineState) ||"whole".equals(lineState)) && (Constants.END_LINE || Constants.LEADER_END_LINE)) {
                mDestinationOptions = new MarkerOptions().position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_track_end));
                destinationMarker = aMap.addMarker(mDestinationOptions);
                endMarkers.add(destinationMarker);
            } else if (!("last".equals(lineState) ||"whole".equals(lineState))) {
                mDestinationOptions = new MarkerOptions().position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_track_line_pause));
                destinationMarker = aMap.addMarker(mDestinationOptions);
                endMarkers.add(destinationMarker);
            }
        }
        // Unlike drawTrackOnMap, polylines is not cleared first, so each segment's line is kept in
        // the list.
        Polyline polyline = aMap.addPolyline(polylineOptions);
        polylines.add(polyline);
    }

    /**
     * 轨迹点数据优化，采择点，去除抖动漂移点
     *
     * @param path 轨迹点
     * @return
     */
    public List<LatLng> pathOptimize(List<LatLng> path) {
        // mpathSmoothTool is set only inside drawSmoothLine, so calling this first throws a
        // NullPointerException.
        return mpathSmoothTool.pathOptimize(path);
    }


    /************************************************算公里********************************************************/

    /**
     * 传入度数，算弧度
     *
     * @param d
     * @return
     */
    private double rad(double d) {
        // Degrees to radians, e.g. 180 gives π.
        return d * Math.PI / 180.0;
    }

    /**
     * 计算两个地理坐标点之间距离(米)
     *
     * @param lng1 第1个点的横坐标
     * @param la1  第1个点的纵坐标
     * @param lng2 第2个点的横坐标
     * @param la2  第2个点的纵坐标
     * @return
     */
    public double getDistance(double lng1, double la1, double lng2, double la2) {
        // Latitudes are in degrees; a and b below are the latitude and longitude differences in
        // radians.
        double radLat1 = rad(la1);
        double radLat2 = rad(la2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        //通过三角函数算两点间的圆心角
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        //圆心角乘地球半径
        s = s * EARTH_RADIUS;
        // Rounds the meters to four decimals, e.g. 123.456789 becomes 1234567.89, then 1234568,
        // then 123.4568.
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }
}
