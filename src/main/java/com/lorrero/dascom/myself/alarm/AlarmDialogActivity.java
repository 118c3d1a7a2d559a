/*
 * Shows a full-screen alarm reminder that can appear over the lock screen, plays the alarm sound,
 * and lists the reminders whose codes arrive comma-separated in the WORNS extra. onCreate sets the
 * window flags, turns the codes into messages and wires the OK button. onResume takes a wake lock
 * and starts a one-minute auto-dismiss, and onPause releases the lock. Tapping OK stops the sound
 * and clears isContinue so the timer task does nothing. onDestroy cancels the timer and stops the
 * sound again.
 */
package com.lorrero.dascom.myself.alarm;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.util.PlayUtil;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 类描述：
 *          闹钟定时时间到了之后弹出对话框
 */
public class AlarmDialogActivity extends RootActivity {

    private PowerManager.WakeLock mWakelock;
    private TextView remindText;
    private Ringtone mRingtone;
    private TextView tv_OK;
    private MediaPlayer player;
    private Timer timer = new Timer();
    /**
     * Cleared by the OK button so that a pending timer task skips its own stop and finish.
     */
    private boolean isContinue = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super .onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);  //去除标题栏，要在setContentView()方法之前执行
        Window win = this.getWindow();
        // Lets the reminder show and wake the screen even while the device is locked.
        win.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED|
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        win.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON| 
                  WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        setContentView(R.layout.activity_alarm_dialog);
        String intentWORNS = getIntent().getStringExtra("WORNS");
        // Each comma-separated piece must parse as an integer, otherwise Integer.valueOf in
        // remindDialog throws.
        String[] array = intentWORNS.split(",");
        // Sorts as strings, which matches numeric order for the single-digit codes 0 to 9; for
        // example, 3,1 becomes 1,3.
        Arrays.sort(array);
        tv_OK = (TextView) findViewById(R.id.alarm_dialog_button);
        remindText = (TextView) findViewById(R.id.alarm_dialog_text);
        remindDialog(array);
        tv_OK.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            	PlayUtil.stopTheSong(AlarmDialogActivity.this);
            	isContinue = false;
                finish();
            }
        });
    }

    protected void onResume() {
        super .onResume();
        wakeLockedScreen();
        // Fires once after 60000 ms, one minute. Each onResume schedules another task on the same
        // timer, and the cancel in onDestroy drops any that are still pending.
        timer.schedule(new TimerTask() {
            public void run() {
                if(isContinue){
                	PlayUtil.stopTheSong(AlarmDialogActivity.this);
                	finish();
                }
            }
        }, 60000);
    }


    protected void onPause() {
        super .onPause();
        // Pairs with the acquire in onResume, so the lock is held while the activity is in the
        // foreground.
        mWakelock.release();
    }

    protected void onDestroy() {
        super .onDestroy();
        mWakelock = null;
        timer.cancel();
        PlayUtil.stopTheSong(this);
    }

    private void wakeLockedScreen() {
        mWakelock = ((PowerManager) getSystemService(Context.POWER_SERVICE))
        .newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP,"SimpleAlarmTimer");
        mWakelock.acquire();
    }

    private void remindDialog(String[] array) {
        Log.i("YY", "-------array LENGTH---------" + array.length);
        // Starts alarm.mp3 through PlayUtil before the text is built; the OK button, the timer
        // task and onDestroy call stopTheSong.
        PlayUtil.playSong(this, "alarm.mp3");
        if (array.length >= 1) {
            StringBuffer buf = new StringBuffer();
            buf.append("“天天”提醒您: ");
            for (int i = 0; i < array.length; i++) {
                buf.append(conver(Integer.valueOf(array[i]))+"、");
            }
            // Drops the trailing 、 after the last message. For codes 1 and 3 the text is “天天”提醒您:
            // 该测晨起血压啦、该测空腹血糖啦.
            String text = buf.toString().substring(0, buf.toString().length()-1);
            Log.i("AL", "-----RECEIVE---text-----" + text);
            remindText.setText(text);
        }
    }

    /**
     * Maps reminder codes 0 to 9 to their messages; any other code gives an empty string, which
     * still adds a separator.
     */
    private String conver(int code) {
        String str = "";
        switch (code) {
        case 0:
            str = "该走处方啦";
            break;
        case 1:
            str = "该测晨起血压啦";
            break;
        case 2:
            str = "该测晚间血压啦";
            break;
        case 3:
            str = "该测空腹血糖啦";
            break;
        case 4:
            str = "该测早餐后血糖啦";
            break;
        case 5:
            str = "该测午餐前血糖啦";
            break;
        case 6:
            str = "该测午餐后血糖啦";
            break;
        case 7:
            str = "该测晚餐前血糖啦";
            break;
        case 8:
            str = "该测晚餐后血糖啦";
            break;
        case 9:
            str = "该测夜间血糖啦";
            break;
        }
        return str;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	if(keyCode==KeyEvent.KEYCODE_BACK){
    		// Returning false without calling super skips Activity's default back handling, so the
    		// back key does not close the reminder; it closes through the OK button or the timer.
    		return false;
    	}
    	return super.onKeyDown(keyCode, event);
    }
}
