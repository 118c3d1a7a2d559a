/*
 * Checks that the phone is held on its side at a steep tilt, using accelerometer readings for both
 * the tilt (pitch) and the sideways lean (roll). Each event from either registered sensor
 * recomputes both angles from the latest stored gravity vector and updates a run counter of
 * consecutive valid events. After six valid events the listener receives onAngleStable once, and
 * it receives onAngleChanged on every event. start registers the sensors and stop unregisters
 * them; the last values and the counter carry over between the two.
 */
package com.lorrero.dascom.module_health.ai_sports.core;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

/**
 * 横向角度检测器
 * 用于检测手机是否横向放置在支架上
 */
public class HorizontalAngleChecker implements SensorEventListener {
    
    private static final String TAG = "HorizontalAngleChecker";
    
    // 目标角度范围
    private static final float TARGET_ANGLE_CENTER = 80.0f;     // 中心角度80度
    private static final float TARGET_ANGLE_MAX = 85.0f;
    private static final float TARGET_ANGLE_MIN = 72.0f;
    private static final float ROLL_TOLERANCE = 10.0f;          // 左右倾斜容差10度
    
    // 需要稳定的帧数
    private static final int STABLE_FRAME_COUNT = 6;
    
    public interface AngleCheckListener {
        void onAngleStable(float angle);
        void onAngleChanged(float angle, boolean isValid);
    }
    
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor magnetometer;
    private AngleCheckListener listener;
    
    private float currentAngle = 0f;
    private float currentRoll = 0f;      // 左右倾斜角度
    private int stableFrameCounter = 0;
    private boolean isAngleValid = false;
    
    /**
     * Holds the last accelerometer reading; it starts at zeros, which gives pitch 0° and fails the
     * check until the first accelerometer event arrives.
     */
    private float[] gravity = new float[3];
    private float[] geomagnetic = new float[3];
    
    public HorizontalAngleChecker(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        }
    }
    
    public void setListener(AngleCheckListener listener) {
        this.listener = listener;
    }
    
    public void start() {
        if (sensorManager != null && accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
            if (magnetometer != null) {
                // Magnetometer events also run the full check using the stored gravity values, so
                // they count toward the six-event run as well.
                sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }
    
    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }
    
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, gravity, 0, 3);
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
        }
        
        // 计算俯仰角和翻滚角
        float x = gravity[0];
        float y = gravity[1];
        float z = gravity[2];
        
        // 俯仰角（前后倾斜）- 计算z轴与水平面的夹角
        float pitch = (float) Math.toDegrees(Math.atan2((float) Math.sqrt(x * x + y * y), Math.abs(z)));
        currentAngle = pitch;
        
        // 翻滚角（左右倾斜）- 用于检测手机是否水平放置
        currentRoll = (float) Math.toDegrees(Math.atan2(y, Math.sqrt(x * x + z * z)));
        
        // 检查俯仰角是否在范围内 (72-85度)
        boolean pitchValid = currentAngle >= 72.0f && currentAngle <= 85.0f;
        
        // 检查翻滚角（手机应该水平放置，不应该左右倾斜）
        boolean rollValid = Math.abs(currentRoll) <= ROLL_TOLERANCE;
        
        // 综合判断
        isAngleValid = pitchValid && rollValid;
        
        // 稳定帧计数为30的倍数时输出日志
        if (stableFrameCounter % 30 == 0) {
            Log.d(TAG, String.format("传感器数据 - x:%.2f y:%.2f z:%.2f | 角度:%.1f° roll:%.1f° | 有效:%b (角度范围:%b roll范围:%b)", 
                x, y, z, currentAngle, currentRoll, isAngleValid, pitchValid, rollValid));
        }
        
        if (isAngleValid) {
            stableFrameCounter++;
            // 连续有效帧数刚达到要求时触发一次回调
            if (stableFrameCounter == STABLE_FRAME_COUNT) {
                Log.d(TAG, "角度稳定，进入下一阶段");
                if (listener != null) {
                    listener.onAngleStable(currentAngle);
                }
            }
        } else {
            stableFrameCounter = 0;
        }
        
        if (listener != null) {
            listener.onAngleChanged(currentAngle, isAngleValid);
        }
    }
    
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // 不需要处理
    }
    
    public float getCurrentAngle() {
        return currentAngle;
    }
    
    public float getCurrentRoll() {
        return currentRoll;
    }
    
    public boolean isAngleValid() {
        return isAngleValid;
    }
    
    public float getAngleTolerance() {
        // Gives half the accepted pitch width: (85 − 72) / 2 = 6.5°.
        return (TARGET_ANGLE_MAX - TARGET_ANGLE_MIN) / 2.0f;
    }
    
    public float getRollTolerance() {
        return ROLL_TOLERANCE;
    }
    
    public float getTargetAngle() {
        return TARGET_ANGLE_CENTER;
    }
    
    public float getTargetAngleMax() {
        return 85.0f;
    }
    
    public float getTargetAngleMin() {
        return 72.0f;
    }
}
