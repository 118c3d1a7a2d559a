/*
 * Shows one feedback entry that arrives as the parcelable extra "feedbackResponse". setDetailsData
 * reads it and sets the content text and a status label, then builds a fresh
 * FeedbackDetailsAdapter list. The list holds the reply item first (status 1 only) and the user's
 * own feedback after it. Pull-to-refresh ends at once and rebuilds the same view from the same
 * intent extra; nothing is fetched.
 */
package com.lorrero.dascom.module_mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_http.response.MyFeedbackListResponse;
import com.lorrero.dascom.module_mine.R;
import com.lorrero.dascom.module_mine.adapter.FeedbackDetailsAdapter;
import com.lorrero.dascom.module_mine.entity.FeedbackDetailBean;

import java.util.ArrayList;
import java.util.List;

public class FeedbackDetailsActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout mTopbar2;
    private TextView mTvStatusBar;
    private TextView mTvCenter;
    private ImageView mIvBack;
    private TextView mTvRight;
    private ImageView mIvRefresh;
    private SmartRefreshLayout mSrlRefresh;
    private TextView mTvContent;
    private TextView mTvStatus;
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_details);
        initView();
        setStatusBarColor(R.id.tv_status_bar, Color.TRANSPARENT);
        initData();
    }

    private void initData() {
        mTvCenter.setText("反馈详情");
        mIvBack.setOnClickListener(this);
        setDetailsData();
        mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh ends before the rebuild, and the rebuild only re-reads the intent,
                // so the spinner does not wait on any request.
                mSrlRefresh.finishRefresh();
                setDetailsData();
            }
        });
    }

    private void setDetailsData() {
        Intent intent = getIntent();
        if (intent != null) {
            // With no intent or no extra, the screen keeps its layout defaults.
            MyFeedbackListResponse.ListBean feed = intent.getParcelableExtra("feedbackResponse");
            if (feed != null) {
                mTvContent.setText(feed.getContent());
                // A status that is not an integer throws inside this try. The exception is
                // printed, the content text stays set, and no list is built.
                try {
                    int status = Integer.parseInt(feed.getStatus());
                    List<FeedbackDetailBean> list = new ArrayList<>();
                    // Status 1 shows "已答复" in orange and adds the reply as an item of type 1,
                    // before the feedback item. For example, status "1" gives [reply(type 1),
                    // feedback(type 0)].
                    if (status == 1) {
                        mTvStatus.setText("已答复");
                        mTvStatus.setTextColor(getResources().getColor(R.color.color_f58c28));
                        FeedbackDetailBean bean = new FeedbackDetailBean();
                        bean.setType(status);
                        bean.setContent(feed.getReply());
                        bean.setTime(feed.getReplydate());
                        list.add(bean);
                    } else if (status == 0) {
                        mTvStatus.setText("已提交反馈");
                        mTvStatus.setTextColor(getResources().getColor(R.color.color_666666));
                    }
                    // The user's own feedback is always added last with type 0, carrying its text,
                    // feed date and image URLs.
                    FeedbackDetailBean bean = new FeedbackDetailBean();
                    bean.setType(0);
                    bean.setContent(feed.getContent());
                    bean.setTime(feed.getFeeddate());
                    bean.setImages(feed.getImgurl());
                    list.add(bean);
                    // A new layout manager and adapter are set on every call, so a refresh
                    // replaces the list rather than appending to it.
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                    FeedbackDetailsAdapter adapter = new FeedbackDetailsAdapter(R.layout.item_feedback_detail, list);
                    mRecyclerView.setAdapter(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void initView() {
        mTopbar2 = (LinearLayout) findViewById( R.id.topbar2 );
        mTvStatusBar = (TextView) findViewById( R.id.tv_status_bar );
        mTvCenter = (TextView) findViewById( R.id.tv_center );
        mIvBack = (ImageView) findViewById( R.id.iv_back );
        mTvRight = (TextView) findViewById( R.id.tv_right );
        mIvRefresh = (ImageView) findViewById( R.id.iv_refresh );
        mSrlRefresh = (SmartRefreshLayout) findViewById( R.id.srl_refresh );
        mTvContent = (TextView) findViewById( R.id.tv_content );
        mTvStatus = (TextView) findViewById( R.id.tv_status );
        mRecyclerView = (RecyclerView) findViewById( R.id.recyclerView );
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
