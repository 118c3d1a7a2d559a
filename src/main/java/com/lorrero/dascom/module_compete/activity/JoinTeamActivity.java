/*
 * Shows the teams of an activity ten per page, and lets the user search them by name, load further
 * pages and, when allowed, open CreateTeamActivity. getTeamList is the single request path: page 0
 * replaces the list and its adapter, and later pages append to mData. The screen registers for the
 * "Compete:RefreshTeamActivity" broadcast in onCreate, closes when it arrives, and unregisters in
 * onDestroy.
 */
package com.lorrero.dascom.module_compete.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.TeamListResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.adapter.WalkTeamAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JoinTeamActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;
    private ListView plTeamList;
    private List<TeamListResponse.ListBean> mData;
    private WalkTeamAdapter mAdapter;
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvLoadMore;
    private TextView tvNoData;
    private EditText etTeamName;
    /**
     * Zero-based page index; every search resets it to 0 and load more raises it.
     */
    private int page = 0;
    private String aid = "";
    private String tid = "";
    private TextView tv_right;
    /**
     * Only "1" shows the create button.
     */
    private String canCreate;
    /**
     * Decides what back does, and is passed on to WalkTeamAdapter.
     */
    private String from;
    private String title;
    private String atype;
    private String rewardid;
    private String orderid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_team);
        mContext = this;
        setStatusBarColor(R.id.tv_status_bar, Color.TRANSPARENT);
        mData = new ArrayList<>();
        aid = getIntent().getStringExtra("aid");
        tid = getIntent().getStringExtra("tid");
        canCreate = getIntent().getStringExtra("canCreate");
        from = getIntent().getStringExtra("from");
        title = getIntent().getStringExtra("title");
        atype = getIntent().getStringExtra("atype");
        rewardid = getIntent().getStringExtra("rewardid");
        orderid = getIntent().getStringExtra("orderid");

        initView();
        // The first load sends an empty name, so it is not treated as a search.
        getTeamList(page, "");
        IntentFilter filter = new IntentFilter();
        filter.addAction("Compete:RefreshTeamActivity");
        registerReceiver(mReceiver, filter);
    }

    /**
     * 获取队伍信息
     */
    private void getTeamList(int page, String groupName) {
        Map<String, Object> request = HttpReqParaCommon.getBasePhpRequest(mContext);
        request.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        request.put("tid", tid);
        request.put("aid", aid);
        request.put("gname", groupName);
        // page is sent as a string while num is the number 10, the same size the callback uses to
        // decide whether another page may exist.
        request.put("page", page + "");
        request.put("num", 10);
        new ApiImpl().getGroupList(new CallBack<List<TeamListResponse>>(mContext) {
            @Override
            public void onNext(List<TeamListResponse> teamListResponses) {
                super.onNext(teamListResponses);
                List<TeamListResponse.ListBean> list = teamListResponses.get(0).getList();
                if (list.size() > 0) {
                    plTeamList.setVisibility(View.VISIBLE);
                    tvLoadMore.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                    // A full page of ten may have more after it, so load more stays visible; a
                    // shorter page hides it.
                    if (list.size() >= 10) {
                        tvLoadMore.setVisibility(View.VISIBLE);
                    } else {
                        tvLoadMore.setVisibility(View.GONE);
                    }
                    // page here is the argument of this request, not the field, so each response
                    // is filed by the page it asked for.
                    if (page == 0) {
                        // The first page becomes mData and a new adapter is built around it, so
                        // later pages append to that same list.
                        mData = list;
                        mAdapter = new WalkTeamAdapter(mContext, mData, aid, tid, from, title, atype, rewardid, orderid);
                        plTeamList.setAdapter(mAdapter);
                    } else {
                        // Appending needs an adapter from an earlier first page; without one, the
                        // results are dropped.
                        if (mAdapter != null) {
                            mData.addAll(list);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // An empty result for a search term keeps the current list and only shows a
                    // toast; an empty result with no term shows the no-data view.
                    if (!"".equals(groupName)) {
                        ToastUtils.showShortToast("您搜索的分队不存在");
                    } else {
                        plTeamList.setVisibility(View.GONE);
                        tvLoadMore.setVisibility(View.GONE);
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        }, request);
    }

    private void initView() {
        plTeamList = $(R.id.pl_team_list);
        tvTitle = $(R.id.tv_title);
        tvTitle.setText("申请入队");
        tvLoadMore = $(R.id.tv_load_more);
        tvNoData = $(R.id.tv_no_data);
        etTeamName = $(R.id.et_team_name);
        tv_right = $(R.id.tv_right);
        tv_right.setText("创建");
        if ("1".equals(canCreate)) {
            tv_right.setVisibility(View.VISIBLE);
        } else {
            tv_right.setVisibility(View.GONE);
        }
        tv_right.setOnClickListener(this);
        hideKey();
        ivBack = $(R.id.iv_back);
        ivBack.setOnClickListener(this);
        tvLoadMore.setOnClickListener(this);
        etTeamName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit searches from the first page, replacing the list shown.
                page = 0;
                getTeamList(page, etTeamName.getText().toString());
            }
        });
        etTeamName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 0;
                    getTeamList(page, etTeamName.getText().toString());
                }

                // Consumes every editor action; only search reloads the list.
                return true;
            }
        });
    }

    /**
     * 隐藏键盘
     */
    public void hideKey() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etTeamName.getWindowToken(), 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            // From those two screens, back simply closes. From anywhere else, it routes to the
            // health screen with turnType 197 and does not finish this activity.
            if ("CompeteFragment".equals(from) || "SignUpActivity".equals(from)) {
                finish();
            } else {
                ARouter.getInstance().build("/module_health/HealthActivity").withInt("turnType",197).navigation();
            }
        } else if (id == R.id.tv_load_more) {
            page++;
            // Load more keeps the search term, so it pages the list being shown.
            getTeamList(page, etTeamName.getText().toString());
        } else if (id == R.id.tv_right) {
            //创建队伍
            Intent intent = new Intent(mActivity,CreateTeamActivity.class);
            // The team target goes out as "targetid", and from is always "SignUpActivity",
            // whatever this screen's own from was.
            intent.putExtra("targetid",tid);
            intent.putExtra("aid",aid);
            intent.putExtra("rewardid",rewardid);
            intent.putExtra("orderid",orderid);
            intent.putExtra("from","SignUpActivity");
            startActivity(intent);
        }
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast with the registered action closes the screen; the intent's contents
            // are not read.
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, and runs before super.onDestroy.
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }
}
