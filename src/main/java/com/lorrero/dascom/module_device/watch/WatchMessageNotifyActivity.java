/*
 * Shows and stores the switches for forwarding phone notifications to the watch. There is one
 * master switch and one switch per notification kind, all kept in preferences as "1" or "0"
 * strings. onCreate builds the five kinds from their stored state and hands them to the list
 * adapter. The adapter's switch callback flips and saves one kind at once. The master switch is
 * redrawn on every onResume, so coming back from the system access page shows the stored state;
 * the per-kind list is visible only while the master switch is on.
 */
package com.lorrero.dascom.module_device.watch;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.constant.AllConstant;
import com.lorrero.dascom.lib_base.notifyAccess.WatchNotifyUtils;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.databinding.ActivityWatchMessageNotifyBinding;
import com.lorrero.dascom.module_device.watch.adapter.MessageNotifyAdapter;
import com.lorrero.dascom.module_device.watch.bean.NotifyAppBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息通知: the master switch and the per-kind switches of the phone notifications that
 * WatchNotificationService forwards to the watch ("1" on, "0" off). Turning the master switch on
 * needs notification access; without it the system page that grants it is opened instead.
 */
public class WatchMessageNotifyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Separate preference files hold the master switch and the per-kind switches.
     */
    private static final String SP_ALL = "watch_all_notify";
    private static final String SP_APP = "watch_app_notify";
    private static final String KEY_APP = "watch_message_";

    private ActivityWatchMessageNotifyBinding binding;
    private final List<NotifyAppBean> apps = new ArrayList<>();
    private MessageNotifyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWatchMessageNotifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarColor(R.id.tv_status_bar, Color.TRANSPARENT);
        binding.tvNotifyTitle.setText(getResources().getString(R.string.message_notify_text));

        // The third argument is the kind's index in its preference key (watch_message_0 and so
        // on); the kinds use 0, 1, 2, 3 and 5.
        apps.add(new NotifyAppBean("电话", R.drawable.icon_watch_notify_phone, 0, appStatus(0)));
        apps.add(new NotifyAppBean("短信", R.drawable.icon_watch_notify_sms, 1, appStatus(1)));
        apps.add(new NotifyAppBean("微信", R.drawable.icon_watch_notify_wechat, 2, appStatus(2)));
        apps.add(new NotifyAppBean("QQ", R.drawable.icon_watch_notify_qq, 3, appStatus(3)));
        apps.add(new NotifyAppBean("其他应用", R.drawable.icon_watch_notify_other, 5, appStatus(5)));
        adapter = new MessageNotifyAdapter(this, apps);
        adapter.setOnSelectAppSwitch(position -> {
            NotifyAppBean app = apps.get(position);
            // A status of 0 becomes 1 and any other value becomes 0; the new value is saved at
            // once, then the list is redrawn.
            app.setStatus(app.getStatus() == 0 ? 1 : 0);
            PreferenceHelper.put(this, SP_APP, KEY_APP + app.getIndex(), String.valueOf(app.getStatus()));
            adapter.notifyDataSetChanged();
        });
        binding.appSettingList.setAdapter(adapter);

        binding.ivNotifyBack.setOnClickListener(this);
        binding.ivNotifySwitch.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showAllSwitch();
    }

    private int appStatus(int index) {
        // Only a stored "1" counts as on; a missing key (default "") or any other value reads as
        // off.
        return "1".equals(PreferenceHelper.get(this, SP_APP, KEY_APP + index, "")) ? 1 : 0;
    }

    private boolean isAllOpen() {
        return "1".equals(PreferenceHelper.get(this, SP_ALL, AllConstant.WATCH_MESSAGE_NOTIFY_ALL, ""));
    }

    private void showAllSwitch() {
        boolean open = isAllOpen();
        binding.ivNotifySwitch.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                open ? R.drawable.icon_watch_function_open : R.drawable.icon_watch_function_close, null));
        binding.appSettingList.setVisibility(open ? View.VISIBLE : View.GONE);
        binding.llNoNotify.setVisibility(open ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_notify_back) {
            finish();
        } else if (id == R.id.iv_notify_switch) {
            // An open switch is turned off with no checks. Turning it on needs notification
            // access; without access only the settings page opens and nothing is stored, so the
            // user must tap again after coming back.
            if (isAllOpen()) {
                PreferenceHelper.put(this, SP_ALL, AllConstant.WATCH_MESSAGE_NOTIFY_ALL, "0");
            } else if (WatchNotifyUtils.notificationListenerEnable(this)) {
                PreferenceHelper.put(this, SP_ALL, AllConstant.WATCH_MESSAGE_NOTIFY_ALL, "1");
            } else {
                WatchNotifyUtils.gotoNotificationAccessSetting(this);
            }
            // Redrawn straight away, so after the settings page is opened this still shows the
            // switch as off.
            showAllSwitch();
        }
    }
}
