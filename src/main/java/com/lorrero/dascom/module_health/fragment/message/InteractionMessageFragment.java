/*
 * Builds the interaction message list from one friend-message request plus the newest locally
 * stored shop chat message, then reports the unread total. onCreateView wires the pull-to-refresh
 * list and the refresh broadcast and starts the first load. loadMessages fetches on a worker
 * thread, then on the UI thread parses the JSON and hands the results to showMessages.
 * showMessages refills the three lists in place, because the adapter holds the same list
 * instances, so it must run on the UI thread after the adapter exists.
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
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.ThreadUtil;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.ShopCustomerServiceBean;
import com.lorrero.dascom.lib_http.response.FriendUnreadMessageBean;
import com.lorrero.dascom.lib_http.response.FriendVerificationMessageBean;
import com.lorrero.dascom.lib_http.temp4http.MessageResult;
import com.lorrero.dascom.lib_http.utils.MessageCenterUtil;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.adapter.InteractionMessageAdapter;
import com.lorrero.dascom.module_health.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Message centre tab "互动消息": friend and close-friend requests (one row a kind, the newest
 * shown, the whole list handed on to the request page), other friend notices, friend chats with
 * their unread counts, and the newest shop customer-service message. The unread total goes to
 * the tab badge as an EventBus Bundle {type "messageNum", messageNum}. Reloads on
 * "refresh_all_message".
 */
public class InteractionMessageFragment extends BaseFragment {
    private PullToRefreshListView interactionRefresh;
    private TextView tvNoMessage;
    private InteractionMessageAdapter adapter;
    /**
     * Shared with the adapter by reference: passed at construction and again in setData. They are
     * cleared and refilled, never replaced.
     */
    private final List<Object> messages = new ArrayList<>();
    /**
     * Holds every "validate" request, while only its first entry becomes a row in messages.
     */
    private final List<FriendVerificationMessageBean> validateList = new ArrayList<>();
    private final List<FriendVerificationMessageBean> validateChumList = new ArrayList<>();

    /**
     * Kept in a field so onDestroyView unregisters the same instance that onCreateView registered.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadMessages();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_interaction_message, container, false);
        tvNoMessage = view.findViewById(R.id.tv_no_message);
        interactionRefresh = view.findViewById(R.id.interactionRefresh);
        // Only pull-down is used; the pull-up callback below is left empty.
        interactionRefresh.setPullLoadEnabled(false);
        interactionRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMessages();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
        ListView listView = interactionRefresh.getRefreshableView();
        listView.setDivider(null);
        // The 0 sits where later loads pass verNum to setData.
        adapter = new InteractionMessageAdapter(mActivity, messages, 0, validateList, validateChumList);
        listView.setAdapter(adapter);
        // From API 33 the export flag can be given; RECEIVER_NOT_EXPORTED keeps broadcasts of this
        // action from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mActivity.registerReceiver(refreshReceiver, new IntentFilter("refresh_all_message"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            mActivity.registerReceiver(refreshReceiver, new IntentFilter("refresh_all_message"));
        }
        loadMessages();
        return view;
    }

    /**
     * The context and user id are read on the UI thread before the work moves to a worker thread;
     * network and database access happen off the UI thread.
     */
    private void loadMessages() {
        Context context = mActivity;
        int userId = LoginInfoSp.getInstance(context).getUserId();
        ThreadUtil.runonSubThread(() -> {
            MessageResult result = MessageCenterUtil.getInstance().friendMessage(context);
            // A null or empty query result gives a null shop, which later means no shop row and no
            // shop unread count.
            ShopCustomerServiceBean shop = newestShopMessage(DBManager.getInstance(context).queryShopCustomerInfo(userId, userId));
            ThreadUtil.runOnUiThread(() -> {
                // The request may finish after the fragment is detached, and the views and
                // mActivity must not be touched then.
                if (!isAdded()) {
                    return;
                }
                // The pull indicator is stopped before the null check, so a failed request still
                // ends the refresh.
                interactionRefresh.onPullDownRefreshComplete();
                // A null result keeps the list and badge that are already shown.
                if (result == null) {
                    return;
                }
                List<FriendVerificationMessageBean> notices = parseVerifications(result.getFriendMsg());
                List<FriendUnreadMessageBean> chats = parseChats(result.getResMsg());
                int verNum = DataParseUtil.StringToInt(result.getUnread());
                showMessages(notices, chats, shop, verNum);
            });
        });
    }

    /**
     * Final row order is: first validate request, first validate_chum request, other notices in
     * server order, chats, then shop. Example: notices [A validate, B validate, C validate_chum, D
     * other] give rows [A, C, D, ...], with B reachable only through validateList.
     */
    private void showMessages(List<FriendVerificationMessageBean> notices, List<FriendUnreadMessageBean> chats,
                              ShopCustomerServiceBean shop, int verNum) {
        messages.clear();
        validateList.clear();
        validateChumList.clear();
        for (FriendVerificationMessageBean bean : notices) {
            if ("validate".equals(bean.getPmtype())) {
                validateList.add(bean);
            } else if ("validate_chum".equals(bean.getPmtype())) {
                validateChumList.add(bean);
            } else {
                messages.add(bean);
            }
        }
        // The chum request is inserted first so that the validate insert at index 0 pushes it to
        // second place.
        if (!validateChumList.isEmpty()) {
            messages.add(0, validateChumList.get(0));
        }
        if (!validateList.isEmpty()) {
            messages.add(0, validateList.get(0));
        }
        messages.addAll(chats);
        if (shop != null) {
            messages.add(shop);
        }
        adapter.setData(messages, verNum, validateList, validateChumList);
        tvNoMessage.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);

        // Worked example: verNum 2, chats with 3 and 1 unread, and a shop message with MESSAGESIZE
        // 4 give a badge of 10.
        int unread = verNum;
        for (FriendUnreadMessageBean chat : chats) {
            unread += chat.getUnreads();
        }
        if (shop != null) {
            unread += (int) SharedPreferencesUtils.getParam(mActivity, "MESSAGESIZE", 0);
        }
        Bundle bundle = new Bundle();
        bundle.putString("type", "messageNum");
        bundle.putInt("messageNum", unread);
        EventBus.getDefault().post(bundle);
    }

    /**
     * The comparison is strict, so among equal timestamps the earliest entry in the list wins.
     */
    private static ShopCustomerServiceBean newestShopMessage(List<ShopCustomerServiceBean> list) {
        ShopCustomerServiceBean newest = null;
        if (list != null) {
            for (ShopCustomerServiceBean bean : list) {
                if (newest == null || bean.getTimestamp() > newest.getTimestamp()) {
                    newest = bean;
                }
            }
        }
        return newest;
    }

    /**
     * An empty or null string, or a JSON null that Gson turns into null, yields a new empty list,
     * so callers can iterate without checks.
     */
    static List<FriendVerificationMessageBean> parseVerifications(String json) {
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        List<FriendVerificationMessageBean> list = new Gson().fromJson(json, new TypeToken<List<FriendVerificationMessageBean>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    private static List<FriendUnreadMessageBean> parseChats(String json) {
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        List<FriendUnreadMessageBean> list = new Gson().fromJson(json, new TypeToken<List<FriendUnreadMessageBean>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super, pairing with the single registration in each onCreateView.
        mActivity.unregisterReceiver(refreshReceiver);
        super.onDestroyView();
    }
}
