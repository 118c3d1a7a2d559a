/*
 * Shows a comment box for the item named by the vid and cid extras, and sends the trimmed text
 * with the stored user id through HttpApi. Typing only restyles the send button. A send tap is
 * debounced and checked for empty text, then posts a request whose reply comes back as a Message
 * to the handler field. The handler passes a successful reply to CallBackResult, which shows a HUD
 * for two seconds, broadcasts the outcome and closes the screen; taps on the surrounding area
 * first hide the keyboard, then close the screen.
 */
package com.lorrero.dascom.module_compete.temp4region.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.module_compete.R;

import java.util.HashMap;
import java.util.Map;

public class DiscussActivity extends Activity implements View.OnClickListener {

    private static final String TAG = DiscussActivity.class.getSimpleName();
    private ImageView iv_back;
    private LinearLayout ll_nerby;
    private EditText et_input;
    private TextView tv_send;
    public static final String INPUT_DISCUSS_CONTENT_STRING = "请输入评论内容";
    public static final String NETWORK_STATE_STRING = "网络不可用";
    public static final String AMEND_FAILURE_STRING = "网络不给力，请稍后重试";
    public static final String DISCUSS_SUCESS_STATE = "com.action.discuss.sucessed";
    public static final String DISCUSS_FAILED_STATE = "com.action.discuss_failed";
    private int userid;
    private String vid, cid, content;
    /**
     * Time of the last accepted send tap in milliseconds; because it starts at 0, the first tap
     * always passes.
     */
    private long lastClick;
    /**
     * onTextChanged stores the current text and afterTextChanged, which Android calls after it,
     * picks the pressed drawable for non-empty text and the normal one for empty text. The text is
     * not trimmed, so "  " lights the button although sendRequest rejects it.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        private String resultString;

        @Override
        public void afterTextChanged(Editable arg0) {
            Log.d(TAG, "afterTextChanged--------------->");
            if (resultString.equals("")) {
                tv_send.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_send_btn_normal));
            } else {
                tv_send.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_send_btn_pressed));
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.d(TAG, "beforeTextChanged--------------->");
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.d(TAG, "onTextChanged--------------->");
            resultString = et_input.getText().toString();
        }
    };
    /**
     * Set once an outside tap has hidden the keyboard, so the next outside tap closes the screen;
     * tapping the input clears it again.
     */
    private boolean isShowInput = false;

    @Override
    protected void onCreate(Bundle arg0) {
        // Must run before setContentView, since window features cannot be requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(arg0);
        setContentView(R.layout.activity_discuss);
        initView();
        initData();
    }

    private void initView() {
        ll_nerby = (LinearLayout) findViewById(R.id.ll_nerby);
        ll_nerby.setOnClickListener(this);

        tv_send = (TextView) findViewById(R.id.tv_send);
        tv_send.setOnClickListener(this);
        et_input = (EditText) findViewById(R.id.et_input);
        et_input.addTextChangedListener(textWatcher);
        et_input.setOnClickListener(this);
    }

    private void initData() {
        // vid and cid stay null when the launching Intent lacks those extras, and are sent that
        // way.
        userid = LoginInfoSp.getInstance(this).getUserId();
        Intent intent = getIntent();
        vid = intent.getStringExtra("vid");
        cid = intent.getStringExtra("cid");
    }

    // 发送请求
    public void sendToServerRequest() {
        // Reads the content field, so sendRequest must set it first; handler is non-null here
        // because it is a field initializer, built with the instance.
        Map<String, Object> params = new HashMap<>();
        params.put("userid", userid);
        params.put("vid", vid);
        params.put("cid", cid);
        params.put("content", content);
        Task task = new Task(Task.LORRERO_DISCUSS, params);
        HttpApi api = new HttpApi(this, handler, task);
        api.start();
    }

    // 请求得到结果，对结果做相应的处理
    protected void CallBackResult(Object obj) {
        // The cast assumes the reply is a String. An empty reply only logs, a null reply is not
        // empty and falls to the failure branch, and only exactly "0000" counts as success.
        String mobObj = (String) obj;
        if (!("").equals(mobObj)) {
            if("0000".equals(mobObj)){
                SimpleHUD.showSuccessMessage(DiscussActivity.this, "评论成功");
                // The two-second delay keeps the HUD visible; only then is it dismissed, the
                // outcome broadcast and the screen finished.
                new Handler().postDelayed(() -> {
                    SimpleHUD.dismiss();
                    sendBroadcast(new Intent(DISCUSS_SUCESS_STATE));
                    finish();
                }, 2000);
            }else{
                SimpleHUD.showInfoMessage(DiscussActivity.this, "评论失败");
                new Handler().postDelayed(() -> {
                    SimpleHUD.dismiss();
                    sendBroadcast(new Intent(DISCUSS_FAILED_STATE));
                    finish();
                }, 2000);
            }
        } else {
            Log.d(TAG, "Server return Error messager!");
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Task.LORRERO_DISCUSS:
                    // Only arg1 values -100, 1 and -1 are handled; any other value, or another
                    // what, is ignored silently.
                    if (msg.arg1 == -100) {
                        // 网络不可用
                        SimpleHUD.showInfoMessage(DiscussActivity.this,NETWORK_STATE_STRING);
                    } else if (msg.arg1 == 1) {// 请求成功
                        CallBackResult(msg.obj);
                    } else if (msg.arg1 == -1) {// 返回错误结果
                            SimpleHUD.showErrorMessage(DiscussActivity.this, AMEND_FAILURE_STRING);
                    }
                    break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int arg0, KeyEvent arg1) {
        // Back closes the screen; every key returns false, so none is reported as handled.
        if (arg0 == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    public void onClick(View arg0) {
        int id = arg0.getId();
        if (id == R.id.et_input) {
            isShowInput = false;
        } else if (id == R.id.tv_send) {
            // Taps within one second of the last accepted one are dropped: accepted at 5000 ms, a
            // tap at 5800 gives 800 ≤ 1000 and returns, while one at 6100 gives 1100, goes through
            // and moves lastClick to 6100.
            if (System.currentTimeMillis() - lastClick <= 1000) {
                return;
            }
            lastClick = System.currentTimeMillis();
            sendRequest();
        } else if (id == R.id.ll_nerby) {
            Log.d(TAG, getWindow().getAttributes().softInputMode + "");
            Log.d(TAG, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED + "");
            // Outside taps act only while the window's soft input mode is ADJUST_UNSPECIFIED;
            // otherwise they do nothing.
            if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED) {
                if(!isShowInput){
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_input.getWindowToken(),0);
                    isShowInput = true;
                }else{
                    finish();
                }
            }
        }
    }

    public void sendRequest() {
        // Trimming turns whitespace-only input, such as three spaces, into "" so the prompt toast
        // shows instead of a request.
        content = et_input.getText().toString().trim();
        if (!("").equals(content)) {
            sendToServerRequest();
        } else {
            ToastUtils.showToastCentre(this, INPUT_DISCUSS_CONTENT_STRING);
        }
    }

    @Override
    protected void onDestroy() {
        finish();
        super.onDestroy();
    }
}
