/*
 * Shows a competition's progress on a route map drawn into a SurfaceView, lets the user step
 * through the route's waypoints, and can pop up a pending competition task. onCreate reads intent
 * extras, binds views, decodes the map bitmaps, parses route records from a raw XML resource and
 * finds the route point nearest the current distance, plus the waypoints on either side of it. The
 * surface callback then draws the map centred on that point. addTask sends task code 43 through
 * HttpApi; the reply reaches mHander, which stores the group distance, recomputes the position and
 * redraws. The position fields (list, tjdList, currentPoint, preCurrentId, proCurrentId,
 * mCurrentPoint) are shared by processData, the click handlers and the popups.
 */
package com.lorrero.dascom.view.compete;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.util.Xml;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.db.MyCompeteTaskDB;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.MyCompetGroupXML;
import com.lorrero.dascom.entity.Record;
import com.lorrero.dascom.entity.resp.ActiveSummaryResp;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.util.DateUtil;
import com.lorrero.dascom.util.MyHandler;
import com.lorrero.dascom.util.PictureUtil;
import com.lorrero.dascom.util.ShareHelper;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.view.share.ShareBrowsePicActivity;
import com.lorrero.dascom.wanbuapi.HttpApi;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class ActiveSummaryTheme extends RootActivity implements OnClickListener,
		ShareHelper.AfterShareListener {
	private static final String TAG = "ActiveSummaryTheme";
	/**
	 * 地图图片
	 */
	private Bitmap bm;
	/**
	 * Background bitmap, stretched over dst1 beneath the map on every draw and recycled in
	 * onDestroy.
	 */
	private Bitmap bg;
	/**
	 * Holder of surface_view; draw locks and posts its canvas on each redraw.
	 */
	private SurfaceHolder sfh;
	/**
	 * Set only while draw holds the locked canvas.
	 */
	private Canvas canvas;
	private Paint paint = new Paint();
	
	/**
	 * Uniform scale applied to the map bitmap in draw; the shown code never changes it from 1.
	 */
	private float rate = 1.0f ;
	private PointF screenCenter = new PointF();// 影像幕的中心坐标
	private PointF mapCenter = new PointF();// 地图的中心点坐标,不是地图右上角的坐标位置
	/**
	 * Index into tjdList of the waypoint currently shown. It starts from preCurrentId, and the
	 * next/previous arrows move it.
	 */
	private int mCurrentPoint = 0;
	/**
	 * All route records parsed from R.raw.map, in file order. processData looks for the pair of
	 * neighbours around the current distance, so it relies on ascending distances.
	 */
	List<Record> list;
	/**
	 * The records whose pointtype is "1" (the named waypoints). processData rebuilds it on every
	 * call, in route order.
	 */
	List<Record> tjdList = new ArrayList<Record>();
	/**
	 * The record nearest to currentDistance, as chosen by processData.
	 */
	Record currentPoint;
	/**
	 * Group distance truncated to whole units. It stays 0 until the reply to task 43 arrives, so
	 * the first processData places the user at the first record.
	 */
	private int currentDistance = 0;
	/**
	 * Index in tjdList of the waypoint behind the current point; -1 means there is none.
	 */
	private int preCurrentId;
	/**
	 * Index in tjdList of the waypoint ahead; a value equal to tjdList.size() means there is none.
	 */
	private int proCurrentId;
	
	/**
	 * Cumulative factors used only by big; each call multiplies them again.
	 */
	private float scaleWidth = 1.0f;// 放大倍数
	private float scaleHeight = 1.0f;// 放大倍数
	/**
	 * Multiplier on a point's coordinates when draw translates the map to centre that point.
	 */
	private int MAP_SIZE = 1;
	
	/**
	 * Waypoint pointid to the background drawable decoded from its lorrero_pic_long_<pointid>
	 * resource.
	 */
	private Map<Integer, Drawable> tjd_bg = new HashMap<Integer, Drawable>();
	//顶部布局：
	private TextView mPrePath;
	private TextView mNextPath;
	private TextView mTitle;
	private ImageView mPath;
	private Button bt_allmap;
	private LinearLayout ll_pre_path;
	private LinearLayout ll_next_path;
	//上部--地图：
	private SurfaceView surface_view;
	
	//底部
	private TextView tv_compete_personal_rank;
	private RelativeLayout rl_lorrero_sumarry_active_contact;
	private RelativeLayout rl_active_detail;
	private RelativeLayout rl_compete_gaiyao_bottom;
	private ImageView iv_active_detail;
	private ListView mPopListView;
	/**
	 * view, mPopupWindow and dw are created once by initPopupWindow and reused on later calls.
	 */
	View view;
	PopupWindow mPopupWindow;
	ColorDrawable dw; 
	
	/**
	 * Drawable currently used as the waypoint background. Its callback is cleared before it is
	 * replaced, so the old drawable no longer refers to the view.
	 */
	private Drawable pointImage;
	private TextView tv_group_name;
	private TextView tv_group_rank;
	private TextView tv_group_distance;
	private ImageView iv_group_logo;
	private TextView tv_tjd_name;
	private LinearLayout ll_tjd_info;
	private TextView tv_tjd_info;
	private ImageView iv_xiaoren;
	private ImageView iv_activity_tjd_bg;
	/**
	 * 比赛名
	 */
	private String activeName;
	
	private String fromActivity;//跳转来源（key ： fromActivity）
	private String activityname;
	/**比赛logo*/
	private String logo;
	/**是否可以邀请*/
	private String isInviteable;
	/** 是否可见 */
	private String isvility;
	/**比赛id*/
	private int activeid;
	
	private TextView content; // 详细介绍信息
	private TextView taskIntruduction; // 任务简介

	
	
	/**
	 * Task popup built by initTaskMenu; dismissPopupWindow sets it back to null.
	 */
	private PopupWindow popupWindow;// 弹出窗口
	/**
	 * Set by initPopView. initTaskMenu uses screenWidth to size the task popup at four fifths of
	 * the screen width.
	 */
	private int screenWidth;// 手机分辨率宽度
	private int screenHeight;// 手机分辨率高度

	private MyCompeteTaskDB taskDB;
	/**
	 * Static, so it is shared by every instance of this activity. It is set by initDBData and read
	 * by the task popup buttons.
	 */
	private static int TASKTYPE;
	private int weimgroupid;
	private TextView tv_task;
	private TextView tv_closeTime;
	private TextView tv_reward; // 完成奖励
	private LinearLayout intruduceLayout;
	private Button btn_LaterDo, btn_ClicktoComplete, btn_close;
	private String sharedresult;
	private String url;
	private String shareurl;

	/**
	 * Measured in initView and read later by getStatusBarHeight, so it must be set before initMap
	 * runs.
	 */
	private int titleHeight;

	private int servertime;
	private int qunid;
	private MyCompetGroupXML xml;
	/**
	 * Handler passed to ShareHelper; its results go to prompt.
	 */
	MyHandler<Activity> mHandler;
	LayoutInflater mLayoutInflater = null;
	
	/**
	 * Rows returned by taskDB.queryTask. Only the first row is used.
	 */
	ArrayList<Map<String, Object>> taskFirstList = new ArrayList<Map<String, Object>>();
	/**
	 * First task row, read by key: userid, belongid, taskid, taskname, typeid, closetime,
	 * jilijuli, description, shareurl, gettime.
	 */
	private Map<String,Object> compTask = new HashMap<String, Object>();
	/**
	 * Message codes for mHander and TASKTYPE values. typeid "1", "2" and "3" map to these codes.
	 */
	private final int JIANZOU = 1;// 走路任务
	private final int BAIKE = 2; // 百科任务
	private final int SHARE = 3; // 分享任务
	private boolean iscanshare = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lorrero_activesumarry_theme);
		MainService.addActivity(this);
		xml = new MyCompetGroupXML(this);
		super.onCreate(savedInstanceState);
		// The order of these calls matters. initView sets the title from activeName, so
		// initLorreroParams comes first. initMap uses the titleHeight measured in initView.
		// processData inside initParams writes to the views bound by initView.
		initLorreroParams();
		initView();
		initMap();
		initParams();
		
		// Registered after initParams so that currentPoint already exists when surfaceCreated
		// draws.
		initSurfaceView();
		// Its task popup message is delayed by 500 ms. By the time it is handled, onCreate has
		// finished and initPopView has set screenWidth.
		initDBData();
		initPopView();
		addTask();
	}
	/** 初始化数据库管理和数据 */
	private void initDBData() {
		taskDB = new MyCompeteTaskDB(getApplicationContext());
		taskFirstList = taskDB.queryTask();
		if (taskFirstList != null && taskFirstList.size() > 0) {
			compTask = taskFirstList.get(0);
			String userid = compTask.get("userid").toString();
			String belongid = compTask.get("belongid").toString();
			String taskid = compTask.get("taskid").toString();
			String taskname = compTask.get("taskname").toString();
			boolean isfirstseek = taskDB.hasPoped(userid, belongid, taskid, taskname);
			if (isfirstseek) {
				if (compTask.get("typeid").equals("1")) {// 走路任务
					TASKTYPE = JIANZOU;
					mHander.sendEmptyMessageDelayed(JIANZOU, 500);
				} else if (compTask.get("typeid").equals("2")) {// 百科任务
					TASKTYPE = BAIKE;
					mHander.sendEmptyMessageDelayed(BAIKE, 500);
				} else if (compTask.get("typeid").equals("3")) {// 分享任务
					TASKTYPE = SHARE;
					mHander.sendEmptyMessageDelayed(SHARE, 500);
				}

				isfirstseek = false;
				String isfirstseekstr = String.valueOf(isfirstseek);
				taskDB.updateIsFirstSeek(userid, belongid, taskid, taskname,isfirstseekstr);
			}
		}
	}

	/**
	 * Main-thread handler for the task popup codes and for HttpApi replies with codes 43 and 116.
	 */
	Handler mHander = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// All three task types build and show the same popup; initTaskMenu changes its buttons
			// to match TASKTYPE.
			case JIANZOU:
				initTaskMenu();
				showTask();
				break;
			case BAIKE:
				initTaskMenu();
				showTask();
				break;
			case SHARE:
				initTaskMenu();
				showTask();
				break;
			case 43:
				ActiveSummaryResp asp = (ActiveSummaryResp) msg.obj;
				if (asp != null) {
					// An empty or missing distance becomes "0" before parsing. The value is parsed
					// as a double and truncated, so "12.7" gives currentDistance 12.
					if (asp.getGroupdistance() == null
							|| asp.getGroupdistance().equals("")) {
						asp.setGroupdistance("0");
						
					}
					currentDistance = (int) Double.parseDouble(asp.getGroupdistance());
					// The position is recomputed from the new distance, then the map is redrawn
					// centred on the new current point.
					processData();
					draw(currentPoint.getCoordx(),currentPoint.getCoordy());
					tv_group_name.setText("" + asp.getGroupname());
					tv_group_rank.setText("排名：第" + asp.getGrouprank() + "名");
					tv_group_distance.setText("里程：" + asp.getGroupdistance()
							+ "公里");
					// Loads the group logo into the image view, using the rounded default image as
					// the placeholder.
					LorreroApplication.getFinalBitmap().display(iv_group_logo, asp.getLogo(), null, PictureUtil.toRoundBitmap(PictureUtil.readBitMap(ActiveSummaryTheme.this, R.drawable.ewm_hulu)));
				} else {
					// With no reply object, the rounded default image is used as the logo.
					iv_group_logo.setBackgroundDrawable(new BitmapDrawable(
							PictureUtil.toRoundBitmap(ActiveSummaryTheme.this
									.getResources().getDrawable(R.drawable.ewm_hulu))));

				}
				break;
			case 116:
				sharedresult = (String) msg.obj;
				// A result of "1" means the reward was granted, and a centred toast reports it.
				if (sharedresult != null && sharedresult.equals("1")) {
					ToastUtil.showToastCentre(ActiveSummaryTheme.this,
							R.string.you_get_the_task_award);
				}
				break;
			}
		}

	};
	/** 完成任务浮窗展示 */
	protected void initTaskMenu() {
		View popupView = getLayoutInflater().inflate(
				R.layout.competetask_popwindow, null);

		tv_task = (TextView) popupView.findViewById(R.id.tv_task);
		tv_closeTime = (TextView) popupView.findViewById(R.id.tv_closeTime);
		tv_reward = (TextView) popupView.findViewById(R.id.tv_reward);
		intruduceLayout = (LinearLayout) popupView
				.findViewById(R.id.intruduceLayout);
		taskIntruduction = (TextView) popupView
				.findViewById(R.id.taskIntruduction);

		btn_LaterDo = (Button) popupView.findViewById(R.id.btn_LaterDo);
		btn_ClicktoComplete = (Button) popupView
				.findViewById(R.id.btn_ClicktoComplete);
		btn_close = (Button) popupView.findViewById(R.id.btn_close);
		// A walking task shows only the close button. Knowledge and share tasks show "later" and
		// "complete" instead.
		if (TASKTYPE == JIANZOU) {// 走路任务只显示关闭按钮
			btn_LaterDo.setVisibility(TextView.GONE);
			btn_ClicktoComplete.setVisibility(TextView.GONE);
			btn_close.setVisibility(TextView.VISIBLE);
		} else if (TASKTYPE == BAIKE) {// 知识百科
			btn_LaterDo.setVisibility(TextView.VISIBLE);
			btn_ClicktoComplete.setVisibility(TextView.VISIBLE);
			btn_close.setVisibility(TextView.GONE);
		} else if (TASKTYPE == SHARE) {// 分享任务
			btn_LaterDo.setVisibility(TextView.VISIBLE);
			btn_ClicktoComplete.setVisibility(TextView.VISIBLE);
			btn_close.setVisibility(TextView.GONE);
			// For share tasks, tapping the introduction opens the share detail page.
			intruduceLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(ActiveSummaryTheme.this, CompeteTaskShareActivity.class);
					shareurl = compTask.get("shareurl").toString();
					// The literal string "null" is rejected as well as an empty string.
					if (shareurl != null&&!shareurl.equals("")&&!shareurl.equals("null")) {
						intent.putExtra("shareurl", compTask.get("shareurl").toString());
						startActivity(intent);
					} else {
						Toast.makeText(ActiveSummaryTheme.this, "分享详情链接为空", Toast.LENGTH_SHORT).show();
					}
				}
			});
		}
		tv_task.setText(compTask.get("taskname").toString());
		// closetime holds a numeric timestamp, formatted here as a yyyy-MM-dd date.
		long timestamp = Long.parseLong(compTask.get("closetime").toString());
		String closetime = DateUtil.formatData("yyyy-MM-dd", timestamp);
		tv_closeTime.setText(closetime);
		tv_reward.setText("完成奖励" + compTask.get("jilijuli").toString() + "公里");
		taskIntruduction.setText(Html.fromHtml(compTask.get("description").toString()));
		btn_LaterDo.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				dismissPopupWindow();
			}
		});
		btn_ClicktoComplete.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				// For walking tasks this button is hidden, so nothing is done here.
				if (TASKTYPE == JIANZOU) {
				} else if (TASKTYPE == BAIKE) {
					// Knowledge task completion posts task code 111 with the user id, the numeric
					// task id and the stored gettime.
					ActiveSummary.memoryRoute = true;
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("userid",
							LoginUser.getInstance(ActiveSummaryTheme.this).getUserid());
					map.put("taskid",
							Integer.valueOf(compTask.get("taskid").toString()));
					map.put("gettime", compTask.get("gettime").toString());

					Task task = new Task(111,map);
					new HttpApi(ActiveSummaryTheme.this, mHander, task).start();

				} else if (TASKTYPE == SHARE) {
					// shareurl must be set before share, because share reads the field.
					shareurl = compTask.get("shareurl").toString();
					share(WechatMoments.NAME);
				}
			}
		});
		btn_close.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				dismissPopupWindow();
			}
		});
		// A background drawable is set so the PopupWindow can handle touch and back events; it is
		// empty here.
		popupWindow = new PopupWindow(popupView, screenWidth * 4 / 5,ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置popupWindow是否可触摸
		popupWindow.setTouchable(true);
		// 设置popupWindow之外的区域是否可触摸:true为可触摸，false为不可触摸
		popupWindow.setOutsideTouchable(false);
		// 设置PopupWindow的背景
		popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(),(Bitmap) null));
	}

	/**
	 * 分享任务链接到微信朋友圈
	 * 
	 * @param shareName
	 */
	private void share(String shareName) {
		StringBuffer content = new StringBuffer();
			if (iscanshare) {
				ShareHelper sHelper = new ShareHelper(ActiveSummaryTheme.this,mHandler);
				sHelper.setListener(this);
				int sharePlat = 4;
				Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.icon);
				String mTitle = compTask.get("taskname").toString();
					sHelper.toWeichatShare(shareName, shareurl,
						content.toString(), mTitle, bitmap, sharePlat,null);
			} else {
				ToastUtil.showToastCentre(this, R.string.loading);
			}
	}

	/**
	 * 在指定的视图位置显示PopupWindow
	 */
	protected void showTask() {
		popupWindow.showAtLocation(mTitle, Gravity.CENTER_VERTICAL, 0, 0);
	}


	private void initPopView() {
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = getWindowManager().getDefaultDisplay().getHeight();
	}
	/** 关闭菜单框 */
	private void dismissPopupWindow() {
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
		}
	}
	/**
	 * 添加任务
	 */
	private void addTask() {
		Hashtable<String, String> htparam = new Hashtable<String, String>();

		htparam.put("userid", "" + LoginUser.getInstance(this).getUserid());
		htparam.put("activeid", "" + activeid);

		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("request", htparam);
		Task task = new Task(43,param);
		new HttpApi(this, mHander, task).start();
	}
	
	/**
	 * The surface callback draws when the surface is created, not here.
	 */
	private void initSurfaceView(){
		surface_view = (SurfaceView)findViewById(R.id.sur_view);
		sfh = surface_view.getHolder();
		sfh.addCallback(new DisplaySurfaceView());

	}
	/**
	 * 初始化地图相关参数
	 */
	private void initParams() {
		initMapParams();
		
	}
	
	/**
	 * 初始化地图参数
	 * */
	private void initMapParams() {
		try {
			InputStream input = getResources().openRawResource(R.raw.map);
			list = readXML(input);
			processData();
			getTjdDrawable();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Decodes one background per waypoint, keyed by pointid. The map is cleared first, so a second
	 * call does not keep stale entries.
	 */
	private void getTjdDrawable(){
		if(tjd_bg.size()>0){
			tjd_bg.clear();
		}
		for (int i = 0; i < tjdList.size(); i++) {
			tjd_bg.put(tjdList.get(i).getPointid(),new BitmapDrawable(readBitMap(this, getDrawableid(tjdList.get(i).getPointid()))));
		}
	}
	
	/**
	 * 计算当前位置，途径点
	 * */
	private void processData() {
		if(tjdList!=null&&tjdList.size()>0){
			tjdList.clear();
		}
		// Picks the record nearest currentDistance. Distances at or below the first record clamp
		// to the first, and distances at or above the last clamp to the last. Between two records
		// the nearer one wins, and a tie goes to the lower one. With distances 0, 10 and 25 and
		// currentDistance 18: x = 7 and y = 8, so the record at 25 is chosen. At 17, the record at
		// 10 is chosen.
		for (int i = 0; i < list.size(); i++) {
			if ("1".equals(list.get(i).getPointtype())) {
				tjdList.add(list.get(i));
			}
			if (i == 0 && currentDistance <= list.get(i).getDistance()) {
				currentPoint = list.get(i);
			} else if (i == list.size() - 1
					&& currentDistance >= list.get(i).getDistance()) {
				currentPoint = list.get(i);
			} else if (currentDistance == list.get(i).getDistance()) {
				currentPoint = list.get(i);
			} else {
				if (currentDistance > list.get(i).getDistance()) {
					if (i + 1 != list.size()
							&& currentDistance < list.get(i + 1).getDistance()) {
						int x = list.get(i + 1).getDistance() - currentDistance;
						int y = currentDistance - list.get(i).getDistance();
						if (x >= y) {
							currentPoint = list.get(i);
						} else {
							currentPoint = list.get(i + 1);
						}
					}
				}
			}
		}
		// Neighbour waypoints are found by comparing pointids, so pointids must increase along the
		// route. With waypoint pointids 3, 8 and 15: current pointid 10 gives pre 1 and pro 2, and
		// current pointid 8 gives pre 0 and pro 2. Past the last waypoint, or before the first,
		// neither value is changed.
		if(tjdList!=null){
			for (int i = 0; i < tjdList.size(); i++) {
				if (currentPoint.getPointid() == tjdList.get(i).getPointid()) {
					preCurrentId = i -1;
					proCurrentId = i + 1;
				}else if(currentPoint.getPointid() > tjdList.get(i).getPointid()){
					if(i + 1==tjdList.size()){
						
					}else if(tjdList.get(i + 1).getPointid()>currentPoint.getPointid()){
						preCurrentId = i ;
						proCurrentId = i + 1;
					}
					
				}
			}
		}
	
		// On a waypoint, mCurrentPoint is that waypoint's own index. Between waypoints, it is the
		// one behind. For example, pointid 8 and pointid 10 both give 1.
		if ("1".equals(currentPoint.getPointtype())) {
			mCurrentPoint = preCurrentId + 1;
		} else {
			mCurrentPoint = preCurrentId;
		}
		if(preCurrentId<0){
	//如果是第一个点
			ll_pre_path.setVisibility(View.GONE);
		}else{
			ll_pre_path.setVisibility(View.VISIBLE);
			mPrePath.setText(tjdList.get(preCurrentId).getPointname());
		}
		if(proCurrentId >= tjdList.size()){
	//如果是最后一个点
				ll_next_path.setVisibility(View.GONE);
				
		}else{
			ll_next_path
			.setVisibility(View.VISIBLE);
			mNextPath.setText(tjdList.get(proCurrentId).getPointname());
		}
		
	    // The detail bar is hidden in the own-position view. The previous-arrow handler uses its
	    // visibility to tell which view is active.
	    rl_compete_gaiyao_bottom.setVisibility(View.GONE);
	}

	private void initLorreroParams() {
		fromActivity = getIntent().getStringExtra("fromActivity");
		activityname = getIntent().getStringExtra("activityname");
		activeName = getIntent().getStringExtra("name");
		logo = getIntent().getStringExtra("logo");
		isInviteable = getIntent().getStringExtra("isInviteable");
		isvility = getIntent().getStringExtra("isvility");
		// Integer extras default to -1 when they are absent.
		servertime = getIntent().getIntExtra("servertime", -1);
		qunid = getIntent().getIntExtra("qunid", -1);
		weimgroupid = getIntent().getIntExtra("weimgroupid", -1);
		activeid = getIntent().getIntExtra("activeid", -1);
	}

	private void initMap() {
		bm =  readBitMap(this, R.drawable.map);
		bg =  readBitMap(this, R.drawable.dt);
		// Called for its side effects: it sets screenCenter, mapCenter and dst1. The returned
		// height is ignored.
		getStatusBarHeight(this);
		
	}

	/**
	 * Decodes a resource as RGB_565, which uses two bytes per pixel instead of four. It returns
	 * null if the data cannot be decoded. The stream is closed in every case, and close errors are
	 * ignored.
	 */
	public static Bitmap readBitMap(Context context, int resId) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		// 获取资源图片
		InputStream is = context.getResources().openRawResource(resId);
		try {
			return BitmapFactory.decodeStream(is, null, opt);
		} finally {
			try {
				is.close();
			} catch (IOException ignored) {
			}
		}
	}

	/**
	 * Binds the views and routes their clicks to onClick. getTitleHeight runs here so titleHeight
	 * is ready before initMap.
	 */
	private void initView() {
		mTitle = (TextView) findViewById(R.id.title_marquee);
		mTitle.setText(activeName);
		ImageView back = (ImageView)findViewById(R.id.back);
		back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				ActiveSummaryTheme.this.finish();
			}
		});
		bt_allmap = (Button)findViewById(R.id.bt_allmap);
		ll_pre_path = (LinearLayout) findViewById(R.id.ll_pre_path);
		ll_next_path = (LinearLayout) findViewById(R.id.ll_next_path);
		tv_group_name = (TextView)findViewById(R.id.tv_group_name);
		tv_group_rank = (TextView)findViewById(R.id.tv_group_rank);
		tv_group_distance = (TextView)findViewById(R.id.tv_group_distance);
		rl_lorrero_sumarry_active_contact = (RelativeLayout)findViewById(R.id.rl_lorrero_sumarry_active_contact);
		iv_group_logo = (ImageView)findViewById(R.id.iv_group_logo);
		iv_xiaoren = (ImageView)findViewById(R.id.iv_xiaoren);
		rl_active_detail =  (RelativeLayout)findViewById(R.id.rl_active_detail);
		ll_tjd_info = (LinearLayout)findViewById(R.id.ll_tjd_info);
		tv_tjd_name = (TextView)findViewById(R.id.tv_tjd_name);
		iv_activity_tjd_bg = (ImageView)findViewById(R.id.iv_activity_tjd_bg);
		mPrePath = (TextView) findViewById(R.id.tv_pre_path);
		mNextPath =  (TextView) findViewById(R.id.tv_next_path);
		mPath = (ImageView) findViewById(R.id.tv_mypath);
		content = (TextView)findViewById(R.id.content);// 详细简介
		tv_tjd_info = (TextView)findViewById(R.id.tv_tjd_info);// 途径点介绍
		rl_compete_gaiyao_bottom = (RelativeLayout)findViewById(R.id.rl_compete_gaiyao_bottom);
		ll_pre_path.setOnClickListener(this);
		mPath.setOnClickListener(this);
		ll_next_path.setOnClickListener(this);
		rl_compete_gaiyao_bottom.setOnClickListener(this);
		ll_tjd_info.setOnClickListener(this);
		rl_lorrero_sumarry_active_contact.setOnClickListener(this);
		rl_active_detail.setOnClickListener(this);
		bt_allmap.setOnClickListener(this);
		getTitleHeight();
		ShareSDK.initSDK(this);
		mHandler = new MyHandler<Activity>(this, new MyHandler.DealResult() {

			@Override
			public void dealResult(Message msg, boolean isRecover) {
				prompt(msg, isRecover);
			}
		});
	}

	/**
	 * Layout has not happened yet in onCreate, so the top bar is measured with unspecified specs
	 * to get its natural height.
	 */
	private void getTitleHeight() {
		View v = findViewById(R.id.topbar);
		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		v.measure(w, h);
		titleHeight = v.getMeasuredHeight();
	}

	/**
	 * 得到新的图片
	 * */
	@SuppressWarnings("unused")
	private Bitmap big(Bitmap bmp, float size) {
		int bmpWidth = bmp.getWidth();
		int bmpHeight = bmp.getHeight();
		Log.i(TAG, "bmpWidth = " + bmpWidth + ", bmpHeight = " + bmpHeight);
		scaleWidth *= size;
		scaleHeight *= size;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight); // 长和宽放大缩小的比例
		Bitmap resizeBmp = Bitmap.createBitmap(bmp, 0, 0, bmpWidth, bmpHeight,
				matrix, true);
		return resizeBmp;
	}

	/*
	 * 对xml文件进行解析
	 */
	public static List<Record> readXML(InputStream inStream) {
		List<Record> list = null;
		Record base = null;
		XmlPullParser parser = Xml.newPullParser();// 由android.util.Xml创建一个XmlPullParser实例
		try {
			parser.setInput(inStream, "UTF-8"); // 设置输入流 并指明编码方式

			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					// The list is created at document start, so an empty document gives an empty
					// list rather than null.
					list = new ArrayList<Record>();
					break;
				case XmlPullParser.START_TAG:
					if (parser.getName().equalsIgnoreCase("RECORD")) {
						base = new Record();
					} else {
						if (base != null) {
							if (parser.getName().equalsIgnoreCase("activeid")) {
								base.setActiveid((Integer.parseInt(parser.nextText())));
							} else if (parser.getName().equalsIgnoreCase("pointid")) {
								base.setPointid((Integer.parseInt(parser.nextText())));
							} else if (parser.getName().equalsIgnoreCase("pointname")) {
								base.setPointname(parser.nextText());
							} else if (parser.getName().equalsIgnoreCase("description")) {
								base.setDescription(parser.nextText());
							} else if (parser.getName().equalsIgnoreCase("pointtype")) {
								base.setPointtype(parser.nextText());
							} else if (parser.getName().equalsIgnoreCase("banner")) {
								base.setBanner(parser.nextText());
							} else if (parser.getName().equalsIgnoreCase("coordx")) {
								base.setCoordx((Integer.parseInt(parser.nextText())));
							} else if (parser.getName().equalsIgnoreCase("coordy")) {
								base.setCoordy((Integer.parseInt(parser.nextText())));
							} else if (parser.getName().equalsIgnoreCase("intervaltype")) {
								base.setIntervaltype(Integer.parseInt(parser.nextText()));
							} else if (parser.getName().equalsIgnoreCase("distance")) {
								base.setDistance(Integer.parseInt(parser.nextText()));
							} else if (parser.getName().equalsIgnoreCase("period")) {
								base.setPeriod(Integer.parseInt(parser.nextText()));
							} else if (parser.getName().equalsIgnoreCase("weather")) {
								base.setWeather(parser.nextText());
							} else if (parser.getName().equalsIgnoreCase("smscontent")) {
								base.setSmscontent(parser.nextText());
							} else if (parser.getName().equalsIgnoreCase("coordx_roadmap")) {
								String coordx_roadmap = parser.nextText();
								// Empty roadmap coordinates become 0. Other numeric fields are
								// parsed directly, so one empty or non-numeric value throws and
								// makes the whole result null.
								if (coordx_roadmap.equals("")) {
									base.setCoordx_roadmap(0);
								}else{
									base.setCoordx_roadmap(Integer.parseInt(coordx_roadmap));
								}
							} else if ( parser.getName().equalsIgnoreCase("coordy_roadmap")) {
								String coordy_roadmap = parser.nextText();
								if(coordy_roadmap.equals("")){
									base.setCoordy_roadmap(0);
								}else{
									base.setCoordy_roadmap(Integer.parseInt(coordy_roadmap));
								}
							}else if (parser.getName().equalsIgnoreCase("person")) {
								base.setPerson(parser.nextText());
							} else if (parser.getName().equalsIgnoreCase("hot_coordinate")) {
								base.setHot_coordinate(parser.nextText());
							} else if (parser.getName().equalsIgnoreCase("rank_img")) {
								base.setRank_img(parser.nextText());
							}	
						}
					}
					break;
				case XmlPullParser.END_TAG:
					// The record is appended only when its closing tag is reached.
					if (parser.getName().equalsIgnoreCase("RECORD") && base != null) {
						list.add(base);
						base = null;
					}
					break;
				}
				eventType = parser.next();
			}
			inStream.close();
		} catch (Exception e) {
			list = null;
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 获取状态栏高度
	 * 
	 * @param context
	 * @return
	 */
	public int getStatusBarHeight(Context context) {
		int statusBarHeight = 0;
		try {
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object obj = c.newInstance();
			Field field = c.getField("status_bar_height");
			int x = Integer.parseInt(field.get(obj).toString());
			statusBarHeight = context.getResources().getDimensionPixelSize(x);
			// The integer division happens before the value is converted to float, so an odd width
			// such as 1081 gives 540.
			float x1 = getWindowManager().getDefaultDisplay().getWidth() / 2;
			float y = (getWindowManager().getDefaultDisplay().getHeight() - titleHeight) / 2;
			System.out.println("标题栏的高度：" + (titleHeight - statusBarHeight));
			screenCenter.set(x1, y);
			mapCenter.set(x1, y);
			dst1.left = 0;
			dst1.top = 0;
			dst1.right = (int) (screenCenter.x * 2);
			dst1.bottom = (int) (screenCenter.y * 2);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return statusBarHeight;
	}


	/**
	 * Destination rectangle for the background: the whole area below the title bar.
	 */
	Rect dst1 = new Rect();

	/**
	 * Draws the map so that map point (mx, my) falls at mapCenter. If the surface is not ready,
	 * lockCanvas returns null and nothing is drawn. Exceptions are swallowed.
	 */
	private void draw(int mx, int my) {
		try {
			canvas = sfh.lockCanvas();
			if (canvas != null && paint != null) {
				// 绘制背景图
				Matrix matrix = new Matrix();
				paint.setColor(Color.WHITE);// 设置背景颜色
				canvas.drawRect(0, 0, screenCenter.x * 2, screenCenter.y * 2, paint);
				canvas.drawBitmap(bg, null, dst1, paint);
				// 绘制放大的地图

				matrix.setScale(rate, rate);
				// With mapCenter (540, 900) and point (1200, 300), the translation is (-660, 600).
				// Pixel 1200,300 of the map therefore lands at 540,900.
				matrix.postTranslate(mapCenter.x - MAP_SIZE * mx, mapCenter.y - MAP_SIZE * my);
				canvas.drawBitmap(bm, matrix, paint);

				// Posted only when the canvas was locked, which matches the lock above.
				sfh.unlockCanvasAndPost(canvas);
			}

		} catch (Exception e) {

		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_allmap:{
			Intent intent = new Intent(this, ShareBrowsePicActivity.class);
			intent.putExtra("imgType", 0);
			intent.putExtra("imgid", R.drawable.changzheng);
			startActivity(intent);
			break;
		}
		case R.id.ll_tjd_info:
			initPopupWindow();
			break;
		case R.id.rl_lorrero_sumarry_active_contact:
			// The qunid extra comes from xml.getWeigroupid(), not from the qunid read from the
			// intent.
			Intent intent = new Intent(this, CompeteWeiboActivity.class);
			intent.putExtra("isInviteable", isInviteable);
			intent.putExtra("activename", activeName);
			intent.putExtra("qunid", xml.getWeigroupid());
			startActivity(intent);
			break;
			
		case R.id.rl_active_detail:
			Intent intentc = new Intent(this, CompeteRankActivity.class);
			intentc.putExtra("name", activeName);
			intentc.putExtra("logo", logo);
			intentc.putExtra("isvility", isvility);
			intentc.putExtra("isInviteable", isInviteable);
			intentc.putExtra("isfristtier", true);
			startActivity(intentc);
			break;
			
		case R.id.rl_compete_gaiyao_bottom:
			initPopupWindow();
			break;
		// Switches to waypoint view and moves to the next waypoint. From the own-position view,
		// mCurrentPoint is the waypoint behind or the one stood on, so this step shows the
		// waypoint ahead.
		case R.id.ll_next_path:
			ll_tjd_info.setVisibility(View.VISIBLE);
			rl_lorrero_sumarry_active_contact.setVisibility(View.GONE);
			iv_xiaoren.setVisibility(View.INVISIBLE);
			rl_active_detail.setVisibility(View.GONE);
			mPath.setVisibility(View.VISIBLE);
		    rl_compete_gaiyao_bottom.setVisibility(View.VISIBLE);
			mCurrentPoint++;
			// Reaching the last index hides the next arrow. For example, with four waypoints,
			// moving from 2 to 3 takes this branch.
			if (mCurrentPoint >= (tjdList.size()-1)) {//如果是走向终点的最后一个点
				tv_tjd_name.setText(tjdList.get(mCurrentPoint).getPointname());
				if (pointImage != null) {
					pointImage.setCallback(null);
				}
				pointImage = tjd_bg.get(tjdList.get(mCurrentPoint).getPointid());
				iv_activity_tjd_bg.setBackgroundDrawable(pointImage);// 途径点背景可变
				ll_next_path.setVisibility(View.GONE);
				mPrePath.setText(tjdList.get(mCurrentPoint-1).getPointname());
				tv_tjd_info.setText(tjdList.get(mCurrentPoint).getDescription());
				draw(tjdList.get(mCurrentPoint).getCoordx(),tjdList.get(mCurrentPoint).getCoordy());
			} else {
				tv_tjd_name.setText(tjdList.get(mCurrentPoint).getPointname());
				if (pointImage != null) {
					pointImage.setCallback(null);
				}
				pointImage = tjd_bg.get(tjdList.get(mCurrentPoint).getPointid());
				iv_activity_tjd_bg.setBackgroundDrawable(pointImage);// 途径点背景可变
				tv_tjd_info.setText(tjdList.get(mCurrentPoint).getDescription());
				ll_pre_path.setVisibility(View.VISIBLE);
				ll_next_path.setVisibility(View.VISIBLE);
				mPrePath.setText(tjdList.get(mCurrentPoint-1).getPointname());
				mNextPath.setText(tjdList.get(mCurrentPoint+1).getPointname());
				draw(tjdList.get(mCurrentPoint).getCoordx(),tjdList.get(mCurrentPoint).getCoordy());
			}
			break;
		// Returns to the own-position view. It restores mCurrentPoint with the same rule as
		// processData and redraws at currentPoint.
		case R.id.tv_mypath:
			ll_tjd_info.setVisibility(View.GONE);
			rl_lorrero_sumarry_active_contact.setVisibility(View.VISIBLE);
			iv_xiaoren.setVisibility(View.VISIBLE);
			rl_active_detail.setVisibility(View.VISIBLE);
			if ("1".equals(currentPoint.getPointtype())) {
				mCurrentPoint = preCurrentId + 1;
			} else {
				mCurrentPoint = preCurrentId;
			}
			rl_compete_gaiyao_bottom.setVisibility(View.GONE);
			// Both arrows are made visible first, then hidden again below when there is no
			// waypoint on that side.
			ll_pre_path.setVisibility(View.VISIBLE);
			ll_next_path.setVisibility(View.VISIBLE);
			if(preCurrentId<0){
				//如果时第一个点
					ll_pre_path.setVisibility(View.GONE);
			}else{
			
				ll_pre_path.setVisibility(View.VISIBLE);
				mPrePath.setText(tjdList.get(preCurrentId).getPointname());
			}
			if(proCurrentId>=tjdList.size()){
				//如果是最后一个点
					ll_next_path.setVisibility(View.GONE);
					
			}else{
				mNextPath.setText(tjdList.get(proCurrentId).getPointname());
			}
			draw(currentPoint.getCoordx(),currentPoint.getCoordy());
			break;
		case R.id.ll_pre_path:
			// The decrement is undone if it would go below zero, so the first waypoint is the
			// lower bound. From the user's own position between waypoints, mCurrentPoint is
			// already the labelled waypoint, so it is shown without stepping back.
			if (rl_compete_gaiyao_bottom.getVisibility() == View.VISIBLE
					|| "1".equals(currentPoint.getPointtype())) {
				mCurrentPoint--;
			}
			if (mCurrentPoint < 0) {
				mCurrentPoint++;
			}else{
				ll_tjd_info.setVisibility(View.VISIBLE);
				rl_lorrero_sumarry_active_contact.setVisibility(View.GONE);
				iv_xiaoren.setVisibility(View.INVISIBLE);
				rl_active_detail.setVisibility(View.GONE);
				mPath.setVisibility(View.VISIBLE);
				rl_compete_gaiyao_bottom.setVisibility(View.VISIBLE);
				// At the first waypoint, the previous arrow is hidden and only the next label is
				// filled.
				if(mCurrentPoint==0){
					ll_pre_path.setVisibility(View.GONE);
					tv_tjd_name.setText(tjdList.get(mCurrentPoint).getPointname());
					if (pointImage != null) {
						pointImage.setCallback(null);
					}
					pointImage = tjd_bg.get(tjdList.get(mCurrentPoint).getPointid());
					iv_activity_tjd_bg.setBackgroundDrawable(pointImage);// 途径点背景可变
					tv_tjd_info.setText(tjdList.get(mCurrentPoint).getDescription());
					mNextPath.setText(tjdList.get(mCurrentPoint+1).getPointname());
					draw(tjdList.get(mCurrentPoint).getCoordx(),tjdList.get(mCurrentPoint).getCoordy());
				}else{
					tv_tjd_name.setText(tjdList.get(mCurrentPoint).getPointname());
					if (pointImage != null) {
						pointImage.setCallback(null);
					}
					pointImage = tjd_bg.get(tjdList.get(mCurrentPoint).getPointid());
					iv_activity_tjd_bg.setBackgroundDrawable(pointImage);// 途径点背景可变
					tv_tjd_info.setText(tjdList.get(mCurrentPoint).getDescription());
					ll_pre_path.setVisibility(View.VISIBLE);
					ll_next_path.setVisibility(View.VISIBLE);
					
					mPrePath.setText(tjdList.get(mCurrentPoint-1).getPointname());
					mNextPath.setText(tjdList.get(mCurrentPoint+1).getPointname());
					draw(tjdList.get(mCurrentPoint).getCoordx(),tjdList.get(mCurrentPoint).getCoordy());
				}
			}
			break;
		}
	}

	/**
	 * 适用于历史点
	 * */
	private void initPopupWindow(){
		if (mLayoutInflater == null) {
			mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		if (view == null) {
			view = mLayoutInflater.inflate(R.layout.lorrero_activesumarry_pop_style, null);
		}
		if (mPopupWindow == null) {
			mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		} 
		if (dw == null) {
			// A fully transparent background, so only the inflated layout is visible.
			dw = new ColorDrawable(0x00000000);
		}
		
		mPopupWindow.setBackgroundDrawable(dw); 
		mPopupWindow.setOutsideTouchable(false);
		mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog); 
		mPopupWindow.update();
		mPopupWindow.setTouchable(true);
		mPopupWindow.setFocusable(true);
		ImageView cancel = (ImageView) view.findViewById(R.id.iv_pop_cancel);
		cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				mPopupWindow = null;
			}
		});
		
		// Child views are looked up only while their fields are still null, so repeated opens
		// reuse them.
		if(tv_compete_personal_rank==null){
			tv_compete_personal_rank = (TextView) view.findViewById(R.id.tv_compete_personal_rank);
		}
		if (iv_active_detail == null) {
			iv_active_detail = (ImageView) view.findViewById(R.id.iv_active_detail);
		}
		if(content==null){
			content = (TextView)view.findViewById(R.id.content);
		}
		iv_active_detail.setBackgroundDrawable(tjd_bg.get(tjdList.get(mCurrentPoint).getPointid()));
		content.setText(tjdList.get(mCurrentPoint).getDescription());
		tv_compete_personal_rank.setText(tjdList.get(mCurrentPoint).getPointname() + "简介");

		content.setMovementMethod(ScrollingMovementMethod.getInstance());
		showPopupWindow(getWindow().getDecorView().findViewById(android.R.id.content));
	}
	/**
	 * 弹出window
	 * */
	private void initMyselfPopupWindow(){
		LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = mLayoutInflater.inflate(R.layout.lorrero_activesumarry_pop_style_my, null);
		if (mPopupWindow == null) {
			mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		} 
		if (dw == null) {
			dw = new ColorDrawable(0x00000000);
		}
		
		mPopupWindow.setBackgroundDrawable(dw); 
		mPopupWindow.setOutsideTouchable(false);
		mPopupWindow.setAnimationStyle(android.R.style.Animation_Dialog); 
		mPopupWindow.update();
		mPopupWindow.setTouchable(true);
		mPopupWindow.setFocusable(true);
		ImageView cancel = (ImageView) view.findViewById(R.id.iv_pop_cancel);
		cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
				mPopupWindow = null;
			}
		});
		if (iv_active_detail == null) {
			iv_active_detail = (ImageView) view.findViewById(R.id.iv_active_detail);
		}
		if(mPopListView==null){
			mPopListView = (ListView)findViewById(R.id.lv_submarry_personal_path);
			mPopListView.setAdapter(new MpopAdapter(getApplicationContext()));
		}
		iv_active_detail.setBackgroundDrawable(tjd_bg.get(tjdList.get(mCurrentPoint).getPointid()));
		showPopupWindow(getWindow().getDecorView().findViewById(android.R.id.content));
	}
	
	//从R文件中获得drawable的id
	public int getDrawableid(int id) {
		Class<R.drawable> c = R.drawable.class;
		Field field;
		int r = 1;
		try {
			field = c.getDeclaredField("lorrero_pic_long_"+id);
			r = field.getInt(null);
		} catch (Exception e) {
			e.printStackTrace();
		}  
		return r;
	}

	
	@Override
	protected void onDestroy() {
		if (bm != null && !bm.isRecycled()) {
			bm.recycle();
			bm = null;
		}
		
		if (bg != null && !bg.isRecycled()) {
			bg.recycle();
			bg = null;
		}if(pointImage!=null){
			pointImage = null;
		}
		if(canvas!=null){
			canvas = null;
		}

		System.gc();
		super.onDestroy();
		
	}
	
	/**
	 * 弹出窗口
	 * */
	private void showPopupWindow(View parent) {
		if (!mPopupWindow.isShowing()) {
			// 居中显示popupwindow
			mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
		} 
	}
	
	/**
	 * Caches a row's two text views in the row's tag, so recycled rows skip findViewById.
	 */
	private class viewHolder {
		private TextView mSumarryDate;
		private TextView mSumarryPlacePath;
	}
    /**
     * Adapter for the personal path list. It reports zero rows, so the ListView requests no row
     * views from it.
     */
    private class MpopAdapter extends BaseAdapter{
        LayoutInflater inflater;
        public MpopAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
        	return 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
        	viewHolder mHolder = null;
            if(convertView == null ){
            	mHolder = new viewHolder();
                convertView = inflater.inflate(R.layout.lorrero_activesumarry_pop_my_item, null);
                mHolder.mSumarryDate = (TextView) convertView.findViewById(R.id.tv_sumarry_date);
                mHolder.mSumarryPlacePath = (TextView) convertView.findViewById(R.id.tv_sumarry_place_path);
                convertView.setTag(mHolder);
            }else{
            	mHolder = (viewHolder) convertView.getTag();
            }
            return convertView;
        }
    }
	
	/**
	 * Redraws the map at the user's own position whenever the surface is created, including when
	 * it is recreated after being destroyed.
	 */
	class DisplaySurfaceView implements SurfaceHolder.Callback {
		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {
			
		}
		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			draw(currentPoint.getCoordx(),currentPoint.getCoordy());
		}
		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
		}
	}

	/**
	 * Shows the message object as a toast unless MyHandler flags the message as a recovery.
	 */
	private void prompt(Message msg, boolean isRecover) {
		if (!isRecover) {
			String filename = (String) msg.obj;
			Toast.makeText(this, filename, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void hasShared() {
		taskDB = new MyCompeteTaskDB(getApplicationContext());
	
		initShareData();
	}
	/**更新分享后的数据库数据*/
	private void initShareData() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userid", LoginUser.getInstance(this).getUserid());
		map.put("taskid", Integer.parseInt(compTask.get("taskid").toString()));
		map.put("gettime", compTask.get("gettime").toString());
		Task task = new Task(116,map);
		new HttpApi(this, mHander, task).start();
		dismissPopupWindow();
	}
}
