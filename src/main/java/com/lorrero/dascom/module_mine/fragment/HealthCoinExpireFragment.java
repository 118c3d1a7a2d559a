/*
 * Shows the logged-in user's health-coin records that are about to expire, in a list that the user
 * cannot pull to refresh. Each onResume clears mList and sends one unpaged request with the user
 * id and access token. On success the records are appended to mList and handed to the adapter. An
 * empty response or a failure hides the list and shows the no-data text.
 */
package com.lorrero.dascom.module_mine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.HealthCoinExpireResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.module_mine.R;
import com.lorrero.dascom.module_mine.adapter.HealthCoinExpireAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：将过期的健康币
 */
public class HealthCoinExpireFragment extends BaseFragment {

    private Context            mContext;
    private View               view;
    private PullToRefreshListView lvCoinExpire;
    private TextView           tvNoData;
    private HealthCoinExpireAdapter mAdapter;

    /**
     * Read once from LoginInfoSp in initView. Later resumes reuse this value, even if the stored
     * login changes.
     */
    private int userid;

    private final List<HealthCoinExpireResponse.RecordBean> mList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_health_coin_expire,container,false);
         mContext = getLifecycleActivity();
        initView();
        return view;
    }

    private void initView() {
        lvCoinExpire = (PullToRefreshListView) view.findViewById(R.id.lv_coin_expire);
        tvNoData = (TextView) view.findViewById(R.id.tv_no_data);
        // mContext must already be set when this runs, because the user id lookup uses it.
        userid = LoginInfoSp.getInstance(mContext).getUserId();

        //-------1.上拉加载-----------
        lvCoinExpire.setPullRefreshEnabled(false);//设置顶部刷新是否可用
        lvCoinExpire.setPullLoadEnabled(false);// 设置滑动到低部刷新是否可用 true 可用 ，false不可用
        lvCoinExpire.getFooterLoadingLayout().setVisibility(View.GONE);// 隐藏尾布局
        //-------2.滑动到底部自动加载设置-----------
        ListView actualListView = lvCoinExpire.getRefreshableView();
        actualListView.setVerticalScrollBarEnabled(false);
        actualListView.setDivider(null);
        actualListView.setSelector(android.R.color.transparent);
        actualListView.setFadingEdgeLength(0);
        lvCoinExpire.setScrollLoadEnabled(true);// 设置滑动到底部时还可以自动加载
        //-------3.添加适配器-------------
        mAdapter = new HealthCoinExpireAdapter(mContext);
        actualListView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before each request so a repeated resume does not add the same records twice.
        mList.clear();
        healthCoinExpire();
    }

    private void healthCoinExpire() {
        Map<String,Object> map = new HashMap<>();
        map.put("userid",userid);
        // The token is read from the static Config value each time a request is built.
        map.put("accessToken", Config.ACCESSTOKEN);
        ApiImpl apiImpl = new ApiImpl();
        //获取将过期的健康币
        apiImpl.getUserExpireCoin(new BaseCallBack<HealthCoinExpireResponse>(mContext) {
            @Override
            public void onSuccess(HealthCoinExpireResponse result) {
                Log.e("过期健康币  ",result.toString());
               // A null or empty record list counts the same as no data.
               if(result.getRecord() != null && result.getRecord().size() > 0){
                   mList.addAll(result.getRecord());
                   mAdapter.setData(mList);
                   lvCoinExpire.setVisibility(View.VISIBLE);
                   tvNoData.setVisibility(View.GONE);
              }else{
                   lvCoinExpire.setVisibility(View.GONE);
                   tvNoData.setVisibility(View.VISIBLE);
              }
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure the list is hidden whatever was shown before. mList was already
                // cleared when this request started.
                super.onError(throwable);
                lvCoinExpire.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
            }
        },map);
    }
}
