/*
 * Runs one body-fat measurement on a Bluetooth LE scale after the user has confirmed sex, age and
 * height in the inherited form. It scans for a fat-scale device, connects to the first one found
 * and shows the live weight. When a stable reading with impedance arrives, it computes
 * body-composition values with the CouStru formulas and offers to save them. The scan callback,
 * the scale listener and the UI share the flags isScanStop, isCanClose and isDestroyView to stop
 * repeated or late work. Saving uploads through HttpApi with task id 3114, and the result comes
 * back in mHandler. If that upload fails, the weight is broadcast, stored in the local database
 * and the device is marked for a later upload.
 */
package com.lorrero.dascom.module_health.fragment.graphfragment;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.lorrero.sdk.btmanager.WDKBTUtil;
import com.lorrero.sdk.common.WDKTool;
import com.xshq.spring.utils.CouStru;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.log4j.Logger;

import drarebex.blelib.device.scale.ScaleManager;
import drarebex.blelib.model.BleDevice;
import drarebex.blelib.model.WeightBean;
import drarebex.blelib.scan.BleScan;
import drarebex.blelib.scan.SSBleScanCallback;

/**
 * Inherits the info-confirm layout, mActivity, mLayoutInfoConfirm and the sex, age and height
 * TextViews that initData reads; initViews then looks up the measuring views in the same inflated
 * tree.
 */
public class BodyFatV1MeasureFragment extends BodyFatInfoComfirmFragment {
	private static final String TAG = "BodyFatV1MeasureFragment" + " ";
	private static final Logger mlog = Logger.getLogger(TAG);

	/**
	 * Set in onDestroyView and cleared again by retry; only scanTimeout checks it before touching
	 * the views.
	 */
	private boolean isDestroyView;              //视图已销毁时为true，不再更新界面

	/**
	 * Filled by initData from the form text; if parsing fails the previous value (0 at first)
	 * stays and goes into every formula.
	 */
	private int mAge;                           //年龄
	private int mHeight;                        //身高
	private int mSexNum;                        //性别，0:女，1:男
	/**
	 * Passed only to the activity-metabolism formula in analysedData.
	 */
	private int mSportActivity;                 //运动模式

	/**
	 * These holders are reused for every measurement; analysedData clears the lists before adding,
	 * so each upload carries exactly one record.
	 */
	private WeightDataNew mWeightDataNew = new WeightDataNew();
	private WeightUploadDataNew mUploadData = new WeightUploadDataNew();
	private WeightDevice mWDevice = new WeightDevice();
	private TcData mTcData = new TcData();
	private TcUploadData mTcUploadData = new TcUploadData();

	private LinearLayout mLayoutMeasure;
	private GifImageView mGifImageView;
	private TextView mTvMeasureValue;
	private LinearLayout mLayoutHint;
	private TextView mTvHint_1;
	private TextView mTvHint_2;
	private RelativeLayout mLayoutRetry;
	private TextView mTvRetryPrompt;
	private TextView mTvRetry;

	private ImageView mImgLoadingAnim;

	private RelativeLayout mLayoutMeasureResult;
	private TextView mTvFatPercent;
	private TextView mTvMusclePercent;
	private TextView mTvWaterPercent;
	private TextView mTvSaveAndLook;
	private TextView mTvAbandon;

	private RelativeLayout mLayoutDataAnalyse;

	/**
	 * Receives the HttpApi result for task id 3114, which saveAndLook assigns; the same handler
	 * also posts mRunnableTimer and the delayed return in backToHistoryPage, so onDestroy can
	 * cancel all of them at once.
	 */
	private Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// The branches below use mActivity and the views, so a result that arrives after the
			// fragment has left its activity is dropped.
			if(isDetached() || !isAdded()){//Fragment已脱离时不处理
				return false;
			}
			switch (msg.what) {
				case 3114:
					TcUploadDataResp tcUploadDataResp = (TcUploadDataResp) msg.obj;
					// Only a non-null response whose trimmed result code equals "0000" counts as
					// success; a null response or any other code takes the local-save path.
					if(tcUploadDataResp != null && "0000".equals(tcUploadDataResp.getResultCode().trim())){
						mActivity.sendBroadcast(new Intent("action_step_distribute_keep"));
						backToHistoryPage();
					}else {
						//上传失败，数据保存到手机本地
						SimplePromptDialog mSimplePromptDialog = new SimplePromptDialog(mActivity, R.style.commonDialog_style);
						mSimplePromptDialog.withPrompt("数据保存失败，请稍后重试").show();
						// Runs after the dialog is shown, so the user sees the prompt even though
						// the record is kept locally.
						handleWhenUploadFail();
					}
					break;
			}
			return false;
		}
	});

	/**
	 * Uses the single record that analysedData put into mUploadData; saveAndLook only uploads when
	 * analysedData has run, so get(0) has an entry on this path.
	 */
	private void handleWhenUploadFail() {
		//1.发送广播给首页
		WeightDataNew weightDataNew = mUploadData.getListWeightData().get(0);
		String weight = weightDataNew.getWeight();
		String weightTime = weightDataNew.getRecordtime();
		Intent broadIntent = new Intent("action_refresh_weight_data");
		broadIntent.putExtra("weightTime", weightTime);
		broadIntent.putExtra("weightValue", weight);
		mActivity.sendBroadcast(broadIntent);
		//2.存到本地数据库
		int height = LoginInfoSp.getInstance(mActivity).getHeight();
		int loginUserId = LoginInfoSp.getInstance(mActivity).getUserId();
		WeightInfo weightInfo = new WeightInfo();
		if(height > 0){
			BigDecimal weight2 = new BigDecimal(weight);
			BigDecimal Height = new BigDecimal(height).multiply(new BigDecimal("0.01"));
			BigDecimal bmi = weight2.divide(Height.multiply(Height), 1, BigDecimal.ROUND_HALF_UP);
			weightInfo.setBMI(String.valueOf(bmi.floatValue()));
		}
		weightInfo.setHeight(String.valueOf(height));
		// Parses the "yyyyMMdd HH:mm:ss" string that analysedData wrote and divides the
		// milliseconds by 1000, so the database stores seconds as text.
		weightInfo.setRecordeTime(String.valueOf((DateUtil.parseDateStr2Millis("yyyyMMdd HH:mm:ss", weightTime)/1000L)));
		weightInfo.setUserId(String.valueOf(loginUserId));
		weightInfo.setWeight(weight);
		weightInfo.setUploadflag("1");//入库的数据对应的状态为未上传成功
		weightInfo.setDeviceModel(mWDevice.getDeviceModel());
		weightInfo.setDeviceSerial(mWDevice.getDeviceSerial());
		DBManager.getInstance(mActivity).insertWeightInfo(String.valueOf(loginUserId), weightInfo);

		//3.将设备标记为未上传状态,便于首页做状态的查询，方便数据上传到服务器
		Set<String> setSerial = null;
		// The stored value is a serialized set of device serials for this user. An empty value
		// starts a new set that holds only the current serial.
		String serialStr = PreferenceHelper.get(mActivity, "deviceLocalRecord.sp", loginUserId + "_cacheWeightDeviceSerial", "");
		if (TextUtils.isEmpty(serialStr)) {
			setSerial = new HashSet<>();
			setSerial.add(mWDevice.getDeviceSerial());
		} else {
			// If parsing returns null, nothing is written below, and the serial is not marked.
			setSerial = (Set<String>) WeightUtil.parseStringToData(serialStr);
			if (setSerial != null) {
				if (setSerial.size() > 0) {
					Iterator<String> it = setSerial.iterator();
					while (it.hasNext()) {
						String s = it.next();
						// Empty entries are dropped so the saved set holds only usable serials.
						if (TextUtils.isEmpty(s)) {
							it.remove();
						}
					}
				}
				// Because this is a Set, a serial that is already present is not added twice.
				setSerial.add(mWDevice.getDeviceSerial());
			}
		}
		if (setSerial != null) {
			String setSerialToString = WeightUtil.parseDataToString(setSerial);
			if (!TextUtils.isEmpty(setSerialToString)) {
				// Both keys are written only when serialization gives a non-empty string: the
				// per-serial flag and the updated serial set.
				PreferenceHelper.put(mActivity, "deviceLocalRecord.sp", loginUserId + "_cacheWeightDataHasUpload_" + mWDevice.getDeviceSerial(), true);
				PreferenceHelper.put(mActivity, "deviceLocalRecord.sp", loginUserId + "_cacheWeightDeviceSerial", setSerialToString);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The superclass inflates the view. initViews must run before initBle, and before
		// toMeasure or retry, because those touch the fields it assigns.
		View view = super.onCreateView(inflater, container, savedInstanceState);
		initViews(view);
		initBle();
		return view;
	}

	private void initViews(View view) {
		mLayoutMeasure = view.findViewById(R.id.layout_measure);
		mGifImageView = view.findViewById(R.id.iv_gif_bluetooth);
		// onScanStop checks this tag to tell that the searching animation is still showing;
		// updateWeightUI clears it and scanTimeout replaces it.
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
		mTvAbandon.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
		mTvAbandon.getPaint().setAntiAlias(true);//抗锯齿
		Drawable drawableDel = getResources().getDrawable(R.drawable.icon_delete_white);
		int dp = 16; //设置的大小
		// Converts 16dp into pixels for the current density, for example 32px at density 2.0.
		// setCompoundDrawables draws nothing useful without bounds, so setBounds must come first.
		int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
		drawableDel.setBounds(0, 0, px, px);
		mTvAbandon.setCompoundDrawables(drawableDel, null, null, null);

		mLayoutDataAnalyse = view.findViewById(R.id.rl_data_analyse);
		mImgLoadingAnim = view.findViewById(R.id.iv_loading_anim);
	}

	/**
	 * Runs once per view creation. The listener registered here is removed in closeBroadcast
	 * during onDestroy, and mBleScan must exist before retry calls startScan.
	 */
	private void initBle() {
		//1.初始化
		ScaleManager.init(mActivity);
		//2.设置监听器
		ScaleManager.getInstance().addOnScaleListener(mOnScaleListener);
		//3.初始化扫描
		mBleScan = BleScan.getInstance(mSSBleScanCallback);
	}

	@Override
	protected void toMeasure() {
		if (!WDKBTUtil.isLocationEnabled(mActivity)) {
			ToastUtils.showShortToastSafe("请打开定位服务后再试");
		}
		// Swaps the confirm form for the measuring layout. initData must read the form before
		// retry starts a scan, because the formulas later use these values.
		mLayoutInfoConfirm.setVisibility(View.GONE);
		mLayoutMeasure.setVisibility(View.VISIBLE);
		initData();
		retry();
	}

	/**
	 * Any sex text other than the female label, including empty text, gives 1. For height, "170cm"
	 * loses its two-character unit and parses as 170.
	 */
	private void initData() {
		String sex = mTvSexValue.getText().toString();
		String strAge = mTvAgeValue.getText().toString();
		String strHeight = mTvHeightValue.getText().toString();
		if ("女".equals(sex)) {//女
			mSexNum = 0;
		} else {
			mSexNum = 1;
		}
		if (!TextUtils.isEmpty(strAge)) {
			try {
				mAge = Integer.parseInt(strAge);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		if (!TextUtils.isEmpty(strHeight)) {
			try {
				mHeight = Integer.parseInt(strHeight.substring(0, strHeight.length() - "cm".length()));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The superclass handles its own clicks first. Only the three measuring-screen ids are
		// dispatched here.
		super.onClick(v);
		int i = v.getId();
		if (i == R.id.tv_retry) {
			retry();

		} else if (i == R.id.tv_save_and_look) {
			saveAndLook();

		} else if (i == R.id.tv_abandon) {
			backToHistoryPage();
		}
	}

	/**
	 * 重新测量
	 */
	private void retry() {
		// Puts the screen back into the searching state: the animated Bluetooth image with its
		// tag, a hidden weight and no result, retry or analysis panels.
		mGifImageView.setVisibility(View.VISIBLE);
		Bitmap bmp = BitmapUtil.getBitmapByStream(getResources(), "icon_gif_bluetooth", "mipmap", R.mipmap.icon_gif_bluetooth, mActivity.getPackageName());
		mGifImageView.setImageResource(bmp, true, R.mipmap.icon_gif_bluetooth);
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
		//重置状态
		isScanStop = false;
		isCanClose = false;
		isDestroyView = false;
		mDeviceType = null;
		mDeviceAddress = null;
		mRemoteName = null;
		stopImgLoadingAnim();
		// Scans for up to 24 000 ms. If no fat scale is found in that time, onScanStop shows the
		// timeout prompt.
		mBleScan.startScan(24 * 1000);
	}

	private BleScan mBleScan;
	/**
	 * Set to true when a fat scale is found, on timeout and on failure. retry clears it.
	 */
	private boolean isScanStop;          //该布尔变量标识，扫描是否终止，防止重复调用停止扫描方法
	/**
	 * Type, address and name of the scale that was connected. updateWeightUI and
	 * setDeviceModelAndSerial read them, and retry and onDestroy reset them.
	 */
	private BleDevice.DeviceType mDeviceType;
	private String mDeviceAddress;
	private String mRemoteName;          //不同的设备ID对应的蓝牙名称可能不同

	private SSBleScanCallback mSSBleScanCallback = new SSBleScanCallback() {

		@Override
		public void onScanStartPrepare() {
			super.onScanStartPrepare();
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					((BodyFatActivity) mActivity).soundPlay.play(1);
				}
			});
		}

		@Override
		public void onScanResult(BleDevice bleDevice) {
			// After a device has been chosen or the scan has ended, later results are ignored.
			if (isScanStop) return;
			if (bleDevice == null) return;
			String deviceName = bleDevice.getDeviceName();
			BluetoothDevice bluetoothDevice = bleDevice.getBluetoothDevice();
			String remoteName = null;
			String address = null;
			if (bluetoothDevice != null) {
				remoteName = bluetoothDevice.getName();
				address = bluetoothDevice.getAddress();
			}
			BleDevice.DeviceType deviceType = bleDevice.getDeviceType();
			String[] manuData = bleDevice.getManuData();
			String manu = "";
			if (manuData != null) {
				manu = Arrays.toString(manuData);
			}
			Log.d("chenyf", "deviceName = " + deviceName + ", remoteName = " + remoteName + ", address = " + address + ", deviceType = " + deviceType + ", manuData = " + manu);
			// Only the fat-scale type is accepted, and the first match wins because isScanStop is
			// set right away.
			if (deviceType == BleDevice.DeviceType.BleFatScaleDC) {
				mDeviceType = deviceType;
				mDeviceAddress = address;
				mRemoteName = remoteName;
				if (!isScanStop) {
					// The flag is set before the scan is stopped, so onScanStop, if it follows,
					// skips the timeout prompt.
					isScanStop = true;
					if (mBleScan != null) {
						// The order is to stop the scan, connect to the found device, then enable
						// reception of broadcast data for the fat-scale type.
						mBleScan.realStopScan();
						// 扫描到设备后停止扫描，然后连接扫描到的设备
						ScaleManager.getInstance().connect(bleDevice);
						// 连接完成后打开接收广播数据的功能
						ScaleManager.getInstance().addDeviceType(BleDevice.DeviceType.BleFatScaleDC).openBroadcast();
					}
				}
			}
		}

		@Override
		public void onScanStop() {
			// A stop with no device found shows the timeout prompt, but only while the searching
			// image is visible with its original tag. A stop after weights have been shown, with
			// the tag cleared, changes nothing.
			if (!isScanStop) {
				isScanStop = true;
				if (mGifImageView.getVisibility()==View.VISIBLE) {
					Object tag = mGifImageView.getTag();
					if (tag != null && "icon_gif_bluetooth".equals(tag.toString())) {
						Log.e("chenyf", "onScanStop()...");
						scanTimeout();//扫描超时, 显示提示
						stopImgLoadingAnim();
					}
				}
			}
		}

		@Override
		public void onScanFail(int errorCode) {//扫描失败
			// A failed scan is shown as a timeout, and isScanStop keeps later results from being
			// handled.
			isScanStop = true;
			scanTimeout();
		}
	};

	//--------------------------------扫描接口返回事件结束---------------------------------------


	//--------------------------------设备监听器事件开始-----------------------------------------
	private boolean isCanClose = false;  //标记某一种情况下，不再接收广播数据

	private final ScaleManager.OnScaleListener mOnScaleListener = new ScaleManager.OnScaleListener() {
		@Override
		public void onScaleState(int i) {
			Log.e("chenyf", "onScaleState()... i = " + i + ", isCanClose = " + isCanClose);
			// Only state 2 plays a sound. The sound runs on the UI thread because this callback
			// comes from the scale manager.
			if (i == 2) {
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						((BodyFatActivity) mActivity).soundPlay.play(2);
					}
				});
			}
		}

		@Override
		public void onWeighting(WeightBean weightBean, Object o) {
			if (weightBean == null) return;
			// Readings are handled only after onScanResult has recorded a fat-scale device and its
			// address.
			if (mDeviceType == BleDevice.DeviceType.BleFatScaleDC) {
				String address = mDeviceAddress;
				if (!TextUtils.isEmpty(mDeviceAddress) && mDeviceAddress.equals(address)) {
					int unit = weightBean.getUnit();                        //磅或kg
					int division = weightBean.getDivision();
					int zuKang = weightBean.getZuKang();
					float weightValue = weightBean.getWeightKG();
					// The raw value is ten times the weight in kilograms, so a raw 705 is 70.5 kg.
					// Here it is used only for the log line.
					float weightKG = weightValue / 10;
					boolean isStable = weightBean.isStable();
					WeightBean.WeightDataType dataType = weightBean.getDataType();
					Log.d("chenyf", "unit = " + unit + ", division = " + division + ", zuKang = " + zuKang + ", weightKG = " + BigDecimalUtil.round(weightKG, 1, 1) + ", isStable = " + isStable + ", address = " + address + ", dataType = " + dataType);
					updateWeightUI(weightBean);
				}
			}
		}

		@Override
		public void onCommandReply(ScaleManager.CommandType commandType, String s) {
		}
	};

	/**
	 * Posted when the analysis animation starts. If no reading with impedance cancels it within 10
	 * s, it shows the analysis-failed prompt and sets isCanClose.
	 */
	private Runnable mRunnableTimer = new Runnable() {
		@Override
		public void run() {
			((BodyFatActivity) mActivity).soundPlay.play(7); //数据分析超时
			isCanClose = true;
			stopImgLoadingAnim();
			mLayoutRetry.setVisibility(View.VISIBLE);
			mTvRetryPrompt.setVisibility(View.VISIBLE);
			mTvRetryPrompt.setText(getResources().getString(R.string.analyze_fail));
			mLayoutMeasureResult.setVisibility(View.GONE);
			mLayoutDataAnalyse.setVisibility(View.GONE);
		}
	};

	//-------------------------- 设备监听器事件结束------------------------


	private void updateWeightUI(WeightBean weightBean) {
		// Each reading updates the weight text. A stable reading then either rejects the weight,
		// starts analysis and waits for impedance, or, when impedance is present, finishes with
		// analysedData.
		if (isCanClose) return;
		float weightValue = weightBean.getWeightKG();
		float weightKG = weightValue / 10;
		float round = BigDecimalUtil.round(weightKG, 1, 1);
		// Example: a raw 705 gives 70.5, so the text is "70.5kg".
		String weightKgStr = round + "kg";
		String address = mDeviceAddress;//秤的蓝牙MAC地址
		String remoteName = "";
		if (mDeviceType == BleDevice.DeviceType.BleFatScaleDC) {
			remoteName = "BW326 ";
		} else {
			remoteName = "-- ";
		}
		// The scan-time Bluetooth name replaces the fixed label when it is present.
		if (!TextUtils.isEmpty(mRemoteName)) {
			remoteName = mRemoteName + " ";
		}
		if (!TextUtils.isEmpty(address)) {
			// For a normal six-group MAC address, the fifth and sixth groups are appended without
			// colons. Any other shape leaves only the name.
			String[] splitAddress = address.split(":");
			if (splitAddress != null && splitAddress.length == 6) {    //应该固定为6
				remoteName = remoteName + splitAddress[4] + splitAddress[5]; //只取后2段，无冒号
			}
		}
		mGifImageView.setVisibility(View.GONE);
		mGifImageView.setTag(null);
		mTvMeasureValue.setVisibility(View.VISIBLE);
		float weightValueF = 0f;
		try {
			if (weightKgStr.contains("kg")) {
				// Reads the number back from the text to check for overload. A parse failure
				// leaves 0, which shows the normal value.
				weightValueF = Float.valueOf(weightKgStr.replace("kg", ""));
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Above 200 kg the value is replaced by the overload text instead of the sized number.
		if (weightValueF > 200f) {
			mTvMeasureValue.setText("超载");
		} else {
			// For "70.5kg" the index of 'k' is 4, so characters 0–3 get 37dip and "kg" gets 22dip.
			SpannableString measureValue = handleMeasureValue(weightKgStr, weightKgStr.indexOf((int) 'k'), 37, 22);//'k'是ascii码
			mTvMeasureValue.setText(measureValue);
		}
		mLayoutHint.setVisibility(View.VISIBLE);
		mTvHint_1.setText(String.format(getResources().getString(R.string.already_connect_to_simple), remoteName));
		mTvHint_2.setVisibility(View.INVISIBLE);

		// A stable reading without impedance (zero) starts the analysis wait. A stable reading
		// with impedance finishes the measurement. Unstable readings only update the text.
		if (weightBean.isStable() && weightBean.getZuKang() == 0) {
			// Example: a stable 15.2 kg is below 20, so it plays the out-of-range sound, cancels
			// any pending timer and offers retry.
			if (round < 20f || round > 200f) {//体重(20-200kg)
				((BodyFatActivity) mActivity).soundPlay.play(4);
				isCanClose = true;
				mHandler.removeCallbacks(mRunnableTimer);
				stopImgLoadingAnim();
				mLayoutRetry.setVisibility(View.VISIBLE);
				mTvRetryPrompt.setVisibility(View.VISIBLE);
				mTvRetryPrompt.setText(getResources().getString(R.string.weight_value_out_range));
				mLayoutMeasureResult.setVisibility(View.GONE);
				mLayoutDataAnalyse.setVisibility(View.GONE);
				return;
			}
			mLayoutRetry.setVisibility(View.GONE);
			mLayoutMeasureResult.setVisibility(View.GONE);
			mLayoutDataAnalyse.setVisibility(View.VISIBLE);
			AnimationDrawable animationDrawable = (AnimationDrawable) mImgLoadingAnim.getDrawable();
			if (animationDrawable != null) {
				// The 10 s timer is posted only when the animation starts. Repeated stable
				// readings therefore do not add more timers.
				if (!animationDrawable.isRunning()) {
					animationDrawable.start();
					mHandler.postDelayed(mRunnableTimer, 10000L); //10秒内未分析出结果则提示失败
				}
			}
		} else if (weightBean.isStable() && weightBean.getZuKang() > 0) {
			// isCanClose is set and the timer removed before the analysis, so a late timer or a
			// later reading cannot replace the result.
			isCanClose = true;
			mHandler.removeCallbacks(mRunnableTimer);
			stopImgLoadingAnim();
			analysedData(weightBean);
		}
	}

	/**
	 * kIndex splits the text into number and unit. The true argument makes both sizes dip rather
	 * than pixels, and kIndex must lie within the string.
	 */
	private SpannableString handleMeasureValue(String valueStr, int kIndex, int dipInt, int kgInt) {
		SpannableString spanDipStr = new SpannableString(valueStr);
		AbsoluteSizeSpan valueAssl = new AbsoluteSizeSpan(dipInt, true); //设置为dip
		AbsoluteSizeSpan kgAssl = new AbsoluteSizeSpan(kgInt, true); //设置为dip
		spanDipStr.setSpan(valueAssl, 0, kIndex, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE); // 数值部分的字号
		spanDipStr.setSpan(kgAssl, kIndex, valueStr.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);// 单位kg的字号
		return spanDipStr;
	}

	/**
	 * Converts the stable reading into composition values and shows fat, muscle and water. It then
	 * fills mUploadData and mTcUploadData, which handleWhenUploadFail and saveAndLook consume.
	 */
	private void analysedData(WeightBean weightBean) {
		int zuKang = weightBean.getZuKang();
		float weightValue = weightBean.getWeightKG();
		float weightKG = weightValue / 10;
		int height = mHeight;
		int age = mAge;
		int sex = mSexNum;
		int sportActivity = mSportActivity;

		// The weight is rounded once here, so every formula, the stored weight and the BMI use the
		// same value.
		weightKG = BigDecimalUtil.round(weightKG, 1, 1);
		float fat2 = CouStru.CountGetFat2(zuKang, weightKG, height, age, sex);
		Log.d("chenyf", "fat2 = " + fat2 + ", weight = " + weightKG);
		mlog.info(TAG + " zukang:" + zuKang + ",fat2:" + fat2);
		// Results are accepted only for impedance 50–700 and fat 4–75%. Otherwise the out-of-range
		// prompt is shown and no upload data is built, so Save later just returns.
		if (zuKang < 50 || zuKang > 700 || fat2 < 4.0F || fat2 > 75.0F) {
			((BodyFatActivity) mActivity).soundPlay.play(7); //数据测量超范围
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
		((BodyFatActivity) mActivity).soundPlay.play(3);

		//获取sp里存储的活动量
		String keyWeightFatActivity = "weightFatActivity";
		// A missing preference gives the default text, which matches no label and falls through to
		// level 1.
		String weightFatActivity = PreferenceHelper.get(mActivity, "health.sp", keyWeightFatActivity, "请选择");
		String[] activityLabel = getResources().getStringArray(R.array.weight_fat_activity_label);
		//		Activity• 1 久坐 2 轻活动 3 标准 4 运动型 5 剧烈

		int activity = 1;//默认选中"久坐"
		// The stored label is matched by position in the string array: index 0 gives 1 and index 4
		// gives 5.
		if (TextUtils.equals(weightFatActivity, activityLabel[0])) {//"久坐"
			activity = 1;
		} else if (TextUtils.equals(weightFatActivity, activityLabel[1])) {//"轻活动"
			activity = 2;
		} else if (TextUtils.equals(weightFatActivity, activityLabel[2])) {//标准
			activity = 3;
		} else if (TextUtils.equals(weightFatActivity, activityLabel[3])) {//运动型
			activity = 4;
		} else if (TextUtils.equals(weightFatActivity, activityLabel[4])) {//"剧烈"
			activity = 5;
		} else {//请选择
			activity = 1;
		}

		float moisture = CouStru.CountGetMoisture2(zuKang, weightKG, height, age, sex);             //水分
		float muscle = CouStru.CountGetMuscle2(zuKang, weightKG, height, age, sex);                 //肌肉
		float muscleMass = CouStru.CountGetMuscleMass2(zuKang, weightKG, height, age, sex);         //肌肉量
		float skeletalMuscle = CouStru.CountGetSkeletalMuscle2(zuKang, weightKG, height, age, sex); //骨骼肌率
		float boneRatio = 0f;                                                                       //骨骼率
		// Bone mass is turned into a percentage of the weight. The guard avoids dividing by zero
		// and leaves 0.
		if (weightKG > 0) {
			boneRatio = (CouStru.CountGetBoneMass2(zuKang, weightKG, height, age, sex) / weightKG) * 100; //骨量占体重比例
		}
		float BMR = CouStru.CountGetBMR2(zuKang, weightKG, height, age, sex);                    //基础代谢率
		float AMR = CouStru.CountGetAMR2(zuKang, weightKG, height, age, sex, sportActivity);           //活动代谢
		float subFat = CouStru.CountGetSubFat2(zuKang, weightKG, height, age, sex);              //皮下脂肪
		float bodyAge = CouStru.CountGetBodyAge2(zuKang, weightKG, height, age, sex, activity);        //身体年龄
		float protein = CouStru.CountGetProtein2(zuKang, weightKG, height, age, sex);            //蛋白质
		float bodyScore = CouStru.CountGetBodyScore2(zuKang, weightKG, height, age, sex);        //身体评分
		float bodyShape = CouStru.CountGetBodyType2(zuKang, weightKG, height, age, sex);         //身体体型

		fat2 = BigDecimalUtil.round(fat2, 1, 1);                    //脂肪
		moisture = BigDecimalUtil.round(moisture, 1, 1);            //水分
		muscle = BigDecimalUtil.round(muscle, 1, 1);                //肌肉
		muscleMass = BigDecimalUtil.round(muscleMass, 1, 1);        //肌肉量
		skeletalMuscle = BigDecimalUtil.round(skeletalMuscle, 1, 1); //骨骼肌率
		boneRatio = BigDecimalUtil.round(boneRatio, 1, 1);            //骨骼率
		BMR = BigDecimalUtil.round(BMR, 1, 1);                        //基础代谢
		AMR = BigDecimalUtil.round(AMR, 1, 1);                        //活动代谢
		subFat = BigDecimalUtil.round(subFat, 1, 1);                    //皮下脂肪
		bodyAge = BigDecimalUtil.round(bodyAge, 1, 1);                //身体年龄
		protein = BigDecimalUtil.round(protein, 1, 1);                //蛋白质
		bodyScore = BigDecimalUtil.round(bodyScore, 1, 1);            //身体评分
		bodyShape = BigDecimalUtil.round(bodyShape, 1, 1);            //身体体型
		Log.d("chenyf", "Moisture2 = " + moisture + ", Muscle2 = " + muscle + ", MuscleMass2 = " + muscleMass + ", SkeletalMuscle2 = " + skeletalMuscle + ", BoneMass2 = " + boneRatio + ", BMR2 = " + BMR
				+ ", AMR2 = " + AMR + ", SubFat2 = " + subFat + ", BodyAge2 = " + bodyAge + ", Protein2 = " + protein + ", BodyScore2 = " + bodyScore + ", BodyType2 = " + bodyShape);


		// Each value shows with one decimal and a percent sign, for example 23.4 becomes "23.4%".
		mTvFatPercent.setText(String.format("%.1f%%", fat2));
		mTvMusclePercent.setText(String.format("%.1f%%", muscle));
		mTvWaterPercent.setText(String.format("%.1f%%", moisture));

		//记录体重数据
		setDeviceModelAndSerial(weightBean);
		// This format must match the one handleWhenUploadFail parses back into seconds.
		String recordTime = WDKTool.formatDate("yyyyMMdd HH:mm:ss", System.currentTimeMillis());
		mWeightDataNew.setRecordtime(recordTime);
		mWeightDataNew.setWeight(String.valueOf(weightKG));
		mUploadData.getListWeightData().clear();
		mUploadData.getListWeightData().add(mWeightDataNew);

		mlog.info(TAG + "mWDevice = " + JsonUtil.GsonString(mWDevice));
		mlog.info(TAG + "mUploadData = " + JsonUtil.GsonString(mUploadData));


		//上传服务器的结构化数据
		mTcData.setRecordTime((int) (System.currentTimeMillis() / 1000));

		mTcData.setUserid(LoginInfoSp.getInstance(mActivity).getUserId());
		mTcData.setRealName(LoginInfoSp.getInstance(mActivity).getRealName());
		mTcData.setNickName(LoginInfoSp.getInstance(mActivity).getNickName());
		// Converts the local coding (0 female, 1 male) into the upload coding (2 female, 1 male).
		if (sex == 0) {     //0-女，1-男
			mTcData.setSex(String.valueOf(2));            //上传的性别：1-男，2-女
		} else {
			mTcData.setSex(String.valueOf(1));
		}
		mTcData.setHeight((float) height);
		mTcData.setWeight(weightKG);
		mTcData.setAge(age);
		mTcData.setPyAge((int) bodyAge);
		mTcData.setHealthEvaluation((int) bodyScore);
		mTcData.setFatPercent(fat2);
		mTcData.setMineralPercent(boneRatio);
		mTcData.setProteinPercent(protein);
		mTcData.setWaterPercent(moisture);
		mTcData.setMusclePercent(muscle);
		mTcData.setSmmPercent(skeletalMuscle);
		mTcData.setFatUnderPercent(subFat);
		// BMI stays 0 unless the height is positive. Here it is truncated: 70.0 kg at 175 cm gives
		// 22.8, while the local-save path rounds to 22.9.
		mTcData.setBmi(0f);
		mTcData.setBmr(BMR);
		mTcData.setAmi(AMR);
		mTcData.setBodyAnalysis((int) bodyShape);
		//根据身高计算BMI值
		if (height > 0) {
			BigDecimal weight2 = new BigDecimal(weightKG);
			BigDecimal Height = new BigDecimal(height).multiply(new BigDecimal("0.01"));
			BigDecimal bmi = weight2.divide(Height.multiply(Height), 1, BigDecimal.ROUND_DOWN);
			float bmiFloat = bmi.floatValue();
			mTcData.setBmi(bmiFloat);
		}
		// Cleared and refilled so the request carries only this measurement.
		mTcUploadData.getTcData().clear();
		mTcUploadData.getTcData().add(mTcData);
	}

	/**
	 * Shows the result screen. It uploads only when analysedData has filled mTcUploadData;
	 * otherwise it returns straight to history.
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

		if (mTcUploadData.getTcData().size() > 0) {
			//上传服务器的结构化数据
			mTcUploadData.setClientlanguage("china");
			mTcUploadData.setClientvison(Config.CLIENTVERSION);
			mTcUploadData.setCommond("TcUploadData");
			mTcUploadData.setDeviceType(mWDevice.getDeviceModel());
			mTcUploadData.setDeviceserial(mWDevice.getDeviceSerial());
			mTcUploadData.setReqservicetype(2);
			mTcUploadData.setSequenceID(System.currentTimeMillis() + "");
			mlog.info(TAG + "mTcUploadData = " + JsonUtil.GsonString(mTcUploadData));
			//数据保存到服务器
			HashMap<String, Object> model = new HashMap<>();
			model.put("TcUploadData", mTcUploadData);
			// Task id 3114 is the id that mHandler's switch handles when the request returns.
			Task task = new Task(3114, model);
			HttpApi api = new HttpApi(mActivity, mHandler, task);
			api.start();
		} else {
			backToHistoryPage();
		}
	}

	/**
	 * Waits 200 ms, then selects tab 0 and shows the confirm form again, so the next measurement
	 * begins from toMeasure. It acts only when the host is a BodyFatActivity.
	 */
	private void backToHistoryPage() {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (mActivity instanceof BodyFatActivity) {
					((BodyFatActivity) mActivity).setTabSelect(0);
					mLayoutInfoConfirm.setVisibility(View.VISIBLE);
					mLayoutMeasure.setVisibility(View.GONE);
				}
			}
		}, 200);
	}

	/**
	 * 扫描超时, 显示提示
	 */
	private void scanTimeout() {
		// Returns when the fragment is detached or its view has been destroyed. The rest runs on
		// the UI thread because scan callbacks call this method.
		if (isDetached() || isDestroyView) return;
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				((BodyFatActivity) mActivity).soundPlay.play(5);
				mGifImageView.setVisibility(View.VISIBLE);
				Bitmap bmp = BitmapUtil.getBitmapByStream(getResources(), "icon_bluetooth_error", "mipmap", R.mipmap.icon_bluetooth_error, mActivity.getPackageName());
				mGifImageView.setImageResource(bmp, false, R.mipmap.icon_bluetooth_error);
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
			}
		});
	}

	/**
	 * Stops the scan, removes the listener, then closes broadcast reception and disconnects.
	 * Exceptions are swallowed so onDestroy still finishes its cleanup.
	 */
	private void closeBroadcast() {
		try {
			if (mBleScan != null) {
				mBleScan.stopScan();
			}
			if (ScaleManager.getInstance() != null) {
				ScaleManager.getInstance().removeOnScaleListener(mOnScaleListener);
				ScaleManager.getInstance().closeBroadcast();
				ScaleManager.getInstance().disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void stopImgLoadingAnim() {
		// Does nothing when there is no drawable or it is not running, so callers can invoke it in
		// any state.
		AnimationDrawable animationDrawable = (AnimationDrawable) mImgLoadingAnim.getDrawable();
		if (animationDrawable != null) {
			if (animationDrawable.isRunning()) {
				animationDrawable.stop();
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Marks the view as gone so a scanTimeout that comes later does not touch it.
		isDestroyView = true;
	}

	@Override
	public void onDestroy() {
		LogUtils.d("onDestroy");
		try {
			isScanStop = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
		isCanClose = false;
		mRemoteName = null;
		mDeviceType = null;
		mDeviceAddress = null;

		closeBroadcast();
		stopImgLoadingAnim();

		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * 设置设备型号和设备code
	 *
	 * @param weightBean
	 */
	private void setDeviceModelAndSerial(WeightBean weightBean) {
		String deviceModel = null;
		if (mDeviceType == BleDevice.DeviceType.BleFatScaleDC) {
			deviceModel = "BW326";
		}
		if (!TextUtils.isEmpty(mRemoteName)) {
			deviceModel = mRemoteName;
		}
		if (!TextUtils.isEmpty(deviceModel)){
			mWDevice.setDeviceModel(deviceModel);//请求接口上传的数据请求参数
		} else {
			mWDevice.setDeviceModel("BW326");
		}
		String prefix = "068000000";
		String subName = "000";
		if (!TextUtils.isEmpty(deviceModel)) {
			// Only a five-character model adds its last three characters. Other lengths keep
			// "000".
			if (deviceModel.length() == 5) {
				subName = deviceModel.substring(2);
			}
		}
		prefix += subName;
		prefix += "000000000000";
		StringBuilder sb = new StringBuilder(prefix);
		String address = mDeviceAddress;
		String[] strings = null;
		if (!TextUtils.isEmpty(address)) {
			strings = address.split(":");
		}
		if (strings != null) {
			// A six-group address adds twelve characters. With no address, the serial is just the
			// 24-character prefix.
			for (int i = 0; i < strings.length; i++) {
				sb.append(strings[i]);
			}
		}
		mWDevice.setDeviceSerial(sb.toString());//请求接口上传的数据请求参数
	}
}
