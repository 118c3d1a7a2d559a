/*
 * Shows a finished run's track on a map with the user's name, avatar, date and run stats, and lets
 * the user share a screenshot of the screen. onCreate reads the intent extras in initData, centres
 * the camera on the last track point and draws the line. Unless the screen was opened from
 * HistoryTrackActivity, a map screenshot is taken one second later, saved to storage and uploaded
 * once, with the stats, by uploadPicData. The share icon runs a timed sequence: a map screenshot
 * is stored in aMapBitmap, shown in an image view, and the whole window is captured for the share
 * popup. Both back paths reset shared Constants flags and, for a fresh run, return to
 * StartTrackActivity.
 */
package com.lorrero.dascom.module_health.activity;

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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.AMapUtil;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.CustomTextView;
import com.lorrero.dascom.lib_base.widget.ShareMenuPop;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.TrackUploadPicResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.debug.HealthApplication;
import com.lorrero.dascom.module_health.fragment.DailyUseFragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 分享跑步轨迹
 */
@Route(path = "/module_health/activity/ShareTrackActivity")
public class ShareTrackActivity extends BaseActivity implements View.OnClickListener{

    private MapView mMapView;
    private AMap aMap;
    /**
     * Read only once in onCreate; starting as true makes the camera move to the track's end point
     * when the screen opens.
     */
    private boolean isMove2Location = true;
    private ImageView iv_back,iv_right,iv_cover;
    private RelativeLayout layout_title,rl_step_num,rl_no_permission;
    private LinearLayout ll_user_data;
    /**
     * mScreenWidth is handed to the share popup; mPedFlag equal to 1 selects the layout that shows
     * only distance and time.
     */
    private int mScreenWidth,mPedFlag;
    private TextView tv_current_date,tv_username;
    private ShareMenuPop shareMenuWindow;
    /**
     * The track values arrive as strings in the intent and are sent as-is as upload form fields;
     * ShareImg is set by screenshot(); fromWhere equal to "HistoryTrackActivity" turns off the
     * upload and the return to StartTrackActivity.
     */
    private String trackTime,trackDis,trackStep,stepRatePer_1min,ShareImg,currentDate,fromWhere;
    /**
     * onCreate reads the last element of this list, so the caller must pass at least one point
     * under "trackLine".
     */
    private ArrayList<LatLng> trackData;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    private CircleImageView civ_user_head;
    /**
     * Set after the first upload, so the later screenshot taken by the share icon is not uploaded
     * again.
     */
    private boolean hasUploadPic;    //是否已经上传图片
    private CustomTextView ctv_step_num,ctv_track_dis,ctv_track_time,ctv_speed_num,
            ctv_no_permission_dis,ctv_no_permission_time;
    private ImageView iv_screen_shot;
    /**
     * Used by the nested delayed runnables in onClick; the 50 ms step is posted from inside the
     * 1000 ms step.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_track);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewManager.getInstance().addFarmActivity(this);
        initView();
        initData();
        // Runs after initView, because the MapView must already be found.
        aMap  = AMapUtil.getIntense(this).initMap(mMapView,savedInstanceState);
        if (isMove2Location) {
            //默认视角中心点为轨迹终点
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(trackData.get(trackData.size()-1), Constants.MAP_SCALE_RANK));
            isMove2Location = false;
        }
        AMapUtil.getIntense(this).drawSmoothLine(trackData);

        // Only a fresh run is uploaded; a history track already has a picture time and is only
        // displayed.
        if (!"HistoryTrackActivity".equals(fromWhere)) {
            // A local Handler, separate from the field that onClick uses.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    aMapScreenShot();
                }
            }, 1000);//一秒后执行Runnable中的run方法
        }
    }
    private void initView() {
        //跑步轨迹地图相关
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
        ll_user_data = (LinearLayout) findViewById(R.id.ll_user_data);
        ctv_step_num = (CustomTextView) findViewById(R.id.ctv_step_num);
        ctv_track_dis = (CustomTextView) findViewById(R.id.ctv_track_dis);
        ctv_track_time = (CustomTextView) findViewById(R.id.ctv_track_time);
        ctv_speed_num = (CustomTextView) findViewById(R.id.ctv_speed_num);
        rl_no_permission = (RelativeLayout) findViewById(R.id.rl_no_permission);
        ctv_no_permission_dis = (CustomTextView) findViewById(R.id.ctv_no_permission_dis);
        ctv_no_permission_time = (CustomTextView) findViewById(R.id.ctv_no_permission_time);
        iv_screen_shot = (ImageView) findViewById(R.id.iv_screen_shot);
    }

    private void initData() {
        // The screen width in pixels is stored for the share popup.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        imageLoader = HealthApplication.getImageLoaderIntance();
        // Avatars are cached on disk only, decoded as RGB_565, and fall back to the default header
        // image while loading, for an empty URL and on failure.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisc(true)
                .showStubImage(R.drawable.icon_default_header)//图片加载中 显示该图
                .showImageForEmptyUri(R.drawable.icon_default_header)//图片地址为空
                .showImageOnFail(R.drawable.icon_default_header)//加载失败
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
        mPedFlag = LoginInfoSp.getInstance(this).getPedFlag();
        //用户名称
        String nickName = LoginInfoSp.getInstance(this).getNickName();
        tv_username.setText(nickName);
        //头像
        String picUrl =  LoginInfoSp.getInstance(this).getHeadPicUrl();
        // Any exception from the image loader is printed and ignored, so setup continues without
        // an avatar.
        try {
            imageLoader.displayImage(picUrl, civ_user_head, options);
        } catch (Exception e){
            e.printStackTrace();
        }
        fromWhere = getIntent().getStringExtra("fromWhere");
        trackTime = getIntent().getStringExtra("trackTime");
        trackDis = getIntent().getStringExtra("trackDis");
        trackStep = getIntent().getStringExtra("trackStep");
        stepRatePer_1min= getIntent().getStringExtra("stepRatePer_1min");
        trackData = getIntent().getParcelableArrayListExtra("trackLine");
        // A history track shows its stored "pictime"; a new run shows the current time formatted
        // as yyyy/MM/dd HH:mm.
        if ("HistoryTrackActivity".equals(fromWhere)) {
            currentDate = getIntent().getStringExtra("pictime");
        } else {
            currentDate = DateUtil.getDateStr("yyyy/MM/dd HH:mm",System.currentTimeMillis());
        }
        tv_current_date.setText(currentDate);
        // Flag 1 shows only distance and time in the no-permission block; any other value shows
        // steps, distance, time and steps per minute.
        if (mPedFlag == 1) {
            rl_step_num.setVisibility(View.GONE);
            ll_user_data.setVisibility(View.GONE);
            rl_no_permission.setVisibility(View.VISIBLE);
            ctv_no_permission_time.setVisibility(View.VISIBLE);
            ctv_no_permission_dis.setText(trackDis);
            ctv_no_permission_time.setText(trackTime);
        } else {
            rl_step_num.setVisibility(View.VISIBLE);
            ll_user_data.setVisibility(View.VISIBLE);
            rl_no_permission.setVisibility(View.GONE);
            ctv_no_permission_time.setVisibility(View.GONE);
            ctv_step_num.setText(trackStep);
            ctv_track_dis.setText(trackDis);
            ctv_track_time.setText(trackTime);
            ctv_speed_num.setText(stepRatePer_1min);
        }
    }

    /**
     * 上传请求的公共参数
     */
    public Map<String, RequestBody> getBasePhpRequest() {
        // Each common field is wrapped as a form-data RequestBody; the user id is turned into text
        // by concatenating it with an empty string.
        Map<String, RequestBody> request = new HashMap<>();
        RequestBody userid = RequestBody.create(MediaType.parse("form-data"), ""+LoginInfoSp.getInstance(this).getUserId());
        request.put("userid", userid);
        RequestBody accessToken = RequestBody.create(MediaType.parse("form-data"), Config.ACCESSTOKEN);
        request.put("accessToken", accessToken);
        RequestBody clientVersion = RequestBody.create(MediaType.parse("form-data"), "5.3.1");
        request.put("clientVersion", clientVersion);
        RequestBody clientName = RequestBody.create(MediaType.parse("form-data"), "iLorreroAndroid_");
        request.put("clientName", clientName);
        RequestBody version = RequestBody.create(MediaType.parse("form-data"), "1.0");
        request.put("version", version);
        return request;
    }
    /**
     * 上传跑步轨迹图片
     */
    public void uploadPicData(String picPath){
        String fileKey = "files";
        Map<String,RequestBody> trackUploadPicRequest = getBasePhpRequest();
        RequestBody headpic = RequestBody.create(MediaType.parse("multipart/form-data"),new File(picPath));
        // The key closes the quoted part name and appends a filename attribute, e.g.
        // ".../test_X.png" gives the key files"; filename="test_X.png.
        fileKey=fileKey+"\"; filename=\"" + new File(picPath).getName();
        trackUploadPicRequest.put(fileKey, headpic);
        RequestBody distance = RequestBody.create(MediaType.parse("form-data"),trackDis);
        trackUploadPicRequest.put("distance", distance);

        RequestBody walktime = RequestBody.create(MediaType.parse("form-data"),trackTime);
        trackUploadPicRequest.put("walktime", walktime);

        RequestBody stepnumber = RequestBody.create(MediaType.parse("form-data"),trackStep);
        trackUploadPicRequest.put("stepnumber", stepnumber);

        RequestBody speed = RequestBody.create(MediaType.parse("form-data"),stepRatePer_1min);
        trackUploadPicRequest.put("speed", speed);

        // Seconds since the epoch, not milliseconds.
        long currentTime=(System.currentTimeMillis()/1000);
        RequestBody timestamp = RequestBody.create(MediaType.parse("form-data"),currentTime+"");
        trackUploadPicRequest.put("timestamp", timestamp);

        // The whole point list is sent as a single JSON string.
        String trackLine = JsonUtil.GsonString(trackData);
        RequestBody track = RequestBody.create(MediaType.parse("form-data"),trackLine);
        trackUploadPicRequest.put("track", track);

        Api mRequest=new ApiImpl();
        // Errors go to CallBack's own handling; onCompleted adds nothing.
        mRequest.trackUploadPicData(new CallBack<TrackUploadPicResponse>(this) {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
            @Override
            public void onNext(TrackUploadPicResponse trackUploadPicResponse) {
                JsonUtil.GsonString(trackUploadPicResponse);
            }
        },trackUploadPicRequest);

    }

    /**
     * 对地图进行截图
     */
    private void aMapScreenShot(){
        // The screenshot arrives asynchronously through this listener; both the upload and the
        // share sequence read its result.
        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                // Stored for onClick's runnable, which reads it 1000 ms after asking for the
                // screenshot.
                aMapBitmap = bitmap;
                try {
                    // The file name carries a yyyyMMddHHmmss stamp, so screenshots taken in
                    // different seconds don't overwrite each other.
                    String filePath = Environment.getExternalStorageDirectory() + "/DCIM/Camera/test_"+ sdf.format(new Date()) + ".png";
                    FileOutputStream fos = new FileOutputStream(filePath);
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
                    // If opening the file failed, control jumps to the catch and hasUploadPic
                    // stays false, so the next successful screenshot, for example the share
                    // icon's, uploads instead.
                    if (!hasUploadPic&& filePath!= null&& !"HistoryTrackActivity".equals(fromWhere)) {
                        uploadPicData(filePath);
                        hasUploadPic=true;
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int i) {

            }

        });
    }

    /**
     * Null until the first screenshot callback has run.
     */
    private Bitmap aMapBitmap;
    /**
     * 分享时的截屏
     */
    private void screenshot() {
        // Captures the decor view, which includes the map image placed in iv_screen_shot, saves it
        // to the storage root and opens the share popup.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        View dView = getWindow().getDecorView();
        // The drawing cache gives a Bitmap of the whole window as currently drawn.
        dView.setDrawingCacheEnabled(true);
        dView.buildDrawingCache();
        Bitmap bmp = dView.getDrawingCache();
        // With no bitmap nothing below runs, so the title stays hidden and the cover stays
        // visible.
        if (bmp != null) {
            try {
                // 获取内置SD卡路径
                String sdCardPath = Environment.getExternalStorageDirectory().getPath();
                // 图片文件路径
                String filePath = sdCardPath + File.separator + sdf.format(new Date()) + ".png";
                File file = new File(filePath);
                FileOutputStream os = new FileOutputStream(file);
                bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
                os.flush();
                os.close();
                // Set only when the write succeeds; any exception is swallowed and leaves ShareImg
                // unchanged.
                ShareImg = filePath;
            } catch (Exception e) {

            }
            // Undoes the state set up for the capture: the title comes back and the map image view
            // is hidden.
            layout_title.setVisibility(View.VISIBLE);
            iv_screen_shot.setVisibility(View.GONE);
            // The popup and its parameters are built on the first share and reused on later
            // shares.
            if (shareMenuWindow == null) {
                Map<String,Object> parameters = new HashMap<>();
                parameters.put("mScreenWidth",mScreenWidth);
                parameters.put("fromWhere","ShareTrackActivity");
                parameters.put("ShareImg",ShareImg);
                parameters.put("ShareUrl","");
                parameters.put("ShareInfo","");
                parameters.put("RecommendTitle","");
                shareMenuWindow = new ShareMenuPop(this,parameters);
            }
            Window window = shareMenuWindow.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowAnimations(R.style.AnimBottom);
            shareMenuWindow.setCancelable(true);
            shareMenuWindow.show();
            // Removes the cover that onClick showed when the share sequence began.
            iv_cover.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // -1 is Activity.RESULT_OK.
        setResult(-1);
        Constants.END_LINE=false;
        // A fresh run clears the tracking flags, resets the zoom to 18, refreshes the list in
        // DailyUseFragment, closes every track activity and reopens StartTrackActivity; a history
        // view only finishes.
        if (!"HistoryTrackActivity".equals(fromWhere)) {
            Constants.IS_START_TRACK = false;
            Constants.MAP_SCALE_RANK=18;
            DailyUseFragment.mAdapter.notifyDataSetChanged();
            ViewManager.getInstance().finishAllTrackActivity();
            Intent intent = new Intent(this,StartTrackActivity.class);
            startActivity(intent);
        }
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView gets each lifecycle call forwarded so it can manage its own resources.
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
    public void onClick(View view) {
        int id = view.getId();
        // Same reset as onBackPressed, without setting a result.
        if (id == R.id.iv_back) {
            Constants.END_LINE=false;
            if (!"HistoryTrackActivity".equals(fromWhere)) {
                Constants.IS_START_TRACK = false;
                Constants.MAP_SCALE_RANK=18;
                DailyUseFragment.mAdapter.notifyDataSetChanged();
                ViewManager.getInstance().finishAllTrackActivity();
                Intent intent1 = new Intent(this,StartTrackActivity.class);
                startActivity(intent1);
            }
            finish();
        } else if (id == R.id.iv_right) {
            iv_cover.setVisibility(View.VISIBLE);
            aMapScreenShot();
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If the screenshot callback has not yet arrived, this still holds the bitmap
                    // from the earlier screenshot.
                    iv_screen_shot.setBackground(new BitmapDrawable(aMapBitmap));
                    iv_screen_shot.setVisibility(View.VISIBLE);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            layout_title.setVisibility(View.GONE);
                            screenshot();
                        }
                    }, 50);
                }
            }, 1000);
        }
    }
}
