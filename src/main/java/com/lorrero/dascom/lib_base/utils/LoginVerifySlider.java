/*
 * Runs a slide-to-verify SeekBar on the login screen. When the thumb is released at progress 95 or
 * more, the bar locks in a success state and a login captcha is requested. The code received is
 * MD5-hashed together with the request time and handed to the listener with that time. An error,
 * an empty reply or a failed hash resets the bar. The constructor registers only the soft-keyboard
 * listener, so the seek callbacks run only once this object is also set as the SeekBar's change
 * listener.
 */
package com.lorrero.dascom.lib_base.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.SeekBar;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.LoginCaptcha;
import com.lorrero.dascom.lib_http.result.BaseCallBack;

import java.util.List;

public class LoginVerifySlider implements SeekBar.OnSeekBarChangeListener, SoftKeyBroadManager.SoftKeyboardStateListener {
    private SeekBar seekBar;
    private Context mContext;
    /**
     * Set true by setSeekBarThumb and false by setSeekBarClickable. The keyboard callbacks use it
     * to reapply the success thumb.
     */
    public boolean isSuccess;


    @Override
    public void onSoftKeyboardOpened(int keyboardSize) {
        // Reapplies the success look each time the keyboard opens or closes after verification.
        if (isSuccess) setSeekBarThumb();
    }

    @Override
    public void onSoftKeyboardClosed() {
        if (isSuccess) setSeekBarThumb();
    }


    public interface VerifySliderListener {
        void success(String code, String time);
    }

    private VerifySliderListener verifySliderListener;


    public LoginVerifySlider(Context context, SeekBar seekBar, VerifySliderListener verifySliderListener) {
        this.seekBar = seekBar;
        mContext = context;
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
        // Example: a release at 94 snaps the thumb back to 0, while a release at 95 sets progress
        // to 100 and sends the request.
        if (seekBar.getProgress() >= 95) {
            setSeekBarThumb();
            getVerifyCode();
        } else {
            seekBar.setProgress(0);
            seekBar.setThumb(mContext.getResources().getDrawable(R.drawable.login_verify_slider));
            seekBar.setPadding(0, 0, 0, 0);
            seekBar.setThumbOffset(0);
        }

    }

    public void setSeekBarThumb() {
        // The cast needs login_verify_success to be a bitmap drawable, or it throws
        // ClassCastException. The bitmap's width becomes the thumb offset.
        int offsetWidth = ((BitmapDrawable) mContext.getResources().getDrawable(R.drawable.login_verify_success)).getBitmap().getWidth();
        seekBar.setProgress(100);
        seekBar.setThumb(mContext.getResources().getDrawable(R.drawable.login_verify_success));
        seekBar.setThumbOffset(offsetWidth);
        seekBar.setPadding(0, 0, 0, 0);
        // Disabled so the user cannot drag again while the request runs. Only setSeekBarClickable
        // enables it again.
        seekBar.setEnabled(false);
        isSuccess = true;
    }

    /**
     * The first group of calls is overridden at once by the second. The final state is enabled,
     * progress 0, the slider thumb, offset 0 and isSuccess false. A null seekBar leaves everything
     * unchanged.
     */
    public void setSeekBarClickable() {
        if (seekBar != null) {
            int offsetWidth = ((BitmapDrawable) mContext.getResources().getDrawable(R.drawable.login_verify_slider)).getBitmap().getWidth();
            seekBar.setThumb(mContext.getResources().getDrawable(R.drawable.login_verify_slider));
            seekBar.setPadding(0, 0, 0, 0);
            seekBar.setThumbOffset(offsetWidth);
            seekBar.setEnabled(true);

            seekBar.setProgress(0);
            seekBar.setThumb(mContext.getResources().getDrawable(R.drawable.login_verify_slider));
            seekBar.setPadding(0, 0, 0, 0);
            seekBar.setThumbOffset(0);
            isSuccess = false;
        }
    }


    private void getVerifyCode() {
        // One timestamp is used for the request parameter, the hash input and the value given to
        // the listener.
        final long currentTimeMillis = System.currentTimeMillis();
        new ApiImpl().getLoginCaptcha(new BaseCallBack<List<LoginCaptcha>>(mContext) {
            @Override
            public void onSuccess(List<LoginCaptcha> bean) {
                // An empty list or a null first element leads to the reset.
                LoginCaptcha captcha = (bean == null || bean.isEmpty()) ? null : bean.get(0);
                if (captcha != null) {
                    String code = captcha.getCode();
                    LogUtils.d("code:" + code);
                    // If no listener was given, a successful reply does nothing and the bar stays
                    // locked.
                    if (verifySliderListener != null) {
                        try {
                            // The hash covers "lorrero", the request time in milliseconds and the
                            // code, and that same time is passed on with it, so the receiver gets
                            // exactly the timestamp that was hashed.
                            String md5Code = MD5.md5s("lorrero" + currentTimeMillis + code);
                            verifySliderListener.success(md5Code, currentTimeMillis + "");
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
                // The base callback's error handling runs first, then the bar resets so the user
                // can try again.
                super.onError(e);
                setSeekBarClickable();
            }
        }, currentTimeMillis + "");
    }

}
