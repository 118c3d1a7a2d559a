/*
 * Records a member's route during a club activity on a map and shares a picture of it. onCreate
 * fetches the activity's venue and time window from the server, then restores any track cached in
 * preferences. Location fixes arrive every 3 s through MyLocationListener, which measures the
 * distance to the venue, enables the start button near the venue inside the window, and appends
 * points to `line` while startTrack is true. Each start or resume goes through checkTime, whose
 * completion begins recording; segments are saved as TrackLine JSON keyed by trackLineNum.
 * Finishing stores an "overTrack" flag and switches the button to a share flow that snapshots the
 * map, screenshots the window and uploads the PNG.
 */
package com.lorrero.dascom.club.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.DotOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.nineoldandroids.animation.ObjectAnimator;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.entity.TrackLine;
import com.lorrero.dascom.http.result.CallBack;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.module.http.ClubCheckTimeResponse;
import com.lorrero.dascom.module.http.ClubTrackDataResponse;
import com.lorrero.dascom.module.http.UploadPicResponse;
import com.lorrero.dascom.utils.Config;
import com.lorrero.dascom.utils.JsonUtil;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.utils.PreferenceHelper;
import com.lorrero.dascom.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 俱乐部轨迹记录类
 */

public class ClubTrackActivity extends RootActivity implements View.OnClickListener {
    private TextView title, tv_time_track, tv_start_track, tv_pause_track, tv_over_track, tv_close_surface, tv_right,
            tv_cancel_track, tv_share_track, tv_nearby, tv_pic_distance, tv_address_name, tv_pic_address, tv_address,
            tv_pic_time;
    private ImageView back, iv_right, iv_cut_map_pic;
    private LinearLayout ll_pause, ll_share;
    private RelativeLayout rl_all_screen, rl_track, rl_address, layout_title, rl_share_pic;
    private MapView mMapView;
    /**
     * This public listener instance is separate from mLocationListener; only mLocationListener is
     * passed to registerLocationListener in initLocation.
     */
    public MyLocationListener myListener = new MyLocationListener();
    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    private MyLocationListener mLocationListener;
    /**
     * Position of the latest fix, set in drawTrackLine; addEndOverlay(null) places the end marker
     * here, so it stays null until the first fix arrives.
     */
    private LatLng dot;
    private ObjectAnimator animator;
    private ClubTrackDataResponse trackData;
    private int userid;
    /**
     * lng, lat, starttime and endtime hold defaults until refreshActivityView replaces them with
     * server values; the times are epoch seconds as strings, turned into milliseconds by appending
     * "000".
     */
    private String lng = "116.404269";
    private String lat = "39.915378";
    private String starttime = "1491926400";
    private String endtime = "1499185600";
    /**
     * Distance in meters between the newest point and the point two places before it, recomputed
     * for each drawn segment.
     */
    private double dis;
    /**
     * In meters, so getDistance returns meters and the 5000 threshold in refreshActivityInfo means
     * 5 km.
     */
    private static final double EARTH_RADIUS = 6378137;
    /**
     * Meters from the latest fix to the venue; read by refreshActivityInfo.
     */
    private double distance;
    /**
     * Set in onDestroy so MyRunable stops reposting itself.
     */
    private Boolean isStopLocClient = false;
    /**
     * Points of the segment being recorded; cleared when a paused track resumes and when the track
     * is finished.
     */
    private List<LatLng> line = new ArrayList<>();
    /**
     * lineMap holds segments restored from preferences; lineCache collects those plus the live
     * segment, keyed by segment number as a string, and is what gets written back.
     */
    private Map<String, List<LatLng>> lineCache, lineMap;
    private List<LatLng> points_tem = new ArrayList<>();
    Handler handler = new Handler();
    /**
     * startTrack gates whether fixes are recorded; isPause is flipped by changeState and picks the
     * branch of the pause button; setDot chooses a dot instead of a start or end marker; setDotSuc
     * is set when drawEnd has added an overlay.
     */
    private Boolean startTrack = false, isPause = true, setDot = false, setDotSuc = false;
    private OverlayOptions options;
    private Dialog trackDialog;
    /**
     * startTrackTime and endTrackTime use the "MM.dd HH:mm" text from time2Date; clickStart tells
     * checkTime's completion whether it is a start or a resume; dialogOk picks what the dialog's
     * OK does and content is its text.
     */
    private String startTrackTime, clickStart, endTrackTime, activeid, dialogOk, content;
    /**
     * Running sum of meters; shown in kilometers on the share picture.
     */
    private double allDis;
    /**
     * Key of the segment now being recorded; drawCacheLine sets it to the number of restored
     * segments and a resume increments it.
     */
    private int trackLineNum = 0;
    private BitmapDrawable drawable;
    /**
     * Either "start" or "share"; decides what a tap on tv_start_track does.
     */
    private String startButton = "start";
    /**
     * Milliseconds of the latest fix or checkTime call; also used as the screenshot file name.
     */
    private long currentTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the SDK is initialized before the layout's map view is
        // created.
        SDKInitializer.initialize(getApplicationContext());    // 百度地图初始化AK
        setContentView(R.layout.activity_club_track);
        MainService.addActivity(this);
        userid = PreferenceHelper.get(this, "login", "userid", 0);
        // Together with userid this id forms the preferences key of the cached track.
        activeid = getIntent().getStringExtra("clubaid");
        // First MyRunable run after 10 s; it then reposts itself every 3 s until onDestroy.
        handler.postDelayed(new MyRunable(), 10000); //启动计时器
        // Created before any fix can trigger saveTrackLine.
        lineCache = new HashMap<>();
        // Order matters: initMap needs mMapView from initView, and getTrackData's response leads
        // to refreshActivityView, which uses mBaiduMap.
        initView();
        initMap();
        initLocation();
        getTrackData();
    }


    /**
     * 初始化布局
     */
    private void initView() {
        title = (TextView) findViewById(R.id.title);
        title.setText("活动轨迹记录");
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("刷新");
        tv_right.setOnClickListener(this);
        iv_right = (ImageView) findViewById(R.id.iv_right);
        back = (ImageView) findViewById(R.id.back);
        // The back arrow is hidden; tv_close_surface takes its place so closing can ask for
        // confirmation while recording.
        back.setVisibility(View.GONE);
        tv_close_surface = (TextView) findViewById(R.id.tv_close_surface);
        tv_close_surface.setVisibility(View.VISIBLE);
        tv_close_surface.setOnClickListener(this);
        tv_start_track = (TextView) findViewById(R.id.tv_start_track);
        tv_start_track.setOnClickListener(this);
        // Stays disabled until refreshActivityInfo finds the user within 5000 m of the venue
        // during the activity window.
        tv_start_track.setClickable(false);
        ll_pause = (LinearLayout) findViewById(R.id.ll_pause);
        ll_share = (LinearLayout) findViewById(R.id.ll_share);
        tv_over_track = (TextView) findViewById(R.id.tv_over_track);
        tv_over_track.setOnClickListener(this);
        tv_pause_track = (TextView) findViewById(R.id.tv_pause_track);
        tv_pause_track.setOnClickListener(this);
        tv_share_track = (TextView) findViewById(R.id.tv_share_track);
        tv_share_track.setOnClickListener(this);
        tv_cancel_track = (TextView) findViewById(R.id.tv_cancel_track);
        tv_cancel_track.setOnClickListener(this);
        rl_address = (RelativeLayout) findViewById(R.id.rl_address);
        layout_title = (RelativeLayout) findViewById(R.id.layout_title);
        rl_share_pic = (RelativeLayout) findViewById(R.id.rl_share_pic);
        tv_time_track = (TextView) findViewById(R.id.tv_time_track);
        tv_nearby = (TextView) findViewById(R.id.tv_nearby);
        tv_pic_distance = (TextView) findViewById(R.id.tv_pic_distance);
        tv_pic_time = (TextView) findViewById(R.id.tv_pic_time);
        rl_all_screen = (RelativeLayout) findViewById(R.id.rl_all_screen);
        iv_cut_map_pic = (ImageView) findViewById(R.id.iv_cut_map_pic);
        rl_track = (RelativeLayout) findViewById(R.id.rl_track);
        tv_address_name = (TextView) findViewById(R.id.tv_address_name);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_pic_address = (TextView) findViewById(R.id.tv_pic_address);
        mMapView = (MapView) findViewById(R.id.b_mapView);
    }


    /**
     * 刷新活动信息页面
     */
    private void refreshActivityView() {
        tv_address_name.setText(trackData.getName());
        tv_pic_address.setText(trackData.getName());
        tv_address.setText(trackData.getAddress());
        tv_time_track.setText(trackData.getTimestr());
        // checkMessage has only ruled out empty strings here, so non-numeric lat or lng makes
        // parseDouble below throw NumberFormatException.
        lat = trackData.getLat();
        lng = trackData.getLng();
        starttime = trackData.getStarttime();
        endtime = trackData.getEndtime();
        // 添加覆盖物
        LatLng cenpt = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        // Centers the camera on the venue at zoom level 14 and marks the venue with a location
        // icon.
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(cenpt)
                .zoom(14)
                .build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.animateMapStatus(mMapStatusUpdate);
        OverlayOptions ooA = new MarkerOptions()
                .position(cenpt)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.club_track_location))
                .zIndex(4).draggable(true);
        mBaiduMap.addOverlay(ooA);
        // Runs only after endtime holds the server value, since the cache logic compares the
        // current time with it.
        initCacheView();
    }


    /**
     * 根据轨迹缓存刷新页面
     */
    private void initCacheView() {
        // This local value shadows the currentTime field, which is left unchanged.
        long currentTime = System.currentTimeMillis();
        // Key is userid followed by activeid as text, e.g. userid 12 and activeid "34" give
        // "1234"; the finish flag lives under "1234overTrack".
        String json = PreferenceHelper.get(this, "CLUB_TRACK", userid + activeid, "");
        String overTrack = PreferenceHelper.get(this, "CLUB_TRACK", userid + activeid + "overTrack", "");
        if (!"".equals(json)) {
            TrackLine lineCache = JsonUtil.GsonToBean(json, TrackLine.class);  //轨迹缓存
            lineMap = lineCache.getCacheline();
            endTrackTime = lineCache.getEndtime();
            // An older cache without an end time shows the activity's end as the track's end.
            if (endTrackTime == null) {  //缓存中没有结束时间时使用活动结束时间
                endTrackTime = time2Date(endtime);
            }
            startTrackTime = lineCache.getStarttime();
            String time = startTrackTime + "-" + endTrackTime;
            tv_pic_time.setText(time);
            // Appending "000" turns seconds into milliseconds, e.g. "100" becomes 100000; after
            // the window the cached track can only be shared.
            if (currentTime > Long.parseLong(endtime + "000")) { //如果当前时间大于活动结束时间
                setSharePage();
            } else {
                // The flag is written only by the dialog's finish action.
                if ("overTrack".equals(overTrack)) {    //活动轨迹结束
                    setSharePage();
                } else {  //继续轨迹
                    // Restores a paused state: with isPause false the next tap on the pause button
                    // takes the resume branch through checkTime.
                    isPause = false;
                    setDot = false;
                    ll_pause.setVisibility(View.VISIBLE);
                    tv_pause_track.setText("继续");
                    tv_nearby.setVisibility(View.GONE);
                    tv_start_track.setVisibility(View.GONE);
                    rl_address.setVisibility(View.GONE);
                }
            }
            // Runs in every cached case, whether the page shows sharing or the paused state.
            drawCacheLine(); //画缓存线路
        } else { //轨迹缓存记录为空
            // With no cache and the window over, the start button becomes a disabled notice.
            if (currentTime > Long.parseLong(endtime + "000")) {
                tv_start_track.setVisibility(View.VISIBLE);
                tv_start_track.setText("无活动轨迹");
                tv_start_track.setClickable(false);
                tv_start_track.setBackground(getResources().getDrawable(R.drawable.btn_check_overtime));
                tv_time_track.setVisibility(View.VISIBLE);
                rl_address.setVisibility(View.GONE);
                tv_nearby.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 设置分享页面
     */
    private void setSharePage() {
        // Makes the next tap on tv_start_track open the share view instead of calling checkTime.
        startButton = "share";
        tv_start_track.setVisibility(View.VISIBLE);
        rl_address.setVisibility(View.GONE);
        tv_nearby.setVisibility(View.GONE);
        tv_start_track.setText("分享到直播");
        tv_start_track.setClickable(true);
        tv_start_track.setBackground(getResources().getDrawable(R.drawable.club_over_track));
        tv_time_track.setVisibility(View.VISIBLE);
    }


    /**
     * 画缓存线路
     */
    private void drawCacheLine() {
        // The next resumed segment is numbered from here because checkTime increments trackLineNum
        // before new points arrive.
        trackLineNum = lineMap.size();
        for (String key : lineMap.keySet()) {
            List<LatLng> sline = lineMap.get(key);
            // Segments of three or fewer points are skipped completely, markers included.
            if (sline.size() > 3) {
                // drawStart places its marker at the mean of the first two points and also appends
                // that mean point to `line`.
                List<LatLng> points_start = sline.subList(0, 2);
                // Segment "0" is the first one and gets the start icon; later segments begin with
                // a dot, marking a resume.
                if (!"0".equals(key)) {  //判断是否显示继续而不是开始
                    setDot = true;
                } else {
                    setDot = false;
                }
                drawStart(points_start);   //画起点
                // Draws two-point polylines from point i to i+1 for i up to size-3; for 5 points
                // the pairs are (0,1), (1,2) and (2,3).
                for (int i = 0; i < sline.size() - 2; i++) {
                    points_tem = sline.subList(i, i + 2);
                    // Each pass adds a third of the gap between the last point and the third from
                    // last, so a 5-point segment adds that gap once in total (3 passes of dis/3).
                    dis = getDistance(sline.get(sline.size() - 1).longitude, sline.get(sline.size() - 1).latitude,
                            sline.get(sline.size() - 3).longitude, sline.get(sline.size() - 3).latitude);
                    allDis = allDis + dis / 3;
                    // True only when i equals size-3, the last pass, so drawEnd runs once per
                    // segment with setDot true and draws a dot or, if the flag is stored, the end
                    // marker.
                    if ((i + 3) >= sline.size()) {  //如果是最后一个点
                        setDot = true;
                        drawEnd(points_tem);   //画终点
                    } else {
                        setDot = false;
                    }
                    options = new PolylineOptions().color(0xFE12B7F5).width(10).points(points_tem);
                    mBaiduMap.addOverlay(options);  //画折线
                }
            }
        }
    }


    /**
     * 获得基本网络请求参数信息  --php
     *
     * @return
     */
    public Map<String, Object> getBasePhpRequest() {
        // Shared fields for the JSON-style requests; getTrackData adds clubaid and checkTime adds
        // timestamp.
        Map<String, Object> request = new HashMap<>();
        request.put("userid", userid);
        request.put("accessToken", Config.ACCESSTOKEN);
        request.put("clientVersion", "4.3.1");
        request.put("clientName", "iLorreroAndroid_");
        request.put("version", "1.0");
        return request;
    }


    /**
     * 计算两个点之间的距离
     *
     * @param longitude1
     * @param latitude1
     * @param longitude2
     * @param latitude2
     * @return
     */
    public double getDistance(double longitude1, double latitude1, double longitude2, double latitude2) {
        // Haversine formula on a sphere; e.g. two points 0.001° of latitude apart on one meridian
        // give 0.001 × π/180 ≈ 1.74533e-5 rad, times 6378137 ≈ 111.3195 m.
        double Lat1 = rad(latitude1); // 纬度
        double Lat2 = rad(latitude2);
        double a = Lat1 - Lat2;//两点纬度之差
        double b = rad(longitude1) - rad(longitude2); //经度之差
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(Lat1) * Math.cos(Lat2) * Math.pow(Math.sin(b / 2), 2)));//计算两点距离的公式
        s = s * EARTH_RADIUS;//弧长乘地球半径（半径为米）
        // Rounds to a tenth of a millimeter, i.e. four decimals of a meter.
        s = Math.round(s * 10000) / 10000.0;//精确距离的数值
        return s;
    }


    /**
     * Degrees to radians, e.g. 180 gives π.
     */
    private double rad(double d) {
        return d * Math.PI / 180.0;
    }


    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Opens the member list for this activity and passes its id.
            case R.id.rl_all_chart_info:
                intent = new Intent(this, ClubMemberActivity.class);
                intent.putExtra("fromWhere", "ClubCheckActivity");
                intent.putExtra("clubaid", activeid);
                startActivity(intent);
                break;
            case R.id.tv_share_track:
                // The overlay panel is hidden first so it is not part of the captured image.
                rl_all_screen.setVisibility(View.GONE);
                screenshot();
                break;
            case R.id.tv_cancel_track:
                changeActivityView(false);
                break;
            case R.id.tv_over_track:
                // Only shows the confirmation dialog; the finish itself happens in DialogListener
                // once OK is tapped.
                try {
                    dialogOk = "finishTrack";
                    content = "确认结束轨迹记录吗？";
                    ClubTrackDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_pause_track:
                // With setDot true, drawEnd draws a dot, or the end marker if the track was
                // already finished, at the mean of the last two points.
                setDot = true;
                // Recording stops only when drawEnd added an overlay, which with setDot true needs
                // at least two points in `line`; changeState then leaves isPause false so the next
                // tap resumes.
                if (isPause) {  //当前是暂停状态
                    drawEnd(line);
                    if (setDotSuc) {
                        changeState(isPause);
                        startTrack = false;
                        tv_pause_track.setText("继续");
                        mLocationClient.stop();
                    }
                } else { //当前是继续状态
                    // Resuming waits for checkTime's completion to clear `line`, bump the segment
                    // number and set startTrack; isPause is flipped back to true at once.
                    clickStart = "pause";
                    checkTime();
                    changeState(isPause);
                }
                break;
            case R.id.tv_start_track:
                // Recording begins only in checkTime's onCompleted, not here.
                if ("start".equals(startButton)) {  //开始
                    clickStart = "start";
                    checkTime();
                } else if ("share".equals(startButton)) { //分享到直播
                    changeActivityView(true);
                    // changeActivityView switches to the share layout first; the snapshot is taken
                    // 500 ms later on the timer's thread.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            mapShot();
                        }
                    }, 500);
                }
                break;
            case R.id.tv_close_surface:
                // While recording, closing asks for confirmation; otherwise the page closes with
                // the custom exit animation.
                if (startTrack) {
                    try {
                        dialogOk = "closePage";
                        content = "关闭后轨迹将暂停，确认关闭吗？";
                        ClubTrackDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    finish();
                    overridePendingTransition(0, R.anim.club_track_close);
                }
                break;
            case R.id.tv_right:
                tv_right.setVisibility(View.GONE);
                iv_right.setImageResource(R.drawable.club_refresh);
                iv_right.setVisibility(View.VISIBLE);
                // The refresh icon spins while data loads; checkMessage or onError hides it and
                // shows the text button again.
                animator = ObjectAnimator.ofFloat(iv_right, "rotation", 0, 360);
                animator.setDuration(5000);
                animator.setRepeatCount(ObjectAnimator.INFINITE);
                animator.start();
                getTrackData();
                break;
        }
    }


    /**
     * 获得当前时间
     *
     * @return
     */
    private String getTime() {
        // Epoch seconds as a string, formatted by time2Date.
        long currentTime = System.currentTimeMillis();
        String CTime = "" + currentTime / 1000;
        return time2Date(CTime);
    }


    /**
     * 将时间戳转化为时间
     *
     * @param time
     * @return
     */
    private String time2Date(String time) {
        // Uses the device's default time zone and locale; the input is epoch seconds as decimal
        // text and must fit in an int because of Integer.parseInt.
        SimpleDateFormat sdr = new SimpleDateFormat("MM.dd HH:mm");
        long lcc = Long.valueOf(time);
        int i = Integer.parseInt(time);
        String times = sdr.format(new Date(i * 1000L));
        return times;
    }


    /**
     * 实时改变isPause值
     *
     * @param bln
     * @return
     */
    private Boolean changeState(Boolean bln) {
        // Callers pass isPause, so this toggles the flag and returns the new value.
        isPause = !bln;
        return isPause;
    }


    /**
     * 改变页面视图
     */
    private void changeActivityView(boolean isChange) {
        if (isChange) {  //如果是分享到直播
            tv_start_track.setVisibility(View.GONE);
            ll_share.setVisibility(View.VISIBLE);
            layout_title.setVisibility(View.GONE);
            tv_time_track.setVisibility(View.INVISIBLE);
            rl_share_pic.setVisibility(View.VISIBLE);
            // Kilometers cut to one decimal by splitting the text at the dot, e.g. 12345.6 m gives
            // "12.3456", shown as "12.3"; 0 m gives "0.0".
            String[] str = (allDis / 1000 + "").split("\\.");
            String afterDot = str[1].substring(0, 1);
            tv_pic_distance.setText(str[0] + "." + afterDot);
            String time = startTrackTime + "-" + endTrackTime;
            tv_pic_time.setText(time);
            // The flag value is applied only on API level 19 and above.
            if (Build.VERSION.SDK_INT >= 19) {
                getWindow().getDecorView().setSystemUiVisibility(5894);  //隐藏底部虚拟按键
            }
        } else {  //如果是关闭分享
            // Reverses the share view: shows the overlay panel and live map again and hides the
            // snapshot image.
            rl_all_screen.setVisibility(View.VISIBLE);
            iv_cut_map_pic.setVisibility(View.GONE);
            mMapView.setVisibility(View.VISIBLE);
            tv_start_track.setVisibility(View.VISIBLE);
            ll_share.setVisibility(View.GONE);
            layout_title.setVisibility(View.VISIBLE);
            tv_time_track.setVisibility(View.VISIBLE);
            rl_share_pic.setVisibility(View.GONE);
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.STATUS_BAR_VISIBLE); //重新显示底部虚拟按键
        }
    }


    /**
     * 地图截图
     */
    private void mapShot() {
        // The snapshot arrives asynchronously; swapping the live map for the still image lets
        // screenshot capture the track inside the window drawing.
        mBaiduMap.snapshot(new BaiduMap.SnapshotReadyCallback() {
            @Override
            public void onSnapshotReady(Bitmap bitmap) {
                drawable = new BitmapDrawable(bitmap);
                iv_cut_map_pic.setImageDrawable(drawable);
                iv_cut_map_pic.setVisibility(View.VISIBLE);
                mMapView.setVisibility(View.GONE);
                rl_track.invalidate();
            }
        });
    }


    /**
     * 分享截图到直播
     */
    private void screenshot() {
        // Captures the whole window through the decor view's drawing cache; nothing is written if
        // the cache is null.
        View dView = getWindow().getDecorView();
        dView.setDrawingCacheEnabled(true);
        dView.buildDrawingCache();
        Bitmap bmp = dView.getDrawingCache();
        if (bmp != null) {
            try {
                // 获取内置SD卡路径
                String sdCardPath = Environment.getExternalStorageDirectory().getPath();
                // 图片文件路径
                String filePath = sdCardPath + File.separator + currentTime + ".png";
                File file = new File(filePath);
                FileOutputStream os = new FileOutputStream(file);
                bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
                os.flush();
                os.close();
                // The normal view returns before the upload starts; if writing throws, the empty
                // catch skips both the restore and the upload.
                changeActivityView(false);
                uploadPicData(filePath);
            } catch (Exception e) {
            }
        }
    }


    /**
     * 上传截图到活动直播中
     *
     * @param picPath
     */
    public void uploadPicData(String picPath) {
        String fileKey = "files";
        Map<String, RequestBody> clubUploadPicRequest = getBasePhpUploadRequest();
        RequestBody headpic = RequestBody.create(MediaType.parse("multipart/form-data"), new File(picPath));
        // Putting the file name into the part key makes the multipart header carry it, e.g. a key
        // of files"; filename="1234.png.
        fileKey = fileKey + "\"; filename=\"" + new File(picPath).getName();
        clubUploadPicRequest.put(fileKey, headpic);
        // The upload is tagged with type "4" and the activity id sent as clubaid.
        RequestBody type = RequestBody.create(MediaType.parse("form-data"), "4");
        clubUploadPicRequest.put("type", type);
        RequestBody liveid = RequestBody.create(MediaType.parse("form-data"), activeid);
        clubUploadPicRequest.put("clubaid", liveid);
        // onNext only logs the response; the toast comes from onCompleted.
        appAction.uploadPicData(new CallBack<UploadPicResponse>(this) {
            @Override
            public void onCompleted() {
                ToastUtil.showCenter(ClubTrackActivity.this, "已分享到直播");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(UploadPicResponse uploadPicResponse) {
                String json = JsonUtil.GsonString(uploadPicResponse);
                LogHelper.v("trackdev", "uploadPicResponse:" + json);
            }
        }, clubUploadPicRequest);
    }


    /**
     * 上传文件网络请求参数组合
     *
     * @return
     */
    public Map<String, RequestBody> getBasePhpUploadRequest() {
        // Same fields as getBasePhpRequest, each wrapped as a form-data part; userid is read again
        // from preferences rather than from the field.
        Map<String, RequestBody> request = new HashMap<>();
        RequestBody userid = RequestBody.create(MediaType.parse("form-data"), PreferenceHelper.get(this, "login", "userid", 0) + "");
        request.put("userid", userid);
        RequestBody accessToken = RequestBody.create(MediaType.parse("form-data"), Config.ACCESSTOKEN);
        request.put("accessToken", accessToken);
        RequestBody clientVersion = RequestBody.create(MediaType.parse("form-data"), "4.3.1");
        request.put("clientVersion", clientVersion);
        RequestBody clientName = RequestBody.create(MediaType.parse("form-data"), "iLorreroAndroid_");
        request.put("clientName", clientName);
        RequestBody version = RequestBody.create(MediaType.parse("form-data"), "1.0");
        request.put("version", version);
        return request;
    }


    /**
     * 初始化地图
     */
    private void initMap() {
        // Hides the zoom controls by removing the child view at index 2 and turning the built-in
        // controls off.
        mMapView.removeViewAt(2); //隐藏缩放控件
        mMapView.showZoomControls(false); //隐藏缩放控件
        mBaiduMap = mMapView.getMap();
    }


    /**
     * 定位功能初始化
     */
    private void initLocation() {
        // Configured here but not started; onStart, MyRunable and checkTime start the client.
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(mLocationListener); // 设置定位监听
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开GPS
        // bd09ll coordinates match the map's own system, so fixes can be drawn without conversion.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // A fix every 3000 ms.
        option.setScanSpan(3000);//设置定位周期 3s
        mLocationClient.setLocOption(option);
    }


    /**
     * 设置自定义弹出框
     */
    public void ClubTrackDialog() throws Exception {
        // `content` and `dialogOk` must be set before calling, since the text is read here and the
        // OK action later.
        View view = View.inflate(this, R.layout.layout_track_dialog, null);
        TextView tv_track_content = (TextView) view.findViewById(R.id.tv_track_content);
        TextView tv_track_ok = (TextView) view.findViewById(R.id.tv_track_ok);
        TextView tv_track_cancel = (TextView) view.findViewById(R.id.tv_track_cancel);
        tv_track_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_track_content.setText(content);
        DialogListener questionnaireListener = new DialogListener();
        tv_track_cancel.setOnClickListener(questionnaireListener);
        tv_track_ok.setOnClickListener(questionnaireListener);
        trackDialog = new Dialog(this, R.style.trackDialog_style);
        trackDialog.setContentView(view);
        trackDialog.setCanceledOnTouchOutside(false);
        // TYPE_SYSTEM_ALERT makes the dialog a system alert window rather than one attached to the
        // activity.
        trackDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        Window dialogWindow = trackDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = this.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // E.g. a 1080-px-wide screen gives a 594-px dialog.
        lp.width = (int) (d.widthPixels * 0.55); // 宽度为屏幕宽度的55%
        dialogWindow.setAttributes(lp);
        trackDialog.show();
    }


    /**
     * 获得轨迹记录页面数据
     */
    public void getTrackData() {
        Map<String, Object> clubTrackDataRequest = getBasePhpRequest();
        clubTrackDataRequest.put("clubaid", activeid);
        // onNext stores the response and onCompleted then checks it, so trackData is set before
        // checkMessage reads it.
        appAction.getTrackData(new CallBack<ClubTrackDataResponse>(getApplicationContext()) {
            @Override
            public void onCompleted() {
                checkMessage();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the spinner is replaced by the refresh text so the user can retry.
                iv_right.setVisibility(View.GONE);
                tv_right.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(ClubTrackDataResponse clubTrackDataResponse) {
                trackData = clubTrackDataResponse;
            }
        }, clubTrackDataRequest);
    }


    /**
     * 判断从服务器获取的data里的得值是否为空
     */
    private void checkMessage() {
        String endtime = trackData.getEndtime();
        String starttime = trackData.getStarttime();
        String trackAddress = trackData.getAddress();
        String lat = trackData.getLat();
        String lng = trackData.getLng();
        String trackAddressName = trackData.getName();
        String timeStr = trackData.getTimestr();

        // The single `|` evaluates every comparison; any empty field leaves the refresh button
        // visible and skips the refresh; a null field does not match "".
        if ("".equals(endtime) | "".equals(starttime) | "".equals(trackAddress) | "".equals(lat) | "".equals(lng) |
                "".equals(trackAddressName) | "".equals(timeStr)) {
            tv_right.setVisibility(View.VISIBLE);
        } else {
            tv_right.setVisibility(View.GONE);
            refreshActivityView();
        }
        // Runs in both branches, so the spinner is hidden once data has arrived.
        iv_right.setVisibility(View.GONE);
    }


    /**
     * 获得服务器时间
     */
    public void checkTime() {
        Map<String, Object> clubTrackTimeRequest = getBasePhpRequest();
        // Stores the click time in the field, and the request sends it in seconds.
        currentTime = System.currentTimeMillis();
        clubTrackTimeRequest.put("timestamp", currentTime / 1000);
        appAction.checkTime(new CallBack<ClubCheckTimeResponse>(getApplicationContext()) {
            @Override
            public void onCompleted() {
                // onCompleted runs however the server answered, since onNext only logs the
                // response.
                if ("start".equals(clickStart)) {  //开始
                    // Start branch: records the start time and swaps the start button for the
                    // pause panel.
                    startTrackTime = getTime();
                    setDot = false;
                    tv_start_track.setVisibility(View.GONE);
                    ll_pause.setVisibility(View.VISIBLE);
                    tv_nearby.setVisibility(View.GONE);
                } else if ("pause".equals(clickStart)) { //继续
                    tv_pause_track.setText("暂停");
                    // Resume branch: a new segment number and an empty `line` make the next points
                    // a separate segment in the cache.
                    trackLineNum++;
                    line.clear();
                }
                // Setting startTrack is what lets drawTrackLine record fixes.
                startTrack = true;
                if (!mLocationClient.isStarted()) {  //启动定位服务
                    mLocationClient.start();// 启动定位
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(ClubCheckTimeResponse clubCheckTimeResponse) {
                String json = JsonUtil.GsonString(clubCheckTimeResponse);
                LogHelper.v("trackdev", "clubCheckTimeResponse:" + json);
            }
        }, clubTrackTimeRequest);
    }


    /**
     * dismiss弹出框
     */
    private void dimissDialog() {
        // Clearing the reference makes a second call do nothing.
        if (trackDialog != null) {
            trackDialog.dismiss();
            trackDialog = null;
        }
    }


    /**
     * 画轨迹线
     *
     * @param location
     */
    private void drawTrackLine(BDLocation location) {
        // A new TrackLine per fix; it is only filled and written when saveTrackLine runs.
        TrackLine trackLine = new TrackLine();
        dot = new LatLng(location.getLatitude(), location.getLongitude());
        if (startTrack) {
            line.add(dot);   //添加当前位置到line集合中
            // On the first fix drawStart appends the mean of that one point, so `line` grows to 2;
            // the third fix draws nothing and drawing starts at the fourth.
            if (line.size() == 1) {  //开始轨迹并单击暂停到继续
                drawStart(line);
                if (!isPause) {
                    ToastUtil.showCenter(this, "轨迹已开启");
                }
            } else if (line.size() > 3) {
                // Draws only the newest step, between the last two points.
                points_tem = line.subList(line.size() - 2, line.size());
                dis = getDistance(line.get(line.size() - 1).longitude, line.get(line.size() - 1).latitude,
                        line.get(line.size() - 3).longitude, line.get(line.size() - 3).latitude);
                allDis = allDis + dis / 3;
                // Saves at sizes 5, 10, 15 and so on, counting the point added by drawStart.
                if (line.size() % 5 == 0) {   //保存轨迹信息
                    saveTrackLine(trackLine);
                }
                options = new PolylineOptions().color(0xFE12B7F5).width(10).points(points_tem);
                mBaiduMap.addOverlay(options);
            }
        }
    }


    /**
     * 保存轨迹信息并写入到缓存中
     *
     * @param trackLine
     */
    private void saveTrackLine(TrackLine trackLine) {
        // The copy keeps the saved segment fixed while `line` keeps growing.
        List<LatLng> sLine = new ArrayList<>();  //新建临时line，直接引用line集合会出现更改数据现象
        sLine.addAll(line);
        if (lineMap != null) {
            // Merges the restored segments so rewriting the cache keeps them.
            lineCache.putAll(lineMap);
        }
        // Replaces the previous snapshot of the current segment under the same key.
        lineCache.put(trackLineNum + "", sLine);
        // Serializes and writes the JSON on a new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                trackLine.setDistance(allDis);
                trackLine.setStarttime(startTrackTime);
                trackLine.setEndtime(endTrackTime);
                trackLine.setCacheline(lineCache);
                String json = JsonUtil.GsonString(trackLine);
                PreferenceHelper.put(ClubTrackActivity.this, "CLUB_TRACK", userid + activeid, json); //将轨迹记录缓存到本地
            }
        }).start();
    }


    private void refreshActivityInfo() {
        // 5000 meters from the venue counts as arrival.
        if (distance < 5000) {
            tv_nearby.setText("已到达活动地点");
            // Start is enabled only when both conditions hold; a fix outside the window leaves the
            // button as it was.
            if (Long.parseLong(starttime + "000") <= currentTime && Long.parseLong(endtime + "000") >= currentTime) { //如果当前时间在活动时间范围内
                rl_address.setVisibility(View.GONE);
                tv_start_track.setBackground(getResources().getDrawable(R.drawable.club_over_track));
                tv_start_track.setClickable(true);
            }
        } else { //未到达活动地点
            tv_nearby.setText("还未到达活动地点");
        }
    }


    /**
     * 画开始图标
     *
     * @param points2
     */
    public void drawStart(List<LatLng> points2) {
        // Mean of all given points; called with one point from drawTrackLine and with the first
        // two points from drawCacheLine.
        double myLat = 0;
        double myLng = 0;
        for (LatLng ll : points2) {
            myLat += ll.latitude;
            myLng += ll.longitude;
        }
        LatLng avePoint = new LatLng(myLat / points2.size(), myLng / points2.size());
        // Appends the mean point to `line` as well.
        line.add(avePoint);
        OverlayOptions ooA;
        // setDot false gives the start icon; true gives a dot, used for resumed segments.
        if (!setDot) {
            ooA = addStartOverlay(avePoint);
        } else {
            ooA = addDotOverlay(avePoint);
        }
        mBaiduMap.addOverlay(ooA);
    }


    /**
     * 画终点图标
     *
     * @param points2
     */
    protected void drawEnd(List<LatLng> points2) {
        // Places the marker at the mean of the last two points.
        double myLat = 0;
        double myLng = 0;
        String overTrack = PreferenceHelper.get(this, "CLUB_TRACK", userid + activeid + "overTrack", "");
        if (points2.size() >= 2) {
            for (int i = points2.size() - 2; i < points2.size(); i++) {
                LatLng ll = points2.get(i);
                myLat += ll.latitude;   //获取points最后两个点纬度之和
                myLng += ll.longitude;  //获取points最后两个点经度之和
            }
            LatLng avePoint = new LatLng(myLat / 2, myLng / 2);  //计算points最后两点均值
            OverlayOptions ooA;
            // setDot false means a finish from the dialog: the end marker goes to the latest fix
            // `dot`, not to the mean.
            if (!setDot) {
                ooA = addEndOverlay(null);
            } else {
                // With setDot true, an already finished track gets the end marker at the mean;
                // otherwise a pause dot is drawn.
                if ("overTrack".equals(overTrack)) {  //轨迹已结束，画终点
                    ooA = addEndOverlay(avePoint);
                } else {   //轨迹未结束，画点
                    ooA = addDotOverlay(avePoint);
                    mBaiduMap.addOverlay(ooA);
                }
            }
            setDotSuc = true;
            mBaiduMap.addOverlay(ooA);
        } else { //只有起点没有终点的情况
            if (!isPause && !setDot) {
                setDotSuc = true;
                mBaiduMap.addOverlay(addEndOverlay(null));
            }
        }
    }


    /**
     * 添加dot覆盖物
     *
     * @param avePoint
     * @return
     */
    private OverlayOptions addDotOverlay(LatLng avePoint) {
        // A filled circle of radius 15 at the given point.
        OverlayOptions ooA = new DotOptions().center(avePoint).color(0xFE12B7F5).radius(15);
        return ooA;
    }

    /**
     * 添加start覆盖物
     *
     * @param avePoint
     */
    private OverlayOptions addStartOverlay(LatLng avePoint) {
        // Start icon at the point, drawn above overlays with a lower z-index.
        OverlayOptions ooA = new MarkerOptions().position(avePoint)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.club_track_start))
                .zIndex(4).draggable(true);
        return ooA;
    }


    /**
     * 添加end覆盖物
     *
     * @param avePoint
     */
    private OverlayOptions addEndOverlay(LatLng avePoint) {
        OverlayOptions ooA;
        // A null point places the marker at the latest fix instead.
        if (avePoint != null) { //点位置有变化
            ooA = new MarkerOptions().position(avePoint)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.club_track_close))
                    .zIndex(4).draggable(true);
        } else {
            ooA = new MarkerOptions().position(dot)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.club_track_close))
                    .zIndex(4).draggable(true);
        }
        return ooA;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The location layer and client follow the page's visibility.
        mBaiduMap.setMyLocationEnabled(true); //开启定位图层
        if (mLocationClient != null && !mLocationClient.isStarted()) {
            mLocationClient.start();// 启动定位
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        mBaiduMap.setMyLocationEnabled(false);
        if (mLocationClient != null && mLocationClient.isStarted())
            mLocationClient.stop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops MyRunable from reposting, then releases the map.
        isStopLocClient = true;
        mLocationClient.stop();
        dimissDialog();
        mBaiduMap.setMyLocationEnabled(false); // 关闭定位图层
        if (mMapView != null) {
            mMapView.onDestroy();
            // Nulling the view makes MyLocationListener return early for any late fix.
            mMapView = null;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            // The map view follows the activity lifecycle.
            mMapView.onResume();  //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();   //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        }
    }


    /**
     * 计时器，每3秒启动一次百度定位服务
     */
    class MyRunable implements Runnable {
        @Override
        public void run() {

            // Restarts the client whenever it was stopped, e.g. after a pause or onStop; fixes
            // then update the venue distance, but nothing is recorded while startTrack is false.
            if (!mLocationClient.isStarted()) {
                mLocationClient.start();
            }

            if (!isStopLocClient) {
                handler.postDelayed(this, 3000); //3秒重启一次定位
            }
        }
    }


    /**
     * 实现实位回调监听，,连续定位,返回定位结果
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Skips fixes that arrive without data or after onDestroy has released the map.
            if (location == null || mMapView == null) {
                return;
            }

            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())  //设置定位数据的精度信息，单位：米
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();

            // Moves the user's position marker on the map.
            mBaiduMap.setMyLocationData(locData);
            // Distance to the venue as set by refreshActivityView, or to the default point before
            // the server answers.
            distance = getDistance(location.getLongitude(), location.getLatitude(),
                    Double.parseDouble(lng), Double.parseDouble(lat));
            currentTime = System.currentTimeMillis();
            // UI changes go through runOnUiThread, but drawTrackLine below runs directly on the
            // callback thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshActivityInfo();
                }
            });
            drawTrackLine(location);
        }

        /**
         * Required by the interface; not used here.
         */
        @Override
        public void onConnectHotSpotMessage(String s, int i) {
        }
    }


    /**
     * 自定义弹出框监听类
     */
    private class DialogListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_track_ok:
                    // setDot false makes drawEnd put the end marker at the latest fix.
                    if ("finishTrack".equals(dialogOk)) {   //结束轨迹
                        setDot = false;
                        drawEnd(line);
                        // Finishing is only stored after drawEnd added an overlay; then the flag
                        // is written so later visits show the share button.
                        if (setDotSuc) {
                            PreferenceHelper.put(ClubTrackActivity.this, "CLUB_TRACK", userid + activeid + "overTrack", "overTrack");
                            startButton = "share";
                            endTrackTime = getTime();
                            ll_pause.setVisibility(View.GONE);
                            startTrack = false;
                            setDotSuc = false;
                            tv_start_track.setVisibility(View.VISIBLE);
                            tv_start_track.setText("分享到直播");
                            tv_start_track.setBackground(getResources().getDrawable(R.drawable.club_over_track));
                            line.clear();
                            // Stops location; MyRunable restarts it, but startTrack stays false,
                            // so no points are added.
                            mLocationClient.stop();
                        }
                    } else if ("closePage".equals(dialogOk)) {  //关闭页面
                        finish();
                        overridePendingTransition(0, R.anim.club_track_close);
                    }
                    // The dialog is dismissed in both cases, including when finishing did not take
                    // effect.
                    dimissDialog();
                    break;
                case R.id.tv_track_cancel:
                    dimissDialog();
                    break;
            }
        }
    }


}
