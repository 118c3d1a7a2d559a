/*
 * Shows a walker's saved history tracks one at a time: a track picture, date, distance, duration
 * and, when the pedometer flag allows, step count and pace. On create it wires the views, reads
 * the user id and pedometer flag, and requests every track from the server. The response is stored
 * as JSON in preferences and read back on completion, so the screen is filled from that stored
 * copy. Arrow clicks move a shared index through the list. A picture click opens the share screen
 * with the values of the track currently shown.
 */
package com.lorrero.dascom.module_health.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.model.LatLng;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.HttpReqParaCommon;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.widget.CustomTextView;
import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.AllHistoryTrackDataResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.debug.HealthApplication;

import java.util.ArrayList;
import java.util.Map;

//历史轨迹界面类：显示轨迹图片、步行时长、里程、平均步速和步数
@Route(path = "/module_health/activity/HistoryTrackActivity")
public class HistoryTrackActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_back;
    private ImageView iv_turn_2_next;
    private ImageView iv_turn_2_pre;
    private RoundAngleImageView iv_wall_gallery;
    /**
     * Index of the track now on screen; only the arrow clicks change it, starting from the first
     * track.
     */
    private int dotPosition = 0;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    private CustomTextView ctv_track_num;
    private CustomTextView ctv_step_num;
    private CustomTextView ctv_step_speed;
    private CustomTextView ctv_track_time;
    /**
     * These values are kept from the last refreshView call so a picture click can pass the shown
     * track to the share screen.
     */
    private String trackTime;
    private String trackDis;
    private String trackStep;
    private String speed;
    private String pictime;
    private String track;
    private TextView noMessage;
    private TextView tv_history_time;
    private LinearLayout ll_history_walk;
    private RelativeLayout rl_history_data;
    private View history_line;
    /**
     * Read from the login info; a value of 1 hides the step count and pace row.
     */
    private int mPedFlag;
    /**
     * 轨迹列表
     */
    private ArrayList<Map<String, Object>> trackListData;
    private int userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_track);
        // Registers this screen with the shared view manager before any content is filled in.
        ViewManager.getInstance().addTrackActivity(HistoryTrackActivity.this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The order matters: views must exist and userid must be read before the request, because
        // its callbacks touch the views and build the preference key from userid.
        initView();
        initData();
        getAllTrackList();
    }

    /**
     * 初始化操作
     */
    private void initData() {
        userid = LoginInfoSp.getInstance(this).getUserId();
        mPedFlag = LoginInfoSp.getInstance(this).getPedFlag();
        imageLoader = HealthApplication.getImageLoaderIntance();
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(false) // 设置下载的图片是否缓存在内存中
                .cacheOnDisc(true)// 设置下载的图片是否缓存在SD卡中
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
                .bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型
                .imageScaleType(ImageScaleType.EXACTLY).build();
    }

    /**
     * 初始化view
     */
    private void initView() {
        iv_turn_2_next = (ImageView) findViewById(R.id.iv_turn_2_next);
        iv_turn_2_next.setOnClickListener(this);
        iv_turn_2_pre = (ImageView) findViewById(R.id.iv_turn_2_pre);
        iv_turn_2_pre.setOnClickListener(this);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        noMessage = findViewById(R.id.default_background_text);
        ctv_track_num = findViewById(R.id.ctv_track_num);
        ctv_track_time = findViewById(R.id.ctv_track_time);
        ctv_step_num = findViewById(R.id.ctv_step_num);
        ctv_step_speed = findViewById(R.id.ctv_step_speed);
        iv_wall_gallery = (RoundAngleImageView) findViewById(R.id.iv_wall_gallery);
        iv_wall_gallery.setOnClickListener(this);
        ll_history_walk = findViewById(R.id.ll_history_walk);
        tv_history_time = findViewById(R.id.tv_history_time);
        rl_history_data = findViewById(R.id.rl_history_data);
        history_line = findViewById(R.id.history_line);
        //默认不显示数据
        noMessage.setVisibility(View.VISIBLE);
        rl_history_data.setVisibility(View.GONE);
    }


    /**
     * 获取全部的轨迹列表：
     */
    public void getAllTrackList() {
        // Only the common base parameters are sent, so the server is expected to pick the user
        // from them.
        Map<String, Object> allHistoryTrackDataRequest = HttpReqParaCommon.getBasePhpRequest(this);
        Api mRequest = new ApiImpl();
        // The callback holds the application context rather than this activity.
        mRequest.getAllTrackList(new CallBack<AllHistoryTrackDataResponse>(this.getApplicationContext()) {
            @Override
            public void onCompleted() {
                //获取成功，更新view
                updateView();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the default empty state is forced, even if an earlier copy is still
                // stored.
                super.onError(e);
                noMessage.setVisibility(View.VISIBLE);
                rl_history_data.setVisibility(View.GONE);
            }

            @Override
            public void onNext(AllHistoryTrackDataResponse allHistoryTrackDataResponse) {
                String json = JsonUtil.GsonString(allHistoryTrackDataResponse);
                PreferenceHelper.put(HistoryTrackActivity.this.getApplicationContext(), "compete_team",
                        "HistoryTrackActivity:" + userid, json);
            }
        }, allHistoryTrackDataRequest);
    }

    /**
     * 更新view里每一项的值
     */
    private void updateView() {
        // An empty string is the "nothing stored" default; in that case the screen keeps the empty
        // state set by initView.
        String trackData = PreferenceHelper.get(getApplicationContext(), "compete_team",
                "HistoryTrackActivity:" + userid, "");
        if (!"".equals(trackData)) {
            Map<String, Object> map = JsonUtil.GsonToMap(trackData);
            // The stored map must contain a "tracks" list of maps, each with string values read by
            // refreshView.
            trackListData = (ArrayList<Map<String, Object>>) map.get("tracks");
            // With at least one track, the first one is shown and the data panel replaces the
            // empty-state text.
            if (trackListData.size() > 0) {
                refreshView(0);
                noMessage.setVisibility(View.GONE);
                rl_history_data.setVisibility(View.VISIBLE);
            } else {
                noMessage.setVisibility(View.VISIBLE);
                rl_history_data.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示指定位置的轨迹数据
     *
     * @param position
     */
    private void refreshView(int position) {
        // Every field is read as a String, so the stored JSON must hold these values as text.
        trackDis = (String) trackListData.get(position).get("distance");
        String picurl = (String) trackListData.get(position).get("picurl");
        trackTime = (String) trackListData.get(position).get("walktime");
        trackStep = (String) trackListData.get(position).get("stepnumber");
        speed = (String) trackListData.get(position).get("speed");
        pictime = (String) trackListData.get(position).get("pictime");
        track = (String) trackListData.get(position).get("track");
        tv_history_time.setText(pictime);
        ctv_track_num.setText(trackDis);
        ctv_track_time.setText(trackTime);
        // Any flag other than 1 shows steps and pace; with flag 1 the row is removed and the
        // divider hidden but keeps its space.
        if (mPedFlag != 1) {
            ctv_step_num.setText(trackStep);
            ctv_step_speed.setText(speed);
            ll_history_walk.setVisibility(View.VISIBLE);
            history_line.setVisibility(View.VISIBLE);
        } else {
            ll_history_walk.setVisibility(View.GONE);
            history_line.setVisibility(View.INVISIBLE);
        }
        // Image errors are only printed, so a bad picture URL leaves the text fields updated.
        try {
            //设置图片
            imageLoader.displayImage(picurl, iv_wall_gallery, options);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        //处理切换到第一个和切换到最后一个箭头图标是否显示
        if (position == 0) {
            iv_turn_2_pre.setVisibility(View.GONE);
        }
        // With a single track both arrows end up hidden.
        if (position == trackListData.size() - 1) {
            iv_turn_2_next.setVisibility(View.GONE);
        }
    }

    /**
     * 处理点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_turn_2_next) {
            // The index moves before the bounds check, and the previous arrow is shown because the
            // screen is no longer on the first track. From index 0 a click makes it 1 and shows
            // track 1.
            dotPosition++;
            iv_turn_2_pre.setVisibility(View.VISIBLE);
            if (dotPosition < trackListData.size()) {
                refreshView(dotPosition);
            }
        } else if (id == R.id.iv_turn_2_pre) {
            // Mirrors the next case: the next arrow returns because the screen has left the last
            // track.
            dotPosition--;
            iv_turn_2_next.setVisibility(View.VISIBLE);
            if (dotPosition >= 0) {
                refreshView(dotPosition);
            }
        } else if (id == R.id.iv_wall_gallery) {
            // This shared flag is set before the share screen opens.
            Constants.END_LINE = true;
            // 打开详情界面，以便分享轨迹
            Intent intent = new Intent(HistoryTrackActivity.this, ShareTrackActivity.class);
            intent.putExtra("fromWhere", "HistoryTrackActivity");
            // Values come from the last refreshView call, so they match the track whose picture
            // was clicked. Pace is sent under the key "stepRatePer_1min".
            intent.putExtra("trackTime", trackTime);
            intent.putExtra("trackDis", trackDis);
            intent.putExtra("trackStep", trackStep);
            intent.putExtra("stepRatePer_1min", speed);
            intent.putExtra("pictime", pictime);
            // The stored track string is turned into a LatLng list so it can travel as a
            // parcelable list extra.
            ArrayList<LatLng> trackData = (ArrayList<LatLng>) JsonUtil.GsonToTrackList(track);
            intent.putParcelableArrayListExtra("trackLine", trackData);
            startActivity(intent);
        } else if (id == R.id.iv_back) {
            // Closing only finishes this screen; it takes no other step on the stored track data.
            finish();
        }
    }
}
