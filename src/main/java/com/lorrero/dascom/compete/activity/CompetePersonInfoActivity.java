/*
 * Shows one user's profile page with a seven-day step chart and a single friend-action button.
 * onCreate reads intent extras naming the user, their friend status and the screen that opened
 * this one, then shows or hides views and queues network tasks to match. Results come back by two
 * routes: HttpApi tasks post to mHander, and MainService/DayDataService tasks call refresh() with
 * a REFRESH_* code. The chart's date window lives in static UserSpace state. init() sets that
 * window, addTasks and dayFling try LorreroDayStepDB before asking the network, and initDayGraphic
 * redraws the chart and realigns the window.
 */
package com.lorrero.dascom.compete.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.db.FriendDB;
import com.lorrero.dascom.db.Messagedb;
import com.lorrero.dascom.db.LorreroDayStepDB;
import com.lorrero.dascom.discovery.talk.ILorreroActivity;
import com.lorrero.dascom.entity.AddFriend;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.NumberOperation;
import com.lorrero.dascom.entity.UserDayStepData;
import com.lorrero.dascom.entity.UserSpace;
import com.lorrero.dascom.entity.UserStatData;
import com.lorrero.dascom.entity.req.AddFriendReq;
import com.lorrero.dascom.entity.req.SendMsgReq;
import com.lorrero.dascom.entity.resp.MessageResp;
import com.lorrero.dascom.entity.resp.UserInfoResp;
import com.lorrero.dascom.logic.DayDataService;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.myself.activity.MyEwmActivity;
import com.lorrero.dascom.util.DateUtil;
import com.lorrero.dascom.util.DayGraphPaint;
import com.lorrero.dascom.util.DoubleClickUtils;
import com.lorrero.dascom.util.NetworkUtil;
import com.lorrero.dascom.util.PictureUtil;
import com.lorrero.dascom.util.TextUtil;
import com.lorrero.dascom.util.TimeRender;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.view.customview.MyCustomDialog;
import com.lorrero.dascom.view.discussgroup.DiscussGroupMainActivity;
import com.lorrero.dascom.view.personal.ModifyRemarkActivity;
import com.lorrero.dascom.wanbuapi.HttpApi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class CompetePersonInfoActivity extends RootActivity implements ILorreroActivity, View.OnClickListener,GestureDetector.OnGestureListener,View.OnTouchListener {
	private final static String tag = "PersonalMaterialActivity";
	private TextView name, city_name, regin,remarkname,tv_remark;
	private ImageView headpic;
	private String city,isFriend;
	private RelativeLayout rl_ewm;
	private LinearLayout dayGraphlayout;
	private View topbar;
	// center
	private ImageView arrow, arrow_left, arrow_right;
	private TextView text_left, text_right;
	private RelativeLayout infoinfo;
	// lorrero data
	private RelativeLayout wanbudata;
	private DisplayMetrics dm;
	private TextView wanbudayconu, wanbudayamount, wanburate, date1, date2,
	date3, date4, date5, date6, date7;
	private String fnickname;
	private LorreroDayStepDB wanbudaystepdb;
	/**
	 * Static copy of the window set by init(). The back button and back key write it back into
	 * UserSpace, so the shared window does not stay where this screen's swipes left it.
	 */
	private static String startDate01 = "", endDate01 = "";
	private DayGraphPaint DayGraphView;
	/**
	 * Holds the button's current label. The click handler picks its action by exact string match
	 * on this label, so the texts set in onCreate decide what a click does.
	 */
	private String sAgreeorsend = null;
	/**
	 * Taken when the activity is built. initDayGraphic compares the seventh chart date against it
	 * to choose a red or black label.
	 */
	private Date today = new Date();
	private MyCustomDialog mydialog;
	private String walkDate0, walkDate1, walkDate2, walkDate3, walkDate4, walkDate5, walkDate6;
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	private int sex,pmid;
	private TextView modify11;
	private Button bModify, bAgreeorsend;
	/**
	 * Smallest horizontal distance in pixels between fling start and end that moves the chart. For
	 * example, a start x of 300 and an end x of 200 differ by 100, which is at least 80, so the
	 * window moves forward seven days.
	 */
	private static final int ON_TOUCH_DISTANCE = 80;
	/**
	 * Upper limit for the friend-request text, measured by TextUtil.getCharacterNum rather than by
	 * String.length.
	 */
	private int max_length = 32;
	private Messagedb mdb;
	private String head, fname,remark_name,nickName,sButtonname;//昵称、姓名
	private GestureDetector gestureDetector = null;
	private int fuid;
	private static final String heapurl = "http://www.stepsite.example/uc_server/avatar.php?type=virtual&size=small&uid=";
	
	private FriendDB friend;
	/**
	 * validate_id comes from the intent and defaults to 1 when the extra is missing. After an
	 * accept succeeds it is passed to updateValidateStatus.
	 */
	private int validate,validate_id; 
	private String fromActivity; // PersonalMaterial点击进入的上一个页面
	private static final String bigheapurl = "http://www.stepsite.example/uc_server/avatar.php?type=virtual&size=middle&uid=";
	private static final String smsBody="我正在使用万步网手机客户端,不仅可以保持健康的身体,还能找到很多志同道合的人,推荐你也下一个.下载地址:";
	/**
	 * Filled in onCreate only when the screen comes from RequestFriendsActivity with isFriend
	 * "no". It is saved as an outgoing message once an accept succeeds.
	 */
	private MessageResp messagetodb = new MessageResp();	
	private String message_new = "我通过了你的好友验证请求，现在我们可以开始对话了";
	/**
	 * These codes are the first element of refresh() params. Codes 4 and 5 are also the
	 * message.what values that mHander handles.
	 */
	public static final int REFRESH_ADD_FRIEND = 1;
	public static final int REFRESH_WANBUSTAT = 2;
	public static final int REFRESH_WANBUDAYDATA = 3;
	public static final int REFRESH_ACCEPT_FRIEND = 4;
	public static final int REFRESH_PERSONAL_INFO = 5;
	public static final int REFRESH_DZH_PAGE = 6;
	/**
	 * Sent as "lastuploaddate" with every day-data request (task 5). Stats data overwrites it, and
	 * it stays at this fallback when no upload time is known.
	 */
	private String lastUploaddate = "1970-1-1";
	
	/**
	 * Static flag that is set to true when a friend request is sent from this screen. This class
	 * never sets it back to false.
	 */
	public static boolean fromPersonInfo=false;
	
	/**
	 * Receives results of the HttpApi tasks that are given this handler. what 4 carries a
	 * UserStatData, the same number as the task addTasktotal starts. what 5 carries a day list,
	 * the same number as the task addTasks and dayFling start. what 31 carries the accept result,
	 * the same number as the accept task. The handler is created during construction, so it runs
	 * on the main thread and may touch views.
	 */
	private Handler mHander = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case REFRESH_ACCEPT_FRIEND:
				// arg1 101 is treated as a connection failure: only a toast is shown, and the day
				// data is still requested below.
				if (msg.arg1 == 101) {
					ToastUtil.showToastCentre(CompetePersonInfoActivity.this,
							getResources()
									.getString(R.string.HttpHostConnectionError));

				} else {
					try {
						UserStatData hresp = (UserStatData) msg.obj;
						// This break leaves the whole switch, so a null stats object also skips
						// the addTasks call below.
						if (hresp == null)
							break;
						wanbudayconu.setText(String.valueOf(hresp
								.getStepdaywanbucontinue()));
						wanbudayamount.setText(String.valueOf(hresp
								.getStepdaywanbua()));
						wanburate.setText(NumberOperation.mul(
								hresp.getWalkrate(), 100, 2));
						// A null or empty upload time becomes "1970-1-1" before formatting, so
						// lastUploaddate always gets a date string.
						lastUploaddate=DateUtil.getDateStr(
								hresp.getLastuploadtime()==null||"".equals(hresp.getLastuploadtime())
								?"1970-1-1":hresp.getLastuploadtime(), "yyyy-MM-dd");
					} catch (Exception e) {
					}
				}
				// The day chart is loaded only after the stats message arrives. Stats and chart
				// therefore load one after the other, not in parallel.
				addTasks(fuid, UserSpace.getDayStartDate(),
						UserSpace.getDayEndDate());
				break;
			case REFRESH_PERSONAL_INFO:
				if (msg.arg1 == 101) {
					ToastUtil.showToastCentre(CompetePersonInfoActivity.this,
							getResources()
									.getString(R.string.HttpHostConnectionError));
					// On a connection error the chart falls back to the default seven empty days,
					// not to whatever was drawn before.
					initDayGraphic(null);
				} else {
					ArrayList<UserDayStepData> dayStepList = (ArrayList<UserDayStepData>) msg.obj;
					// Both an empty list and a null list take the default path. initDayGraphic
					// does the same for lists shorter than seven.
					if (dayStepList == null || dayStepList.size() <= 0) {
						initDayGraphic(null);
					} else {
						initDayGraphic(dayStepList);
					}
				}
				
				break;

			case 31:
				// msg.obj must be a Boolean; a null here would throw on unboxing.
				boolean addFriendSucc = (Boolean) msg.obj;
				if (addFriendSucc) {
					// The button is hidden once the accept succeeds, so it cannot send a second
					// accept.
					bAgreeorsend.setVisibility(View.GONE);
					ToastUtil.showToastCentre(CompetePersonInfoActivity.this,
							"成功加为好友!");

					// 接收方更新消息的状态，向数据库中存储一条消息
					mdb.updateMsgStatus(pmid);
					mdb.updateValidateStatus(pmid);
					mdb.save(messagetodb, "OUT", 0);
					//发送方更新validate状态
					mdb.updateValidateStatus(validate_id);
					
					//发送广播
					Intent intent = new Intent();
					// Other components registered for this action see addFriend=true and can
					// refresh their message lists.
					intent.setAction("cn.com.lorrero.updatemessage");
					intent.putExtra("addFriend", true);
					sendBroadcast(intent);
					
				} else {
					ToastUtil.showToastCentre(CompetePersonInfoActivity.this,
							"添加失败!");

				}
				break;
			default:
				break;
			}

		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lorrero_personal_material);
		wanbudaystepdb = new LorreroDayStepDB(this);
		dm = new DisplayMetrics();
		// Screen metrics are read once here and later passed to DayGraphPaint to size the chart.
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		mdb = new Messagedb(this);// 关于消息数据库的操作
		topbar = findViewById(R.id.topbar2);
		TextView title = (TextView) topbar.findViewById(R.id.title2);
		ImageView btn_return = (ImageView) topbar.findViewById(R.id.back);
		// The back arrow restores the window saved by init() before finishing, like onKeyDown does
		// for the back key.
		btn_return.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UserSpace.setDayStartDate(startDate01);
				UserSpace.setDayEndDate(endDate01);
				finish();
			}
		});
		infoinfo=(RelativeLayout)findViewById(R.id.info_info_info);
		tv_remark=(TextView)findViewById(R.id.tv_remark);
		remarkname = (TextView) findViewById(R.id.remarkname);// 备注名
		rl_ewm=(RelativeLayout)findViewById(R.id.my_ewm);
		rl_ewm.setOnClickListener(this);
		// Must run before init() and before any handler message, because both use the chart and
		// stats views it looks up.
		initLayout();
		// 取出intent数据
		Intent intent = getIntent();
		fromActivity = intent.getStringExtra("fromActivity");// 由什么界面启动的
		isFriend = intent.getStringExtra("isFriend");// 是否是好友 是、否、本人
		// Defaults: validate_id 1, userid -1 and pmid -100 when the extras are missing.
		validate_id = intent.getIntExtra("validate_id", 1);//保存validate下来
		fuid = intent.getIntExtra("userid", -1);
		head = intent.getStringExtra("headpic");
		pmid = intent.getIntExtra("pmid", -100);
		nickName = intent.getStringExtra("nickname");
		remark_name = intent.getStringExtra("remark");
		sButtonname = intent.getStringExtra("buttonname");
		TextView tv_ewm=(TextView)findViewById(R.id.tv_ewm);
		//判断是否是自己
		if(fuid==LoginUser.getInstance(this).getUserid()){
			tv_ewm.setText("我的名片");
		}
		
		city_name = (TextView) findViewById(R.id.city);// 所在城市
		regin = (TextView) findViewById(R.id.region);
		gender = (ImageView) findViewById(R.id.gender);
		headpic = (ImageView) findViewById(R.id.headphoto);// 头像
		name = (TextView) findViewById(R.id.name);// 姓名
		title.setText(nickName); 
		modify11 = (TextView) findViewById(R.id.modify11);
		bModify = (Button) findViewById(R.id.modify);// 添加备注
		modify11.setOnClickListener(this);
		bModify.setOnClickListener(this);
		// Only the contacts list shows the remark controls. Its extras already carry name, sex and
		// city, so no profile request is made for it below.
		if("ContactsMainActivity".equals(fromActivity)){//直接进入通讯录的个人信息从通讯录中来
			tv_remark.setVisibility(View.VISIBLE);
			modify11.setVisibility(View.VISIBLE);
			bModify.setVisibility(View.VISIBLE);
			modify11.setVisibility(View.VISIBLE);
			remarkname.setVisibility(View.VISIBLE);
			
		}
		
		// For search results and QR scans, the remark edit entry and its arrow are hidden.
		if("SearchNameActivity".equals(fromActivity)){//搜索好友名字的个人信息
			arrow=(ImageView)findViewById(R.id.arrow);
			modify11.setVisibility(View.GONE);
			arrow.setVisibility(View.GONE);
		}
		
		if("CaptureActivity".equals(fromActivity)){//扫描二维码进到个人信息的界面
			arrow=(ImageView)findViewById(R.id.arrow);
			modify11.setVisibility(View.GONE);
			arrow.setVisibility(View.GONE);
		}
		
		bAgreeorsend = (Button) findViewById(R.id.agreeorsend);// 同意或发送
		if("ContactsMainActivity".equals(fromActivity)){
			fnickname = intent.getStringExtra("nickname");
			fname = intent.getStringExtra("fname");
			name.setText(fname);
			name.setVisibility(View.VISIBLE);
			name.setText(fname);
			sex = intent.getIntExtra("sex", -1);
			city = intent.getStringExtra("city");
			// Sex 1 shows the male icon and 2 the female icon. Any other value, including the
			// default -1, hides the icon but keeps its space.
			if(sex==1){
				gender.setVisibility(View.VISIBLE);
				gender.setBackgroundResource(R.drawable.ic_male_normal);
			}else if(sex==2){
				gender.setVisibility(View.VISIBLE);
				gender.setBackgroundResource(R.drawable.ic_female_normal);
			}else{
				gender.setVisibility(View.INVISIBLE);
			}
			// The literal string "null" and the not-filled placeholder count as no city: the
			// region view is removed and the city text cleared.
			if(city==null||city.equals("null")||city.equals("未填写")){
				city_name.setText("");
				regin.setVisibility(View.GONE);
			}else{
				city_name.setText(city);
				city_name.setVisibility(View.VISIBLE);
			}
			remarkname.setVisibility(View.VISIBLE);
			if("no".equals(isFriend)){// 不是好友
				bAgreeorsend.setText("加好友");
				bModify.setVisibility(View.GONE);
				tv_remark.setVisibility(View.INVISIBLE);
			} else if ("yes".equals(isFriend)) {// 是好友
				bAgreeorsend.setVisibility(View.GONE);
				bModify.setVisibility(View.VISIBLE);
				tv_remark.setVisibility(View.VISIBLE);
			} else if ("myself".equals(isFriend)) {
				bAgreeorsend.setVisibility(View.GONE);
				bModify.setVisibility(View.GONE);
				tv_remark.setVisibility(View.INVISIBLE);
			}
		}else{
			// Every source other than contacts and upload asks the server for the profile (task
			// 38). The answer fills the name, sex and city in refresh().
			if(!"UploadActivity".equals(fromActivity)){
				// The two compete screens get their own colours and no remark arrow.
				if("CompeteDetailsActivity".equals(fromActivity)||"CompetePersonalRankRightActivity".equals(fromActivity)){
					arrow = (ImageView) findViewById(R.id.arrow);
					arrow.setVisibility(View.GONE);
					infoinfo.setBackgroundResource(R.color.lorrero_pro_bg);
					name.setTextColor(getResources().getColor(R.color.lorrero_pro_name));
					remarkname.setTextColor(getResources().getColor(R.color.lorrero_pro_nikename));
					modify11.setVisibility(View.GONE);
				}
				 addUserInfoTask(fuid);
				 
				
				 bModify.setVisibility(View.GONE);
				 remarkname.setVisibility(View.GONE);
				// The label set here decides the later click action: accept-and-add, send request,
				// invite, or no button.
				if("no".equals(isFriend)){// 不是好友
					if("RequestFriendsActivity".equals(fromActivity)){
						bAgreeorsend.setText("同意并加为好友");// 填充button的message
						tv_remark.setVisibility(View.INVISIBLE);
						
					}else{
						
						bAgreeorsend.setText("加好友");// 填充button的message
						tv_remark.setVisibility(View.INVISIBLE);
						
					}
				} else if ("yes".equals(isFriend)) {// 是好友
					bAgreeorsend.setVisibility(View.GONE);
					
				} else if ("myself".equals(isFriend)) {//不显示任何按钮
					bAgreeorsend.setVisibility(View.GONE);
					tv_remark.setVisibility(View.INVISIBLE);
				} else if ("other".equals(isFriend)) {
					bAgreeorsend.setText("邀请");// 填充button的message
					tv_remark.setVisibility(View.INVISIBLE);
				}
				bModify.setVisibility(View.GONE);
				
			}
		}
		
		
		
		// 判断是否是从好友验证界面点进来的
		if ("RequestFriendsActivity".equals(fromActivity)&& "no".equals(isFriend)) {
			Bundle bundle = intent.getBundleExtra("bundle");
			messagetodb.setPmid(bundle.getInt("pmid"));
			messagetodb.setDateline(bundle.getString("date"));
			messagetodb.setFromuserid(bundle.getInt("avatarid"));
			messagetodb.setFromuserheadpicurl(bundle.getString("avatar"));
			messagetodb.setFromusername(bundle.getString("nickname"));
			messagetodb.setMessage(message_new);// 发给对方的信息
			validate = 0;
			messagetodb.setStatus(bundle.getInt("status"));

			// 自己的信息
			messagetodb.setOper1("null");
			// parentid and touserid are both the logged-in user's id, so the stored message is
			// addressed to this user from the requester.
			messagetodb.setParentid(LoginUser.getInstance(this).getUserid());//parentid写成自己的userid
			messagetodb.setTousername(LoginUser.getInstance(this)
					.getUsername());// 用户的用户名
			messagetodb.setTouserheadpicurl(LoginUser.getInstance(this)
					.getHeadpicurl());// 用户的头像
			messagetodb.setSubject(messagetodb.getFromusername());
			messagetodb.setTouserid(LoginUser.getInstance(this).getUserid());
			messagetodb.setPmtype("zhaofu");

		}
		
		// From the upload screen the profile is requested, and the button is made INVISIBLE, which
		// keeps its space in the layout.
		if("UploadActivity".equals(fromActivity)){
			addUserInfoTask(fuid);
			bAgreeorsend.setVisibility(View.INVISIBLE);
		}
		
		
		
		// Draws the avatar from the intent's headpic URL, with the bundled head drawable as the
		// placeholder.
		LorreroApplication.getFinalBitmap().display(headpic, head, null, PictureUtil.readBitMap(this, R.drawable.head)); //显示头像
		sAgreeorsend = String.valueOf(bAgreeorsend.getText());
		bAgreeorsend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The label is read again at click time because refresh() or the handler may
				// change the button after onCreate.
				sAgreeorsend = bAgreeorsend.getText().toString();
				
				// A second tap that DoubleClickUtils counts as too fast is dropped, so one action
				// does not start twice.
				if(DoubleClickUtils.isFastDoubleClick()){
					return ;
				}
				
				if (sAgreeorsend == null) {
					return;
				}
				// Accept path: builds an AddFriend with reply 1 and runs task 31 through HttpApi
				// with mHander, so the result reaches the handler's case 31.
				if (sAgreeorsend.equals("同意并加为好友")) {
					if (!NetworkUtil.isConnectingToInternet(CompetePersonInfoActivity.this)) {
						Toast.makeText(CompetePersonInfoActivity.this, "网络不可用~",
								Toast.LENGTH_SHORT).show();
					} else {
						
						final AddFriend addFriend = new AddFriend();
						addFriend.setFriendid(fuid);
						addFriend.setUserid(LoginUser.getInstance(CompetePersonInfoActivity.this)
								.getUserid());
						addFriend.setMsgid(pmid);
						addFriend.setReply(1);
						addFriend.setFriendtype(0);
						HashMap<String, Object> param = new HashMap<String, Object>();
						param.put("acceptfriend", addFriend);
						param.put("fromActivity", "PersonalMaterialActivity");
						DayDataService.addActivity(CompetePersonInfoActivity.this);
						Task task = new Task(31, param);
						new HttpApi(CompetePersonInfoActivity.this, mHander, task).start();
					}
				} else if (sAgreeorsend.equals("加好友")) {
					// The EditText gets inputfilter, so the request text stays within max_length.
					final EditText inputServer = new EditText(
							CompetePersonInfoActivity.this);
					inputServer.setSingleLine(true);
					inputServer.setFilters(new InputFilter[] { inputfilter });
					AlertDialog.Builder builder = new AlertDialog.Builder(
							CompetePersonInfoActivity.this);
					builder.setTitle("发送好友请求")
							.setIcon(android.R.drawable.ic_dialog_info)
							.setMessage("对方通过您的好友请求后，你们将成为好友。")
							.setView(inputServer).setNegativeButton("取消", null);
					builder.setPositiveButton("发送好友请求",new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									if (!NetworkUtil.isConnectingToInternet(CompetePersonInfoActivity.this)) {
										ToastUtil.showToastCentre(CompetePersonInfoActivity.this,
												R.string.net_cannot_share);
									} else {
										DayDataService.addActivity(CompetePersonInfoActivity.this);
										fromPersonInfo=true;
										AddFriendReq addFriend = new AddFriendReq();
										addFriend.setUserid(LoginUser.getInstance(CompetePersonInfoActivity.this).getUserid());
										addFriend.setFriendid(fuid);
										addFriend.setReqtype(1);
										addFriend.setReqmsg(inputServer.getText().toString());
										// Queued on DayDataService as task 13. The
										// REFRESH_ADD_FRIEND branch of refresh() shows the result
										// and removes this activity from
										// DayDataService.appActivities.
										addTask(CompetePersonInfoActivity.this, addFriend);
									}
								}
							});
					builder.show();
				} else if (sAgreeorsend.equals("发消息")) {
					// Opens the chat screen with parentid -100 and the nickname from the intent or
					// from the last profile refresh.
					Intent intent = new Intent(CompetePersonInfoActivity.this,DiscussGroupMainActivity.class);
					Bundle b = new Bundle();
					b.putString("nickname", fnickname);
					b.putInt("touserid", fuid);
					b.putInt("parentid", -100);
					intent.putExtras(b);
					startActivity(intent);
				} else if (sAgreeorsend.equals("邀请")) {
					// The invite dialog queues task 30 on MainService. The REFRESH_DZH_PAGE branch
					// of refresh() stores a local outgoing copy of the same invite text.
					mydialog = new MyCustomDialog(CompetePersonInfoActivity.this,
							R.style.loginDialog, 2);
					mydialog.setTitle(R.string.yaoqing);
					mydialog.setMessage("邀请朋友安装万步网手机版，这样以后交流就更方便了");
					mydialog.setPositiveText(R.string.sendyaoqing);
					mydialog.setOnPositiveListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (!NetworkUtil
									.isConnectingToInternet(CompetePersonInfoActivity.this)) {
								Toast.makeText(CompetePersonInfoActivity.this,
										"网络不可用~", Toast.LENGTH_SHORT).show();
							} else {
								MainService
										.addActivity(CompetePersonInfoActivity.this);
								SendMsgReq sendMsg = new SendMsgReq();
								sendMsg.setFromuserid(LoginUser.getInstance(
										CompetePersonInfoActivity.this).getUserid());
								sendMsg.setTouserid(fuid);
								sendMsg.setParentid(-100);
								sendMsg.setPmtype("zhaofu");
								sendMsg.setMessage("我正在使用万步网手机客户端,不仅可以保持健康的身体,还能找到很多志同道合的人,推荐你也下一个.下载地址:");
								HashMap<String, Object> param = new HashMap<String, Object>();
								param.put("sendMsg", sendMsg);
								param.put("fromActivity",
										"PersonalMaterialActivity");
								Task task = new Task(30, param);
								MainService.addTask(task);
								mydialog.dismiss();

							}
						}
					});
					mydialog.setOnNegativeListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							mydialog.dismiss();

						}
					});
					mydialog.show();
				}
			}
		});
		// Touches on the stats area go through onTouch to this detector, which calls onFling to
		// move the chart.
		gestureDetector = new GestureDetector(this);
		wanbudata.setOnTouchListener(this);
		// init() sets the seven-day window and starts the stats request; its answer then starts
		// the chart load.
		init();
		arrow_left = (ImageView) findViewById(R.id.arrow_left);
		arrow_right = (ImageView) findViewById(R.id.arrow_right);
		text_left = (TextView) findViewById(R.id.text_left);
		text_right = (TextView) findViewById(R.id.text_right);
		arrow_left.setOnClickListener(CompetePersonInfoActivity.this);
		arrow_right.setOnClickListener(CompetePersonInfoActivity.this);
		text_left.setOnClickListener(CompetePersonInfoActivity.this);
		text_right.setOnClickListener(CompetePersonInfoActivity.this);

	}
	
	/**
	 * Registers this activity with MainService before queuing task 38, so MainService has it when
	 * the task finishes. refresh() removes it again in the REFRESH_PERSONAL_INFO branch.
	 */
	private void addUserInfoTask(int userid){

		MainService.addActivity(CompetePersonInfoActivity.this);
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("userid",userid);
		param.put("fromActivity", "CompetePersonInfoActivity");
		Task task = new Task(38, param);
		MainService.addTask(task);
	
	} 
	/**
	 * The context argument is not read. The request goes on the DayDataService queue as task 13.
	 */
	private void addTask(Context context, AddFriendReq addFriend) {
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("addFriend", addFriend);
		Task task = new Task(13, param);
		DayDataService.addTask(task);
	}

	/**
	 * Draws from the local DB only when both end dates have rows and exactly seven rows lie
	 * between them. Otherwise it asks the network. For example, a window with one missing day
	 * counts 6, so task 5 is sent.
	 */
	private void addTasks(Integer userid, String startDate, String endDate) {
		int startid = wanbudaystepdb.dayToId(startDate, userid);
		int endid = wanbudaystepdb.dayToId(endDate, userid);

		if (startid != -1 && endid != -1
				&& wanbudaystepdb.StartDateToEndCount(startDate, endDate,
						userid) == 7) {
			ArrayList<UserDayStepData> dayStepList = wanbudaystepdb
					.queryDayData(startDate, endDate, userid);
			ArrayList<UserDayStepData> dayStepListtemp = new ArrayList<UserDayStepData>();
			// The DB rows are reversed before drawing, so the chart gets them in the opposite
			// order to queryDayData.
			for (int i = dayStepList.size() - 1; i >= 0; i--) {
				dayStepListtemp.add(dayStepList.get(i));
			}
			initDayGraphic(dayStepListtemp);
		} else {

			// The window is stored before the request so that dayFling and the back handling see
			// the range being fetched.
			UserSpace.setDayEndDate(endDate);
			UserSpace.setDayStartDate(startDate);
			HashMap<String, Object> param = new HashMap<String, Object>();
			param.put("lastuploaddate",lastUploaddate);
			param.put("userid", userid);
			param.put("startDate", startDate);
			param.put("endDate", endDate);
			param.put("fromActivity", "PersonalMaterialActivity");
			Task task2 = new Task(5, param);
			new HttpApi(this, mHander, task2).start();

		}

	}

	/**
	 * Stores the window and starts task 4 through HttpApi. The handler's what-4 case fills the
	 * stats fields and then calls addTasks for the same window.
	 */
	private void addTasktotal(Integer userid, String startDate, String endDate) {
		UserSpace.setDayEndDate(endDate);
		UserSpace.setDayStartDate(startDate);
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("userid", userid);
		param.put("startDate", startDate);
		param.put("endDate", endDate);
		param.put("fromActivity", "PersonalMaterialActivity");
		Task task = new Task(4, param);
		new HttpApi(this, mHander, task).start();
	}

	/**
	 * Drops the whole inserted text when the total would exceed max_length; it does not cut it
	 * down. For example, 30 existing plus 4 pasted gives 34, which is over 32, so "" is returned
	 * and nothing is added.
	 */
	InputFilter inputfilter = new InputFilter() {
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend) {
			int destLen = TextUtil.getCharacterNum(dest.toString());
			int sourceLen = TextUtil.getCharacterNum(source.toString());
			if (destLen + sourceLen > max_length) {
				return "";
			}
			return source;
		}
	};

	@Override
	public void init() {
		UserSpace.setDayEndDate(DateUtil.getDateFormat(new Date(), "yyyy-MM-dd"));
		UserSpace.setDayStartDate(DateUtil.getDateFormat(
				DateUtil.add(new Date(), -6), "yyyy-MM-dd"));
		addTasktotal(fuid, UserSpace.getDayStartDate(),
				UserSpace.getDayEndDate());
		startDate01 = UserSpace.getDayStartDate();
		endDate01 = UserSpace.getDayEndDate();
	}
	/**
	 * Declared here but looked up and used in onCreate and refresh().
	 */
	private ImageView gender; 

	@Override
	public void refresh(Object... params) {
		switch ((Integer) params[0]) {
		case REFRESH_ADD_FRIEND:
			boolean flag = (Boolean) params[1];
			if (flag) {
				ToastUtil.showToastCentre(this, "好友请求已发送");
			} else {
				ToastUtil.showToastCentre(this, "请求发送失败~");
			}
			// Matches the DayDataService.addActivity made before the request was sent.
			DayDataService.appActivities.remove(this);
			break;
		case REFRESH_PERSONAL_INFO:
			UserInfoResp userinfo=(UserInfoResp)params[1];
			// A null profile leaves the current fields as they are, but the activity is still
			// removed from MainService below.
			if(userinfo!=null){
				city=userinfo.getCity();
                sex=userinfo.getGender();
                fnickname=userinfo.getNickname();
                name.setText(fnickname);
        		name.setVisibility(View.VISIBLE);
        		
				if(sex==1){
					gender.setVisibility(View.VISIBLE);
					gender.setBackgroundResource(R.drawable.ic_male_normal);					
				}else if(sex==2){
					gender.setVisibility(View.VISIBLE);
					gender.setBackgroundResource(R.drawable.ic_female_normal);				
				}else{
					gender.setVisibility(View.INVISIBLE);					
				}
				if(city==null||city.equals("null")||city.equals("未填写")){
					city_name.setText("");
					regin.setVisibility(View.GONE);
				}else{
					
					city_name.setText(city);
					city_name.setVisibility(View.VISIBLE);
					
				}
				// The avatar is loaded again from the intent's URL; the UserInfoResp does not
				// supply one here.
				LorreroApplication.getFinalBitmap().display(headpic, head,null, PictureUtil.readBitMap(this, (R.drawable.head)));
			}
			MainService.appActivities.remove(this);

			break;
		case REFRESH_WANBUSTAT:
			int errorCode = (Integer) params[2];
			if (errorCode == 101) {
				ToastUtil
						.showToastCentre(
								CompetePersonInfoActivity.this,
								CompetePersonInfoActivity.this
										.getResources()
										.getString(
												R.string.HttpHostConnectionError));
			} else {
				try {
					UserStatData hresp = (UserStatData) params[1];
					// As in the handler, a null stats object leaves the switch early, so this
					// activity is not removed from MainService.appActivities.
					if (hresp == null)
						break;
					wanbudayconu.setText(String.valueOf(hresp
							.getStepdaywanbucontinue()));
					wanbudayamount.setText(String.valueOf(hresp
							.getStepdaywanbua()));
					wanburate.setText(NumberOperation.mul(hresp.getWalkrate(),
							100, 2));
				} catch (Exception e) {
				}
			}
			MainService.appActivities.remove(this);
			break;

		case REFRESH_ACCEPT_FRIEND:
			// Same database updates and broadcast as the handler's case 31, for accepts that come
			// back through refresh().
			boolean addFriendSucc = (Boolean) params[1];
			if (addFriendSucc) {
				Message message = new Message();
				message.what = 8;
				mHander.sendMessage(message);
				ToastUtil.showToastCentre(CompetePersonInfoActivity.this, "成功加为好友!");

				// 接收方更新消息的状态，向数据库中存储一条消息
				mdb.updateMsgStatus(pmid);
				mdb.updateValidateStatus(pmid);
				mdb.save(messagetodb, "OUT", 0);
				//发送方更新validate状态
				mdb.updateValidateStatus(validate_id);
				
				Intent intent = new Intent();
				intent.setAction("cn.com.lorrero.updatemessage");
				intent.putExtra("addFriend", true);
				sendBroadcast(intent);

			}else{
				 ToastUtil.showToastCentre(CompetePersonInfoActivity.this,
				 "添加失败!");
			}
			break;
		case REFRESH_DZH_PAGE:
			boolean flag1 = (Boolean) params[1];
			if (flag1) {
				// The local invite copy takes the highest stored pmid plus one, cast down to int.
				long maxid=mdb.queryMaxid();
				Log.d("maxid", maxid+"");
				MessageResp msg= new MessageResp();
				msg.setPmid((int)(maxid+1));
				msg.setFromuserid(fuid);
				msg.setFromusername(fnickname);
				// Both avatar URLs are built by appending a user id to the small-avatar base.
				msg.setFromuserheadpicurl(heapurl+fuid);
				msg.setTouserid(LoginUser.getInstance(this).getUserid());
				msg.setTousername(LoginUser.getInstance(this).getNickname());
				msg.setTouserheadpicurl(heapurl+LoginUser.getInstance(this).getUserid());
				msg.setParentid(-100);
				msg.setMessage("我正在使用万步网手机客户端,不仅可以保持健康的身体,还能找到很多志同道合的人,推荐你也下一个.下载地址:");
				msg.setPmtype("zhaofu");
				msg.setDateline(TimeRender.getDate1());
				msg.setStatus(0);
				msg.setOper1("null");
				msg.setSubject("null");
				mdb.save(msg, "OUT", 0);
				ToastUtil.showToastCentre(this, "邀请已发送");
			}
			MainService.appActivities.remove(this);
			break;
		}
	}
	/**
	 * Needs at least seven entries. Fewer, or null, take the default path. Any exception is
	 * swallowed, so a bad row leaves the old chart as it was.
	 */
	private void initDayGraphic(ArrayList<UserDayStepData> dayStepList) {
		try {
			ArrayList<String> dateList = new ArrayList<String>();
			ArrayList<Integer> stepList = new ArrayList<Integer>();

			if (dayStepList == null || dayStepList.size() < 7) {
				defaultDayStepGraph();
			} else {
				// The old chart view is removed before a new DayGraphPaint is added; otherwise
				// charts would pile up in the layout.
				if (dayGraphlayout.getChildCount() > 0) {
					dayGraphlayout.removeAllViews();
				}
				for (UserDayStepData udsd : dayStepList) {
					dateList.add(DateUtil.getDay(udsd.getWalkdate(),
							"yyyy-mm-dd"));
					stepList.add(udsd.getStepnumber());

				}
				// The window is realigned to the data: the end is the last entry's date and the
				// start is six days before it, so a later swipe moves from what is shown.
				UserSpace
						.setDayEndDate(DateUtil.getDateStr(dayStepList.get(
								dayStepList.size() - 1).getWalkdate(),
								"yyyy-MM-dd"));
				UserSpace.setDayStartDate(DateUtil.getDateFormat(DateUtil.add(
						UserSpace.getDayEndDate(), -6), "yyyy-MM-dd"));

				// Today is fixed from the first chart drawn and is never overwritten here.
				// dayFling uses it as the latest end date allowed.
				if (UserSpace.getToday() == null) {
					UserSpace.setToday(UserSpace.getDayEndDate());
				}
				// Indices 0 to 6 are read, so at least seven entries are needed. Shorter lists are
				// handled by the default branch above, before the old graph is removed.
				walkDate0 = DateUtil.getDateStr(dayStepList.get(0).getWalkdate(),
						"yyyy-MM-dd");
				walkDate1 = DateUtil.getDateStr(dayStepList.get(1).getWalkdate(),
						"yyyy-MM-dd");
				walkDate2 = DateUtil.getDateStr(dayStepList.get(2).getWalkdate(),
						"yyyy-MM-dd");
				walkDate3 = DateUtil.getDateStr(dayStepList.get(3).getWalkdate(),
						"yyyy-MM-dd");
				walkDate4 = DateUtil.getDateStr(dayStepList.get(4).getWalkdate(),
						"yyyy-MM-dd");
				walkDate5 = DateUtil.getDateStr(dayStepList.get(5).getWalkdate(),
						"yyyy-MM-dd");
				walkDate6 = DateUtil.getDateStr(dayStepList.get(6).getWalkdate(),
						"yyyy-MM-dd");
				// Only the seventh label is checked, because it is the only position that can be
				// today.
				if (walkDate6.equals(sdf.format(today))) {// 当天
					date7.setTextColor(0xffff0000);// 设置文字的红色
				} else {
					date7.setTextColor(0xff000000);// 设置文字的黑色
				}

				date1.setText(getShowDate(walkDate0));
				date2.setText(getShowDate(walkDate1));
				date3.setText(getShowDate(walkDate2));
				date4.setText(getShowDate(walkDate3));
				date5.setText(getShowDate(walkDate4));
				date6.setText(getShowDate(walkDate5));
				date7.setText(getShowDate(walkDate6));
				// daygraph ui
				DayGraphView = new DayGraphPaint(this, stepList, dateList, dm);
				// The layout is looked up again before adding, so the field points at the current
				// wanbulayout view.
				dayGraphlayout = (LinearLayout) findViewById(R.id.wanbulayout);
				dayGraphlayout.addView(DayGraphView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Expects a "yyyy-MM-dd" string with a two-digit month and day. The first day of a month shows
	 * the month, and other days show the day part unchanged.
	 */
	private String getShowDate(String date) {

		String result = "";
		String[] cal = date.split("-");
		// For example, "...-03-01" gives "3月" because substring(1) drops the leading zero.
		// "...-11-01" gives "11月". "...-03-15" gives "15", and "...-03-05" keeps "05".
		if (cal[2].equals("01") && Integer.parseInt(cal[1]) < 10) {

			if (Integer.parseInt(cal[1]) > 10) {

				result = cal[1];
			} else {

				result = cal[1].substring(1) + "月";
			}
		} else if (cal[2].equals("01") && Integer.parseInt(cal[1]) >= 10) {

			if (Integer.parseInt(cal[1]) > 13) {

				result = cal[1];
			} else {

				result = cal[1] + "月";
			}
		} else {
			result = cal[2];
		}

		return result;
	}

	// 构建默认的7日日期列表及对应的0步数列表
	private synchronized void defaultDayStepGraph() {
		ArrayList<String> dateList = new ArrayList<String>();
		ArrayList<Integer> stepList = new ArrayList<Integer>();

		// The dates run oldest first from six days ago to today, the same range init() sets.
		Date today = DateUtil.getToday();
		dateList.add(DateUtil.getDateFormat(DateUtil.add(today, -6),
				"yyyy-MM-dd"));
		dateList.add(DateUtil.getDateFormat(DateUtil.add(today, -5),
				"yyyy-MM-dd"));
		dateList.add(DateUtil.getDateFormat(DateUtil.add(today, -4),
				"yyyy-MM-dd"));
		dateList.add(DateUtil.getDateFormat(DateUtil.add(today, -3),
				"yyyy-MM-dd"));
		dateList.add(DateUtil.getDateFormat(DateUtil.add(today, -2),
				"yyyy-MM-dd"));
		dateList.add(DateUtil.getDateFormat(DateUtil.add(today, -1),
				"yyyy-MM-dd"));
		dateList.add(DateUtil.getDateFormat(today, "yyyy-MM-dd"));

		stepList.add(0);
		stepList.add(0);
		stepList.add(0);
		stepList.add(0);
		stepList.add(0);
		stepList.add(0);
		stepList.add(0);
	}

	@Override
	public void onClick(View v) {
		// modify11 starts ModifyRemarkActivity with request code 0, so onActivityResult gets the
		// new remark; modify starts it without asking for a result. Arrows and side texts move the
		// chart by seven days.
		switch (v.getId()) {
		case R.id.back:
			finish();

			break;
		case R.id.my_ewm:
			Intent intent = new Intent(CompetePersonInfoActivity.this,MyEwmActivity.class);	
			intent.putExtra("fromActivity", "PersonalMaterialActivity");
			intent.putExtra("userid", fuid);
			// The card screen gets the middle-size avatar URL built for this user id.
			intent.putExtra("heapurl", bigheapurl+fuid);
			startActivity(intent);
			break;
		case R.id.modify:
			Intent intent_modify = new Intent(CompetePersonInfoActivity.this,
					ModifyRemarkActivity.class);
			intent_modify.putExtra("friendid", fuid);// 将用户的userid传给修改好友备注页面
			intent_modify.putExtra("remark_name", remark_name);// 将原有的备注传给修改好友备注页面
			intent_modify.putExtra("friendname", fname);// 将好友姓名传给修改好友备注页面
			startActivity(intent_modify);
			break;
		case R.id.modify11:
			Intent intent_modify1 = new Intent(CompetePersonInfoActivity.this,
					ModifyRemarkActivity.class);
			intent_modify1.putExtra("friendid", fuid);// 将用户的userid传给修改好友备注页面
			intent_modify1.putExtra("remark_name", remark_name);// 将原有的备注传给修改好友备注页面
			intent_modify1.putExtra("friendname", fname);// 将好友姓名传给修改好友备注页面
			startActivityForResult(intent_modify1, 0);
			break;
		case R.id.arrow_left:
			dayFling(-7);
			break;
		case R.id.arrow_right:
			dayFling(7);
			break;
		case R.id.text_left:
			dayFling(-7);
			break;
		case R.id.text_right:
			dayFling(7);
			break;
		default:
			break;

		}
	}
	private void initLayout() {
		Log.d("initLayout===>", "1111");

		wanbudata = (RelativeLayout) findViewById(R.id.wanbudata);

		dayGraphlayout = (LinearLayout) findViewById(R.id.wanbulayout);
		wanbudayconu = (TextView) findViewById(R.id.wanbudaycondata);
		wanbudayamount = (TextView) findViewById(R.id.wanbudayamountdata);
		wanburate = (TextView) findViewById(R.id.wanbutotaldata);

		date1 = (TextView) findViewById(R.id.date1);
		date2 = (TextView) findViewById(R.id.date2);
		date3 = (TextView) findViewById(R.id.date3);
		date4 = (TextView) findViewById(R.id.date4);
		date5 = (TextView) findViewById(R.id.date5);
		date6 = (TextView) findViewById(R.id.date6);
		date7 = (TextView) findViewById(R.id.date7);

	}
	@Override
	protected void onResume() {
		super.onResume();
		// FriendDB is read again on every resume, so a remark changed on ModifyRemarkActivity
		// shows when this screen returns.
		friend=new FriendDB(this);
		//在界面启动时,根据fuid取出备注名，设置到TextView上
		remark_name=friend.queryRemarkName(fuid);
		if(remark_name==null){
			remarkname.setText("");
			remarkname.setVisibility(View.GONE);
		}else{
			// With a remark present, only the contacts source shows it. Any other source hides the
			// remark label, its caption and the edit button.
			if("ContactsMainActivity".equals(fromActivity)){
				remarkname.setVisibility(View.VISIBLE);
				remarkname.setText(remark_name);
			}else{
				bModify.setVisibility(View.GONE);
				remarkname.setVisibility(View.GONE);
				tv_remark.setVisibility(View.GONE);
			}			
		}

		
		// The city rule is applied again because refresh() may have changed city after onCreate.
		if(city==null||city.equals("null")||city.equals("未填写")){
			city_name.setText("");
			regin.setVisibility(View.GONE);
		}else{
			city_name.setText(city);
		}
	}
	

	@Override
	public boolean onDown(MotionEvent e) {
		// Returning true on the down event lets onTouch consume it, so the view keeps getting the
		// move and up events the detector needs to report a fling.
		return true;
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		boolean result = false;
		Log.d("OnFling", "Moved");
		// A negative difference means a swipe to the right, which moves back in time. For example,
		// a start x of 100 and an end x of 250 give -150, which is at most -80, so the window
		// moves back seven days.
		if (e1.getX() - e2.getX() <= -ON_TOUCH_DISTANCE) {

			dayFling(-7);
			result = true;
		} else if (e1.getX() - e2.getX() >= ON_TOUCH_DISTANCE) {
			dayFling(7);
			result = true;
		}
		return result;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	private void dayFling(int day) {
		// All three UserSpace values must be set; today is only set once a chart has been drawn
		// from data.
		if (UserSpace.getDayStartDate() == null
				|| UserSpace.getDayEndDate() == null
				|| UserSpace.getToday() == null) {
			return;
		}
		String sDate = DateUtil.getDateFormat(
				DateUtil.add(UserSpace.getDayStartDate(), day), "yyyy-MM-dd");
		String eDate = DateUtil.getDateFormat(
				DateUtil.add(UserSpace.getDayEndDate(), day), "yyyy-MM-dd");
		// The dates are zero-padded "yyyy-MM-dd" strings, so string order matches date order. A
		// move whose new end would pass today is refused and the window stays unchanged. For
		// example, with the window ending today, dayFling(7) returns at once.
		if (UserSpace.getToday().compareTo(eDate) >= 0) {
			UserSpace.setDayStartDate(sDate);
			UserSpace.setDayEndDate(eDate);
		} else {
			return;
		}
		// Same cache check as addTasks: both ends present and exactly seven rows, otherwise task 5
		// is sent for the new window.
		int startid = wanbudaystepdb.dayToId(sDate, fuid);
		int endid = wanbudaystepdb.dayToId(eDate, fuid);
		if (startid != -1 && endid != -1
				&& wanbudaystepdb.StartDateToEndCount(sDate, eDate, fuid) == 7) {
			ArrayList<UserDayStepData> dayStepList = wanbudaystepdb
					.queryDayData(sDate, eDate, fuid);
			ArrayList<UserDayStepData> dayStepListtemp = new ArrayList<UserDayStepData>();
			for (int i = dayStepList.size() - 1; i >= 0; i--) {
				dayStepListtemp.add(dayStepList.get(i));
			}
			initDayGraphic(dayStepListtemp);
		} else {

			HashMap<String, Object> param = new HashMap<String, Object>();
			param.put("lastuploaddate",lastUploaddate);
			param.put("userid", fuid);
			param.put("startDate", UserSpace.getDayStartDate());
			param.put("endDate", UserSpace.getDayEndDate());
			param.put("fromActivity", "PersonalMaterialActivity");
			Task task2 = new Task(5, param);
			new HttpApi(this, mHander, task2).start();

		}
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The stats area's touches are handled only by the gesture detector; its return value
		// decides whether the view keeps the touch stream.
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// getRepeatCount() == 0 acts only on the first back event while the key is held. The
		// window is restored before finishing, as with the back arrow.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			UserSpace.setDayStartDate(startDate01);
			UserSpace.setDayEndDate(endDate01);
			finish();

		}
		return false;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data == null && "".equals(data)) {
			return;

		}
		// Request code 0 comes from modify11. A non-null remark is shown at once and handed to
		// validateResult.
		if (requestCode == 0) {
			if(data!=null){
				String newRemark=data.getStringExtra("remark_name");
				if(newRemark!=null&&newRemark!=null){
					remarkname.setText(newRemark);	
					validateResult(newRemark);
				}				
			}			
		}
	}
	/**
	 * For contacts, the new remark is passed back with result code RESULT_OK so the list can
	 * update.
	 */
	private void validateResult(String nickName){
		// Reads the launching intent again rather than the fromActivity field. A result with
		// RESULT_OK is set only when the contacts list opened this screen; for any other source no
		// result is set here.
		String aName=this.getIntent().getStringExtra("fromActivity");
		if(aName!=null&&!"".equals(aName)){
			if("ContactsMainActivity".equals(aName)){
				Intent it=new Intent();
				it.putExtra("remark_name", nickName);
				this.setResult(RESULT_OK, it);
			}		
		}
	}
}
