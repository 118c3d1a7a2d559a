/*
 * Listens to the accelerometer and reports how far the phone is tilted from lying flat. Each
 * reading becomes an angle that is checked against 75° ± 8°, and the listener hears about every
 * reading through onAngleChanged. Once six valid readings arrive in a row, onAngleStable fires
 * once. start must be called for readings to arrive and stop releases the sensor; the counter and
 * last angle persist across stop and start.
 */
package com.lorrero.dascom.module_health.ai_sports.core;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 通用角度检测器
 * 用于检测手机角度是否符合特定要求
 */
public class DeviceAngleChecker implements SensorEventListener {
    
    private static final float TARGET_ANGLE = 75.0f;           // 默认目标角度
    private static final float ANGLE_TOLERANCE = 8.0f;         // 角度容差
    private static final int STABLE_FRAME_COUNT = 6;           // 稳定需要的连续帧数
    
    public interface AngleCheckListener {
        void onAngleStable(float angle);                        // 角度稳定时回调
        void onAngleChanged(float angle, boolean isValid);      // 角度变化时回调
    }
    
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private AngleCheckListener listener;
    
    private float currentAngle = 0f;
    private int stableFrameCounter = 0;
    private boolean isAngleValid = false;
    
    public DeviceAngleChecker(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // accelerometer stays null when there is no sensor service or no accelerometer, and start
        // then does nothing.
        if (sensorManager != null) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
    }
    
    public void setListener(AngleCheckListener listener) {
        this.listener = listener;
    }
    
    public void start() {
        if (sensorManager != null && accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }
    
    public void stop() {
        if (sensorManager != null) {
            // Unregisters this listener from every sensor it was registered on.
            sensorManager.unregisterListener(this);
        }
    }
    
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            
            // 计算俯仰角（手机前后倾斜角度）
            currentAngle = (float) Math.toDegrees(Math.atan2((float) Math.sqrt(x * x + y * y), Math.abs(z)));
            
            // 检测角度是否在有效范围内
            isAngleValid = Math.abs(currentAngle - TARGET_ANGLE) <= ANGLE_TOLERANCE;
            
            // The valid window is 67° to 83° inclusive. The counter keeps climbing past 6, so
            // onAngleStable fires only once until an invalid reading resets the counter to 0 and a
            // new run of six begins.
            if (isAngleValid) {
                stableFrameCounter++;
                // 连续有效帧数刚达到要求时触发一次回调
                if (stableFrameCounter == STABLE_FRAME_COUNT) {
                    if (listener != null) {
                        listener.onAngleStable(currentAngle);
                    }
                }
            } else {
                stableFrameCounter = 0;
            }
            
            // 通知角度变化
            if (listener != null) {
                // Sent for every reading, including the one that just fired onAngleStable, which
                // is delivered first.
                listener.onAngleChanged(currentAngle, isAngleValid);
            }
        }
    }
    
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // 不需要处理
    }
    
    /**
     * 获取当前角度
     */
    public float getCurrentAngle() {
        return currentAngle;
    }
    
    /**
     * 角度是否有效
     */
    public boolean isAngleValid() {
        return isAngleValid;
    }
    
    /**
     * 获取角度容差
     */
    public float getAngleTolerance() {
        return ANGLE_TOLERANCE;
    }
    
    /**
     * 获取目标角度
     */
    public float getTargetAngle() {
        return TARGET_ANGLE;
    }
}
