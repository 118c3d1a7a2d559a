package com.lorrero.dascom.module_health.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;


import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.utils.ThreadUtil;
import com.lorrero.dascom.lib_http.response.FriendVerificationMessageBean;
import com.lorrero.dascom.lib_http.response.NoticeMessageBean;
import com.lorrero.dascom.lib_http.temp4http.MessageResult;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.lib_http.utils.MessageCenterUtil;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.activity.MessageCenterActivity;
import com.lorrero.dascom.module_health.adapter.RecentNewsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The health home's "recent news" strip: the newest notice or friend notice and the count of
 * unread ones; tapping the strip opens the message centre. Reloads when a message arrives or the
 * messages are read.
 */
public class RecentNewsFragment extends BaseFragment {
    private View llRecentNews;
    private TextView unReadNews;
    private View unreadRedDot;
    private RecentNewsAdapter adapter;
    private final List<Object> msgList = new ArrayList<>();
    private final List<FriendVerificationMessageBean> validateList = new ArrayList<>();
    private final List<FriendVerificationMessageBean> validateChumList = new ArrayList<>();

    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadMessages();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recent_news, container, false);
        llRecentNews = view.findViewById(R.id.ll_recent_news);
        unReadNews = view.findViewById(R.id.unRead_news);
        unreadRedDot = view.findViewById(R.id.unread_red_dot);
        ListView listView = view.findViewById(R.id.news_listView);
        adapter = new RecentNewsAdapter(mActivity, msgList, validateList, validateChumList);
        listView.setAdapter(adapter);
        unReadNews.setOnClickListener(v -> startActivity(new Intent(mActivity, MessageCenterActivity.class)));
        IntentFilter filter = new IntentFilter();
        filter.addAction("refresh_all_message");
        filter.addAction("dascom.lorrero.message.new");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mActivity.registerReceiver(refreshReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mActivity.registerReceiver(refreshReceiver, filter);
        }
        loadMessages();
        return view;
    }

    private void loadMessages() {
        Context context = mActivity;
        ThreadUtil.runonSubThread(() -> {
            MessageResult result = MessageCenterUtil.getInstance().homeUnreadMessage(context);
            ThreadUtil.runOnUiThread(() -> {
                if (isAdded() && result != null) {
                    showMessages(result);
                }
            });
        });
    }

    private void showMessages(MessageResult result) {
        Gson gson = new Gson();
        List<NoticeMessageBean> notices = result.getResMsg() == null ? null
                : gson.fromJson(result.getResMsg(), new TypeToken<List<NoticeMessageBean>>() {
                }.getType());
        List<FriendVerificationMessageBean> friends = result.getFriendMsg() == null ? null
                : gson.fromJson(result.getFriendMsg(), new TypeToken<List<FriendVerificationMessageBean>>() {
                }.getType());
        msgList.clear();
        validateList.clear();
        validateChumList.clear();
        int unread = DataParseUtil.StringToInt(result.getUnread());
        long newestTime = -1;
        Object newest = null;
        if (notices != null) {
            for (NoticeMessageBean bean : notices) {
                if (bean.getIsread() != null && bean.getIsread() == 1) {
                    unread++;
                }
                long time = bean.getCreatetime() == null ? 0 : bean.getCreatetime();
                if (time > newestTime) {
                    newestTime = time;
                    newest = bean;
                }
            }
        }
        if (friends != null) {
            for (FriendVerificationMessageBean bean : friends) {
                if ("validate".equals(bean.getPmtype())) {
                    validateList.add(bean);
                } else if ("validate_chum".equals(bean.getPmtype())) {
                    validateChumList.add(bean);
                }
                long time = DataParseUtil.StringToInt(bean.getDateline());
                if (time > newestTime) {
                    newestTime = time;
                    newest = bean;
                }
            }
        }
        if (newest != null) {
            msgList.add(newest);
        }
        adapter.setData(msgList, validateList, validateChumList);
        llRecentNews.setVisibility(msgList.isEmpty() ? View.GONE : View.VISIBLE);
        unreadRedDot.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        unReadNews.setText(unread > 0 ? unread + "条未读" : "消息中心");
    }

    @Override
    public void onDestroyView() {
        mActivity.unregisterReceiver(refreshReceiver);
        super.onDestroyView();
    }
}
