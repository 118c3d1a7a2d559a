/*
 * Lets the user turn ranking on or off with a switch whose state is confirmed by the server. The
 * last known state is cached through PreferenceHelper in "comm_dyna" under "RankSettingActivity:"
 * plus the user id, and the switch is checked only for "1". initView reads that cache, onNext
 * stores the state from the server response, and onComplete and onError read it again to set the
 * switch. onCreate sends status "0", which never triggers a toast; checking the switch sends "1",
 * unchecking sends "2", and both toast the cached state afterwards. Each time the code sets the
 * switch, the listener is removed first, so onCheckedChanged does not start another request.
 */
package com.lorrero.dascom.module_community.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.SetRankStateResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_community.R;

import java.util.Map;

public class RankSettingActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private int userid;
    private Switch rank_state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_setting);
        // Read before initView because the preference key includes the user id.
        userid = LoginInfoSp.getInstance(this).getUserId();
        setStatusBarColor(R.id.tv_status_bar, 0);
        initView();
        // Called after initView, because the request callbacks use rank_state.
        setRankState("0");
    }

    public void setRankState(String status) {
        Map<String, Object> request = HttpReqParaCommon.getBasePhpRequest(this);
        request.put("status", status);
        ApiImpl api = new ApiImpl();
        api.setRankStateRequest(new CallBack<SetRankStateResponse>(getApplicationContext()) {
            @Override
            public void onStart() {
                super.onStart();
                // The switch cannot be clicked while a request is in progress.
                rank_state.setClickable(false);
            }

            @Override
            public void onComplete() {
                rank_state.setClickable(true);
                // Reads the cached state that onNext stores when a response arrives.
                String rank_stateSP = PreferenceHelper.get(RankSettingActivity.this.getApplicationContext(), "comm_dyna",
                        "RankSettingActivity:" + userid, "");
                // A cached value that is neither "1" nor "0", such as the "" default, leaves the
                // switch unchanged and shows no toast.
                if ("1".equals(rank_stateSP)) {
                    // Detaching the listener stops setChecked from calling onCheckedChanged and
                    // sending another request.
                    rank_state.setOnCheckedChangeListener(null);
                    rank_state.setChecked(true);
                    rank_state.setOnCheckedChangeListener(RankSettingActivity.this);

                    // Only a user toggle ("1" or "2") gets a toast; the "0" request sent on create
                    // stays silent.
                    if ("1".equals(status) || "2".equals(status)) {
                        ToastUtils.showToastBgShort(mActivity.getResources().getString(R.string.rank_open));
                    }
                } else if ("0".equals(rank_stateSP)) {
                    rank_state.setOnCheckedChangeListener(null);
                    rank_state.setChecked(false);
                    rank_state.setOnCheckedChangeListener(RankSettingActivity.this);

                    if ("1".equals(status) || "2".equals(status)) {
                        ToastUtils.showToastBgShort(mActivity.getResources().getString(R.string.rank_close));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On error the preference isn't updated, so the switch is turned back to the cached
                // server state.
                rank_state.setClickable(true);
                String rank_stateSP = PreferenceHelper.get(RankSettingActivity.this.getApplicationContext(), "comm_dyna",
                        "RankSettingActivity:" + userid, "");
                rank_state.setOnCheckedChangeListener(null);
                // Any cached value other than "1", including the empty default, leaves the switch
                // unchecked.
                rank_state.setChecked("1".equals(rank_stateSP));
                rank_state.setOnCheckedChangeListener(RankSettingActivity.this);
            }

            @Override
            public void onNext(SetRankStateResponse response) {
                PreferenceHelper.put(RankSettingActivity.this.getApplicationContext(), "comm_dyna",
                        "RankSettingActivity:" + userid, response.getState());
            }
        }, request);
    }

    private void initView() {
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        String rank_stateSP = PreferenceHelper.get(getApplicationContext(), "comm_dyna",
                "RankSettingActivity:" + userid, "");
        rank_state = findViewById(R.id.rank_state);
        // With nothing cached yet, the default "" shows the switch as unchecked.
        if ("1".equals(rank_stateSP)) {
            rank_state.setOnCheckedChangeListener(null);
            rank_state.setChecked(true);
            rank_state.setOnCheckedChangeListener(RankSettingActivity.this);
        } else {
            rank_state.setOnCheckedChangeListener(null);
            rank_state.setChecked(false);
            rank_state.setOnCheckedChangeListener(RankSettingActivity.this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {//返回
            finish();
        }
    }

    //监听
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Example: checking the switch sends "1"; if the response state is "1", onComplete keeps
        // it checked and shows the rank_open message.
        if (isChecked) {//开启排名
            setRankState("1");
        } else {//关闭排名
            setRankState("2");
        }
    }

}
