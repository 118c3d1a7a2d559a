/*
 * Keeps two lists. blackList holds every blocked user from the server, sorted by letterOf. shown
 * is the subset matching the search text, and the adapter, the side bar and remove all index into
 * it. load fills blackList and then runs filter, and each keystroke runs filter again, which
 * rebuilds shown in blackList's order so letter groups stay together. A removal is applied to both
 * lists and the local database only after the server confirms it.
 */
package com.lorrero.dascom.module_mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.utils.PingYinUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.BlackListResponse;
import com.lorrero.dascom.lib_http.response.RemoveBlackResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_mine.R;
import com.lorrero.dascom.module_mine.databinding.ActivityRemoveBlacklistBinding;
import com.lorrero.dascom.module_mine.databinding.LayoutItemBlacklistBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 黑名单: the users the user blocked, sorted by the first letter of their names with the letter
 * index beside; a search box filters them by name (pinyin too), and 移除 takes one off the
 * blacklist.
 */
public class RemoveBlackListActivity extends BaseActivity {

    private ActivityRemoveBlacklistBinding binding;
    /**
     * Sorted once per load; filter and the group headers rely on that order.
     */
    private final List<BlackListResponse> blackList = new ArrayList<>();
    private final List<BlackListResponse> shown = new ArrayList<>();
    private BlackAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRemoveBlacklistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarColor(R.id.tv_status_bar, Color.TRANSPARENT);
        ((TextView) findViewById(R.id.tv_center)).setText("黑名单");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        adapter = new BlackAdapter();
        binding.lvContact.setAdapter(adapter);
        binding.sideBar.setOnTouchingLetterChangedListener(letter -> {
            // Jumps to the first shown row in the touched letter's group; a letter with no rows
            // leaves the list where it is.
            for (int i = 0; i < shown.size(); i++) {
                if (letter.equals(letterOf(shown.get(i)))) {
                    binding.lvContact.setSelection(i);
                    return;
                }
            }
        });
        binding.contactsSearch.searchname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so a query of only spaces shows everyone.
                filter(s.toString().trim());
            }
        });
        load();
    }

    private void load() {
        new ApiImpl().getBlackList(new BaseCallBack<List<BlackListResponse>>(this) {
            @Override
            public void onSuccess(List<BlackListResponse> response) {
                blackList.clear();
                if (response != null) {
                    blackList.addAll(response);
                }
                // Because '#' sorts below every capital letter, users whose names start with no
                // letter come first. Collections.sort is stable, so users with the same letter
                // keep the server's order.
                Collections.sort(blackList, (a, b) -> letterOf(a).compareTo(letterOf(b)));
                // Reapplies whatever is already in the search box, in case the user typed before
                // the response arrived.
                filter(binding.contactsSearch.searchname.getText().toString().trim());
            }
        }, HttpReqParaCommon.getBasePhpRequest(this));
    }

    private void filter(String query) {
        shown.clear();
        // The query and each name both go through getPingYin and upper-casing, so matching ignores
        // case; for example, "li" becomes the key "LI" and matches any name whose converted form
        // contains LI.
        String key = PingYinUtil.getPingYin(query).toUpperCase();
        for (BlackListResponse user : blackList) {
            // An empty query skips the comparison and keeps every user.
            if (query.isEmpty() || PingYinUtil.getPingYin(nameOf(user)).toUpperCase().contains(key)) {
                shown.add(user);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void remove(BlackListResponse user) {
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(this);
        map.put("buserid", user.getUserid());
        new ApiImpl().removeBlackList(new BaseCallBack<List<RemoveBlackResponse>>(this) {
            @Override
            public void onSuccess(List<RemoveBlackResponse> response) {
                // Removing the user from blackList, not only from shown, keeps a later filter from
                // bringing the user back.
                blackList.remove(user);
                shown.remove(user);
                adapter.notifyDataSetChanged();
                // The local blacklist entry is deleted only after the server call succeeds, so a
                // failed request changes nothing on the device.
                DBManager.getInstance(RemoveBlackListActivity.this).deleteBlackFriend(user.getUserid());
                ToastUtils.showToastCentre(RemoveBlackListActivity.this, "已移出黑名单");
            }
        }, map);
    }

    private static String nameOf(BlackListResponse user) {
        // A null nickname becomes the empty string, so the pinyin calls and the name label always
        // get a string.
        return user.getNickname() == null ? "" : user.getNickname();
    }

    /** The upper-case first letter of the name's pinyin, or "#" when it is no letter. */
    private static String letterOf(BlackListResponse user) {
        String head = PingYinUtil.getPinYinHeadChar(nameOf(user)).toUpperCase();
        // Only the first character counts: a head string starting with A to Z yields that letter,
        // and anything else, an empty one included, yields "#"; for example, "ZS" gives "Z" and
        // "3A" gives "#".
        return !head.isEmpty() && head.charAt(0) >= 'A' && head.charAt(0) <= 'Z' ? head.substring(0, 1) : "#";
    }

    private class BlackAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public Object getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is bound again rather than inflated anew.
            LayoutItemBlacklistBinding item = convertView == null
                    ? LayoutItemBlacklistBinding.inflate(getLayoutInflater(), parent, false)
                    : LayoutItemBlacklistBinding.bind(convertView);
            BlackListResponse user = shown.get(position);
            String letter = letterOf(user);
            // A row shows its letter header only when it starts a group, meaning it is the first
            // row or the row above has a different letter; this works only because shown keeps the
            // sorted order.
            boolean first = position == 0 || !letter.equals(letterOf(shown.get(position - 1)));
            item.vipFriendLetter.setText(letter);
            item.vipFriendLetter.setVisibility(first ? View.VISIBLE : View.GONE);
            item.searchItemName.setText(nameOf(user));
            GlideUtils.displayCustomIcon(RemoveBlackListActivity.this, item.searchItemLogo, user.getHeadpic(), R.drawable.icon_default_head);
            // The listener is set on every bind, so a recycled row removes the user it shows now
            // and not the one it showed before.
            item.tvRemove.setOnClickListener(v -> remove(user));
            return item.getRoot();
        }
    }
}
