/*
 * Shows a club activity's site and time window on an AMap map, records the user's location fixes
 * into line segments while recording is on, and shares a captured image of the track. Control
 * starts in onCreate with getTrackData, whose completion runs checkMessage, refreshActivityView
 * and initCacheView; initCacheView restores any track cached in preferences under a key built from
 * the user id and the activity id. Tapping start goes through checkGPS or the GPS dialog to
 * checkTime, whose completion sets the static Constants.LEADER_TRACK_STATE to "start";
 * locationListener appends points only while that state is "start" or "restart", and saves the
 * track after each one. Pause, resume, finish and close change that same shared state. Sharing
 * takes two taps: mapShot freezes the map into an image for a preview, then screenshot saves the
 * preview and uploadPicData sends it.
 */
package com.lorrero.dascom.module_community.club.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.temp4club.entity.TrackLine;
import com.lorrero.dascom.lib_base.utils.AMapUtil;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.LocationUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.temp4club.ClubCheckTimeResponse;
import com.lorrero.dascom.lib_http.response.temp4club.ClubTrackDataResponse;
import com.lorrero.dascom.lib_http.response.temp4club.TrackRecord;
import com.lorrero.dascom.lib_http.response.temp4club.UploadPicResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_health.track.locationservice.LocationService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.log4j.Logger;

/**
 * Every tapped control goes to the single onClick, which switches on the view id;
 * setStatusBarColor, mActivity and the openPermission callback come from the supertype.
 */
public class ClubTrackActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = ClubTrackActivity.class.getSimpleName();
    private static final Logger mlog = Logger.getLogger(ClubTrackActivity.class);
    private RelativeLayout rl_address;
    private TextView tv_cancel_track;
    private TextView tv_share_track;
    /**
     * Activity start time as a string of epoch seconds, later replaced from trackData; the "0"
     * default keeps Long.parseLong(starttime + "000") parseable before the server answers.
     */
    private String starttime = "0";
    /**
     * Start and end of the user's own recording, formatted by time2Date as MM.dd HH:mm; they
     * appear on the share preview and are persisted by saveTrackLine.
     */
    private String startTrackTime;
    private String endTrackTime;
    private String endtime = "0";
    /**
     * Site coordinates as strings; these defaults are used for the site marker and the arrival
     * distance until refreshActivityView copies non-null values from trackData.
     */
    private String lng = "116.404269";
    private String lat = "39.915378";
    /**
     * Decides what tv_start_track does: "start" begins recording and "share" starts the map
     * capture; setSharePage and the finish confirmation switch it to "share".
     */
    private String startButton = "start";
    private TextView tv_nearby;
    private TextView tv_pause_track;
    private TextView tv_over_track;
    /**
     * Set to "start" before each checkTime and to "pause" on pause; it is read only by the
     * pause-marker check in onClick.
     */
    private String clickStart;
    private ImageView iv_right;
    private CommonDialog openGPSDialog;
    private CommonDialog resultDialog;
    private boolean hasPermission = false;
    private TextView tv_start_track;
    private ImageView back;
    private TextView title;
    private TextView tv_right;
    private int userid;
    private AMap aMap;
    private MapView mMapView;
    private String activeid;
    private AMapLocationClientOption mLocationOption;
    private AMapLocationClient mLocationClient;
    /**
     * Markers added by this screen, oldest first: site markers, pause markers and the end marker.
     */
    private List<Marker> aMapMarkers = new LinkedList<>();
    /**
     * Last point of the last segment at the moment of pausing or finishing; the pause or end
     * marker is placed there.
     */
    private LatLng lastPoint;
    private LinearLayout ll_pause;
    private LinearLayout ll_share;
    /**
     * Lets the LocationUtil callback centre the camera on the first position it reports only;
     * later reports leave the camera alone.
     */
    private boolean isMove2Location = true;
    private BitmapDrawable drawable_2;
    /**
     * Picks the confirm action of clubTrackDialog: "finishTrack" ends the recording and
     * "closePage" leaves the screen; content holds the prompt text for the same call.
     */
    private String dialogOk;
    private ImageView iv_cut_map_pic;
    private String content;
    private CommonDialog clubTrackDialog;
    private RelativeLayout rl_all_screen;
    private RelativeLayout rl_share_pic;
    private RelativeLayout layout_title;
    private TextView tv_status_bar;

    //总距离
    private float allDis;
    private TextView tv_address_name;
    private TextView tv_address;
    private ClubTrackDataResponse trackData;
    private TextView tv_time_track;
    private TextView tv_pic_distance;
    private TextView tv_pic_time;
    private RelativeLayout rl_track;
    private Dialog dialog;
    private FrameLayout fl_track;
    private double distance = -1;
    private long currentTime;
    /**
     * Points of the segment being recorded; while recording it is the last element of allLines,
     * because each fix removes that element and adds this list back.
     */
    private List<LatLng> mOriginList = new ArrayList<>();
    /**
     * All recorded segments, one list per stretch between resumes; it is drawn by
     * AMapUtil.drawTrackLine, cached as JSON by saveTrackLine and replaced by the cached copy in
     * initCacheView.
     */
    private List<List<LatLng>> allLines = new ArrayList<>();
    /**
     * Request code for the system location settings screen, matched in onActivityResult.
     */
    private int GPS_REQUEST_CODE = 10;
    private Intent locationServiceIntent;
    private TextView tv_close_surface;
    /**
     * Rotation animator for the refresh icon; a new one is created on each refresh tap.
     */
    private ObjectAnimator animator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temp_activity_club_track);
        setStatusBarColor(R.id.tv_status_bar, Color.TRANSPARENT);
        // initView runs first so that the views exist when getTrackData's callbacks write into
        // them.
        initView();
        initData();

        // finish() only schedules the close, so the map and location setup below still runs in
        // this call.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToastCentre(this, "网络不可用");
            finish();
        }
        // The map and location helpers are reached through AMapUtil.getIntense; initMap receives
        // the saved state for the MapView, and locationListener, passed to initLocation, does all
        // the recording.
        aMap = AMapUtil.getIntense(this).initMap(mMapView, savedInstanceState);
        AMapUtil.getIntense(this).initLocation(locationListener);
        AMapUtil.getIntense(this).startLocation();

        // The explanation dialog is shown unless the user earlier ticked its checkbox and
        // cancelled; LocationPermissionDialog writes that choice under the same preference key.
        boolean locationPermission = PreferenceHelper.get(this, "track_data", "locationPermission", false);
        if (!locationPermission) {
            LocationPermissionDialog();
        }
        // The intent is kept in a field so onDestroy stops the same service.
        locationServiceIntent = new Intent(this, LocationService.class);
        startService(locationServiceIntent);

    }

    private void initData() {
        // activeid comes from the "clubaid" extra and is sent as the clubaid parameter of every
        // request on this screen; getTrackData is asynchronous, so the screen fills in only when
        // its callback completes.
        userid = LoginInfoSp.getInstance(this).getUserId();
        activeid = getIntent().getStringExtra("clubaid");
        getTrackData();
    }


    /**
     * Binds the views and registers this activity as the click listener for close, refresh, start,
     * pause, finish, share and cancel-share; the back arrow is hidden, leaving tv_close_surface as
     * the on-screen way out.
     */
    private void initView() {

        title = (TextView) findViewById(R.id.title);
        title.setText("活动轨迹记录");
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("刷新");
        tv_right.setOnClickListener(this);
        tv_status_bar = (TextView) findViewById(R.id.tv_status_bar);
        iv_right = (ImageView) findViewById(R.id.iv_right);
        back = (ImageView) findViewById(R.id.back);
        back.setVisibility(View.GONE);
        fl_track = (FrameLayout) findViewById(R.id.fl_track);
        tv_close_surface = (TextView) findViewById(R.id.tv_close_surface);

        tv_close_surface.setVisibility(View.VISIBLE);
        tv_close_surface.setOnClickListener(this);

        tv_start_track = (TextView) findViewById(R.id.tv_start_track);
        tv_start_track.setOnClickListener(this);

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
     * Checks only the GPS provider. When it is on, the same three assignments as in the GPS
     * dialog's cancel path and in onActivityResult set the state to "end", which checkTime's
     * completion reads as the signal to begin a new recording.
     */
    private void checkGPS() {
        LocationManager alm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = alm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);

        //locationmanager对象检测手机的GPS定位开关

        if (!gpsEnabled) {
            // 转到手机设置界面，用户设置GPS
            openGPSDialog();
        } else {
            clickStart = "start";
            //判断按钮状态
            Constants.LEADER_END_LINE = false;
            //是否结束轨迹
            Constants.LEADER_TRACK_STATE = "end";
            checkTime();
        }
    }

    /**
     * One dialog instance is reused, but its texts and listener are set again on each call.
     * Declining continues to checkTime without GPS; accepting opens the system location settings,
     * and onActivityResult picks up when the user returns.
     */
    private void openGPSDialog() {
        if (openGPSDialog == null) {
            openGPSDialog = new CommonDialog(this, "open_permission");
        }
        openGPSDialog.tv_result_hint.setText("请开启GPS以便精确定位");
        openGPSDialog.tv_end.setText("算了");
        openGPSDialog.tv_start.setTextColor(getResources().getColor(R.color.new_club_item));
        openGPSDialog.setOnClickOutside(false);
        openGPSDialog.setListener(new CommonDialog.CallBackListener() {

            @Override
            public void cancleListener() {
                // Declining does not cancel: it sets the same state as checkGPS does with GPS on
                // and calls checkTime.
                clickStart = "start";
                //判断按钮状态
                Constants.LEADER_END_LINE = false;
                //是否结束轨迹
                Constants.LEADER_TRACK_STATE = "end";
                checkTime();
                mlog.info(TAG + "没有打开GPS定位");
                openGPSDialog.dismiss();
            }

            @Override
            public void confirmListener(String result) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Opening settings for a result is what brings control back to onActivityResult
                // with GPS_REQUEST_CODE.
                startActivityForResult(intent, GPS_REQUEST_CODE);
                openGPSDialog.dismiss();
            }
        });
        openGPSDialog.show();


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result code is not checked, so the start flow continues whether or not GPS was
        // turned on in settings.
        if (requestCode == GPS_REQUEST_CODE) {
            clickStart = "start";
            //判断按钮状态
            Constants.LEADER_END_LINE = false;
            //是否结束轨迹
            Constants.LEADER_TRACK_STATE = "end";
            checkTime();
        }
    }

    /**
     * 刷新界面信息
     */
    private void refreshActivityView() {
        //配置界面信息
        tv_address_name.setText(trackData.getName());
        // Runs only from checkMessage, after none of the server fields equalled the empty string,
        // and fills the site name on both the map screen and the share preview.
        tv_pic_address.setText(trackData.getName());
        tv_address.setText(trackData.getAddress());
        tv_time_track.setText(trackData.getTimestr());

        // Only lat is checked for null; when it is present both coordinates are taken from the
        // server.
        if (trackData.getLat() != null) {
            lat = trackData.getLat();
            lng = trackData.getLng();
        }


        // Both times stay strings of epoch seconds; later code appends "000" to compare them with
        // millisecond clocks.
        starttime = trackData.getStarttime();
        endtime = trackData.getEndtime();
        LatLng self = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));

        // The LocationUtil listener centres the camera at zoom 16 on the first position it reports
        // and calls AMapUtil.stopLocation on every report.
        LocationUtil.getIntense(this).setOnLocationClientChangeListener(new LocationUtil.OnLocationChangeListener() {
            @Override
            public void locationChange(LatLng latLng) {
                if (isMove2Location) {
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                    isMove2Location = false;
                }
                AMapUtil.getIntense(ClubTrackActivity.this).stopLocation();  //关闭定位
            }
        });

        // Each call adds another site marker, and this method runs after every successful
        // getTrackData, including refreshes.
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(self);
        markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.temp_club_track_location));
        Marker marker = aMap.addMarker(markerOption);
        aMapMarkers.add(marker);

        // initCacheView needs the starttime and endtime just set for its time checks.
        initCacheView();
    }

    /**
     * 根据本地缓存的轨迹初始化界面
     */
    private void initCacheView() {
        // time is in milliseconds. The preference keys join the int userid and activeid as text:
        // userid 12 and activeid "34" give "1234" for the track and "1234overTrack" for the
        // finished flag.
        long time = System.currentTimeMillis();
        String list = PreferenceHelper.get(this, "CLUB_TRACK", userid + activeid, "");
        String overTrack = PreferenceHelper.get(this, "CLUB_TRACK", userid + activeid + "overTrack", "");

        if (!"".equals(list)) {
            // The cached TrackLine replaces allLines and allDis, so a reopened screen continues
            // the earlier segments and total distance.
            TrackLine trackLine = JsonUtil.GsonToBean(list, TrackLine.class);
            allLines = trackLine.getCacheline();
            // The distance is stored as text by saveTrackLine through String.valueOf(allDis).
            allDis = Float.parseFloat(trackLine.getDistance());

            LogUtils.pInfo(TAG, "sp保存距离" + allDis + "米");
            endTrackTime = trackLine.getEndtime();

            // Without a stored end time the activity's scheduled end is shown; the start time
            // below falls back the same way.
            if (endTrackTime == null) {
                endTrackTime = time2Date(endtime);
            }

            startTrackTime = trackLine.getStarttime();
            if (startTrackTime == null) {
                startTrackTime = time2Date(starttime);
            }
            String trackTime = startTrackTime + "-" + endTrackTime;
            tv_pic_time.setText(trackTime);

            // Appending "000" turns seconds into milliseconds: endtime "1500" gives 1500000, which
            // is compared with System.currentTimeMillis().
            if (time > Long.parseLong(endtime + "000")) {
                //活动时间已过
                //先显示的是分享
                setSharePage();
            } else {
                // An unfinished cached track inside the window reopens paused; the pause button
                // then resumes through the "restart" path, which opens a new segment.
                if ("overTrack".equals(overTrack)) {
                    setSharePage();
                } else {
                    Constants.LEADER_TRACK_STATE = "pause";
                    ll_pause.setVisibility(View.VISIBLE);
                    tv_pause_track.setText("继续");
                    tv_nearby.setVisibility(View.GONE);
                    tv_start_track.setVisibility(View.GONE);
                    rl_address.setVisibility(View.GONE);
                }
            }

            // The restored segments are drawn in both the share and the paused case.
            AMapUtil.getIntense(this).drawTrackLine(allLines);
        } else {
            // No cached track and the window has closed: the start button becomes a non-clickable
            // label with the overtime background.
            if (time > Long.parseLong(endtime + "000")) {
                tv_start_track.setVisibility(View.VISIBLE);
                tv_start_track.setText("无活动轨迹");
                tv_start_track.setClickable(false);
                tv_start_track.setBackground(getResources().getDrawable(R.drawable.temp_btn_check_overtime));
                tv_time_track.setVisibility(View.VISIBLE);

                rl_address.setVisibility(View.GONE);
                tv_nearby.setVisibility(View.GONE);
            }
        }


    }

    /**
     * 进入该界面先显示分享界面
     */
    private void setSharePage() {
        // Marks the track as ended in the shared Constants flags and turns tv_start_track into the
        // share button; with startButton set to "share", onClick sends that button to mapShot.
        Constants.LEADER_END_LINE = true;
        Constants.LEADER_TRACK_STATE = "end";
        startButton = "share";
        tv_start_track.setVisibility(View.VISIBLE);
        rl_address.setVisibility(View.GONE);
        tv_nearby.setVisibility(View.GONE);
        tv_start_track.setText("分享到直播");
        tv_start_track.setClickable(true);
        tv_start_track.setBackground(getResources().getDrawable(R.drawable.btn_logoff_selector));
        tv_time_track.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Only an active recording (state "start") asks for confirmation; a paused or ended track
        // closes at once with the exit animation.
        if (v.getId() == R.id.tv_close_surface) {
            //关闭页面
            if ("start".equals(Constants.LEADER_TRACK_STATE)) {
                dialogOk = "closePage";
                content = "关闭后轨迹将暂停，确认关闭吗？";
                clubTrackDialog();
            } else {
                finish();
                overridePendingTransition(0, R.anim.temp_club_track_close);
            }
        } else if (v.getId() == R.id.tv_right) {
            //刷新按钮
            tv_right.setVisibility(View.GONE);
            // The refresh text is swapped for a spinning icon, one turn per 5000 ms and repeating;
            // checkMessage hides the icon when data arrives, and the request's onError brings the
            // text back.
            iv_right.setImageResource(R.drawable.temp_club_refresh);
            iv_right.setVisibility(View.VISIBLE);
            animator = ObjectAnimator.ofFloat(iv_right, "rotation", 0f, 360f);
            //动画的持续时间
            animator.setDuration(5000);
            //动画重复执行的次数
            animator.setRepeatCount(ValueAnimator.INFINITE);
            //开启动画
            animator.start();
            getTrackData();

        } else if (v.getId() == R.id.rl_all_chart_info) {
            //查看排行
            Intent intent = new Intent(this, ClubMemberActivity.class);
            // The member screen receives the activity id and a source tag naming the check
            // activity.
            intent.putExtra("fromWhere", "ClubCheckActivity");
            intent.putExtra("clubaid", activeid);
            startActivity(intent);
        } else if (v.getId() == R.id.tv_start_track) {
            //开始轨迹记录 / 分享
            if ("start".equals(startButton)) {
                //开始轨迹
                startTrackTime = getTime();
                // startTrackTime is set here and set again when checkTime completes.
                checkGPS();
            } else if ("share".equals(startButton)) {
                // Each segment is logged before the capture starts.
                if (allLines != null && allLines.size() > 0) {
                    for (int i = 0; i < allLines.size(); i++) {
                        List<LatLng> aline = allLines.get(i);
                        LogUtils.pInfo("轨迹点--", aline.toString());
                    }

                }


                //分享到直播
                mapShot();
            }

        } else if (v.getId() == R.id.tv_over_track) {
            //结束轨迹
            dialogOk = "finishTrack";
            // content and dialogOk have to be set before clubTrackDialog(), which reads content to
            // build the prompt and dialogOk when confirm is tapped.
            content = "确认结束轨迹记录吗？";
            clubTrackDialog();

        } else if (v.getId() == R.id.tv_pause_track) {
            //暂停或继续轨迹记录
            if ("start".equals(Constants.LEADER_TRACK_STATE)) {
                // This branch pauses an active recording. In any other state the else branch
                // resumes: state "restart" makes checkTime's completion relabel this button and
                // makes the next location fix open a new segment.
                tv_pause_track.setText("继续");
                clickStart = "pause";
                Constants.LEADER_TRACK_STATE = "pause";
                // Takes the last point of the last segment, or null when no point has been
                // recorded yet.
                lastPoint = hasLastPoint() ? allLines.get(allLines.size() - 1).get(allLines.get(allLines.size() - 1).size() - 1) : null;
                // clickStart was just set to "pause". When a point exists, this block puts a pause
                // marker at the last recorded point.
                if ("pause".equals(clickStart) && lastPoint != null) {
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(lastPoint);
                    markerOption.icon(BitmapDescriptorFactory.fromResource(com.lorrero.dascom.lib_base.R.drawable.icon_track_line_pause));
                    Marker marker = aMap.addMarker(markerOption);
                    aMapMarkers.add(marker);
                    Constants.LEADER_TRACK_STATE = "pause";
                }

            } else {
                // Resuming goes through checkTime again, so the server check runs on every resume
                // as well as on the first start.
                clickStart = "start";
                Constants.LEADER_TRACK_STATE = "restart";
                checkTime();

            }
        } else if (v.getId() == R.id.tv_cancel_track) {
            //取消分享，恢复轨迹界面
            changeActivityView(false);

        } else if (v.getId() == R.id.tv_share_track) {
            //点击分享
            rl_all_screen.setVisibility(View.GONE);
            // The overlay is hidden first so the capture of fl_track shows only the share preview;
            // a write failure in screenshot brings it back, and the upload callbacks restore the
            // normal view through changeActivityView(false).
            screenshot();

        }

    }

    /**
     * Site name on the share preview; bound in initView and filled in refreshActivityView.
     */
    private TextView tv_pic_address;

    /**
     * 获取当前时间
     */
    private String getTime() {
        // Current time cut to whole seconds and passed through time2Date, so the user's start and
        // end times use the same format as the server times.
        return time2Date(System.currentTimeMillis() / 1000 + "");
    }

    /**
     * 秒级时间戳转为 MM.dd HH:mm 格式
     */
    private String time2Date(String time) {

        // The shown value comes from Integer.parseInt widened to long and multiplied by 1000, so
        // "1500" becomes Date(1500000); the format uses the default locale and time zone, and a
        // non-numeric string throws NumberFormatException.
        SimpleDateFormat format = new SimpleDateFormat("MM.dd HH:mm");

        long lt = new Long(time);

        int i = Integer.parseInt(time);

        Date date = new Date((long) i * 1000);
        String res = format.format(date);

        return res;
    }

    /**
     * 界面切换   true:显示  false:不显示
     *
     * @param is_visable
     */
    private void changeActivityView(boolean is_visable) {
        // true switches to the share preview: it hides the title and the controls, shows
        // rl_share_pic, and writes allDis / 1000 to two decimals, so 1234.5 becomes "1.23".
        if (is_visable) {
            tv_start_track.setVisibility(View.GONE);
            ll_share.setVisibility(View.VISIBLE);
            layout_title.setVisibility(View.GONE);
            tv_time_track.setVisibility(View.INVISIBLE);
            rl_share_pic.setVisibility(View.VISIBLE);
            tv_pic_distance.setText(String.format("%.2f", allDis / 1000));
            String trackTime = startTrackTime + " - " + endTrackTime;
            tv_pic_time.setText(trackTime);
            tv_status_bar.setBackgroundColor(getResources().getColor(R.color.bg_track_share));
            LogUtils.pInfo(TAG, "总距离" + allDis + "米");
            // From API 19, the immersive sticky and full-screen flags hide the status and
            // navigation bars.
            if (Build.VERSION.SDK_INT >= 19) {
                View decorView = getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                decorView.setSystemUiVisibility(option);
            }
        } else {
            // Puts the live MapView back in place of the frozen image and reapplies the
            // transparent status bar; cancel-share, upload success and upload failure all end
            // here.
            rl_all_screen.setVisibility(View.VISIBLE);
            iv_cut_map_pic.setVisibility(View.GONE);
            mMapView.setVisibility(View.VISIBLE);
            tv_start_track.setVisibility(View.VISIBLE);
            ll_share.setVisibility(View.GONE);
            layout_title.setVisibility(View.VISIBLE);
            tv_time_track.setVisibility(View.VISIBLE);
            rl_share_pic.setVisibility(View.GONE);
            tv_status_bar.setBackgroundColor(getResources().getColor(R.color.color_tab_bg));
            setStatusBarColor(R.id.tv_status_bar, Color.TRANSPARENT);
        }
    }

    /**
     * Asks AMap for a bitmap of the current map. The one-argument callback saves it as a PNG under
     * DCIM/Camera, then 500 ms later shows it in iv_cut_map_pic in place of the MapView and
     * switches to the preview.
     */
    private void mapShot() {
        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bm) {
                Bitmap bitmap = bm;
                // 截屏回调
                // 保存图片
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                try {
                    final String path = Environment.getExternalStorageDirectory() + "/DCIM/Camera/";
                    // File name is "test_" plus the time as yyyyMMddHHmmss plus ".png", so
                    // captures made in the same second share one name.
                    String name = path + "test" + "_" + sdf.format(new Date()) + ".png";

                    // The folder is created before the stream is opened, because FileOutputStream
                    // does not create missing directories.
                    File file = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    FileOutputStream fos = new FileOutputStream(name);
                    LogUtils.pInfo(TAG + "地图截屏路径", name);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 70, fos);
                    try {
                        fos.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (FileNotFoundException e) {
                    // A failed write is only printed; the preview is still shown from the bitmap
                    // in memory.
                    e.printStackTrace();
                }
                //显示图片
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // The drawable wraps the same bitmap the callback received.
                        drawable_2 = new BitmapDrawable(bitmap);
                        iv_cut_map_pic.setImageDrawable(drawable_2);
                        iv_cut_map_pic.setVisibility(View.VISIBLE);
                        mMapView.setVisibility(View.GONE);
                        changeActivityView(true);
                        rl_track.invalidate();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }, 500);
            }

            // This overload, which also gets a status code, is left empty; the one-argument
            // version above does the work.
            @Override
            public void onMapScreenShot(Bitmap bitmap, int status) {

            }
        });

    }

    /**
     * 截屏方法，把View转化为Bitmap对象
     */
    private void screenshot() {
        // Captures fl_track through the view drawing cache; the old cache is destroyed first so
        // that a fresh bitmap of the current preview is built. The file name is the millisecond
        // timestamp.
        String savePath;
        long dataTake = System.currentTimeMillis();
        // 获取屏幕
        fl_track.destroyDrawingCache();
        fl_track.setDrawingCacheEnabled(true);// 准许截图
        fl_track.buildDrawingCache(); //这两个方法一定要添加，否则会得到null
        Bitmap bitmap = fl_track.getDrawingCache();
        // When the view yields no bitmap, nothing is saved or uploaded.
        if (null != bitmap) {
            try {

                savePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + dataTake + ".png";
                File fileImage = new File(savePath);
                FileOutputStream out = new FileOutputStream(fileImage);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();

                // The HUD stays up through the 2000 ms delay and the upload; the upload callbacks
                // dismiss it.
                SimpleHUD.showUploadMessage(ClubTrackActivity.this, "分享中", true);
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        LogUtils.pInfo(TAG + "屏幕截取路径", savePath);

                        uploadPicData(savePath);


                    }
                }, 2000);

            } catch (Exception e) {
                // Any exception while writing brings the overlay back and shows the failure toast;
                // no upload is attempted.
                rl_all_screen.setVisibility(View.VISIBLE);
                ToastUtils.showToastCentre(ClubTrackActivity.this, "分享失败");
            }
        }
    }

    /**
     * Builds a multipart map from the common upload request: the image file, a "type" part with
     * "4" and the activity id, then posts it with ApiImpl.uploadPicData.
     */
    public void uploadPicData(String savePath) {
        Map basePhpRequest =
                HttpReqParaCommon.getUploadPicRequest(this);
        RequestBody file = RequestBody.create(MediaType.parse("multipart/form-data"), new File(savePath));
        // The quotes in this key close the part's name and add a filename attribute to the header
        // built from it, so the server receives the file with its own name.
        basePhpRequest.put("files\"; filename=\"" + new File(savePath).getName(), file);
        RequestBody type = RequestBody.create(MediaType.parse("form-data"), "4");
        basePhpRequest.put("type", type);
        RequestBody clubAid = RequestBody.create(MediaType.parse("form-data"), activeid);
        basePhpRequest.put("clubaid", clubAid);

        ApiImpl api = new ApiImpl();
        // The callback is given the activity as its context.
        api.uploadPicData(new CallBack<UploadPicResponse>(ClubTrackActivity.this) {
            @Override
            public void onCompleted() {
                // The HUD is closed and the map view restored in onCompleted, and also in
                // onError.
                SimpleHUD.dismiss();
                changeActivityView(false);
                ToastUtils.showToastCentre(ClubTrackActivity.this, "已分享到直播");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.pInfo(TAG + "分享上传图片失败", e.toString());
                SimpleHUD.dismiss();
                changeActivityView(false);
            }

            @Override
            public void onNext(UploadPicResponse uploadPicResponse) {
                // The response is turned into a JSON string and the result is discarded; nothing
                // from it is used.
                JsonUtil.GsonString(uploadPicResponse);
            }

        }, basePhpRequest);

    }

    /**
     * One dialog instance serves both the finish and the close prompt; its text and listener are
     * set again on each call from content and dialogOk, so confirm does what the latest caller
     * asked.
     */
    private void clubTrackDialog() {
        if (clubTrackDialog == null) {
            clubTrackDialog = new CommonDialog(this, "check_in");
        }
        clubTrackDialog.tv_result_hint.setText(content);
        clubTrackDialog.tv_start.setText("确认");
        clubTrackDialog.setOnClickOutside(false);
        clubTrackDialog.setListener(new CommonDialog.CallBackListener() {

            @Override
            public void cancleListener() {
                clubTrackDialog.dismiss();
            }

            @Override
            public void confirmListener(String result) {

                if ("finishTrack".equals(dialogOk)) {
                    // This flag makes initCacheView open the share page on the next visit, even
                    // while the activity window is still open.
                    PreferenceHelper.put(ClubTrackActivity.this, "CLUB_TRACK", userid + activeid + "overTrack", "overTrack");
                    startButton = "share";
                    endTrackTime = getTime();
                    ll_pause.setVisibility(View.GONE);
                    tv_start_track.setVisibility(View.VISIBLE);
                    tv_start_track.setText("分享到直播");
                    tv_start_track.setBackground(getResources().getDrawable(R.drawable.btn_logoff_selector));
                    //是否结束轨迹
                    Constants.LEADER_END_LINE = true;
                    // When paused, the newest entry of aMapMarkers is dropped from the list before
                    // the end marker is added.
                    if ("pause".equals(Constants.LEADER_TRACK_STATE)) {
                        aMapMarkers.remove(aMapMarkers.size() - 1);
                    }
                    // Like pausing, the end marker is placed only when the last segment holds a point.
                    if (hasLastPoint()) {
                        lastPoint = allLines.get(allLines.size() - 1).get(allLines.get(allLines.size() - 1).size() - 1);
                        MarkerOptions markerOption = new MarkerOptions();
                        markerOption.position(lastPoint);
                        markerOption.icon(BitmapDescriptorFactory.fromResource(com.lorrero.dascom.lib_base.R.drawable.icon_track_end));
                        Marker marker = aMap.addMarker(markerOption);
                        aMapMarkers.add(marker);
                    }
                    // In state "end" locationListener stops appending, since it records only in
                    // "start" and "restart".
                    Constants.LEADER_TRACK_STATE = "end";

                    Log.e("trackdebug", "唉，我真走了");
                    //停止记录
                    AMapUtil.getIntense(ClubTrackActivity.this).stopLocation();
                } else if ("closePage".equals(dialogOk)) {
                    // Closing during a recording sets the shared state to "pause" before
                    // finishing.
                    Constants.LEADER_TRACK_STATE = "pause";
                    finish();
                    overridePendingTransition(0, R.anim.temp_club_track_close);
                }
                clubTrackDialog.dismiss();

            }


        });
        clubTrackDialog.show();
    }

    /**
     * Fetches the activity's site and time window: onNext stores the response and onCompleted
     * hands it to checkMessage. The callback gets the application context, not the activity.
     */
    public void getTrackData() {

        Map<String, Object> basePhpRequest =
                HttpReqParaCommon.getBasePhpRequest(this);
        basePhpRequest.put("clubaid", activeid);
        ApiImpl api = new ApiImpl();
        api.getTrackData(new CallBack<ClubTrackDataResponse>(getApplicationContext()) {
            @Override
            public void onCompleted() {
                checkMessage();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                // On failure the spinning icon is replaced by the refresh text so the user can try
                // again.
                iv_right.setVisibility(View.GONE);
                tv_right.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(ClubTrackDataResponse clubTrackDataResponse) {
                trackData = clubTrackDataResponse;
            }

        }, basePhpRequest);

    }

    /**
     * Uses the non-short-circuit | so all seven fields are compared; a null field does not count
     * as empty, because "".equals(null) is false. Any empty field leaves the refresh text visible
     * and skips refreshActivityView, and the spinning icon is hidden either way.
     */
    private void checkMessage() {
        String endtime = trackData.getEndtime();
        String starttime = trackData.getStarttime();
        String address = trackData.getAddress();
        String lat = trackData.getLat();
        String lng = trackData.getLng();
        String name = trackData.getName();
        String timestr = trackData.getTimestr();
        boolean newCheckString = "".equals(endtime) | "".equals(starttime) | "".equals(address) | "".equals(lat) | ""
                .equals(lng) | "".equals(name) | "".equals(timestr);
        if (newCheckString) {
            tv_right.setVisibility(View.VISIBLE);
        } else {
            tv_right.setVisibility(View.GONE);
            refreshActivityView();
        }
        iv_right.setVisibility(View.GONE);

    }

    // 查询服务器下来的轨迹记录上传时间
    public void checkTime() {
        // Asks the server whether a track may be recorded now, sending the time in seconds and the
        // activity id. On completion the screen moves from "end" to recording, or relabels the
        // pause button after "restart", and then trackRecord is called.
        Map<String, Object> basePhpRequest =
                HttpReqParaCommon.getBasePhpRequest(this);
        currentTime = System.currentTimeMillis();
        // currentTime is kept in milliseconds, and the server is sent seconds.
        basePhpRequest.put("timestamp", currentTime / 1000);
        basePhpRequest.put("clubaid", activeid);

        ApiImpl api = new ApiImpl();
        api.checkTime(new CallBack<ClubCheckTimeResponse>(getApplicationContext()) {
            @Override
            public void onCompleted() {
                // "end" here is the value the start path set just before calling; switching to
                // "start" is what lets locationListener begin appending points.
                if ("end".equals(Constants.LEADER_TRACK_STATE)) {
                    startTrackTime = getTime();
                    tv_start_track.setVisibility(View.GONE);
                    ll_pause.setVisibility(View.VISIBLE);
                    tv_nearby.setVisibility(View.GONE);
                    Constants.LEADER_TRACK_STATE = "start";
                } else if ("restart".equals(Constants.LEADER_TRACK_STATE)) {
                    tv_pause_track.setText("暂停");
                }
                rl_address.setVisibility(View.GONE);
                trackRecord();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Server errors arrive as "message#code"; only the listed codes show the message
                // part in resultDialog, for example "text#3101" shows "text", and other codes only
                // go through the base onError.
                String throwable = e.getMessage();
                String[] split = throwable.split("#");
                if (split.length > 1) {
                    if (split[1].equals("3105") || split[1].equals("3101") || split[1].equals("3107") || split[1]
                            .equals("3103") || split[1].equals("3104")) {
                        resultDialog(split);
                    }
                }

            }

            @Override
            public void onNext(ClubCheckTimeResponse clubCheckTimeResponse) {
                JsonUtil.GsonString(clubCheckTimeResponse);
            }

        }, basePhpRequest);


    }

    /**
     * Posts the activity id to the track-record endpoint with an empty callback, so the returned
     * list is not used here; the inherited mActivity serves as context.
     */
    private void trackRecord() {

        Api api = new ApiImpl();

        Map<String, Object> basePhpRequest =
                HttpReqParaCommon.getBasePhpRequest(mActivity);
        basePhpRequest.put("clubaid", activeid);
        api.trackRecord(new CallBack<List<TrackRecord>>(mActivity) {
        }, basePhpRequest);

    }

    /**
     * Single-button notice: shows split[0], hides the confirm button and its divider, and
     * dismisses on either listener.
     */
    private void resultDialog(String[] split) {

        if (resultDialog == null) {
            resultDialog = new CommonDialog(this, "check_in");
        }
        resultDialog.tv_result_hint.setText(split[0]);
        resultDialog.tv_end.setText("确定");
        resultDialog.tv_start.setVisibility(View.GONE);
        resultDialog.insider_line.setVisibility(View.GONE);
        resultDialog.setOnClickOutside(false);
        resultDialog.setListener(new CommonDialog.CallBackListener() {

            @Override
            public void cancleListener() {
                resultDialog.dismiss();
            }

            @Override
            public void confirmListener(String result) {
                resultDialog.dismiss();
            }


        });
        resultDialog.show();


    }

    /**
     * True only when a last segment exists and holds a point; the pause and finish paths check it
     * before reading the last point of the last segment.
     */
    private boolean hasLastPoint() {
        return !allLines.isEmpty() && !allLines.get(allLines.size() - 1).isEmpty();
    }

    /**
     * 保存轨迹记录
     *
     * @param list 轨迹记录的集合
     */
    private void saveTrackLine(List<List<LatLng>> list) {
        // Stores the distance, the formatted start and end times and every segment as one JSON
        // string under the user-and-activity key, replacing the previous value. endTrackTime is
        // still null while recording, and initCacheView then falls back to the activity end time.
        TrackLine item = new TrackLine();
        item.setDistance(String.valueOf(allDis));
        item.setStarttime(startTrackTime);
        item.setEndtime(endTrackTime);
        item.setCacheline(list);

        String valueString = JsonUtil.GsonString(item);
        PreferenceHelper.put(this, "CLUB_TRACK", userid + activeid, valueString);

    }

    /**
     * Receives each fix from AMapUtil. Points are recorded only for location types 1 or 2 and only
     * in the states "restart" and "start"; every successful fix, recorded or not, also updates the
     * arrival check against the site.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    LatLng self = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());

                    Log.e("获取定位点", "onLocationChanged: "+self.toString());
                    Log.e("定位类型", "onLocationChanged: "+aMapLocation.getLocationType());
                    //aMapLocation.getLocationType() 位置来源类型
                    if (aMapLocation.getLocationType() == 2 || aMapLocation.getLocationType() == 1) {
                        switch (Constants.LEADER_TRACK_STATE) {
                            // The fresh list becomes mOriginList, so the distance rule below
                            // starts counting again from the first points of the new segment.
                            case "restart":
                                mOriginList = new ArrayList<>();
                                allLines.add(mOriginList);
                                // 继续向下执行，防止分段时当前这个地理位置丢失
                                Constants.LEADER_TRACK_STATE = "start";

                            case "start":

                                // Distance is measured from the third-last point to the new fix
                                // and then divided by three, because each span covers three steps
                                // and consecutive spans overlap. For example, a 120 m span adds
                                // 40 m. Spans of 300 m or more count as jumps
                                // and add nothing. Nothing is added until the segment holds more
                                // than three points.
                                if (mOriginList.size() > 3) {
                                    // The span is measured from the third-last stored point to the
                                    // new fix.
                                    float segment = (float) AMapUtil.getIntense(ClubTrackActivity.this).getDistance(mOriginList.get(mOriginList.size() - 3).longitude,
                                            mOriginList.get(mOriginList.size() - 3).latitude, self.longitude, self.latitude);
                                    if (segment < 300) {
                                        allDis = allDis + segment / 3;
                                    }
                                }

                                // The fix is stored whether or not it added distance, so a jump of
                                // 300 or more still appears in the drawn line.
                                mOriginList.add(self);

                                // Replacing the last element with mOriginList keeps one entry for
                                // the current segment: on the first fix allLines is empty and
                                // nothing is removed, and after that the removed element is
                                // mOriginList itself.
                                if (allLines.size() > 0) {
                                    allLines.remove(allLines.size() - 1);
                                }
                                allLines.add(mOriginList);
                                // The whole track is redrawn and saved again after every recorded
                                // fix.
                                AMapUtil.getIntense(ClubTrackActivity.this).drawTrackLine(allLines);
                                saveTrackLine(allLines);
                                break;
                        }
                    }
                    // This local distance is separate from the field of the same name; it compares
                    // the fix with the site coordinates lat and lng.
                    double distance =
                            AMapUtil.getIntense(ClubTrackActivity.this).getDistance(aMapLocation.getLongitude(), aMapLocation.getLatitude(), Double.parseDouble(lng), Double
                                    .parseDouble(lat));
                    refreshActivityInfo(distance);

                } else {
                    // Failed fixes are only logged; they neither record a point nor update the
                    // arrival check.
                    Log.e("错误码:", aMapLocation.getErrorCode() + "");
                    Log.e("错误信息:", aMapLocation.getErrorInfo() + "");
                    Log.e("错误描述:", aMapLocation.getLocationDetail() + "");
                }
            } else {
                Log.e("trackdebug", "定位失败，loc is null");
            }
        }
    };

    /**
     * Example: with starttime "1000" and endtime "2000", the start button is enabled when the
     * clock reads from 1000000 to 2000000 ms inclusive. Past the threshold only the nearby text
     * changes; nothing here disables the button again.
     */
    private void refreshActivityInfo(double distances) {
        // Within 500 of the site, the start button is enabled only when the current time lies
        // inside the activity window.
        if (distances < 500) {

            tv_nearby.setText("已到达活动地点");
            if (Long.parseLong(starttime + "000") <= System.currentTimeMillis() && Long.parseLong(endtime + "000") >= System.currentTimeMillis()) {
                rl_address.setVisibility(View.GONE);

                tv_start_track.setBackground(getResources().getDrawable(R.drawable.btn_logoff_selector));
                tv_start_track.setClickable(true);//触点击事件

            }
        } else {
            tv_nearby.setText("还未到达活动地点");
        }
    }

    /**
     * Cancelling stores the dialog's noMore checkbox under track_data/locationPermission, which
     * onCreate reads to skip this dialog; confirming opens the location-permission screen through
     * ARouter and stores nothing.
     */
    private void LocationPermissionDialog() {
        CommonDialog commonDialog = new CommonDialog(this, "location_permission");
        commonDialog.setOnClickOutside(false);
        commonDialog.setListener(new CommonDialog.CallBackListener() {
            @Override
            public void cancleListener() {
                commonDialog.dismiss();
                boolean isChecked = commonDialog.noMore.isChecked();
                PreferenceHelper.put(ClubTrackActivity.this, "track_data", "locationPermission", isChecked);
            }

            @Override
            public void confirmListener(String result) {
                commonDialog.dismiss();
                ARouter.getInstance().build("/module_mine/LocationPermissionActivity").navigation();
            }
        });
        commonDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the service started in onCreate, then both location helpers, then the MapView.
        stopService(locationServiceIntent);
        AMapUtil.getIntense(this).stopLocation();
        LocationUtil.getIntense(this).destroyLocation();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        LogUtils.pInfo(TAG, "退出轨迹记录页面");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.pInfo(TAG, "前台");
        if (mMapView != null) {
            // MapView has to receive the host's lifecycle calls; onResume, onPause and onDestroy
            // forward them.
            mMapView.onResume();
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.pInfo(TAG, "后台");
        if (mMapView != null) {
            mMapView.onPause();
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResult) {
        // Request code 2 and index 2 of PermissionUtils.requestPermissions match the request made
        // in openPermission; hasPermission becomes true only when that permission is now granted.
        if (requestCode == 2 && ActivityCompat.checkSelfPermission(this, PermissionUtils.requestPermissions[2]) == PackageManager.PERMISSION_GRANTED) {
            hasPermission = true;
        }
    }

    @Override
    public void openPermission(List<String> refusePermissionList) {
        // Receives the permissions the user refused. If index 2 of
        // PermissionUtils.requestPermissions is among them it asks again with code 2; otherwise,
        // and for an empty list, hasPermission becomes true.
        if (refusePermissionList.size() > 0) {
            boolean checkLocationPermission = true;

            for (String pms : refusePermissionList) {
                if (PermissionUtils.requestPermissions[2].equals(pms)) {
                    //没有定位权限
                    checkLocationPermission = false;
                }
            }
            if (checkLocationPermission) {
                hasPermission = true;
            } else {
                PermissionUtils.requestPermission(this, 2);
            }
        } else {
            hasPermission = true;
        }
    }

}
