/*
 * Supplies a fixed list of fragments and tab titles to a pager.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT means only the visible page's fragment reaches the resumed
 * state.
 */
package com.lorrero.dascom.module_compete.compete_zone.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrero.dascom.lib_base.base.BaseFragment;

import java.util.List;

public class ZoneViewPagerAdapter extends FragmentPagerAdapter {

    private final String[] tabNames;
    private final List<BaseFragment> fmList;

    public ZoneViewPagerAdapter(FragmentManager fm, String[] tabNames, List<BaseFragment> fmList) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabNames = tabNames;
        this.fmList = fmList;
    }

    @Override
    public Fragment getItem(int i) {
        return fmList.get(i);
    }

    @Override
    public int getCount() {
        // The page count comes from tabNames while getItem indexes fmList, so fmList needs at
        // least as many fragments as there are tab names.
        return tabNames.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabNames[position];
    }
}
