/*
 * Uploads health readings cached on the device and clears their pending flags once the server
 * answers with result code "0000". uploadLocalCacheData checks a per-user, per-serial flag in
 * preferences, or queries the database, for each kind of data. It builds request objects on worker
 * threads and hands them, together with mHandler, to the HTTP helpers. The switch in mHandler's
 * callback picks the response by msg.what, then clears flags, writes rows back with state 0 and
 * asks the kept HealthFragment to refresh. The pedometer and heart rate lists, mCacheBloodMap, and
 * isUpload with mTcPending carry state from a send to its response; temperature and pillow data
 * use their own callbacks instead of mHandler.
 */
package com.lorrero.dascom.module_health.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.GsonUtil;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ThreadPoolUtil;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.BloodInfo;
import com.lorrero.dascom.lib_db.entity.DayDataInfo;
import com.lorrero.dascom.lib_db.entity.HeartRateInfo;
import com.lorrero.dascom.lib_db.entity.HourDataInfo;
import com.lorrero.dascom.lib_db.entity.RecipeDataInfo;
import com.lorrero.dascom.lib_db.entity.SportInfo;
import com.lorrero.dascom.lib_db.entity.TemperatureInfo;
import com.lorrero.dascom.lib_db.entity.WeightInfo;
import com.lorrero.dascom.lib_db.entity.WeightTcData;
import com.lorrero.dascom.lib_db.entity.WeightTcfData;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.device.BindPillow;
import com.lorrero.dascom.lib_http.response.device.PillowData;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.temp4http.device.HwDevice;
import com.lorrero.dascom.lib_http.temp4http.entity.BloodData;
import com.lorrero.dascom.lib_http.temp4http.entity.DayData;
import com.lorrero.dascom.lib_http.temp4http.entity.HeartRateDataResp;
import com.lorrero.dascom.lib_http.temp4http.entity.HourData;
import com.lorrero.dascom.lib_http.temp4http.entity.R_BindQuer;
import com.lorrero.dascom.lib_http.temp4http.entity.R_GlucoseUploadData;
import com.lorrero.dascom.lib_http.temp4http.entity.R_UploadBloodData;
import com.lorrero.dascom.lib_http.temp4http.entity.R_WeightUploadData;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeData;
import com.lorrero.dascom.lib_http.temp4http.entity.SHeartRateData;
import com.lorrero.dascom.lib_http.temp4http.entity.SleepDataResp;
import com.lorrero.dascom.lib_http.temp4http.entity.SportData;
import com.lorrero.dascom.lib_http.temp4http.entity.TcData;
import com.lorrero.dascom.lib_http.temp4http.entity.TcUploadData;
import com.lorrero.dascom.lib_http.temp4http.entity.TcUploadDataResp;
import com.lorrero.dascom.lib_http.temp4http.entity.TcfData;
import com.lorrero.dascom.lib_http.temp4http.entity.TcfUploadData;
import com.lorrero.dascom.lib_http.temp4http.entity.TcfUploadDataResp;
import com.lorrero.dascom.lib_http.temp4http.entity.UploadData;
import com.lorrero.dascom.lib_http.temp4http.entity.WeightDataNew;
import com.lorrero.dascom.lib_http.temp4http.entity.WeightUploadData;
import com.lorrero.dascom.lib_http.temp4http.entity.WeightUploadDataNew;
import com.lorrero.dascom.module_health.HealthFragment;
import com.lorrero.dascom.module_health.ble_upload.bracelet.utils.SDataPWUtil;
import com.lorrero.dascom.module_health.ble_upload.bracelet.utils.SDataSWUtil;
import com.lorrero.dascom.module_health.ble_upload.bracelet.utils.SHttpPWUtil;
import com.lorrero.dascom.module_health.ble_upload.bracelet.utils.SHttpSWUtil;
import com.lorrero.dascom.module_health.ble_upload.bracelet.utils.SHttpUtil;
import com.lorrero.dascom.module_health.ble_upload.pedometer.PedometerDevice;
import com.lorrero.dascom.module_health.ble_upload.temperature.TemperatureUpload;
import com.lorrero.dascom.module_health.ble_upload.utils.PHttpUtil;
import com.lorrero.dascom.module_health.ble_upload.utils.WHttpUtil;
import com.lorrero.dascom.module_health.ble_upload.utils.WeightUtil;
import com.lorrero.dascom.module_health.ble_upload.weight.WeightDevice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Logger;

/**
 * The constructor is private and only getInstance calls it, so every upload path and every
 * response shares one mHandler and the fields below.
 */
public class UploadCacheDataUtil {
    /**
     * Prefix put in front of every log4j message in this class and used as the Log.i tag in the
     * tc/tcf task; it carries the fragment's name, so entries group with HealthFragment output.
     */
    private static final String TAG = "HealthFragment ";
    /**
     * Registered under HealthFragment's class name, so its output falls under that logger's
     * category and settings rather than one for this class.
     */
    private static final Logger mlog = Logger.getLogger(HealthFragment.class);
    /**
     * Created once; the context passed to the first getInstance call is kept for the life of the
     * process. A later non-null fragment replaces the kept one.
     */
    private static UploadCacheDataUtil INSTANCE;
    /**
     * Used for preference and database access from worker threads and callbacks; it is the context
     * given to the first getInstance call.
     */
    private Context mContext;
    /**
     * Refreshed through getHealthInfo after successful responses; null is allowed and only skips
     * the refresh.
     */
    private HealthFragment mHealthFragment;
    /**
     * Rows read by the last pedometer upload; the 1102 case marks whatever the three lists hold at
     * the moment its response is handled.
     */
    private List<HourDataInfo> mHourDataList;
    private List<DayDataInfo> mDayDataList;
    private List<RecipeDataInfo> mRecipeDataList;
    /** Rows sent by the last blood pressure upload of each meter, keyed by serial. */
    private final Map<String, List<BloodInfo>> mCacheBloodMap = new ConcurrentHashMap<>();
    /**
     * Heart rate and sport rows read by the last heart rate upload; the 1201 case marks them and
     * uses their sizes to decide whether another batch is due.
     */
    private List<HeartRateInfo> mHeartDataList;
    private List<SportInfo> mSportDataList;
    /**
     * Guards the body composition upload so only one tc/tcf round is in flight. It is cleared
     * before sending and set back once every 3114 and 3115 response of the round has arrived, or
     * at once when nothing was sent.
     */
    private volatile boolean isUpload = true;
    /** Requests of the current tc/tcf round still awaiting a response. */
    private final AtomicInteger mTcPending = new AtomicInteger();
    /**
     * Built with the Looper of the thread that runs the constructor, so responses are handled on
     * the thread that made the first getInstance call, and that thread must already have a Looper
     * or construction throws. Upload helpers receive this handler; the case is chosen by msg.what
     * and msg.obj is cast to that case's response type.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Codes with no case fall through to return false, which also lets the handler's own
            // handleMessage run; on a plain Handler that does nothing.
            switch (msg.what) {
                case 1201: { // heart rate / sport upload response
                    HeartRateDataResp heartDataResp = (HeartRateDataResp) msg.obj;
                    // A null response or any code other than "0000" leaves the heart flag set, so
                    // the next uploadLocalCacheData call sends the same rows again.
                    if (heartDataResp != null && "0000".equals(heartDataResp.getResultCode())) {
                        final int userid = LoginInfoSp.getInstance(mContext).getUserId();
                        // The serial is read again at response time rather than carried with the
                        // request, so the flag cleared is the one for the pedometer bound now.
                        final String deviceSerial = PreferenceHelper.get(mContext,
                                "device_bind_ble.sp", "bind_ble_pedometer_serial", "");
                        // A full batch means more rows may still wait, so the flag is set again
                        // once these rows are marked.
                        final boolean moreLeft = (mHeartDataList != null && mHeartDataList.size() >= 250)
                                || (mSportDataList != null && mSportDataList.size() >= 50);
                        // The flag is cleared before the marking thread starts and only that
                        // thread can set it back. With 250 heart rows fetched, moreLeft is true
                        // and the next call uploads another batch; 120 heart rows and 10 sport
                        // rows leave it cleared.
                        PreferenceHelper.put(mContext, "health.sp", "" +
                                userid + "_cache_heart_data_has_upload_" + deviceSerial, false);
                        // Database writes run off the handler's thread; this thread reads
                        // mHeartDataList and mSportDataList when it runs, not when the response
                        // arrived.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (mHeartDataList != null) {
                                    for (int i = 0; i < mHeartDataList.size(); i++) {
                                        HeartRateInfo heartRateInfo = mHeartDataList.get(i);
                                        heartRateInfo.setState(0);
                                        DBManager.getInstance(mContext).insertHeartRate(heartRateInfo);
                                    }
                                }
                                if (mSportDataList != null) {
                                    for (int i = 0; i < mSportDataList.size(); i++) {
                                        SportInfo sportInfo = mSportDataList.get(i);
                                        sportInfo.setState(0);
                                        DBManager.getInstance(mContext).insertSportInfo(sportInfo);
                                    }
                                }
                                // moreLeft was computed on the handler thread before this thread
                                // started, from the list sizes at that moment.
                                if (moreLeft) {
                                    PreferenceHelper.put(mContext, "health.sp", "" +
                                            userid + "_cache_heart_data_has_upload_" + deviceSerial, true);
                                }
                            }
                        }).start();
                        // The refresh is requested right away and does not wait for the marking
                        // thread to finish.
                        if (mHealthFragment != null) {
                            mHealthFragment.getHealthInfo();
                        }
                    }
                    break;
                }
                case 1102: { // pedometer day/hour/recipe upload response
                    R_BindQuer mR_BindQuer = (R_BindQuer) msg.obj;
                    // Same success rule as 1201; on any other result the pedometer flag stays set
                    // and all three lists are read and sent again on the next call.
                    if (mR_BindQuer != null && "0000".equals(mR_BindQuer.getResultCode())) {
                        int userid = LoginInfoSp.getInstance(mContext).getUserId();
                        String deviceSerial = PreferenceHelper.get(mContext,
                                "device_bind_ble.sp", "bind_ble_pedometer_serial", "");
                        // There is no batch-size check here, unlike 1201, so one successful
                        // response ends the pedometer upload until the flag is set again
                        // elsewhere.
                        PreferenceHelper.put(mContext, "health.sp", "" +
                                userid + "_cache_data_has_upload_" + deviceSerial, false);
                        // Marks day, hour and recipe rows in that order on a new thread; each null
                        // list is skipped.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (mDayDataList != null) {
                                    for (int i = 0; i < mDayDataList.size(); i++) {
                                        DayDataInfo dayDataInfo = mDayDataList.get(i);
                                        dayDataInfo.setState(0);
                                        DBManager.getInstance(mContext).insertDayData(dayDataInfo);
                                    }
                                }
                                if (mHourDataList != null) {
                                    for (int i = 0; i < mHourDataList.size(); i++) {
                                        HourDataInfo hourDataInfo = mHourDataList.get(i);
                                        hourDataInfo.setState(0);
                                        DBManager.getInstance(mContext).insertHourData(hourDataInfo);
                                    }
                                }
                                if (mRecipeDataList != null) {
                                    for (int i = 0; i < mRecipeDataList.size(); i++) {
                                        RecipeDataInfo recipeDataInfo = mRecipeDataList.get(i);
                                        recipeDataInfo.setState(0);
                                        DBManager.getInstance(mContext).insertRecipeData(recipeDataInfo);
                                    }
                                }
                            }
                        }).start();
                        if (mHealthFragment != null) {
                            mHealthFragment.getHealthInfo();
                        }
                    }
                    break;
                }
                case 1203: { // sleep upload response
                    SleepDataResp sleepDataResp = (SleepDataResp) msg.obj;
                    // Sleep data is sent from a JSON string held in preferences, not from database
                    // rows, so success only clears the flag and there are no rows to mark.
                    if (sleepDataResp != null && "0000".equals(sleepDataResp.getResultCode())) {
                        int userid = LoginInfoSp.getInstance(mContext).getUserId();
                        String deviceSerial = PreferenceHelper.get(mContext,
                                "device_bind_ble.sp", "bind_ble_pedometer_serial", "");
                        PreferenceHelper.put(mContext, "health.sp", "" +
                                userid + "_cacheSleepDataHasUpload_" + deviceSerial, false);
                        if (mHealthFragment != null) {
                            mHealthFragment.getHealthInfo();
                        }
                    }
                    break;
                }
                // Response handled for the scales whose flags live in health.sp.
                case 1114: { // weight upload response
                    final R_WeightUploadData r_weightUpload = (R_WeightUploadData) msg.obj;
                    // trim() lets a result code with surrounding spaces still match "0000".
                    if (r_weightUpload != null && "0000".equals(r_weightUpload.getResultCode().trim())) {
                        int userId = LoginInfoSp.getInstance(mContext).getUserId();
                        // The serial set comes from WeightUtil at response time and the response
                        // carries no serial, so one success clears the flag of every bound scale
                        // that has it set.
                        Set<String> bindWeightSerial = WeightUtil.getBindWeightSerial();
                        if (bindWeightSerial != null && bindWeightSerial.size() > 0) {
                            Iterator<String> iterator = bindWeightSerial.iterator();
                            while (iterator.hasNext()) {
                                String deviceSerial = iterator.next();
                                boolean uploadWeightNewDataHasUpload = PreferenceHelper.get(mContext,
                                        "health.sp", "" + userId + "_cacheWeightDataHasUpload_"
                                        + deviceSerial, false);
                                // Flags that are already false are left untouched; only set ones
                                // are rewritten.
                                if (uploadWeightNewDataHasUpload) {
                                    PreferenceHelper.put(mContext, "health.sp",
                                            "" + userId + "_cacheWeightDataHasUpload_"
                                                    + deviceSerial, false);
                                }
                            }
                        }

                        if (mHealthFragment != null) {
                            mHealthFragment.getHealthInfo();
                        }

                    }
                    break;
                }

                // Response handled for the scales listed in deviceLocalRecord.sp, where both the
                // serial set and the flags are kept instead of health.sp.
                case 2114: { // weight upload response, new interface
                    R_WeightUploadData r_weightUploadData_New = (R_WeightUploadData) msg.obj;
                    if (r_weightUploadData_New != null && "0000".equals(r_weightUploadData_New.getResultCode().trim())) {
                        mlog.info(TAG + "r_weightUpload_New = " + r_weightUploadData_New);
                        int userId = LoginInfoSp.getInstance(mContext).getUserId();
                        // A JSON set of scale serials for this user; an empty string skips the
                        // whole case, the fragment refresh included.
                        String json = PreferenceHelper.get(mContext, "deviceLocalRecord.sp", "" + userId
                                + "_cacheWeightDeviceSerial", "");
                        if (!TextUtils.isEmpty(json)) {
                            Set<String> set = (Set<String>) WeightUtil.parseStringToData(json);
                            if (set != null && set.size() > 0) {
                                Iterator<String> iterator = set.iterator();
                                while (iterator.hasNext()) {
                                    String deviceSerial = iterator.next();
                                    boolean hasUpload = PreferenceHelper.get(mContext, "deviceLocalRecord.sp",
                                            "" + userId + "_cacheWeightDataHasUpload_" + deviceSerial,
                                            false);

                                    // Rows of a serial are set to state "0" through
                                    // updateWeightInfo only when that serial's flag in
                                    // deviceLocalRecord.sp is set, and the flag is cleared in the
                                    // same step.
                                    if (hasUpload) {
                                        PreferenceHelper.put(mContext, "deviceLocalRecord.sp", "" + userId
                                                + "_cacheWeightDataHasUpload_" + deviceSerial, false);
                                        // This update runs on the handler thread; the other cases
                                        // that touch the database move that work to a new thread
                                        // or the pool.
                                        DBManager.getInstance(mContext).updateWeightInfo(userId + "", deviceSerial, "0");
                                    }

                                }
                            }
                            if (mHealthFragment != null) {
                                mHealthFragment.getHealthInfo();
                            }
                        }
                    }
                    break;
                }

                // Clears the blood pressure flag of each bound meter that still has it set. The
                // row marking runs once per cleared serial, over the rows last sent for that
                // serial.
                case 1104: { // blood pressure upload response
                    R_UploadBloodData r_UploadBloodData = (R_UploadBloodData) msg.obj;
                    mlog.info(TAG + "血压计数据上传返回：" + r_UploadBloodData);
                    if (r_UploadBloodData != null && "0000".equals(r_UploadBloodData.getResultCode().trim())) {
                        int userId = LoginInfoSp.getInstance(mContext).getUserId();
                        Set<String> bindBloodSerial = SDataPWUtil.getBindBloodSerial();
                        if (bindBloodSerial != null && bindBloodSerial.size() > 0) {
                            Iterator<String> iterator = bindBloodSerial.iterator();
                            while (iterator.hasNext()) {
                                String bloodSerial = iterator.next();
                                boolean uploadBloodDataHasUpload = PreferenceHelper.get(mContext,
                                        "health.sp", "" + userId + "_cacheBloodDataHasUpload_"
                                        + bloodSerial, false);
                                if (uploadBloodDataHasUpload) {
                                    PreferenceHelper.put(mContext, "health.sp",
                                            "" + userId + "_cacheBloodDataHasUpload_"
                                                    + bloodSerial, false);
                                    // remove takes the stored rows out of the map, so a repeated
                                    // response for the same serial finds null and marks nothing; a
                                    // serial whose read failed before the put also yields null.
                                    final List<BloodInfo> sentBloodList = mCacheBloodMap.remove(bloodSerial);
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (sentBloodList != null) {
                                                for (int i = 0; i < sentBloodList.size(); i++) {
                                                    BloodInfo bloodInfo = sentBloodList.get(i);
                                                    // BloodInfo keeps its state as a string, so the 0 is
                                                    // turned into text before the row is written back.
                                                    bloodInfo.setState("" + 0);
                                                    DBManager.getInstance(mContext).insertBloodInfo(bloodInfo);
                                                }
                                            }
                                        }
                                    }).start();
                                }
                            }
                        }
                        if (mHealthFragment != null) {
                            mHealthFragment.getHealthInfo();
                        }
                    }
                    break;
                }

                case 1105: { // blood glucose upload response
                    R_GlucoseUploadData r_glucoseUploadData = (R_GlucoseUploadData) msg.obj;
                    mlog.info(TAG + "r_glucoseUploadData = " + r_glucoseUploadData);
                    if (r_glucoseUploadData != null && "0000".equals(r_glucoseUploadData.getResultCode().trim())) {
                        // The user id is captured final so the pool task can use it after this
                        // case returns.
                        final int userId = LoginInfoSp.getInstance(mContext).getUserId();
                        // The deleteBloodSugarInfoNoDataId call runs on the shared thread pool,
                        // off the handler thread; glucose rows are removed here rather than
                        // rewritten with state 0.
                        ThreadPoolUtil.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                DBManager.getInstance(mContext).deleteBloodSugarInfoNoDataId(userId);
                            }
                        });
                        // As with 1104, one success clears the flag of every bound sugar serial
                        // that has it set.
                        Set<String> bindSugarSerial = SDataSWUtil.getBindSugarSerial();
                        if (bindSugarSerial != null && bindSugarSerial.size() > 0) {
                            Iterator<String> iterator = bindSugarSerial.iterator();
                            while (iterator.hasNext()) {
                                String sugarSerial = iterator.next();
                                boolean uploadGlucoseDataHasUpload = PreferenceHelper.get(mContext,
                                        "health.sp", "" + userId + "_cacheGlucoseDataHasUpload_"
                                        + sugarSerial, false);
                                if (uploadGlucoseDataHasUpload) {
                                    PreferenceHelper.put(mContext, "health.sp",
                                            "" + userId + "_cacheGlucoseDataHasUpload_"
                                                    + sugarSerial, false);
                                }
                            }
                        }
                        if (mHealthFragment != null) {
                            mHealthFragment.getHealthInfo();
                        }
                    }
                    break;
                }
                // The last response of the round releases the flag, success or not, so a failed tc
                // upload can be retried on the next call. Rows are set to state "0" only on "0000".
                case 3114: { // body composition (tc) upload response
                    TcUploadDataResp tcUploadDataResp = (TcUploadDataResp) msg.obj;
                    mlog.info(TAG + "tcUploadDataResp = " + tcUploadDataResp);
                    // Decrementing before the result check means a failed or null response still
                    // counts toward the end of the round.
                    if (mTcPending.decrementAndGet() == 0) {
                        isUpload = true;
                    }
                    // The update runs on the thread pool and reads the user id there, not on the
                    // handler thread.
                    if (tcUploadDataResp != null && "0000".equals(tcUploadDataResp.getResultCode().trim())) {
                        ThreadPoolUtil.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                int userId = LoginInfoSp.getInstance(mContext).getUserId();
                                DBManager.getInstance(mContext).updateTcData(userId + "", "0");
                            }
                        });
                    }
                    break;
                }
                case 3115: { // body composition (tcf) upload response
                    // Counted exactly as in 3114, so either response can be the one that releases
                    // isUpload.
                    TcfUploadDataResp tcfUploadDataResp = (TcfUploadDataResp) msg.obj;
                    mlog.info(TAG + "tcfUploadDataResp = " + tcfUploadDataResp);
                    if (mTcPending.decrementAndGet() == 0) {
                        isUpload = true;
                    }
                    if (tcfUploadDataResp != null && "0000".equals(tcfUploadDataResp.getResultCode().trim())) {
                        ThreadPoolUtil.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                int userId = LoginInfoSp.getInstance(mContext).getUserId();
                                DBManager.getInstance(mContext).updateTcfData(userId + "", "0");
                            }
                        });

                    }
                    break;
                }
            }
            return false;
        }
    });

    /**
     * Only getInstance calls this; mHandler's initializer has already run on the same thread
     * before this body.
     */
    private UploadCacheDataUtil(Context mContext, HealthFragment healthFragment) {
        this.mContext = mContext;
        mHealthFragment = healthFragment;
    }

    /**
     * Not synchronized; the first call should come from one thread. Later calls ignore the
     * context; a non-null fragment replaces the kept one.
     */
    public static UploadCacheDataUtil getInstance(Context context, HealthFragment healthFragment) {
        if (INSTANCE == null) {
            INSTANCE = new UploadCacheDataUtil(context, healthFragment);
        } else if (healthFragment != null) {
            INSTANCE.mHealthFragment = healthFragment;
        }
        return INSTANCE;
    }

    /**
     * Starts every upload kind in turn and returns without waiting for any of them; each kind is
     * gated by its own flag, its own query or the tc/tcf round. Preference flags and bound serial
     * sets are read on the caller's thread. Database queries and request building run on new
     * threads or the pool. The pillow data is the exception: it is parsed and handed to ApiImpl on
     * the caller's thread.
     */
    public void uploadLocalCacheData() {
        // userId and deviceSerial are read once and captured by the pedometer, heart rate and
        // sleep threads, so all three use the pedometer serial bound at call time.
        final int userId = LoginInfoSp.getInstance(mContext).getUserId();
        final String deviceSerial = PreferenceHelper.get(mContext,
                "device_bind_ble.sp", "bind_ble_pedometer_serial", "");
        boolean cacheDataHasUpload = PreferenceHelper.get(mContext, "health.sp",
                "" + userId + "_cache_data_has_upload_" + deviceSerial, false);
        // The day, hour and recipe upload runs only while this flag is set; the 1102 case clears
        // it after a successful response.
        if (cacheDataHasUpload) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String deviceModel = PreferenceHelper.get(mContext, "health.sp",
                            "" + userId + "_cache_device_model_" + deviceSerial, "");
                    String dayPackageId = PreferenceHelper.get(mContext, "health.sp",
                            "" + userId + "_cache_day_package_id_" + deviceSerial, "");
                    String hourPackageId = PreferenceHelper.get(mContext, "health.sp",
                            "" + userId + "_cache_hour_package_id_" + deviceSerial, "");
                    // currDay is today's date as yyyyMMdd and is passed, with 1 and 31, to each of
                    // the three pedometer queries.
                    String currDay = DateUtil.getDateStr("yyyyMMdd",
                            System.currentTimeMillis());
                    mlog.info(TAG + "deviceModel = " + deviceModel + ", deviceSerial = " +
                            deviceSerial + ", dayPackageId = " + dayPackageId +
                            ", hourPackageId = " + hourPackageId + ", currDate = " + currDay);
                    PedometerDevice pedometerDevice = new PedometerDevice();
                    pedometerDevice.setDeviceMode(deviceModel);
                    pedometerDevice.setDeviceSerial(deviceSerial);
                    UploadData uploadData = new UploadData();
                    // The field is assigned before the copy so the 1102 case later marks these
                    // rows; a null result leaves the day list out of uploadData.
                    mDayDataList = DBManager.getInstance(mContext).queryDayData(userId,
                            deviceSerial, 1, currDay, 31);
                    if (mDayDataList != null) {
                        List<DayData> dayDatas = new ArrayList<>();
                        for (int i = 0; i < mDayDataList.size(); i++) {
                            DayData dayData = new DayData();
                            DayDataInfo dayDataInfo = mDayDataList.get(i);
                            // Each DayDataInfo is copied field by field into a DayData for the
                            // request; the database entity itself is not sent.
                            dayData.setWeight(dayDataInfo.getWeight());
                            dayData.setStepWidth(dayDataInfo.getStepWidth());
                            dayData.setGoalStepNum(dayDataInfo.getGoalStepNum());
                            dayData.setStepNumber(dayDataInfo.getStepNumber());
                            dayData.setFatConsumed(dayDataInfo.getFatConsumed());
                            dayData.setWalkDistance(dayDataInfo.getWalkDistance());
                            dayData.setWalkTime(dayDataInfo.getWalkTime());
                            dayData.setCalorieConsumed(dayDataInfo.getCalorieConsumed());

                            dayData.setExerciseAmount(dayDataInfo.getExerciseAmount());
                            dayData.setWalkdate(dayDataInfo.getWalkdate());

                            dayData.setFaststepnum(dayDataInfo.getFaststepnum());//快步数
                            dayData.setRemaineffectiveSteps(dayDataInfo.getRemaineffectiveSteps());//剩余有效步数
                            dayData.setZmrule(dayDataInfo.getZmrule());//有氧规则
                            dayData.setZmstatus(dayDataInfo.getZmstatus());//有氧达标状态
                            dayDatas.add(dayData);
                        }
                        uploadData.setListday(dayDatas);
                    }
                    mHourDataList = DBManager.getInstance(mContext).queryHourData(userId,
                            deviceSerial, 1, currDay, 31);
                    if (mHourDataList != null) {
                        // Every hour row carries 26 slots, hour0 through hour25, copied one to
                        // one.
                        List<HourData> hourDatas = new ArrayList();
                        for (int i = 0; i < mHourDataList.size(); i++) {
                            HourDataInfo hourDataInfo = mHourDataList.get(i);
                            // The device model read from preferences is passed to each HourData at
                            // construction.
                            HourData hourData = new HourData(deviceModel);
                            hourData.setWalkdate(hourDataInfo.getWalkdate());
                            hourData.setHour0(hourDataInfo.getHour0());
                            hourData.setHour1(hourDataInfo.getHour1());
                            hourData.setHour2(hourDataInfo.getHour2());
                            hourData.setHour3(hourDataInfo.getHour3());
                            hourData.setHour4(hourDataInfo.getHour4());
                            hourData.setHour5(hourDataInfo.getHour5());
                            hourData.setHour6(hourDataInfo.getHour6());
                            hourData.setHour7(hourDataInfo.getHour7());
                            hourData.setHour8(hourDataInfo.getHour8());
                            hourData.setHour9(hourDataInfo.getHour9());
                            hourData.setHour10(hourDataInfo.getHour10());
                            hourData.setHour11(hourDataInfo.getHour11());
                            hourData.setHour12(hourDataInfo.getHour12());
                            hourData.setHour13(hourDataInfo.getHour13());
                            hourData.setHour14(hourDataInfo.getHour14());
                            hourData.setHour15(hourDataInfo.getHour15());
                            hourData.setHour16(hourDataInfo.getHour16());
                            hourData.setHour17(hourDataInfo.getHour17());
                            hourData.setHour18(hourDataInfo.getHour18());
                            hourData.setHour19(hourDataInfo.getHour19());
                            hourData.setHour20(hourDataInfo.getHour20());
                            hourData.setHour21(hourDataInfo.getHour21());
                            hourData.setHour22(hourDataInfo.getHour22());
                            hourData.setHour23(hourDataInfo.getHour23());
                            hourData.setHour24(hourDataInfo.getHour24());
                            hourData.setHour25(hourDataInfo.getHour25());
                            hourDatas.add(hourData);
                        }
                        uploadData.setListhour(hourDatas);
                    }
                    //合理用餐运动参数
                    mRecipeDataList = DBManager.getInstance(mContext).queryRecipeData(userId,
                            deviceSerial, 1, currDay, 31);
                    // Recipe rows follow the same pattern: the field keeps the entity rows for
                    // 1102, and the request gets RecipeData copies with task1state to task8state.
                    if (mRecipeDataList != null) {
                        List<RecipeData> recipeDatas = new ArrayList<>();
                        for (int i = 0; i < mRecipeDataList.size(); i++) {
                            RecipeData recipeData = new RecipeData();
                            RecipeDataInfo recipeDataInfo = mRecipeDataList.get(i);
                            recipeData.setRecipenumber(recipeDataInfo.getRecipenumber());
                            recipeData.setWalkdate(recipeDataInfo.getWalkdate());

                            recipeData.setTask1state(recipeDataInfo.getTask1state());
                            recipeData.setTask2state(recipeDataInfo.getTask2state());
                            recipeData.setTask3state(recipeDataInfo.getTask3state());
                            recipeData.setTask4state(recipeDataInfo.getTask4state());
                            recipeData.setTask5state(recipeDataInfo.getTask5state());
                            recipeData.setTask6state(recipeDataInfo.getTask6state());
                            recipeData.setTask7state(recipeDataInfo.getTask7state());
                            recipeData.setTask8state(recipeDataInfo.getTask8state());
                            recipeDatas.add(recipeData);
                        }
                        uploadData.setListRecipeData(recipeDatas);
                    }
                    // Called even if all three queries returned null, in which case uploadData has
                    // no lists set; the package ids go out as the strings read from preferences.
                    PHttpUtil.uploadData(mContext, mHandler, uploadData, pedometerDevice, dayPackageId, hourPackageId);
                }
            }).start();
        }

        boolean heartDataHasUpload = PreferenceHelper.get(mContext,
                "health.sp", "" + userId + "_cache_heart_data_has_upload_" +
                        deviceSerial, false);
        // Heart rate and sport rows go up together in one request and share the 1201 response.
        if (heartDataHasUpload) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // currTime is the current time in seconds plus 86,400, one day; at a clock of
                    // 1,000 s it becomes 87,400. Both the heart and the sport query receive this
                    // value.
                    long currTime = System.currentTimeMillis() / 1000 + 24 * 60 * 60;
                    String deviceModel = PreferenceHelper.get(mContext, "health.sp",
                            "" + userId + "_cache_device_model_" + deviceSerial, "");
                    // Package ids here are ints with default 0, unlike the string ids of the
                    // pedometer upload.
                    int heartPackageId = PreferenceHelper.get(mContext, "health.sp",
                            "" + userId + "_cache_heart_package_id_" + deviceSerial, 0);
                    // Passes 1 and 250 after currTime; 250 is also the size at which the 1201 case
                    // sets the flag again.
                    mHeartDataList = DBManager.getInstance(mContext)
                            .queryHeartDataByState(LoginInfoSp.getInstance(mContext).getUserId() + "",
                                    deviceSerial, currTime, 1, 250);
                    ArrayList<SHeartRateData> sHeartRateDatas = new ArrayList<>();
                    for (int i = 0; mHeartDataList != null && i < mHeartDataList.size(); i++) {
                        HeartRateInfo heartRateInfo = mHeartDataList.get(i);
                        String recordTime = heartRateInfo.getRecordTime();
                        // Rows with an empty record time are left out of the request but stay in
                        // mHeartDataList, so 1201 still writes them back with state 0.
                        if (!TextUtils.isEmpty(recordTime)) {
                            SHeartRateData heartRateData = new SHeartRateData();
                            heartRateData.setHeartrate(heartRateInfo.getHeartRate());
                            // The record time is stored as text and sent as an int parsed from it.
                            heartRateData.setRecordtime(Integer.parseInt(recordTime));
                            sHeartRateDatas.add(heartRateData);
                        }
                    }
                    int sportPackageId = PreferenceHelper.get(mContext, "health.sp",
                            "" + userId + "_cache_sport_package_id_" + deviceSerial, 0);
                    //运动数据
                    mSportDataList = DBManager.getInstance(mContext)
                            .querySportDataByState(LoginInfoSp.getInstance(mContext).getUserId() + "",
                                    deviceSerial, currTime, 1, 50);
                    List<SportData> sportDatas = new ArrayList<>();
                    for (int i = 0; mSportDataList != null && i < mSportDataList.size(); i++) {
                        SportInfo sportInfo = mSportDataList.get(i);
                        // Sport rows with recordtime 0 or below are skipped in the same way and
                        // are still marked by 1201.
                        if (sportInfo.getRecordtime() > 0) {
                            SportData sportData = new SportData();
                            sportData.setRecordtime(sportInfo.getRecordtime());
                            sportData.setStepNumber(sportInfo.getStepNumber());
                            sportData.setAerobicStepNumber(sportInfo.getAerobicStepNumber());
                            sportData.setLastTime(sportInfo.getLastTime());
                            sportData.setHighHeartRate(sportInfo.getHighHeartRate());
                            sportData.setLowHeartRate(sportInfo.getLowHeartRate());
                            sportDatas.add(sportData);
                        }
                    }
                    mlog.info(TAG + "deviceModel = " + deviceModel + ", deviceSerial = " +
                            deviceSerial + ", heartPackageId = " + heartPackageId +
                            ", sportPackageId = " + sportPackageId);
                    // No request is made when both lists end up empty, so the heart flag stays set
                    // and the same check repeats on every call.
                    if (sHeartRateDatas.size() > 0 || sportDatas.size() > 0) {
                        SHttpUtil.uploadHeartRateData(mContext, mHandler, sHeartRateDatas, heartPackageId,
                                sportDatas, sportPackageId, deviceModel, deviceSerial);
                    }
                }
            }).start();
        }

        boolean sleepDataHasUpload = PreferenceHelper.get(mContext, "health.sp",
                "" + userId + "_cacheSleepDataHasUpload_" + deviceSerial, false);
        if (sleepDataHasUpload) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String deviceModel = PreferenceHelper.get(mContext, "health.sp",
                            "" + userId + "_cache_device_model_" + deviceSerial, "");
                    mlog.info(TAG + "deviceModel = " + deviceModel + ", deviceSerial = " +
                            deviceSerial);
                    // Sleep records come from a JSON string kept under _cacheSleepUploadData_ for
                    // this serial, not from the database.
                    String json = PreferenceHelper.get(mContext, "health.sp",
                            "" + userId + "_cacheSleepUploadData_" + deviceSerial, "");

                    try {
                        // Parsing and sending share one try, so an exception from either is
                        // printed, the upload is skipped and the sleep flag stays set.
                        List lists = (List) SDataPWUtil.parseStringToData(json);
                        SHttpUtil.uploadSleepData(mContext, mHandler, lists, deviceModel, deviceSerial);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }

        // Weight path for bound scales with flags in health.sp: each scale with its flag set gets
        // its own thread and request, built from two JSON strings.
        Set<String> bindWeightSerial = WeightUtil.getBindWeightSerial();
        if (bindWeightSerial != null && bindWeightSerial.size() > 0) {
            Iterator<String> iterator = bindWeightSerial.iterator();
            while (iterator.hasNext()) {
                final String weightSerial = iterator.next();
                boolean uploadWeightDataHasUpload = PreferenceHelper.get(mContext,
                        "health.sp", "" + userId + "_cacheWeightDataHasUpload_" + weightSerial, false);
                if (uploadWeightDataHasUpload) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String deviceJson = PreferenceHelper.get(mContext, "health.sp",
                                    "" + userId + "_cacheWeightDeviceInfo_" + weightSerial, "");
                            String uploadWeightDataJson = PreferenceHelper.get(mContext, "health.sp",
                                    "" + userId + "_cacheWeightUploadData_" + weightSerial, "");
                            try {
                                // Both objects are rebuilt from preferences; an exception from
                                // either parse skips this serial's upload and leaves its flag set.
                                WeightDevice weightDevice = (WeightDevice) WeightUtil.parseStringToData(deviceJson);
                                WeightUploadData weightUploadData = (WeightUploadData) WeightUtil.parseStringToData
                                        (uploadWeightDataJson);
                                WHttpUtil.uploadWeightData(mContext, mHandler, weightUploadData, weightDevice);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();

                }
            }
        }

        // Weight path for the serials listed in deviceLocalRecord.sp: the value is a JSON set of
        // serials, and the rows to send come from the database instead of preferences.
        final String weightDeviceSerial = PreferenceHelper.get(mContext, "deviceLocalRecord.sp", "" + userId
                + "_cacheWeightDeviceSerial", "");
        if (!TextUtils.isEmpty(weightDeviceSerial)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Parsed on the worker thread; each serial for which queryWeightInfo returns
                    // rows gets one request holding all of them.
                    Set<String> set = (Set<String>) WeightUtil.parseStringToData(weightDeviceSerial);
                    if (set != null && set.size() > 0) {
                        Iterator<String> iterator = set.iterator();
                        while (iterator.hasNext()) {
                            String deviceSerial = iterator.next();
                            ArrayList<WeightInfo> weightInfos = DBManager.getInstance(mContext).queryWeightInfo(userId
                                    + "", deviceSerial, "1");
                            if (weightInfos != null && weightInfos.size() > 0) {
                                WeightDevice weightDevice = new WeightDevice();
                                weightDevice.setDeviceSerial(deviceSerial);

                                WeightUploadDataNew weightUploadData = new WeightUploadDataNew();
                                weightUploadData.setUserid("" + userId);

                                for (int i = 0; i < weightInfos.size(); i++) {
                                    WeightInfo weightInfo = weightInfos.get(i);
                                    // The model is set on every pass, so the device carries the
                                    // model of the last row; rows from models A then B send B.
                                    weightDevice.setDeviceModel(weightInfo.getDeviceModel());
                                    WeightDataNew weightDataNew = new WeightDataNew();
                                    String recordeTime = weightInfo.getRecordeTime();
                                    try {
                                        // recordeTime holds seconds as text, scaled by 1000 to
                                        // milliseconds before formatting as yyyyMMdd HH:mm:ss.
                                        String recordTime = DateUtil.getDateStr("yyyyMMdd HH:mm:ss", Long.parseLong(recordeTime) * 1000);
                                        weightDataNew.setRecordtime(recordTime);// 测量时间
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    weightDataNew.setWeight(weightInfo.getWeight());
                                    weightUploadData.getListWeightData().add(weightDataNew);
                                }
                                // Requests go out one per serial, in set order, from this same
                                // thread.
                                WHttpUtil.uploadWeightDataNew(mContext, mHandler, weightUploadData, weightDevice);

                            }
                        }
                    }
                }
            }).start();
        }
        // The tc/tcf round runs on the thread pool; it is the only part of this method that checks
        // isUpload.
        ThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The class lock keeps two pool tasks from both seeing isUpload true and starting
                // overlapping rounds; the handler writes isUpload outside this lock, and volatile
                // makes that write visible here.
                synchronized (UploadCacheDataUtil.class) {
                    Log.i(TAG, "UploadCacheDataUtil");
                    // While a round is still in flight the whole tc/tcf step is skipped for this
                    // call, and the rows wait for a later call.
                    if (isUpload) {
                        isUpload = false;
                        // The counter starts at 1 for this task itself, so responses cannot reach
                        // zero while sends are still being made. With both sends it goes 1, 2, 3;
                        // the final decrement gives 2 and the two responses bring it to 0. With
                        // nothing to send, 1 goes straight to 0.
                        mTcPending.set(1);
                        ArrayList<WeightTcfData> tcfData = DBManager.getInstance(mContext).queryTcfData(userId
                                + "", "1");
                        // An empty or null tcf result skips the tcf request without touching the
                        // counter.
                        if (tcfData != null && tcfData.size() > 0) {

                            TcfUploadData tcfUploadData = new TcfUploadData();
                            // Header fields and the top-level body impedance come from the first
                            // row only; each row still adds its own TcfData entry.
                            WeightTcfData weightTcfData = tcfData.get(0);
                            tcfUploadData.setClientlanguage(weightTcfData.getClientlanguage());
                            tcfUploadData.setClientvison(weightTcfData.getClientvison());
                            tcfUploadData.setCommond(weightTcfData.getCommond());
                            tcfUploadData.setDeviceserial(weightTcfData.getDeviceserial());
                            tcfUploadData.setDeviceType(weightTcfData.getDeviceType());
                            tcfUploadData.setReqservicetype(weightTcfData.getReqservicetype());
                            tcfUploadData.setSequenceID(weightTcfData.getSequenceID());
                            tcfUploadData.setBodyImpedance(weightTcfData.getZukang());
                            for (int i = 0; i < tcfData.size(); i++) {
                                TcfData data = new TcfData();
                                WeightTcfData weightTcf = tcfData.get(i);
                                data.setAge(weightTcf.getAge());
                                data.setPyAge(weightTcf.getPyAge());
                                data.setHealthEvaluation(weightTcf.getHealthEvaluation());
                                data.setFatPercent(weightTcf.getFatPercent());
                                data.setMineral(weightTcf.getMineral());
                                data.setProteinPercent(weightTcf.getProteinPercent());
                                data.setWaterPercent(weightTcf.getWaterPercent());
                                data.setMuscle(weightTcf.getMuscle());
                                data.setBmi(weightTcf.getBmi());
                                data.setBmr(weightTcf.getBmr());
                                data.setFatInner(weightTcf.getFatInner());
                                data.setDataType(weightTcf.getDataType());
                                data.setStandardWeight(weightTcf.getStandardWeight());
                                data.setMuscleControl(weightTcf.getMuscleControl());
                                data.setWeightControl(weightTcf.getWeightControl());
                                data.setFatControl(weightTcf.getFatControl());
                                data.setBodyanalysis(weightTcf.getBodyanalysis());
                                // The record time is narrowed to int by the cast to fit the
                                // request field.
                                data.setRecordTime((int) weightTcf.getRecordTime());
                                data.setUserid(weightTcf.getUserid());
                                data.setRealName(weightTcf.getRealName());
                                data.setNickName(weightTcf.getNickName());
                                data.setSex(weightTcf.getSex());
                                data.setHeight(weightTcf.getHeight());
                                data.setWeight(weightTcf.getWeight());
                                data.setSmm(weightTcf.getSmm());
                                data.setBodyImpedance(weightTcf.getZukang());
                                tcfUploadData.getTcfData().add(data);
                            }
                            // Counted before sending, so a response that arrives before this task
                            // continues still finds the count above zero.
                            mTcPending.incrementAndGet();
                            WHttpUtil.uploadWeightTcfDataNew(mContext, mHandler, tcfUploadData);
                        }

                        // tc and tcf are sent in the same round; isUpload is reset only after
                        // every response of the round has arrived.
                        final ArrayList<WeightTcData> tcData = DBManager.getInstance(mContext).queryTcData(userId
                                + "", "1");

                        if (tcData != null && tcData.size() > 0) {
                            // As with tcf, the header fields and top-level body impedance are
                            // taken from the first tc row only.
                            WeightTcData weightTc = tcData.get(0);
                            TcUploadData tcUploadData = new TcUploadData();

                            for (int i = 0; i < tcData.size(); i++) {
                                WeightTcData weightTcData = tcData.get(i);
                                TcData tData = new TcData();
                                //体成分
                                tData.setAge(weightTcData.getAge());
                                tData.setAmi(weightTcData.getAmi());
                                tData.setBmi(weightTcData.getBmi());
                                tData.setBmr(weightTcData.getBmr());
                                tData.setBodyAnalysis(weightTcData.getBodyAnalysis());
                                tData.setFatPercent(weightTcData.getFatPercent());
                                tData.setFatUnderPercent(weightTcData.getFatUnderPercent());
                                tData.setHeight(weightTcData.getHeight());
                                tData.setHealthEvaluation(weightTcData.getHealthEvaluation());
                                tData.setMineralPercent(weightTcData.getMineralPercent());
                                tData.setMusclePercent(weightTcData.getMusclePercent());
                                tData.setNickName(weightTcData.getNickName());
                                tData.setRealName(weightTcData.getRealName());
                                tData.setProteinPercent(weightTcData.getProteinPercent());
                                tData.setPyAge(weightTcData.getPyAge());
                                tData.setRecordTime((int) weightTcData.getRecordTime());
                                tData.setSex(weightTcData.getSex());
                                tData.setSmmPercent(weightTcData.getSmmPercent());
                                tData.setUserid(weightTcData.getUserid());
                                tData.setWaterPercent(weightTcData.getWaterPercent());
                                tData.setWeight(weightTcData.getWeight());
                                tData.setBodyImpedance(weightTcData.getZukang());
                                tcUploadData.getTcData().add(tData);
                            }
                            tcUploadData.setClientlanguage(weightTc.getClientlanguage());
                            tcUploadData.setClientvison(weightTc.getClientvison());
                            tcUploadData.setCommond(weightTc.getCommond());
                            tcUploadData.setDeviceserial(weightTc.getDeviceserial());
                            tcUploadData.setDeviceType(weightTc.getDeviceType());
                            tcUploadData.setReqservicetype(weightTc.getReqservicetype());
                            tcUploadData.setSequenceID(weightTc.getSequenceID());
                            tcUploadData.setBodyImpedance(weightTc.getZukang());
                            // Same order as the tcf send: count first, then send.
                            mTcPending.incrementAndGet();
                            WHttpUtil.uploadWeightTcDataNew(mContext, mHandler, tcUploadData);
                        }
                        // release the flag here if nothing was sent or every response already came
                        if (mTcPending.decrementAndGet() == 0) {
                            isUpload = true;
                        }
                    }
                }
            }
        });

        // Blood pressure rows with state "1" are read per bound meter, with 90 passed to the
        // query, and kept per meter in mCacheBloodMap for the 1104 response.
        final Set<String> bindBloodSerial = SDataPWUtil.getBindBloodSerial();
        if (bindBloodSerial != null && bindBloodSerial.size() > 0) {
            Iterator<String> iterator = bindBloodSerial.iterator();
            while (iterator.hasNext()) {
                final String bloodSerial = iterator.next();
                boolean hasUpload = PreferenceHelper.get(mContext, "health.sp", "" +
                        userId + "_cacheBloodDataHasUpload_" + bloodSerial, false);
                // Only meters whose flag is set are queried; each gets its own thread and request.
                if (hasUpload) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String deviceModel = PreferenceHelper.get(mContext, "health.sp", "" +
                                    userId + "_cacheBloodDeviceModel_" + bloodSerial, "");
                            try {
                                // A failure anywhere in this try, such as a value Integer.parseInt
                                // rejects, drops this meter's whole batch before mCacheBloodMap is
                                // touched, so the flag stays set and the rows are read again next
                                // call.
                                List<BloodInfo> list = DBManager.getInstance(mContext).queryBloodUnUpload(userId
                                        + "", bloodSerial, "1", 90);
                                if (list != null) {
                                    List<BloodData> bloodDatas = new ArrayList<>();
                                    for (int i = 0; i < list.size(); i++) {
                                        BloodInfo bloodInfo = list.get(i);
                                        BloodData bloodData = new BloodData();
                                        bloodData.setDeviceserial(bloodInfo.getDeviceSerial());
                                        bloodData.setHighblood(Integer.parseInt(bloodInfo.getHighBlood()));
                                        bloodData.setLowblood(Integer.parseInt(bloodInfo.getLowBlood()));
                                        bloodData.setPulserate(Integer.parseInt(bloodInfo.getPulserate()));
                                        // The stored yyyy-MM-dd HH:mm:ss text is turned into
                                        // millis and written back as yyyyMMdd HH:mm:ss; dividing
                                        // and multiplying by 1000 drops any sub-second part, so
                                        // 12,345 ms becomes 12,000.
                                        long recordTime = DateUtil.parseDateStr2Millis("yyyy-MM-dd HH:mm:ss", bloodInfo.getRecordTime());
                                        String dateStr = DateUtil.getDateStr("yyyyMMdd HH:mm:ss", recordTime / 1000 * 1000);
                                        bloodData.setRecordtime(dateStr);
                                        bloodData.setUsernum(bloodInfo.getUsernum());
                                        bloodData.setBloodPackage(Integer.parseInt(bloodInfo.getBloodPackage()));
                                        bloodDatas.add(bloodData);
                                    }
                                    // Stored before the send so the 1104 case finds these exact
                                    // rows even if the response comes back quickly; a later run
                                    // for the same meter replaces the entry.
                                    mCacheBloodMap.put(bloodSerial, list);
                                    SHttpPWUtil.uploadBloodData(mHandler, mContext, bloodDatas, deviceModel, bloodSerial);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            }
        }

        // Glucose works like the health.sp weight path: records come from a JSON list in
        // preferences for each bound sugar serial whose flag is set.
        Set<String> bindSugarSerial = SDataSWUtil.getBindSugarSerial();
        if (bindSugarSerial != null && bindSugarSerial.size() > 0) {
            Iterator<String> iterator = bindSugarSerial.iterator();
            while (iterator.hasNext()) {
                final String sugarSerial = iterator.next();
                boolean hasUpload = PreferenceHelper.get(mContext, "health.sp", "" +
                        userId + "_cacheGlucoseDataHasUpload_" + sugarSerial, false);
                if (hasUpload) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String deviceModel = PreferenceHelper.get(mContext, "health.sp", "" +
                                    userId + "_cacheGlucoseDeviceModel_" + sugarSerial, "");
                            String json = PreferenceHelper.get(mContext, "health.sp", "" +
                                    userId + "_cacheGlucoseUploadData_" + sugarSerial, "");
                            try {
                                // Any exception from parse or send is printed, and the glucose
                                // flag is left set for the next call.
                                List lists = (List) SDataPWUtil.parseStringToData(json);
                                SHttpSWUtil.uploadSugarData(mHandler, mContext, lists, deviceModel, sugarSerial);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }).start();
                }
            }
        }

        // The id is captured as a string for the temperature query, the delete and the request
        // body.
        final String userid = LoginInfoSp.getInstance(mContext).getUserId() + "";
        // Temperature upload runs on its own thread with no flag check; the rows returned by
        // queryTemperature with "1" decide whether anything is sent.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<TemperatureInfo> twjData = DBManager.getInstance(mContext).queryTemperature(userid, "1");
                if (twjData != null && twjData.size() > 0) {
                    HwDevice hwDevice = new HwDevice();
                    List<HwDevice.TwjDataBean> list = new ArrayList<>();
                    for (TemperatureInfo temperatureInfo : twjData) {
                        HwDevice.TwjDataBean twjDataBean = new HwDevice.TwjDataBean();
                        twjDataBean.setRecordTime(temperatureInfo.getRecordTime());
                        twjDataBean.setTemperature(temperatureInfo.getTemperature());
                        list.add(twjDataBean);
                    }
                    // Request header values are fixed here; only the user id and the readings
                    // vary.
                    hwDevice.setClientlanguage("china");
                    hwDevice.setClientvison(Config.CLIENTVERSION);
                    hwDevice.setCommond("TwjUploadData");
                    hwDevice.setDeviceType("HW620");
                    hwDevice.setReqservicetype("2");
                    hwDevice.setUserid(userid);
                    hwDevice.setTwjData(list);
                    // Gives this thread a Looper so TemperatureUpload can deliver its
                    // callback here. loop() then keeps the thread dispatching messages until the
                    // callback quits it.
                    Looper.prepare();
                    // The Looper is captured before the callback is set so either callback can
                    // stop this thread's loop.
                    final Looper looper = Looper.myLooper();
                    TemperatureUpload temperatureUpload = new TemperatureUpload();
                    temperatureUpload.setTemperature(new TemperatureUpload.UpLoadCallBack() {
                        @Override
                        public void success() {
                            // On success the delete is handed to the pool, then the loop is quit,
                            // which lets this thread end.
                            ThreadPoolUtil.getInstance().execute(new Runnable() {
                                @Override
                                public void run() {
                                    DBManager.getInstance(mContext).deleteTemperature(userid, "1");
                                }
                            });
                            looper.quit();
                        }

                        @Override
                        public void fail() {
                            // On failure the rows are kept and only the loop stops, so the next
                            // call sends them again.
                            looper.quit();
                        }
                    });
                    // Started before Looper.loop(), which blocks this thread until quit() is
                    // called from success or fail.
                    temperatureUpload.uploadHwData(hwDevice, mContext, false);
                    Looper.loop();
                }
            }
        }).start();
        // Pillow data is a JSON string kept per user in a separate preference file; it is parsed
        // with Gson on the caller's thread.
        String pillowData = PreferenceHelper.get(mContext, "lorrero_sp", LoginInfoSp.getInstance(mContext).getUserId() + "Pillow_data", "");
        if(!TextUtils.isEmpty(pillowData)) {
            try {
                PillowData data = GsonUtil.GsonToBean(pillowData, PillowData.class);
                // A Gson failure is caught and printed, leaving the stored string in place.
                uploadData(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends one PillowData through ApiImpl; the stored copy is cleared only when the server
     * answers with code "0000", so any other answer or an error keeps it for the next
     * uploadLocalCacheData call.
     */
    private void uploadData(PillowData data) {
        LogUtils.pInfo(UploadCacheDataUtil.class, "上传枕头缓存数据：" + data);
        new ApiImpl().pillowUploadData(new BaseCallBack<BindPillow>(mContext, false) {
            @Override
            public void onSuccess(BindPillow pillowData) {
                LogUtils.pInfo(UploadCacheDataUtil.class, "上传枕头数据成功：" + pillowData);
                if (TextUtils.equals("0000", pillowData.code)) {
                    PreferenceHelper.put(mContext, "lorrero_sp", LoginInfoSp.getInstance(mContext).getUserId() + "Pillow_data", "");
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base class handling runs first, then the failure is logged; the stored
                // string is not touched.
                super.onError(e);
                LogUtils.pInfo(UploadCacheDataUtil.class, "枕头缓存数据上传失败:" + e.getMessage());
            }
        }, data);
    }

}
