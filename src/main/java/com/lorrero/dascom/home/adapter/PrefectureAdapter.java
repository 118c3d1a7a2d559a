/*
 * Supplies ViewPager pages from a caller's fragment list, one page per entry. The constructor
 * casts the list to ArrayList, so passing any other List implementation throws ClassCastException.
 * getItem returns null when the list is null or empty.
 */
package com.lorrero.dascom.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PrefectureAdapter extends FragmentPagerAdapter {

   private ArrayList<Fragment> mlists;

    public PrefectureAdapter(FragmentManager fm,List<Fragment> lists) {
        super(fm);
        mlists = (ArrayList<Fragment>) lists;
    }

    @Override
    public Fragment getItem(int arg0) {
        return mlists==null||mlists.size()==0?null : mlists.get(arg0);
    }

    @Override
    public int getCount() {
        return mlists.size();
    }

}
