/*
 * Verifies a phone number during a WeChat login and binds that number to the WeChat account. The
 * user first drags the slider, whose success callback stores serverCode and currentCodeTime. The
 * SMS button then sends a phone check with an empty authCode, and the next button sends the same
 * request with the typed code. A non-empty code routes the reply to getIsBind, which saves the
 * returned token and user id; startLogin then loads user and pedometer info, registers the push
 * client id and opens the health page. serverCode is the shared gate: both request paths check it,
 * and seekBarCanClick clears it, so the slider must be dragged again.
 */
package com.lorrero.dascom.module_login.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.LoginVerifySlider;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.StringUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.view.SMSAuthCode;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.request.PedometerInfoRequest;
import com.lorrero.dascom.lib_http.response.PedometerInfoResponse;
import com.lorrero.dascom.lib_http.response.UserInfoResponse;
import com.lorrero.dascom.lib_http.response.wxresponse.AccountBind;
import com.lorrero.dascom.lib_http.response.wxresponse.CheckPhone;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.entity.ClientIdTaskReq;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_login.R;
import com.lorrero.dascom.module_login.dao.LoginInfoSave;
import com.lorrero.dascom.module_login.entity.MobileAndCode;
import com.lorrero.dascom.module_login.entity.WxInfoLogin;
import com.lorrero.dascom.module_login.widget.PhoneExistDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 标题: PhoneCheckActivity<br>
 * 描述: 微信登录手机验证 <br>
 */

public class PhoneCheckActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;
    private TextView tv_center;
    private ImageView iv_back;
    private SMSAuthCode sms_code;
    private Button btn_next;
    private EditText etMobile;
    private TextView tv_back_msg;
    private LoginInfoSave mLoginInfoSave = new LoginInfoSave(this);
    private ImageView id_del_mobile;
    private int w_height;
    private int w_width;
    /**
     * WeChat account data from the launching intent's "WxInfoLogin" extra. getIsBind overwrites
     * its state and mobile before sending it, and refuses to bind when it is null.
     */
    private WxInfoLogin wxInfoLogin;
    /**
     * Code sent with the request in flight. Empty means an SMS-send request and non-empty means
     * the verify-and-bind step; isShowHint reads this field to pick its branch.
     */
    private String authCode;
    private SeekBar seekBar;
    /**
     * Result of the slider. While it is null or empty, both buttons refuse to send. The slider
     * listener sets it and seekBarCanClick clears it.
     */
    private String serverCode;
    private String currentCodeTime; //参与生成code的时间戳
    private LoginVerifySlider loginVerifySlider;
    private CommonDialog dialog;


    /**
     * Receives the result of the HttpApi task started by sentClientid. For what 71 it only logs
     * the returned client id when arg1 is 110; arg1 -100 or any other value is ignored.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case 71:
                    if (msg.arg1 != -100) {
                        switch (msg.arg1) {
                            case 110:
                                Log.e("clientlog", "server 给我的clientid = " + (String) msg.obj);
                                break;
                            default:
                                break;
                        }
                    }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_check);
        this.mContext = this;
        // init and initView look up views in the inflated layout, so setContentView must run
        // before them.
        init();
        initView();
        initData();

    }

    private void init() {
        // Makes the status bar transparent and gives the tv_status_bar spacer the bar's height, so
        // content starts below it; the cast requires the spacer's parent to be a LinearLayout.
        int statusHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        TextView tv_status_bar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_status_bar.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = statusHeight;
        tv_status_bar.setLayoutParams(layoutParams);
    }


    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // Stays null if the extra is missing; getIsBind then shows a data error instead of
            // binding.
            wxInfoLogin = (WxInfoLogin) intent.getSerializableExtra("WxInfoLogin");

        }
        tv_center = findViewById(R.id.tv_center);
        sms_code = findViewById(R.id.sms_code);
        tv_center.setText("手机号验证");
        iv_back = findViewById(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(this);
        btn_next = findViewById(R.id.btn_next);
        btn_next.setOnClickListener(this);
        etMobile = findViewById(R.id.reg_mobile);
        sms_code.init();
        // The widget's button calls doSubmitSms. When its countdown ends the slider is reset, so
        // another code needs a fresh slide.
        sms_code.setOnGetSms(new SMSAuthCode.OnGetSms() {
            @Override
            public void doSubmitSms() {
                getSmsCode();
            }

            @Override
            public void timerEnd() {
                seekBarCanClick();
            }
        });
        tv_back_msg = findViewById(R.id.tv_back_msg);

        // The watcher reads id_del_mobile only when the text changes, which happens after initView
        // has assigned it below.
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    id_del_mobile.setVisibility(View.VISIBLE);
                    id_del_mobile.setClickable(true);
                } else {
                    id_del_mobile.setVisibility(View.INVISIBLE);
                    id_del_mobile.setClickable(false);
                }
            }
        });
        id_del_mobile = findViewById(R.id.id_del_mobile);
        id_del_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field restores the 16dip hint from hintSet before it empties the
                // text.
                etMobile.setHint(hintSet("手机"));
                etMobile.setText("");
            }
        });
        seekBar = findViewById(R.id.sb);
        seekBar.setPadding(0, 0, 0, 0);

        // A successful slide clears any old error text and stores the server code and its
        // timestamp. getVerificationCode sends them as imageCode and longTime.
        loginVerifySlider = new LoginVerifySlider(mContext, seekBar, new LoginVerifySlider.VerifySliderListener() {
            @Override
            public void success(String serverCode, String serverTime) {
                if (tv_back_msg != null) {
                    //  清空错误提示语
                    tv_back_msg.setText("");
                }
                PhoneCheckActivity.this.serverCode = serverCode;
                PhoneCheckActivity.this.currentCodeTime = serverTime;

            }
        });
        seekBar.setOnSeekBarChangeListener(loginVerifySlider);

    }


    /**
     * Stores the default display's height and width in pixels.
     */
    private void initData() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        w_height = wm.getDefaultDisplay().getHeight();
        w_width = wm.getDefaultDisplay().getWidth();
    }

    /**
     * Sends one phone-check request. Its JSON body, under ReqMessageBody, holds the mobile, the
     * typed code (empty when asking for an SMS), the slider code and its timestamp. Copying
     * authCode into the field first lets isShowHint, called from onNext, tell the two request
     * kinds apart.
     */
    public void getVerificationCode(final String mobile, final String authCode) {
        ApiImpl apiImpl = new ApiImpl();
        HashMap<String, Object> map = new HashMap<>();
        MobileAndCode mobileAndCode = new MobileAndCode();
        mobileAndCode.mobile = mobile;
        mobileAndCode.authCode = authCode;
        this.authCode = authCode;
        mobileAndCode.imageCode = serverCode;
        mobileAndCode.longTime = currentCodeTime;
        map.put("ReqMessageBody", JsonUtil.GsonString(mobileAndCode));

        apiImpl.getCheckPhone(new CallBack<CheckPhone>(mContext) {

            @Override
            public void onStart() {
                super.onStart();
                // The parameter authCode shadows the field here. The SMS request shows a
                // cancellable "获取中..." loader, and the verify request shows a non-cancellable
                // loader that stays up through getIsBind.
                if (TextUtils.isEmpty(authCode)) {
                    SimpleHUD.showLoadingMessage(mContext, "获取中...", true);
                } else {
                    SimpleHUD.showLoadingMessage(mContext, R.string.loading, false);
                }
            }

            @Override
            public void onNext(CheckPhone checkPhone) {
                super.onNext(checkPhone);

                isShowHint(checkPhone);
            }


            @Override
            public void onComplete() {
                super.onComplete();
                // The countdown starts after either kind of request completes, unless a rejection
                // has just reset the slider.
                if (!TextUtils.isEmpty(serverCode)) {
                    sms_code.doTimeStart();
                }
                // Only the SMS request closes the loader here. For the verify request, getIsBind's
                // callbacks or its data-error branch close it.
                if (TextUtils.isEmpty(authCode)) {
                    SimpleHUD.dismiss();
                }
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
                // Error messages are split on '#' as text#code, and only codes 2014 and 2015 show
                // their text; for example "text#2014" shows "text". A null message becomes "null",
                // which has no '#', so nothing is shown.
                String[] split = String.valueOf(e.getMessage()).split("#");
                if (split != null) {
                    if (tv_back_msg != null) {
                        if (split.length > 1) {
                            if (split[1].equals("2014")) {
                                tv_back_msg.setText(split[0]);
                            } else if (split[1].equals("2015")) {
                                tv_back_msg.setText(split[0]);
                            }
                        }
                    }
                }
                // Any failed check resets the slider, so the next attempt needs a new slide.
                seekBarCanClick();

            }

        }, map);

    }

    /**
     * 这个部分是重置滑动条的，如果任意一个请求失败，需要重新滑动滑动条(清空信任度）
     */
    private void seekBarCanClick() {
        // With serverCode cleared, getSmsCode and completedMobile refuse to send, and onComplete
        // skips starting the countdown.
        serverCode = null;
        if (loginVerifySlider != null) {
            loginVerifySlider.setSeekBarClickable();
        }
    }

    /**
     * For an SMS request, state "0" shows PhoneExistDialog, resets the slider and stops the
     * countdown; any other state does nothing here, and onComplete then starts the countdown. For
     * a verify request with a non-null reply, it goes on to getIsBind with the mobile field,
     * whatever the state.
     */
    private void isShowHint(CheckPhone checkPhone) {
        if (checkPhone != null) {
            if (TextUtils.isEmpty(authCode)) {
                if ("0".equals(checkPhone.state)) {
                    final PhoneExistDialog phoneExistDialog = new PhoneExistDialog(mContext, 0);
                    phoneExistDialog.setListener(new PhoneExistDialog.CallBackListener() {
                        @Override
                        public void confirmListener() {
                            phoneExistDialog.dismiss();
                        }

                        @Override
                        public void cancelListener() {

                        }
                    });
                    if (!phoneExistDialog.isShowing()) {
                        phoneExistDialog.show();

                    }
                    seekBarCanClick();
                    if (sms_code != null) {
                        sms_code.doTimeEnd();
                    }
                }
            } else {
                getIsBind(mobile, checkPhone);
            }
        }
    }

    /**
     * Marks wxInfoLogin with state "1" and the verified mobile, then posts it as the bind request.
     * On a reply with state "1" and a token, the token goes to Config.ACCESSTOKEN and LoginInfoSp,
     * and the user id is saved if it parses as an int. After that, a checkPhone state of "0" shows
     * the modal dialog before login, and any other state logs in directly.
     */
    private void getIsBind(String mobile, CheckPhone checkPhone) {
        if (wxInfoLogin != null && checkPhone != null) {
            wxInfoLogin.state = "1";
            wxInfoLogin.mobile = mobile;
            HashMap<String, Object> map = new HashMap<>();
            map.put("ReqMessageBody", JsonUtil.GsonString(wxInfoLogin));
            ApiImpl apiImpl = new ApiImpl();
            apiImpl.getIsBind(new CallBack<AccountBind>(mContext) {

                @Override
                public void onNext(AccountBind accountBind) {
                    super.onNext(accountBind);
                    if (accountBind == null) {
                        return;
                    }
                    String state = accountBind.state;
                    String accessToken = accountBind.accessToken;
                    if ("1".equals(state) && !TextUtils.isEmpty(accessToken)) {
                        Config.ACCESSTOKEN = accessToken;
                        LoginInfoSp.getInstance(mContext).saveAccessToken(accessToken);
                        try {
                            // A non-numeric user id only prints the trace. Login still continues
                            // with whatever id LoginInfoSp already held.
                            LoginInfoSp.getInstance(mContext).saveUserId(Integer.parseInt(accountBind.getUserid()));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }


                        if ("0".equals(checkPhone.state)) {
                            ShowDialog();
                        } else {
                            startLogin();
                        }
                    } else {
                        ToastUtils.showShortToast("绑定失败");
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    SimpleHUD.dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    SimpleHUD.dismiss();
                }
            }, map);
        } else {
            // Without WeChat data, the loader from the verify request is closed here.
            SimpleHUD.dismiss();
            ToastUtils.showShortToast("数据错误，请重试");
        }
    }

    /**
     * Wraps the text in a 16dip AbsoluteSizeSpan covering the whole string and returns an
     * immutable SpannedString of it.
     */
    public static SpannedString hintSet(String text) {
        SpannableString spannableString = new SpannableString(text);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(16, true);
        spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return new SpannedString(spannableString);
    }

    private void setTextColor() {
        Resources resources = getResources();
        etMobile.setTextColor(resources.getColor(R.color.gray_33));
    }

    /**
     * Hides the soft keyboard, using the window token of the SMS code field.
     */
    public void hideKey() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(sms_code.getEditTextView().getWindowToken(), 0);
    }

    /**
     * 弹出对话框
     */
    private void ShowDialog() {
        // Shows a modal dialog that neither an outside touch nor the back key can close. Only
        // tv_start closes it, and doing so starts login.
        View layout = LayoutInflater.from(mContext).inflate(
                R.layout.password_show_dialog, null, false);
        TextView tv_start = (TextView) layout.findViewById(R.id.tv_start);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(layout)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startLogin();
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;// 默认返回 false
                }
            }

        });
        dialog.show();
    }

    /**
     * Chains the login requests: user info first, then pedometer info once the user info call
     * completes, and then the push client id registration. The loader stays up until the pedometer
     * call ends, whether it succeeds or fails. That end also records the WeChat login and opens
     * the health page. A user info error only closes the loader, and the user stays on this page.
     */
    private void startLogin() {
        SimpleHUD.showLoadingMessage(mContext, R.string.loading, false);
        // Read after getIsBind has saved the bound user id.
        final String userId = LoginInfoSp.getInstance(mContext).getUserId() + "";
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
        ApiImpl apiImpl = new ApiImpl();


        apiImpl.getUserInfo(new CallBack<UserInfoResponse>(mContext) {

                                @Override
                                public void onNext(UserInfoResponse userInfoResponse) {
                                    super.onNext(userInfoResponse);
                                    Log.e("loginlog", "userInfoResponse = " + userInfoResponse.toString());
                                    if (userInfoResponse != null) {
                                        mLoginInfoSave.saveUserInfo(userInfoResponse);
                                    }
                                }

                                @Override
                                public void onComplete() {
                                    super.onComplete();

                                    // Re-reads the user id after the user info has been saved.
                                    final int userId = LoginInfoSp.getInstance(mContext).getUserId();
                                    PedometerInfoRequest request = new PedometerInfoRequest();
                                    request.setDeviceserial(StringUtils.getImeiFromPhone(mContext));
                                    request.setPhonemodel(Build.MODEL);
                                    request.setSystemtype(Config.SYSTEMTYPE);
                                    request.setPhonebrand(Build.BRAND);
                                    request.setSystemverstion(Build.VERSION.RELEASE);
                                    new ApiImpl().getPedometerInfo(new CallBack<PedometerInfoResponse>(mContext) {
                                        @Override
                                        public void onNext(PedometerInfoResponse pedometerInfoResponse) {
                                            super.onNext(pedometerInfoResponse);
                                            Log.e("loginlog", "pedometerInfoResponse = " + pedometerInfoResponse.toString());
                                            if (pedometerInfoResponse != null) {
                                                mLoginInfoSave.savePedometerInfo(pedometerInfoResponse);
                                            }
                                            String clientId = PreferenceHelper.get(mContext, "login", "clientId", "");
                                            int userId = LoginInfoSp.getInstance(mContext).getUserId();
                                            // Both branches register the client id and differ only
                                            // in their log, so an empty client id is sent as well.
                                            if (!"".equals(clientId)) {
                                                Log.e("loginlog", "登录时传的clientid = " + clientId);
                                                sentClientid(clientId, userId);
                                            } else {
                                                Log.e("loginlog", "clientid为空");
                                                sentClientid(clientId, userId);
                                            }
                                        }

                                        @Override
                                        public void onComplete() {
                                            super.onComplete();
                                            SimpleHUD.dismiss();

                                            // LOGIN_STATUE true marks a logged-in session, and
                                            // LOGIN_TYPE 1 records it as a WeChat login.
                                            PreferenceHelper.put(mContext, "login", "LOGIN_STATUE", true);
                                            //微信登录的状态
                                            PreferenceHelper.put(mContext, "login_weixin_info", "LOGIN_TYPE", 1);


                                            //跳转到健康页面
                                            ARouter.getInstance().build("/module_health/HealthActivity")
                                                    .withString("token", Config.ACCESSTOKEN)
                                                    .navigation();
                                            PhoneCheckActivity.this.overridePendingTransition(android.R.anim.slide_in_left,
                                                    android.R.anim.slide_out_right);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            // A pedometer error runs the same finishing steps, so
                                            // the health page opens even without pedometer info.
                                            onComplete();
                                        }
                                    }, request, userId + "");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    SimpleHUD.dismiss();
                                }
                            }, map,
                userId);
    }

    /**
     * Posts the client id with the user id, push type 1 and icon badge 0 as task 71. The result
     * comes back through mHander, whose case 71 matches this task id.
     */
    private void sentClientid(String clientId, int userId) {
        ClientIdTaskReq clientIdTaskReq = new ClientIdTaskReq();
        clientIdTaskReq.setClientid(clientId);
        clientIdTaskReq.setUserid(userId);
        clientIdTaskReq.setPushtype(1);
        clientIdTaskReq.setIconbadge(0);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("clientIdTaskReq", clientIdTaskReq);
        Task task = new Task(71, map);
        HttpApi httpApi = new HttpApi(mContext, mHander, task);
        httpApi.start();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_next) {

            completedMobile();
        }
    }

    /**
     * Last trimmed phone number read by getSmsCode or completedMobile. isShowHint passes this
     * field, not the request parameter, to getIsBind.
     */
    private String mobile;

    /**
     * 获取验证码
     */
    private void getSmsCode() {
        // Checks, in order, that the number is non-empty, that it has a valid format and that the
        // slide is done; only then does it request an SMS with an empty code.
        mobile = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShortToast(R.string.input_phone_number);
        } else if (!CommonUtils.validateMobliePhone(mobile)) {
            ToastUtils.showShortToast(R.string.regwrongmobile);
        } else {
            if (TextUtils.isEmpty(serverCode)) {
                ToastUtils.showToastCentre(mContext, R.string.login_slider_verify);
            } else {
                getVerificationCode(mobile, "");
            }
        }
    }

    /**
     * Runs the same checks as getSmsCode and also requires a non-empty typed code before sending
     * the verify request. The authCode field is overwritten even when a check fails.
     */
    private void completedMobile() {
        mobile = etMobile.getText().toString().trim();
        authCode = sms_code.getEditTextView().getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShortToast(R.string.input_phone_number);
        } else if (!CommonUtils.validateMobliePhone(mobile)) {
            ToastUtils.showShortToast(R.string.regwrongmobile);
        } else {
            if (TextUtils.isEmpty(serverCode)) {
                ToastUtils.showToastCentre(mContext, R.string.login_slider_verify);
            } else {
                if (TextUtils.isEmpty(authCode)) {
                    ToastUtils.showShortToast(R.string.authcodecantbenull);
                } else {
                    getVerificationCode(mobile, authCode);
                }
            }
        }

    }

}
