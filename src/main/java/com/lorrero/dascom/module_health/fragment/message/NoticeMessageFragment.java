/*
 * Shows the notice list from one unread-message request and reports how many notices are unread.
 * onCreateView sets up the pull-to-refresh list and the refresh broadcast and starts a load.
 * loadNotices fetches and parses on a worker thread, then refills the list on the UI thread,
 * updates the empty text and posts the badge Bundle. The parsing and counting helpers are static
 * and package-visible, so they can be used without a fragment.
 */
package com.lorrero.dascom.module_health.fragment.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;


import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.utils.ThreadUtil;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_http.response.NoticeMessageBean;
import com.lorrero.dascom.lib_http.temp4http.MessageResult;
import com.lorrero.dascom.lib_http.utils.MessageCenterUtil;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.adapter.NoticeMessageAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Message centre tab "通知提醒": the newest notice of each category (activities, health management,
 * shop, system), unread ones marked. The count of unread notices goes to the tab badge as an
 * EventBus Bundle {type "noticeNum", noticeNum}. Reloads on "refresh_all_message".
 */
public class NoticeMessageFragment extends BaseFragment {
    private PullToRefreshListView noticeRefresh;
    private TextView tvNoMessage;
    private NoticeMessageAdapter adapter;
    /**
     * Shared with the adapter by reference; loadNotices clears and refills it rather than
     * replacing it.
     */
    private final List<Object> notices = new ArrayList<>();

    /**
     * Kept in a field so onDestroyView can unregister this exact instance.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadNotices();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice_message, container, false);
        tvNoMessage = view.findViewById(R.id.tv_no_message);
        noticeRefresh = view.findViewById(R.id.noticeRefresh);
        noticeRefresh.setPullLoadEnabled(false);
        noticeRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadNotices();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
        ListView listView = noticeRefresh.getRefreshableView();
        listView.setDivider(null);
        // Both the constructor and setData pass 0 here.
        adapter = new NoticeMessageAdapter(mActivity, notices, 0);
        listView.setAdapter(adapter);
        // From API 33 the export flag can be given; RECEIVER_NOT_EXPORTED keeps broadcasts of this
        // action from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mActivity.registerReceiver(refreshReceiver, new IntentFilter("refresh_all_message"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            mActivity.registerReceiver(refreshReceiver, new IntentFilter("refresh_all_message"));
        }
        loadNotices();
        return view;
    }

    private void loadNotices() {
        Context context = mActivity;
        ThreadUtil.runonSubThread(() -> {
            MessageResult result = MessageCenterUtil.getInstance().homeUnreadMessage(context);
            // A null list marks a failed request, which keeps what is shown. An empty resMsg
            // instead gives an empty list, which clears the rows, shows the no-message text and
            // posts 0.
            List<NoticeMessageBean> list = result == null ? null : parseNotices(result.getResMsg());
            ThreadUtil.runOnUiThread(() -> {
                // The reply may arrive after the fragment is detached; views must not be touched
                // then.
                if (!isAdded()) {
                    return;
                }
                // Stopped before the null check, so a failed request also ends the pull indicator.
                noticeRefresh.onPullDownRefreshComplete();
                if (list == null) {
                    return;
                }
                notices.clear();
                notices.addAll(list);
                adapter.setData(notices, 0);
                tvNoMessage.setVisibility(notices.isEmpty() ? View.VISIBLE : View.GONE);
                Bundle bundle = new Bundle();
                bundle.putString("type", "noticeNum");
                // Counted from the freshly parsed list, the same data now in notices.
                bundle.putInt("noticeNum", countUnread(list));
                EventBus.getDefault().post(bundle);
            });
        });
    }

    /**
     * The notices of a message reply's resMsg (a JSON list); an empty reply is an empty list.
     */
    static List<NoticeMessageBean> parseNotices(String resMsg) {
        if (TextUtils.isEmpty(resMsg)) {
            return new ArrayList<>();
        }
        List<NoticeMessageBean> list = new Gson().fromJson(resMsg, new TypeToken<List<NoticeMessageBean>>() {
        }.getType());
        // Gson yields null for a JSON null, which is turned into an empty list here.
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Notices with isread 1 are the unread ones.
     */
    static int countUnread(List<NoticeMessageBean> list) {
        int count = 0;
        for (NoticeMessageBean bean : list) {
            // The null check avoids unboxing a missing isread. Example: isread values [1, 0, null,
            // 1] count 2.
            if (bean.getIsread() != null && bean.getIsread() == 1) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView.
        mActivity.unregisterReceiver(refreshReceiver);
        super.onDestroyView();
    }
}
