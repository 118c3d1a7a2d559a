/*
 * Checks the old and new password entries, sends a change request with both passwords MD5-hashed,
 * and handles the reply through mHandler. A tv_right click calls getValue to read the three
 * fields, then verify, which checks them and calls sendRequest. HttpApi is given mHandler, and
 * handleMessage branches on msg.arg1 as a result code. On success savePassword encrypts the new
 * password with KeystoreHelper and stores it. newpass is shared state between verify and the
 * handler.
 */
package com.lorrero.dascom.module_mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.keyUtil.KeystoreHelper;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.MD5;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.temp4http.utils.RegularExpression;
import com.lorrero.dascom.lib_http.temp4http.utils.StringUtil;
import com.lorrero.dascom.module_mine.R;

import java.util.HashMap;

/**
 * @ClassName: ChangePasswordActivity
 * @Description: 【修改密码Activity】
 */
public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    /**
     * Result codes compared with msg.arg1 in mHandler; any other value is shown to the user as a
     * raw return code.
     */
    private static final int NETERROR = -1;
    private static final int SUCCESS = 0;
    private static final int PASSERROR = 2005;
    private EditText inputPwd, newPwd, inputAgain;
    private TextView title, tv_right;
    private ImageView back, clearPwd;
    private CheckBox hintPwd;
    private String originpass, newpass, newpassagain;
    /**
     * Created in init; savePassword does nothing if it is null.
     */
    private KeystoreHelper keystoreHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        mContext = this;

        init();
        initView();
        setListener();
    }

    /**
     * @Description1: 设置状态栏透明
     */
    private void init() {
        // keystoreHelper is built here, before any click can reach savePassword.
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, 0);
        TextView tvstatus = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvstatus.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = statusBarHeight;
        tvstatus.setLayoutParams(params);
        keystoreHelper = new KeystoreHelper(mContext);
    }

    private void initView() {
        inputPwd = (EditText) findViewById(R.id.input_pwd);
        newPwd = (EditText) findViewById(R.id.new_pwd);
        inputAgain = (EditText) findViewById(R.id.input_again);
        title = (TextView) findViewById(R.id.tv_center);

        back = (ImageView) findViewById(R.id.iv_back);
        back.setVisibility(View.VISIBLE);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setTextColor(getResources().getColor(R.color.color_333333));
        clearPwd = (ImageView) findViewById(R.id.clear_pwd);
        hintPwd = (CheckBox) findViewById(R.id.hint_pwd);
        title.setText("修改密码");
    }

    private void setListener() {

        back.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        hintPwd.setOnClickListener(this);
        clearPwd.setOnClickListener(this);

        //监听输入文本框（实现有字符才显示小叉按钮）
        inputPwd.addTextChangedListener(new TextWatcher() {
            // 输入前
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // 输入中
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear icon on every change; afterTextChanged then hides it when the
                // text is empty, so the final state follows the length.
                clearPwd.setVisibility(View.VISIBLE);
            }

            // 输入后
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    clearPwd.setVisibility(View.VISIBLE);
                } else {
                    clearPwd.setVisibility(View.INVISIBLE);

                }
            }
        });
    }

    @Override
    public void onClick(View btn) {
        int id = btn.getId();
        if (id == R.id.tv_right) {
            // getValue must run first because verify reads the fields it sets.
            getValue();
            verify();
        } else if (id == R.id.iv_back) {//返回按钮
            finish();
        } else if (id == R.id.clear_pwd) {//删除按钮
            // The clear icon empties all three fields, although its visibility follows only
            // inputPwd.
            inputPwd.setText("");
            inputAgain.setText("");
            newPwd.setText("");
        } else if (id == R.id.hint_pwd) {
            // All three fields switch together between visible and masked text, based on the
            // checkbox state after the click.
            if (hintPwd.isChecked()) {
                inputPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                inputAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                newPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                inputPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                inputAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                newPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        }
    }

    /**
     * @Return void
     * @Description1: 获取用户输入信息
     */
    private void getValue() {
        originpass = inputPwd.getText().toString().trim();
        newpass = newPwd.getText().toString().trim();
        newpassagain = inputAgain.getText().toString().trim();

    }

    /**
     * @Return void
     * @Description1: 对用户输入信息校验
     */
    private void verify() {

        //密码为空。
        if (originpass.equals("")) {
            ToastUtils.showToastCentre(mContext, "请输入原密码");
            return;
        }

        //密码为空判断
        //密码为空。
        if (newpass.equals("") || newpassagain.equals("")) {
            ToastUtils.showToastCentre(mContext, "请输入新密码");
            return;
        }

        if (!RegularExpression.isPassWord(newpass) || !RegularExpression.isPassWord(newpassagain)) {
            ToastUtils.showToastCentre(mContext, "请输入6-16位字母或数字");
            return;
        }


        /**
         * 密码两次输入不一致。
         */
        if (!newpass.equals(newpassagain)) {
            ToastUtils.showToastCentre(mContext, "两次输入不一致，请检查后输入");
            return;
        }

        if (StringUtil.testPwdComplexity(newpass)) {
            ToastUtils.showToastCentre(mContext, "密码过于简单，请重新输入");
            return;
        }

        //修改密码
        SimpleHUD.showLoadingMessage(mContext, "正在修改", true);
        try {
            // Both passwords go out as MD5 digests; the user id comes from LoginInfoSp.
            sendRequest(LoginInfoSp.getInstance(this).getUserId(), MD5.md5s(originpass), MD5.md5s(newpass));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @Return void
     * @Description1: 请求服务器，返回结果
     */
    private Handler mHandler = new Handler() {
        // On SUCCESS the new password is saved and the screen closes after 1500 ms so the success
        // message can be seen; -1 means network error, 2005 a wrong old password, and any other
        // code is shown, for example arg1 500 gives "…返回码：500".
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case SUCCESS:
                    //保存密码
                    savePassword(newpass);
                    SimpleHUD.showSuccessMessage(mContext, "修改成功");
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1500);
                    break;
                case NETERROR:
                    SimpleHUD.showErrorMessage(mContext, "网络异常");
                    break;
                case PASSERROR:
                    SimpleHUD.showInfoMessage(mContext, "原密码不正确");
                    break;
                default:
                    SimpleHUD.showInfoMessage(mContext, "服务器异常错误,返回码：" + msg.arg1);
                    break;
            }
        }
    };

    /**
     * @param userid      用户ID
     * @param oldpassword 原密码
     * @param newpassword 新密码
     * @Return void
     * @Description1: 发送请求
     */
    private void sendRequest(int userid, String oldpassword, String newpassword) {
        // The three keys are the request parameters; Task wraps them with id 200, and HttpApi gets
        // mHandler so the reply reaches handleMessage.
        HashMap<String, Object> arg = new HashMap<String, Object>();
        arg.put("userid", userid);
        arg.put("oldpassword", oldpassword);
        arg.put("newpassword", newpassword);

        Task task = new Task(200, arg);//修改密码接口
        HttpApi httpApi = new HttpApi(mContext, mHandler, task);
        httpApi.start();
    }

    /**
     * 保存密码
     *
     * @param newPassword 新密码
     */
    private void savePassword(String newPassword) {
        // Encrypts with the current user id; if encryption returns null, the stored PASSWORD is
        // set to an empty string, so the old value is not kept.
        if (keystoreHelper != null) {
            int userId = LoginInfoSp.getInstance(this).getUserId();
            String encryptedPassword = keystoreHelper.encrypt(newPassword, userId);
            if (encryptedPassword != null) {
                PreferenceHelper.put(this, "login", "PASSWORD", encryptedPassword);
            } else {
                PreferenceHelper.put(this, "login", "PASSWORD", "");
            }
        }
    }
}
