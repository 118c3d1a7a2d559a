/*
 * Decides what a bracelet sync does with the recipes downloaded from the server, writes the chosen
 * recipe and the screen layout to the device, and brings the device clock in line with the phone.
 * startSyncRecipe branches on how many recipes arrived and hands off to startWriteRecipeConfig,
 * the update dialog or a server call. startWriteRecipeConfig compares a recipe with
 * WDKDataManager.mRecipeConfig and calls writeRecipeConfig only when the two differ. The global
 * BleConstant.isBindingSynchrony flag picks how the next step is reported: through
 * Utils.sendSyncStep while binding, or otherwise through server time sync and Handler messages.
 * passValues must run after construction and before any method that touches the device, since the
 * device operation starts out null.
 */
package com.lorrero.dascom.module_health.ble_upload.bracelet.biz;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.lorrero.dascom.lib_base.constant.BleConstant;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeL1Entity;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeL2Entity;
import com.lorrero.dascom.lib_http.temp4http.entity.RecipeLOEntity;
import com.lorrero.dascom.module_health.ble_upload.bracelet.utils.SDataUtil;
import com.lorrero.dascom.module_health.ble_upload.bracelet.utils.SHttpUtil;
import com.lorrero.dascom.module_health.ble_upload.logic.listener.OnTvClicklistener;
import com.lorrero.dascom.module_health.ble_upload.logic.view.PreUpdatePop;
import com.lorrero.sdk.WDKDeviceOperation;
import com.lorrero.sdk.common.WDKTool;
import com.lorrero.sdk.common.usermanager.WDKDataManager;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class SUploadBiz
{
    private static final Logger mlog = Logger.getLogger(SUploadBiz.class);

    private static final String TAG = "SUploadBiz  ";

    /**
     * Largest gap in milliseconds (30 seconds) between the device clock and the phone clock that
     * startSyncTime still treats as in step.
     */
    private static final int INTERVAL_MILLIS = 30000;

    private Context mContext;

    private WDKDeviceOperation mWDKDeviceOper;

    /**
     * Receives the numbered messages 14 and 11 that tell the owner of this object which sync step
     * to run next; the same handler is also passed on to SHttpUtil.
     */
    private Handler mHandler;

    /**
     * Set by the latest writeRecipeConfig call and read back through getServerRecipeConfig; it
     * stays null until the first write.
     */
    private Map<String, Object> mServerRecipeConfig;

    private OnTvClicklistener mOnTvClickListener;

    private String mServerTime;

    /**
     * Passed to every SHttpUtil.syncServerTime call made in this class.
     */
    private int mServerTimeZone;

    public SUploadBiz(Context context, Handler handler)
    {
        mContext = context;

        mHandler = handler;
    }

    /**
     * Sets the collaborators that the constructor leaves null; writeRecipeConfig, setAssistDisplay
     * and startSyncTime all dereference mWDKDeviceOper, so this call has to come first.
     */
    public void passValues(WDKDeviceOperation wdkDeviceOper, OnTvClicklistener onTvClickListener, int serverTimeZone,
        String serverTime)
    {
        mWDKDeviceOper = wdkDeviceOper;
        mOnTvClickListener = onTvClickListener;
        mServerTimeZone = serverTimeZone;
        mServerTime = serverTime;
    }

    /**
     * 开始同步处方
     */
    public void startSyncRecipe(RecipeLOEntity maxRecipe)
    {
        ArrayList<RecipeL1Entity> listRecipe = maxRecipe.getListrecipe();
        String currSportScene = maxRecipe.getCurrentRecipeStatus();
        // A null list is handled like the default case: no recipe is written, and the flow moves
        // on to time sync, or to sync step -1 while binding.
        if (listRecipe != null)
        {
            int count = listRecipe.size();
            switch (count)
            {
            case 1:
                // 只有一只1状态处方，需要下载并写入
                mlog.info(TAG + ", 下载的处方中，只有一只处方！");
                // A single recipe whose currentRecipeStatus is "0" is not written; the server is
                // told to sync instead.
                if ("0".equals(currSportScene))
                {
                    mlog.info(TAG + ", 这一只处方的currentRecipeStatus为0，提醒server进行处方同步！");
                    SHttpUtil.notifyServerRecipeSync(mContext, mHandler, maxRecipe);
                }
                else
                {// 写入处方
                    startWriteRecipeConfig(maxRecipe, count);
                }
                break;
            case 2:
                mlog.info(TAG + ", 下载的处方中，有两只处方！弹框提醒用户是否更新！");
                // While binding, the user is not asked; count -1 makes startWriteRecipeConfig pick
                // the state "1" recipe instead of the state "2" one.
                if (BleConstant.isBindingSynchrony)
                {
                    mlog.info(TAG + "数据同步中...只需要写入老处方");
                    startWriteRecipeConfig(maxRecipe, -1);
                }
                else
                {
                    showRecipeUpdateDialog(mContext, maxRecipe);
                }
                break;
            // With no recipes the Handler gets message 14 directly, which skips both recipe
            // writing and time sync.
            case 0:
                mHandler.obtainMessage(14, 0, 0).sendToTarget();
                break;

            // Three or more recipes are never written; the flow goes straight on to the next step.
            default:
                if (BleConstant.isBindingSynchrony)
                {
                    Utils.sendSyncStep(-1);
                }
                else
                {
                    SHttpUtil.syncServerTime(mContext, mHandler, mServerTimeZone);
                }
                break;
            }
        }
        else
        {
            mlog.info(TAG + "发现下载的处方为null，开始同步时间...");
            if (BleConstant.isBindingSynchrony)
            {
                Utils.sendSyncStep(-1);
            }
            else
            {
                SHttpUtil.syncServerTime(mContext, mHandler, mServerTimeZone);
            }
        }
    }

    /**
     * 根据处方个数，把对应的处方写入手环
     */
    public void startWriteRecipeConfig(RecipeLOEntity maxRecipe, int count)
    {
        // count selects which entry to write: 1 takes the only entry, 2 takes the first entry with
        // state "2", -1 takes the first entry with state "1", and any other value writes nothing
        // and moves to the next sync step.
        if (count == 1)
        {
            // 获取处方状态list对象
            RecipeL1Entity recipeL1Entity = maxRecipe.getListrecipe().get(0);
            // The write is skipped when the device already holds a recipe with the same content,
            // so an unchanged recipe is not sent to the bracelet again on each sync.
            boolean isSameRecipe = SDataUtil.isSameRecipeByContent(recipeL1Entity, WDKDataManager.mRecipeConfig);
            mlog.info(TAG + "将这一只处方，和设备中处方按内容对比是否相同！isSameRecipe = " + isSameRecipe);
            if (!isSameRecipe)
            {
                // 写入条件1处方
                writeRecipeConfig(recipeL1Entity);
            }
            else
            {// 处方没有变化，则同步时间
                SimpleHUD.dismiss();
                if (BleConstant.isBindingSynchrony)
                {
                    // While binding, an unchanged recipe advances the sync to step 2 and calls
                    // SHttpUtil.downloadPedoConfig instead of syncing server time.
                    Utils.sendSyncStep(2);
                    SHttpUtil.downloadPedoConfig(mContext, mHandler);
                }
                else
                {
                    SHttpUtil.syncServerTime(mContext, mHandler, mServerTimeZone);
                }
            }
        }
        else if (count == 2)
        {
            int size = maxRecipe.getListrecipe().size();
            mlog.info(TAG + "真的有两只处方？处方真实个数：count = " + size);
            // Only the first matching entry is used; the break ends the loop after it, whether or
            // not that entry was written.
            for (int i = 0; i < size; i++)
            {
                RecipeL1Entity recipeL1Entity = maxRecipe.getListrecipe().get(i);
                String state = recipeL1Entity.getState();
                mlog.info(TAG + "i = " + i + ", state = " + state);
                if ("2".equals(state))
                {
                    // 获取条件2处方
                    boolean isSameRecipe = SDataUtil.isSameRecipeByContent(recipeL1Entity, WDKDataManager.mRecipeConfig);
                    mlog.info(TAG + "将两只处方中state为2的处方，和设备中处方按内容对比是否相同！isSameRecipe = " + isSameRecipe);
                    if (!isSameRecipe)
                    {
                        // 写入条件2处方
                        writeRecipeConfig(recipeL1Entity);
                    }
                    else
                    {// 处方没有变化，还是要同步server时间
                        SimpleHUD.dismiss();
                        SHttpUtil.syncServerTime(mContext, mHandler, mServerTimeZone);
                    }
                    break;
                }
            }
        }
        else if (count == -1)
        {
            int size = maxRecipe.getListrecipe().size();
            mlog.info(TAG + "真的有两只处方？处方真实个数：count = " + size);
            for (int i = 0; i < size; i++)
            {
                RecipeL1Entity recipeL1Entity = maxRecipe.getListrecipe().get(i);
                String state = recipeL1Entity.getState();
                mlog.info(TAG + "i = " + i + ", state = " + state);
                if ("1".equals(state))
                {
                    mlog.info(TAG + "绑定设备后同步老处方");
                    // 获取state为1的老处方
                    boolean isSameRecipe = SDataUtil.isSameRecipeByContent(recipeL1Entity, WDKDataManager.mRecipeConfig);
                    mlog.info(TAG + "将两只处方中state为2的处方，和设备中处方按内容对比是否相同！isSameRecipe = " + isSameRecipe);
                    if (!isSameRecipe)
                    {
                        // 写入老处方
                        writeRecipeConfig(recipeL1Entity);
                    }
                    else
                    {// 处方没有变化，继续上传步数
                        SimpleHUD.dismiss();
                        // An unchanged old recipe during binding sends Handler message 14 rather
                        // than syncing time, the same message startSyncRecipe sends for an empty
                        // list.
                        mHandler.obtainMessage(14, 0, 0).sendToTarget();
                    }
                    break;
                }
            }
        }
        else
        { // 都不是，默认没有处方
            SimpleHUD.dismiss();
            if (BleConstant.isBindingSynchrony)
            {
                Utils.sendSyncStep(-1);
            }
            else
            {
                SHttpUtil.syncServerTime(mContext, mHandler, mServerTimeZone);
            }
        }
    }

    /**
     * 写入处方
     */
    public void writeRecipeConfig(RecipeL1Entity recipeL1Entity)
    {

        // The parsed map is kept in the field so that getServerRecipeConfig returns the same
        // values the device was given.
        mServerRecipeConfig = SDataUtil.parseServerRecipeConfig(recipeL1Entity);
        int serverSize = mServerRecipeConfig.size();
        // An empty map means the recipe holds nothing to write, so the device is left alone and
        // the flow goes on as if the recipe were unchanged.
        if (serverSize > 0)
        {
            // 写处方
            mWDKDeviceOper.modifyRecipeConfig(WDKEnumManger.RecipeConfigFrame.FRAME_1, SDataUtil.getRecipeConfig_1(mServerRecipeConfig));
            SimpleHUD.dismiss();
        }
        else
        {// 不需要设置，还是要同步server时间
            SimpleHUD.dismiss();
            if (BleConstant.isBindingSynchrony)
            {
                Utils.sendSyncStep(-1);
            }
            else
            {
                SHttpUtil.syncServerTime(mContext, mHandler, mServerTimeZone);
            }
        }
    }

    /**
     * 写入设备各个界面展示数据
     */
    public void setAssistDisplay(String initAssist)
    {
        List<Integer> list_AssistDisplay = new ArrayList<Integer>();
        // Splits the comma list and maps each code in order, so "1,3,8" becomes [1, 10, 5]. Parts
        // are not trimmed, so "1, 3" yields " 3", which matches no code and is dropped. A null
        // argument throws on contains.
        if (initAssist.contains(","))
        {
            String[] assists = initAssist.split(",");
            for (int i = 0; i < assists.length; i++)
            {
                orderAssistList(list_AssistDisplay, assists[i]);
            }
        }
        else
        {
            orderAssistList(list_AssistDisplay, initAssist);
        }

        // Nothing is sent to the device when no code matched, for example for an empty string.
        if (list_AssistDisplay.size() > 0)
        {
            mWDKDeviceOper.setAssistInterface(WDKEnumManger.ScreenOrientation.HORIZONTAL, list_AssistDisplay, true);
            mlog.info(TAG + " assist initialize ： " + list_AssistDisplay.toString());
        }
    }

    /**
     * 对界面展示的各个数据顺序进行装配
     */
    public void orderAssistList(List<Integer> list, String assist)
    {
        // Translates each display code from 1 to 8 into the value the device list expects: 1→1,
        // 2→2, 3→10, 4→11, 5→3, 6→4, 7→12, 8→5. Any other string, including null, adds nothing.
        if ("1".equals(assist))
        {
            list.add(1);
        }
        else if ("2".equals(assist))
        {
            list.add(2);
        }
        else if ("3".equals(assist))
        {
            list.add(10);
        }
        else if ("4".equals(assist))
        {
            list.add(11);
        }
        else if ("5".equals(assist))
        {
            list.add(3);
        }
        else if ("6".equals(assist))
        {
            list.add(4);
        }
        else if ("7".equals(assist))
        {
            list.add(12);
        }
        else if ("8".equals(assist))
        {
            list.add(5);
        }
    }

    /**
     * 展示更新处方dialog
     */
    public void showRecipeUpdateDialog(Context mContext, RecipeLOEntity maxRecipe)
    {
        // Starts empty so the dialog still gets a list when no entry has state "2"; otherwise it
        // shows the tasks of the first state "2" entry.
        ArrayList<RecipeL2Entity> listtask = new ArrayList<RecipeL2Entity>();
        int size = maxRecipe.getListrecipe().size();
        for (int i = 0; i < size; i++)
        {
            RecipeL1Entity recipeL1Entity = maxRecipe.getListrecipe().get(i);
            String state = recipeL1Entity.getState();
            if ("2".equals(state))
            {
                listtask = recipeL1Entity.getListtask();
                break;
            }
        }

        try
        {
            DisplayMetrics d = new DisplayMetrics();
            // The cast needs an Activity context. Any other context throws here, the catch prints
            // the stack trace, and no dialog is shown.
            WindowManager windowManager = ((Activity)mContext).getWindowManager();
            windowManager.getDefaultDisplay().getMetrics(d);

            PreUpdatePop preUpdatePop = new PreUpdatePop(mContext, mOnTvClickListener, listtask);

            WindowManager.LayoutParams p = preUpdatePop.getWindow().getAttributes();
            // The dialog is four fifths of the screen width in pixels. Multiplying before dividing
            // keeps integer precision, for example 1080 * 4 / 5 = 864.
            p.width = d.widthPixels * 4 / 5;
            preUpdatePop.getWindow().setAttributes(p);
            preUpdatePop.show();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * 同步设备时间
     */
    public void startSyncTime(String deviceTime, int curScene, String phoneTime, WDKEnumManger.DeviceType deviceType)
    {
        mlog.info(TAG + "开始同步设备时间...");
        // A deviceTime that fails to parse gives a null here, and the device time is then set
        // directly from the phone time. The phone time has a fallback to the current clock.
        Date parseStepDate = WDKTool.dateStr2DateObject("yyyyMMddHHmmss", deviceTime);
        if (parseStepDate == null)
        {
            mlog.info(TAG + "设备时间无法解析，直接修改设备时间");
            mWDKDeviceOper.modifyDeviceTime(curScene, phoneTime);
            return;
        }
        Date dateNow = WDKTool.dateStr2DateObject("yyyyMMddHHmmss", phoneTime);
        if (dateNow == null)
        {
            dateNow = new Date();
        }
        // Date.getHours reads the hour in the default time zone, so both hours are compared on the
        // phone's local clock.
        int stepHour = parseStepDate.getHours();
        int nowHour = dateNow.getHours();
        long mill = Math.abs(parseStepDate.getTime() - dateNow.getTime());
        // Example: a device at 10:59:50 and a phone at 11:00:30 on the same day differ by 40000
        // ms, which is above the limit. The hours 10 and 11 differ, so hour data is saved and the
        // time is not changed in this call. At 10:59:50 against 11:00:10 the gap is 20000 ms, and
        // the sync ends with message 11.
        if (mill > INTERVAL_MILLIS)
        {
            // 不在同一天，先保存数据。其他情况，直接修改设备时间
            if (DateUtil.isSameDay(parseStepDate, dateNow))
            {
                // 同一天中，但是不在同一小时，也先保存一次数据
                if (stepHour == nowHour)
                {
                    mlog.info(TAG + "同一小时内，直接修改设备时间");
                    mWDKDeviceOper.modifyDeviceTime(curScene, phoneTime);
                }
                else
                {
                    mlog.info(TAG + "跨小时修改设备时间，先保存数据");
                    mWDKDeviceOper.saveData(deviceType, WDKEnumManger.SaveDataType.SAVE_HOUR_DATA);
                }
            }
            else
            {
                mlog.info(TAG + "跨天修改设备时间，先保存数据");
                mWDKDeviceOper.saveData(deviceType, WDKEnumManger.SaveDataType.SAVE_DAY_DATA);
            }
        }
        else
        {
            // 设备时间和手机时间相差30秒以内，认为数据上传成功，结束设备同步数据
            mlog.info(TAG + "时间一致，数据上传成功，结束");
            mHandler.obtainMessage(11).sendToTarget();
        }
    }

    /**
     * Returns the map from the most recent writeRecipeConfig call. That map is empty when the
     * recipe held nothing to write, and the result is null if writeRecipeConfig never ran.
     */
    public Map<String, Object> getServerRecipeConfig()
    {
        return mServerRecipeConfig;
    }
}
