/*
 * Feeds a tabbed ViewPager with fragments from a list and names each page from a title array at
 * the same index. The page count comes from the titles, so the fragment list must hold at least as
 * many entries as there are titles.
 */
package com.lorrero.dascom.module_health.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BodyCompositionAdapter extends FragmentPagerAdapter {
    private String[] mTitles;
    private List<Fragment> mFragList = new ArrayList<>();

    public BodyCompositionAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.mTitles = titles;
        mFragList = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return mFragList.get(i);
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
