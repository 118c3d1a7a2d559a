/*
 * Logs in with a phone number or account name and a password, or through WeChat using the
 * inherited WxLoginActivity flow. A password login checks the fields and the agreement checkbox,
 * then sends a LoginRequest. It stores the returned user id, token and encrypted password, and
 * calls the inherited saveLoginInfo() on completion. When the server reports several accounts for
 * one number, the error message carries them; the user picks one and login() runs again with its
 * userid. A receiver kept for the screen's lifetime gets ForgetPasswordActivity's broadcast, and
 * the register screen can return credentials to fill in the form.
 */
package com.lorrero.dascom.module_login.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrero.dascom.lib_base.keyUtil.KeystoreHelper;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.request.LoginRequest;
import com.lorrero.dascom.lib_http.response.LoginResponse;
import com.lorrero.dascom.lib_http.result.LoginCallBack;
import com.lorrero.dascom.module_login.R;
import com.lorrero.dascom.module_login.adapter.UserAccountAdapter;
import com.lorrero.dascom.module_login.dao.LoginInfoSave;
import com.lorrero.dascom.module_login.databinding.ActivityLoginBinding;
import com.lorrero.dascom.module_login.utils.CommonBroadCast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 标题: LoginActivity<br>
 * 描述: 账号（手机号）密码登录，一个手机号下有多个账号时（2003）先选账号；也可微信登录。登录后的流程在WxLoginActivity<br>
 */
@Route(path = "/module_login/LoginActivity")
public class LoginActivity extends WxLoginActivity implements View.OnClickListener {

    /**
     * 一个手机号下有多个账号
     */
    private static final String CODE_SOME_ACCOUNT = "2003";

    private ActivityLoginBinding binding;
    private CommonBroadCast commonBroadCast;

    /**
     * 注册成功后带回账号和密码
     */
    private final ActivityResultLauncher<Intent> registerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                Intent data = result.getData();
                // A cancelled or empty result leaves the fields unchanged.
                if (result.getResultCode() == RESULT_OK && data != null) {
                    binding.etUsername.setText(data.getStringExtra("username"));
                    binding.etPwd.setText(data.getStringExtra("password"));
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        //忘记密码重设成功的提示
        commonBroadCast = new CommonBroadCast(this);
        IntentFilter filter = new IntentFilter(CommonBroadCast.FORGET_PASSWORD_SUCCESED);
        // From Android 13 a receiver must declare whether it is exported; not exported means only
        // this app's broadcasts reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(commonBroadCast, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(commonBroadCast, filter);
        }
        initView();
    }

    private void initView() {
        binding.etUsername.addTextChangedListener(new DelWatcher(binding.ivDelUsername));
        binding.etPwd.addTextChangedListener(new DelWatcher(binding.ivDelPwd));
        // Fills in the last saved user name; the watcher added above already reacts to it, so the
        // clear button appears.
        binding.etUsername.setText(LoginInfoSp.getInstance(this).getUserName());
        binding.btnLogin.setOnClickListener(this);
        binding.ivDelUsername.setOnClickListener(this);
        binding.ivDelPwd.setOnClickListener(this);
        binding.tvReg.setOnClickListener(this);
        binding.tvForgetPwd.setOnClickListener(this);
        binding.tvRule.setOnClickListener(this);
        binding.ivWeixinLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_login) {
            // An empty userid means no account has been chosen yet.
            login("");
        } else if (id == R.id.iv_del_username) {
            binding.etUsername.setText("");
        } else if (id == R.id.iv_del_pwd) {
            binding.etPwd.setText("");
        } else if (id == R.id.tv_reg) {
            registerLauncher.launch(new Intent(this, RegisterActivity.class));
        } else if (id == R.id.tv_forget_pwd) {
            startActivity(new Intent(this, ForgetPasswordActivity.class));
        } else if (id == R.id.tv_rule) {
            ARouter.getInstance().build("/module_health/activity/WebPageActivity")
                    .withString("param_url", UrlContanier.service_agreement)
                    .withString("param_title", getResources().getString(R.string.base_service_title)).navigation();
        } else if (id == R.id.iv_weixin_login) {
            weixinLogin();
        }
    }

    /**
     * 账号密码登录；userid是一个手机号下多个账号时选中的账号，否则为空
     */
    private void login(String userid) {
        // Both values are trimmed, so a field holding only spaces counts as empty.
        String username = binding.etUsername.getText().toString().trim();
        String password = binding.etPwd.getText().toString().trim();
        // 账号先于密码检查，两个都空时只提示账号
        if (TextUtils.isEmpty(username)) {
            ToastUtils.showShortToast(R.string.input_username);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShortToast(R.string.input_password);
            return;
        }
        // The agreement checkbox must be ticked for password and WeChat login alike.
        if (!binding.rbEasy.isChecked()) {
            ToastUtils.showShortToast(R.string.login_agree_rule);
            return;
        }
        LoginRequest request = new LoginRequest();
        request.setAuthName("YOUR_AUTH_NAME");
        request.setAuthPassword("YOUR_AUTH_PASSWORD");
        request.setUsername(username);
        request.setPassword(password);
        request.setPhonebrand(Build.BRAND);
        request.setPhonemodel(Build.MODEL);
        request.setUserid(userid);
        PreferenceHelper.put(this, "login", "singleLogin", false);
        SimpleHUD.showLoadingMessage(this, R.string.logining, false);

        new ApiImpl().login(new LoginCallBack<LoginResponse>(this) {

            @Override
            public void onNext(LoginResponse loginResponse) {
                super.onNext(loginResponse);
                // 用户信息请求要用到userid和token，先存下
                new LoginInfoSave(LoginActivity.this).saveLoginInfo(loginResponse);
                LoginInfoSp.getInstance(LoginActivity.this).saveUserId(loginResponse.getUserid());
                Config.ACCESSTOKEN = loginResponse.getAccessToken();
                // 密码加密保存，注销账号时核对（ChangePasswordActivity同样保存）
                String sealed = new KeystoreHelper(LoginActivity.this).encrypt(password, loginResponse.getUserid());
                // An empty string is stored when encryption returns null, so the key always holds
                // a string.
                PreferenceHelper.put(LoginActivity.this, "login", "PASSWORD", sealed == null ? "" : sealed);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Runs after onNext has stored the id and token, so the inherited post-login flow
                // can use them.
                saveLoginInfo();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The loading indicator is hidden before the account chooser may open.
                SimpleHUD.dismiss();
                chooseAccount(e);
            }
        }, request);
    }

    /**
     * 2003：手机号下有多个账号，错误信息是"提示#2003#[登录数据]"，选中一个账号后再登录
     */
    private void chooseAccount(Throwable e) {
        // Other errors end here with no dialog, after the callback's own error handling.
        if (e.getMessage() == null) {
            return;
        }
        // The limit of 3 keeps any '#' inside the JSON part in error[2]. Example:
        // "tip#2003#[{...}]" splits into the dialog title, "2003" and the JSON list.
        String[] error = e.getMessage().split("#", 3);
        if (error.length < 3 || !CODE_SOME_ACCOUNT.equals(error[1])) {
            return;
        }
        List<LoginResponse> data = new Gson().fromJson(error[2], new TypeToken<List<LoginResponse>>() {
        }.getType());
        // Only the first entry's userList is offered; a missing list shows no dialog.
        if (data == null || data.isEmpty() || data.get(0).getUserList() == null) {
            return;
        }
        final List<LoginResponse.UserListBean> userList = data.get(0).getUserList();
        new AlertDialog.Builder(this)
                .setTitle(error[0])
                .setAdapter(new UserAccountAdapter(this, userList), (dialog, which) -> {
                    for (int i = 0; i < userList.size(); i++) {
                        // Marks the tapped account with state 1 and all others with 0 before
                        // logging in again with its id.
                        userList.get(i).setState(i == which ? 1 : 0);
                    }
                    login(String.valueOf(userList.get(which).getUserid()));
                })
                .show();
    }

    /**
     * 微信登录：已绑定的直接走登录后的流程，未绑定的去验证手机号（WxLoginActivity）
     */
    private void weixinLogin() {
        if (!binding.rbEasy.isChecked()) {
            ToastUtils.showShortToast(R.string.login_agree_rule);
            return;
        }
        // Set before the WeChat request starts, so the inherited flow can call back into
        // saveLoginInfo() once the login succeeds.
        setWeixinLogin(new WeiXinLogin() {
            @Override
            public void callBack() {
                saveLoginInfo();
            }
        });
        SimpleHUD.showLoadingMessage(this, R.string.logining, false);
        // Previously saved WeChat ids are passed along; both default to empty strings when none
        // were saved.
        String openId = PreferenceHelper.get(this, "login_weixin_info", "wx_openid", "");
        String unionId = PreferenceHelper.get(this, "login_weixin_info", "wx_unionid", "");
        startWeixinLogin(this, 1, openId, unionId);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate().
        unregisterReceiver(commonBroadCast);
        super.onDestroy();
    }

    /**
     * 输入框有内容时显示清空按钮
     */
    private static class DelWatcher implements TextWatcher {
        private final ImageView delView;

        DelWatcher(ImageView delView) {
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
            // INVISIBLE rather than GONE keeps the button's space reserved as text comes and goes.
            delView.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * 保存头像图片（旧版各页面登录后下载头像时调用）：path 目录下的 fileName，JPEG
     */
    public static void saveImage(Bitmap bitmap, String path, String fileName) throws IOException {
        File dir = new File(path);
        // mkdirs() also creates missing parent directories; if the directory still does not exist,
        // opening the file throws FileNotFoundException, an IOException.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // try-with-resources closes the stream even if compression throws; 100 is the highest JPEG
        // quality.
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }
}
