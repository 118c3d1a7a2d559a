/*
 * Drives a slide-to-verify SeekBar: releasing the thumb near the end locks it and requests a login
 * captcha, whose code is signed with the request timestamp and passed to a VerifySliderListener. A
 * short drag or a failed request returns the bar to its start. A keyboard listener reapplies the
 * locked look while verification stands. The constructor registers only the keyboard listener, so
 * the seek-bar callbacks run only if the caller also attaches this object to the SeekBar.
 */
package com.lorrero.dascom.lib_base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.SeekBar;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.LoginCaptcha;
import com.lorrero.dascom.lib_http.result.BaseCallBack;

import java.util.List;

public class RegisterLoginVerifySlider implements SeekBar.OnSeekBarChangeListener, SoftKeyBroadManager.SoftKeyboardStateListener {

    private Context mContext;
    private SeekBar seekBar;
    /**
     * True from a completed slide until the next reset; only setSeekBarThumb sets it and only
     * setSeekBarClickable clears it.
     */
    public boolean isSuccess;

    private VerifySliderListener verifySliderListener;
    
    public RegisterLoginVerifySlider(Context mContext, SeekBar seekBar, VerifySliderListener verifySliderListener) {
        this.seekBar = seekBar;
        this.mContext = mContext;
        this.verifySliderListener = verifySliderListener;
        SoftKeyBroadManager softKeyBroadManager = new SoftKeyBroadManager(seekBar);
        softKeyBroadManager.addSoftKeyboardStateListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        LogUtils.d("onProgressChanged:" + seekBar.getProgress());
        // A release at 95 or more counts as complete: 94 snaps back to 0, while 95 jumps to 100
        // and requests the code.
        if (seekBar.getProgress() >= 95) {
            setSeekBarThumb();
            getVerifyCode();
        } else {
            seekBar.setProgress(0);
            seekBar.setThumb(mContext.getResources().getDrawable(R.drawable.icon_register_login_verify_slider));
            seekBar.setPadding(0, 0, 0, 0);
            seekBar.setThumbOffset(0);
        }
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeight) {
        // Reapplies the locked thumb after a keyboard change, but only once verification has
        // passed.
        if(isSuccess){
            setSeekBarThumb();
        }
    }

    @Override
    public void onSoftKeyboardClosed() {
        if(isSuccess){
            setSeekBarThumb();
        }
    }

    /*
    * 验证成功, 设置seekBar大小
    * */
    public void setSeekBarThumb() {
        // The drawable must be a BitmapDrawable for this cast; its bitmap width becomes the thumb
        // offset. The bar is then held at 100 and disabled so it cannot be dragged again.
        BitmapDrawable drawable = (BitmapDrawable) mContext.getResources().getDrawable(R.drawable.icon_register_login_verify_slider);
        Bitmap bmp = drawable.getBitmap();
        int thumb_x = bmp.getWidth();
        seekBar.setProgress(100);
        seekBar.setThumb(mContext.getResources().getDrawable(R.drawable.icon_register_login_verify_slider));
        seekBar.setThumbOffset(thumb_x);
        seekBar.setPadding(0, 0, 0, 0);
        seekBar.setEnabled(false);
        isSuccess = true;
    }

    /*
     * 验证error, 设置seekBar可点击
     * */
    public void setSeekBarClickable(){
        // Does nothing when no SeekBar is held. The later steps override the earlier ones, so the
        // result is an enabled bar at progress 0 with thumb offset 0.
        if(seekBar!=null){
            BitmapDrawable drawable = (BitmapDrawable) mContext.getResources().getDrawable(R.drawable.icon_register_login_verify_slider);
            Bitmap bmp = drawable.getBitmap();
            int thumb_x = bmp.getWidth();
            seekBar.setThumb(mContext.getResources().getDrawable(R.drawable.icon_register_login_verify_slider));
            seekBar.setPadding(0, 0, 0, 0);
            seekBar.setThumbOffset(thumb_x);
            seekBar.setEnabled(true);

            seekBar.setProgress(0);
            seekBar.setThumb(mContext.getResources().getDrawable(R.drawable.icon_register_login_verify_slider));
            seekBar.setPadding(0, 0, 0, 0);
            seekBar.setThumbOffset(0);
            isSuccess = false;
        }
    }

    private void getVerifyCode() {
        // The same timestamp is sent with the request and used in the signature, so the two always
        // match.
        long timestamp = System.currentTimeMillis();
        new ApiImpl().getLoginCaptcha(new BaseCallBack<List<LoginCaptcha>>(mContext) {

            @Override
            public void onSuccess(List<LoginCaptcha> list) {
                // An empty list or a null first entry resets the slider.
                LoginCaptcha loginCaptcha = (list == null || list.isEmpty()) ? null : list.get(0);
                if (loginCaptcha != null) {
                    String code = loginCaptcha.getCode();
                    LogUtils.d("code:" + code);
                    // With no listener, a received code changes nothing and the bar stays locked.
                    if (verifySliderListener != null) {
                        try {
                            // Signature is MD5 of "lorrero" + timestamp + code.
                            String sign = MD5.md5s("lorrero" + timestamp + code);
                            verifySliderListener.success(sign, timestamp + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                            setSeekBarClickable();
                        }
                    }
                } else {
                    setSeekBarClickable();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setSeekBarClickable();
            }
        }, timestamp + "");
    }

    /**
     * Receives the signature and the timestamp as a decimal string.
     */
    public interface VerifySliderListener {
        void success(String sign, String timestamp);
    }

}
