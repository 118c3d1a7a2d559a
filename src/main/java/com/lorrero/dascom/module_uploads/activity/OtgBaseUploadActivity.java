/*
 * Base screen for OTG uploads: it shows the upload layout with the screen kept on, closes when any
 * USB device is detached, and runs a 30-second connecting animation that switches to an
 * unidentified-device state unless stopped. Subclasses report outcomes through thisIsOtherDevice,
 * unBindDevice and canNotIdentifyDevice, which set the status text that closeActivity later checks
 * to choose between finishing at once and asking for confirmation. It also holds state shared with
 * subclasses: the static sDriver, a single-thread executor for serial I/O managers, and a
 * 20-second alert timer that posts a disconnect toast through mBaseHandler.
 */
package com.lorrero.dascom.module_uploads.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.otg.driver.UsbSerialDriver;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.module_uploads.R;
import com.lorrero.dascom.module_uploads.view.CloseHintDialog;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.log4j.Logger;

/**
 *  OTG传输基础Activity
 *  1、做页面和逻辑的处理
 *  2、对OTG传输工具类的封装
 */
public class OtgBaseUploadActivity extends BaseActivity implements View.OnClickListener, Handler.Callback {

    private static final String TAG = "OtgBaseUploadActivity";
    private static final Logger mlog = Logger.getLogger(OtgBaseUploadActivity.class);

    // 连接设备的超时定时器时间以及定时周期
    private static final long CONNECT_MILLIS_IN_FUTURE = 30 * 1000;
    /**
     * With the 30 000 ms total, the animation ticks about once a second for 30 seconds before
     * onFinish.
     */
    private static final long CONNECT_COUNT_DOWN_INTERVAL = 1000;
    // 数据传输超时告警时间
    private static final long OVERTIME_ALERT_PERIOD = 20000;
    // 消息:超时告警
    private static final int MSG_OVERTIME_ALERT = 2;

    /**
     * Static, so one driver is shared by all instances of this class and its subclasses, and it
     * keeps its value after an activity is destroyed unless code clears it.
     */
    protected static UsbSerialDriver sDriver = null;
    /**
     * Index of the connecting image, cycling through 1 to 3.
     */
    private int mWhichImg = 1;

    protected ProgressBar mProgressBar;
    protected TextView mTvOtgContent;
    protected ImageView mImgFlag;
    protected CloseHintDialog mCloseHintDialog;
    protected Context mContext;

    // 设备的序列号
    protected String mDeviceSerial;

    // 连接设备的超时定时器
    private CountDownTimer mConnectTimer;
    // 超时告警定时器
    private Timer mAlertTimer;
    private TimerTask mAlertTimerTask;

    protected byte[] writeByte;
    protected int currentid = -1;

    /**
     * A single worker thread, so submitted I/O managers run one after another, never in parallel.
     */
    protected final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    /**
     * Created with this activity as callback on the thread that builds the activity, so messages
     * posted from timer threads are handled there.
     */
    protected Handler mBaseHandler = new Handler(this);

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_OVERTIME_ALERT) {
            // 超时告警消息
            ToastUtils.showToastCentre(mContext, R.string.otg_device_disconnect);
        }
        // Returning false lets the Handler's own handleMessage run after this callback as well.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otg_upload);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mContext = this;
        // 注册Usb设备拔出
        registerUsbReceiver();
        // 界面
        initView();
        // 开始连接动画
        startConnectingAnim();
    }

    /**
     * 注册Usb设备拔出
     */
    private void registerUsbReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);       // Usb设备拔出
        // Registered unconditionally, matching the unconditional unregister in onDestroy.
        registerReceiver(mUsbReceiver, intentFilter);
    }

    private void initView() {
        StatusBarCompat.compat(this, 0);
        TextView tvStatusBar = findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams localObject = (LinearLayout.LayoutParams) tvStatusBar.getLayoutParams();
        localObject.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Sizes the spacer view to the status bar height so the title sits below the bar.
        localObject.height = StatusBarCompat.getStatusBarHeight(this);
        tvStatusBar.setLayoutParams(localObject);
        StatusBarCompat.setStatusTextColor(true, this);
        RelativeLayout title = findViewById(R.id.title_otg_upload);
        title.setBackgroundColor(getResources().getColor(R.color.gray_f6));
        title.findViewById(R.id.iv_back).setVisibility(View.GONE);
        TextView close = title.findViewById(R.id.tv_close);
        TextView titleTv = title.findViewById(R.id.tv_title);
        titleTv.setText(getResources().getString(R.string.upload_data));
        close.setVisibility(View.VISIBLE);
        titleTv.setTextColor(getResources().getColor(R.color.black_alpha80));
        close.setTextColor(getResources().getColor(R.color.gray_33));
        close.setOnClickListener(this);

        mProgressBar =  findViewById(R.id.pb_loading);
        mImgFlag = findViewById(R.id.iv_flag);
        mTvOtgContent = findViewById(R.id.tv_otg_content);
        mTvOtgContent.setText(getResources().getString(R.string.connecting_your_otg_device));
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // tv_continue and tv_dismiss belong to CloseHintDialog, which gets this activity as its
        // click listener in closeActivity.
        int id = v.getId();
        if (id == R.id.tv_close) {
            closeActivity();
        } else if (id == R.id.tv_continue) {
            if (null != mCloseHintDialog) {
                mCloseHintDialog.dismiss();
            }
            finish();
        } else if (id == R.id.tv_dismiss) {
            if (null != mCloseHintDialog) {
                mCloseHintDialog.dismiss();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is consumed and goes through the same close logic as the close button.
            case KeyEvent.KEYCODE_BACK:
                closeActivity();
                return true;
            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void closeActivity() {
        String cannot_identify = getResources().getString(R.string.can_not_identify_your_device);
        String other_device = getResources().getString(R.string.other_device);
        String no_bind = getResources().getString(R.string.not_bind_device);
        getResources().getString(R.string.otg_data_upload_success);
        // Final states finish at once: the three resource texts must match exactly, while the
        // upload-success and auto-upload-later phrases only need to appear as substrings.
        if (cannot_identify.equals(mTvOtgContent.getText().toString())
                || other_device.equals(mTvOtgContent.getText().toString())
                || no_bind.equals(mTvOtgContent.getText().toString())
                || mTvOtgContent.getText().toString().contains("数据上传成功")
                || mTvOtgContent.getText().toString().contains("稍后为您自动上传")) {
            finish();
        } else {
            // Any earlier dialog is dismissed before a new one replaces it, so at most one is
            // shown.
            if (null != mCloseHintDialog) {
                mCloseHintDialog.dismiss();
            }
            String otg_close_hint = getResources().getString(R.string.otg_close_hint);
            mCloseHintDialog = new CloseHintDialog(mContext, R.style.myDialog2, this, otg_close_hint);
            mCloseHintDialog.show();
        }
    }

	/**
	 * 启动连接转圈
	 */
	protected void startConnectingAnim() {
		// stopConnectingAnim nulls mConnectTimer, so a fresh timer is always built and the image
		// index restarts at 1.
		stopConnectingAnim();
		if (null == mConnectTimer) {
			mWhichImg = 1;
			mConnectTimer = new CountDownTimer(CONNECT_MILLIS_IN_FUTURE, CONNECT_COUNT_DOWN_INTERVAL) {

				@Override
				public void onTick(long millisUntilFinished) {
					mWhichImg++;
					// Starting at 1, the ticks give 2, 3, then 4 wraps to 1, so the images run 2,
					// 3, 1, 2, 3, 1; the modulo leaves 1 to 3 unchanged.
					if(mWhichImg == 4){
						mWhichImg = 1;
					}
					mWhichImg = mWhichImg % 4;
					LogUtils.d(TAG + " whichImg = " + mWhichImg);
					int whichImg = getResources().getIdentifier("icon_otg_connecting_" + mWhichImg, "mipmap", mContext.getPackageName());
					mImgFlag.setVisibility(View.VISIBLE);
					mImgFlag.setImageResource(whichImg);
				}

				@Override
				public void onFinish() {
					// Reached only if nothing cancelled the timer within 30 seconds.
					canNotIdentifyDevice();
					stopConnectingAnim();
				}
			};
		}
		mConnectTimer.start();
	}

	protected void stopConnectingAnim() {
		if (null != mConnectTimer) {
			// 取消连接倒计时
			mConnectTimer.cancel();
			mConnectTimer = null;
		}
		mWhichImg = 1;
	}

    protected void clear() {

    }

	/**
	 * 手机无法识别该设备
	 */
	protected void canNotIdentifyDevice() {
		mImgFlag.setVisibility(View.VISIBLE);
		mImgFlag.setImageResource(R.mipmap.icon_otg_unidentified);
		mTvOtgContent.setText(getResources().getString(R.string.can_not_identify_your_device));
		mProgressBar.setVisibility(View.GONE);
	}

	/**
	 * 启动超时告警定时器
	 */
	protected void startAlertTimer() {
		// Any earlier timer is cancelled first; a cancelled Timer cannot schedule again, so a new
		// one is created on every call.
		stopAlertTimer();
		mAlertTimer = new Timer();
		mAlertTimerTask = new TimerTask() {
			@Override
			public void run() {
				mlog.info(TAG + "超时告警处理...");
				// TimerTask runs on the Timer's own thread, so the toast is delivered through
				// mBaseHandler.
				mBaseHandler.obtainMessage(MSG_OVERTIME_ALERT).sendToTarget();
			}
		};
		// One-shot: fires once after 20 seconds unless stopAlertTimer runs first.
		mAlertTimer.schedule(mAlertTimerTask, OVERTIME_ALERT_PERIOD);
	}

	/**
	 * 停止超时告警定时器
	 */
	protected void stopAlertTimer() {
		if (null != mAlertTimer) {
			mAlertTimer.cancel();
			// purge drops cancelled tasks; the field keeps the dead Timer until startAlertTimer
			// replaces it.
			mAlertTimer.purge();
		}
	}

	/**
	 * 这个不是要上传设备
	 */
	protected void thisIsOtherDevice() {
		// Stopping the animation keeps its onFinish from later overwriting this state with the
		// unidentified one.
		stopConnectingAnim();
		mImgFlag.setVisibility(View.VISIBLE);
		mImgFlag.setImageResource(R.mipmap.icon_otg_others);
		mTvOtgContent.setText(getResources().getString(R.string.other_device));
		mProgressBar.setVisibility(View.GONE);
	}

	/**
	 * 该设备未绑定
	 */
	protected void unBindDevice() {
		// Stops the animation for the same reason as in thisIsOtherDevice.
		stopConnectingAnim();
		mImgFlag.setVisibility(View.VISIBLE);
		mImgFlag.setImageResource(R.mipmap.icon_otg_unbind);
		mTvOtgContent.setText(getResources().getString(R.string.not_bind_device));
		mProgressBar.setVisibility(View.GONE);
	}

    /**
     * Usb设备拔出广播
     */
    private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Any detached USB device closes the screen, since only the action is checked.
            if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                // Usb拔出
                finish();
            }
        }
    };

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void onDestroy() {
		// Cancelling both timers keeps their callbacks from touching views or showing toasts after
		// the activity is gone.
		stopConnectingAnim();
		stopAlertTimer();
		unregisterReceiver(mUsbReceiver);
		super.onDestroy();
	}

    /**
     * show the progress and tip
     *
     * @param isClose true is to close this activity
     * @param tip the tip to show
     */
    protected void updateProgress(boolean isClose, String tip) {

    }
}
