/*
 * Shows a competition group's message feed as a chat-style list and lets the user post text with
 * emoji codes, or a single picture, to that group. onCreate reads the group id and flags from the
 * launching intent, wires the list, input bar and emoji pager, and calls init, which starts task
 * 28 through HttpApi; the result arrives in mHandler case 28, which rebuilds mData for MyAdapter
 * to render. Posting, from the send button or a gallery or camera result, goes through
 * addFirstWeibo as task 35; handler case 35 reports the outcome and, on "200", reloads page 1. The
 * fields page, mData, templist and the static picPath are shared across these paths, and
 * isInterrupt, set in onDestroy, makes the handler and refresh ignore late results.
 */
package com.lorrero.dascom.view.compete;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.os.Vibrator;
import android.provider.MediaStore;
import androidx.core.app.NotificationCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.compete.activity.CompeteDetailsActivity;
import com.lorrero.dascom.discovery.talk.ILorreroActivity;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.MyCompetGroupXML;
import com.lorrero.dascom.entity.WeiboList;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.home.widget.CircleImageView;
import com.lorrero.dascom.logic.DayDataService;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.util.Config;
import com.lorrero.dascom.util.HttpUtil;
import com.lorrero.dascom.util.MD5;
import com.lorrero.dascom.util.RegexUtil;
import com.lorrero.dascom.util.ScalingUtilities;
import com.lorrero.dascom.util.TextUtil;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.view.customview.MyListView;
import com.lorrero.dascom.view.personal.PersonalMaterialActivity;
import com.lorrero.dascom.view.share.ShareBrowsePicActivity;
import com.lorrero.dascom.wanbuapi.HttpApi;
import com.lorrero.dascom.wanbuapi.LorreroWeiboApi;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/***
 * 竞赛交流
 */
public class CompeteWeiboActivity extends RootActivity implements ILorreroActivity, View.OnClickListener {
	/**
	 * Notification builder and manager filled in by updateNotification each time it runs.
	 */
	private NotificationCompat.Builder builder;
	private NotificationManager nm;
	/**
	 * Rows rendered by MyAdapter, one map per message with keys such as "userid", "content",
	 * "addtime" and "ImageList_image_small"; set to null in onDestroy.
	 */
	private List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();
	/**
	 * Every row received since the last page-1 load, across all pages; mData is rebuilt from it on
	 * each network result, then reversed.
	 */
	private List<Map<String, Object>> templist = new ArrayList<Map<String, Object>>();
	private MyListView weiboListView;
	private TextView tv_no_talk;
	/**
	 * Set true when a network list arrives and false when the local-data branch runs out of pages.
	 */
	private boolean isLoadMore = true;
	/**
	 * Reset to true in onResume and when the friend check returns in refresh.
	 */
	private boolean isClickable = true;
	private LinearLayout loading;
	private TextView nomessage;
	private String topbar_title;// 标题
	private String t_login;
	private String t_isInviteable;
	private String t_isvility;
	/**
	 * Page number that the next init call requests. Pull-down refresh increments it, bottom
	 * refresh resets it to 1, and so do a successful post and a resume after one.
	 */
	private int page = 1;
	private TextView tv_msg;

	private String from_activity;
	private MyAdapter mAdapter;
	/**
	 * refresh switches on these values; REFRESH_PAGE and REFRESH_WEIBO_LIST are both 1.
	 */
	public static final int REFRESH_WEIBO_LIST = 1;
	public static final int REFRESH_IS_FRIEND = 2;
	public static final int REFRESH_PAGE = 1;
	public static final int REFRESH_PAGE_NEW = 3;
	public static final int REFRESH_PAGE_NEW_2 = 4;
	
	/**
	 * Broadcast with action "cn.com.lorrero.updatemessage", sent when the user leaves through the
	 * back button or back key.
	 */
	private Intent Broadintent;

	/***
	 * 微博控件
	 */
	private LinearLayout btn_send;
	private RelativeLayout new_imagebtn, new_filmimage;

	private RelativeLayout face_control;
	private LinearLayout bq_control;
	private RelativeLayout new_bq_select;
	private EditText et_content;
	// 存放要添加的多个表情
	private LinearLayout container;
	private ViewPager viewPager;
	// 表情中的导航图标
	private LinearLayout viewGroup;
	private List<View> pageViews;
	private ImageView[] imageViews;
	private GridView expressionGrid;
	private int currentPage;
	/**
	 * Static switch read by handler case 28. When false, msg.obj is taken as a LinkedList of
	 * WeiboList converted here; when true, it is an ArrayList of ready-made row maps appended as
	 * they are.
	 */
	public static boolean isloadlocaldata = false;
	private InputMethodManager imm;
	private String fnickname;
	private int fuserid;
	/**
	 * True only when onCreate starts the first load; the first list result then scrolls to the
	 * bottom and clears it.
	 */
	private boolean isfirst;
	private LinearLayout list_footer;
	private ViewGroup viewPics;
	private ViewGroup viewPoints;
	private WindowManager wm;
	private int w_height;
	private int w_width;
	// 圈子ID
	private String qunid;

	/**
	 * Empty file created before launching the camera; onActivityResult reads its path once the
	 * photo is taken.
	 */
	private File capturefile;

	/**
	 * Request codes that tell onActivityResult whether a gallery pick or a camera shot returned.
	 */
	private static final int PHOTO_PICKED_WITH_DATA = 3021;

	private static final int CAMERA_WITH_DATA = 3023;
	private ImageView imageView;
	private FrameLayout framelayout;
	private String headpic;

	/**
	 * Sent as "code" and "mod" in every list request built by addTask.
	 */
	private static final String CODE = "topic";
	private static final String MOD = "public";

	private String weibContent;
	/**
	 * Static path of the picture to attach; when null, addFirstWeibo sends "nopath". Cleared after
	 * a successful post; being static, it is shared by every instance of this activity.
	 */
	private static String picPath = null;

	/**
	 * Compared with each row's "userid" to choose the outgoing or the incoming chat layout.
	 */
	private int loginuserID;
	// 背景表情标题
	private String[] bq_name_list;
	// 表情内容
	private String[] bq_content_list;
	// 存放表情列表
	private List<Map<String, Object>> expressionList;
	// 全部表情列表
	private Map<Integer, List<Map<String, Object>>> expressionListAll = new HashMap<Integer, List<Map<String, Object>>>();
	private boolean isvisibleRankBtn = false;
	/**
	 * Set true in onDestroy so that mHandler and refresh drop results arriving after mData has
	 * been nulled.
	 */
	private boolean isInterrupt;
	private LinearLayout competion_frist;
	private int weimgroupid;
	private String fromactivty1;
	private Context context;

	/**
	 * Builds the parameter map for a feed request and starts it as task 28 on HttpApi with
	 * mHandler as the callback target; the handler reads the requested page from msg.arg1 and the
	 * page count from msg.arg2. The password is sent as its MD5 hash, and if hashing throws,
	 * "pass" is sent as null. The network flag is checked at call time and passed along with the
	 * request.
	 */
	private void addTask(String mod, String code, String nickname, String password, int page) {
		String pass = null;
		try {
			pass = MD5.md5s(password);
		} catch (Exception e) {
			e.printStackTrace();
		}

		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("mod", mod);
		param.put("code", code);
		param.put("nickname", nickname);
		param.put("pass", pass);
		param.put("page", page);
		param.put("qunid", String.valueOf(qunid));
		param.put("fromActivity", "CompeteWeiboActivity");
		param.put("checkNetWork", HttpUtil.isNetworkAvailable(context));
		Task task = new Task(28, param);
		HttpApi api = new HttpApi(context, mHandler, task);
		api.start();

	}

	/**
	 * Requests the page currently held in page for the logged-in user; callers set page before
	 * calling it.
	 */
	public void init() {
		addTask(MOD, CODE, LoginUser.getInstance(this).getNickname(), LoginUser.getInstance(this).getPassword(), page);
	}

	/**
	 * Callback used through ILorreroActivity, with param[0] selecting the case and param[1]
	 * carrying its value. The loading HUD is always dismissed first, and nothing else happens once
	 * isInterrupt is set.
	 */
	public void refresh(Object... param) {
		SimpleHUD.dismiss();
		if (!isInterrupt) {
			switch ((Integer) param[0]) {
				case REFRESH_IS_FRIEND:
					int result = (Integer) param[1];
					isClickable = true;
					Intent it = new Intent(this, PersonalMaterialActivity.class);
					it.putExtra("userid", fuserid);
					it.putExtra("nickname", fnickname);
					it.putExtra("headpic", headpic);
					it.putExtra("fromActivity", "CompeteWeiboActivity");
					// 0 sends "no" and 1 sends "yes"; any other result opens the profile without
					// an "isFriend" extra.
					if (result == 0) {
						it.putExtra("isFriend", "no");
					} else if (result == 1) {
						it.putExtra("isFriend", "yes");
					}
					// Unregisters this screen from DayDataService.appActivities before opening the
					// profile.
					DayDataService.appActivities.remove(this);
					startActivity(it);
					break;
				case REFRESH_PAGE_NEW:
					SimpleHUD.dismiss();
					String code = (String) param[1];
					// Success path matching handler case 35: flag the post, confirm with a toast
					// and vibration, clear the input and attachment, then reload from page 1.
					if ("200".equals(code)) {
						Config.isSendWeiboSucc = true;
						ToastUtil.showToastCentre(this, R.string.publish_success);
						Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
						// Waits 100 ms and then vibrates for 500 ms; the repeat index -1 plays the
						// pattern once.
						long[] lShake = { 100, 500 };
						vibrator.vibrate(lShake, -1);
						et_content.setText("");
						picPath = null;
						// Resetting to page 1 makes the handler clear both lists, so the reload
						// replaces the feed instead of appending to it.
						page = 1;
						init();
						tv_msg.setVisibility(View.GONE);
						loading.setVisibility(View.VISIBLE);

					} else {
						ToastUtil.showToastCentre(this, R.string.publish_failure);
					}
					// 隐藏软键盘
					hideKey();
					MainService.appActivities.remove(this);
					break;
				case REFRESH_PAGE_NEW_2:
					String code_2 = (String) param[1];
					if ("200".equals(code_2)) {
						// On "200" every notification of the app is removed; otherwise the stored
						// notification is reposted with id 1 and a failure ticker.
						notificationmanager.cancelAll();
					} else {//竞赛交流同步失败
						notification.tickerText = "同步到竞赛交流失败";
						notificationmanager.notify(1,notification);
					}
					break;
				default:
					break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lorrero_compete_weibo_listview);
		this.isInterrupt = false;
		// Sets the static base URL used by LorreroWeiboApi from a string resource before any
		// request is started.
		LorreroWeiboApi.URL = this.getResources().getString(R.string.lorrero_weibo);
		// Image options for avatars and thumbnails: a default thumbnail when the URI is empty or
		// loading fails, memory and disk caching, EXIF orientation applied, and RGB_565 to halve
		// memory per pixel.
		Options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.icon_thumbnail_default)
				.showImageOnFail(R.drawable.icon_thumbnail_default).cacheInMemory(true).cacheOnDisc(true)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();

		xml = new MyCompetGroupXML(this);
		loginuserID = LoginUser.getInstance(this).getUserid();
		context = this;
		SimpleHUD.showLoadingMessage(this, "加载中...", true);
		// Completes the avatar path by appending the user id; for user id 42 it ends in
		// "headpic/42_big.jpg". MyAdapter reads this file for the user's own rows.
		path = path + LoginUser.getInstance(this).getUserid() + "_big.jpg";

		Broadintent = new Intent();
		Broadintent.setAction("cn.com.lorrero.updatemessage");

		wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// Screen size in pixels, used to size the emoji dots and emoji images.
		w_height = wm.getDefaultDisplay().getHeight();
		w_width = wm.getDefaultDisplay().getWidth();
		View topbar = findViewById(R.id.topbar);
		TextView title = (TextView) topbar.findViewById(R.id.title_marquee);
		bottom_bar = (LinearLayout) findViewById(R.id.bottom_bar);
		fromactivty1 = getIntent().getStringExtra("fromactivity");

		// When opened from LorreroActivity, a right-hand button opens the competition details and
		// closes this screen.
		if ("LorreroActivity".equals(fromactivty1)) {
			ImageView add_new_weibo = (ImageView) findViewById(R.id.iv_right);
			add_new_weibo.setImageResource(R.drawable.lorrero_rank_selector);
			add_new_weibo.setVisibility(View.VISIBLE);
			add_new_weibo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(CompeteWeiboActivity.this, CompeteDetailsActivity.class);
					intent.putExtra("type", "CompeteWeiboActivity");
					intent.putExtra("activeid", String.valueOf(xml.getActiveid()));
					intent.putExtra("qunid", String.valueOf(getIntent().getExtras().getInt("qunid")));
					startActivity(intent);
					finish();

				}
			});
		}
		ImageView btn_return = (ImageView) topbar.findViewById(R.id.back);
		// From RegionCardActivity, the group id that posts go to is replaced with the "qunid"
		// extra, since addFirstWeibo posts to xml.getWeigroupid().
		if ("RegionCardActivity".equals(fromactivty1)) {
			xml.setWeigroupid(getIntent().getIntExtra("qunid", -100));
		}
		btn_return.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				sendBroadcast(Broadintent);
				finish();
			}
		});
		competion_frist = (LinearLayout) findViewById(R.id.bqcontrol);
		competion_frist.setOnClickListener(this);
		Intent intent2 = getIntent();
		// Feed requests use this value, while posting uses xml.getWeigroupid().
		qunid = String.valueOf(intent2.getIntExtra("qunid", -100));
		// Passing the field itself as the default keeps its current value, 0, when the extra is
		// absent.
		weimgroupid = intent2.getIntExtra("weimgroupid", weimgroupid);
		from_activity = intent2.getStringExtra("fromActivity");
		topbar_title = intent2.getStringExtra("activename");
		isvisibleRankBtn = intent2.getBooleanExtra("isvisibale", false);
		t_login = intent2.getStringExtra("login");
		t_isInviteable = intent2.getStringExtra("isInviteable");
		t_isvility = intent2.getStringExtra("isvility");

		title.setText(topbar_title);

		// Footer views: loading is shown while a request is pending and tv_msg once a result has
		// been applied.
		list_footer = (LinearLayout) getLayoutInflater().inflate(R.layout.list_footer, null);
		tv_msg = (TextView) list_footer.findViewById(R.id.tv_msg);
		loading = (LinearLayout) list_footer.findViewById(R.id.loading);
		weiboListView = (MyListView) findViewById(R.id.compete_weibo_listview);
		weiboListView.setIsNeedBootom(true);
		mAdapter = new MyAdapter(this);
		weiboListView.setAdapter(mAdapter);

		tv_no_talk = (TextView) findViewById(R.id.tv_no_talk);
		// Both refresh directions start the request in onPreExecute on the UI thread, so page is
		// updated before init reads it. The background step only sleeps two seconds before the
		// indicator is closed; the data itself is applied whenever mHandler receives it.
		weiboListView.setonRefreshListener(new MyListView.OnRefreshListener() {

			public void onRefresh() {
				new AsyncTask<Void, Void, Void>() {
					protected void onPreExecute() {
						super.onPreExecute();
						// Pull-down asks for the next page number; handler case 28 then rebuilds
						// mData from every page gathered so far.
						page++;
						init();
					}

					@Override
					protected Void doInBackground(Void... params) {
						try {

							Thread.sleep(2000);

						} catch (Exception e) {
							e.printStackTrace();
						}
						return null;
					}

					@Override
					protected void onPostExecute(Void result) {
						mAdapter.notifyDataSetChanged();
						weiboListView.onRefreshComplete(0);

					}

				}.execute((Void) null);

			}

			public void onRefreshBottom() {
				new AsyncTask<Void, Void, Void>() {
					protected void onPreExecute() {
						super.onPreExecute();
						// Bottom refresh starts over from page 1, which clears the list when the
						// result arrives.
						page = 1;
						init();
					}

					@Override
					protected Void doInBackground(Void... params) {
						try {

							Thread.sleep(2000);

						} catch (Exception e) {
							e.printStackTrace();
						}
						return null;
					}

					@Override
					protected void onPostExecute(Void result) {
						mAdapter.notifyDataSetChanged();
						weiboListView.onRefreshComplete(1);

					}

				}.execute((Void) null);
			}

		});
		framelayout = (FrameLayout) findViewById(R.id.noMessage);
		// Any negative id, including the -100 default, shows the closed-discussion message, hides
		// the input bar and sends no request.
		if (Integer.parseInt(qunid) < 0) {
			framelayout.setVisibility(View.VISIBLE);
			nomessage = (TextView) findViewById(R.id.tv_no_msg);
			nomessage.setText("此竞赛没有开放交流");
			bottom_bar.setVisibility(View.GONE);
			SimpleHUD.dismiss();
		} else {
			isfirst = true;
			init();
		}
		tv_msg.setVisibility(View.GONE);
		loading.setVisibility(View.VISIBLE);
		// The input controls are wired in both cases, even when the bar is hidden.
		sendWeiBo();

	}

	/**
	 * 发微博
	 */
	private void sendWeiBo() {

		// Finds the posting controls, registers this activity as their click listener and builds
		// the emoji pages with initBq.
		new_imagebtn = (RelativeLayout) findViewById(R.id.new_imagebtn);
		new_imagebtn.setOnClickListener(this);

		new_filmimage = (RelativeLayout) findViewById(R.id.new_filmimage);
		new_filmimage.setOnClickListener(this);

		new_bq_select = (RelativeLayout) findViewById(R.id.new_bq_select);

		btn_send = (LinearLayout) findViewById(R.id.send_control);

		et_content = (EditText) findViewById(R.id.text_input);

		face_control = (RelativeLayout) findViewById(R.id.new_bqbtn);
		face_control.setOnClickListener(this);

		bq_control = (LinearLayout) findViewById(R.id.bq_field);

		container = (LinearLayout) findViewById(R.id.container);

		viewGroup = (LinearLayout) findViewById(R.id.viewGroup);

		initBq();

		et_content.setOnClickListener(this);
		btn_send.setOnClickListener(this);

	}

	private void initNotification() {
		updateNotification("后台发送到竞赛交流");
	}

	/**
	 * 更新通知栏
	 */
	private void updateNotification(String content) {

		// Builds an ongoing, minimum-priority notification whose tap relaunches this activity with
		// its current intent, then posts it under the id R.string.app_name.
		builder = new NotificationCompat.Builder(this);

		builder.setPriority(Notification.PRIORITY_MIN);// 设置该通知优先级
		// FLAG_IMMUTABLE prevents the receiver of the PendingIntent from changing the wrapped
		// intent.
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, getIntent(), PendingIntent.FLAG_IMMUTABLE);// 消息跳转页面
		builder.setContentIntent(contentIntent);
		builder.setSmallIcon(R.drawable.icon);// 设置通知小ICON
		builder.setTicker(content);
		builder.setContentTitle("竞赛交流");
		builder.setOngoing(true);// true，设置他为一个正在进行的通知。
		builder.setContentText("同步到竞赛交流....");
		Notification notification = builder.build();
		// 开始发出通知
		nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		nm.notify(R.string.app_name, notification);// 发出通知
	}

	@Override
	protected void onResume() {
		super.onResume();
		isClickable = true;
		// Config.isSendWeiboSucc is read once and then cleared, triggering a page-1 reload; a
		// successful post on this screen also sets it, so the following resume reloads again.
		if (Config.isSendWeiboSucc) {
			Config.isSendWeiboSucc = false;
			page = 1;
			init();
			tv_msg.setVisibility(View.GONE);
			loading.setVisibility(View.VISIBLE);
		}
	}

	public void onClick(View v) {

		switch (v.getId()) {
			// Tapping the text box closes both emoji panels, makes the box focusable again (the
			// bqcontrol case turns that off), shows the keyboard and scrolls to the last row.
			case R.id.text_input:
				bq_control.setVisibility(View.GONE);
				if (new_bq_select.getVisibility() == View.VISIBLE) {
					new_bq_select.setVisibility(View.GONE);
				}
				et_content.setFocusable(true);
				et_content.setFocusableInTouchMode(true);
				et_content.requestFocus();
				et_content.requestLayout();
				viewKey();
				weiboListView.setSelection(mData.size() - 1);
				break;
			case R.id.send_control:
				weiboListView.setSelection(mData.size() - 1);

				byte[] e = null;
				// The length check counts GBK bytes, where a Chinese character takes 2 bytes: "ab"
				// is 2 bytes and rejected, while "你好" is 4 bytes and accepted.
				weibContent = et_content.getText().toString().trim();
				try {
					e = weibContent.getBytes("GBK");
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
				if (e.length < 3) {
					ToastUtil.showToastCentre(this, "发送内容不能少于3个字符");
					return;
				}
				waitingDialog(this);
				// Text posts go to the group id held in xml, not to qunid.
				addFirstWeibo(LoginUser.getInstance(this).getNickname(), LoginUser.getInstance(this).getPassword(), weibContent, xml.getWeigroupid());
				break;
			case R.id.bqcontrol:
				// 隐藏软键盘
				weiboListView.setSelection(mData.size() - 1);
				hideKey();
				bq_control.setVisibility(View.GONE);
				if (new_bq_select.getVisibility() == View.VISIBLE) {
					new_bq_select.setVisibility(View.GONE);
				} else {
					new_bq_select.setVisibility(View.VISIBLE);
				}
				et_content.setFocusable(false);
				break;
			case R.id.new_bqbtn:
				// 隐藏软键盘
				hideKey();
				new_bq_select.setVisibility(View.GONE);
				if (bq_control.getVisibility() == View.VISIBLE) {
					bq_control.setVisibility(View.GONE);

				} else {
					bq_control.setVisibility(View.VISIBLE);
				}

				break;

			case R.id.new_imagebtn:
				doPickPhotoFromGallery();
				break;
			case R.id.new_filmimage:
				doPickPhotoFromCamera();
				break;
		}

	}

	/**
	 * 得到表情
	 */
	// 初始化
	private void initBq() {
		// R.array.weibo_bq holds the names of other array resources; each one is resolved by
		// reflection and becomes one 7-column emoji page. A name that fails anywhere in the try
		// block is logged and produces no page, so pageViews may hold fewer pages than there are
		// names.
		pageViews = new ArrayList<View>();
		// 表情标题
		bq_name_list = getResources().getStringArray(R.array.weibo_bq);
		for (int i = 0; i < bq_name_list.length; i++) {
			try {
				int bq_content_id = R.array.class.getDeclaredField(bq_name_list[i]).getInt(this);
				bq_content_list = getResources().getStringArray(bq_content_id);
				expressionGrid = new GridView(this);

				expressionGrid.setOnItemClickListener(new GridItemClickListener());
				expressionGrid.setNumColumns(7);
				expressionList = buildExpressionsList(bq_content_list);
				expressionListAll.put(i, expressionList);
				ExpressionAdapter expressionAdapter = new ExpressionAdapter(this, expressionList);
				expressionGrid.setAdapter(expressionAdapter);
				expressionGrid.setBackgroundResource(R.drawable.bg);
				pageViews.add(expressionGrid);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		LayoutInflater mInflater = LayoutInflater.from(this);
		// One indicator dot per emoji page that was actually built.
		imageViews = new ImageView[pageViews.size()];
		viewPics = (ViewGroup) mInflater.inflate(R.layout.new_bqlayout, null);
		viewPoints = (ViewGroup) findViewById(R.id.viewGroup);
		viewPager = (ViewPager) viewPics.findViewById(R.id.vPager);

		for (int i = 0; i < pageViews.size(); i++) {

			imageView = new ImageView(this);
			// Dots are 20 px on a 1080x1920 screen and 10 px on any other size.
			if (w_width == 1080 && w_height == 1920) {
				imageView.setLayoutParams(new ViewGroup.LayoutParams(20, 20));
				imageView.setPadding(10, 0, 10, 0);
			} else {
				imageView.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
				imageView.setPadding(10, 0, 10, 0);
			}
			imageViews[i] = imageView;
			// ico_red_no marks the selected page and ico_red_yes the rest, the same convention
			// GuidePageChangeListener uses.
			if (i == 0) {
				imageViews[i].setBackgroundResource(R.drawable.ico_red_no);
			} else {
				imageViews[i].setBackgroundResource(R.drawable.ico_red_yes);
			}

			viewPoints.addView(imageViews[i]);

		}

		// The inflated pager layout is hosted inside container, while the dots go into viewGroup.
		container.addView(viewPics);
		viewPager.setAdapter(new GuidePagerAdapter());
		viewPager.setOnPageChangeListener(new GuidePageChangeListener());

	}

	/**
	 * 表情适配器
	 * 
	 * 
	 * 
	 */
	class ExpressionAdapter extends BaseAdapter {
		/**
		 * Rows from buildExpressionsList; getView reads the "drawable" entry of each.
		 */
		private List<Map<String, Object>> list;
		private LayoutInflater inflater;
		private Context context;

		/**
		 * 构造器
		 * 
		 * @param context
		 * @param list
		 *            表情内容列表
		 */
		public ExpressionAdapter(Context context, List<Map<String, Object>> list) {
			this.context = context;
			this.list = list;
			inflater = LayoutInflater.from(context);
		}

		/**
		 * 返回 表情数量
		 */
		public int getCount() {
			return list.size();
		}

		/**
		 * 获取某个 表情
		 */
		public Object getItem(int position) {
			return list.get(position);
		}

		/**
		 * 返回 position
		 */
		public long getItemId(int position) {
			return position;
		}

		/**
		 * 返回View
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new ImageView is created for every position, without reusing convertView. Its size
			// depends on the screen: 34 px on 320x480, 90 px on 1080x1920 and 60 px on other
			// sizes.
			Map<String, Object> map = list.get(position);
			// 表情图片
			ImageView image = new ImageView(context);
			if (w_width == 320 && w_height == 480) {
				image.setLayoutParams(new AbsListView.LayoutParams(34, 34));
			} else if (w_width == 1080 && w_height == 1920) {
				image.setLayoutParams(new AbsListView.LayoutParams(90, 90));
			} else if (w_width == 1080 && w_height == 1920) {
				image.setLayoutParams(new AbsListView.LayoutParams(70, 70));
			} else {
				image.setLayoutParams(new AbsListView.LayoutParams(60, 60));
			}

			image.setImageDrawable((Drawable) map.get("drawable"));

			return image;
		}

	}

	/**
	 * 滑动换页表情适配器
	 * 
	 * 
	 * 
	 */
	public class GuidePagerAdapter extends PagerAdapter {

		/**
		 * Pages are the prebuilt grids in pageViews. instantiateItem adds the grid itself and
		 * returns it as the page key, so isViewFromObject only has to compare identity.
		 */
		public int getCount() {
			return pageViews.size();
		}

		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		public int getItemPosition(Object object) {

			return super.getItemPosition(object);

		}

		/**
		 * Removes the grid at that index from the pager; the grid stays in pageViews and is added
		 * back when needed.
		 */
		public void destroyItem(View arg0, int arg1, Object arg2) {
			((ViewPager) arg0).removeView(pageViews.get(arg1));
		}

		public Object instantiateItem(View arg0, int arg1) {
			((ViewPager) arg0).addView(pageViews.get(arg1), 0);
			return pageViews.get(arg1);
		}

		/**
		 * The pages are rebuilt in onCreate, so no pager state is saved or restored.
		 */
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		public Parcelable saveState() {
			return null;
		}

		public void startUpdate(View arg0) {
		}

		public void finishUpdate(View arg0) {
		}

	}

	/**
	 * 引导页面监听器
	 * 
	 * 
	 * 
	 */
	public class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
		public void onPageScrollStateChanged(int arg0) {
		}

		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		/**
		 * Stores the selected page for GridItemClickListener, marks its dot as selected and resets
		 * every other dot.
		 */
		public void onPageSelected(int arg0) {
			currentPage = arg0;
			for (int i1 = 0; i1 < imageViews.length; i1++) {
				imageViews[arg0].setBackgroundResource(R.drawable.ico_red_no);
				// 不是当前选中的page，其它的背景为灰色
				if (arg0 != i1) {
					imageViews[i1].setBackgroundResource(R.drawable.ico_red_yes);
				}
			}
		}
	}

	/**
	 * 表情点击事件
	 * 
	 * 
	 * 
	 */
	class GridItemClickListener implements AdapterView.OnItemClickListener {
		public void onItemClick(AdapterView<?> adapterView, // The AdapterView
															// where the click
															// happened.
				View view, // The view within the AdapterView that was clicked
				int position, // The position of the view in the adapter.
				long arg3) { // The row id of the item that was clicked.
			// 获取该表情对应的drawableId
			String drawableId = (String) expressionListAll.get(currentPage).get(position).get("drawableId");

			String expressionStr = TextUtil.drawableIdToFaceName.get(drawableId);
			// 添加表情
			String text_ex = "[" + expressionStr + "]";
			// 获取当前光标的位置
			int index_ex = et_content.getSelectionStart();
			// 往et_content中添加带表情的字符串
			Editable edit_ex = et_content.getText();
			// A cursor inside the text gets an insert; a cursor at the end or a missing selection
			// (-1) leads to an append. For example, in "abcdef" with the cursor at 3, "[x]" goes
			// between "c" and "f"'s neighbours, giving "abc[x]def".
			if (index_ex >= 0 && index_ex < edit_ex.length()) {
				edit_ex.insert(index_ex, text_ex);
			} else {
				edit_ex.append(text_ex);
			}
		}
	}

	/**
	 * 将 表情的文字名和其对应的drawable添加到ExpressionAdapter所需的List中，用于绑定到GridView上
	 * 
	 * @param bq_content_list
	 *            表情名字数组
	 */
	private List<Map<String, Object>> buildExpressionsList(String[] bq_content_list) {
		// Builds one map per name, starting at index 1, so the first entry of each array is never
		// shown as an emoji. Each name is resolved by reflection on R.drawable. If that fails, the
		// id stays 0, getDrawable then throws, and initBq's catch drops the whole page.
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (int i = 1; i < bq_content_list.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			String formatStr = bq_content_list[i];

			int drawableId = 0;
			try {
				drawableId = R.drawable.class.getDeclaredField(formatStr).getInt(this);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			}
			Drawable drawable = getResources().getDrawable(drawableId);

			// "drawableId" keeps the resource name, which the click handler maps to a face name;
			// "drawable" is the image the grid shows.
			map.put("drawableId", formatStr);
			map.put("drawable", drawable);
			list.add(map);
		}
		return list;
	}

	// 得到焦点
	public void viewKey() {
		// Requests the soft keyboard for the text box; it may not appear if the box has no focus
		// yet.
		InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		m.showSoftInput(et_content, 0);

	}

	/**
	 * 显示发布中的等待提示
	 * 
	 * @param context
	 */
	public void waitingDialog(Context context) {
		// Modal loading HUD, dismissed by the handler when the post result arrives.
		SimpleHUD.showLoadingMessage(context, "正在发布...", true);
	}

	/**
	 * 发微博文字
	 * 
	 * @param nickname
	 * @param password
	 * @param weibcontent
	 * @param qunid
	 */
	private void addFirstWeibo(String nickname, String password, String weibcontent, int qunid) {
		// Starts a group post as task 35, used for text posts and for picture posts, which send
		// empty text. The password is MD5-hashed, the weibo id is fixed at "-1", and the picture
		// path is picPath or "nopath". The result code arrives in handler case 35.
		String pass = null;
		try {
			pass = MD5.md5s(password);
		} catch (Exception e) {
			e.printStackTrace();
		}
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("fromActivity", "CompeteWeiboActivity");
		param.put("sendtype", "qun");
		param.put("content", weibcontent);
		param.put("nickname", nickname);
		param.put("password", pass);
		param.put("qunid", qunid);
		param.put("phototag", 1);
		param.put("weiboid", "-1");
		// 如果没传送图片，picpath="nopath"
		if (picPath != null) {
			param.put("picpath", picPath);
		} else {
			param.put("picpath", "nopath");
		}
		Task task = new Task(35, param);
		HttpApi api = new HttpApi(context, mHandler, task);
		api.start();

	}

	/**
	 * 调用系统相册
	 */
	private void doPickPhotoFromGallery() {

		// Opens any app that can return an image; the result comes back with
		// PHOTO_PICKED_WITH_DATA.
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);

		startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);

	}

	/**
	 * 打开照相功能
	 */
	private void doPickPhotoFromCamera() {
		// 判断是否有SD卡
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			// Needs mounted external storage. The target file is created in DCIM/Camera and passed
			// as EXTRA_OUTPUT. If creating it throws, the camera still starts, but without the
			// output extra.
			Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			capturefile = new File(PHOTO_DIR, getPhotoFileName());
			try {
				capturefile.createNewFile();
				i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(capturefile));
			} catch (IOException e) {
				e.printStackTrace();
			}
			startActivityForResult(i, CAMERA_WITH_DATA);
		} else {
			ToastUtil.showToastCentre(this, R.string.no_sd_card);
		}
	}

	// 照相名字
	private String getPhotoFileName() {
		// Produces the literal "IMG_", the date and the time to the second, then ".jpg", so two
		// shots in the same second get the same name.
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
		return dateFormat.format(date) + ".jpg";
	}

	// 得到图片的存放路径
	private final static File PHOTO_DIR = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed picks are ignored.
		if (resultCode != RESULT_OK)
			return;
		Uri uri = null;
		String scheme;
		switch (requestCode) {
			case PHOTO_PICKED_WITH_DATA:
				// A file URI gives the path directly. A content URI is queried for the MediaStore
				// DATA column, and if that column is absent or the cursor is empty, picPath keeps
				// its previous value. Any non-null path is posted at once with empty text.
				uri = data.getData();
				scheme = uri.getScheme();
				if (scheme.equalsIgnoreCase("file")) {
					picPath = uri.getPath();
					btn_send.setClickable(true);
				} else if (scheme.equalsIgnoreCase("content")) {
					ContentResolver cr = getContentResolver();
					Cursor cursor = cr.query(uri, null, null, null, null);
					if (cursor != null && cursor.moveToFirst()) {
						int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
						if (dataIndex >= 0) {
							picPath = cursor.getString(dataIndex);
						}
					}
					btn_send.setClickable(true);
					if (cursor != null) {
						cursor.close();
					}
				}
				if (picPath != null) {
					waitingDialog(this);
					addFirstWeibo(LoginUser.getInstance(this).getNickname(), LoginUser.getInstance(this).getPassword(), "", xml.getWeigroupid());
				}
				break;
			case CAMERA_WITH_DATA:
				// The photo was written to capturefile, so its path becomes the attachment and is
				// posted immediately.
				if (capturefile != null) {
					picPath = capturefile.getAbsolutePath();
					System.out.println("相册的路径..." + picPath);
					if (picPath != null) {
						waitingDialog(this);
						addFirstWeibo(LoginUser.getInstance(this).getNickname(), LoginUser.getInstance(this).getPassword(), "", xml.getWeigroupid());
						btn_send.setClickable(true);
					}

				}
				break;
		}
	}

	/**
	 * Decodes in two passes: first bounds only, then with a power-of-two sample size nearest to
	 * the ratio that brings the larger side near 100 px. For example, an 800x600 image has a ratio
	 * of 100/800 = 0.125, log base 0.5 gives 3, and the scale of 8 decodes it at 100x75. Returns
	 * null if reading the file fails.
	 */
	private Bitmap decodeFile(File f) {
		Bitmap b = null;

		// 图片最大尺寸
		final int IMAGE_MAX_SIZE = 100;
		try {
			// Decode image size
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;

			FileInputStream fis = new FileInputStream(f);
			BitmapFactory.decodeStream(fis, null, o);
			fis.close();

			int scale = 1;
			if (o.outHeight > IMAGE_MAX_SIZE || o.outWidth > IMAGE_MAX_SIZE) {
				scale = (int) Math.pow(2, (int) Math.round(Math.log(IMAGE_MAX_SIZE / (double) Math.max(o.outHeight, o.outWidth)) / Math.log(0.5)));
			}
			// Decode with inSampleSize
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = scale;
			fis = new FileInputStream(f);
			b = BitmapFactory.decodeStream(fis, null, o2);
			fis.close();

		} catch (IOException e) {
			e.printStackTrace();
		}

		return b;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press, with repeat count 0, broadcasts and finishes. Every back key
		// event is reported as handled, so auto-repeats are consumed, while other keys fall
		// through to the default.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			sendBroadcast(Broadintent);
			finish();
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	/**
	 * Filled anew on each getView call and never stored on the view; nickname stays null for the
	 * user's own rows.
	 */
	public class ViewHolder {
		public CircleImageView headpic;
		public TextView message;
		public TextView time;
		public TextView nickname;
		public ImageView bq_img;
	}

	public class MyAdapter extends BaseAdapter {
		LayoutInflater inflater;

		public MyAdapter(Context context) {
			this.inflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return mData.size();
		}

		public Object getItem(int position) {
			return mData.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Inflates a fresh row each time and ignores convertView. Rows whose userid equals
		 * loginuserID use the outgoing layout with the local avatar file; others use the incoming
		 * layout with nickname and remote avatar. Every row needs an Integer "userid" and
		 * "addtime" in its map.
		 */
		public View getView(final int i, View convertView, ViewGroup parent) {
			ViewHolder holder = new ViewHolder();
			View view = null;
			int userid = (Integer) mData.get(i).get("userid");
			if (userid == loginuserID) {
				view = inflater.inflate(R.layout.qun_message_chat_out, null);
				holder.headpic = (CircleImageView) view.findViewById(R.id.headphotoright);
				holder.message = (TextView) view.findViewById(R.id.formclient_row_msg);
				holder.time = (TextView) view.findViewById(R.id.formclient_row_date);
				holder.bq_img = (ImageView) view.findViewById(R.id.bq_img);
			} else {
				view = inflater.inflate(R.layout.qun_message_chat_in, null);
				holder.headpic = (CircleImageView) view.findViewById(R.id.headphotoleft);
				holder.message = (TextView) view.findViewById(R.id.formclient_row_msg);
				holder.time = (TextView) view.findViewById(R.id.formclient_row_date);
				holder.bq_img = (ImageView) view.findViewById(R.id.bq_img);
				holder.nickname = (TextView) view.findViewById(R.id.user_nickname);
			}

			String nickname = (String) mData.get(i).get("nickname");
			String sFaceUrl = (String) mData.get(i).get("face");

			if (userid != loginuserID) {
				/** 头像 */
				holder.nickname.setText(nickname);
				LorreroApplication.getImageLoaderIntance().displayImage(sFaceUrl, holder.headpic, Options);
			} else {
				// The user's own avatar is read from the local file built in onCreate, with the
				// default head image when the file cannot be decoded.
				if (Drawable.createFromPath(path) != null) {
					holder.headpic.setImageDrawable(Drawable.createFromPath(path));
				} else {
					holder.headpic.setImageResource(R.drawable.head);
				}
			}
			/** 日期 */
			SimpleDateFormat sdf = new SimpleDateFormat("", Locale.SIMPLIFIED_CHINESE);
			sdf.applyPattern("MM-dd HH:mm ");
			Date date = new Date();
			// addtime is in seconds and is widened to long before multiplying by 1000, so 1,000 s
			// becomes 1,000,000 ms without int overflow. A value of 0 hides the time.
			int newdate = (Integer) mData.get(i).get("addtime");
			long addtime = Integer.parseInt(newdate + "");
			date.setTime(addtime * 1000);
			if (newdate == 0) {
				holder.time.setVisibility(View.GONE);
			} else {
				holder.time.setText("" + sdf.format(date.getTime()));
			}
			/** 文字 */
			String origtext = String.valueOf(mData.get(i).get("content"));
			/** 图片 */
			String sPicUrl = (String) mData.get(i).get("ImageList_image_small");
			final String sPicUrlOrigin = (String) mData.get(i).get("ImageList_image_original");

			// Rows without a small picture hide the image view and show the text, with server
			// emoji tags rewritten to bracket codes.
			if (sPicUrl == null || "".equals(sPicUrl)) {

				holder.bq_img.setVisibility(View.GONE);
				// Text with no "e/" after an image tag is blanked to a space. Otherwise,
				// everything from "<img src=" through the first following "e/" becomes "[", and
				// from ".gif" to 12 characters past the start of "border=" becomes "]". For
				// example, <img src="face/smile.gif" border="0"/> becomes [smile]. If an index
				// falls outside the text, the exception is logged and whatever had already been
				// rewritten is kept.
				if (origtext.contains("<img src=")) {

					if (origtext.indexOf("e/") == -1) {
						origtext = " ";
					} else {
						try {
							String sub = origtext.substring(origtext.indexOf("<img src="), origtext.indexOf("e/", origtext.indexOf("<img src=")) + 2);
							origtext = origtext.replace(sub, "[");
							String sub1 = origtext.substring(origtext.indexOf(".gif"), origtext.indexOf("border=") + 12);
							origtext = origtext.replace(sub1, "]");
						} catch (Exception e) {
							Log.v("", "以后严格规定接口");
						}

					}
				}
				// 微博内容，文字，图片
				String content = origtext;
				// The span and the regex both work on Html.fromHtml output, so the bracket
				// positions found in the plain string line up with the span; decorateFaceInStr
				// then draws each bracketed code as an image.
				SpannableString span = new SpannableString(Html.fromHtml(content));
				content = Html.fromHtml(content).toString();
				List<int[]> faceIdStartAndEndIndexs = RegexUtil.getStartAndEndIndexbak(content, Pattern.compile("\\[[^]]+\\]"));
				span = TextUtil.decorateFaceInStr(span, faceIdStartAndEndIndexs, getResources());
				holder.message.setText(span);

			} else {
				// Rows with a picture load the small image; their text is handled by the block
				// below.
				LorreroApplication.getImageLoaderIntance().displayImage(sPicUrl, holder.bq_img, Options);
			}

			// A message equal to the share-picture placeholder is hidden. Any other text goes
			// through the same tag rewrite and emoji rendering; for text already converted above,
			// no "<img src=" remains, so only the rendering repeats.
			if ("分享图片".equals(origtext.trim())) {
				holder.message.setVisibility(View.GONE);
			} else {
				if (origtext.contains("<img src=")) {
					if (origtext.indexOf("e/") == -1) {
						origtext = " ";
					} else {
						try {
							String sub = origtext.substring(origtext.indexOf("<img src="), origtext.indexOf("e/", origtext.indexOf("<img src=")) + 2);
							origtext = origtext.replace(sub, "[");
							String sub1 = origtext.substring(origtext.indexOf(".gif"), origtext.indexOf("border=") + 12);
							origtext = origtext.replace(sub1, "]");
						} catch (Exception e) {
							Log.v("", "以后严格规定接口");
						}
					}
				}
				String content = origtext;

				/** 加入表情解析功能 */
				SpannableString span = new SpannableString(Html.fromHtml(content));
				content = Html.fromHtml(content).toString();

				// 解析表情
				List<int[]> faceIdStartAndEndIndexs = RegexUtil.getStartAndEndIndexbak(content, Pattern.compile("\\[[^]]+\\]"));
				span = TextUtil.decorateFaceInStr(span, faceIdStartAndEndIndexs, getResources());
				holder.message.setText(span);

			}
			// 如果有图，打开大图
			holder.bq_img.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					Intent intent = new Intent(CompeteWeiboActivity.this, ShareBrowsePicActivity.class);
					intent.putExtra("picurl", sPicUrlOrigin);
					startActivity(intent);
				}
			});

			return view;
		}
	}

	/**
	 * Receives HttpApi results on the main thread, where msg.what is the task number. Results are
	 * dropped after onDestroy, because mData and templist are null by then.
	 */
	private Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {
			if (isInterrupt) {
				return;
			}

			switch (msg.what) {
				case 28:
					SimpleHUD.dismiss();
					// arg1 is the page that was requested and arg2 the total page count.
					int page = msg.arg1;
					int page_count = msg.arg2;
					// A page-1 result clears both lists, so a reload or a post replaces the feed.
					if (page == 1 && mData != null) {
						mData.clear();
						templist.clear();
					}
					if (isloadlocaldata == false) {
						isLoadMore = true;
						LinkedList<WeiboList> wblis = (LinkedList<WeiboList>) msg.obj;
						// A page beyond the count means no data: a count of 0 shows the empty
						// label, and otherwise a "no more data" toast appears. page itself is not
						// stepped back.
						if (page > page_count) {
							if (page_count == 0) {
								tv_no_talk.setVisibility(View.VISIBLE);

							} else {

								tv_no_talk.setVisibility(View.INVISIBLE);
								ToastUtil.showToastCentre(CompeteWeiboActivity.this, R.string.no_more_data);
							}

						} else {
							tv_no_talk.setVisibility(View.INVISIBLE);
							if (wblis != null) {
								for (int i = 0; i < wblis.size(); i++) {
									final WeiboList item = wblis.get(i);
									HashMap<String, Object> map = new HashMap<String, Object>();

									map.put("addtime", item.getAddtime());
									/** 微博id */
									map.put("tid", item.getTid());
									/** 发布者id */
									map.put("userid", item.getUid());
									/** 发布者昵称 */
									map.put("nickname", item.getNickname());
									/** 评论对象 */
									map.put("tousername", item.getTousername());
									/** 微博文字 */
									map.put("content", item.getContent());
									/** 微博图片id */
									map.put("imageid", item.getImageid());
									/** 头像 */
									map.put("face", item.getFace());

									map.put("replys", item.getReplys());
									/** 转发条数 */
									map.put("forwards", item.getForwards());
									/** 平台 */
									map.put("from_html", item.getFrom_html());
									map.put("roottid", item.getRoottid());
									/** 根微博id */
									map.put("root_topics_tid", item.getRoot_topics().getTid());
									/** 根微博发布者昵称 */
									map.put("root_topics_nickname", item.getRoot_topics().getNickname());
									/** 根微博发布者头像 */
									map.put("root_topics_face", item.getRoot_topics().getFace());
									/** 根微博内容文字 */
									map.put("root_topics_content", item.getRoot_topics().getContent());
									/** 根微博评论条数 */
									map.put("root_topics_replys", item.getRoot_topics().getReplys());
									/** 根微博转发条数 */
									map.put("root_topics_forwards", item.getRoot_topics().getForwards());
									/** 根微博发布时间 */
									map.put("root_topics_addtime", item.getRoot_topics().getAddtime());
									/***
									 * 微博图片
									 */
									if (item.getImage_list() != null && !item.getImage_list().isEmpty()) {
										/** 图片id */
										map.put("Imageid", item.getImageid());
										/** 图片id */
										map.put("ImageList_id", item.getImage_list().get(0).getId());
										/** 小图 */
										map.put("ImageList_image_small", item.getImage_list().get(0).getImage_small());
										/** 中图 */
										map.put("ImageList_image", item.getImage_list().get(0).getImage());
										/** 大图 */
										map.put("ImageList_image_big", item.getImage_list().get(0).getImage_big());
										/** 原图 */
										map.put("ImageList_image_original", item.getImage_list().get(0).getImage_original());
									}

									/***
									 * 根微博图片
									 */
									if (item.getRoot_topics().getImage_list() != null && !item.getRoot_topics().getImage_list().isEmpty()) {
										/** 根微博图片id */
										map.put("root_topics_imageid", item.getRoot_topics().getImageid());
										/** 图片id */
										map.put("root_topics_ImageList_id", item.getRoot_topics().getImage_list().get(0).getId());
										/** 小图 */
										map.put("root_topics_ImageList_ImageList_image_small", item.getRoot_topics().getImage_list().get(0).getImage_small());
										/** 中图 */
										map.put("root_topics_ImageList_ImageList_image", item.getRoot_topics().getImage_list().get(0).getImage());
										/** 大图 */
										map.put("root_topics_ImageList_ImageList_image_big", item.getRoot_topics().getImage_list().get(0).getImage_big());
										/** 原图 */
										map.put("root_topics_ImageList_ImageList_image_original", item.getRoot_topics().getImage_list().get(0).getImage_original());

									}
									templist.add(map);
								}
								// mData becomes a copy of all accumulated rows, reversed as a
								// whole. For example, page 1 gives [a,b,c], and after page 2 adds
								// [d,e] the list shows [e,d,c,b,a].
								if (mData.size() >= 0) {
									mData.clear();
									mData.addAll(templist);
								}
								Collections.reverse(mData);
							}
						}
					} else {

						if (page > page_count) {

							ToastUtil.showToastCentre(CompeteWeiboActivity.this, "没有更多分享了");
							isLoadMore = false;

						} else {

							// Local data arrives as finished row maps, appended without reversing.
							ArrayList<Map<String, Object>> arraylist = (ArrayList<Map<String, Object>>) msg.obj;
							if (arraylist != null && arraylist.size() > 0) {
								for (int i = 0; i < arraylist.size(); i++) {
									mData.add(arraylist.get(i));
								}
							}
						}
					}

					mAdapter.notifyDataSetChanged();
					// Tells the custom list how many rows it now holds; the first-load scroll
					// below relies on the updated count.
					weiboListView.setCount(mAdapter.getCount());
					tv_msg.setVisibility(View.VISIBLE);
					loading.setVisibility(View.GONE);
					if (isfirst) {
						isfirst = false;
						// The jump to the last row on the first load is posted 100 ms later, after
						// the list has handled the data change.
						new Handler().postDelayed(new Runnable() {
											public void run() {
												if (mData != null) {
													int selection = mData.size();
													if (selection > 0) {
														weiboListView.setSelection(weiboListView.getCount() - 1);
													}

												}
											}
										},
								100);
					}

					break;
				case 35:
					SimpleHUD.dismiss();
					// msg.obj is the server's result code as a string, and "200" is treated as
					// success.
					String code = (String) msg.obj;
					if ("200".equals(code)) {
						weiboListView.setSelection(mAdapter.getCount());
						Config.isSendWeiboSucc = true;
						ToastUtil.showToastCentre(CompeteWeiboActivity.this, R.string.publish_success);
						Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
						long[] lShake = { 100, 500 };
						vibrator.vibrate(lShake, -1);
						et_content.setText("");
						picPath = null;
						// Qualified because the local page declared in case 28 stays in scope
						// across the whole switch block, so a bare page here would refer to that
						// local.
						CompeteWeiboActivity.this.page = 1;
						init();
						tv_msg.setVisibility(View.GONE);
						loading.setVisibility(View.VISIBLE);

					} else {
						ToastUtil.showToastCentre(CompeteWeiboActivity.this, R.string.publish_failure);
					}
					// 隐藏软键盘
					hideKey();

					break;
				default:
					break;

			}
		}

	};

	// 隐藏软键盘
	public void hideKey() {
		// Hides the keyboard attached to the text box's window.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
	}

	/**
	 * 对原始位图进行适当的裁剪，以适应我们的按钮的宽高比。
	 * 
	 * @param map
	 * @param mDstWidth
	 * @param mDstHeight
	 * @return
	 */
	protected Bitmap fitButtonPressed(Bitmap map, int mDstWidth, int mDstHeight) {
		// Scales the bitmap to the target size with ScalingUtilities FIT logic and returns the new
		// bitmap; the source bitmap is left as passed in.
		long st = android.os.SystemClock.uptimeMillis();
		Bitmap unscaledBitmap = map;
		Bitmap mScaledBitmap = ScalingUtilities.createScaledBitmap(unscaledBitmap, mDstWidth, mDstHeight, ScalingUtilities.ScalingLogic.FIT);
		int memoryusage = unscaledBitmap.getRowBytes() * unscaledBitmap.getHeight() / 1024;
		long endt = android.os.SystemClock.uptimeMillis();
		return mScaledBitmap;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the shared image loader's disk cache, releases the row lists and sets
		// isInterrupt, so pending handler messages return before touching the nulled lists.
		LorreroApplication.getImageLoaderIntance().clearDiscCache();
		mData = null;
		templist = null;
		isInterrupt = true;
	}

	/**
	 * Read by refresh's REFRESH_PAGE_NEW_2 case; onCreate does not set it.
	 */
	private NotificationManager notificationmanager;

	private LinearLayout bottom_bar;

	private Notification notification;
	/**
	 * App-private avatar directory under the data partition; onCreate appends the user id and
	 * "_big.jpg".
	 */
	private String path = Environment.getDataDirectory().getPath() + File.separator + "data" + File.separator + "com.lorrero.dascom" + File.separator + "headpic" + File.separator;
	private DisplayImageOptions Options;
	/**
	 * Group settings object read for the active id and the group id that posts go to.
	 */
	MyCompetGroupXML xml;
}
