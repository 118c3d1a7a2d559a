/*
 * Walks the user through cancelling the account on three panels, only one of which is visible at a
 * time: a password check, a first confirmation and a final confirmation gated by a checkbox. A
 * stored login type of 1 skips the password panel. The final step calls the write-off API. When
 * that call completes, the screen clears the stored login and track state, broadcasts a logout,
 * finishes the tracked activities and opens the login page.
 */
package com.lorrero.dascom.module_mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.keyUtil.KeystoreHelper;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.CommonResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_mine.R;

import java.util.List;
import java.util.Map;

public class AccountCancelActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;
    private TextView tv_center;
    private ImageView iv_back;
    private RelativeLayout rl_sure_preview, rl_sure_one, rl_sure_two;
    private TextView tv_nickname;
    private EditText et_passworld;
    private TextView tv_cancel_preview, tv_sure_preview;
    private TextView tv_cancel_one, tv_sure_one;
    private TextView tv_cancel_two, tv_sure_two;
    private CheckedTextView ct_check;
    /**
     * Latest password text. It is null until the field is first edited and empty after it is
     * cleared.
     */
    private String inputPassWorld;
    /**
     * Decrypts the stored password for the check on the password panel; it is created in init.
     */
    private KeystoreHelper keystoreHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_cancel);
        mContext = this;
        init();
        initView();
    }

    private void init() {
        StatusBarCompat.compat(this, 0);
        // Sizes the tv_status_bar spacer to the status-bar height; the cast requires that view's
        // parent to be a LinearLayout.
        TextView tvStatusBar = (TextView) findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvStatusBar.getLayoutParams();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = StatusBarCompat.getStatusBarHeight(mContext);
        tvStatusBar.setLayoutParams(lp);

        keystoreHelper = new KeystoreHelper(mContext);
    }

    private void initView() {
        tv_center = findViewById(R.id.tv_center);
        iv_back = findViewById(R.id.iv_back);
        rl_sure_preview = findViewById(R.id.rl_sure_preview);
        tv_nickname = findViewById(R.id.tv_nickname);
        et_passworld = findViewById(R.id.et_passworld);
        tv_cancel_preview = findViewById(R.id.tv_cancel_preview);
        tv_sure_preview = findViewById(R.id.tv_sure_preview);
        rl_sure_one = findViewById(R.id.rl_sure_one);
        tv_cancel_one = findViewById(R.id.tv_cancel_one);
        tv_sure_one = findViewById(R.id.tv_sure_one);
        rl_sure_two = findViewById(R.id.rl_sure_two);
        ct_check = findViewById(R.id.ct_check);
        tv_cancel_two = findViewById(R.id.tv_cancel_two);
        tv_sure_two = findViewById(R.id.tv_sure_two);
        tv_center.setText("注销账号");
        tv_nickname.setText(LoginInfoSp.getInstance(mContext).getNickName());
        iv_back.setOnClickListener(this);
        ct_check.setOnClickListener(this);
        tv_cancel_preview.setOnClickListener(this);
        tv_sure_preview.setOnClickListener(this);
        tv_cancel_one.setOnClickListener(this);
        tv_sure_one.setOnClickListener(this);
        tv_cancel_two.setOnClickListener(this);
        tv_sure_two.setOnClickListener(this);

        // LOGIN_TYPE 1 in login_weixin_info starts on the first confirmation. Any other value,
        // including the default 0, starts on the password panel.
        if (PreferenceHelper.get(mContext, "login_weixin_info", "LOGIN_TYPE", 0) == 1) {
            rl_sure_preview.setVisibility(View.GONE);
            rl_sure_one.setVisibility(View.VISIBLE);
            rl_sure_two.setVisibility(View.GONE);
        } else {
            rl_sure_preview.setVisibility(View.VISIBLE);
            rl_sure_one.setVisibility(View.GONE);
            rl_sure_two.setVisibility(View.GONE);
        }

        // This call must follow setOnClickListener above, because registering a listener makes the
        // view clickable again. It keeps the confirm button inert until text is typed.
        tv_sure_preview.setClickable(false);

        et_passworld.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text enables the button and switches it to the orange style.
                // Clearing the field stores an empty string and returns the button to the grey,
                // unclickable state.
                if (s != null && s.length() > 0) {
                    inputPassWorld = s.toString();
                    tv_sure_preview.setTextColor(getResources().getColor(R.color.new_club_item));
                    tv_sure_preview.setBackgroundResource(R.drawable.fill_r4_f58c28);
                    tv_sure_preview.setTextColor(getResources().getColor(R.color.color_f58c28));
                    tv_sure_preview.setClickable(true);
                } else {
                    inputPassWorld = "";
                    tv_sure_preview.setTextColor(getResources().getColor(R.color.color_666666));
                    tv_sure_preview.setBackgroundResource(R.drawable.bg_r4_666666);
                    tv_sure_preview.setTextColor(getResources().getColor(R.color.color_666666));
                    tv_sure_preview.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.ct_check) {
            // CheckedTextView does not toggle itself on click, so the handler flips the state and
            // restyles tv_sure_two to match. tv_sure_two stays clickable either way and checks the
            // box itself when tapped.
            if (ct_check.isChecked()) {
                ct_check.setChecked(false);
                tv_sure_two.setTextColor(getResources().getColor(R.color.color_666666));
                tv_sure_two.setBackgroundResource(R.drawable.bg_r4_666666);
                tv_sure_two.setTextColor(getResources().getColor(R.color.color_666666));
            } else {
                ct_check.setChecked(true);
                tv_sure_two.setTextColor(getResources().getColor(R.color.new_club_item));
                tv_sure_two.setBackgroundResource(R.drawable.fill_r4_f58c28);
                tv_sure_two.setTextColor(getResources().getColor(R.color.color_f58c28));
            }
        } else if (viewId == R.id.tv_cancel_preview) {
            finish();
        } else if (viewId == R.id.tv_sure_preview) {
            // The stored password is encrypted per user, so it is decrypted with the current user
            // id and compared with the typed text. An empty stored value, a missing helper or a
            // null decryption ends the tap without a message. Only a readable but different
            // password shows the error toast.
            String oldPassWord = PreferenceHelper.get(mContext, "login", "PASSWORD", "");
            if (!oldPassWord.isEmpty() && keystoreHelper != null) {
                int userId = LoginInfoSp.getInstance(mContext).getUserId();
                String old = keystoreHelper.decrypt(oldPassWord, userId);
                if (old != null) {
                    if (TextUtils.equals(old, inputPassWorld)) {
                        rl_sure_preview.setVisibility(View.GONE);
                        rl_sure_one.setVisibility(View.VISIBLE);
                        rl_sure_two.setVisibility(View.GONE);
                    } else {
                        ToastUtils.showCommonToastBg("密码错误");
                    }
                }
            }
        } else if (viewId == R.id.tv_cancel_one) {
            finish();
        } else if (viewId == R.id.tv_sure_one) {
            // Every transition sets all three panels, which keeps exactly one panel visible.
            rl_sure_preview.setVisibility(View.GONE);
            rl_sure_one.setVisibility(View.GONE);
            rl_sure_two.setVisibility(View.VISIBLE);
        } else if (viewId == R.id.tv_cancel_two) {
            finish();
        } else if (viewId == R.id.tv_sure_two) {
            // Without the box ticked, the final button does nothing.
            if (ct_check.isChecked()) {
                LogUtils.pInfo("AccountCancelActivity注销账号页面", "调用注销账号接口");
                getWriteOffAccount();
            }
        }
    }

    private void getWriteOffAccount() {
        // The loading overlay is dismissed on error, on each onNext and on completion, so
        // whichever callback arrives hides it.
        SimpleHUD.showLoadingMessage(AccountCancelActivity.this, "注销中...", true);
        // Base request parameters built from the activity; the user id is passed to the API as a
        // separate argument.
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mActivity);
        new ApiImpl().getWriteOffAccount(new CallBack<List<CommonResponse>>(mContext) {
            @Override
            public void onError(Throwable t) {
                // super.onError runs the shared CallBack error handling first, and no logout
                // happens on this path.
                super.onError(t);
                SimpleHUD.dismiss();
            }

            @Override
            public void onComplete() {
                // Logout is driven by completion alone; onNext only hides the overlay.
                SimpleHUD.dismiss();
                LogUtils.pInfo("AccountCancelActivity注销账号页面", "注销账号接口成功");
                ToastUtils.showShortToast("注销成功");
                // Waits 1500 ms so the success toast stays over this page before the activities
                // are finished.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // userState and the application's login flag are cleared before the logout
                        // broadcast is sent; the saved login status and login type are reset right
                        // after it.
                        PreferenceHelper.put(mContext, "login", "userState", "0");
                        BaseApplication.getIns().setAppLoginState(false);//手机端app标识用户登录状态
                        Intent in = new Intent();
                        in.setAction("action.lorrero.application.logout");
                        sendBroadcast(in);
                        //解除登录账号
                        PreferenceHelper.put(mContext, "login", "LOGIN_STATUE", false);
                        PreferenceHelper.put(mContext, "login_weixin_info", "LOGIN_TYPE", 0);
                        // Track recording state is reset as well: no current track, track state
                        // end, no end line and map scale 18.
                        PreferenceHelper.put(mContext, "track_data", "currentTrack", "");
                        Constants.TRACK_STATE = "end";
                        Constants.END_LINE = false;
                        Constants.MAP_SCALE_RANK = 18;
                        Config.setCompeteAid("");
                        // Finishes the activities tracked by ViewManager, then routes to the login
                        // page.
                        ViewManager.getInstance().finishAllActivity();
                        ARouter.getInstance().build("/module_login/LoginActivity").navigation();
                        // The transition applies to the login launch just made, sliding the new
                        // page in from the left.
                        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    }
                }, 1500);
            }

            @Override
            public void onNext(List<CommonResponse> commonResponses) {
                // The response list is ignored here; this callback only hides the overlay.
                SimpleHUD.dismiss();
            }

        }, LoginInfoSp.getInstance(mActivity).getUserId(), map);
    }
}
