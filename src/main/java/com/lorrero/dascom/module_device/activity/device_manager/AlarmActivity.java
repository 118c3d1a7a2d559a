/*
 * Shows the alarm list of a bound Bluetooth device, reads it from the device through the Lorrero
 * SDK, and writes added or edited alarms back. onCreate sets up the SDK with the stored device
 * address, builds the views with an empty list, starts a one-second clock and listens for edit
 * broadcasts, then connects. The SDK callbacks then chain: connect leads to a type/model read,
 * which leads to an alarm read, which fills alarmData and rebuilds the adapter through mHandler.
 * Edits arrive either as a broadcast, which replaces an entry, or as an activity result, which
 * appends one; both go through setData2Heart, and a successful write refreshes the adapter.
 */
package com.lorrero.dascom.module_device.activity.device_manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.adapter.AlarmListAdapter;
import com.lorrero.dascom.module_device.utils.Number2Text;
import com.lorrero.sdk.WDKDataCallback;
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.btmanager.WDKBTCallback;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;
import com.lorrero.sdk.common.usermanager.WDKFieldManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class AlarmActivity extends BaseActivity implements View.OnClickListener, WDKFieldManager {
    /**
     * Intent action used both by the receiver's filter and by the check inside onReceive, so edit
     * screens must broadcast with exactly this action.
     */
    public static final String RETURN_ALARM_SETTING = "alarm_setting";

    private TextView tv_current_time;
    private NoScrollListview lv_alarm;

    /**
     * Display rows keyed "table", "time", "repeat" and "state"; a row's list index is also the
     * alarm number sent to the device, so rows must stay in device order.
     */
    private List<Map<String, Object>> alarmData;
    /**
     * Last shown clock text in HH:mm form; it starts empty so the first timer tick always pushes a
     * value to the screen.
     */
    private String saveTime = "";
    private AlarmListAdapter alarmListAdapter;
    private Runnable mRunnable;

    private static final int MSG_UPDATE_UI_1 = 0X001;
    private static final int MSG_UPDATE_UI_2 = 0X002;

    private int count;
    private String mDeviceVersion;
    private Timer timer;

    /**
     * Built during activity construction, so it runs messages on the main thread; SDK callbacks
     * and the timer thread reach the views only through it. UPDATE_UI_1 replaces the whole
     * adapter, while UPDATE_UI_2 only refreshes the existing adapter with the current list.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_UI_1:
                    setAlarmData(alarmData);
                    break;
                case MSG_UPDATE_UI_2:
                    alarmListAdapter.refresh(alarmData);
                    break;
            }

            return false;
        }
    });

    /**
     * Receives edits to existing alarms and hands them to getAndSetReturnDate, which replaces the
     * row at the broadcast position.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String actionName = intent.getAction();
            if (actionName.equals(RETURN_ALARM_SETTING)) {
                getAndSetReturnDate(intent);
            }
        }
    };
    public WDKDeviceOperation mWDKDeviceOper;
    private WDKBTManager mWDKBTManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm);
        initLorreroSDK();
        initView();
        initData();
        refreshTime();
        IntentFilter intentFilter = new IntentFilter(RETURN_ALARM_SETTING);
        registerReceiver(broadcastReceiver, intentFilter);
        // Connecting last means the register, views and empty adapter exist before any SDK
        // callback can add rows.
        connectDevice();

    }

    private void initLorreroSDK() {
        // The bound device address saved by the pairing flow; an empty default is passed to the
        // SDK when nothing was stored.
        String ble_address = PreferenceHelper.get(this,"device_bind_ble.sp", "bind_ble_pedometer_serial","");
        mWDKDeviceOper = WDKDeviceOperation.getInstance();
        mWDKDeviceOper.init(this);
        // The callback must be set before connectDevice, because every later step (model read,
        // alarm read, write result) arrives through it.
        mWDKDeviceOper.setWDKDeviceOperCallback(mWDKDeviceOperCallback);
        mWDKBTManager = mWDKDeviceOper.getBTManager();
        mWDKBTManager.init(this,ble_address,WDKEnumManger.InitSDKPurpose.FOR_JUST_INIT );
        mWDKBTManager.setBTUserCallback(new WDKBTCallback.BTUserCallback() {
            @Override
            public void onDisconnect(int reason) {

            }
        });
    }

    private void initView() {
        StatusBarCompat.compat(this, 0);
        TextView tv_status_bar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) tv_status_bar.getLayoutParams();
        linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        linearParams.height = StatusBarCompat.getStatusBarHeight(this);
        tv_status_bar.setLayoutParams(linearParams);
        RelativeLayout title = (RelativeLayout) findViewById(R.id.title);
        ImageView iv_back = (ImageView) title.findViewById(R.id.iv_back);
        TextView tv_title = (TextView) title.findViewById(R.id.tv_title);
        tv_title.setText("闹钟设置");
        iv_back.setOnClickListener(this);
        tv_current_time = (TextView) findViewById(R.id.tv_current_time);
        lv_alarm = (NoScrollListview) findViewById(R.id.lv_alarm);
    }

    /**
     * Starts the list empty; rows are added only when the device reports its alarms. The device
     * version is handed to the adapter.
     */
    private void initData() {

        Intent intent = getIntent();
        if (intent != null) {
            mDeviceVersion = intent.getStringExtra("deviceVersion");
        }

        alarmData = new ArrayList<Map<String, Object>>();
        setAlarmData(alarmData);
    }

    /**
     * Applies an edit of an existing alarm. A null or empty position does nothing, and a
     * non-numeric or out-of-range position is dropped. For example, " 2 " parses to 2 and is
     * accepted only when the list has at least three rows. The row is replaced in place and
     * written to the device under the same index.
     */
    private void getAndSetReturnDate(Intent intent) {
        String alarmTitle = intent.getStringExtra("table");
        String alarmTime = intent.getStringExtra("time");
        String alarmRepeat = intent.getStringExtra("repeat");
        String alarmState = intent.getStringExtra("state");
        String position = intent.getStringExtra("position");
        if ("".equals(position) || position == null) {
        } else {
            int index;
            try {
                index = Integer.parseInt(position.trim());
            } catch (NumberFormatException e) {
                return;
            }
            if (index < 0 || index >= alarmData.size()) {
                return;
            }
            Map<String, Object> item = new HashMap<>();
            item.put("table", alarmTitle);
            item.put("time", alarmTime);
            item.put("repeat", alarmRepeat);
            item.put("state", alarmState);
            alarmData.set(index, item);
            setData2Heart(intent,index);
        }
    }

    private void setAlarmData(List<Map<String, Object>> alarmLst) {

        alarmListAdapter = new AlarmListAdapter(this, alarmLst,mDeviceVersion);
        lv_alarm.setAdapter(alarmListAdapter);

    }

    /**
     * mRunnable only copies saveTime to the clock view; the timer fires at once and then every
     * 1000 ms on its own background thread.
     */
    private void refreshTime() {
        mRunnable = new Runnable() {
            @Override
            public void run() {
                tv_current_time.setText(saveTime);
            }
        };
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                getLocalTime();
            }
        }, 0, 1000);
    }

    /**
     * Runs on the timer thread. It formats the time as "yyyy-MM-dd HH:mm" and keeps the part after
     * the space, e.g. "14:05". The view is posted only when the minute text changes, so most ticks
     * do nothing.
     */
    private void getLocalTime() {
        try {
            SimpleDateFormat sdfToday = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm");
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(System.currentTimeMillis());
            String today = sdfToday.format(c.getTime());
            String[] retrunStr = today.split(" ");

            if (retrunStr.length > 1) {
                String nowTime = retrunStr[1];
                if (!saveTime.equals(nowTime)) {
                    saveTime = nowTime;
                    new Thread() {
                        @Override
                        public void run() {
                            // Posting through mHandler moves the text update onto the main thread,
                            // where view changes must happen.
                            mHandler.post(mRunnable);
                        }
                    }.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        // Going back reports RESULT_OK to the caller, the same as the system back key.
        if (view.getId() == R.id.iv_back) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Appends the new alarm; its number becomes the new last index, e.g. 3 when three alarms
        // were already listed.
        if ((requestCode == 1111) && (resultCode == 9)) {// 添加闹钟
            String title = data.getStringExtra("table");
            String content = data.getStringExtra("time");
            String beizhu = data.getStringExtra("repeat");
            String alarmState = data.getStringExtra("state");
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("table", title);
            map.put("time", content);
            map.put("repeat", beizhu);
            map.put("state", alarmState);
            alarmData.add(map);
            setData2Heart(data,alarmData.size() - 1);
        }
    }

    /**
     * Turns one alarm's intent extras into the map the SDK's setAlarm takes. alarmNum is the list
     * index; the on/off switch becomes 1 only for "open". The "time" extra is split on ":" into
     * hour and minute strings. The title picks type codes 0 to 8, the same codes onReadAlarm
     * decodes; any other title leaves alarmType unset.
     */
    private void setData2Heart(Intent intent,int alarmNum) {
        String title = intent.getStringExtra("table");
        String content = intent.getStringExtra("time");
        String beizhu = intent.getStringExtra("repeat");
        String alarmState = intent.getStringExtra("state");
        Map<String, Object> alarmMap = new HashMap<String, Object>();
        alarmMap.put("alarmNum", alarmNum);
        if ("open".equals(alarmState)) {

            alarmMap.put("alarmOpenState", 1);// 开关
        } else {
            alarmMap.put("alarmOpenState", 0);// 开关
        }
        String[] ss = content.split(":");
        alarmMap.put("alarmHour", ss[0]);// 时
        alarmMap.put("alarmMinute", ss[1]);// 分
        if ("测血压".equals(title)) {
            alarmMap.put("alarmType", 0);
        } else if ("测血糖".equals(title)) {
            alarmMap.put("alarmType", 1);
        } else if ("会议".equals(title)) {
            alarmMap.put("alarmType", 2);
        } else if ("吃药".equals(title)) {
            alarmMap.put("alarmType", 3);
        } else if ("闹钟".equals(title)) {
            alarmMap.put("alarmType", 4);
        } else if ("起床".equals(title)) {
            alarmMap.put("alarmType", 5);
        } else if ("睡觉".equals(title)) {
            alarmMap.put("alarmType", 6);
        } else if ("测心率".equals(title)) {
            alarmMap.put("alarmType", 7);
        } else if ("运动".equals(title)) {
            alarmMap.put("alarmType", 8);
        }
        // The weekday flags come from the repeat text. For a one-shot alarm, the day it will next
        // ring is also set below.
        String[] weekday = Number2Text.selectedWeekday(beizhu);

        // For a one-shot alarm, this picks today, or tomorrow if the time has already passed
        // today. Because both strings are zero-padded HH:mm, a string compare orders them
        // correctly: at "09:30", an alarm for "08:00" compares as passed.
        if("只响一次".equals(beizhu)){
            SimpleDateFormat formatter = new SimpleDateFormat ("HH:mm");
            String timeNow = formatter.format(System.currentTimeMillis());
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(System.currentTimeMillis());
            // Calendar counts Sunday as 1, so subtracting 1 and mapping 0 to 7 gives Monday=1
            // through Sunday=7.
            int weekDay = c.get(Calendar.DAY_OF_WEEK) - 1;
            if(weekDay == 0)
                weekDay = 7;

            if(timeNow.compareTo(content)>=0){
                // Moves to the next day: Saturday 6 becomes 7, Sunday 7 becomes (7+1)%7 = 1, and
                // other days just add one.
                if(weekDay == 6)
                    weekDay +=1;
                else
                    weekDay = (weekDay + 1)%7;
            }
            int index = weekDay - 1;
            if(index<0 && index>6)
                return;

            weekday[index] = "1";
        }

        // The reversed flags are joined into a bit string, and a leading bit is added: 0 for
        // one-shot, 1 for repeating. For example, the seven digits 0000001 give 00000001 = 1
        // one-shot, or 10000001 = 129 repeating.
        String[] weekdayTmp = Number2Text.reverse(weekday);
        String repeat = "";
        for (int i = 0; i < weekdayTmp.length; i++) {
            repeat = repeat + weekdayTmp[i];
        }
        int repeatValue = 0;
        if ("只响一次".equals(beizhu)) {
            repeatValue = Integer.parseInt("0" + repeat, 2);
        } else {
            repeatValue = Integer.parseInt("1" + repeat, 2);
        }
        alarmMap.put("alarmRepeatState", repeatValue);
        // The result comes back through onSetAlarm; the list is redrawn only if the device answers
        // 0.
        mWDKDeviceOper.setAlarm(alarmMap);

    }

    @Override
    public void onBackPressed() {
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // This undoes the registration made in onCreate. Cancelling the timer stops the per-second
        // ticks, which would otherwise keep posting to this activity's views.
        unregisterReceiver(broadcastReceiver);
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

	/**
	 * Clears the SDK's earlier state before connecting; success is reported to onConnectDevice.
	 */
	private void connectDevice() {
		if (mWDKDeviceOper != null) {
			mWDKDeviceOper.clear();
			mWDKDeviceOper.connectDevice();
		}
	}

    /**
     * Clears the operation object first; the manager reset then runs 800 ms later on the main
     * thread.
     */
    public void disconnectBLE() {
        if (mWDKDeviceOper != null) {
            mWDKDeviceOper.clear();
        }
        if (mWDKBTManager != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWDKBTManager.resetAll();
                }
            }, 800);
        }
    }

    private WDKDataCallback mWDKDeviceOperCallback = new WDKDataCallback() {
        @Override
        public void onConnectDevice(int i) {
            // After a connection, the device type and model are read before any alarm traffic;
            // that answer starts the alarm read.
            mWDKDeviceOper.readDeviceTypeAndModel();
        }

        @Override
        public void onDeviceTypeAndModel(int i, String s) {
            // Asks for the device alarms with arguments 0 and 9; the results arrive in
            // onReadAlarm.
            mWDKDeviceOper.readAlarm(0, 9);
        }


        @Override
        public void onReadAlarm(List<Map<String, Object>> alarmInfos) {
            // Each device alarm becomes a display row appended to alarmData, so device order
            // becomes list order. Type codes 0 to 8 map back to the same titles that setData2Heart
            // encodes; an unknown code leaves the row without a title.
            if (alarmInfos != null) {
                String time;
                String week;
                String title;
                for (int i = 0; i < alarmInfos.size(); i++) {
                    Map<String, Object> value = alarmInfos.get(i);
                    Map<String, Object> item = new HashMap<String, Object>();
                    String alarmType = value.get("alarmType").toString();
                    if ("0".equals(alarmType)) {
                        title = "测血压";
                        item.put("table", title);
                    } else if ("1".equals(alarmType)) {
                        title = "测血糖";
                        item.put("table", title);
                    } else if ("2".equals(alarmType)) {
                        title = "会议";
                        item.put("table", title);
                    } else if ("3".equals(alarmType)) {
                        title = "吃药";
                        item.put("table", title);
                    } else if ("4".equals(alarmType)) {
                        title = "闹钟";
                        item.put("table", title);
                    } else if ("5".equals(alarmType)) {
                        title = "起床";
                        item.put("table", title);
                    } else if ("6".equals(alarmType)) {
                        title = "睡觉";
                        item.put("table", title);
                    } else if ("7".equals(alarmType)) {
                        title = "测心率";
                        item.put("table", title);
                    } else if ("8".equals(alarmType)) {
                        title = "运动";
                        item.put("table", title);
                    }
                    String alarmHour = value.get("alarmHour").toString();
                    String alarmMinute = value.get("alarmMinute").toString();
                    // The hour and minute are zero-padded to two digits, e.g. 7 and 5 become
                    // "07:05", matching the HH:mm strings used when writing.
                    if (alarmHour.length() < 2) {
                        alarmHour = "0" + alarmHour;
                    }
                    if (alarmMinute.length() < 2) {
                        alarmMinute = "0" + alarmMinute;
                    }
                    time = alarmHour + ":" + alarmMinute;
                    item.put("time", time);
                    String alarmOpenState = value.get("alarmOpenState").toString();
                    // Only 0 and 1 are mapped; any other value leaves "state" unset.
                    if ("0".equals(alarmOpenState)) {
                        item.put("state", "close");
                    } else if ("1".equals(alarmOpenState)) {
                        item.put("state", "open");
                    }

                    String alarmRepeatState = value.get("alarmRepeatState").toString();
                    // The repeat value is padded to eight binary digits, so the leading repeat
                    // flag keeps its place: 129 becomes "10000001", and 5 becomes "00000101".
                    alarmRepeatState = Integer.toBinaryString(Integer.parseInt(alarmRepeatState));
                    int len = alarmRepeatState.length();
                    // pad the repeat bits to a full byte
                    while (len < 8) {
                        alarmRepeatState = "0" + alarmRepeatState;
                        len++;
                    }
                    week = Number2Text.parseWeekday(alarmRepeatState);
                    item.put("repeat", week);
                    alarmData.add(item);
                    // Sent once per alarm, so the adapter is rebuilt after each appended row; the
                    // last message shows the full list.
                    mHandler.sendEmptyMessage(MSG_UPDATE_UI_1);
                }
            }
        }

        @Override
        public void onSetAlarm(int i) {
            // 0 means the device accepted the write; the list already holds the change, so only a
            // refresh is needed.
            if (i == 0) {
                mHandler.sendEmptyMessage(MSG_UPDATE_UI_2);
            }
        }

        @Override
        public void onOvertimeAlert() {

        }

    };

}
