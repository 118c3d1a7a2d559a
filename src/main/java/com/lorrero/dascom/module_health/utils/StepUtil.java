/*
 * A lazily created singleton bound to the application context. It attaches a caller's listener to
 * the step-counter sensor and broadcasts which step source applies, based on the code from
 * Utils.stepType().
 */
package com.lorrero.dascom.module_health.utils;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.Utils;

public class StepUtil {

    private final Context mContext;
    private SensorManager mSensorManager;

    private StepUtil(Context context) {
        mContext = context;
    }
    public static StepUtil getInstance() {
        return SingleStepUtil.instance;
    }
    private static class SingleStepUtil {
        /**
         * In the holder idiom, class initialization builds the instance on the first getInstance
         * call and makes that creation thread-safe.
         */
        private final static StepUtil instance = new StepUtil(BaseApplication.getContext());
    }
    public void registerStepSensor(SensorEventListener event) {
        int  type = Utils.stepType();
        // Detaching first keeps repeated calls with the same listener from registering it twice.
        unRegisterStepDector(event);
        mSensorManager = (SensorManager) BaseApplication.getIns().getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        Log.e("当前计步传感器返回值倒计时时间  ",  type + "    ");
        // Only code 200 registers the sensor and records "S" as the step type. Codes 201 and 202
        // send the same broadcast without registering. Any other code leaves the listener
        // detached.
        if (type == 200){
            boolean isRegister = mSensorManager.registerListener(event, sensor, SensorManager.SENSOR_DELAY_UI);
            if (!isRegister) {
                LogUtils.pInfo(StepUtil.class, "计步传感器注册:  " + isRegister);
            }
            mContext.sendBroadcast(new Intent("start_step_refresh"));
            PreferenceHelper.put(mContext, "app_step_type", "step_type", "S");
        }else if (type == 201){
            mContext.sendBroadcast(new Intent("action_step_distribute_keep"));
        }else if (type == 202){
            mContext.sendBroadcast(new Intent("action_step_distribute_keep"));
        }
    }
    public void unRegisterStepDector(SensorEventListener event) {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(event);
            // Clearing the manager makes further unregister calls no-ops until the next
            // registration.
            mSensorManager = null;
        }
    }
}
