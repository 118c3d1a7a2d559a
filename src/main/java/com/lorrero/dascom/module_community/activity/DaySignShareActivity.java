/*
 * Builds the check-in share screen through view binding. It fits the status bar spacer, sets the
 * title, hides the title bar's share icon and makes back finish the activity, then places
 * DaySignMainFragment in flContent.
 */
package com.lorrero.dascom.module_community.activity;

import android.os.Bundle;
import android.view.View;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.StatusBarUtils;
import com.lorrero.dascom.module_community.databinding.ActivityDaySignShareBinding;
import com.lorrero.dascom.module_community.fragment.DaySignMainFragment;

/**
 * Shares the check-in card: the card with its switches and share buttons is DaySignMainFragment,
 * shown under a title bar.
 */
public class DaySignShareActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDaySignShareBinding binding = ActivityDaySignShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils.INSTANCE.setStatus(this, binding.tvStatusBar);
        binding.topTitle.tvTitle.setText("签到分享");
        // The title bar's share icon is hidden; the share buttons are the fragment's own.
        binding.topTitle.ivShare.setVisibility(View.GONE);
        binding.topTitle.ivBack.setOnClickListener(v -> finish());
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the one already there, and replacing it again would throw away that fragment's
        // state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.flContent.getId(), new DaySignMainFragment())
                    .commit();
        }
    }
}
