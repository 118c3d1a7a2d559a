/*
 * Starts and binds the track-recording service, registers this activity as its listener, and sets
 * up screen-state and Home-key listeners, leaving every track, lock and record callback empty for
 * subclasses to override. onCreate starts and then binds the service. The connection callback
 * stores the service and attaches the listener, and onResume attaches it again once the service is
 * known. onPause stops Home listening, and onDestroy unregisters the screen listener and unbinds
 * if a binding was delivered.
 */
package com.lorrero.dascom.module_health.track;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.amap.api.maps.model.LatLng;

import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.utils.HomeListener;
import com.lorrero.dascom.lib_base.utils.ScreenListener;
import com.lorrero.dascom.lib_base.widget.RotateButton;
import com.lorrero.dascom.lib_base.widget.SlideUnlockView;
import com.lorrero.dascom.module_health.track.service.AMapService;

import java.util.List;

/**
 * 带Home键和锁屏监听的基类
 */

public class BaseDrawTrackActivity extends BaseTrackActivity implements SlideUnlockView.OnUnLockListener, AMapService.OnLocationClientChangeListener,
        ScreenListener.ScreenStateListener,HomeListener.KeyFun,RotateButton.OnRecordListener{

    /**
     * Set only once onServiceConnected has run, so onDestroy calls unbindService at most once and
     * only after a connection was made.
     */
    private boolean bindService; // 服务是否绑定
    /**
     * Stays null until the asynchronous connection callback runs, so code outside that callback
     * checks it before use.
     */
    private AMapService aMapService;
    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast works only when the service hands back its AMapService.MyBinder.
            aMapService = ((AMapService.MyBinder) service).getService();
            aMapService.setOnLocationClientChangeListener(BaseDrawTrackActivity.this);
            bindService = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the flag is cleared; aMapService keeps its last reference.
            bindService = false;
        }
    };
    private ScreenListener mScreenListener;
    private HomeListener mHomeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewManager.getInstance().addTrackActivity(this);
        // Has to run before onResume, which calls startListen on the Home listener created here.
        lockedScreen();
        // The recording service runs the track; the screen on top gets its changes.
        Intent intent = new Intent(this, AMapService.class);
        // Starting the service before binding keeps it running as a started service after this
        // activity unbinds.
        startService(intent);
        // BIND_AUTO_CREATE creates the service if needed; the connection arrives later, so the
        // first onResume usually finds aMapService still null.
        bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Empty hook for track point updates; subclasses override it, along with the step, time, state
     * and lock hooks below.
     */
    public void locationClientChange(List<List<LatLng>> trackData) {
    }

    public void scenesStepChange(int stepCount, int stepRatePer_1Min) {
    }

    public void trackTimeChange(String time, String dis) {
    }

    public void trackStateChange(String state) {
    }

    public void lockedScreen() {
        mScreenListener = new ScreenListener(this);
        // Screen-state listening begins at once and lasts until onDestroy, while Home-key
        // listening is only switched on between onResume and onPause.
        mScreenListener.begin(BaseDrawTrackActivity.this);

        mHomeListener = new HomeListener(this);
        mHomeListener.setInterface(BaseDrawTrackActivity.this);
    }

    @Override
    public void onScreenOn() {

    }

    @Override
    public void onScreenOff() {

    }

    @Override
    public void onUserPresent() {

    }

    /**
     * 解锁操作
     *
     * @param isUnlock 是否已解锁
     */
    @Override
    public void setUnLocked(boolean isUnlock) {

    }

    @Override
    public void recent() {

    }

    @Override
    public void home() {

    }

    @Override
    public void longHome() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        mHomeListener.startListen();     // 注册Home按钮监听广播
        if (aMapService != null) {
            // Attaches this activity again on each return to the foreground; the null check covers
            // a resume that happens before the bind has completed.
            aMapService.setOnLocationClientChangeListener(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mHomeListener.stopListen();     // 注销Home按钮监听广播
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mScreenListener != null) {
            mScreenListener.unregisterListener();
        }
        if (bindService) {
            unbindService(mServiceConnection);
            bindService = false;
        }
    }

    @Override
    public void OnRecordStartClick() {

    }

    @Override
    public void OnFinish(int time) {

    }
}
