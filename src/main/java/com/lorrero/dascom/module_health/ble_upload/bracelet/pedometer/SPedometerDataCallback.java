/*
 * Runs one Bluetooth sync session for a bracelet or pedometer as a chain of SDK callbacks and HTTP
 * replies. The chain reads device settings and current package ids, checks the server's bind
 * record, writes server settings back, then reads day, hour, recipe, heart, sleep and sport
 * records into member lists and uploads them. HTTP results reach handleMessage through mSHandler,
 * which either starts the next device step or ends the session with UI text, timers and local
 * caching of failed uploads. Bind-query state such as last package ids, server time, timezone,
 * recipe status and the user property map is held in fields and must be set before the steps that
 * use it. TW338 uses the HEART device type and sensitivity steps, TW776 uploads without heart,
 * sleep or sport reads, and BleConstant.isBindingSynchrony selects a shorter path that reports
 * progress through Utils.sendSyncStep.
 */
package com.lorrero.dascom.module_health.ble_upload.bracelet.pedometer;

import android.content.Context;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.lorrero.dascom.lib_base.constant.BleConstant;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.temp4http.entity.DayData;
import com.lorrero.dascom.lib_http.temp4http.entity.HeartRateDataResp;
import com.lorrero.dascom.lib_http.temp4http.entity.HourData;
import com.lorrero.dascom.lib_http.temp4http.entity.R_BindQuer;
import com.lorrero.dascom.lib_http.temp4http.entity.R_PedDataSync;
import com.lorrero.dascom.lib_http.temp4http.entity.R_TimeSet;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeData;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeLOEntity;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeSyncResult;
import com.lorrero.dascom.lib_http.temp4http.entity.SHeartRateData;
import com.lorrero.dascom.lib_http.temp4http.entity.SleepData;
import com.lorrero.dascom.lib_http.temp4http.entity.SleepDataResp;
import com.lorrero.dascom.lib_http.temp4http.entity.SportData;
import com.lorrero.dascom.lib_http.temp4http.entity.UploadData;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.ble_upload.bracelet.SdkDataCallback;
import com.lorrero.dascom.module_health.ble_upload.bracelet.biz.SUploadBiz;
import com.lorrero.dascom.module_health.ble_upload.bracelet.utils.SDataUtil;
import com.lorrero.dascom.module_health.ble_upload.bracelet.utils.SHttpUtil;
import com.lorrero.dascom.module_health.ble_upload.common.BleVar;
import com.lorrero.dascom.module_health.ble_upload.logic.listener.OnTvClicklistener;
import com.lorrero.dascom.module_health.ble_upload.utils.PedoUtil;
import com.lorrero.dascom.module_health.fragment.BleUploadFragment;
import com.lorrero.sdk.btmanager.WDKBTManager;
import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKDataManager;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Most overridden SDK callbacks re-arm the fragment's alert timer and then start the next device
 * or HTTP step, so the order of callbacks is the order of the sync; a callback that starts nothing
 * ends the chain. mContext, mSHandler, mFragment, mWDKDeviceOper, mWDKBTManager, mDeviceModel,
 * mDeviceSerial, mSerialHexStr, mImageView and mTextView are inherited from SdkDataCallback.
 */
public class SPedometerDataCallback extends SdkDataCallback {

    private static final String TAG = "SPedometerDataCallback  ";
    private static final Logger mlog = Logger.getLogger(SPedometerDataCallback.class);

    /**
     * Built in the constructor with the same mSHandler used for HTTP replies; after a matching
     * bind query it receives the device operator, the recipe update listener, the timezone and the
     * server time through passValues.
     */
    private SUploadBiz mSUploadBiz;
    // 上一次同步时间
    private String  mLastUploadTime;
    // 上一次同步成功后记录的小时id
    private int mLastHourPackageId = -1;
    // 默认同步时间
    protected String DEFAULT_LAST_UPLOAD_TIME = "20010101";
    // 服务器最新步宽
    private int mServerStepWidth;
    // 服务器最新时间
    private String mServerTime;
    // 服务器最新时区
    private int mServerTimezone;
    // 处方是否更新
    protected boolean isRecipeUpdated = false;
    // 处方信息
    private RecipeLOEntity mRecipeLO;
    // 服务器最新处方状态
    private String mServerRecipeSwitch;
    // 上一次同步成功后记录的天数据包id
    private int mLastDayPackageId = -1;
    // 上传失败的数据类型提示
    private StringBuilder mPromptSB = new StringBuilder();
    // 需要写入设备的用户属性map
    private Map<String,Object> mUserProperty;
    // 存放读取、上传的设备天数据
    private ArrayList<DayData> mDayDataList = new ArrayList<>();
    // 存放读取、上传的设备小时数据
    private ArrayList<HourData> mHourDataList = new ArrayList<>();
    // 存放读取、上传的设备处方数据
    private ArrayList<RecipeData> mRecipeDataList = new ArrayList<>();
    // 存放读取、上传的设备心跳数据
    private ArrayList<SHeartRateData> mHeartDataList = new ArrayList<>();
    // 存放读取、上传的睡眠数据
    private List<SleepData> mSleepDataList = new ArrayList<>();
    // 存放读取、上传的运动数据
    private List<SportData> mSportDataList = new ArrayList<>();
    // 打包上传的天数据和小时数据
    private UploadData mUploadData = new UploadData();
    // 上一次同步成功后记录的心率数据包id
    private int mLastHeartPackageId = -1;
    // 上一次同步成功后记录的睡眠数据包id
    private int mLastSleepPackageId = -1;
    // 上一次同步成功后记录的运动数据包id
    private int mLastSportPackageId = -1;
    // 处方更新提示的按钮回调
    private OnTvClicklistener mRecipeUpdateClickListener = new OnTvClicklistener() {
        // Declining the recipe update skips the recipe sync and goes straight to server time sync,
        // the same step taken after a recipe write.
        @Override
        public void cancel() {
            SHttpUtil.syncServerTime(mContext, mSHandler, mServerTimezone);
        }

        @Override
        public void update() {
            // The flag is set before the server is notified so that case 14 of handleMessage shows
            // the success toast once and then clears it; mRecipeLO must already hold the download
            // stored in case 1106.
            isRecipeUpdated = true;
            SHttpUtil.notifyServerRecipeSync(mContext, mSHandler, mRecipeLO);
        }
    };

    public SPedometerDataCallback(Context context, BleUploadFragment bleUploadFragment) {
        super(context, bleUploadFragment);
        // The helper shares this callback's handler. The clears below leave every record buffer
        // and the failure prompt empty before the first callback runs.
        this.mSUploadBiz = new SUploadBiz(context, mSHandler);
        mDayDataList.clear();
        mHourDataList.clear();
        mRecipeDataList.clear();
        mHeartDataList.clear();
        mSleepDataList.clear();
        mSportDataList.clear();
        if (mPromptSB.length() > 0) {
            mPromptSB.delete(0, mPromptSB.length());
        }
    }
    // 用户属性设置完毕
    @Override
    public void onUserProperty(Map<String, Object> userProperty) {
        // TW338 is addressed as DeviceType.HEART and every other model as PEDO; the same split
        // recurs in the recipe config, recipe switch and save steps. The next read is the
        // ZhaosanMusi settings.
        mFragment.startAlertTimer();
        if ("TW338".equals(mDeviceModel)) {
            mWDKDeviceOper.readZhaosanMusi(WDKEnumManger.DeviceType.HEART);
        } else {
            mWDKDeviceOper.readZhaosanMusi(WDKEnumManger.DeviceType.PEDO);
        }
    }

    @Override
    public void onZhaosanMusi(Map<String, Object> zhaosanMusi) {
        // Continues the read chain with the recipe configuration, using the same model split as
        // above.
        mFragment.startAlertTimer();
        if ("TW338".equals(mDeviceModel)) {
            mWDKDeviceOper.readRecipeConfig(WDKEnumManger.DeviceType.HEART);
        } else {
            mWDKDeviceOper.readRecipeConfig(WDKEnumManger.DeviceType.PEDO);
        }
    }

    @Override
    public void onRecipeConfig(Map<String, Object> recipeConfigMap) {
        // Continues with the recipe switch read; the switch value is later consulted by
        // onHourData, uploadData and case 1102.
        mFragment.startAlertTimer();
        if ("TW338".equals(mDeviceModel)) {
            mWDKDeviceOper.readRecipeSwitch(WDKEnumManger.DeviceType.HEART);
        } else {
            mWDKDeviceOper.readRecipeSwitch(WDKEnumManger.DeviceType.PEDO);
        }
    }

    @Override
    public void onRecipeSwitch(int recipeSwitch) {
        // Only TW338 reads the sensor sensitivity before the package ids; other models request the
        // current package ids directly.
        mFragment.startAlertTimer();
        if ("TW338".equals(mDeviceModel)) {
            mWDKDeviceOper.readSensorSensitivity();
        } else {
            mWDKDeviceOper.readCurrPackageId();
        }
    }

    @Override
    public void onReadSensorSensitivity(int sensitivity) {
        // The TW338 branch rejoins the common path here by requesting the current package ids.
        mFragment.startAlertTimer();
        // 设备当前数据包id（天数据包、小时数据包、处方数据包、心率数据包、睡眠数据包、运动数据包）
        mWDKDeviceOper.readCurrPackageId();
    }

    @Override
    public void onCurrPackageId(Map<String, Object> currPackageIdMap) {
        mFragment.startAlertTimer();
        // Ids outside their range are reset to 0: day, recipe and sleep ids must be 0 to 30, hour
        // ids 0 to 743, heart ids 0 to 249 and sport ids 0 to 48. For example an hour id of 744 or
        // of -1 becomes 0. The map argument is not read; the SDK's static fields are normalized
        // instead, and the heart and sport ids are later compared with the server's last ids. Only
        // after this does the bind query start.
        if (WDKDataManager.mCurrDayPackageId <= -1 || WDKDataManager.mCurrDayPackageId >= 31) {
            WDKDataManager.mCurrDayPackageId = 0;
        }
        if (WDKDataManager.mCurrHourPackageId <= -1 || WDKDataManager.mCurrHourPackageId >= 744) {
            WDKDataManager.mCurrHourPackageId = 0;
        }
        if (WDKDataManager.mCurrRecipePackageId <= -1 || WDKDataManager.mCurrRecipePackageId >= 31) {
            WDKDataManager.mCurrRecipePackageId = 0;
        }
        if (WDKDataManager.mCurrHeartPackageId <= -1 || WDKDataManager.mCurrHeartPackageId >= 250) {
            WDKDataManager.mCurrHeartPackageId = 0;
        }
        if (WDKDataManager.mCurrSleepPackageId <= -1 || WDKDataManager.mCurrSleepPackageId >= 31) {
            WDKDataManager.mCurrSleepPackageId = 0;
        }
        if (WDKDataManager.mCurrSportPackageId <= -1 || WDKDataManager.mCurrSportPackageId >= 49) {
            WDKDataManager.mCurrSportPackageId = 0;
        }
        // 获取服务器当前用户绑定信息
        SHttpUtil.bindUserQueryTW(mContext, mSHandler);
    }

    @Override
    public void onSetSensorSensitivity(int result) {
        // Follows the sensitivity write started after the bind query; the result code is not
        // checked and the flow rejoins the common path with the pedometer config download.
        mFragment.startAlertTimer();
        SHttpUtil.downloadPedoConfig(mContext, mSHandler);
    }

    /***
     * 设备朝三暮四修改返回
     *
     * @param result
     *            返回码: 0:成功 ，1 : 失败
     * */
    @Override
    public void onModifyZhaosanMusi(int result) {
        mFragment.startAlertTimer();
        // During binding synchronisation this write is the last device step: progress step 3 is
        // reported, the alert timer gives way to the hide timer and the link is dropped.
        if (BleConstant.isBindingSynchrony) {
            Utils.sendSyncStep(3);
            mFragment.stopAlertTimer();
            mFragment.startHideTimer();
            disconnectBLE();
        } else {
            // mUserProperty comes from parseUserProperty in the bind-query reply; when it is null
            // or empty the user property write is skipped and the recipe switch comparison follows
            // directly.
            if (mUserProperty != null && mUserProperty.size() > 0) {
                // 用户属性（就是身体信息）
                mWDKDeviceOper.modifyUserProperty(mUserProperty);
            } else {
                //  设置处方开关
                modifyRecipeSwitch();
            }
        }
    }

    /***
     * 设备用户属性修改返回（简单）
     *
     * @param result
     *            返回码: 0:成功 ，1 : 失败
     * */
    @Override
    public void onModifyUserProperty(int result) {
        mFragment.startAlertTimer();
        // In binding mode the recipe switch and record reads are skipped and the flow jumps to
        // server time sync; otherwise the recipe switch comparison runs, whatever the write result
        // was.
        if (BleConstant.isBindingSynchrony) {
            SHttpUtil.syncServerTime(mContext, mSHandler, mServerTimezone);
        } else {
            //  设置处方开关
            modifyRecipeSwitch();
        }
    }

    /***
     * 设备处方开关修改返回
     *
     * @param result
     *            返回码: 0:成功 ，1 : 失败
     * */
    @Override
    public void onModifyRecipeSwitch(int result) {
        // The server status upload and the device name check both run whatever result the switch
        // write returned; the server's reply to the status upload is only logged in case 1157.
        mFragment.startAlertTimer();
        try {
            // The server value is copied to the device switch. A value that fails to parse leaves
            // WDKDataManager.mRecipeSwitch unchanged.
            int recipeSwitch = Integer.parseInt(mServerRecipeSwitch);
            WDKDataManager.mRecipeSwitch = recipeSwitch;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 更新服务器处方开关状态
        SHttpUtil.uploadstatus(mContext, mSHandler, mServerRecipeSwitch);
        //蓝牙名字与序列号不统一;
        changeDeviceName();
    }


    /***
     * 设备蓝牙名称修改配置返回
     *
     * @param result
     *            返回码: 0:成功 ，1 : 失败
     * */
    @Override
    public void onModifyDeviceNameConfig(int result) {
        // Builds the rename command from characters 16 and 17 of the serial hex string followed by
        // everything from index 26, then writes it as a raw command; a 30-character string gives 2
        // + 4 = 6 characters. mSerialHexStr must be at least 26 characters long or substring
        // throws StringIndexOutOfBoundsException. The result code is not checked.
        String changDeviceName = PedoUtil.getChangeDeviceNameCmd(mSerialHexStr.substring(16, 18)+mSerialHexStr.substring(26), "DS");
        mWDKBTManager.writeCommand(changDeviceName);
    }

    @Override
    public void onModifyDeviceName(int result) {
        // Puts the GATT characteristic back from the CONFIG mode set in changeDeviceName to NORMAL
        // before the day-data read that starts the record download.
        mWDKBTManager.setGattCharacteristicMode(WDKBTManager.CharacteristicMode.NORMAL);
        mWDKDeviceOper.readDayDataByZone();
    }

    /***
     * 设备天数据返回
     *
     * @param dayList
     *            设备天数据返回
     * */
    @Override
    public void onDayData(List<Map<String, Object>> dayList) {
        mFragment.startAlertTimer();
        // The list is rebuilt on every reply; a null or empty reply still yields one default
        // record, so the upload always carries at least one day entry.
        mDayDataList.clear();
        if (dayList == null || dayList.size() == 0) {
            // 若没有天数据，则添加一条默认的天数据
            addDefaultDayData();
        } else {
            mDayDataList.addAll(SDataUtil.packDayData(dayList));
        }
        // Sorting uses DayData's natural ordering. The 500 ms sleep blocks the calling thread
        // before the hour read is requested.
        Collections.sort(mDayDataList);
        SystemClock.sleep(500);
        // 设备小时数据
        mWDKDeviceOper.readHourDataByZone();
    }

    /***
     * 设备小时数据返回
     *
     * @param hourMap
     *            设备小时数据返回
     * */
    @Override
    public void onHourData(Map<String, List<Map<String, Object>>> hourMap) {
        mFragment.startAlertTimer();
        // Rebuilt on every reply in the same way as the day list, with a single default hour
        // record when the device returns nothing.
        mHourDataList.clear();
        if (hourMap == null || hourMap.size() == 0) {
            // 若没有小时数据，则添加一条默认的小时数据
            addDefaultHourData();
        } else {
            mHourDataList.addAll(SDataUtil.packHourData(hourMap));
        }
        Collections.sort(mHourDataList);
        SystemClock.sleep(500);
        // 设备处方数据
        if (WDKDataManager.mRecipeSwitch == 0) {
            doAfterHourOrRecipeData();
        } else {
            mWDKDeviceOper.readRecipeDataByZone();
        }
    }

    /***
     * 设备处方数据返回
     *
     * @param recipeList
     *            设备处方数据返回
     * */
    @Override
    public void onRecipeData(List<Map<String, Object>> recipeList) {
        mFragment.startAlertTimer();
        mRecipeDataList.clear();
        if (recipeList == null || recipeList.size() == 0) {
            // 若没有处方数据，则添加一条默认的处方数据
            addDefaultRecipeData();
        } else {
            mRecipeDataList.addAll(SDataUtil.packRecipeData(recipeList));
            // Only real records are sorted; the single default record needs no ordering.
            Collections.sort(mRecipeDataList);
        }
        doAfterHourOrRecipeData();
    }

    private void doAfterHourOrRecipeData(){
        if ("TW776".equals(mDeviceModel)) {
            uploadData();
        } else {
            if (mLastHeartPackageId != WDKDataManager.mCurrHeartPackageId) {
                SystemClock.sleep(500);
                // 读取心率数据包
                mWDKDeviceOper.readHeartDataByZone();
            } else {
                if (WDKTool.compareVersion("0.1.4.11", WDKDataManager.mDeviceVersion)) {
                    mWDKDeviceOper.readSleepDataByZone();
                } else {
                    if (mLastSportPackageId != WDKDataManager.mCurrSportPackageId) {
                        isReadSportDataByZone();
                    } else {
                        // 上传数据
                        uploadData();
                    }
                }
            }
        }
    }

    /***
     * 设备心率数据返回
     *
     * @param heartList
     *            心率数据返回
     * */
    @Override
    public void onHeartData(List<Map<String, Object>> heartList) {
        mFragment.startAlertTimer();
        mHeartDataList.clear();
        // The heart list is rebuilt from the reply; the sleep, sport and upload choice below
        // repeats the later branches of doAfterHourOrRecipeData.
        mHeartDataList.addAll(SDataUtil.packHeartData(heartList));
        Collections.sort(mHeartDataList);
        if (WDKTool.compareVersion("0.1.4.11", WDKDataManager.mDeviceVersion)) {
            mWDKDeviceOper.readSleepDataByZone();
        } else {
            if (mLastSportPackageId != WDKDataManager.mCurrSportPackageId) {
                isReadSportDataByZone();
            } else {
                // Heart and sport records go up together in one request whose reply is handled in
                // case 1201; mSportDataList holds whatever onSportData last stored. Only when both
                // lists are empty are day and hour data uploaded directly.
                if (mHeartDataList.size() > 0 || mSportDataList.size() > 0) {
                    // 上传心率数据（这里包一块传）
                    SHttpUtil.uploadHeartRateData(mContext, mSHandler, mHeartDataList, WDKDataManager.mCurrHeartPackageId,
                            mSportDataList, WDKDataManager.mCurrSportPackageId, WDKDataManager.mDeviceModel, WDKDataManager.mDeviceSerial);
                } else {
                    // 上传数据
                    uploadData();
                }
            }
        }
    }


    /***
     * 设备睡眠数据返回
     *
     * @param sleepList
     *            睡眠数据返回
     * */
    @Override
    public void onSleepData(List<Map<String, Object>> sleepList) {
        mFragment.startAlertTimer();
        mSleepDataList.clear();
        mSleepDataList.addAll(SDataUtil.packSleepData(sleepList));
        Collections.sort(mSleepDataList);
        // Sport is read before any upload when its ids differ. Otherwise uploads start with heart
        // and sport together, then sleep, then day and hour data, each later step started from the
        // message handler.
        if (mLastSportPackageId != WDKDataManager.mCurrSportPackageId) {
            isReadSportDataByZone();
        } else {
            if (mHeartDataList.size() > 0 || mSportDataList.size() > 0) {
                // 上传心率数据（这里包一块传）
                SHttpUtil.uploadHeartRateData(mContext, mSHandler, mHeartDataList, WDKDataManager.mCurrHeartPackageId,
                        mSportDataList, WDKDataManager.mCurrSportPackageId, WDKDataManager.mDeviceModel, WDKDataManager.mDeviceSerial);
            } else {
                if (mSleepDataList.size() > 0) {
                    // 上传睡眠数据
                    SHttpUtil.uploadSleepData(mContext, mSHandler, mSleepDataList, WDKDataManager.mDeviceModel, WDKDataManager.mDeviceSerial);
                } else {
                    // 上传数据
                    uploadData();
                }
            }
        }
    }

    /**
     * For a TW338 unit for which WDKTool.tw338Version() is true no sport read is requested and
     * this method returns without starting another step.
     */
    private void isReadSportDataByZone(){
        if ("TW338".equals(mDeviceModel) && WDKTool.tw338Version()) {
            //该版本设备不支持读取运动数据
        } else {
            mWDKDeviceOper.readSportDataByZone();
        }
    }

    /***
     * 设备运动数据返回
     *
     * @param sportList
     *            运动数据返回
     * */
    @Override
    public void onSportData(List<Map<String, Object>> sportList) {
        mFragment.startAlertTimer();
        mSportDataList.clear();
        mSportDataList.addAll(SDataUtil.packSportData(sportList));
        Collections.sort(mSportDataList);
        // Sport is the last read, so uploads start here: heart and sport together first, otherwise
        // sleep, otherwise day and hour data.
        if (mHeartDataList.size() > 0 || mSportDataList.size() > 0) {
            // 上传心率数据（这里包一块传）
            SHttpUtil.uploadHeartRateData(mContext, mSHandler, mHeartDataList, WDKDataManager.mCurrHeartPackageId,
                    mSportDataList, WDKDataManager.mCurrSportPackageId, WDKDataManager.mDeviceModel, WDKDataManager.mDeviceSerial);
        } else {
            if (mSleepDataList.size() > 0) {
                // 上传睡眠数据
                SHttpUtil.uploadSleepData(mContext, mSHandler, mSleepDataList, WDKDataManager.mDeviceModel, WDKDataManager.mDeviceSerial);
            } else {
                // 上传数据
                uploadData();
            }
        }
    }

    /***
     * 设备处方配置帧修改返回,按帧依次修改处方配置
     *
     * @param recipeConfigFrame
     *            处方配置帧
     *
     * @param result
     *            返回码: 0:成功 ，1 : 失败
     * */
    @Override
    public void onModifyRecipeConfig(WDKEnumManger.RecipeConfigFrame recipeConfigFrame, int result) {
        mFragment.startAlertTimer();
        // The recipe configuration is written frame by frame, each frame sent only after the
        // previous frame's result arrives; frames 2 to 4 are all rebuilt from
        // mSUploadBiz.getServerRecipeConfig(). Results of frames 1 to 3 are not checked; the
        // FRAME_4 result is forwarded as arg1 of message 14, where 0 counts as success.
        switch (recipeConfigFrame) {
            case FRAME_1:
                mWDKDeviceOper.modifyRecipeConfig(WDKEnumManger.RecipeConfigFrame.FRAME_2,
                        SDataUtil.getRecipeConfig_2(mSUploadBiz.getServerRecipeConfig()));
                break;
            case FRAME_2:
                mWDKDeviceOper.modifyRecipeConfig(WDKEnumManger.RecipeConfigFrame.FRAME_3,
                        SDataUtil.getRecipeConfig_3(mSUploadBiz.getServerRecipeConfig()));
                break;
            case FRAME_3:
                mWDKDeviceOper.modifyRecipeConfig(WDKEnumManger.RecipeConfigFrame.FRAME_4,
                        SDataUtil.getRecipeConfig_4(mSUploadBiz.getServerRecipeConfig()));
                break;
            case FRAME_4:
                mSHandler.obtainMessage(14, result, result).sendToTarget();
                break;
        }
    }

    /***
     * 设备用户数据保存
     *
     * @param result
     *            返回码: 0:成功 ，1 : 失败
     * */
    @Override
    public void onSaveData(int saveType, int result) {
        mFragment.startAlertTimer();
        // Saves run day, then recipe, then hour, each started by the previous save's callback;
        // results are only logged. After the hour save the device clock is set from mServerTime
        // and mServerTimezone, filled by parseBindQuery and updated in case 1117.
        if (saveType == WDKEnumManger.SaveDataType.SAVE_DAY_DATA.getValue()) {
            mlog.info(TAG + "保存天数据：saveResult = " + result);
            if ("TW338".equals(mDeviceModel)) {
                mWDKDeviceOper.saveData(WDKEnumManger.DeviceType.HEART, WDKEnumManger.SaveDataType.SAVE_RECIPE_DATA);
            } else {
                mWDKDeviceOper.saveData(WDKEnumManger.DeviceType.PEDO, WDKEnumManger.SaveDataType.SAVE_RECIPE_DATA);
            }
        } else if (saveType == WDKEnumManger.SaveDataType.SAVE_RECIPE_DATA.getValue()) {
            mlog.info(TAG + "保存处方数据：saveResult = " + result);
            if ("TW338".equals(mDeviceModel)) {
                mWDKDeviceOper.saveData(WDKEnumManger.DeviceType.HEART, WDKEnumManger.SaveDataType.SAVE_HOUR_DATA);
            } else {
                mWDKDeviceOper.saveData(WDKEnumManger.DeviceType.PEDO, WDKEnumManger.SaveDataType.SAVE_HOUR_DATA);
            }
        } else if (saveType == WDKEnumManger.SaveDataType.SAVE_HOUR_DATA.getValue()) {
            mlog.info(TAG + "保存小时数据：saveResult = " + result);
            mWDKDeviceOper.modifyDeviceTime(mServerTimezone, mServerTime);
        }
    }

    /***
     * 设备时间修改返回
     *
     * @param result
     *            返回码: 0:成功 ，1 : 失败
     * */
    @Override
    public void onModifyDeviceTime(int result) {
        mFragment.startAlertTimer();
        // Message 11 is handled in handleMessage as the end of the sync, or as the hand-off to the
        // recipe download in binding mode.
        mSHandler.obtainMessage(11).sendToTarget();
    }

    /***
     * 设备连接断开返回
     *
     * @param type
     *            断开类型
     * */
    @Override
    public void onDisconnect(int type) {
        super.onDisconnect(type);
        // The superclass handles the disconnect first; the operator's alert timer is then stopped
        // so it cannot fire after the link is gone.
        mWDKDeviceOper.stopAlertTimer();
    }

    // 按服务器状态设置设备处方开关
    private void modifyRecipeSwitch() {
        // Compares the device's int switch, as text, with the server's string: device 1 and server
        // "1" match and the name check follows, while device 1 and server "0" writes 0 to the
        // device. A null server value never matches and then makes Integer.parseInt throw
        // NumberFormatException, as does any non-numeric value.
        if (!(WDKDataManager.mRecipeSwitch + "").equals(mServerRecipeSwitch)) {
            mlog.info(TAG + "设备处方开关 和 绑定查询返回处方开关不一致，开始修改设备处方开关...");
            mWDKDeviceOper.modifyRecipeSwitch(Integer.parseInt(mServerRecipeSwitch));
        } else {
            mlog.info(TAG + "设备处方开关 和 绑定查询返回处方开一致，开始读取天数据...");
            //蓝牙名字与序列号不统一;
            changeDeviceName();
        }
    }

    // 设置辅助前台返回
    @Override
    public void onSetAssistInterface(int result) {
        super.onSetAssistInterface(result);
        // The superclass handles every result first; only a successful result on TW338 is reported
        // to the server.
        if (result == 0 && "TW338".equals(mDeviceModel)) {
            // 设置辅助前台成功之后，通知服务器
            SHttpUtil.setAssistSuccess(mContext, mSHandler);
        }
    }

    /* 蓝牙名字与序列号不统一处理*/
    @Override
    protected void changeDeviceName(){
        // Recomputes mSerialHexStr from the device serial bytes, which onModifyDeviceNameConfig
        // later slices. A mismatch switches the GATT characteristic to CONFIG mode and writes
        // "1A010000", and the rename is completed in onModifyDeviceNameConfig; an empty hex string
        // or a matching name goes straight to the day-data read.
        super.changeDeviceName();
        mSerialHexStr = WDKTool.byte2HexStr_2(WDKDataManager.mDeviceSerialBytes);
        if (!TextUtils.isEmpty(mSerialHexStr) && isNeedChangeDeviceName(WDKEnumManger.DeviceSign.HEART, mSerialHexStr)) {
            mlog.info(TAG + "序列号与设备名称不一致，变更设备名");
            mWDKBTManager.setGattCharacteristicMode(WDKBTManager.CharacteristicMode.CONFIG);
            mWDKBTManager.writeCommand("1A010000");
        } else {
            mlog.info(TAG + "序列号与设备名称一致，不用变更设备名，直接走下一步");
            mWDKDeviceOper.readDayDataByZone();
        }
    }

    // 添加一条默认的天数据
    private void addDefaultDayData(){
        // Placeholder used when the device returns no days: weight 60, step width 70, goal 10000,
        // zero counts and a fixed walk date.
        DayData dayData = new DayData();
        dayData.setWeight(60);
        dayData.setStepWidth(70);
        dayData.setGoalStepNum(10000);
        dayData.setStepNumber(0);
        dayData.setFatConsumed(0.0);
        dayData.setWalkDistance(0);
        dayData.setWalkTime(0);
        dayData.setCalorieConsumed(0.0);
        dayData.setExerciseAmount(0.0);
        dayData.setFaststepnum(0);
        dayData.setRemaineffectiveSteps(0);
        dayData.setZmstatus("0,0");
        dayData.setWalkdate("20180101");
        mDayDataList.add(dayData);
    }

    // 添加一条默认的小时数据
    private void addDefaultHourData(){
        // Placeholder hour record built with the device model and the same fixed walk date as the
        // default day.
        HourData hourData = new HourData(WDKDataManager.mDeviceModel);
        hourData.setWalkdate("20180101");
        mHourDataList.add(hourData);
    }

    // 添加一条默认的处方数据
    private void addDefaultRecipeData(){
        RecipeData recipeData = new RecipeData();
        // The placeholder has recipe number 9999 and the fixed walk date; uploadData also uses it
        // in place of all records whenever the recipe switch is 0.
        recipeData.setRecipenumber(9999);
        recipeData.setWalkdate("20180101");
        mRecipeDataList.add(recipeData);
    }

    // 上传步数数据
    private void uploadData(){
        // mUploadData is one reused object whose lists are replaced on each call; uploadDataFail
        // later reads its day and hour package values for the cache keys. The server's reply is
        // handled in case 1102.
        mUploadData.setListday(mDayDataList);
        mUploadData.setListhour(mHourDataList);
        if (WDKDataManager.mRecipeSwitch == 0) {
            mRecipeDataList.clear();
            addDefaultRecipeData();
        }
        mUploadData.setListRecipeData(mRecipeDataList);
        // 上传数据
        SHttpUtil.uploadData(mContext, mSHandler, mUploadData);
    }

    /***
     * 消息回调
     *
     * @param msg
     *            消息内容
     * */
    @Override
    public boolean handleMessage(Message msg) {
        // The superclass handles the message first and its return value is passed back unchanged;
        // the cases below only add this device's steps, and other codes do nothing extra.
        boolean result = super.handleMessage(msg);
        switch (msg.what) {
            case 1117:  // 服务器时间返回
                R_TimeSet timeSet = (R_TimeSet) msg.obj;
                mlog.info(TAG + "server时间返回 timeSet = " + timeSet);
                if (timeSet != null && "0000".equals(timeSet.getResultCode())) {
                    // nowdate is in seconds and is multiplied by 1000 before formatting as
                    // yyyyMMddHHmmss. The device's current time is estimated as the last read
                    // WDKDataManager.mDeviceTime plus the milliseconds elapsed since mTimeMillis:
                    // if 90,000 ms have passed, the device string moves forward 90 seconds. Both
                    // times and the server timezone go to startSyncTime, with HEART for TW338 and
                    // PEDO otherwise.
                    int timezone = timeSet.getTimezone();
                    String curTime = DateUtil.getDateStr("yyyyMMddHHmmss",
                            new Date(Long.valueOf(timeSet.getNowdate()) * 1000L));
                    mServerTime = curTime;
                    long distanceTime = System.currentTimeMillis() - mTimeMillis;
                    String currDeviceTimeRXX = DateUtil.getDateStr("yyyyMMddHHmmss",
                            DateUtil.parseDateStr2Millis("yyyyMMddHHmmss", WDKDataManager.mDeviceTime) + distanceTime);
                    mlog.info(TAG + "currDeviceTime = " + currDeviceTimeRXX + ", zoneTime = " + curTime + ", timeZone = " + timezone);
                    if ("TW338".equals(mDeviceModel)) {
                        mSUploadBiz.startSyncTime(currDeviceTimeRXX, timezone, curTime, WDKEnumManger.DeviceType.HEART);
                    } else {
                        mSUploadBiz.startSyncTime(currDeviceTimeRXX, timezone, curTime, WDKEnumManger.DeviceType.PEDO);
                    }
                } else {
                    // A failed or missing time reply reports -1 in binding mode; otherwise message
                    // 11 ends the sync without setting the device clock.
                    if (BleConstant.isBindingSynchrony) {
                        Utils.sendSyncStep(-1);
                    } else {
                        mSHandler.obtainMessage(11).sendToTarget();
                    }
                }
                break;
            case 14:  // 设备处方配置修改返回
                // arg1 carries the FRAME_4 write result. Success shows the toast only after a
                // user-confirmed update, then continues with the pedometer config download in
                // binding mode or with time sync otherwise. Failure dismisses the HUD and, outside
                // binding mode, still continues with time sync.
                if (msg.arg1 == 0) {
                    if (isRecipeUpdated) {
                        isRecipeUpdated = false;
                        SimpleHUD.showSuccessMessage(mContext, R.string.recipe_update_success);
                    }
                    if (BleConstant.isBindingSynchrony) {
                        Utils.sendSyncStep(2);
                        SHttpUtil.downloadPedoConfig(mContext, mSHandler);
                    } else {
                        SHttpUtil.syncServerTime(mContext, mSHandler, mServerTimezone);
                    }
                } else {
                    SimpleHUD.dismiss();
                    if (BleConstant.isBindingSynchrony) {
                        Utils.sendSyncStep(-1);
                    } else {
                        SHttpUtil.syncServerTime(mContext, mSHandler, mServerTimezone);
                    }
                }
                break;
            case 11:  // 数据同步完成
                // In binding mode this is not the end: step 1 is reported and the recipe download
                // starts, and the break skips the completion UI below.
                if (BleConstant.isBindingSynchrony) {
                    Utils.sendSyncStep(1);
                    SHttpUtil.downloadRecipePedo(mContext, mSHandler);
                    break;
                }
                // After 500 ms the session closes: TW776 disconnects, dial data is refreshed, and
                // the text shows either the failed data types collected in mPromptSB or a success
                // message with the model name. Both alert timers stop, the hide timer starts, and
                // the upgrade dialog opens when an upgrade URL is known.
                mSHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if ("TW776".equals(mDeviceModel)) {
                            disconnectBLE();
                        }
                        // 刷新首页表盘数据
                        mFragment.refreshDialData();
                        mFragment.updateDeviceConnectState(mDeviceSerial, false);
                        mlog.info(TAG + "mPromptSB = " + mPromptSB.toString());
                        if (mPromptSB.length() > 0) {
                            mImageView.setVisibility(View.GONE);
                            mTextView.setText(String.format(mContext.getResources().getString(R.string.bracelet_data_upload_fail), mPromptSB.toString()));
                        } else {
                            mImageView.setVisibility(View.VISIBLE);
                            mImageView.setImageResource(R.mipmap.icon_upload_success);
                            mTextView.setText(String.format(mContext.getResources().getString(R.string.data_upload_success), mDeviceModel));
                        }
                        mWDKDeviceOper.stopAlertTimer();
                        mFragment.stopAlertTimer();
                        mFragment.startHideTimer();
                        // 检测设备是否可升级
                        if (mDeviceUpgradeInfoResp != null && !TextUtils.isEmpty(mDeviceUpgradeInfoResp.getUrl())) {
                            showDeviceUpgradeDialog();
                        }
                    }
                }, 500);
                break;
            case 1106:   // 处方下载返回
                mFragment.startAlertTimer();
                // mRecipeLO is kept for case 1107 and for the update button of
                // mRecipeUpdateClickListener. A "0000" reply hands it to startSyncRecipe; anything
                // else reports -1 in binding mode or skips to server time sync.
                mRecipeLO = (RecipeLOEntity) msg.obj;
                mlog.info(TAG + "处方下载返回：mRecipeLO = " + mRecipeLO);
                if (mRecipeLO != null && "0000".equals(mRecipeLO.getResultCode())) {
                    mSUploadBiz.startSyncRecipe(mRecipeLO);
                } else {
                    if (BleConstant.isBindingSynchrony) {
                        Utils.sendSyncStep(-1);
                    } else {
                        SHttpUtil.syncServerTime(mContext, mSHandler, mServerTimezone);
                    }
                }
                break;
            case 1107:  // 处方同步返回
                mFragment.startAlertTimer();
                RecipeSyncResult recipeSyncResult = (RecipeSyncResult) msg.obj;
                mlog.info(TAG + "处方同步返回：recipeSyncResult = " + recipeSyncResult);
                // Only a "0000" result writes the recipe configuration, passing 2 as the second
                // argument of startWriteRecipeConfig; any other result dismisses the HUD and moves
                // on to time sync.
                if (recipeSyncResult != null && "0000".equals(recipeSyncResult.getResultCode())) {
                    mSUploadBiz.startWriteRecipeConfig(mRecipeLO, 2);
                } else {
                    SimpleHUD.dismiss();
                    SHttpUtil.syncServerTime(mContext, mSHandler, mServerTimezone);
                }
                break;
            case 1108:  // 朝三暮四数据同步返回
                mFragment.startAlertTimer();
                R_PedDataSync rPedDataSync = (R_PedDataSync) msg.obj;
                mlog.info(TAG + "朝三暮四返回：rSyncResult = " + rPedDataSync);
                // 计算并推进同步进度
                mWDKDeviceOper.calculatePerProgressValue();
                // Progress is computed and advanced by 2.0 before the result is checked, so it
                // moves even when the server sync failed.
                mWDKDeviceOper.passProgressValue(2.0F);
                mFragment.startAlertTimer();
                // The result code is trimmed before comparing. On success the reply's values
                // become the ZhaosanMusi write; on failure outside binding mode that write is
                // skipped and the user property is written directly, with TW776 first merging the
                // device's current ZhaosanMusi values into it.
                if (rPedDataSync != null && rPedDataSync.getResultCode() != null &&
                        "0000".equals(rPedDataSync.getResultCode().trim())) {
                    Map<String, Object> zhaosanMusi = parseZhaosanMusi(rPedDataSync);
                    mWDKDeviceOper.modifyZhaosanMusi(zhaosanMusi);
                } else {
                    if (BleConstant.isBindingSynchrony) {
                        Utils.sendSyncStep(-1);
                    } else {
                        buildUserPropertyData();
                        mWDKDeviceOper.modifyUserProperty(mUserProperty);
                    }
                }
                break;
            case 1102:  // 步数数据上传返回
                mFragment.startAlertTimer();
                R_BindQuer rBindQuer = (R_BindQuer) msg.obj;
                mlog.info(TAG + "数据上传返回：rBindQuer = " + rBindQuer);
                // On success the progress text is set to 100 and the next server step depends on
                // the device's recipe switch: 1 downloads the recipe, any other value goes to time
                // sync.
                if (rBindQuer != null && "0000".equals(rBindQuer.getResultCode())) {
                    mImageView.setVisibility(View.GONE);
                    mTextView.setText(mFragment.decorateProgress(mContext, mDeviceModel, 100, true));
                    if (1 == WDKDataManager.mRecipeSwitch) {
                        SHttpUtil.downloadRecipePedo(mContext, mSHandler);
                    } else {
                        // 获取当前时区和北京时间
                        SHttpUtil.syncServerTime(mContext, mSHandler, mServerTimezone);
                    }
                    if (rBindQuer.getStatus() == 1) {
                        String tw338Model = "TW338";
                        if (tw338Model.equals(mDeviceModel) && WDKTool.compareVersion("0.1.3.0", WDKDataManager.mDeviceVersion)) {
                            String setOrder = rBindQuer.getSetOrder();
                            if (mSUploadBiz != null && !TextUtils.isEmpty(setOrder)) {
                                mSUploadBiz.setAssistDisplay(setOrder);
                            }
                        }
                    }
                } else {
                    mlog.info(TAG + "步行数据上传失败，缓存本地...");
                    // Failed uploads are cached through uploadDataFail. With a network it runs at
                    // once; without one the progress text is first shown at 100 and the failure
                    // handling runs 500 ms later. TW776 is disconnected before it in both cases.
                    if (NetworkUtils.isConnected()) {
                        if ("TW776".equals(mDeviceModel)) {
                            disconnectBLE();
                        }
                        uploadDataFail();
                    } else {
                        mImageView.setVisibility(View.GONE);
                        mTextView.setText(mFragment.decorateProgress(mContext, mDeviceModel, 100, true));
                        mSHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if ("TW776".equals(mDeviceModel)) {
                                    disconnectBLE();
                                }
                                uploadDataFail();
                            }
                        }, 500);
                    }
                }
                break;
            case 1157:  // 更新服务器处方开关状态返回
                // The reply to the server switch status update is only logged; the sync continues
                // from onModifyRecipeSwitch independently of it.
                R_BindQuer rBindQuer_1 = (R_BindQuer) msg.obj;
                mlog.info(TAG + "更新server处方开关状态返回 rBindQuer = " + rBindQuer_1);
                break;
            case 1101:  // 绑定查询
                R_BindQuer rBindQuer_2 = (R_BindQuer) msg.obj;
                mlog.info(TAG + "计步器绑定查询结果返回：rBindQuer = " + rBindQuer_2);
                if (rBindQuer_2 != null) {
                    String loginNickName = LoginInfoSp.getInstance(mContext).getNickName();
                    String unLoginNickName = null;
                    try {
                        // The server nickname is Base64 text decoded as GB2312 and cut before its
                        // last "@": a decoded "abc@xyz" becomes "abc". Without an "@",
                        // substring(0, -1) throws and the catch keeps the full decoded string.
                        unLoginNickName = new String(Base64.decode(rBindQuer_2.getNickname(), Base64.DEFAULT), "gb2312");
                        if (!TextUtils.isEmpty(unLoginNickName)) {
                            unLoginNickName = unLoginNickName.substring(0, unLoginNickName.lastIndexOf("@"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mlog.info(TAG + "loginNickName = " + loginNickName + ", unLoginNickName = " + unLoginNickName);
                    // "2001" refuses the device; "0000" continues only when the decoded name
                    // equals the logged-in nickname; any other code, like a null reply, falls back
                    // to offline mode or, in binding mode, reports -1 and disconnects. The result
                    // code must not be null here.
                    String resultCode = rBindQuer_2.getResultCode().trim();
                    if ("2001".equals(resultCode)) {
                        cannotConnectDevice();
                    } else if ("0000".equals(resultCode)) {
                        if (!TextUtils.isEmpty(loginNickName) && !TextUtils.isEmpty(unLoginNickName) && loginNickName.equals(unLoginNickName)) {
                            if (!BleVar.isDeviceConnected) {
                                mImageView.setVisibility(View.VISIBLE);
                                mImageView.setImageResource(R.mipmap.icon_upload_success);
                                mTextView.setText(String.format(mContext.getResources().getString(R.string.connected_your_device), mDeviceModel));
                            }
                            // The connected message is shown only while BleVar.isDeviceConnected
                            // is still false, so it appears once until that flag is cleared.
                            BleVar.isDeviceConnected = true;
                            mFragment.updateDeviceConnectState(mDeviceSerial, true);
                            mFragment.startAlertTimer();
                            // parseBindQuery and parseUserProperty must run before passServerInfo
                            // and passValues, which read the fields they fill.
                            parseBindQuery(rBindQuer_2);
                            mUserProperty = parseUserProperty(rBindQuer_2);
                            // 存储服务器最新信息，供上传/同步使用
                            mWDKDeviceOper.passServerInfo(mLastUploadTime, mLastDayPackageId,
                                    mLastHourPackageId, mLastHeartPackageId, mLastSportPackageId);
                            mSUploadBiz.passValues(mWDKDeviceOper, mRecipeUpdateClickListener, mServerTimezone, mServerTime);
                            int userId = LoginInfoSp.getInstance(mContext).getUserId();
                            // The last upload time and package ids are stored per user and serial
                            // in health.sp; continueNoNetwork reads the same keys when the bind
                            // query cannot be answered.
                            PreferenceHelper.put(mContext, "health.sp", userId + "_cache_last_upload_time_" + mDeviceSerial, mLastUploadTime);
                            PreferenceHelper.put(mContext, "health.sp", userId + "_cache_last_day_package_id_" + mDeviceSerial, mLastDayPackageId);
                            PreferenceHelper.put(mContext, "health.sp", userId + "_cache_last_hour_package_id_" + mDeviceSerial, mLastHourPackageId);
                            PreferenceHelper.put(mContext, "health.sp", userId + "_cache_last_heart_package_id_" + mDeviceSerial, mLastHeartPackageId);
                            PreferenceHelper.put(mContext, "health.sp", userId + "_cache_last_sport_package_id_" + mDeviceSerial, mLastSportPackageId);
                            final int sensitivity = rBindQuer_2.getSensitivity();
                            mSHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // After 500 ms, binding mode writes the user property.
                                    // Otherwise TW338 writes a new sensitivity only if the server
                                    // value is 1 to 7 and differs from the device's, e.g. server 5
                                    // against device 3 writes 5 and returns, while 0 or 8 is
                                    // ignored; all remaining cases start the pedometer config
                                    // download.
                                    if (BleConstant.isBindingSynchrony) {
                                        mWDKDeviceOper.modifyUserProperty(mUserProperty);
                                    } else {
                                        if ("TW338".equals(mDeviceModel)) {
                                            if (sensitivity >= 1 &&
                                                    sensitivity <= 7 &&
                                                    sensitivity != WDKDataManager.mSensorSensitivity) {
                                                mWDKDeviceOper.setSensorSensitivity(sensitivity);
                                                return;
                                            }
                                        }
                                        SHttpUtil.downloadPedoConfig(mContext, mSHandler);
                                    }
                                }
                            }, 500);
                        } else {
                            if (BleConstant.isBindingSynchrony) {
                                Utils.sendSyncStep(-1);
                            } else {
                                cannotConnectDevice();
                            }
                        }
                    } else {
                        if (BleConstant.isBindingSynchrony) {
                            Utils.sendSyncStep(-1);
                            disconnectBLE();
                        } else {
                            continueNoNetwork();
                        }
                    }
                } else {
                    if (BleConstant.isBindingSynchrony) {
                        Utils.sendSyncStep(-1);
                        disconnectBLE();
                    } else {
                        continueNoNetwork();
                    }
                }
                break;
            case 1203:  // 睡眠数据上传
                mFragment.startAlertTimer();
                SleepDataResp sleepDataResp = (SleepDataResp) msg.obj;
                mlog.info(TAG + "睡眠上传返回：resultCode = " + sleepDataResp);
                // A null reply caches the sleep list without a prompt; a reply with another code
                // also adds the sleep label to mPromptSB, joined by "、" when earlier types are
                // listed, so heart rate then sleep reads as both labels separated by that mark.
                // Day and hour data are uploaded next in every case.
                if (sleepDataResp == null || !"0000".equals(sleepDataResp.getResultCode())) {
                    mlog.info(TAG + "睡眠数据上传失败，缓存本地...");
                    if (sleepDataResp == null) {
                        PedoUtil.cacheSleepDataToLocal(mContext, mSleepDataList, mDeviceSerial, mDeviceModel);
                    } else {
                        if (mPromptSB.length() > 0) {
                            mPromptSB.append("、");
                            mPromptSB.append(mContext.getResources().getString(R.string.sleep));
                        } else {
                            mPromptSB.append(mContext.getResources().getString(R.string.sleep));
                        }
                        PedoUtil.cacheSleepDataToLocal(mContext, mSleepDataList, mDeviceSerial, mDeviceModel);
                    }
                    if (mSleepDataList.size() > 0) {
                        SleepData sleepData = mSleepDataList.get(0);
                        if (sleepData != null) {
                            long startTime = sleepData.getStarttime();
                            int wakeTimes = sleepData.getWakecounts();
                            Long difference = Math.abs(sleepData.getEndtime() - startTime)/60;
                            int sleepTotalTime = Math.abs(difference.intValue() - wakeTimes*2);
                        }
                    }
                }
                uploadData();
                break;
            case 1201:  // 心率数据上传
                mFragment.startAlertTimer();
                HeartRateDataResp heartRateDataResp = (HeartRateDataResp) msg.obj;
                mlog.info(TAG + "心率上传返回：resultCode = " + heartRateDataResp);
                if (heartRateDataResp == null || !"0000".equals(heartRateDataResp.getResultCode())) {
                    mlog.info(TAG + "心率数据上传失败，缓存本地...");
                    // Failure stores model, serial, the current heart and sport package ids and a
                    // pending flag in health.sp, then caches lists: a null reply caches both
                    // without a prompt, "9900" flags and caches heart only, "0099" sport only, and
                    // any other code both.
                    int userId = LoginInfoSp.getInstance(mContext).getUserId();
                    PreferenceHelper.put(mContext, "health.sp", userId + "_cache_device_model_" + mDeviceSerial, mDeviceModel);
                    PreferenceHelper.put(mContext, "health.sp", userId + "_cache_device_serial_" + mDeviceSerial, mDeviceSerial);
                    PreferenceHelper.put(mContext, "health.sp", userId + "_cache_heart_package_id_" + mDeviceSerial, WDKDataManager.mCurrHeartPackageId);
                    PreferenceHelper.put(mContext, "health.sp", userId + "_cache_heart_data_has_upload_" + mDeviceSerial, true);
                    PreferenceHelper.put(mContext, "health.sp", userId + "_cache_sport_package_id_" + mDeviceSerial, WDKDataManager.mCurrSportPackageId);
                    if (heartRateDataResp == null) {
                        PedoUtil.cacheHeartDataToLocal(mContext,mHeartDataList, mDeviceSerial);
                        PedoUtil.cacheSportDataToLocal(mContext, mSportDataList, mDeviceSerial, mDeviceModel);
                    } else {
                        if ("9900".equals(heartRateDataResp.getResultCode())) {
                            mPromptSB.append(mContext.getResources().getString(R.string.heart_rate));
                            PedoUtil.cacheHeartDataToLocal(mContext, mHeartDataList, mDeviceSerial);
                        } else if ("0099".equals(heartRateDataResp.getResultCode())) {
                            mPromptSB.append(mContext.getResources().getString(R.string.sport_model));
                            PedoUtil.cacheSportDataToLocal(mContext, mSportDataList, mDeviceSerial, mDeviceModel);
                        } else {
                            mPromptSB.append(mContext.getResources().getString(R.string.heart_rate));
                            mPromptSB.append("、");
                            mPromptSB.append(mContext.getResources().getString(R.string.sport_model));
                            PedoUtil.cacheHeartDataToLocal(mContext, mHeartDataList, mDeviceSerial);
                            PedoUtil.cacheSportDataToLocal(mContext, mSportDataList, mDeviceSerial, mDeviceModel);
                        }
                    }
                }
                // Sleep data is uploaded next if any was read, otherwise day and hour data,
                // whatever the heart result was.
                if (mSleepDataList.size() > 0) {
                    SHttpUtil.uploadSleepData(mContext, mSHandler, mSleepDataList, WDKDataManager.mDeviceModel, WDKDataManager.mDeviceSerial);
                } else {
                    uploadData();
                }
                break;
        }
        return result;
    }

    // 解析绑定查询返回的数据
    private void parseBindQuery(R_BindQuer rBindQuer) {
        // Fills the server state used by the rest of the sync. Integer.parseInt on the timezone
        // and on the last heart id throws NumberFormatException for text that is not a number, and
        // nothing here catches it.
        mServerTime = rBindQuer.getServertime();
        mServerStepWidth = rBindQuer.getStepwith();
        mServerTimezone = Integer.parseInt(rBindQuer.getTimezone());
        mLastDayPackageId = rBindQuer.getLastdayid();
        mLastHourPackageId = rBindQuer.getLasthourid();
        mLastHeartPackageId = Integer.parseInt(rBindQuer.getLastheartrateid());
        mLastSportPackageId = rBindQuer.getLastsportdataid();
        mLastUploadTime = rBindQuer.getLastuploadTime();
        mServerRecipeSwitch = rBindQuer.getClientrecipeStatus();
    }

    // 解析用户属性
    private Map<String, Object> parseUserProperty(R_BindQuer rBindQuer) {
        // The LinkedHashMap keeps keys in insertion order and the weight is cast to int. TW338
        // gets birth year, month and day split from the stored birthday, which is in seconds and
        // multiplied by 1000 before formatting; other models get the device's current sensitivity,
        // when a property map was read, and the server's recipe status string.
        Map<String, Object> userPropertyMap = new LinkedHashMap<>();
        userPropertyMap.put("weight",(int)rBindQuer.getWeight());
        userPropertyMap.put("stepWidth", rBindQuer.getStepwith());
        userPropertyMap.put("goalStepNum",rBindQuer.getGoalStepNum());
        if ("TW338".equals(mDeviceModel)) {
            String day = DateUtil.getDateStr("yyyy-MM-dd",LoginInfoSp.getInstance(mContext).getBirthday()*1000L);
            if (!TextUtils.isEmpty(day)) {
                String[] split = day.split("-");
                int birthYear = Integer.parseInt(split[0]);
                int birthMonth = Integer.parseInt(split[1]);
                int birthDay = Integer.parseInt(split[2]);
                userPropertyMap.put("birthYear", birthYear);
                userPropertyMap.put("birthMonth",birthMonth);
                userPropertyMap.put("birthDay",birthDay);
            }
        } else {
            if (WDKDataManager.mUserProperty != null) {
                userPropertyMap.put("sensitivity",WDKDataManager.mUserProperty.get("sensitivity"));
            }
            userPropertyMap.put("recipeSwitch",rBindQuer.getClientrecipeStatus());
        }
        return userPropertyMap;
    }

    // 解析朝三暮四同步成功之后，返回的时间信息
    private Map<String, Object> parseZhaosanMusi(R_PedDataSync rPedDataSync) {
        // Maps the reply to the keys of the ZhaosanMusi write; for TW776 the same six values are
        // also copied into mUserProperty so the later user property write carries them.
        Map<String,Object> zhaosanMusiMap = new LinkedHashMap<>();
        zhaosanMusiMap.put("zhaosanStartTime", rPedDataSync.getMorningBegin());
        zhaosanMusiMap.put("zhaosanEndTime", rPedDataSync.getMorningEnd());
        zhaosanMusiMap.put("zhaosanGoalStepNum", rPedDataSync.getMorningStepNum());
        zhaosanMusiMap.put("musiStartTime", rPedDataSync.getEveningBegin());
        zhaosanMusiMap.put("musiEndTime", rPedDataSync.getEveningEnd());
        zhaosanMusiMap.put("musiGoalStepNum", rPedDataSync.getEveningStepNum());
        if ("TW776".equals(mDeviceModel)) {
            if (mUserProperty != null) {
                mUserProperty.put("zhaosanStartTime", rPedDataSync.getMorningBegin());
                mUserProperty.put("zhaosanEndTime", rPedDataSync.getMorningEnd());
                mUserProperty.put("zhaosanGoalStepNum", rPedDataSync.getMorningStepNum());
                mUserProperty.put("musiStartTime", rPedDataSync.getEveningBegin());
                mUserProperty.put("musiEndTime", rPedDataSync.getEveningEnd());
                mUserProperty.put("musiGoalStepNum", rPedDataSync.getEveningStepNum());
            }
        }
        return zhaosanMusiMap;
    }

    // 组装用户属性数据
    private void buildUserPropertyData() {
        // Only TW776 is changed, and only when both maps exist; the device's own stored
        // ZhaosanMusi values are copied in so the user property write keeps them after a failed
        // server sync.
        if ("TW776".equals(mDeviceModel)) {
            if (mUserProperty != null && WDKDataManager.mZhaosanMusi != null) {
                //用户属性中加入朝三暮四
                mUserProperty.put("zhaosanStartTime", WDKDataManager.mZhaosanMusi.get("zhaosanStartTime"));
                mUserProperty.put("zhaosanEndTime", WDKDataManager.mZhaosanMusi.get("zhaosanEndTime"));
                mUserProperty.put("zhaosanGoalStepNum", WDKDataManager.mZhaosanMusi.get("zhaosanGoalStepNum"));
                mUserProperty.put("musiStartTime", WDKDataManager.mZhaosanMusi.get("musiStartTime"));
                mUserProperty.put("musiEndTime", WDKDataManager.mZhaosanMusi.get("musiEndTime"));
                mUserProperty.put("musiGoalStepNum", WDKDataManager.mZhaosanMusi.get("musiGoalStepNum"));
            }
        }

    }

    // 无网模式，继续
    @Override
    protected void continueNoNetwork() {
        super.continueNoNetwork();
        // Offline, the device counts as bound only when its serial equals the pedometer serial
        // stored in device_bind_ble.sp; an empty stored value never matches and the device is
        // refused.
        String serial = PreferenceHelper.get(mContext, "device_bind_ble.sp",
                "bind_ble_pedometer_serial", "");
        // 与本地记录的已绑定计步器序列号做比较
        if (!TextUtils.isEmpty(mDeviceSerial) && !TextUtils.isEmpty(serial) && mDeviceSerial.equals(serial)) {
            if (!BleVar.isDeviceConnected) {
                mImageView.setVisibility(View.VISIBLE);
                mImageView.setImageResource(R.mipmap.icon_upload_success);
                mTextView.setText(String.format(mContext.getResources().getString(R.string.connected_your_device), mDeviceModel));
            }
            BleVar.isDeviceConnected = true;
            mFragment.updateDeviceConnectState(mDeviceSerial, true);
            // 初始化服务器状态信息
            int userId = LoginInfoSp.getInstance(mContext).getUserId();
            // Restores what the last matching bind query stored; missing keys give -1 ids and
            // DEFAULT_LAST_UPLOAD_TIME, and a -1 heart id makes doAfterHourOrRecipeData read heart
            // data because it never equals a normalized current id.
            mLastUploadTime = PreferenceHelper.get(mContext, "health.sp", userId + "_cache_last_upload_time_"
                    + mDeviceSerial, DEFAULT_LAST_UPLOAD_TIME);
            mLastDayPackageId = PreferenceHelper.get(mContext, "health.sp", userId + "_cache_last_day_package_id_"
                    + mDeviceSerial, -1);
            mLastHourPackageId = PreferenceHelper.get(mContext, "health.sp", userId + "_cache_last_hour_package_id_"
                    + mDeviceSerial, -1);
            mLastHeartPackageId = PreferenceHelper.get(mContext, "health.sp", userId + "_cache_last_heart_package_id_"
                    + mDeviceSerial, -1);
            mLastSportPackageId = PreferenceHelper.get(mContext, "health.sp", userId + "_cache_last_sport_package_id_"
                    + mDeviceSerial, -1);
            mlog.info(TAG + "无网模式，mLastUploadTime = " + mLastUploadTime + ", mLastDayPackageId = " + mLastDayPackageId
                    + ", mLastHourPackageId = " + mLastHourPackageId
                    + ", mLastHeartPackageId = " + mLastHeartPackageId + ", mLastSportPackageId = "
                    + mLastSportPackageId);
            mWDKDeviceOper.passServerInfo(mLastUploadTime, mLastDayPackageId, mLastHourPackageId, mLastHeartPackageId, mLastSportPackageId);
            // Progress starts as in case 1108, and after 500 ms the flow skips all server settings
            // and joins at the device name check, which leads to the day-data read.
            mWDKDeviceOper.calculatePerProgressValue();
            mWDKDeviceOper.passProgressValue(2.0F);
            mSHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //蓝牙名字与序列号不统一;
                    changeDeviceName();
                }
            }, 500);
        } else {
            cannotConnectDevice();
        }
    }

    // 提示同步数据异常
    private void uploadDataFail() {
        // Marks the upload as pending: stores model, serial and the day and hour package values of
        // mUploadData in health.sp with a has-upload flag, caches the full upload data locally,
        // refreshes the health page and closes the session with the hide timer.
        mImageView.setVisibility(View.GONE);
        mTextView.setText(String.format(mContext.getResources().getString(R.string.data_upload_fail), mDeviceModel));
        int userId = LoginInfoSp.getInstance(mContext).getUserId();
        PreferenceHelper.put(mContext, "health.sp", userId + "_cache_device_model_" + mDeviceSerial, mDeviceModel);
        PreferenceHelper.put(mContext, "health.sp", userId + "_cache_device_serial_" + mDeviceSerial, mDeviceSerial);
        PreferenceHelper.put(mContext, "health.sp", userId + "_cache_day_package_id_" + mDeviceSerial, mUploadData.getDayPackage());
        PreferenceHelper.put(mContext, "health.sp", userId + "_cache_hour_package_id_" + mDeviceSerial, mUploadData.getHourPackage());
        PreferenceHelper.put(mContext, "health.sp", userId + "_cache_data_has_upload_" + mDeviceSerial, true);
        PedoUtil.cacheDataToLocal(mContext, mUploadData, mDeviceSerial);
        mFragment.refreshHealthPageData(mDeviceSerial, true);
        mFragment.updateDeviceConnectState(mDeviceSerial, false);
        mWDKDeviceOper.stopAlertTimer();
        mFragment.stopAlertTimer();
        mFragment.startHideTimer();
    }

}
