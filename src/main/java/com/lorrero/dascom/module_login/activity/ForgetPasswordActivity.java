/*
 * Resets a forgotten password in three steps. A passed slider check supplies a signature and
 * timestamp (serverCode, currentCodeTime). The phone check sends them with the number and gets
 * back the accounts registered to it: with one account it goes on directly, with several it asks
 * the user to choose. The chosen userid then receives an SMS code, and the sure button sends
 * userid, mobile and that code to change the password. On completion a package-limited broadcast
 * tells the login page and the screen closes. Failures clear serverCode and re-enable the slider,
 * so the user must slide again before retrying.
 */
package com.lorrero.dascom.module_login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.RegisterLoginVerifySlider;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.CheckPhoneResponse;
import com.lorrero.dascom.lib_http.response.CommonResponse;
import com.lorrero.dascom.lib_http.response.CommonSpecialResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_login.R;
import com.lorrero.dascom.module_login.adapter.ChooseAccountAdapter;
import com.lorrero.dascom.module_login.databinding.ActivityForgetPasswordBinding;
import com.lorrero.dascom.module_login.utils.CommonBroadCast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 标题: ForgetPasswordActivity<br>
 * 描述: 忘记密码：手机号滑动验证后查出名下的账号（多个时先选一个），给它发短信验证码；验证码通过后服务器重设密码并用短信发出，
 * 登录页收到广播后提示<br>
 */
public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Result code the server returns for success in every response checked here.
     */
    private static final String SUCCESS = "0000";

    private ActivityForgetPasswordBinding binding;
    private RegisterLoginVerifySlider verifySlider;
    /**
     * Set by a passed slider check and cleared by seekBarCanClick(); while it is empty the phone
     * check is refused.
     */
    private String serverCode;
    private String currentCodeTime; //参与生成code的时间戳
    private String mobile;
    /**
     * Account chosen for the SMS code; changePassword() refuses to run until it is set.
     */
    private String userid;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initStatus(binding.tvStatusBar);
        binding.tvCenter.setText(R.string.forget_password_title);
        binding.ivBack.setVisibility(View.VISIBLE);
        binding.ivBack.setOnClickListener(this);
        binding.tvVerificationCode.setOnClickListener(this);
        binding.tvSure.setOnClickListener(this);
        binding.seekBar.setPadding(0, 0, 0, 0);
        // The slider handles the seek bar itself and only reports back a passed check.
        verifySlider = new RegisterLoginVerifySlider(this, binding.seekBar, new RegisterLoginVerifySlider.VerifySliderListener() {
            @Override
            public void success(String sign, String timestamp) {
                serverCode = sign;
                currentCodeTime = timestamp;
            }
        });
        binding.seekBar.setOnSeekBarChangeListener(verifySlider);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_Verification_Code) {
            checkPhone();
        } else if (id == R.id.tv_sure) {
            changePassword();
        }
    }

    /**
     * 查手机号下的账号：一个直接发验证码，多个先选
     */
    private void checkPhone() {
        // Kept in the field because getVerifyCode() and changePassword() send the same number
        // again.
        mobile = binding.etPhotoNum.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShortToast(R.string.input_phone_number);
        } else if (!CommonUtils.validateMobliePhone(mobile)) {
            ToastUtils.showShortToast(R.string.regwrongmobile);
        } else if (TextUtils.isEmpty(serverCode)) {
            ToastUtils.showToastCentre(this, R.string.login_slider_verify);
        } else {
            Map<String, Object> body = new HashMap<>();
            body.put("mobile", mobile);
            body.put("imageCode", serverCode);
            body.put("longTime", currentCodeTime);
            new ApiImpl().checkPhone(new CallBack<CheckPhoneResponse>(this) {
                @Override
                public void onNext(CheckPhoneResponse response) {
                    super.onNext(response);
                    List<CheckPhoneResponse.DataBean> accounts = response.getData();
                    // A success code with no accounts is treated as a failure and shows the
                    // server's message.
                    if (!SUCCESS.equals(response.getResultCode()) || accounts == null || accounts.isEmpty()) {
                        ToastUtils.showShortToast(response.getRespMsg());
                        seekBarCanClick();
                    } else if (accounts.size() == 1) {
                        // With a single account there is nothing to choose, so the code is sent at
                        // once.
                        getVerifyCode(accounts.get(0).getUserid());
                    } else {
                        chooseAccount(accounts);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    seekBarCanClick();
                }
            }, HttpReqParaCommon.getBasePhpRequest(this), body);
        }
    }

    private void chooseAccount(List<CheckPhoneResponse.DataBean> accounts) {
        final ChooseAccountAdapter adapter = new ChooseAccountAdapter(accounts);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        new AlertDialog.Builder(this)
                .setTitle(R.string.forget_choose_account)
                .setView(recyclerView)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> getVerifyCode(adapter.userid))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> seekBarCanClick())
                .show();
    }

    /**
     * 给选中的账号发短信验证码
     */
    private void getVerifyCode(String userid) {
        // Stored before the request, so the chosen account is kept even if sending the code fails.
        this.userid = userid;
        Map<String, Object> userIdBody = new HashMap<>();
        userIdBody.put("userid", userid);
        userIdBody.put("mobile", mobile);
        new ApiImpl().getVerifyCode(new CallBack<CommonSpecialResponse>(this) {
            @Override
            public void onNext(CommonSpecialResponse response) {
                super.onNext(response);
                if (SUCCESS.equals(response.getResultCode())) {
                    // On success serverCode is kept; the slider only has to be passed again once
                    // the countdown ends.
                    timeStart();
                    binding.etVerificationCode.requestFocus();
                } else {
                    ToastUtils.showShortToast(response.getRespMsg());
                    seekBarCanClick();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                seekBarCanClick();
            }
        }, HttpReqParaCommon.getBasePhpRequest(this), userIdBody);
    }

    /**
     * The account check comes before the code check, so without a requested code the user is told
     * to get one first.
     */
    private void changePassword() {
        String authCode = binding.etVerificationCode.getText().toString().trim();
        if (TextUtils.isEmpty(userid)) {
            ToastUtils.showShortToast(R.string.forget_get_code_first);
        } else if (TextUtils.isEmpty(authCode)) {
            ToastUtils.showShortToast(R.string.authcodecantbenull);
        } else {
            Map<String, Object> body = new HashMap<>();
            body.put("userid", userid);
            body.put("mobile", mobile);
            body.put("authCode", authCode);
            new ApiImpl().changePassword(new CallBack<CommonResponse>(this) {
                @Override
                public void onStart() {
                    super.onStart();
                    // The indicator cannot be cancelled by the user; onComplete and onError each
                    // dismiss it.
                    SimpleHUD.showLoadingMessage(ForgetPasswordActivity.this, R.string.loading, false);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    SimpleHUD.dismiss();
                    //登录页收到后提示新密码已发出
                    Intent intent = new Intent(CommonBroadCast.FORGET_PASSWORD_SUCCESED);
                    // Limits delivery to this app, where LoginActivity registers its receiver for
                    // this action.
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    SimpleHUD.dismiss();
                }
            }, HttpReqParaCommon.getBasePhpRequest(this), body);
        }
    }

    /**
     * 60秒后才能重新获取，到时后要重新滑动
     */
    private void timeStart() {
        // Example: 15 s in, the button reads "45s后重新获取"; at 60 s it becomes clickable again and
        // the slider must be passed again.
        binding.tvVerificationCode.setClickable(false);
        // A previous timer is cancelled so two countdowns never write the button text at the same
        // time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvVerificationCode.setText(millisUntilFinished / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                binding.tvVerificationCode.setClickable(true);
                binding.tvVerificationCode.setText("重新获取");
                seekBarCanClick();
            }
        };
        countDownTimer.start();
    }

    private void seekBarCanClick() {
        // Clearing the signature forces a new slider check before the next phone check.
        serverCode = null;
        if (verifySlider != null) {
            verifySlider.setSeekBarClickable();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks do not touch the views of a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
