/*
 * Shows either the phone number already bound to the account or a form to bind or change one,
 * chosen by the "bindingState" intent extra in initData. Clicks go through onClick: the bt_yzm
 * button checks the number and calls sendVerificationCode, and a completed request starts a
 * 60-second countdown that blocks resending. The tv_right button checks the number and the code,
 * then calls newBinding, which closes the screen when it completes. The mobile and authCode fields
 * are filled in onClick just before each request reads them. The countdown in counterThread is
 * created by the request callback and cancelled in onDestroy.
 */
package com.lorrero.dascom.module_mine.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.BindingPhoneNumResponse;
import com.lorrero.dascom.lib_http.response.GetVerResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_mine.R;

import java.util.Map;

public class BindingPhoneNumberActivity extends BaseActivity implements View.OnClickListener{

    private Context mContext;
    private TextView tv_center;
    private TextView tv_right;
    private Button bt_yzm;
    /**
     * Resend countdown; it is replaced on each completed code request and cancelled in onDestroy
     * so its ticks stop touching the button after the activity ends.
     */
    private CountDownTimer counterThread;
    private EditText etVerification;
    private Button btn_change_binding;
    private TextView tv_binding_number;
    private EditText et_photo_number;
    private LinearLayout ll_binding_number;
    private RelativeLayout rl_change_binding;
    private ImageView id_del_mobile;
    /**
     * Screen size in pixels, read once in onCreate; it is used only to pick the countdown text
     * size on screens no larger than 480x854.
     */
    private int w_height;
    private int w_width;
    /**
     * Set from the inputs in onClick right before a request; newBinding and sendVerificationCode
     * read these fields instead of taking parameters.
     */
    private String mobile;
    private String authCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_phone_number);
        mContext = this;
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        w_height = wm.getDefaultDisplay().getHeight();
        w_width = wm.getDefaultDisplay().getWidth();
        // Order matters: init uses mContext set above, and initData needs the views that initView
        // looks up.
        init();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick/onFinish from writing to bt_yzm once the activity is gone.
        if (counterThread != null) {
            counterThread.cancel();
            counterThread = null;
        }
        super.onDestroy();
    }

    private void init() {
        StatusBarCompat.compat(this, 0);
        TextView tvstatus = (TextView) findViewById(R.id.tv_status_bar);
        // The cast assumes the status bar placeholder sits in a LinearLayout; its height is set to
        // the real status bar height so the content starts below it.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvstatus
                .getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = StatusBarCompat.getStatusBarHeight(mContext);
        tvstatus.setLayoutParams(params);
    }

    private void initView() {
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(this);

        tv_center = (TextView) findViewById(R.id.tv_center);

        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setOnClickListener(this);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setTextColor(getResources().getColor(R.color.color_333333));

        //获取验证码的按钮
        bt_yzm = (Button) findViewById(R.id.bt_yzm);
        bt_yzm.setOnClickListener(this);

        tv_binding_number = (TextView) findViewById(R.id.tv_binding_number);

        et_photo_number = (EditText) findViewById(R.id.et_photo_number);

        ll_binding_number = (LinearLayout) findViewById(R.id.ll_binding_number);

        rl_change_binding = (RelativeLayout) findViewById(R.id.rl_change_binding);

        btn_change_binding = (Button) findViewById(R.id.btn_change_binding);
        btn_change_binding.setOnClickListener(this);

        id_del_mobile = (ImageView) findViewById(R.id.id_del_mobile);
        id_del_mobile.setOnClickListener(this);

        etVerification = (EditText) findViewById(R.id.verification);
        // Action 5 is EditorInfo.IME_ACTION_NEXT; returning true consumes it, so the keyboard's
        // Next key does nothing while the code field is empty, and returning false keeps the
        // default handling.
        etVerification.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == 5) {//logcat看见是5
                    if ("".equals(etVerification.getText().toString()) || etVerification.getText().toString() == null) {
                        return true;
                    }
                }
                return false;
            }
        });

    }

    private void initData() {
         // The extra is either the literal "未绑定" (unbound), which shows the entry form, or the
         // bound number itself, which is shown in tv_binding_number; a missing extra also takes
         // the else branch.
         String bindingState = getIntent().getStringExtra("bindingState");
         if("未绑定".equals(bindingState)){
             tv_center.setText("绑定手机号");
             tv_right.setVisibility(View.VISIBLE);
             ll_binding_number.setVisibility(View.VISIBLE);
             rl_change_binding.setVisibility(View.GONE);
         }else{
             tv_center.setText("当前手机号");
             tv_binding_number.setText(bindingState);
             tv_right.setVisibility(View.GONE);
             ll_binding_number.setVisibility(View.GONE);
             rl_change_binding.setVisibility(View.VISIBLE);
         }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.bt_yzm) {
            // Stored in the field so sendVerificationCode sends this trimmed number; an empty or
            // badly formed number shows a toast and returns before any request.
            this.mobile = et_photo_number.getText().toString().trim();
            if(null ==mobile ||"".equals(mobile)){
                ToastUtils.showToastCentre(this, R.string.phone_num_note_empty);
                return;
            }
            if(!CommonUtils.validateMobliePhone(mobile)){
                ToastUtils.showToastCentre(this, R.string.reg_wrong_mobile);
                return;
            }
            if (!mobile.equals("")&&mobile!=null) {
                if (CommonUtils.validateMobliePhone(mobile)) {sendVerificationCode();}
            }
        } else if (id == R.id.id_del_mobile) {
            // Clears the number and resets the hint with its text sized at 16 dip, because the
            // span's second argument marks the size as dip.
            SpannableString content = new SpannableString("请输入11位手机号码");
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);
            content.setSpan(ass, 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            et_photo_number.setHint(new SpannableString(content));
            et_photo_number.setText("");
        } else if (id == R.id.btn_change_binding) {
            // Switches from the "current number" view to the same entry form used for a first
            // binding; submitting then goes through the tv_right branch.
            tv_center.setText("更换手机号");
            tv_right.setVisibility(View.VISIBLE);
            ll_binding_number.setVisibility(View.VISIBLE);
            rl_change_binding.setVisibility(View.GONE);
        } else if (id == R.id.tv_right) {
            // Checks run in order (empty number, bad format, empty code), and the first failure
            // shows a toast and stops, so newBinding only runs with a valid number and a code.
            this.mobile = et_photo_number.getText().toString().trim();
            this.authCode = etVerification.getText().toString().trim();
            if (mobile == null || "".equals(mobile)) {
                ToastUtils.showToastCentre(this, R.string.phone_num_note_empty);
                return;
            }
            if (!CommonUtils.validateMobliePhone(mobile)) {
                ToastUtils.showToastCentre(this, R.string.reg_wrong_mobile);
                return;
            }
            if (authCode == null || "".equals(authCode)) {
                ToastUtils.showToastCentre(this, R.string.authcodecantbenull);
                return;
            }
            newBinding();
        }
    }

    /**
     * Adds code, mobile and type 2 to the shared base request map and posts it. Success handling
     * is in onComplete, which shows a message and closes the screen; onError only defers to
     * CallBack.
     */
    public void newBinding(){
        Map<String, Object> body = HttpReqParaCommon.getBasePhpRequest(this);
        body.put("code",this.authCode);//验证码
        body.put("mobile",this.mobile);//电话
        body.put("type",2);//类型
        ApiImpl api = new ApiImpl();
        // This callback gets the application context, while sendVerificationCode passes the
        // activity.
        CallBack<BindingPhoneNumResponse> callback =new CallBack<BindingPhoneNumResponse>(getApplicationContext()) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                SimpleHUD.showLoadingMessage(BindingPhoneNumberActivity.this, "绑定成功！",true);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(BindingPhoneNumResponse response) {
                super.onNext(response);
            }
        };
        api.BindingPhoneNum(callback, body);
    }
    /**
     * Posts the stored mobile; the loading HUD is shown in onStart and dismissed in onComplete or
     * onError.
     */
    public void sendVerificationCode(){
        Map<String, Object> body = HttpReqParaCommon.getBasePhpRequest(this);
        body.put("mobile",mobile);
        ApiImpl api = new ApiImpl();
        CallBack<GetVerResponse> callback = new CallBack<GetVerResponse>(this) {
            @Override
            public void onStart() {
                super.onStart();
                SimpleHUD.showLoadingMessage(BindingPhoneNumberActivity.this,"获取中...",true);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                SimpleHUD.dismiss();
                // The button stays unclickable until onFinish; any earlier timer is cancelled
                // first so two timers never write to the same button.
                bt_yzm.setClickable(false);
                if (counterThread != null) {
                    counterThread.cancel();
                }
                // Runs for 60000 ms with a tick each 1000 ms; with 59000 ms left, integer division
                // shows "59s后重新获取".
                counterThread = new CountDownTimer( 60000, 1000 ) {
                    public void onTick( long millisUntilFinished ) {
                        bt_yzm.setText(millisUntilFinished/1000 + "s后重新获取");
                        // On small screens the text drops to 16 during the countdown and goes back
                        // to 20 in onFinish, only when both height ≤ 854 and width ≤ 480.
                        if (w_height<=854 && w_width<=480)  {     //如果时480*854的分辨率.需要字体调整
                            bt_yzm.setTextSize(16);
                        }
                    }
                    public void onFinish() {
                        //获取验证码的按钮
                        bt_yzm.setClickable(true);
                        bt_yzm.setText("获取验证码");
                        bt_yzm.setTextColor(Color.WHITE);
                        if (w_height<=854 && w_width<=480)  {     //如果时480*854的分辨率.需要字体调整
                            bt_yzm.setTextSize(20);
                        }
                    }
                };
                counterThread.start();
                // Moves focus to the code field so the user can type the code just sent.
                etVerification.requestFocus();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // No timer is started on error, so the button stays clickable for another try.
                SimpleHUD.dismiss();
            }

            @Override
            public void onNext(GetVerResponse response) {
                super.onNext(response);
            }
        };
        api.sendVerificationCode(callback, body);
    }
}
