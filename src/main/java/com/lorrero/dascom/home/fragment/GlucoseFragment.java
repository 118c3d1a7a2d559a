/*
 * Shows one user's blood-glucose records as a scrollable line chart, one glucose type at a time:
 * type 10 is the base set, and types 1 to 7 are selected through updateInfo. For each type the
 * fragment keeps its own parallel fields: records, record times, chart points, x-axis labels,
 * centre index, last stop position, y-range and maximum height. The static GlucoseType picks which
 * of these the getters and setters touch. onCreateView reads the local GlucoseDB rows for the type
 * and starts a pull-down refresh; refreshes and load-more requests send Task 121 through HttpApi,
 * and the reply comes back to handler. There, dealGlucoseResult writes each row to the database,
 * prepends it to the lists and redraws the chart. When the chart stops, GlucoseView calls
 * actionEnd, which shows the selected record, grades its value, publishes its fields to
 * LorreroTagModifyActivity statics and asks for older records on reaching position 0.
 */
package com.lorrero.dascom.home.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootFragment;
import com.lorrero.dascom.db.GlucoseDB;
import com.lorrero.dascom.entity.Glucose;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.home.customview.GlucoseView;
import com.lorrero.dascom.module_health.view.RiseNumberTextView;
import com.lorrero.dascom.home.util.BigDecimalUtils;
import com.lorrero.dascom.home.util.DateUtils;
import com.lorrero.dascom.home.util.LogC;
import com.lorrero.dascom.home.util.NetUtils;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.util.DateUtil;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.view.wanbumyself.LorreroTagModifyActivity;
import com.lorrero.dascom.view.wanbumyself.wheel.GlucoseDialog;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton fragment that drives GlucoseView; it receives chart stops through actionEnd, type
 * changes through updateInfo, and taps on the type selector through onClick.
 */
public class GlucoseFragment extends RootFragment implements GlucoseView.IActionEndListener, View.OnClickListener,
		GlucoseDialog.sendinfosucess {
	/**
	 * Tag for the log lines written in dealGlucoseResult.
	 */
	public static final String TAG = "GlucoseFragment";
	/**
	 * Screen width and height in pixels, written in initView from the default display metrics;
	 * static, so the last created view sets them.
	 */
	public static int W, H;
	/**
	 * Static selector for every per-type getter and setter below: 10 is the base set and 1 to 7
	 * the other types. initView sets it to 10 and updateInfo changes it, and it must agree with
	 * tag so that requests and stored results refer to the same type.
	 */
	public static int GlucoseType = 10;// 血糖类型
	/**
	 * One static flag per type (10 and 1 to 7). setHasRequested raises the flag for GlucoseType
	 * when an empty reply arrives while the record count is a multiple of mGlucoseCount, and
	 * getHasRequested reads it. initView resets all eight, because static values outlive a
	 * destroyed view.
	 */
	private static boolean hasRequested10 = false;// 判断在取完所有数据之前是否已经向服务器请求成功
	private static boolean hasRequested1 = false;// 判断在取完所有数据之前是否已经向服务器请求成功
	private static boolean hasRequested2 = false;// 判断在取完所有数据之前是否已经向服务器请求成功
	private static boolean hasRequested3 = false;// 判断在取完所有数据之前是否已经向服务器请求成功
	private static boolean hasRequested4 = false;// 判断在取完所有数据之前是否已经向服务器请求成功
	private static boolean hasRequested5 = false;// 判断在取完所有数据之前是否已经向服务器请求成功
	private static boolean hasRequested6 = false;// 判断在取完所有数据之前是否已经向服务器请求成功
	private static boolean hasRequested7 = false;// 判断在取完所有数据之前是否已经向服务器请求成功

	/**
	 * Holder for getInstance; onDestroy does not clear it.
	 */
	public static GlucoseFragment glucoseFragment = null;
	/**
	 * Set true by updateInfo whenever a type label arrives; public and static, so other classes
	 * can read it.
	 */
	public static boolean exChangeFlag = false;// 判断类型是否改变,如果切换了类型，当点击下拉重新显示数据的时候，改变数据显示状态
	/**
	 * True when initView measures a screen diagonal of 7 inches or more.
	 */
	public static boolean isPad = false;// 是否是平板 平板设计为 true;
	/**
	 * Set true by a pull-down refresh and by updateInfo; while it is true, actionEnd does not show
	 * the no-more-data hint on the last record.
	 */
	public static boolean isPopDialog = false;
	/** 加载的错误显示 **/
	public static final String NETWORK_STATE_STRING = "网络不可用"; // 加载的网络连接状态
	/**
	 * Shown when a request fails (arg1 == -1), when a reply cannot be parsed as JSON, or when the
	 * receiver gets the connection-exception action.
	 */
	public static final String AMEND_FAILURE_STRING = "网络不给力，请稍后重试";
	/** 没有更多数据 **/
	public static final String NO_MORE_STRING = "没有更多数据";// 没有更多数据
	/**
	 * Loading text, kept next to the other user-facing strings.
	 */
	public static final String LOADING_STRING = "正在加载...";

	/**
	 * Local store that every server row is written to and that checkIsNetWorkConnection and the
	 * offline load-more read from.
	 */
	private GlucoseDB db;
	private TextView tv_selecType;
	private TextView tv_time;
	private TextView health_glucose_type_value;
	/**
	 * Value label that animates to the selected reading in actionEnd.
	 */
	private RiseNumberTextView tv_Gluesvalue;
	/**
	 * The data panel and the empty panel below it are shown and hidden in opposite pairs by
	 * actionEnd and noneDataExecute.
	 */
	private RelativeLayout rl_show_data;
	private RelativeLayout rl_null_data;
	/**
	 * Chart view; it calls back into actionEnd and receives points, labels, centre, y-range and
	 * height from this fragment.
	 */
	private GlucoseView glucose_hview;
	private TextView health_glucose_result;

	/**
	 * Records per type (10 and 1 to 7). New rows are inserted at index 0, so index i here matches
	 * index i in the same type's mGlucoseRecordTime list and the chart position passed to
	 * actionEnd.
	 */
	private List<Glucose> mGlucoseData10;
	private List<Glucose> mGlucoseData1;
	private List<Glucose> mGlucoseData2;
	private List<Glucose> mGlucoseData3;
	private List<Glucose> mGlucoseData4;
	private List<Glucose> mGlucoseData5;
	private List<Glucose> mGlucoseData6;
	private List<Glucose> mGlucoseData7;
	/**
	 * Record times in seconds, kept in the same order as the matching mGlucoseData list. Element 0
	 * is the start time for loading older records in loadMoreGlucoseDate.
	 */
	private List<Long> mGlucoseRecordTime10;// 数据库中取出的血糖的结合
	private List<Long> mGlucoseRecordTime1;// 数据库中取出的血糖的结合
	private List<Long> mGlucoseRecordTime2;// 数据库中取出的血糖的结合
	private List<Long> mGlucoseRecordTime3;// 数据库中取出的血糖的结合
	private List<Long> mGlucoseRecordTime4;// 数据库中取出的血糖的结合
	private List<Long> mGlucoseRecordTime5;// 数据库中取出的血糖的结合
	private List<Long> mGlucoseRecordTime6;// 数据库中取出的血糖的结合
	private List<Long> mGlucoseRecordTime7;// 数据库中取出的血糖的结合

	/**
	 * Type value sent as the "tag" request parameter; updateInfo and initView keep it equal to
	 * GlucoseType.
	 */
	private int tag;
	/**
	 * Logged-in user id, read once in initView and sent with every request and database query.
	 */
	private int userid;
	/**
	 * Request start time in seconds: the current time plus one day, reset in initView and on each
	 * type change.
	 */
	private long first;// 记录最初日期
	/**
	 * Formatted current time, shown in tv_time when no record is selected; it is computed once in
	 * initView.
	 */
	private String currentTime;// 当前时间
	/**
	 * Array parsed from the last non-empty server reply; dealGlucoseResult uses its length to
	 * compute the chart centre.
	 */
	private JSONArray jsonArray;// 请求血糖的结果集
	/**
	 * Result of the last database update in dealGlucoseResult; it is only used for logging.
	 */
	private boolean isUpdate;

	/**
	 * Chart y-values per type as read from the database; getPonters returns the one for
	 * GlucoseType.
	 */
	private List<Float> pointValue10 = null;
	private List<Float> pointValue1 = null;
	private List<Float> pointValue2 = null;
	private List<Float> pointValue3 = null;
	private List<Float> pointValue4 = null;
	private List<Float> pointValue5 = null;
	private List<Float> pointValue6 = null;
	private List<Float> pointValue7 = null;
	// 各血糖类型的中心位置
	private int mGlucoseCenter10 = 0;
	private int mGlucoseCenter1 = 0;
	private int mGlucoseCenter2 = 0;
	private int mGlucoseCenter3 = 0;
	private int mGlucoseCenter4 = 0;
	private int mGlucoseCenter5 = 0;
	private int mGlucoseCenter6 = 0;
	private int mGlucoseCenter7 = 0;
	/**
	 * X-axis labels per type; each entry is {"MM/dd", "HH:mm"} for one record.
	 */
	private List<String[]> mXAxisBaseValus10 = new ArrayList<String[]>();// x 轴的基本数据
	private List<String[]> mXAxisBaseValus1 = new ArrayList<String[]>();// x 轴的基本数据
	private List<String[]> mXAxisBaseValus2 = new ArrayList<String[]>();// x 轴的基本数据
	private List<String[]> mXAxisBaseValus3 = new ArrayList<String[]>();// x 轴的基本数据
	private List<String[]> mXAxisBaseValus4 = new ArrayList<String[]>();// x 轴的基本数据
	private List<String[]> mXAxisBaseValus5 = new ArrayList<String[]>();// x 轴的基本数据
	private List<String[]> mXAxisBaseValus6 = new ArrayList<String[]>();// x 轴的基本数据
	private List<String[]> mXAxisBaseValus7 = new ArrayList<String[]>();// x 轴的基本数据
	/**
	 * Labels passed to the chart for the type on screen. After a database load this is the same
	 * list object as that type's mXAxisBaseValus list.
	 */
	private List<String[]> mXAValus = new ArrayList<String[]>();// 完整的日期坐标
	/**
	 * Records backing the chart on screen. After a database load it is the same list object as
	 * that type's mGlucoseData list; after a refresh it is a new list.
	 */
	private List<Glucose> glucoseData = null;// 所有历史数据
	/**
	 * Points passed to the chart for the type on screen; they are replaced on refresh and
	 * prepended to on load-more.
	 */
	private List<Float> tmepPointValus = null;// 所有历史数据
	/**
	 * Last chart position that actionEnd received, per type. On load-more, dealGlucoseResult adds
	 * it to the new centre to get the target position.
	 */
	private int posCenterValue10 = 0;// 触底时的位置10
	private int posCenterValue1 = 0;// 触底时的位置1
	private int posCenterValue2 = 0;// 触底时的位置
	private int posCenterValue3 = 0;// 触底时的位置
	private int posCenterValue4 = 0;// 触底时的位置
	private int posCenterValue5 = 0;// 触底时的位置
	private int posCenterValue6 = 0;// 触底时的位置
	private int posCenterValue7 = 0;// 触底时的位置
	/**
	 * Chart height per type, saved by actionEnd and restored into the view by getmMaxHeight.
	 */
	private int mAreaMaxHeight10 = 0;// 画血糖折线图，路径的最大高度
	private int mAreaMaxHeight1 = 0;// 画血糖折线图，路径的最大高度
	private int mAreaMaxHeight2 = 0;// 画血糖折线图，路径的最大高度
	private int mAreaMaxHeight3 = 0;// 画血糖折线图，路径的最大高度
	private int mAreaMaxHeight4 = 0;// 画血糖折线图，路径的最大高度
	private int mAreaMaxHeight5 = 0;// 画血糖折线图，路径的最大高度
	private int mAreaMaxHeight6 = 0;// 画血糖折线图，路径的最大高度
	private int mAreaMaxHeight7 = 0;// 画血糖折线图，路径的最大高度
	/**
	 * Chart y-spacing per type, saved by actionEnd and restored into the view by getyOneRange.
	 */
	private int yOneRange10 = 0;// 平均每 YV 代表的空间 = 图表长度/Y值的个数 10
	private int yOneRange1 = 0;// 平均每 YV 代表的空间 = 图表长度/Y值的个数 1
	private int yOneRange2 = 0;// 平均每 YV 代表的空间 = 图表长度/Y值的个数
	private int yOneRange3 = 0;// 平均每 YV 代表的空间 = 图表长度/Y值的个数
	private int yOneRange4 = 0;// 平均每 YV 代表的空间 = 图表长度/Y值的个数
	private int yOneRange5 = 0;// 平均每 YV 代表的空间 = 图表长度/Y值的个数
	private int yOneRange6 = 0;// 平均每 YV 代表的空间 = 图表长度/Y值的个数
	private int yOneRange7 = 0;// 平均每 YV 代表的空间 = 图表长度/Y值的个数
	
	/**
	 * True for a pull-down refresh and false for load-more. It decides whether dealGlucoseResult
	 * replaces the shown lists or prepends to them, and the "future" request value.
	 */
	private boolean isPullto; // 是否是下拉刷新
	private PullToRefreshScrollView mPullScrollView; // 滚动布局
	private ScrollView mScrollView;
	/**
	 * Scroll content inflated in initPulltoRefreshView; initView looks up every widget in it, so
	 * that method must run first.
	 */
	private View viewChild;// 滚动的子布局
	/**
	 * Set in onDestroy; handler drops replies that arrive after it is set.
	 */
	private boolean isInterrupt; // 是否是活动作用域（在退出activity时需要终止）
	/**
	 * Root view inflated in onCreateView; the pull view is looked up from it.
	 */
	private View view;
	/** 血糖的 上传 的Action **/
	public final String UPLOAD_ACTION = "action.upload.glucose.succeed";

	/**
	 * Page size for the empty-reply check in dealGlucoseResult: with 32 records stored, 32 % 16 ==
	 * 0, so the type is marked as requested.
	 */
	private int mGlucoseCount = 16;// 每页的个数
	/**
	 * Seconds in one day (24 * 60 * 60).
	 */
	public final long ONEDAY = 86400L;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
	/**
	 * Creates the instance on first call and returns the same one afterwards; the method is
	 * synchronized on the class, so concurrent first calls cannot create two instances.
	 */
	public static synchronized GlucoseFragment getInstance() {
		if (glucoseFragment == null) {
			glucoseFragment = new GlucoseFragment();
		}
		return glucoseFragment;
	}

	/**
	 * The order matters: the database must be open, the lists created and the scroll content
	 * inflated before initView looks up widgets, and the widgets must exist before the first
	 * database load draws or shows the empty panel.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		db = GlucoseDB.getInstenceDataBase(getActivity());
		view = inflater.inflate(R.layout.fragment_glucose, container, false);
		/** 建立Object */
		creatObject();
		/** 初始化view **/
		initPulltoRefreshView();

		initView();
		// 加载数据库中的数据
		try {
			// Draws the cached rows for the starting type (10) before any server reply arrives.
			// Any exception is ignored, so the view is still returned.
			checkIsNetWorkConnection(GlucoseType);
		} catch (Exception e) {

		}
		// 注册广播，判断血糖类型
		IntentFilter succesedFilter = new IntentFilter("update.succeed.action");
		// Both actions go to the same receiver; onDestroy unregisters it.
		getActivity().registerReceiver(broadcastReceiver, succesedFilter);
		IntentFilter failedFilter = new IntentFilter("action.neection.exception");
		getActivity().registerReceiver(broadcastReceiver, failedFilter);
		// Starts a pull-down refresh on open, so the server copy replaces the cached rows as soon
		// as it arrives.
		mPullScrollView.doPullRefreshing(true, 0);
		return view;
	}

	/**
	 * 建立Object
	 */
	private void creatObject() {
		// 初始化血糖数据列表
		mGlucoseData10 = new LinkedList<Glucose>();
		// Every list starts empty rather than null, so size() checks work before the first load.
		// Records and times are linked lists because rows are inserted at index 0 one by one.
		mGlucoseData1 = new LinkedList<Glucose>();
		mGlucoseData2 = new LinkedList<Glucose>();
		mGlucoseData3 = new LinkedList<Glucose>();
		mGlucoseData4 = new LinkedList<Glucose>();
		mGlucoseData5 = new LinkedList<Glucose>();
		mGlucoseData6 = new LinkedList<Glucose>();
		mGlucoseData7 = new LinkedList<Glucose>();
		// 初始化储存记录列表
		mGlucoseRecordTime10 = new LinkedList<Long>();
		mGlucoseRecordTime1 = new LinkedList<Long>();
		mGlucoseRecordTime2 = new LinkedList<Long>();
		mGlucoseRecordTime3 = new LinkedList<Long>();
		mGlucoseRecordTime4 = new LinkedList<Long>();
		mGlucoseRecordTime5 = new LinkedList<Long>();
		mGlucoseRecordTime6 = new LinkedList<Long>();
		mGlucoseRecordTime7 = new LinkedList<Long>();
		// 初始化折线点值
		pointValue10 = new ArrayList<Float>();
		pointValue1 = new ArrayList<Float>();
		pointValue2 = new ArrayList<Float>();
		pointValue3 = new ArrayList<Float>();
		pointValue4 = new ArrayList<Float>();
		pointValue5 = new ArrayList<Float>();
		pointValue6 = new ArrayList<Float>();
		pointValue7 = new ArrayList<Float>();
	}

	/**
	 * 初始化无限滚动滚动布局, 主要内容包括： 1、初始化滚动布局 2、添加滚动布局子节点 3、设置布局的模式以便数据的刷新
	 */
	private void initPulltoRefreshView() {
		// 初始化滚动布局
		mPullScrollView = (PullToRefreshScrollView) view.findViewById(R.id.pullRefreshView);
		// 添加监听其刷新
		mPullScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
			// Pull-down handler. With a network it sends a request from one day ahead of now;
			// without one it closes the indicator and shows a message.
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// An empty reply shows the no-more-data hint only while GlucoseView.isMove is
				// true, so this flag is cleared first.
				GlucoseView.isMove = false;
				if(NetUtils.checkNetWorkStatu(getActivity())){
					// Marks the coming reply as a refresh, so dealGlucoseResult clears the type's
					// lists before adding rows.
					isPullto=true;
					isPopDialog = true;
					pullToRefreshDownloadData();
					LogC.e("血糖----", " 血糖上传-----界面");
				}else{
					mPullScrollView.onPullDownRefreshComplete();
					SimpleHUD.showInfoMessage(getActivity(), NETWORK_STATE_STRING);
				}
			}

			// Pull-up needs no handler: older records load when the chart stops at position 0 in
			// actionEnd.
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
			}
		});
		// 添加滚动布局的子节点
		mScrollView = mPullScrollView.getRefreshableView();
		mScrollView.setVerticalScrollBarEnabled(false);// 是否显示滚动条
		mScrollView.setVerticalFadingEdgeEnabled(false);// 是否竖直方向渐近变虚
		mScrollView.setHorizontalFadingEdgeEnabled(false);// 是否横向远端渐近变虚边
		// Inflated without a parent and then added as the scroll view's single child.
		viewChild = LayoutInflater.from(getActivity()).inflate(R.layout.glues_child_layout, null);
		mScrollView.addView(viewChild);
	}

	/**
	 * 初始化View
	 */
	private void initView() {
		// currentTime must be set before anything can show it in tv_time.
		noneDataShowTime();
		isInterrupt = false;
		// Static flags outlive the view, so a new view starts with every type unrequested.
		hasRequested10 = false;
		hasRequested1 = false;
		hasRequested2 = false;
		hasRequested3 = false;
		hasRequested4 = false;
		hasRequested5 = false;
		hasRequested6 = false;
		hasRequested7 = false;
		userid = LoginUser.getInstance(getActivity()).getUserid();
		// Milliseconds to seconds, plus one day: 1,700,000,000,000 ms gives 1,700,000,000 + 86,400
		// = 1,700,086,400.
		first = System.currentTimeMillis();
		first = first / 1000 + 24 * 60 * 60;
		// The fragment opens on the base set (10); tag and GlucoseType are set together.
		tag = 10;
		GlucoseType = 10;

		// 自定义控件的初始化
		glucose_hview = (GlucoseView) viewChild.findViewById(R.id.rl_showGlucoseView);
		// 自定义控件的初始化
		glucose_hview.setOnEndListener(this);
		tv_selecType = (TextView) viewChild.findViewById(R.id.tv_selecType);
		tv_selecType.setOnClickListener(this);
		tv_time = (TextView) viewChild.findViewById(R.id.tv_time);

		health_glucose_type_value = (TextView) viewChild.findViewById(R.id.health_glucose_type_value);
		tv_Gluesvalue = (RiseNumberTextView) viewChild.findViewById(R.id.tv_Gluesvalue);
		rl_show_data = (RelativeLayout) viewChild.findViewById(R.id.rl_show_data);
		rl_null_data = (RelativeLayout) viewChild.findViewById(R.id.rl_null_data);
		health_glucose_result = (TextView) viewChild.findViewById(R.id.health_glucose_result);
		// android获取屏幕的宽和高
		DisplayMetrics mDisplayMetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
		// Diagonal in inches is the diagonal in pixels divided by 160 * density. For 1080x1920 at
		// density 3: sqrt(1,166,400 + 3,686,400) ≈ 2202.9, and 2202.9 / 480 ≈ 4.59, so isPad is
		// false.
		double diagonalPixels = Math.sqrt(Math.pow(mDisplayMetrics.widthPixels, 2)
				+ Math.pow(mDisplayMetrics.heightPixels, 2));
		double screenSize = diagonalPixels / (160 * mDisplayMetrics.density);
		W = mDisplayMetrics.widthPixels;
		H = mDisplayMetrics.heightPixels;
		isPad = screenSize >= 7.0;// 是平板
	}

	@Override
	public void onClick(View v) {
		// Only the type selector is handled. It opens LorreroTagModifyActivity with a custom enter
		// animation.
		switch (v.getId()) {
		case R.id.tv_selecType:// 跳转到血糖的具体页面，进行血糖的类型选择
			Intent intent = new Intent(getActivity(), LorreroTagModifyActivity.class);
			startActivity(intent);
			getActivity().overridePendingTransition(R.anim.activity_open, 0);
			break;
		default:
			break;
		}
	}

	/**
	 * 
	 * 方法功能描述：查询数据库中对应类型的数据并显示 输入参数：@param type 输出类型：void
	 */
	private void checkIsNetWorkConnection(int type) {

		// Reads only the local database. It stores the results in the per-type fields and in the
		// shared display fields, then either draws the newest point or shows the empty panel. Type
		// 10 queries the base tables with an empty type string; types 1 to 7 pass the type as a
		// string; other values set the shared fields but draw nothing.
		if (type == 10) {
			List<Float> basePoints = db.getBaseGlucoseValue("" + userid, "");
			List<String[]> baseXValues = db.getBaseXValues("" + userid, "");
			List<Glucose> baseInfos = db.getBaseContentInfos("" + userid, "");
			pointValue10 = basePoints;
			mXAxisBaseValus10 = baseXValues;
			mGlucoseData10 = baseInfos;
			// glucoseData, mXAValus and tmepPointValus become the same objects as the type's
			// lists, which dealGlucoseResult checks before adding a row twice.
			glucoseData = baseInfos;
			mXAValus = baseXValues;
			tmepPointValus = basePoints;
			mGlucoseRecordTime10 = db.getGlucoseRecordTime("" + userid, "", type);
			if (pointValue10.size() == 0) {// 没有最基本的结合的话， 界面中就没有数据显示
				noneDataExecute();
			}
			// The chart is drawn only when points, labels and records are all non-empty. The
			// centre is the last index: with 12 rows it is 11.
			if (pointValue10.size() != 0 && mXAxisBaseValus10.size() != 0 && mGlucoseData10.size() != 0) {

				LogC.e("GlucoseFragment  -------", "加载数据库中的内容");
				glucose_hview.setPointesInfo(pointValue10, glucose_hview.getPointColors(), mXAxisBaseValus10,
						baseInfos.size() - 1, glucose_hview.yOneRange, glucose_hview.mMaxHeight, null);
			}
		} else {
			// Same loading as type 10, but through the per-type queries; each branch below differs
			// only in which type's fields it fills.
			List<Float> tempPoints = db.getGlucoseValue("" + userid, "" + type);
			List<String[]> tempXValues = db.getXValues("" + userid, "" + type);
			List<Glucose> tempContentInfos = db.getContentInfos("" + userid, "" + type);
			glucoseData = tempContentInfos;
			mXAValus = tempXValues;
			tmepPointValus = tempPoints;
			if (type == 1) {// 1夜间
				pointValue1 = tempPoints;
				mXAxisBaseValus1 = tempXValues;
				mGlucoseData1 = tempContentInfos;
				mGlucoseRecordTime1 = db.getGlucoseRecordTime("" + userid, "" + type, type);
				if (pointValue1.size() == 0) {// 没有最基本的结合的话， 界面中就没有数据显示
					noneDataExecute();
				}
				if (pointValue1.size() != 0 && mXAxisBaseValus1.size() != 0 && mGlucoseData1.size() != 0) {
					glucose_hview.setPointesInfo(tempPoints, glucose_hview.getPointColors(), tempXValues,
							pointValue1.size() - 1, glucose_hview.yOneRange, glucose_hview.mMaxHeight, null);
				}
			} else if (type == 2) {// 2空腹
				pointValue2 = tempPoints;
				mXAxisBaseValus2 = tempXValues;
				mGlucoseData2 = tempContentInfos;
				mGlucoseRecordTime2 = db.getGlucoseRecordTime("" + userid, "" + type, type);
				if (pointValue2.size() == 0) {
					noneDataExecute();
				}
				if (pointValue2.size() != 0 && mXAxisBaseValus2.size() != 0 && mGlucoseData2.size() != 0) {
					glucose_hview.setPointesInfo(tempPoints, glucose_hview.getPointColors(), tempXValues,
							pointValue2.size() - 1, glucose_hview.yOneRange, glucose_hview.mMaxHeight, null);
				}
			} else if (type == 3) {// 3早餐后
				pointValue3 = tempPoints;
				mXAxisBaseValus3 = tempXValues;
				mGlucoseData3 = tempContentInfos;
				mGlucoseRecordTime3 = db.getGlucoseRecordTime("" + userid, "" + type, type);
				if (pointValue3.size() == 0) {
					noneDataExecute();
				}
				if (pointValue3.size() != 0 && mXAxisBaseValus3.size() != 0 && mGlucoseData3.size() != 0) {
					glucose_hview.setPointesInfo(tempPoints, glucose_hview.getPointColors(), tempXValues,
							pointValue3.size() - 1, glucose_hview.yOneRange, glucose_hview.mMaxHeight, null);
				}
			} else if (type == 4) {// 4 午餐前
				pointValue4 = tempPoints;
				mXAxisBaseValus4 = tempXValues;
				mGlucoseData4 = tempContentInfos;
				mGlucoseRecordTime4 = db.getGlucoseRecordTime("" + userid, "" + type, type);
				if (pointValue4.size() == 0) {
					noneDataExecute();
				}
				if (pointValue4.size() != 0 && mXAxisBaseValus4.size() != 0 && mGlucoseData4.size() != 0) {
					glucose_hview.setPointesInfo(tempPoints, glucose_hview.getPointColors(), tempXValues,
							pointValue4.size() - 1, glucose_hview.yOneRange, glucose_hview.mMaxHeight, null);
				}
			} else if (type == 5) {// 5 午餐后
				pointValue5 = tempPoints;
				mXAxisBaseValus5 = tempXValues;
				mGlucoseData5 = tempContentInfos;
				mGlucoseRecordTime5 = db.getGlucoseRecordTime("" + userid, "" + type, type);
				if (pointValue5.size() == 0) {
					noneDataExecute();
				}
				if (pointValue5.size() != 0 && mXAxisBaseValus5.size() != 0 && mGlucoseData5.size() != 0) {
					glucose_hview.setPointesInfo(tempPoints, glucose_hview.getPointColors(), tempXValues,
							pointValue5.size() - 1, glucose_hview.yOneRange, glucose_hview.mMaxHeight, null);
				}
			} else if (type == 6) {// 6 晚餐前
				pointValue6 = tempPoints;
				mXAxisBaseValus6 = tempXValues;
				mGlucoseData6 = tempContentInfos;
				mGlucoseRecordTime6 = db.getGlucoseRecordTime("" + userid, "" + type, type);
				if (pointValue6.size() == 0) {
					noneDataExecute();
				}
				if (pointValue6.size() != 0 && mXAxisBaseValus6.size() != 0 && mGlucoseData6.size() != 0) {
					glucose_hview.setPointesInfo(tempPoints, glucose_hview.getPointColors(), tempXValues,
							pointValue6.size() - 1, glucose_hview.yOneRange, glucose_hview.mMaxHeight, null);
				}
			} else if (type == 7) {// 7 晚餐后
				pointValue7 = tempPoints;
				mXAxisBaseValus7 = tempXValues;
				mGlucoseData7 = tempContentInfos;
				mGlucoseRecordTime7 = db.getGlucoseRecordTime("" + userid, "" + type, type);
				if (pointValue7.size() == 0) {
					noneDataExecute();
				}
				if (pointValue7.size() != 0 && mXAxisBaseValus7.size() != 0 && mGlucoseData7.size() != 0) {
					glucose_hview.setPointesInfo(tempPoints, glucose_hview.getPointColors(), tempXValues,
							pointValue7.size() - 1, glucose_hview.yOneRange, glucose_hview.mMaxHeight, null);
				}
			}
		}
	}

	/**
	 * 
	 * 方法功能描述：当前类型没有数据点时联网请求，否则重新绘制图表 输入参数：@param type 输出类型：void
	 */
	private void sendGlucoseTypeRequest(int type) {
		// Called with a type: when that type has no points it requests from first with tag;
		// otherwise it redraws from the saved per-type state. Type 10 is requested but never
		// redrawn here. Arguments are evaluated left to right, so getyOneRange and getmMaxHeight
		// write into the view before setPointesInfo runs.
		if (type == 10) {
			if (pointValue10.size() == 0) {// 判断当前页面是否存在数据点
				LogC.d("zhongyao", "基本数据重新请求数据");
				initTypeData(userid, first, tag);
			}
		} else if (type == 1) {
			if (pointValue1.size() == 0) {// 判断当前页面是否存在数据点
				initTypeData(userid, first, tag);
			} else {
				glucose_hview.setPointesInfo(getPonters(), glucose_hview.getPointColors(), getXAnixs(),
						getBloodCenter(), getyOneRange(), getmMaxHeight(), null);
			}
		} else if (type == 2) {
			if (pointValue2.size() == 0) {// 判断当前页面是否存在数据点
				initTypeData(userid, first, tag);
			} else {
				glucose_hview.setPointesInfo(getPonters(), glucose_hview.getPointColors(), getXAnixs(),
						getBloodCenter(), getyOneRange(), getmMaxHeight(), null);
			}
		} else if (type == 3) {
			if (pointValue3.size() == 0) {// 判断当前页面是否存在数据点
				initTypeData(userid, first, tag);
			} else {
				glucose_hview.setPointesInfo(getPonters(), glucose_hview.getPointColors(), getXAnixs(),
						getBloodCenter(), getyOneRange(), getmMaxHeight(), null);
			}
		} else if (type == 4) {
			if (pointValue4.size() == 0) {// 判断当前页面是否存在数据点
				initTypeData(userid, first, tag);
			} else {
				glucose_hview.setPointesInfo(getPonters(), glucose_hview.getPointColors(), getXAnixs(),
						getBloodCenter(), getyOneRange(), getmMaxHeight(), null);

			}
		} else if (type == 5) {
			if (pointValue5.size() == 0) {// 判断当前页面是否存在数据点
				initTypeData(userid, first, tag);
			} else {
				glucose_hview.setPointesInfo(getPonters(), glucose_hview.getPointColors(), getXAnixs(),
						getBloodCenter(), getyOneRange(), getmMaxHeight(), null);

			}
		} else if (type == 6) {
			if (pointValue6.size() == 0) {// 判断当前页面是否存在数据点
				initTypeData(userid, first, tag);
			} else {
				glucose_hview.setPointesInfo(getPonters(), glucose_hview.getPointColors(), getXAnixs(),
						getBloodCenter(), getyOneRange(), getmMaxHeight(), null);
			}
		} else if (type == 7) {
			if (pointValue7.size() == 0) {// 判断当前页面是否存在数据点
				initTypeData(userid, first, tag);
			} else {
				glucose_hview.setPointesInfo(getPonters(), glucose_hview.getPointColors(), getXAnixs(),
						getBloodCenter(), getyOneRange(), getmMaxHeight(), null);
			}
		}
	}

	/**
	 * 联网请求数据
	 * 
	 * @param userid
	 *            用户id
	 * @param first
	 *            请求的起始时间（秒）
	 * @param tag
	 *            血糖类型
	 * 
	 */
	public void initTypeData(int userid, long first, int tag) {
		// Task id 121 is the msg.what that handler switches on, so the reply reaches
		// dealGlucoseResult. "future" is "1" for a refresh and "0" for load-more.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userid", userid);
		map.put("first", first);
		map.put("tag", tag);
		if (isPullto) {
			map.put("future", "1");
		} else {
			map.put("future", "0");
		}
		Task task = new Task(121, map);
		HttpApi httpGlucose = new HttpApi(getActivity(), handler, task);
		httpGlucose.start();
	}

	/**
	 * 刷新底部数据，最后时间到现在时间的数据拉取，并不分页
	 */
	public void pullToRefreshDownloadData() {
		// The start is recomputed from the clock instead of using first. The "future" key is added
		// only when isPullto is true.
		Map<String, Object> map = new HashMap<String, Object>();
		// Now in seconds plus one day; at 1,700,000,000 s it sends 1,700,086,400.
		long loadMoreTime = System.currentTimeMillis() / 1000 + 24 * 60 * 60;
		map.put("userid", userid);
		map.put("first", loadMoreTime);
		map.put("tag", tag);
		if (isPullto) {
			map.put("future", "1");
		}
		Task task_next = new Task(121, map);
		HttpApi httpGlucose_next = new HttpApi(getActivity(), handler, task_next);
		httpGlucose_next.start();
	}

	/**
	 * setHasRequested: 设置在当前是否已经请求过最新的数据.
	 * 
	 */
	private void setHasRequested() {
		// Raises the flag for GlucoseType; any other value changes nothing.
		switch (GlucoseType) {
		case 1:
			hasRequested1 = true;
			break;
		case 2:
			hasRequested2 = true;
			break;
		case 3:
			hasRequested3 = true;
			break;
		case 4:
			hasRequested4 = true;
			break;
		case 5:
			hasRequested5 = true;
			break;
		case 6:
			hasRequested6 = true;
			break;
		case 7:
			hasRequested7 = true;
			break;
		case 10:
			hasRequested10 = true;
			break;
		default:
			break;
		}
	}

	/**
	 * 获取当前 在此之前是否请求过的数据
	 * 
	 */
	private boolean getHasRequested() {
		// Starts at true, so a type with no case (and -1) reports that it was already requested.
		boolean hasRequested = true;
		switch (GlucoseType) {
		case 1:
			hasRequested = hasRequested1;
			break;
		case 2:
			hasRequested = hasRequested2;
			break;
		case 3:
			hasRequested = hasRequested3;
			break;
		case 4:
			hasRequested = hasRequested4;
			break;
		case 5:
			hasRequested = hasRequested5;
			break;
		case 6:
			hasRequested = hasRequested6;
			break;
		case 7:
			hasRequested = hasRequested7;
			break;
		case 10:
			hasRequested = hasRequested10;
			break;
		case -1:
			hasRequested = true;
			break;
		default:
			break;
		}
		return hasRequested;
	}

	/**
	 * 
	 * changeBloodCenter:每个血糖类型的 YCenter 存储. 输出类型：int
	 */
	private int changeBloodCenter(int center) {
		// Stores center for GlucoseType and returns it; for a type with no case nothing is stored
		// and 0 is returned.
		int curCenter = 0;
		switch (GlucoseType) {
		case 1:
			mGlucoseCenter1 = center;
			break;
		case 2:
			mGlucoseCenter2 = center;
			break;
		case 3:
			mGlucoseCenter3 = center;
			break;
		case 4:
			mGlucoseCenter4 = center;
			break;
		case 5:
			mGlucoseCenter5 = center;
			break;
		case 6:
			mGlucoseCenter6 = center;
			break;
		case 7:
			mGlucoseCenter7 = center;
			break;
		case 10:

			mGlucoseCenter10 = center;
			break;
		default:
			center = curCenter;
			break;
		}
		return center;
	}

	/**
	 * 
	 * 方法功能描述：获取当前血糖类型保存的中心位置 输入参数：@return 输出类型：int
	 */
	public int getBloodCenter() {
		// Returns the saved centre for GlucoseType, or 10 for a type with no case.
		int mGlucoseCenter = 0;
		switch (GlucoseType) {
		case 1:
			mGlucoseCenter = mGlucoseCenter1;
			break;
		case 2:
			mGlucoseCenter = mGlucoseCenter2;
			break;
		case 3:
			mGlucoseCenter = mGlucoseCenter3;
			break;
		case 4:
			mGlucoseCenter = mGlucoseCenter4;
			break;
		case 5:
			mGlucoseCenter = mGlucoseCenter5;
			break;
		case 6:
			mGlucoseCenter = mGlucoseCenter6;
			break;
		case 7:
			mGlucoseCenter = mGlucoseCenter7;
			break;
		case 10:
			mGlucoseCenter = mGlucoseCenter10;
			break;
		default:
			mGlucoseCenter = 10;
			break;
		}
		return mGlucoseCenter;
	}

	/**
	 * 
	 * getXAnixs:根据血糖的类型，返回相应的 x 轴数据
	 * 
	 * @return
	 */
	private List<String[]> getXAnixs() {
		// Types other than 1 to 7 get the base (10) labels.
		if (GlucoseType == 2) {
			return mXAxisBaseValus2;
		} else if (GlucoseType == 3) {
			return mXAxisBaseValus3;
		} else if (GlucoseType == 4) {
			return mXAxisBaseValus4;
		} else if (GlucoseType == 5) {
			return mXAxisBaseValus5;
		} else if (GlucoseType == 6) {
			return mXAxisBaseValus6;
		} else if (GlucoseType == 7) {
			return mXAxisBaseValus7;
		} else if (GlucoseType == 1) {
			return mXAxisBaseValus1;
		} else {
			return mXAxisBaseValus10;
		}
	}

	/**
	 * 
	 * 方法功能描述：联网请求内容结果集处理 结果写入数据库并加入List集合中重新绘制图表 输入参数：@param obj
	 *            输出类型：void
	 * 
	 */
	protected void dealGlucoseResult(Object obj) throws JSONException {

		// A reply of null, "", "null" or "[]" adds nothing. When the stored count for the type is
		// a positive multiple of 16, the type is marked as requested: 16 marks it, 17 does not.
		if (obj == null || "".equals(obj) || obj.equals("null") || obj.equals("[]")) {
			List<Float> tempPoints = new ArrayList<Float>();
			List<String[]> tempXValues = new ArrayList<String[]>();
			/** 判断请求是否还有结果* */
			int currentRequestCount = getGlucoseRecordTime().size();
			if (currentRequestCount > 0 && currentRequestCount % mGlucoseCount == 0) {
				// 记录数为每页个数的整数倍，标记为已请求过
				setHasRequested();
			}
			if (GlucoseView.isMove) {
				SimpleHUD.showInfoMessage(getActivity(), NO_MORE_STRING);
			}

			if (getPonters().size() > 0) {
			}
			return;

		}
		// 请求的内容有数据的情况
		String glucoseResult = (String) obj;
		LogC.e(TAG, glucoseResult);
		// A reply that is not a JSON array throws JSONException, which handler catches to close
		// the refresh and show the failure message.
		jsonArray = new JSONArray(glucoseResult);
		TreeMap<String, Integer> tmepYears = null;
		LogC.e("dealResult===!!!!!!", isPullto+"");
		// On refresh the shared display lists are replaced with new ones and the type's times and
		// records are cleared, so the reply replaces what is shown instead of adding to it. On
		// load-more nothing is cleared and rows are prepended.
		if (GlucoseType == 10) {
			// 刷新的时候清空之前的数据 避免出现List数目越来越多的情况
			if (isPullto) {
				tmepPointValus = new ArrayList<Float>();
				glucoseData = new ArrayList<Glucose>();
				mXAValus = new ArrayList<String[]>();
				mGlucoseRecordTime10.clear();
				mGlucoseData10.clear();
			}
		} else if (GlucoseType == 2) {
			if (isPullto) {
				tmepPointValus = new ArrayList<Float>();
				glucoseData = new ArrayList<Glucose>();
				mXAValus = new ArrayList<String[]>();
				mGlucoseRecordTime2.clear();
				mGlucoseData2.clear();
			}
		} else if (GlucoseType == 3) {
			if (isPullto) {
				tmepPointValus = new ArrayList<Float>();
				glucoseData = new ArrayList<Glucose>();
				mXAValus = new ArrayList<String[]>();
				mGlucoseRecordTime3.clear();
				mGlucoseData3.clear();
			}
		} else if (GlucoseType == 4) {
			if (isPullto) {
				tmepPointValus = new ArrayList<Float>();
				glucoseData = new ArrayList<Glucose>();
				mXAValus = new ArrayList<String[]>();
				mGlucoseRecordTime4.clear();
				mGlucoseData4.clear();
			}
		} else if (GlucoseType == 5) {
			if (isPullto) {
				tmepPointValus = new ArrayList<Float>();
				glucoseData = new ArrayList<Glucose>();
				mXAValus = new ArrayList<String[]>();
				mGlucoseRecordTime5.clear();
				mGlucoseData5.clear();
			}
		} else if (GlucoseType == 6) {
			if (isPullto) {
				tmepPointValus = new ArrayList<Float>();
				glucoseData = new ArrayList<Glucose>();
				mXAValus = new ArrayList<String[]>();
				mGlucoseRecordTime6.clear();
				mGlucoseData6.clear();
			}
		} else if (GlucoseType == 7) {
			if (isPullto) {
				tmepPointValus = new ArrayList<Float>();
				glucoseData = new ArrayList<Glucose>();
				mXAValus = new ArrayList<String[]>();
				mGlucoseRecordTime7.clear();
				mGlucoseData7.clear();
			}
		} else if (GlucoseType == 1) {
			if (isPullto) {
				tmepPointValus = new ArrayList<Float>();
				glucoseData = new ArrayList<Glucose>();
				mXAValus = new ArrayList<String[]>();
				mGlucoseRecordTime1.clear();
				mGlucoseData1.clear();
			}
		}
		// Each element must carry id, glucosedata, uid, recordetime, tag, glucoseresultcontent and
		// glucosetype; a missing key makes getString throw JSONException.
		for (int i = 0; i < jsonArray.length(); i++) {
			Glucose glucoseBean = new Glucose();
			JSONObject jsonObject = jsonArray.getJSONObject(i);
			String id = jsonObject.getString("id");
			String glucosedata0 = jsonObject.getString("glucosedata");
			String uidString = jsonObject.getString("uid");
			// 修改之前 国际单位 ，先保留一位小数点
			DecimalFormat myformat = new DecimalFormat("#0.0", new DecimalFormatSymbols(Locale.US));
			double glucosedataDoub = Double.parseDouble(glucosedata0);
			String glucosedata = String.valueOf(Double.parseDouble(myformat.format(glucosedataDoub)));

			String recordetime = jsonObject.getString("recordetime");
			String tag = jsonObject.getString("tag");
			// A tag outside 0 to 9 ends the whole method: rows already handled stay in the
			// database and lists, later rows are skipped, and the chart is not redrawn.
			if (Integer.valueOf(tag) > 9 || Integer.valueOf(tag) < 0) {
				return;
			}
			String glucoseresultcontent = jsonObject.getString("glucoseresultcontent");
			String glucosetype = jsonObject.getString("glucosetype");

			glucoseBean.setId(id);
			glucoseBean.setUid(jsonObject.getString("uid"));
			glucoseBean.setGlucosedata(glucosedata);
			glucoseBean.setRecordetime(recordetime);
			glucoseBean.setTag(tag);
			glucoseBean.setGlucoseresultcontent(glucoseresultcontent);
			glucoseBean.setGlucosetype(glucosetype);

			// 查询之前有没有插入数据 ,如果没有插入--插入， 有,修改完内容在存放数据，保持数据同步
			if (db.query(uidString, id) != null) {
				isUpdate = db.updateTable(glucoseBean);

				if (isUpdate) {
					LogC.i("xf", "第" + i + "修改成功");
				}
			} else {
				if (db.insert(glucoseBean)) {
					LogC.i("xf", "插入成功·····");

				}
			}

			float value = Float.parseFloat(glucosedata);
			long time = Long.parseLong(recordetime);
			// Inserting at index 0 keeps times and records aligned; the array's last element ends
			// up first.
			if (GlucoseType == 10) {
				mGlucoseRecordTime10.add(0, time);
				mGlucoseData10.add(0, glucoseBean);
			} else if (GlucoseType == 1) {
				mGlucoseRecordTime1.add(0, time);
				mGlucoseData1.add(0, glucoseBean);
			} else if (GlucoseType == 2) {
				mGlucoseRecordTime2.add(0, time);
				mGlucoseData2.add(0, glucoseBean);
			} else if (GlucoseType == 3) {
				mGlucoseRecordTime3.add(0, time);
				mGlucoseData3.add(0, glucoseBean);
			} else if (GlucoseType == 4) {
				mGlucoseRecordTime4.add(0, time);
				mGlucoseData4.add(0, glucoseBean);
			} else if (GlucoseType == 5) {
				mGlucoseRecordTime5.add(0, time);
				mGlucoseData5.add(0, glucoseBean);
			} else if (GlucoseType == 6) {
				mGlucoseRecordTime6.add(0, time);
				mGlucoseData6.add(0, glucoseBean);
			} else if (GlucoseType == 7) {
				mGlucoseRecordTime7.add(0, time);
				mGlucoseData7.add(0, glucoseBean);
			}

			// From "yyyy-MM-dd HH:mm:ss", characters 5 to 9 give "MM-dd", turned into "MM/dd", and
			// the characters from length-8 to length-3 give "HH:mm".
			String dateTime = DateUtil.formatData("yyyy-MM-dd HH:mm:ss", time);
			String[] date_x = new String[] {
					dateTime.substring(5, 10).replace("-", "/"),
					dateTime.substring(dateTime.length() - 8, dateTime.length() - 3) };
			// 存放除修改以外的字段，即第一列表中的数据 最根本添加， 上拉的时候加到界面中
			if (glucoseData != getGlucoseData()) {
				glucoseData.add(0, glucoseBean);
			}
			mXAValus.add(0, date_x);
			tmepPointValus.add(0, value);
		}
		int bloodCenter = getBloodCenter();
		// Stores saved centre plus rows minus one: with a saved 3 and 16 rows, 18 is stored.
		int center = changeBloodCenter(bloodCenter + (jsonArray.length() >= 0 ? jsonArray.length() - 1 : 0));// 保存YCenter位置
		if (jsonArray.length() >= 0) {
			// On refresh the centre becomes the type's last index (16 rows after clearing gives
			// 15). On load-more it becomes rows minus one, the last of the rows just prepended.
			// Neither value is written back by changeBloodCenter.
			if (isPullto) {
				if (GlucoseType == 10) {
					center = mGlucoseData10.size() - 1;
				} else if (GlucoseType == 1) {
					center = mGlucoseData1.size() - 1;
				} else if (GlucoseType == 2) {
					center = mGlucoseData2.size() - 1;
				} else if (GlucoseType == 3) {
					center = mGlucoseData3.size() - 1;
				} else if (GlucoseType == 4) {
					center = mGlucoseData4.size() - 1;
				} else if (GlucoseType == 5) {
					center = mGlucoseData5.size() - 1;
				} else if (GlucoseType == 6) {
					center = mGlucoseData6.size() - 1;
				} else if (GlucoseType == 7) {
					center = mGlucoseData7.size() - 1;
				}
				glucose_hview.setCenterPosition(center);
			} else {
				center = jsonArray.length() - 1;
				glucose_hview.setCenterPosition(center);
			}
		}

		// The last argument is the centre on refresh, or the type's last stop position plus the
		// centre on load-more: with posCenterValue1 = 0 and 16 rows, it is 15.
		if (GlucoseType == 1) {

			glucose_hview.setPointes(tmepPointValus, glucose_hview.getPointColors(), mXAValus, center,
					glucose_hview.yOneRange, glucose_hview.mMaxHeight, tmepYears,
					isPullto ? center : posCenterValue1 + center);

		} else if (GlucoseType == 2) {

			glucose_hview.setPointes(tmepPointValus, glucose_hview.getPointColors(), mXAValus, center,
					glucose_hview.yOneRange, glucose_hview.mMaxHeight, tmepYears,
					isPullto ? center : posCenterValue2 + center);

		} else if (GlucoseType == 3) {

			glucose_hview.setPointes(tmepPointValus, glucose_hview.getPointColors(), mXAValus, center,
					glucose_hview.yOneRange, glucose_hview.mMaxHeight, tmepYears,
					isPullto ? center : posCenterValue3 + center);

		} else if (GlucoseType == 4) {

			glucose_hview.setPointes(tmepPointValus, glucose_hview.getPointColors(), mXAValus, center,
					glucose_hview.yOneRange, glucose_hview.mMaxHeight, tmepYears,
					isPullto ? center : posCenterValue4 + center);

		} else if (GlucoseType == 5) {

			glucose_hview.setPointes(tmepPointValus, glucose_hview.getPointColors(), mXAValus, center,
					glucose_hview.yOneRange, glucose_hview.mMaxHeight, tmepYears,
					isPullto ? center : posCenterValue5 + center);

		} else if (GlucoseType == 6) {

			glucose_hview.setPointes(tmepPointValus, glucose_hview.getPointColors(), mXAValus, center,
					glucose_hview.yOneRange, glucose_hview.mMaxHeight, tmepYears,
					isPullto ? center : posCenterValue6 + center);

		} else if (GlucoseType == 7) {

			glucose_hview.setPointes(tmepPointValus, glucose_hview.getPointColors(), mXAValus, center,
					glucose_hview.yOneRange, glucose_hview.mMaxHeight, tmepYears,
					isPullto ? center : posCenterValue7 + center);

		}
		// row 10 基本数据
		else if (GlucoseType == 10) {

			glucose_hview.setPointes(tmepPointValus, glucose_hview.getPointColors(), mXAValus, center,
					glucose_hview.yOneRange, glucose_hview.mMaxHeight, tmepYears,
					isPullto ? center : posCenterValue10 + center);
		}

	}

	/**
	 * 方法功能描述：血糖类型改变的回调函数,切换到对应类型并重新从数据库加载图表内容
	 * updateInfo:
	 * 
	 * @param ed_yearType
	 *            接收返回的血糖类型
	 * 
	 */
	@Override
	public void updateInfo(String ed_yearType) {
		// Each label selects a type: "基本血糖" 10, "空腹" 2, "早餐后" 3, "午餐前" 4, "午餐后" 5, "晚餐前" 6, "晚餐后"
		// 7, "夜间" 1. Any other label only shows a toast.
		isPopDialog = true;
		exChangeFlag = true;
		
		// Each branch sets the label, resets first to one day ahead of now, sets tag, clears the
		// chart, switches GlucoseType and then reloads that type from the database.
		if (ed_yearType.equals("基本血糖")) {
			health_glucose_type_value.setText(ed_yearType);
			first = System.currentTimeMillis();
			first = first / 1000 + 24 * 60 * 60;
			tag = 10;
			glucose_hview.clearDate(false);
			GlucoseType = 10;
			// When LorreroTagModifyActivity marks this type as changed, the type's cached points,
			// times, labels, centre and records are wiped so the reload starts fresh. Type 10
			// checks beforeType and afterType only.
			if (LorreroTagModifyActivity.beforeType == 10 || LorreroTagModifyActivity.afterType == 10) {
				if (pointValue10.size() > 0) {
					pointValue10.clear();
				}
				if (mGlucoseRecordTime10 != null) {
					mGlucoseRecordTime10.clear();
				}
				if (mXAxisBaseValus10 != null) {
					mXAxisBaseValus10.clear();
				}
				if (mGlucoseCenter10 != 0) {// 当类型发生改变的时候，删除平移的数据
					mGlucoseCenter10 = 0;
				}
				if (mGlucoseData10.size() != 0) {
					mGlucoseData10.clear();
				}
				// Only the first marker that names this type is reset to 0.
				if (LorreroTagModifyActivity.beforeType == 10) {
					LorreroTagModifyActivity.beforeType = 0;
				} else if (LorreroTagModifyActivity.afterType == 10) {
					LorreroTagModifyActivity.afterType = 0;
				}
			}
			
			// Reloads from the database; this replaces the per-type and shared lists with new
			// query results.
			checkIsNetWorkConnection(GlucoseType);
		} else if (ed_yearType.equals( "空腹")) {

			health_glucose_type_value.setText(ed_yearType);
			first = System.currentTimeMillis();
			first = first / 1000 + 24 * 60 * 60;
			tag = 2;
			glucose_hview.clearDate(false);
			GlucoseType = 2;
			// The other types also check afterType2; the branches below follow the same steps with
			// their own fields.
			if (LorreroTagModifyActivity.beforeType == 2
					|| LorreroTagModifyActivity.afterType == 2
					|| LorreroTagModifyActivity.afterType2 == 2) {
				if (pointValue2.size() > 0) {
					pointValue2.clear();
					LogC.d("zhongyao", pointValue2.size() + ".....");
				}
				if (mGlucoseRecordTime2 != null) {
					mGlucoseRecordTime2.clear();
				}
				if (mXAxisBaseValus2 != null) {
					mXAxisBaseValus2.clear();
				}
				if (mGlucoseCenter2 != 0) {// 当类型发生改变的时候，删除平移的数据
					mGlucoseCenter2 = 0;
				}
				if (mGlucoseData2.size() != 0) {
					mGlucoseData2.clear();
				}
				if (LorreroTagModifyActivity.beforeType == 2) {
					LorreroTagModifyActivity.beforeType = 0;
				} else if (LorreroTagModifyActivity.afterType == 2) {
					LorreroTagModifyActivity.afterType = 0;
				} else if (LorreroTagModifyActivity.afterType2 == 2) {
					LorreroTagModifyActivity.afterType2 = 0;
				}
			}
			checkIsNetWorkConnection(GlucoseType);
		} else if (ed_yearType.equals( "早餐后")) {

			health_glucose_type_value.setText(ed_yearType);
			first = System.currentTimeMillis();
			first = first / 1000 + 24 * 60 * 60;
			tag = 3;
			glucose_hview.clearDate(false);
			GlucoseType = 3;
			if (LorreroTagModifyActivity.beforeType == 3
					|| LorreroTagModifyActivity.afterType == 3
					|| LorreroTagModifyActivity.afterType2 == 3) {
				if (pointValue3.size() > 0) {
					pointValue3.clear();
					LogC.d("zhongyao", pointValue3.size() + ".....");
				}
				if (mGlucoseRecordTime3 != null) {
					mGlucoseRecordTime3.clear();
				}
				if (mXAxisBaseValus3 != null) {
					mXAxisBaseValus3.clear();
				}
				if (mGlucoseCenter3 != 0) {// 当类型发生改变的时候，删除平移的数据
					mGlucoseCenter3 = 0;
				}
				if (mGlucoseData3.size() != 0) {
					mGlucoseData3.clear();
				}
				if (LorreroTagModifyActivity.beforeType == 3) {
					LorreroTagModifyActivity.beforeType = 0;
				} else if (LorreroTagModifyActivity.afterType == 3) {
					LorreroTagModifyActivity.afterType = 0;
				} else if (LorreroTagModifyActivity.afterType2 == 3) {
					LorreroTagModifyActivity.afterType2 = 0;
				}
			}
			

			checkIsNetWorkConnection(GlucoseType);
		} else if (ed_yearType.equals( "午餐前")) {

			health_glucose_type_value.setText(ed_yearType);
			first = System.currentTimeMillis();
			first = first / 1000 + 24 * 60 * 60;
			tag = 4;
			glucose_hview.clearDate(false);
			GlucoseType = 4;
			if (LorreroTagModifyActivity.beforeType == 4
					|| LorreroTagModifyActivity.afterType == 4
					|| LorreroTagModifyActivity.afterType2 == 4) {
				if (pointValue4.size() > 0) {
					pointValue4.clear();
					LogC.d("zhongyao", pointValue4.size() + ".....");
				}
				if (mGlucoseRecordTime4 != null) {
					mGlucoseRecordTime4.clear();
				}
				if (mXAxisBaseValus4 != null) {
					mXAxisBaseValus4.clear();
				}
				if (mGlucoseCenter4 != 0) {// 当类型发生改变的时候，删除平移的数据
					mGlucoseCenter4 = 0;
				}
				if (mGlucoseData4.size() != 0) {
					mGlucoseData4.clear();
				}
				if (LorreroTagModifyActivity.beforeType == 4) {
					LorreroTagModifyActivity.beforeType = 0;
				} else if (LorreroTagModifyActivity.afterType == 4) {
					LorreroTagModifyActivity.afterType = 0;
				} else if (LorreroTagModifyActivity.afterType2 == 4) {
					LorreroTagModifyActivity.afterType2 = 0;
				}
			}

			checkIsNetWorkConnection(GlucoseType);
		} else if (ed_yearType.equals( "午餐后")) {

			health_glucose_type_value.setText(ed_yearType);
			first = System.currentTimeMillis();
			first = first / 1000 + 24 * 60 * 60;
			tag = 5;
			glucose_hview.clearDate(false);
			GlucoseType = 5;
			if (LorreroTagModifyActivity.beforeType == 5
					|| LorreroTagModifyActivity.afterType == 5
					|| LorreroTagModifyActivity.afterType2 == 5) {
				if (pointValue5.size() > 0) {
					pointValue5.clear();
					LogC.d("zhongyao", pointValue5.size() + ".....");
				}
				if (mGlucoseRecordTime5 != null) {
					mGlucoseRecordTime5.clear();
				}
				if (mXAxisBaseValus5 != null) {
					mXAxisBaseValus5.clear();
				}
				if (mGlucoseCenter5 != 0) {// 当类型发生改变的时候，删除平移的数据
					mGlucoseCenter5 = 0;
				}
				if (mGlucoseData5.size() != 0) {
					mGlucoseData5.clear();
				}
				if (LorreroTagModifyActivity.beforeType == 5) {
					LorreroTagModifyActivity.beforeType = 0;
				} else if (LorreroTagModifyActivity.afterType == 5) {
					LorreroTagModifyActivity.afterType = 0;
				} else if (LorreroTagModifyActivity.afterType2 == 5) {
					LorreroTagModifyActivity.afterType2 = 0;
				}
			}

			

			checkIsNetWorkConnection(GlucoseType);
		} else if (ed_yearType.equals( "晚餐前")) {

			health_glucose_type_value.setText(ed_yearType);
			first = System.currentTimeMillis();
			first = first / 1000 + 24 * 60 * 60;
			tag = 6;
			glucose_hview.clearDate(false);
			GlucoseType = 6;
			if (LorreroTagModifyActivity.beforeType == 6
					|| LorreroTagModifyActivity.afterType == 6
					|| LorreroTagModifyActivity.afterType2 == 6) {
				if (pointValue6.size() > 0) {
					pointValue6.clear();
					LogC.d("zhongyao", pointValue6.size() + ".....");
				}
				if (mGlucoseRecordTime6 != null) {
					mGlucoseRecordTime6.clear();
				}
				if (mXAxisBaseValus6 != null) {
					mXAxisBaseValus6.clear();
				}
				if (mGlucoseCenter6 != 0) {// 当类型发生改变的时候，删除平移的数据
					mGlucoseCenter6 = 0;
				}
				if (mGlucoseData6.size() != 0) {
					mGlucoseData6.clear();
				}
				if (LorreroTagModifyActivity.beforeType == 6) {
					LorreroTagModifyActivity.beforeType = 0;
				} else if (LorreroTagModifyActivity.afterType == 6) {
					LorreroTagModifyActivity.afterType = 0;
				} else if (LorreroTagModifyActivity.afterType2 == 6) {
					LorreroTagModifyActivity.afterType2 = 0;
				}
			}
			
			checkIsNetWorkConnection(GlucoseType);
		} else if (ed_yearType.equals( "晚餐后")) {

			health_glucose_type_value.setText(ed_yearType);
			first = System.currentTimeMillis();
			first = first / 1000 + 24 * 60 * 60;
			tag = 7;
			glucose_hview.clearDate(false);
			GlucoseType = 7;
			if (LorreroTagModifyActivity.beforeType == 7
					|| LorreroTagModifyActivity.afterType == 7
					|| LorreroTagModifyActivity.afterType2 == 7) {
				if (pointValue7.size() > 0) {
					pointValue7.clear();
					LogC.d("zhongyao", pointValue7.size() + ".....");
				}
				if (mGlucoseRecordTime7 != null) {
					mGlucoseRecordTime7.clear();
				}
				if (mXAxisBaseValus7 != null) {
					mXAxisBaseValus7.clear();
				}
				if (mGlucoseCenter7 != 0) {// 当类型发生改变的时候，删除平移的数据
					mGlucoseCenter7 = 0;
				}
				if (mGlucoseData7.size() != 0) {
					mGlucoseData7.clear();
				}
				if (LorreroTagModifyActivity.beforeType == 7) {
					LorreroTagModifyActivity.beforeType = 0;
				} else if (LorreroTagModifyActivity.afterType == 7) {
					LorreroTagModifyActivity.afterType = 0;
				} else if (LorreroTagModifyActivity.afterType2 == 7) {
					LorreroTagModifyActivity.afterType2 = 0;
				}
			}
			
			checkIsNetWorkConnection(GlucoseType);
		} else if (ed_yearType.equals( "夜间")) {

			health_glucose_type_value.setText(ed_yearType);
			first = System.currentTimeMillis();
			first = first / 1000 + 24 * 60 * 60;
			tag = 1;
			glucose_hview.clearDate(false);
			GlucoseType = 1;
			if (LorreroTagModifyActivity.beforeType == 1
					|| LorreroTagModifyActivity.afterType == 1
					|| LorreroTagModifyActivity.afterType2 == 1) {
				if (pointValue1.size() > 0) {
					pointValue1.clear();
					LogC.d("zhongyao", pointValue1.size() + ".....");
				}
				if (mGlucoseRecordTime1 != null) {
					mGlucoseRecordTime1.clear();
				}
				if (mXAxisBaseValus1 != null) {
					mXAxisBaseValus1.clear();
				}
				if (mGlucoseCenter1 != 0) {// 当类型发生改变的时候，删除平移的数据
					mGlucoseCenter1 = 0;
				}
				if (mGlucoseData1.size() != 0) {
					mGlucoseData1.clear();
				}
				if (LorreroTagModifyActivity.beforeType == 1) {
					LorreroTagModifyActivity.beforeType = 0;
				} else if (LorreroTagModifyActivity.afterType == 1) {
					LorreroTagModifyActivity.afterType = 0;
				} else if (LorreroTagModifyActivity.afterType2 == 1) {
					LorreroTagModifyActivity.afterType2 = 0;
				}
			}
			
			checkIsNetWorkConnection(GlucoseType);
		}else {
			ToastUtil.showToastCentre(getActivity(), "无此血糖类型");
		}
	}

	/**
	 * 
	 * actionEnd:(血糖要求: 向前滑动有数据的进行最新的LOGO显示， 状态 1、在移动的过程中有数据的补零部分没有数据的要有最新时间 2、最后一个接触点有数据的话，
	 * 要有数据 3、没有数据要显示最新时间 2、移动停止的情况 1、typeFace 存在的时间要显 示点，其他的补0的不要显示 要求接触点移动到最后的数据；（有新的加进来，也要到最新的数据）
	 * 
	 * @param position
	 *            图表停止时所在的位置
	 */
	@Override
	public void actionEnd(int position, int yOneRange, int mMaxHeight) {
		// GlucoseView reports where the chart stopped, together with its current y-spacing and
		// height. Negative positions show the empty panel; position 0 loads older records; the
		// last position may show the no-more-data hint.
		LogC.e("血糖    actionEnd====位置", position + "");
		// Saves the position per type so a following load-more can offset its centre from it.
		if (GlucoseType == 1) {
			posCenterValue1 = position;
		} else if (GlucoseType == 2) {
			posCenterValue2 = position;
		} else if (GlucoseType == 3) {
			posCenterValue3 = position;
		} else if (GlucoseType == 4) {
			posCenterValue4 = position;
		} else if (GlucoseType == 5) {
			posCenterValue5 = position;
		} else if (GlucoseType == 6) {
			posCenterValue6 = position;
		} else if (GlucoseType == 7) {
			posCenterValue7 = position;
		}
		// 当数据项是基本血糖的时候
		else if (GlucoseType == 10) {
			posCenterValue10 = position;
		}
		List<Glucose> glucoseDatas = getGlucoseData();
		if (glucoseDatas != null) {
			// Positions -1 and below both show the empty panel and blank the fields that the edit
			// page reads, so no record can be opened for editing.
			if (position == -1) {// 第一个数据不显示任何内容 //
				LogC.d("-----------(-1-)---------");
				tv_time.setText(currentTime);
				rl_show_data.setVisibility(View.INVISIBLE);
				rl_null_data.setVisibility(View.VISIBLE);
				LorreroTagModifyActivity.dateTimeOneDay="";
				LorreroTagModifyActivity.gluValueStr="";
				LorreroTagModifyActivity.glucoseresultcontent="";
				LorreroTagModifyActivity.glucosetype="";
				
			} else if (position < -1) {
				tv_time.setText(currentTime);
				rl_show_data.setVisibility(View.INVISIBLE);
				rl_null_data.setVisibility(View.VISIBLE);
				LorreroTagModifyActivity.dateTimeOneDay="";
				LorreroTagModifyActivity.gluValueStr="";
				LorreroTagModifyActivity.glucoseresultcontent="";
				LorreroTagModifyActivity.glucosetype="";
			} else {

				// 最后一个数据
				if (position == glucoseDatas.size() - 1 && !isPopDialog) {
					SimpleHUD.showInfoMessage(getActivity(), NO_MORE_STRING);
				} else if (position == 0) {
					// 滑到第一个数据时加载更多
					boolean isTest = loadMoreGlucoseDate();
					if (!isTest) {
						SimpleHUD.showInfoMessage(getActivity(), NO_MORE_STRING);
					}
				}
				tv_time.setText(currentTime);
				// Stores the position as the type's centre, so a later reload or redraw returns to
				// it.
				changeBloodCenter(position);// 保存YCenter位置
				rl_show_data.setVisibility(View.VISIBLE);
				// The empty panel ends up GONE rather than INVISIBLE, so it takes no space.
				rl_null_data.setVisibility(View.INVISIBLE);
				rl_null_data.setVisibility(View.GONE);
				if (position >= 0) {
					List<Long> timeList = getGlucoseRecordTime();
					LogC.e("第一个Size 大小===", timeList.size() + "");
					long timeOneDay = 0;
					try {
						// An out-of-range position leaves timeOneDay at 0, which is then formatted
						// like any other time.
						timeOneDay = timeList.get(position);
					} catch (Exception e) {
						e.printStackTrace();
					}

					String dateTimeOneDay = DateUtil.formatData("yyyy-MM-dd HH:mm:ss", timeOneDay);
					tv_time.setText(DateUtils.getFormatAfterDate(dateTimeOneDay));

					// 点与点的字段
					LogC.e("第二个Size 大小===", glucoseDatas.size() + "");
					// Clamps the index to the last record: with 10 records, position 12 reads
					// index 9.
					Glucose cur_glucose = glucoseDatas.get(position > glucoseDatas.size() - 1 ? glucoseDatas.size() - 1
							: position);
					String tag = cur_glucose.getTag();
					String gluValueStr = cur_glucose.getGlucosedata();
					float gluValue = Float.valueOf(gluValueStr);

					String glucosetype = cur_glucose.getGlucosetype();
					String glucoseresultcontent = cur_glucose.getGlucoseresultcontent();
					int glucoseValueId = Integer.valueOf(cur_glucose.getId());
					// 为弹出修改页面提供参数
					LorreroTagModifyActivity.dateTimeOneDay = dateTimeOneDay;
					LorreroTagModifyActivity.gluValueStr = gluValueStr;
					LorreroTagModifyActivity.glucoseresultcontent = glucoseresultcontent;
					LorreroTagModifyActivity.glucosetype = glucosetype;
					LorreroTagModifyActivity.glucoseValueId = glucoseValueId;

					
						// The grade uses the record's own tag, not GlucoseType, so in the base
						// view each point is graded by its own type. Fasting (tag "2") uses 3.9 /
						// 6.1 / 7.0; other tags use 3.9 / 7.8 / 11.1. A value of 6.5 is graded
						// "空腹血糖受损" when fasting and "正常血糖" otherwise.
						if (tag.equals("2")) {
							if (gluValue <= 3.9) {
								health_glucose_result.setText("低血糖");
							} else if (3.9 < gluValue && gluValue < 6.1) {
								health_glucose_result.setText("正常血糖");
							} else if (6.1 <= gluValue && gluValue < 7.0) {
								health_glucose_result.setText("空腹血糖受损");
							} else if (7.0 <= gluValue && gluValue <= 50.0) {
								health_glucose_result.setText("高血糖");
							} else {//大于50
								health_glucose_result.setText("高血糖");
							}
							health_glucose_type_value.setText("空腹");
						} else {
							if (gluValue <= 3.9) {
								health_glucose_result.setText("低血糖");
							} else if (3.9 < gluValue && gluValue < 7.8) {
								health_glucose_result.setText("正常血糖");
							} else if (7.8 <= gluValue && gluValue < 11.1) {
								health_glucose_result.setText("糖耐量减低");
							} else if (11.1 <= gluValue && gluValue <= 50.0) {
								health_glucose_result.setText("高血糖");
							} else {//大于50
								health_glucose_result.setText("高血糖");
							}

							// Tags 8 and 9 also have labels here; a tag with no case leaves the
							// type label unchanged.
							if (tag.equals("3")) {
								health_glucose_type_value.setText("早餐后");
							} else if (tag.equals("4")) {
								health_glucose_type_value.setText("午餐前");
							} else if (tag.equals("5")) {
								health_glucose_type_value.setText("午餐后");
							} else if (tag.equals("6")) {
								health_glucose_type_value.setText("晚餐前");
							} else if (tag.equals("7")) {
								health_glucose_type_value.setText("晚餐后");
							} else if (tag.equals("8")) {
								health_glucose_type_value.setText("运动前");
							} else if (tag.equals("9")) {
								health_glucose_type_value.setText("运动后");
							} else if (tag.equals("1")) {
								health_glucose_type_value.setText("夜间");
							}
						}

						
					// The value is rounded to one decimal through BigDecimalUtils before the 1000
					// ms number animation.
					tv_Gluesvalue.setText(gluValueStr);
					LogC.i("devlog---血糖值", gluValueStr);
					tv_Gluesvalue.withNumber(BigDecimalUtils.round(Float.parseFloat(gluValueStr), 1));
					tv_Gluesvalue.setDuration(1000);
					tv_Gluesvalue.start();

					// Saves the view's spacing and height for this type, so getyOneRange and
					// getmMaxHeight can restore them when the type is redrawn.
					changeyOneRange(yOneRange);
					changemMaxHeight(mMaxHeight);
				} else {// 如果是没有数据的情况

					rl_show_data.setVisibility(View.INVISIBLE);
					rl_null_data.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * 
	 * 方法功能描述：当前系统时间,没有数据的时候显示当前系统时间 输入参数： 输出类型：void
	 */
	private void noneDataShowTime() {
		// Called only from initView, so currentTime keeps the time the view was created.
		currentTime = DateUtils.getFormatAfterDate(DateUtils.getHyphenDate());
	}

	/**
	 * 
	 * 方法功能描述：无数据显示在界面中给出提示 输入参数： 输出类型：void
	 */
	private void noneDataExecute() {
		// Clears the chart with empty lists and blanks the edit fields read by
		// LorreroTagModifyActivity, so no stale record can be opened for editing.
		List<Float> emptyValus = new ArrayList<Float>();
		List<String[]> emptyXAValus = new ArrayList<String[]>();
		tv_time.setText(currentTime);
		rl_show_data.setVisibility(View.INVISIBLE);
		rl_null_data.setVisibility(View.VISIBLE);
		LorreroTagModifyActivity.dateTimeOneDay="";
		LorreroTagModifyActivity.gluValueStr="";
		LorreroTagModifyActivity.glucoseresultcontent="";
		LorreroTagModifyActivity.glucosetype="";
		// The four-argument setPointes draws empty lists with centre 0, clearing the points of the
		// previous type.
		glucose_hview.setPointes(emptyValus, glucose_hview.getPointColors(), emptyXAValus, 0);

	}

	/**
	 * 
	 * 方法功能描述：加载更早的血糖数据，有网络时联网请求，否则从数据库中读取
	 * 
	 */
	private boolean loadMoreGlucoseDate() {
		// Marks the coming reply as load-more, so dealGlucoseResult prepends rows instead of
		// replacing them and sends "future" as "0".
		isPullto=false;
		boolean mFooterViewLoading = true;
		// A local start time for this request; the field first is left unchanged.
		Long first = null;
		// The start time is element 0 of the type's times, the oldest one loaded so far; an empty
		// list gives null and the method returns false.
		if (GlucoseType == 10) {
			first = getGlucoseRquestTime(mGlucoseRecordTime10);
		} else if (GlucoseType == 2) {
			first = getGlucoseRquestTime(mGlucoseRecordTime2);
		} else if (GlucoseType == 3) {
			first = getGlucoseRquestTime(mGlucoseRecordTime3);
		} else if (GlucoseType == 4) {
			first = getGlucoseRquestTime(mGlucoseRecordTime4);
		} else if (GlucoseType == 5) {
			first = getGlucoseRquestTime(mGlucoseRecordTime5);
		} else if (GlucoseType == 6) {
			first = getGlucoseRquestTime(mGlucoseRecordTime6);
		} else if (GlucoseType == 7) {
			first = getGlucoseRquestTime(mGlucoseRecordTime7);
		} else if (GlucoseType == 1) {
			first = getGlucoseRquestTime(mGlucoseRecordTime1);
		}
		if (first != null) {
			// With a network it returns true right after sending; the rows arrive later through
			// handler.
			if (NetUtils.checkNetWorkStatu(getActivity())) {
				LogC.e("加载更多·····", first + "");
				initTypeData(userid, first, tag);
			} else {
				// Older records from the local database go in front, with their times, points and
				// axis labels, as dealGlucoseResult does with online results.
				List<Glucose> older = db.getContentInfosFilterByTime("" + userid, "" + GlucoseType, "" + first);
				if (older.isEmpty()) {
					return false;
				}
				if (GlucoseType == 10) {
					mGlucoseData10.addAll(0, older);
				} else if (GlucoseType == 2) {
					mGlucoseData2.addAll(0, older);
				} else if (GlucoseType == 3) {
					mGlucoseData3.addAll(0, older);
				} else if (GlucoseType == 4) {
					mGlucoseData4.addAll(0, older);
				} else if (GlucoseType == 5) {
					mGlucoseData5.addAll(0, older);
				} else if (GlucoseType == 6) {
					mGlucoseData6.addAll(0, older);
				} else if (GlucoseType == 7) {
					mGlucoseData7.addAll(0, older);
				} else if (GlucoseType == 1) {
					mGlucoseData1.addAll(0, older);
				}
				// Walking backwards and inserting at index 0 keeps the database order: older [a,
				// b, c] goes in as c, then b, then a, giving a, b, c at the front.
				for (int i = older.size() - 1; i >= 0; i--) {
					long time = Long.parseLong(older.get(i).getRecordetime());
					String dateTime = DateUtil.formatData("yyyy-MM-dd HH:mm:ss", time);
					getGlucoseRecordTime().add(0, time);
					// Skipped when glucoseData is the type's record list, which already got these
					// rows through addAll.
					if (glucoseData != getGlucoseData()) {
						glucoseData.add(0, older.get(i));
					}
					mXAValus.add(0, new String[] { dateTime.substring(5, 10).replace("-", "/"),
							dateTime.substring(dateTime.length() - 8, dateTime.length() - 3) });
					tmepPointValus.add(0, Float.parseFloat(older.get(i).getGlucosedata()));
				}
				// Redrawn once actionEnd, which called this, has shown position 0; the chart then
				// centres the newest of the older records, as after an online load.
				final int center = older.size() - 1;
				glucose_hview.post(new Runnable() {
					@Override
					public void run() {
						glucose_hview.setPointes(tmepPointValus, glucose_hview.getPointColors(), mXAValus, center,
								glucose_hview.yOneRange, glucose_hview.mMaxHeight, null, center);
					}
				});
			}
		} else {
			mFooterViewLoading = false;
		}
		return mFooterViewLoading;
	}

	/**
	 * 方法功能描述： 向上滑动的时间 输入参数：@param mGlucoseRecordTime 输出类型：Long
	 */
	private Long getGlucoseRquestTime(List<Long> mGlucoseRecordTime) {
		// Returns null for a null or empty list, which stops load-more.
		Long first = null;
		if (mGlucoseRecordTime != null && mGlucoseRecordTime.size() != 0) {
			first = getGlucoseStartTime(mGlucoseRecordTime);
		}
		return first;
	}

	/**
	 * Returns element 0, falls back to the current time in seconds for an empty list, and returns
	 * null if reading the list throws.
	 */
	private Long getGlucoseStartTime(List<Long> mGlucoseRecordTime) {

		try {
			Long first1;
			if (mGlucoseRecordTime != null && mGlucoseRecordTime.size() > 0) {
				first1 = mGlucoseRecordTime.get(0);
			} else {
				first1 = System.currentTimeMillis() / 1000;
			}
			return first1; // 列表首条数据的血糖记录时间
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Stores the spacing for GlucoseType and returns it; for a type with no case nothing is stored
	 * and 0 is returned.
	 */
	private int changeyOneRange(int yOneRange) {
		int curyOneRange = 0;
		switch (GlucoseType) {
		case 1:
			yOneRange1 = yOneRange;
			break;
		case 2:
			yOneRange2 = yOneRange;
			break;
		case 3:
			yOneRange3 = yOneRange;
			break;
		case 4:
			yOneRange4 = yOneRange;
			break;
		case 5:
			yOneRange5 = yOneRange;
			break;
		case 6:
			yOneRange6 = yOneRange;
			break;
		case 7:
			yOneRange7 = yOneRange;
			break;
		case 10:
			yOneRange10 = yOneRange;
			break;
		default:
			yOneRange = curyOneRange;
			break;
		}
		return yOneRange;
	}

	/**
	 * Stores the height for GlucoseType and returns it; for a type with no case nothing is stored
	 * and 0 is returned.
	 */
	private int changemMaxHeight(int mMaxHeight) {
		int curMaxHeight = 0;
		switch (GlucoseType) {
		case 1:
			mAreaMaxHeight1 = mMaxHeight;
			break;
		case 2:
			mAreaMaxHeight2 = mMaxHeight;
			break;
		case 3:
			mAreaMaxHeight3 = mMaxHeight;
			break;
		case 4:
			mAreaMaxHeight4 = mMaxHeight;
			break;
		case 5:
			mAreaMaxHeight5 = mMaxHeight;
			break;
		case 6:
			mAreaMaxHeight6 = mMaxHeight;
			break;
		case 7:
			mAreaMaxHeight7 = mMaxHeight;
			break;
		case 10:
			mAreaMaxHeight10 = mMaxHeight;
			break;
		default:
			mMaxHeight = curMaxHeight;
			break;
		}
		return mMaxHeight;
	}

	public int getmMaxHeight() {
		// Also writes the saved height into the view's mMaxHeight, so the view and the returned
		// value match. A type with no case returns 10 and leaves the view unchanged.
		int mHeight = 0;
		switch (GlucoseType) {
		case 1:
			mHeight = mAreaMaxHeight1;
			glucose_hview.mMaxHeight = mHeight;
			break;
		case 2:
			mHeight = mAreaMaxHeight2;
			glucose_hview.mMaxHeight = mHeight;
			break;
		case 3:
			mHeight = mAreaMaxHeight3;
			glucose_hview.mMaxHeight = mHeight;
			break;
		case 4:
			mHeight = mAreaMaxHeight4;
			glucose_hview.mMaxHeight = mHeight;
			break;
		case 5:
			mHeight = mAreaMaxHeight5;
			glucose_hview.mMaxHeight = mHeight;
			break;
		case 6:
			mHeight = mAreaMaxHeight6;
			glucose_hview.mMaxHeight = mHeight;
			break;
		case 7:
			mHeight = mAreaMaxHeight7;
			glucose_hview.mMaxHeight = mHeight;
			break;
		case 10:
			mHeight = mAreaMaxHeight10;
			glucose_hview.mMaxHeight = mHeight;
			break;
		default:
			mHeight = 10;
			break;
		}
		return mHeight;
	}

	public int getyOneRange() {
		// Returns the saved spacing and writes it into the view; a type with no case returns 1 and
		// leaves the view unchanged.
		int mHeight = 1;
		switch (GlucoseType) {
		case 1:
			mHeight = yOneRange1;
			glucose_hview.yOneRange = mHeight;
			break;
		case 2:
			mHeight = yOneRange2;
			glucose_hview.yOneRange = mHeight;
			break;
		case 3:
			mHeight = yOneRange3;
			glucose_hview.yOneRange = mHeight;
			break;
		case 4:
			mHeight = yOneRange4;
			glucose_hview.yOneRange = mHeight;
			break;
		case 5:
			mHeight = yOneRange5;
			glucose_hview.yOneRange = mHeight;
			break;
		case 6:
			mHeight = yOneRange6;
			glucose_hview.yOneRange = mHeight;
			break;
		case 7:
			mHeight = yOneRange7;
			glucose_hview.yOneRange = mHeight;
			break;
		case 10:
			mHeight = yOneRange10;
			glucose_hview.yOneRange = mHeight;
			break;
		default:
			break;
		}
		return mHeight;
	}

	/**
	 * Types other than 1 to 7 fall back to the base list; after onDestroy these lists are null.
	 */
	public List<Long> getGlucoseRecordTime() {
		List<Long> longTimesList = null;
		if (GlucoseType == 10) {
			longTimesList = mGlucoseRecordTime10;
		} else if (GlucoseType == 2) {
			longTimesList = mGlucoseRecordTime2;
		} else if (GlucoseType == 3) {
			longTimesList = mGlucoseRecordTime3;
		} else if (GlucoseType == 4) {
			longTimesList = mGlucoseRecordTime4;
		} else if (GlucoseType == 5) {
			longTimesList = mGlucoseRecordTime5;
		} else if (GlucoseType == 6) {
			longTimesList = mGlucoseRecordTime6;
		} else if (GlucoseType == 7) {
			longTimesList = mGlucoseRecordTime7;
		} else if (GlucoseType == 1) {
			longTimesList = mGlucoseRecordTime1;
		} else {
			longTimesList = mGlucoseRecordTime10;
		}
		return longTimesList;
	}

	/**
	 * Same selection as getGlucoseRecordTime, for the points read from the database.
	 */
	public List<Float> getPonters() {
		List<Float> longTimesList = null;
		if (GlucoseType == 10) {
			longTimesList = pointValue10;
		} else if (GlucoseType == 2) {
			longTimesList = pointValue2;
		} else if (GlucoseType == 3) {
			longTimesList = pointValue3;
		} else if (GlucoseType == 4) {
			longTimesList = pointValue4;
		} else if (GlucoseType == 5) {
			longTimesList = pointValue5;
		} else if (GlucoseType == 6) {
			longTimesList = pointValue6;
		} else if (GlucoseType == 7) {
			longTimesList = pointValue7;
		} else if (GlucoseType == 1) {
			longTimesList = pointValue1;
		} else {
			longTimesList = pointValue10;
		}
		return longTimesList;
	}

	/**
	 * 
	 * 方法功能描述：根据血糖类型获取不同的血糖类型
	 * 
	 */
	private List<Glucose> getGlucoseData() {
		// Same selection for the record lists; onDestroy does not null these, so this does not
		// return null after it.
		List<Glucose> mGlucoseData = mGlucoseData10;
		switch (GlucoseType) {
		case 1:
			mGlucoseData = mGlucoseData1;
			break;
		case 2:
			mGlucoseData = mGlucoseData2;
			break;
		case 3:
			mGlucoseData = mGlucoseData3;
			break;
		case 4:
			mGlucoseData = mGlucoseData4;
			break;
		case 5:
			mGlucoseData = mGlucoseData5;
			break;
		case 6:
			mGlucoseData = mGlucoseData6;
			break;
		case 7:
			mGlucoseData = mGlucoseData7;
			break;
		case 10:

			mGlucoseData = mGlucoseData10;

			break;
		default:
			mGlucoseData = mGlucoseData10;
			break;
		}
		return mGlucoseData;
	}

	/**
	 * A type-change success carries the new label in "data" and the type in "type" (0 when
	 * absent). That type is reloaded from the database before the confirmation is shown.
	 */
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("update.succeed.action")) {
				String intExtra_data = intent.getExtras().getString("data");
				int intExtra_type = intent.getIntExtra("type", 0);
				checkIsNetWorkConnection(intExtra_type);
				SimpleHUD.showInfoMessage(getActivity(), R.drawable.simplehud_success,"修改成功", "已修改为 \"" + intExtra_data + "\"血糖");
			} else if (action.equals("action.neection.exception")) {
				SimpleHUD.showErrorMessage(getActivity(), "网络不给力，请稍后重试");
			}
		}
	};
	/**
	 * A no-argument Handler is bound to the Looper of the thread that creates the fragment, so
	 * replies are handled there. arg1 is -100 for no network, 1 for success with the reply in obj,
	 * and -1 for failure.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 121:
				// Set in onDestroy, so a reply that arrives after the view is destroyed is dropped
				// before it touches widgets.
				if (isInterrupt) {// 作用域为活动界面，跳出则不在执行相关操作
					return;
				}
				if (msg.arg1 == -100) {// 网络不可用
					SimpleHUD.showInfoMessage(getActivity(), NETWORK_STATE_STRING);
				} else if (msg.arg1 == 1) {// 请求成功
					SimpleHUD.dismiss();
					try {
						SimpleHUD.dismiss();
						// A JSONException here is printed, then the refresh indicator is closed and
						// the failure message is shown.
						dealGlucoseResult(msg.obj);
						// The refresh indicator is closed on success as well, since a pull-down
						// refresh waits on this reply.
						mPullScrollView.onPullDownRefreshComplete();
					} catch (JSONException e) {
						e.printStackTrace();
						mPullScrollView.onPullDownRefreshComplete();
						SimpleHUD.showInfoMessage(getActivity(), AMEND_FAILURE_STRING);
					}
				} else if (msg.arg1 == -1) {// 请求失败
					mPullScrollView.onPullDownRefreshComplete();
					SimpleHUD.showInfoMessage(getActivity(), AMEND_FAILURE_STRING);
				}
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears and nulls the per-type times, points and x-axis labels; the record lists and
		// shared display lists are kept. After this the matching getters return null.
		if (mGlucoseRecordTime10 != null) {
			mGlucoseRecordTime10.clear();
			mGlucoseRecordTime10 = null;
		}
		if (mGlucoseRecordTime1 != null) {
			mGlucoseRecordTime1.clear();
			mGlucoseRecordTime1 = null;
		}
		if (mGlucoseRecordTime2 != null) {
			mGlucoseRecordTime2.clear();
			mGlucoseRecordTime2 = null;
		}
		if (mGlucoseRecordTime3 != null) {
			mGlucoseRecordTime3.clear();
			mGlucoseRecordTime3 = null;
		}
		if (mGlucoseRecordTime4 != null) {
			mGlucoseRecordTime4.clear();
			mGlucoseRecordTime4 = null;
		}
		if (mGlucoseRecordTime5 != null) {
			mGlucoseRecordTime5.clear();
			mGlucoseRecordTime5 = null;

		}
		if (mGlucoseRecordTime6 != null) {
			mGlucoseRecordTime6.clear();
			mGlucoseRecordTime6 = null;
		}
		if (mGlucoseRecordTime7 != null) {
			mGlucoseRecordTime7.clear();
			mGlucoseRecordTime7 = null;
		}

		if (pointValue10 != null) {
			pointValue10.clear();
			pointValue10 = null;
		}
		if (pointValue1 != null) {
			pointValue1.clear();
			pointValue1 = null;
		}
		if (pointValue2 != null) {
			pointValue2.clear();
			pointValue2 = null;
		}
		if (pointValue3 != null) {
			pointValue3.clear();
			pointValue3 = null;
		}
		if (pointValue4 != null) {
			pointValue4.clear();
			pointValue4 = null;
		}
		if (pointValue5 != null) {
			pointValue5.clear();
			pointValue5 = null;
		}
		if (pointValue6 != null) {
			pointValue6.clear();
			pointValue6 = null;
		}
		if (pointValue7 != null) {
			pointValue7.clear();
			pointValue7 = null;
		}

		if (mXAxisBaseValus10 != null) {
			mXAxisBaseValus10.clear();
			mXAxisBaseValus10 = null;
		}
		if (mXAxisBaseValus1 != null) {
			mXAxisBaseValus1.clear();
			mXAxisBaseValus1 = null;
		}

		if (mXAxisBaseValus2 != null) {
			mXAxisBaseValus2.clear();
			mXAxisBaseValus2 = null;
		}

		if (mXAxisBaseValus3 != null) {
			mXAxisBaseValus3.clear();
			mXAxisBaseValus3 = null;
		}

		if (mXAxisBaseValus4 != null) {
			mXAxisBaseValus4.clear();
			mXAxisBaseValus4 = null;
		}
		if (mXAxisBaseValus5 != null) {
			mXAxisBaseValus5.clear();
			mXAxisBaseValus5 = null;
		}
		if (mXAxisBaseValus6 != null) {
			mXAxisBaseValus6.clear();
			mXAxisBaseValus6 = null;
		}
		if (mXAxisBaseValus7 != null) {
			mXAxisBaseValus7.clear();
			mXAxisBaseValus7 = null;
		}

		// Raised before unregistering, so replies that are still in flight are ignored.
		isInterrupt = true;
		// 注销广播
		getActivity().unregisterReceiver(broadcastReceiver);
	}

	@Override
	public void onStart() {
		super.onStart();
		LogC.e("血糖=====", "-----------");
	}

	@Override
	public void onResume() {
		super.onResume();
		// Starts the StatService page for this screen; onPause ends it with the same label.
		StatService.onPageStart(getActivity(), "血糖");
		LogC.i("血糖=====", "onResume()");
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPageEnd(getActivity(), "血糖");
		// A static flag read by LorreroTagModifyActivity. It is set every time this fragment pauses.
		LorreroTagModifyActivity.goBack = true;// 如果是返回的话
		LogC.i("血糖=====", "onPause()");
	}

	@Override
	public void onStop() {
		super.onStop();
	}

}
