/*
 * Shows a month calendar of exercise prescriptions with the chosen day's task list beneath it,
 * inside a pull-to-refresh scroll view. A pull refresh, or paging back while more data may exist,
 * stores request parameters in task and runs runnable on a worker thread. There dealSport parses
 * the JSON array into SportBean records with HealthTask arrays and writes each one to the
 * prescription and task tables. It then posts the list change and a result code to the main-thread
 * handler, which ends the refresh, dismisses the HUD and redraws the calendar and task list.
 * Without network, onCreateView reads the tables instead. Month paging builds a new
 * CalendarAdapter and grid for each step, swaps it into the flipper, and tracks the offset from
 * the current month in jumpMonth and value.
 */
package com.lorrero.dascom.home.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootFragment;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.db.HelthTaskDao;
import com.lorrero.dascom.db.PrescriptDB;
import com.lorrero.dascom.entity.HealthTask;
import com.lorrero.dascom.entity.SportBean;
import com.lorrero.dascom.home.adapter.CalendarAdapter;
import com.lorrero.dascom.home.adapter.RecipeAdapter;
import com.lorrero.dascom.home.customview.MyGridView;
import com.lorrero.dascom.home.customview.MyListView;
import com.lorrero.dascom.home.customview.RecipeViewFlipper;
import com.lorrero.dascom.home.step.common.ConfigS;
import com.lorrero.dascom.home.util.CommonUtils;
import com.lorrero.dascom.home.util.DateUtils;
import com.lorrero.dascom.home.util.HomeUtil;
import com.lorrero.dascom.home.util.LogC;
import com.lorrero.dascom.home.util.NetUtils;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.view.customview.MyHorizontalView;
import com.lorrero.dascom.view.customview.MySportHorizontalView;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.LorreroApi;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName RecipeFragment.java
 */
@SuppressLint("SimpleDateFormat")
public class RecipeFragment extends RootFragment implements View.OnClickListener,
		MyHorizontalView.IActionEndListener, MySportHorizontalView.ISportActionEndListener {

	private static final String TAG = "home: " + RecipeFragment.class.getSimpleName();
	/**
	 * Set to the host activity each time the view is created.
	 */
	public static Activity INSTANCE;

	protected static int CASE = 0;
	
	private Context context;
	private View view;
	/**
	 * Calendar adapter for the displayed month; initCalendar and each month step replace it with a
	 * new instance, and the click handler and header title read it.
	 */
	public static CalendarAdapter adapter = null;
	public static RecipeFragment recipeFragment = null;
	
	private LinearLayout rootCalenderLinearLayout;

	private TextView currentMonth;
	// 翻到下个月
	private ImageView nextMonth;
	// 翻到上个月
	private ImageView prevMonth;
	
	/**
	 * Created in initCalendar and fed by the touch listener of every grid that addGridView builds,
	 * so flings on any grid reach MyGestureListener.
	 */
	private GestureDetector gestureDetector = null;
	/**
	 * Holds one grid at a time between month steps; a step adds the new grid, animates to it and
	 * removes the old one.
	 */
	private RecipeViewFlipper flipper = null;
	private MyGridView gridView = null;

	/**
	 * Unix seconds computed by dealSport from the last fetched record's date; isLoadingDatabase
	 * passes it as the start time of the next page.
	 */
	private long dayFlag;
	
	/**
	 * Months from the current month to the displayed one: enterNextMonth adds one and
	 * enterPrevMonth subtracts one, and jumCurrentMonth walks it back to zero.
	 */
	private int jumpMonth = 0;
	private int jumpYear = 0;

	/**
	 * Today's date, read once in the constructor and passed to every CalendarAdapter as its base
	 * date.
	 */
	private int m_Year = 0;
	private int m_Month = 0;
	private int m_Day = 0;

	private Task task;
	private MyListView lv_info;
	private RecipeAdapter mAdatper;

	private PrescriptDB prescriptDB;
	private HelthTaskDao healthDB;

	public static View nowDateView;
	public static View previousOnclickDateView;
	public static int[] nowDateViewPosition= new int[3];
	public static int[] previousOnclickDateViewPosition= new int[3];;
	/**
	 * Date of the last clicked cell as year-month-day without zero padding, so month 3 day 7 ends
	 * in -3-7; it is cleared on each click, whenever the current month is shown, and on destroy.
	 */
	public static String Container="";
	
		
	private TextView tView;
	private LinearLayout ll_NoPrescri;
	private RelativeLayout rl_show_arlet;

	/** 获取网络运动数据的参数 {用户ID， 获取运动记录的时间，数据的流向，每次获取数据条目数}*/
	private int gvFlag=0;
	private String mDirection_lift="left";
	/**
	 * Page size: sent as count, and getSportRquestTime allows another page only while the cached
	 * list size is a multiple of it.
	 */
	private int mSportCount=40;

	/**
	 * Cached records for the calendar and task list; queryDataBase replaces it offline, and after
	 * a fetch it is changed only in the runnable that dealSport posts to the main thread.
	 */
	private List<SportBean> mSportDate = new LinkedList<SportBean>();

	/**
	 * Refreshed from HomeUtil on view creation and on each pull refresh; dealSport stamps it onto
	 * every parsed record and task.
	 */
	private String mUserId="";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogHelper.v(TAG, "RecipeFragment" + "====>onCreate");
		// The activity is kept as the context for adapters, HUD messages and network checks; the
		// constructor cannot do this because no activity is attached yet.
		context = getActivity();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		LogHelper.v(TAG, "RecipeFragment" + "====>onCreateView");
		view=inflater.inflate(R.layout.fragment_recipe, container, false);
		prescriptDB = PrescriptDB.getInstenceDataBase(getActivity());
		// A new task DAO is made for each view, while the prescription database comes from its
		// shared getter.
		healthDB = new HelthTaskDao(getActivity());
		
		// Must run before initView and initCalendar, because it inflates viewChild, where both of
		// them look up their widgets.
		initPulltoRefreshView();
		IntentFilter succesedFilter = new IntentFilter("PullDown.Update.Action");
		// Any broadcast of this action starts a pull refresh; onDestroy unregisters the receiver.
		getActivity().registerReceiver(broadcastReceiver, succesedFilter);
		
		// The concatenation turns whatever getUserid returns into the string sent as the request's
		// userid.
		mUserId = ""+HomeUtil.getUserid(context);
		INSTANCE = getActivity();

		// initView must come first: initCalendar ends in addTextToTopTextView, which writes to
		// tView and mAdatper at the current month.
		initView();
		initCalendar();

		// 无网络时显示数据库内的数据，有网络时主动刷新
		if(!NetUtils.checkNetWorkStatu(getActivity())){
			queryDataBase();
			SimpleHUD.showInfoMessage(context, NET_STATE);
		}else{
			if(mPullScrollView.isActivated()){
				Log.e(TAG, "mPullScrollView isActivated");
			}
			mPullScrollView.doPullRefreshing(true, 0);
		}

		return view;
	}
		
	/**
	 * Steps back to the current month one month at a time, since each step builds its own grid and
	 * adapter. With jumpMonth at -2, two next steps run (-2 to -1 to 0); with 3, three previous
	 * steps run (3 to 2 to 1 to 0). initCalendar then rebuilds the flipper at offset zero.
	 */
	private void jumCurrentMonth() {		
		int jum = jumpMonth;
		if (jumpMonth < 0) {
			jum = 0 - jumpMonth;
		}
		// 翻回到当前月份
		for (int i = 0; i < jum; i++) {

			if (jumpMonth < 0) {
				enterNextMonth(gvFlag);
			} else {
				enterPrevMonth(gvFlag);
			}
			
		}
		initCalendar();
	}

	private PullToRefreshScrollView mPullScrollView;

	private View viewChild;

	/**
	 * Puts the calendar layout, inflated without a parent, into the refreshable ScrollView as its
	 * single child; a ScrollView accepts only one direct child, so this runs once per view
	 * creation.
	 */
	private void initPulltoRefreshView() {
		mPullScrollView=(PullToRefreshScrollView) view.findViewById(R.id.pullRefreshView);
		mPullScrollView.setPullRefreshEnabled(true);
		mPullScrollView.setOnRefreshListener(new PCOnRefreshListener());
		ScrollView mScrollView = mPullScrollView.getRefreshableView();  
        mScrollView.setVerticalScrollBarEnabled(false);// 设置是否有滚动条
        mScrollView.setVerticalFadingEdgeEnabled(false);// 设置是否有上下滚动的阴影
      
        mScrollView.scrollTo(0, 0);
		viewChild = LayoutInflater.from(getActivity()).inflate(R.layout.alert_calendar_layout, null);
        mScrollView.addView(viewChild);
	}
	
	/**
	 * Loads the user's records from the prescription table. An empty result shows the
	 * no-prescription panel; otherwise the last record's tasks fill the list, and the grid gets
	 * the current adapter with the records.
	 */
	private void queryDataBase() {
		mSportDate = prescriptDB.method(mUserId, "");
		if (mSportDate == null || mSportDate.size() == 0) {

			ll_NoPrescri.setVisibility(View.VISIBLE);
			rl_show_arlet.setVisibility(View.GONE);
		
		}  else {
			// 数据库有数据，显示数据库内的数据
			HealthTask[] isTasks =mSportDate.get(mSportDate.size()-1).getTasks();
			mAdatper.setData(isTasks);
			if(isTasks == null || isTasks.length==0){
				isShow(false);
			}else{
				isShow(true);
			}
			gridView.setAdapter(adapter);
			adapter.setData(mSportDate);
		}
	}

	private void initView() {
		
		tView = (TextView)viewChild.findViewById(R.id.tv_Time);
		lv_info = (MyListView) viewChild.findViewById(R.id.lv_info);
		lv_info.setFocusable(false);
		lv_info.setItemsCanFocus(false);

		mAdatper = new RecipeAdapter(context);
		lv_info.setAdapter(mAdatper);
		// The list sits inside a ScrollView, so it is given an explicit height from its rows as
		// they are at this point.
		setListViewHeightBasedOnChildren(lv_info);
		
		 ll_NoPrescri=(LinearLayout)viewChild.findViewById(R.id.ll_NoPrescri);
		 rl_show_arlet=(RelativeLayout)viewChild.findViewById(R.id.rl_show_arlet);
		 tv_net_exception=(TextView)viewChild.findViewById(R.id.tv_net_exception);
	}
	
	/**
	 * 重新计算listview高度
	 * @param nListView
	 */
	public void setListViewHeightBasedOnChildren(ListView nListView) {
		ListAdapter nListAdapter = nListView.getAdapter();
		if (nListAdapter == null) {
			return;
		}
		
		int totalHeight = 0;
		int len = nListAdapter.getCount();
		for (int i = 0; i < len; i++) {
			View nListItem = nListAdapter.getView(i, null, nListView);
			nListItem.measure(0, 0);
			totalHeight += nListItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = nListView.getLayoutParams();
		params.height = totalHeight
				+ (nListView.getDividerHeight() * (nListAdapter.getCount() - 1));

		nListView.setLayoutParams(params);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Page timing starts here and ends in onPause with the same page name.
		StatService.onPageStart(getActivity(), "处方");
		LogHelper.v(TAG, "-----onResume");
		// A pending update flag triggers one refresh and is then cleared, so it fires only once
		// per request.
		if(ConfigS.isNeedUpdateData){
			mPullScrollView.doPullRefreshing(true, 0);
			ConfigS.isNeedUpdateData = false;
		}
	    		 
			// A fresh calendar for the displayed month replaces the static adapter, though the grid
			// keeps whichever adapter it was given.
			adapter = new CalendarAdapter(context, jumpMonth, jumpYear, m_Year, m_Month,
					m_Day);
		
			adapter.setData(mSportDate);
			LogHelper.v(TAG, "-----onResume" + "  setCalendarAdapter");
		
	}

	@Override
	public void onPause() {
		LogHelper.v(TAG, "----------" + "onPause");
		super.onPause();
		StatService.onPageEnd(getActivity(), "处方");
	}

	@Override
	public void onStart() {
		LogHelper.v(TAG, "onStart()" + "----");
		
		super.onStart();
	}
	
	/**
	 * Current time in Unix seconds as a decimal string, the start time of a pull-refresh page.
	 */
	private String getSportStartTime(){
		return (System.currentTimeMillis()/1000)+"";
	}
	
	private Handler handler;
	private TextView tv_net_exception;
	/**
	 * Packs the request fields into a Hashtable under the key "request" inside task, which
	 * runnable reads on the new thread, so task is set before the thread starts.
	 */
	private void sendGetSportDateMessage(boolean isShowPrompt, String userid, String starttime, String postion, String count) {

		HashMap<String, Object> param = new HashMap<String, Object>();
		Hashtable<String, String> requestParam = new Hashtable<String, String>();

		requestParam.put("userid", userid);
		requestParam.put("starttime", starttime);
		requestParam.put("position", postion);
		requestParam.put("count", count);
		param.put("request", requestParam);
		task = new Task(78, param);
		new Thread(runnable).start();
		
	}

	/**
	 * The Handler is built here and bound to the constructing thread's looper, which is where its
	 * messages and posted runnables run.
	 */
	public RecipeFragment() {
		initHandler();
		m_Year = DateUtils.getYear();
		m_Month = DateUtils.getMonth();
		m_Day = DateUtils.getDay();
	}

	/**
	 * Rebuilds the flipper with one grid for today's month: the adapter gets zero offsets, so it
	 * matches jumpMonth only while that is zero, as jumCurrentMonth ensures first. Listeners and
	 * the gesture detector are also made again on each call.
	 */
	private void initCalendar() {

		rootCalenderLinearLayout = (LinearLayout) viewChild.findViewById(R.id.root_calendar_layout_id);
		
		currentMonth = (TextView) viewChild.findViewById(R.id.tv_currentDate);
		prevMonth = (ImageView) viewChild.findViewById(R.id.iv_prev_month);
		nextMonth = (ImageView) viewChild.findViewById(R.id.iv_next_month);
		
		setListener();

		gestureDetector = new GestureDetector(context, new MyGestureListener());
		flipper = (RecipeViewFlipper) viewChild.findViewById(R.id.flipper);
		flipper.setDisplayedChild(0);
		flipper.removeAllViews();

		adapter = new CalendarAdapter(context, 0, 0, m_Year, m_Month, m_Day);
		adapter.setData(mSportDate);

		Log.e(TAG, "又 new "+" CalendarAdapter");

		addGridView();

		gridView.setAdapter(adapter);
		
		adapter.notifyDataSetChanged();
		
		flipper.addView(gridView, 0);
		addTextToTopTextView(currentMonth, gvFlag);

	}

	/**
	 * Steps back from the current month, kept opposite in sign to jumpMonth; addTextToTopTextView
	 * treats zero as the current month.
	 */
	private int value=0;
	/**
	 * Set by each month step and cleared when the current month shows or a pull refresh finishes;
	 * while it is set, a paging result leaves the task list as it is.
	 */
	private boolean isRemove=false;
	
	/**
	 * 返回下一个月
	 * 
	 * @param gvFlag
	 */
	private void enterNextMonth(int gvFlag) {
		
		isPullToRefresh=false;
		isRemove=true;
		int i = gvFlag + 1;
		value--;
	
		addGridView();
		
		jumpMonth++;

		adapter = new CalendarAdapter(context, jumpMonth, jumpYear, m_Year,
				m_Month, m_Day);
		adapter.setData(mSportDate);

		gridView.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		addTextToTopTextView(currentMonth, i);
		flipper.addView(gridView, i);

		flipper.setInAnimation(AnimationUtils.loadAnimation(context,
				R.anim.push_left_in));
		flipper.setOutAnimation(AnimationUtils.loadAnimation(context,
				R.anim.push_left_out));
		flipper.showNext();
		flipper.removeViewAt(0);
	}
	
	/**
	 * Requests the next, older page only when the device is online, records exist and
	 * loadMoreSportDate finds room for another page; dayFlag from the last result is the start
	 * time.
	 */
	public void isLoadingDatabase(){
		if(!NetUtils.checkNetWorkStatu(getActivity()) 
				|| mSportDate == null || mSportDate.size()==0){
			return;
		}else{
			loadMoreSportDate(dayFlag);
		}
	}

	/**
	 * 返回上一个月
	 * 
	 * @param gvFlag
	 */
	private void enterPrevMonth(int gvFlag) {
		
		isPullToRefresh=false;
		isRemove=true;
		int i = gvFlag + 1;
		value++;
		addGridView();
	
		jumpMonth--;

		adapter = new CalendarAdapter(context, jumpMonth, jumpYear, m_Year,
				m_Month, m_Day);
		adapter.setData(mSportDate);

		gridView.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		addTextToTopTextView(currentMonth, i);

		flipper.addView(gridView, i);
		flipper.setInAnimation(AnimationUtils.loadAnimation(context,
				R.anim.push_right_in));
		flipper.setOutAnimation(AnimationUtils.loadAnimation(context,
				R.anim.push_right_out));
		flipper.showPrevious();
		flipper.removeViewAt(0);
	}

	private String mflagData;

	/**
	 * Titles the header from the adapter's shown year and month. When value is zero it also resets
	 * the click state, puts today's date above the list, and loads the tasks of the record whose
	 * trimmed date equals DateUtils.getSystemTimeFormat; if none matches, the list keeps its data.
	 */
	public void addTextToTopTextView(TextView view, int gvFlag) {

		isPullToRefresh=false;
		
		StringBuffer textDate = new StringBuffer();
		textDate.append(adapter.getShowYear()).append("年")
				.append(adapter.getShowMonth()).append("月");
		view.setText(textDate);
		view.setTextColor(Color.WHITE);

		LogHelper.v(TAG, "处方" + " 得到的Flag 值==== " + gvFlag);
		LogHelper.v(TAG, "********************" + "value" + value);
		//value代表当前显示月份相对本月的反向偏移
		//value ==0 时显示当前日期
		if(value ==0){
			tView.setText(DateUtils.getYear()+"年"+ DateUtils.getMonth()+"月"+DateUtils.getDay()+"日");
			isRemove=false;
			LogHelper.v(TAG, "********************" + gvFlag +"  当前日期！");
			isFlag=false;
			Container="";
			if(mSportDate.size()==0||mSportDate == null){
				Log.e(TAG, "mSportDate == null");
			}else{
				for(int i=0;i<mSportDate.size();i++){
					if( DateUtils.getSystemTimeFormat().equals(mSportDate.get(i).getDate().toString().trim())){
						HealthTask[] tasks = mSportDate.get(i).getTasks();
						if(tasks == null || tasks.length==0){
							isShow(false);
						}else{
							isShow(true);
						}
						mAdatper.setData(tasks);
						mAdatper.notifyDataSetChanged();
						break;
					}
				}
			}
			gridView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}
	}
		
	/**
	 * 添加GridView
	 */
	private void addGridView() {

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		
		int Height = rootCalenderLinearLayout.getMeasuredHeight();
		int Width = rootCalenderLinearLayout.getMeasuredWidth();
		int numberColumns = 7;
		gridView = new MyGridView(context);
		
		gridView.setNumColumns(numberColumns);
		gridView.setColumnWidth(Width/numberColumns);
		gridView.setHorizontalSpacing(0);
		gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		gridView.setVerticalScrollBarEnabled(false);
		
		if(Width==720&&Height==1280){
			gridView.setColumnWidth(40);
		}
		gridView.setGravity(Gravity.CENTER_VERTICAL);
		// 去除GridView点击背景
		
		gridView.setSelector(new ColorDrawable(0));
		gridView.setLayoutParams(params);
		
		// The gesture detector's result is returned, so a fling it handles is consumed by the
		// grid.
		gridView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {

					return gestureDetector.onTouchEvent(event);
				}
			});
		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				Container="";
				int scheduleDay = adapter.getDateByClickItem(position).getDay();
				int scheduleYear = adapter.getShowYear();
				int scheduleMonth = adapter.getShowMonth();
				// Cells before lastMonthPos belong to the previous month and cells at or after
				// nextMonthPos to the next, so the month is shifted by one. The shift is
				// carried into the year across December and January.
				if(position<CalendarAdapter.lastMonthPos){
					// For a leading cell shown in January, the month becomes 13, so mClickMonth is
					// 12 and the year drops by one.
					if(scheduleMonth==1){
						scheduleYear--;
						scheduleMonth=13;
					}
					mClickMonth=""+(scheduleMonth-1);
					Container = scheduleYear+"-"+mClickMonth+"-"+scheduleDay;
					onClickTime = scheduleYear+"-"+(scheduleMonth-1)+"-"+scheduleDay;
				}else if(position>=CalendarAdapter.nextMonthPos){
					// For a trailing cell shown in December, the month becomes 0, so one is added
					// to give 1 in the next year.
					if(scheduleMonth==12){
						scheduleYear++;
						scheduleMonth=0;
					}
					mClickMonth="";
					mClickMonth=""+(scheduleMonth+1);
					Container = scheduleYear+"-"+mClickMonth+"-"+scheduleDay;
					onClickTime = scheduleYear+"-"+(scheduleMonth+1)+"-"+scheduleDay;
				}else{
					mClickMonth="";
					mClickMonth =""+scheduleMonth;
					Container = scheduleYear+"-"+mClickMonth+"-"+scheduleDay;
					onClickTime = scheduleYear+"-"+(scheduleMonth)+"-"+scheduleDay;
				}
			
				String clickTime = onClickTime;
				String sytemTime = DateUtils.getSystemTime();
				// Only when DateUtils.isContainFutureDate returns true for the system time and
				// this date is the list updated; otherwise a no-more-data notice shows.
				boolean flag = DateUtils.isContainFutureDate(sytemTime, clickTime);
				if(flag){
					tView.setText(scheduleYear+"年"
							+mClickMonth+"月"+scheduleDay+"日");
					// Builds the date text that records are matched against, with month and day
					// passed through CommonUtils.FormatString and a midnight time appended.
					String dateString =scheduleYear+"-"
							+CommonUtils.FormatString(Integer.parseInt(mClickMonth))
							+"-"+CommonUtils.FormatString(scheduleDay)+" 00:00:00";
					// Each non-matching record before a match clears the list; a match sets that
					// day's tasks and stops. If nothing matches, the list ends empty, and an empty
					// mSportDate leaves it unchanged.
					for(int i=0;i<mSportDate.size();i++){
						String timeString =mSportDate.get(i).getDate().toString().trim();
						if(timeString.equals(dateString)){
							HealthTask[] tasks = mSportDate.get(i).getTasks();
							mAdatper.setData(tasks);
							isShow(tasks == null ? false : true);
							break;
						}else{
							HealthTask[] task=new HealthTask[0];
							mAdatper.setData(task);
							isShow(false);
						}
					}
					
					mAdatper.notifyDataSetChanged();
					adapter.notifyDataSetChanged();
					
				}else{
					
					LogHelper.v(TAG, "RecipeFragment" + " Position===" + position);
					SimpleHUD.showInfoMessage(context, "没有更多数据");
						
				}
			}
		});
	}

	/**
	 * Switches between the task panel and the no-prescription panel. Callers set the list data
	 * first, since both adapters are refreshed here.
	 */
	public void isShow(boolean flag){
		if(flag){
			ll_NoPrescri.setVisibility(View.GONE);
			rl_show_arlet.setVisibility(View.VISIBLE);
		}else{
			ll_NoPrescri.setVisibility(View.VISIBLE);
			rl_show_arlet.setVisibility(View.GONE);
		}
		mAdatper.notifyDataSetChanged();
		adapter.notifyDataSetChanged();
		
	}
	/**
	 * 设置监听器
	 */
	private void setListener() {
		
		prevMonth.setOnClickListener(this);
		nextMonth.setOnClickListener(this);

	}

	/**
	 * Treats any horizontal fling of more than one pixel as a page turn. Left goes forward unless
	 * the header already equals DateUtils.getYMDate, which stops paging past the current month;
	 * right goes back.
	 */
	private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2,
				float velocityX, float velocityY) {
			int gvFlag = 0;

			if (e1.getX() - e2.getX() > 1) {
				// 像左滑动
				LogHelper.v(TAG, "像左滑动");
				if (!DateUtils.getYMDate().equals(currentMonth.getText().toString().trim())) {
					enterNextMonth(gvFlag);
					isAlert=true;
				} else {
					SimpleHUD.showInfoMessage(getActivity(), "没有更多数据");
				}
				return true;
			} else if (e1.getX() - e2.getX() < -1) {
				LogHelper.v(TAG, "像右滑动");
				
				// A right swipe shows the loading HUD only if a request will be sent, the previous
				// swipe was not to the left and no pull refresh is running; the flag is then cleared.
				if(!isAlert){
					if(!isPullToRefresh && getSportRquestTime()!=null
							&& NetUtils.checkNetWorkStatu(getActivity())){
						SimpleHUD.showLoadingMessage(getActivity(), LOADING, true);	
					}					
				}	
				isAlert=false;
				// The older-page request is sent before the grid steps back; its result arrives
				// later through the handler.
				isLoadingDatabase();
				enterPrevMonth(gvFlag);
				return true;
			}
			return false;
		}

	}
	/**
	 * 左滑翻到下个月后为true，右滑时不显示加载提示
	 */
	boolean isAlert=false;

	@Override
	public void actionEnd(int position) {

	}

	@Override
	public void sportActionEnd(int position) {

	}

	private final String LOADING = "正在加载...";
	private final String NOMORE = "没有更多数据";
	/**
	 * The header arrows do the same as flings, except that the previous arrow never shows the
	 * loading HUD.
	 */
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		// 上一个月
		case R.id.iv_prev_month:
			
			isLoadingDatabase();
			enterPrevMonth(gvFlag);
			adapter.notifyDataSetChanged();
			
			break;
		// 下一个月
		case R.id.iv_next_month:

			// The same header comparison as the left fling stops forward paging at the current
			// month.
			if (!DateUtils.getYMDate().equals(currentMonth.getText().toString().trim())) {
				enterNextMonth(gvFlag);
			} else {
				SimpleHUD.showInfoMessage(context, NOMORE);
			}
		
			break;

		default:
			break;
		}
	}

	private String NET_STATE="网络不可用";
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			
			if(intent.getAction().equals("PullDown.Update.Action")){					
				mPullScrollView.doPullRefreshing(true, 0);	
			}
		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogHelper.v(TAG, "RecipeFragment" + "====>onDestroy");
		// Resets the public static click state so a later instance starts with no selected day.
		isFlag=false;
		Container="";
		handler.removeCallbacks(runnable);

		LogHelper.v(TAG, "TAG=----" +"Destroy 执行");

		if (broadcastReceiver != null) {
			getActivity().unregisterReceiver(broadcastReceiver);
		}
	}
	
	/**
	 * Same year-month-day form as Container, passed to DateUtils.isContainFutureDate as the
	 * clicked date.
	 */
	private String onClickTime; 	
	private String mClickMonth;
public static boolean isFlag=false;
	
	/**
	 * A pull down sets isPullToRefresh, so the result replaces the cached list and the handler
	 * returns the calendar to the current month. The first page starts at the current time.
	 * Offline, the refresh ends at once so the header does not keep spinning.
	 */
	private class PCOnRefreshListener implements
			PullToRefreshBase.OnRefreshListener<ScrollView> {

		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
			
			isPullToRefresh=true;
			
			if (NetUtils.checkNetWorkStatu(context)) {
				mUserId = ""+HomeUtil.getUserid(context);
				sendGetSportDateMessage(true, mUserId,
						getSportStartTime(), mDirection_lift, mSportCount
								+ "");
			} else {

				SimpleHUD.showInfoMessage(context, NET_STATE);
				mPullScrollView.onPullDownRefreshComplete();

			}

		}

		@Override
		public void onPullUpToRefresh(
				PullToRefreshBase<ScrollView> refreshView) {

		}

	}
	
	/**
	 * 加载更多的运动数据
	 * @param numDuration
	 * 
	 * @return
	 *         mSportDate.size()%count
	 *         =0时发起请求并返回true，否则返回false
	 */
	private boolean loadMoreSportDate(long numDuration) {
	
		String reqeustTime = getSportRquestTime();
		if (reqeustTime==null) {
			return false;
		}
	
		// Unlike a pull refresh, the start time is numDuration, the dayFlag of the previous
		// result, rather than the current time.
		sendGetSportDateMessage(true, mUserId, numDuration
				+"", mDirection_lift, mSportCount + "");
		
		return true;
	
	}
	
	/**
	 * Null means no further page: the list is empty, or its size is not a multiple of mSportCount.
	 * For example, 40 or 80 records allow another request, while 55 do not. Callers use the
	 * returned time only as a non-null check.
	 */
	private String getSportRquestTime() {
				
		if (mSportDate == null || mSportDate.size() == 0
				|| mSportDate.size() % mSportCount != 0) {
			return null;
		}
		return getSportStartTime();
	}

	/**
	 * Set only by the pull listener and cleared by month steps and title updates; dealSport's
	 * posted runnable and the 205 case read it to choose between replacing and appending.
	 */
	private boolean isPullToRefresh=false;
	
	/**
	 * Runs on the worker thread. A null or empty result, or an empty array, sends 206; a JSON
	 * error propagates to runnable, which sends 100. Each element becomes a SportBean whose tasks
	 * carry the user and the record's date.
	 */
	private void dealSport(Object reuslt,Message msg) throws JSONException {
		
		if(reuslt==null || "".equals(reuslt)){
			msg.arg1=206;
			handler.sendMessage(msg);
			return;
		} 
		String backResult=(String) reuslt;
		
		LogHelper.v(TAG, "处方 Json数据=====" + backResult);
		JSONArray outerJA = new JSONArray(backResult);	
		int jsonArryLength = outerJA.length();
		if (jsonArryLength <= 0){
			msg.arg1=206;
			handler.sendMessage(msg);
			return;
		}
		
		final List<SportBean> fetched = new LinkedList<SportBean>();
		for (int i = 0; i < jsonArryLength; i++) {
				
			SportBean sBean = new SportBean();
			sBean.setUserid(mUserId);
			JSONObject jObj = outerJA.getJSONObject(i);
			sBean.setWalkingtime(jObj.optString("walkingtime"));
			sBean.setWalkingrecipesid(jObj.optString("walkingrecipesid"));
			String date = jObj.optString("date");
			sBean.setDate(date);
			
			if (jObj.has("healthtask")) {
			
				JSONArray innerArr = jObj.getJSONArray("healthtask");
				int count = innerArr.length();
			
				HealthTask[] tasks = new HealthTask[count];
				StringBuffer tasksState = new StringBuffer();
				StringBuffer tempState = new StringBuffer();
				for (int j = 0; j < count; j++) {
					JSONObject innerObj = innerArr.getJSONObject(j);
					HealthTask task = new HealthTask();
					
					task.setUserid(mUserId);
					task.setDate(date);
					task.setTime(innerObj.optString("time"));
					task.setStandard(innerObj.optString("standard"));
					task.setDuration(innerObj.optString("duration"));
					task.setTaskstate(innerObj.optString("taskstate"));
					tasksState.append(innerObj.optString("taskstate"));
					tempState.append("1");
					tasks[j] = task;
				}
				// 所有任务状态都为"1"时标记为已完成
				if(tasksState.toString().equals(tempState.toString())){
					LogHelper.v(TAG, "TAG===="+ tasksState.toString());
					sBean.setIsfinished("1");
				}
				sBean.setTasks(tasks);			
			}
	
			// Records are keyed by user and date: a known date updates the record and, when it has
			// tasks, its task rows; a new date inserts both.
			if (prescriptDB.findDate(mUserId, sBean.getDate())) {
				prescriptDB.update(sBean);
				if (sBean.getTasks() != null && sBean.getTasks().length > 0){
					healthDB.update2(sBean.getTasks());
				}
			} else {
				prescriptDB.insert(sBean);
				if(sBean.getTasks()!= null){
					if(healthDB.insert(sBean.getTasks())){
						LogC.i(TAG, "插入成功·····"+i);
					}else{
						LogC.i(TAG, "插入失败·····"+i);
					}
				}				
			}		
			
			fetched.add(sBean);
			
		}
		// The list is changed on the main thread, where the calendar reads it, before the 205
		// message below. A pull refresh replaces the cached list, while paging appends, so later
		// pages extend the same list that getSportRquestTime counts.
		handler.post(new Runnable() {
			@Override
			public void run() {
				if(isPullToRefresh){
					mSportDate.clear();
				}
				mSportDate.addAll(fetched);
			}
		});
			
			// fetched is non-empty here because the array had at least one element. dayFlag
			// becomes midnight, in local time, of the date DateUtils.getSpecifiedDayBefore derives
			// from the last record's date, in Unix seconds; if parsing fails, dayFlag keeps its
			// old value.
			String currenTime = fetched.get(fetched.size() - 1).getDate();
			LogHelper.v(TAG, "currenTime = " + currenTime);
			mflagData= DateUtils.getSpecifiedDayBefore(currenTime);
			String mflagDate1=mflagData+" 00:00:00";
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				Date date = sdf.parse(mflagDate1);
				dayFlag = date.getTime()/1000;
				
			} catch (ParseException e) {
				e.printStackTrace();
			}
			msg.arg1=205;
			
			handler.sendMessage(msg);
	}
	
	@SuppressLint("HandlerLeak")
	private void initHandler(){
		handler=new Handler(){
			
			@Override
			public void handleMessage(Message msg) {
				
				LogHelper.i(TAG, "Handler 接收消息成功！" + msg.arg1);
				switch (msg.arg1) {
				case 100:
					
					SimpleHUD.dismiss();
					mPullScrollView.onPullDownRefreshComplete();
					
					LogHelper.i(TAG, "Json解析失败" + msg.arg1);			
					jumCurrentMonth();
					isShow(false);
				
					break;
				case 205:
					
					if(mPullScrollView.isActivated()){
						Log.e(TAG, "刷新结束");
					}else{
						Log.e(TAG, "View 为空");
					}
					mPullScrollView.onPullDownRefreshComplete();
					SimpleHUD.dismiss();
					// mSportDate is non-empty here, because dealSport sends 205 only after posting
					// the addAll of a non-empty list, and that post runs first on this queue.
					HealthTask[] tasks = mSportDate.get(0).getTasks();
					
					LogHelper.i(TAG, "mSportDate.size"+mSportDate.size());
					if(isPullToRefresh){
						isRemove=false;
						// This returns to the current month, where addTextToTopTextView loads
						// today's tasks; the panel choice below still follows the first record's
						// tasks.
						jumCurrentMonth();
					}else{						
						LogHelper.i(TAG, "Handler 接收消息, 更新UI界面");
						gridView.setAdapter(adapter);
						adapter.notifyDataSetChanged();
						if(isRemove){
							break;
						}else{
							mAdatper.setData(tasks);
						}	
					}
					
					if(tasks == null || tasks.length==0){
						isShow(false);
					}else{
						isShow(true);
					}
							
					break;
				case 206:
					
					mPullScrollView.onPullDownRefreshComplete();
					SimpleHUD.dismiss();
					ll_NoPrescri.setVisibility(View.VISIBLE);
					rl_show_arlet.setVisibility(View.GONE);	
					jumCurrentMonth();
					isShow(false);
					break;
					
				default:
					break;
				}
			}			
		};
	}
	
	@SuppressLint("HandlerLeak")
	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			
			String resultSport = null;		
			Message msg = new Message();
			
			if(HttpApi.isNetworkAvailable(LorreroApplication.getAppContext())){
				
				resultSport = LorreroApi.sendGetSportDate(getActivity(), (Hashtable<String, String>) task.getTaskParams().get("request"));
				Log.e(TAG, "resultSport=="+resultSport);
				if(resultSport != null && !"".equals(resultSport) && !resultSport.endsWith("-1")){
					msg.obj=resultSport;
				}
				
				try {
					dealSport(resultSport,msg);
				} catch (JSONException e1) {
					msg.arg1=100;
					handler.sendMessage(msg);
					e1.printStackTrace();
				}
			}
		
		}
	};
	
}
