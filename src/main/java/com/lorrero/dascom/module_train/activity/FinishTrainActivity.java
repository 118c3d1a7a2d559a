/*
 * Shows the summary screen after a training session: the current date, weekday and time, the
 * session length and group count taken from the intent extras, and a toggle for sharing the
 * result. initData fills the fields that onClick later reads (minutes, seconds, className,
 * classId, type, totalTime), so it must run before the finish button is tapped. Tapping the finish
 * button always uploads progress and, when sharing is on, also posts a text summary at the same
 * time. Which request closes the screen depends on the sharing flag: the post closes it when
 * sharing is on, and the upload closes it when sharing is off.
 */
package com.lorrero.dascom.module_train.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.TrainInfoSp;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.WriteBlogResponse;
import com.lorrero.dascom.lib_http.response.train.PubResInfo;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_train.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class FinishTrainActivity extends BaseTrainActivity implements View.OnClickListener {

    private RelativeLayout rlFinishTrain;

    private TextView tvFinishTime;
    private TextView tvMiniNum;
    private TextView tvMini;
    private TextView tvSecondsNum;
    private TextView tvSeconds;
    private TextView tvGroupNum, tvFinished;
    private LinearLayout llSharePoint;
    private ImageView ivShare;
    /**
     * Starts true and is flipped by the share toggle; it decides whether a post is sent and which
     * request's callback closes the screen.
     */
    private boolean isShare = true;
    //分钟
    private String minutes;
    //秒
    private String seconds;

    //课程名称
    private String className;
    //总时间
    private int totalTime;
    //课程id
    private String classId;
    //课程类型
    private int type;
    @Override
    public int getContentViewById() {
        return R.layout.layout_finish_train;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        rlFinishTrain = (RelativeLayout) findViewById(R.id.rl_finish_train);
        tvFinishTime = (TextView) findViewById(R.id.tv_date);
        tvMiniNum = (TextView) findViewById(R.id.tv_mini_num);
        tvMini = (TextView) findViewById(R.id.tv_mini);
        tvSecondsNum = (TextView) findViewById(R.id.tv_seconds_num);
        tvSeconds = (TextView) findViewById(R.id.tv_seconds);
        tvGroupNum = (TextView) findViewById(R.id.tv_group_num);
        tvFinished = (TextView) findViewById(R.id.tv_finished);
        ivShare = (ImageView) findViewById(R.id.iv_share);
        llSharePoint = (LinearLayout) findViewById(R.id.ll_share_point);
        llSharePoint.setOnClickListener(this);
        tvFinished.setOnClickListener(this);

    }

    @Override
    public void initData() {
        //保存刷新数据标记
        TrainInfoSp.getInstance().setTrainSpData("train_refresh_data", true);
        // Builds a date without zero padding, such as 2024年3月5日; the weekday and the HH:mm time
        // are appended after it.
        String dateStr = DateUtil.getDateStr("yyyy年M月d日", System.currentTimeMillis());
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(System.currentTimeMillis()));
        // Calendar numbers the days from 1 for Sunday to 7 for Saturday, so each case maps one
        // number to its Chinese label; any other value leaves the label empty.
        int week = cal.get(Calendar.DAY_OF_WEEK);
        String weekStr = "";
        switch (week) {
            case 1: weekStr = "周日";
                break;
            case 2: weekStr = "周一";
                break;
            case 3: weekStr = "周二";
                break;
            case 4: weekStr = "周三";
                break;
            case 5: weekStr = "周四";
                break;
            case 6: weekStr = "周五";
                break;
            case 7: weekStr = "周六";
                break;
            default: break;
        }
        String timeStr = DateUtil.getDateStr("HH:mm", System.currentTimeMillis());
        tvFinishTime.setText(dateStr + " " + weekStr + " " + timeStr);

        int minute = getIntent().getIntExtra("minutes", 0);
        int second = getIntent().getIntExtra("seconds", 0);
        int hour = getIntent().getIntExtra("hours", 0);
        // For example, 1 hour, 5 minutes and 30 seconds give 3930 seconds in total, which is
        // uploaded as m_len. The displayed minutes fold in the hours, giving 65.
        totalTime = hour * 3600 + minute * 60 + second;
        //有小时数时只显示总分钟
        int totalMinutes = (hour * 60) + minute;
        minutes = totalMinutes + "";
        seconds = second + "";

        // Only minutes or only seconds are hidden when their value is zero and the other is not.
        // When both are zero, the else branch runs and shows both as 0.
        if (totalMinutes == 0 && second != 0) {
            tvMiniNum.setVisibility(View.GONE);
            tvMini.setVisibility(View.GONE);
            tvSeconds.setVisibility(View.VISIBLE);
            tvSecondsNum.setVisibility(View.VISIBLE);
            tvSecondsNum.setText(seconds);
        } else if (second == 0 && totalMinutes != 0) {
            tvMiniNum.setVisibility(View.VISIBLE);
            tvMini.setVisibility(View.VISIBLE);
            tvSeconds.setVisibility(View.GONE);
            tvSecondsNum.setVisibility(View.GONE);
            tvMiniNum.setText(minutes);
        } else {
            tvMiniNum.setVisibility(View.VISIBLE);
            tvMini.setVisibility(View.VISIBLE);
            tvSeconds.setVisibility(View.VISIBLE);
            tvSecondsNum.setVisibility(View.VISIBLE);
            tvMiniNum.setText(minutes);
            tvSecondsNum.setText(seconds);
        }
        //小组数
        String groups = getIntent().getIntExtra("groups", 0) + "";

        tvGroupNum.setText(groups);
        className = getIntent().getStringExtra("className");
        classId = getIntent().getStringExtra("id");
        // Defaults to 4 when no type is passed. The stored percent key is built from the type, so
        // each course type records its own 100% entry.
        type = getIntent().getIntExtra("type", 4);
        PreferenceHelper.put(mContext, "health_train", "train_percent_" + type, 100);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false without calling super, which bypasses the Activity's default key handling,
        // including its back-key path.
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_finished) {
            if (isShare) {
                // Uses the folded minute count, so 1h5m30s is posted as 65分钟30秒.
                publishTalk("我今天运动了" + minutes + "分钟" + seconds + "秒，完成了" + className + "训练");
            }
            // Passes isClosed as the opposite of isShare, so the upload closes the screen only
            // when no post was sent.
            upLoadProgress(classId, type, !isShare);
        } else if (id == R.id.ll_share_point) {
            if (isShare) {
                ivShare.setImageResource(R.drawable.icon_un_share);
                isShare = false;
            } else {
                ivShare.setImageResource(R.drawable.icon_share_point);
                isShare = true;
            }
        }
    }

    private void publishTalk(String text) {

        // Dismissed in both onNext and onError, so the overlay does not stay up on either outcome.
        SimpleHUD.showLoadingMessage(this, "分享中...", true);
        Map<String, Object> paramMap = HttpReqParaCommon.getBasePhpRequest(this);
        paramMap.put("text", text);
        paramMap.put("piclist", "");
        new ApiImpl().WriteBlog(new CallBack<WriteBlogResponse>(this) {
            @Override
            public void onNext(WriteBlogResponse writeBlogResponse) {
                super.onNext(writeBlogResponse);
                SimpleHUD.dismiss();
                if (writeBlogResponse != null) {
                    String resultCode = writeBlogResponse.getResultCode();
                    // Only the result code 0000 counts as success and closes the screen. Any other
                    // code shows the server's message and keeps the screen open.
                    if ("0000".equals(resultCode)) {
                        ToastUtils.showToastCentre(FinishTrainActivity.this, "分享成功");
                        FinishTrainActivity.this.finish();
                    } else {
                        ToastUtils.showToastCentre(FinishTrainActivity.this, writeBlogResponse.getRespMsg());
                    }
                } else {
                    ToastUtils.showToastCentre(FinishTrainActivity.this, R.string.lorrero_server_error);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
            }
        },paramMap);

    }

    /**
     * Reports the course as fully complete, with m_p fixed at 100, and sends the total session
     * length in seconds.
     */
    private void upLoadProgress(String id, final int type, final boolean isClosed) {
        Api api = new ApiImpl();
        Map<String, Object> paramMap = HttpReqParaCommon.getBasePhpRequest(mContext);
        int userId = LoginInfoSp.getInstance(mContext).getUserId();
        // Reads the start time saved under a key that includes the user id. It falls back to an
        // empty string when no start was recorded.
        String dateSp = TrainInfoSp.getInstance().getTrainSpData("train_start_train_time_" + userId, "");
        paramMap.put("userid", userId);
        paramMap.put("m_id", id);
        paramMap.put("m_type", type);
        paramMap.put("m_p", 100);
        paramMap.put("date", dateSp);
        paramMap.put("m_len", totalTime);
        api.uploadProgress(new BaseCallBack<PubResInfo>(mContext) {
            @Override
            public void onSuccess(PubResInfo response) {
                // Failures are not handled here, so when sharing is off and the upload fails, the
                // screen stays open.
                if (isClosed) {
                    FinishTrainActivity.this.finish();
                }
            }
        },paramMap);

    }
}
