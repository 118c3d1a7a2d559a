/*
 * Drives a slide-to-verify SeekBar on the login screen. When the user lets go of the thumb, any
 * progress other than 100 resets the bar. Progress 100 locks the bar in a success state and
 * requests a captcha from the server. The captcha code is combined with the request timestamp,
 * hashed with MD5, and passed to VerifySliderListener.success as a sign and timestamp string. A
 * null or empty captcha list, an exception while hashing, or a request error returns the bar to
 * its draggable state through setSeekBarClickable. Soft keyboard changes reapply the success thumb
 * while isSuccess is set.
 */
package com.lorrero.dascom.module_login.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.SeekBar;

import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.MD5;
import com.lorrero.dascom.lib_base.utils.SoftKeyBroadManager;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.LoginCaptcha;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.module_login.R;

import java.util.List;

/*
 * 登錄滑動驗證控件
 *
 */

public class LoginVerifySlider implements SeekBar.OnSeekBarChangeListener, SoftKeyBroadManager.SoftKeyboardStateListener{

    private Context mContext;
    private SeekBar seekBar;
    private VerifySliderListener verifySliderListener;
    /**
     * Set by setSeekBarThumb and cleared by setSeekBarClickable. The keyboard callbacks read it to
     * decide whether to reapply the success thumb.
     */
    public boolean isSuccess;

    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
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

    public LoginVerifySlider(Context mContext, SeekBar seekBar, VerifySliderListener verifySliderListener) {
        this.seekBar = seekBar;
        this.mContext = mContext;
        this.verifySliderListener = verifySliderListener;
        // The manager is given the SeekBar view and this object registers itself, so keyboard
        // changes reach the two callbacks above. No reference to the manager is kept.
        SoftKeyBroadManager softKeyBroadManager = new SoftKeyBroadManager(seekBar);
        softKeyBroadManager.addSoftKeyboardStateListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        LogUtils.d("onProgressChanged:"+ seekBar.getProgress() );

        // Only an exact progress of 100 counts as completion. For example, releasing at 99 snaps
        // the bar back to 0 with the plain slider thumb and zero offset.
        if(seekBar.getProgress()!=100){
            seekBar.setProgress(0);
            seekBar.setThumb(mContext.getResources().getDrawable(R.drawable.login_verify_slider));
            seekBar.setPadding(0, 0, 0, 0);
            seekBar.setThumbOffset(0);
        }else{
            // The success thumb is set and the bar disabled before the request starts, so the user
            // cannot drag again while the captcha is being fetched.
            setSeekBarThumb();
            getVerifyCode();
        }
    }

    public interface VerifySliderListener{
        void success(String sign, String ts);
    }

    public void setSeekBarThumb(){

        BitmapDrawable drawable = (BitmapDrawable)mContext.getResources().getDrawable(R.drawable.login_verify_success);
        Bitmap bitmap = drawable.getBitmap();
        // The bitmap width becomes the thumb offset. The cast requires login_verify_success to be
        // a bitmap drawable.
        int width = bitmap.getWidth();

        seekBar.setThumb(mContext.getResources().getDrawable(R.drawable.login_verify_success));
        seekBar.setThumbOffset(width);
        seekBar.setPadding(0, 0, 0, 0);
        seekBar.setEnabled(false);

        isSuccess = true;
    }

    public void setSeekBarClickable(){
        // Does nothing if no SeekBar was supplied. The thumb is applied twice, first with the
        // bitmap width as offset and then after resetting progress. The end state is progress 0,
        // offset 0, and the bar enabled.
        if(seekBar!=null){
            BitmapDrawable drawable = (BitmapDrawable)mContext.getResources().getDrawable(R.drawable.login_verify_slider);
            Bitmap bitmap = drawable.getBitmap();
            int width = bitmap.getWidth();
            seekBar.setThumb(mContext.getResources().getDrawable(R.drawable.login_verify_slider));
            seekBar.setPadding(0, 0, 0, 0);
            seekBar.setThumbOffset(width);
            seekBar.setEnabled(true);

            seekBar.setProgress(0);
            seekBar.setThumb(mContext.getResources().getDrawable(R.drawable.login_verify_slider));
            seekBar.setPadding(0, 0, 0, 0);
            seekBar.setThumbOffset(0);
            isSuccess = false;
        }
    }

    private void getVerifyCode(){
        // One timestamp serves as the request parameter and also goes into the signature, so the
        // sign and ts given to the listener match what was sent.
        final long currentTime = System.currentTimeMillis();
        new ApiImpl().getLoginCaptcha(new BaseCallBack<List<LoginCaptcha>>(mContext) {
                    @Override
                    public void onSuccess(List<LoginCaptcha> loginCaptcha) {
                        // Only the first captcha in the list is used. A null or empty list gives
                        // null, which resets the slider.
                        LoginCaptcha captcha = (loginCaptcha == null || loginCaptcha.isEmpty()) ? null : loginCaptcha.get(0);
                        if(captcha!=null){
                            String code = captcha.getCode();
                            // With no listener, a valid captcha leaves the bar locked in its
                            // success state.
                            if(verifySliderListener!=null){
                                try {
                                    // The hashed string is the literal prefix, then the
                                    // millisecond timestamp, then the code, with no separators.
                                    // For example, time 1000 and code 42 give the prefix followed
                                    // by 100042.
                                    String md5 = "lorrero" + currentTime + code;
                                    String sign = MD5.md5s(md5);
                                    verifySliderListener.success(sign, currentTime + "");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    setSeekBarClickable();
                                }
                            }
                        }else{
                            setSeekBarClickable();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base callback's error handling runs first, and then the slider is
                        // reset so the user can try again.
                        super.onError(e);
                        setSeekBarClickable();
                    }
                },
                currentTime + "");
    }
}
