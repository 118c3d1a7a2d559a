/*
 * Feeds a ViewPager one fragment and one tab title per page from two parallel collections; the
 * page count comes from tabNames, so fmList must hold at least that many fragments.
 */
package com.lorrero.dascom.module_mine.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrero.dascom.lib_base.base.BaseFragment;

import java.util.List;

public class CollectPagerAdapter extends FragmentPagerAdapter {
    private final String[] tabNames;
    private final List<BaseFragment> fmList;

    public CollectPagerAdapter(FragmentManager fm, String[] tabNames, List<BaseFragment> fmList) {
        // Only the page on screen reaches RESUMED; the other pages are held at STARTED at most.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabNames = tabNames;
        this.fmList = fmList;
    }
    @Override
    public Fragment getItem(int position) {
        return fmList.get(position);
    }

    @Override
    public int getCount() {
        return tabNames.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabNames[position];
    }
}
