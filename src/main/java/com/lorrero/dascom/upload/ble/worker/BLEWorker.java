/*
 * Base class for a Bluetooth LE device worker whose subclasses drive a step-by-step exchange
 * through getToNextStep, start and disconnect. initBluetoothGatt takes the measurement read/write
 * and config characteristics from a GATT service, turns on their notifications through the
 * application's shared BluetoothLeService, and copies them into static fields of CBLEPort, so that
 * state is shared by every worker. After registerGattReceiver, data broadcasts are forwarded to
 * the upload listener's onReadReceive, and setServerResponseEvent passes server results to the
 * same listener. clear() undoes the registration and drops the listeners, handler and context.
 */
package com.lorrero.dascom.upload.ble.worker;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.view.View;

import com.lorrero.dascom.LorreroApplication;
import com.lorrero.dascom.upload.ble.BluetoothLeService;
import com.lorrero.dascom.upload.ble.entity.Event;
import com.lorrero.dascom.upload.ble.interfaces.OnInteractViaUI;
import com.lorrero.dascom.upload.ble.interfaces.OnUploadEventListener;
import com.lorrero.dascom.upload.ble.port.CBLEPort;
import com.lorrero.dascom.upload.ble.utils.AlertTimerUtil;
import com.lorrero.dascom.upload.ble.utils.ConstantUtil;
import com.lorrero.dascom.utils.LogHelper;
import com.lorrero.dascom.view.customview.CusmProgressBar;

public abstract class BLEWorker {
	
	/**
	 * Static, so a single port object is shared by every worker instance and subclass.
	 */
	public static CBLEPort portObj = new CBLEPort();
	
	public Context mContext;
	public Handler mHandler;
	public static String DEVICE_TYPE;
	public CusmProgressBar mProgressBar;
	public View.OnClickListener onClickListener;
	
	public BluetoothGattCharacteristic bRead = null;
	public BluetoothGattCharacteristic bWrite = null;
	public AlertTimerUtil alertTimer;
	public boolean mStarted;
	/**
	 * Last step pushed to the bar by setProgress; gaps between it and a new step are filled one
	 * unit at a time.
	 */
	public int tempProgress;

	public OnUploadEventListener onUploadEventListener;
	public OnInteractViaUI onInteractionViaUI;
	
	public int progressCount;
	// 定义进度条中的进度，从0到100
	public int progressStep;
	
	private static final String TAG = "ble: " + BLEWorker.class.getSimpleName();
	
	// 时间
	public static final long oneHour = 1000 * 60 * 60;
	/**
	 * 86,400,000 milliseconds, built from oneHour.
	 */
	public static final long oneDay = oneHour * 24;
	
	/**
	 * 当前工作进行到哪一步
	 * @param deviceEvent
	 */
	public abstract void getToNextStep(Event deviceEvent);
	
	/**
	 * 开启蓝牙数据交互
	 */
	@SuppressLint("NewApi")
	public void initBluetoothGatt(BluetoothGattService bGattService){
		// On null, logs and returns without setting up the characteristics.
		if(bGattService == null){
			LogHelper.v(TAG, "bGattservice is null");
			return;
		}
		//设置read write到具体的GATT Characteristic UUID
		bRead = bGattService.getCharacteristic(ConstantUtil.UUID_DS_MEASUREMENT_READ);
		// Assumes the service holds the read characteristic; its property bits choose indication,
		// which wins when both bits are set, over notification.
		final int charaProp = bRead.getProperties();
		// 如果想要监听到设备notification/indication，则必须手机端将对应设备接收数据的char的enable
		if ((charaProp & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0	) {
			LorreroApplication.mBluetoothLeService.writeDescriptor(bRead, true);
		}else if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
			LorreroApplication.mBluetoothLeService.setCharacteristicNotification(bRead, true);
		}
		bWrite = bGattService.getCharacteristic(ConstantUtil.UUID_DS_MEASUREMENT_WRITE);
		//开启bWrite通知
		LorreroApplication.mBluetoothLeService.setCharacteristicNotification(bWrite, true);
		// Published to CBLEPort's static fields so port code sends and receives through the same
		// characteristics.
		CBLEPort.mread = bRead;
		CBLEPort.mwrite = bWrite;
		//蓝牙配置
		CBLEPort.wCfg= bGattService.getCharacteristic(ConstantUtil.UUID_DS_CONFIG_WRITE);
		CBLEPort.rCfg  = bGattService.getCharacteristic(ConstantUtil.UUID_DS_CONFIG_READ);
		//开启rCfg通知
		LorreroApplication.mBluetoothLeService.setCharacteristicNotification(CBLEPort.rCfg, true);
		// Runs whichever branch was taken above, so notification on the read characteristic is
		// requested once setup gets this far.
		LorreroApplication.mBluetoothLeService.setCharacteristicNotification(CBLEPort.mread, true);

		
	}
	
	/**设置进度条
	 * @param processBar
	 */
	public void setProgressBar(CusmProgressBar processBar){
		this.mProgressBar = processBar;
	}
	
	/**设置同步Handler
	 * @param syncHandler
	 */
	public void setSyncHandler(Handler syncHandler){
		this.mHandler = syncHandler;
	}
	
	/**设置点击事件
	 * @param onclick
	 */
	public void setOnClickListener(View.OnClickListener onclick){
		this.onClickListener = onclick;
	}
	
	/**监听Server事件
	 * @param serverEventListener
	 */
	public void setOnUploadEventListener(OnUploadEventListener serverEventListener){
		this.onUploadEventListener = serverEventListener;
	}
	
	/**监听UI事件
	 * @param onInteractionViaUI
	 */
	public void setOnInteractViaUI(OnInteractViaUI onInteractionViaUI){
		this.onInteractionViaUI = onInteractionViaUI;
	}
	
	/**设置服务器处理结果事件
	 * @param serverEvent
	 */
	public synchronized void setServerResponseEvent(Object serverEvent,String eventName){
		LogHelper.v(TAG, "与server交互返回：" + eventName);
		Event event = new Event(eventName);
		event.setEvent(serverEvent);
		// Needs setOnUploadEventListener to have been called first; clear() sets the listener back
		// to null.
		onUploadEventListener.onUploadServerEvent(event);
	}
	
	public abstract Object getDevice();
	
	public abstract void disconnect();
	
	public abstract boolean isStarted(); 
	
	public abstract void start();
	
	public abstract void setDeviceName(String deviceName);
	
	public void setBluetoothLeService(BluetoothLeService cportBluetoothLeService){
		CBLEPort.mBluetoothLeService = cportBluetoothLeService;
	}
	
	//注册蓝牙通知
	public synchronized void registerGattReceiver(Context context){
		mContext = context;
		// From API 33 a receiver must declare whether it is exported; NOT_EXPORTED limits it to
		// broadcasts sent from within this app.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			mContext.registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter(), Context.RECEIVER_NOT_EXPORTED);
		} else {
			mContext.registerReceiver(mGattUpdateReceiver,makeGattUpdateIntentFilter());
		}
		alertTimer = AlertTimerUtil.getInstance(mContext);
		
	}
	
	/**监听蓝牙数据交互
	 */
	public BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			// Locking on the receiver hands one data packet at a time to the listener.
			synchronized (mGattUpdateReceiver) {
				if (intent.getAction().equals(
						"com.lorrero.dascom.view.setting.ble.ACTION_DATA_AVAILABLE")) {
					byte[] data = intent.getByteArrayExtra("com.lorrero.dascom.view.setting.ble.EXTRA_DATA");
					onUploadEventListener.onReadReceive(data);
				} 
			}
		}
	};

    /**
     * The receiver is unregistered first because that needs mContext, which is nulled just after;
     * removeCallbacksAndMessages(null) drops every pending message and runnable on the handler.
     */
    public void clear() {
        // 解绑注册的bRead数据返回的监听广播器
        unregisterGattReceiver();
        if (mContext != null) {
            mContext = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (onClickListener != null) {
            onClickListener = null;
        }
        if (onUploadEventListener != null) {
            onUploadEventListener = null;
        }
        if (onInteractionViaUI != null) {
            onInteractionViaUI = null;
        }
        // DEVICE_TYPE is static, so clearing it affects every worker.
        DEVICE_TYPE = null;
    }

    // 解绑注册的bRead数据返回的监听广播器
    private void unregisterGattReceiver(){
        if (mContext != null) {
            try{
                mContext.unregisterReceiver(mGattUpdateReceiver);
            }catch(Exception e){
                LogHelper.v(TAG, "mGattUpdateReceiver: "+e.toString());
            }
        }
    }

	public IntentFilter makeGattUpdateIntentFilter() {
		final IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.lorrero.dascom.view.setting.ble.ACTION_DATA_AVAILABLE");
		return intentFilter;
	}
	
	/**
	 * Moves the bar through every unit between the last step and the new one, e.g. last 10 and
	 * s=14 sets 11, 12, 13 and 14; a lower step such as 5 leaves the bar at 14 but records 5,
	 * anything 98 or above shows 98, and 0 or below shows nothing.
	 */
	public synchronized void setProgress(int s) {
		// A step of 1 or less starts a new run, so s=1 after 98 sets the bar to 1 instead of being
		// handled as a lower step.
		if (s <=1){
			tempProgress = 0;
		}
		this.progressStep = s;
		if (progressStep != tempProgress){
			if(progressStep <98 &&progressStep >0){
				if (progressStep > tempProgress ){
					for (int i =tempProgress +1 ; i < progressStep+1 ; i++ ){
						mProgressBar.setProgress(i);
					}
				}else{
					mProgressBar.setProgress(tempProgress);
				}
				
			}else if(progressStep >=98) {
				mProgressBar.setProgress(98);
			}
			tempProgress = progressStep;
		}
	}
}
