/*
 * Lets the user switch their ranking setting on or off and keeps a Switch in step with the state
 * the server reports. initView shows the state last cached in preferences under comm_dyna with the
 * key RankSettingActivity:<userid>. onCreate then sends status 0. For this and every later
 * request, onNext caches the returned state and onComplete redraws the switch from that cache.
 * Toggling the switch sends 1 when checked and 2 when unchecked.
 */
package com.lorrero.dascom.module_health.activity.details;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.SetRankStateResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;

import java.util.Map;

public class RankSettingActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private int userid;

    private String state;
    /**
     * 返回
     */
    private ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_setting);
        userid = LoginInfoSp.getInstance(this).getUserId();
        setStatusBarColor(R.id.tv_status_bar, 0);
        // initView must run before setRankState because the request callbacks use rank_state,
        // which initView assigns.
        initView();
        setRankState("0");
    }


    public void setRankState(String state) {
        Map<String, Object> request2 = HttpReqParaCommon.getBasePhpRequest(this);
        request2.put("status", state);

        ApiImpl xmlApiImpl2 = new ApiImpl();
        CallBack<SetRankStateResponse> xmlRCallBack = new CallBack<SetRankStateResponse>(
                getApplicationContext()) {

            @Override
            public void onStart() {
                super.onStart();
                // The switch is not clickable while a request is in flight, so toggles cannot
                // start overlapping requests; onComplete and onError make it clickable again.
                rank_state.setClickable(false);
            }


            @Override
            public void onComplete() {
                rank_state.setClickable(true);
                // Reads back what onNext just cached: 1 checks the switch, 0 unchecks it, and any
                // other value (such as the empty default) leaves it as is. The listener is
                // detached around setChecked so this programmatic change does not call
                // onCheckedChanged and send another request.
                String state = PreferenceHelper.get(RankSettingActivity.this.getApplicationContext(), "comm_dyna", "RankSettingActivity:"+userid, "");
                if ("1".equals(state)) {
                    rank_state.setOnCheckedChangeListener(null);
                    rank_state.setChecked(true);
                    rank_state.setOnCheckedChangeListener(RankSettingActivity.this);
                } else if ("0".equals(state)) {
                    rank_state.setOnCheckedChangeListener(null);
                    rank_state.setChecked(false);
                    rank_state.setOnCheckedChangeListener(RankSettingActivity.this);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rank_state.setClickable(true);
            }

            @Override
            public void onNext(SetRankStateResponse xmlResultResponse) {
                // The server's state is stored per user id, so different accounts on one device
                // keep separate values.
                PreferenceHelper.put(RankSettingActivity.this.getApplicationContext(), "comm_dyna", "RankSettingActivity:"+userid, xmlResultResponse.getState());

            }
        };
        xmlApiImpl2.setRankStateRequest(xmlRCallBack, request2);
    }


    private Switch rank_state;

    private void initView() {

        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        state = PreferenceHelper.get(getApplicationContext(), "comm_dyna", "RankSettingActivity:"+userid, "");
        rank_state = (Switch) findViewById(R.id.rank_state);
        //设置状态时先关闭Switch监听事件
        if("1".equals(state)){
            rank_state.setOnCheckedChangeListener(null);
            rank_state.setChecked(true);
            rank_state.setOnCheckedChangeListener(this);
        }else{
            rank_state.setOnCheckedChangeListener(null);
            rank_state.setChecked(false);
            rank_state.setOnCheckedChangeListener(this);
        }


    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }


    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            setRankState("1");

        } else {
            setRankState("2");

        }
    }
}
