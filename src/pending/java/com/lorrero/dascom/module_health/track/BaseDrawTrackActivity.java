package com.lorrero.dascom.module_health.track;

import android.os.Bundle;

import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.utils.HomeListener;
import com.lorrero.dascom.lib_base.utils.ScreenListener;
import com.lorrero.dascom.lib_base.widget.RotateButton;
import com.lorrero.dascom.lib_base.widget.SlideUnlockView;

/**
 * 带Home键和锁屏监听的基类
 */

public class BaseDrawTrackActivity extends BaseTrackActivity implements SlideUnlockView.OnUnLockListener,
        ScreenListener.ScreenStateListener,HomeListener.KeyFun,RotateButton.OnRecordListener{

    /**
     * Never set or read in this class; no service binding happens here.
     */
    private boolean bindService; // 服务是否绑定
    private ScreenListener mScreenListener;
    private HomeListener mHomeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewManager.getInstance().addTrackActivity(this);
        // Must run after super.onCreate so the listeners exist before onResume calls
        // mHomeListener.startListen().
        lockedScreen();
    }

    public void lockedScreen() {
        mScreenListener = new ScreenListener(this);
        // The screen listener is registered once here and released only in onDestroy.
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
        // Listening starts on each resume and stops in onPause, so home() only fires while this
        // screen is in front.
        mHomeListener.startListen();     // 注册Home按钮监听广播
    }

    @Override
    protected void onPause() {
        super.onPause();
        mHomeListener.stopListen();     // 注销Home按钮监听广播
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before lockedScreen has assigned the
        // listener.
        if (mScreenListener != null) {
            mScreenListener.unregisterListener();
        }
    }

    @Override
    public void OnRecordStartClick() {

    }

    @Override
    public void OnFinish(int time) {

    }
}
