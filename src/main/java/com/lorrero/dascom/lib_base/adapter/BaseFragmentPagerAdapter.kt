/*
 * Pager adapter over a fixed fragment list, taking each page's title from tabNames at the same
 * index.
 */
package com.lorrero.dascom.lib_base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.lorrero.dascom.lib_base.base.BaseFragment

class BaseFragmentPagerAdapter(fm: FragmentManager, val tabNames: ArrayList<String>, val list: List<BaseFragment>) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return list[position]
    }

    override fun getCount(): Int {
        return list.size
    }

    /**
     * tabNames needs at least as many entries as list, because the page count comes from list.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return tabNames[position]
    }
}
