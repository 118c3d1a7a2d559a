/*
 * Shows a web page in a WebView and routes the back button according to the screen that opened it.
 * The URL, the title and the "fromActivity" marker come from the Intent. When the marker is
 * "ADActivity", leaving the page just finishes. Otherwise it goes to login on first use, or to the
 * home screen. The class also holds an auto-login flow: login sends task 1 through HttpApi, and
 * the shared handler reads the result. On success it saves the user, requests a mapped chat ID as
 * task 200, stores the avatar on a background thread and starts the message service. It then opens
 * home or city selection. The result of task 200 fills hx_id and hx_password through JSONAnalysis.
 */
package com.lorrero.dascom.discovery.addetail;

import com.lorrero.dascom.util.PictureUtil;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltario.image.ImgUtil;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.city.SetCityActivity;
import com.lorrero.dascom.db.SaveLogin;
import com.lorrero.dascom.entity.ErrorCode;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.resp.RespUserLogin;
import com.lorrero.dascom.home.HomeActivity;
import com.lorrero.dascom.home.step.common.ConfigS;
import com.lorrero.dascom.home.step.database.StepDB;
import com.lorrero.dascom.home.step.model.UserPedInfo;
import com.lorrero.dascom.home.step.utils.UserUtils;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.home.util.StringUtils;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.util.Config;
import com.lorrero.dascom.util.StartNewFunctionLead;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.utils.PreferenceHelper;
import com.lorrero.dascom.view.customview.MyCustomDialog;
import com.lorrero.dascom.module_login.activity.LoginActivity;
import com.lorrero.dascom.wanbuapi.HttpApi;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class ADDetailActivity extends RootActivity {

	private WebView ad_webview;
	private xWebChromeClient xwebchromeclient;
	private TextView title2;
	private ImageView back;
	private String fromActivity;
	/**
	 * Login request values copied from the Intent in login and sent as request parameters.
	 */
	private String username, password, appname, appcode, type, devicetoken,deviceuserid;
	private int devicetype;
	private String city;
	private int wb_userid;
	private String wb_username;
	private String hx_id;
	private String hx_password;
	/**
	 * Set to true once the back button has left the page, so later taps before the screen closes
	 * do nothing.
	 */
	private boolean hasClicked;
	private String comname;
	private Context mContext;
	private String url;
    @Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    mContext = this;
	    setContentView(R.layout.activity_addetails);
	    comname = getIntent().getStringExtra("comname");
	    init();
    }

	private void init() {
		hasClicked = false;
		ad_webview = (WebView) findViewById(R.id.ad_webview);
		title2 = (TextView) findViewById(R.id.title2);
		// An empty extra gets the fixed cover title; any other value is shown as given.
		if("".equals(comname)){
			title2.setText("万步封面");
		}else{
			title2.setText(comname);
		}
		back = (ImageView) findViewById(R.id.back);
		url = getIntent().getStringExtra("url");
		fromActivity = getIntent().getStringExtra("fromActivity");
		back.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if(!hasClicked){//防止快速点击时多次触发
					// fromActivity must be present in the Intent, because equals is called on it
					// directly.
					if (fromActivity.equals("ADActivity")) {
						if (ad_webview.canGoBack()) {
							ad_webview.goBack();
							// Going back inside the page keeps the screen open, so the guard is
							// cleared and further taps still work.
							hasClicked = false;
						} else {
							finish();
							hasClicked = true;
						}
					} else {
						if (ad_webview.canGoBack()) {
							ad_webview.goBack();
							hasClicked = false;
						} else {
							// The "first_login" flag defaults to true, so a missing preference
							// sends the user to login rather than home.
							if (PreferenceHelper.get(mContext, "login", "first_login",true)) {
								startActivity(new Intent(ADDetailActivity.this,LoginActivity.class));
							} else {
								Intent it = new Intent(ADDetailActivity.this, HomeActivity.class);
								SharedPreferences timerSP = getSharedPreferences("TIMER_TASK", Context.MODE_PRIVATE);
								// The home screen receives the stored last survival time, or this
								// fixed placeholder when none was saved.
								String lastTime = timerSP.getString("LAST_SURVIVAL_TIME", "1949-10-01 00:00:00");
								it.putExtra("LAST_TIME", lastTime);
								startActivity(it);
							}
							hasClicked = true;
						}
					}
				}
			}
		});

		WebSettings ws = ad_webview.getSettings();
		ws.setBuiltInZoomControls(true); // 设置显示缩放按钮
		ws.setUseWideViewPort(true); // 可任意比例缩放
		// A wide viewport together with overview mode starts the page zoomed out to fit the screen
		// width.
		ws.setLoadWithOverviewMode(true); // setUseWideViewPort方法设置webview推荐使用的窗口。setLoadWithOverviewMode方法是设置webview加载的页面的模式。

		ws.setSavePassword(true);
		ws.setSaveFormData(true);// 保存表单数据
		ws.setJavaScriptEnabled(true);
		ws.setGeolocationEnabled(true);// 启用地理定位
		ws.setGeolocationDatabasePath(getDir("geolocation", Context.MODE_PRIVATE).getPath());// 设置定位的数据库路径
		ws.setDomStorageEnabled(true);

		xwebchromeclient = new xWebChromeClient();
		// The clients are attached before loadUrl, so the loading HUD and page title handling
		// cover the first page too.
		if (ad_webview != null) {
			ad_webview.setWebViewClient(new xWebViewClientent());
			ad_webview.setWebChromeClient(xwebchromeclient);
		}

		// 加载详情URL
		ad_webview.loadUrl(url);
	}

	private MyCustomDialog mydialog;

	/**
	 * Runs on the main thread and receives HttpApi results. Task 1 (login) is read under what 1,
	 * and task 200 (mapped chat ID) under what 200.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// The login outcome comes from the static HttpApi.CASE, not from the message, so
				// it reflects the last value HttpApi wrote there.
				if (HttpApi.CASE == -100) {
					SimpleHUD.showErrorMessage(ADDetailActivity.this, R.string.net_cannot_share);
					Intent intent = new Intent(ADDetailActivity.this, LoginActivity.class);
					startActivity(intent);
					finish();
				} else if (HttpApi.CASE == -1) {
					 show(R.string.sorry,R.string.message_2,1);
					
				} else if (HttpApi.CASE == -2) {
					 show(R.string.warning,R.string.message_3,1);
				} else if (HttpApi.CASE == 3011) {
					// These ErrorCode calls discard their return value; the user sees only the
					// dialog below.
					ErrorCode.getResult("3011");
					 show(R.string.warning,R.string.noaccountexist,1);
				}else if (HttpApi.CASE == 3012) {
					ErrorCode.getResult("3012");
					 show(R.string.warning,R.string.wrongnameorpass,1);
				}else if (HttpApi.CASE == 101) {
					show(R.string.warning,R.string.HttpHostConnectionError,1);
				}else if (HttpApi.CASE == 1) {
					final RespUserLogin respLogin = (RespUserLogin) msg.obj;
					// 登录成功后的后续一些处理工作。
					userLoginSuccess(respLogin);
					final LoginUser loginuser = LoginUser.getInstance(ADDetailActivity.this);
					// The user ID is set before getEaseMobMappedID, because that request reads it
					// back from LoginUser.
					loginuser.setUserid(respLogin.getUserid());
					getEaseMobMappedID();
					loginuser.setUsername(respLogin.getUsername());
					loginuser.setNickname(respLogin.getNickname());
					loginuser.setHeadpicurl(respLogin.getHeadpicurl());
					loginuser.setBirthday(respLogin.getBirthday());
					loginuser.setCity(respLogin.getCity());
					loginuser.setEmail(respLogin.getEmail());
					loginuser.setGender(respLogin.getGender());
					loginuser.setHeight(respLogin.getHeight());
					loginuser.setMobile(respLogin.getMobile());
					loginuser.setRealname(respLogin.getRealname());
					loginuser.setRegtype(respLogin.getRegtype());
					loginuser.setUsertype(respLogin.getUsertype());
					loginuser.setWeight(respLogin.getWeight());
					loginuser.setRedirectflag(respLogin.getRedirectflag());
					
					SaveLogin.saveFirstLogin(ADDetailActivity.this, LoginUser.getInstance(
									ADDetailActivity.this).getUserid(), "1");
					
					SaveLogin.saveLoginUser(ADDetailActivity.this, respLogin.getUserid(), respLogin
									.getNickname(), respLogin.getRealname(),
									respLogin.getMobile(), respLogin.getHeight(),
									respLogin.getWeight(), respLogin.getGender(),
									respLogin.getCity());
					// The avatar download and file write run off the main thread; the screen may
					// already have finished when this completes.
					new Thread(new Runnable() {
						//专门的一个线程把用户的头像保存下来。
						//这里是把大图保存在了本地。
						@Override
						public void run() {
							String path = Environment.getDataDirectory().getPath()+File.separator+"data"
									+File.separator+"com.lorrero.dascom"+File.separator
									+"headpic"+File.separator;
							File f = new File(path);
							if(!f.exists()){
								System.out.println(f.mkdir());
							}
							// An empty or null head picture URL skips the download, and a null
							// bitmap skips the save.
							if(!"".equals(respLogin.getHeadpicurl())&&respLogin.getHeadpicurl()!=null){
								Bitmap bitmap = ImgUtil.readImgFile(respLogin.getHeadpicurl(), -1);
								if(null != bitmap){
									try {
										saveImage(bitmap,path,respLogin.getUserid()+"_big.jpg");
									} catch (IOException e) {
										e.printStackTrace();
									}
								}
							}
						}
					}).start();
					//启动消息服务
					Intent serviceIntent = new Intent("com.lorrero.dascom.logic.Service_Message");
					// Setting the package makes the action string resolve only to this app's
					// service.
					serviceIntent.setPackage(getPackageName());
					startService(serviceIntent);
					
					StartNewFunctionLead lead = new StartNewFunctionLead();
					int startStatus = lead.getStartNFLStatus(ADDetailActivity.this, "check");
					// A status of 0 is saved back as 0, so the lead record exists for this key
					// afterwards.
					if(startStatus == 0){
						lead.saveIsStartNFL(ADDetailActivity.this, "check", 0);
					}
					
					city = loginuser.getCity();
					// A user with no saved city goes to city selection first and is marked as
					// coming from the launcher screen; otherwise they go straight to home.
					if(city != null && !city.equals("")){
						Intent it = new Intent(ADDetailActivity.this,HomeActivity.class);
						SharedPreferences timerSP = getSharedPreferences("TIMER_TASK", Context.MODE_PRIVATE);
						String lastTime = timerSP.getString("LAST_SURVIVAL_TIME", "1949-10-01 00:00:00");
						it.putExtra("LAST_TIME", lastTime);
						startActivity(it);
					}else {
						Intent i = new Intent(ADDetailActivity.this,SetCityActivity.class);
						i.putExtra("one","1");
						i.putExtra("fromActivity","LorreroAndroidActivity");
						startActivity(i);
					}
					finish();
				} else {  //其他情况直接跳回登录页面去登录
					Intent intent = new Intent(ADDetailActivity.this,
							LoginActivity.class);
					startActivity(intent);
					finish();
				}
				break;
			case 200: 
				// Task 200 reports its outcome in arg1: -100 network error, 1 success with the
				// JSON text in obj, and -1 server error.
				switch (msg.arg1) {
				case -100:
					ToastUtil.showToastCentre(ADDetailActivity.this, R.string.lorrero_network_error);
					break;
				case 1:
					String result = (String) msg.obj;
					if(result!=null&&result!=""&&result!=null&&result!="") {
						JSONAnalysis(result);
						// Missing keys leave these fields empty; this is only logged and nothing
						// is retried.
						if(hx_id==null||hx_id.equals("")||hx_password==null||hx_password.equals("")) {
							Log.d("yao", "返回的登录映射ID数据有误");
						}
					}
					break;
				case -1:
					ToastUtil.showToastCentre(ADDetailActivity.this, R.string.lorrero_server_error);
					break;
				default:
					break;
				}
				break;
			}
		}
	};

	/**
	 * Shows the dialog only while the launcher activity is on top of the task; in any other case
	 * the error is dropped silently.
	 */
	private void show(int _id_title, int _id_message,int buttonflag) {
      if(isInLauncher()){
		mydialog = new MyCustomDialog(this,R.style.loginDialog,buttonflag);
		mydialog.setTitle(_id_title);
		mydialog.setMessage(_id_message);
		mydialog.setOnPositiveListener(new View.OnClickListener() {
			public void onClick(View v) {
				mydialog.cancel();
				Intent it = new Intent(ADDetailActivity.this,LoginActivity.class);
				startActivity(it);
				finish();
			}
		});
	   
		// The dialog cannot be dismissed by touch or back, so its positive button, which leads to
		// login, is the only way out.
		mydialog.setCanceledOnTouchOutside(false);
		mydialog.setCancelable(false);
		mydialog.show();
      }
	}

	private class xWebViewClientent extends WebViewClient {

		// 自己来加载这个Url,不再重定向到别的浏览器
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true after loading the URL here keeps every link inside this WebView
			// instead of handing it to a browser.
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Each page start shows the loading HUD and each finish dismisses it, so redirects
			// show it again.
			SimpleHUD.showLoadingMessage(ADDetailActivity.this, R.string.loading, true);
		}
		@Override
		public void onPageFinished(WebView view, String url) {
			SimpleHUD.dismiss();
			
		}
	
	}

	public class xWebChromeClient extends WebChromeClient {

		private View xprogressvideo;

		@Override
		public void onReceivedTitle(WebView view, String title) {// 获得title
			// Sets the activity title, not the title2 text view, which keeps the name from the
			// Intent.
			ADDetailActivity.this.setTitle(title);
		}

		
	}
	
	protected void login() {
		username = getIntent().getStringExtra("username");
		password = getIntent().getStringExtra("password");
		// Only the case where both values are missing goes to the login page; a single missing
		// value still sends the request with a null field.
		if(null==username && null==password){
			//没有传用户名和密码时进入登录页面
			Intent intent = new Intent(this,LoginActivity.class);
			startActivity(intent);
			finish();
		}else{
		SimpleHUD.showLoadingMessage(ADDetailActivity.this, R.string.logining, true);
		appname = getIntent().getStringExtra("appname");
		appcode = getIntent().getStringExtra("appcode");
		type = getIntent().getStringExtra("type");
		// Device type defaults to 3 when the Intent does not carry one.
		devicetype = getIntent().getIntExtra("devicetype", 3);
		devicetoken = getIntent().getStringExtra("devicetoken");
		deviceuserid = getIntent().getStringExtra("deviceuserid");
		fromActivity = getIntent().getStringExtra("fromActivity");
		
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("username", username);
		param.put("password", password);
		param.put("appname", appname);
		param.put("appcode", appcode);
		param.put("type", type); 
		param.put("devicetype", devicetype);
		param.put("devicetoken", devicetoken);
		param.put("deviceuserid", deviceuserid);
		// The server always receives this fixed caller name, whatever fromActivity the Intent
		// held.
		param.put("fromActivity", "LorreroAndroidActivity");
		param.put("deviceserial", StringUtils.getImeiFromPhone(this));//获取设备串码IMEI
		param.put("phonemodel", Build.MODEL);//获取手机型号
		param.put("systemtype", Config.systemtype);
		param.put("phonebrand", Build.BRAND);//设置手机品牌
		// Task ID 1 makes HttpApi report back under handler what 1.
		Task task = new Task(1,param);  //登陆请求
        new HttpApi(this, handler, task).start();  //运行自动登陆请求。
        
		}
	}
	 /**
	  * Copies the user's step settings into the static ConfigS fields and marks the user as logged
	  * in. It then stores pedometer info keyed by device IMEI and brand, with version fixed at 1.
	  * A null user is only logged.
	  */
	 public void userLoginSuccess(RespUserLogin user) {
			if(user != null)
			{
				UserUtils.saveUserInfo(user);
				//用户登录成功时，先把用户参数和登录状态写入常量类中。
				ConfigS.mLimit =  user.getSensitivity();
				ConfigS.GoalStepNum = user.getStepgoal();
				ConfigS.Weight = user.getWeight();
				ConfigS.StepWidth = user.getStepwidth();
				UserUtils.setUserState(1);
				
				String serier = StringUtils.getImeiFromPhone(this);
				String name = Build.BRAND;
				int status = user.getPedstatus();
				float sensitivity =  user.getSensitivity();
				int version = 1;
				UserPedInfo pedinfo = new UserPedInfo(serier,name,status,sensitivity,version);
				StepDB.getStepDBInstence(this).dealMime(pedinfo);

				}
			else

			{
				Log.i("DD", "user == null");
			}
				
			}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			// Mirrors the back button, except that there is no repeat guard here, and the home
			// route does not finish this screen or check the first-login flag.
			if (fromActivity.equals("ADActivity")) {
				
				if (ad_webview.canGoBack()) {
				ad_webview.goBack();
				} else {
					finish();
				}
			}else {
				if (ad_webview.canGoBack()) {
					ad_webview.goBack();
					} else {
						Intent it = new Intent(ADDetailActivity.this,HomeActivity.class);
						SharedPreferences timerSP = getSharedPreferences("TIMER_TASK", Context.MODE_PRIVATE);
						String lastTime = timerSP.getString("LAST_SURVIVAL_TIME", "1949-10-01 00:00:00");
						it.putExtra("LAST_TIME", lastTime);
						startActivity(it);
					}
			}
		}
		// Returning true for BACK in every case keeps the default back handling from also
		// finishing the screen; other keys go to the superclass.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	/**
	 * optInt gives 0 and optString gives an empty string for missing keys. Malformed JSON leaves
	 * all four fields at their previous values.
	 */
	protected void JSONAnalysis(String result) {
		try {
			JSONObject object = new JSONObject(result);
			wb_userid = object.optInt("wb_userid");
			wb_username = object.optString("wb_username");
			hx_id = object.optString("hx_id");
			hx_password = object.optString("hx_password");
		} catch (JSONException e) { 
			e.printStackTrace(); 
		}
	}
	
	protected void getEaseMobMappedID() {
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("userid", LoginUser.getInstance(this).getUserid());
		// Task ID 200 routes the reply to the handler's what 200 branch.
		Task task = new Task(200,map);
		new HttpApi(this,handler,task).start();
	}
	//判断栈顶的页面是否为启动页
		private boolean isInLauncher() {
			ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
			ActivityManager.RunningTaskInfo task = taskList.get(0);
			// Only the top activity of the most recent task is compared with the launcher class
			// name.
			return task.topActivity.getClassName().equals("com.lorrero.dascom.LorreroAndroidActivity");
		}
	//保存图片
		public static void saveImage(Bitmap bitmap, String path, String fileName)
				throws IOException {
			// An empty path throws StringIndexOutOfBoundsException here; a path not starting with
			// "/" is made absolute.
			String p = String.valueOf(path.charAt(0));
			if (!"/".equals(p)) {
				path = "/" + path;
			}
			// pp is always one character, so it never equals the empty string and "/" is appended
			// on every call.
			String pp = String.valueOf(path.charAt(path.length() - 1));
			if (!"".equals(pp)) {
				path += "/";
			}
			File dirFile = new File(path);
			if (!dirFile.exists()) {
				// mkdir creates only the last directory level, so the parent directories must
				// already exist.
				dirFile.mkdir();
			}
			File myCaptureFile = new File(path + fileName);
			BufferedOutputStream bos = new BufferedOutputStream(
					new FileOutputStream(myCaptureFile));
			// The JPEG is written through a stream created here; writing and flushing are left to
			// PictureUtil.writeJpeg.
			PictureUtil.writeJpeg(bitmap, bos);
		}
}
