/*
 * Shows every activity of one zone as a list, fetched ten at a time and keyed by the zone id from
 * the intent; tapping a row with a URL opens it in the H5 page. onCreate wires the list, back
 * button and refresh layout, then calls loadData for page 0. A refresh resets page to 0, while
 * load-more keeps the page that the last success advanced to. The success callback clears the
 * shared mList on page 0, otherwise appends to it, and hands it to the adapter. The click handler
 * looks rows up in the same list.
 */
package com.lorrero.dascom.module_compete.compete_zone;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.StatusBarUtils;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.ZoneActivitiesMoreResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.compete_zone.adapter.ZoneMoreActivitiesAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * All activities of a zone (the zone page's "more" link), ten a page.
 */
public class MoreActivitiesActivity extends BaseActivity {

    private SmartRefreshLayout more_refresh_layout;
    private ZoneMoreActivitiesAdapter mAdapter;
    private final List<ZoneActivitiesMoreResponse.ListBean> mList = new ArrayList<>();
    private String zqid;
    /**
     * Next page to ask for. It grows only when a response carries a non-null list, so a failed
     * load asks for the same page again.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_activities);
        zqid = getIntent().getStringExtra("zqid");
        StatusBarUtils.INSTANCE.setStatus(this, (TextView) findViewById(R.id.tv_more_bar), false);
        ((TextView) findViewById(R.id.tv_more_title)).setText(R.string.zone_more_activities);
        ((ImageView) findViewById(R.id.more_back)).setOnClickListener(v -> finish());

        ListView more_list = findViewById(R.id.more_list);
        mAdapter = new ZoneMoreActivitiesAdapter(this, mList);
        more_list.setAdapter(mAdapter);
        more_list.setOnItemClickListener((parent, view, position, id) -> {
            String url = mList.get(position).getUrl();
            // Rows with an empty or null URL are ignored, so tapping them opens nothing.
            if (!TextUtils.isEmpty(url)) {
                ARouter.getInstance().build("/module_health/AdvertisePagerActivity")
                        .withString("AdvUrl", url)
                        .withString("fromActivity", "CompeteZoneActivity")
                        .navigation();
            }
        });
        more_refresh_layout = findViewById(R.id.more_refresh_layout);
        more_refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With page back at 0, the callback drops the old rows instead of appending, and
                // the request passes true to BaseCallBack.
                page = 0;
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page already points past the last loaded page, because each success advances it.
                loadData();
            }
        });
        loadData();
    }

    private void loadData() {
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(this);
        params.put("zqid", zqid);
        params.put("page", page);
        params.put("num", 10);
        new ApiImpl().zoneActivitiesMore(new BaseCallBack<ZoneActivitiesMoreResponse>(mActivity, page == 0) {
            @Override
            public void onSuccess(ZoneActivitiesMoreResponse response) {
                // Page 0 means a first load or a refresh, so stale rows go first. For example,
                // after pages 0 and 1 (20 rows), a refresh leaves only the fresh ten.
                if (page == 0) {
                    mList.clear();
                }
                List<ZoneActivitiesMoreResponse.ListBean> list = response.getList();
                if (list != null) {
                    mList.addAll(list);
                    page++;
                }
                mAdapter.setData(mList);
                more_refresh_layout.finishRefresh();
                more_refresh_layout.finishLoadMore();
                // A full page of ten keeps load-more on. A short page, such as 7 rows, or a null
                // list turns it off until a later success returns ten again.
                more_refresh_layout.setEnableLoadMore(list != null && list.size() >= 10);
            }

            @Override
            public void onError(Throwable e) {
                // Only the indicators stop on failure; mList and page stay, so the next pull
                // retries the same page.
                super.onError(e);
                more_refresh_layout.finishRefresh();
                more_refresh_layout.finishLoadMore();
            }
        }, params);
    }
}
