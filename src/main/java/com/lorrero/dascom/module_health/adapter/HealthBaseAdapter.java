/*
 * Supplies a fixed set of BaseFragment pages and their tab titles to a ViewPager, taking both from
 * parallel arrays passed in at construction. Only the fragment on the current page is resumed.
 */
package com.lorrero.dascom.module_health.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrero.dascom.lib_base.base.BaseFragment;

import java.util.List;

public class HealthBaseAdapter extends FragmentPagerAdapter {

    private final String[] tabNames;
    private final List<BaseFragment> fmList;

    public HealthBaseAdapter(FragmentManager fm, String[] tabNames, List<BaseFragment> fmList) {
        // With this behavior, pages that are not current are held at STARTED and only the current
        // one reaches RESUMED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabNames = tabNames;
        this.fmList = fmList;
    }

    @Override
    public BaseFragment getItem(int i) {
        return fmList.get(i);
    }

    @Override
    public long getItemId(int position) {
        // Uses the fragment's hash code as the page id, so putting a different fragment instance
        // at a position gives that page a new id.
        return fmList.get(position).hashCode();
    }

    @Override
    public int getCount() {
        // The page count follows the tab names, so fmList must have at least as many entries as
        // tabNames.
        return tabNames.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabNames[position];
    }
}
