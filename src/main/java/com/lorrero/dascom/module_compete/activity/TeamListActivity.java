/*
 * Shows a team list screen with three tab labels and a pull-to-refresh list. onCreate sets the
 * layout, then initView binds the views and turns off pull-up loading, then getServerData sends
 * one list request for the logged-in user with fixed query values. Tapping a tab only restyles the
 * three labels so that the tapped one alone looks selected; no tap sends a new request.
 */
package com.lorrero.dascom.module_compete.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.TeamListResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;

import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for the back icon and all three tab labels, dispatching on the view
 * id.
 */
public class TeamListActivity extends BaseActivity implements View.OnClickListener{
    private Context mContext;
    private PullToRefreshListView plView;
    private ListView mLvContent;
    private ImageView ivBack;
    private TextView tvTitle,tv3Step,tv6Step,tv9Step;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_list);
        mContext=TeamListActivity.this;
        // initView runs before the request so the views exist when the request starts.
        initView();
        getServerData();
    }
    private void getServerData() {
        Map<String, Object> request;
        // The stored user id is turned into a string before it goes into the request.
        String userid = String.valueOf(LoginInfoSp.getInstance(mContext).getUserId());
        request = HttpReqParaCommon.getBasePhpRequest(mContext);
        request.put("userid", userid);
        // The request is the base map plus userid, tid "4", aid "3", an empty gname, page "0" and
        // num 10; num alone is put as an Integer rather than a String.
        request.put("tid", "4");
        request.put("aid", "3");
        request.put("gname", "");
        request.put("page", "0");
        request.put("num", 10);
        new ApiImpl().getGroupList(new CallBack<List<TeamListResponse>>(mContext) {

            // Each override only calls super, so the response, errors and completion are handled
            // entirely by CallBack.
            @Override
            public void onNext(List<TeamListResponse> response) {
                super.onNext(response);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        }, request);
    }

    private void initView() {
        ivBack = $(R.id.iv_back);
        tv3Step = $(R.id.tv_3_step);
        tv6Step = $(R.id.tv_6_step);
        tv9Step = $(R.id.tv_9_step);
        tvTitle = $(R.id.tv_title);
        tvTitle.setText("分队列表");
        ivBack.setOnClickListener(this);
        tv3Step.setOnClickListener(this);
        tv6Step.setOnClickListener(this);
        tv9Step.setOnClickListener(this);
        // The result of $ is cast to PullToRefreshListView, so the rl_team_list view must be of
        // that type.
        plView = (PullToRefreshListView) $(R.id.rl_team_list);
        //禁止上拉
        plView.setPullLoadEnabled(false);
        // The inner ListView is styled with no divider, a transparent selector and no fading edge.
        mLvContent = plView.getRefreshableView();
        mLvContent.setDivider(null);
        mLvContent.setSelector(android.R.color.transparent);
        mLvContent.setFadingEdgeLength(0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_3_step) {
            // Each tab branch sets all three labels: white text on tab_type for the tapped one,
            // and color_666666 on tab_type_unselect for the other two. This way exactly one tab
            // looks selected after any tab tap.
            tv3Step.setTextColor(getResources().getColor(R.color.white));
            tv3Step.setBackground(getResources().getDrawable(R.drawable.tab_type));
            tv6Step.setTextColor(getResources().getColor(R.color.color_666666));
            tv6Step.setBackground(getResources().getDrawable(R.drawable.tab_type_unselect));
            tv9Step.setTextColor(getResources().getColor(R.color.color_666666));
            tv9Step.setBackground(getResources().getDrawable(R.drawable.tab_type_unselect));
        } else if (id == R.id.tv_6_step) {
            tv6Step.setTextColor(getResources().getColor(R.color.white));
            tv6Step.setBackground(getResources().getDrawable(R.drawable.tab_type));
            tv3Step.setTextColor(getResources().getColor(R.color.color_666666));
            tv3Step.setBackground(getResources().getDrawable(R.drawable.tab_type_unselect));
            tv9Step.setTextColor(getResources().getColor(R.color.color_666666));
            tv9Step.setBackground(getResources().getDrawable(R.drawable.tab_type_unselect));
        } else if (id == R.id.tv_9_step) {
            tv9Step.setTextColor(getResources().getColor(R.color.white));
            tv9Step.setBackground(getResources().getDrawable(R.drawable.tab_type));
            tv3Step.setTextColor(getResources().getColor(R.color.color_666666));
            tv3Step.setBackground(getResources().getDrawable(R.drawable.tab_type_unselect));
            tv6Step.setTextColor(getResources().getColor(R.color.color_666666));
            tv6Step.setBackground(getResources().getDrawable(R.drawable.tab_type_unselect));
        }
    }
}
