/*
 * Shows a user's saved walking tracks one at a time, with their distance, time, steps, speed, map
 * image and timestamp, plus arrows to move between them. When the device is online,
 * getAllTrackList fetches every track from the server and writes it to preferences as JSON, then
 * updateView reads that JSON back into trackListData. When offline, updateView reads a separate
 * locally stored list instead. refreshView copies one record into the string fields and the
 * widgets. Tapping the image passes those same fields to ShareTrackActivity, so refreshView must
 * have run before that tap.
 */
package com.lorrero.dascom.module_health.track.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.temp4club.entity.LocalTrack;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.widget.DINCondTextView;
import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.AllHistoryTrackDataResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.debug.HealthApplication;
import com.lorrero.dascom.module_health.track.activity.HistoryTrackActivity;
import com.lorrero.dascom.module_health.track.activity.ShareTrackActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 历史足迹页
 *
 */
public class TrackUploadFragment extends BaseFragment {
    /**
     * Index into trackListData of the record on screen. The arrow listeners change it and
     * updateView resets it to 0.
     */
    private int dotPosition = 0;
    private View view, history_line;
    private FragmentActivity mContext;
    private ImageView iv_back, iv_turn_2_pre, iv_turn_2_next;
    private RoundAngleImageView iv_wall_gallery;
    private TextView noMessage, tv_history_time;
    private LinearLayout ll_history_walk;
    private RelativeLayout rl_history_data;
    private DINCondTextView ctv_track_num, ctv_track_time, ctv_step_num, ctv_step_speed;
    /**
     * netState is "network" or "noNetwork" and decides both where updateView reads from and how
     * refreshView loads the picture. The other strings hold the displayed record's values, set by
     * refreshView and read by the image click handler.
     */
    private String netState, track, trackDis, trackTime, trackStep, pictime, speed, mPedFlag, trackversion;
    private int userid;
    private boolean hasTrack;
    private ArrayList<LocalTrack> trackListData;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        view = inflater.inflate(
                R.layout.fragment_history_track, null);
        initView();
        initData();

        // The server path shows nothing until the request completes. The offline path fills the
        // view at once from local storage.
        if (NetworkUtils.isConnected()) {
            getAllTrackList();
        } else {
            netState = "noNetwork";
            updateView();
        }
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //从未上传记录界面返回，更新视图
        if (HistoryTrackActivity.backFromUnUpload) {
            // The static flag is cleared right away, so a return from that screen triggers only
            // one reload.
            HistoryTrackActivity.backFromUnUpload = false;
            // Resets to the empty state first, so the old record is not left on screen if the
            // reload fails or stores nothing.
            noMessage.setVisibility(View.VISIBLE);
            noMessage.setText("没有已上传的记录");
            rl_history_data.setVisibility(View.GONE);
            if (NetworkUtils.isConnected()) {
                getAllTrackList();
            } else {
                netState = "noNetwork";
                updateView();
            }
        }
    }

    private void initData() {
        userid = LoginInfoSp.getInstance(mContext).getUserId();
        imageLoader = HealthApplication.getImageLoaderIntance();
        // Disk caching plus RGB_565 bitmaps scaled to the view's exact size keep the memory used
        // per map image small.
        options = new DisplayImageOptions.Builder().cacheInMemory(false)
                .cacheOnDisc(true).cacheInMemory(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY).build();
    }

    private void initView() {
        iv_turn_2_next = (ImageView) view.findViewById(R.id.iv_turn_2_next);
        iv_turn_2_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listeners do not clamp the index themselves. They rely on refreshView hiding
                // each arrow at the matching end of the list.
                dotPosition = dotPosition + 1;
                iv_turn_2_pre.setVisibility(View.VISIBLE);
                if (dotPosition < trackListData.size()) {
                    refreshView(dotPosition);
                }
            }
        });
        iv_turn_2_pre = (ImageView) view.findViewById(R.id.iv_turn_2_pre);
        iv_turn_2_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dotPosition = dotPosition - 1;
                iv_turn_2_next.setVisibility(View.VISIBLE);
                if (dotPosition >= 0) {
                    refreshView(dotPosition);
                }
            }
        });
        noMessage = (TextView) view.findViewById(R.id.default_background_text);
        ctv_track_num = (DINCondTextView) view.findViewById(R.id.ctv_track_num);
        ctv_track_time = (DINCondTextView) view.findViewById(R.id.ctv_track_time);
        ctv_step_num = (DINCondTextView) view.findViewById(R.id.ctv_step_num);
        ctv_step_speed = (DINCondTextView) view.findViewById(R.id.ctv_step_speed);
        iv_wall_gallery = (RoundAngleImageView) view.findViewById(R.id.iv_wall_gallery);
        iv_wall_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets a global flag and sends the current record's fields, as last copied by
                // refreshView, to the share screen.
                Constants.END_LINE = true;
                Intent intent = new Intent(mContext,
                        ShareTrackActivity.class);
                intent.putExtra("fromWhere", "HistoryTrackActivity");
                intent.putExtra("trackTime", trackTime);
                intent.putExtra("trackDis", trackDis);
                intent.putExtra("trackStep", trackStep);
                intent.putExtra("stepRatePer_1min", speed);
                intent.putExtra("pictime", pictime);
                intent.putExtra("mPedFlag", mPedFlag);
                intent.putExtra("trackLine", track);
                intent.putExtra("trackversion", trackversion);
                startActivity(intent);
            }
        });
        ll_history_walk = (LinearLayout) view.findViewById(R.id.ll_history_walk);
        tv_history_time = (TextView) view.findViewById(R.id.tv_history_time);
        rl_history_data = (RelativeLayout) view.findViewById(R.id.rl_history_data);
        history_line = (View) view.findViewById(R.id.history_line);
        // Starts in the empty state until updateView finds at least one record.
        noMessage.setVisibility(View.VISIBLE);
        noMessage.setText("没有已上传的记录");
        rl_history_data.setVisibility(View.GONE);
    }


    public void getAllTrackList() {
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mContext);
        // The request asks for the track data version this build uses. Each returned track carries
        // its own trackversion, defaulted below when missing.
        params.put("trackversion", Constants.TRACK_DATA_VERSION);
        ApiImpl api = new ApiImpl();
        CallBack<AllHistoryTrackDataResponse> callback = new CallBack<AllHistoryTrackDataResponse>(mContext) {
            @Override
            public void onCompleted() {
                // Runs after onNext has stored the list, so updateView reads the fresh JSON from
                // preferences instead of from the response.
                netState = "network";
                updateView();
            }

            @Override
            public void onError(Throwable e) {

                super.onError(e);
                // On failure the message text stays whatever was set last, and the data panel is
                // hidden.
                noMessage.setVisibility(View.VISIBLE);
                rl_history_data.setVisibility(View.GONE);
            }

            @Override
            public void onNext(AllHistoryTrackDataResponse response) {
                String responseJson = JsonUtil.GsonString(response);
                // An empty serialisation stores nothing and leaves the previously saved list under
                // this user's key untouched.
                if ("".equals(responseJson)) {
                    return;
                }
                // The response is turned back into a generic map. Each entry of "tracks" is read
                // as a map of string fields and copied into a LocalTrack.
                ArrayList list = (ArrayList) JsonUtil.GsonToMap(responseJson).get("tracks");
                List<LocalTrack> info = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    LocalTrack localTrack = new LocalTrack();
                    localTrack.setDistance((String) ((Map) list.get(i)).get("distance"));
                    localTrack.setPicurl((String) ((Map) list.get(i)).get("picurl"));
                    localTrack.setWalktime((String) ((Map) list.get(i)).get("walktime"));
                    localTrack.setStepnumber((String) ((Map) list.get(i)).get("stepnumber"));
                    localTrack.setSpeed((String) ((Map) list.get(i)).get("speed"));
                    localTrack.setPictime((String) ((Map) list.get(i)).get("pictime"));
                    localTrack.setTrack((String) ((Map) list.get(i)).get("track"));
                    localTrack.setIsbinded((String) ((Map) list.get(i)).get("isbinded"));
                    localTrack.setScale((String) ((Map) list.get(i)).get("scale"));
                    String trackversionValues = (String) ((Map) list.get(i)).get("trackversion");
                    // Tracks without a version are treated as "1.0", matching the same default
                    // applied in refreshView.
                    if (trackversionValues == null) {
                        trackversionValues = "1.0";
                    }
                    localTrack.setTrackversion(trackversionValues);
                    info.add(localTrack);
                }
                String list_json = JsonUtil.GsonString(info);
                // Saved per user under "HistoryTrackActivity:" plus the user id. This is the key
                // the "network" branch of updateView reads.
                PreferenceHelper.put(mContext, "track_data", "HistoryTrackActivity:" + userid,
                        list_json);
            }
        };
        api.getAllTrackList(callback, params);
    }

    private void updateView() {
        String paramsJson;
        if ("network".equals(netState)) {
            paramsJson = PreferenceHelper.get(mContext, "track_data", "HistoryTrackActivity:" + userid, "");
            if ("".equals(paramsJson)) {
                // With nothing stored, the method returns early and leaves the view and
                // trackListData as they were.
                return;
            }
            trackListData = (ArrayList<LocalTrack>) JsonUtil.GsonToLocalTrackList(paramsJson);
        } else {
            // The offline source is a different key, "success:" plus the user id, holding locally
            // saved tracks.
            paramsJson = PreferenceHelper.get(mContext, "track_data", "success:" + userid, "");
            if ("".equals(paramsJson)) {
                return;
            }
            trackListData = (ArrayList<LocalTrack>) JsonUtil.GsonToLocalTrackList(paramsJson);
            // The stored order is flipped, so the last saved entry is shown first. For example,
            // [A, B, C] is displayed as C, B, A.
            Collections.reverse(trackListData);
        }
        if (trackListData.size() > 0) {
            dotPosition = 0;
            refreshView(0);
            noMessage.setVisibility(View.GONE);
            rl_history_data.setVisibility(View.VISIBLE);
        } else {
            noMessage.setVisibility(View.VISIBLE);
            rl_history_data.setVisibility(View.GONE);
        }
    }

    private void refreshView(int position) {
        trackDis = trackListData.get(position).getDistance();
        String picurl = trackListData.get(position).getPicurl();
        trackTime = trackListData.get(position).getWalktime();
        trackStep = trackListData.get(position).getStepnumber();
        speed = trackListData.get(position).getSpeed();
        pictime = trackListData.get(position).getPictime();
        track = trackListData.get(position).getTrack();
        // Stores the shown record's track line under "TrackLines", so anything reading that key
        // gets the currently displayed track.
        PreferenceHelper.put(mContext, "track_data", "TrackLines", track);

        mPedFlag = trackListData.get(position).getIsbinded();
        // Updates a global map scale from the record. A scale that is not an integer string makes
        // parseInt throw NumberFormatException.
        Constants.MAP_SCALE_RANK = Integer.parseInt(trackListData.get(position).getScale());
        trackversion = trackListData.get(position).getTrackversion();
        if (trackversion == null) {
            trackversion = "1.0";
        }
        ctv_track_num.setText(trackDis);
        ctv_track_time.setText(trackTime);
        // A flag other than "1" shows the step count, speed and divider. A flag of "1" hides that
        // block.
        if (!"1".equals(mPedFlag)) {
            ctv_step_num.setText(trackStep);
            ctv_step_speed.setText(speed);
            ll_history_walk.setVisibility(View.VISIBLE);
            history_line.setVisibility(View.VISIBLE);
        } else {
            ll_history_walk.setVisibility(View.GONE);
            history_line.setVisibility(View.INVISIBLE);
        }
        // Online records hold an image URL loaded through the image loader. Offline records hold a
        // local file path decoded directly, and their pictime is a number turned into "yyyy/MM/dd
        // HH:mm".
        if ("network".equals(netState)) {
            try {
                imageLoader.displayImage(picurl, iv_wall_gallery, options);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            pictime = DateUtil.getDateStr("yyyy/MM/dd HH:mm", Long.parseLong(pictime));
            Bitmap bitmap = BitmapFactory.decodeFile(picurl);
            // BitmapFactory.decodeFile returns null if the file cannot be decoded, which leaves
            // the image view empty.
            iv_wall_gallery.setImageBitmap(bitmap);
        }
        tv_history_time.setText(pictime);
        // Arrow visibility follows the position. With 3 records, position 0 hides "previous",
        // position 2 hides "next", and position 1 shows both.
        if (position == 0) {
            iv_turn_2_pre.setVisibility(View.GONE);
        } else {
            iv_turn_2_pre.setVisibility(View.VISIBLE);
        }
        if (position == (trackListData.size() - 1)) {
            iv_turn_2_next.setVisibility(View.GONE);
        } else {
            iv_turn_2_next.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the list when the view is torn down. A recreated view reloads it through
        // onCreateView.
        if (trackListData != null) {
            trackListData.clear();
        }
    }
}
