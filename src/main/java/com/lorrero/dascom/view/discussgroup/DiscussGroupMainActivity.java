/*
 * Shows one group chat held in the local message database, lets the user send text or sticker
 * messages, and reloads the list when a new-message broadcast for the group arrives while the
 * screen is visible. onCreate reads the target id and nickname from the intent, builds the top
 * bar, list and input area, then picks one of two sticker sources: built-in resource arrays when
 * the stored face version is "1.1.0" (project is true), otherwise series and faces read from
 * Facedb. Stored rows become Msg objects in listMsg, which ChatAdapter renders; every send path
 * appends a Msg, saves a MessageResp as "OUT" and calls init() to queue a task of type 30. Sticker
 * messages are plain text wrapped in <dzh> tags, and ChatAdapter resolves the tag content to a
 * drawable resource, a local face file, a recorded temporary face or an asynchronous download. The
 * sticker panel is a ViewPager of GridView pages with one dot per page, and the dots and series
 * buttons are kept in step through mapmap, num and sum.
 */
package com.lorrero.dascom.view.discussgroup;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import androidx.collection.LruCache;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.db.Facedb;
import com.lorrero.dascom.db.Messagedb;
import com.lorrero.dascom.discovery.talk.ILorreroActivity;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.req.SendMsgReq;
import com.lorrero.dascom.entity.resp.MessageResp;
import com.lorrero.dascom.home.widget.CircleImageView;
import com.lorrero.dascom.logic.GetNewMessageThread;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.util.PictureUtil;
import com.lorrero.dascom.util.TimeRender;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.view.customview.WebListView;
import com.lorrero.dascom.view.discussgroup.face.DownImageLoader;
import com.lorrero.dascom.view.discussgroup.face.DownImageLoader.ImageCallback;
import com.lorrero.dascom.view.discussgroup.face.Face;
import com.lorrero.dascom.view.discussgroup.face.FileUtils;
import com.lorrero.dascom.view.discussgroup.face.SeriesBean;
import com.lorrero.dascom.view.personal.PersonalMaterialActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

// 小组聊天界面，新消息到来时自动刷新
public class DiscussGroupMainActivity extends RootActivity implements
		OnClickListener, ILorreroActivity {

	public static String LocalFaceVerCode;
	private static final int MAXLINES = 5;
	/**
	 * Codes passed as the first element of refresh(param); only REFRESH_DELETE is handled there,
	 * and it expects a Boolean in param[1].
	 */
	public static final int REFRESH_DELETE = 2;
	public static final int REFRESH_DZH_PAGE = 1;
	/**
	 * Avatar URL prefix; the user id is appended to it, so user 42 becomes heapurl + "42".
	 */
	private static final String heapurl = "http://www.stepsite.example/uc_server/avatar.php?type=virtual&size=small&uid=";
	/**
	 * Directory string recorded as the local path of downloaded temporary faces: after a download
	 * succeeds, ChatAdapter saves a Face whose path is out + the file name.
	 */
	private static String out = Environment.getDataDirectory().getPath() + File.separator + "data" + File.separator
			+ "com.lorrero.dascom" + File.separator + "temp" + File.separator;

	private WebListView mListView;
	private TextView title;

	private EditText edit_text;
	private LinearLayout bq_control, bq_field, send_control;

	/**
	 * Broadcast sent when the user leaves through the back button or the back key; it is built
	 * once in onCreate.
	 */
	private Intent Broadintent;

	private ChatAdapter mAdapter;
	/**
	 * listMsg is what ChatAdapter shows, in display order; mData keeps the raw rows of the last
	 * loadDataFromLocal query.
	 */
	private List<Msg> listMsg = new ArrayList<Msg>();
	private List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();

	private String nickname;
	/**
	 * toUserid is the group id from the "touserid" extra; parentid comes from the "parendid" extra
	 * and is -100 when that extra is absent.
	 */
	private int toUserid, parentid;
	public int MID;
	private String headpic;
	/**
	 * _id of the last row returned by the most recent query, passed back to getMsgByFromuser so
	 * pull-to-refresh fetches the next batch.
	 */
	private int nextid;

	/**
	 * Filled from the tapped message when an avatar is clicked and passed on to
	 * PersonalMaterialActivity.
	 */
	private int fuserid, userid;
	private String fnickname;
	private ProgressBar pb;

	private Messagedb mdb;
	private String message;
	private LinearLayout container;
	private ImageView[] imageViews;
	private List<View> pageViews;
	private ViewGroup viewPics, viewPoints;
    /**
     * Side length in pixels of each page dot; initBq and initbqProject raise it to 16 on a
     * 1080x1920 screen.
     */
    private int pointSize=10;
	private TextView bq_name;
	private LinearLayout viewGroup;
	private ViewPager viewPager;
	
	//本地的表情包
	private String[] old;
	
	//本地的表情--新春
	private String[] local_xinchun,local_new;
	
	
	/**
	 * Set when the refresh button starts a GetNewMessageThread and cleared by any broadcast the
	 * receiver gets, so a second fetch cannot start until a broadcast comes back.
	 */
	private boolean isrefresh;

	/**
	 * 动态表情存放目录
	 */
	private String storeDirPath = Environment.getDataDirectory().getPath() + File.separator +"data" + File.separator + "com.lorrero.dascom" 
			+ File.separator + "face" + File.separator;

	private Facedb facedb;
	/**
	 * Total number of sticker pages over all series, summed from num in initBq; PointIndex and
	 * initBq use it as the end of the dot range.
	 */
	public int sum = 0;
	/**
	 * Top-level sticker series from Facedb, sorted by ComparatorAsc; button k and num[k] refer to
	 * entry k.
	 */
	private List<SeriesBean> serieslistdir;
		
	private ImageView refresh ;
	
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
		}
	};

	/**
	 * Guards against registering the receiver twice, since regReceiver runs in both onCreate and
	 * onRestart.
	 */
	private boolean isRegReceiver = false;
	private final BroadcastReceiver mNewMessageReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			// Any broadcast delivered here clears isrefresh, even one that triggers no reload.
			String newMessageAction = intent.getAction();

			int unreadNumb = intent.getIntExtra("newmessageNumb", 0);
			isrefresh = false;
			// The list is rebuilt only for the group action, only between onStart/onResume and
			// onPause/onStop, and only when the "newmessageNumb" extra is positive; a missing
			// extra reads as 0 and does nothing.
			if (newMessageAction.equals("dascom.lorrero.message.new.discu")
					&& isRunning) {
				if (unreadNumb > 0) {
					// Both lists are emptied first because loadDataFromLocal appends to listMsg
					// instead of replacing it; without this every message would appear twice.
					mData.clear();
					listMsg.clear();
					loadDataFromLocal();
					mAdapter.notifyDataSetChanged();
				}
			}
		}
	};
	/**
	 * isClickable is cleared when an avatar is tapped and set again in onResume, so a second quick
	 * tap cannot open another profile screen.
	 */
	private boolean isRunning = false, isClickable = true;
	/**
	 * Avatar bitmaps keyed by file path; being static, the cache outlives a single instance of
	 * this activity.
	 */
	public static final LruCache<String, Bitmap> mLruCache;
	/**
	 * Static reference set to this activity in onCreate; the refresh thread and
	 * buildExpressionsList read it.
	 */
	public static Context context;
	private static final int lruSizeMaxSize = 8388608;//使用LruCache，默认缓存8M大小
	/**
	 * Avatar directory: the logged-in user's avatar is read as <userid>_big.jpg and everyone
	 * else's as <userid>.jpg.
	 */
	private String path = Environment.getDataDirectory().getPath()+ 
			File.separator + "data" + File.separator + "com.lorrero.dascom" + File.separator + "headpic" + File.separator;

	static {
		mLruCache = new LruCache<String, Bitmap>(lruSizeMaxSize);
	}


	public void init() {
		// Builds the send request from the message field, so message must already hold the text;
		// every send path assigns it just before calling init().
		SendMsgReq sendMsg = new SendMsgReq();
		sendMsg.setFromuserid(LoginUser.getInstance(this).getUserid());
		sendMsg.setTouserid(toUserid);
		sendMsg.setParentid(parentid);
		sendMsg.setPmtype("zhaofu");
		sendMsg.setMessage(message);
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("sendMsg", sendMsg);
		param.put("fromActivity", "DiscussGroupMainActivity");
		// Queues task type 30 with the request and the name of this screen for MainService to run.
		Task task = new Task(30, param);
		MainService.addTask(task);
	}

	@Override
	public void refresh(Object... param) {
		// Called through ILorreroActivity; for REFRESH_DELETE with param[1] true it deletes the
		// row whose id messageClick last stored in pmid, and other codes are ignored.
		switch ((Integer) param[0]) {
		case REFRESH_DELETE:
			boolean delete=(Boolean) param[1];
			if(delete)
			{
				mdb.delete(pmid);
			}
			break;
		}
	}

	
	
	/**
	 * Set in onCreate from the screen size and applied to the keyword popup and to sticker images
	 * in chat rows; when no size range matches, the values stay false and 130.
	 */
	private static boolean highphone = false;
	private static int imagesize = 130;
	/**
	 * Animates alpha from 1 to 1, so nothing fades; the 4000 ms run only serves as a timer that
	 * shows img_wordsearch at the start and hides it at the end.
	 */
	private AlphaAnimation alphaIn ;

	
	private  GifImageView img_wordsearch;

	private void setPropSizeImage(GifImageView iV)
	{
		// Only screens wider than 1600 and taller than 1000 pixels get a fixed 100x100 layout.
		if(exactWidth > 1600 && exactHeight > 1000)
		{
			ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(100,100);
			iV.setLayoutParams(lp);

		}
	}
	
	/**
	 * Screen size as floats, used by ChatAdapter to choose a 150x150 sticker size on larger
	 * screens.
	 */
	private float exactWidth ;
	private float exactHeight;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lorrero_discussgroup_main);
		MainService.addActivity(this);

		//获取屏幕尺寸
				  DisplayMetrics mDisplayMetrics = new DisplayMetrics();  
				  getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);  
				  // w and h must be set here, before the sticker panel is built, because initBq
				  // reads them to size the page dots.
				  w = mDisplayMetrics.widthPixels;// 宽度  
				  h = mDisplayMetrics.heightPixels;// 高度  
				
				  
				  // A 1080x1920 screen falls into the first range and gets 340; a 1440x2560 screen
				  // falls into the second and gets 350; for 720x1280 neither matches and the size
				  // stays 130.
				  if (h >= 1500 && h <= 2000 && w >= 1000 && w <= 1200)
				  {
					  highphone = true;
					  imagesize = 340;
				  }
				  else if (h > 2000 && w > 1200)
				  {
					  highphone = true;
					  imagesize = 350;
				  }
				  
				  String brand = Build.BRAND;
				  if (brand.equalsIgnoreCase("huawei"))
				  {
					  // When IsHuawei is set, PNG stickers are passed through
					  // setBitmapBackgroColor with 0 before display, which makes their fully
					  // opaque black pixels transparent.
					  IsHuawei = true;
				  }
				  
				  //初始化表情弹出的监听
				  img_wordsearch = (GifImageView)findViewById(R.id.img_wordsearch);
				  alphaIn = new AlphaAnimation(1, 1);  
				  alphaIn.setDuration(4000);  
				  alphaIn.setFillAfter(false);  
				  alphaIn.setAnimationListener(new AnimationListener() {  
							public void onAnimationStart(Animation animation) {  
								img_wordsearch.setVisibility(View.VISIBLE);  
							            }  
							public void onAnimationEnd(Animation animation) {  
								img_wordsearch.setVisibility(View.GONE);  
							 }  
							public void onAnimationRepeat(Animation animation) {  
							            }  
							        });
		
		exactWidth = mDisplayMetrics.widthPixels;// 宽度  
		exactHeight = mDisplayMetrics.heightPixels;// 高度  

		// Sent on leaving, together with clearing GetNewMessageThread.ismessageInfo, which is set
		// below while this screen is open.
		Broadintent = new Intent("cn.com.lorrero.updatemessage"); //更新聊天室
		mdb = new Messagedb(this);
		facedb = new Facedb(this);
		context = this;
		GetNewMessageThread.ismessageInfo = true;

		// The starting intent must carry extras; "nickname" and "touserid" have no defaults here,
		// while "parendid" falls back to -100.
		Bundle bundle = getIntent().getExtras();
		nickname = bundle.getString("nickname");
		toUserid = bundle.getInt("touserid");
		parentid = bundle.getInt("parendid", -100);

		// Order matters: initTopbar needs nickname, and initPage finds menuchoicelayout, bq_name
		// and container, which both sticker setups below write into.
		initTopbar();
		initPage();// 设置页面
		hideKey();// 隐藏软键盘
		
		sharedPreferences = getSharedPreferences("facecheck.pre", Context.MODE_PRIVATE);
		String version=facedb.getLocalFaceVerCode();
		
		// A TreeMap so that iterating it visits series ids in ascending string order, the same
		// order ComparatorAsc gives serieslistdir; page offsets depend on the two agreeing.
		mapmap = new TreeMap<String, Integer>();
		//获取本地的表情
		old = getResources().getStringArray(R.array.old);
		local_new = getResources().getStringArray(R.array.local_new);
		local_xinchun = getResources().getStringArray(R.array.local_xinchun);
		
		imageloader = new DownImageLoader();//初始化异步加载类
		//如果当前版本等于1.1.0版本，则不用初始化后台的表情包
		if(version!=null && version.equals("1.1.0"))
		{
			project=true;
			localImageSearch = getResources().getStringArray(R.array.localimagesearch);
			int len = localImageSearch.length;
			for(int i=0;i<len;i++){
				// Each entry has the form name#keyword, and the keyword maps to the drawable name;
				// for example "hl_a#hey" stores facemap["hey"] = "hl_a" and raises maxlength to at
				// least 3.
				String[] array =localImageSearch[i].split("#");
				String keyword=array[1];
				String name = array[0];
				facemap.put(keyword,name);
				int len1 = keyword.length();
				if(len1>maxlength){
					maxlength = len1;
				}
			}
			initbqProject();
		}else{
		initFaceMenu();// 初始化表情菜单
		List<Face> faces = facedb.queryAllFace();
		if (faces != null && faces.size() > 0) {
			int lensize = faces.size();
			for (int i = 0; i < lensize; i++) {
				Face f = faces.get(i);
				String name = f.getFacename();
				String des = f.getFacedesc();
				String keyword = f.getKeyword();
				// One map holds two kinds of key: face name to description, used for grid labels,
				// and keyword to "name#localpath", used for the typing popup; a keyword equal to
				// some face name overwrites that face's description.
				facemap.put(name, des);
				if (keyword != null && !"".equals(keyword)) {
					facemap.put(keyword, name + "#" + f.getLocalpath());// 名称 + 本地路径
					int len = keyword.length();
					if (len > maxlength) {
						maxlength = len;
					}
				}
			}
		}
	  }
		regReceiver(); // 注册聊天广播
		loadDataFromLocal();// 加载本地信息
		// Scrolls to the newest message after the first load.
		mListView.setSelection(listMsg.size() - 1);

		addlistener();
        // A first load with fewer than 20 rows means there is no older batch, so pull-to-refresh
        // is switched off; onRefresh applies the same threshold to each batch.
        if(mData.size()<20){
        	mListView.isRefreshable=false;
        }
	}

	private void addlistener()
	{
		// Pull-to-refresh reads the batch after nextid, converts it in reverse order into
		// listMsg20 and puts it in front of listMsg, advancing nextid to that batch's last row.
		mListView.setonRefreshListener(new WebListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
				List<Msg> listMsg20 = new ArrayList<Msg>();
				try {
					list = mdb.getMsgByFromuser(toUserid, LoginUser
							.getInstance(DiscussGroupMainActivity.this)
							.getUserid(), nickname, "zhaofu",nextid); 
					mListView.isRefreshable=list.size()>=20;
					if (list.size() > 0) {
						// start is the number of rows inserted, so after prepending, the message
						// that was first before the refresh sits at index start and the selection
						// keeps it in view.
						int start = list.size();
						for (int i = list.size() - 1; i >= 0 ; i--) {
							if (i == list.size() - 1) {
								nextid = (Integer) list.get(i).get("_id");
							}
							// Incoming rows are attributed to the group with its "fromurl" avatar;
							// any other sendtype is shown as the logged-in user with "tourl".
							if (list.get(i).get("sendtype").equals("IN")) {
								listMsg20
										.add(new Msg((Integer) list.get(i)
												.get("_id"), toUserid,
												nickname, (String) list.get(i)
														.get("fromurl"),
												(String) list.get(i).get("msg"),
												(String) list.get(i).get(
														"time"), (String) list
														.get(i).get("sendtype")));
							} else {
								listMsg20
										.add(new Msg((Integer) list.get(i)
												.get("_id"), LoginUser
												.getInstance(
														DiscussGroupMainActivity.this)
												.getUserid(), LoginUser
												.getInstance(
														DiscussGroupMainActivity.this)
												.getNickname(), (String) list
														.get(i).get("tourl"),
												(String) list.get(i).get("msg"),
												(String) list.get(i).get(
														"time"), (String) list
														.get(i).get("sendtype")));
							}
						}
						listMsg.addAll(0, listMsg20);
						mAdapter.notifyDataSetChanged();
						mListView.onRefreshComplete();
						mListView.setSelection(start);
					}else{
						mListView.onRefreshComplete();
					}
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	private void initTopbar() {
		View topbar = (View) findViewById(R.id.topbar3);
		title = (TextView) topbar.findViewById(R.id.title3);
		title.setText(nickname);
		
		refresh = (ImageView) findViewById(R.id.refresh);
		refresh.setVisibility(View.VISIBLE);
		refresh.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Starts one GetNewMessageThread; further taps are ignored until the receiver
				// clears isrefresh.
				if(!isrefresh){
					isrefresh = true;
					GetNewMessageThread getNewMessageThread = new GetNewMessageThread(context,true);
					getNewMessageThread.start();
				}
			}
		});
		
		ImageView btn_return = (ImageView) topbar.findViewById(R.id.back);
		btn_return.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Same exit steps as the back key in onKeyDown: clear the flag, broadcast the
				// update and finish.
				GetNewMessageThread.ismessageInfo = false;
				sendBroadcast(Broadintent);
				finish();
			}
		});
	}

	/**
	 * One title per sticker page, at the same index as the page, shown in bq_name when that page
	 * is selected.
	 */
	private ArrayList<String> subname_list = new ArrayList<String>();

	
	
	/**
	 * Appends to listMsg, so callers that reload must clear it first; if
	 * UnsupportedEncodingException is thrown the trace is printed and only the rows converted so
	 * far remain.
	 */
	private void loadDataFromLocal() {
		try {
			mData = mdb.getMsgByFromuser(toUserid, LoginUser.getInstance(this)
					.getUserid(), nickname, "zhaofu");
			if (mData.size() > 0) {
				// Rows are walked from last to first, so listMsg gets them in reverse of the query
				// order, and nextid takes the _id of the final row.
				for (int i = mData.size() - 1; i >= 0; i--) {
					if (i == mData.size() - 1) {
						nextid = (Integer) mData.get(i).get("_id");
					}
					if (mData.get(i).get("sendtype").equals("IN")) {
						listMsg.add(new Msg((Integer) mData.get(i).get("_id"),
								toUserid, nickname, (String) mData.get(i).get(
										"fromurl"), (String) mData.get(i).get(
										"msg"),
								(String) mData.get(i).get("time"),
								(String) mData.get(i).get("sendtype")));
					} else {
						listMsg.add(new Msg((Integer) mData.get(i).get("_id"),
								LoginUser.getInstance(this).getUserid(),
								LoginUser.getInstance(this).getNickname(),
								(String) mData.get(i).get("tourl"),
								(String) mData.get(i).get("msg"), (String) mData
										.get(i).get("time"), (String) mData.get(
										i).get("sendtype")));
					}
					// Rows with status 1 are set to 0 in the database once loaded, so they are not
					// counted again.
					if ((Integer) mData.get(i).get("status") == 1) {
						mdb.updateMsgStatus((Integer) mData.get(i).get("_id"),
								0);
					}
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	// 输入表情后按照表情查找新图片
	private Bitmap bitmap;
	final StringBuffer sb = new StringBuffer();
	private String[] localImageSearch;
	private Map<String, String> facemap = new HashMap<String, String>();
	private DownImageLoader imageloader;
	/**
	 * Longest keyword in facemap; typed text longer than this skips the lookup.
	 */
	private int maxlength = 0;
	private SharedPreferences sharedPreferences;
	private boolean project=false;

	private void initPage() {
		pb = (ProgressBar) findViewById(R.id.formclient_pb);
		pb.setVisibility(View.GONE);
		mListView = (WebListView) findViewById(R.id.lv_chat);
		// Stacking from the bottom keeps a short conversation next to the input bar.
		mListView.setStackFromBottom(true);
		
		mAdapter = new ChatAdapter(this);
		mListView.setAdapter(mAdapter);
		edit_text = (EditText) findViewById(R.id.text_input);
		bq_control = (LinearLayout) findViewById(R.id.bqcontrol);
		bq_field = (LinearLayout) findViewById(R.id.bq_field);
		container = (LinearLayout) findViewById(R.id.container);
		viewGroup = (LinearLayout) findViewById(R.id.viewGroup);
		send_control = (LinearLayout) findViewById(R.id.send_control);

		bq_name = (TextView) findViewById(R.id.bq_name);
		bq_name.requestFocus();

		edit_text.setOnClickListener(this);
		bq_control.setOnClickListener(this);
		send_control.setOnClickListener(this);
		menuchoicelayout=(ViewGroup)findViewById(R.id.menuchoicelayout);
		
		edit_text.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Past six lines the character before the cursor, plus any selection, is removed;
				// changing the Editable calls this watcher again, so deletion repeats until six
				// lines or fewer remain.
				if (edit_text.getLineCount() > 6) {
					int cursorStart = edit_text.getSelectionStart();
					int cursorEnd = edit_text.getSelectionEnd();
					s.delete(cursorStart - 1, cursorEnd);
				}

				// 按输入的关键字查找表情
				String str = edit_text.getText().toString().trim();
				try {
					if (str.length() <= maxlength) {
						String value = facemap.get(str);
						if (value != null) {

							//手机自适应处理方法
							if (highphone) {
								ViewGroup.LayoutParams lp = img_wordsearch
										.getLayoutParams();
								lp.height = imagesize;
								lp.width = imagesize;
								img_wordsearch.setLayoutParams(lp);
							}

							String path = null;
							String name = null;
							// In database mode the value is "name#path" and the file at path is
							// decoded; in project mode the value is a drawable field name found by
							// reflection.
							if (!project) {
								name = value.substring(0, value.indexOf("#"));
								path = value.substring(value.indexOf("#") + 1,
										value.length());
								FileInputStream fis = new FileInputStream(path);
								Bitmap facebitmap = BitmapFactory
										.decodeStream(fis);
								fis.close();
								if (IsHuawei)
								{
									img_wordsearch.setImageBitmap(setBitmapBackgroColor(facebitmap, 0));
								}
								else
								{
									img_wordsearch.setImageBitmap(facebitmap);
								}
							
							} else {
								try {
									Field bqField = R.drawable.class
											.getField(value);
									Integer bq_id = bqField.getInt(null);
									img_wordsearch.setImageResource(bq_id);
								} catch (NoSuchFieldException e) {
									e.printStackTrace();
								} catch (IllegalArgumentException e) {
									e.printStackTrace();
								} catch (IllegalAccessException e) {
									e.printStackTrace();
								}
								
								
								
								// The sent name is rebuilt from the drawable name, so "hl_a" is
								// sent as "a.gif".
								name = value.replace("hl_", "");
								name = name + ".gif";
							}
							
							// Raises the popup above the list and starts the 4-second
							// show-then-hide timer.
							img_wordsearch.bringToFront();			
							img_wordsearch.startAnimation(alphaIn);

							final String s1 = name;
							
							//点击聊天室表情发送图片 
							img_wordsearch.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								
								
								img_wordsearch.clearAnimation();
							 	img_wordsearch.setVisibility(View.GONE);
								edit_text.setText("");
								// The sticker is sent as its file name wrapped in <dzh> tags, the
								// format ChatAdapter parses.
								message = "<dzh>" + s1 + "</dzh>";
								// pmid 0 marks a message that exists only in memory, so deleting
								// it from the long-press menu deletes row 0 in the database.
								listMsg.add(new Msg(0, LoginUser
										.getInstance(DiscussGroupMainActivity.this)
										.getUserid(), LoginUser.getInstance(
										DiscussGroupMainActivity.this)
										.getNickname(), LoginUser.getInstance(
										DiscussGroupMainActivity.this)
										.getHeadpicurl(), message,
										TimeRender.getDate1(), "OUT"));
								MessageResp msg = new MessageResp();
								// The stored record treats the group as sender and the current
								// user as receiver, with status 0 and sendtype "OUT".
								msg.setFromuserid(toUserid);
								msg.setFromusername(nickname);
								msg.setFromuserheadpicurl(heapurl + toUserid);
								msg.setTouserid(LoginUser.getInstance(
										DiscussGroupMainActivity.this)
										.getUserid());
								msg.setTousername(LoginUser.getInstance(
										DiscussGroupMainActivity.this)
										.getNickname());
								msg.setTouserheadpicurl(heapurl
										+ LoginUser.getInstance(
										DiscussGroupMainActivity.this)
										.getUserid());
								msg.setParentid(-100);
								msg.setMessage(message);
								msg.setPmtype("zhaofu");
								msg.setDateline(TimeRender.getDate1());
								msg.setStatus(0);
								mdb.save(msg, "OUT", 0);
								mAdapter.notifyDataSetChanged();

								mListView.setSelection(listMsg.size() - 1);
								MainService.addActivity(DiscussGroupMainActivity.this);
								init();// 发送消息 
							
							}
						});
						}
					}
				} catch (Exception e) {
				}

			}
		});

		// 点击列表时收起表情栏和软键盘
		mListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (bq_field.getVisibility() == View.VISIBLE) {
					bq_field.setVisibility(View.GONE);
				}
				hideKey();
			}
		});
	}
	
	private void initFaceMenu(){
		try {
			// Sorted so that button k, num[k] and the k-th key of mapmap all refer to the same
			// series.
			serieslistdir = facedb.querySeriesList();
			// 表情排序
			Collections.sort(serieslistdir, new ComparatorAsc());
			menubuttons=new Button[serieslistdir.size()];
			num=new int[serieslistdir.size()];
			
			
			List<SeriesBean> subSeries = facedb.queryAllSubSeriesList();
			
			// Top-level series (parent "-1") start at 1 and each child adds 1; a child is counted
			// only if its parent was already put in, so the query must list parents before
			// children.
			for(int j=0;j<subSeries.size();j++){
				String id = subSeries.get(j).getParentid();
				if(id.equals("-1")){
					mapmap.put(subSeries.get(j).getSeriesid(), 1);
				}else{
					Integer value=mapmap.get(id);
					if(value!=null){
					mapmap.put(id, ++value);
					}
				}
			}
			// Removing the starting 1 from any count above 1 leaves the page count: 3 children
			// give 1+3-1 = 3 pages, and no children leaves 1 page, matching num in initBq.
			Iterator<String> iter = mapmap.keySet().iterator();  
			 while (iter.hasNext()) {  
			  String key = iter.next();  
			  
			  Integer v = mapmap.get(key);  
			  if(v>1){
				  mapmap.put(key, v-1); 
			  }
			 }  
			 
			for(int k=0;k<serieslistdir.size();k++){
				menubuttons[k]=new Button(this);
				LinearLayout.LayoutParams param =new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);
				param.setMargins(0, 0, 0, 0);
				menubuttons[k].setLayoutParams(param);
				menubuttons[k].setText(serieslistdir.get(k).getName());
				menubuttons[k].setBackgroundColor(0xffffffff); 
				menubuttons[k].setTextSize(20);
				// Button ids are 1-based positions, which the click handler and onPageSelected
				// compare with series positions.
				menubuttons[k].setId(k+1);
				menubuttons[k].setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						int index = v.getId();
						// c adds the page counts of the series before the tapped one, giving its
						// first page; with counts {3,1,2}, the third button gives c = 3+1 = 4.
						int c = 0;
						int n = 1;
						Iterator<String> iter = mapmap.keySet().iterator();  
						 while (iter.hasNext()) {  
						  String key = iter.next();  
						  Integer va =  mapmap.get(key);  
						  //分割线之前的按钮
						  if(n < index){
							  c += va;
							  n++;
						  }else{
							  break;
						  }
						 }
						 for (int i = 0; i < index-1; i++) {
								menubuttons[i].setBackgroundColor(0xffffffff);
							}
						 	v.setBackgroundColor(0xff888888);
						 	//分割线之后的按钮
		                    if (index < serieslistdir.size()) {
		                    	for (int j = index; j < serieslistdir.size(); j++) {
		    						menubuttons[j].setBackgroundColor(0xffffffff);
		    					}
							}
		                    // Shows only the dots of the chosen series, then jumps without
		                    // animation to its first page.
		                    PointIndex(c);
							viewPager.setCurrentItem(c, false);
					}
				});
				menuchoicelayout.addView(menubuttons[k]);
			}
			// Highlights the first series at start; if anything in this method throws, the trace
			// is printed and the panel stays partly built.
			menubuttons[0].setBackgroundColor(0xff888888);  
			//初始化表情
			initBq();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void initBq(){
		try{
			pageViews = new ArrayList<View>();
			// 表情排序
			Collections.sort(serieslistdir, new ComparatorAsc());
			//获取每个表情包下的表情数量
			for (int m = 0; m < serieslistdir.size(); m++) {
				String parentid=serieslistdir.get(m).getSeriesid();
				List<SeriesBean> subTypelistByParentid = facedb.querySubSeriesBeansByParentId(parentid);
				String seriesid = serieslistdir.get(m).getSeriesid();
				// A series with children gets one page per child, filled from Facedb; a series
				// without children gets one page read by FileUtils from its series id.
				if (subTypelistByParentid!=null && subTypelistByParentid.size()>0) {//存在子类
					//将子类的大小赋值给num[m]
					num[m]=subTypelistByParentid.size();
					for (int i = 0; i < subTypelistByParentid.size(); i++) {
						GridView expressionGridview =new GridView(this);
						expressionGridview.setNumColumns(4);
						expressionGridview.setSelector(new ColorDrawable(0));
						String storeDirPathForSubType=storeDirPath+seriesid+File.separator;
						String subTypeSeriesId = subTypelistByParentid.get(i).getSeriesid();
						String subTypeSeriesName= subTypelistByParentid.get(i).getName();
						subname_list.add(subTypeSeriesName);
						List<Map<String, Object>> expressionList = FileUtils.getLocalDataResourcesFromDb(subTypeSeriesId, facedb);
						ExpressionAdapter expressionAdapter=new ExpressionAdapter(this, expressionList);
		    			expressionGridview.setAdapter(expressionAdapter);
		    			expressionGridview.setBackgroundResource(R.drawable.bg);
		    			pageViews.add(expressionGridview);
					}
				}else{//不存在子类
					//num个数为1
					num[m]=1;
					GridView expressionGridview =new GridView(this);
					expressionGridview.setNumColumns(4);
					expressionGridview.setSelector(new ColorDrawable(0));
					subname_list.add("");
					List<Map<String, Object>> expressionList = FileUtils.getLocalDataResources(seriesid, "");
					ExpressionAdapter expressionAdapter=new ExpressionAdapter(this, expressionList);
	    			expressionGridview.setAdapter(expressionAdapter);
	    			expressionGridview.setBackgroundResource(R.drawable.bg);
	    			pageViews.add(expressionGridview);
				}
				sum=sum+num[m];
			}
					// One dot per page; the first gets ico_red_no and the rest ico_red_yes, and
					// onPageSelected swaps them.
					LayoutInflater mInflater = getLayoutInflater();
					imageViews = new ImageView[pageViews.size()];
					viewPics=(ViewGroup) mInflater.inflate(R.layout.bqlayout, null);
        	        viewPoints = (ViewGroup) findViewById(R.id.viewGroup);
        	        viewPager=(ViewPager)viewPics.findViewById(R.id.vPager);
                    //动态变化表情大小小白点大小
        	        if(w==1080&&h==1920){//高分辨率手机
						pointSize=16;
					}
					for (int i = 0; i < pageViews.size(); i++) {
						//生成相应数量的小圆点
						imageView =new ImageView(this);
						LayoutParams param =new LayoutParams(pointSize, pointSize);
						param.setMargins(0, 0, 13, 0);
						imageView.setLayoutParams(param);	
						imageViews[i]=imageView;
						if(i==0){
							imageViews[i].setBackgroundResource(R.drawable.ico_red_no);
						}else{
							imageViews[i].setBackgroundResource(R.drawable.ico_red_yes);
						}
						viewPoints.addView(imageViews[i]);
					}
					// Only the first series' dots stay visible; with num = {3,1,2} and sum 6, dots
					// 3 to 5 are hidden.
					for(int k=num[0];k<sum;k++)
					{
						imageViews[k].setVisibility(View.GONE);
					}
	
					bq_name.setText(subname_list.get(0));
					container.addView(viewPics);
					//设置adapter
					viewPager.setAdapter(new GuidePagerAdapter());
					//绑定监听事件
					viewPager.setOnPageChangeListener(new GuidePageChangeListener());
		
				}catch(Exception e){
					e.printStackTrace();
				}
		
		}
	

	//根据页码只显示当前表情包的小圆点
		public void PointIndex(int arg0)
		{
			int p=0;
			int q=1;
			int s=0;
			int w=0 ;
			Iterator<String> iter = mapmap.keySet().iterator();
			 while (iter.hasNext()) {  
			  String key = iter.next();   
			  Integer v = mapmap.get(key);  
			  // Finds the 1-based series position p whose running page total first passes arg0,
			  // and w, its page count; with counts {3,1,2} and page 4, the totals are 3, 4, 6, so
			  // p = 3 and w = 2.
			  s += v;
			  //分割线之前的按钮
			  if(s > arg0){
			    	p = q;
			    	w = v;
			        int i = s - v;
			        break;
			       }
			  q++;
			  }
			
			
			//之前表情包的页数
			int x=0;
			// x is the number of pages in the series before p (3+1 = 4 in the example), so dots x
			// to x+w-1 (4 and 5) are shown and the rest hidden.
			for(int i=0;i<num.length;i++)
			{
				if(i<p-1)
				{
					x=x+num[i];
				}
			}
			//先消掉一个类别的
			for(int i=0;i<x;i++)
			{
				imageViews[i].setVisibility(View.GONE);		
			}

			//在修改另一类别的
			int index=x+w;
			for(int k=x;k<index;k++)
			{
				imageViews[k].setVisibility(View.VISIBLE);
			}

			//消掉其它的类别
			if(p < serieslistdir.size()+1)
			{
				for(int k=index;k<sum;k++)
				{
					imageViews[k].setVisibility(View.GONE);
				}
			}
		}
	

	private ImageView imageView;

	// 隐藏软键盘
	public void hideKey() {
		// Uses the input field's window token, so it works whichever view has focus.
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edit_text.getWindowToken(), 0);
	}

	public void viewKey() {
		edit_text.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(edit_text, 0);
		edit_text.setSingleLine(false);
	}

	// 控件通用监听
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// Tapping the input closes the sticker panel and scrolls to the end.
		case R.id.text_input:
			bq_field.setVisibility(View.GONE);// 表情布局消失
			mListView.setSelection(listMsg.size());
			mListView.requestLayout();
			bq_field.setVisibility(View.GONE);
			break;

		case R.id.send_control:
			if (pb.getVisibility() == View.GONE) {
			}

			String str = edit_text.getText().toString();
			// Whitespace-only input is refused with a toast before anything is stored.
			if (str.trim().equals("")) {
				ToastUtil.showToastCentre(this, R.string.can_not_send_null);
				break;
			}

			message = edit_text.getText() + "";
			// The length check uses the trimmed text (more than 123 characters is refused), but
			// the stored and sent text keeps its leading and trailing spaces.
			if (message.trim().length() > 123) {
				ToastUtil.showToastCentre(this, R.string.input_message_length_control);
				break;
			}

			if (message.trim().equals("")) {
				ToastUtil.showToastCentre(this, R.string.can_not_send_null);
				break;
			}
			edit_text.setText("");
			// Shown at once with pmid 0 and the current time; the same record is saved as "OUT"
			// and sent by init().
			listMsg.add(new Msg(0, LoginUser.getInstance(this).getUserid(),
					LoginUser.getInstance(this).getNickname(), LoginUser
							.getInstance(this).getHeadpicurl(), message,
					TimeRender.getDate1(), "OUT"));
			MessageResp msg = new MessageResp();
			msg.setFromuserid(toUserid);
			msg.setFromusername(nickname);
			msg.setFromuserheadpicurl(heapurl + toUserid);
			msg.setTouserid(LoginUser.getInstance(this).getUserid());
			msg.setTousername(LoginUser.getInstance(this).getNickname());
			msg.setTouserheadpicurl(heapurl
					+ LoginUser.getInstance(this).getUserid());
			msg.setParentid(-100);
			msg.setMessage(message);
			msg.setPmtype("zhaofu");
			msg.setDateline(TimeRender.getDate1());
			msg.setStatus(0);
			mdb.save(msg, "OUT", 0);
			mAdapter.notifyDataSetChanged();

			mListView.setSelection(listMsg.size() - 1);
			MainService.addActivity(this);
			init();// 发送消息
			break; 

		case R.id.bqcontrol:
			edit_text.requestFocus();
			// Toggles the sticker panel, hiding the keyboard when the panel opens.
			if (bq_field.getVisibility() == View.VISIBLE) {
				bq_field.setVisibility(View.GONE);
			} else {
				hideKey();
				bq_field.setVisibility(View.VISIBLE);
			}
			break;
		default:
			break;
		}
	}

	public class ViewHolder {
		private CircleImageView headpic;
		private TextView message;
		private TextView time;
		private GifImageView bq_img;
		/**
		 * The Msg this row is bound to right now; download callbacks compare it with the Msg
		 * captured when they started.
		 */
		private Msg boundMsg;

	}
	
	// 长按消息：删除、复制、转发
	private int pmid;
	private void messageClick(boolean flag, final int position) {
		// flag is true for text-only rows, which get arrcontent; sticker rows get arrcontent2.
		// Items are matched by their labels, so those arrays must hold the exact delete, copy and
		// forward strings.
		if (flag) {
			new AlertDialog.Builder(this)
					.setTitle("操作")
					.setItems(R.array.arrcontent,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									String[] PK = getResources()
											.getStringArray(
													R.array.arrcontent);
									if (PK[which].equals("删除")) {
										// Delete removes the database row by the message's pmid
										// and then the list entry; the adapter is told so the row
										// disappears.
										pmid = listMsg.get(position).pmid;
										mdb.delete(pmid);
										listMsg.remove(position);
										mAdapter.notifyDataSetChanged();
									}
									if (PK[which].equals("复制")) {
										ClipboardManager cbm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
										// Copy and forward both strip an empty "<dzh>null</dzh>"
										// tag before using the text.
										String str = listMsg.get(position).msg
												.replace("<dzh>null</dzh>", "")
												.trim();
										cbm.setText(str);
									}
									if (PK[which].equals("转发")) {
										String str = listMsg.get(position).msg;
										Intent intent = new Intent();
										intent.setClass(
												DiscussGroupMainActivity.this,
												MessageForWardActivity.class);
										str = str.replace("<dzh>null</dzh>", "");
										intent.putExtra("message", str);
										startActivity(intent);
									}
								}
							}).setNegativeButton("取消", null).show();
		} else {
			new AlertDialog.Builder(this)
					.setTitle("操作")
					.setItems(R.array.arrcontent2,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									String[] PK = getResources()
											.getStringArray(
													R.array.arrcontent2);
									if (PK[which].equals("删除")) {
										pmid = listMsg.get(position).pmid;
										mdb.delete(pmid);
										listMsg.remove(position);
										mAdapter.notifyDataSetChanged();
									}
									if (PK[which].equals("转发")) {
										String str = listMsg.get(position).msg;
										Intent intent = new Intent();
										intent.setClass(
												DiscussGroupMainActivity.this,
												MessageForWardActivity.class);
										str = str.replace("<dzh>null</dzh>", "");
										intent.putExtra("message", str);
										startActivity(intent);
									}
								}
							}).setNegativeButton("取消", null).show();
		}
	}

	// 注册新消息广播
	private void regReceiver() {
		// Registers for the group new-message action; the flag makes repeated calls from onRestart
		// harmless.
		if (!isRegReceiver) {
			IntentFilter filter = new IntentFilter();
			filter.addAction("dascom.lorrero.message.new.discu");
			registerReceiver(mNewMessageReceiver, filter);
			isRegReceiver = true;
		}
	}

	public Bitmap getBitmapFromCache(String filePath) {
		// Returns null on a miss, and getView then falls back to decoding the file.
		Bitmap bitmap = mLruCache.get(filePath);
		return bitmap;
	}

	public void addBitmapToLruCache(String filePath, Bitmap bitmap) {
		mLruCache.put(filePath, bitmap);
	}

	private void unregReceiver() {
		// Unregisters only if registered, clearing the flag so a later regReceiver can register
		// again.
		if (isRegReceiver && mNewMessageReceiver != null) {
			unregisterReceiver(mNewMessageReceiver);
			isRegReceiver = false;
		}
	}

	@Override
	protected void onDestroy() {
		// Unregistering here stops any broadcast from reaching this destroyed screen.
		super.onDestroy();
		unregReceiver();
		if (old != null) {
			old = null;
		}
		if (facemap != null) {
			facemap = null;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// isRunning is true only between onStart/onResume and onPause/onStop; the receiver ignores
		// broadcasts while it is false.
		isRunning = false;
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		regReceiver();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Also allows avatar taps again after returning from a profile screen.
		isRunning = true;
		isClickable = true;
	}

	@Override
	protected void onStart() {
		super.onStart();
		isRunning = true;
	}

	@Override
	protected void onStop() {
		super.onStop();
		isRunning = false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			GetNewMessageThread.ismessageInfo = false;
			sendBroadcast(Broadintent);
			finish();
		}
		// Back also clears the message-info flag and broadcasts an update before finishing.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	// 聊天信息
	public class Msg {
		/**
		 * Database _id, or 0 for a message sent during this session that was never reloaded.
		 */
		int pmid;
		int userid;
		String name;
		String headpicurl;
		String msg;
		/**
		 * Expected in the form yyyy-MM-dd HH:mm:ss; getView takes fixed substrings of it.
		 */
		String date;
		/**
		 * "OUT" for messages from the current user and anything else for incoming ones; it chooses
		 * the row layout.
		 */
		String from;

		public Msg(int pmid, int userid, String name, String headpicurl,
				String msg, String date, String from) {
			this.pmid = pmid;
			this.userid = userid;
			this.name = name;
			this.headpicurl = headpicurl;
			this.msg = msg;
			this.date = date;
			this.from = from;
		}
	}

	// 收发信息
	public class ChatAdapter extends BaseAdapter {
		private Context mContext;
		private LayoutInflater mInflater;
		private MyListItemDoubleClickListener mlistener;

		public ChatAdapter(Context context) {
			mContext = context;
			mInflater = LayoutInflater.from(mContext);
			mlistener = new MyListItemDoubleClickListener();
		}

		@Override
		public int getCount() {
			return listMsg.size();
		}

		@Override
		public Object getItem(int position) {
			return listMsg.get(position);
		}

		@Override 
		public int getViewTypeCount() {
			// Two layouts, so convert views are reused only between rows of the same direction.
			return 2;
		}

		@Override
		public long getItemId(int position) {
			return position;
		} 

		@Override
		public int getItemViewType(int position) {
			Msg chatMessage = listMsg.get(position);
			// "OUT" maps to type 0 (the right-hand chat_out layout) and everything else to type 1
			// (chat_in).
			return (chatMessage.from.equals("OUT")) ? 0 : 1;
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final ViewHolder holder;
			if (convertView == null) {
				if (getItemViewType(position) == 1) {
					holder = new ViewHolder();
					convertView = mInflater.inflate(
							R.layout.lorrero_discussgroup_chat_in, parent, false);
					holder.headpic = (CircleImageView) convertView
							.findViewById(R.id.headphotoleft);
					holder.message = (TextView) convertView
							.findViewById(R.id.formclient_row_msg);
					holder.time = (TextView) convertView
							.findViewById(R.id.formclient_row_date);
					// 表情
					holder.bq_img = (GifImageView) convertView
							.findViewById(R.id.bq_img);
				} else {
					holder = new ViewHolder();
					convertView = mInflater.inflate(
							R.layout.lorrero_discussgroup_chat_out, parent, false);
					holder.headpic = (CircleImageView) convertView
							.findViewById(R.id.headphotoright);
					holder.message = (TextView) convertView
							.findViewById(R.id.formclient_row_msg);
					holder.time = (TextView) convertView
							.findViewById(R.id.formclient_row_date);
					// 表情
					holder.bq_img = (GifImageView) convertView
							.findViewById(R.id.bq_img);
				}
				convertView.setTag(holder);
				
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.boundMsg = listMsg.get(position);
			String sFaceUrl = listMsg.get(position).headpicurl;
			String filePath = "";
			// Own avatars are read from <userid>_big.jpg and others from <userid>.jpg under path.
			if (listMsg.get(position).userid == LoginUser.getInstance(
					DiscussGroupMainActivity.this).getUserid()) {
				filePath = path + listMsg.get(position).userid + "_big.jpg";
			} else {
				filePath = path + listMsg.get(position).userid + ".jpg";
			}
			//大屏手机调整表情尺寸
			if(exactWidth > 1000 && exactWidth < 1920 && exactHeight > 1080) {
				LinearLayout.LayoutParams param =new LinearLayout.LayoutParams(150, 150);
				holder.bq_img.setLayoutParams(param); 	
			}

			//从头像缓存中读取头像图片
			Bitmap bitmapCache = getBitmapFromCache(filePath);
			if (bitmapCache != null) {
				bitmap = bitmapCache;
				Log.i("zhongyao", "从缓存中读取");
			} else {
				bitmap = BitmapFactory.decodeFile(filePath);
				if (bitmap != null) {
					Log.i("zhongyao", "从文件中读取");
					addBitmapToLruCache(filePath, bitmap);
				}
			}
			
			String msg = "";
			msg = listMsg.get(position).msg.trim();
			try {
				// Sticker messages need both tags; f is the first opening tag and l the last
				// closing tag, so "hi<dzh>a.gif</dzh>" gives f = 2, bq = "a.gif" and the text "hi"
				// shown above the image.
				if (msg.contains("<dzh>") && msg.contains("</dzh>")) {
					
					//手机自适应处理方法
					if (highphone) {
						ViewGroup.LayoutParams lp = holder.bq_img
								.getLayoutParams();
						lp.height = imagesize;
						lp.width = imagesize;
						holder.bq_img.setLayoutParams(lp);
					}
					holder.bq_img.setVisibility(View.VISIBLE);
					int f = msg.indexOf("<dzh>");

					int l = msg.lastIndexOf("</dzh>");
					if (f >= 0) {
						String bq = msg.substring(f + 5, l);
						if(!project){
							
							// tempbq keeps the full URL for the download below, because bq is cut
							// down to its file name.
							String tempbq = bq;
							//带http开头的表情，兼容之前版本
							if(bq.indexOf("http")!=-1){
									// For ".../x.gif", bq becomes "x.gif" and bq_local becomes
									// "hl_x", which is checked against the local_xinchun array of
									// bundled drawables.
									bq = bq.substring(bq.lastIndexOf("/") + 1, bq.length()); // 去掉路径
									String bq_local = null;
									if(bq.indexOf(".")!=-1){
										bq_local=bq.substring(0,bq.indexOf("."));
									}
									bq_local="hl_"+bq_local;
									String temp_local = null;
									int len_xinchun = local_xinchun.length;
									for(int k=0;k<len_xinchun;k++){
										if(bq_local.equals(local_xinchun[k])){
											temp_local=local_xinchun[k];
											break;
										}
									}
									if(temp_local!=null){//本地新春表情
										try{
											Field bqFieldtemp = R.drawable.class.getField(temp_local);
											Integer bq_id_local = bqFieldtemp.getInt(null);
											holder.bq_img.setImageResource(bq_id_local);
										}catch (NoSuchFieldException e) {
											e.printStackTrace();
										} catch (IllegalArgumentException e) {
											e.printStackTrace();
										} catch (IllegalAccessException e) {
											e.printStackTrace();
										}
									}else if((bq!=null) && !"".equalsIgnoreCase(bq)){//查找本地表情库
												// Tries pre.png first and then pre.gif in Facedb; a
												// PNG is decoded as a bitmap and a GIF is played
												// through GifDrawable.
												String pre = bq.substring(0,bq.indexOf("."));
												String facepng = pre+".png";
												String facegif = pre+".gif";
												Face _facepng = facedb.queryFace(facepng);
												Face _facegif = facedb.queryFace(facegif);
												String path = "";
												if(_facepng!=null){
													bq = facepng;
													path = _facepng.getLocalpath();
												}else if(_facegif!=null){
													bq = facegif;
													path = _facegif.getLocalpath();
												}
												
												if(_facepng!=null || _facegif!=null){//本地存在
													try {
														if(_facepng!=null){
															FileInputStream fis = new FileInputStream(path);
															Bitmap facebitmap = BitmapFactory.decodeStream(fis);
															fis.close();
			    											if(IsHuawei)
			    											{
			    												holder.bq_img.setImageBitmap(setBitmapBackgroColor(facebitmap, 0));
			    											}
			    											else
			    											{
			    												holder.bq_img.setImageBitmap(facebitmap);
			    											}
														}else if(_facegif!=null){
															GifDrawable gifFromPath = new GifDrawable(path);
					    									holder.bq_img.setImageDrawable(gifFromPath);
														}
		    											
													} catch (IOException e) {
														e.printStackTrace();
													}

												}else{
														//需要添加临时表情
														Face tempface = facedb.queryTempFace(bq);
														if(tempface!=null){
															String path2 = tempface.getLocalpath();
										    				try {
										    					 if(bq.endsWith(".gif")){
										    						 GifDrawable gifFromPath2 = new GifDrawable(path2);
											    					 holder.bq_img.setImageDrawable(gifFromPath2);
																}else if(bq.endsWith(".png")){
																	FileInputStream fis2 = new FileInputStream(path2);
																	Bitmap facebitmap2 = BitmapFactory.decodeStream(fis2);
																	fis2.close();
													    			if(IsHuawei)
					    											{
																		holder.bq_img.setImageBitmap(setBitmapBackgroColor(facebitmap2, 0));
					    											}
					    											else
					    											{
																		holder.bq_img.setImageBitmap(facebitmap2);
					    											}
																}
															} catch (IOException e) {
																e.printStackTrace();
															}
														}else{//缓存文件不存在
														// Shows the placeholder now and downloads in the
														// background; result -1 keeps the placeholder, and
														// result 1 sets the image only if the row still
														// shows this message.
														holder.bq_img.setImageResource(R.drawable.defaultface);
														final String imageUrl =tempbq;
														final String name = imageUrl.substring(imageUrl.lastIndexOf("/") + 1,imageUrl.length());
														// The holder is captured in a final local so the
														// asynchronous callback can reach it. The row may
														// have been recycled for another message by the time
														// the callback runs, so the image is set only while
														// it still shows this message.
														final ViewHolder holder1 = holder;
														final Msg boundMsg1 = holder.boundMsg;
														imageloader.loadDrawable(imageUrl, name,holder.bq_img, new ImageCallback() {
													            public void imageLoaded(
													            		Drawable imageDrawable,
													            		ImageView imageView,int resulrCode) 
													            {
													            	if(resulrCode == -1)
													            	{
													            		if(holder1.boundMsg == boundMsg1)
													            			holder1.bq_img.setImageResource(R.drawable.defaultface);
																		return;
																	}
													            	else if(resulrCode == 1)
													            	{
																		// 为ImageView设置图片
													            		BitmapDrawable bd = (BitmapDrawable) imageDrawable;
													            		Bitmap bm = bd.getBitmap();
													            		
													            		if(holder1.boundMsg == boundMsg1)
													            		if(IsHuawei)
							    										{
													            			holder1.bq_img.setImageBitmap(setBitmapBackgroColor(bm, 0));
							    										}
							    										else
							    										{
							    											holder1.bq_img.setImageBitmap(bm);
							    										}
													            		
					    											   // The temporary-face record is saved whatever the
					    											   // row now shows, because only the image assignment
					    											   // is under the boundMsg check; later binds then find
					    											   // it through queryTempFace.
					    											   Face face = new Face();
					    											   face.setFacename(name);
					    											   face.setLocalpath(out+name);
					    											   face.setFacedesc("");
					    											   face.setVersion("");
					    											   facedb.saveTempFace(face);
													            	}
													           
													            }
														});
													}
											}
										}
											
							}else{//不带http开头的表情
								// A plain name is looked up in Facedb first; otherwise "a.gif"
								// becomes "hl_a", which must appear in the old array before the
								// drawable is loaded by reflection.
								Face face = facedb.queryFace(bq);
								Log.i("FF", "--不带http---1419407386_21746----");
								if (face == null) {
									if(bq.indexOf(".") != -1) {
										bq = bq.substring(0,bq.indexOf("."));
									}

									bq = "hl_"+ bq;
									String temp = null;
									for(int k=0;k<old.length;k++){
										if(bq.equals(old[k])){
											temp=old[k];
											break;
										}
									}
									
									if (temp != null) {
										try {
											Log.i("FF", "--temp != null----");
											Field bqFieldtemp = R.drawable.class.getField(bq);
											Integer bq_id = bqFieldtemp.getInt(null);
											holder.bq_img.setImageResource(bq_id);
										} catch (NoSuchFieldException e) {
											e.printStackTrace();
										} catch (IllegalArgumentException e) {
											e.printStackTrace();
										} catch (IllegalAccessException e) {
											e.printStackTrace();
										}
									}
								} else {
									Log.i("FF", "--temp == null----");
									String path3 = face.getLocalpath();
									Log.i("FF", "------ ------自己本地out");
									try {
										if(path3.endsWith(".gif")){
											GifDrawable gifFromPath2 = new GifDrawable(path3);
											holder.bq_img.setImageDrawable(gifFromPath2);
										}else if(path3.endsWith(".png")){
											FileInputStream fis3 = new FileInputStream(path3);
											Bitmap facebitmap3 = BitmapFactory.decodeStream(fis3);
											fis3.close();
											holder.bq_img.setImageBitmap(facebitmap3);
											if(IsHuawei)
											{
												 holder.bq_img.setImageBitmap(setBitmapBackgroColor(facebitmap3, 0));
											}
											else
											{
												 holder.bq_img.setImageBitmap(facebitmap3);
											}
										}
									} catch (IOException e) {
										e.printStackTrace();
									}
								}
							}				
								// Text before the opening tag is shown above the sticker; with f =
								// 0 the text view is hidden, and text after the closing tag is
								// never shown.
								if (f > 0) {
									holder.message.setVisibility(View.VISIBLE);
									holder.message.setText(msg.substring(0, f));
								} else {
									holder.message.setVisibility(View.GONE);
								}
								
						}else{//使用表情包之后的版本
							
							// Project mode: a URL name becomes "hl_" plus its base name and is
							// looked for in local_new; otherwise it falls back to a recorded
							// temporary face and then to a download.
							if(bq.indexOf("http")!=-1){//使用http开头的表情
								final String webUrl = bq;
								bq=bq.substring(bq.lastIndexOf("/") + 1, bq.length()); //去掉路径
								if (bq != null && !"".equalsIgnoreCase(bq)) {
									if(bq.indexOf(".") != -1) {
										bq = bq.substring(0,bq.indexOf("."));
									}
									bq = "hl_"+ bq;
									String temp = null;
									
									int local_len = local_new.length;
									for(int k=0;k<local_len;k++){
										if(bq.equals(local_new[k])){
											temp=local_new[k];
											break;
										}
									}
									
									
									if (temp != null) {
										try {
											Field bqFieldtemp = R.drawable.class.getField(bq);
											Integer bq_id = bqFieldtemp.getInt(null);
											holder.bq_img.setImageResource(bq_id);
										} catch (NoSuchFieldException e) {
											e.printStackTrace();
										} catch (IllegalArgumentException e) {
											e.printStackTrace();
										} catch (IllegalAccessException e) {
											e.printStackTrace();
										}
									}else{//需要添加临时表情
										// The temporary face is looked up by the URL's last path
										// segment, the same name the download callback saves.
										Face tempface = facedb.queryTempFace(webUrl.substring(webUrl.lastIndexOf("/") + 1));
										if(tempface!=null){
											String pathtemp = tempface.getLocalpath();
											try {
												if(pathtemp.endsWith(".gif")){
													GifDrawable gifFromPath2 = new GifDrawable(pathtemp);
													holder.bq_img.setImageDrawable(gifFromPath2);
												}else if(pathtemp.endsWith(".png")){
													FileInputStream fis3 = new FileInputStream(pathtemp);
													Bitmap facebitmap3 = BitmapFactory.decodeStream(fis3);
													fis3.close();
													holder.bq_img.setImageBitmap(facebitmap3);
													if(IsHuawei)
	    											{
														 holder.bq_img.setImageBitmap(setBitmapBackgroColor(facebitmap3, 0));
	    											}
	    											else
	    											{
														 holder.bq_img.setImageBitmap(facebitmap3);
	    											}
												}
												
											} catch (IOException e) {
												e.printStackTrace();
											}
										}else{//缓存文件不存在
										holder.bq_img.setImageResource(R.drawable.defaultface);
										// In this branch bq has already been reduced to "hl_" plus
										// the base name, so the loader receives the original URL
										// kept before that reduction.
										final String imageUrl =webUrl;
										final String name = imageUrl.substring(imageUrl.lastIndexOf("/") + 1,imageUrl.length());
										final ViewHolder holder1 = holder;
										final Msg boundMsg1 = holder.boundMsg;
										imageloader.loadDrawable(imageUrl, name,holder.bq_img, new ImageCallback() {
									            public void imageLoaded(
									            		Drawable imageDrawable,
									            		ImageView imageView,int resulrCode) 
									            {
									            	if(resulrCode == -1)
									            	{
									            		if(holder1.boundMsg == boundMsg1)
									            			holder1.bq_img.setImageResource(R.drawable.defaultface);
														return;
													}
									            	else if(resulrCode == 1)
									            	{
														// 为ImageView设置图片
									            		BitmapDrawable bd = (BitmapDrawable) imageDrawable;
									            		Bitmap bm = bd.getBitmap();
									            		
									            		if(holder1.boundMsg == boundMsg1)
									            		if(IsHuawei)
	    												{
									            			holder1.bq_img.setImageBitmap(setBitmapBackgroColor(bm, 0));
	    												}
	    												else
	    												{
	    													holder1.bq_img.setImageBitmap(bm);
	    												}
			    										   Face face = new Face();
			    										   face.setFacename(name);
			    										   face.setLocalpath(out+name);
			    										   face.setFacedesc("");
			    										   face.setVersion("");
			    										   facedb.saveTempFace(face);
									            	}
									           
												}
									
										});
									}
								}
							}
								
							}		
							else{//不使用http开头的
								
								// A plain name in project mode maps straight to a drawable:
								// "a.gif" becomes "hl_a"; if no such field exists, the trace is
								// printed and the image is left unchanged.
								if(bq.indexOf(".") != -1) {
									bq = bq.substring(0,bq.indexOf("."));
								}

								bq = "hl_"+ bq;
								
								try {
									Field bqFieldtemp = R.drawable.class.getField(bq);
									Integer bq_id = bqFieldtemp.getInt(null);
									holder.bq_img.setImageResource(bq_id);
								} catch (NoSuchFieldException e) {
									e.printStackTrace();
								} catch (IllegalArgumentException e) {
									e.printStackTrace();
								} catch (IllegalAccessException e) {
									e.printStackTrace();
								} 
								
									
								}
									if (f > 0) {
										holder.message.setVisibility(View.VISIBLE);
										holder.message.setText(msg.substring(0, f));
									} else {
										holder.message.setVisibility(View.GONE);
									}
							
					}
				}
			}else if(msg.contains("我正在使用万步网手机客户端,不仅可以保持健康的身体,还能找到很多志同道合的人,推荐你也下一个.下载地址:")){
				// This fixed sentence gets a tappable link appended; LinkMovementMethod is what
				// makes the anchor respond to touches.
				holder.message.setVisibility(View.VISIBLE);
				holder.message.setText(msg);
				holder.message.append(Html.fromHtml("<a href=\"http://www.stepsite.example/NewSite/App/Help/index.php/Index/Download/from/app\">点击下载</a> "));
				holder.message.setMovementMethod(LinkMovementMethod.getInstance());
				holder.bq_img.setVisibility(View.GONE);			
			} 
			else {
				// Plain text rows get the double-tap listener, which opens the full text.
				holder.message.setVisibility(View.VISIBLE);
				holder.message.setText(msg);
				holder.message.setClickable(true);
				holder.message.setOnTouchListener(mlistener);
				holder.bq_img.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
			

		// Uses the cached or decoded avatar; otherwise FinalBitmap loads headpicurl with the
		// default head drawable as placeholder.
		if (bitmap != null) {
			holder.headpic.setImageDrawable(new BitmapDrawable(bitmap));
		} else {
			LorreroApplication.getFinalBitmap().display(holder.headpic,
					sFaceUrl,null,
			PictureUtil.readBitMap(DiscussGroupMainActivity.this, R.drawable.head));
			
		}
		
		holder.headpic.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// One tap opens a profile; the two launches differ only in the "isFriend" extra
				// ("myself" or "yes"), and onPause() is called here too, setting isRunning false.
				if (isClickable) {
					isClickable = false;
					fuserid = listMsg.get(position).userid;
					fnickname = listMsg.get(position).name;
					headpic = listMsg.get(position).headpicurl;
					userid = LoginUser.getInstance(DiscussGroupMainActivity.this).getUserid();
					if (fuserid == userid) {
						Intent it = new Intent(DiscussGroupMainActivity.this, PersonalMaterialActivity.class);
						it.putExtra("userid", fuserid);
						it.putExtra("nickname", fnickname);
						it.putExtra("headpic", headpic);
						it.putExtra("isFriend", "myself");
						it.putExtra("fromActivity", "DiscussGroupMainActivity");
						startActivity(it);
						DiscussGroupMainActivity.this.onPause();
					} else {
						Intent it = new Intent(DiscussGroupMainActivity.this, PersonalMaterialActivity.class);
						it.putExtra("userid", fuserid);
						it.putExtra("nickname", fnickname);
						it.putExtra("headpic", headpic);
						it.putExtra("isFriend", "yes");
						it.putExtra("fromActivity", "DiscussGroupMainActivity");
						startActivity(it);
						DiscussGroupMainActivity.this.onPause();
					}

				}
			}
		});

		// A row counts as text-only when its sticker view is hidden, which chooses the long-press
		// menu that includes copy.
		boolean textOnly = false;
		if (holder.bq_img.getVisibility() == View.GONE) {
			textOnly = true;
		} else {
			textOnly = false;
		}
		final boolean flag = textOnly;

		holder.message.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View arg0) {
				messageClick(flag, position);
				return true;
			}
		});
		holder.bq_img.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View arg0) {
				messageClick(flag, position);
				return true;
			}
		});

		// isday 0 adds a fixed prefix before the hour label and HH:mm, -1 shows just the label and
		// HH:mm, and any other value shows the date part; for yyyy-MM-dd HH:mm:ss, substring(11,
		// length-3) is HH:mm and substring(0, 11) is the date plus a space.
		int isday = TimeRender.isYesterday(listMsg.get(position).date + "",null);
		String displayTime = "";
		String date_ = listMsg.get(position).date + "";
		date_ = date_.trim();
		// The first two characters after the space are the hour, which TimeRender.ondaytohour
		// turns into the label shown before the time.
		String intimetoday = date_.split(" ")[1].substring(0, 2);
		intimetoday = TimeRender.ondaytohour(intimetoday);
		if (isday == 0) {
			displayTime = "昨天" + "  ";
			displayTime = displayTime + intimetoday + "  ";
			displayTime = displayTime
					+ date_.substring(11, date_.length() - 3);
		} else if (isday == -1) {
			displayTime = displayTime + intimetoday + "  ";
			displayTime = displayTime
					+ date_.substring(11, date_.length() - 3);
		} else {
			displayTime = date_.substring(0, 11);
		}
		holder.time.setText(displayTime);
		return convertView;
	}
		
	// 双击文本显示全部内容
	private long firstClick = 0;
	private long lastClick = 0;
	private int count = 0;

	class MyListItemDoubleClickListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Counts ACTION_DOWN events; a down more than 500 ms after the first resets the count.
			// Downs at 0 and 300 ms open the text screen, while downs at 0 and 700 ms restart
			// counting from the second.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (firstClick != 0
						&& System.currentTimeMillis() - firstClick > 500) {
					count = 0;
				}
				count++;
				if (count == 1) {
					firstClick = System.currentTimeMillis();
				} else if (count == 2) {
					lastClick = System.currentTimeMillis();
					// 两次点击小于500ms 视为双击
					if (lastClick - firstClick < 500) {
						Intent intent = new Intent(DiscussGroupMainActivity.this,
								DiscussGroupTextShowActivity.class);
						// A tapped LinearLayout is read through its first child, which must be a
						// TextView.
						if (v instanceof TextView) {
							intent.putExtra("content", ((TextView) v).getText());
						} else if (v instanceof LinearLayout) {
							intent.putExtra(
									"content",
									""
											+ ((TextView) ((LinearLayout) v)
													.getChildAt(0)).getText());
						}

						startActivity(intent);
					}
					clear();
				}
			}
			// Returning false leaves the touch to the view, so long-press still reaches the
			// long-click listener.
			return false;
		}

		private void clear() {
			firstClick = 0;
			lastClick = 0;
			count = 0;
		}
	}

	}

	/**
	 * Grid adapter for database stickers: each map supplies "drawable" (the bitmap) and "name",
	 * and the label is the name's description from facemap.
	 */
	class ExpressionAdapter extends BaseAdapter{

		private Context context;
		private List<Map<String,Object>> list;
		private LayoutInflater inflater;
		
		public ExpressionAdapter(Context context ,List<Map<String,Object>> list){
			this.context =context ;
			this.list = list ;
			inflater = LayoutInflater.from(context);
		}
		
		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressWarnings({ "static-access" })
		@Override
		public View getView(int position, View covertView, ViewGroup viewGroup) {
			final int i=position;
			
			GridHolder holder = null;
			Map<String,Object> map = list.get(position);
			
			
			if(covertView ==null){
				holder = new GridHolder();
				covertView = inflater.inflate(R.layout.griditem, null);
				holder.img =(ImageView)covertView.findViewById(R.id.img);
				holder.tv =(TextView)covertView.findViewById(R.id.tv);
				covertView.setTag(holder);
			}else{
				holder = (GridHolder)covertView.getTag();
			}
			
			Bitmap draw =(Bitmap)map.get("drawable");
			String  name  =(String) map.get("name");
			holder.img.setImageBitmap(draw);
			holder.img.setTag(list.get(position));
	
			String des  =facemap.get(name);
			holder.tv.setText(des);
			
			holder.img.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Sends the face name wrapped in <dzh> tags by the same steps as the send
					// button.
					String gifname =(String) list.get(i).get("name");
					message="<dzh>"+gifname+"</dzh>";
					listMsg.add(new Msg(0, LoginUser
							.getInstance(DiscussGroupMainActivity.this)
							.getUserid(), LoginUser.getInstance(
							DiscussGroupMainActivity.this)
							.getNickname(), LoginUser.getInstance(
							DiscussGroupMainActivity.this)
							.getHeadpicurl(), message,
							TimeRender.getDate1(), "OUT"));
					MessageResp msg = new MessageResp();
					msg.setFromuserid(toUserid);
					msg.setFromusername(nickname);
					msg.setFromuserheadpicurl(heapurl + toUserid);
					msg.setTouserid(LoginUser.getInstance(
							DiscussGroupMainActivity.this)
							.getUserid());
					msg.setTousername(LoginUser.getInstance(
							DiscussGroupMainActivity.this)
							.getNickname());
					msg.setTouserheadpicurl(heapurl
							+ LoginUser.getInstance(
							DiscussGroupMainActivity.this)
							.getUserid());
					msg.setParentid(-100);
					msg.setMessage(message);
					msg.setPmtype("zhaofu");
					msg.setDateline(TimeRender.getDate1());
					msg.setStatus(0);
					mdb.save(msg, "OUT", 0);
					mAdapter.notifyDataSetChanged();

					mListView.setSelection(listMsg.size() - 1);
					MainService.addActivity(DiscussGroupMainActivity.this);
					init();// 发送消息
					
				}
			});
			return covertView;
		}
		
	}
	
	public class GridHolder { 
		
		public ImageView img;
		
		public TextView tv;
	}
	
	private String[] bq_menu_list;
	private String[] submenu_list;
	
	private Button[] menubuttons;
	/**
	 * num[m] is the page count of serieslistdir entry m, filled in by initBq.
	 */
	public int[] num;
	public int[] numpr = {12,1};
	public int sumpr = 12;
	public int page = 0;
	/**
	 * Series id mapped to page count, built in initFaceMenu; its iteration order must match
	 * serieslistdir for page offsets to be right.
	 */
	private Map<String, Integer> mapmap = null;
	private ViewGroup menuchoicelayout;
	
	private boolean IsHuawei=false;

	public void initbqProject() {
		pageViews = new ArrayList<View>();
		bq_menu_list = getResources().getStringArray(R.array.bq_menu);
		// Project-mode panel: each bq_menu entry names an array whose first item is the button
		// text and whose other items name arrays, each array becoming one grid page.
		menubuttons = new Button[bq_menu_list.length];
		for (int k = 0; k < bq_menu_list.length; k++) {
			menubuttons[k] = new Button(this);
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			param.setMargins(0, 0, 0, 0);
			menubuttons[k].setLayoutParams(param);
			menubuttons[k].setBackgroundColor(0xffffffff);
			menubuttons[k].setTextSize(20);
			menubuttons[k].setId(k + 1);
			menubuttons[k].setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					int index = v.getId();
					// Button 1 jumps to page 0 and any other button to page 11, with no check of
					// how many pages exist.
					if (index == 1) {
						menubuttons[0].setBackgroundColor(0xff888888);
						viewPager.setCurrentItem(0, false);
					} else {
						menubuttons[0].setBackgroundColor(0xffffffff);
						viewPager.setCurrentItem(11, false);
					}
				}
			});

			menuchoicelayout.addView(menubuttons[k]);
		}
		try {
			for (int i = 0; i < bq_menu_list.length; i++) {
				// Array names are resolved to resource ids by reflection; a missing name throws
				// and jumps to the empty catch, leaving the panel partly built.
				int menu_id = R.array.class.getDeclaredField(bq_menu_list[i])
						.getInt(this);
				submenu_list = getResources().getStringArray(menu_id);
				menubuttons[i].setText(submenu_list[0].toString());

				for (int j = 1; j < submenu_list.length; j++) {
					int submenu_id = R.array.class.getDeclaredField(
							submenu_list[j]).getInt(this);
					String[] content_list = getResources().getStringArray(
							submenu_id);

					GridView expressionGrid = new GridView(this);
					expressionGrid.setNumColumns(4);
					expressionGrid.setSelector(new ColorDrawable(0));

					List<Map<String, Object>> expressionList = buildExpressionsList(content_list);

					ExpressionAdapterProject expressionAdapter = new ExpressionAdapterProject(
							this, expressionList);
					expressionGrid.setAdapter(expressionAdapter);
					expressionGrid.setBackgroundResource(R.drawable.bg);

					pageViews.add(expressionGrid);
				}

			}

			LayoutInflater mInflater = getLayoutInflater();
			imageViews = new ImageView[pageViews.size()];
			viewPics = (ViewGroup) mInflater.inflate(R.layout.bqlayout, null);
			viewPoints = (ViewGroup) findViewById(R.id.viewGroup);
			viewPager = (ViewPager) viewPics.findViewById(R.id.vPager);
			// 动态变化表情大小小白点大小
			DisplayMetrics mDisplayMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
			int w = mDisplayMetrics.widthPixels;// 宽度
			int h = mDisplayMetrics.heightPixels;// 高度
			if (w == 1080 && h == 1920) {// 高分辨率手机
				pointSize = 16;
			}
			for (int m = 0; m < pageViews.size(); m++) {
				// 生成相应数量的小圆点
				imageView = new ImageView(this);
				LayoutParams param = new LayoutParams(pointSize, pointSize);
				param.setMargins(0, 0, 13, 0);
				imageView.setLayoutParams(param);
				imageViews[m] = imageView;
				if (m == 0) {
					imageViews[m].setBackgroundResource(R.drawable.ico_red_no);
				} else {
					imageViews[m].setBackgroundResource(R.drawable.ico_red_yes);
				}
				viewPoints.addView(imageViews[m]);
			}

			// subname_list was filled by buildExpressionsList with the first item of each page
			// array, so index 0 is the first page's title.
			bq_name.setText(subname_list.get(0));
			container.addView(viewPics);
			// 设置adapter
			viewPager.setAdapter(new GuidePagerAdapter());
			// 绑定监听事件
			viewPager.setOnPageChangeListener(new GuidePageChangeListener());
		} catch (Exception e) {

		}
		// Highlights the first button after setup, even when setup failed part way.
		menubuttons[0].setBackgroundColor(0xff888888);
	}

	private List<Map<String, Object>> buildExpressionsList(String[] cotent_list) {
		
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

		
		 // Item 0 of each array is the page title; the other items have the form
		 // resourceName#description.
		 subname_list.add(cotent_list[0]); //第一项为分组名称
		
		int len = cotent_list.length;
		for (int i = 1; i < len; i++) {
			try {
				Map<String, Object> map = new HashMap<String, Object>();
				
				String[] array = cotent_list[i].split("#");
				
				String resid = array[0].toString();

				String des = array[1];
													 
				
				// The drawable id comes from R.drawable by reflection and the bitmap is read
				// through the static context; the first entry that fails ends the page, keeping
				// the entries before it.
				int drawableId = R.drawable.class.getDeclaredField(resid).getInt(this);
				
				Bitmap bitmap = LorreroApplication.readBitMap(context,drawableId);

				map.put("drawableId", drawableId);
				map.put("bitmap", bitmap);
				map.put("des", des);

				list.add(map);
			} catch (Exception e) {
				break;
			}
		}
		return list;
	}

	/**
	 * Grid adapter for built-in stickers; each map supplies "bitmap", "drawableId" and "des".
	 */
	class ExpressionAdapterProject extends BaseAdapter{

		private Context context;
		private List<Map<String,Object>> list;
		private LayoutInflater inflater;
		
		public ExpressionAdapterProject(Context context ,List<Map<String,Object>> list){
			this.context =context ;
			this.list = list ;
			inflater = LayoutInflater.from(context);
		}
		
		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View covertView, ViewGroup viewGroup) {
			final int i=position;
			
			GridHolder holder = null;
			Map<String,Object> map = list.get(position);
			
			if(covertView ==null){
				holder = new GridHolder();
				covertView = inflater.inflate(R.layout.griditem, null);
				holder.img =(ImageView)covertView.findViewById(R.id.img);
				holder.tv =(TextView)covertView.findViewById(R.id.tv);
				covertView.setTag(holder);
			}else{
				holder = (GridHolder)covertView.getTag();
			}
			
			holder.img.setImageBitmap((Bitmap) map.get("bitmap"));
			holder.img.setTag(list.get(i));
			int id = (Integer) map.get("drawableId");
			// The view id is set to the drawable id so the click handler can recover the resource
			// name from the tapped view.
			holder.img.setId(id);
			String des = (String) map.get("des");
			holder.tv.setText(des);
			
			holder.img.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// 由资源名得到表情文件名
					int resid = v.getId();
					// For a resource named "hl_a_thumb", split("/")[1] gives "hl_a_thumb", and the
					// replacements produce "a.gif", the name that is sent.
					String name = v.getResources().getResourceName(resid).split("/")[1]
							.replace("hl_", "").replace("_thumb", ".gif");
					message="<dzh>"+name+"</dzh>";
					listMsg.add(new Msg(0, LoginUser
							.getInstance(DiscussGroupMainActivity.this)
							.getUserid(), LoginUser.getInstance(
							DiscussGroupMainActivity.this)
							.getNickname(), LoginUser.getInstance(
							DiscussGroupMainActivity.this)
							.getHeadpicurl(), message,
							TimeRender.getDate1(), "OUT"));
					MessageResp msg = new MessageResp();
					msg.setFromuserid(toUserid);
					msg.setFromusername(nickname);
					msg.setFromuserheadpicurl(heapurl + toUserid);
					msg.setTouserid(LoginUser.getInstance(
							DiscussGroupMainActivity.this)
							.getUserid());
					msg.setTousername(LoginUser.getInstance(
							DiscussGroupMainActivity.this)
							.getNickname());
					msg.setTouserheadpicurl(heapurl
							+ LoginUser.getInstance(
							DiscussGroupMainActivity.this)
							.getUserid());
					msg.setParentid(-100);
					msg.setMessage(message);
					msg.setPmtype("zhaofu");
					msg.setDateline(TimeRender.getDate1());
					msg.setStatus(0);
					mdb.save(msg, "OUT", 0);
					mAdapter.notifyDataSetChanged();

					mListView.setSelection(listMsg.size() - 1);
					MainService.addActivity(DiscussGroupMainActivity.this);
					init();// 发送消息
				}
			});
			return covertView;
		}
	}
	
	/**
	 * ViewPager适配器
	 */
	public class GuidePagerAdapter extends PagerAdapter {

		@Override
		public void destroyItem(View arg0, int arg1, Object arg2) {
			((ViewPager) arg0).removeView(pageViews.get(arg1));
		}

		@Override
		public void finishUpdate(View arg0) {
		}

		@Override
		public int getCount() {
			return pageViews.size();
		}

		@Override
		public Object instantiateItem(View arg0, int arg1) {
			((ViewPager) arg0).addView(pageViews.get(arg1), 0);
			return pageViews.get(arg1);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}
	}

	/**
	 * ViewPager监听
	 */
	public class GuidePageChangeListener implements OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int arg0) {
			
			// The selected dot gets ico_red_no and all others ico_red_yes, and bq_name shows the
			// page's title from subname_list.
			for (int i = 0; i < imageViews.length; i++) {
				imageViews[arg0].setBackgroundResource(R.drawable.ico_red_no);
				if (arg0 != i) {
					imageViews[i]
							.setBackgroundResource(R.drawable.ico_red_yes);
				}
				bq_name.setText(subname_list.get(arg0));
			}	
			// In database mode the dots are limited to the current series, and the series button
			// whose id equals the 1-based position p is highlighted.
			if(!project){
				/*
				 * 表情菜单滑动显示
				 */
				PointIndex(arg0);
				int s=0;
				int p=0;
				int q=1;
				Iterator<String> iter = mapmap.keySet().iterator();  
				 while (iter.hasNext()) {  
				  String key = iter.next();   
				  Integer v = mapmap.get(key);  
				  // Same running-total walk as PointIndex: with counts {3,1,2}, page 3 gives
				  // totals 3 and 4, so p = 2 and the second button is highlighted.
				  s += v;
				  //分割线之前的按钮
				  if(s > arg0){
				    	p = q;
				        int i = s - v;
				        break;
				       }
				  q++;
				  }		 
				 for(int h=0;h<serieslistdir.size();h++){
					 if(menubuttons[h].getId()<p){
						 menubuttons[h].setBackgroundColor(0xffffffff);
					 }else if(menubuttons[h].getId()==p){
						 menubuttons[h].setBackgroundColor(0xff888888);
					 }else if(menubuttons[h].getId()>p){
						 menubuttons[h].setBackgroundColor(0xffffffff);
					 }
				 }
			
			}
		}

	}
	
	class ComparatorAsc implements Comparator<SeriesBean> {
		@Override
		public int compare(SeriesBean left, SeriesBean right) {
			// Plain String comparison, so ids sort as text: "10" comes before "9".
			return left.getSeriesid().compareTo(right.getSeriesid());
		}
	} 
	
    /** 将表情图片中的纯黑像素替换为指定颜色
     * @param bitmap 表情图片
     * @param backgroundColor 替换纯黑像素所用的颜色
     * @return 返回替换后的表情 （可以直接在img上使用）
     */
    public Bitmap setBitmapBackgroColor(Bitmap bitmap, int backgroundColor)
    {
    	int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++){
        	for (int x = 0; x < width; x++){
        		// Only exact opaque black (0xff000000) is replaced; every other pixel is copied,
        		// and the result is a new ARGB_8888 bitmap, so passing 0 makes those pixels fully
        		// transparent.
        		if(bitmap.getPixel(x, y) == 0xff000000)
        			pixels[y * width + x] = backgroundColor;
        		else
        			pixels[y * width + x] = bitmap.getPixel(x, y);
        	}
        }
        Bitmap bitmap2 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap2.setPixels(pixels, 0, width, 0, 0, width, height);
    	return bitmap2;	
    }

	/**
	 * Screen size in pixels from onCreate; initBq reads them to size the dots, while initbqProject
	 * measures the screen again into its own locals.
	 */
	private int w,h;
	
}
