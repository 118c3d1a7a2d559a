/*
 * Lets the user pick a gender, confirms it with the server, then opens UricAcidActivity. onCreate
 * calls initView, which sizes the status-bar spacer and binds the views, and initView calls
 * initData, which preselects the stored choice for the current user and wires up clicks.
 * selectGender keeps genderType and both labels' colors and icons in step. confirmGender sends
 * genderType, and a non-empty reply overwrites the per-user preferences before the screen moves
 * on.
 */
package com.lorrero.dascom.module_health.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.ConfirmGenderResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.utils.SharedPreferencesUtils;

import java.util.List;
import java.util.Map;

/**
 * description ：确认性别页面
 */
public class ConfirmGenderActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_gender_back;
    private TextView boy_img, girl_img;
    private Button confirm_btn;
    /**
     * The value is 1 for male and 2 for female; only selectGender sets it, and it is sent as the
     * "sex" request parameter.
     */
    private int genderType;
    private ConfirmGenderActivity mContext;
    /**
     * This is the suffix of the per-user preference keys; for example, user 42 reads and writes
     * "GENDER42" and "GENDERSTATUS42".
     */
    private int userId;
    private List<ConfirmGenderResponse> genderData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_gender);
        mContext = this;
        initView();
    }

    private void initView() {
        // 设置状态栏高度
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(mContext);
        StatusBarCompat.compat(this, 0);
        StatusBarCompat.setStatusTextColor(true, this);
        TextView tv_status_bar = findViewById(R.id.tv_status_gender_bar);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv_status_bar.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // The params object is changed in place during onCreate, so the new height applies at the
        // first layout pass.
        params.height = statusBarHeight;
        iv_gender_back = findViewById(R.id.iv_gender_back);
        boy_img = findViewById(R.id.boy_img);
        girl_img = findViewById(R.id.girl_img);
        confirm_btn = findViewById(R.id.confirm_btn);
        initData();
    }

    private void initData() {
        userId = LoginInfoSp.getInstance(mContext).getUserId();
        String gender = (String) SharedPreferencesUtils.getParam(mContext, "GENDER"+userId, "");
        // An empty value, "0" (not yet confirmed) and "1" all preselect male, and "2" selects
        // female. Any other stored value selects nothing, and genderType stays 0 until a label is
        // tapped.
        if("".equals(gender)||"0".equals(gender)){//还未确认过性别
           selectGender(true);
        }else {
            if("1".equals(gender)){
               selectGender(true);
            }else if("2".equals(gender)){
               selectGender(false);
            }
        }

        iv_gender_back.setOnClickListener(this);
        boy_img.setOnClickListener(this);
        girl_img.setOnClickListener(this);
        confirm_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_gender_back) {
            finish();
        } else if (id == R.id.boy_img) {
            selectGender(true);
        } else if (id == R.id.girl_img) {
            selectGender(false);
        } else if (id == R.id.confirm_btn) {
            confirmGender();
        }
    }

    /**
     * 设置填写的性别
     */
    private void selectGender(boolean isBoy) {
        // Each branch sets genderType and restyles both labels: the chosen one gets the dark color
        // and the full-color icon, the other the gray color and the gray icon.
        if (isBoy) {
            genderType = 1;
            boy_img.setTextColor(getResources().getColor(R.color.color_333333));
            girl_img.setTextColor(getResources().getColor(R.color.color_888888));
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.male, null);
            if (drawable != null) {
                // setCompoundDrawables needs explicit bounds, so each drawable is sized to its
                // minimum width and height. If a drawable resolves to null, the label keeps its
                // previous icon.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                boy_img.setCompoundDrawables(null, drawable, null, null);
            }
            Drawable drawable2 = ResourcesCompat.getDrawable(getResources(), R.drawable.female_gray, null);
            if (drawable2 != null) {
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                girl_img.setCompoundDrawables(null, drawable2, null, null);
            }
        } else {
            genderType = 2;
            boy_img.setTextColor(getResources().getColor(R.color.color_888888));
            girl_img.setTextColor(getResources().getColor(R.color.color_333333));
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.male_gray, null);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                boy_img.setCompoundDrawables(null, drawable, null, null);
            }
            Drawable drawable2 = ResourcesCompat.getDrawable(getResources(), R.drawable.female, null);
            if (drawable2 != null) {
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                girl_img.setCompoundDrawables(null, drawable2, null, null);
            }
        }
    }

    /**
     * 确认性别
     */
    private void confirmGender() {
        Map<String, Object> param = HttpReqParaCommon.getBasePhpRequest(mContext);
        param.put("sex", genderType);
        // The base request map from HttpReqParaCommon gets the chosen sex and a fixed type of 1.
        param.put("type", 1);
        new ApiImpl().setConfirmGender(new BaseCallBack<List<ConfirmGenderResponse>>(mContext) {
            @Override
            public void onError(Throwable tr) {
                // On failure the stored gender stays as it was and this screen stays open.
                SimpleHUD.showInfoMessage(mContext, "网络不可用");
                ToastUtils.showShortToast("确认性别失败");
            }

            @Override
            public void onSuccess(List<ConfirmGenderResponse> confirmGenderResponse) {
                genderData = confirmGenderResponse;
                // An empty list leaves the screen open with no message; otherwise only the first
                // element is read.
                if (genderData.size() != 0) {
                    String genderstatus = genderData.get(0).getType();
                    String gender = genderData.get(0).getSex();
                    Log.e("状态00参数   ", genderstatus + "  " + gender);
                    // Both values are stored under per-user keys, and initData reads GENDER+userId
                    // the next time this screen opens.
                    SharedPreferencesUtils.setParam(mContext, "GENDERSTATUS"+userId, genderstatus);
                    SharedPreferencesUtils.setParam(mContext, "GENDER"+userId, gender);
                    // 跳转尿酸页面
                    Intent intent = new Intent(mContext, UricAcidActivity.class);
                    // The "from" extra marks this screen as the caller, and finish() removes it
                    // from the back stack.
                    intent.putExtra("from","ConfirmGenderActivity");
                    mContext.startActivity(intent);
                    finish();
                }
            }


        }, param);

    }
}
