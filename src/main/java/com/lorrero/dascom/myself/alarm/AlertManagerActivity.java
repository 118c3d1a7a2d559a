/*
 * Manages ten fixed alarm slots for the logged-in user, each shown as a row with a repeat label, a
 * time and an on/off toggle. On creation, initView loads the user's rows from Alarmdb (seeding ten
 * defaults when none exist), applies any preset carried in the "data" extra, and fills the rows.
 * Flipping a toggle goes through onCheckedChanged to startAlarmClock, which stores the open flag
 * and either schedules a repeating AlarmManager broadcast to AlarmClockReceiver or cancels it.
 * Tapping a row opens AlarmTimerDialog, whose result comes back through mHandler to be saved and
 * rescheduled. Slot numbers run 1..10 in flags and messages but 0..9 as database alarm ids and
 * array indices.
 */
package com.lorrero.dascom.myself.alarm;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.db.Alarmdb;
import com.lorrero.dascom.entity.Alarm;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.util.Contants;
import com.lorrero.dascom.module_compete.temp4competetask.weidgt.AlarmTimerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/*******************************************************************************
 * @Description: 多闹钟管理界面
 *
 *******************************************************************************/
public class AlertManagerActivity extends RootActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    private ImageView iv_Back;
    private TextView tvTitle;
    private ToggleButton toggle_01, toggle_02, toggle_03, toggle_04, toggle_05, toggle_06, toggle_07, toggle_08,
            toggle_09, toggle_10;
    private RelativeLayout reLayout01, reLayout02, reLayout03, reLayout04, reLayout05, reLayout06, reLayout07,
            reLayout08, reLayout09, reLayout10;
    /**
     * Slots start null and are filled by index in initView, so nothing may read these arrays
     * before it runs; index i here matches database alarm id i.
     */
    private ToggleButton[] toggleButtons = new ToggleButton[]{toggle_01, toggle_02, toggle_03, toggle_04, toggle_05,
            toggle_06, toggle_07, toggle_08, toggle_09, toggle_10};
    private RelativeLayout[] reLayouts = new RelativeLayout[]{reLayout01, reLayout02, reLayout03, reLayout04,
            reLayout05, reLayout06, reLayout07, reLayout08, reLayout09, reLayout10};

    private StringBuffer buf = new StringBuffer();
    /**
     * Set once in initView, then overwritten by each startAlarmClock call, so every later
     * scheduling reads year, month and day from the date the previous call produced.
     */
    private Calendar cal = null;
    private static final long oneMinute = 60 * 1000;
    private static final long oneHour = 60 * 60 * 1000;
    /**
     * 86,400,000 ms, used as the repeat interval for daily alarms and as the same-day roll-forward
     * for them.
     */
    private static final long oneDay = 24 * 60 * 60 * 1000;
    /**
     * 604,800,000 ms, still within int range, so the int multiplication does not overflow before
     * widening to long; used as the weekly repeat interval.
     */
    private static final long oneWeek = 7 * 24 * 60 * 60 * 1000;//一周
    private AlarmManager mAlarmManager;
    private AlarmTimerDialog aTimerDialog;// 设置闹钟-时-分选择框
    private Alarmdb alarmdb;
    private String userid;
    private List<Alarm> list = new ArrayList<Alarm>();
    /**
     * Preset code from the launching intent: -1 when the extra is missing, left at 0 when there is
     * no intent, and 2, 401 or 402 switch on fixed groups of slots.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alertmanager);
        MainService.addActivity(this);
        initView();

    }

    private void initView() {
        alarmdb = new Alarmdb(this);
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("data", -1);
        }
        Log.i("AL", "---------type---------[" + type);

        int[] metrics = getMetrics();
        // The dialog is sized from the screen (width minus 20 px, a third of the height) and given
        // mHandler, which is where the chosen repeat and time arrive.
        aTimerDialog = new AlarmTimerDialog(this, metrics[0], metrics[1], mHandler);
        mAlarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        cal = Calendar.getInstance();
        iv_Back = (ImageView) findViewById(R.id.back);
        iv_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle = (TextView) findViewById(R.id.title3);

        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("健康闹钟");

        reLayouts[0] = (RelativeLayout) findViewById(R.id.alert_layout_1);
        reLayouts[1] = (RelativeLayout) findViewById(R.id.alert_layout_2);
        reLayouts[2] = (RelativeLayout) findViewById(R.id.alert_layout_3);
        reLayouts[3] = (RelativeLayout) findViewById(R.id.alert_layout_4);
        reLayouts[4] = (RelativeLayout) findViewById(R.id.alert_layout_5);
        reLayouts[5] = (RelativeLayout) findViewById(R.id.alert_layout_6);
        reLayouts[6] = (RelativeLayout) findViewById(R.id.alert_layout_7);
        reLayouts[7] = (RelativeLayout) findViewById(R.id.alert_layout_8);
        reLayouts[8] = (RelativeLayout) findViewById(R.id.alert_layout_9);
        reLayouts[9] = (RelativeLayout) findViewById(R.id.alert_layout_10);

        toggleButtons[0] = (ToggleButton) findViewById(R.id.tb_01);
        toggleButtons[1] = (ToggleButton) findViewById(R.id.tb_02);
        toggleButtons[2] = (ToggleButton) findViewById(R.id.tb_03);
        toggleButtons[3] = (ToggleButton) findViewById(R.id.tb_04);
        toggleButtons[4] = (ToggleButton) findViewById(R.id.tb_05);
        toggleButtons[5] = (ToggleButton) findViewById(R.id.tb_06);
        toggleButtons[6] = (ToggleButton) findViewById(R.id.tb_07);
        toggleButtons[7] = (ToggleButton) findViewById(R.id.tb_08);
        toggleButtons[8] = (ToggleButton) findViewById(R.id.tb_09);
        toggleButtons[9] = (ToggleButton) findViewById(R.id.tb_10);

        int i;
        for (i = 0; i < 10; i++) {
            reLayouts[i].setOnClickListener(this);
            toggleButtons[i].setOnCheckedChangeListener(this);
        }

        // Converted to a string because Alarmdb queries and updates take the user id as text.
        userid = "" + LoginUser.getInstance(this).getUserid();
        list = alarmdb.queryAlarmByUseridList(userid);
        boolean[] arr = new boolean[10];

        // Copies each stored open flag in query order; a flag that is anything but "true"
        // (case-insensitive) parses as false.
        if (list != null && list.size() > 0) {
            for (int j = 0; j < list.size(); j++) {
                arr[j] = Boolean.parseBoolean(list.get(j).getIsopen());
            }
        } else {
            // No rows yet, so ten defaults are written and arr is reset to all closed.
            initDB(arr);
        }

        // Any other code still reaches the write-back loop below, rewriting all ten flags
        // unchanged.
        if (type != -1 && type != 0) {// 带进来值
            // Preset 2 opens indices 1 to 8, 401 opens 3 to 8, and 402 opens 1 and 2; flags
            // already open stay open, since nothing here sets false.
            if (type == 2) {
                arr[1] = true;
                arr[2] = true;
                arr[3] = true;
                arr[4] = true;
                arr[5] = true;
                arr[6] = true;
                arr[7] = true;
                arr[8] = true;
            } else if (type == 401) {
                arr[3] = true;
                arr[4] = true;
                arr[5] = true;
                arr[6] = true;
                arr[7] = true;
                arr[8] = true;
            } else if (type == 402) {
                arr[1] = true;
                arr[2] = true;
            }

            // Persists the merged flags so the re-query below sees them.
            for (i = 0; i < 10; i++) {
                alarmdb.updateArarm(userid, i + "", arr[i] + "");
            }
        }

        // Re-read rather than reusing list so that rows seeded by initDB and the preset updates
        // are both reflected.
        List<Alarm> listdisplay = alarmdb.queryAlarmByUseridList(userid);

        // Reads listdisplay.get(i) for all ten slots, so the query must return at least ten rows,
        // ordered to match the layout slots.
        for (i = 0; i < reLayouts.length; i++) {
            TextView tv_repeat = (TextView) reLayouts[i].getChildAt(0);
            TextView tv_time = (TextView) reLayouts[i].getChildAt(1);
            Alarm alarm = listdisplay.get(i);
            tv_repeat.setText(alarm.getRepeat());
            tv_time.setText(alarm.getAlarmtime());
            boolean isopen = Boolean.parseBoolean(alarm.getIsopen());
            // The listeners were registered above, so turning a button on here fires
            // onCheckedChanged, which re-runs startAlarmClock and reschedules that alarm each time
            // the screen opens; setting false on an already unchecked button fires nothing.
            toggleButtons[i].setChecked(isopen);

            // For a closed alarm, the time row beside the toggle (child 1 of their shared
            // LinearLayout) is made unclickable so its time cannot be edited until the toggle is
            // turned on.
            if ("false".equals(isopen + "")) {
                LinearLayout parent = (LinearLayout) toggleButtons[i].getParent();
                RelativeLayout child2 = (RelativeLayout) parent.getChildAt(1);
                child2.setClickable(false);
            }
        }
    }

    /**
     * Seeds ten rows with alarm ids "0" to "9", the times in array2 and the names in arrname, all
     * closed; each one is also appended to list and its arr entry is cleared.
     */
    public void initDB(boolean[] arr) {
        String[] array2 = new String[]{"08:00", "08:30", "21:00", "07:00", "10:00", "11:00", "14:00", "17:00",
                "20:00", "02:00"};
        String[] arrname = new String[]{"运动处方", "晨起血压", "晚间血压", "空腹血糖", "早餐后血糖", "午餐前血糖", "午餐后血糖",
                "晚餐前血糖", "晚餐后血糖", "夜间血糖"};

        Alarm alarm;
        for (int i = 0; i < 10; i++) {
            alarm = new Alarm();
            arr[i] = false;
            alarm.setUserid(userid);
            alarm.setAlarmid(i + "");

            // Indices 0 to 2 repeat daily (每天); the rest repeat weekly on Monday (每周一), which
            // getWeekIndex maps to 7 and 0 respectively.
            if (i < 3) {
                alarm.setRepeat("每天");
            } else {
                alarm.setRepeat("每周一");
            }

            alarm.setAlarmtime(array2[i]);
            alarm.setIsopen("false");
            alarm.setAlarmname(arrname[i]);

            list.add(alarm);
            alarmdb.saveArarm(alarm);
        }
    }

    @Override
    public void onClick(View v) {
        // Seeds the dialog from what the row currently shows rather than from the database; child
        // 0 holds the repeat label and child 1 the time.
        TextView week = (TextView) ((RelativeLayout) v).getChildAt(0);
        TextView time = (TextView) ((RelativeLayout) v).getChildAt(1);
        String weekstr = week.getText().toString().trim();
        String timestr = time.getText().toString().trim();
        // Expects "HH:mm"; for "07:00", hourint is 7 and minint is 0, and text without a colon
        // would throw here.
        String[] array = timestr.split(":");
        int weekint = getWeekIndex(weekstr);
        int hourint = Integer.valueOf(array[0]);
        int minint = Integer.valueOf(array[1]);

        // The last argument is the 1-based slot number, which the dialog returns as msg.what to
        // mHandler.
        switch (v.getId()) {
            case R.id.alert_layout_1:
                aTimerDialog.show(weekint, hourint, minint, 3, 1);
                break;
            case R.id.alert_layout_10:
                aTimerDialog.show(weekint, hourint, minint, 3, 10);
                break;
            case R.id.alert_layout_2:
                aTimerDialog.show(weekint, hourint, minint, 3, 2);
                break;
            case R.id.alert_layout_3:
                aTimerDialog.show(weekint, hourint, minint, 3, 3);
                break;
            case R.id.alert_layout_4:
                aTimerDialog.show(weekint, hourint, minint, 3, 4);
                break;
            case R.id.alert_layout_5:
                aTimerDialog.show(weekint, hourint, minint, 3, 5);
                break;
            case R.id.alert_layout_6:
                aTimerDialog.show(weekint, hourint, minint, 3, 6);
                break;
            case R.id.alert_layout_7:
                aTimerDialog.show(weekint, hourint, minint, 3, 7);
                break;
            case R.id.alert_layout_8:
                aTimerDialog.show(weekint, hourint, minint, 3, 8);
                break;
            case R.id.alert_layout_9:
                aTimerDialog.show(weekint, hourint, minint, 3, 9);
                break;
            default:
                break;
        }
    }

    /**
     * Maps 每周一..每周日 to 0..6 and 每天 to 7; for example "每周三" gives 2, and any unrecognised label
     * falls back to 0, the same as Monday.
     */
    private int getWeekIndex(String weekstr) {
        int index = 0;
        if (weekstr.equals("每周一")) {
            index = 0;
        } else if (weekstr.equals("每周二")) {
            index = 1;
        } else if (weekstr.equals("每周三")) {
            index = 2;
        } else if (weekstr.equals("每周四")) {
            index = 3;
        } else if (weekstr.equals("每周五")) {
            index = 4;
        } else if (weekstr.equals("每周六")) {
            index = 5;
        } else if (weekstr.equals("每周日")) {
            index = 6;
        } else if (weekstr.equals("每天")) {
            index = 7;
        }

        return index;
    }

    /**********************************************************
     * <p>
     * 说明:开关打开，关闭闹钟方法
     *
     * @param start
     * @param v     当前执行方法的实例item
     **********************************************************/
    @SuppressLint("SimpleDateFormat")
    private void startAlarmClock(boolean start, View v, int flag) {

        Log.i("AL", "----flag-----------" + flag + ",--------start-------" + start);
        // The open flag is written first, keyed by flag - 1, so it is stored even if scheduling
        // below fails.
        alarmdb.updateArarm(userid, (flag - 1) + "", start + "");
        Log.i("AL", "----flag-----------" + flag + ",--------start-------" + start);

        // v may be the toggle (from onCheckedChanged) or the time row (from mHandler); both
        // resolve to the same LinearLayout, whose child 1 holds the repeat and time labels.
        LinearLayout parent = (LinearLayout) v.getParent();
        TextView childAt = (TextView) parent.getChildAt(0);

        RelativeLayout childTime = (RelativeLayout) parent.getChildAt(1);
        TextView ch1 = (TextView) childTime.getChildAt(0);
        TextView ch2 = (TextView) childTime.getChildAt(1);

        if (start) {
            childTime.setClickable(true);
            String weekStr = ch1.getText() + ",";
            String week = ch1.getText().toString();
            String timeStr = "" + ch2.getText();
            String time = ch2.getText().toString();
            String[] hourAndMunite = timeStr.split(":");
            int setHour = Integer.valueOf(hourAndMunite[0]);// 设置的小时
            int setMin = Integer.valueOf(hourAndMunite[1]);// 设置的分钟
            // If the parse below throws, this stays 0 and the alarm is still registered with that
            // trigger time.
            long trigerMillis = 0;
            try {
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH) + 1;
                int day = cal.get(Calendar.DAY_OF_MONTH);

                // Combines today's date from cal with the slot's hour and minute, padded by
                // format; for "07:00" the time part becomes "07:00:00".
                String s = year + ":" + format(month) + ":" + format(day) + ":" + format(setHour) + ":"
                        + format(setMin) + ":00";
                SimpleDateFormat dd = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss");
                Date date = dd.parse(s);
                // cal now holds the target time on the current date, which the weekday lookup and
                // the trigger calculation below both read.
                cal.setTime(date);
                int nowDay = Contants.getNowWeek();

                // 今天是第几天 (DAY_OF_WEEK numbers Sunday as 1 in every locale)
                int dayNow = cal.get(Calendar.DAY_OF_WEEK);

                // weekStr always ends with ",", so setStr[0] is the repeat label itself.
                String[] setStr = weekStr.split(",");
                if ("每天".equals(setStr[0])) {
                    // DAY_OF_WEEK counts Sunday as 1, so subtracting one and turning 0 into 7
                    // yields Monday = 1 through Sunday = 7; Sunday 1 becomes 7, Monday 2 becomes
                    // 1.
                    dayNow = dayNow - 1;

                    if (dayNow == 0) {
                        dayNow = 7;
                    }

                    setStr[0] = Contants.corver(dayNow);
                }
                // Converts the labels to day numbers and derives the days from today until the
                // next matching day; Days is 0 when that day is today.
                int[] dayOfNum = Contants.getDayOfNum(setStr);
                int[] setDay = Contants.getResultDifferDay(dayOfNum, nowDay);
                int Days = Contants.compare(nowDay, setDay);

                if (Days == 0) {

                    // Same-day case: fire today if the time is still ahead, otherwise tomorrow for a
                    // daily alarm and in a week for a weekly one.
                    if (Contants.IsMax(cal.getTimeInMillis())) {
                        trigerMillis = cal.getTimeInMillis();
                    } else {
                        trigerMillis = cal.getTimeInMillis() + ("每天".equals(week) ? oneDay : Contants.getMillis(7)); // 当天设置时间晚于当前则就在当天执行，否则要等到下一次才执行
                    }
                } else {
                    // Later day: shift the target time forward by the day count.
                    trigerMillis = cal.getTimeInMillis() + Contants.getMillis(Days);
                }

                Log.i("AL", "------trigerMillis--------------" + trigerMillis);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(AlertManagerActivity.this, AlarmClockReceiver.class);
            intent.putExtra("repeat", week);
            intent.putExtra("time", time);
            // The request code is the slot number 1..10, so each slot owns one PendingIntent;
            // FLAG_UPDATE_CURRENT refreshes the repeat and time extras when the slot is
            // rescheduled.
            PendingIntent pi = PendingIntent.getBroadcast(AlertManagerActivity.this, flag, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // Registering with the same PendingIntent replaces any earlier alarm for this slot, so
            // rescheduling never stacks duplicates.
            if (week.equals("每天")) {
                mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP, trigerMillis, oneDay, pi);
            } else {
                mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP, trigerMillis, oneWeek, pi);
            }

        } else {
            childTime.setClickable(false);
            Intent intent = new Intent(AlertManagerActivity.this, AlarmClockReceiver.class);
            // Extras are not part of PendingIntent matching, so an intent without them but with
            // the same receiver and request code still matches the scheduled one, and cancel
            // removes it.
            PendingIntent pi = PendingIntent.getBroadcast(AlertManagerActivity.this, flag, intent, PendingIntent.FLAG_IMMUTABLE);
            mAlarmManager.cancel(pi);
        }
    }

    /**********************************************************
     * <p>
     * 说明:ToggleButton组件 CheckOnChange事件
     *
     * @param buttonView
     * @param isChecked
     * @see CompoundButton.OnCheckedChangeListener#onCheckedChanged(CompoundButton, boolean)
     **********************************************************/
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        System.out.println("开关打开了吗CheckState-----" + isChecked);

        // Each toggle id maps to its 1-based slot; the setChecked call after it passes the state
        // the button already has, so it does not fire the listener again.
        switch (buttonView.getId()) {
            case R.id.tb_01:
                startAlarmClock(isChecked, buttonView, 1);
                toggleButtons[0].setChecked(isChecked);
                break;
            case R.id.tb_10:
                startAlarmClock(isChecked, buttonView, 10);
                toggleButtons[9].setChecked(isChecked);
                break;
            case R.id.tb_02:
                startAlarmClock(isChecked, buttonView, 2);
                toggleButtons[1].setChecked(isChecked);
                break;
            case R.id.tb_03:
                startAlarmClock(isChecked, buttonView, 3);
                toggleButtons[2].setChecked(isChecked);
                break;
            case R.id.tb_04:
                startAlarmClock(isChecked, buttonView, 4);
                toggleButtons[3].setChecked(isChecked);
                break;
            case R.id.tb_05:
                startAlarmClock(isChecked, buttonView, 5);
                toggleButtons[4].setChecked(isChecked);
                break;
            case R.id.tb_06:
                startAlarmClock(isChecked, buttonView, 6);
                toggleButtons[5].setChecked(isChecked);
                break;
            case R.id.tb_07:
                startAlarmClock(isChecked, buttonView, 7);
                toggleButtons[6].setChecked(isChecked);
                break;
            case R.id.tb_08:
                startAlarmClock(isChecked, buttonView, 8);
                toggleButtons[7].setChecked(isChecked);
                break;
            case R.id.tb_09:
                startAlarmClock(isChecked, buttonView, 9);
                toggleButtons[8].setChecked(isChecked);
                break;
            default:
                break;
        }

    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.what is the 1-based slot; obj holds the repeat label, hour and minute as
            // strings, in that order.
            String[] recevs = (String[]) msg.obj;
            int num = msg.what;
            // The time is stored and shown as hour + ":" + minute, exactly as the dialog sends
            // them, which is the form onClick and startAlarmClock later split on ":".
            alarmdb.updateAlarmTime(userid, (num - 1) + "", recevs[0], recevs[1] + ":" + recevs[2]);// 更新数据库

            ((TextView) reLayouts[num - 1].getChildAt(0)).setText(recevs[0]);// 更新重复
            ((TextView) reLayouts[num - 1].getChildAt(1)).setText(recevs[1] + ":" + recevs[2]);// 更新时间

            // Saving a new time also marks the slot open in the database and schedules it, reading
            // the labels just updated above.
            startAlarmClock(true, reLayouts[num - 1], num);
        }
    };

    /**
     * Returns the 1-based numbers of open slots whose shown repeat and time equal re and tm,
     * joined by commas; for example, matches at indices 0 and 3 give "1,4", and no match gives "".
     */
    public String checkSame(String re, String tm) {
        String opens = getOpens();
        StringBuffer buf = new StringBuffer();
        buf.append("");
        for (int i = 0; i < 10; i++) {
            String repeat = (String) ((TextView) reLayouts[i].getChildAt(0)).getText();
            String time = (String) ((TextView) reLayouts[i].getChildAt(1)).getText();
            // opens lists 0-based indices each followed by a comma, and every index is a single
            // digit, so looking up "i," finds only slot i itself.
            if (re.equals(repeat) && tm.equals(time) && opens.indexOf(i + ",") != -1) {
                buf.append((i + 1) + ",");
            }
        }
        Log.i("AL", "-------checkSame-----------" + buf.toString());
        if (buf.length() == 0) {
            return "";
        }
        // Drops the trailing comma left by the loop.
        return buf.toString().substring(0, buf.toString().length() - 1);
    }

    /**
     * Builds the 0-based indices of rows stored as open, each followed by a comma, for example
     * "0,3,"; returns "" when none are open or no rows exist.
     */
    private String getOpens() {
        StringBuffer buf = new StringBuffer();

        List<Alarm> list = alarmdb.queryAlarmByUseridList(userid);
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getIsopen().equals("true")) {
                    buf.append(i + ",");
                }
            }
        }

        Log.i("AL", "-------getOpens-----------" + buf.toString());
        return buf.toString();
    }

    /**
     * Pads a single digit with a leading zero so the string matches the two-digit fields of the
     * parse pattern: 7 gives "07", 12 stays "12".
     */
    private String format(int x) {
        String s = "" + x;
        if (s.length() == 1)
            s = "0" + s;
        return s;
    }

    // 获取手机屏幕分辨率
    private int[] getMetrics() {
        // For a 1080 x 1920 display this returns {1060, 640}: the width less 20 px and a third of
        // the height.
        int[] temp = new int[2];
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels - 20;
        int height = dm.heightPixels / 3;
        temp[0] = width;
        temp[1] = height;

        return temp;
    }
}
