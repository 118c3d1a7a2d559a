/*
 * Shows the feedback list from one request, which runs on start and on each pull-to-refresh. The
 * feedbacks field is the adapter's backing list, so load replaces its contents in place and then
 * notifies the adapter. Taps read the tapped row from the same list and hand it to
 * FeedbackDetailsActivity.
 */
package com.lorrero.dascom.module_mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.MyFeedbackListResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_mine.R;
import com.lorrero.dascom.module_mine.adapter.MyFeedbackAdapter;
import com.lorrero.dascom.module_mine.databinding.ActivityMyFeedbackBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的反馈: the feedback the user sent, newest first as the server lists them, each with its
 * state (submitted or answered); a tap opens the feedback with its reply.
 */
public class MyFeedbackActivity extends BaseActivity {

    private ActivityMyFeedbackBinding binding;
    /**
     * Shared with the adapter from construction; replacing it with a new list would leave the
     * adapter showing the old one.
     */
    private final List<MyFeedbackListResponse.ListBean> feedbacks = new ArrayList<>();
    private MyFeedbackAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarColor(R.id.tv_status_bar, Color.TRANSPARENT);
        ((TextView) findViewById(R.id.tv_center)).setText("我的反馈");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        adapter = new MyFeedbackAdapter(R.layout.item_my_feedback_list, feedbacks);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            Intent intent = new Intent(this, FeedbackDetailsActivity.class);
            // putExtra has no overload for an arbitrary object, so the bean goes through as
            // Serializable or Parcelable and reaches the detail screen as a marshalled copy.
            intent.putExtra("feedbackResponse", feedbacks.get(position));
            startActivity(intent);
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> load());
        load();
    }

    private void load() {
        new ApiImpl().getMyFeedbackList(new BaseCallBack<MyFeedbackListResponse>(this) {
            @Override
            public void onSuccess(MyFeedbackListResponse response) {
                // The refresh spinner is stopped on both success and error, so it never stays
                // spinning after a pull.
                binding.srlRefresh.finishRefresh();
                // Clearing before adding makes a refresh replace the rows instead of appending
                // duplicates; a null body therefore empties the list.
                feedbacks.clear();
                if (response != null && response.getList() != null) {
                    feedbacks.addAll(response.getList());
                }
                adapter.notifyDataSetChanged();
                binding.tvEmpty.setVisibility(feedbacks.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                binding.srlRefresh.finishRefresh();
                // On error the old rows stay, so the empty note appears only if nothing had loaded
                // before.
                binding.tvEmpty.setVisibility(feedbacks.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, HttpReqParaCommon.getBasePhpRequest(this));
    }
}
