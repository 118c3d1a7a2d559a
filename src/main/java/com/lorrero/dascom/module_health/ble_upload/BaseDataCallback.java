/*
 * Receives raw reply packets from the Bluetooth SDK, reads the device model from the first model
 * reply and swaps in a model-specific subclass of itself to handle the rest of the session.
 * receivedDeviceData switches on byte 1: reply 2 carries a model string, and reply 19 carries a
 * pedometer model plus a version byte. Either one cancels the connect timer, then on the handler's
 * thread creates and installs the matching callback, records the model, updates the fragment UI,
 * builds a device holder and writes a first command. The context, device holders and model string
 * are static, so the installed subclass instance and this one share them.
 */
package com.lorrero.dascom.module_health.ble_upload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.ble_upload.common.BleConst;
import com.lorrero.dascom.module_health.ble_upload.common.BleVar;
import com.lorrero.dascom.module_health.ble_upload.common.ReplyConst;
import com.lorrero.dascom.module_health.ble_upload.pedometer.PedometerDevice;
import com.lorrero.dascom.module_health.ble_upload.pedometer.mode.DataCallback_TW313_H;
import com.lorrero.dascom.module_health.ble_upload.pedometer.mode.DataCallback_TW313_L;
import com.lorrero.dascom.module_health.ble_upload.pedometer.mode.DataCallback_TW533;
import com.lorrero.dascom.module_health.ble_upload.pedometer.mode.DataCallback_TW776;
import com.lorrero.dascom.module_health.ble_upload.utils.PedoUtil;
import com.lorrero.dascom.module_health.ble_upload.weight.DataCallback_BW;
import com.lorrero.dascom.module_health.ble_upload.weight.WeightDevice;
import com.lorrero.dascom.module_health.fragment.BleUploadFragment;
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.btmanager.WDKBTCallback;
import com.lorrero.sdk.btmanager.WDKBTManager;

import org.apache.log4j.Logger;

/**
 * 数据回调处理基类，负责分发数据，识别设备型号
 */

public class BaseDataCallback extends WDKBTCallback.BTOperCallback implements ReplyConst, BleConst {

	private static final String TAG = "BaseDataCallback  ";
	private static final Logger mlog = Logger.getLogger(BaseDataCallback.class);
	/**
	 * Static and shared by every callback instance; it holds the last reported model and keeps its
	 * initial value until a model reply arrives.
	 */
	public static String mDeviceModel = "xxx";
	public static String mDeviceSerial;
	/**
	 * Step counter for subclasses; clear() resets it to 1.
	 */
	protected int progressStep = 1;
	protected BleUploadFragment mFragment;
	/**
	 * Static, so each new instance overwrites the context that all instances see.
	 */
	protected static Context mContext;
	protected WDKBTManager mWDKBTManager;
	protected TextView mTextView;
	protected ImageView mImageView;
	/**
	 * The device holders are replaced on each model reply and are shared through these static
	 * fields with the installed subclass.
	 */
	protected static PedometerDevice mPedometerDevice;
	protected static WeightDevice mWeightDevice;

	protected WDKDeviceOperation mWDKDeviceOper;
	// 按设备型号创建的具体数据回调处理对象
	protected BaseDataCallback mBaseDataCallback;

	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs this callback; it
	 * is used only through post and postDelayed.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mBaseHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			int type = msg.what;
		}
	};

	public BaseDataCallback(Context mContext, BleUploadFragment fragment) {
		super();
		BaseDataCallback.mContext = mContext;
		mFragment = fragment;
		mWDKBTManager = WDKBTManager.getInstance();
		mWDKDeviceOper = WDKDeviceOperation.getInstance();
		mTextView = fragment.getTextView();
		mImageView = fragment.getImageView();
	}
	
	@Override
	public void receivedDeviceData(byte[] data) {
		// data must hold at least two bytes; byte 1 selects the reply kind, and other values are
		// ignored.
		final byte replyByte = data[1];
		switch (replyByte) {
			case 2:
				mWDKBTManager.cancelConnectTimer();
				//回复体重型号
				final String wDeviceModel = PedoUtil.parseDeviceMode(4, data.length-1, data);
				mlog.info("BaseDataCallback  wDeviceModel = "+wDeviceModel);
				// The callback swap and UI work are deferred to the handler's thread rather than
				// run in this SDK callback.
				mBaseHandler.post(new Runnable() {
					@Override
					public void run() {
						// This path passes -1 as the version, so a TW313-family model arriving
						// here would get the low-version callback.
						mBaseDataCallback = createDeviceMode(wDeviceModel, -1);
						// Later data goes to the model-specific callback from this point. A blank
						// model keeps this base callback installed.
						mWDKBTManager.setBTOperCallback(mBaseDataCallback);
						clear();
						mDeviceModel = wDeviceModel;
						mFragment.setDeviceModel(wDeviceModel);
						mFragment.displayUI();
						mFragment.startAlertTimer();
						// TW776 is treated as a pedometer even on this reply; every other model
						// gets a WeightDevice.
						if("TW776".equals(wDeviceModel)) {
							mPedometerDevice = new PedometerDevice();
							mPedometerDevice.setDeviceMode(wDeviceModel);
							mWDKBTManager.writeCommand("1012010000");
						}else {
							mWeightDevice = new WeightDevice();
							mWeightDevice.setDeviceModel(wDeviceModel);
							mWDKBTManager.writeCommand("10030000");
						}
					}
				});
				break;

			case 19:
				mWDKBTManager.cancelConnectTimer();
				//回复计步型号
				final String pDeviceMode = PedoUtil.parseDeviceMode(10, 14, data);
				final byte deviceVersion = data[18];
				mlog.info("BaseDataCallback  pDeviceMode = " + pDeviceMode + ", deviceVersion = " + deviceVersion);
				mBaseHandler.post(new Runnable() {
					@Override
					public void run() {
						mBaseDataCallback = createDeviceMode(pDeviceMode, deviceVersion);
						mWDKBTManager.setBTOperCallback(mBaseDataCallback);
						clear();
						
						mDeviceModel = pDeviceMode;
						mPedometerDevice = new PedometerDevice();
						mPedometerDevice.setDeviceMode(pDeviceMode);
						mPedometerDevice.setDeviceVersion(deviceVersion);
						mFragment.setDeviceModel(pDeviceMode);
						mFragment.displayUI();
						mFragment.startAlertTimer();
						// Example: TW313 at version 5 gets the first command and at version 6 the
						// second; TW533 always gets the second.
						if (deviceVersion <= 5 && !"TW533".equals(pDeviceMode)) {
							// 版本不高于5的计步设备（TW533除外）
							mWDKBTManager.writeCommand("1A60010000");
						} else {
							mWDKBTManager.writeCommand("1A22010000");
						}
					}
				});
				break;

			default:
				break;
		}
	}

	/**
	 * 根据不同的设备型号创建不同的数据回调处理对象
	 * @param device 设备型号
	 * @param deviceVersion 是计步设备时需要
	 * @return 回调处理对象
	 */
	private BaseDataCallback createDeviceMode(String device, int deviceVersion) {
		if(TextUtils.isEmpty(device)){
			return this;
		}else if("TW313".equals(device) || "TW316".equals(device) || "TW326".equals(device)){
			// Example: TW316 at version 4 gets the _H callback, and at version 3 the _L callback.
			if (deviceVersion > 3) {
				return new DataCallback_TW313_H(mContext, mFragment);
			} else {
				return new DataCallback_TW313_L(mContext, mFragment);
			}
		}else if("TW533".equals(device)) {
			return new DataCallback_TW533(mContext, mFragment);
		}else if("TW776".equals(device)) {
			return new DataCallback_TW776(mContext, mFragment);
		}else {
			// Any other non-empty model, known or not, falls back to DataCallback_BW.
			return new DataCallback_BW(mContext, mFragment);
		}
	}

	//--------------------------------------------------------------------------------

	protected void updateProgress() {
	}
	
	/**
	 * Disconnects, marks the shared flag disconnected, shows the no-device text with the help
	 * icon, then stops the alert timer and starts the hide timer.
	 */
	protected void cannotConnectDevice() {
		disconnectBLE();
		BleVar.isDeviceConnected = false;
		mTextView.setText(mContext.getResources().getString(R.string.no_device));
		mImageView.setVisibility(View.VISIBLE);
		mImageView.setImageResource(R.mipmap.icon_connect_help);
		mFragment.stopAlertTimer();
		mFragment.startHideTimer();
	}
	
	protected void disconnectBLE(){
		if(mWDKBTManager != null){
			// The reset runs 800 ms later on the handler thread, but clear() below runs at once,
			// so progress is reset before the link is; with no manager only clear() runs.
			mBaseHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					mWDKBTManager.resetAll();
				}
			}, 800);
		}
		clear();
	}
	
	protected void clear(){
		progressStep = 1;
	}

}
