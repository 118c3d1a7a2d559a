/*
 * Runs one Bluetooth sync session with a pedometer band. It writes hex command strings through
 * portObj, and each reply frame reaching onReadReceive is dispatched on its command byte
 * (data[1]); the handler records what the frame carries and writes the next command, so the
 * session moves one request and reply at a time, watched by alertTimer. Server replies come in
 * through onUploadServerEvent and start the next device or HTTP step the same way. Firmware with a
 * version up to 3 is read day by day and then hour by hour by date. Later firmware is read by
 * hour-package index, and TW533 frames go to BLETWWorker2. Collected records are uploaded, an
 * optional recipe sync follows, and a time sync ends with a "theFinalStep" event.
 */
package com.lorrero.dascom.upload.ble.worker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothGattService;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.lorrero.dascom.R;
import com.lorrero.dascom.entity.RecipeData;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.upload.ble.entity.BlePedoData;
import com.lorrero.dascom.upload.ble.entity.Event;
import com.lorrero.dascom.upload.ble.entity.R_PedDataSync;
import com.lorrero.dascom.upload.ble.entity.RecipeL1Entity;
import com.lorrero.dascom.upload.ble.entity.RecipeL2Entity;
import com.lorrero.dascom.upload.ble.entity.RecipeLOEntity;
import com.lorrero.dascom.upload.ble.entity.RecipeOnPedo;
import com.lorrero.dascom.upload.ble.entity.RecipeSyncResult;
import com.lorrero.dascom.upload.ble.entity.UserTWDevice;
import com.lorrero.dascom.upload.ble.interfaces.OnTvClicklistener;
import com.lorrero.dascom.upload.ble.interfaces.OnUploadEventListener;
import com.lorrero.dascom.upload.ble.port.CBLEPort;
import com.lorrero.dascom.upload.ble.utils.BLEPedoUtil;
import com.lorrero.dascom.upload.ble.utils.BLETWUtil;
import com.lorrero.dascom.upload.ble.utils.DateSyncUtil;
import com.lorrero.dascom.upload.ble.utils.HttpBLEUtil;
import com.lorrero.dascom.upload.ble.utils.SensorShakeUtil;
import com.lorrero.dascom.upload.ble.view.PreUpdatePop;
import com.lorrero.dascom.upload.otg.entity.R_BindQuer;
import com.lorrero.dascom.upload.otg.entity.UploadData;
import com.lorrero.dascom.utils.LogHelper;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Singleton whose session state lives in instance fields; most entry points are synchronized on
 * the one instance so device frames and server events are handled one at a time.
 */
public class BLETWWorker extends BLEWorker implements OnUploadEventListener {

	private static final String TAG = "ble: BLETWWorker";
	/**
	 * Set in the cmdType 61 handler for TW533 devices and then routes every later frame to
	 * BLETWWorker2; only start() resets it.
	 */
	public static boolean isBleLevel_2 = false;
	/**
	 * Set in the cmdType 61 handler when the device is not TW533 and its version is above 3; it
	 * selects accordResponseNewVersion and index-based hour reading, and only start() resets it.
	 */
	public static boolean lastestBleVersion = false;

	private static BLETWWorker INSTANCE = null;

	/**
	 * Filled by the LORRERO_GET_JBQ event and later read for the last upload time and last hour id
	 * without a null check.
	 */
	public R_BindQuer rBindQueResult; // 绑定用户查询的返回信息数据的封装对象

	/**
	 * Next hour-package index to request; startReadHourData folds a negative start into 0..743 by
	 * adding 744, and each request then adds 1.
	 */
	private int mLastReadHourIndex;

	/**
	 * Set from the latest record in reply 85; startReadHourData sizes the read from it, and the
	 * cmdType 81 handler uses it to stop early.
	 */
	private int uploadHourPackage; // 设备最新的小时包号，上传时提交给服务器

	private String mYearMonthDay; // 当前读取的日期

	/**
	 * When true the read starts at index 0 with mIndexNums 743, and the early stop in the cmdType
	 * 81 handler is skipped.
	 */
	private boolean mNeedReadAll = false; // 配合startReadHourData()用来判断是否需要读取全部小时包

	public boolean recipeUpdated = false; // 成功更新处方信息的标记

	/**
	 * The day packet clears it and the first hour frame of that day sets it, so a frame with byte
	 * 57 equal to 0x02 only moves on to the next day from the second hour frame onward.
	 */
	private boolean skipToNextDay = false; // 是否可以跳到下一天的标记

	private boolean startPackage = true;

	private boolean userRecipeState = false; // 用户服务端处方状态，TRUE为开，FALSE为关
	private boolean startRegularRead = false; // TRUE为定时读取，FALSE为正常读取
	private byte[] framesData = new byte[60];
	/**
	 * Counts hour requests since the last progress update; when it reaches progressCount the
	 * progress bar advances and the count restarts at 0.
	 */
	private int pCount; // 用于记录progress当前的count
	/**
	 * Number of hour-package requests written so far; reading stops and the upload starts once it
	 * exceeds mIndexNums.
	 */
	private int verifyCount;
	private RecipeOnPedo recipeOnPedo; // 从手环上拿到的处方信息数据的封装对象
	private RecipeLOEntity recipeResult; // 服务器返回的处方信息数据封装对象

	private BLETWWorker2 mBLETWWorker2; // 用于处理TW533设备的行为动作

	/**
	 * Set by startReadHourData, either 743 for a full read or the package gap plus 72.
	 */
	private int mIndexNums = 0; //需要读取的总的包号数 
	/**
	 * Marks 2 and 3 make the save reply (67) go on to write the device time; after that, mark 3
	 * also sends 1A44010000 unless the version is 5.
	 */
	public int saveSignMark; // 时间同步方式标记：1不跨小时，2跨小时，3跨天
	public int userRecipeMode; // 用户处方开关状态，0标记处方关闭，1标记处方开启
	public String servertime; // 服务器返回的服务器时间
	public String syncTime; // 需要同步到设备上的时间
	private String timeOnDevice; // 从设备读取到的时间
	/**
	 * Reset to "0:0:0" at the start of each day and overwritten only when a frame carries a full
	 * date.
	 */
	private String mStepEntity; // 步数、完美步数、有效步数组合的字符串
	private String mDeviceName; // 扫描到的符合连接条件的设备名称

	/**
	 * Keeps the time sent for hour 23 so that the next request, whose hour has rolled over to 00,
	 * can be sent on the same day as hour "24:01:01".
	 */
	private String lastUploadTimeEdge; // 临时变量日期,存放上次上传日期的值
	private String lastUploadTime;
	public UserTWDevice device; // 当前用户设备的相关数据的封装类
	private ArrayList<BlePedoData> totalDataList; // 全部日期数据
	private ArrayList<RecipeData> recipeList; // 本次上传手环上的全部处方数据

	/**
	 * Replaced by the parsed device time in reply -15, then used as "now" for the 30-day cap and
	 * to detect requests beyond the device clock.
	 */
	private Date nowDate = new Date();
	/**
	 * Callbacks of the two-recipe dialog: cancel skips the recipe update and goes straight to time
	 * sync, while update marks recipeUpdated and asks the server, whose LORRERO_RECIPE_SYNC reply
	 * then writes the recipe.
	 */
	OnTvClicklistener listener = new OnTvClicklistener() {

		@Override
		public void cancel() {
			startSYNCTime(device.getDeviceDate(), servertime);
		}

		@Override
		public void update() {
			recipeUpdated = true;
			// 通知服务器开始更新处方
			HttpBLEUtil.notifyServerRecipeSync(device, recipeResult, mContext,
					mHandler);
		}
	};

	/**
	 * Private so that the only instance comes from getInstance.
	 */
	private BLETWWorker() {
		super();
		saveSignMark = 0;
		verifyCount = 0;
		pCount = 0;
		userRecipeMode = 0;
		servertime = "";
		syncTime = "";
		device = new UserTWDevice();
		totalDataList = new ArrayList<BlePedoData>();
		recipeList = new ArrayList<RecipeData>();
		timeOnDevice = "";
		mStepEntity = "0:0:0";
		lastUploadTimeEdge = "";
		lastUploadTime = "";
	}

	/**
	 * Created lazily; the method is synchronized so concurrent first calls still create a single
	 * instance.
	 */
	public static synchronized BLETWWorker getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new BLETWWorker();
		}
		return INSTANCE;
	}

	@Override
	public UserTWDevice getDevice() {
		return device;
	}

	public void setDevice(UserTWDevice device) {
		this.device = device;
	}

	@SuppressLint("NewApi")
	@Override
	public void initBluetoothGatt(BluetoothGattService bGattService){
		// Registers this object for server events after the base setup, so the HTTP replies
		// started later reach onUploadServerEvent.
		super.initBluetoothGatt(bGattService);
		
		// 注册服务器返回事件的监听
		setOnUploadEventListener(this);
	}

	/**
	 * 开始同步：写入读取设备类型的指令
	 */
	@Override
	public synchronized void start() {
		setStarted(true);
		
		// Both static routing flags go back to false, so every frame goes through accordResponse
		// until the cmdType 61 reply picks the protocol for this device.
		lastestBleVersion = false;
		isBleLevel_2 = false;
		// 开启定时器
		alertTimer.startAlert(mContext);

		LogHelper.v(TAG, "开始写入读取设备类型的指令------");
		// First command of the chain; accordResponse handles its reply as cmdType 19.
		portObj.writePortDatas("1A12010000");
	}

	/**
	 * 处理服务器返回的事件
	 */
	@Override
	public synchronized void onUploadServerEvent(Event event) {

		// Any exception, including a failed cast or a null field in an event, is logged here and
		// swallowed, so the chain stops at that step.
		try {
			String type = event.getEventType().trim();

			if ("LORRERO_PEDO_CONFIG_PARAM_SYNC".equals(type)) {
				// 与服务器同步配置参数返回事件
				setProgress(3);

				R_PedDataSync rSyncResult = (R_PedDataSync) event.getEvent();
				LogHelper.d(TAG, "朝三暮四返回 rSyncResult = " + rSyncResult);
				if (rSyncResult != null) {
					String resultCode = rSyncResult.getResultCode().trim();
					LogHelper.d(TAG, "朝三暮四参数返回码：" + resultCode);
					// Only result code "0000" writes the config command, built from the recipe
					// mode, version flag, sync result and bind result; the band's reply is cmdType
					// 51.
					if ("0000".equals(resultCode)) {
						alertTimer.startAlert(mContext);

						String syncPedoParamCmd = BLEPedoUtil
								.getSNYCPedoConfigCmd(userRecipeMode, device,
										lastestBleVersion, rSyncResult, rBindQueResult);
						// 更新配置参数的命令发送给手环
						portObj.writePortDatas(syncPedoParamCmd);
					} else {
						// A failed or missing sync result still posts message 666666 and progress
						// 4, as the cmdType 51 handler does after a successful write.
						Message msg = Message.obtain();
						msg.what = 666666;
						mHandler.sendMessage(msg);
						
						setProgress(4);
					}
				} else {
					Message msg = Message.obtain();
					msg.what = 666666;
					mHandler.sendMessage(msg);
					
					setProgress(4);
				}
			} else if (type.equals("LORRERO_GET_JBQ")) {
				// 获取用户绑定信息返回事件
				setProgress(1);
				// The cast result is stored for later reads of lastuploadTime and lasthourid;
				// servertime from it feeds time sync and startReadHourData.
				rBindQueResult = (R_BindQuer) event.getEvent();
				servertime = rBindQueResult.getServertime();
				// userRecipeState follows the server recipe status on every bind query.
				userRecipeState = rBindQueResult.getClientrecipeStatus().equals("1");
				
				device.setStepwith(rBindQueResult.getStepwith());
				device.setTimezone(rBindQueResult.getTimezone());
				// Status "1" gives mode 1 and any other value gives 0; a null status throws into
				// the catch below.
				userRecipeMode = rBindQueResult.getClientrecipeStatus().equals("1") ? 1 : 0;
				LogHelper.d(TAG, "userRecipeMode = " + userRecipeMode);;
				// 从服务器拉取配置参数
				HttpBLEUtil.downloadPedoConfig(device, mContext, mHandler);
				
				setProgress(2);
			} else if (type.equals("LORRERO_UPLOAD_DATA")) {
				// 上传数据完成返回事件
				LogHelper.v(TAG, "serverResponseEvent返回了: " + type);
				// The recipe state from the bind query picks recipe download or going straight to
				// time sync.
				if (userRecipeState) {
					// 先更新处方参数
					LogHelper.v(TAG, "用户处方状态为---开---完成上传,开始更新处方");
					HttpBLEUtil.downloadRecipePedo(device, mContext, mHandler);
				} else {
					// 直接同步时间
					LogHelper.v(TAG, "用户处方状态为---关闭---完成上传,开始时间同步");
					startSYNCTime(device.getDeviceDate(), servertime);
				}
			} else if (type.equals("LORRERO_RECIPE_DOWNLOAD")) {
				// 下载当前最新处方信息数据返回事件
				recipeResult = (RecipeLOEntity) event.getEvent();
				// A null download skips the recipe sync and goes straight to time sync.
				if (recipeResult != null) {
					LogHelper.v(TAG, "下载处方成功返回！");
					// recipeOnPedo is the recipe read from the band in reply 61.
					startSYNCRecipe(recipeOnPedo, recipeResult);
				} else {
					LogHelper.v(TAG, "下载处方失败，开始同步时间");
					startSYNCTime(device.getDeviceDate(), servertime);
				}
			} else if (type.equals("LORRERO_RECIPE_SYNC")) {
				// 通知服务器处方同步的返回事件
				RecipeSyncResult syncResult = (RecipeSyncResult) event.getEvent();
				// Only code "0000" goes on to write the state-"2" recipes (recipeCount 2);
				// anything else, or a null result, falls through to time sync.
				if (syncResult != null && syncResult.getResultCode().equals("0000")) {
					LogHelper.v(TAG, "处方更新返回----------成功");
					// 开始发包，通知手环更新处方
					writeRecipeIntoDevice(recipeResult, 2);
				} else {
					startSYNCTime(device.getDeviceDate(), servertime);
				}
			} else {
				LogHelper.v(TAG, "我去 ⊙o ⊙ ---anything else！");
			}

		} catch (Exception e) {
			LogHelper.e(TAG, "onUploadServerEvent() ", e);
		}

	}

	/**
	 * 手环测步器返回的数据
	 * 
	 * @param data
	 *            蓝牙返回的字节数据
	 */
	@Override
	public synchronized void onReadReceive(byte[] data) {

		try {

			// The version flag is tested first; before reply 61 both flags are false, so all early
			// frames take the accordResponse branch.
			if (lastestBleVersion) {
				accordResponseNewVersion(data);
			} else if (isBleLevel_2) {
				mBLETWWorker2.receiveRemoteData(data);
			}
			else{
				accordResponse(data);
			}
		} catch (Exception e) {
			LogHelper.e(TAG, "计步器 异常", e);
			e.printStackTrace();
		}

	}

	/**
	 * 写入读取设备序列号的指令
	 */
	private synchronized void startReadSerial() {
		alertTimer.startAlert(mContext);
		
		LogHelper.v(TAG, "开始写入读取设备序列号的指令..");
		portObj.writePortDatas("1A60010000");
	}

	/**
	 * 解析旧版本设备返回的指令帧，并发送下一条指令
	 */
	public synchronized void accordResponse(byte[] data) throws Exception {

		// Null or empty frames are ignored; a one-byte frame throws at data[1] and is caught in
		// onReadReceive.
		if (data == null || data.length < 1)
			return;

		// Any reply ends the pending alert; each branch that writes another command restarts it
		// first.
		if (alertTimer.isAlerted()) {
			alertTimer.cancelAlert(mContext); // 结束定时器
		}

		// data[1] is a signed byte, so command bytes above 127 arrive negative, hence the -13 and
		// -15 cases.
		int cmdType = data[1];
		LogHelper.v(TAG, "指令类型: " + cmdType);
		Event e; // 向外扔出去的event
		switch (cmdType) {
		case 19:
			// 读取设备类型返回帧
			String deviceType = BLEPedoUtil.getDeviceType(data);
			String deviceVersion = BLEPedoUtil.getDeviceVersion(data);

			LogHelper.d(TAG, "设备类型信息为: " + deviceType + ", 设备版本号为: " + deviceVersion);

			if (deviceType != null && !"".equals(deviceType)) {
				device.setDeviceType(deviceType);
			}
			if (deviceVersion != null) {
				device.setVersionCode(deviceVersion);
			}
			
			// BLETWWorker2 is initialised for every device type here, before the TW533 flag is
			// known.
			mBLETWWorker2 = BLETWWorker2.getInstance();
			mBLETWWorker2.init();
		 
			// Integer.valueOf throws on a null or non-numeric version. Versions up to 5 that are
			// not TW533 skip the battery query and read the serial; for example version "4" on a
			// non-TW533 device reads the serial, while "6" or any TW533 asks the battery first,
			// whose reply is cmdType 35.
			if(Integer.valueOf(deviceVersion) <= 5 && !("TW533".equals(deviceType))){
				startReadSerial();
			}else{
				LogHelper.v(TAG, "开始写入读取设备电量使用情况指令..");
				portObj.writePortDatas("1A22010000");
			}
			
			break;
		case 35:
			// 设备电池是否低电量返回帧
			boolean batteryLow = BLEPedoUtil.isWarningLowBattery(data);
			LogHelper.d(TAG, "batteryLow = " + batteryLow);
			// On low battery only the BatteryLow event goes to the UI; no command is written, so
			// the chain goes on only if the UI calls getToNextStep.
			if(batteryLow){
				// 手环电量不足
				Event battEvent = new Event("BatteryLow");
				onInteractionViaUI.onInteract(battEvent);
			}else{
				// 开始读取设备的序列号
				startReadSerial();
			}
			break;
		case 49: 
			// 读取锻炼配置参数返回帧
			LogHelper.v(TAG, "配置参数确认应答-----");
			boolean tmpNewVersion = false;
			// 根据手环版本号和设备类型判断参数格式
			String tmpversionCode = device.getVersionCode();
			String tmpDeviceType = device.getDeviceType();
			// Chooses the parameter layout: a version above 3 or a TW533 device uses three-byte
			// targets, while version "3" uses two-byte targets.
			if ((tmpversionCode != null && Integer.valueOf(tmpversionCode) > 3) || "TW533".equals(tmpDeviceType)) {
				tmpNewVersion = true;
			}
			parseParamConfig(data, tmpNewVersion);
			
			// 开启定时器
			alertTimer.startAlert(mContext);

			LogHelper.v(TAG, "开始写入读取设备时间的指令..");
			portObj.writePortDatas("1Af0010000");
		
			break;
			
		case 51:
			// 设置锻炼参数返回帧
			LogHelper.d(TAG, "配置参数变更应答 data[5] = " + data[5]);
			
			// Ends the configuration stage: the status goes to the server, message 666666 is
			// posted and progress moves to 4.
			setProgress(3);
			// 通知服务器更新状态
			HttpBLEUtil.uploadstatus(device, userRecipeMode, mContext, mHandler);

			Message msg = Message.obtain();
			msg.what = 666666;
			mHandler.sendMessage(msg);
			
			setProgress(4);
			break;

		case 61:
			// 读取用户处方参数返回帧
			LogHelper.v(TAG, "处方配置参数确认应答-----");

			recipeOnPedo = BLEPedoUtil.parseRecipeOnPedo(data);

			// 初始化版本号信息
			String versionCode = device.getVersionCode();
			String deviceType1 = device.getDeviceType();
			// The flags set here decide how every later frame is parsed; TW533 then writes its own
			// next command, while the others start the binding query.
			if("TW533".equals(deviceType1)){
				isBleLevel_2 = true;
			}else if ((versionCode != null && Integer.valueOf(versionCode) > 3)) {
					lastestBleVersion = true;
			}else{
					lastestBleVersion = false;
			}
			
			if("TW533".equals(deviceType1)){
				portObj.writePortDatas("1A46010000");
			}else{
				LogHelper.v(TAG, "由已经获取的设备的关键信息后，可以开始进行绑定用户查询");
				// 核心数据获取完毕后，可以开始进行绑定用户查询
				HttpBLEUtil.bindUserQueryTW(device, mContext, mHandler);
			}

			break;

		case 63:
			// 写入设备处方返回帧
			LogHelper.v(TAG, "写入设备处方返回-----");
			// The HUD shows success only when the update came from the dialog; otherwise it is
			// just dismissed.
			if (recipeUpdated) {
				SimpleHUD.showSuccessMessage(mContext,
						R.string.recipe_update_success);
			} else {
				SimpleHUD.dismiss();
			}
			// 处方同步完成，开始时间同步
			startSYNCTime(device.getDeviceDate(), servertime);
			LogHelper.v(TAG, "上传成功");
			break;

		case 81:
			// 小时数据返回帧
			framesData = data;
			// Step totals are recomputed only when date bytes 16-18 are all nonzero, each as a
			// 3-byte big-endian value; for example bytes 5-7 of 0x00,0x01,0x2C give 256 + 44 = 300
			// steps. Otherwise the previous mStepEntity is reused.
			if (framesData[16] != 0x00 && framesData[17] != 0x00
					&& framesData[18] != 0x00) {
				int[] charData = new int[framesData.length];
				for (int i = 0; i < framesData.length; i++) {
					charData[i] = framesData[i] & 0xff;
				}
				int stepCount = charData[5] * 65536 + charData[6] * 256
						+ charData[7];
				int perfectStepCount = charData[19] * 65536 + charData[25] * 256
						+ charData[26];
				int effectStep = charData[27] * 65536 + charData[28] * 256
						+ charData[29];
				mStepEntity = stepCount + ":" + perfectStepCount + ":"
						+ effectStep;
			}
			BlePedoData pedoDataHour = BLEPedoUtil.parseByteData(framesData,
					mYearMonthDay, mStepEntity, timeOnDevice);
			// Hours that containsItemBlePedoData reports as already present are dropped, so a
			// repeated request does not count twice.
			if (pedoDataHour != null) {
				if (!BLEPedoUtil.containsItemBlePedoData(totalDataList,
						pedoDataHour)) {
					// 只有未重复的小时数据才能添加进集合
					totalDataList.add(pedoDataHour);
				}
			}

			// End of this day's hours: progress advances by one day's share and the next day
			// packet is requested.
			if (framesData[57] == 0x02 && skipToNextDay) {
				// 该日的数据读取结束，跳到下一天
				skipToNextDay = false;
				lastUploadTime = BLEPedoUtil.moveToNextTime(lastUploadTime,
						"DAY", false);
				progressStep += progressCount;
				beginObtainOneData(lastUploadTime, "DAY");
			} else {
				skipToNextDay = true;
				lastUploadTime = BLEPedoUtil.moveToNextTime(lastUploadTime,
						"HOUR", false);
				// Time strings are colon-separated as yyyy:MM:dd:HH:mm:ss, so index 3 is the hour.
				// After hour 23 the next time has rolled to 00, and that request is sent as the
				// stored day plus "24:01:01"; for example "2013:11:09:" plus "24:01:01".
				String[] exchange = lastUploadTime.split(":");
				if (exchange[3].equals("23")) {
					lastUploadTimeEdge = lastUploadTime;
					beginObtainOneData(lastUploadTime, "HOUR");
				} else if (exchange[3].equals("00")) {
					lastUploadTimeEdge = lastUploadTimeEdge.substring(0, 11)
							+ "24:01:01";
					beginObtainOneData(lastUploadTimeEdge, "HOUR");
				} else {
					beginObtainOneData(lastUploadTime, "HOUR");
				}
			}
			break;
		case 83:
			// 日数据返回帧
			framesData = data;
			// An all-zero date means the day packet has no data: on the device's current day the
			// hours are read from the day's start, otherwise the read skips to the next day.
			if (framesData[16] == 0x00 && framesData[17] == 0x00
					&& framesData[18] == 0x00) {
				if (BLEPedoUtil.isSameDay(lastUploadTime, timeOnDevice)) {
					mStepEntity = "0:0:0";
					mYearMonthDay = BLEPedoUtil.getYearMonDay(lastUploadTime);
					LogHelper.v(TAG, "is Same Day, mYearMonthDay = "
							+ mYearMonthDay);
					// 从当天的第一个小时开始发送小时包指令
					lastUploadTime = BLEPedoUtil.originTimeOfDay(lastUploadTime);
					skipToNextDay = false;
					beginObtainOneData(lastUploadTime, "HOUR");
				} else {
					lastUploadTime = BLEPedoUtil.moveToNextTime(lastUploadTime,
							"DAY", true);
					progressStep += progressCount;
					beginObtainOneData(lastUploadTime, "DAY");
				}

			} else {
				// A day packet with a date also carries recipe data, which accumulates in
				// recipeList for the upload.
				mStepEntity = "0:0:0";
				// 解析日包中的处方数据
				recipeList = BLEPedoUtil.parseRecipeData(recipeList, framesData);

				// The date here is made from the raw signed byte values 16-18 joined with colons.
				mYearMonthDay = framesData[16] + ":" + framesData[17] + ":"
						+ framesData[18];
				LogHelper.v(TAG, "is not Same Day, mYearMonthDay = "
						+ mYearMonthDay);

				// 从当天的第一个小时开始发送小时包指令
				lastUploadTime = BLEPedoUtil.originTimeOfDay(lastUploadTime);

				skipToNextDay = false;

				beginObtainOneData(lastUploadTime, "HOUR");
			}
			break;
		case 85:
			// 当前数据返回帧，读取结束
			LogHelper.v(TAG, "读取数据终止咯 last: " + System.currentTimeMillis());
			framesData = data;
			// The current frame also needs a nonzero step count in bytes 5-7 before the totals are
			// recomputed.
			if (framesData[16] != 0x00 && framesData[17] != 0x00
					&& framesData[18] != 0x00
					&& (framesData[5] != 0x00 || framesData[6] != 0x00 || framesData[7] != 0x00)) {
				int[] charData = new int[framesData.length];
				for (int i = 0; i < framesData.length; i++) {
					charData[i] = framesData[i] & 0xff;
				}
				int stepCount = charData[5] * 65536 + charData[6] * 256
						+ charData[7];
				int perfectStepCount = charData[19] * 65536 + charData[25] * 256
						+ charData[26];
				int effectStep = charData[27] * 65536 + charData[28] * 256
						+ charData[29];
				mStepEntity = stepCount + ":" + perfectStepCount + ":"
						+ effectStep;
			}
			BlePedoData pedoDataHourCurrent = BLEPedoUtil.parseByteDataCurrent(framesData,
					mYearMonthDay, mStepEntity);
			LogHelper.v(TAG, "及时数据-----");
			recipeList = BLEPedoUtil.parseRecipeData(recipeList, framesData);
			if (pedoDataHourCurrent != null) {
				LogHelper.v(TAG, "BLEWWorker---423-----" + pedoDataHourCurrent.getDay() + ","
						+ pedoDataHourCurrent.getHour() + "," + pedoDataHourCurrent.getEffectStep() + ","
						+ pedoDataHourCurrent.getStepCount());
				// The current record is added without the duplicate check used for hour frames.
				totalDataList.add(pedoDataHourCurrent);
			}
			// The current-data frame ends the old-version read and starts the upload.
			uploadDatas();
			break;
		case -13:
			// 设置手环时间返回帧
			LogHelper.v(TAG, "设备时间参数变更-----");
			// 完成同步进行下一步操作 ，数据上传成功, 跳转页面
			e = new Event("theFinalStep");
			// The time-set reply closes the old-version session.
			onInteractionViaUI.onInteract(e);
			break;
		case -15:
			// 读取手环当前时间返回帧
			String deviceDateTime = BLEPedoUtil.getDeviceTime(data);
			// The device time is kept three ways: timeOnDevice for same-day checks, the device
			// date for time sync, and nowDate as the reference "now".
			timeOnDevice = deviceDateTime;
			LogHelper.d(TAG, "设备时间为：" + deviceDateTime);
			device.setDeviceDate(deviceDateTime);
			nowDate = DateSyncUtil.parse(deviceDateTime);

			// 开启定时器
			alertTimer.startAlert(mContext);

			LogHelper.v(TAG, "开始写入读取设备处方参数的指令..");
			portObj.writePortDatas("1A3C010000");
			break;

		case 97:
			// 计步器序列号返回帧
			String deviceIdentity = "068000";
			deviceIdentity += BLEPedoUtil.formatSerialData(data);
			LogHelper.d(TAG, "个体识别编号: " + deviceIdentity);
			device.setDeviceserial(deviceIdentity);

			// When the name differs from the serial this writes a rename command and sets BLE mode
			// 1; the timer below puts mode 0 back.
			startSNYCName(data);

			//延时两秒
			final Timer serialTimer = new Timer();
			serialTimer.schedule(new TimerTask() {

				@Override
				public void run() {
					serialTimer.cancel();
					CBLEPort.setBleMode(0);

					if (alertTimer != null) {
						alertTimer.startAlert(mContext);
					}

					LogHelper.v(TAG, "开始写入读取设备参数配置的指令..");
					if(portObj != null){
					    portObj.writePortDatas("1A30010000");
					}
				}
			}, 2000);
			break;

		case 2:
			LogHelper.v(TAG,"妮------千年等一回啊");
			break;
		default:
			break;
		}
	}

	/**
	 * 向服务发送上传的数据
	 */
	private void uploadDatas() {
		// Parsing and upload run on a new thread that reads totalDataList and recipeList without
		// the worker lock; a failure is only logged and no upload is made. The server's reply
		// arrives as LORRERO_UPLOAD_DATA.
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					// 提交服务器执行上传数据
					LogHelper.d(TAG, "uploadDatas() 全部读取完成，开始解析数据");
					UploadData uploadData = BLEPedoUtil.parseDataList(totalDataList, "hour", device);
					if ("1".equals(device.getRecipeSwitch())) {
						LogHelper.d(TAG, "设备处方开关开，需上处方数据...");
						// Recipe records are sorted in RecipeData's natural order before they are
						// attached.
						Collections.sort(recipeList);
						uploadData.setListRecipeData(recipeList);
					}
					setProgress(98);
					HttpBLEUtil.uploadData(uploadData, 20, 21, device, mContext,
							mHandler);

				} catch (Exception e) {
					LogHelper.e(TAG, "uploadDatas() ", e);
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * 解析新版本设备（版本号大于3）返回的指令帧，并发送下一条指令
	 */
	public synchronized void accordResponseNewVersion(byte[] data) throws Exception {

		if (data == null || data.length < 1)
			return;

		if (alertTimer.isAlerted()) {
			alertTimer.cancelAlert(mContext); // 结束定时器
		}

		int cmdType = data[1];
		LogHelper.v(TAG, "指令类型 New = " + cmdType);
		Message msg;
		Event e; // 向外扔出去的event
		switch (cmdType) {
		
		case 69:
			// 清除数据返回
			LogHelper.v(TAG, "清除当前数据返回");
			e = new Event("theFinalStep");
			onInteractionViaUI.onInteract(e);
			break;
			
		case 67:
			// 保存当前最新数据返回
			LogHelper.v(TAG, "保存当前最新数据返回-----");

			// Marks 0 and 1 end the session here; marks 2 and 3 go on to write the time kept in
			// syncTime by startSYNCTime.
			if (saveSignMark != 3 && saveSignMark != 2) {
				e = new Event("theFinalStep");
				onInteractionViaUI.onInteract(e);
			} else {
				LogHelper.v(TAG, "保存当前最新数据返回,开始同步时间: " + syncTime);
				String syncTimeCmd = BLEPedoUtil.changeDeviceTimeCmd(syncTime);
				portObj.writePortDatas(syncTimeCmd);
			}
			break;

		case 51:
			// 新的设置锻炼参数返回帧方案
			LogHelper.v(TAG, "配置参数变更成功！new----->开始读取数据");
			HttpBLEUtil.uploadstatus(device, userRecipeMode, mContext, mHandler);
			msg = Message.obtain();
			msg.what = 666666;
			mHandler.sendMessage(msg);
			
			setProgress(4);
			break;
			
		case 63:
			// 写入设备处方返回帧
			LogHelper.v(TAG, "写入设备处方返回-----");
			SimpleHUD.dismiss();
			if (recipeUpdated) {
				SimpleHUD.showSuccessMessage(mContext,
						R.string.recipe_update_success);
			}
			// 处方同步完成，开始时间同步
			startSYNCTime(device.getDeviceDate(), servertime);
			LogHelper.v(TAG, "上传成功");
			break;
			
		case -13:
			// 设置手环时间返回帧
			String versionCode = device.getVersionCode();
			// After a cross-day time change, mark 3 writes one more command unless the version is
			// exactly 5; otherwise the session ends.
			if ((saveSignMark == 3) && (versionCode != null && Integer.valueOf(versionCode) != 5)) {
				portObj.writePortDatas("1A44010000");
			}else{
				e = new Event("theFinalStep");
				onInteractionViaUI.onInteract(e);
			}
			break;
		case 81:
			// Stays -1 when the date check fails or the hour is already in the list, so such a
			// frame never triggers the early stop.
			int currHourid = -1;
			if (BLEPedoUtil.isDateFormatRight(data[16], data[17], data[18],
					data[19], startRegularRead)) {
				BlePedoData pedoData = BLEPedoUtil.parseNewByteData(data,
						device);
				if (!BLEPedoUtil.containsCurrentHourData(totalDataList,
						pedoData)) {
					totalDataList.add(pedoData);
					currHourid = Integer.valueOf(pedoData.getPedoPackageId());
				}
			}

			// 已读到最新小时包的前一包时，结束读取
			if (!mNeedReadAll) {
				// Early stop: when the package just read is the one before the latest, verifyCount
				// is pushed past mIndexNums so the next call uploads; for example
				// uploadHourPackage 100 and currHourid 99 give a difference of 1.
				if (uploadHourPackage - currHourid == 1) {
					verifyCount = mIndexNums + 1;
				}
			}

			// 每收到一个小时包就请求下一个
			beginObtainOneData();
			break;
 
		case 85:
		// 取出最新的记录返回
		if (BLEPedoUtil.isDateFormatRight(data[16], data[17], data[18],
				data[19], startRegularRead)) {
			BlePedoData currBlePedoData = BLEPedoUtil.parseNewByteData(
					data, device);
			// The latest record is flagged, and its package id becomes uploadHourPackage before
			// startReadHourData uses it.
			currBlePedoData.setLastest(true);
			uploadHourPackage = Integer.valueOf(currBlePedoData
					.getPedoPackageId());
			totalDataList.add(currBlePedoData);
		}
		
		// This needs the bind query result from LORRERO_GET_JBQ; it is null if that event has not
		// arrived yet.
		String lastuploadTime = rBindQueResult.getLastuploadTime();
		// Must run after uploadHourPackage is set above, because the package gap is computed from
		// it.
		startReadHourData(lastuploadTime);
		// 发送起始小时包指令
		String indexCmd = BLEPedoUtil
				.compileIndexToCmd(mLastReadHourIndex);
		// Only the first hour request is written here; each later one is sent from the cmdType 81
		// handler through beginObtainOneData.
		portObj.writePortDatas(indexCmd);
		// 小时包索引号和已请求的包数各加1
		mLastReadHourIndex++;
		verifyCount++;
		break;

		default:
				alertTimer.startAlert(mContext);
				break;
		}
	}

	/**
	 * 比较设备序列号与扫描到的设备名，不一致时写入设备名变更的指令
	 */
	private synchronized void startSNYCName(byte[] data) throws Exception {
		// Builds the hex of the whole reply frame.
		String[] serialInts = BLEPedoUtil.byte2Hex(data);
		String serialHex = "";
		for (int i = 0; i < serialInts.length; i++) {
			serialHex += serialInts[i];
		}

		String command = "";
		LogHelper.d(TAG, "十六进制的设备序列号：" + serialHex + " scan到的设备名： "
				+ mDeviceName);
		// Compares the frame hex from character 24 on (from byte 12) with the scanned name; only a
		// mismatch sets BLE mode 1 and writes the rename command.
		if (!mDeviceName.contains(serialHex.substring(24))) {
			LogHelper.d(TAG, "序列号与设备名称不一致，用变更设备名");
			CBLEPort.setBleMode(1);
			command = BLEPedoUtil.setPedoName(data);
			// 开启定时器
			alertTimer.startAlert(mContext);
			LogHelper.v(TAG, "开始写入设备名变更的指令: " + command);
			portObj.writePortDatas(command);
		} else {
			LogHelper.v(TAG, "序列号与设备名称一致，不用变更设备名，直接走下一步");
		}
	}
	
	/**
	 * 解析设备返回的锻炼配置参数
	 */
	public synchronized void parseParamConfig(byte[] paramData,
			boolean isNewVersion) {
		if (paramData == null || paramData.length < 1)
			return;

		// Bytes are masked to 0..255 so that values above 127 are not read as negative.
		int[] intData = new int[paramData.length];
		for (int i = 0; i < paramData.length; i++) {
			intData[i] = (char) (paramData[i] & 0xff);
		}

		device.setWeightStr(intData[5] + ""); // 体重
		device.setStepwith(intData[6]); // 步长
		device.setNormalStepWidth(intData[6] + ""); // 步长
		device.setRecipeSwitch(intData[7] + ""); // 处方开关
		device.setClientrecipeStatus(intData[7] + ""); // 处方状态
		// The goal byte counts thousands; for example 8 gives 8000 steps.
		device.setAimStepCount(intData[8] * 1000 + ""); // 运动目标步数
		device.setGoalStepNum(intData[8] * 1000); // 运动目标步数
		device.setZhaosanStartTime(intData[9] + ""); // 朝三开始时间
		device.setZhaosanEndTime(intData[10] + ""); // 朝三结束时间

		// For example bytes 11-13 of 0, 39, 16 give 39*256 + 16 = 10000 in the new layout, while
		// the old layout reads only bytes 11-12, so all later fields sit one byte earlier for each
		// target.
		if (isNewVersion) {
			// 新版本是三个字节的目标值
			device.setZhaosanAim((intData[11] * 65536 + intData[12] * 256 + intData[13]) + ""); // 朝三目标
			LogHelper.v(TAG, "设备的朝三目标New: " + (intData[11] * 65536 + intData[12] * 256 + intData[13]));
			device.setMisiStartTime(intData[14] + ""); // 暮四开始时间
			device.setMisiEndTime(intData[15] + ""); // 暮四结束时间
			device.setMisiAim((intData[16] * 65536 + intData[17] * 256 + intData[18]) + ""); // 暮四目标
			LogHelper.v(TAG, "设备的幕四目标New: " + (intData[16] * 65536 + intData[17] * 256 + intData[18]));
			device.setSensitivity(intData[19] + ""); // 灵敏度
		} else {
				// 旧版本是两个字节的目标值
				device.setZhaosanAim((intData[11] * 256 + intData[12]) + ""); // 朝三目标
				LogHelper.v(TAG, "设备的朝三目标: " + (intData[11] * 256 + intData[12]));
				device.setMisiStartTime(intData[13] + ""); // 暮四开始时间
				device.setMisiEndTime(intData[14] + ""); // 暮四结束时间
				device.setMisiAim((intData[15] * 256 + intData[16]) + ""); // 暮四目标
				LogHelper.v(TAG, "设备的幕四目标: " + (intData[15] * 256 + intData[16]));
				device.setSensitivity(intData[17] + ""); // 灵敏度
		}
	}

	/**
	 * 计算起始小时包号和需要读取的小时包总数
	 * 
	 * @param last
	 */
	private synchronized void startReadHourData(String last) {
		// 服务器记录的上次上传时间，转换为标准日期格式
		String normalLast = BLEPedoUtil.change2NormalDateStyle(last);
		
		long lastTime = 0L;
		long serTime = 0L;
		try {
			// A parse failure leaves the time at 0, which forces a full read below.
			lastTime = DateSyncUtil.parse(normalLast).getTime(); // 上次上传时间
			serTime = DateSyncUtil.parse(BLEPedoUtil.getServerTime(servertime)).getTime(); // 服务器时间
		} catch (Exception e) {
			LogHelper.e(TAG, "计步器 startReadHourData", e);
		}
		
		//需要读取的总的小时包号数 
		mIndexNums = (int)(Math.abs(serTime - lastTime) / (3600L * 1000L));
		if( lastTime == 0 || serTime == 0 || rBindQueResult.getLasthourid() < 0 || mIndexNums >= 672){
			// 读取全部小时包，起始包号为0
			mIndexNums = 743;
			mNeedReadAll = true;
			mLastReadHourIndex = 0;
		}else{
			// Package gap with wrap at 744 plus 72 extra hours, starting 48 packages before the
			// last uploaded one; for example latest 10 and last 700 give -690 + 745 = 55, then
			// 127, starting at index 652, while latest 200 and last 150 give 51 + 72 = 123,
			// starting at 102.
			int diffSize = uploadHourPackage - rBindQueResult.getLasthourid();
			mIndexNums = diffSize < 0 ? (diffSize + 744 + 1) : (diffSize + 1);
			mIndexNums += (3 * 24); //3天额外的小时包
			
			mLastReadHourIndex = rBindQueResult.getLasthourid() - (24 * 2);
			mLastReadHourIndex = mLastReadHourIndex < 0 ? mLastReadHourIndex + 744 : mLastReadHourIndex;
		}
		
		LogHelper.d(TAG, "起始小时包号 mLastReadHourIndex = " + mLastReadHourIndex 
				+ ", 总共小时包数 mIndexNums = " + mIndexNums);

		// Requests per progress tick; for example 127 packages give ceil(1.41) = 2, and progress
		// starts at 6.
		progressCount = (int) Math.ceil(mIndexNums / 90.0);
		progressStep = 6;
		tempProgress = progressStep;
	}

	/**
	 * 开始读取设备数据：新版本直接读取最新记录，旧版本从上次上传日期开始按日读取（最多30天）
	 * 
	 * @param last
	 *            服务器记录的上次上传日期
	 */
	private synchronized void startReadData(String last) {

		Date normalLastDate = null;
		String normalLast = BLEPedoUtil.change2NormalDateStyle(last);

		LogHelper.v(TAG, "服务器返回的上次上传日期: " + normalLast);
		// Later firmware first writes the same command beginObtainOneData uses to read current
		// data; hour packages are requested after its reply.
		if (lastestBleVersion) {

			portObj.writePortDatas("1A54010000");

		} else {
			try {
				normalLastDate = DateSyncUtil.parse(normalLast);
				// A last upload more than 2592000000 ms (30 days) away is moved to exactly 30 days
				// before the device time; the date then steps back one more day.
				if(Math.abs(nowDate.getTime() - normalLastDate.getTime()) > 2592000000L){
					// 上次上传日期与当前间隔大于30天
					normalLastDate = new Date(nowDate.getTime() - 2592000000L);
					normalLast = DateSyncUtil.formatDate(normalLastDate);
				}
				
				normalLastDate = new Date(
						normalLastDate.getTime() - 1000L * 60L * 60L * 24L);
			} catch (ParseException e) {
				LogHelper.e(TAG, "计步器startReadData ", e);
				e.printStackTrace();
			}
			// Progress per day is 90 divided by the number of days; for example 10 days give 9.
			// The one-day step back keeps the divisor at least 1 when the dates coincide.
			progressCount = (int) Math
					.ceil(90.0
							/ ((int) Math.ceil(Math.abs(nowDate.getTime()
									- normalLastDate.getTime())
									/ (1000L * 60L * 60L * 24L))));

			progressStep = 6;
			tempProgress = progressStep;

			normalLast = BLEPedoUtil.moveForwardDay(normalLast);
			lastUploadTime = normalLast;

			// TW533 starts from the day index held by BLETWWorker2 instead of from a date.
			if ("TW533".equals(device.getDeviceType())) {

				String command = BLEPedoUtil
						.parseDayid2Daycmd(mBLETWWorker2.mDataIndex);
				portObj.writePortDatas(command);

			} else {
				beginObtainOneData(normalLast, "DAY");
			}
		}
	}
	
	/**
	 * 旧版本设备按日期请求日包或小时包的指令发送
	 * 
	 * @param lastReadTime 
	 *            想要获取记录运动量的日期
	 * @param accuracy 
	 * 			  精度分有日有小时
	 */
	public synchronized void beginObtainOneData(String lastReadTime, String accuracy) {

		// Progress is updated before each request with the current progressStep.
		setProgress(progressStep);
		try {
			
			// 请求的时间超过当前时间时，读取当前数据
			if(DateSyncUtil.parse(lastReadTime).getTime() - nowDate.getTime() > 0){
				portObj.writePortDatas("1A54010000");
			}else{
				alertTimer.startAlert(mContext);
				
				// 发送按日或小时请求数据的指令
				String command = BLEPedoUtil.timeStr2DataCmd(lastReadTime, accuracy);
				portObj.writePortDatas(command);
			}

		} catch (ParseException e) {
			LogHelper.e(TAG, "计步器 beginObtainOneData ", e);
			e.printStackTrace();
		}
	}
	

	/**
	 * 新版本设备按小时包号请求下一个小时包，全部读取完成后开始上传
	 */
	public synchronized void beginObtainOneData() {
		// The test is > rather than >=, and case 85 already made one request, so mIndexNums + 1
		// packages are requested in all; a full read of 743 thus covers indices 0..743.
		if (verifyCount > mIndexNums) {
			// 开始解析数据发送给服务端
			uploadDatasNew();
		} else {
			pCount++;
			if (pCount == progressCount) {
				setProgress(progressStep);
				// The progress step is ceil(90 / mIndexNums); mIndexNums is at least 73 here, so
				// this division has no zero divisor.
				progressStep += (int) Math.ceil(90.0 / mIndexNums);
				pCount = 0;
			}
			// 开启定时器
			alertTimer.startAlert(mContext);
			
			String indexCmd = BLEPedoUtil.compileIndexToCmd(mLastReadHourIndex);
			portObj.writePortDatas(indexCmd);

			// 小时包索引号和已请求的包数各加1
			mLastReadHourIndex++;
			verifyCount++;
		}
	}

	/**
	 * 解析新版本设备读取到的小时包数据并上传
	 */
	private void uploadDatasNew() {
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					LogHelper.d(TAG, "全部读取完成，开始解析数据");
					
					// Records are grouped first, then turned into an array holding the UploadData
					// at 0 and the recipe list at 1.
					Map<String, List<List<BlePedoData>>> mapData = BLEPedoUtil.preParseData(totalDataList, mNeedReadAll);
					Object[] uploadObjects = BLEPedoUtil.parseNewDataList(mapData, device);

					UploadData uploadData = (UploadData) uploadObjects[0];
					if ("1".equals(device.getRecipeSwitch())) {
						LogHelper.d(TAG, "设备处方开关开，需上处方数据...");
						uploadData.setListRecipeData((List<RecipeData>) uploadObjects[1]);
					}
					setProgress(98);
					// uploadHourPackage goes to the server so the next session can start from it.
					HttpBLEUtil.uploadData(uploadData, 20,  uploadHourPackage, device, mContext, mHandler);

				} catch (Exception e) {
					LogHelper.e(TAG, "uploadDatasNew() ", e);
					e.printStackTrace();
				}
			}
		}).start();
	}

	
	/**
	 * 比较设备时间与服务器时间，不一致时向设备写入同步时间的指令
	 * 
	 * @param deviceDateTime 设备时间。如：2013:11:09:00:03:11
	 * @param servertime 服务器时间
	 */
	public synchronized void startSYNCTime(String deviceDateTime,
			String servertime) {
		LogHelper.v(TAG, "可以开始同步时间-----");
		String serverTime = servertime;
		LogHelper.v(TAG, "serverTime = " + serverTime);
		String normalServerTime = "";
		// Only a 14-character server time is converted; otherwise the phone's current clock is
		// used as the reference.
		if (serverTime != null && !"".equals(serverTime)
				&& serverTime.length() == 14) {
			normalServerTime = BLEPedoUtil.getServerTime(serverTime);
		} else {
			try {
				normalServerTime = DateSyncUtil.formatDate(new Date(System
						.currentTimeMillis()));
			} catch (ParseException e) {
				LogHelper.e(TAG, "计步器 startSYNCTime_1 ", e);
				e.printStackTrace();
			}
		}
		
		// Kept so that the save reply (67) can write this same time after the band saves its data.
		syncTime = normalServerTime;
		Date deviceDate = null;
		Date serverDate = null;
		int deviceHour = 0;
		int serverHour = 0;
		// An unparsable device or server time skips the time write and ends the session directly.
		try {
			deviceDate = DateSyncUtil.parse(deviceDateTime);
			serverDate = DateSyncUtil.parse(normalServerTime);
			deviceHour = deviceDate.getHours();
			serverHour = serverDate.getHours();
		} catch (ParseException e) {
			LogHelper.e(TAG, "计步器 startSYNCTime_2 ", e);
			e.printStackTrace();
			Event event = new Event("theFinalStep");
			onInteractionViaUI.onInteract(event);
			return;
		}
		
		// 时间相差超过30秒时才需要同步
		if (Math.abs(deviceDate.getTime() - serverDate.getTime()) > 30000L) {

			if (lastestBleVersion || isBleLevel_2) {
				if (!BLEPedoUtil.isSameDay(serverDate, deviceDate)) {
					// 跨天修改时间了
					LogHelper.d(TAG, "跨天修改时间!!!!");
					// 先保存当前数据，再修改时间
					saveSignMark = 3;
					alertTimer.startAlert(mContext);
					portObj.writePortDatas("1A42010000");
				} else {
					if (deviceHour != serverHour) {
						// 跨小时修改时间了
						LogHelper.d(TAG, "跨小时修改时间!!!!");
						saveSignMark = 2;
						alertTimer.startAlert(mContext);
						portObj.writePortDatas("1A42010000");

					} else {
						// 不跨小时，直接修改时间
						LogHelper.d(TAG, "不跨小时修改时间!!!!");
						saveSignMark = 1;
						String syncTimeCmd = BLEPedoUtil.changeDeviceTimeCmd(normalServerTime);
						portObj.writePortDatas(syncTimeCmd);
					}
				}
			} else {
				// 更新到设备上
				LogHelper.d(TAG, "更改设备上的时间: " + normalServerTime);
				
				// Version-3 devices get the time written directly, with no save step and no mark.
				String syncTimeCmd = BLEPedoUtil.changeDeviceTimeCmd(normalServerTime);
				portObj.writePortDatas(syncTimeCmd);
			}
		} else {
			LogHelper.d(TAG, "时间一致，进行下一步操作：数据上传成功, 跳转页面-----");
			Event event = new Event("theFinalStep");
			onInteractionViaUI.onInteract(event);
		}

	}

	/**
	 * 根据服务器返回的处方数量同步处方：一只处方时与设备上的处方比较，两只处方时弹出确认框，其余情况直接同步时间
	 */
	public synchronized void startSYNCRecipe(RecipeOnPedo recipeOnPedo,
			RecipeLOEntity recipeOnServer) throws Exception {
		LogHelper.v(TAG, "开始同步处方..");
		// 获取处方列表
		ArrayList<RecipeL1Entity> listrecipe = recipeOnServer
				.getListrecipe();
		// One recipe with current status "0" asks the server first, whose sync reply writes the
		// state-"2" recipes. One recipe that differs in content is written directly. Two recipes
		// open the dialog, and none, three or more go straight to time sync.
		if (listrecipe != null ) {
			int recipeNum = listrecipe.size();
			if (recipeNum == 1) {
				LogHelper.v(TAG, "下载的处方信息中包含仅有一只处方");

				if (recipeOnServer.getCurrentRecipeStatus().equals("0")) {
					LogHelper.v(TAG, "仅有的处方的currentRecipeState为0");
					// 通知服务器处方同步
					HttpBLEUtil.notifyServerRecipeSync(device, recipeOnServer,
							mContext, mHandler);
				} else {
					if (!BLETWUtil.isSameRecipeByContent(listrecipe.get(0),
							recipeOnPedo)) {
						writeRecipeIntoDevice(recipeOnServer, 1);
					} else {
						// 不同步处方，开始时间同步
						startSYNCTime(device.getDeviceDate(), servertime);
						LogHelper.v(TAG, "服务器端的处方编号与设备上的处方编号一致，则结束，上传成功");
					}
				}
			} else if (recipeNum == 2) {
				LogHelper.v(TAG, "下载的处方信息中包含仅有二只处方");
				displaySyncRecipeDialog();
			} else {
				// 不同步处方，开始时间同步
				startSYNCTime(device.getDeviceDate(), servertime);
			}
		} else {
			LogHelper.v(TAG, "没有处方，开始时间同步..");
			startSYNCTime(device.getDeviceDate(), servertime);
		}
	}

	/**
	 * 将处方分帧写入设备
	 * 
	 * @param recipeResult 服务器返回的处方信息数据封装对象
	 * @param recipeCount 1写入第一只处方，2写入状态为2的处方
	 */
	private synchronized void writeRecipeIntoDevice(
			RecipeLOEntity recipeResult, int recipeCount) {

		LogHelper.v(TAG, "开始写入处方指令..");
		if (recipeCount == 1) {
			RecipeL1Entity recipeL1 = recipeResult.getListrecipe().get(0);
			if (recipeL1 != null) {
				String command = BLEPedoUtil.compileRecipeIntoCmd(recipeL1);
				if (command != null && !command.equals("")) {

					// 将命令分割成四帧
					String command1 = command.substring(0, 40);
					String command2 = command.substring(40, 80);
					String command3 = command.substring(80, 120);
					String command4 = command.substring(120);

					String[] commandArr = { command1, command2, command3,
							command4 };
					// The frames are written back to back, with the alert restarted before each;
					// the band's reply is cmdType 63, which moves on to time sync.
					for (int k = 0; k < commandArr.length; k++) {
						alertTimer.startAlert(mContext);
						portObj.writePortDatas(commandArr[k]);
						LogHelper.v(TAG, "recipeCount = 1, 第--" + k
								+ "--帧处方变更指令command = " + commandArr[k]);
					}

					// 开启定时器
					alertTimer.startAlert(mContext);
				} else {
					// 直接开始时间同步
					startSYNCTime(device.getDeviceDate(), servertime);
				}
			} else {
				// 直接开始时间同步
				startSYNCTime(device.getDeviceDate(), servertime);
			}
		} else if (recipeCount == 2) {
			// Writes each state-"2" recipe as its own four frames.
			for (int i = 0; i < recipeResult.getListrecipe().size(); i++) {
				RecipeL1Entity recipeL1 = recipeResult.getListrecipe().get(i);
				String state = recipeL1.getState();
				if (state.equals("2")) {
					String command = BLEPedoUtil.compileRecipeIntoCmd(recipeL1);
					// 将命令分割成四帧
					String command1 = command.substring(0, 40);
					String command2 = command.substring(40, 80);
					String command3 = command.substring(80, 120);
					String command4 = command.substring(120);
					String[] commandArr = { command1, command2, command3,
							command4 };
					for (int k = 0; k < commandArr.length; k++) {
						alertTimer.startAlert(mContext);
						portObj.writePortDatas(commandArr[k]);
						LogHelper.v(TAG, "recipeCount = 2, 第--" + k
								+ "--帧处方变更指令command---" + commandArr[k]);
					}

					// 开启定时器
					alertTimer.startAlert(mContext);
				}
			}
		}
	}

	/**
	 * 弹出显示下载的处方信息Dialog
	 */
	public synchronized void displaySyncRecipeDialog() {
		// Shows the tasks of the first state-"2" recipe, or an empty list if there is none.
		List<RecipeL2Entity> list = new ArrayList<RecipeL2Entity>();
		int lenpre = recipeResult.getListrecipe().size();
		for (int i = 0; i < lenpre; i++) {
			RecipeL1Entity recipeL1 = recipeResult.getListrecipe().get(i);
			if (recipeL1.getState().equals("2")) {
				list = recipeL1.getListtask();
				break; // 找到状态为2的处方
			}
		}
		DisplayMetrics outMetrics = new DisplayMetrics();
		((Activity) (mContext)).getWindowManager().getDefaultDisplay()
				.getMetrics(outMetrics);
		final PreUpdatePop pop = new PreUpdatePop(mContext, listener, list);
		WindowManager.LayoutParams params = pop.getWindow().getAttributes();
		params.width = outMetrics.widthPixels * 4 / 5;
		pop.getWindow().setAttributes(params);
		pop.show();
	}

	/**
	 * 重置一些成员变量
	 */
	@Override
	public void clear() {
		// Resets the read state so a later session starts with empty lists and counters;
		// mLastReadHourIndex and mIndexNums are recomputed by the next read.
		super.clear();
		if(mBLETWWorker2 != null){
			mBLETWWorker2.clearVars();
		}	
		pCount = 0;
		saveSignMark = 0;
		verifyCount = 0;
		uploadHourPackage = 0;
		startRegularRead = false;
		startPackage = true;
		mNeedReadAll = false;
		// clear() resets the read state but leaves the static flags isBleLevel_2 and
		// lastestBleVersion alone; start() resets both.
		totalDataList.clear();
		recipeList.clear();
	}

	/**
	 * 断开连接，仍连接时向设备写入指令
	 */
	@Override
	public synchronized void disconnect() {
		setStarted(false);

		// The disconnect command is written only while SensorShakeUtil reports a connection; the
		// disconnected-device note is removed either way.
		if (SensorShakeUtil.mConnected) {
			portObj.writePortDatas("1A24010000");
		}
		BLEPedoUtil.removeNoteDisconnectedDevice(mContext,
				device.getDeviceserial());
	}

	/**
	 * 根据事件类型进行下一步操作
	 */
	@Override
	public synchronized void getToNextStep(Event event) {
		String next = event.getEventType().trim();
		LogHelper.v(TAG, "next = " + next);
		// Continuation requested by the UI: "Read_Serial" resumes at the serial read, and
		// "Read_Main" starts data reading, which needs rBindQueResult from the bind query.
		if (next.equals("Read_Serial")) {
			startReadSerial();
		} else if (next.equals("Read_Main")) {
			String lastuploadTime = rBindQueResult
					.getLastuploadTime();
			// 开始读取
			startReadData(lastuploadTime);
		}
	}

	@Override
	public void setDeviceName(String name) {
		// Read by startSNYCName when the serial reply arrives, so it has to be set before then.
		mDeviceName = name;
	}

	@Override
	public boolean isStarted() {
		return mStarted;
	}

	/**
	 * Written by start() and disconnect(); isStarted() reads the same field.
	 */
	private void setStarted(boolean started){
		this.mStarted = started;
	}
}
