/*
 * Runs a camera barcode and QR scanner and routes each decoded string to one of three flows:
 * device binding, in-app QR codes (name cards, contests, groups, web login) and a download prompt.
 * A device serial first goes to a model-lookup task (3342), then to a bind-query task chosen by
 * model, and mHandler reads each reply by its task number. When a device can be bound, the
 * activity returns result code 10 with the serial and model; otherwise it shows a message and
 * restarts decoding. The surface callbacks, onResume and onPause open and close the camera and the
 * CaptureActivityHandler that feeds decode results to handleDecode.
 */
package com.lorrero.dascom.discovery.scan.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.google.zxing.BarcodeFormat;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.db.FriendDB;
import com.lorrero.dascom.discovery.scan.camera.CameraManager;
import com.lorrero.dascom.discovery.scan.decoding.CaptureActivityHandler;
import com.lorrero.dascom.discovery.scan.decoding.InactivityTimer;
import com.lorrero.dascom.lib_base.widget.scan.view.ViewfinderView;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.req.AddApplyReq;
import com.lorrero.dascom.entity.req.ClientDeviceTypeInfo;
import com.lorrero.dascom.entity.req.IsFriend;
import com.lorrero.dascom.entity.resp.BloodQueryVO;
import com.lorrero.dascom.entity.resp.PW_BindQuer;
import com.lorrero.dascom.entity.resp.R_ClientDeviceType;
import com.lorrero.dascom.home.customview.EditTextWithDel;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.loopj.android.http.AsyncHttpClient;
import com.lorrero.dascom.loopj.android.http.AsyncHttpResponseHandler;
import com.lorrero.dascom.loopj.android.http.RequestParams;
import com.lorrero.dascom.myself.divisionAndcircle.RegionCardActivity;
import com.lorrero.dascom.upload.ble.entity.RBindQuery;
import com.lorrero.dascom.upload.ble.entity.R_WeightBindQuery;
import com.lorrero.dascom.upload.ble.entity.WeightBindQuery;
import com.lorrero.dascom.upload.otg.entity.BaseBlood_DeviceInfo;
import com.lorrero.dascom.upload.otg.entity.BaseGlucose_DeviceInfo;
import com.lorrero.dascom.upload.otg.entity.BindQuery;
import com.lorrero.dascom.upload.otg.entity.R_BindQuer;
import com.lorrero.dascom.upload.otg.entity.R_GlucoseBindQuery;
import com.lorrero.dascom.util.Config;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.view.compete.CompeteMessageActivity;
import com.lorrero.dascom.view.customview.MyCustomDialog;
import com.lorrero.dascom.view.personal.PersonalMaterialActivity;
import com.lorrero.dascom.wanbuapi.HttpApi;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.http.Header;

@SuppressLint("NewApi") public class CaptureActivity extends RootActivity implements SurfaceHolder.Callback, OnClickListener {
	/**
	 * Avatar URL prefix; the scanned user id is appended to form the headpic extra passed to the
	 * profile screen.
	 */
	private static final String bigheapurl = "http://www.stepapp.example/uc_server/avatar.php?type=virtual" + "&size=middle&uid=";
	
	/**
	 * Static so the anonymous click listeners can reach the dialog; each new dialog assignment
	 * replaces the one before it.
	 */
	private static MyCustomDialog mydialog;
	private static MyCustomDialog mydialog2;
	private static MyCustomDialog mydialog3;

	private static final float BEEP_VOLUME = 0.10f;
	
	private static final long VIBRATE_DURATION = 200L;
	
	/**
	 * Result code returned when the user skips binding after registration, so the caller can tell
	 * a skip from a bind result (10).
	 */
	private static final int REGISTER_BACK = 11;

	/**
	 * Created in initCamera and set to null in onPause, so every use elsewhere checks it for null
	 * first.
	 */
	private CaptureActivityHandler handler;
	
	private ViewfinderView viewfinderView;
	
	/**
	 * Segments of an in-app QR code after splitting on '*'; the values sit at the even indices 2,
	 * 4, 6 and 8.
	 */
	String[] ewmInfo;
	
	private TextView title;

	String activeid;

	String activityname;
	
	/**
	 * Last decoded or typed string; the bind-reply branches return it as the "serinum" extra, so
	 * it must still hold the scanned serial when those replies arrive.
	 */
	String resultString;

	/**
	 * Id taken from a scanned name card; case 15 parses it as an int, so it must be numeric by
	 * then.
	 */
	String userid;

	private EditTextWithDel input_code_edit;

	private EditText input_bar_code_edit;

	private ImageView iv_back, cancelScanButton;

	private RelativeLayout rl_chanle;

	/**
	 * Tracks whether the preview surface exists, so onResume either opens the camera at once or
	 * waits for surfaceCreated.
	 */
	private boolean hasSurface;

	private Vector<BarcodeFormat> decodeFormats;

	private String characterSet;

	private InactivityTimer inactivityTimer;

	private MediaPlayer mediaPlayer;

	private boolean playBeep;

	private boolean vibrate;
	
	private TextView tv_bding;
	private String username;
	
	private FrameLayout fl_paren;
	
	private TextView skip;
	
	private String fromActivity;
	private String url;
	
	/**
	 * Field shares its name with its type; it keeps the last glucose bind reply read in case 1113.
	 */
	private R_GlucoseBindQuery R_GlucoseBindQuery;
	
	/**
	 * Model string stored by bindQuery; the bind-reply cases copy it into the result intent and
	 * use it to choose single or multi-user handling.
	 */
	private String deviceType;
	
	/**
	 * Receives HttpApi replies keyed by the Task number that was sent: 15 friend check, 33 and 34
	 * contest signup, 1101 pedometer, 1109 scale, 1111 blood pressure, 1113 glucose, 3342 model
	 * lookup.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 15: {
				// Result 0 marks the scanned user as a stranger and 1 as a friend; any other value
				// leaves the isFriend extra unset.
				int result = (Integer) msg.obj;
				Intent it = new Intent(CaptureActivity.this, PersonalMaterialActivity.class);
				it.putExtra("userid", Integer.parseInt(userid));
				it.putExtra("nickname", "");
				it.putExtra("headpic", bigheapurl + userid);
				it.putExtra("fromActivity", "CaptureActivity");
				FriendDB friendDB = new FriendDB(CaptureActivity.this);
				// The local friend table supplies the "chum" value; an empty map means the user is
				// not stored locally, so chum defaults to 0.
				Map<String, Object> map = friendDB.queryFriendInfoByfriendid(Integer.parseInt(userid));
				if (map.isEmpty()) {
					it.putExtra("chum", 0);
				} else {
					int chum = (Integer) map.get("chum");
					it.putExtra("chum", chum);
				}
				if (result == 0) {
					it.putExtra("isFriend", "no");// 数据库中没有该朋友，陌生人
				} else if (result == 1) {
					it.putExtra("isFriend", "yes");// 数据库中有该朋友，是朋友
				}
				startActivity(it);
				finish();
				break;
			}
			case 33:
				SimpleHUD.dismiss();
				if ((Boolean) msg.obj) {
					// A true reply leads straight to the signup request (task 34) for the contest
					// id saved from the QR code.
					addTask1(LoginUser.getInstance(CaptureActivity.this).getUserid(), activeid);
				} else {
					mydialog = new MyCustomDialog(CaptureActivity.this, R.style.loginDialog, 1);
					mydialog.setTitle(R.string.warning);
					mydialog.setMessage("需要先绑定计步器才能报名哦！");
					mydialog.setPositiveText(R.string.cancel);
					mydialog.setOnPositiveListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							mydialog.cancel();
						}
					});
					mydialog.show();
					// finish() runs right after show(), so the warning dialog is tied to an
					// activity that is already closing.
					finish();
				}
				break;
			case 34:
				SimpleHUD.dismiss();
				if ((Boolean) msg.obj) {
					mydialog2 = new MyCustomDialog(CaptureActivity.this, R.style.loginDialog, 1);
					mydialog2.setTitle(R.string.success);
					mydialog2.setMessage("恭喜您成功报名" + activityname + "竞赛！\n " + "------------------------------------------" + "\n独乐不如众乐，去" + "邀请些朋友一起参加吧！");
					mydialog2.setOnPositiveListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							mydialog2.cancel();
						}
					});
					mydialog2.show();
				}
				else{
					// On failure the reason is read from the static HttpApi.CASE, not from
					// msg.obj; it is reset to 0 afterward so a later reply does not see a stale
					// code.
					int rcode = HttpApi.CASE;
					if (rcode == 8808) {
						ToastUtil.showToastCentre(CaptureActivity.this, "报名已截止，无法报名");
					} else if (rcode == 8806) {// 您已经报名了该竞赛
						ToastUtil.showToastCentre(CaptureActivity.this, "您已经报名了该竞赛");
					} else if (rcode == -1) {
						ToastUtil.showToastCentre(CaptureActivity.this, R.string.lorrero_server_error);
					} 
					HttpApi.CASE=0;
					finish();
				}
				break;
			case 1101:
				R_BindQuer rbq = (R_BindQuer) msg.obj;
				if (rbq != null ) {
					// "2001" means the pedometer is free to bind, and "0000" means it is already
					// bound; any other code is treated as a bad device.
					String resultCode = rbq.getResultCode().trim();
					if ("2001".equals(resultCode)) {
						if (resultString != null) {
							Intent intent = new Intent();
							intent.putExtra("serinum", resultString);
							intent.putExtra("deviceType", deviceType);
							// Sets a global flag for the receiving screen before returning result
							// 10 with the serial and model.
							Config.isNeedBindJBQ_FROM_SCAN = true;
							setResult(10, intent);
							finish();
						}else {
								displayScanResult("此设备有误，请重新扫描",false);
						}
					} else if ("0000".equals(resultCode)) {
						String nickname = LoginUser.getInstance(CaptureActivity.this).getNickname();
						String bindnickname = rbq.getNickname();
						if(nickname!=null&&bindnickname!=null){
							try {
								// The bound nickname arrives as Base64 of GB2312 bytes. Only the
								// part before '@' is compared: decoded "Tom@abc" gives "Tom".
								// Without an '@', bindnickname2 stays empty and so matches no
								// non-empty login nickname.
								byte[] byteryCode = Base64.decode(bindnickname,Base64.DEFAULT);
								String bindnickname1 = new String(byteryCode,"gb2312");
								String bindnickname2 = "";
								if(bindnickname1!=null){
		                            if (bindnickname1.contains("@")) {
		                                String[] usernamefromdevice = bindnickname1.split("@");
		                                bindnickname2 = usernamefromdevice[0];
		                            }
		                        }
								if (bindnickname2.equals(nickname)) {
									// Only this pedometer branch uses the success style (true),
									// because scanning your own bound device is not treated as an
									// error here.
									displayScanResult("您已绑定此健康设备，请重新扫描",true);
								}else{
									displayScanResult("该设备已有用户绑定",false);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}else{
							ToastUtil.showToastCentre(CaptureActivity.this, "您已绑定此健康设备，请重新扫描");
						}
					} else {
						displayScanResult("此设备有误，请重新扫描",false);
					}
				} else {
					ToastUtil.showToastCentre(CaptureActivity.this, R.string.lorrero_network_error);
					finish();
				}
				break;
			case 1109:
				R_WeightBindQuery weiQueryResult = (R_WeightBindQuery) msg.obj;
				Log.v("TAG", "体重秤绑定查询结果返回: " + weiQueryResult);
				if (weiQueryResult != null) {
					String resultCode = weiQueryResult.getResultCode().trim();
					if ("2001".equals(resultCode)) {// 成功
				
						if (resultString != null) {
							// Besides the result extras, the scale path records in Config that a
							// binding is needed and that user slot "1" is the default.
							Config.isNeedBindBW = true;
							Config.BindingUsernum = "1";
							Intent intent = new Intent();
							intent.putExtra("serinum", resultString);
							intent.putExtra("deviceType", deviceType);
							intent.putExtra("usernum", "1");
							setResult(10, intent);
							finish();
						} else {
								displayScanResult("此设备有误，请重新扫描",false);
						}
					} else if ("0000".equals(resultCode)) {// 失败，此设备已绑定过
							// For an already-bound scale, each bound user is checked against the
							// login nickname in setMoreTypeBW; an empty or null list shows nothing
							// and does not restart decoding.
							List<RBindQuery> bindlsit = weiQueryResult.getWeightQueryList();
							if (bindlsit != null && bindlsit.size() > 0) {
								setMoreTypeBW(bindlsit);
							}

					} else {
						displayScanResult("此设备有误，请重新扫描",false);
					}

				} else {
					ToastUtil.showToastCentre(CaptureActivity.this, R.string.lorrero_network_error);
					finish();
				}

				break;
			case 1111:
				// HttpApi.CASE of -1 or -100 means the request itself failed; the case shows a
				// network error and breaks without restarting preview or finishing.
				if (HttpApi.CASE == -1) {
					ToastUtil.showToastCentre(CaptureActivity.this, R.string.lorrero_network_error);
					break;
				} else if (HttpApi.CASE == -100) {
					ToastUtil.showToastCentre(CaptureActivity.this, R.string.lorrero_network_error);
					break;
				}
				PW_BindQuer pw_bind_rbq = (PW_BindQuer) msg.obj;
				if (pw_bind_rbq != null) {
					String resultCode = pw_bind_rbq.getResultCode().trim();
					if ("2001".equals(resultCode)) {
						if (resultString != null) {
							Intent intent = new Intent();
							intent.putExtra("serinum", resultString);
							intent.putExtra("deviceType", deviceType);
							intent.putExtra("usernum", "1");
							Config.isNeedBindPW_FROM_SCAN = true;
							setResult(10, intent);
							finish();
						} else {
								displayScanResult("此设备有误，请重新扫描",false);
						}
					} else if ("0000".equals(resultCode)) {
							List<BloodQueryVO> bindlsit = pw_bind_rbq.getBloodQueryList();
							if (bindlsit != null && bindlsit.size() > 0) {
								// The model decides the comparison: "PW61X" checks one bound user
								// and "PW6XX" checks up to two. Any other PW model with code
								// "0000" gets no message.
								if ("PW61X".equals(deviceType)) {// 单人模式
									setSingleType(bindlsit);
								} else if ("PW6XX".equals(deviceType)) {// 多人模式
									setMoreType(bindlsit);
								}
							}
					} else {
						displayScanResult("此设备有误，请重新扫描",false);
					}
				} else {
					ToastUtil.showToastCentre(CaptureActivity.this, R.string.lorrero_network_error);
					finish();
				}
				break;
			case 1113:
				if (HttpApi.CASE == -1) {
					ToastUtil.showToastCentre(CaptureActivity.this, R.string.lorrero_network_error);
					break;
				} else if (HttpApi.CASE == -100) {
					ToastUtil.showToastCentre(CaptureActivity.this, R.string.lorrero_network_error);
					break;
				}
				R_GlucoseBindQuery = (R_GlucoseBindQuery) msg.obj;
				if (R_GlucoseBindQuery != null) {
					String resultCode = R_GlucoseBindQuery.getResultCode().trim();
					// The glucose meter uses "4001" for "free to bind", unlike the "2001" used by
					// the other device kinds.
					if ("4001".equals(resultCode)) {// 可以绑定血糖仪
						if (resultString != null) {
							Intent intent = new Intent();
							intent.putExtra("serinum", resultString);
							intent.putExtra("deviceType", deviceType);
							Config.isNeedBindSW_FROM_SCAN = true;
							setResult(10, intent);
							finish();
						} else {
							ToastUtil.showToastCentre(CaptureActivity.this, "此设备有误，请重新扫描");
							handler.restartPreviewAndDecode();
						}
					} else if ("0000".equals(resultCode)) {
						try {
							String loginnickname = LoginUser.getInstance(CaptureActivity.this).getNickname();
							// The nickname is decoded as Base64 GB2312 and compared whole, with no
							// '@' split. After the message, preview is restarted at once, on top
							// of the delayed restart displayScanResult schedules.
							byte[] byteryCode = Base64.decode(R_GlucoseBindQuery.getNickname(),Base64.DEFAULT);
							String bindusername = new String(byteryCode, "gb2312");
							if(loginnickname!=null&&bindusername!=null){
								if (bindusername != null && bindusername != null) {
									if (bindusername.equals(loginnickname)) {
										displayScanResult("您已绑定此健康设备，请重新扫描",false);
									}else{
										displayScanResult("该设备已有用户绑定",false);
									}
								}
							}else{
								ToastUtil.showToastCentre(CaptureActivity.this, "您已绑定此健康设备，请重新扫描");
							}
							if(handler!=null){
								handler.restartPreviewAndDecode();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					} else {
						displayScanResult("此设备有误，请重新扫描",false);
					}
				} else {
					ToastUtil.showToastCentre(CaptureActivity.this, R.string.lorrero_network_error);
					finish();
				}
				break;
			case 3342:
				// Only CASE 1 carries a usable model reply; -100 shows a network error, and any
				// other CASE value drops the reply silently.
				if (HttpApi.CASE == -100) {
					ToastUtil.showToastCentre(CaptureActivity.this, R.string.lorrero_network_error);
				} else if (HttpApi.CASE == 1) {
					R_ClientDeviceType devicetype = (R_ClientDeviceType) msg.obj;
					if (devicetype != null) {
						String code = devicetype.getResultCode();
						// "0000" means the model is known, so the stored serial goes on to the
						// bind query for that model.
						if ("0000".equals(code)) {
							// 再走绑定查询
							bindQuery(resultString, devicetype.getDevicetype());
						} else {
							ToastUtil.showToastCentre(CaptureActivity.this, "亲，该健康设备型号暂不支持，请联系客服");
						}

					} else {
						ToastUtil.showToastCentre(CaptureActivity.this, R.string.lorrero_server_error);
					}
				}
				break;
			default:
				break;
			}
		};
	};
	
	/**
	 * Builds the scan-login URL, finds views and sizes the scan frame according to the caller.
	 * Callers must pass extras, because getExtras() is read directly.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.camera);
		
		MainService.addActivity(this);
		
		String path = getResources().getString(R.string.lorrero_php);
		// The web-login endpoint is the configured server base path with this suffix appended;
		// scanLogin posts to it.
		url =  path + "AutoLogin/scanlogin/status/1";
		
		title = (TextView) findViewById(R.id.title2);
		ImageView iv_changle_right = (ImageView) findViewById(R.id.iv_changle_right);
		iv_changle_right.setVisibility(View.VISIBLE);
		iv_changle_right.setOnClickListener(this);

		fl_paren = (FrameLayout) findViewById(R.id.fl_paren);

		rl_chanle = (RelativeLayout) findViewById(R.id.rl_chanle);

		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		
		input_bar_code_edit = (EditText) findViewById(R.id.input_bar_code_edit);
		
		cancelScanButton = (ImageView) findViewById(R.id.back);
		 //跳过按钮
		skip = (TextView) findViewById(R.id.tv_sweep_skip);
		
		fromActivity=getIntent().getExtras().getString("fromActivity");
		
		username=getIntent().getExtras().getString("username");
		
		// After registration the screen becomes a binding step: a narrow frame, a skip button in
		// place of back, and info type 1. Other callers get the wide frame, with type 3 for the
		// add-friends screen and type 2 otherwise.
		if (fromActivity!=null&&fromActivity.equals("RegisterSuccessActivity")) {
			cancelScanButton.setVisibility(View.GONE);
			
			skip.setVisibility(View.VISIBLE);
			// frameSize is set before CameraManager.init in both branches.
			CameraManager.frameSize=1;//窄的扫描框
			CameraManager.init(getApplication());
			skip.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent=new Intent();
					setResult(REGISTER_BACK, intent);
					finish();
				}
			});
			
			title.setText("绑定");
			viewfinderView.setShowInfoType(1);
		}else{
			
			if ("FilletAddFriendsActivity".equals(fromActivity)) {
				viewfinderView.setShowInfoType(3); 
			}else {
				viewfinderView.setShowInfoType(2); //默认扫描
			}
			CameraManager.frameSize=2;//宽的扫描框
			CameraManager.init(getApplication());
			title.setText("扫一扫");
		}
		
		hasSurface = false;

		inactivityTimer = new InactivityTimer(this);
		
	}

	/**
	 * Starts analytics page timing, then opens the camera now if the surface exists or registers
	 * for surfaceCreated. Beep and vibration are re-evaluated on each resume.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onPageStart(this, "扫一扫");
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		// Null formats and charset are passed to CaptureActivityHandler when initCamera creates
		// it.
		decodeFormats = null;
		characterSet = null;

		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Any ringer mode other than normal (silent or vibrate) turns the beep off, so
		// initBeepSound creates no player.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		initBeepSound();
		// Vibration is enabled on every resume, regardless of ringer mode.
		vibrate = true;

		cancelScanButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	
	
	/**
	 * Stops the decode thread and sets handler to null so the next initCamera builds a fresh one;
	 * closeDriver then releases the camera for other apps.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "扫一扫");
		if (handler != null) {
			handler.quitSynchronously();
			handler = null;
		}
		CameraManager.get().closeDriver();
	}

	@Override
	protected void onDestroy() {
		// Stops the inactivity timer and releases the beep player; mediaPlayer is set to null so
		// no later call uses a released player.
		inactivityTimer.shutdown();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
		finish();
	}

	/**
	 * Entry point for both camera decodes and typed bar codes. Device-serial patterns are checked
	 * first, then the "lorrero" marker, then download links, then in-app QR types.
	 */
	public void handleDecode(String resultString) {
		// Resets the inactivity timer so the scan counts as user activity.
		inactivityTimer.onActivity();
		playBeepSoundAndVibrate();
		this.resultString = resultString;
		Log.e("扫描登陆--------", resultString);
		// A serial containing "0010", "003" or "021" is treated as a device and sent to the model
		// lookup; the rest of this chain is skipped even if the text also contains "lorrero".
		if (resultString.contains("0010")||resultString.contains("003")
				||resultString.contains("021")) {
			getDeviceType(resultString);
		} else if (!resultString.contains("lorrero")) {// 非本应用相关的二维码
			mydialog = new MyCustomDialog(CaptureActivity.this, R.style.loginDialog, 1);
			mydialog.setTitle(R.string.warning);
			mydialog.setMessage("只支持行健网相关产品扫描，请谅解…");
			mydialog.setPositiveText("知道了");
			mydialog.setOnPositiveListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mydialog.dismiss();
					handler.restartPreviewAndDecode();
				}
			});
			mydialog.show();
		} else if (resultString.equals("http://www.stepapp.example/helpcenter.php?ac=client") || resultString.equals("http://www.stepapp.example/helpcenter.php?ac=clientbeta")
				||resultString.equals("http://www.stepapp.example/NewApp/App/Help/index.php/Index/Download/from/app")
				|| resultString.equals("http://www.stepapp.example/NewApp/App/Help/index.php/Index/Download")
				|| resultString.contains("http://www.stepapp.example/helpcenter.php?ac=client")
				|| resultString.contains("http://www.stepapp.example/NewApp/App/Help/index.php/Index/Download")
				) {// 从应用内部扫描下载
			// Dialog type 2 has both buttons: confirm opens the scanned link in a viewer and
			// closes the scanner, and cancel only closes it.
			mydialog3 = new MyCustomDialog(CaptureActivity.this, R.style.loginDialog, 2);
			mydialog3.setTitle("行健APP");
			mydialog3.setMessage("现在下载行健APP ?");
			mydialog3.setOnPositiveListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mydialog3.dismiss();
					Intent it = new Intent("android.intent.action.VIEW", Uri.parse(resultString));
					startActivity(it);
					finish();
				}
			});
			mydialog3.setOnNegativeListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mydialog3.dismiss();
					finish();
				}
			});
			mydialog3.show();
		}else {
			// The regex "[**]" is a class with the single character '*', so "a**k=1**u=42" splits
			// to ["a","","k=1","","u=42"]. That puts values at even indices, and
			// ewmInfo[2].split("=")[1] gives "1".
			ewmInfo = resultString.split("[**]");// 用*隔开不同的信息，第一段是来源
			if (ewmInfo[0].contains("fromwanbu")) {// 来自本应用的二维码时
				// The value in segment 2 chooses the action: 1 name card, 2 contest, 3 join group,
				// 4 report group, 5 web login. Any other value, or a first segment without
				// "fromwanbu", does nothing.
				if( ewmInfo[2].split("\\=")[1].equals("1")){//扫描名片
					userid = ewmInfo[4].split("\\=")[1];
					if( userid!=null){
						// Scanning your own card opens your profile directly as "myself", with no
						// friend check.
						if(userid.equals(LoginUser.getInstance(CaptureActivity.this).getUserid()+"")){//扫描自己的名片
							
							Intent it = new Intent(CaptureActivity.this, PersonalMaterialActivity.class);
							it.putExtra("userid", Integer.parseInt(userid));
							it.putExtra("nickname", LoginUser.getInstance(CaptureActivity.this).getUsername());
							it.putExtra("headpic", bigheapurl + userid);
							it.putExtra("isFriend", "myself");
							it.putExtra("fromActivity", "CaptureActivity");
							startActivity(it);
							finish();
						
						}else{
							HashMap<String, Object> param = new HashMap<String, Object>();
							IsFriend friendReq = new IsFriend();
							friendReq.setFriendid(Integer.parseInt(userid));
							friendReq.setUserid(LoginUser.getInstance(CaptureActivity.this).getUserid());
							param.put("isFriend", friendReq);
							// Task 15 asks the server whether the scanned id is a friend; the
							// reply is handled by case 15 of mHandler.
							Task task = new Task(15, param);
							HttpApi httpapi = new HttpApi(CaptureActivity.this, mHandler, task);
							httpapi.start();
							
						}
						
					}
				}else if( ewmInfo[2].split("\\=")[1].equals("2")){//扫描竞赛注册码
					userid = ewmInfo[4].split("\\=")[1];
					activeid = ewmInfo[6].split("\\=")[1];
					activityname = ewmInfo[8].split("\\=")[1];
					Intent intent1 = new Intent();
					intent1.setClass(CaptureActivity.this, CompeteMessageActivity.class);
					// activeid is parsed as an int here, so the contest segment must be numeric.
					intent1.putExtra("activeid", Integer.parseInt(activeid));
					intent1.putExtra("count", 0);
					intent1.putExtra("fromActivity", "CaptureActivity");
					intent1.putExtra("activename", activityname);
					startActivity(intent1);
					finish();
				}else if( ewmInfo[2].split("\\=")[1].equals("3")){//加入分队
					userid = ewmInfo[4].split("\\=")[1];
					String groupid= ewmInfo[6].split("\\=")[1];
					// Types 3 and 4 open the same group screen; only the TYPE extra tells them
					// apart.
					String TYPE =  ewmInfo[2].split("\\=")[1];
					Intent intent1 = new Intent();
					intent1.setClass(CaptureActivity.this, RegionCardActivity.class);
					intent1.putExtra("groupid", String.valueOf(groupid));
					intent1.putExtra("fromActivity", "CaptureActivity");
					intent1.putExtra("TYPE", TYPE);
					startActivity(intent1);
					finish();
				}else if( ewmInfo[2].split("\\=")[1].equals("4")){//举报分队
					userid = ewmInfo[4].split("\\=")[1];
					String groupid= ewmInfo[6].split("\\=")[1];
					String TYPE =  ewmInfo[2].split("\\=")[1];
					Intent intent1 = new Intent();
					intent1.setClass(CaptureActivity.this, RegionCardActivity.class);
					intent1.putExtra("groupid", String.valueOf(groupid));
					intent1.putExtra("fromActivity", "CaptureActivity");
					intent1.putExtra("TYPE", TYPE);
					startActivity(intent1);
					finish();
				}else if( ewmInfo[2].split("\\=")[1].equals("5")){//扫描登陆
					String sid = ewmInfo[4].split("\\=")[1];
					// This local userid shadows the field and holds the logged-in user's id, not a
					// scanned one.
					String userid = LoginUser.getInstance(CaptureActivity.this).getUserid()+"";
					scanLogin(userid,sid);
				}
			}
		} 
	}

//****************************************************   扫描登陆	 ********************************************************************************************
	
	private void scanLogin(final String userid, final String sidType) {

		// Posts the user id, the scanned session id and status 1 to the scan-login URL. A 200
		// response containing the marker opens the confirmation screen; anything else resumes
		// scanning.
		Log.e("扫描到的   userid====", userid);
		Log.e("扫描到的   sid====", sidType);
		Log.e("扫描到的   status====", "1");

		AsyncHttpClient client = new AsyncHttpClient();
		// Sets the connection cap on this client, which is created fresh on every call.
		client.setMaxConnections(10000);
		RequestParams params = new RequestParams();
		params.put("userid", userid);
		params.put("sid", sidType);
		params.put("status", Integer.valueOf(1));

		client.post(url, params, new AsyncHttpResponseHandler() {

			@Override
			public void onStart() {
				super.onStart();
				SimpleHUD.showLoadingMessage(CaptureActivity.this, "正在扫描", false);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				super.onSuccess(statusCode, headers, responseBody);
				SimpleHUD.dismiss();
				// The body is decoded with the platform default charset. The success check
				// includes a leading byte-order mark character, so the body must start with that
				// BOM right before the marker text.
				String serverResult = new String(responseBody);
				Log.e("扫描服务器返回的结果-----", "" + serverResult);

				if (statusCode == 200) {
					if (serverResult.contains("\ufeffscansuccessfully")) {
						Intent intent = new Intent(CaptureActivity.this, ScanLandActivity.class);
						intent.putExtra("userid", userid);
						intent.putExtra("sid", sidType);
						startActivity(intent);
						finish();
					} else {
						SimpleHUD.showErrorMessage(CaptureActivity.this, "扫描失败!");
						if (handler != null) {
							handler.restartPreviewAndDecode();
						}
					}

				}

			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				// Only timeout and refused-connection failures show a message; any other failure
				// just hides the loading HUD, and decoding is not restarted.
				SimpleHUD.dismiss();
				String status = error.getMessage();
				if (status == null) {
					status = "";
				}
				if (status.contains("timed out")) {
					SimpleHUD.showInfoMessage(CaptureActivity.this, "网络连接异常");
				} else if (status.contains("refused")) {
					SimpleHUD.showInfoMessage(CaptureActivity.this, "网络不可用");
				}

			}

		});

	}
	
//****************************************************   扫描登陆	 ********************************************************************************************

	
	/**
	 * 单人模式血压仪：比较绑定用户与当前登录用户
	 */
	private void setSingleType(List<BloodQueryVO> bindlsit) {

		// Only the first bound user is checked. A mismatch returns early, leaving the restart to
		// displayScanResult's delay; a match or missing nickname also restarts at once at the end.
		String nickname = LoginUser.getInstance(this).getNickname();
		String bindnickname = bindlsit.get(0).getNickname(); 
		
		try {
			if(nickname!=null&&bindnickname!=null){
				// Base64 text is decoded as GB2312 before comparison, matching how the server
				// returns nicknames.
				byte[] byteryCode = Base64.decode(bindnickname,Base64.DEFAULT);
				String bindnickname1 = new String(byteryCode,"gb2312");
				if (bindnickname1.equals(nickname)) {
					displayScanResult("您已绑定此健康设备，请重新扫描",false);
				}else{
					displayScanResult("该设备已有账号绑定",false);
					return;
				}
			}else{
				ToastUtil.showToastCentre(CaptureActivity.this, "您已绑定此健康设备，请重新扫描");
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		handler.restartPreviewAndDecode();
		
	}

	/**
	 * 多人模式血压仪：比较绑定用户与当前登录用户
	 */
	private void setMoreType(List<BloodQueryVO> bindlsit) {
		// Compares the login nickname with up to two bound users; lists of any other size produce
		// no message.
		String nickname = LoginUser.getInstance(this).getNickname();
		// 设备的用户简单匹配
		String bindnickname1 = bindlsit.get(0).getNickname();
		try {
			// A null first nickname decodes to an empty array, so bindnicknametemp1 becomes "" and
			// the method does not throw.
			byte[] byteryCode = bindnickname1 == null ? new byte[0] : Base64.decode(bindnickname1,Base64.DEFAULT);
			String bindnicknametemp1 = new String(byteryCode,"gb2312");
			if (bindlsit.size() == 1) {
				if(nickname!=null&&bindnickname1!=null){
					if (nickname.equals(bindnicknametemp1)) {
						displayScanResult("您已绑定此健康设备，请重新扫描",false);
					} else {
						displayScanResult("该设备已有用户绑定",false);
					}
				}
				
			} else if (bindlsit.size() == 2) {
				String bindnickname2 = bindlsit.get(1).getNickname(); 
				byteryCode = Base64.decode(bindnickname2,Base64.DEFAULT);
				String bindnickname3 = new String(byteryCode,"gb2312");

				if(nickname!=null&&bindnickname1!=null&&bindnickname2!=null){
					// A match on either of the two bound users counts as "already bound by you".
					if (nickname.equals(bindnicknametemp1) || nickname.equals(bindnickname3)) {
						displayScanResult("您已绑定此健康设备，请重新扫描",false);
					} else {
						displayScanResult("该设备已有用户绑定",false);
					}
				}else{
					// If a nickname is missing in the two-user case, decoding restarts at once
					// without any message.
					handler.restartPreviewAndDecode();
					return;
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows one of two messages depending on whether any bound user is the login user; both
	 * messages schedule a delayed restart.
	 */
	private void setMoreTypeBW(List<RBindQuery> bindlsit) {
		try {
			if (containsLoginUser(bindlsit))
				displayScanResult("您已绑定此健康设备，请重新扫描",false);
			else
				displayScanResult("该设备已有用户绑定",false);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Decodes each bound nickname from Base64 GB2312 and stops at the first equal to the login
	 * nickname. A null login nickname never matches, and an empty list returns false.
	 */
	private boolean containsLoginUser(List<RBindQuery> bindlsit) throws UnsupportedEncodingException {
		boolean flag = false;
		String nickname = LoginUser.getInstance(this).getNickname();
		for (int i = 0; i < bindlsit.size(); i++) {
			String bindnickname = bindlsit.get(i).getNickname();

			byte[] byteryCode = Base64.decode(bindnickname,Base64.DEFAULT);
			String bindnicknametemp = new String(byteryCode,"gb2312");

			if (bindnicknametemp.equals(nickname)) {
				flag = true;
				break;
			}
		}
		return flag;
	}

	/**
	 * 绑定查询的方法
	 */
	private void bindQuery(String serialNum, String type) {
		// An empty model stops the flow with a centered toast; otherwise the model is saved for
		// the result intent.
		if (type == null || "".equals(type)) {
			Toast toast = Toast.makeText(this, "亲，该健康设备型号暂不支持，请联系客服", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			return;
		}
		deviceType = type;
		// Checks run in this order, so a model string containing more than one of the markers goes
		// to the first match. A model with none of the four markers sends no query.
		if (type.contains("TW")) {// 计步器
			checkBindTW(serialNum, type);
		} else if (type.contains("PW")) {// 血压仪
			checkBindPW(serialNum, type);
		} else if (type.contains("SW")) {// 血糖仪
			checkBindSW(serialNum, type);
		}else if (type.contains("BW")) {// 体重仪
			checkBindBW(serialNum, type);
		}
	}
	
	/**
	 * 从云端获得型号
	 */
	private void getDeviceType(String serialNum) {
		// Asks the server for the model of the scanned serial. The millisecond time is used as the
		// sequence id, and the reply comes back as task 3342.
		ClientDeviceTypeInfo typeinfo = new ClientDeviceTypeInfo();
		typeinfo.setDeviceserial(serialNum);
		typeinfo.setClientvison(Config.getVerName(this) + "");
		typeinfo.setSequenceID(System.currentTimeMillis() + "");
		typeinfo.setCommond("checkpedcertificate");
		typeinfo.setReqservicetype("1");
		HashMap<String, Object> m = new HashMap<String, Object>();
		m.put("gettype", typeinfo);
		Task t = new Task(3342, m);
		new HttpApi(this, mHandler, t).start();
	}
	
	/**
	 * @param serialNum
	 *            设备序列号
	 * @param type
	 *            设备类型
	 */
	private void checkBindTW(String serialNum, String type) {
		// 绑定查询
		BindQuery bind = new BindQuery();
		// The serial is sent with the "068000" prefix: "0010ABC" becomes "0680000010ABC".
		// substring(3, 6) needs at least six characters, or it throws.
		String deviceSorts = serialNum.substring(3, 6);// 得到设备的种类
		bind.setDeviceserial("068000" + serialNum);
		bind.setDeviceType(type);
		// Weight, stride, goal and timezone 8 are fixed defaults, since this is only a query about
		// binding state.
		bind.setWeight(0.0);
		bind.setStepwith(0);
		bind.setGoalStepNum(0);
		bind.setTimezone(8);
		bind.setClientvison(Config.getVerName(this) + "");
		bind.setSequenceID(System.currentTimeMillis() + "");
		bind.setReqservicetype(1);
		bind.setCommond("BindQuery");
		HashMap<String, Object> m = new HashMap<String, Object>();
		m.put("bindquery", bind);
		Task t = new Task(1101, m);
		new HttpApi(this, mHandler, t).start();
	}
	
	/**
	 * 向服务器发送血压仪的绑定的请求
	 */
	private void checkBindPW(String serialNum, String type) {
		BaseBlood_DeviceInfo getbindIfo = new BaseBlood_DeviceInfo();
		getbindIfo.setDeviceserial("068000" + serialNum);
		getbindIfo.setDeviceType(type);// 设备类型
		getbindIfo.setClientlanguage("China");// 客户端语言
		// This query sends the integer version code, while the other bind queries send
		// Config.getVerName.
		getbindIfo.setClientvison(getVerCode(CaptureActivity.this) + "");
		getbindIfo.setCommond("BloodQuery");// 请求的命令
		getbindIfo.setReqservicetype(1);
		getbindIfo.setSequenceID(System.currentTimeMillis() + "");

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("bindquery", getbindIfo);
		Task task_getbind = new Task(1111, map);
		HttpApi api_getbind = new HttpApi(CaptureActivity.this, mHandler, task_getbind);
		api_getbind.start();
	}

	/**
	 * 血糖仪
	 */
	private void checkBindSW(String serialNum, String type) {
		BaseGlucose_DeviceInfo bind = new BaseGlucose_DeviceInfo();
		bind.setClientvison(Config.getVerName(this) + "");
		bind.setDeviceserial("068000" + serialNum);
		bind.setDeviceType(type);
		bind.setSequenceID(System.currentTimeMillis() + "");
		bind.setReqservicetype(1);
		bind.setCommond("GlucoseBindQuery");
		bind.setClientlanguage("chinese");

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("GlucoseBindQuery", bind);
		Task task_getbind = new Task(1113, map);
		HttpApi api_getbind = new HttpApi(CaptureActivity.this, mHandler, task_getbind);
		api_getbind.start();
	}
	
	/**
	 * 
	 * 体重秤的绑定的方法
	 */
	private void checkBindBW(String serialNum, String type) {
		WeightBindQuery bind = new WeightBindQuery();
		bind.setClientvison(Config.getVerName(this) + "");
		bind.setDeviceserial("068000" + serialNum);
		bind.setDeviceType(type);
		bind.setSequenceID(System.currentTimeMillis() + "");
		bind.setReqservicetype(1);
		bind.setCommond("WeightQuery");
		bind.setClientlanguage("chinese");

		// The prefixed serial and model are also stored in Config for later screens, before the
		// query reply arrives.
		Config.deviceserial  = "068000" + serialNum;
		Config.deviceType = type;
		
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("bindquery", bind);
		Task task = new Task(1109, param);
		HttpApi httpapi = new HttpApi(CaptureActivity.this, mHandler, task);
		httpapi.start();
	}
	
	/**
	 * 得到版本号
	 * 
	 * @return
	 */
	public static int getVerCode(Context context) {
		// Reads versionCode from the package manager, or returns -1 if the package is not found.
		int verCode = -1;
		try {
			String pkName = context.getPackageName();
			verCode = context.getPackageManager().getPackageInfo(pkName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return verCode;
	}
	
	/**
	 * Shows a loading HUD and sends signup task 34 for the given contest; activeid must parse as
	 * an int. Case 34 dismisses the HUD.
	 */
	private void addTask1(int userid, String activeid) {
		SimpleHUD.showLoadingMessage(CaptureActivity.this, "正在发送报名请求...", true);
		// 比赛添加
		AddApplyReq add = new AddApplyReq();
		add.setActiveid(Integer.parseInt(activeid));
		add.setUserid(userid);

		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("add", add);
		Task task = new Task(34, param);
		HttpApi httpapi = new HttpApi(CaptureActivity.this, mHandler, task);
		httpapi.start();

	}

	/**
	 * Opens the camera on the surface. If it is denied or fails, a permission toast is shown and
	 * the activity finishes. A handler is created only if none exists, so repeated calls reuse the
	 * running decoder.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.get().openDriver(surfaceHolder);
		} catch (IOException | RuntimeException e) {
			ToastUtil.showToastCentre(this, "行健已被禁止权限：调用摄像头。请授予相应权限，再使用扫一扫！");
			finish();
		}
		if (handler == null) {
			handler = new CaptureActivityHandler(this, decodeFormats, characterSet);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Guards against opening the camera twice when the surface is created again while already
		// marked present.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Clearing the flag makes the next onResume wait for a new surface instead of opening the
		// camera on a dead one.
		hasSurface = false;
	}

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	public Handler getHandler() {
		return handler;
	}

	public void drawViewfinder() {
		viewfinderView.drawViewfinder();

	}

	private void initBeepSound() {
		// Creates the player only once, and only when beeping is allowed; on an IO error it is
		// released and left null, so later scans skip the sound.
		if (playBeep && mediaPlayer == null) {
			// The volume on STREAM_SYSTEM is not adjustable, and users found it
			// too loud,
			// so we now play on the music stream.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepListener);

			// The raw resource descriptor is closed in finally whether prepare succeeds or not;
			// the player keeps its own reference to the data.
			AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
				mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
				mediaPlayer.prepare();
			} catch (IOException e) {
				mediaPlayer.release();
				mediaPlayer = null;
			} finally {
				try {
					file.close();
				} catch (IOException e) {
				}
			}
		}
	}

	private void playBeepSoundAndVibrate() {
		// start() replays the prepared clip; the completion listener rewinds it so each scan beeps
		// from the start.
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			// Vibrates for VIBRATE_DURATION, 200 ms, on every decode while vibrate is set.
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}

	/**
	 * When the beep has finished playing, rewind to queue up another one.
	 */
	private final OnCompletionListener beepListener = new OnCompletionListener() {
		// Without the seek back to 0, a second start() after completion would begin from the end
		// and play nothing.
		@Override
		public void onCompletion(MediaPlayer mediaPlayer) {
			mediaPlayer.seekTo(0);
		}
	};
	
	/**
	 * 显示扫描结果
	 */
	private void displayScanResult(String message,boolean right) {
		// right selects the success HUD style, otherwise the info style. Decoding restarts after
		// 3000 ms; the handler is checked again inside the runnable because onPause may have
		// cleared it.
		if(right){
			SimpleHUD.showSuccessMessage(CaptureActivity.this,message);
		}else{
			SimpleHUD.showInfoMessage(CaptureActivity.this,message);
		}
		
		if (handler != null) {
			handler.postDelayed(new Runnable() {
				public void run() {
					if (handler != null) {
						handler.restartPreviewAndDecode();
					}
				}
			}, 3000);
		}
	}

	/**
	 * Handles the manual-entry panel: typing a code, closing the panel, and opening it from the
	 * title-bar icon.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_bding:
			String result = input_code_edit.getText().toString();
			if (result != null && !"".equals(result)) {
				// Typed codes must be exactly 18 characters; a 17-character entry is rejected.
				// Accepted text goes through handleDecode like a scanned one.
				if(result.length()!=18){
					ToastUtil.showToastCentre(this, "条形码长度需要满足18位...");
					return;
				}
				handleDecode(result);
			} else {
				ToastUtil.showToastCentre(this, "输入内容不能为空...");
			}

			break;

		case R.id.iv_back:
			InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
			// Hides the keyboard before hiding the panel so it does not stay open over the camera
			// view.
			inputMethodManager.hideSoftInputFromWindow(input_code_edit.getWindowToken(), 0);
			rl_chanle.setVisibility(View.GONE);
			break;
		case R.id.iv_changle_right:
			rl_chanle.setVisibility(View.VISIBLE);
			// barCode binds the panel views and their listeners; it must run before the panel's
			// buttons can reach onClick or use input_code_edit.
			barCode();
			break;
		}
	}
	/**
	 * 条形码
	 */
	private void barCode() {
		// Finds the panel views each time the panel opens and registers this activity as their
		// click listener.
		tv_bding = (TextView) findViewById(R.id.tv_bding);
		iv_back = (ImageView) findViewById(R.id.iv_back);
		input_code_edit = (EditTextWithDel) findViewById(R.id.input_code_edit);

		tv_bding.setOnClickListener(this);
		iv_back.setOnClickListener(this);
	}
	
	/**
	 * Back closes the manual-entry panel if it is open, otherwise finishes the activity. It
	 * returns false, so the key is not reported as consumed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (rl_chanle.getVisibility() == View.VISIBLE) {
				rl_chanle.setVisibility(View.GONE);
			} else if (rl_chanle.getVisibility() == View.GONE) {
				finish();
			}

		}

		return false;

	}
}
