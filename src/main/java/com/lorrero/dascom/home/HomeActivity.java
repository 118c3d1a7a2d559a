/*
 * Main tabbed screen shown after login: it builds four tab fragments, shows one chosen from saved
 * redirect settings, and swaps them by hiding and showing as radio buttons change. On creation it
 * starts background requests through the shared `handler`, checks the step-counting status, binds
 * and starts the shake service, and registers broadcast and EventBus receivers. The `handler`
 * handles the results of those requests; `onDestroy` undoes the registrations, the binding and the
 * user-state flag. Several static flags in `Config`, `ConfigS`, `UserUtils` and `PushDemoReceiver`
 * are read and written here, so other screens see the changes.
 */
package com.lorrero.dascom.home;

import com.lorrero.dascom.util.PictureUtil;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootFragmentActivity;
import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.entity.EventBusType;
import com.lorrero.dascom.entity.EventMessage;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.req.MyFriendListReq;
import com.lorrero.dascom.entity.resp.BaseDevice;
import com.lorrero.dascom.home.customview.TabRadioButton;
import com.lorrero.dascom.home.fragment.SportFragment;
import com.lorrero.dascom.module_health.getui.receiver.PushDemoReceiver;
import com.lorrero.dascom.home.http.HttpRunnable;
import com.lorrero.dascom.home.http.ThreadFactorys;
import com.lorrero.dascom.home.step.common.ConfigS;
import com.lorrero.dascom.home.step.database.StepDB;
import com.lorrero.dascom.home.step.listener.ScreenObserver;
import com.lorrero.dascom.home.step.utils.UserUtils;
import com.lorrero.dascom.home.tabfragment.ClubFragment;
import com.lorrero.dascom.home.tabfragment.DeviceFragment;
import com.lorrero.dascom.home.tabfragment.DiscoveryFragment;
import com.lorrero.dascom.home.tabfragment.HomeFragment;
import com.lorrero.dascom.home.tabfragment.TeamFragment;
import com.lorrero.dascom.home.util.BitmapUtilities;
import com.lorrero.dascom.home.util.DbUtils;
import com.lorrero.dascom.home.util.StringUtils;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.myself.activity.PermissonSettingActivtiy;
import com.lorrero.dascom.upload.ble.utils.BLEPedoUtil;
import com.lorrero.dascom.upload.ble.utils.SensorShakeUtil;
import com.lorrero.dascom.upload.ble.utils.ShakeService;
import com.lorrero.dascom.util.Config;
import com.lorrero.dascom.util.Contants;
import com.lorrero.dascom.util.CustomDialog;
import com.lorrero.dascom.util.NewCustomDialog;
import com.lorrero.dascom.util.UpdateUtil;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.utils.PreferenceHelper;
import com.lorrero.dascom.view.customview.MyCustomDialog;
import com.lorrero.dascom.module_login.activity.LoginActivity;

import de.greenrobot.event.EventBus;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class HomeActivity extends RootFragmentActivity implements Serializable {

	protected final String TAG = "home: "
			+ HomeActivity.class.getSimpleName();
	/**
	 * Set by `mServiceConnection` once the bound shake service connects; `isBindShake` follows the
	 * connection and is cleared again in `onDestroy`.
	 */
	private ShakeService mShakeService;
	private boolean isBindShake;
	private RadioGroup radioGroup;
	private TabRadioButton radioBtn_compete, radioBtn_home, first, home, me,
			message, find;

	//图片，提醒类
	private ImageView iv_bluetooth_linkPage, iv_home_datagram_link_page,
			iv_lorrero_talk_link_page;

	// Fragment list
	public ArrayList<Fragment> fragmentList;
	/**
	 * The four tab fragments are created once in `initView` and reused, so each keeps its views
	 * between tab switches.
	 */
	private Fragment mClubFrag, mCompeteFrag, mDeviceFrag;
	private HomeFragment mHomeFrag;
	private SportFragment mSportFragment;
	/**
	 * Fragment currently on screen; `switchContent` and `switchContent2` hide it before showing
	 * the target, and `onActivityResult` routes results by its type.
	 */
	public Fragment mCurrFragment;
	private TextView unread_address_number;
	/**
	 * Read from the "login" preferences; 1 selects the team tab unless `Config.jumpPage` is set,
	 * and 2 always selects it.
	 */
	private int redirectflag;
	private Context mContext;
	private LorreroApplication lorreroApplication;
	private MyCustomDialog mydialog;

	private SharedPreferences sp, sharedPreferencesUser;
	private SharedPreferences mSaveStepNumSP;
	private SharedPreferences.Editor editor;
	//fragment
	private FragmentTransaction trans;
	private FragmentManager manager;
	private StepDB mStepDB;

	/**防沉迷方案*/
	private ScreenObserver mScreenObserver;
	public static boolean isblue = false;
	public static boolean isrefresh = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		downloadUserDevices();
		mContext = this;
		mStepDB = StepDB.getStepDBInstence(mContext);
		LogHelper.d(TAG, "savedInstanceState = " + savedInstanceState);
		// Needed for `onEventMainThread` to receive `EventMessage` posts; `onDestroy` unregisters
		// it.
		EventBus.getDefault().register(this);
		lorreroApplication = (LorreroApplication) getApplication();
		lorreroApplication.addActivitys(this);
		// Static handle to the live instance; `onDestroy` clears it only if it still points at
		// this instance.
		activity = this;

		int whitelist = PreferenceHelper.get(mContext, "userPre.pre", "whitelist", 0);
		int mPedStatus = UserUtils.getUserStatus();
		int mPedFlag = UserUtils.getUserPedflag();
		// Step-counting mode is on only if all three values match, e.g. whitelist 1, status 1,
		// flag 2 gives true, while flag 1 gives false.
		ConfigS.useped = whitelist==1 && mPedStatus==1 && mPedFlag==2;

		//防沉迷方案
		if(ConfigS.useped){
			String lastTime=getIntent().getStringExtra("LAST_TIME");
			// setLockApp parses LAST_TIME, so this branch depends on the starting intent carrying
			// that extra in "yyyy-MM-dd HH:mm:ss" form.
			setLockApp(mContext, lastTime);
		}
		// Order matters: `initView` builds the fragments, sets `mCurrFragment` and
		// `sharedPreferencesUser`, and `initFragmentTab` then reads both; `initUI` compares
		// `mCurrFragment` with the home fragment.
		initView();
		initFragmentTab();
		initUI();
		// Paired with the unregister in `onDestroy`; the receiver sends the user back to login.
		IntentFilter succesedFilter = new IntentFilter("DialogListener.Update.Action");
		registerReceiver(broadcastReceiver, succesedFilter);
	}

	public static Activity activity;
	/**
	 * Queues a friend-list request for entries 0 to 100 with group id -1 on `MainService`, marking
	 * this screen as the source.
	 */
	private void getFriendList() {
		MainService.addActivity(this);
		MyFriendListReq friendReq = new MyFriendListReq();
		friendReq.setFgid(-1);
		friendReq.setUserid(LoginUser.getInstance(this).getUserid());
		friendReq.setStartnum(0);
		friendReq.setEndnum(100);
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("friendListReq", friendReq);
		param.put("fromActivity", "HomeActivity");
		Task task = new Task(12, param);
		MainService.addTask(task);

	}
	/**
	 * Writes `bitmap` as a JPEG to `path` + `fileName`, adding a leading slash to `path` when
	 * missing; an empty `path` throws at `charAt(0)`.
	 */
	public static void saveImage(Bitmap bitmap, String path,
			String fileName) throws IOException {

		if (!"/".equals(String.valueOf(path.charAt(0)))) {
			path = "/" + path;
		}
		if (!"".equals(String.valueOf(path.charAt(path.length() - 1)))) {
			path += "/";
		}

		// `mkdir` creates only the last directory level, so the parent directories must already
		// exist.
		File dirFile = new File(path);
		if (!dirFile.exists()) {
			dirFile.mkdir();
		}
		File myCaptureFile = new File(path + fileName);

		BufferedOutputStream bos = new BufferedOutputStream(
				new FileOutputStream(myCaptureFile));
		PictureUtil.writeJpeg(bitmap, bos);
	}
	private void initUI() {
		// Posts the refresh event one second (1000 ms) later, after the fragments have had time to
		// register with EventBus.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				EventBus.getDefault().post("Refresh_Request_Server_Data");
			}
		}, 1000);
		getFriendList();
		Config.isCurrentCount = true;
		// The update check runs on its own thread and reports back through `handler`, where key 1
		// starts the version update.
		Thread t = new Thread(new UpdateUtil(this, false, handler));
		t.start();//开启异步线程更新版本

		initData();
		initBleService();



		//休眠加入
		DbUtils.init(this);
		mScreenObserver = new ScreenObserver(this);
		mScreenObserver.startObserver(mScreenStateListener);

		/**防沉迷机制*/
		int status = StepDB.getStepDBInstence(this).queryUserPedStatus( StringUtils.getImeiFromPhone(this) );
		// -1 means no stored status for this device's IMEI, so the saved status is then left
		// unchanged.
		if(status!=-1){
			LogHelper.i("yanwei", "status:" + status);
			UserUtils.saveUserStatus(status);
		}else{
			LogHelper.i("yanwei", "status==-1");
		}
		// Marks the user as in the foreground; `onDestroy` sets it back to 0.
		UserUtils.setUserState( 1 );
		// The sport fragment is created and initialised here only when the home tab is not the one
		// first shown.
		if( mCurrFragment != mHomeFrag ){
			mSportFragment = new SportFragment();
			mSportFragment.toDoCreate( this );
	    }

		// Uses the foreground upload interval; `onPause` and screen-off switch it to
		// `UPLOAD_AFTER_TIME`, and in this class only this line sets it back.
		ConfigS.UPLOADTIME_SPACE = ConfigS.UPLOAD_BEFORE_TIME;
		ConfigS.mLimit = UserUtils.getUserSensitivity();

		//启动服务
		if( BLEPedoUtil.isBLEWork(this,false,false) ){
		    Intent inBleService = new Intent(
					HomeActivity.this, ShakeService.class);
			startService( inBleService );
		}

		// The null check registers the "linkpage" receiver once, even if `initUI` runs again.
		if (receiveBroadCast == null) {
			receiveBroadCast = new ReceiveBroadCast();
			IntentFilter filter = new IntentFilter();
			filter.addAction("linkpage");
			registerReceiver(receiveBroadCast, filter);
		}
		LoginUser.getInstance(this).getUserid();
	}
	private Date lastDate=null;
	//防沉迷
	private void setLockApp(Context context,String lastTime){

		/***防沉迷***/
		try {
			SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// Parsed from the `LAST_TIME` extra in `setLockApp`; when parsing fails the exception
			// is only logged.
			lastDate=sdf.parse(lastTime);
		} catch (ParseException e) {
			Log.d("yanwei", e.getMessage());
		}
		final SharedPreferences noRemind= getSharedPreferences("NOREMIND", MODE_PRIVATE);
		final SharedPreferences.Editor noRemindEditor = noRemind.edit();
		Date curDate=new Date(System.currentTimeMillis());
		// The prompt shows only when more than 180 s (180 × 1000 ms) have passed since the last
		// time, and the time is not the fixed value "1949-10-01 00:00:00".
		if(curDate.getTime()-lastDate.getTime()>180*1000 && !lastTime.equals("1949-10-01 00:00:00")) {
			if(noRemind.getBoolean("remind",true)){
				final CustomDialog dialog=new CustomDialog(context);
				dialog.setText("万步App在您手机上还没有被设置保护，可能会造成步数丢失。去看看怎么在您手机上对万步进行设置吧~");
				dialog.setLeftText("立即查看");
				dialog.setRightText("我已设置");
				dialog.setOnOtemListener(new CustomDialog.CustomdialogListener(){
					@Override
					public void setOnclickLeft() {
						dialog.dismiss();
						// The left button opens permission settings without clearing "remind", so
						// the prompt can appear again on a later launch.
						Intent intent=new Intent(mContext, PermissonSettingActivtiy.class);
						intent.putExtra("phonetype", Contants.getPhoneModel());
						intent.putExtra("phoneName", Contants.getPhoneName());
						startActivity(intent);
					}

					@Override
					public void setOnclickRight() {
						dialog.dismiss();
						// The right button stores "remind" as false, which suppresses this prompt
						// for good.
						noRemindEditor.putBoolean("remind", false);
						noRemindEditor.commit();
					}

					@Override
					public void setOnclickCenter() {
					}
				});
				dialog.show();
			}
		}
	}
	/**
	 * Requests the user's device list in the background; the reply is handled by `handler` under
	 * the same key 3333.
	 */
	public void downloadUserDevices() {
		HashMap<String, Object> hashmap = new HashMap<String, Object>();
		hashmap.put("userid",LoginUser.getInstance(this).getUserid());
		Task tul = new Task(3333, hashmap);
		ThreadFactorys.start(new HttpRunnable(this, handler, tul));
	}
	/**
	 * Sends task 115 for this user through `HttpRunnable` with `handler` as the callback target.
	 */
	private void initData() {

		HashMap<String,Object> map = new HashMap<String, Object>();
		map.put("userid",  LoginUser.getInstance(this).getUserid());
		Task task = new Task( 115, map );

		ThreadFactorys.start(new HttpRunnable(this, handler, task));
	}
	/**
	 * Creates the tab fragments, looks up the views, chooses the first tab and records the
	 * logged-in state.
	 */
	private void initView() {

		mCompeteFrag = new TeamFragment();
		mHomeFrag = new HomeFragment();
		mClubFrag = new ClubFragment();
		mDeviceFrag = new DeviceFragment();
		fragmentList = new ArrayList<Fragment>();
		fragmentList.add(mCompeteFrag);
		fragmentList.add(mHomeFrag);
		fragmentList.add(mClubFrag);
		fragmentList.add(mDeviceFrag);

		unread_address_number = (TextView) findViewById(R.id.unread_address_number);
		iv_bluetooth_linkPage = (ImageView) findViewById(R.id.iv_bluetooth_linkPage);
		iv_home_datagram_link_page = (ImageView) findViewById(R.id.iv_home_datagram_link_page);
		iv_lorrero_talk_link_page = (ImageView) findViewById(R.id.iv_lorrero_talk_link_page);
		radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
		radioBtn_home = (TabRadioButton) findViewById(R.id.radioBtn_home);
		radioBtn_compete = (TabRadioButton) findViewById(R.id.radioBtn_compete);
		redirectflag = PreferenceHelper.get(mContext, "login", "redirectflag", 0);

		// 蓝牙界面
		sp = getSharedPreferences("lorrero_bluetooth_linkpage",Context.MODE_PRIVATE);
		editor = sp.edit();
		iv_bluetooth_linkPage.setAlpha(230);
		// Example: with `redirectflag` 1 and `jumpPage` true, the condition is false, so the home
		// tab is shown and `jumpPage` is reset to false.
		if ((!Config.jumpPage && redirectflag == 1) || redirectflag == 2) {
			mCurrFragment = mCompeteFrag;
			radioBtn_home.setChecked(false);
			radioBtn_compete.setChecked(true);
		}else {
			Config.jumpPage = false;
			mCurrFragment = mHomeFrag;
			radioBtn_home.setChecked(true);
			radioBtn_compete.setChecked(false);
		}
		// The logged-in state "1" is written both through `PreferenceHelper` and into
		// "userstate.pre".
		PreferenceHelper.put(mContext, "login", "userState", "1");
		sharedPreferencesUser = getSharedPreferences("userstate.pre", Context.MODE_PRIVATE);
		sharedPreferencesUser.edit().putString("userState", "1").commit();
		Config.alreadyLogined = true;
		// Registers the logout receiver; `onDestroy` unregisters it.
		regReceiver();
	}
	/*
	 *传感器shake
	 */
	private void initBleService(){
		// Binding happens only when `isBLEWork` is true, which is why `onDestroy` catches the
		// unbind error.
		final Intent inBleService = new Intent(HomeActivity.this, ShakeService.class);
		if(BLEPedoUtil.isBLEWork(this,false,false)){
			// Bound on the application context; onDestroy unbinds it.
			getApplicationContext().bindService(inBleService, mServiceConnection, Context.BIND_AUTO_CREATE);
			LogHelper.v("TAG","HomeActivity--开始启动BLE绑定蓝牙摇一摇服务！！！！");
		}
	}
	/**
	 * On connect it hands the service this screen's `handler` and class name, then also starts the
	 * service so it is not tied only to the binding.
	 */
	private ServiceConnection mServiceConnection = new ServiceConnection() {

		@Override
		public void onServiceDisconnected(ComponentName name) {
			isBindShake = false;
		}
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {

			// The binder is cast to `ShakeService.LocalBinder`, so this works only for the
			// in-process service.
			mShakeService = ((ShakeService.LocalBinder)service).getService(HomeActivity.this,handler,HomeActivity.class.getSimpleName());

			isBindShake = true;
			if( BLEPedoUtil.isBLEWork(HomeActivity.this,false,false) ){
			    Intent inBleService = new Intent(
						HomeActivity.this, ShakeService.class);
				startService( inBleService );
			}
		}
	};

	/**
	 * Must run after `initView`: it uses `sharedPreferencesUser` and `mCurrFragment`, which are
	 * set there.
	 */
	private void initFragmentTab() {

		first = (TabRadioButton) findViewById(R.id.radioBtn_compete);
		message = (TabRadioButton) findViewById(R.id.radioBtn_message);
		find = (TabRadioButton) findViewById(R.id.radioBtn_discovery);
		me = (TabRadioButton) findViewById(R.id.radioBtn_myself);
		home = (TabRadioButton) findViewById(R.id.radioBtn_home);


		manager = getSupportFragmentManager();
		trans = manager.beginTransaction();
		// A flag stored when the user came in by tapping a push notification forces the home tab
		// once; the flag is then cleared.
		if (sharedPreferencesUser.getBoolean("fromGETUIclickIn", false)) {
			mCurrFragment = mHomeFrag;
			final TabRadioButton home = (TabRadioButton) findViewById(R.id.radioBtn_home);
			home.setChecked(true);
			sharedPreferencesUser.edit().putBoolean("fromGETUIclickIn", false) .commit();
		}

		/*
		 * 固定加载Fragment
		 */

		trans.replace(R.id.content, mCurrFragment);
		// The first fragment is placed with `replace`; later switches use hide, add and show
		// through `switchContent`.
		trans.commitAllowingStateLoss();
		/*
		 * 给每个按钮设置监听器选择页面
		 */
		radioGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {

						// A new transaction starts on each change because a committed transaction
						// cannot be reused; `switchContent` commits this shared `trans`.
						trans = manager.beginTransaction();
						switch (checkedId) {
							case R.id.radioBtn_home:
								switchContent(mHomeFrag);
								break;
							case R.id.radioBtn_compete:
								StatService.onEvent(mContext, "team", "团队", 1);
								switchContent(mCompeteFrag);
								break;
							case R.id.radioBtn_discovery:
								StatService.onEvent(mContext, "club", "俱乐部", 1);
								switchContent(mClubFrag);
								break;
							case R.id.radioBtn_myself:
								switchContent(mDeviceFrag);
								break;
						}
					}
				});
	}

	/**
	 * 重置getui透传消息
	 */
	private void resetPushDemoVars() {
		// A recipe dialog shows only if its counter is non-zero and `dialogIsShow` is "1"; a
		// questionnaire dialog shows whenever `jkwjNum` is non-zero. Exceptions from either dialog
		// are only printed.
		PushDemoReceiver pushDemoReceiver = new PushDemoReceiver();
		if (PushDemoReceiver.cfydNum != 0  && "1".equals(PushDemoReceiver.dialogIsShow) ) {
			try {
				pushDemoReceiver.handleRecipeDialog();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if(PushDemoReceiver.jkwjNum!=0){
			try {
				pushDemoReceiver.healthQuestionnaireDialog();
				LogHelper.d("lixz", "HomeActivity:我来也！！！");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Resets the listed push counters to 0 and marks that the user came from a push;
		// `newestMessTypeNum` is only logged.
		PushDemoReceiver.fromGeTuiPush = true;
		PushDemoReceiver.jzzsNum = 0;
		PushDemoReceiver.cfydNum = 0;
		PushDemoReceiver.jskbNum = 0;
		PushDemoReceiver.removefriendNum = 0;
		PushDemoReceiver.validateNum = 0;
		PushDemoReceiver.validate_chumNum = 0;
		PushDemoReceiver.befriendNum = 0;
		PushDemoReceiver.befriendChumNum = 0;
		PushDemoReceiver.upload_remindNum = 0;
		LogHelper.d("yao", "Home==upload_remindNum:"
				+ PushDemoReceiver.upload_remindNum + "  home==newestMessTypeNum:"
				+ PushDemoReceiver.newestMessTypeNum);

	}

	/**
	 * update unread message count
	 * @param unreadMsg
	 */
	public void updateUnreadMsg(final int unreadMsg) {
		runOnUiThread(new Runnable() {
			public void run() {
				// 0 hides the badge, 1–99 shows the number, and any other value shows "99+" (e.g.
				// 150 → "99+").
				if (unreadMsg <= 99 && unreadMsg > 0) {
					unread_address_number.setVisibility(View.VISIBLE);
					unread_address_number.setText(unreadMsg + "");

				} else if (unreadMsg == 0) {
					unread_address_number.setVisibility(View.GONE);
				} else {
					unread_address_number.setVisibility(View.VISIBLE);
					unread_address_number.setText("99+");
				}
			}
		});
		LoginUser.getInstance(this).getUserid();
		// Forwards the count as a string to other EventBus subscribers under "update.unreadmsg".
		EventBus.getDefault().post(new EventBusType(
				"update.unreadmsg", unreadMsg + ""));
	}

	public void back(View view) {
		super.back(view);
	}

	/**
	 * `Config.FORWARD` 2, 3 or 4, or `ConfigS.bleforward`, jump to the home tab; any other value
	 * handles pending push messages.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		LogHelper.d("yao", "HomeActivity===>onNewIntent");
		if (ConfigS.bleforward || Config.FORWARD == 4) {
			skipToHomeFragment();
		} else if (Config.FORWARD == 2 || Config.FORWARD == 3) {
			skipToHomeFragment();
		}	else {
			resetPushDemoVars();
		}
	}

	/**
	 * Sets the buttons to show only home as checked, then switches content directly with
	 * `switchContent2`.
	 */
	private void skipToHomeFragment() {
		first.setChecked(false);
		message.setChecked(false);
		find.setChecked(false);
		me.setChecked(false);
		home.setChecked(true);
		switchContent2(mHomeFrag);
	}

	/**
	 * `super` is not called, so nothing is written into `outState` for the framework to restore.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {

	}


	/**
	 * 环信退出时关闭冲突对话框
	 */
	private final BroadcastReceiver mNewMessageReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// On the logout action the conflict dialog builder is dismissed and cleared.
			if (intent.getAction().equals(
					"dascom.lorrero.message.easemob.logout")) {

				if(conflictBuilder!=null){
					conflictBuilder.create().dismiss();
					conflictBuilder = null;
				}
			}
		}
	};

	private ReceiveBroadCast receiveBroadCast;
	/**
	 * 注册广播接收者
	 */
	private void regReceiver() {
		// Paired with `unregisterReceiver(mNewMessageReceiver)` in `onDestroy`.
		IntentFilter filter = new IntentFilter();
		filter.addAction("dascom.lorrero.message.easemob.logout");
		HomeActivity.this.registerReceiver(mNewMessageReceiver, filter);
	}

	/**
	 * 广播接收者
	 */
	public class ReceiveBroadCast extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// The "linkpage" extra picks the overlay: "discovery_linkpage" → talk guide,
			// "BLE_linkpage" → Bluetooth guide; "datagram_linkpage" has no action.
			String message = intent.getStringExtra("linkpage");
			if (message.equals("discovery_linkpage")) {
				getLorreroTalkLinkPage();
			} else if (message.equals("BLE_linkpage")) {
				getBleLinkPage();
			} else if (message.equals("datagram_linkpage")) {
			}
		}
	}
	protected void getBleLinkPage() {
		// Shows the Bluetooth guide overlay until it has been tapped once; the tap hides it,
		// recycles its bitmap and stores "isFirst" as false.
		if (sp.getBoolean("isFirst", true)
				|| !sp.contains("isFirst")) {
			long time = System.currentTimeMillis();
			LogHelper.d("redsun", "HomeActivity现在时间" + time);
			iv_bluetooth_linkPage.setVisibility(View.VISIBLE);
			iv_bluetooth_linkPage
					.setImageResource(R.drawable.bluetooth_link_page);
			iv_bluetooth_linkPage.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					iv_bluetooth_linkPage.setVisibility(View.GONE);
					BitmapUtilities.recycleImageView(iv_bluetooth_linkPage);
					changeLinkPageStatus(1);
				}
			});
		}
	}

	protected void getLorreroTalkLinkPage() {
		// Same one-time pattern as `getBleLinkPage`, using the "wanbutalk_isFirst" key and
		// `changeLinkPageStatus(3)`.
		if (sp.getBoolean("wanbutalk_isFirst", true)
				|| !sp.contains("wanbutalk_isFirst")) {
			iv_lorrero_talk_link_page.setVisibility(View.VISIBLE);
			iv_lorrero_talk_link_page
					.setImageResource(R.drawable.lorrero_talk_link_page);
			iv_lorrero_talk_link_page.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					iv_lorrero_talk_link_page.setVisibility(View.GONE);
					BitmapUtilities.recycleImageView(iv_lorrero_talk_link_page);
					changeLinkPageStatus(3);
				}
			});
		}
	}
	/**
	 * 切换Fragment
	 * @param to
	 */
	private void switchContent(Fragment to) {
		// Relies on the caller having just begun `trans`. The first visit to a fragment adds it;
		// later visits only show it. When `to` is already current, nothing is committed.
		if (mCurrFragment != null && mCurrFragment != to ) {
			if (!to.isAdded()) {
				trans.hide(mCurrFragment).add(R.id.content, to)
						.commitAllowingStateLoss();
			} else {
				trans.hide(mCurrFragment).show(to).commitAllowingStateLoss();
			}
		}
		// Updated even when no transaction ran, so it always names the requested fragment.
		mCurrFragment = to;
	}
	@Override
	public void onDestroy() {
		// Undoes what `onCreate` and `initUI` set up: EventBus, three receivers, the screen
		// observer, the user state, the step flag and the service binding.
		super.onDestroy();
		LogHelper.d("yanwei", "onDestroy()...");

		EventBus.getDefault().unregister(this);
		Config.jumpPage = false;
		if (receiveBroadCast != null) {
			unregisterReceiver(receiveBroadCast);
		}
		if (mNewMessageReceiver != null) {
			unregisterReceiver(mNewMessageReceiver);
		}
		if (conflictBuilder != null) {
			conflictBuilder.create().dismiss();
			conflictBuilder = null;
		}
		if (mScreenObserver != null)
			mScreenObserver.shutdownObserver();

		if(broadcastReceiver!=null){
			unregisterReceiver(broadcastReceiver);
		}
		UserUtils.setUserState( 0 );	   //设置用户进入后台状态
		ConfigS.useped = false;
		// `unbindService` throws `IllegalArgumentException` when the bind never happened, which is
		// the case when BLE was not working at start.
		try {
			getApplicationContext().unbindService(mServiceConnection);
		} catch (IllegalArgumentException e) {
			// not bound
		}
		isBindShake = false;
		// A newer instance may already have replaced the static field, so it is cleared only when
		// it still points here.
		if (activity == this) {
			activity = null;
		}
		LogHelper.i("WW", "Home onDestroy");
	}

	/**
	 * 1, 2 and 3 map to the Bluetooth, datagram and talk guide keys; any other number commits
	 * without changes.
	 */
	private void changeLinkPageStatus(int num) {
		if (num == 1) {
			editor.putBoolean("isFirst", false);
		} else if (num == 2) {
			editor.putBoolean("datagram_isFirst", false);
		} else if (num == 3) {
			editor.putBoolean("wanbutalk_isFirst", false);
		}
		editor.commit();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results go to the club fragment when the shake helper needs iBeacon, or to the home
		// fragment when it is current. Otherwise this screen handles Bluetooth-enable request 15
		// itself.
		if( mCurrFragment instanceof DiscoveryFragment
				&& SensorShakeUtil.ibeaconNeeded){
			mClubFrag.onActivityResult(requestCode, resultCode, data);
		} else if( mCurrFragment instanceof HomeFragment
				){
			mHomeFrag.onActivityResult(requestCode, resultCode, data);
		} else {
			// When request 15 comes back OK, the BLE flag is set and the shake helper is set up
			// with this screen's `handler`; when canceled, only the flag is cleared.
			if ( requestCode == 15 && resultCode == RESULT_OK) {
				SensorShakeUtil.isBleOpen = true;
				SensorShakeUtil shakeUtil = SensorShakeUtil.getInstance(HomeActivity.this);
				shakeUtil.initContext(HomeActivity.this,handler,HomeActivity.class.getSimpleName());
				shakeUtil.initializeBLE(HomeActivity.this);
			}else if(requestCode == 15 && resultCode == RESULT_CANCELED){
				SensorShakeUtil.isBleOpen = false;
			}
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens the launcher home screen instead of finishing, so this activity and its
		// fragments stay alive.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 调用系统方法, 返回到Home界面
			Intent intent2 = new Intent(Intent.ACTION_MAIN);
			intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent2.addCategory(Intent.CATEGORY_HOME);
			startActivity(intent2);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStart() {
		super.onStart();
		LogHelper.d("yao", "HomeActivity===>onStart");
	}


	@Override
	protected void onResume() {
		LogHelper.d("yanwei", "HomeActivity===>onResume");
		// Runs before `super.onResume()` on every resume, but the dialog itself appears only once.
		setSeltStarting();	//用户引导的首次弹窗
		super.onResume();
	}

	/**首次安装时提示设置应用保护*/
	private void setSeltStarting() {
		final SharedPreferences.Editor installEditor;
		final SharedPreferences firstInstall = getSharedPreferences(
				"FIRST_INSTALL", MODE_PRIVATE);
		installEditor = firstInstall.edit();
		// The dialog shows only while "INSTALL_TAG" is false.
		if (!firstInstall.getBoolean("INSTALL_TAG", false)) {
			final NewCustomDialog cDialog = NewCustomDialog
					.getCustomDialogInstans(mContext);
			cDialog.setLeftText("立即查看");
			cDialog.setRightText("稍后再说");
			cDialog.setText("万步App在您手机上还没有被设置保护，可能会造成步数丢失。去看看怎么在您手机上对万步进行设置吧~");
			cDialog.setOnOtemListener(new NewCustomDialog.CustomdialogListener() {
				@Override
				public void setOnclickLeft() {
					cDialog.dismiss();
					Intent permissionList_intent = new Intent(HomeActivity.this, PermissonSettingActivtiy.class);
					permissionList_intent.putExtra("phonetype", Contants.getPhoneModel());
					permissionList_intent.putExtra("phoneName", Contants.getPhoneName());
					startActivity(permissionList_intent);	
				}
				@Override
				public void setOnclickRight() {
					cDialog.dismiss();
				}
				@Override
				public void setOnclickCenter() {
				}
			});
			cDialog.setCanceledOnTouchOutside(false);
			cDialog.show();
		}
		// Written whichever button is chosen, and even if no dialog was shown, so the
		// first-install prompt appears at most once.
		installEditor.putBoolean("INSTALL_TAG", true);
		installEditor.commit();
	}

	/**
	 * 切换Fragment
	 * @param to
	 */
	private void switchContent2(Fragment to) {
		// Unlike `switchContent`, it begins its own transaction and uses `commit()`, not
		// `commitAllowingStateLoss()`.
		trans = manager.beginTransaction();
		if (mCurrFragment != null && mCurrFragment != to ) {
			if (!to.isAdded()) {
				trans.hide(mCurrFragment).add(R.id.content, to)
						.commit();
			} else {
				trans.hide(mCurrFragment).show(to).commit();
			}
		}
		mCurrFragment = to;
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		LogHelper.d("yao", "HomeActivity===>onRestart");
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogHelper.d("yao", "HomeActivity===>onPause");
		// Leaving the foreground switches step uploads to the background interval.
		ConfigS.UPLOADTIME_SPACE = ConfigS.UPLOAD_AFTER_TIME;
		  
	}

	/**
	 * Only ever dismissed and cleared in this class, by the logout receiver and in `onDestroy`.
	 */
	private AlertDialog.Builder conflictBuilder;

	@Override
	protected void onStop() {
		super.onStop();
	}

    /**
     * Shared callback target for the update thread, the HTTP runnables and the shake service.
     */
    private Handler handler = new Handler() {
		public void handleMessage(final Message msg) {
			final Bundle bundle = msg.getData();
			final int key;
			// The switch key comes from the bundle's "updatecode" when the message carries data,
			// and from `msg.what` otherwise.
			if (bundle == null || bundle.isEmpty()) {
				key = msg.what;
			} else {
				key = bundle.getInt("updatecode");
			}
			switch (key) {
			case 1:
				UpdateUtil.doNewVersionUpdate();
				break;
			// `msg.obj` is treated as the device list. It is stored locally and as pedometer
			// devices, then "update_heart_ui" is posted; a null list is only logged.
			case 3333: // 下载设备信息
				final ArrayList<BaseDevice> deviceList = (ArrayList<BaseDevice>) msg.obj;
				if (deviceList != null) {
					BLEPedoUtil.localizeUserDevices(HomeActivity.this,deviceList);
					BLEPedoUtil.savePedoDevice(HomeActivity.this,deviceList);

					EventBus.getDefault().post("update_heart_ui");
				}else{
					LogHelper.v("TAG", "登录后，下载设备管理信息为null");
				}
				break;
			default:
				break;
			}
		}
	};
	/**
	 * EventBus calls this on the main thread for each posted `EventMessage`, and the badge is
	 * refreshed from its unread count.
	 */
	public void onEventMainThread(EventMessage msg){
		updateUnreadMsg(msg.getUnReadMsg());
	}
	/**防沉迷机制*/
    ScreenObserver.ScreenStateListener mScreenStateListener
    =new ScreenObserver.ScreenStateListener(){

		@Override
		public void onScreenOn() {
			 LogHelper.i("DD", "onScreenOn" );
		}

		@Override
		public void onScreenOff() {
			LogHelper.i("DD", "onScreenOff");
			// Switching the screen off also moves uploads to the background interval.
			ConfigS.UPLOADTIME_SPACE = ConfigS.UPLOAD_AFTER_TIME;
		}

		@Override
		public void onUserPresent() {

		}
		
    };
    BroadcastReceiver broadcastReceiver=new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// On the update action the login screen opens with the user name and password from
			// this screen's starting intent, and this screen finishes.
			if(intent.getAction().equals("DialogListener.Update.Action")){
				Intent reLogin_intent = new Intent(HomeActivity.this,LoginActivity.class);
				reLogin_intent.putExtra("relogin", "relogin");
				reLogin_intent.putExtra("username", getIntent().getStringExtra("username"));
				reLogin_intent.putExtra("password", getIntent().getStringExtra("password"));
				reLogin_intent.putExtra("comfrom", "HomeActivity");
				startActivity(reLogin_intent);
				finish();
				Log.e("lixz", "DialogListener");
			}
		}
	};
	    

}
