/*
 * Lets the user pick a new tag for one glucose reading from a seven-label wheel, sends it to the
 * server and, on success, updates the local database row and broadcasts the outcome. The caller
 * must set the static fields describing the reading (id, current label, time) before launching,
 * because onCreate reads them at once. initWheelView positions the wheel and sets modifiedtag from
 * the current label, and each finished scroll re-derives modifiedtag. Tapping OK runs initData,
 * which sends request 122. handler receives the reply and either passes it to
 * dealGlucoseModifiedResult or broadcasts a failure. isInterrupt stops handler from acting once
 * the screen is destroyed.
 */
package com.lorrero.dascom.view.wanbumyself;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.db.GlucoseDB;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.home.fragment.GlucoseFragment;
import com.lorrero.dascom.home.util.DateUtils;
import com.lorrero.dascom.home.util.LogC;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;

import java.util.HashMap;
import java.util.Map;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class LorreroTagModifyActivity extends RootActivity
{

	private WheelView cities;
	private boolean scrolling = false;
	private TextView tv_ok, tv_cancle;
	/**
	 * Id of the reading to retag, sent as "id"; -1 means none was supplied, and initData then
	 * refuses to send.
	 */
	public static int glucoseValueId = -1;
	private CityAdapter adapter;
	private boolean isInterrupt;
	private sendinfosucess mSInfo;// 供监听使用
	/**
	 * Server tag code sent as "modifiedtag"; initWheelView sets it from the current label, and
	 * each finished scroll re-derives it from the wheel position.
	 */
	private int modifiedtag = 2; // 默认是空腹,数据传送类型
	/**
	 * These must be set before launch: glucosetype is compared with equals() in initWheelView, and
	 * dateTimeOneDay is converted to a Unix time when the database row is updated.
	 */
	public static String gluValueStr, glucoseresultcontent, glucosetype, dateTimeOneDay;// 要修改的血糖值,要修改的血糖值状态，目前是什么标签,要修改的时间
	public static boolean goBack = false;
	private int userid;
	private GlucoseDB db;
	public static final String SUCCESED_STRING = "update.succeed.action";
	public static final String FAILE_STRING = "action.neection.exception";
	protected int TOPCOLOR = 0xefffffff;
	protected int CENTERCOLOR = 0xcfffffff;
	protected int BOTTOMCENTER = 0x3fffffff;
	/**
	 * Set on success: beforeType is GlucoseFragment.GlucoseType at that moment, afterType2 is the
	 * new tag code, and afterType is derived in dealGlucoseModifiedResult.
	 */
	public static int afterType, beforeType, afterType2;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.health_glucose_tagmodify);
		db = GlucoseDB.getInstenceDataBase(this);
		initView();
		initWheelView();

	}

	/**
	 * 修改血糖标签后的结果
	 */
	protected void dealGlucoseModifiedResult(Object result)
	{

		// Only the replies "1" (success) and "0" (failure) lead anywhere; any other non-empty
		// reply leaves the screen open with nothing done.
		if (result != null && !"".equals(result) && !result.equals("null") && !result.equals("[]"))
		{
			if (result.equals("1"))
			{
				// The label is read from the wheel position, which after a finished scroll matches
				// modifiedtag.
				String type = "" + adapter.getItemText(cities.getCurrentItem());
				beforeType = GlucoseFragment.GlucoseType;
				afterType2 = modifiedtag;
				Log.e("修改后的标签======", "" + afterType2 + "  ");
				// The local row is found by user and by the reading's time, converted with the
				// same pattern used for logging in initView.
				db.glucoseTagUpdate(type, "" + afterType2, "" + userid,
						"" + DateUtils.commonChangeUnixDate("yyyy-MM-dd HH:mm:ss", dateTimeOneDay));
				// When the fragment's type is 10, afterType becomes the code of the reading's old
				// label using the same table as initWheelView, e.g. "午餐后" gives 5; otherwise
				// afterType is 10.
				if (GlucoseFragment.GlucoseType == 10)
				{
					if (glucosetype.equals("空腹"))
					{
						afterType = 2;
					}
					else if (glucosetype.equals("早餐后"))
					{
						afterType = 3;
					}
					else if (glucosetype.equals("午餐前"))
					{
						afterType = 4;
					}
					else if (glucosetype.equals("午餐后"))
					{
						afterType = 5;
					}
					else if (glucosetype.equals("晚餐前"))
					{
						afterType = 6;
					}
					else if (glucosetype.equals("晚餐后"))
					{
						afterType = 7;
					}
					else if (glucosetype.equals("夜间"))
					{
						afterType = 1;
					}
				}
				else
				{
					afterType = 10;
				}
				goBack = false;
				// Receivers get the chosen label under "data" and the fragment's type before the
				// change under "type".
				Intent intent = new Intent(SUCCESED_STRING);
				intent.putExtra("data", type);
				intent.putExtra("type", beforeType);
				sendBroadcast(intent);
				finish();
				overridePendingTransition(R.anim.activity_close, 0);
			}
			else if (result.equals("0"))
			{
				Intent intent = new Intent(FAILE_STRING);// 数据传送异常
				sendBroadcast(intent);
				finish();
			}
		}
	}

	private void initData()
	{
		Map<String, Object> map = new HashMap<String, Object>();

		map.put("userid", userid);
		map.put("id", glucoseValueId);// 发过去的是当条数据的id
		map.put("modifiedtag", modifiedtag);
		LogC.e("修改标签====", glucoseValueId + "----" + modifiedtag);

		// With no id the request is skipped, so the loading indicator shown by the OK tap has to
		// be dismissed here.
		if (glucoseValueId == -1)
		{
			SimpleHUD.dismiss();
			ToastUtil.showToastCentre(this, "您未获取到要修改的血糖标签");
		}
		else
		{
			// Request code 122 must match the case in handler, which receives the reply.
			Task task = new Task(122, map);
			HttpApi httpApi = new HttpApi(this, handler, task);
			httpApi.start();
		}
	}

	private void initView()
	{
		isInterrupt = false;
		userid = LoginUser.getInstance(this).getUserid();
		View topbarView = findViewById(R.id.topbar3);
		Button btn_complete = (Button) topbarView.findViewById(R.id.btn_complete);
		tv_ok = (TextView) findViewById(R.id.tv_ok);
		tv_cancle = (TextView) findViewById(R.id.tv_cancle);
		btn_complete.setVisibility(View.VISIBLE);

		tv_ok.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// The indicator stays up until initData or handler dismisses it.
				SimpleHUD.showLoadingMessage(LorreroTagModifyActivity.this, "正在修改...", true);
				initData();
			}
		});

		tv_cancle.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

				LorreroTagModifyActivity.this.finish();
				overridePendingTransition(R.anim.activity_close, 0);

			}
		});

		LogC.e("要修改的时间", DateUtils.commonChangeUnixDate("yyyy-MM-dd HH:mm:ss", dateTimeOneDay) + "");
		LogC.e("血糖值====", gluValueStr);
		LogC.e("血糖水平===", glucoseresultcontent);
		LogC.e("目前标签=====", glucosetype);

	}

	private void initWheelView()
	{

		cities = (WheelView) findViewById(R.id.city);
		cities.setVisibleItems(5);
		cities.setWheelBackground(R.drawable.wheel_bg_holo);
		cities.setWheelForeground(R.drawable.wheel_val_holo);
		cities.setShadowColor(TOPCOLOR, CENTERCOLOR, BOTTOMCENTER);

		adapter = new CityAdapter(this);
		cities.setViewAdapter(adapter);
		// 根据当前标签定位滚轮
		int number = 0;
		// Maps the current label to a wheel index and a tag code. Indices 0-5 give codes 2-7, and
		// index 6 ("夜间") gives code 1. An unmatched label keeps index 0 and code 2.
		if (glucosetype.equals("空腹"))
		{
			number = 0;
			modifiedtag = 2;
		}
		else if (glucosetype.equals("早餐后"))
		{
			number = 1;
			modifiedtag = 3;
		}
		else if (glucosetype.equals("午餐前"))
		{
			number = 2;
			modifiedtag = 4;
		}
		else if (glucosetype.equals("午餐后"))
		{
			number = 3;
			modifiedtag = 5;
		}
		else if (glucosetype.equals("晚餐前"))
		{
			number = 4;
			modifiedtag = 6;
		}
		else if (glucosetype.equals("晚餐后"))
		{
			number = 5;
			modifiedtag = 7;
		}
		else if (glucosetype.equals("夜间"))
		{
			number = 6;
			modifiedtag = 1;
		}
		cities.setCurrentItem(number);

		cities.addChangingListener(new OnWheelChangedListener()
		{
			public void onChanged(WheelView wheel, int oldValue, int newValue)
			{
				if (!scrolling)
				{
				}
			}
		});

		cities.addScrollingListener(new OnWheelScrollListener()
		{
			public void onScrollingStarted(WheelView wheel)
			{
				scrolling = true;
			}

			public void onScrollingFinished(WheelView wheel)
			{
				// Re-derives the tag code with the same table as the initial mapping, e.g.
				// position 3 gives 5; only a finished scroll updates it.
				if (cities.getCurrentItem() == 0)
				{
					modifiedtag = 2;
				}
				else if (cities.getCurrentItem() == 1)
				{
					modifiedtag = 3;
				}
				else if (cities.getCurrentItem() == 2)
				{
					modifiedtag = 4;
				}
				else if (cities.getCurrentItem() == 3)
				{
					modifiedtag = 5;
				}
				else if (cities.getCurrentItem() == 4)
				{
					modifiedtag = 6;
				}
				else if (cities.getCurrentItem() == 5)
				{
					modifiedtag = 7;
				}
				else if (cities.getCurrentItem() == 6)
				{
					modifiedtag = 1;
				}
			}
		});
	}

	public void setmSInfo(sendinfosucess mSInfo)
	{
		this.mSInfo = mSInfo;
	}

	private Handler handler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				// Every reply dismisses the indicator. After onDestroy sets isInterrupt, the rest
				// is skipped, so no broadcast or finish runs for a destroyed screen.
				case 122:
					SimpleHUD.dismiss();
					if (!isInterrupt)
					{
						// -100 and -1 are both treated as a failed transfer and broadcast
						// FAILE_STRING; other arg1 values do nothing further.
						if (msg.arg1 == -100)
						{
							Intent intent = new Intent(FAILE_STRING);
							sendBroadcast(intent);
							LorreroTagModifyActivity.this.finish();
						}
						else if (msg.arg1 == 1)
						{
							try
							{
								// Exceptions from result handling are printed and swallowed,
								// leaving the screen open.
								dealGlucoseModifiedResult(msg.obj);
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						}
						else if (msg.arg1 == -1)
						{
							Intent intent = new Intent(FAILE_STRING);
							sendBroadcast(intent);
							LorreroTagModifyActivity.this.finish();
						}
					}

			}
		}
	};

// -------------------------内部类
// ------------------------------------------------------
	/**
	 * Adapter of the glucose tag wheel
	 */
	private class CityAdapter extends AbstractWheelTextAdapter
	{
		// Tag names
		final String cities[] = new String[]{"空腹", "早餐后", "午餐前", "午餐后", "晚餐前", "晚餐后", "夜间"};

		/**
		 * Constructor
		 */
		protected CityAdapter(Context context)
		{
			super(context, R.layout.health_glucose_wheel_item, NO_RESOURCE);
			setItemTextResource(R.id.city_name);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent)
		{
			View view = super.getItem(index, cachedView, parent);

			return view;
		}

		@Override
		public int getItemsCount()
		{
			// Seven labels, in the order whose indices both tag-code tables rely on.
			return cities.length;
		}

		@Override
		protected CharSequence getItemText(int index)
		{

			return cities[index];
		}

	}

	// 设置供监听调用的接口
	public interface sendinfosucess
	{
		public void updateInfo(String weight);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{

		// Back sets the exit animation and finishes here without calling the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			overridePendingTransition(R.anim.push_up_out, R.anim.push_up_in);
			LorreroTagModifyActivity.this.finish();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Set after teardown so that replies arriving later are ignored by handler.
		isInterrupt = true;
	}
}
