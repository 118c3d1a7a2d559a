/*
 * Lists a user's step-ranking history, requesting the first 10 entries on create and again each
 * time the screen restarts. When the first entry is marked as the real-time ranking, it fills a
 * separate header with its rank and step count, and the remaining entries fill the list. Tapping a
 * list row or the header opens RankingInfoActivity with that entry's rankunixtime. The top-right
 * icon opens the ranking settings screen.
 */
package com.lorrero.dascom.module_community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.StepRankMsgResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.adapter.SingleStepRankingAdapter;

import java.util.List;
import java.util.Map;

public class EveryDayRankingActivity extends BaseActivity implements View.OnClickListener {

    private ListView srl_listView;
    private EveryDayRankingActivity mContext;
    private SingleStepRankingAdapter rankingAdapter;
    private LinearLayout ranking_real_ll;
    private TextView real_rank_num;
    private TextView real_rank_data;
    private LinearLayout ll_no_data;
    private LinearLayout ll_empty;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking);
        mContext = this;
        setStatusBarColor(R.id.tv_status_bar, 0);
        initView();
    }

    private void initView() {
        // The OK result is set before any navigation, so every way of closing this screen reports
        // RESULT_OK to a caller that expects a result.
        setResult(RESULT_OK, new Intent());
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.iv_right_setting)).setOnClickListener(this);
        srl_listView = findViewById(R.id.srl_listView);
        ranking_real_ll = findViewById(R.id.ranking_real_ll);
        real_rank_num = findViewById(R.id.real_rank_num);
        real_rank_data = findViewById(R.id.real_rank_data);
        ll_no_data = findViewById(R.id.ll_no_data);
        ll_empty = findViewById(R.id.ll_empty);

        stepRankData();
        srl_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, RankingInfoActivity.class);
                // The adapter is always built from StepRankMsgResponse entries, so the item at the
                // tapped position is cast straight to that type.
                StepRankMsgResponse stepRankMsgResponse = (StepRankMsgResponse) parent.getAdapter().getItem(position);
                String time = stepRankMsgResponse.getRankunixtime();
                intent.putExtra("time", time);
                startActivity(intent);
            }
        });
    }


    /**
     * Reloads on restart, so changes made in the settings or detail screens appear when the user
     * returns.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        stepRankData();
    }

    private void stepRankData() {
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
        map.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        // Only page 1 with 10 entries is ever requested; no further pages are loaded.
        map.put("page", 1);
        map.put("num", 10);
        new ApiImpl().communityStepRanking(new BaseCallBack<List<StepRankMsgResponse>>(mContext) {
            @Override
            public void onSuccess(List<StepRankMsgResponse> data) {
                if (data.size() > 0) {
                    ll_empty.setVisibility(View.GONE);
                    ll_no_data.setVisibility(View.GONE);
                    StepRankMsgResponse back = data.get(0);
                    // The real-time entry is recognised only by this exact rankdate text on the
                    // first item.
                    if ("实时排名".equals(back.getRankdate())) {
                        ranking_real_ll.setVisibility(View.VISIBLE);
                        // The sublist drops the header entry. With a single entry it is empty, so
                        // the no-data view replaces the list below.
                        List<StepRankMsgResponse> last = data.subList(1, data.size());
                        real_rank_num.setText(String.valueOf(back.getRanknum()));
                        real_rank_data.setText(String.valueOf(back.getStepnum()));
                        if (data.size() == 1) {
                            ll_no_data.setVisibility(View.VISIBLE);
                            srl_listView.setVisibility(View.GONE);
                        } else {
                            ll_no_data.setVisibility(View.GONE);
                            srl_listView.setVisibility(View.VISIBLE);
                        }
                        rankingAdapter = new SingleStepRankingAdapter(mContext, last);
                        srl_listView.setAdapter(rankingAdapter);
                        // The header listener captures this response's first entry and is replaced
                        // on each reload.
                        ranking_real_ll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, RankingInfoActivity.class);
                                String time = back.getRankunixtime();
                                intent.putExtra("time", time);
                                startActivity(intent);
                            }
                        });
                    } else {
                        // Without a real-time entry the header is hidden and all entries,
                        // including the first, go into the list.
                        ranking_real_ll.setVisibility(View.GONE);
                        srl_listView.setVisibility(View.VISIBLE);
                        rankingAdapter = new SingleStepRankingAdapter(mContext, data);
                        srl_listView.setAdapter(rankingAdapter);
                    }
                } else {
                    // The list view is hidden on this path, so an earlier adapter is not shown
                    // beneath the empty view.
                    ranking_real_ll.setVisibility(View.GONE);
                    srl_listView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }

            }


        }, map);
    }

    @Override
    public void onClick(View v) {
        // Handles only the back and settings icons; item and header taps have their own listeners.
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_right_setting) {
            startActivity(new Intent(this, RankSettingActivity.class));
        }
    }
}
