/*
 * Shows a minimal login form in which two text views hold the user name and password as
 * "label:value" text, and signs in with those values when the login button is tapped. A successful
 * response stores the access token in Config.ACCESSTOKEN and the user id in LoginInfoSp. When the
 * request completes, the form is hidden and a fragment transaction is begun.
 */
package com.lorrero.dascom.module_compete.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.request.LoginRequest;
import com.lorrero.dascom.lib_http.response.LoginResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.module_compete.R;

public class CompeteActivity extends BaseActivity {

    private FragmentManager fmanager;
    private FragmentTransaction ftransaction;

    private TextView tv_user;
    private TextView tv_password;
    private TextView tv_login;

    private String token;
    private String userName;
    private String userPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compete);

        initView();
        initData();

    }

    private void initData(){
        String text1 = tv_user.getText().toString().trim();
        String text2 = tv_password.getText().toString().trim();
        // split(":")[1] takes the text between the first and second colons, so "User:alice" gives
        // "alice". Text with no colon makes index 1 throw ArrayIndexOutOfBoundsException during
        // onCreate.
        userName = text1.split(":")[1];
        userPassword = text2.split(":")[1];
    }

    private void initView(){
        tv_user = findViewById(R.id.tv_user);
        tv_password = findViewById(R.id.tv_password);

        tv_login = findViewById(R.id.tv_login);

        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    public void gotoCompeteFragment(){
        // Keeps the support FragmentManager and a newly begun transaction in fields.
        fmanager = getSupportFragmentManager();
        ftransaction = fmanager.beginTransaction();
    }

    private void login(){
        LoginRequest request = new LoginRequest();
        request.setAuthName("YOUR_AUTH_NAME");
        request.setAuthPassword("YOUR_AUTH_PASSWORD");
        request.setUsername(userName);
        request.setPassword(userPassword);
        // The device brand and model from Build are sent along with the credentials.
        request.setPhonebrand(Build.BRAND);
        request.setPhonemodel(Build.MODEL);
        // The singleLogin flag in the "login" preferences is set to false before the request is
        // sent, whatever the outcome.
        PreferenceHelper.put(this, "login", "singleLogin", false);

        ApiImpl impl = new ApiImpl();
        impl.login(new CallBack<LoginResponse>(getApplicationContext()) {
            @Override
            public void onComplete() {
                super.onComplete();
                // Hides all three form views, then begins the fragment transaction.
                tv_user.setVisibility(View.GONE);
                tv_password.setVisibility(View.GONE);
                tv_login.setVisibility(View.GONE);

                gotoCompeteFragment();

            }

            @Override
            public void onNext(LoginResponse loginResponse) {
                super.onNext(loginResponse);
                // The token is kept both in the field and in the static Config.ACCESSTOKEN. The
                // user id goes to LoginInfoSp, where other screens such as ChooseUnitTeamActivity
                // read it back with getUserId.
                token = loginResponse.getAccessToken();
                LoginInfoSp.getInstance(CompeteActivity.this).saveUserId(loginResponse.getUserid());
                Config.ACCESSTOKEN = token;

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        },request);
    }
}
