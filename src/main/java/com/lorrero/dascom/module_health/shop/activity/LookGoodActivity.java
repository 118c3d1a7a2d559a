/*
 * Shows the goods of a submitted order as a list. The goods are read from the SubmitOrderResponse
 * passed in the "goodList" extra and rendered by LookGoodAdapter. No request is made, so the
 * pull-to-refresh wrapper has nothing to reload.
 */
package com.lorrero.dascom.module_health.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_http.response.SubmitOrderResponse;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.adapter.LookGoodAdapter;

public class LookGoodActivity extends ShopBaseActivity{

    private PullToRefreshListView ptr_list;
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_good);
        TextView tv_status_bar = (TextView) findViewById(R.id.tv_status_bar);
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        initStatus(tv_status_bar);
        topTitleAndBack("商品清单",iv_back,tv_title);

        ptr_list = (PullToRefreshListView) findViewById(R.id.ptr_list);
        ptr_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Nothing is refetched, so the pull-down indicator is closed as soon as it opens.
                ptr_list.onPullDownRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });

        // The inner ListView must be taken before initView, which sets the adapter on it.
        mListView = ptr_list.getRefreshableView();

        initView();
    }

    private void initView() {


        Intent intent = getIntent();
        if (intent != null) {
            SubmitOrderResponse submitOrderResponse = (SubmitOrderResponse) intent.getSerializableExtra("goodList");

            mListView.setAdapter(new LookGoodAdapter(submitOrderResponse.getOrderInfo().getGoodsList()));

        }
    }
}
