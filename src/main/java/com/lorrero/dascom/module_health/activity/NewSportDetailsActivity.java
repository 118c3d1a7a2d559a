/*
 * Switches between a daily and a monthly step fragment inside one container, and keeps a themed
 * background. onCreate sizes the status bar spacer, applies the current health background and
 * observes later changes. It then reuses fragments restored by tag or adds fresh ones. Switching
 * is done by hiding one fragment and showing the other, and selectTab keeps both tab highlights
 * and colours in step with which fragment is visible.
 */
package com.lorrero.dascom.module_health.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.theme.HealthBackgroundEventManager;
import com.lorrero.dascom.lib_base.theme.ThemeUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.fragment.SportDailyDetailsFragment;
import com.lorrero.dascom.module_health.fragment.SportMonthlyDetailsFragment;

/**
 * Step details: a day view (the chosen day within its week) and a month view, switched by the two
 * tabs of the title. Both fragments stay added; the hidden one reloads when shown again.
 */
@Route(path = "/module_health/activity/NewSportDetailsActivity")
public class NewSportDetailsActivity extends BaseActivity implements View.OnClickListener {
    private TextView selectDay;
    private TextView selectMonth;
    private SportDailyDetailsFragment dailyFragment;
    private SportMonthlyDetailsFragment monthlyFragment;
    /**
     * The tags let onCreate find fragments the FragmentManager restored after recreation, instead
     * of adding another pair.
     */
    private static final String TAG_DAILY = "sport_daily";
    private static final String TAG_MONTHLY = "sport_monthly";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_sport_details);
        StatusBarCompat.compat(this, 0);
        TextView tvStatusBar = findViewById(R.id.tv_status_bar);
        ViewGroup.LayoutParams layoutParams = tvStatusBar.getLayoutParams();
        layoutParams.height = StatusBarCompat.getStatusBarHeight(this);
        tvStatusBar.setLayoutParams(layoutParams);

        View backgroundView = findViewById(R.id.sport_details_background_view);
        ImageView backgroundImage = findViewById(R.id.sport_details_background_image);
        // Applies the saved background config to the view and image right away.
        ThemeUtils.getInstance().loadCurrentHealthBgConfig(this, backgroundView, backgroundImage);
        // Observed with this activity as owner, so background changes made elsewhere are applied
        // while the screen exists.
        HealthBackgroundEventManager.INSTANCE.getBgConfigChanged().observe(this, config -> {
            // A null config leaves the current background as it is.
            if (config != null) {
                ThemeUtils.getInstance().updateHealthBackground(config, backgroundView, backgroundImage);
            }
        });

        findViewById(R.id.iv_sport_back).setOnClickListener(this);
        selectDay = findViewById(R.id.select_day);
        selectMonth = findViewById(R.id.select_month);
        selectDay.setOnClickListener(this);
        selectMonth.setOnClickListener(this);

        // After recreation these lookups return the restored fragments.
        dailyFragment = (SportDailyDetailsFragment) getSupportFragmentManager().findFragmentByTag(TAG_DAILY);
        monthlyFragment = (SportMonthlyDetailsFragment) getSupportFragmentManager().findFragmentByTag(TAG_MONTHLY);
        // On a first start both fragments are added to the same container with the month view
        // hidden, so the day view shows.
        if (dailyFragment == null || monthlyFragment == null) {
            dailyFragment = new SportDailyDetailsFragment();
            monthlyFragment = new SportMonthlyDetailsFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.sport_fl_container, dailyFragment, TAG_DAILY)
                    .add(R.id.sport_fl_container, monthlyFragment, TAG_MONTHLY)
                    .hide(monthlyFragment)
                    .commitAllowingStateLoss();
            // Matches the day fragment, which is the visible one.
            selectTab(true);
        } else {
            // On a restore, the highlight follows whichever fragment is hidden: a hidden month
            // view means the day tab.
            selectTab(monthlyFragment.isHidden());
        }
    }

    private void selectTab(boolean day) {
        selectDay.setSelected(day);
        selectMonth.setSelected(!day);
        // The selected tab text is white and the other is gray.
        selectDay.setTextColor(getResources().getColor(day ? R.color.white : R.color.color_888888));
        selectMonth.setTextColor(getResources().getColor(day ? R.color.color_888888 : R.color.white));
    }

    private void show(Fragment shown, Fragment hidden) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding and showing in one transaction means only one fragment is visible after it runs.
        transaction.hide(hidden).show(shown).commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_sport_back) {
            finish();
        } else if (id == R.id.select_day) {
            // The tab highlight changes at once, while the fragment switch happens when the
            // transaction commits.
            selectTab(true);
            show(dailyFragment, monthlyFragment);
        } else if (id == R.id.select_month) {
            // Month tab: highlights it, then hides the daily fragment and shows the monthly one.
            selectTab(false);
            show(monthlyFragment, dailyFragment);
        }
    }
}
