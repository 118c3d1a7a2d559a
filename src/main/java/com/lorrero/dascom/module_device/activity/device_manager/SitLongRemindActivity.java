/*
 * Shows and edits a device's sit-long reminder: an on/off switch, an interval in minutes and an
 * hourly start–end window. When DeviceVar reports a connection, onCreate sets up the SDK operation
 * object and Bluetooth manager and connects. The SDK callbacks then chain: connect, read type and
 * model, read remind state, read sit-long duration. Each reply is posted to mHandler, which
 * updates the views on the main thread. Clicking a row opens DeviceSettingDialog with the current
 * value preselected, and confirming sends the choice to the device. The set-result messages then
 * either show the pending value or restore the text saved when the dialog opened, and the shared
 * mGlobalType decides which case a set-state reply belongs to.
 */
package com.lorrero.dascom.module_device.activity.device_manager;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.common.DeviceVar;
import com.lorrero.dascom.module_device.view.DeviceSettingDialog;
import com.lorrero.sdk.WDKDataCallback;
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.btmanager.WDKBTCallback;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;

/**
 * 设置久坐提醒的时间间隔和起始时间
 */
public class SitLongRemindActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	/**
	 * Message codes for mHandler; each SDK reply callback below posts exactly one of them.
	 */
	private static final int MSG_READ_ALARM_STATE = 1;
	private static final int MSG_SET_ALARM_STATE = 2;
	private static final int MSG_READ_SIT_LONG_ALARM_DURATION = 3;
	private static final int MSG_SET_SIT_LONG_ALARM_DURATION = 4;

	protected static final String STR_INTERVAL_DURATION = "间隔时长";
	protected static final String STR_START_END_TIME = "起止时间";
	/**
	 * Dialog kinds stored in mGlobalType; the handler compares against the literal 11, which is
	 * INT_START_END_TIME.
	 */
	public static final int INT_INTERVAL_DURATION = 10;
	public static final int INT_START_END_TIME = 11;

	private Context mContext;
	public WDKDeviceOperation mWDKDeviceOper;
	private WDKBTManager mWDKBTManager;

	protected DeviceSettingDialog mDeviceSettingDialog;//自定义dialog

	private Switch mSwitchAlarm;//闹钟开关
	private RelativeLayout mLayoutIntervalDuration;//间隔时长
	private TextView mTvIntervalDuration;//间隔时长
	private TextView mTvIntervalDurationValue;//间隔时长值
	private RelativeLayout mLayoutStartEndTime;//起止时间
	private TextView mTvStartEndTime;//起止时间
	private TextView mTvStartEndTimeValue;//起止时间值

	/**
	 * Set to -1 by a switch toggle and otherwise holds the kind of the last dialog opened; the
	 * MSG_SET_ALARM_STATE branch depends on it.
	 */
	private int mGlobalType = -1;
	/**
	 * Pending values picked in the dialog; they reach the views only through updateParameter after
	 * the device reports success.
	 */
	private String mCurrIntervalDuration = "60";
	private String mCurrStartEndTime = "09:00-18:00";
	/**
	 * Layout: remind type, state (0 means off), start hour, end hour with the +1 from
	 * onReadRemindState already applied.
	 */
	private int[] mAlarmState;
	/**
	 * View text captured when a dialog opens, written back if the device rejects the new value.
	 */
	private String mIntervalDuration;
	private String mStartEndTime;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sit_long_remind);

		mContext = this;
		initView();

		// Without a connection the SDK fields stay null; the toggle handler checks the same flag,
		// and the rows open the dialog only when it is set.
		if (DeviceVar.isDeviceConnected) {
			initLorreroSDK();
			connectDevice();
		}
	}

	protected void initView() {
		//系统状态栏
		StatusBarCompat.compat(this, 0);
		TextView tvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvStatusBar.getLayoutParams();
		layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
		layoutParams.height = StatusBarCompat.getStatusBarHeight(this);
		tvStatusBar.setLayoutParams(layoutParams);

		//顶部导航栏
		RelativeLayout layoutTitle = (RelativeLayout) findViewById(R.id.title);
		ImageView ivBack = (ImageView) layoutTitle.findViewById(R.id.iv_back);
		TextView tvTitle = (TextView) layoutTitle.findViewById(R.id.tv_title);
		tvTitle.setText(getResources().getString(R.string.sit_long_remind));
		ivBack.setOnClickListener(this);

		mSwitchAlarm = (Switch) findViewById(R.id.switch_alarm);
		mSwitchAlarm.setOnCheckedChangeListener(this);
		mLayoutIntervalDuration = (RelativeLayout) findViewById(R.id.rl_interval_duration);
		mLayoutIntervalDuration.setOnClickListener(this);
		mTvIntervalDuration = (TextView) mLayoutIntervalDuration.findViewById(R.id.tv_interval_duration);
		mTvIntervalDurationValue = (TextView) mLayoutIntervalDuration.findViewById(R.id.tv_interval_duration_value);
		mLayoutStartEndTime = (RelativeLayout) findViewById(R.id.rl_start_end_time);
		mLayoutStartEndTime.setOnClickListener(this);
		mTvStartEndTime = (TextView) mLayoutStartEndTime.findViewById(R.id.tv_start_end_time);
		mTvStartEndTimeValue = (TextView) mLayoutStartEndTime.findViewById(R.id.tv_start_end_time_value);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			mLayoutIntervalDuration.setBackgroundResource(R.drawable.selector_ripple_white);
			mLayoutStartEndTime.setBackgroundResource(R.drawable.selector_ripple_white);
		}

		// Before any device reply the rows are clickable only if connected and the switch is on;
		// MSG_READ_ALARM_STATE later syncs this with the device.
		if (DeviceVar.isDeviceConnected && mSwitchAlarm.isChecked()) {
			mLayoutIntervalDuration.setClickable(true);
			mLayoutStartEndTime.setClickable(true);
		} else {
			mLayoutIntervalDuration.setClickable(false);
			mLayoutStartEndTime.setClickable(false);
		}
	}

	private void initLorreroSDK() {
		// The bound device serial comes from preferences and is empty if none was saved.
		String connectDeviceSerial = PreferenceHelper.get(this,"device_bind_ble.sp","bind_ble_pedometer_serial","");
		mWDKDeviceOper = WDKDeviceOperation.getInstance();//获取计步相关操作接口
		mWDKDeviceOper.init(this);
		mWDKDeviceOper.setWDKDeviceOperCallback(mWDKDeviceOperCallback);

		mWDKBTManager = mWDKDeviceOper.getBTManager();
		mWDKBTManager.init(this,connectDeviceSerial, WDKEnumManger.InitSDKPurpose.FOR_JUST_INIT);
		// The disconnect callback only clears DeviceVar.isDeviceConnected, which later clicks and
		// toggles check.
		mWDKBTManager.setBTUserCallback(mBTUserCallback);
	}

	private void connectDevice(){
		mWDKDeviceOper.clear();
		mWDKDeviceOper.connectDevice();
	}

	@Override
	protected void onDestroy() {
		// Drops queued SDK messages so none touch views after the activity is gone.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * Handler,主要用来刷新布局
	 */
	private Handler mHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			// Runs on the main thread; msg.obj, arg1 and arg2 are filled by the callbacks in
			// mWDKDeviceOperCallback.
			switch (msg.what) {
				case MSG_READ_ALARM_STATE:
					mAlarmState= (int[]) msg.obj;
					if (null != mAlarmState) {
						// The listener is detached so the programmatic setChecked does not reach
						// onCheckedChanged and write the state back to the device.
						mSwitchAlarm.setOnCheckedChangeListener(null);
						if (mAlarmState[1]==0){//未启用
							mSwitchAlarm.setChecked(false);
							mLayoutIntervalDuration.setClickable(false);
							mLayoutStartEndTime.setClickable(false);
						}else {//已启用
							mSwitchAlarm.setChecked(true);
							mLayoutIntervalDuration.setClickable(true);
							mLayoutStartEndTime.setClickable(true);
						}
						mSwitchAlarm.setOnCheckedChangeListener(SitLongRemindActivity.this);

						// Hours are zero-padded; e.g. {type, 1, 9, 18} gives "09:00-18:00". The
						// end hour already carries +1, so a device end of 17 shows as 18.
						String startTime = mAlarmState[2] + "";
						if (startTime.length() == 1) {
							startTime = "0" + startTime;
						}
						String endTime = mAlarmState[3] + "";
						if (endTime.length() == 1) {
							endTime = "0" + endTime;
						}
						String startEndTime = startTime + ":00" + "-" + endTime + ":00";
						mTvStartEndTimeValue.setText(startEndTime);
					}
					break;

				case MSG_SET_ALARM_STATE:
					// 11 means the reply answers a start–end edit from setData; -1 means it
					// answers a switch toggle.
					if (mGlobalType == 11) {
						if (mSwitchAlarm.isChecked()) {
							// arg2 is the device status; any nonzero value counts as failure.
							if (msg.arg2 != 0) {//更改失败,恢复原值
								mTvStartEndTimeValue.setText(mStartEndTime);
							} else {
								updateParameter(mGlobalType);
							}
						}
					} else {
						// On success row clickability follows the switch; on failure the switch is
						// flipped back with the listener detached, so nothing is re-sent.
						if (msg.arg2 == 0) {
							if (mSwitchAlarm.isChecked()) {
								mLayoutIntervalDuration.setClickable(true);
								mLayoutStartEndTime.setClickable(true);
							} else {
								mLayoutIntervalDuration.setClickable(false);
								mLayoutStartEndTime.setClickable(false);
							}
						} else {
							mSwitchAlarm.setOnCheckedChangeListener(null);
							mSwitchAlarm.setChecked(!mSwitchAlarm.isChecked());
							mSwitchAlarm.setOnCheckedChangeListener(SitLongRemindActivity.this);
						}
					}
					break;
				case MSG_READ_SIT_LONG_ALARM_DURATION:
					// obj is the duration already scaled by 30, e.g. a raw 2 arrives as 60 and
					// shows "60分钟".
					mTvIntervalDurationValue.setText(msg.obj.toString() + "分钟");
					break;

				case MSG_SET_SIT_LONG_ALARM_DURATION:
					if (mSwitchAlarm.isChecked()) {
						// The status is carried in both arg1 and arg2; only arg1 is read here.
						if (msg.arg1 != 0) {
							mTvIntervalDurationValue.setText(mIntervalDuration);
						} else {
							updateParameter(mGlobalType);
						}
					}
					break;
			}
			return false;
		}
	});

	/**
	 * Shows the success message and copies the pending value into its row; a type of -1 shows the
	 * message alone.
	 */
	private void updateParameter(int type) {
		SimpleHUD.showSuccessMessage(mContext, "设置成功");
		switch (type) {
			case INT_INTERVAL_DURATION:
				mTvIntervalDurationValue.setText(mCurrIntervalDuration + "分钟");
				break;
			case INT_START_END_TIME:
				mTvStartEndTimeValue.setText(mCurrStartEndTime);
				break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Reset so the set-state reply is treated as a toggle, not as a start–end edit.
		mGlobalType = -1;
		if (DeviceVar.isDeviceConnected) {
			// The window is taken from the displayed text and the end hour is decreased by 1, the
			// inverse of the +1 on read: "09:00-18:00" sends 9 and 17.
			String startEndTimes = mTvStartEndTimeValue.getText().toString();
			int[] startEndTime = getStartEndTime(startEndTimes);
			if (isChecked) {
				mWDKDeviceOper.setRemindState(WDKEnumManger.RemindType.SIT_LONG, WDKEnumManger.SwitchState.OPEN,startEndTime[0],startEndTime[1]-1);
			} else {
				mWDKDeviceOper.setRemindState(WDKEnumManger.RemindType.SIT_LONG, WDKEnumManger.SwitchState.CLOSE,startEndTime[0],startEndTime[1]-1);
			}
		} else {
			// When disconnected, the toggle is undone with the listener detached so no request is
			// made.
			SimpleHUD.showInfoMessage(mContext, R.string.please_connect_device);
			mSwitchAlarm.setOnCheckedChangeListener(null);
			mSwitchAlarm.setChecked(!isChecked);
			mSwitchAlarm.setOnCheckedChangeListener(SitLongRemindActivity.this);
		}
	}

	//MARK: onClick
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.iv_back) {
			// The back icon, like onBackPressed, returns RESULT_OK to the caller.
			setResult(RESULT_OK);
			finish();
		} else if (id == R.id.rl_interval_duration) {
			// Rows react only while the switch is on, in addition to their clickable state.
			if (mSwitchAlarm.isChecked()) {
				if (DeviceVar.isDeviceConnected) {
					createSettingDialog(getResources().getStringArray(R.array.sit_long_alarm_hint),
							getResources().getStringArray(R.array.sit_long_alarm_duration),
							getResources().getStringArray(R.array.sit_long_alarm_unit),
							STR_INTERVAL_DURATION, INT_INTERVAL_DURATION);
				} else {
					SimpleHUD.showInfoMessage(mContext, R.string.please_connect_device);
				}
			}
		} else if (id == R.id.rl_start_end_time) {
			if (mSwitchAlarm.isChecked()) {
				if (DeviceVar.isDeviceConnected) {
					createSettingDialog(getResources().getStringArray(R.array.sit_long_alarm_start_time),
							getResources().getStringArray(R.array.sit_long_alarm_end_time),
							null, STR_START_END_TIME, INT_START_END_TIME);
				} else {
					SimpleHUD.showInfoMessage(mContext, R.string.please_connect_device);
				}
			}
		} else if (id == R.id.tv_cancel) {//关闭弹框
			// These ids are not bound in initView; they are handled here for clicks from the
			// dialog, which is built with this activity.
			if (mDeviceSettingDialog != null) {
				mDeviceSettingDialog.dismiss();
				mDeviceSettingDialog=null;
			}
		} else if (id == R.id.tv_confirm) {//设置更新
			// setData runs before dismiss because it reads the selection from
			// mDeviceSettingDialog.
			setData(mGlobalType);
			if (mDeviceSettingDialog != null) {
				mDeviceSettingDialog.dismiss();
				mDeviceSettingDialog=null;
			}
		}
	}

	/**
	 * 设置间隔时长，起止时间
	 * @param typeOneData
	 * @param typeTwoData
	 * @param typeThreeData
	 * @param name
	 * @param type
	 */
	private void createSettingDialog(String[] typeOneData, String[] typeTwoData, String[] typeThreeData, String name, int type) {
		// Stored before showing so that confirm and the later device reply know which setting is
		// being edited.
		mGlobalType = type;
		mDeviceSettingDialog = new DeviceSettingDialog(SitLongRemindActivity.this, this, typeOneData, typeTwoData, typeThreeData);
		mDeviceSettingDialog.setDialogTitle(name);
		setUnitAccordType(type);
		showDialogWithData(type);
	}

	/**
	 * Both kinds currently pass empty units to the dialog.
	 */
	private void setUnitAccordType(int type) {
		switch (type) {
			case INT_INTERVAL_DURATION:
				mDeviceSettingDialog.setUnitForData("", "", "");
				break;
			case INT_START_END_TIME:
				mDeviceSettingDialog.setUnitForData("", "", "");
				break;
		}
	}

	/**
	 * 将两个值与文件中的数据匹配
	 * @param type
	 */
	private void showDialogWithData(int type) {
		switch (type) {
			case INT_INTERVAL_DURATION:
				// The current text is kept for restoring and matched against each array entry plus
				// "分钟"; with no match index1 ends equal to the array length and is passed on
				// unchanged.
				mIntervalDuration = mTvIntervalDurationValue.getText().toString();
				String[] intervalDurations = getResources().getStringArray(R.array.sit_long_alarm_duration);
				int index1;//存储在Dialog中，与父Activity无关
				for (index1 = 0; index1 < intervalDurations.length; index1++) {
					String intervalDuration = intervalDurations[index1] + "分钟";
					if (intervalDuration.equals(mIntervalDuration)) {
						break;
					}
				}
				mDeviceSettingDialog.show(0, index1, 0);
				break;
			case INT_START_END_TIME:
				mStartEndTime = mTvStartEndTimeValue.getText().toString();
				// Expects "HH:MM-HH:MM" and compares only the hour strings, so "09" matches an
				// entry "09:00" but not "9:00"; an unmatched hour yields the array length as
				// index.
				String[] startEndTimes = mStartEndTime.split("-");
				String startTimes = startEndTimes[0];
				String[] startTimeData = startTimes.split(":");
				String endTimes = startEndTimes[1];
				String[] endTimeData = endTimes.split(":");
				int startTimeIndex, endTimeIndex;
				String[] startTimes1 = getResources().getStringArray(R.array.sit_long_alarm_start_time);
				String[] startTimes2 = getResources().getStringArray(R.array.sit_long_alarm_end_time);
				for (startTimeIndex = 0; startTimeIndex < startTimes1.length; startTimeIndex++) {
					String hour = startTimes1[startTimeIndex].split(":")[0];
					if (startTimeData[0].equals(hour)) {
						break;
					}
				}
				for (endTimeIndex = 0; endTimeIndex < startTimes2.length; endTimeIndex++) {
					String hour = startTimes2[endTimeIndex].split(":")[0];
					if (endTimeData[0].equals(hour)) {
						break;
					}
				}
				mDeviceSettingDialog.show(startTimeIndex, endTimeIndex, -1);
				break;
		}
	}

	private void setData(int type) {
		switch (type) {
			case INT_INTERVAL_DURATION:
				if (mSwitchAlarm.isChecked()) {
					// The dialog value must be an integer string; Integer.parseInt throws
					// otherwise.
					mCurrIntervalDuration = mDeviceSettingDialog.getValue(type).toString();
					mWDKDeviceOper.setSitLongRemindDuration(Integer.parseInt(mCurrIntervalDuration));
				}
				break;
			case INT_START_END_TIME:
				if (mSwitchAlarm.isChecked()) {
					mCurrStartEndTime = mDeviceSettingDialog.getValue(type).toString();
					int[] startEndTime = getStartEndTime(mCurrStartEndTime);
					// Equal or reversed hours, e.g. 18 to 09, are refused before any request is
					// sent.
					if(startEndTime[0]>=startEndTime[1]){
						SimpleHUD.showInfoMessage(this,R.string.start_time_need_before_end_time);
						return;
					}
					// The window is sent with state OPEN and the end hour minus 1, matching
					// onCheckedChanged.
					mWDKDeviceOper.setRemindState(WDKEnumManger.RemindType.SIT_LONG, WDKEnumManger.SwitchState.OPEN,startEndTime[0],startEndTime[1]-1);
				}
				break;
		}
	}

	/**
	 * Returns {startHour, endHour} from "HH:MM-HH:MM"; any parse or index error falls back to 9
	 * and 18, the same as the default text.
	 */
	private int[] getStartEndTime(String timeStr) {
		int startTime, endTime;
		try {
			String[] startEndTimes = timeStr.split("-");
			String startTimes = startEndTimes[0];
			String[] startTimeData = startTimes.split(":");
			String endTimes = startEndTimes[1];
			String[] endTimeData = endTimes.split(":");
			startTime=Integer.parseInt(startTimeData[0]);//起始时间
			endTime=Integer.parseInt(endTimeData[0]);//结束时间
		}catch (Exception e){
			e.printStackTrace();
			startTime=9;
			endTime=18;
		}
		int[] times = new int[2];
		times[0]=startTime;
		times[1]=endTime;
		return times;
	}

	private WDKBTCallback.BTUserCallback mBTUserCallback = new WDKBTCallback.BTUserCallback() {
		@Override
		public void onDisconnect(int status) {
			// Only the shared flag changes here; the views are not updated.
			DeviceVar.isDeviceConnected = false;
		}
	};

	private WDKDataCallback mWDKDeviceOperCallback = new WDKDataCallback() {
		// A successful connect starts the read chain that fills the screen.
		@Override
		public void onConnectDevice(int status) {
			//连接设备成功后的回调
			mWDKDeviceOper.readDeviceTypeAndModel();
		}

		@Override
		public void onDeviceTypeAndModel(int deviceType, String deviceModel) {
			// The sit-long state is read once the device type is known.
			mWDKDeviceOper.readRemindState(WDKEnumManger.RemindType.SIT_LONG);//久坐提醒
		}

		@Override
		public void onReadRemindState(int remindType, int remindState, int stateParam1, int stateParam2) {
			mWDKDeviceOper.stopAlertTimer();
			// The end hour is stored +1 for display; onCheckedChanged and setData subtract it
			// again before sending.
			int[] remindStateArr={remindType,remindState,stateParam1,stateParam2+1};
			mHandler.obtainMessage(MSG_READ_ALARM_STATE,remindStateArr).sendToTarget();

			// The duration is read after the state, so MSG_READ_SIT_LONG_ALARM_DURATION follows
			// MSG_READ_ALARM_STATE.
			mWDKDeviceOper.readSitLongRemind();
		}

		@Override
		public void onSetRemindState(int remindType, int status) {
			mWDKDeviceOper.stopAlertTimer();
			// arg1 carries the remind type and arg2 the status, which the handler tests.
			mHandler.obtainMessage(MSG_SET_ALARM_STATE,remindType,status).sendToTarget();
		}

		@Override
		public void onReadSitLongRemind(int sitLongRemindDuration) {
			mWDKDeviceOper.stopAlertTimer();
			// The raw value is multiplied by 30 before display in minutes, so 3 shows as 90分钟.
			mHandler.obtainMessage(MSG_READ_SIT_LONG_ALARM_DURATION,sitLongRemindDuration*30).sendToTarget();
		}

		@Override
		public void onSetSitLongRemindDuration(int status) {
			mWDKDeviceOper.stopAlertTimer();
			// The status is put in both arguments; the handler reads arg1.
			mHandler.obtainMessage(MSG_SET_SIT_LONG_ALARM_DURATION,status,status).sendToTarget();
		}
	};

	@Override
	public void onBackPressed() {
		// Sets the result before finishing so the caller sees RESULT_OK whichever way the screen
		// is left.
		setResult(RESULT_OK);
		finish();
		super.onBackPressed();
	}
}
