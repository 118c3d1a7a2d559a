/*
 * Supplies one page per entry in tabNames, titled by that entry, each page being a
 * MyActionSingleStateFragment built for its position.
 */
package com.lorrero.dascom.module_compete.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrero.dascom.module_compete.fragment.MyActionSingleStateFragment;

public class ActionPagerAdapter extends FragmentPagerAdapter {
    private final String[] tabNames;

    public ActionPagerAdapter(FragmentManager fragmentManager, String[] tabNames) {
        // With this behavior only the page on screen is moved to the resumed state; the other
        // pages stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabNames = tabNames;
    }

    @Override
    public Fragment getItem(final int position) {
        // The index is passed as a string, for example "0" for the first tab. FragmentPagerAdapter
        // asks for a page only when no fragment exists yet for that position.
        return MyActionSingleStateFragment.newInstance(String.valueOf(position));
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
