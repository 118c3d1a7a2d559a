/*
 * Shows the signed-in user's prize records for one activity in a pull-to-refresh list, fetched ten
 * at a time. onCreate binds the views, then initData reads the user id and the "aid" extra, wires
 * the listeners and starts a pull-down refresh at once. Both pull directions set the shared page
 * counter and then call myPrizeList. Its callback either replaces or appends to mDataList, the
 * same list the adapter was built on. Tapping a record whose status is "2" opens the detail screen
 * with the activity, point and award ids.
 */
package com.lorrero.dascom.module_compete.compete_six;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.SixMyPrizeResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.compete_six.adapter.MyPrizeListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的奖品 页面
 */
public class SixMyPrizesActivity extends BaseActivity implements View.OnClickListener {

   /**
    * Set in onCreate before initData runs, and then used for shared preferences, request
    * parameters and the callback.
    */
   private Context mContext;
    // 活动id
    private String aid;
    // 用户id
    private int userId;
    // 赛事奖品列表
    private final List<SixMyPrizeResponse> mDataList = new ArrayList<>();

    private MyPrizeListAdapter myPrizeAdapter;
    private ImageView iv_my_prize_back;
    private PullToRefreshListView my_prize_list;
    private RelativeLayout not_prize_data_rl; // 无奖品数据提示

    /**
     * Page index sent with each request: a pull-down resets it to 0, a pull-up raises it, and a
     * failed request above 0 lowers it again.
     */
    private int page ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_six_my_prizes);
        mContext = this;
        // initView must come first, because initData attaches listeners to the views that initView
        // looks up.
        initView();
        initData();
    }

    private void initView() {
        setStatusBarColor(R.id.my_prize_status_bar,0);
        iv_my_prize_back = findViewById(R.id.iv_my_prize_back);
        my_prize_list = findViewById(R.id.my_prize_list);
        not_prize_data_rl = findViewById(R.id.not_prize_data_rl);
    }

    private void initData() {
        // Read once here; every later request reuses these two values.
        userId  = LoginInfoSp.getInstance(mContext).getUserId();
        aid = getIntent().getStringExtra("aid");

        // 返回
        iv_my_prize_back.setOnClickListener(this);


        // 下拉刷新 和上拉加载更多
        my_prize_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override // 下拉刷新
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 0;
                myPrizeList();
            }

            @Override // 上拉加载更多
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Advances even when the previous page came back empty, so repeated pull-ups keep
                // requesting later pages; a failed request steps it back.
                page++;
                myPrizeList();
            }
        });

        // 进入页面立即触发下拉刷新
        my_prize_list.doPullRefreshing(true, 0);
        // Both pull directions are enabled only after the initial refresh has been requested.
        my_prize_list.setPullLoadEnabled(true);// 允许上拉
        my_prize_list.setPullRefreshEnabled(true);// 允许下拉
        // 隐藏加载更多的底部
        my_prize_list.getFooterLoadingLayout().setVisibility(View.GONE);
        // 获取 ListView 控件进行设置
        ListView mRefreshListView = my_prize_list.getRefreshableView();
        mRefreshListView.setDivider(null); // 不显示分割线
        mRefreshListView.setFadingEdgeLength(0);  // 不显示边缘渐变
        mRefreshListView.setVerticalScrollBarEnabled(false); // 隐藏默认时候的滚动条
        // The adapter is given mDataList itself, so onSuccess changes that list in place and then
        // hands it back through setDataList.
        myPrizeAdapter = new MyPrizeListAdapter(mContext, mDataList);
        mRefreshListView.setAdapter(myPrizeAdapter);
        mRefreshListView.setOnItemClickListener((parent, view, position, id) -> {
            SixMyPrizeResponse response = mDataList.get(position);
            // Only records whose status string equals "2" react to a tap; any other record ignores
            // it.
            if ("2".equals(response.getStatus())){
                Intent intent = new Intent(this,SixPrizeDetailActivity.class);
                intent.putExtra("aid",aid);
                intent.putExtra("pointid",response.getPointid());
                intent.putExtra("awardid",response.getAwardid());
                startActivity(intent);
            }
        });
    }

    /**
     *  我的奖品
     */
    private void myPrizeList() {
        Map<String,Object> params = HttpReqParaCommon.getBasePhpRequest(mContext);
        params.put("userid", userId);
        // aid arrives as a string extra but is sent to the server as an integer.
        params.put("aid", DataParseUtil.StringToInt(aid));
        params.put("page", page);
        // Fixed page size of ten records per request.
        params.put("num", 10);
        new ApiImpl().sixMyPrizeRecord(new BaseCallBack<List<SixMyPrizeResponse>>(mContext) {
            @Override
            public void onSuccess(List<SixMyPrizeResponse> response) {
                // Both indicators are stopped because the callback cannot tell which pull started
                // the request.
                my_prize_list.onPullDownRefreshComplete();
                my_prize_list.onPullUpRefreshComplete();
                // Page 0 replaces the list and later pages append to it. For example, a pull-down
                // after three loaded pages drops all thirty records and shows only the fresh first
                // page.
                if (page == 0) {
                    mDataList.clear();
                }
                if ((response != null) && (response.size() > 0)){
                    my_prize_list.setVisibility(View.VISIBLE);
                    not_prize_data_rl.setVisibility(View.GONE);
                    mDataList.addAll(response);
                    myPrizeAdapter.setDataList(mDataList);
                } else {
                    // An empty later page keeps the records already shown; only an empty first
                    // page swaps the list for the no-prize layout.
                    if (page == 0){
                        my_prize_list.setVisibility(View.GONE);
                        not_prize_data_rl.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed pull-up undoes its increment, so the next pull-up asks for the same
                // page again; page 0 never goes negative.
                if (page > 0) page--;
                my_prize_list.onPullDownRefreshComplete();
                my_prize_list.onPullUpRefreshComplete();
            }
        }, params);
    }

    @Override
    public void onClick(View view) {
        // Only the back icon uses this activity as its click listener.
        if (view.getId() == R.id.iv_my_prize_back) {//返回按钮
            finish();
        }
    }
}
