/*
 * Pages through a list of BaseFragment instances in a ViewPager, letting the list be changed and
 * the pager rebuilt.
 */
package com.lorrero.dascom.module_health.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrero.dascom.lib_base.base.BaseFragment;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> mFragments;

    public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return mFragments.get(i);
    }

    /**
     * FragmentPagerAdapter finds an already added fragment by this id. Keying on the fragment
     * object's identity means a different fragment placed at the same index is not mistaken for
     * the old one.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(mFragments.get(position));
    }

    @Override
    public int getCount() {
        return null != mFragments ? mFragments.size() : 0;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page is reported as gone, so notifyDataSetChanged rebuilds all pages against the
        // current list.
        return POSITION_NONE;
    }
}
