/*
 * Registers an account by phone number in two requests. A successful slide stores a signature and
 * timestamp in serverCode and currentCodeTime, and getSmsCode sends them with the number to ask
 * for an SMS code. register then checks the whole form and sends a RegisterRequest. After the code
 * request's onComplete, a 60-second countdown blocks the code button. seekBarCanClick clears
 * serverCode after a failed request or when the countdown ends, so every new code request needs a
 * fresh slide. After registration completes, the account and password go back to the caller with
 * RESULT_OK.
 */
package com.lorrero.dascom.module_login.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.SeekBar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.request.RegisterRequest;
import com.lorrero.dascom.lib_http.response.GetVerResponse;
import com.lorrero.dascom.lib_http.response.RegisterResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_login.R;
import com.lorrero.dascom.module_login.databinding.ActivityRegisterBinding;
import com.lorrero.dascom.module_login.utils.LoginVerifySlider;

import java.util.Map;

/**
 * 标题: RegisterActivity<br>
 * 描述: 手机号注册：滑动验证后获取短信验证码，设置账号和密码（可填邀请码），同意协议后注册；成功后把账号密码带回登录页<br>
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    private ActivityRegisterBinding binding;
    private LoginVerifySlider loginVerifySlider;
    /**
     * Signature from the last successful slide. It is null or empty while there is no valid slide,
     * and getSmsCode refuses to send in that case; seekBarCanClick sets it back to null.
     */
    private String serverCode;
    /**
     * Sent as longTime next to imageCode. The success listener sets it together with serverCode,
     * but seekBarCanClick does not clear it, because the next slide overwrites it anyway.
     */
    private String currentCodeTime; //参与生成code的时间戳
    /**
     * Starts false and flips on every tap of rbEasy, so register refuses to send until the user
     * has tapped the agreement once (or an odd number of times).
     */
    private boolean agreeRule;
    /**
     * One flag drives both password fields, so the password and its confirmation are always shown
     * or hidden together.
     */
    private boolean showPassword;
    /**
     * Kept so that a new countdown and onDestroy can cancel the one that is running.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initStatus(binding.tvStatusBar);
        initView();
    }

    private void initView() {
        binding.tvCenter.setText(R.string.register_title);
        binding.ivBack.setVisibility(View.VISIBLE);
        binding.ivBack.setOnClickListener(this);
        binding.btnYzm.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        binding.idDelMobile.setOnClickListener(this);
        binding.idDelUsername.setOnClickListener(this);
        binding.showHidePassword.setOnClickListener(this);
        binding.rbEasy.setOnClickListener(this);
        binding.tvRule.setOnClickListener(this);
        // Each watcher shows its clear button only while its field has text, so the clear buttons
        // are hidden for empty fields.
        binding.regMobile.addTextChangedListener(new DelWatcher(binding.idDelMobile));
        binding.regAccount.addTextChangedListener(new DelWatcher(binding.idDelUsername));

        SeekBar seekBar = binding.rlSliderValidation.findViewById(R.id.sb);
        seekBar.setPadding(0, 0, 0, 0);
        // 滑动成功后拿到的签名和时间戳随获取验证码的请求一起发出
        loginVerifySlider = new LoginVerifySlider(this, seekBar, new LoginVerifySlider.VerifySliderListener() {
            @Override
            public void success(String sign, String ts) {
                binding.tvBackMsg.setText("");
                serverCode = sign;
                currentCodeTime = ts;
            }
        });
        // Without this registration the slider object would get no drag events from the seek bar.
        seekBar.setOnSeekBarChangeListener(loginVerifySlider);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_yzm) {
            getSmsCode();
        } else if (id == R.id.btn_next) {
            register();
        } else if (id == R.id.id_del_mobile) {
            binding.regMobile.setText("");
        } else if (id == R.id.id_del_username) {
            binding.regAccount.setText("");
        } else if (id == R.id.show_hide_password) {
            // The flag is flipped first, and then both fields and the icon are set from its new
            // value. HideReturnsTransformationMethod shows the text as typed, and
            // PasswordTransformationMethod masks it.
            showPassword = !showPassword;
            binding.settingPassword.setTransformationMethod(showPassword ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            binding.confirmPassword.setTransformationMethod(showPassword ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            binding.showHidePassword.setImageResource(showPassword ? R.drawable.icon_password_show : R.drawable.icon_password_hide);
        } else if (id == R.id.rb_easy) {
            agreeRule = !agreeRule;
            binding.rbEasy.setImageResource(agreeRule ? R.drawable.icon_agree_show : R.drawable.icon_agree_show_no);
        } else if (id == R.id.tv_rule) {
            // Opens the routed web page with the service agreement URL and its title as extras.
            ARouter.getInstance().build("/module_health/activity/WebPageActivity")
                    .withString("param_url", UrlContanier.service_agreement)
                    .withString("param_title", getResources().getString(R.string.base_service_title)).navigation();
        }
    }

    /**
     * 获取验证码：手机号、滑动验证都通过后才发请求
     */
    private void getSmsCode() {
        // The number is trimmed, so a number with surrounding spaces is still accepted. An empty
        // number gets its own message before the format check runs.
        String mobile = binding.regMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShortToast(R.string.input_phone_number);
        } else if (!CommonUtils.validateMobliePhone(mobile)) {
            ToastUtils.showShortToast(R.string.regwrongmobile);
        } else if (TextUtils.isEmpty(serverCode)) {
            ToastUtils.showToastCentre(this, R.string.login_slider_verify);
        } else {
            // The common base parameters come first, then the mobile number, the slide signature
            // as imageCode and the slide timestamp as longTime.
            Map<String, Object> body = HttpReqParaCommon.getBasePhpRequest(this);
            body.put("mobile", mobile);
            body.put("imageCode", serverCode);
            body.put("longTime", currentCodeTime);
            new ApiImpl().sendVerificationCode(new CallBack<GetVerResponse>(this) {
                @Override
                public void onStart() {
                    super.onStart();
                    SimpleHUD.showLoadingMessage(RegisterActivity.this, "获取中...", true);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    SimpleHUD.dismiss();
                    // The countdown starts only from onComplete. The focus then moves to the code
                    // field so the user can type the SMS code straight away.
                    timeStart();
                    binding.verification.requestFocus();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    SimpleHUD.dismiss();
                    // After an error the slide is invalidated, so a retry needs a new slide. The
                    // code button stays clickable because no countdown started.
                    seekBarCanClick();
                }
            }, body);
        }
    }

    /**
     * 60秒后才能重新获取，到时后要重新滑动
     */
    private void timeStart() {
        // Taps on the button are ignored until onFinish makes it clickable again, so getSmsCode
        // cannot run during the countdown.
        binding.btnYzm.setClickable(false);
        // Cancelling the old timer stops two timers from both writing the button text and both
        // calling onFinish.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The countdown lasts 60000 ms and ticks every 1000 ms. Integer division turns the time
        // left into whole seconds; for example, 45300 ms left shows "45s后重新获取".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.btnYzm.setText(millisUntilFinished / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                binding.btnYzm.setClickable(true);
                binding.btnYzm.setText("重新获取");
                // When the countdown ends, the slide is invalidated too, so asking for a code
                // again needs both a fresh slide and the button.
                seekBarCanClick();
            }
        };
        countDownTimer.start();
    }

    /**
     * 请求失败或倒计时结束后要重新滑动滑动条
     */
    private void seekBarCanClick() {
        serverCode = null;
        if (loginVerifySlider != null) {
            loginVerifySlider.setSeekBarClickable();
        }
    }

    /**
     * 依次检查手机号、验证码、账号、密码、确认密码、协议，只提示第一个不通过的
     */
    private void register() {
        // All fields are trimmed before they are checked. Checks run in the order of the else-if
        // chain, so only the first failing rule shows a toast.
        String mobile = binding.regMobile.getText().toString().trim();
        String authCode = binding.verification.getText().toString().trim();
        String account = binding.regAccount.getText().toString().trim();
        String password = binding.settingPassword.getText().toString().trim();
        String confirm = binding.confirmPassword.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShortToast(R.string.input_phone_number);
        } else if (!CommonUtils.validateMobliePhone(mobile)) {
            ToastUtils.showShortToast(R.string.regwrongmobile);
        } else if (TextUtils.isEmpty(authCode)) {
            ToastUtils.showShortToast(R.string.authcodecantbenull);
        } else if (TextUtils.isEmpty(account)) {
            ToastUtils.showShortToast(R.string.input_username);
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showShortToast(R.string.input_password);
        } else if (!password.equals(confirm)) {
            ToastUtils.showShortToast(R.string.register_password_differ);
        } else if (!agreeRule) {
            ToastUtils.showShortToast(R.string.login_agree_rule);
        } else {
            RegisterRequest request = new RegisterRequest();
            request.setMobile(mobile);
            request.setAuthCode(authCode);
            request.setUsername(account);
            request.setPassword(password);
            // The invite code is optional and is sent even when it is empty.
            request.setInvitecode(binding.etInviteCode.getText().toString().trim());
            // The device brand and model go with the registration.
            request.setPhonebrand(Build.BRAND);
            request.setPhonemodel(Build.MODEL);
            new ApiImpl().Register(new CallBack<RegisterResponse>(this) {
                @Override
                public void onStart() {
                    super.onStart();
                    SimpleHUD.showLoadingMessage(RegisterActivity.this, R.string.loading, false);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    SimpleHUD.dismiss();
                    ToastUtils.showShortToast(R.string.register_success);
                    // The result uses the captured account and password locals, so the caller
                    // receives the values that passed the checks, even if the fields changed while
                    // the request was running.
                    Intent data = new Intent();
                    data.putExtra("username", account);
                    data.putExtra("password", password);
                    setResult(RESULT_OK, data);
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    SimpleHUD.dismiss();
                }
            }, request);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps onTick and onFinish from touching the views of a destroyed
        // activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 输入框有内容时显示清空按钮
     */
    private static class DelWatcher implements TextWatcher {
        /**
         * The clear button whose visibility follows the watched field.
         */
        private final View delView;

        DelWatcher(View delView) {
            this.delView = delView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // INVISIBLE rather than GONE keeps the button's space in the layout, so the field does
            // not shift as the user types.
            delView.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
