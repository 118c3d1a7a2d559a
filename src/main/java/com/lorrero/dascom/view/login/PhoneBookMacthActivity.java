/*
 * Asks the user for consent to match the phone's contacts against the server and carries out that
 * match. Either agree control records consent through SaveLogin, shows the progress dialog and
 * starts a worker thread that runs init. There, getPhoneContacts reads one number per contact,
 * init merges them into map and upInfo, and saveContacs uploads them and replaces the stored
 * matches in PhoneMatchDB. The thread then posts 0 or REFRESH_PHONEMATCH to handler, which on the
 * main thread dismisses the dialog and shows a failure toast or opens the next screen chosen by
 * fromActivity. The skip button records refusal and navigates without matching.
 */
package com.lorrero.dascom.view.login;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.PhoneLookup;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.db.PhoneMatchDB;
import com.lorrero.dascom.db.SaveLogin;
import com.lorrero.dascom.discovery.talk.ILorreroActivity;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.UserPhoneInfo;
import com.lorrero.dascom.entity.UserPhoneMatch;
import com.lorrero.dascom.home.HomeActivity;
import com.lorrero.dascom.logic.DataAnalyzer;
import com.lorrero.dascom.logic.DayDataService;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.myself.friends.SearchContactsActivity;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.view.compete.InviteContactsActivity;
import com.lorrero.dascom.view.customview.MyCustomDialog;
import com.lorrero.dascom.wanbuapi.LorreroApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 手机通讯录匹配
 */
public class PhoneBookMacthActivity extends RootActivity implements ILorreroActivity, OnClickListener{
	/**
	 * The value is 0, the handler's failure case (0), until LorreroApi.upLoadPhoneBook sets it to
	 * 1, the success case, on a "0000" reply.
	 */
	public static int REFRESH_PHONEMATCH = 0x00;
	/**
	 * Id passed to showDialog and dismissDialog; onCreateDialog builds the non-cancelable progress
	 * dialog only for this id.
	 */
	private static final int CREATEDIALOG = 0x02;
	/**
	 * Number-to-name pairs merged by init from all contacts; keys are unique, so a number shared
	 * by two contacts keeps the later name, and the map is not cleared between runs.
	 */
	private HashMap<String, String> map = new HashMap<String, String>();

	/**
	 * Replaced by init with one single-entry map per contact that has a phone number; the handler
	 * also reads its size on the main thread.
	 */
	private List<Map<String, String>> list = new ArrayList<Map<String, String>>();// 通讯录

	/**
	 * Reset at the start of init and set when reading contacts throws or the server reply can't be
	 * parsed; the worker reads it right after init to choose message 0.
	 */
	private volatile boolean matchFailed;

	private Button btnAgree;// 同意按钮

	private Button btnSkip;// 跳过按钮

	// 手机通讯录信息对象
	private UserPhoneInfo upInfo = null;

	private String messageDialog;

	/**
	 * Name of the calling screen from the "fromActivity" extra; decides which controls initView
	 * shows, where skip and a successful match lead, and whether back asks to exit.
	 */
	private String fromActivity; // 来源

	private String describ ="万步请求访问您的手机通讯录，我们会帮你找到通讯录中正在使用万步的好友，但不会保存您手机通讯录中的任何内容。";
	private LinearLayout ll_bind;
	private Context contextActivity;
	private TextView tv_agree;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pbookmatch);
		MainService.addActivity(this);
		messageDialog = getResources().getString(R.string.matchsuccessnote);
		contextActivity=this;
		fromActivity = getIntent().getStringExtra("fromActivity"); 
		initView();
	}

	@Override
	public void onResume() {
		super.onResume();
		String stastistictitle = "手机通讯录添加好友";
		StatService.onPageStart(this, stastistictitle);
	}

	//百度统计
	@Override
	public void onPause() {
		super.onPause();
		String stastistictitle = "手机通讯录添加好友";
		StatService.onPageEnd(this, stastistictitle);
	}

	public void initView() {
		((TextView) findViewById(R.id.title2)).setText(R.string.match);
		ImageView iv_back = (ImageView) findViewById(R.id.back);
		TextView tv_phoneBook=(TextView) findViewById(R.id.tv_phoneBook);
		tv_phoneBook.setText(describ);
		ll_bind = (LinearLayout)findViewById(R.id.ll_bind);
		tv_agree=(TextView) findViewById(R.id.tv_agree);
		// From the add-friends screen only the agree text is shown and the bind row is hidden;
		// from anywhere else the agree text is hidden.
		if("FilletAddFriendsActivity".equals(fromActivity)){
			ll_bind.setVisibility(View.GONE);
			tv_agree.setVisibility(View.VISIBLE);
		}else{
			tv_agree.setVisibility(View.GONE);
		}
		btnAgree = (Button) findViewById(R.id.agreebtn);
		btnSkip = (Button) findViewById(R.id.skiptn);
		tv_agree.setOnClickListener(this);
		iv_back.setOnClickListener(this);
		btnAgree.setOnClickListener(this);
		btnSkip.setOnClickListener(this);
	}

	/**
	 * 读取通讯录
	 * 
	 * @return 每个联系人一项，号码为键，姓名为值
	 */
	private List<Map<String, String>> getPhoneContacts() {
		// Declared once for the whole loop but reset before each contact's numbers are read, so
		// numbers never carry over between contacts.
		String phoneNumbers = "";
		List<Map<String, String>> listtemp = new ArrayList<Map<String, String>>();
		ContentResolver resolver = null;
		Cursor cursor = null;
		try {
			// 得到ContentResolver对象
			resolver = this.getContentResolver();
			// 取得电话本中开始一项的光标
			cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
			// A null cursor or a missing column throws here or below, and the catch turns that
			// into matchFailed.
			while (cursor.moveToNext()) {
				Map<String, String> phoneMap = new HashMap<String, String>();
				// 取得联系人名字
				int nameFieldColumnIndex = cursor.getColumnIndex(PhoneLookup.DISPLAY_NAME);
				String phoneName = cursor.getString(nameFieldColumnIndex);

				// 取得电话号码(可能存在多个号码)
				String ContactId = cursor.getString(cursor.getColumnIndex(PhoneLookup._ID));
				String hasPhone = cursor.getString(cursor.getColumnIndex(Contacts.HAS_PHONE_NUMBER));
				// Only contacts flagged as having a number get an entry; the others are skipped.
				if (hasPhone.compareTo("1") == 0) {
					phoneNumbers = "";
					Cursor phones = resolver.query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + " = " + ContactId, null,
							null);
					try {
						while (phones.moveToNext()) {
							// Numbers are joined with ';' when a contact has several: "123" then
							// "456" gives "123;456"; the first number always replaces the empty
							// string.
							String phoneNumber = phones.getString(phones.getColumnIndex(Phone.NUMBER));
							// 可能存在有多个号码的情况
							if (phones.getCount() > 1 && !phoneNumbers.isEmpty()) {
								phoneNumbers = phoneNumbers + ";" + phoneNumber;
							} else {
								phoneNumbers = phoneNumber;
							}
						}
					} finally {
						phones.close();
					}
					// 有多个号码时只取第一个号码
					String cellNo;
					// Keeps only the first number, so "123;456" becomes "123" and each contact
					// adds a one-entry map keyed by that number.
					if (phoneNumbers.contains(";")) {
						cellNo = phoneNumbers.split(";")[0];
					} else {
						cellNo = phoneNumbers;
					}
					phoneMap.put(cellNo, phoneName);
					listtemp.add(phoneMap);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Whatever was read before the exception is still returned, but init stops on this
			// flag without uploading.
			matchFailed = true;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return (listtemp);
	}

	@Override
	public void init() {
		// 加载联系人
		matchFailed = false;
		// Runs on the worker thread started in onClick, so the contact query, upload and database
		// writes stay off the main thread.
		list = getPhoneContacts();
		if (matchFailed) {
			return;
		}
		for (int i = 0; i < list.size(); i++) {
			map.putAll(list.get(i));
		}

		// upInfo must be set before saveContacs, which reads it for the upload and for the user id
		// whose stored matches are replaced.
		upInfo = new UserPhoneInfo();
		upInfo.setUserid(LoginUser.getInstance(this).getUserid());
		upInfo.setMappinginfo(map);
		// 获取服务器匹配结果并保存数据
		saveContacs();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Stays null for any id other than CREATEDIALOG, so no dialog is made for other ids.
		ProgressDialog load = null;
		switch (id) {
		case CREATEDIALOG:
			load = new ProgressDialog(this);
			load.setMessage("加载中...");
			load.setCancelable(false);
			break;
		default:
			break;
		}
		return load;
	}

	private MyCustomDialog mydialog;
	/**
	 * Builds a new dialog on each call and replaces the previous mydialog reference; its positive
	 * button only dismisses it.
	 */
	public void show(int title, String msg,int buttonflag) {
		mydialog= new MyCustomDialog(PhoneBookMacthActivity.this,R.style.loginDialog,buttonflag);
		mydialog.setTitle(title);
		mydialog.setMessage(msg);
		
		mydialog.setOnPositiveListener(new OnClickListener() {
			public void onClick(View v) {
				mydialog.dismiss();
				
			}
		});
		mydialog.show();
	}

	/**
	 * 获取通讯录服务器匹配结果并保存数据
	 */
	private void saveContacs() {
		PhoneMatchDB pmdb = new PhoneMatchDB(this);
		// Synchronous call on the current thread; the raw reply string goes to DataAnalyzer, whose
		// null result marks failure below.
		String phoneContacts = LorreroApi.upLoadPhoneBook(PhoneBookMacthActivity.this, upInfo);
		ArrayList<UserPhoneMatch> phoneList = DataAnalyzer.getPhoneBookResult(this, phoneContacts);
		// Old results for this user are deleted only when a reply was parsed, so a null or
		// unparseable reply keeps the stored matches.
		if (phoneList != null) {
			pmdb.deleteAll(upInfo.getUserid());
			for (UserPhoneMatch p : phoneList) {
				pmdb.savePhoneMatchResult(p);
			}
		} else {
			matchFailed = true;
		}
	}

	@Override
	public void refresh(Object... param) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		// Same consent, thread and message steps as the agree button below.
		case R.id.tv_agree:
			showDialog(CREATEDIALOG);
			// Consent is stored two ways, as a "yes" string and a per-user flag of 1, before the
			// match runs, so it is kept even if the match fails.
			SaveLogin.saveContaceMatch(this, "yes");//说明用户同意手机匹配
			SaveLogin.saveContactMatch(this, LoginUser.getInstance(PhoneBookMacthActivity.this).getUserid() + "", 1);
			// 在子线程中读取通讯录并上传匹配
			Thread thread = new Thread() {
				@Override
				public void run() {
					init();
					// Any failure sends 0; otherwise the current REFRESH_PHONEMATCH value is sent,
					// so the handler reaches its success case only when that field is 1.
					handler.sendEmptyMessage(matchFailed ? 0 : REFRESH_PHONEMATCH);
				}
			};
			thread.start();
			break;
		case R.id.agreebtn:// 同意按钮点击事件
			showDialog(CREATEDIALOG);

			SaveLogin.saveContaceMatch(this, "yes");//说明用户同意手机匹配
			SaveLogin.saveContactMatch(this, LoginUser.getInstance(PhoneBookMacthActivity.this).getUserid() + "", 1);
			// 在子线程中读取通讯录并上传匹配
			Thread thread1 = new Thread() {
				@Override
				public void run() {
					init();
					handler.sendEmptyMessage(matchFailed ? 0 : REFRESH_PHONEMATCH);
				}
			};
			thread1.start();
			break;
		case R.id.skiptn:// 跳过按钮点击事件
			// Refusal is stored the same two ways as consent, as "no" and a per-user 0.
			SaveLogin.saveContaceMatch(this, "no");//说明用户拒绝手机匹配
			SaveLogin.saveContactMatch(this, LoginUser.getInstance(PhoneBookMacthActivity.this).getUserid() + "", 0);
			// Callers from the add-friends or invite screens just return to them; any other caller
			// goes on to HomeActivity.
			if ("FilletAddFriendsActivity".equals(fromActivity)) {
				PhoneBookMacthActivity.this.finish();

			} else if("InviteCompeteActivity".equals(fromActivity)){
				PhoneBookMacthActivity.this.finish();
			}else{
				Intent aIntent = new Intent();
				aIntent.setClass(PhoneBookMacthActivity.this, HomeActivity.class);
				
				SharedPreferences timePreference = getSharedPreferences("TIMER_TASK", Context.MODE_PRIVATE);
				// Passes the last saved time to HomeActivity, falling back to a fixed default when
				// none is stored.
				String lastTime = timePreference.getString("LAST_SURVIVAL_TIME", "1949-10-01 00:00:00");
				aIntent.putExtra("LAST_TIME", lastTime);
				
				startActivity(aIntent);
				PhoneBookMacthActivity.this.finish();
			}
			break;
		default:
			break;
		}

	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only a back press on a screen opened from login is intercepted; returning true consumes
		// it so the default handling doesn't finish the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK)&& "LoginActivity".equals(fromActivity)) {
			// 从登录界面进入时按返回键，提示是否退出程序
			mydialog2= new MyCustomDialog(PhoneBookMacthActivity.this,R.style.loginDialog,2);
			mydialog2.setTitle(R.string.app_setting_is_wrong1_exit);
			mydialog2.setMessage("确定退出？");
			mydialog2.setPositiveText(R.string.shi);
			mydialog2.setNegativeText(R.string.fou);
			mydialog2.setOnPositiveListener(new OnClickListener() {
				public void onClick(View v) {
					// Clears both services' app state before this screen finishes.
					MainService.exitApp(PhoneBookMacthActivity.this);
					DayDataService.exitApp(PhoneBookMacthActivity.this);
					PhoneBookMacthActivity.this.finish();
				}
			});
			mydialog2.setOnNegativeListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mydialog2.cancel();
				}
			});
			mydialog2.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private MyCustomDialog mydialog2;

	
	// 主线程(UI线程)
	// 对于显示控件的界面更新只是由UI线程负责，如果是在非UI线程更新控件的属性值，更新后的显示界面不会反映到屏幕上
	private final Handler handler = new Handler() {
		// The handler is built with the no-argument constructor while the activity is created on
		// the main thread, so its messages run there and may touch views and dialogs.
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0://代表手机匹配失败
				// On failure the screen stays open, so the user can tap agree again or skip.
				dismissDialog(CREATEDIALOG);
				ToastUtil.showToastCentre(contextActivity, R.string.match_failure);
				break;
			case 1://代表手机匹配成功
				dismissDialog(CREATEDIALOG);
				// Every success branch opens the next screen and then finishes this one, so back
				// from there doesn't return here.
				if ("FilletAddFriendsActivity".equals(fromActivity)) {
					Intent it = new Intent(contextActivity, SearchContactsActivity.class);
					contextActivity.startActivity(it);

				} else if("InviteCompeteActivity".equals(fromActivity)){
					Intent it = new Intent(contextActivity, InviteContactsActivity.class);
					contextActivity.startActivity(it);
				}else{
					// Counts contacts read (one map each), not server matches; with zero or one
					// contact a toast is shown, but navigation to HomeActivity still happens.
					if(list.size()<=1){
						ToastUtil.showToastCentre(PhoneBookMacthActivity.this, "未匹配到通讯录联系人");
					}
					Intent aIntent = new Intent();
					aIntent.setClass(contextActivity, HomeActivity.class);
					
					SharedPreferences timePreference = getSharedPreferences("TIMER_TASK", Context.MODE_PRIVATE);
					String lastTime = timePreference.getString("LAST_SURVIVAL_TIME", "1949-10-01 00:00:00");
					aIntent.putExtra("LAST_TIME", lastTime);
					
					contextActivity.startActivity(aIntent);
				}
				((Activity)contextActivity).finish();
				break;
			default:
				break;
			}
		}
	};

	
}
