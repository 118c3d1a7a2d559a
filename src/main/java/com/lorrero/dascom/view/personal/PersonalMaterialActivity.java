/*
 * Shows another user's profile: a header filled from intent extras or a user-info request, a web
 * detail page, and buttons whose labels decide the action taken. onCreate starts MainService and
 * DayDataService if they are not running, then initView reads the extras and uses fromActivity and
 * isFriend to pick which widgets and labels appear, and initWebView loads the detail page. Results
 * come back two ways: through refresh with a REFRESH_ code for tasks queued on the services, and
 * through mHander for HttpApi tasks numbered 12, 31 and 3345. Before a service task the activity
 * adds itself to that service's activity list, and it removes itself when the result is handled.
 * messagetodb, pmid and validate_id are set up when the screen opens and are used later to record
 * an accepted request.
 */
package com.lorrero.dascom.view.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.dao.LoginDBUtil;
import com.lorrero.dascom.db.FriendDB;
import com.lorrero.dascom.db.Messagedb;
import com.lorrero.dascom.db.LorreroDayStepDB;
import com.lorrero.dascom.discovery.talk.ILorreroActivity;
import com.lorrero.dascom.entity.AddFriend;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.UserSpace;
import com.lorrero.dascom.entity.req.AddFriendReq;
import com.lorrero.dascom.entity.req.MyFriendListReq;
import com.lorrero.dascom.entity.req.SendMsgReq;
import com.lorrero.dascom.entity.resp.MessageResp;
import com.lorrero.dascom.entity.resp.UserInfoResp;
import com.lorrero.dascom.home.step.utils.NetUtil;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.home.widget.CommonDialog;
import com.lorrero.dascom.logic.DayDataService;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.myself.activity.MyEwmActivity;
import com.lorrero.dascom.util.DoubleClickUtils;
import com.lorrero.dascom.util.NetworkUtil;
import com.lorrero.dascom.util.PictureUtil;
import com.lorrero.dascom.util.TextUtil;
import com.lorrero.dascom.util.TimeRender;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.view.customview.MyCustomDialog;
import com.lorrero.dascom.wanbuapi.HttpApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ILorreroActivity supplies refresh, the entry point for service results; OnClickListener lets one
 * onClick switch serve most of the widgets.
 */
public class PersonalMaterialActivity extends RootActivity implements
		ILorreroActivity, View.OnClickListener {
	
	private Context mContext;// 上下文
	/**
	 * Nothing in this class reassigns these two fields, so both back paths write these initial
	 * values into UserSpace's day start and end dates.
	 */
	private static String startDate01="";
    private static String endDate01="";
	private String nickname;
	private String city;
	private int sex;
	private String head;
	private String fnickname;
	private String fromActivity;
	/**
	 * Id of the logged-in user, set in initWebView; fuid is the id of the profile being viewed.
	 */
	private int userid;
	private DisplayMetrics dm;
	private int validate;
	/**
	 * Id of a second validation record, marked handled along with pmid after an accept; it
	 * defaults to 1 when the extra is missing.
	 */
	private int validate_id;
	
	private Messagedb mdb;
	/**
	 * Filled only when the screen is opened from RequestFriendsActivity for a non-friend; it is
	 * then saved as an outgoing message after the request is accepted.
	 */
	private MessageResp messagetodb = new MessageResp();
	private String message_new = "我通过了你的好友验证请求，现在我们可以开始对话了";
	public static final String LOAD_NETWORK_TIMEOUT="加载超时啦,请点击重试";
	public static final String NETWORK_NOT_USER="网络不可用,请稍后重试";

	/**
	 * Codes passed as params[0] to refresh; codes 2 and 3 have no case there and fall through to
	 * default.
	 */
	public static final int REFRESH_ADD_FRIEND = 1;// 加好友
	public static final int REFRESH_WANBUSTAT = 2;
	public static final int REFRESH_WANBUDAYDATA = 3;
	public static final int REFRESH_ACCEPT_FRIEND = 4;
	public static final int REFRESH_PERSONAL_INFO = 5;// 刷新个人信息
	public static final int REFRESH_DZH_PAGE = 6;

	/**
	 * Base avatar addresses that get a user id appended: the larger one goes to the card screen
	 * and the smaller one into stored invite messages.
	 */
	private static final String bigheapurl = "http://www.stepclub.example/uc_server/avatar.php?type=virtual&size=middle&uid=";
	private static final String heapurl = "http://www.stepclub.example/uc_server/avatar.php?type=virtual&size=small&uid=";
	private static final String smsBody = "我正在使用健行通手机客户端,不仅可以保持健康的身体,还能找到很多志同道合的人,推荐你也下一个.下载地址:";
	
    private LorreroDayStepDB wanbudaystepdb;
	private TextView regin;
	private TextView city_name;
	private ImageView gender;
	private ImageView headpic;
	private String fname;
	private Button bModify;
	private TextView modify11;
	private TextView tv_addFriend;
	private String sAgreeorsend = null;
	private TextView bAgreeorsend;
	private TextView remarkname;
	private RelativeLayout infoinfo;
	private FriendDB friend;
	private String remark_name;
	private int fuid;
	private String friend_hx_id; // 好友环信的用户名
	private ImageView arrow;
	private static final String tag = "PersonalMaterialActivity";
	private TextView title;
	private TextView textUrl;
	private String sButtonname;
	private RelativeLayout rl_ewm;
	private String url;
	
	private WebView webView;
	private View topbar;
    private TextView tv_networkState;
    private TextView tv_remark;
    /**
     * Id of the request message being answered; -100 when the extra is missing. It is sent as
     * msgid on accept and used to update message status in Messagedb.
     */
    private int pmid;
    /**
     * Compared with "no", "yes", "myself" and "other" to choose the button layout; any other value
     * leaves the defaults from the layout.
     */
    private String isFriend;
    /**
     * Upper bound used by inputfilter on the combined character count of the old and new text.
     */
    private int max_length = 32;
    /**
     * 1 means the user is already a close friend, so the "add as close friend" button stays
     * hidden.
     */
    private int chum;//亲密好友标字段
    private String lastUploaddate = "1970-1-1";
    
	private MyCustomDialog mydialog;
	/**
	 * The services are started only if NetUtil reports them not running. initWebView must come
	 * after initView because it uses fuid and tv_networkState, both set up there.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lorrero_personal_material);
		if (!NetUtil.isServiceRunning(this,MainService.class.getName())) {
		    Intent it = new Intent(this,MainService.class);
		    this.startService(it);
		}
		if(!NetUtil.isServiceRunning(this, DayDataService.class.getName())){
			Intent it = new Intent(this, DayDataService.class);
			this.startService(it);
		}		
		initView();
		initWebView();
	}

	/**
	 * Reads every intent extra into fields and sets each widget's visibility and label from
	 * fromActivity, isFriend and chum; later checks in the if chain can override earlier ones.
	 */
	private void initView() {
		 // Kept so the anonymous listeners and mHander have a Context.
		 mContext =this;
		wanbudaystepdb=new LorreroDayStepDB(this);
		dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		mdb = new Messagedb(this);
		topbar = findViewById(R.id.topbar2);
		title = (TextView) topbar.findViewById(R.id.title2);
		ImageView btn_return = (ImageView) topbar.findViewById(R.id.back);
		TextView tv_send = (TextView) findViewById(R.id.tv_send);
		tv_send.setText("备注名");
		tv_send.setOnClickListener(this);
		btn_return.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			    // The back arrow resets UserSpace's day range the same way onKeyDown does before
			    // finishing.
			    UserSpace.setDayStartDate(startDate01);
			    UserSpace.setDayEndDate(endDate01);
				finish();
			}
		});
		infoinfo = (RelativeLayout) findViewById(R.id.info_info_info);
		tv_remark = (TextView) findViewById(R.id.tv_remark);
		remarkname = (TextView) findViewById(R.id.remarkname);
		rl_ewm = (RelativeLayout) findViewById(R.id.my_ewm);
		rl_ewm.setOnClickListener(this);
		Intent intent = this.getIntent();
		nickname = intent.getStringExtra("nickname");
		title.setText(nickname);
		fromActivity = intent.getStringExtra("fromActivity");
		// The remark-name button in the top bar appears only when the caller is
		// ContactsMainActivity.
		if (!"ContactsMainActivity".equals(fromActivity)) {
			tv_send.setVisibility(View.GONE);
		}else{
			tv_send.setVisibility(View.VISIBLE);
		}
		isFriend = intent.getStringExtra("isFriend");
		// Defaults: validate_id 1, fuid -1, pmid -100, chum 0.
		validate_id=intent.getIntExtra("validate_id",1);
		fuid = intent.getIntExtra("userid", -1);
		head = intent.getStringExtra("headpic");
		pmid = intent.getIntExtra("pmid", -100);
		chum = intent.getIntExtra("chum", 0);
		Log.e("亲密好友字段 ", chum+"");
		remark_name = intent.getStringExtra("remark");
		sButtonname = intent.getStringExtra("buttonname");
		webView =(WebView)findViewById(R.id.webView);
	    tv_networkState =(TextView)findViewById(R.id.tv_networkState);
	    TextView tv_ewm = (TextView) findViewById(R.id.tv_ewm);
	    // When the profile is the logged-in user's own, the QR-card row is relabelled.
	    if(fuid==LoginDBUtil.getLastLoginUser().getUserid()){
	    	tv_ewm.setText("我的名片");
	    }
	    
		city_name = (TextView) findViewById(R.id.city);
		regin = (TextView) findViewById(R.id.region);
		gender = (ImageView) findViewById(R.id.gender);
		headpic = (ImageView) findViewById(R.id.headphoto);
		fname = intent.getStringExtra("fname");
		modify11 = (TextView)findViewById(R.id.modify11);
		bModify = (Button) findViewById(R.id.modify);
		modify11.setOnClickListener(this);
		bModify.setOnClickListener(this);
		tv_addFriend = (TextView) findViewById(R.id.tv_addFriend);
		bAgreeorsend = (TextView) findViewById(R.id.tv_sendMsg);
		tv_networkState.setOnClickListener(this);
		tv_addFriend.setOnClickListener(this);
		bAgreeorsend.setOnClickListener(this);
		// This label is compared in onClick to choose between accepting a close-friend request and
		// sending one.
		if("RequestChumsActivity".equals(fromActivity)){
			tv_addFriend.setText("同意并加为密友");
		}
		if ("ContactsMainActivity".equals(fromActivity)) {
			tv_remark.setVisibility(View.VISIBLE);
			modify11.setVisibility(View.VISIBLE);
			bModify.setVisibility(View.VISIBLE);
			modify11.setVisibility(View.VISIBLE);
			remarkname.setVisibility(View.VISIBLE);
		}
		if ("SearchNameActivity".equals(fromActivity)) {
			arrow = (ImageView) findViewById(R.id.arrow);
			modify11.setVisibility(View.GONE);
			arrow.setVisibility(View.GONE);
			tv_send.setVisibility(View.GONE);
		}
		if ("CaptureActivity".equals(fromActivity)) {
			arrow = (ImageView) findViewById(R.id.arrow);
			modify11.setVisibility(View.GONE);
			arrow.setVisibility(View.GONE);
			tv_send.setVisibility(View.GONE);
		}
		// For any caller other than contacts or upload, the header is requested from the server
		// with addUserInfoTask and filled in by the REFRESH_PERSONAL_INFO branch of refresh; for
		// contacts it comes from the extras instead.
		if(!"ContactsMainActivity".equals(fromActivity)){
			if(!"UploadActivity".equals(fromActivity)){
				// Rank screens embed this profile with no top bar and use their own background and
				// name colours.
				if("TeamMumberRankActivity".equals(fromActivity)||"CompetePersonalRankRightActivity".equals(fromActivity)){
					topbar.setVisibility(View.GONE);
					arrow = (ImageView) findViewById(R.id.arrow);
					arrow.setVisibility(View.GONE);
					infoinfo.setBackgroundResource(R.color.lorrero_pro_bg);
					remarkname.setTextColor(getResources().getColor(R.color.lorrero_pro_nikename));
					modify11.setVisibility(View.GONE);
				}
				addUserInfoTask(fuid);
				bModify.setVisibility(View.GONE);
				remarkname.setVisibility(View.GONE);	
				// The text set on bAgreeorsend here is read back in onClick to pick the action, so
				// these strings must match the ones compared there exactly.
				if ("no".equals(isFriend)) {
					if("RequestFriendsActivity".equals(fromActivity)){
						bAgreeorsend.setText("同意并加为好友");
						tv_addFriend.setVisibility(View.GONE);
						tv_remark.setVisibility(View.INVISIBLE);
					}else{
						bAgreeorsend.setText("加好友");
						tv_addFriend.setVisibility(View.GONE);
						tv_remark.setVisibility(View.INVISIBLE);
					}
				} else if ("yes".equals(isFriend)) {
					//显示亲密好友标识
					if(chum == 1){
						tv_addFriend.setVisibility(View.GONE);
					}else{
						tv_addFriend.setVisibility(View.VISIBLE);
					}
					
					bAgreeorsend.setVisibility(View.GONE);
				} else if ("myself".equals(isFriend)) {
					bAgreeorsend.setVisibility(View.GONE);
					tv_addFriend.setVisibility(View.GONE);
					findViewById(R.id.ll_isChums).setVisibility(View.GONE);
					tv_remark.setVisibility(View.INVISIBLE);
				} else if ("other".equals(isFriend)) {
					bAgreeorsend.setText("邀请");
					tv_addFriend.setVisibility(View.GONE);
					tv_remark.setVisibility(View.INVISIBLE);
				}
				bModify.setVisibility(View.GONE);
			}
			
		}else {
			// Contacts caller: header fields come straight from the extras, with no server
			// request.
			fnickname = intent.getStringExtra("nickname");
			fname = intent.getStringExtra("fname");
			title.setText(fnickname);
			sex = intent.getIntExtra("sex", -1);
			city = intent.getStringExtra("city");
			friend_hx_id = intent.getStringExtra("friend_hx_id");
			if (sex == 1) {
				gender.setVisibility(View.VISIBLE);
				gender.setBackgroundResource(R.drawable.ic_male_normal);
			} else if (sex == 2) {
				gender.setVisibility(View.VISIBLE);
				gender.setBackgroundResource(R.drawable.ic_female_normal);
			} else {
				gender.setVisibility(View.INVISIBLE);
			}
			// A city that is null, the literal text "null", or the unfilled placeholder counts as
			// empty; the region label is then hidden.
			if (city == null || city.equals("null") || city.equals("未填写")) {
				city_name.setText("");
				regin.setVisibility(View.GONE);
			} else {
				city_name.setText(city);
				city_name.setVisibility(View.VISIBLE);
			}
			remarkname.setVisibility(View.VISIBLE);
			if ("no".equals(isFriend)) {
				bAgreeorsend.setText("加好友");
				bModify.setVisibility(View.GONE);
				tv_remark.setVisibility(View.INVISIBLE);
				tv_addFriend.setVisibility(View.GONE);
			} else if ("yes".equals(isFriend)) {
				bAgreeorsend.setVisibility(View.GONE);
				bModify.setVisibility(View.VISIBLE);
				tv_remark.setVisibility(View.VISIBLE);
				//显示亲密好友标识
				if(chum == 1){
					tv_addFriend.setVisibility(View.GONE);
				}else{
					tv_addFriend.setVisibility(View.VISIBLE);
				}
			} else if ("myself".equals(isFriend)) {
				bAgreeorsend.setVisibility(View.GONE);
				tv_addFriend.setVisibility(View.GONE);
				findViewById(R.id.ll_isChums).setVisibility(View.GONE);
				bModify.setVisibility(View.GONE);
				tv_remark.setVisibility(View.INVISIBLE);
			} 
		}
		// The caller must provide the "bundle" extra here, because bundle.getInt would throw if
		// getBundleExtra returned null. The reply stored after an accept is built now from the
		// original request's data.
		if ("RequestFriendsActivity".equals(fromActivity)&& "no".equals(isFriend)) {// 从请求加好友界面发来，并且不是好友
			Bundle bundle = intent.getBundleExtra("bundle");
			messagetodb.setPmid(bundle.getInt("pmid"));
			messagetodb.setDateline(bundle.getString("date"));
			messagetodb.setFromuserid(bundle.getInt("avatarid"));
			messagetodb.setFromuserheadpicurl(bundle.getString("avatar"));
			messagetodb.setFromusername(bundle.getString("nickname"));
			messagetodb.setMessage(message_new);
			validate = 0;
			messagetodb.setStatus(bundle.getInt("status"));
			messagetodb.setOper1("null");
			// The logged-in user is both the parent id and the recipient; pmtype "zhaohu_agree"
			// marks the stored row as an acceptance reply.
			messagetodb.setParentid(LoginDBUtil.getLastLoginUser().getUserid());
			messagetodb.setTousername(LoginUser.getInstance(this).getUsername());
			messagetodb.setTouserheadpicurl(LoginUser.getInstance(this).getHeadpicurl());
			messagetodb.setSubject(messagetodb.getFromusername());
			messagetodb.setTouserid(LoginDBUtil.getLastLoginUser().getUserid());
			messagetodb.setPmtype("zhaohu_agree");
		}
		// Upload callers also load the header from the server, and the action button stays
		// invisible but keeps its space.
		if ("UploadActivity".equals(fromActivity)) {
			addUserInfoTask(fuid);
			bAgreeorsend.setVisibility(View.INVISIBLE);
		}
		// Loads the avatar from the headpic extra and passes a bitmap decoded from R.drawable.head
		// along with it.
		LorreroApplication.getFinalBitmap().display(headpic, head, null,
				PictureUtil.readBitMap(this, R.drawable.head));
	}
	
	/*
	 * 加载好友详情页面
	 */
	private void initWebView() {
		// Builds the detail URL from the lorrero_php string resource. For example, with userid 7
		// and fuid 42 it ends in "Friend/friendDetail/uid/7/fid/42".
		userid = LoginDBUtil.getLastLoginUser().getUserid();
		String path=getResources().getString(R.string.lorrero_php);
		url = path+"Friend/friendDetail/uid/" + userid + "/fid/" +fuid;
		webView =(WebView)findViewById(R.id.webView);
		WebSettings webSettings =webView.getSettings();
		webSettings.setSupportZoom(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setBuiltInZoomControls(false);
		
		// When offline, the page is swapped for tv_networkState, and tapping it retries in
		// onClick.
		if(HttpApi.isNetworkAvailable(this)){
			webView.loadUrl(url);
		}else{
			SimpleHUD.dismiss();
			webView.setVisibility(View.GONE);
			tv_networkState.setVisibility(View.VISIBLE);
			tv_networkState.setText(NETWORK_NOT_USER);
		}
		webView.setWebViewClient(new MyWebViewClient());
	}
	
	/**
	 * Shows a loading HUD and disables the WebView from page start until page finish, so it cannot
	 * be used while a page is still loading.
	 */
	private class MyWebViewClient extends WebViewClient{
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			SimpleHUD.showLoadingMessage(PersonalMaterialActivity.this,R.string.loading, true);
			 webView.setEnabled(false);
			super.onPageStarted(view, url, favicon);
		}
		@Override
		public void onPageFinished(WebView view, String url) {
			SimpleHUD.dismiss();
			 webView.setEnabled(true);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			// Only the timeout code swaps in the retry text; for any other error the WebView stays
			// visible and the HUD is left to onPageFinished.
			if(errorCode == -8){//Connection timed out
			   tv_networkState.setText(LOAD_NETWORK_TIMEOUT);
			   tv_networkState.setVisibility(View.VISIBLE);
			   webView.setVisibility(View.GONE);
			   SimpleHUD.dismiss();
			}
		}
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// The URL is loaded into this same WebView, so links in the detail page never open an
			// external browser.
			view.loadUrl(url);
			return true;
		}
	}

	/*
	 * 限制输入长度
	 */
	InputFilter inputfilter = new InputFilter() {
		@Override
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend) {
			int dvalue = TextUtil.getCharacterNum(dest.toString());
			int srcValue = TextUtil.getCharacterNum(source.toString());
			if (dvalue + srcValue > max_length) {
				return "";
			}
			return source;
		}
	};
	
	/**
	 * This runs only after the friend list comes back following an accepted request: the original
	 * request message is marked handled, the reply is saved as outgoing, and other screens are
	 * told through the "cn.com.lorrero.updatemessage" broadcast.
	 */
	protected void dealResult() {
		ToastUtil.showToastCentre(this,"成功加为好友!");
		bAgreeorsend.setVisibility(View.GONE);
		tv_addFriend.setVisibility(View.VISIBLE);
		tv_addFriend.setText("加为密友");
		// Records the now-hidden button's label so later code sees the post-accept state.
		sAgreeorsend = String.valueOf(bAgreeorsend.getText());
		// Marks the request handled before saving the reply, then marks the second validation
		// record, the same order used in refresh's accept branch.
		mdb.updateMsgStatus(pmid);
		mdb.updateValidateStatus(pmid);
		mdb.save(messagetodb, "OUT", 0);
		mdb.updateValidateStatus(validate_id);
		Intent intent = new Intent();
		intent.setAction("cn.com.lorrero.updatemessage");
		intent.putExtra("addFriend", true);
		sendBroadcast(intent);
	}

	/**
	 * Receives results of the HttpApi tasks started here, keyed by task number: 12 is the friend
	 * list, 31 is accepting a friend, 3345 is accepting a close friend.
	 */
	private Handler mHander = new Handler() {
		@SuppressWarnings({ "unused", "unchecked" })
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 12:// 好友列表
				// arg1 codes: -100 is a network failure, 1 is success with data in obj, -1 is a
				// server error.
				if (msg.arg1 == -100) {
					ToastUtil.showToastCentre(mContext,R.string.lorrero_network_error);
				} else if (msg.arg1 == 1) {
					List<Map<String, Object>> result = (List<Map<String, Object>>) msg.obj;
					if (result != null && !result.equals("")) {
						Log.d("friendList", "好友列表有数据");
						dealResult();
					}
				} else if (msg.arg1 == -1) {
					ToastUtil.showToastCentre(mContext,R.string.lorrero_server_error);
				}
				break;
			case 3345:// 亲密好友
				// obj must be a non-null Boolean, or unboxing throws.
				boolean addChumSucc = (Boolean) msg.obj;
				// Undoes the DayDataService.addActivity done in AddChumTask.
				DayDataService.appActivities.remove(PersonalMaterialActivity.this);
				if (addChumSucc) {
						tv_addFriend.setVisibility(View.GONE);
						ToastUtil.showToastCentre(mContext, R.string.lorrero_myself_friends_add_chum_success);
						mdb.updateMsgStatus(pmid);
						mdb.updateValidateStatus(pmid);
						// The reply is saved only under the same condition initView used to fill
						// messagetodb; otherwise the object is still empty.
						if ("RequestFriendsActivity".equals(fromActivity) && "no".equals(isFriend)) {
							mdb.save(messagetodb, "OUT", 0);
						}
						mdb.updateValidateStatus(validate_id);
						Intent intent = new Intent();
						intent.setAction("cn.com.lorrero.updatemessage");
						intent.putExtra("addFriend", true);
						sendBroadcast(intent);
					}else{
						ToastUtil.showToastCentre(mContext, R.string.lorrero_myself_friends_add_chum_failure);
					}
				break;
			case 31:// 普通好友
				boolean addFriendSucc = (Boolean) msg.obj;
				// Undoes the DayDataService.addActivity done in AddFriendTask.
				DayDataService.appActivities.remove(PersonalMaterialActivity.this);
				if (addFriendSucc) {
					// A successful accept does not finish here: it fetches the friend list (task
					// 12), and dealResult runs only when that list comes back with data.
					getFriendList();
				} else {
					ToastUtil.showToastCentre(PersonalMaterialActivity.this,
							"添加好友失败!");
				}
				break;
			}
		}
	};

	/**
	 * Requests up to the first 100 friends in group -1 for the logged-in user through HttpApi with
	 * mHander, so the answer arrives in case 12.
	 */
	private void getFriendList() {
		MyFriendListReq friendReq = new MyFriendListReq();
	    friendReq.setFgid(-1);
	    friendReq.setUserid(LoginDBUtil.getLastLoginUser().getUserid());
	    friendReq.setStartnum(0);
	    friendReq.setEndnum(100);
	    HashMap<String, Object> param = new HashMap<String, Object>();
	    param.put("friendListReq", friendReq);
		Task task = new Task(12, param);
		HttpApi t = new HttpApi(this, mHander, task);
		t.start();
	}
	/**
	 * Queues task 38 on MainService after registering this activity; the REFRESH_PERSONAL_INFO
	 * branch of refresh removes that registration.
	 */
	private void addUserInfoTask(int userid) {
		MainService.addActivity(this);// 添加activity到service,用于处理返回的数据
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("userid", userid);
		param.put("fromActivity", "PersonalMaterialActivity");
		Task task = new Task(38, param);
		MainService.addTask(task);
	}
	/*
	 * 添加朋友任务
	 */
	private void addTask(Context context, AddFriendReq addFriend) {
		HashMap<String, Object> param = new HashMap<String, Object>();
	    param.put("addFriend", addFriend);
		Task task = new Task(13, param);
		DayDataService.addTask(task);
	}

	/**
	 * params[0] must be an Integer REFRESH_ code; what params[1] holds depends on the code (a
	 * Boolean or a UserInfoResp). Unknown codes are ignored.
	 */
	public void refresh(Object... params) {
		int type = (Integer) params[0];
		switch (type) {
		
		case REFRESH_ADD_FRIEND:
			boolean flag = (Boolean) params[1];
			if (flag) {
				ToastUtil.showToastCentre(this, "请求已发送");
			} else {
				ToastUtil.showToastCentre(this, "请求发送失败");
			}
			// Pairs with the DayDataService.addActivity done before addTask in both request
			// dialogs.
			DayDataService.appActivities.remove(PersonalMaterialActivity.this);
			break;

		case REFRESH_ACCEPT_FRIEND:
			boolean addFriendSucc = (Boolean) params[1];
			if (addFriendSucc) {
					Message message = new Message();
					message.what = 8;
					mHander.sendMessage(message);
					ToastUtil.showToastCentre(this,"成功加为好友!");
					// Same record-keeping as dealResult: mark the request handled, save the reply
					// as outgoing, mark validate_id, then broadcast so message screens refresh.
					mdb.updateMsgStatus(pmid);
					mdb.updateValidateStatus(pmid);
					mdb.save(messagetodb, "OUT", 0);
					mdb.updateValidateStatus(validate_id);
					Intent intent = new Intent();
					intent.setAction("cn.com.lorrero.updatemessage");
					intent.putExtra("addFriend", true);
					sendBroadcast(intent);
				
			} else {
				ToastUtil.showToastCentre(this, "添加失败!");
			}

			break;
		// Fills the header from the server's profile; the MainService registration is removed even
		// when userinfo is null.
		case REFRESH_PERSONAL_INFO:
			UserInfoResp userinfo = (UserInfoResp) params[1];
			if (userinfo != null) {
				city = userinfo.getCity();
				sex = userinfo.getGender();
				fnickname = userinfo.getNickname();
				title.setText(fnickname);
				title.setVisibility(View.VISIBLE);
				if (sex == 1) {
					gender.setVisibility(View.VISIBLE);
					gender.setBackgroundResource(R.drawable.ic_male_normal);
				} else if (sex == 2) {
					gender.setVisibility(View.VISIBLE);
					gender.setBackgroundResource(R.drawable.ic_female_normal);
				} else {
					gender.setVisibility(View.INVISIBLE);
				}
				if (city == null || city.equals("null") || city.equals("未填写")) {
					city_name.setText("");
					regin.setVisibility(View.GONE);
				} else {
					city_name.setText(city);
					city_name.setVisibility(View.VISIBLE);
				}
				LorreroApplication.getFinalBitmap().display(headpic, head, null,
						PictureUtil.readBitMap(
								PersonalMaterialActivity.this, R.drawable.head));
			}
			MainService.appActivities.remove(PersonalMaterialActivity.this);
			break;
		case REFRESH_DZH_PAGE:
			boolean sendMessSuc=(Boolean) params[1];
			
			if (sendMessSuc) {
				// The local copy gets the next id after the largest stored one, so it cannot reuse
				// an existing id. For example, maxid 57 gives pmid 58.
				long maxid = mdb.queryMaxid();
				Log.d("maxid", ""+maxid);
				MessageResp msg = new MessageResp();
				msg.setPmid((int) maxid+1);
				msg.setFromuserid(fuid);
				msg.setFromusername(fnickname);
				msg.setFromuserheadpicurl(heapurl+fuid);
				msg.setTouserid(LoginDBUtil.getLastLoginUser().getUserid());
				msg.setTousername(LoginUser.getInstance(this).getNickname());
				msg.setTouserheadpicurl(heapurl+LoginDBUtil.getLastLoginUser().getUserid());
				// Parent id -100 and pmtype "zhaofu" match the SendMsgReq built in the invite
				// dialog.
				msg.setParentid(-100);
				msg.setMessage("我正在使用健行通手机客户端,不仅可以保持健康的身体,还能找到很多志同道合的人,推荐你也下一个.下载地址:");
				msg.setPmtype("zhaofu");
				msg.setDateline(TimeRender.getDate1());
				msg.setStatus(0);
				msg.setOper1("null");
				msg.setSubject("null");
				mdb.save(msg, "OUT", 0);					
				ToastUtil.showToastCentre(this, "邀请已发送");
			}
			MainService.appActivities.remove(PersonalMaterialActivity.this);
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		// Retry for the offline or timeout state: the page is shown again and reloaded, or the
		// message comes back if the network is still down.
		case R.id.tv_networkState:
			tv_networkState.setVisibility(View.GONE);
		    webView.setVisibility(View.VISIBLE);
			if(HttpApi.isNetworkAvailable(this)){
				webView.loadUrl(url);
			}else{
				webView.setVisibility(View.GONE);
				tv_networkState.setVisibility(View.VISIBLE);
				tv_networkState.setText(NETWORK_NOT_USER);
			}
			break;
		// Request code 200 is the only one onActivityResult handles; modify11 uses 0 and modify
		// uses startActivity, so those return through onResume's database reread.
		case R.id.tv_send:
        	Intent intent = new Intent(this, ModifyRemarkActivity.class);
			intent.putExtra("friendid", fuid);
			intent.putExtra("remark_name", remark_name);
			intent.putExtra("friendname", fname);
			startActivityForResult(intent,200);
			break;
		case R.id.tv_addFriend:// 申请做亲密好友
			StatService.onEvent(this, "closefriend", "加为密友", 1);
			// Text set in initView for the RequestChumsActivity caller; any other label opens the
			// send-request dialog.
			if (tv_addFriend.getText().equals("同意并加为密友")) {// 被加为密友
				AddChumTask();
			} else {
				//发送密友请求
				final CommonDialog chumDialog = new CommonDialog(this, false);
				chumDialog.setTiltle("发送密友请求",8);
				chumDialog.setInfo("添加为密友",0);
				chumDialog.setHintInfo("让我们成为密友吧!");
				chumDialog.setCancleText("取消");
				chumDialog.setConfirmText("发送");
				chumDialog.setListener(new CommonDialog.CallBackListener() {
					@Override
					public void confirmListener(String msg) {
						chumDialog.dismiss();
						DayDataService.addActivity(PersonalMaterialActivity.this);
					    AddFriendReq addFriend  = new AddFriendReq();
					    addFriend.setUserid(LoginDBUtil.getLastLoginUser().getUserid());
					    addFriend.setFriendid(fuid);
					    // Request type 3 asks for a close friend, while the friend dialog uses 1;
					    // msg is the text typed in the dialog.
					    addFriend.setReqtype(3);//3是亲密好友
					    addFriend.setReqmsg(msg);
						addTask(mContext,addFriend);
					}
					@Override
					public void cancleListener() {
						chumDialog.dismiss();
					}
				});
				chumDialog.show();
			}
			break;
		case R.id.tv_sendMsg:
			sAgreeorsend = bAgreeorsend.getText().toString();
			// Ignores rapid repeat taps so one tap cannot queue the same request twice.
			if ( DoubleClickUtils.isFastDoubleClick() || sAgreeorsend == null ) {
				break;
			}
			if (sAgreeorsend.equals("同意并加为好友")) {//接受请求
				AddFriendTask();
				
			} else if (sAgreeorsend.equals("加好友")) {
				final CommonDialog dialog = new CommonDialog(mContext,false);
				dialog.setTiltle("发送好友请求",8);
				dialog.setInfo("添加为好友",0);
				dialog.setHintInfo("让我们成为好友吧!");
				dialog.setCancleText("取消");
				dialog.setConfirmText("发送");
				dialog.setListener(new CommonDialog.CallBackListener() {
					@Override
					public void confirmListener(String msg) {
						dialog.dismiss();
						// When offline, only a HUD message is shown and nothing is queued or
						// registered.
						if (!NetworkUtil.isConnectingToInternet(mContext)) {
							SimpleHUD.showInfoMessage(mContext,R.string.net_cannot_share);
						} else { 
							 DayDataService.addActivity(PersonalMaterialActivity.this);
							    AddFriendReq addFriend = new AddFriendReq();
							    addFriend.setUserid(LoginDBUtil.getLastLoginUser().getUserid());
							    addFriend.setFriendid(fuid);
							    addFriend.setReqtype(1);//1是普通好友
							    addFriend.setReqmsg(msg);
							    addTask(mContext,addFriend);
						}
					}
					@Override
					public void cancleListener() {
						dialog.dismiss();
					}
				});
				dialog.show();
			} else if (sAgreeorsend.equals("发消息")) {
				
			} else if (sAgreeorsend.equals("邀请")) {
				// Invite: queues task 30 on MainService. The REFRESH_DZH_PAGE branch of refresh
				// stores the same text locally and removes the registration made here.
				mydialog = new MyCustomDialog(this, R.style.loginDialog, 2);
				mydialog.setTitle(R.string.yaoqing);
				mydialog.setMessage("邀请朋友安装健行通手机版，这样以后交流就更方便了");
				mydialog.setPositiveText(R.string.sendyaoqing);
				mydialog.setOnPositiveListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The dialog stays open when offline; it is dismissed only after the task
						// is queued.
						if(!NetworkUtil.isConnectingToInternet(PersonalMaterialActivity.this)){
							Toast.makeText(PersonalMaterialActivity.this, "网络不可用~", Toast.LENGTH_SHORT).show();
						}else{
							MainService.addActivity(PersonalMaterialActivity.this);
							SendMsgReq sendMsg = new SendMsgReq();
							sendMsg.setFromuserid(LoginDBUtil.getLastLoginUser().getUserid());
							sendMsg.setTouserid(fuid);
							sendMsg.setParentid(-100);
							sendMsg.setPmtype("zhaofu");
							sendMsg.setMessage("我正在使用健行通手机客户端,不仅可以保持健康的身体,还能找到很多志同道合的人,推荐你也下一个.下载地址:");
							HashMap<String, Object> param = new HashMap<String, Object>();
							param.put("sendMsg", sendMsg);
							param.put("fromActivity", "PersonalMaterialActivity");
							Task task = new Task(30, param);
							MainService.addTask(task);
							mydialog.dismiss();
						}						
					}
				});
				mydialog.setOnNegativeListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						mydialog.dismiss();
					}
				});
				mydialog.show();
			}
			break;
		// Opens the user's card screen with the larger avatar URL for fuid.
		case R.id.my_ewm:
			Intent intent2 = new Intent(this, MyEwmActivity.class);
			intent2.putExtra("fromActivity", "PersonalMaterialActivity");
			intent2.putExtra("userid",fuid);
			intent2.putExtra("heapurl", bigheapurl+fuid);
			startActivity(intent2);
			break;
		case R.id.modify:
			Intent intent1 = new Intent(this, ModifyRemarkActivity.class);
			intent1.putExtra("friendid", fuid);
			intent1.putExtra("remark_name", remark_name);
			intent1.putExtra("friendname", fname);
			startActivity(intent1);
			break;
		case R.id.modify11:
			Intent intent11 = new Intent(this, ModifyRemarkActivity.class);
			intent11.putExtra("friendid", fuid);
			intent11.putExtra("remark_name", remark_name);
			intent11.putExtra("friendname", fname);
			startActivityForResult(intent11,0);
			break;
		}

	}
    /**
     * Accepts a pending friend request for message pmid, with reply 1 meaning agree and friendtype
     * 0 for a normal friend. It runs as HttpApi task 31, so the outcome arrives in mHander case
     * 31.
     */
    private void AddFriendTask(){//确定添加,添加好友
		if (!NetworkUtil.isConnectingToInternet(this)) {
			ToastUtil.showToastCentre(mContext,R.string.net_cannot_share);
		}else{
			AddFriend addFriend = new AddFriend();
	        addFriend.setFriendid(fuid);
	        addFriend.setUserid(LoginDBUtil.getLastLoginUser().getUserid());
	        addFriend.setMsgid(pmid);
	        addFriend.setReply(1);//值为1表示同意添加为好友
	        addFriend.setFriendtype(0);
			HashMap<String, Object> param = new HashMap<String, Object>();
			param.put("acceptfriend", addFriend);
			param.put("fromActivity", "PersonalMaterialActivity");
			DayDataService.addActivity(this);
			Task task = new Task(31, param);
			HttpApi t = new HttpApi(this, mHander, task);
			t.start();
		}
    }  
    /**
     * Same as AddFriendTask but with friendtype 1 and task 3345, so the outcome lands in mHander
     * case 3345.
     */
    private void AddChumTask(){//同意成为密友
    	if (!NetworkUtil.isConnectingToInternet(this)) {
			ToastUtil.showToastCentre(mContext,R.string.net_cannot_share);
		}else{
			AddFriend addChum = new AddFriend();
			addChum.setUserid(LoginDBUtil.getLastLoginUser().getUserid());
			addChum.setFriendid(fuid);
			addChum.setMsgid(pmid);
			addChum.setReply(1);//值为1同意添加为亲密好友
			addChum.setFriendtype(1);
			HashMap<String, Object> param = new HashMap<String, Object>();
			param.put("acceptChum", addChum);
			param.put("fromActivity", "PersonalMaterialActivity");
			DayDataService.addActivity(this);
			Task task = new Task(3345, param);
			HttpApi t = new HttpApi(this, mHander, task);
			t.start();
		}
    }
    /**
     * Rereads the remark from FriendDB on every resume, so a name changed in ModifyRemarkActivity
     * appears even without a result. Without a remark, or for callers other than contacts, the
     * remark widgets are hidden.
     */
    @Override
    protected void onResume() {
    	super.onResume();
    	Log.e("好友详情······", "onResume()");
    	friend = new FriendDB(this);
		remark_name = friend.queryRemarkName(fuid);
		if(remark_name == null){
			remarkname.setText("");
			remarkname.setVisibility(View.GONE);
		}else if ("ContactsMainActivity".equals(fromActivity)) {
			remarkname.setVisibility(View.VISIBLE);
			remarkname.setText(remark_name);
		}else{
			bModify.setVisibility(View.GONE);
			remarkname.setVisibility(View.GONE);
			tv_remark.setVisibility(View.GONE);
		}
		// Reapplies the city, which REFRESH_PERSONAL_INFO may have changed since initView.
		if (city == null || city.equals("null") || city.equals("未填写")) {
			city_name.setText("");
			regin.setVisibility(View.GONE);
		} else {
			city_name.setText(city);
	   }
    }
	/**
	 * Only the first back event (repeat count 0) resets UserSpace's dates and finishes; false is
	 * returned for every key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0){
			 UserSpace.setDayStartDate(startDate01);
	    	 UserSpace.setDayEndDate(endDate01);
			finish();
		}
		return false;

	}
	/**
	 * Only request 200 is handled; an empty or missing remark falls back to fname for the title
	 * and remark label.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if(intent!=null||!"".equals(intent)){
			/*
			 * 备注名界面返回
			 */
			if(requestCode == 200 && intent != null  ) {
				String x = intent.getStringExtra("remark_name");
				if(! "".equals(x) && x != null ) {
					title.setText(x);
					remarkname.setText(x);
					validateResult(x);
				} else {
					title.setText(fname);
					remarkname.setText(fname);
					validateResult(fname);
				}
				
			}
		}
	}
	
	/*
	 * 修改备注名后返回结果
	 */
	private void validateResult(String nickName) {
		String aName = this.getIntent().getStringExtra("fromActivity");
		if (aName != null && !"".equals(aName)) {
			if ("ContactsMainActivity".equals(aName)) {
				Intent it = new Intent();
				it.putExtra("remark_name", nickName);
				setResult(RESULT_OK, it);
			}
		}
	}
	//实现ILorreroActivity方法
	@Override
	public void init() {

	}

}
