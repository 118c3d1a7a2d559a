/*
 * Password-recovery screen that takes a username and an 11-digit mobile number, checks them
 * locally and, once they pass, queues a verification task with MainService.addTask. Both submit
 * paths, the "next" button and the Done key on the mobile field, fill the shared username and
 * mobile fields and then call init. refresh receives the outcome. On success it broadcasts the
 * FrogetPassword action, which this activity's own CommonBroadCast also receives, and schedules
 * run to open LoginActivity after 1.5 s. onCreate registers the receiver and creates the handler,
 * and onDestroy undoes both and drops every registration of the activity in
 * MainService.appActivities.
 */
package com.lorrero.dascom.view.login;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.discovery.talk.ILorreroActivity;
import com.lorrero.dascom.entity.UserRegister;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.util.TextUtil;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.module_login.activity.LoginActivity;
import com.lorrero.dascom.module_login.utils.CommonBroadCast;
import com.lorrero.dascom.view.customview.MyCustomDialog;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.regex.Pattern;

public class ForgetPasswordActivity extends RootActivity implements
        ILorreroActivity, OnClickListener {
    public static final String REG_ACCOUNT = "\\b[\u4e00-\u9fa5_a-zA-Z0-9_]{3,15}$\\b";
    public static final String REG_MOBILE = "\\d{11}$";
    private EditText etAccount, etMobile;
    private Button btnNext;
    private String username;
    private String mobile;

    private ImageView back;
    public static final int REFRESH_FORGET = 1;
    private Handler handler;
    private CommonBroadCast broadCast;
    private ImageView id_del_acount, id_del_mobile;

    private TextView tv_consulting_service;

    @Override
    public void init() {
        // 初验证这个用户名和手机。
        UserRegister userRegister = new UserRegister();
        userRegister.setUsername(username);
        userRegister.setMobile(mobile);
        // 用来记事这次后台任务
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("userRegister", userRegister);
        // init makes no request itself; it only packs the current username and mobile fields into
        // a Task and queues it, so callers must assign both fields first, as both submit paths do.
        Task task = new Task(8, param);

        // 发出任务。
        MainService.addTask(task);
    }

    /**
     * Description: 处理验证结果 验证成功后跳转至登录页面 失败时提示失败原因 <br>
     *
     * @param param
     */
    @Override
    public void refresh(Object... param) {
        // param[0] selects the result kind; only REFRESH_FORGET is handled, so any other code
        // leaves the activity registered in MainService.appActivities until onDestroy.
        switch ((Integer) param[0]) {
            case REFRESH_FORGET:
                isclickBtn = false;
                // param[1] must be a Boolean and, on failure, param[2] must be non-null, because
                // it is dereferenced with toString; any failure code other than the mismatch code
                // is shown as a connection error.
                boolean falg = (Boolean) param[1];
                if (falg) {

                    Intent intent = new Intent();
                    // The action string must stay identical to the IntentFilter registered in
                    // onCreate, or this activity's own receiver will not get the success
                    // broadcast.
                    intent.setAction("com.lorrero.dascom.FrogetPassword");
                    sendBroadcast(intent);
                    // The 1.5 s delay leaves the success state on screen before run navigates
                    // away; onDestroy removes this callback so it cannot fire after the user has
                    // already left with the back icon.
                    handler.postDelayed(run, 1500);

                } else {

                    if ("2222".equals(param[2].toString())) {// 用户名和手机号不匹配
                        ToastUtil.showToastCentre(this,
                                R.string.wrongusernameormobile);
                    } else {// 服务器异常
                        ToastUtil.showToastCentre(this,
                                R.string.HttpHostConnectionError);
                    }
                }
                // Only the REFRESH_FORGET branch unregisters here, whether verification succeeded
                // or failed, so a later submit has to call addActivity again.
                MainService.appActivities.remove(this);
                break;
        }
    }

    /**
     * Description: 初始化界面及输入框、按钮的监听 <br>
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgetpassword_change_activity);
        // Registration happens before the receiver is created; onDestroy undoes both, so these
        // steps must stay paired with their teardown there.
        MainService.addActivity(this);
        handler = new Handler();
        broadCast = new CommonBroadCast(this);
        IntentFilter filter = new IntentFilter(
                "com.lorrero.dascom.FrogetPassword");
        // Must be balanced by the unregisterReceiver in onDestroy; unregistering a receiver that
        // was never registered throws IllegalArgumentException.
        registerReceiver(broadCast, filter);

        initView();

        etAccount.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The focus check trims the text, but afterTextChanged below uses the raw length;
                // for a field holding "  " the clear icon shows while typing (length 2) but hides
                // on refocus (trimmed length 0).
                if (hasFocus && etAccount.getText().toString().trim().length() > 0) {
                    id_del_acount.setVisibility(View.VISIBLE);
                } else {
                    id_del_acount.setVisibility(View.INVISIBLE);
                }
            }
        });
        etAccount.addTextChangedListener(new TextWatcher() {

            /**
             * 编辑框的内容改变前的回调方法
             */
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            /**
             * 编辑框的内容正在改变时的回调方法 >>>用户输入的每个字母或字都会引起该方法的回调
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            /**
             * 编辑框的内容改变以后,用户没有继续输入时 的回调方法
             */
            @Override
            public void afterTextChanged(Editable s) {
                int mLength = s.length();
                // This runs whether or not the field has focus, so clearing the field through the
                // delete icon (length 0) hides the icon again.
                if (mLength > 0) {
                    id_del_acount.setVisibility(View.VISIBLE);
                } else {
                    id_del_acount.setVisibility(View.INVISIBLE);
                }

            }
        });
        id_del_acount.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Restores the hint before emptying the field; setText("") then triggers
                // afterTextChanged, which hides this delete icon.
                etAccount.setHint(TextUtil.hintSet("昵称"));
                etAccount.setText("");
            }
        });
        etAccount.setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Returning true when the account is empty consumes the Next action so focus stays
                // on the account field; otherwise returning false lets the platform's default Next
                // handling run.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {// 修改回车键功能
                    System.out.println(
                            "".equals(etAccount.getText().toString())
                                    || etAccount.getText().toString() == null);
                    if ("".equals(etAccount.getText().toString())
                            || etAccount.getText().toString() == null) {
                        return true;
                    }
                    etMobile.setFocusable(true);

                }

                return false;
            }
        });


        etMobile.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && etMobile.getText().toString().trim().length() > 0) {
                    id_del_mobile.setVisibility(View.VISIBLE);
                } else {
                    id_del_mobile.setVisibility(View.INVISIBLE);
                }
            }
        });
        etMobile.addTextChangedListener(new TextWatcher() {

            /**
             * 编辑框的内容改变前的回调方法
             */
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            /**
             * 编辑框的内容正在改变时的回调方法 >>>用户输入的每个字母或字都会引起该方法的回调
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            /**
             * 编辑框的内容改变以后,用户没有继续输入时 的回调方法
             */
            @Override
            public void afterTextChanged(Editable s) {
                int mLength = s.length();
                if (mLength > 0) {
                    id_del_mobile.setVisibility(View.VISIBLE);
                } else {
                    id_del_mobile.setVisibility(View.INVISIBLE);
                }

            }
        });
        id_del_mobile.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                etMobile.setHint(TextUtil.hintSet("手机"));
                etMobile.setText("");
            }
        });
        etMobile.setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // This Done path repeats the next button's validation in onClick; a change to
                // either set of checks must be copied to the other to keep both submit routes
                // consistent.
                if (actionId == EditorInfo.IME_ACTION_DONE) {// 修改回车键功能

                    MainService.addActivity(ForgetPasswordActivity.this);

                    username = etAccount.getText().toString().trim();
                    try {
                        username.getBytes("GBK");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    mobile = etMobile.getText().toString().trim();

                    // Checks run in order and only the first failure is shown: empty username,
                    // then empty mobile, then mobile format.
                    if (username == null || "".equals(username)) {
                        ToastUtil.showToastCentre(
                                ForgetPasswordActivity.this,
                                R.string.input_username);
                    } else if (mobile == null || "".equals(mobile)) {
                        ToastUtil.showToastCentre(
                                ForgetPasswordActivity.this,
                                R.string.input_phone_number);
                    } else if (!Pattern.matches(REG_MOBILE, mobile)) {
                        ToastUtil.showToastCentre(
                                ForgetPasswordActivity.this,
                                R.string.regwrongmobile);
                    } else {
                        init();
                    }
                }

                // Returning false even after handling Done leaves the platform's default Done
                // behaviour in place.
                return false;
            }
        });
        id_loginlay = (RelativeLayout) findViewById(R.id.id_loginlay);
        // Making the background layout clickable lets a tap outside the fields dismiss the soft
        // keyboard through hideKey.
        id_loginlay.setClickable(true);
        id_loginlay.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                hideKey();
            }
        });
        btnNext = (Button) findViewById(R.id.next);
        btnNext.setText("找回密码");
        tv_consulting_service = (TextView) findViewById(R.id.tv_consulting_service);
        btnNext.setOnClickListener(this);
        tv_consulting_service.setOnClickListener(this);
    }

    @Override
    public void onResume(){
        super.onResume();
        // The page name must match the one in onPageEnd so the statistics library pairs the start
        // and end of the same page visit.
        StatService.onPageStart(this, "忘记密码");
    }

    @Override
    public void onPause(){
        super.onPause();
        StatService.onPageEnd(this, "忘记密码");
    }

    /**
     * Description: initView(初始化view)
     */
    private void initView() {
        /***************************** 标题栏******************************/
        TextView titleTextView = (TextView) findViewById(R.id.tv_title);
        titleTextView.setText("忘记密码");
        // Both right-hand title-bar icons are hidden; only the left icon is wired, and it routes
        // through onClick to the back branch.
        ImageView iv_communicate = (ImageView) findViewById(R.id.iv_communicate);
        iv_communicate.setVisibility(View.GONE);
        ImageView iv_right = (ImageView) findViewById(R.id.iv_right);
        iv_right.setVisibility(View.GONE);
        ImageView iv_left = (ImageView) findViewById(R.id.iv_left);
        iv_left.setOnClickListener(this);
        /***************************** 标题栏******************************/
        etAccount = (EditText) findViewById(R.id.regaccount);
        etMobile = (EditText) findViewById(R.id.regmobile);

        etAccount.setHint(TextUtil.hintSet("昵称"));
        etMobile.setHint(TextUtil.hintSet("手机"));

        id_del_acount = (ImageView) findViewById(R.id.id_del_acount);
        id_del_mobile = (ImageView) findViewById(R.id.id_del_mobile);

    }

    private RelativeLayout id_loginlay;
    private Bitmap bitmapBG;
    private MyCustomDialog mydialog;
    private MyCustomDialog mydialog2;
    private TextView newUser;
    private boolean isclickBtn;

    public void hideKey() {
        // 隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Both edit texts share one window, so the account field's token hides the keyboard
        // whichever field currently has focus.
        imm.hideSoftInputFromWindow(etAccount.getWindowToken(), 0);
    }

    /**
     * Dismisses the progress HUD if one is still showing, then opens the login screen and finishes
     * this one so Back does not return to the recovery form.
     */
    Runnable run = new Runnable() {
        public void run() {
            if (SimpleHUD.isShowing()) {
                SimpleHUD.dismiss();
            }
            Intent intent = new Intent(ForgetPasswordActivity.this,
                    LoginActivity.class);
            startActivity(intent);
            finish();
        }
    };

    /**
     * Description: 处理返回、找回密码及客服电话的点击事件 <br>
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // One listener serves the title-bar back icon, the submit button and the customer-service
        // text; clicks from any other view fall to the default branch and are ignored.
        switch (v.getId()) {
            case R.id.iv_left:
                hideKey();
                // Hiding the keyboard before finish keeps the soft keyboard from staying up over
                // the previous screen.
                finish();
                break;
            case R.id.next:

                // The activity is added before validation, so even a rejected submit registers it;
                // a REFRESH_FORGET result or onDestroy removes it.
                MainService.addActivity(this);

                username = etAccount.getText().toString().trim();
                mobile = etMobile.getText().toString().trim();

                // Same ordered checks as the Done key path: empty username, empty mobile, then the
                // exact 11-digit format, with init called only when all pass.
                if (username == null || "".equals(username)) {
                    ToastUtil
                            .showToastCentre(ForgetPasswordActivity.this,
                                    R.string.input_username);
                } else if (mobile == null || "".equals(mobile)) {
                    ToastUtil.showToastCentre(ForgetPasswordActivity.this,
                            R.string.input_phone_number);
                } else if (!Pattern.matches(REG_MOBILE, mobile)) {
                    ToastUtil.showToastCentre(ForgetPasswordActivity.this,
                            R.string.regwrongmobile);
                } else {
                    init();
                }
                break;
            case R.id.tv_consulting_service:
                // The dialog is built fresh on each tap from layout_phone_view; touching outside
                // it cancels it without dialling.
                final Dialog dialog = new Dialog(this, R.style.commonDialog_style);
                LayoutInflater inflater = LayoutInflater.from(this);
                View customView = inflater.inflate(R.layout.layout_phone_view, null);

                TextView tv_phone = (TextView) customView.findViewById(R.id.tv_phone);
                Button bt_call_phone = (Button) customView.findViewById(R.id.bt_call_phone);
                // The number shown here and the tel: URI dialled below are separate literals, so
                // they have to be changed together.
                tv_phone.setText("400-000-0000");
                dialog.setContentView(customView);
                dialog.setCanceledOnTouchOutside(true);
                bt_call_phone.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        // ACTION_CALL places the call directly instead of opening the dialer
                        // first, which needs the CALL_PHONE permission; the dialog is dismissed
                        // before the call is started.
                        intent.setAction(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:4000000000"));
                        startActivity(intent);
                    }
                });
                dialog.show();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown mirrors onCreate: the receiver is unregistered and the pending run callback
        // removed, so no navigation fires after destruction.
        unregisterReceiver(broadCast);
        handler.removeCallbacks(run);
        // remove is repeated until it returns false, so every entry for this activity goes, in
        // case onCreate and later submits registered it more than once.
        while (MainService.appActivities.remove(this)) {
        }
    }

}
