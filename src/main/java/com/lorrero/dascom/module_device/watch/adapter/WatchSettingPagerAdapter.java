/*
 * Supplies fragments and tab titles to a ViewPager, taking both by position from two parallel
 * inputs. The page count comes from the title array, so the fragment list needs at least that many
 * entries.
 */
package com.lorrero.dascom.module_device.watch.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrero.dascom.lib_base.base.BaseFragment;

import java.util.List;

public class WatchSettingPagerAdapter extends FragmentPagerAdapter {

    private final String[] tabNames; //TabLayout标题栏的名字
    private final List<BaseFragment> fmList;

    public WatchSettingPagerAdapter(FragmentManager fm, String[] mTabTitles, List<BaseFragment> fragmentList) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);//只有当前页面的Fragment进入resumed状态，实现懒加载
        this.tabNames = mTabTitles;
        this.fmList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the caller's existing fragment instance for this position rather than creating a
        // new one.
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
