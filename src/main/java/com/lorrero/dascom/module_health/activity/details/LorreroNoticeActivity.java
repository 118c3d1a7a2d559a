/*
 * Shows a paged list of notice messages for the message type passed in the starting intent. Each
 * load runs MessageCenterUtil on a background thread, parses the JSON result with Gson on the UI
 * thread, appends it to notices and hands that list to NoticeMessageAdapter. Pull-down resets page
 * to 0 and pull-up advances it, while a "dascom.lorrero.message.new" broadcast clears the list and
 * reloads page 0. requestGeneration is shared between the receiver and messageDetails so responses
 * to requests made before a clear are dropped.
 */
package com.lorrero.dascom.module_health.activity.details;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ThreadUtil;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_http.response.NoticeMessageBean;
import com.lorrero.dascom.lib_http.temp4http.MessageResult;
import com.lorrero.dascom.lib_http.utils.MessageCenterUtil;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.activity.MessageSettingActivity;
import com.lorrero.dascom.module_health.adapter.NoticeMessageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 万步通知二级页面
 */

public class LorreroNoticeActivity extends BaseActivity {

    private Context mContext;
    /**
     * Accumulated notice beans across pages; the same list instance is passed to the adapter on
     * every update.
     */
    private List<Object> notices = new ArrayList<Object>();
    private ListView mListView;
    private DBManager dbManager;
    private NoticeMessageAdapter adapter;

    /**
     * 控件
     */
    private ImageView ivBack;
    private TextView tv_no_message;
    private PullToRefreshListView messageDetailRefresh;
    private LinearLayoutManager linearLayoutManager;
    private String lorreroMessageUrl;

    private int userid;
    /**
     * Overwritten in initView by the intent extras; getStringExtra returns null for an absent
     * extra, so these initial values are replaced either way.
     */
    private String pmType = "wbxt";
    private String pmTypeShow = "万步通知";
    /**
     * Zero-based page index sent with each request.
     */
    private int page = 0;
    /**
     * Incremented when the list is cleared for a reload; responses from earlier requests are
     * discarded.
     */
    private int requestGeneration = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lorrero_notice);
        mContext = this;
        dbManager = DBManager.getInstance(this);
        userid = LoginInfoSp.getInstance(mContext).getUserId();
        initView();
        // Registered after initView because the receiver calls messageDetails, which uses the
        // adapter and views created in initData.
        initReceiver();
    }

    private void initReceiver() {
        // 消息通知
        IntentFilter filter = new IntentFilter();
        filter.addAction("dascom.lorrero.message.new");
        registerReceiver(receiver, filter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        pushToBack();
    }

    private void initView() {
        //初始化状态栏
        StatusBarCompat.compat(this, 0);
        TextView tvStatus = findViewById(R.id.tv_status_bar);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvStatus.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = StatusBarCompat.getStatusBarHeight(this);
        tvStatus.setLayoutParams(layoutParams);

        Intent intent = getIntent();
        pmType = intent.getStringExtra("pmType");
        pmTypeShow = intent.getStringExtra("pmTypeShow");
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tv_no_message = (TextView) findViewById(R.id.tv_no_message);
        TextView titleTv = (TextView) findViewById(R.id.tv_title);
        ImageView settingIcon = (ImageView) findViewById(R.id.iv_setting);
        titleTv.setText(pmTypeShow);
        // Routes through onBackPressed so the same back handling runs for the button and the
        // system back key.
        ivBack.setOnClickListener(v -> {
            onBackPressed();
        });
        // 消息设置页面
        settingIcon.setOnClickListener(v -> {
            Intent intent1 = new Intent(LorreroNoticeActivity.this, MessageSettingActivity.class);
            intent1.putExtra("pmType", pmType);
            intent1.putExtra("pmTypeShow", pmTypeShow);
            startActivity(intent1);

        });
        initData();
    }


    private void initData() {
        messageDetailRefresh = (PullToRefreshListView) findViewById(R.id.messageDetailRefresh);
        if (null != messageDetailRefresh) {
            messageDetailRefresh.doPullRefreshing(true, 0);
        }
        // 加入滚动加载监听
        messageDetailRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshBase) {
                // Pull-down reloads from the first page; completion is signalled right away while
                // the fetch still runs on the background thread.
                page = 0;
                messageDetails(page);
                messageDetailRefresh.onPullDownRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshBase) {
                // Pull-up requests the next page, for example page 2 after pages 0 and 1; results
                // are appended to notices.
                page = page + 1;
                messageDetails(page);
                messageDetailRefresh.onPullUpRefreshComplete();
            }
        });
        // Pull gestures are turned off here and scroll-triggered loading is enabled at the end of
        // this method.
        messageDetailRefresh.setPullRefreshEnabled(false);
        messageDetailRefresh.setPullLoadEnabled(false);
        messageDetailRefresh.getFooterLoadingLayout().setVisibility(View.GONE);
        mListView = messageDetailRefresh.getRefreshableView();
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setDivider(null);
        mListView.setSelector(android.R.color.transparent);
        mListView.setFadingEdgeLength(0);
        // The adapter is created on the notices list before any response arrives, so the first
        // response only needs setData.
        adapter = new NoticeMessageAdapter(mContext, notices, 1);
        mListView.setAdapter(adapter);
        //滚动加载
        messageDetailRefresh.setScrollLoadEnabled(true);
    }

    private void messageDetails(int messagePage) {
        // Captures the generation at request time; if the receiver bumps it from 0 to 1 before the
        // response arrives, that response is discarded at the check below.
        final int generation = requestGeneration;
        ThreadUtil.runonSubThread(() -> {
            MessageResult mResult = MessageCenterUtil.getInstance().getLorreroAllMessage(mContext, messagePage, pmType);
            // A null result leaves the screen unchanged, with no empty-state message shown.
            if (mResult != null) {
                String resultmsg = mResult.getResMsg();
                ThreadUtil.runOnUiThread(() -> {
                    if (generation != requestGeneration) {
                        return;
                    }
                    // An empty response hides the list only when no earlier pages are shown.
                    if (resultmsg == null || TextUtils.isEmpty(resultmsg)) {
                        tv_no_message.setVisibility(notices.isEmpty() ? View.VISIBLE : View.GONE);
                        messageDetailRefresh.setVisibility(notices.isEmpty() ? View.GONE : View.VISIBLE);
                    } else {
                        tv_no_message.setVisibility(View.GONE);
                        messageDetailRefresh.setVisibility(View.VISIBLE);
                        Gson gson = new Gson();
                        // The response body must be a JSON array of NoticeMessageBean objects; the
                        // parsed beans are added after any earlier pages.
                        List<NoticeMessageBean> list_temp = gson.fromJson(resultmsg, new TypeToken<List<NoticeMessageBean>>() {
                        }.getType());
                        notices.addAll(list_temp);
                    }
                    // Runs for both branches, so the adapter is refreshed even when the response
                    // was empty.
                    adapter.setData(notices, 1);

                });
            }
        });
    }


    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Bumped before clearing so any request already in flight is dropped rather than
            // appended to the reloaded list.
            requestGeneration++;
            if (notices.size() > 0) {
                notices.clear();
            }

            // Reload restarts at the first page so later pull-ups continue from page 1.
            page = 0;
            messageDetails(page);
        }
    };

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate so the receiver is released with the activity.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    private void scrollListViewToBottom() {
        // Posted so it runs after the list has laid out its rows; with 10 rows it selects index 9.
        mListView.post(() -> {
            // Select the last row so it will scroll into view...
            mListView.setSelection(mListView.getCount() - 1);
        });
    }

}
