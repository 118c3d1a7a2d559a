/*
 * Shows a user's blood-pressure history for one of three record types (base, morning, night) in a
 * scrolling chart, with the selected reading's high, low and pulse values animated in text fields.
 * Records come from the server through an HttpApi task whose reply reaches dealResult and is
 * parsed by dealBlood, which also saves each record to the local BloodDB; when offline,
 * checkIsNetWorkConnection and loadMoreBloodDate read the same lists from that database instead.
 * For each type the fragment keeps parallel lists of records, x-axis labels, high/low point values
 * and pulse chart values, plus a selected index (the "center") and the last chart position
 * reported back. bloodType picks which set every getter returns, and the downloading flag keeps a
 * single request in flight at a time.
 */
package com.lorrero.dascom.home.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootFragment;
import com.lorrero.dascom.db.BloodDB;
import com.lorrero.dascom.entity.BloodPressure;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.home.customview.BloodView;
import com.lorrero.dascom.module_health.view.RiseNumberTextView;
import com.lorrero.dascom.home.util.DateUtils;
import com.lorrero.dascom.home.util.LogC;
import com.lorrero.dascom.home.util.NetUtils;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.util.MyHandler;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The raw LinkedList arrays below need the rawtypes/unchecked suppression; the chart's end
 * callback (actionEnd) and the handler callback (dealResult) are the two entry points that change
 * what is displayed.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
@SuppressLint("HandlerLeak")
public class BloodFragment extends RootFragment implements View.OnClickListener,BloodView.IActionEndListener,
MyHandler.DealResult {

	public static final String TAG = "BloodFragment";
	// Record-type codes; the same string is sent as the request's "mark" field, passed to BloodDB
	// queries and stored on each parsed record.
	public static final String BASE_TYPE = "0";
	public static final String MORNING_TYPE = "1";
	public static final String NIGHT_TYPE = "2";
	public static int REFURBISH_DEFAULT = 0;

	private static final String LOADING = "正在加载...";
	private static final String NO_MORE = "没有更多数据";
	// 是否中断请求
	private boolean isInterrupt;
	// Records per type, kept so that index i matches index i of that type's x-axis, point and
	// pulse lists.
	private List<BloodPressure> mBloodBaseDate;
	private List<BloodPressure> mBloodMorningDate;
	private List<BloodPressure> mBloodNightDate;
	// While false, actionEnd shows the no-more-data message on reaching the last record;
	// pull-to-refresh and bloodTypeMethod set it to true.
	public static boolean isPopDialog=false;
	private List<String[]> mXAxisBaseValus;
	private List<String[]> mXAxisBaseMorningDate;
	private List<String[]> mXAxisBaseNightDate;
	// Two lists per type: [0] holds high-pressure values and [1] holds low-pressure values.
	private List<Integer>[] mBasePointValus;
	private List<Integer>[] mMoringPointValus;
	private List<Integer>[] mNrightPointValus;
	// One list per type, holding pulse values already mapped by setPulseY for the chart.
	private List<Integer>[] mBasePulse;
	private List<Integer>[] mMorningPulse;
	private List<Integer>[] mNightPulse;
	private ArrayList<String> groups;
	/** 血压视图 page */
	private BloodView mBloodHView; 
	
	
	private static int REFURBISH_BLOOD_FLAG = REFURBISH_DEFAULT;
	// Computed once at class load from the mutable REFURBISH_DEFAULT, so it is 2 while that value
	// is 0.
	public static final int REFURBISH_BLOOD = REFURBISH_DEFAULT + 2;
	
	// Shared instance handed out by getInstance.
	public static BloodFragment bloodFragment = null;

	// Selected record index per type; getBloodCenter and the changeBloodCenter overloads read and
	// write whichever one matches bloodType.
	private int mBloodBaseCenter = 0;
	private int mBloodMoringCenter = 0;
	private int mBloodNightCenter = 0;

	// 血压当前显示时间
	private TextView tv_time;
	private TextView tv_normal_blood;
	private TextView tv_rate;
	// 高压数据
	private RiseNumberTextView tv_high_press;
	private RiseNumberTextView tv_low_press;
	private RiseNumberTextView tv_pulse_data;
	// 下拉刷新部件
	private PullToRefreshScrollView mPullScrollView;
	private ScrollView mScrollView;
	private View viewChild;
	// 数据库
	private BloodDB db;
	private String currentTime;
	private View view;
	// 血压Layout 是否有数据
	private RelativeLayout rl_blood_data;
	private RelativeLayout rl_null_blood_data;
	private boolean isLoading = false;
	private String mUserId;
	// Current record type; every getter (getBloodDate, getPonters, getPulseValues, getXAnixs,
	// getBloodCenter) chooses its list by this value.
	private String bloodType = BASE_TYPE;
	/** 请求方向 */
	private String mDirection_lift = "left";
	private MyHandler mHandler;
	private ProgressDialog mDialog;
	//刷新的标识
	public static boolean isLoadMoreDialog=false;
	/** 180度分六段，每段代表一个区间 */
	private int[] mAres = { 30, 60, 22, 22, 22, 24 };
	// Number of records asked for per request, sent as "count".
	private int mBloodCount = 16;
	// Created in onCreateView; getBloodStartTime parses record times with it.
	private SimpleDateFormat mDateFormat = null;
	/**保持原来的点的位置*/
	private int posOfBaseList,posOfMorningList,posOfnightList;
	/**网络不可用提示*/
	private String NET_STATE = "网络不可用";
	/**血压结束通知行为  */
	public final String UPLOAD_ACTION = "action.upload.blood.succeed";
	/**是否是下拉刷新*/
	private boolean isPulltoRefresh = false;
	/**是否加载更多数据*/
	private boolean loadMore = false;
	/**是否正在请求数据*/
	private boolean downloading = false;
	/**当前请求的血压种类*/
	private String mRequestType = BASE_TYPE;
	

	/**
	 * 初始化血压fragment
	 * 
	 * @return BloodFragment
	 */
	public static synchronized BloodFragment getInstance() {
		
		// Created lazily; the method is synchronized so concurrent first calls get the same
		// instance.
		if (bloodFragment == null) {
			bloodFragment = new BloodFragment();
		}
		return bloodFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Order matters: the view must be inflated before initPulltoRefreshView looks up widgets
		// in it, initview needs viewChild from that step, and checkIsNetWorkConnection runs last
		// because it uses db, mUserId, mHandler, the list arrays and mBloodHView.
		db = BloodDB.getInstenceDataBase(getActivity());
		view = inflater.inflate(R.layout.fragment_blood, container, false);
		noneDataShowTime();
		initPulltoRefreshView();
		mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		mDialog = new ProgressDialog(getActivity());
		mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mDialog.setIndeterminate(false);
		mDialog.setCancelable(false);
		mUserId = LoginUser.getInstance(getActivity()).getUserid() + "";
		mHandler = new MyHandler(getActivity(), this);
		initList();
		// initList only creates the arrays, whose slots start as null, so each slot is filled here
		// before any getter's lists are used.
		mBasePointValus[0] = new LinkedList<Integer>();
		mBasePointValus[1] = new LinkedList<Integer>();
		mMoringPointValus[0] = new LinkedList<Integer>();
		mMoringPointValus[1] = new LinkedList<Integer>();
		mNrightPointValus[0] = new LinkedList<Integer>();
		mNrightPointValus[1] = new LinkedList<Integer>();
		mBasePulse[0] = new LinkedList<Integer>();
		mMorningPulse[0] = new LinkedList<Integer>();
		mNightPulse[0] = new LinkedList<Integer>();
		initview();
		checkIsNetWorkConnection(bloodType);
		return view;
	}

	private void initList() {
		mBloodBaseDate = new LinkedList<BloodPressure>();
		mBloodMorningDate = new LinkedList<BloodPressure>();
		mBloodNightDate = new LinkedList<BloodPressure>();
		mXAxisBaseValus = new LinkedList<String[]>();
		mXAxisBaseMorningDate = new LinkedList<String[]>();
		mXAxisBaseNightDate = new LinkedList<String[]>();
		// Java cannot create arrays of a generic type, so raw LinkedList arrays are made and
		// assigned unchecked.
		mBasePointValus = new LinkedList[2];
		mMoringPointValus = new LinkedList[2];
		mNrightPointValus = new LinkedList[2];
		mBasePulse = new LinkedList[1];
		mMorningPulse = new LinkedList[1];
		mNightPulse = new LinkedList[1];
	}

	/**
	 * 没有数据显示当前时间
	 */
	private void noneDataShowTime() {
		// Computed once per view creation and shown whenever a type has no records.
		currentTime = DateUtils.getFormatAfterDate(DateUtils.getHyphenDate());
	}

	/**
	 * 初始化下拉刷新
	 */
	private void initPulltoRefreshView() {
		mPullScrollView = (PullToRefreshScrollView) view.findViewById(R.id.pullRefreshView);
		mPullScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
					@Override
					public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
						// A pull while a request is running just ends the refresh animation; no
						// second request is queued.
						if (downloading) {
							mPullScrollView.onPullDownRefreshComplete();
							return;
						}
						// Makes dealBlood build fresh lists from the reply and swap them in
						// instead of prepending to the current ones.
						isPulltoRefresh=true;
						/** 下拉刷新时不提示没有更多数据 */
						isPopDialog = true;
						/** 设置更多数据可加载 */
						BloodView.isMove = false;
						if (NetUtils.checkNetWorkStatu(getActivity())) {
							// With loadMore false the request sends future=1.
							loadMore = false;//回到刷新时首先是false
							LogC.e("itcast", loadMore+"");
							sendGetBloodDateMessage(
									true,
									mUserId,
									getBloodPulltoRefreshStartTime(),
									mDirection_lift,
									bloodType,
									mBloodCount+"");
						} else {
							// Offline, a pull does not read the database; it only ends the
							// animation and shows the network message.
							mPullScrollView.onPullDownRefreshComplete();
							isPulltoRefresh=false;
							SimpleHUD.showInfoMessage(getActivity(),NET_STATE);
						}
					}

					@Override
					public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
					}
				});
		mScrollView = mPullScrollView.getRefreshableView();
		mScrollView.setVerticalScrollBarEnabled(false);
		mScrollView.setVerticalFadingEdgeEnabled(false);
		mScrollView.setHorizontalFadingEdgeEnabled(false);
		viewChild = LayoutInflater.from(getActivity()).inflate(R.layout.bool_layout_child, null);
		mScrollView.addView(viewChild);
	}

	// 初始化内容
	private void initview() {
		isInterrupt = false;
		mBloodHView = (BloodView) viewChild.findViewById(R.id.rl_show);
		mBloodHView.setOnEndListener(this);
		tv_time = (TextView) viewChild.findViewById(R.id.tv_time);
		tv_high_press = (RiseNumberTextView) viewChild.findViewById(R.id.tv_high_press);
		tv_low_press = (RiseNumberTextView) viewChild.findViewById(R.id.tv_low_press);
		tv_normal_blood = (TextView) viewChild.findViewById(R.id.tv_normal_blood);
		tv_pulse_data = (RiseNumberTextView) viewChild.findViewById(R.id.tv_pulse_data);
		tv_rate = (TextView) viewChild.findViewById(R.id.tv_rate);
		rl_blood_data = (RelativeLayout) viewChild.findViewById(R.id.rl_blood_data);
		rl_null_blood_data = (RelativeLayout) viewChild.findViewById(R.id.rl_null_blood_data);

	}
	
	/**
	 * 首先判断网络，如果有网络从取网络数据，没有网络从本地取数据
	 * @param type 血压种类 (0 基本血压，1晨起血压，2晚间血压)
	 */
	private void checkIsNetWorkConnection(String type) {
		// Offline path: points, pulses, axis labels and records come from the database for the
		// type; the chart is filled only when point and pulse lists are non-empty and records are
		// non-null, otherwise actionEnd(0) runs, which on an empty list shows the empty state.
		if(!NetUtils.checkNetWorkStatu(getActivity())){
			List<Integer>[] tmepPointValus = db.getBloodValue(mUserId,type);
			List<Integer>[] tmepPulseValues = db.getPressureVale(mUserId,type);
			List<String[]> xValue = db.getXValues(mUserId, type);
			List<BloodPressure> contentInfo = db.getContentInfos(mUserId,type,"");
			if(tmepPointValus[0].size()>0&&tmepPulseValues[0].size()>0&&contentInfo!=null){
				if(type.equals(BASE_TYPE)){
						mBasePointValus = tmepPointValus;
						mBasePulse = tmepPulseValues;
						mBloodBaseDate = contentInfo;
						mXAxisBaseValus = xValue;
						// The last two arguments are the newest record's index and that index plus
						// the saved chart position (0 when the list is empty); e.g. 5 records with
						// posOfBaseList 0 give 4 and 4.
						mBloodHView.setPointes(tmepPointValus, tmepPulseValues, mBloodHView.getPointColors(), xValue,mBloodBaseDate.size()-1,(mBloodBaseDate.size()-1)<0?0:((mBloodBaseDate.size()-1)+posOfBaseList));
				}else if(type.equals(MORNING_TYPE)){
						mMoringPointValus = tmepPointValus;
						mMorningPulse = tmepPulseValues;
						mBloodMorningDate = contentInfo;
						mXAxisBaseMorningDate = xValue;
						mBloodHView.setPointes(tmepPointValus, tmepPulseValues, mBloodHView.getPointColors(), xValue,mBloodMorningDate.size()-1,(mBloodMorningDate.size()-1)<0?0:((mBloodMorningDate.size()-1)+posOfMorningList));
				}else if(type.equals(NIGHT_TYPE)){
						mNrightPointValus = tmepPointValus;
						mNightPulse = tmepPulseValues;
						mBloodNightDate = contentInfo;
						mXAxisBaseNightDate = xValue;
						mBloodHView.setPointes(tmepPointValus, tmepPulseValues, mBloodHView.getPointColors(),xValue,mBloodNightDate.size()-1,(mBloodNightDate.size()-1)<0?0:((mBloodNightDate.size()-1)+posOfnightList));
				}
			}else{
				actionEnd(0);
			}
		}else{
			// Online path: a request is sent only while the type's record list is empty; otherwise
			// the cached lists are re-plotted with the stored center, so switching back to a type
			// does not refetch.
			if (type.equals(BASE_TYPE)) {
				if (mBloodBaseDate.size() == 0) {
					sendGetBloodDateMessage(
							true,
							mUserId,
							getBloodPulltoRefreshStartTime(),
							mDirection_lift,
							bloodType,
							mBloodCount+"");
				} else {
					mBloodHView.setPointes(getPonters(), getPulseValues(),
							mBloodHView.getPointColors(), getXAnixs(),
							getBloodCenter(),(mBloodBaseDate.size()-1)+posOfBaseList);
				}
			} else if (type.equals(MORNING_TYPE)) {
				if (mBloodMorningDate.size() == 0) {
					sendGetBloodDateMessage(
							true,
							mUserId,
							getBloodPulltoRefreshStartTime(),
							mDirection_lift,
							bloodType,
							mBloodCount+"");
				} else {
					mBloodHView.setPointes(getPonters(), getPulseValues(),
							mBloodHView.getPointColors(), getXAnixs(),
							getBloodCenter(),(mBloodMorningDate.size()-1)+posOfMorningList);
				}
			} else if (type.equals(NIGHT_TYPE)) {
				if (mBloodNightDate.size() == 0) {
					LogC.i("-------", "******1");
					sendGetBloodDateMessage(
							true,
							mUserId,
							getBloodPulltoRefreshStartTime(),
							mDirection_lift,
							bloodType,
							mBloodCount+"");
				} else {
					LogC.i("-------", "******2");
					mBloodHView.setPointes(getPonters(), getPulseValues(),
							mBloodHView.getPointColors(), getXAnixs(),
							getBloodCenter(),(mBloodNightDate.size()-1)+posOfnightList);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Both the title and the right button step the selection one record forward.
		case R.id.tv_title:
		case R.id.health_blood_right:
			toBloodNext(1);
			break;
		default:
			break;
		}
	}

	/**
	 * 返回X轴的信息
	 */
	private List<String[]> getXAnixs() {
		// Any value other than BASE_TYPE or MORNING_TYPE falls through to the night lists; the
		// other per-type getters follow the same rule.
		return bloodType.equals(BASE_TYPE) ? mXAxisBaseValus
				: (bloodType.equals(MORNING_TYPE) ? mXAxisBaseMorningDate
						: mXAxisBaseNightDate);
	}
	
	
	/**
	 * 如果集合里面有数据就返回集合第0条的时间的前一天传给服务器
	 * @return 请求开始时间(秒)，解析失败返回null
	 */
	private String getBloodStartTime(List<BloodPressure> bloodDate) {
		// Takes the first (index 0) record's time, parsed as "yyyy-MM-dd HH:mm:ss" into T
		// milliseconds, and returns T/1000 − 86400 seconds as a string; an empty or null list
		// gives the current time in seconds, and a parse failure gives null.
		try {
			String reuslt;
			String preTime;
			if (bloodDate != null && bloodDate.size() > 0) {
				preTime = bloodDate.get(0).getRecordtime();
				Date timeDate = mDateFormat.parse(preTime);
				reuslt = ((timeDate.getTime() / 1000) - 1 * 24 * 60 * 60) + "";
				LogC.d("itcast", bloodDate.get(0).toString());
			} else {
				reuslt = (System.currentTimeMillis() / 1000) + "";
			}
			return reuslt;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 血压刷新开始时间
	 * @return
	 */
	private String getBloodPulltoRefreshStartTime(){
		// Pull-to-refresh and first loads always start from the current time in seconds.
		return (System.currentTimeMillis()/1000)+"";
	}
	

	/**
	 * 切换血压详情
	 * @param direction
	 *            切换方向
	 */
	private void toBloodNext(int direction) {
		// Does nothing when the current type has no records; otherwise moves the clamped center,
		// updates only the time label and asks the chart to centre that index.
		List<BloodPressure> bloodDate = getBloodDate();
		if (bloodDate.size() == 0) {
			return;
		}
		int center = changeBloodCenter(direction, bloodDate);
		tv_time.setText(DateUtils.getFormatAfterDate(
				bloodDate.get(center).getRecordtime()));
		mBloodHView.setSelectedInCenter(center);
	}

	/**
	 * 切换血压断点位置，并判断血压断点位置
	 */
	private int changeBloodCenter(int direction, List<BloodPressure> bloodDate) {
		// A negative direction steps back one index and any other value steps forward; checkCenter
		// clamps the result, so with 3 records and center 2 a forward step stays at 2.
		int center;
		if (bloodType.equals(BASE_TYPE)) {
			if (direction < 0) {
				mBloodBaseCenter = checkCenter(bloodDate, mBloodBaseCenter - 1);
			} else {
				mBloodBaseCenter = checkCenter(bloodDate, mBloodBaseCenter + 1);
			}
			center = mBloodBaseCenter;
		} else if (bloodType.equals(MORNING_TYPE)) {
			if (direction < 0) {
				mBloodMoringCenter = checkCenter(bloodDate,
						mBloodMoringCenter - 1);
			} else {
				mBloodMoringCenter = checkCenter(bloodDate,
						mBloodMoringCenter + 1);
			}
			center = mBloodMoringCenter;
		} else {
			if (direction < 0) {
				mBloodNightCenter = checkCenter(bloodDate,
						mBloodNightCenter - 1);
			} else {
				mBloodNightCenter = checkCenter(bloodDate,
						mBloodNightCenter + 1);
			}
			center = mBloodNightCenter;
		}
		return center;
	}

	/**
	 * 发送获取历史血压数据的网络请求
	 * 
	 * @param isShowPrompt 打开详情加载提示
	 * @param userid 用户Id
	 * @param starttime 开始时间戳
	 * @param postion 请求方向
	 * @param mark 血压种类
	 * @param count 集合条数
	 */
	private void sendGetBloodDateMessage(boolean isShowPrompt, String userid,
			String starttime, String postion, String mark, String count) {
		// A call made while a request is running returns without sending; dealResult clears
		// downloading and isLoading when the reply arrives.
		if (downloading) {
			return;
		}
		downloading = true;
		mRequestType = mark;
		isLoading = true;
		HashMap<String, Object> param = new HashMap<String, Object>();
		Hashtable<String, String> requestParam = new Hashtable<String, String>();
		requestParam.put("userid", userid);
		requestParam.put("starttime", starttime);
		requestParam.put("position", postion);
		requestParam.put("count", count);
		requestParam.put("mark", mark);
		// future is 0 for load-more requests and 1 for first loads and pull-to-refresh.
		if(loadMore){
			requestParam.put("future", 0+"");
		}else{
			requestParam.put("future", 1+"");
		}
		param.put("request", requestParam);
		// Task id 54 is the msg.what that dealResult handles; the reply comes back through
		// mHandler, which was built with this fragment as its result receiver.
		Task task = new Task(54, param);
		new HttpApi(getActivity(), mHandler, task).start();
	}
	
	/**
	 * 当没有数据的时候设置默认空值
	 */
	public void setNoneValue(){
		// Same empty state as the no-data branch of actionEnd.
		tv_time.setText(currentTime);
		tv_high_press.setText("0");
		tv_low_press.setText("0");
		tv_normal_blood.setText("暂无数据");
		tv_pulse_data.setText("脉搏     " + 0);
		rl_blood_data.setVisibility(View.GONE);
		rl_null_blood_data.setVisibility(View.VISIBLE);
	}

	// Saves the reported position for the current type, clamps it with checkCenter and shows that
	// record; -1 (no records) switches to the empty layout and returns. Pressure and pulse strings
	// go through Integer.parseInt, so they must be integers.
	@Override
	public void actionEnd(int position) {
		LogC.i("TAG", position + "");
		if (bloodType.equals(BASE_TYPE)) {
			posOfBaseList = position;
		} else if (bloodType.equals(MORNING_TYPE)) {
			posOfMorningList = position;
		} else if (bloodType.equals(NIGHT_TYPE)) {
			posOfnightList = position;
		}
		List<BloodPressure> datas = getBloodDate();
		int checkCenter = checkCenter(datas, position);
		//没有任何数据
		if(checkCenter==-1){
			tv_time.setText(currentTime);
			tv_high_press.setText("0");
			tv_low_press.setText("0");
			tv_normal_blood.setText("暂无数据");
			tv_pulse_data.setText("脉搏     " + 0);
			rl_blood_data.setVisibility(View.GONE);
			rl_null_blood_data.setVisibility(View.VISIBLE);
			return;
		}else{
			rl_blood_data.setVisibility(View.VISIBLE);
			rl_null_blood_data.setVisibility(View.GONE);
		}
		changeBloodCenter(checkCenter);
		BloodPressure cur_blood = datas.get(checkCenter);
		tv_time.setText(DateUtils.getFormatAfterDate(cur_blood.getRecordtime()));
		tv_high_press.setText(cur_blood.getHighblood());
		tv_high_press.withNumber(Integer.parseInt(cur_blood.getHighblood()));
		tv_high_press.setDuration(1000);
		tv_high_press.start();
		tv_low_press.setText(cur_blood.getLowblood());
		tv_low_press.withNumber(Integer.parseInt(cur_blood.getLowblood()));
		tv_low_press.setDuration(1000);
		tv_low_press.start();
		tv_normal_blood.setText(cur_blood.getBloodresultcontent());
		tv_pulse_data.setText(cur_blood.getPulserate());
		tv_pulse_data.withNumber(Integer.parseInt(cur_blood.getPulserate()));
		tv_pulse_data.setDuration(1000);
		tv_pulse_data.start();
		tv_rate.setText(cur_blood.getPulseresultcontent());
		// The newest index shows no-more-data unless isPopDialog is set; index 0 first tries
		// loadMoreBloodDate and shows the message only if it returns false. With a single record,
		// index 0 is also the last index, so the first branch is taken and no load-more is tried.
		if (checkCenter == datas.size()-1 && !isPopDialog) {
			SimpleHUD.showInfoMessage(getActivity(), NO_MORE);
		} else if (checkCenter == 0 && !loadMoreBloodDate()) {
			SimpleHUD.showInfoMessage(getActivity(), NO_MORE);
		}
	}

	/**
	 * 加载更多血压历史值
	 * @return 是否加载更多数据
	 */
	private boolean loadMoreBloodDate() {
		// Sets loadMore (future=0 on the next request) and clears isPulltoRefresh so that
		// dealBlood prepends to the current lists; returns false when no start time can be derived
		// or offline storage has nothing to add.
		LogC.d("itcast", "是否执行加载更多!");
		loadMore = true;
		String startTime = null;
		isPulltoRefresh = false;
		// The literals "0", "1" and "2" are the same values as BASE_TYPE, MORNING_TYPE and
		// NIGHT_TYPE.
		if("0".equals(bloodType)){
			startTime = getBloodRquestTime(mBloodBaseDate);
		}else if("1".equals(bloodType)){
			startTime = getBloodRquestTime(mBloodMorningDate);
		}else if("2".equals(bloodType)){
			startTime = getBloodRquestTime(mBloodNightDate);
		}
		if (startTime == null) {
			return false;
		}
		// When offline, older records come from the local database and are prepended, with their
		// points, pulses and axis labels, as dealBlood does with online results.
		if (!NetUtils.checkNetWorkStatu(getActivity())) {
			List<BloodPressure> older = db.getContentInfosFilterByTime(mUserId,bloodType,startTime);
			if (older == null || older.isEmpty()) {
				return false;
			}
			if("0".equals(bloodType)){
				mBloodBaseDate.addAll(0, older);
			}else if("1".equals(bloodType)){
				mBloodMorningDate.addAll(0, older);
			}else if("2".equals(bloodType)){
				mBloodNightDate.addAll(0, older);
			}
			List<Integer>[] points = getPonters();
			List<Integer>[] pulses = getPulseValues();
			List<String[]> xValues = getXAnixs();
			// Walking the database list from its end while inserting at 0 keeps its order in front
			// of the existing entries: [A, B] is added as B then A, so the lists start A, B.
			for (int i = older.size() - 1; i >= 0; i--) {
				String dateTime = older.get(i).getRecordtime();
				// With record times in "yyyy-MM-dd HH:mm:ss" form, these substrings give the
				// "MM/dd" date and the "HH:mm" time used as the two axis labels.
				xValues.add(0, new String[] { dateTime.substring(5, 10).replace("-", "/"),
						dateTime.substring(dateTime.length() - 8, dateTime.length() - 3) });
				points[0].add(0, Integer.parseInt(older.get(i).getHighblood()));
				points[1].add(0, Integer.parseInt(older.get(i).getLowblood()));
				pulses[0].add(0, setPulseY(Integer.parseInt(older.get(i).getPulserate()) * -1));
			}
			// Shifts the center by the number of records added minus one: center 0 with 3 records
			// added becomes 2, the newest of the added records, just before the previously
			// selected one.
			int center = changeBloodCenter(getBloodCenter() + older.size() - 1);
			mBloodHView.setPointes(points, pulses, mBloodHView.getPointColors(), xValues, center, center);
		} else {
			// Online, the request starts one day before the oldest held record (see
			// getBloodStartTime).
			LogC.d("itcast", downloading+"");
			sendGetBloodDateMessage(true, mUserId, startTime, mDirection_lift,
					bloodType, mBloodCount+"");
		}
		return true;
	}
	
	/**
	 * 判断集合是否里面有数据如果
	 * 有数据就返回第0项数据的计量事件
	 * @param source
	 * @return 返回计量时间
	 */
	private String getBloodRquestTime(List<BloodPressure> source){
		// Returns null for an empty list, so the "now" fallback in getBloodStartTime is not
		// reached from here.
		if (source == null || source.size() == 0) {
			return null;
		}
		return  getBloodStartTime(source);
	}

	/**
	 * 当前血压断点
	 */
	public int getBloodCenter() {
		return bloodType.equals(BASE_TYPE) ? mBloodBaseCenter : bloodType
				.equals(MORNING_TYPE) ? mBloodMoringCenter : mBloodNightCenter;
	}

	/**
	 * 改变当前位置
	 */
	private int changeBloodCenter(int center) {
		// Sets the current type's center without clamping; callers pass already computed indices.
		int curCenter;
		if (bloodType.equals(BASE_TYPE)) {
			curCenter = mBloodBaseCenter = center;
		} else if (bloodType.equals(MORNING_TYPE)) {
			curCenter = mBloodMoringCenter = center;
		} else {
			curCenter = mBloodNightCenter = center;
		}
		return curCenter;
	}

	/**
	 * 检查集合是否符合边界
	 * 
	 * @param date
	 * @param position
	 * @return 返回符合边界center
	 */
	private int checkCenter(List date, int position) {
		// Returns -1 for a null or empty list and otherwise clamps to [0, size−1]; with 5 items,
		// −2 gives 0, 7 gives 4 and 3 stays 3.
		int center;
		if (date == null || date.size() == 0) {
			center = -1;
		} else if (position <= 0) {
			center = 0;
		} else if (position >= date.size()) {
			center = date.size() - 1;
		} else {
			center = position;
		}
		return center;
	}

	private void toSpecifiedAngle(float fromDegrees, float toDegrees) {
		// The pivot is the view's right edge (x = 1 relative to itself) at half its height, with a
		// 2-second duration that keeps the end state.
		RotateAnimation ra = new RotateAnimation(fromDegrees, toDegrees,
				Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0.5f);
		ra.setDuration(2000);
		ra.setFillAfter(true);
	}

	/**
	 * 返回当前血压类型
	 * 
	 * @return 返回BloodPressure
	 */
	private List<BloodPressure> getBloodDate() {
		return bloodType.equals(BASE_TYPE) ? mBloodBaseDate : bloodType
				.equals(MORNING_TYPE) ? mBloodMorningDate : mBloodNightDate;
	}

	/**
	 * 返回当前血压类型的高压/低压点值
	 * 
	 * @return 点值集合
	 */
	private List<Integer>[] getPonters() {
		return bloodType.equals(BASE_TYPE) ? mBasePointValus
				: (bloodType.equals(MORNING_TYPE) ? mMoringPointValus
						: mNrightPointValus);
	}

	/**
	 * 获取脉搏数据
	 * 
	 * @return list
	 */
	public List<Integer>[] getPulseValues() {
		return bloodType.equals(BASE_TYPE) ? mBasePulse
				: (bloodType.equals(MORNING_TYPE) ? mMorningPulse
						: mNightPulse);
	}

	/**
	 * 获取角度
	 * 
	 * @return 角度
	 */
	@SuppressWarnings("unused")
	private float getAngle(int position) {
		// Combines the levels of the high and low readings: equal levels, or a low reading at
		// level 1, use the high angle; a high reading at level 1 uses the low angle; otherwise the
		// higher level's angle wins. E.g. high 125 gives [2, 96] and low 85 gives [2, 103], so the
		// result is 96.
		List<Integer>[] bloodDate = getPonters();
		int hightBlood = bloodDate[0].get(position);
		int lowBlood = bloodDate[1].get(position);
		int[] lowAngle = getLowBlood(lowBlood);
		int[] heightAngle = getHightBlood(hightBlood);
		return ((lowAngle[0] == heightAngle[0]) ? heightAngle[1]
				: ((lowAngle[0] == 1) ? heightAngle[1]
						: ((heightAngle[0] == 1) ? lowAngle[1]
								: ((lowAngle[0] > heightAngle[0]) ? lowAngle[1]
										: heightAngle[1]))));
	}

	/**
	 * 根据低压值计算等级和角度
	 * 
	 * @param lowBloodValue
	 *            低压值
	 * @return [等级, 角度]
	 */
	private int[] getLowBlood(int lowBloodValue) {
		// 当前等级
		int lev = 0;
		// 当前对应角度
		int angle = 0;
		// Levels 0–5 cover lows below 60, 60–78, 79–88, 89–98, 99–108 and 109 or more; each passed
		// level adds its full mAres span and the current one adds a proportional,
		// integer-truncated share, so 70 gives level 1 at 30 + 60·10/19 = 61 degrees and 250
		// reaches 180.
		int[] result = new int[2];
		if (lowBloodValue < 60) {
			angle += mAres[lev] * lowBloodValue / 60;
			result[0] = lev;
			result[1] = angle;
		} else {
			lev++;
			angle += mAres[lev - 1];
			if (lowBloodValue < 79) {
				angle += mAres[lev] * (lowBloodValue - 60) / 19;
				result[0] = lev;
				result[1] = angle;
			} else {
				lev++;
				angle += mAres[lev - 1];
				if (lowBloodValue < 89) {
					angle += mAres[lev] * (lowBloodValue - 79) / 10;
					result[0] = lev;
					result[1] = angle;
				} else {
					lev++;
					angle += mAres[lev - 1];
					if (lowBloodValue < 99) {
						angle += mAres[lev] * (lowBloodValue - 89) / 10;
						result[0] = lev;
						result[1] = angle;
					} else {
						lev++;
						angle += mAres[lev - 1];
						if (lowBloodValue < 109) {
							angle += mAres[lev] * (lowBloodValue - 99) / 10;
							result[0] = lev;
							result[1] = angle;
						} else {
							angle += mAres[lev];
							lev++;
							result[0] = lev;
							result[1] = angle;
							angle += mAres[lev] * (lowBloodValue - 109) / (250 - 109);
							result[1] = angle;
						}
					}
				}
			}
		}

		return result;
	}

	/**
	 * 根据高压值计算等级和角度
	 * 
	 * @param hightBloodValue
	 *            高压值
	 * @return [等级, 角度]
	 */
	private int[] getHightBlood(int hightBloodValue) {
		// 当前等级
		int lev = 0;
		// 当前对应角度
		int angle = 0;
		// Same scheme for highs, with bands below 90, 90–118, 119–138, 139–158, 159–178 and 179 or
		// more; e.g. 125 gives level 2 at 90 + 22·6/20 = 96 degrees, and 250 reaches 180.
		int[] result = new int[2];
		if (hightBloodValue < 90) {
			angle += mAres[lev] * hightBloodValue / 90;
			result[0] = lev;
			result[1] = angle;
		} else {
			lev++;
			angle += mAres[lev - 1];
			if (hightBloodValue < 119) {
				angle += mAres[lev] * (hightBloodValue - 90) / 29;
				result[0] = lev;
				result[1] = angle;
			} else {
				lev++;
				angle += mAres[lev - 1];
				if (hightBloodValue < 139) {
					angle += mAres[lev] * (hightBloodValue - 119) / 20;
					result[0] = lev;
					result[1] = angle;
				} else {
					lev++;
					angle += mAres[lev - 1];
					if (hightBloodValue < 159) {
						angle += mAres[lev] * (hightBloodValue - 139) / 20;
						result[0] = lev;
						result[1] = angle;
					} else {
						lev++;
						angle += mAres[lev - 1];
						if (hightBloodValue < 179) {
							angle += mAres[lev] * (hightBloodValue - 159) / 20;
							result[0] = lev;
							result[1] = angle;
						} else {
							lev++;
							result[0] = lev;
							angle += mAres[lev - 1];
							result[1] = angle;
							angle += mAres[lev] * (hightBloodValue - 179)
									/ (250 - 179);
							result[1] = angle;
						}
					}
				}
			}
		}
		return result;
	}

	// Parses the reply as a JSON array, saves each record to the database and adds it to the chart
	// lists; a JSONException propagates to dealResult. A null, empty or "[]" reply goes to the
	// else branch.
	@SuppressLint("SimpleDateFormat")
	private void dealBlood(Object reuslt) throws JSONException {
		/* 解析历史血压：X轴显示的值、血压文字显示的值、高压值和低压值、脉搏值 */
		String backResult = (String) reuslt;
		LogC.d("itcast", "是否执行 dealBlod");
		if (backResult != null && !"".equals(backResult) && !backResult.equals("[]")) {
			LogC.e("itcast", backResult);
			JSONArray outerJA = new JSONArray(backResult);
			LogC.v("TAG", "解析Json 数据长度 ：" + outerJA.length());
			List<BloodPressure> date;
			List<String[]> mXAValus;
			List<Integer>[] tmepPointValus;
			List<Integer>[] mTempValues;
			// On pull-to-refresh the reply fills new lists that later replace the type's lists;
			// otherwise it is written straight into the type's current lists.
			if (bloodType.equals(BASE_TYPE)) {
				if(isPulltoRefresh){
					date = new ArrayList<BloodPressure>();
					mXAValus = new ArrayList<String[]>();
					tmepPointValus = new LinkedList[2];
					tmepPointValus[0] = new LinkedList<Integer>();
					tmepPointValus[1] = new LinkedList<Integer>();
					mTempValues = new LinkedList[1];
					mTempValues[0] = new LinkedList<Integer>();
				}else{
					date = mBloodBaseDate;
					mXAValus = mXAxisBaseValus;
					tmepPointValus = mBasePointValus;
					mTempValues = mBasePulse;
				}
			} else if (bloodType.equals(MORNING_TYPE)) {
				if(isPulltoRefresh){
					date = new ArrayList<BloodPressure>();
					mXAValus = new ArrayList<String[]>();
					tmepPointValus = new LinkedList[2];
					tmepPointValus[0] = new LinkedList<Integer>();
					tmepPointValus[1] = new LinkedList<Integer>();
					mTempValues = new LinkedList[1];
					mTempValues[0] = new LinkedList<Integer>();
				}else{
					mXAValus = mXAxisBaseMorningDate;
					date = mBloodMorningDate;
					tmepPointValus = mMoringPointValus;
					mTempValues = mMorningPulse;
				}
			} else {
				if(isPulltoRefresh){
					date = new ArrayList<BloodPressure>();
					mXAValus = new ArrayList<String[]>();
					tmepPointValus = new LinkedList[2];
					tmepPointValus[0] = new LinkedList<Integer>();
					tmepPointValus[1] = new LinkedList<Integer>();
					mTempValues = new LinkedList[1];
					mTempValues[0] = new LinkedList<Integer>();
				}else{
					date = mBloodNightDate;
					mXAValus = mXAxisBaseNightDate;
					tmepPointValus = mNrightPointValus;
					mTempValues = mNightPulse;
				}
			}

			for (int i = 0; i < outerJA.length(); i++) {
				BloodPressure bean = new BloodPressure();
				JSONObject jObj = outerJA.getJSONObject(i);
				String hight = jObj.getString("highblood");
				String low = jObj.getString("lowblood");
				// The JSON "date" value becomes the record time used for labels, times and start
				// times, while "recordtime" is stored through setDate.
				String dateTime = jObj.getString("date");
				bean.setUserid(mUserId);
				bean.setHighblood(hight);
				bean.setLowblood(low);
				bean.setPulserate(jObj.getString("pulserate"));
				bean.setDate(jObj.getString("recordtime"));
				bean.setPulseresult(jObj.getString("pulseresult"));
				bean.setPulseresultcontent(jObj.getString("pulseresultcontent"));
				bean.setBloodresultcontent(jObj.getString("bloodresultcontent"));
				bean.setType(bloodType);
				//计量时间
				bean.setRecordtime(dateTime);
				ArrayList<BloodPressure> bloods = null;
				// A failing query is treated like no match, so the record is inserted; a non-null
				// query result leads to an update instead.
				try {
					bloods = db.query(bean);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (bloods != null) {
					if (db.updateTable(bean)) {
					}
				} else {
					if (db.insert(bean)) {
					}
				}
				// These values must be integer strings; Integer.parseInt throws otherwise.
				int i_hight = Integer.parseInt(hight);
				int i_low = Integer.parseInt(low);
				int pulseValue = Integer.parseInt(jObj.getString("pulserate"));

				/* 日期，+水平X坐标值显示 */

				String[] date_x = {
						dateTime.substring(5, 10).replace("-", "/"),
						dateTime.substring(dateTime.length() - 8,
								dateTime.length() - 3) };
				// Every element is inserted at index 0, so the reply's last element ends up first
				// in all four lists.
				mXAValus.add(0, date_x);
				date.add(0, bean);
				/* 血压高/低压值+水平坐标Y值 */
				tmepPointValus[0].add(0, i_hight);
				tmepPointValus[1].add(0, i_low);
				// The pulse is negated before setPulseY maps it to a chart value.
				mTempValues[0].add(0, setPulseY(pulseValue * -1));

			}
			// After a refresh, the base type refills its existing record and label lists but takes
			// the new point and pulse arrays, while morning and night replace all four references.
			if (bloodType.equals(BASE_TYPE)) {
				if (isPulltoRefresh){
					mBloodBaseDate.clear();
					mXAxisBaseValus.clear();
					mBasePointValus[0].clear();
					mBasePointValus[1].clear();
					mBasePulse[0].clear();
					mBloodBaseDate.addAll(date);
					mXAxisBaseValus.addAll(mXAValus);
					mBasePointValus = tmepPointValus;
					mBasePulse = mTempValues;
				}
			} else if (bloodType.equals(MORNING_TYPE)) {
				if (isPulltoRefresh){
					mBloodMorningDate = date;
					mXAxisBaseMorningDate = mXAValus;
					mMoringPointValus = tmepPointValus;
					mMorningPulse = mTempValues;
				}
			} else {
				if (isPulltoRefresh){
					mBloodNightDate = date;
					mXAxisBaseNightDate = mXAValus;
					mNrightPointValus = tmepPointValus;
					mNightPulse = mTempValues;
				}
			}
			
				// The center moves by the reply length minus one: center 0 with a 16-record reply
				// becomes 15.
				int bloodCenter = getBloodCenter();
				int xForm =outerJA.length()>=0? outerJA.length()-1:0;
				int mReal=bloodCenter+xForm;
				int center = changeBloodCenter(mReal);
				LogC.e("BloodFragment Center====", center+"");
				LogC.e("isPulltoRefresh 方法", (mBasePointValus[0].size()-1)+"");
				// The last argument is the new list's last index after a refresh, or the reply
				// length minus one plus the saved chart position otherwise.
				if (bloodType.equals(BASE_TYPE)) {
					mBloodHView.setPointes(tmepPointValus, mTempValues,
							mBloodHView.getPointColors(), mXAValus, center,isPulltoRefresh?date.size()-1:(outerJA.length() - 1)+posOfBaseList);
				} else if (bloodType.equals(MORNING_TYPE)) {
					mBloodHView.setPointes(tmepPointValus, mTempValues,
							mBloodHView.getPointColors(), mXAValus, center,isPulltoRefresh?date.size()-1:(outerJA.length() - 1)+posOfMorningList);
				} else if (bloodType.equals(NIGHT_TYPE)) {
					mBloodHView.setPointes(tmepPointValus, mTempValues,
							mBloodHView.getPointColors(), mXAValus, center,isPulltoRefresh?date.size()-1:(outerJA.length() - 1)+posOfnightList);
				}
			
			SimpleHUD.dismiss();
		} else {
			// An empty reply shows no-more-data while the chart is moving outside a refresh, a
			// network message when a refresh got a null reply, and otherwise the empty layout, but
			// only if the type has no records.
			if(BloodView.isMove && !isPulltoRefresh){
				SimpleHUD.showInfoMessage(getActivity(), NO_MORE);
			}else if(isPulltoRefresh && reuslt == null){
				SimpleHUD.showInfoMessage(getActivity(), "网络不给力，请稍后重试");
			}else{
				LogC.d("itcast", "是否执行空白界面····");
				if(bloodType.equals(BASE_TYPE)){
					if(mBloodBaseDate.isEmpty()){
						setNoneValue();
					}
				}else if(bloodType.equals(MORNING_TYPE)){
					if(mBloodMorningDate.isEmpty()){
						setNoneValue();
					}
				}else if(bloodType.equals(NIGHT_TYPE)){
					if(mBloodNightDate.isEmpty()){
						setNoneValue();
					}
				}
			}
		}
	}
	
	//脉搏图因为脉搏值在－40~－120之间
	private int setPulseY(int pulseValue){
		// Maps a negated pulse to a chart value: pulses 40–120 give pulse − 120 (70 gives −50),
		// anything up to 40 first becomes −40 and then −80, and anything above 120 gives 0.
		if(pulseValue == 0 || pulseValue >= -40){
			pulseValue = -40;
		}
		if(pulseValue < 0 && pulseValue >= -120){
			pulseValue = -120 - pulseValue;
		}
		if(pulseValue < -120){
			pulseValue = 0;
		}
		return pulseValue;
	}

	// Only task 54 is handled. After onDestroy the reply is ignored; a reply for a type other than
	// the current one is dropped, the flags are cleared and the current type is loaded again.
	// Otherwise the reply is parsed, the refresh ends and the break falls through to clear the
	// request flags.
	@Override
	public void dealResult(Message msg, boolean isRecover) {
		switch (msg.what) {
		case 54:
			/** 接收血压数据 */
			if (!isInterrupt) {
				if (!bloodType.equals(mRequestType)) {
					mPullScrollView.onPullDownRefreshComplete();
					isPulltoRefresh=false;
					isLoading = false;
					downloading = false;
					checkIsNetWorkConnection(bloodType);
					return;
				}
				try {
					dealBlood(msg.obj);
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				mPullScrollView.onPullDownRefreshComplete();
				isPulltoRefresh=false;
				break;
			}
			return;
		default:
			break;
		}
		isLoading = false;
		downloading = false;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Starts page-duration statistics; onPause ends them under the same page name.
		StatService.onPageStart(getActivity(), "血压");
		
		LogC.e("下拉刷新---OTG上传-----","onResume()");
		
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPageEnd(getActivity(), "血压");
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	
	// 设置刷新标志
	public static void setBloodFlag(int bLOOD_FLAGE) {
		// Only REFURBISH_DEFAULT or REFURBISH_BLOOD are accepted; other values leave the flag
		// unchanged.
		if (bLOOD_FLAGE == REFURBISH_DEFAULT || bLOOD_FLAGE == REFURBISH_BLOOD) {
			REFURBISH_BLOOD_FLAG = bLOOD_FLAGE;
		}		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		mBloodBaseDate =null;
		mBloodMorningDate =null;
		mBloodNightDate =null ;
		mXAxisBaseValus =null ;
		mXAxisBaseMorningDate =null ;
		mXAxisBaseNightDate =null ;
		mBasePointValus =null ;
		mMoringPointValus =null ;
		mNrightPointValus =null ;
		mBasePulse =null ;
		mMorningPulse =null ;
		mNightPulse =null ;
		// Makes dealResult ignore replies that arrive after destruction; the static chart move
		// flag is also reset for the next view.
		isInterrupt = true;
		BloodView.isMove = false;
	}
	
	
	/**
	 * 切换血压种类
	 * @param type
	 */
	public void bloodTypeMethod(String type){
		// Maps the display names for base, morning and night to their type codes; any other name
		// only sets the two flags. A known name resets that type's saved chart position, clears
		// the chart and reloads through checkIsNetWorkConnection, which reuses cached lists when
		// present and keeps the stored center.
		isPopDialog = true;
		isLoadMoreDialog = true;
		if ("基本血压".equals(type)) {
			loadMore = false;
			posOfBaseList = 0;
			bloodType = BASE_TYPE;
			mBloodHView.clearDate(false);
			checkIsNetWorkConnection(bloodType);
		} else if ("晨起血压".equals(type)) {
			loadMore = false;
			isPopDialog = true;
			posOfMorningList = 0;
			bloodType = MORNING_TYPE;
			mBloodHView.clearDate(false);
			checkIsNetWorkConnection(bloodType);
		} else if ("晚间血压".equals(type)) {
			loadMore = false;
			isPopDialog = true;
			posOfnightList = 0;
			bloodType = NIGHT_TYPE;
			mBloodHView.clearDate(false);
			checkIsNetWorkConnection(bloodType);
		}		
	}
	
	

}
