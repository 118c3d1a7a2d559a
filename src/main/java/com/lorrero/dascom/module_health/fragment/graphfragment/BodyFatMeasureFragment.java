/*
 * Runs a Bluetooth body-fat scale measurement on top of the inherited info-confirm form: toMeasure
 * reads the sex, age and height fields, then retry starts a scan for a weight device. Scale
 * broadcast packets reach mBTUserCallback, which parses weight, impedance and a flag byte and
 * posts them to mHandler, so updateWeightUI works on the handler's thread. The isFirst and
 * isCanClose flags, reset by retry, decide whether a packet starts analysis, is ignored, or ends
 * the run. A packet with a positive impedance leads analysedData to compute body-composition
 * values with CouStru and fill mTcUploadData. saveAndLook uploads that data as task 3114; a failed
 * reply stores the weight in the local DB and marks the device serial for later batch upload.
 */
package com.lorrero.dascom.module_health.fragment.graphfragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.BigDecimalUtil;
import com.lorrero.dascom.lib_base.utils.BitmapUtil;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.GifImageView;
import com.lorrero.dascom.lib_base.widget.SimplePromptDialog;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.WeightInfo;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.TcData;
import com.lorrero.dascom.lib_http.temp4http.entity.TcUploadData;
import com.lorrero.dascom.lib_http.temp4http.entity.TcUploadDataResp;
import com.lorrero.dascom.lib_http.temp4http.entity.WeightDataNew;
import com.lorrero.dascom.lib_http.temp4http.entity.WeightUploadDataNew;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.ble_upload.utils.WeightUtil;
import com.lorrero.dascom.module_health.ble_upload.weight.WeightDevice;
import com.lorrero.dascom.module_health.temp4graph.BodyFatActivity;
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.btmanager.WDKBTCallback;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.btmanager.WDKBTUtil;
import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKDataManager;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;
import com.lorrero.sdk.common.usermanager.WDKFieldManager;
import com.xshq.spring.utils.CouStru;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.log4j.Logger;

@Deprecated
public class BodyFatMeasureFragment extends BodyFatInfoComfirmFragment implements WDKFieldManager {
	/**
	 * The trailing space makes TAG usable both as the logger name and as a prefix in concatenated
	 * log lines.
	 */
	private static final String TAG = "BodyFatMeasureFragment" + " ";
	private static final Logger mlog = Logger.getLogger(TAG);

	//消息标识
	private static final int MSG_DISCONNECT = 1; //未搜索到指定设备
	private static final int MSG_CONNECT_FAIL = 2; //连接失败
	private static final int MSG_CONNECTED = 3; //已经连接，正在扫描
	private static final int MSG_MEASURE_CALLBACK = 4;//测量数据回调
	private static final int MSG_MODIFY_BLE_NAME_SUCCESS = 5;//配对成功
	private static final int MSG_BROADCAST_DATA = 6; //广播数据

	private LinearLayout mLayoutMeasure;

	private GifImageView mGifImageView;//蓝牙图标
	private TextView mTvMeasureValue;//测量值
	private LinearLayout mLayoutHint;//提示布局
	private TextView mTvHint_1;//提示布局第一行
	private TextView mTvHint_2;//提示布局第二行
	private RelativeLayout mLayoutRetry;//再次测量布局
	private TextView mTvRetryPrompt;//再次测量提示
	private TextView mTvRetry;//再次测量
	private RelativeLayout mLayoutMeasureResult;//测量结果布局
	private TextView mTvFatPercent;//测量结果：脂肪百分比
	private TextView mTvMusclePercent;//测量结果：肌肉百分比
	private TextView mTvWaterPercent;//测量结果：水分百分比
	private TextView mTvSaveAndLook;//保存并查看
	private TextView mTvAbandon;//放弃测量
	private RelativeLayout mLayoutDataAnalyse;//数据分析布局
	private ImageView mImgLoadingAnim;//分析中loading动画

	/**
	 * Filled by initData from the confirm form: mSexNum is 0 for "女" and 1 otherwise, and mHeight
	 * is in centimetres with the two-character unit stripped.
	 */
	private int mAge;
	private int mHeight;
	private int mSexNum;
	/**
	 * These objects are reused across measurements; analysedData clears their lists and re-adds a
	 * single entry, so each upload carries only the latest result.
	 */
	private WeightDataNew mWeightDataNew = new WeightDataNew();
	private WeightUploadDataNew mUploadData = new WeightUploadDataNew();
	private WeightDevice mWDevice = new WeightDevice();
	private TcData mTcData = new TcData();
	private TcUploadData mTcUploadData = new TcUploadData();

	/**
	 * Obtained in onActivityCreated, so retry and stopScan depend on that callback having run
	 * first; stopScan checks for null, but retry does not.
	 */
	private WDKDeviceOperation mWDKDeviceOper;
	private WDKBTManager mWDKBTManager;
	private WDKEnumManger.DeviceSign mDeviceSign;

	/**
	 * Once true, updateWeightUI ignores further packets until retry resets the flag; it is set
	 * when a run ends in a result, in an out-of-range error or in the 15 s timeout.
	 */
	private boolean isCanClose;
	/**
	 * True from retry until the first packet is handled; onScanTimeout uses it to choose between
	 * showing the failure screen and silently rescanning.
	 */
	private boolean isFirst;
	/**
	 * Captured from the first packet after retry and cleared again by retry, so each run takes its
	 * serial from its own first packet.
	 */
	private String deviceSerial;
	/**
	 * Reassigned to a fresh array before each message is sent, so a message that is still queued
	 * never sees values from a later packet.
	 */
	private Object[] object = new Object[5];
	/**
	 * The callback runs on the looper of the thread that created the fragment, which moves work
	 * posted from the SDK callback onto that thread.
	 */
	private Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// Messages that arrive after the fragment is detached or removed are dropped, because
			// the UI calls below need attached views and resources.
			if(!isDetached() && isAdded()) {
				switch (msg.what) {
					case MSG_CONNECT_FAIL:
						scanTimeout();
						break;
					case MSG_BROADCAST_DATA:
						// The array order is name, weight string, impedance Float, isACorDC
						// Integer and flag string, exactly as built in onBroadcastData.
						Object[] objects = (Object[]) msg.obj;
						updateWeightUI((String) objects[0], (String) objects[1], (Float) objects[2], (Integer) objects[3],
								(String) objects[4]);
						break;
					// 3114 is the id of the Task created in saveAndLook; HttpApi delivers the
					// upload response with this what value.
					case 3114:
						TcUploadDataResp tcUploadDataResp = (TcUploadDataResp) msg.obj;
						// Only a result code of "0000" after trimming counts as success; that path
						// notifies listeners and returns to the history tab, and every other
						// reply, including null, goes to the local fallback.
						if(tcUploadDataResp != null && "0000".equals(tcUploadDataResp.getResultCode().trim())) {
							mActivity.sendBroadcast(new Intent("action_step_distribute_keep"));
							backToHistoryPage();
						} else {
							new SimplePromptDialog(mActivity, R.style.commonDialog_style)
									.withPrompt("数据保存失败，请稍后重试").show();
							//上传失败，需要存入DB，后续上传
							handleWhenUploadFail();
						}
						break;

				}
			}
			// Returning false lets Handler.handleMessage run after this callback, as the
			// Handler.Callback contract provides.
			return false;
		}
	});

	/**
	 * Reads the single entry that analysedData put into mUploadData, so it relies on a completed
	 * analysis. It broadcasts the weight for a home refresh, saves a WeightInfo row with
	 * uploadflag "1", then records the device serial for a later batch upload.
	 */
	private void handleWhenUploadFail() {
		WeightDataNew weightDataNew = mUploadData.getListWeightData().get(0);

		String pWeight = weightDataNew.getWeight();//体重
		String pRecordTime = weightDataNew.getRecordtime();//测量时间：yyyyMMdd HH:mm:ss

		//发送广播通知首页刷新体重数据
		Intent intent1 = new Intent("action_refresh_weight_data");
		intent1.putExtra("weightTime", pRecordTime);
		intent1.putExtra("weightValue", pWeight);
		mActivity.sendBroadcast(intent1);

		//保存数据到DB
		int height = LoginInfoSp.getInstance(mActivity).getHeight();
		int userId = LoginInfoSp.getInstance(mActivity).getUserId();
		WeightInfo weightInfo = new WeightInfo();
		// BMI is written only when height is known. For example, 70.0 kg at 175 cm gives 70 /
		// 1.75² = 22.857, stored as 22.9 with HALF_UP rounding.
		if(height > 0) {
			BigDecimal bWeight = new BigDecimal(pWeight);
			BigDecimal bHeight = new BigDecimal(height).multiply(new BigDecimal("0.01"));
			float bmi = bWeight.divide(bHeight.multiply(bHeight), 1, BigDecimal.ROUND_HALF_UP).floatValue();
			weightInfo.setBMI(String.valueOf(bmi));
		}
		weightInfo.setHeight(String.valueOf(height));
		// The "yyyyMMdd HH:mm:ss" record time is converted to epoch milliseconds and then divided
		// by 1000 to store seconds.
		weightInfo.setRecordeTime(String.valueOf(DateUtil.parseDateStr2Millis("yyyyMMdd HH:mm:ss", pRecordTime) / 1000));
		weightInfo.setUserId(String.valueOf(userId));
		weightInfo.setWeight(pWeight);
		weightInfo.setUploadflag("1");
		weightInfo.setDeviceModel(mWDevice.getDeviceModel());
		weightInfo.setDeviceSerial(mWDevice.getDeviceSerial());
		DBManager.getInstance(mActivity).insertWeightInfo(String.valueOf(userId), weightInfo);

		// An empty preference starts a new set holding only this serial. Otherwise the stored set
		// is parsed, blank entries are removed, and this serial is added. If parsing returns null,
		// nothing is written back.
		Set<String> wSet = null;
		String deviceSerials = PreferenceHelper.get(mActivity, "deviceLocalRecord.sp",
				userId + "_cacheWeightDeviceSerial", "");
		if(TextUtils.isEmpty(deviceSerials)) {
			wSet = new HashSet<>();
			wSet.add(mWDevice.getDeviceSerial());
		} else {
			wSet = (Set<String>) WeightUtil.parseStringToData(deviceSerials);
			if(wSet != null) {
				if(wSet.size() > 0) {
					Iterator<String> it = wSet.iterator();
					while(it.hasNext()) {
						String serial = it.next();
						if(TextUtils.isEmpty(serial)) {
							it.remove();
						}
					}
				}
				wSet.add(mWDevice.getDeviceSerial());
			}
		}

		if(wSet != null) {
			String resultData = WeightUtil.parseDataToString(wSet);
			// Both keys are written together, only when the serialised set is non-empty: the
			// per-device flag marks pending data, and the serial list tells the batch uploader
			// which devices to visit.
			if(!TextUtils.isEmpty(resultData)) {
				//需要批量上传的设备标志
				PreferenceHelper.put(mActivity, "deviceLocalRecord.sp",
						userId + "_cacheWeightDataHasUpload_" +
								mWDevice.getDeviceSerial(), true);
				//保存需要批量上传的设备号串
				PreferenceHelper.put(mActivity, "deviceLocalRecord.sp",
						userId + "_cacheWeightDeviceSerial", resultData);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout comes from the superclass; this class only binds the measurement views in
		// onViewCreated.
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mLayoutMeasure = view.findViewById(R.id.layout_measure);
		mGifImageView = view.findViewById(R.id.iv_gif_bluetooth);
		// The tag records which image the GIF view currently shows; retry, scanTimeout and
		// updateWeightUI keep it in step with the image.
		mGifImageView.setTag("icon_gif_bluetooth");
		mTvMeasureValue = view.findViewById(R.id.tv_measure_value);
		mLayoutHint = view.findViewById(R.id.layout_hint);
		mTvHint_1 = view.findViewById(R.id.tv_hint_1);
		mTvHint_2 = view.findViewById(R.id.tv_hint_2);
		mLayoutRetry = view.findViewById(R.id.rl_retry);
		mTvRetryPrompt = view.findViewById(R.id.tv_retry_prompt);
		mTvRetry = view.findViewById(R.id.tv_retry);
		mTvRetry.setOnClickListener(this);

		mLayoutMeasureResult = view.findViewById(R.id.rl_measure_result);
		mTvFatPercent = view.findViewById(R.id.tv_fat_percent);
		mTvMusclePercent = view.findViewById(R.id.tv_muscle_percent);
		mTvWaterPercent = view.findViewById(R.id.tv_water_percent);
		mTvSaveAndLook = view.findViewById(R.id.tv_save_and_look);
		mTvAbandon = view.findViewById(R.id.tv_abandon);
		mTvSaveAndLook.setOnClickListener(this);
		mTvAbandon.setOnClickListener(this);
		mTvAbandon.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		mTvAbandon.getPaint().setAntiAlias(true);
		// setCompoundDrawables uses the drawable's own bounds, so they must be set first; 16 dp
		// becomes 32 px at a density of 2.0.
		Drawable drawable = getResources().getDrawable(R.drawable.icon_delete_white);
		int dimens = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
		drawable.setBounds(0, 0, dimens, dimens);
		mTvAbandon.setCompoundDrawables(drawable, null, null, null);

		mLayoutDataAnalyse = view.findViewById(R.id.rl_data_analyse);
		mImgLoadingAnim = view.findViewById(R.id.iv_loading_anim);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Initialises the SDK and registers mBTUserCallback; onDestroy clears the callback so late
		// scan results are not delivered to a destroyed fragment.
		mWDKDeviceOper = WDKDeviceOperation.getInstance();
		mWDKDeviceOper.init(mActivity);
		mWDKDeviceOper.setWDKDeviceOperCallback(null);

		mWDKBTManager = mWDKDeviceOper.getBTManager();
		mWDKBTManager.init(mActivity, null, WDKEnumManger.InitSDKPurpose.FOR_UPLOAD);
		mWDKBTManager.setBTUserCallback(mBTUserCallback);
	}

	@Override
	protected void toMeasure() {
		// Without location services the scan is not started and the confirm form stays visible.
		if(!WDKBTUtil.isLocationEnabled(mActivity)) {
			ToastUtils.showShortToastSafe("请打开定位服务后再试");
			return;
		}
		mLayoutInfoConfirm.setVisibility(View.GONE);
		mLayoutMeasure.setVisibility(View.VISIBLE);

		// initData must run before retry so that analysedData sees the form values the user just
		// confirmed.
		initData();
		//开始搜索
		retry();
	}

	private void initData() {
		// Parses the displayed form text. A height of "175cm" becomes 175 by dropping the last two
		// characters. A failed parse leaves the previous value, which starts at 0.
		String sex = mTvSexValue.getText().toString();
		String age = mTvAgeValue.getText().toString();
		String height = mTvHeightValue.getText().toString();
		if("女".equals(sex)) {
			mSexNum = 0;
		} else {
			mSexNum = 1;
		}
		if(!TextUtils.isEmpty(age)) {
			try {
				mAge = Integer.parseInt(age);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		if(!TextUtils.isEmpty(height)) {
			try {
				mHeight = Integer.parseInt(height.substring(0, height.length() - 2));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onClick(View view) {
		// The superclass handles its own buttons first; this class then handles only the retry,
		// save and abandon views.
		super.onClick(view);
		int id = view.getId();
		if(id == R.id.tv_retry) {//再次测量
			retry();
		} else if(id == R.id.tv_save_and_look) {//保存并查看
			saveAndLook();
		} else if(id == R.id.tv_abandon) {
			backToHistoryPage();
		}
	}

	/**
	 * Resets the screen to the connecting state and clears the per-run flags so that the next
	 * packet starts a new run. It then starts a scan and plays the connect sound.
	 */
	private void retry() {
		mGifImageView.setVisibility(View.VISIBLE);
		Bitmap bitmap = BitmapUtil.getBitmapByStream(getResources(), "icon_gif_bluetooth", "mipmap",
				R.mipmap.icon_gif_bluetooth, mActivity.getPackageName());
		mGifImageView.setImageResource(bitmap, true, R.mipmap.icon_gif_bluetooth);
		mGifImageView.setTag("icon_gif_bluetooth");

		mTvMeasureValue.setVisibility(View.GONE);
		mTvMeasureValue.setText("0.00kg");

		mLayoutHint.setVisibility(View.VISIBLE);
		mTvHint_1.setVisibility(View.VISIBLE);
		mTvHint_2.setVisibility(View.INVISIBLE);
		mTvHint_1.setText(getResources().getString(R.string.connecting_weight_fat));

		mLayoutRetry.setVisibility(View.GONE);
		mLayoutMeasureResult.setVisibility(View.GONE);
		mLayoutDataAnalyse.setVisibility(View.GONE);

		deviceSerial = null;
		isCanClose = false;
		isFirst = true;
		stopImgLoadingAnim();
		// The scan is limited to weight devices and runs for 10 × 1000 = 10000 ms; when it
		// expires, onScanTimeout is called.
		mWDKBTManager.startScan(WDKEnumManger.DeviceType.WEIGHT, 10 * 1000, "");

		//扫描连接提示音
		((BodyFatActivity) mActivity).soundPlay.play(1);
	}

	private void backToHistoryPage() {
		// The 200 ms delay is posted on mHandler, so onDestroy's removeCallbacksAndMessages
		// cancels it. The tab switch only happens when the host is a BodyFatActivity.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if(mActivity instanceof BodyFatActivity) {
					((BodyFatActivity) mActivity).setTabSelect(0);
					mLayoutInfoConfirm.setVisibility(View.VISIBLE);
					mLayoutMeasure.setVisibility(View.GONE);
				}
			}
		}, 200);
	}

	/**
	 * Shows the result layout and uploads mTcUploadData when analysedData has filled it. With no
	 * data, it simply returns to history. The server reply comes back as message 3114.
	 */
	private void saveAndLook() {
		mGifImageView.setVisibility(View.GONE);
		mTvMeasureValue.setVisibility(View.VISIBLE);

		mLayoutHint.setVisibility(View.VISIBLE);
		mTvHint_1.setVisibility(View.VISIBLE);
		mTvHint_2.setVisibility(View.INVISIBLE);

		mLayoutRetry.setVisibility(View.GONE);
		mLayoutMeasureResult.setVisibility(View.VISIBLE);
		mLayoutDataAnalyse.setVisibility(View.GONE);

		// The list holds an entry only after analysedData has passed its range check, and that
		// method keeps it at exactly one entry.
		if(mTcUploadData.getTcData().size() > 0) {
			mTcUploadData.setClientlanguage("china");
			mTcUploadData.setClientvison(Config.CLIENTVERSION);
			mTcUploadData.setCommond("TcUploadData");
			mTcUploadData.setDeviceType(mWDevice.getDeviceModel());
			mTcUploadData.setDeviceserial(mWDevice.getDeviceSerial());
			mTcUploadData.setReqservicetype(2);
			mTcUploadData.setSequenceID(System.currentTimeMillis() + "");
			mlog.info(TAG + "mTcUploadData = " + JsonUtil.GsonString(mTcUploadData));

			HashMap<String, Object> param = new HashMap<>();
			param.put("TcUploadData", mTcUploadData);
			Task task = new Task(3114, param);
			new HttpApi(mActivity, mHandler, task).start();
		} else {
			backToHistoryPage();
		}
	}

	/**
	 * The loading image must be an AnimationDrawable for this cast; a drawable that is null or not
	 * running is left alone.
	 */
	private void stopImgLoadingAnim() {
		AnimationDrawable animationDrawable = (AnimationDrawable) mImgLoadingAnim.getDrawable();
		if(animationDrawable != null && animationDrawable.isRunning()) {
			animationDrawable.stop();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Stops the scan as soon as the view goes away, because the scan callbacks drive views
		// that no longer exist.
		stopScan();
	}

	/**
	 * Clears the SDK callback and removes all pending messages and runnables, including
	 * mRunnableTimer and the delayed return to history, before the fragment is destroyed.
	 */
	@Override
	public void onDestroy() {
		LogUtils.d("onDestroy");
		isCanClose = false;
		deviceSerial = null;
		stopImgLoadingAnim();
		if(mWDKBTManager != null) {
			mWDKBTManager.setBTUserCallback(null);
		}
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * Scan and packet callbacks only post to mHandler, except for the rescan on timeout; all UI
	 * changes therefore run in the handler.
	 */
	private WDKBTCallback.BTUserCallback mBTUserCallback = new WDKBTCallback.BTUserCallback() {

		@Override
		public void onScanTimeout() {
			// When no packet has arrived since retry, the failure screen is shown. Once measuring
			// has started, a timeout restarts the scan instead, this time with the SDK's default
			// arguments.
			if(isFirst) {
				mHandler.obtainMessage(MSG_CONNECT_FAIL).sendToTarget();
			} else {
				mHandler.obtainMessage(MSG_DISCONNECT).sendToTarget();
				mWDKBTManager.startScan(WDKEnumManger.DeviceType.WEIGHT);
			}
		}

		@Override
		public void onBroadcastData(String sdevname, String mac, byte[] RecBuf) {
			// Builds the display name by removing every "P", adding a space and appending the last
			// two MAC octets; for example "XP1" with "AA:BB:CC:DD:EE:FF" becomes "X1 EEFF".
			if(!TextUtils.isEmpty(sdevname) && sdevname.contains("P")) {
				sdevname = sdevname.replace("P", "");
			}
			sdevname = sdevname + " ";
			if(!TextUtils.isEmpty(mac)) {
				String[] split;
				if(mac != null && (split = mac.split(":")).length == 6) {
					sdevname += split[4];
					sdevname += split[5];
				}
			}

			// Packets shorter than 17 bytes are dropped before any index up to 14 is read.
			if(RecBuf == null || (RecBuf != null && RecBuf.length < 17)) return;
			int[] iBuf = WDKTool.byte2Int(RecBuf);
			// isACorDC is 0 for the first byte pattern and 1 for everything else, and it is passed
			// to every CouStru formula. Only the two listed patterns update the device model.
			int isACorDC = 0;
			if(RecBuf[1] == (byte) 0x03 && RecBuf[2] == (byte) 0x26) {
				isACorDC = 0;
				setDeviceModelAndSerial(WDKDataManager.MODEL_WEIGHT_BW326P);
			} else {
				isACorDC = 1;
				if(RecBuf[1] == (byte) 0x03 && RecBuf[2] == (byte) 0x13) {
					setDeviceModelAndSerial(WDKDataManager.MODEL_WEIGHT_BW326);
				}
			}

			// The serial is parsed only from the first packet of each run, because retry resets
			// deviceSerial to null.
			if(TextUtils.isEmpty(deviceSerial)) {
				deviceSerial = WDKTool.getWeightDeviceSerial(iBuf);
			}

			int division = iBuf[9];
			String bWeight_ = ""; //体重数据
			// Weight is taken from bytes 10–11, scaled by 0.01 and truncated to one decimal; a raw
			// value of 7056 gives 70.56, then 70.5.
			bWeight_ += WDKTool.getIntWithRange(iBuf, 10, 2);
			BigDecimal bWeight = new BigDecimal(bWeight_).multiply(new BigDecimal("0.01")).setScale(1, BigDecimal.ROUND_DOWN);
			// Impedance is byte 12 × 256 + byte 13; for example, 0x01 and 0xF4 give 500.
			float zukang = (iBuf[12] << 8 | iBuf[13]); //阻抗
			// The flag byte is printed as two hex digits; 0xA1 gives 'a' and '1'. Only the first
			// digit is forwarded, and updateWeightUI starts analysis only when it is 'a'.
			String flag = String.format("%02x", iBuf[14]);
			char flagChar1 = flag.charAt(0);
			char flagChar2 = flag.charAt(1);
			mlog.info("division = " + division + ", bWeight = " + bWeight + ", zukang=" + zukang + ", flag = " + flagChar1 + ", isACorDc = " + isACorDC + ", unit = " + flagChar2);

			// Each message gets its own array, so the handler on the main thread reads values
			// from a single packet.
			if(Long.parseLong(bWeight_) < 65535) {
				object = new Object[5];
				object[0] = sdevname;
				object[1] = bWeight.toString();
				object[2] = zukang;
				object[3] = isACorDC;
				object[4] = String.valueOf(flagChar1);

				//发送广播数据的消息
				mHandler.obtainMessage(MSG_BROADCAST_DATA, flagChar1, flagChar1, object).sendToTarget();
			}
		}
	};

	/**
	 * Shows the not-found state with the error icon, two hints and the retry button, then stops
	 * the scan so that it does not keep running behind the error screen.
	 */
	private void scanTimeout() {
		//扫描超时提示音
		((BodyFatActivity) mActivity).soundPlay.play(5);

		mGifImageView.setVisibility(View.VISIBLE);
		Bitmap bitmap = BitmapUtil.getBitmapByStream(getResources(), "icon_bluetooth_error", "mipmap",
				R.mipmap.icon_bluetooth_error, mActivity.getPackageName());
		mGifImageView.setImageResource(bitmap, false, R.mipmap.icon_bluetooth_error);
		mGifImageView.setTag("icon_bluetooth_error");

		mTvMeasureValue.setVisibility(View.GONE);

		mLayoutHint.setVisibility(View.VISIBLE);
		mTvHint_1.setVisibility(View.VISIBLE);
		mTvHint_2.setVisibility(View.VISIBLE);
		mTvHint_1.setText(getResources().getString(R.string.open_device_not_find_device));
		mTvHint_2.setText(getResources().getString(R.string.keep_device_not_connect_other_phone));

		mLayoutRetry.setVisibility(View.VISIBLE);
		mTvRetryPrompt.setVisibility(View.GONE);
		mLayoutMeasureResult.setVisibility(View.GONE);
		mLayoutDataAnalyse.setVisibility(View.GONE);

		stopScan();
	}

	private void stopScan() {
		if(mWDKBTManager != null) {
			mWDKBTManager.stopScan();
		}
	}

	/**
	 * Handles each parsed packet. The first packet switches to the analysis layout, starts the
	 * loading animation and arms the 15 s timer. Every packet updates the displayed weight, and
	 * flag 'a' decides whether the run ends.
	 */
	private void updateWeightUI(String deviceName, String weight, float zukang, int isACorDC, String flag) {
		if(isCanClose) {
			return;
		}

		if(isFirst) {
			isFirst = false;
			//测量中提示音
			((BodyFatActivity) mActivity).soundPlay.play(2);
			mLayoutRetry.setVisibility(View.GONE);
			mLayoutMeasureResult.setVisibility(View.GONE);
			mLayoutDataAnalyse.setVisibility(View.VISIBLE);
			//开启分析中loading动画
			AnimationDrawable animationDrawable = (AnimationDrawable) mImgLoadingAnim.getDrawable();
			if(animationDrawable != null && !animationDrawable.isRunning()) {
				animationDrawable.start();

				//开始定时，15s无数据上来则提示重新测量
				mHandler.postDelayed(mRunnableTimer, 15 * 1000);
			}
		}

		// The weight is truncated to one decimal again before display; "70.56" would show as 70.5.
		float tempWeight = Float.valueOf(weight);
		float measureWeight = BigDecimalUtil.round(tempWeight, 1, BigDecimal.ROUND_DOWN);
		weight = measureWeight + "kg";

		mGifImageView.setVisibility(View.GONE);
		mGifImageView.setTag(null);
		mTvMeasureValue.setVisibility(View.VISIBLE);
		// Readings above 200 kg show the overload text instead of a number.
		if(measureWeight > 200) {
			mTvMeasureValue.setText("超载");
		} else {
			// For "70.5kg", indexOf('k') is 4, so "70.5" is drawn at 37 dp and "kg" at 22 dp.
			mTvMeasureValue.setText(handleMeasureValue(weight, weight.indexOf('k'), 37, 22));
		}

		mLayoutHint.setVisibility(View.VISIBLE);
		mTvHint_1.setText(String.format(getResources().getString(R.string.already_connect_to_simple), deviceName));
		mTvHint_2.setVisibility(View.INVISIBLE);

		// Only flag 'a' can end a run. With zero impedance and a weight outside 20–200 kg, the run
		// ends in an error; with zero impedance inside that range, it keeps waiting. A positive
		// impedance starts analysis, and the scan stops afterwards.
		if("a".equalsIgnoreCase(flag)) {
			if(zukang == 0) {
				// 处理阻抗为0时的情况，如果体重不在20~200之间，则出现异常布局。（体重不在范围之间进入数据异常布局；如果体重在范围之间，阻抗等于0保持数据分析布局）
				if(measureWeight < 20 || measureWeight > 200) {
					((BodyFatActivity) mActivity).soundPlay.play(4);
					// Setting isCanClose and removing the timer first keeps later packets and the
					// timeout from overwriting the error screen.
					isCanClose = true;
					mHandler.removeCallbacks(mRunnableTimer);
					stopImgLoadingAnim();

					mLayoutRetry.setVisibility(View.VISIBLE);
					mTvRetryPrompt.setVisibility(View.VISIBLE);
					mTvRetryPrompt.setText(getResources().getString(R.string.weight_value_out_range));
					mLayoutMeasureResult.setVisibility(View.GONE);
					mLayoutDataAnalyse.setVisibility(View.GONE);

					stopScan();
					return;
				}
			} else {
				if(zukang > 0) {
					isCanClose = true;
					mHandler.removeCallbacks(mRunnableTimer);
					stopImgLoadingAnim();
					analysedData(measureWeight, zukang, isACorDC);

					stopScan();
				}
			}
		}
	}

	/**
	 * AbsoluteSizeSpan with dip=true treats both sizes as dp. The number covers [0, spanIndex) and
	 * the unit covers [spanIndex, end).
	 */
	private SpannableString handleMeasureValue(String value, int spanIndex, int spanIntSize, int spanStrSize) {
		SpannableString spannableString = new SpannableString(value);
		// 设置大小：数值部分与单位部分
		spannableString.setSpan(new AbsoluteSizeSpan(spanIntSize, true), 0, spanIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new AbsoluteSizeSpan(spanStrSize, true), spanIndex, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	/**
	 * Fires 15 s after the first packet unless a result or an error removes it first. It ends the
	 * run with the analysis-failed prompt and stops the scan.
	 */
	private Runnable mRunnableTimer = new Runnable() {
		@Override
		public void run() {
			//测量失败提示音
			((BodyFatActivity) mActivity).soundPlay.play(7);
			isCanClose = true;
			stopImgLoadingAnim();
			mLayoutRetry.setVisibility(View.VISIBLE);
			mTvRetryPrompt.setVisibility(View.VISIBLE);
			mTvRetryPrompt.setText(getResources().getString(R.string.analyze_fail));
			mLayoutMeasureResult.setVisibility(View.GONE);
			mLayoutDataAnalyse.setVisibility(View.GONE);

			stopScan();
		}
	};

	// 分析数据
	private void analysedData(float pWeight, float pZukang, int pIsACorDC) {
		// Works from the latest form values and the truncated weight. If impedance is outside
		// 50–700 or computed fat is outside 4–75, it shows the out-of-range prompt and leaves the
		// upload data unchanged. Otherwise it displays three percentages and fills mUploadData and
		// mTcUploadData for saveAndLook.
		float zukang = pZukang;
		int height = mHeight;
		int age = mAge;
		int sex = mSexNum;
		float weight = BigDecimalUtil.round(pWeight, 1, BigDecimal.ROUND_DOWN);

		float mFat = (float) CouStru.CountGetFat3(zukang, weight, height, age, sex, pIsACorDC); //脂肪
		Log.d("fatlog", "fat2 = " + mFat + ", weight = " + weight);
		mlog.info(TAG + " zukang:" + zukang + ",fat2:" + mFat + ", weight = " + weight);
		if(zukang < 50 || zukang > 700 || mFat < 4 || mFat > 75) {
			//测量失败提示音
			((BodyFatActivity) mActivity).soundPlay.play(7);
			mLayoutRetry.setVisibility(View.VISIBLE);
			mTvRetryPrompt.setVisibility(View.VISIBLE);
			mTvRetryPrompt.setText(getResources().getString(R.string.data_out_range));
			mLayoutMeasureResult.setVisibility(View.GONE);
			mLayoutDataAnalyse.setVisibility(View.GONE);
			return;
		}

		mLayoutRetry.setVisibility(View.GONE);
		mTvRetryPrompt.setVisibility(View.GONE);
		mLayoutMeasureResult.setVisibility(View.VISIBLE);
		mLayoutDataAnalyse.setVisibility(View.GONE);
		//测量完成提示音
		((BodyFatActivity) mActivity).soundPlay.play(3);
		// The stored activity label is compared with the label array. Label 0, or any unmatched
		// value such as the "请选择" default, gives level 1, and labels 1–4 give levels 2–5.
		int sportLevel = 1;
		String sportLevelValue = PreferenceHelper.get(mActivity, "health.sp", "weightFatActivity", "请选择");
		String[] weightFatActivityLabel = getResources().getStringArray(R.array.weight_fat_activity_label);
		if(!TextUtils.equals(sportLevelValue, weightFatActivityLabel[0])) {
			if(TextUtils.equals(sportLevelValue, weightFatActivityLabel[1])) {
				sportLevel = 2;
			} else if(TextUtils.equals(sportLevelValue, weightFatActivityLabel[2])) {
				sportLevel = 3;
			} else if(TextUtils.equals(sportLevelValue, weightFatActivityLabel[3])) {
				sportLevel = 4;
			} else if(TextUtils.equals(sportLevelValue, weightFatActivityLabel[4])) {
				sportLevel = 5;
			}
		}

		// Every metric uses the same inputs; only AMR and body age also take sportLevel.
		float mfwaterper = (float) CouStru.CountGetMoisture3(zukang, weight, height, age, sex, pIsACorDC);
		float mfmuscleper = (float) CouStru.CountGetMuscle3(zukang, weight, height, age, sex, pIsACorDC);
		float mfmusclemass = (float) CouStru.CountGetMuscleMass3(zukang, weight, height, age, sex, pIsACorDC);
		float mfsmm = (float) CouStru.CountGetSkeletalMuscle3(zukang, weight, height, age, sex, pIsACorDC);
		float mfmineralmass = (float) CouStru.CountGetBoneMass3(zukang, weight, height, age, sex, pIsACorDC);
		float mfbmr = (float) CouStru.CountGetBMR3(zukang, weight, height, age, sex, pIsACorDC);
		float mfamr = (float) CouStru.CountGetAMR3(zukang, weight, height, age, sex, sportLevel, pIsACorDC);
		float mfsubfat = (float) CouStru.CountGetSubFat3(zukang, weight, height, age, sex, pIsACorDC);
		float mfbodyage = (float) CouStru.CountGetBodyAge3(zukang, weight, height, age, sex, sportLevel, pIsACorDC);
		float mfprotein = (float) CouStru.CountGetProtein3(zukang, weight, height, age, sex, pIsACorDC);
		float mfsoce = (float) CouStru.CountGetBodyScore3(zukang, weight, height, age, sex, pIsACorDC);
		int modelage = age;
		float mfmodel = (float) CouStru.CountGetBodyType3(zukang, weight, height, age, sex, pIsACorDC);
		float mfbmi = (float) CouStru.CountGetbmi(weight, height);

		Log.d("fatlog", "fat2脂肪 = " + mFat + "Moisture2水分 = " + mfwaterper + ", Muscle2肌肉 = " + mfmuscleper
				+ ", MuscleMass2肌肉量 = " + mfmusclemass + ", SkeletalMuscle2骨骼肌 = " + mfsmm + ", BoneMass2骨骼重量 = " + mfmineralmass
				+ ", BMR2基础代谢率 = " + mfbmr + ", AMR2活动代谢 = " + mfamr + ", SubFat2皮下脂肪 = " + mfsubfat + ", BodyAge2身体年龄 = " + mfbodyage
				+ ", Protein2蛋白率 = " + mfprotein + ", BodyScore2健康评分 = " + mfsoce + ", BodyType2体型判断 = " + mfmodel + ", Bmi = " + mfbmi);

		// Every metric is truncated to one decimal, so 23.47 becomes 23.4 before display and
		// upload.
		mFat = BigDecimalUtil.round(mFat, 1, BigDecimal.ROUND_DOWN);
		mfwaterper = BigDecimalUtil.round(mfwaterper, 1, BigDecimal.ROUND_DOWN);
		mfmuscleper = BigDecimalUtil.round(mfmuscleper, 1, BigDecimal.ROUND_DOWN);
		mfmusclemass = BigDecimalUtil.round(mfmusclemass, 1, BigDecimal.ROUND_DOWN);
		mfsmm = BigDecimalUtil.round(mfsmm, 1, BigDecimal.ROUND_DOWN);
		mfmineralmass = BigDecimalUtil.round(mfmineralmass, 1, BigDecimal.ROUND_DOWN);
		mfbmr = BigDecimalUtil.round(mfbmr, 1, BigDecimal.ROUND_DOWN);
		mfamr = BigDecimalUtil.round(mfamr, 1, BigDecimal.ROUND_DOWN);
		mfsubfat = BigDecimalUtil.round(mfsubfat, 1, BigDecimal.ROUND_DOWN);
		mfbodyage = BigDecimalUtil.round(mfbodyage, 1, BigDecimal.ROUND_DOWN);
		mfprotein = BigDecimalUtil.round(mfprotein, 1, BigDecimal.ROUND_DOWN);
		mfsoce = BigDecimalUtil.round(mfsoce, 1, BigDecimal.ROUND_DOWN);
		mfmodel = BigDecimalUtil.round(mfmodel, 1, BigDecimal.ROUND_DOWN);
		mfbmi = BigDecimalUtil.round(mfbmi, 1, BigDecimal.ROUND_DOWN);
		Log.d("fatlog", "fat2脂肪 = " + mFat + "Moisture2水分 = " + mfwaterper + ", Muscle2肌肉 = " + mfmuscleper
				+ ", MuscleMass2肌肉量 = " + mfmusclemass + ", SkeletalMuscle2骨骼肌 = " + mfsmm + ", BoneMass2骨骼重量 = " + mfmineralmass
				+ ", BMR2基础代谢率 = " + mfbmr + ", AMR2活动代谢 = " + mfamr + ", SubFat2皮下脂肪 = " + mfsubfat + ", BodyAge2身体年龄 = " + mfbodyage
				+ ", Protein2蛋白率 = " + mfprotein + ", BodyScore2健康评分 = " + mfsoce + ", BodyType2体型判断 = " + mfmodel + ", Bmi = " + mfbmi);

		// "%.1f%%" prints the truncated value followed by a literal percent sign, for example
		// "23.4%".
		mTvFatPercent.setText(String.format("%.1f%%", mFat));
		mTvMusclePercent.setText(String.format("%.1f%%", mfmuscleper));
		mTvWaterPercent.setText(String.format("%.1f%%", mfwaterper));

		String recordTime = WDKTool.formatDate("yyyyMMdd HH:mm:ss", System.currentTimeMillis());
		mWeightDataNew.setRecordtime(recordTime);
		mWeightDataNew.setWeight(String.valueOf(weight));
		// Clearing the list first keeps exactly one weight entry, which handleWhenUploadFail reads
		// at index 0.
		mUploadData.getListWeightData().clear();
		mUploadData.getListWeightData().add(mWeightDataNew);

		mlog.info(TAG + "mWDevice = " + JsonUtil.GsonString(mWDevice));
		mlog.info(TAG + "mUploadData = " + JsonUtil.GsonString(mUploadData));

		// The record time is epoch seconds cast to int; the weight entry instead uses a formatted
		// "yyyyMMdd HH:mm:ss" string.
		mTcData.setRecordTime((int) (System.currentTimeMillis() / 1000));
		mTcData.setUserid(LoginInfoSp.getInstance(mActivity).getUserId());
		mTcData.setRealName(LoginInfoSp.getInstance(mActivity).getRealName());
		mTcData.setNickName(LoginInfoSp.getInstance(mActivity).getNickName());
		// The form's 0 (female) is sent as "2" and anything else as "1".
		if(mSexNum == 0) {
			mTcData.setSex(String.valueOf(2));
		} else {
			mTcData.setSex(String.valueOf(1));
		}
		mTcData.setHeight((float) height);
		mTcData.setWeight(weight);
		mTcData.setAge(modelage);
		mTcData.setPyAge((int) mfbodyage);
		mTcData.setHealthEvaluation((int) mfsoce);        //健康评分问题
		mTcData.setFatPercent(mFat);
		mTcData.setMineralPercent(mfmineralmass);
		mTcData.setProteinPercent(mfprotein);
		mTcData.setWaterPercent(mfwaterper);
		mTcData.setMusclePercent(mfmuscleper);
		mTcData.setSmmPercent(mfsmm);
		mTcData.setFatUnderPercent(mfsubfat);
		// BMI defaults to 0 and is replaced only when height is known. Here it is truncated rather
		// than rounded: 70.0 kg at 175 cm gives 22.857, which becomes 22.8.
		mTcData.setBmi(0);
		mTcData.setBmr(mfbmr);
		mTcData.setAmi(mfamr);
		mTcData.setBodyAnalysis((int) mfmodel);

		if(mHeight > 0) {
			BigDecimal bWeight = new BigDecimal(weight);
			BigDecimal bHeight = new BigDecimal(height).multiply(new BigDecimal("0.01"));
			float bmi = bWeight.divide(bHeight.multiply(bHeight), 1, BigDecimal.ROUND_DOWN).floatValue();
			mTcData.setBmi(bmi);
		}
		// Replacing the list contents makes saveAndLook upload only this measurement.
		mTcUploadData.getTcData().clear();
		mTcUploadData.getTcData().add(mTcData);
	}

	/**
	 * Copies the current deviceSerial, which may still be null if it has not yet been parsed in
	 * this run.
	 */
	private void setDeviceModelAndSerial(String deviceModel) {
		mWDevice.setDeviceModel(deviceModel);
		mWDevice.setDeviceSerial(deviceSerial);
	}
}
