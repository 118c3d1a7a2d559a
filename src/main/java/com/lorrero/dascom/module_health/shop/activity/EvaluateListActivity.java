/*
 * Shows a paged list of reviews for one product, filterable by review tags. onCreate wires the
 * views, starts a pull-down refresh and separately fetches the tag types. Pull-down and pull-up
 * both go through loadListData, which shares mList, page and evaluateId with the callbacks that
 * fill the list. Tapping a tag stores its evaluateId and forces a new pull-down, so the list
 * restarts from page 0 with the filter. One tag adapter feeds two RecyclerViews: one in the
 * activity layout and one in the list header, and the scroll listener decides whether
 * rl_evaluation_text is shown.
 */
package com.lorrero.dascom.module_health.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.CommentsResponse;
import com.lorrero.dascom.lib_http.response.CommentsTypesResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.adapter.EvaluateFlagAdapter;
import com.lorrero.dascom.module_health.shop.adapter.EvaluateListAdapter;
import com.lorrero.dascom.module_health.shop.view.NoScrollRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluateListActivity extends ShopBaseActivity {
    private PullToRefreshListView mPullListView;
    /**
     * Backing list owned by the adapter for the whole activity; a first-page load clears it and
     * later pages append to it, so the adapter must be notified after each change.
     */
    private final List<CommentsResponse.CommentsListBean> mList = new ArrayList<>();
    /**
     * Zero-based index of the next page to request; it is reset to 0 for a pull-down and advanced
     * only after a successful response, e.g. two successful loads leave it at 2.
     */
    private int page = 0;
    private EvaluateListAdapter evaluateListAdapter;
    private NoScrollRecyclerView mRvEvaluateFlag;
    private String goodsId;
    /**
     * Tag filter sent with every list request; it keeps its default of 0 until a tag is tapped.
     */
    private int evaluateId;
    private LinearLayout ll_no_network;
    private RelativeLayout rl_no_data;
    private LinearLayout rl_evaluation_text;
    /**
     * The tag row inside the list header, separate from mRvEvaluateFlag in the activity layout;
     * both get the same adapter in updateCommentsTypes.
     */
    private NoScrollRecyclerView rv_evaluate_flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_list);
        TextView tv_status_bar = findViewById(R.id.tv_status_bar);
        initStatus(tv_status_bar);
        initView();
        loadTypeData();
    }

    private void initView() {
        Intent intent = getIntent();
        // Without an intent goodsId stays null and is still put into both request maps.
        if (intent != null) {
            goodsId = intent.getStringExtra("goodsCode");
        }
        ImageView imageView = findViewById(R.id.iv_back);
        TextView textView = findViewById(R.id.tv_title);
        topTitleAndBack(getResources().getString(R.string.evaluate), imageView, textView);
        rl_evaluation_text = findViewById(R.id.rl_evaluation_text);
        mRvEvaluateFlag = findViewById(R.id.rv_evaluate_flag);
        ll_no_network = findViewById(R.id.ll_no_network);
        rl_no_data = findViewById(R.id.rl_no_data);
        mPullListView = findViewById(R.id.pull_2refresh);
        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // When offline the pinned tags and empty view are hidden in favour of the
                // no-network panel, and the pull-down indicator is completed so it does not keep
                // spinning.
                if (NetworkUtils.isConnected()) {
                    ll_no_network.setVisibility(View.GONE);
                    loadListData(true);
                } else {
                    rl_evaluation_text.setVisibility(View.GONE);
                    rl_no_data.setVisibility(View.GONE);
                    ll_no_network.setVisibility(View.VISIBLE);
                    mPullListView.onPullDownRefreshComplete();
                }

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Same offline handling as a pull-down, for loading the next page.
                if (NetworkUtils.isConnected()) {
                    ll_no_network.setVisibility(View.GONE);
                    loadListData(false);
                } else {
                    rl_evaluation_text.setVisibility(View.GONE);
                    rl_no_data.setVisibility(View.GONE);
                    ll_no_network.setVisibility(View.VISIBLE);
                }

            }
        });
        mPullListView.setPullLoadEnabled(true);
        ListView listView = mPullListView.getRefreshableView();
        listView.setSelector(android.R.color.transparent);
        listView.setFadingEdgeLength(0);
        listView.setDivider(null);
        listView.setVerticalScrollBarEnabled(false);

        // Header view carrying the second tag row, with its separator line made visible.
        View view = View.inflate(mContext, R.layout.evaluation_text, null);
        rv_evaluate_flag = view.findViewById(R.id.rv_evaluate_flag);
        View view_line = view.findViewById(R.id.view_line);
        view_line.setVisibility(View.VISIBLE);
        // A 1-pixel white spacer added as the first header, so list position 0 is this spacer and
        // position 1 is the tag header.
        TextView textView1 = new TextView(mContext);
        textView1.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        textView1.setBackgroundColor(getResources().getColor(R.color.white));
        listView.addHeaderView(textView1);
        listView.addHeaderView(view);

        evaluateListAdapter = new EvaluateListAdapter(mList, mContext);
        listView.setAdapter(evaluateListAdapter);
        // Scrolling to the end does not load more; the next page needs an explicit pull-up.
        mPullListView.setScrollLoadEnabled(false);
        // Starts the first load through onPullDownToRefresh with no delay, so the initial page
        // uses the same online check and reset as a manual refresh.
        mPullListView.doPullRefreshing(true, 0);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // With the two headers, firstVisibleItem becomes positive once the 1-pixel spacer
                // scrolls off, and the rl_evaluation_text container is then shown.
                if (firstVisibleItem > 0) {
                    rl_evaluation_text.setVisibility(View.VISIBLE);
                } else {
                    rl_evaluation_text.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loadTypeData() {
        Api api = new ApiImpl();
        Map<String, Object> maps = new HashMap<>();
        LoginInfoSp myMessageSp = LoginInfoSp.getInstance(mContext);
        // The user id is sent as a string, whatever type getUserId returns.
        String userId = String.valueOf(myMessageSp.getUserId());
        maps.put("userid", userId);
        maps.put("goodsId", goodsId);
        api.getCommentsTypesData(new CallBack<CommentsTypesResponse>(mContext) {
            @Override
            public void onNext(CommentsTypesResponse commentsTypesResponse) {
                super.onNext(commentsTypesResponse);
                updateCommentsTypes(commentsTypesResponse);
            }
        }, maps);
    }

    /**
     * Requests one page of 15 reviews for goodsId filtered by evaluateId; isFirst selects between
     * replacing the list and appending to it.
     */
    private void loadListData(final boolean isFirst) {
        Api api = new ApiImpl();
        Map<String, Object> maps = new HashMap<>();
        LoginInfoSp myMessageSp = LoginInfoSp.getInstance(mContext);
        String userId = String.valueOf(myMessageSp.getUserId());
        maps.put("userid", userId);
        maps.put("goodsId", goodsId);
        maps.put("evaluateId", evaluateId);
        maps.put("num", 15);
        // The reset must happen before page is put into the map, so a refresh always asks for page
        // 0.
        if (isFirst) {
            page = 0;
        }
        maps.put("page", page);
        api.getCommentsListData(new CallBack<CommentsResponse>(mContext) {
            @Override
            public void onNext(CommentsResponse commentsResponse) {
                super.onNext(commentsResponse);
                // Advancing here means a failed request leaves page unchanged, so the next pull-up
                // asks for the same page again.
                page++;
                updateCommentsList(commentsResponse, isFirst);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Only the pull-down indicator is reset here; the pull-up state is settled in
                // updateCommentsList, or in onError for a failed load-more.
                if (isFirst) {
                    mPullListView.onPullDownRefreshComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Stops whichever indicator started this request, because updateCommentsList is
                // not reached on failure.
                if (isFirst) {
                    mPullListView.onPullDownRefreshComplete();
                } else {
                    mPullListView.onPullUpRefreshComplete();
                }
            }
        }, maps);
    }

    private void updateCommentsTypes(CommentsTypesResponse response) {
        final List<CommentsTypesResponse.TypesListBean> typesList = response.getTypesList();
        List<String> flags = new ArrayList<>();
        // Names are collected in server order, so an adapter position maps directly to the same
        // index in typesList when a tag is clicked.
        for (int i = 0; i < typesList.size(); i++) {
            String evaluateanem = typesList.get(i).getEvaluateanem();
            flags.add(evaluateanem);
        }
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        mRvEvaluateFlag.setLayoutManager(layoutManager);
        final EvaluateFlagAdapter evaluateFlagAdapter = new EvaluateFlagAdapter(flags);
        mRvEvaluateFlag.setAdapter(evaluateFlagAdapter);
        evaluateFlagAdapter.setOnItemClickLitener(new EvaluateFlagAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Marks the tapped tag, switches the filter, then triggers a pull-down after 300
                // ms, which reloads from page 0 via loadListData(true).
                evaluateFlagAdapter.setSelection(position);
                evaluateId = typesList.get(position).getEvaluateId();
                mPullListView.doPullRefreshing(true, 300);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        // A second layout manager is needed because a RecyclerView LayoutManager can be attached
        // to only one RecyclerView at a time.
        FlexboxLayoutManager layoutManager1 = new FlexboxLayoutManager(mContext);
        layoutManager1.setFlexWrap(FlexWrap.WRAP);
        layoutManager1.setFlexDirection(FlexDirection.ROW);
        rv_evaluate_flag.setLayoutManager(layoutManager1);
        // Sharing the adapter instance gives both tag rows the same selection and click handling.
        rv_evaluate_flag.setAdapter(evaluateFlagAdapter);

    }

    private void updateCommentsList(CommentsResponse response, boolean isFirst) {
        List<CommentsResponse.CommentsListBean> commentsList = response.getCommentsList();
        if (isFirst) {
            mList.clear();
        }
        mList.addAll(commentsList);
        evaluateListAdapter.notifyDataSetChanged();
        // An empty first page shows the no-data view; any non-empty page or later page hides it.
        if (commentsList.size() == 0 && isFirst) {
            rl_no_data.setVisibility(View.VISIBLE);
        } else {
            rl_no_data.setVisibility(View.GONE);
        }
        // On an empty first page the list, including its header tags, is hidden while
        // rl_evaluation_text is shown, so the activity-level tag row is still available to pick
        // another tag.
        if (commentsList.size() == 0 && isFirst) {
            rl_evaluation_text.setVisibility(View.VISIBLE);
            mPullListView.setVisibility(View.GONE);
        } else {
            mPullListView.setVisibility(View.VISIBLE);
        }
        // An empty later page marks the end of the data so pull-up stops offering more; otherwise
        // the pull-up indicator is completed, and this also happens after a non-empty first page.
        if (commentsList.size() == 0 && !isFirst) {
            mPullListView.setHasMoreData(false);
        } else {
            mPullListView.onPullUpRefreshComplete();
        }
    }

}
