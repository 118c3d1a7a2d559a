/*
 * Shows a read-only screen of the morning and evening pedometer settings, each with an execute
 * time window and a step goal. onCreate starts a config download for the bound device behind a
 * loading HUD, then binds the four rows and fills them with default strings. The reply arrives on
 * mHandler, which stores six values in fields and calls syncZhaoMu to reformat the rows, replacing
 * the defaults. The only click handled is the back arrow, which closes the screen.
 */
package com.lorrero.dascom.module_device.watch;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.SharedUtils;
import com.lorrero.dascom.lib_base.utils.ThreadUtil;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.R_PedDataSync;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_health.ble_upload.pedometer.PedometerDevice;
import com.lorrero.dascom.module_health.ble_upload.utils.PHttpUtil;

public class MorningEveningSettingActivity extends BaseActivity implements View.OnClickListener {

    private MorningEveningSettingActivity mContext;
    private ImageView iv_morning_back;

    private TextView morning_time_left, morning_step_left, morning_time_right, morning_step_right;
    private TextView evening_time_left, evening_step_left, evening_time_right, evening_step_right;

    /**
     * These six fields are filled only by an accepted reply in mHandler and read only by
     * syncZhaoMu, so they stay null until such a reply arrives.
     */
    private String mZzBegin;
    private String mZzEnd;
    private String mZzGoalNum;
    private String mMmBegin;
    private String mMmEnd;
    private String mMmGoalNum;

    private String UPLOAD_URL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_morning_evening_setting);
        mContext = this;
        // The request starts before initView, so it depends on none of the view fields; the views
        // are touched only later, when a reply is applied.
        syncZhaoSan();
        initView();
        initData();
    }


    private void initView() {
        setStatusBarColor(R.id.tv_status_bar, Color.TRANSPARENT);
        UPLOAD_URL = UrlContanier.uploadjbq;
        iv_morning_back = (ImageView) findViewById(R.id.iv_morning_back);

        // Each setting row is an included layout with the same child ids, so tv_left, tv_right and
        // iv_select_arrow are looked up inside each row container rather than on the activity. The
        // arrow is hidden because these rows get no click handling here.
        RelativeLayout item_morning_time = (RelativeLayout) findViewById(R.id.item_morning_time);
        morning_time_left = (TextView) item_morning_time.findViewById(R.id.tv_left);
        morning_time_right = (TextView) item_morning_time.findViewById(R.id.tv_right);
        ImageView iv_select_arrow = (ImageView) item_morning_time.findViewById(R.id.iv_select_arrow);
        iv_select_arrow.setVisibility(View.GONE);

        RelativeLayout item_morning_step = (RelativeLayout) findViewById(R.id.item_morning_step);
        morning_step_left = (TextView) item_morning_step.findViewById(R.id.tv_left);
        morning_step_right = (TextView) item_morning_step.findViewById(R.id.tv_right);
        ImageView iv_select_arrow_step = (ImageView) item_morning_step.findViewById(R.id.iv_select_arrow);
        iv_select_arrow_step.setVisibility(View.GONE);

        RelativeLayout item_evening_time = (RelativeLayout) findViewById(R.id.item_evening_time);
        evening_time_left = (TextView) item_evening_time.findViewById(R.id.tv_left);
        evening_time_right = (TextView) item_evening_time.findViewById(R.id.tv_right);
        ImageView iv_select_arrow_morn = (ImageView) item_evening_time.findViewById(R.id.iv_select_arrow);
        iv_select_arrow_morn.setVisibility(View.GONE);

        RelativeLayout item_evening_step = (RelativeLayout) findViewById(R.id.item_evening_step);
        evening_step_left = (TextView) item_evening_step.findViewById(R.id.tv_left);
        evening_step_right = (TextView) item_evening_step.findViewById(R.id.tv_right);
        ImageView iv_select_arrow_evening = (ImageView) item_evening_step.findViewById(R.id.iv_select_arrow);
        iv_select_arrow_evening.setVisibility(View.GONE);
    }

    /**
     * These defaults stay on screen if no reply comes, if the reply has another result code, or if
     * applying it throws.
     */
    private void initData() {
        iv_morning_back.setOnClickListener(this);
        morning_time_left.setText(getResources().getString(R.string.execute_time));
        morning_step_left.setText(getResources().getString(R.string.step_num));
        morning_time_right.setText(getResources().getString(R.string.morning_default_time));
        morning_step_right.setText(getResources().getString(R.string.morning_default_step));

        evening_time_left.setText(getResources().getString(R.string.execute_time));
        evening_step_left.setText(getResources().getString(R.string.step_num));
        evening_time_right.setText(getResources().getString(R.string.evening_default_time));
        evening_step_right.setText(getResources().getString(R.string.evening_default_step));
    }

    /**
     * The handler is bound to the main looper, so handleMessage runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            try {
                // Only what Task.LORRERO_PEDO_CONFIG_PARAM_SYNC is handled, and the loading HUD is
                // dismissed only here. Any other reply leaves the HUD showing.
                if (msg.what == Task.LORRERO_PEDO_CONFIG_PARAM_SYNC) {
                    SimpleHUD.dismiss();
                    // Any exception here ends in the catch block below, and the rows keep their
                    // defaults. Examples are a failed cast of msg.obj, or a null field reaching
                    // trim().
                    R_PedDataSync response = (R_PedDataSync) msg.obj;
                    // Only result code "0000" is applied. A null reply or any other code changes
                    // nothing beyond the HUD, which is already dismissed above.
                    if (null != response && "0000".equals(response.getResultCode())) {
                        mZzBegin = response.getMorningBegin().trim();
                        // The end value goes through DataParseUtil.StringToInt, is increased by
                        // one and is concatenated back to a string. If the parse yields 7, mZzEnd
                        // becomes "8". The evening end below is handled the same way.
                        mZzEnd = DataParseUtil.StringToInt(response.getMorningEnd().trim()) + 1 + "";
                        mZzGoalNum = response.getMorningStepNum().trim();
                        mMmBegin = response.getEveningBegin().trim();
                        mMmEnd = DataParseUtil.StringToInt(response.getEveningEnd().trim()) + 1 + "";
                        mMmGoalNum = response.getEveningStepNum().trim();
                        //更新UI
                        ThreadUtil.runOnUiThread(MorningEveningSettingActivity.this::syncZhaoMu);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The morning and evening rows share the same two templates. morning_evening_time gets the
     * begin and end as its two arguments, and step_num_text gets the goal.
     */
    private void syncZhaoMu() {
        String r = getResources().getString(R.string.morning_evening_time);
        String step = getResources().getString(R.string.step_num_text);
        morning_time_right.setText(String.format(r, mZzBegin, mZzEnd));
        morning_step_right.setText(String.format(step, mZzGoalNum));
        evening_time_right.setText(String.format(r, mMmBegin, mMmEnd));
        evening_step_right.setText(String.format(step, mMmGoalNum));
    }

    private void syncZhaoSan() {
        SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
        PedometerDevice pedometerDevice = new PedometerDevice();
        String deviceModel = SharedUtils.getDeviceModel(mContext);
        // The serial is read from preference file "device_bind_ble.sp" under key
        // "bind_ble_pedometer_serial". It defaults to an empty string when nothing is stored, and
        // together with the model from SharedUtils it identifies the device for the download.
        pedometerDevice.setDeviceSerial(PreferenceHelper.get(mContext, "device_bind_" + "ble" + ".sp", "bind_" + "ble" + "_pedometer" + "_serial", ""));
        pedometerDevice.setDeviceMode(deviceModel);
        // mHandler is handed over as the target that receives the download reply.
        PHttpUtil.downloadPedoConfig(mContext, mHandler, pedometerDevice);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_morning_back) {
            finish();
        }
    }
}
