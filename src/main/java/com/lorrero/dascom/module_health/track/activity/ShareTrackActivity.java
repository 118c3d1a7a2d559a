/*
 * Shows a finished track on an AMap map beside the user's name, avatar, date and stats, then turns
 * the map into a PNG that is uploaded or shared. onCreate runs initView and initData, draws the
 * track by its data version and, unless opened from history, schedules a delayed map screenshot
 * with tips set to "upload". The screenshot callback saves the file, calls uploadPicData once, and
 * for "share" covers the map with the bitmap and calls screenshot to capture the whole window and
 * open the share menu. Both upload outcomes set uploadState and call cacheLocal, which writes the
 * track into a per-user list in preferences. Back navigation resets shared Constants fields before
 * leaving.
 */
package com.lorrero.dascom.module_health.track.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.temp4club.entity.LocalTrack;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.DINCondTextView;
import com.lorrero.dascom.lib_base.widget.ShareMenuPop;
import com.lorrero.dascom.lib_db.entity.TrackInfo;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.TrackUploadPicResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.debug.HealthApplication;
import com.lorrero.dascom.module_health.diet.utils.GsonUtil;
import com.lorrero.dascom.module_health.fragment.DailyUseFragment;
import com.lorrero.dascom.module_health.track.BaseTrackActivity;
import com.lorrero.dascom.module_health.track.utils.AMapUtil;
import com.lorrero.dascom.module_health.track.utils.SoundPoolUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * ARouter path under which other modules open this screen.
 */
@Route(path = "/module_health/activity/ShareTrackActivity")
public class ShareTrackActivity extends BaseTrackActivity implements View.OnClickListener {

    private ImageLoader imageLoader;
    private AMap aMap;
    private MapView mMapView;
    private String fromWhere;
    /**
     * Segments of plain points, filled for track versions "1.0" and "2.0"; trackDataNew holds
     * TrackInfo segments for any other version and stays null when the "TrackLines" preference is
     * empty.
     */
    private List<List<LatLng>> trackData = new ArrayList<>();
    private List<List<TrackInfo>> trackDataNew;
    private RelativeLayout layout_title, rl_step_num, rl_step_length, rl_no_permission;
    private LinearLayout ll_user_data;
    private TextView tv_username, tv_current_date;
    private ImageView iv_cover, iv_right, iv_back, iv_screen_shot;
    /**
     * filePath is set only when the map screenshot is written, so uploadPicData and cacheLocal
     * depend on that callback having run first; allTrackLine is the raw track JSON sent as the
     * "track" field.
     */
    private String trackTime, trackDis, trackStep, stepRatePer_1min, mPedFlag, filePath, allTrackLine;
    private CircleImageView civ_user_head;
    private DINCondTextView ctv_step_num, ctv_track_dis, ctv_track_time, ctv_speed_num, ctv_track_step,
            ctv_no_permission_dis, ctv_no_permission_time;
    /**
     * tips decides what the map screenshot callback does: "upload" comes from the delayed task in
     * onCreate, "share" from the right title button.
     */
    private String currentDate, tips, trackVersion;
    private Bitmap aMapBitmap;
    private DisplayImageOptions options;
    private int mScreenWidth;
    private ShareMenuPop shareMenuWindow;
    /**
     * Seconds since the epoch, set in uploadPicData and reused for the pictime value and the
     * full-window screenshot file name.
     */
    private long currentTime;
    private String ShareImg;
    private boolean isMove2Location = true;
    /**
     * Guards the upload so it runs once even when the map is captured again for sharing.
     */
    private boolean hasUploadPic;
    private Gson gson;
    private Map<String, RequestBody> trackUploadPicRequest;
    /**
     * Written by the upload callbacks just before cacheLocal reads it to pick the success or fail
     * list.
     */
    private boolean uploadState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_track);
        setStatusBarColor(R.id.tv_status_bar, 0);
        ViewManager.getInstance().addFarmActivity(this);
        initView();
        initData();
        // Must follow initView and initData: the map view comes from initView, and the drawing
        // below uses the track lists filled by initData.
        aMap = AMapUtil.getIntense(this).initMap(mMapView, savedInstanceState);

        // This branch reads trackDataNew, which initData fills only when the version is neither
        // "1.0" nor "2.0"; if it is null or empty the camera move throws, is caught, and the
        // camera stays where initMap left it.
        if (Constants.TRACK_DATA_VERSION.equals(trackVersion)) {
            if (isMove2Location) {
                try {
                    // Takes the last point of the last segment, e.g. segments of sizes 3 and 5
                    // give index 1, point 4.
                    TrackInfo locationInfo = trackDataNew.get(trackDataNew.size() - 1).get
                            (trackDataNew.get(trackDataNew.size() - 1).size() - 1);
                    LatLng latLng = new LatLng(locationInfo.getLat(), locationInfo.getLng());
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, Constants.MAP_SCALE_RANK));
                    isMove2Location = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            AMapUtil.getIntense(ShareTrackActivity.this).drawTrackLineChange(trackDataNew, "Running");
        } else {
            if (isMove2Location) {
                try {
                    // Same last-point lookup on plain LatLng segments; an empty list makes get(-1)
                    // throw, which is caught.
                    LatLng latLng = trackData.get(trackData.size() - 1).get(trackData.get(trackData.size() -
                            1).size() - 1);
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, Constants.MAP_SCALE_RANK));
                    isMove2Location = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            AMapUtil.getIntense(ShareTrackActivity.this).drawTrackLine(trackData);
        }

        // Only a freshly finished track gets the end sound and upload; the task runs once on the
        // main thread one second later and marks the shared TRACK_STATE as "end".
        if (!"HistoryTrackActivity".equals(fromWhere)) {
            SoundPoolUtil.getInstance(this).initMediaPlayer();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SoundPoolUtil.getInstance(ShareTrackActivity.this).playEndVoice();
                    Constants.TRACK_STATE = "end";
                    tips = "upload";
                    aMapScreenShot();
                }
            }, 1 * 1000);
        }
    }

    /**
     * 成功或者失败，都要缓存本地和sp保存当前轨迹数据
     */
    private void cacheLocal() {
        // Lists live in the "track_data" preferences under per-user keys "success:<id>" and
        // "fail:<id>".
        int userId = LoginInfoSp.getInstance(ShareTrackActivity.this).getUserId();
        String success = null;
        String fail = null;
        List<LocalTrack> serverTrackList = null;
        if (uploadState) {//上传成功
            success = PreferenceHelper.get(ShareTrackActivity.this, "track_data", "success" + ":" + userId, "");
        } else {//上传失败
            fail = PreferenceHelper.get(ShareTrackActivity.this, "track_data", "fail" + ":" + userId, "");
        }
        // Only one of success and fail is non-null, so this tests whether the chosen key's stored
        // string is empty; an empty string starts a fresh list, anything else is parsed as JSON.
        if (success != null && "".equals(success) || fail != null && "".equals(fail)) {//用户默认的sp
            serverTrackList = new ArrayList<>();
        } else {
            if (uploadState) {//上传成功
                serverTrackList = JsonUtil.GsonToLocalTrackList(success);
            } else {//上传失败
                serverTrackList = JsonUtil.GsonToLocalTrackList(fail);
            }
        }
        LocalTrack localTrack = new LocalTrack();
        localTrack.setIsbinded(mPedFlag);
        localTrack.setScale(Constants.MAP_SCALE_RANK + "");
        localTrack.setTrackversion(Constants.TRACK_DATA_VERSION);
        localTrack.setPicurl(filePath);
        localTrack.setDistance(trackDis);
        localTrack.setWalktime(trackTime);
        localTrack.setStepnumber(trackStep);
        localTrack.setSpeed(stepRatePer_1min);
        // Stored in milliseconds, e.g. currentTime 1700000000 gives "1700000000000".
        localTrack.setPictime(currentTime * 1000 + "");
        // The saved track is trackDataNew serialized, not the allTrackLine string that was
        // uploaded.
        localTrack.setTrack(JsonUtil.GsonString(trackDataNew));
        String trackListJson;
        if (uploadState) {//上传成功
            // The success list is capped at five with the newest last: [a,b,c,d,e] becomes
            // [b,c,d,e,new].
            if (serverTrackList.size() >= 5) {//移除第一条
                serverTrackList.remove(0);
            }
            //将最新一条放进去
            serverTrackList.add(serverTrackList.size(), localTrack);
            trackListJson = JsonUtil.GsonString(serverTrackList);
            PreferenceHelper.put(ShareTrackActivity.this, "track_data", "success" + ":" + userId, trackListJson);
        } else {//上传失败
            //将最新一条放进去
            serverTrackList.add(0, localTrack);
            trackListJson = JsonUtil.GsonString(serverTrackList);
            PreferenceHelper.put(ShareTrackActivity.this, "track_data", "fail" + ":" + userId, trackListJson);
        }
        //清除当前轨迹缓存
        PreferenceHelper.put(ShareTrackActivity.this, "track_data", "currentTrack", "");
    }

    private void initView() {
        mMapView = (MapView) findViewById(R.id.amap);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        iv_right = (ImageView) findViewById(R.id.iv_right);
        iv_right.setOnClickListener(this);
        layout_title = (RelativeLayout) findViewById(R.id.layout_title);
        iv_cover = (ImageView) findViewById(R.id.iv_cover);
        tv_username = (TextView) findViewById(R.id.tv_username);
        civ_user_head = (CircleImageView) findViewById(R.id.civ_user_head);
        tv_current_date = (TextView) findViewById(R.id.tv_current_date);
        rl_step_num = (RelativeLayout) findViewById(R.id.rl_step_num);
        rl_step_length = (RelativeLayout) findViewById(R.id.rl_step_length);
        ll_user_data = (LinearLayout) findViewById(R.id.ll_user_data);
        ctv_step_num = (DINCondTextView) findViewById(R.id.ctv_step_num);
        ctv_track_dis = (DINCondTextView) findViewById(R.id.ctv_track_dis);
        ctv_track_time = (DINCondTextView) findViewById(R.id.ctv_track_time);
        ctv_speed_num = (DINCondTextView) findViewById(R.id.ctv_speed_num);
        ctv_track_step = (DINCondTextView) findViewById(R.id.ctv_track_step);
        rl_no_permission = (RelativeLayout) findViewById(R.id.rl_no_permission);
        ctv_no_permission_dis = (DINCondTextView) findViewById(R.id.ctv_no_permission_dis);
        ctv_no_permission_time = (DINCondTextView) findViewById(R.id.ctv_no_permission_time);
        iv_screen_shot = (ImageView) findViewById(R.id.iv_screen_shot);
    }

    private void initData() {
        gson = new Gson();
        //获取屏幕大小
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        mScreenWidth = mDisplayMetrics.widthPixels;

        imageLoader = HealthApplication.getImageLoaderIntance();
        // The avatar is disk-cached, and the default header image shows while loading, for an
        // empty URL and on failure.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisc(true)
                .showStubImage(R.drawable.icon_default_header)
                .showImageForEmptyUri(R.drawable.icon_default_header)
                .showImageOnFail(R.drawable.icon_default_header)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)//设置为RGB565比起默认的ARGB_8888要省一半内存
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();

        String nickName = LoginInfoSp.getInstance(this).getNickName();
        tv_username.setText(nickName);
        String imageUrl = LoginInfoSp.getInstance(this).getHeadPicUrl();
        // A failing avatar load is printed and ignored so the rest of the screen still fills.
        try {
            imageLoader.displayImage(imageUrl, civ_user_head, options);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // All stats arrive as strings in intent extras; "fromWhere" tells a history view apart
        // from a just-finished track.
        fromWhere = getIntent().getStringExtra("fromWhere");
        trackTime = getIntent().getStringExtra("trackTime");
        trackDis = getIntent().getStringExtra("trackDis");
        trackStep = getIntent().getStringExtra("trackStep");
        mPedFlag = getIntent().getStringExtra("mPedFlag");
        stepRatePer_1min = getIntent().getStringExtra("stepRatePer_1min");
        trackVersion = getIntent().getStringExtra("trackversion");
        allTrackLine = getIntent().getStringExtra("trackLine");

        // "1.0" is one point list wrapped as a single segment, "2.0" is already a list of
        // segments, and any other value, null included, is read from the "TrackLines" preference,
        // which also replaces allTrackLine so the upload sends that JSON.
        if ("1.0".equals(trackVersion)) {
            List<LatLng> points = JsonUtil.GsonToTrackList(allTrackLine);
            trackData.add(points);
        } else if ("2.0".equals(trackVersion)) {
            trackData = JsonUtil.GsonToTrackListList(allTrackLine);
        } else {
            String trackLines = PreferenceHelper.get(ShareTrackActivity.this, "track_data", "TrackLines", "");
            if (!"".equals(trackLines)) {
                trackDataNew = GsonUtil.GsonToTrackLines(trackLines);
            }
            allTrackLine = trackLines;
        }

        // A history view shows the stored pictime extra as given, otherwise the current time is
        // formatted.
        if ("HistoryTrackActivity".equals(fromWhere)) {
            currentDate = getIntent().getStringExtra("pictime");
        } else {
            currentDate = DateUtil.getDateStr("yyyy/MM/dd HH:mm", System.currentTimeMillis());
        }
        tv_current_date.setText(currentDate);

        // With mPedFlag "1" only the distance-and-time panel shows; any other value shows steps,
        // step length, speed and the user data row.
        if ("1".equals(mPedFlag)) {
            rl_step_num.setVisibility(View.GONE);
            ll_user_data.setVisibility(View.GONE);
            rl_step_length.setVisibility(View.GONE);
            rl_no_permission.setVisibility(View.VISIBLE);
            ctv_no_permission_time.setVisibility(View.VISIBLE);
            ctv_no_permission_dis.setText(trackDis);
            ctv_no_permission_time.setText(trackTime);
        } else {
            rl_step_num.setVisibility(View.VISIBLE);
            ll_user_data.setVisibility(View.VISIBLE);
            rl_step_length.setVisibility(View.VISIBLE);
            rl_no_permission.setVisibility(View.GONE);
            ctv_no_permission_time.setVisibility(View.GONE);
            String trackLengthStr;
            // Step length in centimetres: kilometres times 100000, truncated, then integer-divided
            // by steps, e.g. "1.5" km and "2000" steps give 150000 / 2000 = 75. trackStep must be
            // an integer string here, since parseInt runs before the zero check.
            if (Integer.parseInt(trackStep) != 0) {
                trackLengthStr = (int) (Float.parseFloat(trackDis) * 1000f * 100f) / Integer.parseInt(trackStep) + "";
            } else {
                trackLengthStr = "0";
            }
            ctv_track_step.setText(trackLengthStr);
            ctv_step_num.setText(trackStep);
            ctv_track_dis.setText(trackDis);
            ctv_track_time.setText(trackTime);
            ctv_speed_num.setText(stepRatePer_1min);
        }

    }

    /**
     * 上传数据到服务器
     */
    public void uploadPicData() {
        // Starts from the common upload parameters and adds the image file plus track fields;
        // filePath must already hold the map screenshot.
        trackUploadPicRequest = HttpReqParaCommon.getUploadPicRequest(ShareTrackActivity.this);
        File picPath = new File(filePath);
        RequestBody picBody = RequestBody.create(MediaType.parse("multipart/form-data"), picPath);
        // The key packs the field name "files" and the file name into one string in the quoted
        // form of a form-data disposition header.
        String picFlag = "files" + "\"; filename=\"" + new File(filePath).getName();
        trackUploadPicRequest.put(picFlag, picBody);
        setRequestParam("distance", trackDis);
        setRequestParam("walktime", trackTime);
        setRequestParam("stepnumber", trackStep);
        setRequestParam("speed", stepRatePer_1min);
        setRequestParam("isbinded", mPedFlag);
        setRequestParam("scale", Constants.MAP_SCALE_RANK + "");
        // Set here in seconds and reused later by cacheLocal and screenshot.
        currentTime = System.currentTimeMillis() / 1000;
        setRequestParam("timestamp", currentTime + "");
        setRequestParam("track", allTrackLine);
        setRequestParam("trackversion", Constants.TRACK_DATA_VERSION);

        // Both onCompleted and onError end in cacheLocal with uploadState set, so the track is
        // kept locally either way; onNext serializes the response and discards the result.
        new ApiImpl().trackUploadPicData(new CallBack<TrackUploadPicResponse>(ShareTrackActivity.this) {

            @Override
            public void onCompleted() {
                uploadState = true;
                cacheLocal();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                uploadState = false;
                cacheLocal();
            }

            @Override
            public void onNext(TrackUploadPicResponse responseData) {
                JsonUtil.GsonString(responseData);
            }
        }, trackUploadPicRequest);
    }

    private void setRequestParam(String key, String value) {
        // Each field becomes a text body; a repeated key replaces the earlier value in the map.
        RequestBody body = RequestBody.create(MediaType.parse("form-data"), value);
        trackUploadPicRequest.put(key, body);
    }

    //截图，文件保存到指定路径
    private void aMapScreenShot() {
        // Only the single-argument callback does any work; the overload with a status is left
        // empty.
        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap, int status) {
            }

            @Override
            public void onMapScreenShot(Bitmap bitmap) {

                // Files go under DCIM/Camera, named "test_" plus the time to the second, and the
                // folder is created when missing.
                SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
                aMapBitmap = bitmap;

                FileOutputStream fos = null;
                try {
                    filePath = Environment.getExternalStorageDirectory() + "/DCIM/Camera/" +
                            "test_" + df.format(new Date()) + ".png";
                    File temFile = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");
                    if (!temFile.exists()) {
                        temFile.mkdirs();
                    }
                    fos = new FileOutputStream(filePath);
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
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
                    // The upload is skipped for history views and after the first capture, so a
                    // later share capture does not upload again.
                    if (!hasUploadPic && filePath != null && !"HistoryTrackActivity".equals(fromWhere)) {
                        uploadPicData();
                        hasUploadPic = true;
                    }
                    //分享时先用地图截图盖住地图，再截取整屏
                    if ("share".equals(tips)) {
                        iv_screen_shot.setBackground(new BitmapDrawable(aMapBitmap));
                        iv_screen_shot.setVisibility(View.VISIBLE);
                        // The full-window capture runs 100 ms later on the main thread, right
                        // after the title bar is hidden.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                layout_title.setVisibility(View.GONE);
                                screenshot();
                            }
                        }, 100);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //截图
    private void screenshot() {
        // Captures the whole window from the decor view's drawing cache, which now shows the
        // static map image over the live map.
        View v = getWindow().getDecorView();
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        Bitmap bitmap = v.getDrawingCache();
        if (bitmap != null) {
            try {
                // 创建并写入文件
                String filePath = Environment.getExternalStorageDirectory().getPath()
                        + File.separator + currentTime + ".png";

                File file = new File(filePath);
                FileOutputStream fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();

                ShareImg = filePath;
            } catch (Exception e) {
                e.printStackTrace();
                layout_title.setVisibility(View.VISIBLE);
                iv_screen_shot.setVisibility(View.GONE);
                iv_cover.setVisibility(View.GONE);
                return;
            }

            // The title bar and cover are restored here after a successful write. A failed write
            // restores them in the catch and returns without showing the share menu.
            layout_title.setVisibility(View.VISIBLE);
            iv_screen_shot.setVisibility(View.GONE);//截图结束后隐藏掉背景图片
            // The menu is built once with the first ShareImg path and reused after that; because
            // the path repeats, the reused menu still names the latest file.
            if (shareMenuWindow == null) {
                Map<String, Object> map = new HashMap<>();
                map.put("mScreenWidth", mScreenWidth);
                map.put("fromWhere", "ShareTrackActivity");
                map.put("ShareImg", ShareImg);
                map.put("ShareUrl", "");
                map.put("ShareInfo", "");
                map.put("RecommendTitle", "");
                shareMenuWindow = new ShareMenuPop(ShareTrackActivity.this, map);
            }
            Window window = shareMenuWindow.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowAnimations(R.style.AnimBottom);
            shareMenuWindow.setCancelable(true);
            shareMenuWindow.show();
            // iv_cover was shown by the right button's click and is hidden only once the menu is
            // up.
            iv_cover.setVisibility(View.GONE);

        }
    }

    @Override
    public void onBackPressed() {
        // fromWhere must be non-null here. For a just-finished track the shared state is reset,
        // the zoom goes back to 18, the daily-use list refreshes, all track screens close and
        // StartTrackActivity opens.
        setResult(RESULT_OK);
        Constants.END_LINE = false;
        if (!fromWhere.equals("HistoryTrackActivity")) {
            Constants.TRACK_STATE = "end";
            Constants.MAP_SCALE_RANK = 18;
            DailyUseFragment.refreshAdapter();
            ViewManager.getInstance().finishAllTrackActivity();
            Intent intent = new Intent(ShareTrackActivity.this, StartTrackActivity.class);
            startActivity(intent);
        }
        this.finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The AMap MapView needs each lifecycle call forwarded, here and in the three methods
        // below.
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The back button repeats onBackPressed's reset but does not set a result.
        if (id == R.id.iv_back) {
            Constants.END_LINE = false;
            if (!fromWhere.equals("HistoryTrackActivity")) {
                Constants.TRACK_STATE = "end";
                Constants.MAP_SCALE_RANK = 18;
                DailyUseFragment.refreshAdapter();
                ViewManager.getInstance().finishAllTrackActivity();
                Intent intent = new Intent(ShareTrackActivity.this, StartTrackActivity.class);
                startActivity(intent);
            }
            this.finish();
        } else if (id == R.id.iv_right) {
            // The cover shows at once, and tips "share" makes the next map capture go on to the
            // full-window screenshot.
            iv_cover.setVisibility(View.VISIBLE);
            tips = "share";
            aMapScreenShot();
        }
    }

}
