/*
 * Shows a day, week or month leaderboard for one AI sport, with a card for the current user's own
 * rank and a paged list of other entries, each of which can be liked. onCreate binds views, then
 * initData picks the action type from the intent and selects the "day" tab, which sends the first
 * page request; setupRecyclerView then builds the adapter around rankingList. loadRankingData
 * fills the own-rank card and rankingList, and uses currentType to drop answers for a tab that is
 * no longer selected. The two like handlers send a like request and, on success, update
 * myRankData, the list item and the card locally. The page field is shared by load-more, the
 * ranking callbacks and the self-like reload.
 */
package com.lorrero.dascom.module_health.ai_sports.squat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.theme.HealthBackgroundEventManager;
import com.lorrero.dascom.lib_base.theme.ThemeUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.AiSquatLikeBody;
import com.lorrero.dascom.lib_http.response.AiSquatRankBody;
import com.lorrero.dascom.lib_http.response.AiSquatRankResponse;
import com.lorrero.dascom.lib_http.response.AiSquatUpdateResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.ai_sports.squat.adapter.RankingAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab clicks, the back button and the own-card like button all go through onClick; list item likes
 * arrive through the adapter's listener.
 */
public class AiSquatRankActivity extends BaseActivity implements View.OnClickListener {

    private View squatBackgroundView;
    private ImageView squatBackgroundImage;
    private ImageView ivBack;
    private ImageView image_first;
    private TextView tv_first;
    private TextView tv_second;
    private TextView tv_third;
    
    // 我的排行信息视图
    private TextView my_rank_text;
    private ImageView my_rank_image;
    private CircleImageView my_avatar_image;
    private TextView my_nickname_text;
    private TextView my_score_text;
    private ImageView my_like_button; // 自己卡片的点赞按钮
    private TextView my_like_count_text; // 自己卡片的点赞数
    
    private SmartRefreshLayout rank_refresh;
    private RecyclerView recyclerView;
    private View emptyView;
    private TextView tvStatusBar;

    private RankingAdapter adapter;
    /**
     * The adapter holds this same list object, so it is changed in place and followed by a notify
     * call; assigning a new list here would leave the adapter showing the old one.
     */
    private List<AiSquatRankResponse.RanklistBean> rankingList = new ArrayList<>();
    /**
     * Null until a response carries a myrank, and while it is null the own-card like button does
     * nothing.
     */
    private AiSquatRankResponse.MyrankBean myRankData; // 保存请求到的自己的排行数据
    
    /**
     * Set by selectedTimeUI before each first-page request, and compared in the ranking callbacks
     * to drop responses for a tab that is no longer selected.
     */
    private String currentType = "day"; // day / week / month
    private int userId;
    /**
     * Last page requested: load-more increments it before sending, and a failed later page steps
     * it back.
     */
    private int page = 1;
    private String aiSportType; // 从上一个界面传过来的类型
    /**
     * Stays 0 unless the intent extra is "17", "18" or "19", which give 1, 2 or 3; it is sent with
     * both ranking and like requests.
     */
    private int actionType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_squat_rank);
        StatusBarCompat.compat(this, 0);
        // 控制背景
        squatBackgroundView = findViewById(R.id.squat_background_view);
        squatBackgroundImage = findViewById(R.id.squat_background_image);

        // Read once and sent as the requesting user in every ranking and like request.
        userId = LoginInfoSp.getInstance(this).getUserId();

        // initViews must run first because initData sets listeners on the views and selectedTimeUI
        // styles the tabs. initData already sends the first request before setupRecyclerView
        // creates the adapter, and the success callback calls the adapter.
        initViews();
        initData();
        setupRecyclerView();

        // 加载背景配置
        ThemeUtils.getInstance().loadCurrentHealthBgConfig(this, squatBackgroundView, squatBackgroundImage);

        // 监听背景配置变化
        HealthBackgroundEventManager.INSTANCE.getBgConfigChanged().observe(this, bgConfig -> {
            if (bgConfig != null) {
                ThemeUtils.getInstance().updateHealthBackground(bgConfig, squatBackgroundView, squatBackgroundImage);
            }
        });
        
    }

    private void initViews() {
        tvStatusBar = findViewById(R.id.tv_status_bar);
        initStatus(tvStatusBar);

        ivBack = findViewById(R.id.iv_back);
        image_first = findViewById(R.id.image_first);
        tv_first = findViewById(R.id.tv_first);
        tv_second = findViewById(R.id.tv_second);
        tv_third = findViewById(R.id.tv_third);

        // 绑定我的排行卡片控件
        my_rank_text = findViewById(R.id.my_rank_text);
        my_rank_image = findViewById(R.id.my_rank_image);
        my_avatar_image = findViewById(R.id.my_avatar_image);
        my_nickname_text = findViewById(R.id.my_nickname_text);
        my_score_text = findViewById(R.id.my_score_text);
        my_like_button = findViewById(R.id.my_like_button);
        my_like_count_text = findViewById(R.id.my_like_count_text);

        rank_refresh = findViewById(R.id.rank_refresh);
        recyclerView = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.empty_view);
    }

    private void initData() {
        aiSportType = getIntent().getStringExtra("AI_SPORT_TYPE");
        // Any other extra value, including null, leaves actionType at 0.
        if ("17".equals(aiSportType)) {
            actionType = 1;
        }else if ("18".equals(aiSportType)){
            actionType = 2;
        }else if ("19".equals(aiSportType)){
            actionType = 3;
        }
        // 默认选中第一项
        selectedTimeUI(0);

        ivBack.setOnClickListener(this);
        tv_first.setOnClickListener(this);
        tv_second.setOnClickListener(this);
        tv_third.setOnClickListener(this);
        my_like_button.setOnClickListener(this);

        // Only load-more is used, so the empty onRefresh below is never reached.
        rank_refresh.setEnableRefresh(false);
        rank_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 本界面不执行原生刷新，若有下拉刷新需求可设为 true
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; onError lowers it again so the next pull
                // asks for the same page.
                page++;
                loadRankingData(currentType, page);
            }
        });
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RankingAdapter(this, rankingList);

        adapter.setOnLikeClickListener(item -> {
            // 点击某项列表的点赞
            handleLikeClick(item);
        });

        recyclerView.setAdapter(adapter);
    }

    // 1. 排行榜接口逻辑
    private void loadRankingData(String type, int targetPage) {
        // 切换类型或重新拉取第一页时，分页从头开始
        page = targetPage;
        AiSquatRankBody body = new AiSquatRankBody(userId, type, targetPage,actionType);

        ApiImpl api = new ApiImpl();
        api.aiSquatRanking(new BaseCallBack<AiSquatRankResponse>(this) {
            @Override
            public void onSuccess(AiSquatRankResponse response) {
                // Called before the stale check so the load-more footer stops even when the
                // response is dropped.
                rank_refresh.finishLoadMore();
                // Example: the user taps "week" while a "day" request is pending; the "day" answer
                // arrives, "day" is not equal to "week", and nothing is shown.
                if (!type.equals(currentType)) {
                    return;
                }
                if (response == null) {
                    showEmpty();
                    return;
                }

                // 处理"我的信息"部分
                myRankData = response.getMyrank();
                if (myRankData != null) {
                    updateMyRankUI(myRankData);
                }

                // 处理"排行榜列表"部分
                List<AiSquatRankResponse.RanklistBean> list = response.getRanklist();
                // Page 1 replaces the whole list; an empty first page also turns off load-more and
                // shows the empty view.
                if (targetPage == 1) {
                    rankingList.clear();
                    if (list == null || list.isEmpty()) {
                        rank_refresh.setEnableLoadMore(false);
                        showEmpty();
                    }else{
                        rank_refresh.setEnableLoadMore(true);
                        rankingList.addAll(list);
                        showContent();
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // 加载更多逻辑
                    if (list == null || list.isEmpty()) {
                        // An empty later page means the end of the data; load-more stays off until
                        // a non-empty first page turns it back on.
                        rank_refresh.setEnableLoadMore(false);
                    } else {
                        rank_refresh.setEnableLoadMore(true);
                        rankingList.addAll(list);
                        // The start index is the old size: with 20 rows and 10 new ones the size
                        // becomes 30, so 10 rows are inserted at position 20.
                        adapter.notifyItemRangeInserted(rankingList.size() - list.size(), list.size());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rank_refresh.finishLoadMore();
                if (!type.equals(currentType)) {
                    return;
                }
                // The step back only happens if no newer request has changed page. Example: page 3
                // fails while page is still 3, so page goes back to 2 and the next load-more asks
                // for 3 again.
                if (targetPage > 1) {
                    if (page == targetPage) {
                        page = targetPage - 1;
                    }
                } else {
                    // A failed first page shows the empty view but does not clear rankingList.
                    showEmpty();
                }
                ToastUtils.showCommonToastBg("加载排行榜失败");
            }
        }, body);
    }

    // 更新顶部自己的名次信息
    private void updateMyRankUI(AiSquatRankResponse.MyrankBean myrank) {
        // A null rank counts as 0. Ranks 1 to 3 show a medal image and hide the text, so rank 2
        // shows the silver medal. Zero, negative values and ranks above 3 show the number as text,
        // so a null rank shows "0".
        int rankVal = myrank.getUserrank() != null ? myrank.getUserrank() : 0;
        if (rankVal <= 3 && rankVal > 0) {
            my_rank_text.setVisibility(View.GONE);
            my_rank_image.setVisibility(View.VISIBLE);
            switch (rankVal) {
                case 1:
                    my_rank_image.setImageResource(R.drawable.ai_rank_gold_medals);
                    break;
                case 2:
                    my_rank_image.setImageResource(R.drawable.ai_rank_silver_medals);
                    break;
                case 3:
                    my_rank_image.setImageResource(R.drawable.ai_rank_bronze_medals);
                    break;
            }
        } else {
            my_rank_text.setVisibility(View.VISIBLE);
            my_rank_image.setVisibility(View.GONE);
            my_rank_text.setText(String.valueOf(rankVal));
        }

        GlideUtils.displayHeaderNormal(getApplicationContext(), my_avatar_image, myrank.getAvatar());
        my_nickname_text.setText(myrank.getName());

        // The score is converted with intValue, so any fractional part is dropped, and a null
        // score shows as 0.
        int scoreVal = myrank.getScore() != null ? myrank.getScore().intValue() : 0;
        my_score_text.setText(String.valueOf(scoreVal));

        int zanVal = myrank.getZan() != null ? myrank.getZan() : 0;
        int likesVal = myrank.getLikes() != null ? myrank.getLikes() : 0;
        // Only a zan value of 1 counts as liked; null or any other value shows the unliked icon.
        updateLikeUI(zanVal == 1, likesVal, my_like_button, my_like_count_text);
    }

    // 更新点赞 UI
    private void updateLikeUI(boolean isLiked, int likeCount, ImageView likeBtn, TextView likeText) {
        likeBtn.setImageResource(isLiked ? R.drawable.ai_rank_like_clicked : R.drawable.ai_rank_like_unclicked);
        // Zero and negative counts both display as "0", so -1 shows "0".
        if (likeCount > 0) {
            likeText.setText(String.valueOf(likeCount));
        } else {
            likeText.setText("0");
        }
    }

    // 2. 处理列表点赞
    private void handleLikeClick(AiSquatRankResponse.RanklistBean item) {
        // An item whose zan is 1 is blocked here with a toast, so no unlike request is ever sent.
        int isZanVal = item.getZan() != null ? item.getZan() : 0;
        if (isZanVal == 1) {
            ToastUtils.showCommonToastBg("已点赞，暂不支持取消");
            return;
        }

        // A null user id is sent as 0.
        int targetUserId = item.getUserid() != null ? item.getUserid() : 0;

        AiSquatLikeBody body = new AiSquatLikeBody(currentType, userId, targetUserId, actionType);

        ApiImpl api = new ApiImpl();
        api.aiSquatLike(new BaseCallBack<AiSquatUpdateResponse>(this) {
            @Override
            public void onSuccess(AiSquatUpdateResponse response) {
                // 本地数据更新
                item.setZan(1);
                int oldLikes = item.getLikes() != null ? item.getLikes() : 0;
                item.setLikes(oldLikes + 1);

                // 检查是否点赞的是自己
                if (myRankData != null && myRankData.getUserid() != null && myRankData.getUserid().equals(item.getUserid())) {
                    myRankData.setZan(1);
                    int oldMyLikes = myRankData.getLikes() != null ? myRankData.getLikes() : 0;
                    myRankData.setLikes(oldMyLikes + 1);
                    updateLikeUI(true, myRankData.getLikes(), my_like_button, my_like_count_text);
                }

                // The whole list is refreshed because the item's position is not known here.
                adapter.notifyDataSetChanged();
                ToastUtils.showCommonToastBg("点赞成功");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showCommonToastBg("点赞失败");
            }
        }, body);
    }

    // 3. 处理自己的卡片点赞
    private void handleLikeMyClick(AiSquatRankResponse.MyrankBean myrank) {
        // Uses the same zan == 1 rule as list items, so liking your own card is also one-way.
        int isZanVal = myrank.getZan() != null ? myrank.getZan() : 0;
        if (isZanVal == 1) {
            ToastUtils.showCommonToastBg("已点赞，暂不支持取消");
            return;
        }

        // 点赞自己
        int targetUserId = userId;

        AiSquatLikeBody body = new AiSquatLikeBody(currentType, userId, targetUserId, actionType);

        ApiImpl api = new ApiImpl();
        api.aiSquatLike(new BaseCallBack<AiSquatUpdateResponse>(this) {
            @Override
            public void onSuccess(AiSquatUpdateResponse response) {
                myrank.setZan(1);
                int oldLikes = myrank.getLikes() != null ? myrank.getLikes() : 0;
                myrank.setLikes(oldLikes + 1);
                updateLikeUI(true, myrank.getLikes(), my_like_button, my_like_count_text);
                ToastUtils.showCommonToastBg("点赞成功");

                // 重新拉取第一页刷新排序
                loadRankingData(currentType, 1);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showCommonToastBg("点赞失败");
            }
        }, body);
    }

    private void showContent() {
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    private void showEmpty() {
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_first) {
            selectedTimeUI(0);
        } else if (id == R.id.tv_second) {
            selectedTimeUI(1);
        } else if (id == R.id.tv_third) {
            selectedTimeUI(2);
        } else if (id == R.id.my_like_button) {
            // Does nothing until a ranking response has supplied myRankData.
            if (myRankData != null) {
                handleLikeMyClick(myRankData);
            }
        }
    }

    // 时间UI选择
    private void selectedTimeUI(int index) {
        // Each case sets currentType before loading, so the stale check in the callbacks matches
        // the new tab. An index other than 0, 1 or 2 changes nothing.
        switch (index) {
            case 0:
                setSelectState(tv_first, tv_second, tv_third, R.drawable.ai_rank_day);
                currentType = "day";
                loadRankingData(currentType, 1);
                break;
            case 1:
                setSelectState(tv_second, tv_first, tv_third, R.drawable.ai_rank_week);
                currentType = "week";
                loadRankingData(currentType, 1);
                break;
            case 2:
                setSelectState(tv_third, tv_first, tv_second, R.drawable.ai_rank_month);
                currentType = "month";
                loadRankingData(currentType, 1);
                break;
        }
    }

    /**
     * The selected tab gets 18sp dark text, the other two 15sp grey, and image_first shows the
     * picture for the chosen period.
     */
    private void setSelectState(TextView selectView, TextView t1, TextView t2, int imageResId) {
        selectView.setTextColor(getResources().getColor(R.color.color_333333,null));
        selectView.setTextSize(18);
        t1.setTextColor(getResources().getColor(R.color.color_888888,null));
        t1.setTextSize(15);
        t2.setTextColor(getResources().getColor(R.color.color_888888,null));
        t2.setTextSize(15);
        image_first.setImageDrawable(getResources().getDrawable(imageResId,null));
    }

    @Override
    protected void onDestroy() {
        // Glide is cleared only when the activity is neither destroyed nor finishing, and an
        // IllegalArgumentException from the clear is swallowed so super.onDestroy still runs.
        if (!isDestroyed() && !isFinishing()) {
            try {
                if (my_avatar_image != null) {
                    Glide.with(getApplicationContext()).clear(my_avatar_image);
                }
            } catch (IllegalArgumentException e) {
                // 忽略清理引发的异常
            }
        }
        super.onDestroy();
    }

}
