/*
 * Shows the signed-in user's consultation sessions fetched from the server, switching between the
 * list and an empty-state layout. onCreate registers a broadcast receiver, binds the views, then
 * reads the user id and sends the first request. onResume sends the request again, so it also runs
 * right after onCreate on first open. The isShowPage flag is set in onResume and cleared in
 * onPause, so the receiver refreshes the list only while the screen is in the foreground. Tapping
 * a row opens HealthConsultingActivity for that session.
 */
package com.lorrero.dascom.module_health.consulting.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.MyConsultSessionListResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.consulting.adapter.ConsultationStateAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的会话， 咨询记录
 */

public class MyConsultationActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_consultation_back;
    private MyConsultationActivity mContext;
    private List<MyConsultSessionListResponse> stateList = new ArrayList<>();
    private ConsultationStateAdapter stateAdapter;
    private ListView my_consultation_listView;
    private LinearLayout no_consulting;
    private int userId;
    /**
     * True only between onResume and onPause; broadcasts that arrive while the screen is paused
     * are ignored.
     */
    private boolean isShowPage = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_consultation);
        mContext = this;
        // Registered before the views are bound, but the receiver refreshes only when isShowPage
        // is true, and that is not set until onResume.
        registerBroadcastReceiver();
        initView();
        initData();
    }

    private void initView() {
        setStatusBarColor(R.id.tv_status_bar,Color.TRANSPARENT);
        StatusBarCompat.setStatusTextColor(true,this);
        ViewManager.getInstance().addConsultationActivity(this);
        iv_consultation_back = findViewById(R.id.iv_consultation_back);
        my_consultation_listView = findViewById(R.id.my_consultation_listView);
        no_consulting = findViewById(R.id.no_consulting);
    }

    private void initData() {
        // Must be read before consultSessionList runs, because the request map takes userId from
        // this field.
        userId = LoginInfoSp.getInstance(Utils.getContext()).getUserId();
        iv_consultation_back.setOnClickListener(this);
        consultSessionList();
        //管家会话点击监听
        my_consultation_listView.setOnItemClickListener((adapterView, view, i, l) -> {
            // The row index i is used on stateList, which onSuccess replaces with the same list
            // handed to the adapter, so rows and entries line up.
            MyConsultSessionListResponse response = stateList.get(i);
            Intent intent = new Intent(mContext,HealthConsultingActivity.class);
            intent.putExtra("ManagerName",response.getNickname());
            intent.putExtra("ManagerId",response.getExpertUid());
            // The session's nickname, expert uid and advisory id go to the chat screen under these
            // three keys.
            intent.putExtra("SESSIONID",response.getAdvisoryId());
            startActivity(intent);
        });
    }

    private void consultSessionList() {
        Map<String,Object> map = new HashMap<>();
        // The request sends the user id and a fixed expertUid of 0.
        map.put("userid",userId);
        map.put("expertUid",0);
        new ApiImpl().consultSessionList(new BaseCallBack<List<MyConsultSessionListResponse>>(mContext) {
            @Override
            public void onSuccess(List<MyConsultSessionListResponse> response) {
                stateList = response;
                // An empty result hides the list and shows the no-consulting layout. Any earlier
                // adapter stays attached but is hidden.
                if(response.size() == 0){
                    my_consultation_listView.setVisibility(View.GONE);
                    no_consulting.setVisibility(View.VISIBLE);
                }else {
                    my_consultation_listView.setVisibility(View.VISIBLE);
                    no_consulting.setVisibility(View.GONE);
                    // A new adapter is built from each non-empty result rather than updating the
                    // old one.
                    stateAdapter = new ConsultationStateAdapter(mContext,response);
                    my_consultation_listView.setAdapter(stateAdapter);
                }
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                // A failed request shows the same empty-state layout as an empty result, after the
                // base callback's own error handling.
                my_consultation_listView.setVisibility(View.GONE);
                no_consulting.setVisibility(View.VISIBLE);
            }
        },map);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isShowPage = true;
        consultSessionList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShowPage = false;
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the receiver is released once per activity.
        unregisterReceiver(consultListBroadcastReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_consultation_back) {
            finish();

        }
    }
    private void registerBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_health_consulting_message");
        mContext.registerReceiver(consultListBroadcastReceiver, filter);
    }
    private final BroadcastReceiver consultListBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null context or intent is ignored.
            if (context == null || intent == null)
                return;
            String action = intent.getAction();
            Log.e("PushDemoLog  ","action_health_consulting_message  ");
            if ("action_health_consulting_message".equals(action)) {
                // Refreshes only while the screen is visible. When the user returns, onResume
                // fetches the list again anyway.
                if (isShowPage){
                    consultSessionList();
                }

            }
        }
    };
}
