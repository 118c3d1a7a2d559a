/*
 * Lists the articles of one zone column, ten per request keyed by the zone id and column id from
 * the intent. A tapped article opens in the H5 page with its URL, id, picture and title, plus the
 * share and collect switches the caller passed. onCreate reads the extras, wires the list and
 * refresh layout, and loads page 0. loadData clears mList on page 0, appends the returned rows and
 * advances page. Because the inner ArticleAdapter reads mList directly, notifyDataSetChanged is
 * enough to redraw. A refresh restarts at page 0, while load-more goes on from the current page.
 */
package com.lorrero.dascom.module_compete.compete_zone;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarUtils;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.compete.ArticleList;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The articles of one zone column (the zone page's "more" link of its latest articles), ten a
 * page; an article opens in the H5 page with the column's share and collect switches.
 */
public class ZoneArticleActivity extends BaseActivity {

    private SmartRefreshLayout article_srf_layout;
    /**
     * Shared by the click handler and ArticleAdapter, which reads it on every getCount and
     * getView. Any change must be followed by notifyDataSetChanged.
     */
    private final List<ArticleList.ListBean> mList = new ArrayList<>();
    private ArticleAdapter mAdapter;
    private String zqid;
    /**
     * Column within the zone named by zqid; both go into every request.
     */
    private String fid;
    /**
     * Next page to request; it is advanced after each successful response.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zone_article);
        zqid = getIntent().getStringExtra("zqid");
        fid = getIntent().getStringExtra("fid");
        // Read once and captured by the click handler, so every article opened from this screen
        // gets the same share and collect switches.
        final String isShare = getIntent().getStringExtra("isShare");
        final String isCollect = getIntent().getStringExtra("isCollect");
        StatusBarUtils.INSTANCE.setStatus(this, (TextView) findViewById(R.id.tv_article_bar), false);
        ((TextView) findViewById(R.id.tv_article_title)).setText(getIntent().getStringExtra("title"));
        ((ImageView) findViewById(R.id.article_back)).setOnClickListener(v -> finish());

        ListView article_list = findViewById(R.id.article_list);
        mAdapter = new ArticleAdapter(this);
        article_list.setAdapter(mAdapter);
        article_list.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes mList directly, since the adapter shows every row in list order.
            ArticleList.ListBean bean = mList.get(position);
            ARouter.getInstance().build("/module_health/AdvertisePagerActivity")
                    .withString("fromActivity", "CompeteZoneActivity")
                    .withString("AdvUrl", bean.getUrl())
                    .withString("essayAid", bean.getAid())
                    .withString("shareUrl", bean.getUrl())
                    .withString("ShareImg", bean.getPicurl())
                    .withString("ShareInfo", bean.getTitle())
                    .withString("isShare", isShare)
                    .withString("isCollect", isCollect)
                    .navigation();
        });
        article_srf_layout = findViewById(R.id.article_srf_layout);
        article_srf_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to page 0 so the callback replaces the rows rather than appending.
                page = 0;
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses page as advanced by the last success, so this asks for the next ten.
                loadData();
            }
        });
        loadData();
    }

    private void loadData() {
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(this);
        params.put("zqid", zqid);
        params.put("fid", fid);
        params.put("page", page);
        params.put("num", 10);
        new ApiImpl().articleListVersion(new BaseCallBack<ArticleList>(mActivity, page == 0) {
            @Override
            public void onSuccess(ArticleList articleList) {
                // Page 0 replaces, later pages append. For example, pages 0 and 1 give 20 rows,
                // and a refresh then leaves the fresh ten.
                if (page == 0) {
                    mList.clear();
                }
                List<ArticleList.ListBean> list = articleList.getList();
                mList.addAll(list);
                // page advances even on an empty list; load-more is then switched off below.
                page++;
                mAdapter.notifyDataSetChanged();
                article_srf_layout.finishRefresh();
                article_srf_layout.finishLoadMore();
                // Only a full page of ten keeps load-more on. A page of 4 ends paging until a
                // refresh brings ten again.
                article_srf_layout.setEnableLoadMore(list.size() >= 10);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the rows and page stay, so the next pull asks for the same page.
                super.onError(e);
                article_srf_layout.finishRefresh();
                article_srf_layout.finishLoadMore();
            }
        }, params);
    }

    /**
     * A non-static inner class, so it reads the activity's mList and keeps no data of its own.
     */
    private class ArticleAdapter extends BaseAdapter {
        private final Context mContext;

        ArticleAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids shift when rows are replaced on refresh.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused and only a new one is inflated. Views are looked up by id
            // on each bind, because no holder is kept.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_zone_article_list, parent, false);
            }
            ArticleList.ListBean bean = mList.get(position);
            ((TextView) convertView.findViewById(R.id.article_title)).setText(bean.getTitle());
            ((TextView) convertView.findViewById(R.id.article_author)).setText(bean.getUsername());
            GlideUtils.displayNormal(mContext, (ImageView) convertView.findViewById(R.id.article_round_image), bean.getPicurl());
            // Only the last row hides its divider. With 10 rows, row 9 has none; after a load-more
            // to 20, the rebind gives row 9 its divider back and hides row 19's.
            convertView.findViewById(R.id.article_line).setVisibility(position == mList.size() - 1 ? View.GONE : View.VISIBLE);
            return convertView;
        }
    }
}
