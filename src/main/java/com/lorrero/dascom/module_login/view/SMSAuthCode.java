/*
 * Compound view for entering an SMS verification code. It inflates a content layout into itself,
 * wires the request button to OnGetSms.doSubmitSms, and runs a 60-second countdown that disables
 * the button and shows the remaining seconds. Clicking does not start the countdown; the owner
 * must call doTimeStart, and can stop it with doTimeEnd or init. When the timer finishes, or
 * doTimeEnd forces it to finish, the button is re-enabled as a resend button and OnGetSms.timerEnd
 * is called.
 */
package com.lorrero.dascom.module_login.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lorrero.dascom.module_login.R;

/**
 * description：获取短信验证码
 */
public class SMSAuthCode extends LinearLayout {
    private Context c;

    private LinearLayout ll_mes; //短信验证码布局
    private EditText et_mesPassword; //验证码
    private Button btn_mes; //获取验证码按钮

    private OnGetSms onGetSms;
    private CountDownTimer countDownTimer;    //记时器

    public interface OnGetSms {

        public void doSubmitSms();

        public void timerEnd();
    }

    public SMSAuthCode(Context context) {
        this(context, null);
    }

    public SMSAuthCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        c = context;
        // Order matters here. The layout must be inflated before initSetupView looks up its
        // children, and the timer is created in setListener, which every timer method relies on.
        getXmlAttrs(context, attrs);
        initSetupView();
        setListener();
    }

    private int contentLayout;

    private void getXmlAttrs(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.SMSAuthCodeLayout);
        // A contentLayout attribute can replace the default layout, but the replacement must still
        // contain btn_mes and et_mesPassword for the lookups and calls below to work.
        contentLayout = arr.getResourceId(R.styleable.SMSAuthCodeLayout_contentLayout, R.layout.smsauthcode);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with this view as parent and attached, so the layout's root becomes a child of
        // this LinearLayout.
        inflater.inflate(contentLayout, this, true);
        arr.recycle();
    }

    private void initSetupView() {
        ll_mes = (LinearLayout) this.findViewById(R.id.ll_mes);
        et_mesPassword = (EditText) this.findViewById(R.id.et_mesPassword);
        btn_mes = (Button) this.findViewById(R.id.btn_mes);
        btn_mes.setText("获取验证码");
    }

    private void setListener() {
        btn_mes.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onGetSms != null) {
                    onGetSms.doSubmitSms();
                }
            }
        });

        // The countdown runs 60000 ms in total with 1000 ms ticks. Each tick disables the button
        // and shows the seconds remaining.
        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                btnResendSet(false, millisUntilFinished);

            }

            @Override
            public void onFinish() {
                btnResendSet(true, 0);

            }
        };
    }

    public String getPass() {
        return et_mesPassword.getText().toString();
    }

    public void setSMSText(CharSequence s) {
        et_mesPassword.setText(s);
    }

    /**
     * 重新获取按钮状态
     */
    protected void btnResendSet(boolean isReget, long millisUntilFinished) {
        if (isReget) {
            btn_mes.setText("重新获取");
            btn_mes.setEnabled(true);
            // Only the finishing path notifies the callback, so timerEnd fires on a natural finish
            // and on doTimeEnd, never on ticks.
            if (onGetSms != null) {
                onGetSms.timerEnd();
            }
        } else {
            // Integer division truncates, so 59500 ms left shows 59s.
            btn_mes.setText(millisUntilFinished / 1000 + "s后重新获取");
            btn_mes.setEnabled(false);
        }
    }

    public void setOnGetSms(OnGetSms onGetSms) {
        this.onGetSms = onGetSms;
    }

    public void init() {
        // Cancels without calling onFinish, so the button keeps the text and disabled state left
        // by the last tick.
        countDownTimer.cancel();
    }

    public void doTimeStart() {
        countDownTimer.start();
    }

    public void doTimeEnd() {
        // Posted to the main looper so the cancel and the manual onFinish, which update the
        // button, run on the UI thread even when called from another thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                countDownTimer.cancel();
                countDownTimer.onFinish();
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach stops further ticks from updating the button after the view leaves
        // the window. timerEnd is not fired here.
        countDownTimer.cancel();
        super.onDetachedFromWindow();
    }

    public void setEt_mesPasswordColor(int color) {
        et_mesPassword.setTextColor(color);
    }

    /**
     * @param s                Hint文本
     * @param color            文本颜色
     * @param alpha_text_color Hint文本颜色
     */
    public void setSMSText(CharSequence s, int color, int alpha_text_color) {
        et_mesPassword.setHint(s);
        et_mesPassword.setTextColor(color);
        et_mesPassword.setHintTextColor(alpha_text_color);
    }

    /**
     * description：修改按钮背景图片
     */
    public void setCusBackgroundDrawable(Drawable d) {
        btn_mes.setBackgroundDrawable(d);
    }

    /**
     * description：修改按钮字颜色
     */
    public void setCustomTextColor(int color) {
        btn_mes.setTextColor(color);
    }

    /**
     * description：去掉文本框的边配置
     */
    public void setCustomBackgroundEditText() {
        // Passing null removes the EditText background entirely, including its default underline.
        et_mesPassword.setBackgroundDrawable(null);
    }

    public EditText getEditTextView() {
        return et_mesPassword;
    }

}
