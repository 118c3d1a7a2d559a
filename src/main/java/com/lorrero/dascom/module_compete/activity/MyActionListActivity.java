/*
 * Builds a three-tab pager with ActionPagerAdapter, links the TabLayout to it, and then selects
 * the first tab from the "selectTitle" extra. Any missing, non-numeric or out-of-range value still
 * leads to a valid tab.
 */
package com.lorrero.dascom.module_compete.activity;

import android.os.Bundle;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.utils.StatusBarUtils;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.adapter.ActionPagerAdapter;
import com.lorrero.dascom.module_compete.databinding.ActivityActionListBinding;

/**
 * My activities, in three tabs by state: in progress, not yet started, finished. "selectTitle"
 * ("0", "1" or "2") picks the tab it opens on.
 */
public class MyActionListActivity extends BaseActivity {

    private ActivityActionListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityActionListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils.INSTANCE.setStatus(this, binding.tvStatusBar, false);
        binding.ivActionListBack.setOnClickListener(v -> finish());
        String[] tabNames = {getString(R.string.compete_action_in_progress),
                getString(R.string.compete_action_to_begin), getString(R.string.compete_action_finished)};
        binding.viewPager.setAdapter(new ActionPagerAdapter(getSupportFragmentManager(), tabNames));
        // A limit equal to the tab count keeps every page alive, so switching tabs does not
        // rebuild them.
        binding.viewPager.setOffscreenPageLimit(tabNames.length);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        int select = 0;
        try {
            // Integer.parseInt throws NumberFormatException for null as well as for text like "x",
            // so a missing extra leaves select at 0.
            select = Integer.parseInt(getIntent().getStringExtra("selectTitle"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The index is clamped into 0–2: "5" opens tab 2 and "-1" opens tab 0.
        binding.viewPager.setCurrentItem(Math.max(0, Math.min(select, tabNames.length - 1)));
    }
}
