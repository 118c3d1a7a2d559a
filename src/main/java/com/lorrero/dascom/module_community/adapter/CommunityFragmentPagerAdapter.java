/*
 * Feeds a ViewPager its tab pages from two parallel inputs: the fragment list alone sets the page
 * count and the page at each position, and the title array is read at that same position for the
 * tab label.
 */
package com.lorrero.dascom.module_community.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the community tabs: one fragment per title, titles and fragments at the same index.
 */
public class CommunityFragmentPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;
    private final List<? extends Fragment> fragments;

    public CommunityFragmentPagerAdapter(FragmentManager fm, String[] titles, List<? extends Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must hold at least as many entries as fragments, or this throws
        // ArrayIndexOutOfBoundsException for the later pages.
        return titles[position];
    }
}
