/*
 * Shows the screen after registration, where the user can bind a device now or log in straight
 * away. Binding opens CaptureActivity, and a scanned serial is passed with the registration
 * credentials to Register2Activity. Logging in builds a request map in loginMain, with push ids
 * taken from preferences or from GetBaipushToken, and queues it on MainService as Task 1. The
 * outcome comes back through refresh. On success, regeistSUCC stores the user in several places,
 * fetches the avatar on a background thread and opens the next screen.
 */
package com.lorrero.dascom.view.login;

import com.lorrero.dascom.util.PictureUtil;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.caltario.image.ImgUtil;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.city.SetCityActivity;
import com.lorrero.dascom.db.Logindb;
import com.lorrero.dascom.db.SaveLogin;
import com.lorrero.dascom.module_mine.activity.CaptureActivity;
import com.lorrero.dascom.discovery.talk.ILorreroActivity;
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
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Service_Message;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.util.Config;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.view.customview.MyCustomDialog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户注册成功提示注册成功页面
 * @ClassName: RegisterSuccessActivity
 * 
 */
public class RegisterSuccessActivity extends RootActivity implements
		ILorreroActivity {
	private View topbar2;
	private ImageView back;
	private Context  context;
	private Logindb login;//登录
	/**
	 * 需要返回的数据
	 */
	private String deviceuserid;// 设备用户标识
	private String devicetoken;// 设备获取的通道
	private String city;//用户城市
	private int time ;//当前时间
	private AlertDialog.Builder ab;
	private MyCustomDialog mydialog;
	/**
	 * Request code checked in onActivityResult; when it comes back with result code 10, this
	 * screen finishes.
	 */
	private static final int COUNTEDTOBIND = 101;
	
	private String appId = null;
	private String userid = "";
	private String channelid = "";
	private String appid = "";
	
	// 返回环信ID        去绑定时
	private int wb_userid;
	private String wb_username;
	private String hx_id;
	private String hx_password;

	// 处理绑定请求的返回结果
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 200:
				if (msg.arg1 == -100) {
					ToastUtil.showToastCentre(RegisterSuccessActivity.this, R.string.lorrero_network_error);
				} else if (msg.arg1 == 1) {
					String result = (String) msg.obj;
					if (result != null && result != "") {
						JSONAnalysis(result);
						if (hx_id == null || hx_id.equals("")
								|| hx_password == null || hx_password.equals("")) {
							Log.d("yao", "返回的登录映射ID数据有误");
						}
					}
				} else if (msg.arg1 == -1) {
					ToastUtil.showToastCentre(RegisterSuccessActivity.this, R.string.lorrero_server_error);
				}
				break;
			default:
				break;
			}
		}
	};

	// 需要跳转到登陆界面
	public static final int REFRESH_LOGIN = 1;
	// 需要跳转到注册界面
	private String username; // 用户名
	private String authCode;// 验证码
	private String mobile; // 手机号码
	private String password; // 密码

	private RespUserLogin rul = new RespUserLogin();// 登录返回实体类

	private Button btn_bind_now;// 现在绑定
	private Button btn_bind_later;// 稍后绑定

	private ImageView iv_register_success_bg;
	private Bitmap bitmapBG;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// context and the Logindb helper are set first because regeistSUCC later uses both to
		// query and store the user.
		context   = this;// 获取上下文对象
		login = new Logindb(context);
		
		setContentView(R.layout.register_success_popup);

		// Registered with MainService here and again in loginMain; regeistSUCC and onDestroy
		// remove it from MainService.appActivities.
		MainService.addActivity(this);

		// initData must run before the buttons can be used, since both click paths read username.
		initData();// 初始化要传递的数据

		topbar2 = findViewById(R.id.topbar2);
		back = (ImageView) topbar2.findViewById(R.id.back);
		back.setVisibility(View.GONE);

		// 设置背景图片

		bitmapBG = LorreroApplication.readBitMap(RegisterSuccessActivity.this, R.drawable.register_success_bg);
		iv_register_success_bg = (ImageView) findViewById(R.id.iv_register_success_bg);
		iv_register_success_bg.setImageBitmap(bitmapBG);

		btn_bind_now = (Button) findViewById(R.id.btn_bind_now);
		// Request code 1 sends the scan result into the first branch of onActivityResult.
		btn_bind_now.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(RegisterSuccessActivity.this,
						CaptureActivity.class);
				intent.putExtra("fromActivity", "RegisterSuccessActivity");
				intent.putExtra("username", username);
				startActivityForResult(intent, 1);
			}
		});
		btn_bind_later = (Button) findViewById(R.id.btn_bind_later);
		btn_bind_later.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				loginMain();
			}
		});
	}

	/**
	 * 解析绑定返回数据
	 * @param result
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

	/**
	 * 处理扫码绑定界面返回的结果
	 */
	@SuppressWarnings("unused")
    @Override
	protected void onActivityResult(final int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			if (resultCode == 10) {
                        String serinum = data.getStringExtra("serinum");
                        Intent intent = new Intent(this,
                                Register2Activity.class);
                        intent.putExtra("fromActivity", "RegisterSuccessActivity");
                        intent.putExtra("username", username);
                        intent.putExtra("mobile", mobile);
                        intent.putExtra("authCode", authCode);
                        intent.putExtra("password", password);
                        intent.putExtra("serialNum", serinum);
                    intent.putExtra("deviceType",
                            data.getStringExtra("deviceType"));
                        startActivityForResult(intent, 2);

			} else if (resultCode == 11) {
				loginMain();
			}
        } else if (requestCode == COUNTEDTOBIND && resultCode == 10) {
            finish();// 销毁该界面
        }
	}

	/**
	 * 获取需要传递的数据
	 */
	private void initData() {
		Bundle bundle = getIntent().getExtras();
		
		username = (String) bundle.get("username");
		password = (String) bundle.get("password");
		mobile = (String) bundle.get("mobile");
	}

	/**
	 * 进行登录操作
	 */
	private void loginMain() {
        SimpleHUD.showLoadingMessage(this, "登录中...", false);
		// showChannelIds must run first because it fills channelid and userid, which become
		// devicetoken and deviceuserid.
		showChannelIds();
		devicetoken = channelid;
		deviceuserid = userid;
		// 登录请求加入任务列表中
        MainService.addActivity(this);
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("username", username);// 登录名称
        param.put("password", password);// 登录密码
        param.put("appname", getResources().getString(R.string.app_name_login));// 登录网站名称
        param.put("appcode", Config.getVerName(this));// 客户端版本
        param.put("type", "1");// 客户端登陆类型（长登录or短登录）
        param.put("devicetype", 3);// 设备类型
        param.put("devicetoken", devicetoken);// 设备获取的通道
        param.put("deviceuserid", deviceuserid);// 设备用户标识
        param.put("deviceserial", StringUtils.getImeiFromPhone(this));
        param.put("phonemodel", android.os.Build.MODEL);
        param.put("systemtype", Config.systemtype);
        param.put("phonebrand", android.os.Build.BRAND);
        param.put("fromActivity", "RegisterSuccessActivity");
        Task task = new Task(1,param);
        MainService.addTask(task);
	}

	/**
	 * 登陆成功后计步操作
	 * @param user
	 */
	public void userLoginSuccess(RespUserLogin user) {
		if (user != null) {
			UserUtils.saveUserInfo(user);
			float sens = user.getSensitivity();
			ConfigS.mLimit = sens;
			ConfigS.GoalStepNum = user.getStepgoal();
			ConfigS.Weight=user.getWeight();
			ConfigS.StepWidth=user.getStepwidth();
			UserUtils.setUserState(1);
			// 处理步数本地合并
			UserPedInfo pedinfo = new UserPedInfo(
					StringUtils.getImeiFromPhone(this), android.os.Build.BRAND,
					user.getPedstatus(), user.getSensitivity(), 1);
			StepDB db = StepDB.getStepDBInstence(this);
			db.dealMime(pedinfo);
		} else {
			Log.i("DD", "LorreRo user == null");
		}        
	}

	/**
	 * 获取Push推送的token和userId
	 */
	private void showChannelIds(){
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);

		appId = sp.getString("appid", "");
		channelid = sp.getString("channel_id", "");
		userid = sp.getString("user_id", "");
		if (channelid == null || channelid == "" || userid == null
				|| userid == "") {
			GetBaipushToken();
		}

	}

	/**
	 * 从用户登录信息转换成需要的token等数据
	 */
	private void GetBaipushToken() {
		String content = Config.content;
		if (content != null) {
			try {
				JSONObject json = new JSONObject(content);
				JSONObject params = json.getJSONObject("response_params");
				appid = params.getString("appid");
				channelid = params.getString("channel_id");
				userid = params.getString("user_id");
				SharedPreferences sp = PreferenceManager
						.getDefaultSharedPreferences(this);
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("appid", appid);
				editor.putString("channel_id", channelid);
				editor.putString("user_id", userid);
				editor.commit();
			} catch (JSONException e) {
				Log.e("PushDemoActivity",
						"Parse bind json infos error: " + e);
			}
		}
	}

	@Override
	public void init() {

	}

	/**
	 * 用于执行从服务器返回的登陆，注册等操作
	 */
	@SuppressLint("NewApi")
	@Override
	public void refresh(Object... params) {
		SimpleHUD.dismiss();
		int act = (Integer) params[0];
		switch (act) {
		case 1://收到webservice服务器msg,处理登录成功后的操作

				// Before regeistSUCC stores the new login, the activities tracked by the
				// application are removed, Service_Message.exitApp runs and the "login.pre"
				// preferences are cleared.
				LorreroApplication.LorreroApplicationgetInstance().removeAllActivity();

				Service_Message.exitApp(this);
				SharedPreferences sp1 = getSharedPreferences("login.pre", MODE_PRIVATE);
				SharedPreferences.Editor editor = sp1.edit();
				editor.clear();
				editor.commit();

				rul = (RespUserLogin) params[1];// 登录返回的实体类

				regeistSUCC(rul);
			break;
		

		case -1:
			show(R.string.warning, R.string.message_4, 1);
			break;
		case -2:
			show(R.string.warning, R.string.message_3, 1);
			break;

		case 101:// 网络链接错误
			show(R.string.warning, R.string.HttpHostConnectionError, 1);
			break;
		case 3011://无此用户名
			act = Integer.valueOf(3011);
			ErrorCode.getResult(act + "");
			show(R.string.warning, R.string.noaccountexist, 1);
			break;
		case 3012:// 用户名密码错误
			act = Integer.valueOf(3012);
			ErrorCode.getResult(act + "");
			show(R.string.warning, R.string.wrongnameorpass, 1);// 密码错误，请重新输入
			break;
		default:
			break;
		}

	}

	/**
	 * 登录成功后进行的操作
	 * @param respLogin
	 */
	private void regeistSUCC(RespUserLogin respLogin) {
		
		Config.alreadyLogined = true;// 将是否登录标志位设置为true

		// 将从服务器返回的数据依次存入本地
		userLoginSuccess(respLogin);
		LoginUser.getInstance(context).setConverpicurl(respLogin.getSpacecoverUrl());
		LoginUser.getInstance(context).setUserid(respLogin.getUserid());
		LoginUser.getInstance(context).setUsername(respLogin.getUsername());
		
		LoginUser.getInstance(context).setNickname(respLogin.getNickname());
		LoginUser.getInstance(context).setHeadpicurl(respLogin.getHeadpicurl());
		
		LoginUser.getInstance(context).setBirthday(respLogin.getBirthday());
		LoginUser.getInstance(context).setCity(respLogin.getCity());
		LoginUser.getInstance(context).setEmail(respLogin.getEmail());
		LoginUser.getInstance(context).setGender(respLogin.getGender());
		LoginUser.getInstance(context).setHeight(respLogin.getHeight());
		LoginUser.getInstance(context).setMobile(respLogin.getMobile());
		LoginUser.getInstance(context).setRealname(respLogin.getRealname());
		LoginUser.getInstance(context).setRegtype(respLogin.getRegtype());
		LoginUser.getInstance(context).setUsertype(respLogin.getUsertype());
		LoginUser.getInstance(context).setWeight(respLogin.getWeight());
		
		LoginUser.getInstance(context).setRedirectflag(respLogin.getRedirectflag());
		
		SaveLogin.saveLoginUser(context, respLogin.getUserid(),
				respLogin.getNickname(), respLogin.getRealname(),
				respLogin.getMobile(), respLogin.getHeight(),
				respLogin.getWeight(), respLogin.getGender(), respLogin.getCity());

		// 下载用户的头像
		final String path = Environment.getDataDirectory().getPath()
				+ File.separator + "data" + File.separator
				+ "com.lorrero.dascom" + File.separator+"headpic"
				+ File.separator ;
		// On a separate thread, mkdir creates only the last folder. The download is skipped when
		// the head picture URL is empty or null. The image is saved as "<userid>_big.jpg", for
		// example "42_big.jpg", and write errors are only printed.
		new Thread(new Runnable() {
			@Override
			public void run() {
				File f = new File(path);
				if (!f.exists()) {
					System.out.println(f.mkdir());
				}

				if(!"".equals(respLogin.getHeadpicurl())&&respLogin.getHeadpicurl()!=null){
					Bitmap bitmap = ImgUtil.readImgFile(respLogin.getHeadpicurl(), -1);
					if(bitmap!=null){
						try {
							saveImage(bitmap, path, respLogin.getUserid()+"_big.jpg");
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}).start();

        if (MainService.appActivities.contains(this)) {
            MainService.appActivities.remove(this);
        }

		Intent it3 = new Intent();
		it3.setAction("com.lorrero.dascom.logic.Service_Message");
		it3.setPackage(context.getPackageName());
		// setPackage limits the action intent to this app, because Android 5.0 and later reject
		// implicit service intents.
		startService(it3);
		
		boolean bb = login.queryUserid(respLogin.getUserid());//数据库查询是否存储了该用户的信息
		
		city = LoginUser.getInstance(context).getCity();//是否设置了城市
				
		// Login time in whole seconds: milliseconds divided by 1000 and truncated, so 1,234,567 ms
		// becomes 1,234. Logindb stores this value.
		time = (int) (new Date().getTime() / 1000);
		// If the city is set and the user is stored, go to HomeActivity. If the city is set and
		// the user is new, save the user and go to PhoneBookMacthActivity. If there is no city,
		// save the user if new and go to SetCityActivity with "bb".
		if(city != null && !city.equals("")){//设置了返回空去设置城市界面
			if(bb){//数据库存在用户的信息   则直接跳转到主页
				Intent aIntent = new Intent(Config.bindJqxIntent);
				
				aIntent.setClass(context, HomeActivity.class);
				
				// The saved LAST_SURVIVAL_TIME from "TIMER_TASK", or a fixed default text, is
				// passed to HomeActivity as LAST_TIME.
				SharedPreferences timerSP = this.getSharedPreferences("TIMER_TASK",MODE_PRIVATE);
				String lastTime = timerSP.getString("LAST_SURVIVAL_TIME","1949-10-01 00:00:00");
				
				aIntent.putExtra("LAST_TIME", lastTime);
				startActivity(aIntent);
				login.updateLogintime(time, respLogin.getUserid());
				finish();
			}else{//存储用户本地信息   并跳转到同步数据界面
				Config.isDataSucc = true;
				login.saveLoginUser(respLogin,password,time);
				Intent it = new Intent(this,PhoneBookMacthActivity.class);
				it.putExtra("fromActivity", "RegisterSuccessActivity");
				startActivity(it);
			}
		}else{
			if(!bb){//依次先存入本地数据库
				login.saveLoginUser(respLogin,password,time);
			}
			Intent i = new Intent(this, SetCityActivity.class);// 当前用户未设置城市 则直接跳转到设置城市界面
			i.putExtra("bb", bb);
			i.putExtra("fromActivity", "RegisterSuccessActivity");
			startActivity(i);
		}
		ab = null;
        // Result code 10 goes to whichever activity started this one for a result.
        setResult(10);
		if (Config.errorCode != 0) {
			new Runnable(){
				public void run() {
					try {
						Thread.sleep(5000);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
		}
		finish();
	}


	/**
	 * 头像保存至本地
	 * @param bitmap
	 * @param path
	 * @param fileName
	 * @throws IOException
	 */
	public static void saveImage(Bitmap bitmap, String path, String fileName)
			throws IOException {
		if (!"/".equals(String.valueOf(path.charAt(0)))) {
			path = "/" + path;
		}
		String imagePath = path;
		if (!"".equals(String.valueOf(path.charAt(path.length() - 1)))) {
			imagePath += "/";
		}
		File dirFile = new File(imagePath);
		if (!dirFile.exists()) {
			dirFile.mkdir();
		}
		File myCaptureFile = new File(imagePath + fileName);
		BufferedOutputStream bos = new BufferedOutputStream(
				new FileOutputStream(myCaptureFile));
		PictureUtil.writeJpeg(bitmap, bos);
	}

	/**
	 * 当不能登录的时候进行弹窗提示
	 * @param _id_title
	 * @param _id_message
	 * @param buttonflag
	 */
	private void show(int _id_title, int _id_message, int buttonflag) {
		mydialog = new MyCustomDialog(this, R.style.loginDialog,
				buttonflag);
		mydialog.setTitle(_id_title);
		mydialog.setMessage(_id_message);
		mydialog.setOnPositiveListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mydialog.cancel();
			}
		});
		mydialog.show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		Log.i("AA", "---RegisterSuccessActivity-------onDestroy----------"+(bitmapBG != null && bitmapBG.isRecycled()));

		if (bitmapBG != null && !bitmapBG.isRecycled()) {
			bitmapBG.recycle();
			bitmapBG = null;
		}
		SimpleHUD.dismiss();
		if(MainService.appActivities.contains(this)){
			MainService.appActivities.remove(this);
		}
	}
}
