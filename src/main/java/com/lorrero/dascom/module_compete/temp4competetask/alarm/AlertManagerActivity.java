/*
 * Keeps ten health alarms for the logged-in user. Each alarm has a repeat label, an HH:mm time and
 * an on/off toggle, and is stored as a LorreroAlarmInfo row in DBManager keyed by user id and
 * alarm id "0".."9". initView loads or seeds these rows, may switch a preset group on depending on
 * the "data" extra, then copies each row into its layout. Tapping a row opens AlarmTimerDialog,
 * whose answer reaches mHandler, which saves the new repeat and time and schedules the alarm.
 * Flipping a toggle calls startAlarmClock, which stores the open state and sets or cancels a
 * repeating AlarmClockReceiver broadcast whose request code is the 1-based row number.
 */
package com.lorrero.dascom.module_compete.temp4competetask.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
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

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.temp4compete.utils.Contants;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.LorreroAlarmInfo;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.temp4competetask.weidgt.AlarmTimerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 健康闹钟管理界面
 */
public class AlertManagerActivity extends BaseActivity implements
		View.OnClickListener ,CompoundButton.OnCheckedChangeListener {

	private ImageView iv_Back;
	private TextView tvTitle;
	private RelativeLayout reLayout01, reLayout02, reLayout03, reLayout04,
			reLayout05, reLayout06, reLayout07, reLayout08, reLayout09,
			reLayout10;
	private ToggleButton toggle_01, toggle_02, toggle_03, toggle_04, toggle_05,
			toggle_06, toggle_07, toggle_08, toggle_09, toggle_10;
	/**
	 * These initializers copy the current values of the toggle fields, which are null at this
	 * point; initView then fills the array slots directly, so code reaches the views through the
	 * arrays.
	 */
	private ToggleButton[] toggleButtons = { toggle_01, toggle_02, toggle_03,
			toggle_04, toggle_05, toggle_06, toggle_07, toggle_08, toggle_09,
			toggle_10 };
	private RelativeLayout[] reLayouts = { reLayout01, reLayout02, reLayout03,
			reLayout04, reLayout05, reLayout06, reLayout07, reLayout08,
			reLayout09, reLayout10 };
	private AlarmManager mAlarmManager;

	private DBManager dbManager;
	private String userid;
	private StringBuffer buf = new StringBuffer();
	/**
	 * Created in initView; startAlarmClock reads its year, month and day and then moves it to the
	 * computed target time with setTime.
	 */
	private Calendar cal = null;
	private AlarmTimerDialog aTimerDialog;

	private List<LorreroAlarmInfo> list = new ArrayList<LorreroAlarmInfo>();

	/**
	 * Millisecond constants; oneDay and oneWeek are the repeat intervals given to setRepeating.
	 * 24*60*60*1000*7 = 604,800,000, which still fits in int arithmetic.
	 */
	private static final long oneMinute = 1 * 60 * 1000;
	private static final long oneHour = 60 * 60 * 1000;
	private static final long oneDay = 24 * 60 * 60 * 1000;
	private static final long oneWeek = 24 * 60 * 60 * 1000 * 7;
	
	/**
	 * Read from the "data" extra: -1 when the extra is absent, and -1 or 0 leave stored states
	 * alone; 2, 401 and 402 switch a preset group on.
	 */
	private int type=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.temp_activity_alertmanager);
		this.dbManager = DBManager.getInstance(this);
		initView();
	}

	private void initView() {
		Intent intent=getIntent();
		if(intent!=null)
		{
			type=intent.getIntExtra("data", -1);
		}
		Log.i("AL", "---------type---------["+type);
		
		// The dialog gets the screen width minus 20 px, a third of the height, and mHandler so it
		// can post the chosen time back.
		int[] ms=getMetrics();
		aTimerDialog = new AlarmTimerDialog(this,ms[0],ms[1], mHandler);
		mAlarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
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
		// Both arrays hold ten entries in matching order, so index i wires row i and toggle i.
		for (int i = 0; i < reLayouts.length; i++) {
			reLayouts[i].setOnClickListener(this);
			toggleButtons[i].setOnCheckedChangeListener(this);
		}
		// The user id as a string is the key for every DB query and update in this class.
		userid = LoginInfoSp.getInstance(this).getUserId() + "";
		list = dbManager.queryLorreroAlarmList(userid);
		// flags[i] is the open state of alarm i. When the user has no rows yet, initDB inserts the
		// ten defaults and clears every flag.
		boolean[] flags = new boolean[10];
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				flags[i] = Boolean.parseBoolean(list.get(i).getIsopen());
			}
		} else {
			initDB(flags);
		}
		// Preset groups: type 2 turns on indices 1 to 8 and leaves 0 and 9 as they were; 401 turns
		// on 3 to 8, the six glucose rows initDB names from 空腹血糖 to 晚餐后血糖; 402 turns on 1 and 2,
		// the two blood-pressure rows.
		if (type != -1&&type!=0) {
			if (type == 2) {
				for (int i = 1; i < flags.length-1; i++) {
						flags[i] = true;
				}
				
			} else if (type == 401) {
				flags[3] = true;
				flags[4] = true;
				flags[5] = true;
				flags[6] = true;
				flags[7] = true;
				flags[8] = true;
			} else if (type == 402) {
				flags[1] = true;
				flags[2] = true;
			}
			// Every flag is written back, not just the preset ones. Alarms are not scheduled here;
			// that happens only through the toggle listener.
			for (int i = 0; i < flags.length; i++) {
				LorreroAlarmInfo info = dbManager.queryLorreroAlarm(userid,
						i + "");
				info.setIsopen("" + flags[i]);
				dbManager.updateLorreroAlarmInfo(info);
			}
		}
		List<LorreroAlarmInfo> infos = dbManager.queryLorreroAlarmList(userid);
		for (int i = 0; i < reLayouts.length; i++) {
			// Child 0 of a row shows the repeat label and child 1 the HH:mm time. onClick,
			// mHandler and checkSame read the children in the same order.
			TextView tv_time = (TextView) reLayouts[i].getChildAt(0);
			TextView tv_xq = (TextView) reLayouts[i].getChildAt(1);
			// Relies on the list coming back with at least ten rows ordered by alarm id.
			LorreroAlarmInfo info = infos.get(i);
			tv_time.setText(info.getRepeat());
			tv_xq.setText(info.getAlarmtime());
			boolean close =Boolean.parseBoolean(info.getIsopen());
			// The listeners are already attached, so this setChecked calls onCheckedChanged
			// whenever it changes the toggle's state, and that schedules or cancels the alarm.
			toggleButtons[i].setChecked(close);
			// For an alarm that is off, the row beside the toggle (child 1 of the toggle's parent)
			// is made unclickable, so its time dialog cannot open; startAlarmClock switches this
			// back.
			if ("false".equals(""+close)) {
				LinearLayout ll =(LinearLayout) toggleButtons[i].getParent();
				RelativeLayout reLayout=(RelativeLayout) ll.getChildAt(1);
				reLayout.setClickable(false);
				
			}
		}

	}

	/**
	 * Seeds ten alarms with ids "0".."9". The first three repeat every day and the rest every
	 * Monday, and all start off. Each is added to list and inserted, and flags, which must hold at
	 * least ten entries, is cleared.
	 */
	public void initDB(boolean[] flags) {
		String[] times = { "08:00", "08:30", "21:00", "07:00", "10:00",
				"11:00", "14:00", "17:00", "20:00", "02:00" };
		String[] alarmname = { "运动处方", "晨醒血压", "睡前血压", "空腹血糖", "早餐后血糖",
				"午餐前血糖", "午餐后血糖", "晚餐前血糖", "晚餐后血糖", "夜间血糖" };
		for (int i = 0; i < times.length; i++) {
			LorreroAlarmInfo info = new LorreroAlarmInfo();
			flags[i] = false;
			info.setUserid(userid);
			info.setAlarmid(i + "");
			if (i < 3) {
				info.setRepeat("每天");
			} else {
				info.setRepeat("每周一");
			}
			info.setAlarmtime(times[i]);
			info.setIsopen("false");
			info.setAlarmname(alarmname[i]);
			list.add(info);
			dbManager.insertLorreroAlarmInfo(info);
		}
	}

	@Override
	public void onClick(View v) {
		// Only the ten rows register this listener, so the cast holds. A row showing 每周一 and 07:00
		// gives flag 0, hour 7 and minute 0.
		RelativeLayout reLayout = (RelativeLayout) v;
		TextView tvTime = (TextView) reLayout.getChildAt(0);
		TextView tvXinqi = (TextView) reLayout.getChildAt(1);

		String xq = tvTime.getText().toString().trim();
		String time = tvXinqi.getText().toString().trim();

		// The time text must be H:mm; anything else throws here, because nothing in this method
		// catches.
		String[] tmps = time.split(":");
		
		int flag=getWeekIndex(xq);

		int hour = Integer.valueOf(tmps[0]);
		int minute = Integer.valueOf(tmps[1]);
		
		int id = v.getId();
		// The last argument is the 1-based row number; mHandler treats msg.what the same way and
		// indexes rows with what - 1.
		if (id == R.id.alert_layout_1) {
			aTimerDialog.show(flag, hour, minute, 3, 1);
		} else if (id == R.id.alert_layout_2) {
			aTimerDialog.show(flag, hour, minute, 3, 2);
		} else if (id == R.id.alert_layout_3) {
			aTimerDialog.show(flag, hour, minute, 3, 3);
		} else if (id == R.id.alert_layout_4) {
			aTimerDialog.show(flag, hour, minute, 3, 4);
		} else if (id == R.id.alert_layout_5) {
			aTimerDialog.show(flag, hour, minute, 3, 5);
		} else if (id == R.id.alert_layout_6) {
			aTimerDialog.show(flag, hour, minute, 3, 6);
		} else if (id == R.id.alert_layout_7) {
			aTimerDialog.show(flag, hour, minute, 3, 7);
		} else if (id == R.id.alert_layout_8) {
			aTimerDialog.show(flag, hour, minute, 3, 8);
		} else if (id == R.id.alert_layout_9) {
			aTimerDialog.show(flag, hour, minute, 3, 9);
		} else if (id == R.id.alert_layout_10) {
			aTimerDialog.show(flag, hour, minute, 3, 10);
		}
	}

	/**
	 * Maps a repeat label to 0..6 for Monday..Sunday and 7 for daily. An unknown label falls
	 * through to 0, the same as Monday.
	 */
	private int getWeekIndex(String tempWeek) {
		int flag =0;
		if(tempWeek.equals("每周一"))
		{
			flag=0;
		}else if (tempWeek.equals("每周二")) {
			flag=1;
		}else if (tempWeek.equals("每周三")) {
			flag=2;
		}else if (tempWeek.equals("每周四")) {
			flag=3;
		}else if (tempWeek.equals("每周五")) {
			flag=4;
		}else if (tempWeek.equals("每周六")) {
			flag=5;
		}else if (tempWeek.equals("每周日")) {
			flag=6;
		}else if (tempWeek.equals("每天")) {
			flag=7;
		}
		return flag;
	}

	/**
	 * msg.obj holds {repeat label, hour, minute} and msg.what the row number 1..10. The edit is
	 * saved, shown, and then always scheduled, so editing a row switches its alarm on in the DB.
	 */
	private Handler mHandler = new Handler() 
	{
		@Override
		public void handleMessage(Message msg) 
		{
			String[] xq = (String[]) msg.obj;
			int what = msg.what;
			LorreroAlarmInfo info = dbManager.queryLorreroAlarm(userid,
					(what - 1)+"");
			info.setAlarmtime(xq[1] + ":" + xq[2]);
			info.setRepeat(xq[0]);
			dbManager.updateLorreroAlarmInfo(info);
			
			TextView tvTime = (TextView) reLayouts[what-1].getChildAt(0);
			TextView tvXinqi = (TextView) reLayouts[what-1].getChildAt(1);
			tvTime.setText(xq[0]);
			tvXinqi.setText(xq[1] + ":" + xq[2]);
			
			// The row is passed as v. Its parent is the same LinearLayout that holds the row's
			// toggle, so startAlarmClock finds the same views either way.
			startAlarmClock(true, reLayouts[what-1], what);
		}
	};

	/**
	 * flag is the row number 1..10. The DB id is flag - 1, and flag itself is the PendingIntent
	 * request code.
	 */
	private void startAlarmClock(boolean isStart, View v,int flag) {
		Log.i("AL", "----flag-----------"+flag+",--------start-------"+isStart);
		LorreroAlarmInfo info = dbManager.queryLorreroAlarm(userid,
				(flag-1)+"");
		info.setIsopen(""+isStart);
		dbManager.updateLorreroAlarmInfo(info);
		
		Log.i("AL", "----flag-----------"+flag+",--------start-------"+isStart);
		long trigerMillis = 0;

		LinearLayout linearParent = (LinearLayout) v.getParent();
		TextView tv1 = (TextView) linearParent.getChildAt(0);
		RelativeLayout re = (RelativeLayout) linearParent.getChildAt(1);
		TextView tvName = (TextView) re.getChildAt(0);
		TextView tvTime = (TextView) re.getChildAt(1);

		if (isStart) 
		{

			re.setClickable(true);

			// The trailing comma makes split(",") yield the bare label as ss[0]; for example
			// "每周三," becomes ["每周三"].
			String name = tvName.getText() + ",";
			String repeatName = tvName.getText().toString();
			String time = tvTime.getText() + "";
			String realTime = tvTime.getText().toString();
			String[] tmps = time.split(":");

			int hour = Integer.valueOf(tmps[0]);
			int minute = Integer.valueOf(tmps[1]);
			
			String targetTime = "";
			try {
				int year = cal.get(Calendar.YEAR);
				int month = cal.get(Calendar.MONTH) + 1;
				int day = cal.get(Calendar.DAY_OF_MONTH);
				// Month 3 and minute 5 are padded to 03 and 05, so the string matches the
				// yyyy:MM:dd:HH:mm:ss pattern parsed next.
				targetTime = year + ":" + format(month) + ":" + format(day) + ":"+ format(hour) + ":" + format(minute) + ":00";
				SimpleDateFormat format = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss");
				Date tDate = format.parse(targetTime);
				cal.setTime(tDate);

				int nowFlag = Contants.getNowWeek();
				
				String[] ss=name.split(",");
				if ("每天".equals(ss[0])) {
					// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Subtracting one and
					// turning Sunday's 0 into 7 gives Monday..Sunday as 1..7, so a daily alarm is
					// handled as an alarm on cal's weekday.
					int nowFirstDay = cal.get(Calendar.DAY_OF_WEEK);
					nowFirstDay = nowFirstDay - 1;
					if(nowFirstDay==0)
					{
						nowFirstDay=7;//把周日  0 变成7
					}
					ss[0]=Contants.corver(nowFirstDay);
				}
				
				int[] chooseNums=Contants.getResultDifferDay(Contants.getDayOfNum(ss), nowFlag);
				int sortNums=Contants.compare(nowFlag, chooseNums);
				// When the chosen day is today, fire today if IsMax holds for the target,
				// otherwise a day ahead for a daily alarm and seven days ahead for a weekly one.
				if(sortNums==0)//同一天
				{
					boolean isMax=Contants.IsMax(cal.getTimeInMillis());
					if(isMax)
					{
						trigerMillis = cal.getTimeInMillis();
					}else{
						long timMillis="每天".equals(repeatName) ? oneDay : Contants.getMillis(7);
						trigerMillis =cal.getTimeInMillis()+timMillis;
					} 
				}else{
					// A different chosen day adds Contants.getMillis(sortNums) to the target time
					// computed for cal's date.
					long timMillis=Contants.getMillis(sortNums);
					trigerMillis =cal.getTimeInMillis()+timMillis;
				}
				
				
				Log.i("AL", "------trigerMillis--------------"+trigerMillis);

			} catch (NumberFormatException e) {
				e.printStackTrace();
			} catch (ParseException e) {
				e.printStackTrace();
			}

			Intent intent = new Intent(this, AlarmClockReceiver.class);
			intent.putExtra("repeat", repeatName);
			intent.putExtra("time", realTime);
			// Request code flag with FLAG_UPDATE_CURRENT reuses one PendingIntent per row.
			// setRepeating on the same PendingIntent replaces the earlier alarm, so re-saving a
			// row reschedules it instead of adding a second alarm.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(this, flag,intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			// Only the exact label 每天 repeats daily; every other label repeats every oneWeek.
			if (repeatName.equals("每天")) 
			{
				mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP, trigerMillis,oneDay, pendingIntent);
			} else 
			{
				mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP, trigerMillis,oneWeek, pendingIntent);
			}
		} else 
		{
			// Turning an alarm off makes its row unclickable, matching what initView does for
			// closed alarms.
			re.setClickable(false);
			Intent intent = new Intent(this, AlarmClockReceiver.class);
			// The same request code and receiver class match the alarm set above, so cancel removes
			// it.
			PendingIntent pIn = PendingIntent.getBroadcast(this, flag, intent, PendingIntent.FLAG_IMMUTABLE);
			mAlarmManager.cancel(pIn);
		}

	}

	/**
	 * Returns the 1-based numbers, joined with commas, of the open rows showing this repeat label
	 * and time. If rows 0 and 4 match and are open, the result is "1,5"; with no match it is "".
	 * Indices are single digits, so the "i," lookup cannot match part of another entry.
	 */
	public String checkSame(String repeat, String xq) {
		String strPosition = getOpens();
		StringBuffer buf = new StringBuffer();
		buf.append("");
		for (int i = 0; i < reLayouts.length; i++) {
			TextView tvTime = (TextView) reLayouts[i].getChildAt(0);
			TextView tvXinqi = (TextView) reLayouts[i].getChildAt(1);
			String name = (String) tvTime.getText();
			String timeTxt = (String) tvXinqi.getText();
			if (repeat.equals(name) && xq.equals(timeTxt)) {
				if (strPosition.indexOf(i + ",") != -1) {
					buf.append((i + 1) + ",");
				}
			}
		}

		Log.i("AL", "-------checkSame-----------" + buf.toString());
		if (buf.length() == 0) {
			return "";
		}
		return buf.toString().substring(0, buf.toString().length() - 1);
	}

	/**
	 * Builds a list such as "0,3," of the list positions, not alarm ids, whose isopen is "true".
	 * This relies on the query returning rows in alarm-id order.
	 */
	private String getOpens() {
		StringBuffer buf = new StringBuffer();
		List<LorreroAlarmInfo> infos = dbManager.queryLorreroAlarmList(userid);
		if (infos != null && infos.size() > 0) {
			for (int i = 0; i < infos.size(); i++) {
				if (infos.get(i).getIsopen().equals("true")) {
					buf.append(i + ",");
				}
			}
		}

		Log.i("AL", "-------getOpens-----------" + buf.toString());

		return buf.toString();
	}

	/**
	 * Pads a one-digit value with a leading zero: 7 becomes "07" and 12 stays "12".
	 */
	private String format(int data) {
		String data_ = data + "";
		if (data_.length() == 1) {
			data_ = "0" + data_;
		}
		return data_;
	}

	private int[] getMetrics() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int screenWidth = metrics.widthPixels - 20;
		int screenHeigth = metrics.heightPixels / 3;
		return new int[] { screenWidth, screenHeigth };
	}

	/**
	 * Maps each toggle id to its row number 1..10. The setChecked that follows uses the value
	 * already set, so it does not fire this listener again.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		 
		System.out.println("开关打开了吗CheckState-----"+isChecked);
		int id = buttonView.getId();
		if (id == R.id.tb_01) {
			startAlarmClock(isChecked, buttonView,1);
			toggleButtons[0].setChecked(isChecked);
		} else if (id == R.id.tb_02) {
			startAlarmClock(isChecked, buttonView,2);
			toggleButtons[1].setChecked(isChecked);
		} else if (id == R.id.tb_03) {
			startAlarmClock(isChecked, buttonView,3);
			toggleButtons[2].setChecked(isChecked);
		} else if (id == R.id.tb_04) {
			startAlarmClock(isChecked, buttonView,4);
			toggleButtons[3].setChecked(isChecked);
		} else if (id == R.id.tb_05) {
			startAlarmClock(isChecked, buttonView,5);
			toggleButtons[4].setChecked(isChecked);
		} else if (id == R.id.tb_06) {
			startAlarmClock(isChecked, buttonView,6);
			toggleButtons[5].setChecked(isChecked);
		} else if (id == R.id.tb_07) {
			startAlarmClock(isChecked, buttonView,7);
			toggleButtons[6].setChecked(isChecked);
		} else if (id == R.id.tb_08) {
			startAlarmClock(isChecked, buttonView,8);
			toggleButtons[7].setChecked(isChecked);
		} else if (id == R.id.tb_09) {
			startAlarmClock(isChecked, buttonView,9);
			toggleButtons[8].setChecked(isChecked);
		} else if (id == R.id.tb_10) {
			startAlarmClock(isChecked, buttonView,10);
			toggleButtons[9].setChecked(isChecked);
		}
	}

}
