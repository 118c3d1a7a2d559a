/*
 * Full-screen alarm that lights the screen and shows over the lock screen. It plays alarm.mp3 and
 * shows one reminder line for each id in the "WORNS" extra. The user closes it with the button;
 * otherwise a timer stops the sound and closes it after 60 seconds. The back key is ignored. A
 * wake lock is taken in onResume and released in onPause.
 */
package com.lorrero.dascom.module_compete.temp4competetask.alarm;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.temp4compete.utils.PlayUtil;
import com.lorrero.dascom.module_compete.R;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

public class AlarmDialogActivity extends BaseActivity {
    private Ringtone mRingtone;
    private PowerManager.WakeLock mWakelock;

    private TextView tv_OK;
    private TextView remindText;
    private MediaPlayer player;
    /**
     * One Timer per activity, cancelled in onDestroy so pending timeouts never fire after the
     * activity is destroyed.
     */
    private Timer timer = new Timer();
    /**
     * Cleared when the user taps the button, so the timeout task skips stopping and finishing a
     * second time.
     */
    private boolean isContinue =true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = getWindow();
        win.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        setContentView(R.layout.temp_activity_alarm_dialog);

        String s = getIntent().getStringExtra("WORNS");
        // split drops trailing empty strings, so "1,3," becomes ["1","3"].
        String array[] = s.split(",");
        // The sort is by text, not number: "10" would come before "2". Ids 0–9 are one character,
        // so their order is also numeric.
        Arrays.sort(array);//对字符串数组排序 
        tv_OK = (TextView) findViewById(R.id.alarm_dialog_button);
        remindText = (TextView) findViewById(R.id.alarm_dialog_text);

        // Must run after findViewById, because it writes into remindText.
        remindDialog(array);
        tv_OK.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PlayUtil.stopTheSong(AlarmDialogActivity.this);
                isContinue =false;
                AlarmDialogActivity.this.finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        wakeLockedScreen();
        // One-shot task that fires 60 × 1000 ms after each resume. Every resume schedules another
        // one.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if(isContinue) {
                    PlayUtil.stopTheSong(AlarmDialogActivity.this);
                    finish();
                }
            }
        }, 60 * 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the lock taken in wakeLockedScreen during onResume, so acquire and release stay
        // paired.
        mWakelock.release();
    }

    @Override
    protected void onDestroy() {
        mWakelock = null;
        timer.cancel();
        // Stops playback even when neither the button nor the timeout ran.
        PlayUtil.stopTheSong(this);
        super.onDestroy();

    }

    private void wakeLockedScreen() {
        PowerManager pManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP makes acquiring the dim lock turn the screen on.
        mWakelock = pManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK
                | PowerManager.ACQUIRE_CAUSES_WAKEUP, "SimpleAlarmTimer");
        mWakelock.acquire();
    }

    /**
     * 提醒dialog
     *
     * @param numString
     */
    private void remindDialog(String[] numString) {

        Log.i("YY", "-------array LENGTH---------" + numString.length);
        // The sound starts before the text is built, whatever the ids are.
        PlayUtil.playSong(this, "alarm.mp3");
        if (numString.length >= 1) {
            StringBuffer buf2 = new StringBuffer();
            buf2.append("“天天”提醒您: ");

            for (int j = 0; j < numString.length; j++) {
                buf2.append(conver(Integer.valueOf(numString[j])) + "、");
            }
            String weightText = buf2.toString();
            // Removes the last "、". For ids 1 and 3, the result is the prefix followed by the two
            // texts joined by one "、".
            weightText = weightText.substring(0,
                    weightText.toString().length() - 1);
            Log.i("AL", "-----RECEIVE---text-----" + weightText);
            remindText.setText(weightText);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Skipping super for back prevents the default back handling, so only the button or the
        // timeout closes the alarm.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 时间点转换
     *
     * @param time
     * @return
     */
    private String conver(int time) {
        String string = "";
        // Ids 0–9 each map to one reminder text. Any other id gives an empty string, which leaves
        // an empty slot between separators.
        switch (time) {
            case 0:
                string = "该走处方啦";
                break;
            case 1:
                string = "该测晨醒血压啦";
                break;
            case 2:
                string = "该测睡前血压啦";
                break;
            case 3:
                string = "该测空腹血糖啦";
                break;
            case 4:
                string = "该测早餐后血糖啦";
                break;
            case 5:
                string = "该测午餐前血糖啦";
                break;
            case 6:
                string = "该测午餐后血糖啦";
                break;
            case 7:
                string = "该测晚餐前血糖啦";
                break;
            case 8:
                string = "该测晚餐后血糖啦";
                break;
            case 9:
                string = "该测夜间血糖啦";
                break;
            default:
                string = "";
                break;
        }
        return string;
    }

}
