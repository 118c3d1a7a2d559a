package com.lorrero.dascom.upload.ble.utils;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

/**
 * The shake service of the older home: while it runs, shaking the phone checks that Bluetooth is
 * on for the pedometer (SensorShakeUtil) on behalf of the screen bound to it.
 */
public class ShakeService extends Service implements SensorEventListener {

    /** Acceleration, in m/s², beyond gravity that counts as a shake. */
    private static final float SHAKE_THRESHOLD = 15f;
    /** Shakes closer together than this, in ms, count once. */
    private static final long SHAKE_INTERVAL = 2000;

    public class LocalBinder extends Binder {
        /** The service, reporting to the given screen's handler. */
        public ShakeService getService(Context context, Handler handler, String from) {
            mContext = context;
            SensorShakeUtil.getInstance(context).initContext(context, handler, from);
            return ShakeService.this;
        }
    }

    private final IBinder mBinder = new LocalBinder();
    private SensorManager mSensorManager;
    private Context mContext;
    private long mLastShake;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = mSensorManager == null ? null : mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            mSensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        double acceleration = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
        long now = System.currentTimeMillis();
        if (acceleration > SHAKE_THRESHOLD && now - mLastShake > SHAKE_INTERVAL) {
            mLastShake = now;
            SensorShakeUtil.getInstance(mContext).initializeBLE(mContext);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
