/*
 * Decides what to do with the recipes downloaded from the server, then keeps the device clock in
 * step with the server. startSyncRecipe branches on the recipe count. With one recipe it either
 * notifies the server, or compares the recipe with WDKDataManager.mRecipeConfig and writes it.
 * With two recipes it opens an update dialog. Cases with nothing to write, such as a null or
 * odd-sized list, an unchanged recipe or an empty parsed config, go to startSyncTime.
 * startSyncTime then changes the device time, saves device data, or posts message 3 to the
 * handler. passValues must run first, because these steps read the fields it sets.
 */
package com.lorrero.dascom.upload.sdk.biz;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.lorrero.dascom.upload.ble.entity.RecipeL1Entity;
import com.lorrero.dascom.upload.ble.entity.RecipeL2Entity;
import com.lorrero.dascom.upload.ble.entity.RecipeLOEntity;
import com.lorrero.dascom.upload.ble.interfaces.OnTvClicklistener;
import com.lorrero.dascom.upload.ble.view.PreUpdatePop;
import com.lorrero.dascom.upload.sdk.net.SDKHttpUtil;
import com.lorrero.dascom.upload.sdk.utils.SDKDataUtil;
import com.lorrero.dascom.upload.sdk.utils.SDKToolUtil;
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKDataManager;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;

public class BleUploadBiz {
	private static final String TAG = "BleUploadBiz  ";
	private static final Logger mlog = Logger.getLogger(BleUploadBiz.class);
	private Context mContext;
	private Handler mHandler;
	private WDKDeviceOperation mWDKDeviceOper;
	private OnTvClicklistener mOnTvClickListener;
	private int mServerTimeZone;
	private String mServerTime;
	/**
	 * Server recipe parsed by writeRecipeConfig; it is kept after frame 1 is sent so that
	 * getServerRecipeConfig can return it.
	 */
	private Map<String, Object> mServerRecipeConfig;
	//设备时间与服务器时间误差不大于该时间间隔时，不进行设备时间同步
	private static final int INTERVAL_MILLIS = 30 * 1000;
	
	
	/**
	 * The handler receives message 3 from startSyncTime when the device and server clocks already
	 * agree.
	 */
	public BleUploadBiz(Context mContext, Handler mHandler) {
		this.mContext = mContext;
		this.mHandler = mHandler;
	}
	
	/**
	 * Call this before startSyncRecipe or startSyncTime, because the sync steps use the device
	 * operation object, server time zone and server time stored here; without it mWDKDeviceOper
	 * stays null.
	 */
	public void passValues(WDKDeviceOperation mWDKDeviceOper, OnTvClicklistener mOnTvClickListener, int mServerTimeZone, String mServerTime) {
		this.mWDKDeviceOper = mWDKDeviceOper;
		this.mOnTvClickListener = mOnTvClickListener;
		this.mServerTimeZone = mServerTimeZone;
		this.mServerTime = mServerTime;
	}
	
	/**
	 * 拿到Server最新下载的处方，判断当前的处方个数
	 * @param recipeLO
	 */
	public void startSyncRecipe(RecipeLOEntity recipeLO) {
		ArrayList<RecipeL1Entity> recipeL1List = recipeLO.getListrecipe();
		String currentRecipeStatus = recipeLO.getCurrentRecipeStatus();
		// A null list skips recipe handling. An empty list, or one with more than two recipes,
		// reaches the final else and also only syncs the time.
		if (recipeL1List != null) {
			int recipeCount = recipeL1List.size();
			if ( recipeCount == 1 ) {
				mlog.info(TAG + ", 下载的处方中，只有一只处方！");
				// Only the one-recipe case checks currentRecipeStatus. With "0" the server is
				// notified, and nothing is written and no time is synced here.
				if ("0".equals(currentRecipeStatus)) {
					mlog.info(TAG + ", 这一只处方的currentRecipeStatus为0，提醒server进行处方同步！");
					SDKHttpUtil.notifyServerRecipeSync(mContext, mHandler, recipeLO);
				} else {
					startWriteRecipeConfig(recipeLO, recipeCount);
				}
			} else if ( recipeCount == 2 ) {
				mlog.info(TAG + ", 下载的处方中，有两只处方！弹框提醒用户是否更新！");
				// The user's choice comes back through the mOnTvClickListener given to passValues;
				// nothing more happens in this method.
				showRecipeUpdateDialog(mContext, recipeLO);
			} else {
				startSyncTime(WDKDataManager.mDeviceTime, mServerTimeZone, mServerTime);
			}
		} else {
			mlog.info(TAG + "发现下载的处方为null，开始同步时间...");
			startSyncTime(WDKDataManager.mDeviceTime, mServerTimeZone, mServerTime);
		}
		
	}
	
	/**
	 * 判断处方是否重复，不重复的话进行处方下发
	 * @param recipeLO
	 * @param recipeCount
	 */
	public void startWriteRecipeConfig(RecipeLOEntity recipeLO, int recipeCount) {
		// recipeCount comes from the caller, and any value other than 1 or 2 does nothing. The
		// two-recipe branch re-reads the real list size for its loop.
		if (recipeCount == 1) {
			RecipeL1Entity recipeL1 = recipeLO.getListrecipe().get(0);
			boolean isSameRecipe = SDKDataUtil.isSameRecipeByContent(recipeL1, WDKDataManager.mRecipeConfig);
			mlog.info(TAG + "将这一只处方，和设备中处方按内容对比是否相同！isSameRecipe = " + isSameRecipe);
			if ( !isSameRecipe ) {
				writeRecipeConfig(recipeL1);
			} else {
				startSyncTime(WDKDataManager.mDeviceTime, mServerTimeZone, mServerTime);
			}
		} else if (recipeCount == 2) {
			int count = recipeLO.getListrecipe().size();
			boolean hasStateTwo = false;
			mlog.info(TAG + "真的有两只处方？处方真实个数：count = " + count);
			// Only recipes whose state is "2" are compared and possibly written; if none has that
			// state, the device time is synced after the loop.
			for (int i = 0; i < count; i++) {
				RecipeL1Entity recipeL1 = recipeLO.getListrecipe().get(i);
				String state = recipeL1.getState();
				mlog.info(TAG + "i = " + i + ", state = " + state);
				if ( "2".equals(state) ) {
					hasStateTwo = true;
					boolean isSameRecipe = SDKDataUtil.isSameRecipeByContent(recipeL1, WDKDataManager.mRecipeConfig);
					mlog.info(TAG + "将两只处方中state为2的处方，和设备中处方按内容对比是否相同！isSameRecipe = " + isSameRecipe);
					if ( !isSameRecipe ) {
						writeRecipeConfig(recipeL1);
					} else {
						startSyncTime(WDKDataManager.mDeviceTime, mServerTimeZone, mServerTime);
					}
				}
			}
			if ( !hasStateTwo ) {
				startSyncTime(WDKDataManager.mDeviceTime, mServerTimeZone, mServerTime);
			}
		}
	}
	
	/**
	 * 将server最新的处方转换后下发给设备
	 * @param recipeL1
	 */
	public void writeRecipeConfig(RecipeL1Entity recipeL1) {
		// An empty parsed map leaves nothing to write, so the flow moves on to time sync;
		// otherwise only frame 1 of the config is sent here.
		mServerRecipeConfig = SDKDataUtil.parseServerRecipeConfig(recipeL1);
		if (mServerRecipeConfig.size() > 0) {
			mWDKDeviceOper.modifyRecipeConfig(WDKEnumManger.RecipeConfigFrame.FRAME_1, SDKDataUtil.getRecipeConfig_1(mServerRecipeConfig));
		} else {
			startSyncTime(WDKDataManager.mDeviceTime, mServerTimeZone, mServerTime);
		}
	}
	
	/**
	 * 显示处方更新提示
	 * @param context
	 */
	public void showRecipeUpdateDialog(Context context, RecipeLOEntity recipeLO) {
		// The list starts empty, so the dialog still opens without tasks when no recipe has state
		// "2"; otherwise the first such recipe's task list is used.
		List<RecipeL2Entity> list = new ArrayList<RecipeL2Entity>();
		int lenpre = recipeLO.getListrecipe().size();
		for (int i = 0; i < lenpre; i++) {
			RecipeL1Entity recipeL1 = recipeLO.getListrecipe().get(i);
			String state = recipeL1.getState();
			if ( "2".equals(state) ) {
				list = recipeL1.getListtask();
				break;
			}
		}
		// The context must be an Activity, because it is cast to read the screen size.
		DisplayMetrics outMetrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		PreUpdatePop dialog = new PreUpdatePop(context, mOnTvClickListener, list);
		// dialog宽度设为屏幕宽度的4/5
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		// For example, a 1080-pixel-wide screen gives an 864-pixel dialog; multiplying before
		// dividing avoids losing precision in integer math.
		params.width = outMetrics.widthPixels * 4 / 5;
		dialog.getWindow().setAttributes(params);
		dialog.show();
	}
	
	
	/**
	 * 同步设备时间
	 * @param deviceTime
	 * @param timezoneInMinutes
	 * @param timeInStr
	 */
	public void startSyncTime(String deviceTime, int timezoneInMinutes, String timeInStr) {
		mlog.info(TAG + "开始同步设备时间...");
		Date deviceDate = WDKTool.dateStr2DateObject( "yyyyMMddHHmmss", deviceTime );
		// An unparsable deviceTime sets the device time directly from the server time.
		if ( deviceDate == null ) {
			mlog.info(TAG + "设备时间无法解析，直接修改设备时间");
			mWDKDeviceOper.modifyDeviceTime( timezoneInMinutes, timeInStr );
			return;
		}
		Date serverDate = WDKTool.dateStr2DateObject( "yyyyMMddHHmmss", timeInStr );
		// An unparsable server time falls back to the phone clock.
		if ( serverDate == null ) {
			serverDate = new Date();
			// timeInStr is rewritten so that the value later written to the device matches
			// serverDate.
			timeInStr = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(serverDate);
		}
		
		// Date.getHours reads both hours in the phone's default time zone.
		int deviceHour = deviceDate.getHours();
		int serverHour = serverDate.getHours();
		
		long deviceMillis = deviceDate.getTime();
		long serverMillis = serverDate.getTime();
		
		// Example: device 10:59:50 and server 11:00:30 differ by 40 s, which is over 30000 ms.
		// They fall on the same day but in different hours, so only hour data is saved and the
		// time is not changed in this call.
		if ( Math.abs(deviceMillis - serverMillis) > INTERVAL_MILLIS ) { // 误差时间大于30秒
			if (SDKToolUtil.isSameDay(deviceDate, serverDate) ) { // 同一天中
				if ( deviceHour == serverHour ) { // 同一小时内
					mlog.info(TAG + "同一小时内，直接修改设备时间");
					mWDKDeviceOper.modifyDeviceTime( timezoneInMinutes, timeInStr );
				} else { // 跨小时修改设备时间前先保存设备中的数据
					mlog.info(TAG + "跨小时修改设备时间，先保存数据");
					mWDKDeviceOper.saveData(WDKEnumManger.DeviceType.PEDO, WDKEnumManger.SaveDataType.SAVE_HOUR_DATA);
				}
			} else { // 跨天
				mlog.info(TAG + "跨天修改设备时间，先保存数据");
				mWDKDeviceOper.saveData(WDKEnumManger.DeviceType.PEDO, WDKEnumManger.SaveDataType.SAVE_DAY_DATA);
			}
		} else {
			mlog.info(TAG + "时间一致，数据上传成功，结束");
			// Message 3 is sent only on this branch; every other branch ends in a device call
			// instead.
			mHandler.obtainMessage(3).sendToTarget();
		}
	}

	public Map<String, Object> getServerRecipeConfig() {
		return mServerRecipeConfig;
	}
	
}
