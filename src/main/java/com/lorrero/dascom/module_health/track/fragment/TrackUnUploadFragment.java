/*
 * Lists the current user's locally stored tracks that have not been uploaded, one at a time with
 * previous and next arrows, and uploads them all on demand. Pending tracks are kept as JSON under
 * the track_data preference key "fail:" plus the user id. refreshView copies one entry into fields
 * that the labels and the share screen read. Upload runs as a chain: mHandler sends the last
 * pending entry through uploadPicData, and on completion dealTrackData moves that entry into the
 * "success:" list and calls mHandler again, until the pending list is empty.
 */
package com.lorrero.dascom.module_health.track.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.TrackUploadPicResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.track.activity.ShareTrackActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TrackUnUploadFragment extends BaseFragment {
    /**
     * Message code that drives each step of the upload chain through mHandler.
     */
    public final static int UPLOAD_TRACK_DATA = 1210;
    private FragmentActivity mContext;
    private View view;
    private RoundAngleImageView iv_wall_gallery;
    private LinearLayout ll_history_walk;
    private TextView tv_history_time;
    private ImageView iv_turn_2_pre;
    private ImageView iv_turn_2_next;
    /**
     * Pending tracks parsed from preferences. It stays null when no pending string is stored.
     */
    private ArrayList<LocalTrack> trackListData;
    private RelativeLayout rl_history_data;
    /**
     * Values of the shown entry, set by refreshView and passed to ShareTrackActivity. After
     * refreshView, pictime holds the formatted date rather than the stored one.
     */
    private String trackDis, speed, pictime, mPedFlag, track, trackversion, trackTime, trackStep;
    /**
     * Index of the shown entry in trackListData, moved by one with each arrow tap.
     */
    private int dotPosition = 0;
    private DINCondTextView ctv_step_speed;
    private DINCondTextView ctv_step_num;
    private DINCondTextView ctv_track_time;
    private DINCondTextView ctv_track_num;
    private View history_line;
    private TextView noMessage;
    private ImageView iv_track_upload;
    private int userid;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    /**
     * Multipart parts for the current upload, rebuilt on each uploadPicData call and filled by
     * setRequestParam.
     */
    private Map<String, RequestBody> trackUploadPicRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        view = inflater.inflate(R.layout.fragment_history_track, null);
        initView();
        initData();
        // Runs after initView so that the empty state set there is replaced when pending tracks
        // exist.
        updateView();
        return view;
    }

    private void initData() {
        userid = LoginInfoSp.getInstance(mContext).getUserId();
    }

    private void initView() {
        iv_turn_2_next = (ImageView) view.findViewById(R.id.iv_turn_2_next);
        iv_turn_2_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is advanced before the range check, and refreshView hides this arrow
                // on reaching the last entry. With three entries at index 1, a tap makes it 2,
                // which equals size - 1, so the next arrow is hidden.
                dotPosition++;
                iv_turn_2_pre.setVisibility(View.VISIBLE);
                if (dotPosition < trackListData.size()) {
                    refreshView(dotPosition);
                }

            }
        });
        iv_turn_2_pre = (ImageView) view.findViewById(R.id.iv_turn_2_pre);
        iv_turn_2_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the next arrow: refreshView hides the previous arrow once the index
                // reaches 0.
                dotPosition--;
                iv_turn_2_next.setVisibility(View.VISIBLE);
                if (dotPosition >= 0) {
                    refreshView(dotPosition);
                }
            }
        });
        noMessage = (TextView) view.findViewById(R.id.default_background_text);
        iv_track_upload = (ImageView) view.findViewById(R.id.iv_track_upload);
        iv_track_upload.setVisibility(View.VISIBLE);
        iv_track_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading HUD only appears when connected, but the chain starts either way.
                if (NetworkUtils.isConnected()) {
                    SimpleHUD.showLoadingMessage(mContext, "上传中…", true);
                }
                Message msg = new Message();
                msg.what = UPLOAD_TRACK_DATA;
                // handleMessage is called directly, so the first step runs at once on this thread
                // instead of being queued.
                mHandler.handleMessage(msg);
            }
        });
        ctv_track_num = (DINCondTextView) view.findViewById(R.id.ctv_track_num);
        ctv_track_time = (DINCondTextView) view.findViewById(R.id.ctv_track_time);
        ctv_step_num = (DINCondTextView) view.findViewById(R.id.ctv_step_num);
        ctv_step_speed = (DINCondTextView) view.findViewById(R.id.ctv_step_speed);
        iv_wall_gallery = (RoundAngleImageView) view.findViewById(R.id.iv_wall_gallery);
        iv_wall_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets the shared END_LINE flag, then opens the share screen with the shown
                // entry's values.
                Constants.END_LINE = true;
                Intent it = new Intent(mContext, ShareTrackActivity.class);
                it.putExtra("fromWhere", "HistoryTrackActivity");
                it.putExtra("trackTime", trackTime);
                it.putExtra("trackDis", trackDis);
                it.putExtra("trackStep", trackStep);
                it.putExtra("stepRatePer_1min", speed);
                it.putExtra("pictime", pictime);
                it.putExtra("mPedFlag", mPedFlag);
                it.putExtra("trackLine", track);
                it.putExtra("trackversion", trackversion);
                startActivity(it);
            }
        });
        ll_history_walk = (LinearLayout) view.findViewById(R.id.ll_history_walk);
        tv_history_time = (TextView) view.findViewById(R.id.tv_history_time);
        rl_history_data = (RelativeLayout) view.findViewById(R.id.rl_history_data);
        history_line = view.findViewById(R.id.history_line);
        noMessage.setVisibility(View.VISIBLE);
        noMessage.setText("没有未上传的记录");
        rl_history_data.setVisibility(View.GONE);
    }

    private void updateView() {
        // An empty string means nothing is stored, which leaves the empty state from initView in
        // place.
        String contacts = PreferenceHelper.get(mContext, "track_data", "fail:" + userid, "");
        if ("".equals(contacts)) {
            return;
        }
        trackListData = (ArrayList<LocalTrack>) JsonUtil.GsonToLocalTrackList(contacts);
        if (trackListData.size() > 0) {
            refreshView(0);
            noMessage.setVisibility(View.GONE);
            rl_history_data.setVisibility(View.VISIBLE);
        } else {
            noMessage.setVisibility(View.VISIBLE);
            rl_history_data.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the entry at position into the fields and views. It also writes the entry's track
     * line to the TrackLines preference and its scale into the global Constants.MAP_SCALE_RANK,
     * which the start screen reads for its camera zoom.
     */
    private void refreshView(int position) {
        trackDis = trackListData.get(position).getDistance();
        String picurl = trackListData.get(position).getPicurl();
        trackTime = trackListData.get(position).getWalktime();
        trackStep = trackListData.get(position).getStepnumber();
        speed = trackListData.get(position).getSpeed();
        pictime = trackListData.get(position).getPictime();
        track = trackListData.get(position).getTrack();
        PreferenceHelper.put(mContext, "track_data", "TrackLines", track);
        mPedFlag = trackListData.get(position).getIsbinded();
        Constants.MAP_SCALE_RANK = Integer.parseInt(trackListData.get(position).getScale());
        trackversion = trackListData.get(position).getTrackversion();
        if (trackversion == null) {
            trackversion = "1.0";
        }
        ctv_track_num.setText(trackDis);
        ctv_track_time.setText(trackTime);
        // An isbinded value of "1" hides the step count and step rate row; any other value shows
        // them.
        if ("1".equals(mPedFlag)) {
            ll_history_walk.setVisibility(View.GONE);
            history_line.setVisibility(View.INVISIBLE);
        } else {
            ctv_step_num.setText(trackStep);
            ctv_step_speed.setText(speed);
            ll_history_walk.setVisibility(View.VISIBLE);
            history_line.setVisibility(View.VISIBLE);
        }
        // pictime is stored as epoch milliseconds in text. It is replaced here by its "yyyy/MM/dd
        // HH:mm" form, which the share screen then receives.
        pictime = DateUtil.getDateStr("yyyy/MM/dd HH:mm", Long.parseLong(pictime));
        Bitmap bitmap = BitmapFactory.decodeFile(picurl);
        iv_wall_gallery.setImageBitmap(bitmap);
        tv_history_time.setText(pictime);
        // Arrows are only hidden here; the click handlers show the opposite arrow again.
        if (position == 0) {
            iv_turn_2_pre.setVisibility(View.GONE);
        }
        if (position == trackListData.size() - 1) {
            iv_turn_2_next.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (trackListData != null) {
            trackListData.clear();
        }
    }

    public void uploadPicData(LocalTrack trackData) {
        String picurl = trackData.getPicurl();
        String version = trackData.getTrackversion();
        if (version == null) {
            version = "1.0";
        }
        // Starts from the shared upload parts returned by HttpReqParaCommon, then adds the image
        // file and each track field.
        trackUploadPicRequest = HttpReqParaCommon.getUploadPicRequest(mContext);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), new File(picurl));
        // The quotes in the key close the part name and append a filename attribute. A header
        // built from this key therefore names the part files and carries the local file's name.
        String key = "files\"; filename=\"" + new File(picurl).getName();
        trackUploadPicRequest.put(key, requestFile);
        this.setRequestParam("distance", trackData.getDistance());
        this.setRequestParam("walktime", trackData.getWalktime());
        this.setRequestParam("stepnumber", trackData.getStepnumber());
        this.setRequestParam("speed", trackData.getSpeed());
        this.setRequestParam("isbinded", trackData.getIsbinded());
        this.setRequestParam("scale", trackData.getScale());
        // Keeping the first 10 characters of a 13-digit millisecond string leaves the whole
        // seconds.
        this.setRequestParam("timestamp", trackData.getPictime().substring(0, 10));
        this.setRequestParam("track", trackData.getTrack());
        this.setRequestParam("trackversion", version);
        ApiImpl apiImpl = new ApiImpl();
        apiImpl.trackUploadPicData(new CallBack<TrackUploadPicResponse>(mContext) {
            @Override
            public void onCompleted() {
                // Only completion advances the chain: dealTrackData moves this entry out of the
                // pending list and triggers the next upload.
                dealTrackData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(TrackUploadPicResponse trackUploadPicResponse) {
                String s = JsonUtil.GsonString(trackUploadPicResponse);
            }
        }, trackUploadPicRequest);
    }

    /**
     * Wraps a text value as a form-data part under key in the current request map.
     */
    private void setRequestParam(String key, String value) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("form-data"), value);
        trackUploadPicRequest.put(key, requestBody);
    }

    /**
     * Assumes the entry just uploaded is still the last one in the pending list, which is the
     * entry mHandler picked.
     */
    private void dealTrackData() {
        String contacts = PreferenceHelper.get(mContext, "track_data", "fail:" + userid, "");
        if ("".equals(contacts)) {
            return;
        }
        String success = PreferenceHelper.get(mContext, "track_data", "success:" + userid, "");
        List<LocalTrack> successData;
        if ("".equals(success)) {
            successData = new ArrayList<LocalTrack>();
        } else {
            successData = JsonUtil.GsonToLocalTrackList(success);
        }
        List<LocalTrack> failData = JsonUtil.GsonToLocalTrackList(contacts);
        // The uploaded entry joins the success list, which is sorted by LocalTrack's own ordering
        // and trimmed by one from the front when it passes five. Five stored entries plus one new
        // entry give six, and removing index 0 leaves five.
        successData.add(failData.get(failData.size() - 1));
        Collections.sort(successData);
        if (successData.size() > 5) {
            successData.remove(0);
        }
        String newSuccess = JsonUtil.GsonString(successData);
        PreferenceHelper.put(mContext, "track_data", "success:" + userid, newSuccess);
        // The pending list shrinks by one each round, and that is what ends the chain.
        failData.remove(failData.size() - 1);
        String newFail = JsonUtil.GsonString(failData);
        PreferenceHelper.put(mContext, "track_data", "fail:" + userid, newFail);
        Message msg = new Message();
        msg.what = UPLOAD_TRACK_DATA;
        mHandler.handleMessage(msg);
    }

    /**
     * 逐条上传未上传的轨迹，全部上传后更新界面
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case UPLOAD_TRACK_DATA:
                    // Re-reads the pending list at each step, so progress between steps is held in
                    // preferences.
                    String contacts = PreferenceHelper.get(mContext, "track_data", "fail:" + userid, "");
                    if ("".equals(contacts)) {
                        return;
                    }
                    List<LocalTrack> uploadData = JsonUtil.GsonToLocalTrackList(contacts);
                    // An empty list ends the chain: the HUD closes, the empty state returns and
                    // action_upload_over_jump is broadcast.
                    if (uploadData.size() == 0) {
                        SimpleHUD.dismiss();
                        noMessage.setVisibility(View.VISIBLE);
                        rl_history_data.setVisibility(View.GONE);
                        //发送全部上传成功广播
                        Intent intent = new Intent("action_upload_over_jump");
                        mContext.sendBroadcast(intent);
                    } else {
                        // The last entry is uploaded first, which matches the entry dealTrackData
                        // later removes.
                        uploadPicData(uploadData.get(uploadData.size() - 1));
                    }
                    break;

                default:
                    break;
            }
        }
    };

}
