/*
 * Runs the launch screen: it shows a cover with a countdown ring, asks the server for newer cover
 * data, and then routes the user to login, city setup or home. onCreate stores the last survival
 * time, initView starts the ring thread, initPath picks the cover directory, and initData chooses
 * the cover, wires the taps and starts a fade whose end, or a tap on the ring, calls handleLogin.
 * Network replies come back through the shared handler, switched on the task number: 69 for cover
 * data, 4421 for the client check, 1 for a full login. The hasClicked flag is read by the ring
 * thread, the ring tap and the fade end, so only the first of those two triggers starts
 * handleLogin.
 */
package com.lorrero.dascom;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.caltario.image.ImgUtil;
import com.lorrero.dascom.city.SetCityActivity;
import com.lorrero.dascom.db.SaveLogin;
import com.lorrero.dascom.discovery.addetail.ADDetailActivity;
import com.lorrero.dascom.discovery.talk.ILorreroActivity;
import com.lorrero.dascom.entity.ErrorCode;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.req.MyFriendListReq;
import com.lorrero.dascom.entity.resp.RespUserLogin;
import com.lorrero.dascom.home.HomeActivity;
import com.lorrero.dascom.home.customview.AdRoundProgressBar;
import com.lorrero.dascom.home.http.HttpRunnable;
import com.lorrero.dascom.home.http.ThreadFactorys;
import com.lorrero.dascom.home.step.common.ConfigS;
import com.lorrero.dascom.home.step.database.StepDB;
import com.lorrero.dascom.home.step.model.UserPedInfo;
import com.lorrero.dascom.home.step.utils.UserUtils;
import com.lorrero.dascom.home.util.HttpApi;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.home.util.StringUtils;
import com.lorrero.dascom.logic.DayDataService;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Service_Message;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.upload.otg.entity.OneClientInfo;
import com.lorrero.dascom.util.Config;
import com.lorrero.dascom.util.DownLoadImage;
import com.lorrero.dascom.util.PictureUtil;
import com.lorrero.dascom.util.StartNewFunctionLead;
import com.lorrero.dascom.utils.PreferenceHelper;
import com.lorrero.dascom.view.customview.MyCustomDialog;
import com.lorrero.dascom.module_login.activity.LoginActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

// 启动页面：显示封面并进入主界面，及百度推送。
public class LorreroAndroidActivity extends RootActivity implements ILorreroActivity {

	/**
	 * Cover container: its background shows the current cover, it carries the fade animation, and
	 * it opens the cover's detail page when a link is stored.
	 */
	private LinearLayout ad_lay;
	private String city;
	private Context context;
	private DownLoadImage imageloader;
	private BitmapDrawable drawableBefore;
	private SharedPreferences sharedPreferences;
	private String beforeADName;
	/**
	 * Directory where downloaded covers are looked up; set by initPath before initData reads from
	 * it.
	 */
	private String path;
	/**
	 * Fade length in milliseconds: 4500 when a downloaded cover exists, 3000 otherwise. The fade's
	 * end starts handleLogin, so this is also how long the cover stays up without a tap.
	 */
	private long animTime;
	private BitmapDrawable drawableDefault;
	private int width,height;
	/**
	 * Screen size class, sent as "namepre" in the cover request so the server can choose a
	 * matching image.
	 */
	private String PHONE_INDEX;
	private String lastTime;
	private SharedPreferences loginSP;
	private MyCustomDialog mydialog;
	// baidu tui song
	private String appid ="";
	private String channelid = "";
	private String userid = "";
	private String deviceuserid="";
	private String devicetoken="";
	private String appId = null;
	private String detailURL = "";
	private String comname = "";
	private String username;
	private String password;
	/**
	 * Percent shown on the ring, advanced only by the background thread in initView.
	 */
	private int progress=0;
	private int systemtype=1;
	/**
	 * Set once any tap or the fade end moves on; the ring thread stops and the ring tap and fade
	 * end do nothing after it is set.
	 */
	private boolean hasClicked = false;
	private AdRoundProgressBar mRoundProgressBar;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lorrero_main);
		context = this;
		// When no time is stored, a fixed default timestamp string is used; the value goes to
		// Config now and again in handleLogin and the 4421 reply.
		lastTime = context.getSharedPreferences("TIMER_TASK", MODE_PRIVATE).getString("LAST_SURVIVAL_TIME", "1949-10-01 00:00:00");
		Config.setLastTime(lastTime);
		// Order matters: initView finds the layout and ring that initData uses, and initPath sets
		// the directory initData reads the old cover from.
		initView();
		initPath();
		initData();
		
	}
	
	private void initView()
	{
		hasClicked = false;
		ad_lay = (LinearLayout) findViewById(R.id.logo);
		mRoundProgressBar = (AdRoundProgressBar) findViewById(R.id.roundProgressBar);
		// 启动图画变进度显示
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Each pass adds 1 and sleeps 50 ms, so from 0 the loop runs 101 times, ending at
				// 101 after about 5 seconds, unless hasClicked stops it early.
				while (progress <= 100&&!hasClicked) {
					progress++;
					if (!hasClicked) {
						mRoundProgressBar.setProgress(progress);
					}
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					
				}
			}
		}).start();
	}
	
	/**
	 * 获取登陆信息
	 */
	public void getLoginParams() {
		SaveLogin save = new SaveLogin();
		// Credentials are read only when the stored setting status is 0; otherwise username and
		// password keep their previous values, null on a fresh start.
		if(save.getSettingStaus(this) == 0) {
			// Index 0 holds the user name and index 1 the password.
			String[] userLoginInfo = SaveLogin.getParam(this);
			username = userLoginInfo[0];
			password = userLoginInfo[1];
		}
	}
	
	/**
	 * @see 第一次登陆发出此请求
	 */
	protected void login() {
		// Only when both are null does the user go to the login screen; one value alone is enough
		// to send the request.
		if(this.username == null && this.password == null) {
			Intent  intent = new Intent(this, LoginActivity.class);
			intent.putExtra("comfrom", "LorreroAndroidActivity");
			startActivity(intent);
			finish();
		}else { 
			// Loads the stored push ids, parsing them again if missing, before they are copied
			// into the device fields of the request.
			showChannelIds();
			this.devicetoken = this.channelid;
			this.deviceuserid = this.userid;
			init();
			HashMap<String, Object> param = new HashMap<String, Object>();
			param.put("username", username);
			param.put("password", password);
			param.put("appname", getResources().getString(R.string.app_name_login));
			param.put("appcode", Config.getVerName(this));
			param.put("type", "1");
			param.put("devicetype", 3);
			param.put("devicetoken", this.devicetoken);
			param.put("deviceuserid", this.deviceuserid);
			param.put("fromActivity", "LorreroAndroidActivity");	
			param.put("deviceserial", StringUtils.getImeiFromPhone(this));
			param.put("phonemodel", android.os.Build.MODEL);
			param.put("systemtype", this.systemtype);
			param.put("phonebrand", android.os.Build.BRAND);
			// Task 1 runs on a worker; its reply reaches case 1 of the handler with the status in
			// arg1.
			Task task = new Task(1, param);
			ThreadFactorys.start(new HttpRunnable(this, handler, task));
		}
	}
	
	public void initPath() {
		// With external storage mounted, covers live in its "download" folder, otherwise in an
		// "ad" folder under the app's data directory.
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
		if (sdCardExist) {
			File sdDir = Environment.getExternalStorageDirectory();
			path = sdDir.toString()
					+ "/download/";
		} else {
			path = Environment.getDataDirectory().getPath() + File.separator + "data" + File.separator +"com.lorrero.dascom" + File.separator + "ad";
		}
	}
	
	@SuppressWarnings("deprecation")
	private void initData() {
		// 封面适配
		DisplayMetrics diaplay = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(diaplay);
		width = diaplay.widthPixels;
		height = diaplay.heightPixels;
		// Large screens (height of 1920 or more, or width of 1080 or more) get S5 and small ones
		// get S6. A size matching neither test, such as 900x1500, gets S5, the larger cover.
		if (height >= 1920 || width >= 1080) {
			PHONE_INDEX = "PHONE_INDEX_S5";
		} else if (height <= 1280 || width <= 800) {
			PHONE_INDEX = "PHONE_INDEX_S6";
		} else {
			PHONE_INDEX = "PHONE_INDEX_S5";
		}
		sharedPreferences = getSharedPreferences("AdName.pre",
				Context.MODE_PRIVATE);
		Bitmap bitmapDefault = PictureUtil.readBitMap(this, R.drawable.lorrero_default);
		// Bundled cover used whenever no downloaded cover can be loaded.
		drawableDefault = new BitmapDrawable(bitmapDefault);
		// Defaults to "lorrero_default.png", which is looked up in the download path and not in
		// resources. drawableBefore is therefore null unless a file with that name exists there.
		beforeADName = sharedPreferences.getString("AD", "lorrero_default.png");
		if (beforeADName != null && !"".equals(beforeADName)) {
			drawableBefore = PictureUtil.getDownloadImg(path, beforeADName);
		}
		// A downloaded cover gets the visible ring and the longer 4500 ms fade; the bundled one
		// hides the ring and fades for 3000 ms.
		if (drawableBefore != null) {
			ad_lay.setBackgroundDrawable(drawableBefore);
			mRoundProgressBar.setVisibility(View.VISIBLE);
			animTime = 4500;
		}else{
			ad_lay.setBackgroundDrawable(drawableDefault);
			mRoundProgressBar.setVisibility(View.GONE);
			animTime = 3000;
		}
		// Gets the layout, current cover, preferences and cover name so a download started later
		// by dealResult has them.
		imageloader = new DownLoadImage(ad_lay, drawableBefore,
				sharedPreferences, beforeADName);

		// url and comname were saved by dealResult on an earlier launch; on a first launch url is
		// empty, so the cover gets no tap action.
		detailURL = sharedPreferences.getString("url", "");
		comname = sharedPreferences.getString("comname", "");
		if ("".equals(comname)) {
			comname = "万步封面";
		}
		// 点击事件
		if (detailURL != null&&!"".equals(detailURL)&&!"null".equals(detailURL)) {
			ad_lay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					hasClicked = true;
					getLoginParams();
					Intent intent = new Intent(LorreroAndroidActivity.this,ADDetailActivity.class);
					intent.putExtra("url", detailURL);
					intent.putExtra("comname", comname);
					// Both branches pass the credentials; only with credentials does the tap also
					// start the services and add the device and app fields.
					if(username == null&&password == null) {
						intent.putExtra("username", username);
						intent.putExtra("password", password);
					}else {
						intent.putExtra("username", username);
						intent.putExtra("password",password);
						showChannelIds();
						devicetoken = channelid;
						deviceuserid = userid;
						init();
						intent.putExtra("appname", getResources().getString(R.string.app_name_login));
						intent.putExtra("appcode", Config.getVerName(LorreroAndroidActivity.this));
						intent.putExtra("type", "1");
						intent.putExtra("devicetype", 3);
						intent.putExtra("devicetoken", devicetoken);
						intent.putExtra("deviceuserid", deviceuserid);
					}
					intent.putExtra("fromActivity", "LorreroAndroidActivity");	
					startActivity(intent);
					finish();
				}
			});
		}

		// Sent after PHONE_INDEX is chosen, since it becomes "namepre"; the reply arrives as
		// message 69.
		initRequest();
		// 封面缓冲时间控制
		AlphaAnimation aa = new AlphaAnimation(0.6f, 1.0f);
		aa.setDuration(animTime);
		ad_lay.setAnimation(aa);
		Config.isCurrentCount = true;
		mRoundProgressBar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// hasClicked is set before handleLogin, so a later tap or animation end does nothing.
				if (hasClicked) {
					return;
				}
				hasClicked = true;
				getLoginParams();
				handleLogin();
			}
		});
		// The fade end is the fallback when the user taps nothing; with hasClicked already set by
		// a tap it does nothing.
		aa.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				if (!hasClicked) {
					hasClicked = true;
					getLoginParams();
					handleLogin();
				}
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationStart(Animation animation) {
			}
		});
	}
	
	/**
	 * Routes by stored state: never logged in goes to the login screen, no network also goes there
	 * after a notice, and otherwise the client check runs as task 4421.
	 */
	private void handleLogin() {
		Config.setLastTime(lastTime);
		//获取第一次登录状态
		loginSP = getSharedPreferences("login", MODE_PRIVATE);
		// first_login defaults to true, so a missing key counts as first login.
		if(Boolean.valueOf(loginSP.getBoolean("first_login", true))) {
			Intent intent = new Intent(this, LoginActivity.class);  
			intent.putExtra("comfrom", "LorreroAndroidActivity");
			startActivity(intent);
			finish();
		} else {
			if (HttpApi.isNetworkAvailable(context)) {
				String clientid = getSharedPreferences("userstate.pre", MODE_PRIVATE).getString("clientid", "");
				// userid defaults to 0 when none is stored.
				int userid = PreferenceHelper.get(context, "login", "userid", 0).intValue();
				OneClientInfo info = new OneClientInfo();
				info.setUserid(userid);
				info.setClientid(clientid);
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("oneclient", info);
				Task task = new Task(4421, map);
				new com.lorrero.dascom.wanbuapi.HttpApi(context, handler, task).start();
			} else {
				SimpleHUD.showInfoMessage(context, "网络不可用");
				Intent intent = new Intent(this, LoginActivity.class);  
				intent.putExtra("comfrom", "LorreroAndroidActivity");
				startActivity(intent);
				finish();
			}
		}
	}
	
	/**
	 * Gets replies from the worker tasks; msg.what equals the task number, so 1, 69 and 4421 each
	 * have their own branch.
	 */
	private Handler handler = new Handler() {
		// Last result of the 4421 client check.
		private int response;
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// The result is read from arg1, the status HttpRunnable sent with the message. A
				// value of 1 means success, and msg.obj then holds a RespUserLogin.
				if (msg.arg1 == -1) {
					// Each error code shows a dialog whose only button leads to the login screen.
					show(R.string.sorry, R.string.message_2, 1);
				} else if (msg.arg1 == -2) {
					show(R.string.warning, R.string.message_3, 1);
				} else if (msg.arg1 == 3011) {
					ErrorCode.getResult("3011");
					show(R.string.warning, R.string.noaccountexist, 1);
				} else if (msg.arg1 == 3012) {
					ErrorCode.getResult("3012");
					show(R.string.warning, R.string.wrongnameorpass, 1);
				} else if (msg.arg1 == 101) {
					show(R.string.warning, R.string.HttpHostConnectionError, 1);
				} else if (msg.arg1 == 1) {
					// Success path: cache the user in memory and on disk, queue the friend list,
					// fetch the avatar, start the message service, then go to city setup or home.
					final RespUserLogin respLogin = (RespUserLogin) msg.obj;
					userLoginSuccess(respLogin);
					/**
					 * 将登陆接口的返回值保存到本地
					 */
					LoginUser loginuser = LoginUser.getInstance(LorreroAndroidActivity.this);
					loginuser.setUserid(respLogin.getUserid());
					loginuser.setUsername(respLogin.getUsername());
					loginuser.setNickname(respLogin.getNickname());
					loginuser.setConverpicurl(respLogin.getSpacecoverUrl());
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
					SaveLogin.saveFirstLogin(LorreroAndroidActivity.this, LoginUser.getInstance(LorreroAndroidActivity.this).getUserid(), "1");
					// Queues task 12 on MainService; this screen finishes right after and does not
					// wait for its reply.
					getFriendList();
					SaveLogin.saveLoginUser(LorreroAndroidActivity.this, respLogin.getUserid(), respLogin.getNickname(), respLogin.getRealname(), 
							respLogin.getMobile(), respLogin.getHeight(), respLogin.getWeight(), respLogin.getGender(), respLogin.getCity());
					
					// 定义存储目录
					final String path =Environment.getDataDirectory().getPath() + File.separator + "data" + File.separator +"com.lorrero.dascom"+ java.io.File.separator
							+ "headpic" + java.io.File.separator;
					File f = new File(path);
					if (!f.exists()) {
						// mkdir creates only the last level, and its result is printed.
						System.out.println(f.mkdir());
					}
					if (!"".equals(respLogin.getHeadpicurl())
							&& respLogin.getHeadpicurl() != null) {
						// The avatar is downloaded and saved off the main thread as
						// "<userid>_big.jpg", e.g. "42_big.jpg" for user 42.
						new Thread(new Runnable() {
							@Override
							public void run() {
								Bitmap bitmap = ImgUtil.readImgFile(respLogin.getHeadpicurl(),-1);
								if(bitmap != null) {
									try {
										saveImage(bitmap, path, respLogin.getUserid() + "_big.jpg");
									} catch (IOException e) {
										e.printStackTrace();
									}
								}
							}
						}).start();
					}
					
					Intent it3 = new Intent(LorreroAndroidActivity.this,Service_Message.class);
					startService(it3);
					StartNewFunctionLead lead = new StartNewFunctionLead();
					// 首次启动隐藏新页面
					if(lead.getStartNFLStatus(LorreroAndroidActivity.this, "check")==0){
						lead.saveIsStartNFL(LorreroAndroidActivity.this, "check", 0);
					}
					city = loginuser.getCity();
					
					// No stored city sends the user to SetCityActivity with "one" set to "1";
					// otherwise HomeActivity opens with the last survival time.
					if(city == null || city.equals("")) {
						Intent i = new Intent(LorreroAndroidActivity.this, SetCityActivity.class);
						i.putExtra("one", "1");
						i.putExtra("fromActivity", "LorreroAndroidActivity");	
						startActivity(i);
					} else {
						Intent it = new Intent(LorreroAndroidActivity.this,HomeActivity.class);
						SharedPreferences timerSP = getSharedPreferences("TIMER_TASK", MODE_PRIVATE);
						// Read again rather than reusing the field, so home gets the value stored
						// at this moment.
						String lastTime = timerSP.getString("LAST_SURVIVAL_TIME",
								"1949-10-01 00:00:00");
						it.putExtra("LAST_TIME", lastTime);
						Config.setLastTime(lastTime);
						startActivity(it);
					}
					// The splash closes on both branches.
					finish();
				} else {
					// Any other status opens the login screen, without the "comfrom" extra.
					Intent intent = new Intent(LorreroAndroidActivity.this, LoginActivity.class);  
					startActivity(intent);
					finish();
				}
				break;
			case 69:
				// -100 skips the reply; every other status goes to dealResult, which also handles
				// an empty or null body.
				if (msg.arg1 != -100) {
					dealResult(msg.obj);
				}
				break;
				case 4421:
					// obj must be an Integer: 1 opens the login screen with "comfrom"
					// "onelinelogin"; 0, -1 and any other value open home, the last two with a log
					// line.
					response = (Integer) msg.obj;
					Intent intent = new Intent();
					if(response == 1) {
						intent.setClass(LorreroAndroidActivity.this, LoginActivity.class);  
						intent.putExtra("LAST_TIME", lastTime);
						intent.putExtra("comfrom", "onelinelogin");
					}else if(response == 0){
						intent.setClass(LorreroAndroidActivity.this, HomeActivity.class);  
						intent.putExtra("LAST_TIME", lastTime);
					}else if(response == -1){
						intent.setClass(LorreroAndroidActivity.this, HomeActivity.class);  
						intent.putExtra("LAST_TIME", lastTime);
						Log.e("splash","网络不给力");
					}else{
						intent.setClass(LorreroAndroidActivity.this, HomeActivity.class);  
						intent.putExtra("LAST_TIME", lastTime);
						Log.e("splash","请求服务器失败");
					}
					startActivity(intent);
					finish();
					break;
			default:
				break;
			}// switch
		}// handleMessage
		
		// Copies step settings from the login reply into the ConfigS statics and saves a
		// UserPedInfo built from the IMEI, the brand, the pedometer status, the sensitivity and
		// version 1 into StepDB; a null reply changes nothing.
		public void userLoginSuccess(RespUserLogin user) {
			if (null != user) {
				Log.i("DD", "LorreRo user != null");
				/** 用户信息保存到内存 **/
				UserUtils.saveUserInfo(user);
				/** 重置关键信息到内存,确保数据的实时性避免去查询DB **/
				ConfigS.mLimit = user.getSensitivity();
				ConfigS.GoalStepNum = user.getStepgoal();
				ConfigS.Weight = user.getWeight();
				ConfigS.StepWidth = user.getStepwidth();
				// 保存
				UserUtils.setUserState(1);
				int status = user.getPedstatus();
				String serier = StringUtils
						.getImeiFromPhone(LorreroAndroidActivity.this);
				String name = Build.BRAND;
				float sensitivity = user.getSensitivity();
				int version = 1;
				UserPedInfo pedinfo = new UserPedInfo(serier, name, status,
						sensitivity, version);
				StepDB.getStepDBInstence(LorreroAndroidActivity.this).dealMime(
						pedinfo);
			} else {
				Log.i("DD", "LorreRo user == null");
			}
		}
		
		// Registers this activity with MainService and queues task 12 asking for entries 0 to 100
		// with group -1 for the logged-in user.
		private void getFriendList() {
			MainService.addActivity(LorreroAndroidActivity.this);
			MyFriendListReq friendReq = new MyFriendListReq();
			friendReq.setFgid(-1);
			friendReq.setUserid(LoginUser.getInstance(
					LorreroAndroidActivity.this).getUserid());
			friendReq.setStartnum(0);
			friendReq.setEndnum(100);
			HashMap<String, Object> param = new HashMap<String, Object>();
			param.put("friendListReq", friendReq);
			param.put("fromActivity", "LorreroAndroidActivity");
			Task task = new Task(12, param);
			MainService.addTask(task);
		}

	}; // handler
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first back press opens the login screen; every back event, repeats included, is
		// consumed by returning true, and other keys go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			Intent login = new Intent(LorreroAndroidActivity.this, LoginActivity.class);  
			startActivity(login);
			finish();
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	
	/**
	 * @see 启动服务
	 */
	@Override
	public void init() {
		// Starts MainService and DayDataService; called before the login request and before
		// opening the cover detail with credentials.
		Intent it = new Intent(this, MainService.class);
		startService(it);
		Intent it2 = new Intent(this, DayDataService.class);
		startService(it2);
	}

	/**
	 * @see 刷新
	 */
	@Override
	public void refresh(Object... params) {
		// Only removes this activity from the list getFriendList added it to.
		MainService.appActivities.remove(this);
	}
	
	/**
	 * @see LorreRo 查询封面图片
	 */
	private void initRequest() {
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("namepre", PHONE_INDEX);
		param.put("userid", LoginUser.getInstance(this).getUserid());
		Task task = new Task(69, param);
		ThreadFactorys.start(new HttpRunnable(this, handler, task));
	}
	
	/**
	 * An empty, "[]" or "null" reply keeps the current cover; otherwise the first array element
	 * may start a new cover download and saves the link for the next launch.
	 */
	protected void dealResult(Object obj) {
		if (obj == null || "".equals(obj)||"[]".equals(obj) || "null".equals(obj)) {
			if (drawableBefore != null) {
				ad_lay.setBackgroundDrawable(drawableBefore);
			} else {
				ad_lay.setBackgroundDrawable(drawableDefault);
			}
		} else {
			try {
				String str = (String) obj;
				JSONArray jsonarray = new JSONArray(str);
				// Only the first element of the array is used.
				JSONObject jsonobj = (JSONObject) jsonarray.get(0);
				String url = jsonobj.optString("url");
				String timestamp = jsonobj.optString("timestamp");
				String address = jsonobj.optString("address");
				String comname = jsonobj.optString("comname");
				// 下载封面新图片
				if (address != null && !"".equals(address)&&!"null".equals(address)) {
					// A timestamp of "123" gives "img_123.jpg"; the download starts only when that
					// differs from the stored cover name, so the same cover is not fetched twice.
					String temp = "img_" + timestamp + ".jpg";
					if (!temp.equals(beforeADName)) {
						imageloader.execute(
								address,
								"img_" + timestamp + ".jpg");
					}
				}
				// Link and name are saved only with a non-empty link; initData reads them on the
				// next launch and swaps an empty name for a default one.
				if (url != null && !url.equals("")) {
					sharedPreferences.edit().putString("url", url).commit();
					sharedPreferences.edit().putString("comname", comname)
							.commit();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// 登录失败提示对话框
	private void show(int _id_title, int _id_message, int buttonflag) {
		// The dialog appears only while this activity is on top; otherwise nothing is shown and
		// the user is not moved on.
		if (isInLauncher()) {
			mydialog = new MyCustomDialog(this,
					R.style.loginDialog, buttonflag);
			mydialog.setTitle(_id_title);
			mydialog.setMessage(_id_message);
			mydialog.setOnPositiveListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mydialog.cancel();
					Intent it = new Intent(LorreroAndroidActivity.this, LoginActivity.class);
					it.putExtra("comfrom", "LorreroAndroidActivity");
					startActivity(it);
					LorreroAndroidActivity.this.finish();
				}
			});
			// The dialog cannot be dismissed except through its button, which always opens the
			// login screen.
			mydialog.setCanceledOnTouchOutside(false);
			mydialog.setCancelable(false);
			mydialog.show();
		}
	}
	
	private boolean isInLauncher() {
		ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		// Compares the top activity of the first running task with this class's full name.
		String runningActivity = activityManager.getRunningTasks(1).get(0).topActivity.getClassName();
		if (runningActivity.equals("com.lorrero.dascom.LorreroAndroidActivity"))
			return true;
		return false;
	}
	
	/**
	 * @功能 保存bitmap
	 * @param bitmap
	 * @param path
	 *            保存路径
	 * @throws IOException
	 */
	public static void saveImage(Bitmap bitmap, String path, String fileName)
			throws IOException {
		// A path without a leading slash gets one, e.g. "data/x" becomes "/data/x".
		if (!"/".equals(String.valueOf(path.charAt(0)))) {
			path = "/" + path;
		}
		String imagePath = "";
		if (!"".equals(String.valueOf(path.charAt(path.length() - 1)))) {
			imagePath = path + "/";
		} else {
			imagePath = path;
		}
		File dirFile = new File(imagePath);
		if (!dirFile.exists()) {
			// mkdir creates only the last directory level.
			dirFile.mkdir();
		}
		File myCaptureFile = new File(imagePath + fileName);
		BufferedOutputStream bos = new BufferedOutputStream(
				new FileOutputStream(myCaptureFile));
		PictureUtil.writeJpeg(bitmap, bos);
	}
	
	/**
	 * 获取百度推送的token
	 */
	private void GetBaipushToken() {
		// Config.content is read as JSON whose "response_params" gives appid, channel_id and
		// user_id, which are stored in the default preferences; any parse error leaves the fields
		// and stored values unchanged.
		String Accesstoken = Config.content;
		if(Accesstoken!= null)
		{
			try
			{
			 	JSONObject jsonObject = new JSONObject(Accesstoken);
				JSONObject response_params = jsonObject.getJSONObject("response_params");
				appid = response_params.getString("appid");
				channelid  = response_params.getString("channel_id");
				userid = response_params.getString("user_id");
				SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("appid", appid);
				editor.putString("channel_id", channelid);
				editor.putString("user_id", userid);
				editor.commit();
			}
			catch (Exception e)
			{
				
			}

		}
	}
	
	/**
	 * 读取token，缺失时重新获取
	 */
	private void showChannelIds() {
		// Reads the ids saved by GetBaipushToken; a missing channel or user id makes it parse them
		// again from Config.content.
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		 appId = sp.getString("appid", "");
		 channelid = sp.getString("channel_id", "");
		 userid = sp.getString("user_id", "");
		if(channelid == null || channelid.equals("") || userid == null || userid.equals(""))
		{
			GetBaipushToken();
		}
	}
	
	/**
	 * Returns the versionName of this app's own package; flags 0 ask for no extra package data.
	 */
	private String getVersionName() throws Exception {
		// 获取packagemanager的实例
		PackageManager packageManager = getPackageManager();
		// getPackageName()是当前类的包名
		PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(),
				0);
		String version = packInfo.versionName;
		return version;
	}

}
